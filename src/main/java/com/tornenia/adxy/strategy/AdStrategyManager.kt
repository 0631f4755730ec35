/*
 * Loads ads and keeps a cache of loaded ads for each placement, ranked by price. loadAd takes one
 * of two paths: it builds a single CSJ bean and hands it to a platform loader, or it asks the
 * server for a placement strategy and passes control to the strategy class that the server names.
 * Results reach the caller through IAdLoadListener. Loaded ads enter the cache through addCacheAd
 * and are fetched or dropped with getCacheAd and removeCacheAd. The list form of getCacheAd merges
 * the best cached ad with fixed-price ads and reports cache status through callReadyAd. Every
 * method that touches cacheAdLoaderMap is @Synchronized on this object, so the plain lists stored
 * in the map are never read or changed by two of them at once.
 */
package com.tornenia.adxy.strategy

import android.app.Activity
import android.util.Log
import com.tornenia.adxy.bean.AdLoadParams
import com.tornenia.adxy.net.AdRequest
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdConfigManager
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.ext.addError
import com.tornenia.basead.inter.IAdListener
import com.tornenia.scommon.ext.debugLog
import com.tornenia.scommon.ext.isNull
import com.xy.common.ext.toJsonString
import e.f.a.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.UUID

/**
 * description : 广告策略管理类.
 */
object AdStrategyManager {

    const val TAG = "AdStrategyManager"

    /**
     * 广告缓存列表
     */
    @Volatile
    private var cacheAdLoaderMap = Collections.synchronizedMap(mutableMapOf<String, MutableList<AdBean>>())

    /**
     * Builds one "ready" tracking event for a cache lookup. Every entry of cacheList is serialized
     * into iaa_cache_list. When adBean is given, the chosen ad's own track fields are merged over
     * the placement fields taken from params.
     */
    @Synchronized
    private fun callReadyAd(
        params: AdLoadParams,
        adBean: AdBean?,
        cacheList: MutableList<AdBean>?
    ) {
        val cacheArray = mutableListOf<Map<String, Any?>?>()
        cacheList?.forEach { cache ->
            cacheArray.add(cache.toTrackMap())
        }
        val map = mutableMapOf<String, Any?>()
        map["iaa_placement_id"] = params.adId
        map["iaa_placement_name"] = params.adName
        map["iaa_slot_type"] = params.adType?.type
        map["iaa_cache_status"] = 2
        map["iaa_cache_effective_time"] = 0
        map["iaa_cache_list"] = cacheArray.toJsonString()
        map["iaa_ad_sdk_version"] = AdLoaderManager.version(AdPlatform.XY)
        adBean?.let {
            map.putAll(adBean.toTrackMap() ?: mutableMapOf())
            // Status 1 means a specific ad was chosen, and 2 means none was: the first cached
            // entry, if any, is reported instead. With neither, the initial 2 remains.
            map["iaa_cache_status"] = 1
        } ?: run {
            if (cacheList?.isNotEmpty() == true) {
                map.putAll(cacheList[0].toTrackMap())
                map["iaa_cache_status"] = 2
            }
        }
        // Reuses the batch id that loadXYAd stored in params.adIdInfo, so this event carries the
        // same id as that request's reqTraffic event. Without a stored id, a fresh random UUID is
        // used.
        val batchId = params.adIdInfo?.xyBatchId ?: UUID.randomUUID().toString()
        map["iaa_batch_id"] = batchId
        AdConfigManager.iaaTrackListener?.callReady(map)
    }

