package com.zalrotia.xadv4.bean

/**
 * The stored config of the custom work ads mixed in among the ads (`XAdDataStoreManager.workAdConfig`).
 */
class WorkAdConfigData {
    /** How ads are cached ahead: 2 = the ad manager preloads them itself (`XAdManager.preloadAdBySelf`). */
    var appAdCacheFlag: Int? = null
}
