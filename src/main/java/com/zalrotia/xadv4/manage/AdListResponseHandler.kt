/*
 * Parses the ad list response into slot ids and show counts, saves both in XAdDataStoreManager,
 * then passes the ids to callBack.
 */
package com.zalrotia.xadv4.manage

import android.util.Log

import com.alibaba.fastjson.JSON
import com.zalrotia.xadv4.bean.AdIdBean
import com.tornenia.scommon.ext.debugLog
import com.xy.common.ext.toJsonString

internal class AdListResponseHandler(
    private val startTime: Long,
    private val callBack: ((AdIdBean?) -> Unit)?
) {

    /**
     * Elapsed time is measured from startTime. callBack always runs once: with null if data is
     * null, empty, or the outer JSON fails to parse. If only the count parse fails, adConfig is
     * already stored and the ids are still passed on.
     */
    fun handle(data: String?) {
        Log.d("monitor", "获取广告位列表接口 耗时：${System.currentTimeMillis() - startTime} ms")
        var bean: AdIdBean? = null
        if (data.isNullOrEmpty()) {
            debugLog("获取到广告列表数据是null", "adLoad")
        } else {
            try {
                val json = JSON.parseObject(data)
                bean = JSON.parseObject(json.getString("adPrimeData"), AdIdBean::class.java)
                debugLog("获取到广告列表数据：" + bean.toJsonString(), "adLoad")
                // 获取广告id列表
                XAdDataStoreManager.adConfig = bean
                // Counts reuse the AdIdBean shape, one field per ad type.
                val adCount = JSON.parseObject(json.getString("adPrimeDataCount"), AdIdBean::class.java)
                debugLog("获取到广告次数：" + adCount.toJsonString(), "adLoad")
                XAdDataStoreManager.adShowTime = adCount
            } catch (e: Exception) {
                Log.e("adLoad", "解析广告列表数据失败", e)
            }
        }
        callBack?.invoke(bean)
    }
}