    /**
     * Direct CSJ path with no strategy request. One bean is built from params and loaded by
     * whatever loader AdLoaderManager returns for it.
     */
    @Synchronized
    private fun loadCSJAd(
        activity: Activity,
        params: AdLoadParams,
        adListener: IAdLoadListener? = null
    ) {
        debugLog("开始加载融合穿山甲广告 adId = ${params.adId}, adType=${params.adType?.NAME}", "adLoad")
        val bean = AdBean()
        bean.adPlatform = AdPlatform.CSJ
        bean.useXYAd = false
        bean.adCodeId = params.adId.toString()
        bean.adType = params.adType
        bean.withPx = params.withDp
        bean.heightPx = params.heightDp
        bean.customData = params.businessData
        val adLoader = AdLoaderManager.getAdPlatformLoader(bean)
        // Keeping the loader on the bean lets the cache methods here call adLoader.isAvailable()
        // on it later.
        bean.adLoader = adLoader
        adLoader?.loadAd(activity, bean, object : IAdListener {
            override fun onLoadSuccess(
                platform: AdPlatform,
                adType: AdType,
                adId: String,
                adShowInfo: AdShowInfo
            ) {
                super.onLoadSuccess(platform, adType, adId, adShowInfo)
                adListener?.onSuccess(bean)
            }

            override fun onError(
                platform: AdPlatform,
                adType: AdType,
                adId: String,
                adError: AdErrorCode
            ) {
                super.onError(platform, adType, adId, adError)
                adListener?.onError(adError.CODE, adError.MSG)
            }
        }) ?: run {
            adListener?.onError(AdErrorCode.AD_LOADER_FAIL.CODE, AdErrorCode.AD_LOADER_FAIL.MSG)
        }
    }

