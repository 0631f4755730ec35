package com.xy.network

import com.tornenia.snetwork.net.RetrofitClient
import com.tornenia.snetwork.net.SNetworkManager
import com.xy.common.base.XBaseConfig
import com.xy.network.watch.NetworkType

/**
 * The framework's entry to the network layer, which is [SNetworkManager]'s: one cached Retrofit
 * client per base URL and tag, and the current connection type.
 */
object NetworkManager {

    /**
     * The client for [baseUrl] (one per base URL and [tag]); the proxy setting comes from
     * [XBaseConfig.enableProxy]. Interceptors are added to it before its first createService.
     */
    fun buildWithBaseUrl(baseUrl: String, tag: String? = null): RetrofitClient {
        return SNetworkManager.buildWithBaseUrl(baseUrl, tag, XBaseConfig.enableProxy)
    }

    /** The connection type now; null before the application is known. */
    fun getCurrentNetworkType(): NetworkType? {
        val app = XBaseConfig.application ?: return null
        SNetworkManager.initNetWatch(app)
        return SNetworkManager.getCurrentNetworkType()
    }

    @get:JvmName("currentNetworkTypeValue")
    val currentNetworkType: NetworkType?
        get() = getCurrentNetworkType()
}
