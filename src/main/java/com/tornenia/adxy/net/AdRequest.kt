/*
 * Builds the POST requests this ad module sends to its backend: fetching an ad id for an ad space
 * code, fetching platform configuration, and reporting ad events. Each function returns a
 * BaseRequest whose body is filled by a lambda writing key-value pairs into the map it receives.
 * The four trace functions send identical fields from an AdBean, differing only in path. Most
 * paths carry no host, while reportAdData builds a full URL whose host depends on the first
 * XyAdModule found in ModuleManager.moduleMap.
 */
package com.tornenia.adxy.net

import com.tornenia.adxy.XyAdModule
import com.tornenia.adxy.bean.AdIdInfo
import com.tornenia.adxy.bean.AdPlatformConfig
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdExtBean
import com.tornenia.smodules.ModuleManager
import com.tornenia.snetwork.net.BaseRequest
import com.tornenia.snetwork.net.PostRequest

object AdRequest {
    /**
     * With isDebug true this returns the plain-HTTP dev host; the default false gives the HTTPS
     * host.
     */
    fun getDomain(isDebug: Boolean = false) =
        if (isDebug) "http://dev.api-one.example" else "https://api-one.example"

    fun getAdUpdateDomain(isDebug: Boolean = false) =
        if (isDebug) "http://dev.api-two.example" else "https://api-two.example"


    /**
     * A null bizExtendData is still put into the body as a null value, and requestTimestamp is
     * epoch milliseconds from System.currentTimeMillis().
     */
    fun requestAdId(adCodeId: String, bizExtendData: String? = null): BaseRequest<AdIdInfo> =
        PostRequest("/api/xy/distribute") {
            it["adSpaceCode"] = adCodeId
            it["bizExtendData"] = bizExtendData
            it["requestTimestamp"] = System.currentTimeMillis()
        }

    fun requestAdPlatform(): BaseRequest<AdPlatformConfig> =
        PostRequest("/api/xy/app")

    /**
     * Every field is read with a safe call, so a null adBean sends null values, except adEcpm,
     * which goes through a string template: a null price becomes the text "null", and a price of
     * 12.5 becomes "12.5".
     */
    fun collTraces(adBean: AdBean?): BaseRequest<Any> =
        PostRequest("/api/xy/colltraces") {
            it["xyBatchId"] = adBean?.xyBatchId
            it["xyTransId"] = adBean?.xyTransId
            it["adSpaceCode"] = adBean?.adId
            it["adBitsCode"] = adBean?.adCodeId
            it["adTransId"] = adBean?.adTransId
            it["extra"] = adBean?.customData
            it["adEcpm"] = "${adBean?.adPrice}"
            it["requestTimestamp"] = System.currentTimeMillis()
        }

    /**
     * This body matches collTraces field for field; only the path differs.
     */
    fun collTracer(adBean: AdBean?): BaseRequest<Any> =
        PostRequest("/api/xy/colltracer") {
            it["xyBatchId"] = adBean?.xyBatchId
            it["xyTransId"] = adBean?.xyTransId
            it["adSpaceCode"] = adBean?.adId
            it["adBitsCode"] = adBean?.adCodeId
            it["adTransId"] = adBean?.adTransId
            it["extra"] = adBean?.customData
            it["adEcpm"] = "${adBean?.adPrice}"
            it["requestTimestamp"] = System.currentTimeMillis()
        }

    fun collTracel(adBean: AdBean?): BaseRequest<Any> =
        PostRequest("/api/xy/colltracel") {
            it["xyBatchId"] = adBean?.xyBatchId
            it["xyTransId"] = adBean?.xyTransId
            it["adSpaceCode"] = adBean?.adId
            it["adBitsCode"] = adBean?.adCodeId
            it["adTransId"] = adBean?.adTransId
            it["extra"] = adBean?.customData
            it["adEcpm"] = "${adBean?.adPrice}"
            it["requestTimestamp"] = System.currentTimeMillis()
        }

    fun collTracec(adBean: AdBean?): BaseRequest<Any> =
        PostRequest("/api/xy/colltracec") {
            it["xyBatchId"] = adBean?.xyBatchId
            it["xyTransId"] = adBean?.xyTransId
            it["adSpaceCode"] = adBean?.adId
            it["adBitsCode"] = adBean?.adCodeId
            it["adTransId"] = adBean?.adTransId
            it["extra"] = adBean?.customData
            it["adEcpm"] = "${adBean?.adPrice}"
            it["requestTimestamp"] = System.currentTimeMillis()
        }

    /**
     * otherData is sent under the key otherDataObj, and no timestamp is added here; createTime
     * comes from the bean.
     */
    fun advDataReport(adExtBean: AdExtBean?): BaseRequest<Any> =
        PostRequest("/api/adDataGet/advDataReport") {
            it["ecpm"] = adExtBean?.ecpm
            it["adId"] = adExtBean?.adId
            it["adPlatform"] = adExtBean?.adPlatform
            it["adPositionId"] = adExtBean?.adPositionId
            it["adType"] = adExtBean?.adType
            it["createTime"] = adExtBean?.createTime
            it["otherDataObj"] = adExtBean?.otherData
            it["phase"] = adExtBean?.phase
            it["req_id"] = adExtBean?.req_id
        }

    fun reportAdData(params: Map<String, Any?>): BaseRequest<Any> {
        // first registered XyAdModule decides debug or release domain
        var module: XyAdModule? = null
        // The first entry whose value is an XyAdModule wins, in moduleMap's iteration order; if
        // none matches, module stays null and the release domain is used.
        for (item in ModuleManager.moduleMap.entries) {
            try {
                // as? yields null instead of throwing when the entry holds another module type.
                val iModule = item.value as? XyAdModule
                if (iModule != null) {
                    module = iModule
                    break
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The caller's params are copied unchanged with putAll into the body of this absolute URL.
        return PostRequest("${getAdUpdateDomain(module?.isDebug ?: false)}/api/adunpack/coll") {
            it.putAll(params)
        }
    }
}