    /**
     * Server-driven path. It requests the strategy for params.adId and segmentInfo, records the
     * request through reqTraffic, and then hands params, now carrying adIdInfo, to a strategy
     * object. The adId!! below relies on loadAd having already returned on a null id; a call from
     * elsewhere with a null id throws.
     */
    @Synchronized
    private fun loadXYAd(
        activity: Activity, params: AdLoadParams,
        adListener: IAdLoadListener? = null
    ) {
        val adId = params.adId
        debugLog("开始获取策略广告 adId = $adId, params=${params.toJsonString()}, businessData=${params.businessData},segmentInfo=${params.segmentInfo}", "AdStrategyManager")
        val startTime = System.currentTimeMillis()
        //加载广告id
        AdRequest.requestAdId(adId!!, params.segmentInfo).request(
            null,
            null,
            null, {
                debugLog("加载策略广告失败： ${it.toJsonString()}", "AdStrategyManager")
                val finishTime = System.currentTimeMillis() - startTime
                AdConfigManager.iaaTrackListener?.reqTraffic(mutableMapOf<String, Any?>().apply {
                    this["iaa_placement_id"] = params.adId
                    this["iaa_slot_type"] = params.adType?.type
                    this["iaa_batch_id"] = UUID.randomUUID().toString()
                    // Status 2 marks a request that got no response at all. Status 1 marks a
                    // response that still ended in error; it is reported as API_REQ_EMPTY with the
                    // original code and message appended by addError.
                    if (it.response == null) {
                        this["iaa_req_status"] = 2
                        this["iaa_error_code"] = it.code
                        this["iaa_error_msg"] = it.msg
                    } else {
                        this["iaa_req_status"] = 1
                        this["iaa_error_code"] = AdErrorCode.API_REQ_EMPTY.CODE
                        this["iaa_error_msg"] =
                            AdErrorCode.API_REQ_EMPTY.MSG.addError(it.code, it.msg)
                    }
                    this["iaa_time_consuming"] = finishTime
                    this["iaa_ad_sdk_version"] = AdLoaderManager.version(AdPlatform.XY)
                })
                //请求接口失败
                adListener?.onError(
                    AdErrorCode.API_REQ_ERROR.CODE,
                    AdErrorCode.API_REQ_ERROR.MSG.addError(it.code, it.msg)
                )
            }, null, { adIdInfo ->
                adIdInfo?.adId = adId
                // Storing adIdInfo on params is what lets callReadyAd later reuse its xyBatchId.
                params.adIdInfo = adIdInfo
                debugLog("加载策略广告结果：竞价代码位${adIdInfo?.biddingAdBitsList?.size}个，保价代码位${adIdInfo?.fixedPriceAdBitsList?.size}个， ${adIdInfo.toJsonString()}", "AdStrategyManager")
                val endTime = System.currentTimeMillis() - startTime
                Log.d("monitor", "请求广告策略接口 耗时：${endTime} ms");
                val trackMap = mutableMapOf<String, Any?>()
                trackMap["iaa_placement_id"] = params.adId
                trackMap["iaa_placement_name"] = adIdInfo?.adSpaceName
                trackMap["iaa_slot_type"] = params.adType?.type
                val batchId = adIdInfo?.xyBatchId ?: UUID.randomUUID().toString()
                trackMap["iaa_batch_id"] = batchId
                trackMap["iaa_segment_id"] = adIdInfo?.adBitsSubsetId
                trackMap["iaa_segment_name"] = adIdInfo?.adBitsSubsetName
                trackMap["iaa_req_status"] = if (adIdInfo != null) 0 else 1 //请求策略  0成功；1失败
                trackMap["iaa_time_consuming"] = endTime
                trackMap["iaa_ad_sdk_version"] = AdLoaderManager.version(AdPlatform.XY)
                // On a non-null result, the success traffic event is sent before any ad loads.
                // strategyCode picks HGS, HGPS or HOS. Any other code, including a null one from
                // missing strategyData, falls back to HGS.
                adIdInfo?.let { adInfoBean ->
                    AdConfigManager.iaaTrackListener?.reqTraffic(trackMap)
                    //加载ad数据
                    val adStrategy = when (adInfoBean.strategyData?.strategyCode) {
                        AdStrategy.STRATEGY_HGS.TYPE -> {
                            debugLog("广告策略编码：${adInfoBean.strategyData?.strategyCode}，${AdStrategy.STRATEGY_HGS.NAME} ", "AdStrategyManager")
                            AdHGSStrategy()
                        }

                        AdStrategy.STRATEGY_HGPS.TYPE -> {
                            debugLog("广告策略编码：${adInfoBean.strategyData?.strategyCode}，${AdStrategy.STRATEGY_HGPS.NAME} ", "AdStrategyManager")
                            AdHGPSStrategy()
                        }

                        AdStrategy.STRATEGY_HOS.TYPE -> {
                            debugLog("广告策略编码：${adInfoBean.strategyData?.strategyCode}，${AdStrategy.STRATEGY_HOS.NAME} ", "AdStrategyManager")
                            AdHOSStrategy()
                        }

                        else -> {
                            debugLog("广告策略编码：${adInfoBean.strategyData?.strategyCode}，${AdStrategy.STRATEGY_HGS.NAME} ", "AdStrategyManager")
                            AdHGSStrategy()
                        }
                    }
                    // From here the strategy reports to adListener itself; this method does not
                    // call the listener again on this branch.
                    adStrategy.loadAd(activity, params, adListener)
                } ?: run {
                    // For a null result the status is already 1 from the map above. The error
                    // fields are added only when a tracking listener exists, since otherwise the
                    // map is never sent.
                    AdConfigManager.iaaTrackListener?.let {
                        trackMap["iaa_error_code"] = AdErrorCode.API_REQ_EMPTY.CODE
                        trackMap["iaa_error_msg"] = AdErrorCode.API_REQ_EMPTY.MSG
                        it.reqTraffic(trackMap)
                    }
                    //广告数据为空
                    withContext(Dispatchers.Main) {
                        Logger.e("获取广告配置信息异常")
                        adListener?.onError(
                            AdErrorCode.API_REQ_EMPTY.CODE,
                            AdErrorCode.API_REQ_EMPTY.MSG
                        )
                    }
                }
            }
        )
    }

