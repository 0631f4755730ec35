/*
 * Process-wide registry for network setup. It caches RetrofitClient instances by base URL plus tag
 * and holds the global interceptors that every client copies at build time. It also exposes the
 * default SApi service built by init(). It owns the NetworkWatch and forwards observer
 * registration to the network LiveData objects. initNetWatch must run first, otherwise the
 * observer methods do nothing and getCurrentNetworkType throws.
 */
package com.tornenia.snetwork.net

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSONObject
import com.tornenia.snetwork.bean.SResponse
import com.tornenia.snetwork.bean.SResponseException
import com.tornenia.snetwork.watch.NetworkChangeLiveData
import com.tornenia.snetwork.watch.NetworkChangeType
import com.tornenia.snetwork.watch.NetworkStateLiveData
import com.tornenia.snetwork.watch.NetworkType
import com.tornenia.snetwork.watch.NetworkWatch
import okhttp3.Interceptor

object SNetworkManager {
    private val mServicesOfRetrofit = LinkedHashMap<String, RetrofitClient>()
    private val mInterceptors: MutableList<Interceptor> = mutableListOf()
    private val mNetWorkInterceptors: MutableList<Interceptor> = mutableListOf()

    @SuppressLint("StaticFieldLeak")
    lateinit var watch: NetworkWatch
    lateinit var mSApi: SApi
    var globalErrorHandler: ((code: Int, message: String?, flag: SResponseException) -> Unit)? =
        null
    var globalExtendDataHandler: ((ex: JSONObject, net: SResponse<*>) -> Unit)? = null
    var logHandler: ((String, String) -> Unit)? = null

    /**
     * Only the first call creates the watch; later contexts are ignored.
     */
    @Synchronized
    fun initNetWatch(context: Context) {
        if (!SNetworkManager::watch.isInitialized) {
            watch = NetworkWatch(context)
        }
    }

    /**
     * Only the first call takes effect, and later domains or interceptor lists are ignored.
     * Interceptors are added before createService because it builds the client and freezes its
     * configuration.
     */
    @Synchronized
    fun init(domain: String, interceptorList: MutableList<Interceptor>, enableProxy: Boolean) {
        if (!(this::mSApi.isInitialized)) {
            val builder: RetrofitClient = buildWithBaseUrl(domain, "SNetworkManager",enableProxy)
            interceptorList.forEach {
                builder.addInterceptor(it)
            }
            mSApi = builder.createService(SApi::class.java)
        }
    }

    @Synchronized
    fun buildWithBaseUrl(
        baseUrl: String,
        tag: String? = null,
        enableProxy: Boolean
    ): RetrofitClient {
        // A blank or empty URL throws IllegalArgumentException before any lookup.
        require(baseUrl.isNotBlank()) { "BaseUrl 不能为空!!" }
        val key = baseUrl + (tag ?: "")
        var service: RetrofitClient? = mServicesOfRetrofit[key]
        if (service == null) {
            service = RetrofitClient(baseUrl)
            // enableProxy is applied only when the client is first created; a cached client keeps
            // its earlier proxy setting.
            service.setEnableProxy(enableProxy)
            mServicesOfRetrofit[key] = service
        }
        return service
    }

    /**
     * Reaches only clients built after this call, since RetrofitClient.build copies the list once.
     */
    fun addInterceptor(interceptor: Interceptor): SNetworkManager {
        mInterceptors.add(interceptor)
        return this
    }

    fun addNetWorkInterceptor(interceptor: Interceptor): SNetworkManager {
        mNetWorkInterceptors.add(interceptor)
        return this
    }

    /**
     * Releases and forgets every cached client. mSApi stays initialized, so init() will not
     * rebuild it.
     */
    @Synchronized
    fun clear() {
        for ((_, value) in mServicesOfRetrofit) {
            value.release()
        }
        mServicesOfRetrofit.clear()
    }


    /**
     * Returns the live list rather than a copy.
     */
    fun getInterceptors(): List<Interceptor> {
        return mInterceptors
    }

    fun getNetWorkInterceptors(): List<Interceptor> {
        return mNetWorkInterceptors
    }

    /**
     * Accesses the lateinit watch directly, so it throws UninitializedPropertyAccessException if
     * initNetWatch was never called.
     */
    fun getCurrentNetworkType(): NetworkType? {
        return watch.getCurrentNetworkType()
    }

    @Synchronized
    fun removeWithBaseUrl(baseUrl: String, tag: String? = null): SNetworkManager {
        val key = baseUrl + (tag ?: "")
        val retrofitClient = mServicesOfRetrofit.remove(key)
        retrofitClient?.release()
        return this
    }

    /**
     * Clearing the owner's existing observers first leaves the owner with just this observer, even
     * after repeated calls.
     */
    fun observeNetworkState(owner: LifecycleOwner, observer: Observer<NetworkType>) {
        if (SNetworkManager::watch.isInitialized) {
            NetworkStateLiveData.removeObservers(owner)
            NetworkStateLiveData.observe(owner, observer)
        }
    }

    /**
     * Removing the same observer first keeps repeated calls from registering it twice.
     */
    fun observeNetworkStateForever(observer: Observer<NetworkType>) {
        if (SNetworkManager::watch.isInitialized) {
            NetworkStateLiveData.removeObserver(observer)
            NetworkStateLiveData.observeForever(observer)
        }
    }


    fun observeNetWorkChangeForever(observer: Observer<NetworkChangeType>) {
        if (SNetworkManager::watch.isInitialized) {
            NetworkChangeLiveData.removeObserver(observer)
            NetworkChangeLiveData.observeForever(observer)
        }
    }

    fun observeNetworkChange(owner: LifecycleOwner, observer: Observer<NetworkChangeType>) {
        if (SNetworkManager::watch.isInitialized) {
            NetworkChangeLiveData.removeObservers(owner)
            NetworkChangeLiveData.observe(owner, observer)
        }
    }


    fun removeNetworkState(observer: Observer<NetworkType>) {
        if (SNetworkManager::watch.isInitialized) {
            NetworkStateLiveData.removeObserver(observer)
        }
    }

    fun removeNetworkChange(observer: Observer<NetworkChangeType>) {
        if (SNetworkManager::watch.isInitialized) {
            NetworkChangeLiveData.removeObserver(observer)
        }
    }

    /**
     * Detaches the owner from both state and change LiveData in one call.
     */
    fun removeObservers(owner: LifecycleOwner) {
        if (SNetworkManager::watch.isInitialized) {
            NetworkStateLiveData.removeObservers(owner)
            NetworkChangeLiveData.removeObservers(owner)
        }
    }
}
