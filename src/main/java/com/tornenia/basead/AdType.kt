/*
 * Defines the supported ad formats, and a lookup from a format's type string back to its enum
 * entry.
 */
package com.tornenia.basead

enum class AdType (NAME:String,type:String,appType:String){
    SPLASH("开屏广告","splashAd","splashAd"),
    FEED("信息流广告","feedAd","feedAd"),
    BANNER("横幅广告","bannerAd","bannerAd"),
    REWARD("激励视频广告","rewardVideoAd","rewardVideoAd"),
    INSERT("插屏广告","insertAd","insertAd"),
    /**
     * FULL_SCREEN_VIDEO is the only entry whose appType differs from its type.
     */
    FULL_SCREEN_VIDEO("全屏视频广告","fullScreenVideoAd","insertFullScreenAd");

    var NAME = ""
    var appType = ""
    var type = ""

    init {
        this.NAME = NAME
        this.type = type
        this.appType = appType
    }
}

/**
 * Matches on type only, not on NAME or appType. For example, "feedAd" returns FEED, but
 * "insertFullScreenAd" returns null. The loop does not break, so the last matching entry wins, and
 * no match gives null.
 */
fun getAdType(name: String): AdType? {
    var adType: AdType? = null

    for (msgSourceType in AdType.values()) {
        if (msgSourceType.type == name) {
            adType = msgSourceType
        }
    }
    return adType
}
