/*
 * Builds and caches one Retrofit instance for a single base URL on an OkHttp client. Timeouts,
 * proxy mode and interceptors are collected through chained setters. build() then freezes them
 * into the client. Every setter is ignored once retrofit is non-null, so configuration must come
 * before build() or createService(). release() resets the client so it can be configured and built
 * again.
 */
package com.tornenia.snetwork.net

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import java.net.Proxy
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class RetrofitClient(private val baseUrl: String) {
    private var enableProxy = false
    var readTimeout: Long = 20
    var connectTimeout: Long = 10
    var writeTimeout: Long = 20

    /**
     * The built instance, and also the marker that configuration is frozen: a non-null value makes
     * every setter a no-op.
     */
    @Volatile
    private var retrofit: Retrofit? = null
    private val mInterceptors: MutableList<Interceptor> = mutableListOf()
    private val mNetWorkInterceptors: MutableList<Interceptor> = mutableListOf()

    /**
     * Values are in seconds, because createBuilder passes them with TimeUnit.SECONDS; calls after
     * build are silently ignored.
     */
    fun setTimeout(
        readTimeout: Long = 20,
        connectTimeout: Long = 10,
        writeTimeout: Long = 20
    ): RetrofitClient {
        if (retrofit == null) {
            this.readTimeout = readTimeout
            this.connectTimeout = connectTimeout
            this.writeTimeout = writeTimeout
        }
        return this
    }

    /**
     * Logs full request and response bodies through HttpLogger; the pool keeps up to 8 idle
     * connections, each for 15 seconds.
     */
    private fun createBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        builder.readTimeout(readTimeout, TimeUnit.SECONDS)
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor(HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
            .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
        return builder
    }

    fun addInterceptor(interceptor: Interceptor): RetrofitClient {
        if (retrofit == null) {
            mInterceptors.add(interceptor)
        }
        return this
    }

    fun addNetWorkInterceptor(interceptor: Interceptor): RetrofitClient {
        if (retrofit == null) {
            mNetWorkInterceptors.add(interceptor)
        }
        return this
    }

    /**
     * Application interceptors run in this order: the client's own, then the global ones from
     * SNetworkManager, then NetErrorInterceptor last. The global lists are copied into this
     * client's lists, so global interceptors added after build do not reach it.
     */
    fun build(): RetrofitClient {
        if (retrofit == null) {
            if (SNetworkManager.getInterceptors().isNotEmpty()) {
                mInterceptors.addAll(SNetworkManager.getInterceptors())
            }
            val builder = createBuilder()
            mInterceptors.forEach {
                builder.addInterceptor(it)
            }
            builder.addInterceptor(NetErrorInterceptor())
            mNetWorkInterceptors.addAll(SNetworkManager.getNetWorkInterceptors())
            mNetWorkInterceptors.forEach {
                builder.addNetworkInterceptor(it)
            }
            // With the proxy enabled, the system proxy is left in use and a custom SSL factory is
            // installed if HttpsUtil returns one. Otherwise Proxy.NO_PROXY makes every connection
            // go direct.
            if (enableProxy){
                val wrapper = HttpsUtil.getSslSocketFactory()
                if (wrapper != null) {
                    builder.sslSocketFactory(wrapper.sSLSocketFactory, wrapper.trustManager)
                }
            } else {
                builder.proxy(
                    Proxy.NO_PROXY)
            }
            retrofit = Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .baseUrl(baseUrl)
                .build()
        }
        return this
    }

    /**
     * Builds lazily on first use, so calling createService alone is enough; any later setter calls
     * have no effect.
     */
    fun <T> createService(service: Class<T>): T {
        if (retrofit == null) {
            build()
        }
        return retrofit!!.create(service)
    }

    /**
     * 置空Retrofit并清空拦截器
     */
    fun release() {
        // Clearing the lists also drops the copied global interceptors; the next build copies them
        // again from SNetworkManager.
        retrofit = null
        mInterceptors.clear()
        mNetWorkInterceptors.clear()
    }

    fun setEnableProxy(enableProxy: Boolean) :RetrofitClient{
        if (retrofit == null) {
            this.enableProxy = enableProxy
        }
        return this
    }

}
