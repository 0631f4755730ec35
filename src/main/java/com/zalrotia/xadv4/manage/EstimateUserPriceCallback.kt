/*
 * Handles the ad load used to estimate user value and reports the ad's identifiers and an encoded
 * price through XAdManager.postUserPrice. A load error goes straight to callback as false, with
 * the load's code and message. For the CSJ fusion type the ad is first shown, and the report is
 * sent only from its onShow event. Otherwise the report is sent at once. In both paths callback
 * gets true only from the block passed to postUserPrice.
 */
package com.zalrotia.xadv4.manage

import android.app.Activity
import android.util.Base64
import android.util.Log
import com.zalrotia.xadv4.bean.AdConfigData
import com.tornenia.adxy.strategy.IAdLoadListener
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.inter.IAdListener
import com.tornenia.scommon.ext.debugLog

class EstimateUserPriceCallback(
    private val callback: ((result: Boolean, code: Int?, msg: String?) -> Unit)?,
    private val adConfigData: AdConfigData,
    private val activity: Activity,
    private val monitorTime: Long
) : IAdLoadListener {

    override fun onError(code: Int?, msg: String?) {
        super.onError(code, msg)
        debugLog("预估用户价值失败：code = $code, msg = $msg", "adLoad")
        callback?.invoke(false, code, msg)
    }

    override fun onSuccess(bean: AdBean) {
        super.onSuccess(bean)
        // This is an exact, case-sensitive match, so any other value, empty included, takes the
        // immediate-report branch.
        if (adConfigData.adFusionType == "CSJ") {
            //如果是穿山甲聚合则主动渲染后上报
            if (bean.adLoader == null) {
                // With no loader there is nothing to show, so the estimate fails with a null code
                // and message.
                callback?.invoke(false, null, null)
                return
            }
            // The report hangs on onShow firing, so if neither onShow nor onError is ever called,
            // callback is never invoked.
            bean.adLoader?.showAd(activity, null, object : IAdListener {
                override fun onShow(
                    adPlatform: AdPlatform,
                    adType: com.tornenia.basead.AdType,
                    adCodeId: String,
                    adShowInfo: AdShowInfo
                ) {
                    debugLog("预估用户价值成功", "adLoad")
                    val params = hashMapOf<String, String?>()
                    params["xyBatchId"] = bean.xyBatchId
                    params["xyTransId"] = bean.xyTransId
                    params["adSpaceCode"] = bean.adId
                    params["adBitsSubsetId"] = bean.adBitsSubsetId
                    params["adNetworkCode"] = bean.adType?.NAME
                    params["adBitsCode"] = bean.adCodeId
                    params["adBitsName"] = bean.adCodeName
                    // Joins the price and the current millis with '@', e.g. adPrice 12.5 at 1000
                    // ms gives Base64 of "12.5@1000". The DEFAULT flags also add a line break to
                    // the output.
                    params["adBitsPDrc"] = Base64.encodeToString(
                        ("${bean.adPrice}@${System.currentTimeMillis()}").toByteArray(),
                        Base64.DEFAULT
                    )
                    XAdManager.postUserPrice(params) {
                        callback?.invoke(true, null, null)
                    }
                }

                override fun onError(
                    adPlatform: AdPlatform,
                    adType: com.tornenia.basead.AdType,
                    adCodeId: String,
                    adError: AdErrorCode
                ) {
                    // A show failure reports the SDK's show error code and message instead of the
                    // load's.
                    callback?.invoke(false, adError.CODE, adError.MSG)
                }

            })
        } else {
            // Elapsed time since monitorTime is logged only in this branch, not in the CSJ path.
            Log.d(
                "monitor",
                "预估用户价值成功 耗时:" + (System.currentTimeMillis() - monitorTime)
            )
            debugLog("预估用户价值成功", "adLoad")
            val params = hashMapOf<String, String?>()
            params["xyBatchId"] = bean.xyBatchId
            params["xyTransId"] = bean.xyTransId
            params["adSpaceCode"] = bean.adId
            params["adBitsSubsetId"] = bean.adBitsSubsetId
            params["adNetworkCode"] = bean.adType?.NAME
            params["adBitsCode"] = bean.adCodeId
            params["adBitsName"] = bean.adCodeName
            params["adBitsPDrc"] = Base64.encodeToString(
                ("${bean.adPrice}@${System.currentTimeMillis()}").toByteArray(),
                Base64.DEFAULT
            )
            XAdManager.postUserPrice(params) {
                callback?.invoke(true, null, null)
            }
        }
    }

}
