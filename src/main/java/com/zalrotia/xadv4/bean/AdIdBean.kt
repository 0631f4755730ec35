package com.zalrotia.xadv4.bean

/**
 * One value per ad slot type, keyed by the names the ad config and `getAdOfferPage` use: as
 * `XAdDataStoreManager.adConfig` the ad prime id of each slot, as `adShowTime` its show count.
 */
class AdIdBean {
    var splashAd: String? = null
    var bannerAd: String? = null
    var feedAd: String? = null
    var rewardVideoAd: String? = null
    var insertAd: String? = null
    var insertFullScreenAd: String? = null
}
