package com.net.common.manager

import com.cyvozo.component.dialog.XThemeCommonDialog
import com.net.common.network.Api
import com.net.common.network.HeadInterceptor
import com.net.common.network.RetryInterceptor
import com.xy.network.NetworkManager

/**
 * The app's server: its domain and the [Api] on it (one client per domain, with the common headers
 * and the retry).
 */
object NetServiceManager {

    /** The release server, used while no custom domain is set. */
    private const val RELEASE_DOMAIN = "https://api.release.example"

    private var service: Api? = null
    private var serviceDomain: String? = null

    /** The debug switch of a release build (developer tools). */
    val isReleaseDebug: Boolean get() = DataStoreManager.releaseDebug

    /** [DataStoreManager.customDomain] when one is set, else the release domain. */
    fun getDomain(): String = DataStoreManager.customDomain.ifBlank { RELEASE_DOMAIN }

    /** The [Api] on [getDomain]; made again when the domain changes. */
    val apiService: Api
        @Synchronized get() {
            val domain = getDomain()
            service?.let { if (domain == serviceDomain) return it }
            val api = NetworkManager.buildWithBaseUrl(domain.trimEnd('/') + "/")
                .addInterceptor(HeadInterceptor())
                .addInterceptor(RetryInterceptor())
                .createService(Api::class.java)
            service = api
            serviceDomain = domain
            return api
        }

    @JvmName("apiService")
    fun getApiService(): Api = apiService

    /** The dialog for codes 651 and 656 (the account can't be used now); one at a time. */
    @Synchronized
    fun show656Dialog() {
        if (NetLaunchManager.dialog656Showing) {
            return
        }
        NetLaunchManager.dialog656Showing = true
        XThemeCommonDialog.newInstance(
            "账号异常",
            message = "当前账号暂时无法使用，请稍后再试",
            confirmText = "知道了",
            cancelOnTouchOutside = true,
        )
            .setBtnBlock { NetLaunchManager.dialog656Showing = false }
            .showDialog()
    }
}
