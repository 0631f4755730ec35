package com.cyvozo.manager

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The kit's set-up: the backend it talks to (one client on the app's domain, through the app's
 * interceptors in their order) and the app's [XThemeProxy].
 */
object XThemeManger {

    var mProxy: XThemeProxy? = null

    var appName: String = ""

    private var api: XThemeApi? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun initTheme(domain: String, appName: String, interceptors: MutableList<Interceptor>, proxy: XThemeProxy) {
        this.appName = appName
        mProxy = proxy
        val client = OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build()
        api = Retrofit.Builder()
            .baseUrl(if (domain.endsWith("/")) domain else "$domain/")
            .client(client)
            .addConverterFactory(Retrofit2ConverterFactory.create())
            .build()
            .create(XThemeApi::class.java)
    }

    /**
     * Runs [call] off the main thread and gives its result to [result] on the main thread:
     * null when the kit is not set up or the request failed.
     */
    internal fun <T> request(call: suspend XThemeApi.() -> T, result: (T?) -> Unit) {
        val service = api
        scope.launch {
            val answer = try {
                service?.call()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            withContext(Dispatchers.Main) { result(answer) }
        }
    }
}
