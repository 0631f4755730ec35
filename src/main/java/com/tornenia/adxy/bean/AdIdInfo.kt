/*
 * Holds a whole ad-space record: its identity, strategy data, the bidding and fixed-price slot
 * lists and a default slot. It also maps the raw adSpaceType string to an AdType.
 */
package com.tornenia.adxy.bean

import androidx.annotation.Keep
import com.tornenia.basead.AdType

@Keep
/**
 * 广告整个数据
 */
class AdIdInfo {
    var adId: String? = null //广告位编码
    var adSpaceName: String? = null //广告位名称
    var adSpaceType: String? = null //广告位类型
    var xyBatchId: String? = null //小影广告位批次ID
    var adBitsSubsetId: String? = null //广告子集合Id
    var adBitsSubsetName: String? = null
    var strategyData:Strategy? = null
    /**
     * These lists hold AdCodeInfo entries and can be null as well as empty, so readers must handle
     * both.
     */
    var biddingAdBitsList: MutableList<AdCodeInfo>? = null //竞价渠道
    var fixedPriceAdBitsList: MutableList<AdCodeInfo>? = null //非竞价渠道
    var defaultBitsData: AdCodeInfo? = null //默认渠道

    /**
     * Checks adSpaceType against the type of SPLASH, FEED, BANNER, REWARD, INSERT and
     * FULL_SCREEN_VIDEO, in that order. The first match wins, and a value that matches none gives
     * null.
     */
    fun  getAdType():AdType?{
        if(adSpaceType ==  AdType.SPLASH.type){
            return AdType.SPLASH
        }
        if(adSpaceType ==  AdType.FEED.type){
            return AdType.FEED
        }
        if(adSpaceType ==  AdType.BANNER.type){
            return AdType.BANNER
        }
        if(adSpaceType ==  AdType.REWARD.type){
            return AdType.REWARD
        }
        if(adSpaceType ==  AdType.INSERT.type){
            return AdType.INSERT
        }
        if(adSpaceType ==  AdType.FULL_SCREEN_VIDEO.type){
            return AdType.FULL_SCREEN_VIDEO
        }
        return null
    }

    /**
     * The lists and the default slot print through AdCodeInfo.toString, so each slot shows its
     * network, code, type, price and bid string.
     */
    override fun toString(): String {
        return "adId = $adId ,adSpaceType = $adSpaceType , strategyData = $strategyData, biddingAdBitsList = $biddingAdBitsList ,fixedPriceAdBitsList = $fixedPriceAdBitsList,defaultBitsData = $defaultBitsData"
    }
}
