/*
 * Describes one ad slot on an ad network. It maps the slot's network code to an AdPlatform and
 * decodes its base64 bid string into a price.
 */
package com.tornenia.adxy.bean

import android.util.Base64
import androidx.annotation.Keep
import com.tornenia.basead.AdPlatform
import com.tornenia.scommon.ext.isNull

/**
 * 广告渠道
 */
@Keep
class AdCodeInfo {
    //广告位编码
    var adBitsCode: String? = null
    //广告位名称
    var adBitsName: String? = null
    //广告位类型
    var adBitsType: Int? = null
    //广告位底价，单位元
    var adBitsPrice: String? = null
    //广告位竞价base64，包含竞价价格和竞价时间戳
    var adBitsPDrc: String? = null
    //渠道编码
    var adNetworkCode: String? = null
    //是否是默认渠道 0.否 1：是
    var isDefault = false
    //是否是竞价广告位 0.否 1：是
    var isBidAd = false


    //小影广告位ID
    var xyTransId: String? = null

    /**
     * Compares adNetworkCode with the simpleName of CSJ, KS, YLH and BQT, in that order. Any other
     * code gives null.
     */
    fun getAdPlatform(): AdPlatform?{
        if (adNetworkCode == AdPlatform.CSJ.simpleName){
            return AdPlatform.CSJ
        }
        if (adNetworkCode == AdPlatform.KS.simpleName){
            return AdPlatform.KS
        }
        if (adNetworkCode == AdPlatform.YLH.simpleName){
            return AdPlatform.YLH
        }
        if (adNetworkCode == AdPlatform.BQT.simpleName){
            return AdPlatform.BQT
        }
        return null
    }

    /**
     * Returns the bid price in hundredths. adBitsPDrc is base64 text in the form price@rest, so
     * "1.23@..." gives 123. A non-numeric price part counts as 0.0.
     */
    fun getPrice(): Long {
        var price = 0L
        if (adBitsPDrc.isNull()) {

        } else {
            try {
                val bible_format = Base64.decode(adBitsPDrc, Base64.DEFAULT)
                val temp =
                    String(bible_format, Charsets.UTF_8)
                val p = temp.split("@")
                // Text with no '@' splits into a single part, so the price stays 0.
                if (p.size > 1) {
                    // The Double becomes a BigDecimal before the point moves two places, and
                    // toLong then drops what is left, so 1.239 becomes 123.
                    price = (p[0].toDoubleOrNull() ?: 0.0).toBigDecimal().movePointRight(2).toLong()
                }
            } catch (e: Exception) {
                // Base64 that will not decode throws here. The error is printed and 0 is returned.
                e.printStackTrace()
            }
        }
        return price
    }

    override fun toString(): String {
        return "adNetworkCode = $adNetworkCode, adBitsCode =${adBitsCode},adBitsType =${adBitsType},adBitsPrice= $adBitsPrice, adBitsPDrc= $adBitsPDrc"
    }

}