    @Synchronized
    fun addCacheAd(adBean: AdBean) {
        // Cache keys are "<adType.type>-<adId>": type 1 and id "100" give "1-100", and a null type
        // gives "null-100". A missing list starts empty and is stored only if the bean is added.
        val cacheKey = "${adBean.adType?.type}-${adBean.adId}"
        val adLoaderList = cacheAdLoaderMap[cacheKey] ?: mutableListOf()
        // An entry counts as a duplicate only if it has the same adCodeId and is still available
        // and loaded. A same-code entry that has expired or failed does not block the new bean, so
        // both can sit in the list.
        val hasCacheAd = adLoaderList.any {
            it.adCodeId == adBean.adCodeId && it.adLoader?.isAvailable() == true && it.loadSuccess
        }
        if (hasCacheAd) {
            debugLog("已有缓存广告 cacheKey=$cacheKey, adBean = ${adBean.toJsonString()}", TAG)
        } else {
            adLoaderList.add(adBean)
            // Keeps the highest price first, with a null price counted as 0. For example, prices
            // 2, null, 5 become 5, 2, null.
            if (adLoaderList.size > 1) {
                adLoaderList.sortByDescending {
                    it.adPrice ?: 0F
                }
            }
            cacheAdLoaderMap[cacheKey] = adLoaderList
            debugLog("加入缓存广告 cacheKey=$cacheKey, adLoaderList = ${adLoaderList.toJsonString()}", TAG)
        }

    }

    @Synchronized
    fun getCacheAd(adBean: AdBean): AdBean? {
        // Only the first entry that compareTo matches is examined. A usable match gets the
        // caller's customData and is returned. An unusable match is removed, and null is returned
        // without checking later entries.
        val cacheKey = "${adBean.adType?.type}-${adBean.adId}"
        val adLoaderList = cacheAdLoaderMap[cacheKey] ?: mutableListOf()
        adLoaderList.forEach { bean ->
            if (bean.compareTo(adBean)) {
                if (bean.adLoader?.isAvailable() == true &&  bean.loadSuccess) {
                    debugLog("加载缓存广告位结果  cacheKey=$cacheKey, adLoaderList = ${adLoaderList.toJsonString()}， bean = ${bean.toJsonString()}",TAG)
                    bean.customData = adBean.customData
                    return bean
                } else {
                    // Returning right after remove stops forEach from going on over the list it
                    // has just changed.
                    adLoaderList.remove(bean)
                    cacheAdLoaderMap[cacheKey] = adLoaderList
                    return null
                }
            }
        }
        return null
    }

