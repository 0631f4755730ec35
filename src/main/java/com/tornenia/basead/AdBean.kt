/*
 * Carries one ad slot's configuration plus its load and bid state, and turns it into a log string
 * or a tracking map. The attached adLoader is left out of fastjson output and Java serialization,
 * so a serialized copy never has a loader.
 */
package com.tornenia.basead

import com.alibaba.fastjson.annotation.JSONField
import com.tornenia.basead.inter.XyAdLoader
import com.tornenia.scommon.ext.isNull

class AdBean {
    var adId: String? = ""
    var adName: String? = ""

    /**广告位类型**/
    var adType: AdType? = null

    /**广告商**/
    var adPlatform: AdPlatform? = null
    var adCodeId: String = ""
    var adCodeName: String? = null
    var isBid: Boolean = false
    var loadSuccess: Boolean = false
    var hasloaded: Boolean = false
    var isDefault: Boolean = false
    var backRouterUrl: String? = "ksad://returnback" //广告页返回按钮跳转地址
    var withPx = 0
    var heightPx = 0
    var useXYAd: Boolean = true
    var customData: String? = null

    /**eCPM**/
    var adPrice: Float? = 0F

    var estimatePrice: Float? = 0F
    var adBitsSubsetId: String? = null
    var adBitsSubsetName: String? = null
    var xyBatchId: String? = null
    var xyTransId: String? = null

    var adTransId: String? = null
    var orderNo: String? = null

    /**ad loader**/
    @JSONField(serialize = false)
    @Transient
    var adLoader: XyAdLoader? = null
    var loadAdConsumeTime: Long? = null
    var showAdConsumeTime : Long? = null

    /**
     * Despite the name, this is an equality test on adId and adCodeId only; platform, type, price
     * and load state are ignored.
     */
    fun compareTo(adBean: AdBean): Boolean {
        return adId == adBean.adId && adCodeId == adBean.adCodeId
    }

    /**
     * The emptiness test on adCodeId is delegated to the shared isNull extension.
     */
    fun isNullId(): Boolean {
        return adCodeId.isNull()
    }

    override fun toString(): String {
        return "adId = $adId , adType = ${adType?.NAME} , adPlatform = ${adPlatform?.NAME} , adCodeId = $adCodeId , isBid = $isBid , loadSuccess = $loadSuccess" +
                ", hasloaded = $hasloaded , isDefault = $isDefault ,withDp = $withPx , heightDp = $heightPx ,useXYAd = $useXYAd , customData = $customData , adPrice = $adPrice" +
                ", adBitsSubsetId = $adBitsSubsetId, xyBatchId = $xyBatchId, xyTransId = $xyTransId, adTransId = $adTransId"
    }

    /**
     * Builds a fresh map on each call, so callers may add keys to it. Null fields still appear as
     * keys with null values.
     */
    fun toTrackMap(): MutableMap<String, Any?> {
        val trackMap: MutableMap<String, Any?> = mutableMapOf()
        trackMap["iaa_placement_id"] = adId
        trackMap["iaa_placement_name"] = adName
        trackMap["iaa_slot_type"] = adType?.type
        trackMap["iaa_batch_id"] = xyBatchId
        trackMap["iaa_segment_id"] = adBitsSubsetId
        trackMap["iaa_segment_name"] = adBitsSubsetName
        trackMap["iaa_slot_id"] = adCodeId
        trackMap["iaa_slot_name"] = adCodeName
        trackMap["iaa_custom"] = adPlatform?.simpleName
        trackMap["iaa_ecpm"] = adPrice
        trackMap["iaa_trans_id"] = xyTransId
        // With no adLoader, the safe call yields null, which is not true, so the status is 2.
        trackMap["iaa_cache_status"] = if (adLoader?.isAvailable() == true) 0 else 2 //0-loaded 2-not load
        // This is always 0 and does not depend on any field.
        trackMap["iaa_cache_effective_time"] = 0
        // For example, a bean with isBid true is tracked as "bidding_client", and any other bean
        // as "fixed".
        trackMap["iaa_ad_type"] = if (isBid) "bidding_client" else "fixed"
        // This is null when no loader is attached.
        trackMap["iaa_extra"] = adLoader?.serviceData
        return trackMap
    }
}
