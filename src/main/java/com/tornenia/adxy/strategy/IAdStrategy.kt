/*
 * Defines how an ad is requested from an Activity, and gives a default helper that merges load
 * parameters and one ad code entry into a single AdBean request.
 */
package com.tornenia.adxy.strategy

import android.app.Activity
import com.tornenia.adxy.bean.AdCodeInfo
import com.tornenia.adxy.bean.AdLoadParams
import com.tornenia.basead.AdBean

interface IAdStrategy {

    /**
     * 加载广告
     */
    fun loadAd(activity: Activity, params: AdLoadParams, adListener: IAdLoadListener?)

    /**
     * 创建基础广告请求参数参数
     */
    fun createAdBean(params: AdLoadParams?, adCodeInfo: AdCodeInfo?): AdBean {
        return AdBean().apply {
            // The dp values from params are copied unchanged into the px fields, and a missing
            // params gives 0 for both.
            withPx = params?.withDp ?: 0
            heightPx = params?.heightDp ?: 0
            customData = params?.businessData
            adId = params?.adId
            adName = params?.adIdInfo?.adSpaceName
            adType = params?.adIdInfo?.getAdType()
            orderNo = params?.mOrderNo
            xyBatchId = params?.adIdInfo?.xyBatchId
            adBitsSubsetId = params?.adIdInfo?.adBitsSubsetId
            adBitsSubsetName = params?.adIdInfo?.adBitsSubsetName
            // This flag is set to true on every bean built here.
            useXYAd = true
            adPlatform = adCodeInfo?.getAdPlatform()
            adCodeId = adCodeInfo?.adBitsCode.toString()
            adCodeName = adCodeInfo?.adBitsName
            xyTransId = adCodeInfo?.xyTransId
            // When no ad code entry is given, the bid and default flags both fall back to false.
            isBid = adCodeInfo?.isBidAd ?: false
            isDefault = adCodeInfo?.isDefault ?: false
            adPrice = adCodeInfo?.getPrice()?.toFloat()
        }
    }
}
