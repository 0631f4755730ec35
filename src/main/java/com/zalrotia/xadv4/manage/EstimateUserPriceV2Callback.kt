/*
 * Reports estimated user value straight from a successful ad load, with no rendering step. The
 * ad's identifiers and its encoded estimatePrice go to XAdManager.postUserPrice, and callback gets
 * true from that call's block. On a load error callback gets false with the load's code and
 * message.
 */
package com.zalrotia.xadv4.manage

import android.util.Base64
import android.util.Log
import com.tornenia.adxy.strategy.IAdLoadListener
import com.tornenia.basead.AdBean
import com.tornenia.scommon.ext.debugLog
import com.xy.common.base.XBaseConfig

class EstimateUserPriceV2Callback(
    private val callback: ((result: Boolean, code: Int?, msg: String?) -> Unit)?,
    private val monitorTime: Long
) : IAdLoadListener {

    override fun onError(code: Int?, msg: String?) {
        super.onError(code, msg)
        debugLog("预估用户价值失败：code = $code, msg = $msg", "adLoad")
        callback?.invoke(false, code, msg)
    }

    override fun onSuccess(bean: AdBean) {
        super.onSuccess(bean)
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
        // Uses estimatePrice rather than adPrice, e.g. "3.2@1000" before Base64 encoding.
        val price = "${bean.estimatePrice}@${System.currentTimeMillis()}"
        params["adBitsPDrc"] = Base64.encodeToString(price.toByteArray(), Base64.DEFAULT)
        if (XBaseConfig.isTest) {
            // Test configs also send the same price string unencoded, for comparison with
            // adBitsPDrc.
            params["testPrice"] = price
        }
        debugLog("预估价值：price $price", "adLoad")
        XAdManager.postUserPrice(params) {
            callback?.invoke(true, null, null)
        }
    }

}