    /**
     * 合并有效缓存广告中的最高价广告与价格更高的保价广告
     */
    @Synchronized
    fun getCacheAd(params: AdLoadParams, fixedAdList: MutableList<AdBean>): List<AdBean> {
        // Only cached beans whose loader is still available are kept. The highest price among them
        // is the candidate, with null counted as 0; because the comparison is >=, a tie goes to
        // the later entry.
        val cacheKey = "${params.adType?.type}-${params.adId}"
        debugLog("缓存广告数据 ${params.adType?.NAME}(${params.adId}) ,cacheKey =$cacheKey, cacheAdLoaderMap = ${cacheAdLoaderMap[cacheKey].toJsonString()}", TAG)
        var maxPriceAd: AdBean? = null
        val realFixedPriceList = mutableListOf<AdBean>()
        cacheAdLoaderMap[cacheKey]?.forEach {
            if (it.adLoader?.isAvailable() == true) { //广告有效
                val price = it.adPrice ?: 0F
                if (price >= (maxPriceAd?.adPrice ?: 0F)) { //保留最高价的广告
                    maxPriceAd = it
                }
                realFixedPriceList.add(it)
            }
        }

        // callReadyAd receives the list before pruning, so its iaa_cache_list still includes
        // entries whose loader is no longer available.
        callReadyAd(params, maxPriceAd, cacheAdLoaderMap[cacheKey])

        if (realFixedPriceList.size > 1) { //按价格降序
            realFixedPriceList.sortByDescending {
                it.adPrice ?: 0F
            }
        }
        //更新有效的缓存列表
        debugLog("有效缓存广告位结果(${realFixedPriceList.size}):${realFixedPriceList.toJsonString()}", TAG)
        // Writing back the pruned list drops unavailable entries from the cache, with the
        // remaining entries sorted highest price first.
        cacheAdLoaderMap[cacheKey] = realFixedPriceList
        val strategyAdList = mutableListOf<AdBean>()
        maxPriceAd?.let {
            strategyAdList.add(it)
        }
        // Sorts the caller's list in place, cheapest first.
        if (fixedAdList.size > 1) { //按价格升序
            fixedAdList.sortBy {
                it.adPrice ?: 0F
            }
        }
        // Each fixed ad priced above the best cached ad is pushed to the front, so the result runs
        // from highest to lowest. Example: the best cached ad is 5 and fixed prices 7, 2, 6 sort
        // to 2, 6, 7. 2 is skipped, then 6 and then 7 go to the front, giving 7, 6, 5. With no
        // cached ad the bar is 0, so only fixed ads with a positive price are kept.
        fixedAdList.forEach { fix ->
            val fixPrice = fix.adPrice ?: 0F
            val cachePrice = maxPriceAd?.adPrice ?: 0F
            if (fixPrice > cachePrice) {
                strategyAdList.add(0, fix) //策略广告比缓存广告价格高
            }
        }

        debugLog("合并缓存广告位结果(${strategyAdList.size}):${strategyAdList.toJsonString()}", TAG)
        return strategyAdList
    }

    /**
     * describe: 加载广告
     */
    @Synchronized
    fun loadAd(
        activity: Activity, params: AdLoadParams,
        adListener: IAdLoadListener? = null
    ) {
        // When isNull() holds for adId, the call ends with AD_ID_NULL before any platform or
        // request is touched.
        val adId = params.adId
        if (adId.isNull()) {
            adListener?.onError(AdErrorCode.AD_ID_NULL.CODE, AdErrorCode.AD_ID_NULL.MSG)
            return
        }
        debugLog("开始加载广告 adId = $adId, adType=${params.adType?.NAME}，辕辕广告=${params.useXYAd}, params=${params.toJsonString()}", "adLoad")

        // useXYAd chooses between the server strategy path and the direct CSJ path.
        if (params.useXYAd) {
            loadXYAd(activity, params, adListener)
        } else {
            loadCSJAd(activity, params, adListener)
        }
    }

    @Synchronized
    fun removeCacheAd(adBean: AdBean): Boolean {
        // Removes the first entry that compareTo matches and returns true. It returns false when
        // none matches, including when the key has no list, in which case nothing is stored.
        val cacheKey = "${adBean.adType?.type}-${adBean.adId}"
        val adLoaderList = cacheAdLoaderMap[cacheKey] ?: mutableListOf()
        debugLog("移除缓存广告数据 ${adBean.adType?.type}-${adBean.adId},cacheKey =$cacheKey, adBean =$adBean, adLoaderList = $adLoaderList", TAG)
        adLoaderList.forEach {
            if (it.compareTo(adBean)) {
                val removeResult = adLoaderList.remove(it)
                debugLog("移除缓存广告数据结果: $removeResult, ${adBean.adType?.type}-${adBean.adId}},cacheKey =$cacheKey, adBean =$adBean, adLoaderList = $adLoaderList", TAG)
                cacheAdLoaderMap[cacheKey] = adLoaderList
                // Returning right after remove stops forEach from going on over the changed list.
                return true
            }
        }
        debugLog("移除缓存广告数据失败, ${adBean.adType?.type}-${adBean.adId}},cacheKey =$cacheKey, adBean =$adBean, adLoaderList = $adLoaderList", TAG)
        return false
    }
}
