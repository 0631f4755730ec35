/*
 * Holds splash ad settings, kept from shrinking: two rates, a repeat time and a new-user flag.
 */
package com.net.common.bean

import androidx.annotation.Keep

@Keep
class SplashAdConfig {
    // 出现第二次广告的概率
    var doubleAdShowRate: Int? = null

    var autoAdShowRate: Int? = null

    var splashAgainTime: Int? = null

    /**
     * Unlike the other fields, this one defaults to 0 rather than null.
     */
    var newUserFirstAdShow: Int? = 0

    override fun toString(): String {
        return "SplashAdConfig(doubleAdShowRate=$doubleAdShowRate, autoAdShowRate=$autoAdShowRate, splashAgainTime=$splashAgainTime)"
    }
}
