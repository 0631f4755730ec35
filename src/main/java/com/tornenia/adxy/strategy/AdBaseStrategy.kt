/*
 * Runs one ad-loading strategy from start to result. loadAd reads timeouts and group sizes from
 * the strategy config, starts the fallback (default) ad and a total-timeout timer, then on an IO
 * coroutine collects cached fixed-price beans, runs the bidding round (optionally alongside
 * fixed-price preloading) and finally hands off to the subclass's startLoadAd on the main thread.
 * Bidding and fixed-price rounds split their queues into groups claimed by index under
 * synchronized(this) and count finished groups on CountDownLatches that the caller awaits for at
 * most biddingLimitTime. Successful bids and cached beans go into adBeanPriceList, kept sorted by
 * descending price; loadAdSuccess delivers the best success once every higher-priced bean has
 * finished, while showTimeoutAd covers the total timeout and the all-failed case. The shared
 * loadSuccess flag marks the end, and every reporting path checks it before calling adListener and
 * the tracking listener.
 */
package com.tornenia.adxy.strategy

import android.app.Activity
import android.util.Log
import com.tornenia.adxy.bean.AdIdInfo
import com.tornenia.adxy.bean.AdLoadParams
import com.tornenia.adxy.net.AdRequest
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdConfigManager
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.AdPlatform
import com.tornenia.basead.AdShowInfo
import com.tornenia.basead.AdType
import com.tornenia.basead.inter.IAdListener
import com.tornenia.basead.inter.IBidRespond
import com.tornenia.scommon.ext.debugLog
import com.tornenia.scommon.ext.isNull
import com.xy.common.ext.toJsonString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Subclasses provide addAdBean, startLoadAd and getParallelRequestAdList; this base class owns
 * timing, bidding, fixed-price preloading and the final pick. loadAd resets loadSuccess, bidAdList
 * and fixedAdList, but nothing in this class clears hasLoadIndexMap, adBeanPriceList or
 * bidAdMaxPrice between calls.
 */
abstract class AdBaseStrategy : IAdStrategy {
    /**
     * Wall-clock milliseconds taken in loadAd; isAdTimeout, the loaders' startTime and the
     * reported time consumed all measure from it.
     */
    var loadAdStartTime: Long = 0L // 加载广告开始时间戳

    /**
     * Set to the same moment as loadAdStartTime and read only for the monitor log lines.
     */
    var monitorStartTime: Long = 0L // 广告策略耗时统计开始时间戳

    /**
     * True once the strategy has ended with a result; every reporting path checks it first so that
     * later paths back off, and comparisonAd sets it again. Volatile because loader callbacks, IO
     * and Default coroutines and the main thread all read it.
     */
    @Volatile
    var loadSuccess = false

    /**
     * The IO coroutine started by loadAd; the total-timeout timer cancels it, and so does the next
     * loadAd call before starting a new one.
     */
    private var loadAdJob: Job? = null // 协程对象
    /**
     * Started by loadAdTimeout; comparisonAd cancels and clears it once a result is reported, so
     * the timer cannot report a second time.
     */
    var loadAdTimeOutJob: Job? = null // 广告请求超时的协程
    /**
     * comparisonAd cancels and clears this together with the timeout job.
     */
    var delayLoadAdJob: Job? = null // 延时请求并行流程 超时的协程
    /**
     * Launcher that starts fixed-price groups delayParallelRequestTimeout ms apart; cancelled
     * after the fixed-price wait and again by loadAd after bidding ends.
     */
    private var delayFixedAdJob: Job? = null // 延时请求并行流程 超时的协程

    // adIdInfo 请求的代码位策略信息
    var adIdStrategyInfo: AdIdInfo? = null

    // 兜底代码位
    var defaultAdBean: AdBean? = null

    // 广告策略加载失败的数量
    @Volatile
    var loadErrorCount = 0

    // 已经加载过的分组下标
    @Volatile
    var hasLoadIndexMap: MutableMap<Int, Boolean> = mutableMapOf()

    @Volatile
    var totalLoadAdRequest = 0 // 总的请求次数
    /**
     * Incremented by loadAdFail for every failure in every group; unlike loadErrorCount it is not
     * reset when a new group starts.
     */
    @Volatile
    var totalLoadErrorRequest = 0 // 失败的请求次数

    /**
     * Default coroutine running parallelLoadFixedAd; loadAd cancels it once startLoadBidAd
     * returns.
     */
    private var loadFixedAdJob: Job? = null // 保价加载协程对象
    /**
     * Queue of cached fixed-price beans sorted by descending price in loadAd; loadFixedAd removes
     * items from its front under synchronized(this). The same objects were also added to
     * adBeanPriceList, so loading them here updates the price-list entries.
     */
    @Volatile
    var fixedAdList = mutableListOf<AdBean>() // 保价集合
    /**
     * Replaced in parallelLoadFixedAd with a count equal to the number of groups; each finished
     * group counts it down once, and early exits drain it to zero so the waiting thread wakes.
     */
    private var fixedCountDownLatch: CountDownLatch = CountDownLatch(1) // 倒计时
    /**
     * Checked and set under synchronized(this) so each group index is loaded at most once; cleared
     * at the start of every parallelLoadFixedAd.
     */
    @Volatile
    var hasFixedAdMap: MutableMap<Int, Boolean> = mutableMapOf() // 是否已经加载过指定等级的定价代码位
    /**
     * Milliseconds, from the config's seconds times 1000. At 0 isAdTimeout is always false and no
     * timeout timer is started.
     */
    private var totalLimitTime: Long = 0L // 广告请求时间
    /**
     * When above 0, bidding groups start this many ms apart on separate coroutines instead of one
     * after another.
     */
    private var biddingDelayParallelRequestTimeout: Long = 0L // 竞价延迟并行加载时间
    /**
     * Same stagger as the bidding delay, applied to fixed-price groups in parallelLoadFixedAd.
     */
    var delayParallelRequestTimeout: Long = 0L // 延迟加载并行时间

    /**
     * Set by loadFixedAdByBean on a successful load, or by loadFixedAd when it meets a bean that
     * is already loaded; reset at the start of parallelLoadFixedAd.
     */
    @Volatile
    private var hasFixedLoadSuccess = false // 是否缓存缓存高价代码位 (已经加载到高价代码位就不再加载后面低价代码位)

    // 上报数据使用
    private var adLoadParams: AdLoadParams? = null

    /**
     * Set just before fixed-price and bidding work starts; while it is still 0, isBidAdTimeout
     * returns true because the elapsed time is the whole epoch time.
     */
    private var biddingStartTime = 0L // 竞价开始时间 单位:毫秒
    /**
     * Capped at totalLimitTime in loadAd; also bounds every CountDownLatch wait in bidding and
     * fixed-price loading.
     */
    private var biddingLimitTime: Long = 0L // 竞价最大等待时间 单位:毫秒
    /**
     * Beans per bidding group, default 2; at 0 or below each group takes one bean, matching the
     * group count startLoadBidAd computes.
     */
    private var biddingParallelRequests = 0 // 并行请求的个数
    /**
     * Items per fixed-price group, default 2 when the config has none; at 0 or below each group
     * takes one item.
     */
    var parallelRequests = 0 // 策略并行请求的个数
    /**
     * Only the value 1 enables fixed-price preloading during bidding.
     */
    var parallelLoadFixed: Int = 0 // 是否开启并行加载保价代码位

    // 竞价返回的最高价格
    @Volatile
    var bidAdMaxPrice = 0F

    /**
     * Rebuilt by startLoadBidAd; loadBidAd removes beans from its front, so an empty list means
     * every bean has been handed to a group.
     */
    @Volatile
    var bidAdList = mutableListOf<AdBean>() // 需要竞价的广告集合
    /**
     * Replaced in startLoadBidAd with one count per group; startLoadBidAd blocks on it, and
     * timeout or empty-queue exits drain it to zero.
     */
    private var bidCountDownLatch: CountDownLatch = CountDownLatch(1) // 倒计时
    /**
     * Launcher that starts bidding groups biddingDelayParallelRequestTimeout ms apart.
     */
    private var delayBidAdJob: Job? = null // 延时竞价超时的协程

    /**
     * Group indexes already taken by loadBidAd; whichever caller, the stagger launcher or the
     * recursive chain, claims an index first loads it.
     */
    @Volatile
    var hasBidAdMap: MutableMap<Int, Boolean> = mutableMapOf() // 是否已经加载过指定等级的竞价代码位

    /**
     * Candidate beans sorted by descending price; only addAdPriceBean adds to it, and
     * loadAdSuccess and getTimeoutAdBean walk it from the top.
     */
    @Volatile
    var adBeanPriceList = mutableListOf<AdBean>() // 优先级集合
    /**
     * Receives the strategy's result through onSuccess or onError.
     */
    var adListener: IAdLoadListener? = null
    /**
     * Called for each cached fixed-price bean in loadAd and for each successful bid in loadBidAd.
     */
    abstract fun addAdBean(adBean: AdBean)
    /**
     * Called on the main thread after the bidding wait has ended.
     */
    abstract fun startLoadAd(activity: Activity)
    /**
     * parallelRequestAd loads whatever this returns as the next group; the group index is not
     * passed in.
     */
    abstract fun getParallelRequestAdList(): List<AdBean>

    /**
     * 竞价请求
     */
    private fun bidAdByBean(activity: Activity, adBean: AdBean, callback: ((AdBean?) -> Unit)) {
        // Reuses a loader already attached to the bean, otherwise looks one up; with none, the
        // else branch reports null at once.
        val adLoader = adBean.adLoader ?: AdLoaderManager.getAdPlatformLoader(adBean)
        if (adLoader != null) {
            debugLog(
                msg = "竞价查询价格：(${adBean.adCodeId}), adBean = ${toJsonString(adBean)}",
                tag = "AdStrategyManager"
            )
            // Attaching the loader lets the later loadAdByBean call reuse it; loadSuccess is
            // cleared so that only this bid's answer can set it.
            adBean.adLoader = adLoader
            adBean.loadSuccess = false
            // Hands the loader the strategy start time and both limits in milliseconds.
            adLoader.startTime = loadAdStartTime
            adLoader.limitBidTime = biddingLimitTime
            adLoader.limitTotalTime = totalLimitTime
            adLoader.bidAd(activity, adBean, object : IAdListener {
                override fun onBid(
                    platform: AdPlatform,
                    adType: AdType,
                    adId: String,
                    response: IBidRespond?
                ) {
                    // 如果超过了竞价时长则放弃查询该广告结果
                    if (isBidAdTimeout()) {
                        // An answer after the bidding window is dropped: the bean is not marked
                        // loaded here and is not added to the price list.
                        callback.invoke(null)
                    } else {
                        // Marked before the callback so that loadAdByBean later treats the bean as
                        // finished instead of requesting it again.
                        adBean.hasloaded = true
                        debugLog("竞价查询结果：($adId), ${toJsonString(response)}", "AdStrategyManager")
                        var maxAdBean: AdBean? = null
                        if (response != null && response.result) {
                            adBean.loadSuccess = true
                            // A missing maxPrice counts as 0. Example: maxPrice 2.5 with
                            // bidAdMaxPrice 1.8 raises the maximum to 2.5, which loadFixedAd then
                            // uses to skip fixed-price beans priced at 2.5 or less.
                            val adPrice: Float = response.maxPrice ?: 0f
                            if (bidAdMaxPrice < adPrice) { // 取最高的广告价格
                                bidAdMaxPrice = adPrice
                            }
                            adBean.adPrice = adPrice
                            // A negative price leaves the bean marked successful but returns null,
                            // so it never reaches the price list.
                            maxAdBean = if (adPrice >= 0) adBean else null
                        }
                        callback.invoke(maxAdBean)
                    }
                }

                override fun onError(
                    platform: AdPlatform,
                    adType: AdType,
                    adId: String,
                    adError: AdErrorCode
                ) {
                    debugLog(
                        msg = "竞价查询结果：($adId), ${adError.MSG}",
                        tag = "AdStrategyManager"
                    )
                    // Errors return null and leave hasloaded as it was.
                    callback.invoke(null)
                }

            })
        } else {
            callback.invoke(null)
        }
    }

    /**
     *  竞价失败广告位的通知
     */
    private fun bidOtherAdFail(adBean: AdBean) {
        // Passes the winner to bidAdFail on the loader of every other bidding bean in the price
        // list; beans with the winner's adCodeId are excluded, and beans without a loader are
        // passed over.
        adBeanPriceList.forEach {
            if (it.isBid && it.adCodeId != adBean.adCodeId) {
                it.adLoader?.bidAdFail(adBean, null)
            }
        }
    }

    /**
     * 木桶对比结果
     */
    private fun comparisonAd(
        adBean: AdBean?,
        status: Int = 0,
        code: Int? = null,
        msg: String? = null
    ) {
        // Every reporting path ends here, so this is where the result becomes final and both timer
        // jobs are stopped.
        this.loadSuccess = true
        loadAdTimeOutJob?.cancel()
        this.delayLoadAdJob?.cancel()
        this.delayLoadAdJob = null
        this.loadAdTimeOutJob = null
        val timeConsuming = System.currentTimeMillis() - loadAdStartTime
        // A null bean gives an empty map, so error reports still carry status, code, message and
        // time. Callers pass status 0 for a normal win, 1 when the default bean wins and 2 for an
        // error.
        val data = adBean?.toTrackMap() ?: mutableMapOf()
        data["iaa_comparison_status"] = status
        data["iaa_error_code"] = code
        data["iaa_error_msg"] = msg
        data["iaa_time_consuming"] = timeConsuming
        // Nothing is reported when no tracking listener is set.
        AdConfigManager.iaaTrackListener?.comparisonAd(data)
    }

    /**
     * 获取（超时/全部失败）时展示的代码位：
     * 价格不低于兜底代码位的已加载成功代码位，否则返回兜底代码位
     */
    private fun getTimeoutAdBean(): AdBean? {
        // Walks the price list from the highest price and returns the first loaded bean priced at
        // least as high as the default bean. Example: list 5.0 (failed), 3.0 (loaded), 1.0
        // (loaded) returns the 3.0 bean. loadDefaultAd sets the default price to 0, unless the
        // default was replaced by a cached bean, so any loaded bean usually qualifies.
        val dlDefaultAdBean = defaultAdBean // 获取配置的兜底代码位
        adBeanPriceList.forEach {
            if (it.isNullId()) {
                return@forEach // 没有代码位 则返回继续轮询
            }
            if (it.loadSuccess) {
                // Missing prices count as 0 on both sides of the comparison.
                val adPrice = it.adPrice ?: 0f
                val defaultAdPrice = dlDefaultAdBean?.adPrice ?: 0f
                if (adPrice >= defaultAdPrice) {
                    debugLog(
                        msg = "获取（超时/全部失败）的代码位: ${toJsonString(it)}",
                        tag = "AdStrategyManager"
                    )
                    return it
                }
            }
        }
        // May be null or not loaded; showTimeoutAd reports an error in both cases.
        return dlDefaultAdBean
    }

    /**
     * 请求广告成功
     */
    private fun loadAdSuccess(mAdBean: AdBean) {
        // Bidding beans are not put into the cache; fixed-price and regular beans are, and the one
        // that wins is taken back out below.
        if (mAdBean.isBid) {
            debugLog(
                msg = "加载成功，竞价代码位不加入缓存广告(${mAdBean.adCodeId}), adBean = ${toJsonString(mAdBean)}",
                tag = "AdStrategyManager"
            )
        } else {
            debugLog(
                msg = "加载成功，加入缓存广告(${mAdBean.adCodeId}), adBean = ${toJsonString(mAdBean)}",
                tag = "AdStrategyManager"
            )
            AdStrategyManager.addCacheAd(mAdBean) // 放到缓存
        }
        // Delivers only when every higher-priced bean has finished. Example: list A 5.0 pending, B
        // 3.0 loaded: the walk stops at A; when A fails, loadAdFail calls back here with B, the
        // walk passes A (loaded but failed) and delivers B.
        for (adBean in adBeanPriceList) {
            if (!adBean.hasloaded) {
                debugLog(msg = "最高价代码位未加载完成，需要等待 adBean=${adBean}", tag = "AdStrategyManager")
                break
            }
            // Beans that finished but failed are skipped; once loadSuccess is set, the rest of the
            // walk does nothing.
            if (adBean.loadSuccess && !loadSuccess) {
                loadSuccess = true
                debugLog(
                    msg = "加载策略完成：加载成功，显示代码位：(${adBean.adCodeId}), 耗时：${System.currentTimeMillis() - loadAdStartTime}, adBean = ${
                        toJsonString(
                            adBean
                        )
                    }", tag = "AdStrategyManager"
                )
                // 移除缓存的广告
                val result = AdStrategyManager.removeCacheAd(adBean)
                debugLog(
                    msg = "移除缓存广告:$result, adBean = ${adBean}",
                    tag = "AdStrategyManager"
                )
                // Status 1 marks a win by the default bean, 0 any other win.
                comparisonAd(adBean, if (adBean.isDefault) 1 else 0)
                adListener?.onSuccess(adBean)
                // 上报点位
                AdRequest.collTracel(adBean).request()
                Log.d("monitor", "广告策略 耗时：${System.currentTimeMillis() - monitorStartTime} ms")
                // 竞价失败上报
                bidOtherAdFail(adBean)
            }
        }
    }

    /**
     * 请求广告失败
     */
    private fun loadAdFail(
        activity: Activity,
        adBean: AdBean,
        adSize: Int,
        loadIndex: Int
    ) {
        // Marked so that a later loadAdByBean call and the all-loaded check below see it as
        // finished.
        adBean.hasloaded = true
        totalLoadErrorRequest++
        loadErrorCount++
        debugLog(
            msg = "加载广告失败： adId = (${adBean.adCodeId}) , loadSuccess = $loadSuccess, count = $loadErrorCount, adSize = $adSize, loadIndex = $loadIndex",
            tag = "AdStrategyManager"
        )
        if (!loadSuccess) {
            // A failure may unblock a lower-priced success that was waiting behind this bean in
            // loadAdSuccess.
            adBeanPriceList.firstOrNull { it.loadSuccess }?.let { loadAdSuccess(it) }
        }
        // The whole group has failed. Example: group of 2, both fail, count reaches 2;
        // loadErrorCount is reset by parallelRequestAd when a group starts.
        if (!loadSuccess && loadErrorCount >= adSize) {
            // 检查是否全部代码位已加载完成
            val isAllLoaded = adBeanPriceList.all { it.hasloaded }
            // Only when every candidate has finished is the timeout path used, on the main thread
            // with AD_ALL_ID_FAIL; it can still show a loaded bean or the default bean.
            if (isAllLoaded) { // 全部代码位都已加载完成，在主线程展示超时代码位
                CoroutineScope(Dispatchers.Main).launch { showTimeoutAd(AdErrorCode.AD_ALL_ID_FAIL) }
            } else { // 并行加载下一组代码位
                // Otherwise the next group starts, unless another caller has already claimed that
                // index.
                if (hasLoadIndexMap[loadIndex + 1] != true) {
                    parallelRequestAd(activity, loadIndex + 1)
                }
            }
        }
    }

    /**
     * 加载广告
     * adSize 并行加载的广告的数量
     * loadIndex 并行加载的广告的分组下标
     */
    private fun loadAdByBean(
        activity: Activity,
        adBean: AdBean,
        adSize: Int,
        loadIndex: Int
    ) {
        // After the total limit nothing new is requested; the timer reports the result. Example:
        // limit 5000 ms, 5001 ms elapsed, returns here.
        if (isAdTimeout()) {
            return
        }
        debugLog(
            msg = "加载广告：loadIndex=${loadIndex}, hasLoadIndexMap[$loadIndex] = ${
                hasLoadIndexMap[loadIndex].toString()
            },adSize=${adSize},loadSuccess = ${adBean.loadSuccess}, adBean = ${
                toJsonString(adBean)
            }", tag = "AdStrategyManager"
        )
        // Beans already loaded from the cache or from bidding are not requested again and go
        // straight to the success walk.
        if (adBean.loadSuccess) { // 加载成功
            debugLog(msg = "已加载广告成功了：adBean=$adBean", tag = "AdStrategyManager")
            loadAdSuccess(adBean)
            return
        }
        // A bean that finished without success counts as one more failure for this group.
        if (adBean.hasloaded) { // 加载失败
            debugLog(msg = "已加载失败过了：adBean=$adBean", tag = "AdStrategyManager")
            loadAdFail(activity, adBean, adSize, loadIndex)
            return
        }
        // Without a loader all these calls are skipped and no callback arrives for this bean.
        adBean.adLoader?.startTime = loadAdStartTime
        adBean.adLoader?.limitBidTime = biddingLimitTime
        adBean.adLoader?.limitTotalTime = totalLimitTime
        adBean.adLoader?.loadAd(
            activity,
            adBean,
            object : IAdListener {
                override fun onLoadSuccess(
                    platform: AdPlatform,
                    adType: AdType,
                    adId: String,
                    adShowInfo: AdShowInfo
                ) {
                    // 如果超过了广告时长则放弃显示广告位
                    if (isAdTimeout()) {
                        // A late success is ignored and the bean's flags stay unset.
                        return
                    }
                    debugLog(
                        msg = "加载广告成功： (用时：${(System.currentTimeMillis() - loadAdStartTime)} 毫秒) adId = ${adId} , loadSuccess = $loadSuccess, count = $loadErrorCount, adSize = $adSize, loadIndex = $loadIndex",
                        tag = "AdStrategyManager"
                    )
                    adBean.hasloaded = true
                    adBean.loadSuccess = true
                    loadAdSuccess(adBean)
                }

                override fun onError(
                    platform: AdPlatform,
                    adType: AdType,
                    adId: String,
                    adError: AdErrorCode
                ) {
                    // 如果超过了广告时长则放弃显示广告位
                    if (isAdTimeout()) {
                        return
                    }
                    debugLog(
                        msg = "加载广告失败：adId = $adId , ${platform.NAME}-${adType.NAME}, ${adError.CODE}, msg:${adError.MSG}",
                        tag = "AdStrategyManager"
                    )
                    // Errors after the total limit are ignored, so they no longer count toward the
                    // group.
                    loadAdFail(activity, adBean, adSize, loadIndex)
                }
            }
        )
    }

    /**
     * 广告加载超时
     */
    private fun loadAdTimeout() {
        // With no total limit no timer is started, and only the bidding wait bounds the flow.
        if (totalLimitTime > 0) {
            loadAdTimeOutJob?.cancel()
            loadAdTimeOutJob = CoroutineScope(Dispatchers.Default).launch {
                delay(totalLimitTime)
                // Stops the main loading coroutine before the timeout result is chosen on the main
                // thread.
                loadAdJob?.cancel()
                // 调用超时方法的执行，需要在主线程执行。
                withContext(Dispatchers.Main) { showTimeoutAd(AdErrorCode.AD_LOAD_TIMEOUT) }
            }
        }
    }

    /**
     * 判断广告加载是否超时
     */
    fun isAdTimeout(): Boolean = (totalLimitTime > 0 && System.currentTimeMillis() - loadAdStartTime > totalLimitTime)

    /**
     * 并行加载请求广告
     * loadIndex 并行加载的广告的分组下标
     */
    fun parallelRequestAd(activity: Activity, loadIndex: Int) {
        // After the total limit no new group starts.
        if (isAdTimeout()) { // 广告加载超时
            return
        }
        debugLog(
            msg = "广告策略并行并行分组：index= %s, hasLoadIndexMap=%s".format(
                loadIndex.toString(),
                toJsonString(hasLoadIndexMap)
            ),
            tag = "AdStrategyManager"
        )
        // Claim under the same lock as showTimeoutAd and addAdPriceBean, so a group index started
        // from loadAdFail and from a subclass loads once.
        synchronized(this) {
            if (hasLoadIndexMap[loadIndex] == true) {
                return
            }
            hasLoadIndexMap[loadIndex] = true
        }
        val parallelRequestAdList = getParallelRequestAdList()
        debugLog(
            msg = "广告策略并行请求分组 index= " + loadIndex + ", 代码位(个数：" + parallelRequestAdList.size + ") = " + toJsonString(
                parallelRequestAdList
            ),
            tag = "AdStrategyManager"
        )
        val size = parallelRequestAdList.size
        // Failures are counted per group, so the count restarts for each new group.
        loadErrorCount = 0
        for (item in parallelRequestAdList) {
            loadAdByBean(activity, item, size, loadIndex)
            // Items after the first bidding bean in the list are not requested in this round.
            if (item.isBid) { // 遇到竞价代码位时不再请求本组后面的代码位
                break
            }
        }
    }

    /**
     * 并行加载定价广告
     */
    internal fun parallelLoadFixedAd(activity: Activity) {
        // 添加定价的广告位
        if (fixedAdList.isNotEmpty()) {
            // Fresh index map and latch for this round; the success flag is reset as well.
            this.hasFixedAdMap.clear()

            // 分组数按每组请求的数量上取整
            val fixedRequestNum = if (this.parallelRequests > 0) {
                // Rounds up: 5 beans with 2 per group gives 2 + 1 = 3 groups; 4 beans gives
                // exactly 2.
                fixedAdList.size / this.parallelRequests + if (fixedAdList.size % this.parallelRequests == 0) 0 else 1
            } else {
                fixedAdList.size
            }
            debugLog(
                msg = "保价代码位开始, size = ${fixedAdList.size}，ParallelRequests = ${this.parallelRequests}, " +
                        "fixedRequestNum=$fixedRequestNum, delayParallelRequestTimeout = $delayParallelRequestTimeout" +
                        ",",
                tag = "AdStrategyManager"
            )
            val startTime = System.currentTimeMillis()
            // Each group counts down once, so the wait below ends when all groups are done or
            // drained.
            this.fixedCountDownLatch = CountDownLatch(fixedRequestNum)
            this.hasFixedLoadSuccess = false
            //延时并行等待任务集合
            val delayFixedAdJobList = mutableListOf<Job>()
            //延时加载开关
            if (delayParallelRequestTimeout > 0) {
                // Starts group 0, 1, 2 ... one per delay tick while beans remain and the bidding
                // window is open; groups already reached by the recursive chain return at once
                // because their index is claimed.
                delayFixedAdJob = CoroutineScope(Dispatchers.Default).launch {
                    var index = 0
                    while (fixedAdList.isNotEmpty() && !isBidAdTimeout()) { //广告超时不再请求
                        val childJob = CoroutineScope(Dispatchers.Default).launch {
                            loadFixedAd(activity, index)
                        }
                        delayFixedAdJobList.add(childJob)
                        delay(delayParallelRequestTimeout)
                        index++
                    }
                }
            } else {
                // Runs the chain synchronously: each group loads, then recurses to the next.
                loadFixedAd(activity, 0)
            }
            // Blocks this thread for at most biddingLimitTime; false means some groups had not
            // finished.
            val fixedAwait = this.fixedCountDownLatch.await(biddingLimitTime, TimeUnit.MILLISECONDS)
            // Stops launching further groups once the wait is over.
            delayFixedAdJob?.cancel()
            //取消子协程
            delayFixedAdJobList.forEach {
                it.cancel()
            }
            debugLog(
                msg = "保价代码位结束, 用时 ${(System.currentTimeMillis() - startTime)} 毫秒," +
                        "fixedAwait=$fixedAwait",
                tag = "AdStrategyManager"
            )
        }
    }

    // 加载竞价代码位信息
    internal fun loadBidAd(activity: Activity, loadIndex: Int) {
        // Draining lets startLoadBidAd stop waiting as soon as the window has closed.
        if (this.isBidAdTimeout()) { // 广告加载超时
            while (bidCountDownLatch.count > 0) bidCountDownLatch.countDown() // 计数清零
            return
        }
        debugLog(
            msg = "并行请求竞价代码位分组: index=${loadIndex}, hasBidAdMap=${
                toJsonString(
                    hasBidAdMap
                )
            }", tag = "AdStrategyManager"
        )

        // Nothing left to bid on, so every remaining group is marked done.
        if (bidAdList.isEmpty()) { // 没有代码位
            while (bidCountDownLatch.count > 0) bidCountDownLatch.countDown() // 计数清零
            return
        }
        //每次把等待队列中BidAdList按设定（BiddingParallelRequests）条数取出来加入该组竞价队列中
        val curBidAdList = mutableListOf<AdBean>()
        // Index claim and queue take happen under one lock so two groups never take the same bean.
        synchronized(this) {
            if (hasBidAdMap[loadIndex] == true) {
                return
            }
            hasBidAdMap[loadIndex] = true

            // Takes up to biddingParallelRequests beans from the front; with 0 or below the first
            // add already meets the limit, so one bean is taken.
            while (true) {
                if (bidAdList.isEmpty()) break
                curBidAdList.add(bidAdList.removeFirst())
                if (curBidAdList.size >= biddingParallelRequests) break
            }
        }

        debugLog(
            msg = "并行请求竞价代码位分组: index=${loadIndex}, ${
                toJsonString(
                    curBidAdList
                )
            }}", tag = "AdStrategyManager"
        )
        if (curBidAdList.isNotEmpty()) {
            // Waits for this group's answers for at most biddingLimitTime; beans whose answers
            // never arrive do not block longer than that.
            val countDownLatch = CountDownLatch(curBidAdList.size)

            curBidAdList.forEach {
                // 竞价代码位请求
                bidAdByBean(activity, it) { adBean -> // 竞价请求代码位
                    if (adBean != null) {
                        // Successful bids are handed to the subclass and enter the sorted price
                        // list.
                        addAdBean(adBean)
                        addAdPriceBean(adBean) // 加入到优先级集合
                    }
                    countDownLatch.countDown()
                    debugLog(countDownLatch.count.toString(), "countDownLatch")
                }
            }

            //等待超时时间内，该条竞价完事
            countDownLatch.await(biddingLimitTime, TimeUnit.MILLISECONDS)
        }
        // One countdown per group, whether its bids succeeded or not.
        bidCountDownLatch.countDown()

        // After the window closes, remaining groups are drained rather than started.
        if (this.isBidAdTimeout()) { // 广告加载超时
            while (bidCountDownLatch.count > 0) bidCountDownLatch.countDown() // 计数清零
            return
        }
        debugLog(
            msg = "并行请求竞价代码位，剩余分组: bidCount=${bidCountDownLatch.count}",
            tag = "AdStrategyManager"
        )
        // 没请求完递归请求
        loadBidAd(activity, loadIndex + 1)
    }

    /**
     * 是否请求竞价代码位广告超时
     */
    fun isBidAdTimeout(): Boolean {
        // Unlike isAdTimeout this has no zero guard. Example: limit 3000 ms, 3001 ms since
        // biddingStartTime returns true; with a limit of 0, any elapsed millisecond counts as
        // timed out.
        return (System.currentTimeMillis() - biddingStartTime) > biddingLimitTime
    }

    /**
     * 请求一组定价广告位
     */
    internal fun loadFixedAd(activity: Activity, loadIndex: Int) {
        // Draining lets parallelLoadFixedAd stop waiting as soon as the window has closed.
        if (this.isBidAdTimeout()) { // 广告加载超时
            while (fixedCountDownLatch.count > 0) fixedCountDownLatch.countDown() // 计数清零
            return
        }
        debugLog(
            msg = "并行加载保价代码位分组：是否缓存缓存高价代码位 = $hasFixedLoadSuccess, index= ${loadIndex}, hasFixedAdMap=${toJsonString(this.hasFixedAdMap)}",
            tag = "AdStrategyManager"
        )
        // Nothing left to load, so every remaining group is marked done.
        if (fixedAdList.isEmpty()) { // 没有代码位
            while (fixedCountDownLatch.count > 0) fixedCountDownLatch.countDown() // 计数清零
            return
        }

        // 已经加载完高价代码位，取消加载后面代码位，防止多次唤醒
        if (this.hasFixedLoadSuccess) {
            // A higher-priced fixed bean has already loaded, so lower-priced groups are not
            // started.
            while (fixedCountDownLatch.count > 0) fixedCountDownLatch.countDown() // 计数清零
            return
        }
        //每次把等待队列中FixedAdList按设定（ParallelRequests）条数取出来加入该组队列中
        val curFixedAdList = mutableListOf<AdBean>()

        var adBean: AdBean? = null
        // The index claim and the queue take share one lock so groups never take the same bean.
        synchronized(this) {
            if (hasFixedAdMap[loadIndex] == true) {
                return
            }
            hasFixedAdMap[loadIndex] = true

            while (true) {
                if (fixedAdList.isEmpty()) {
                    break
                }
                // Items are removed as they are examined, including the ones that stop the loop.
                val item = fixedAdList.removeFirst()

                // 保价价格不高于竞价最高价时不再加载保价
                val currentPrice = item.adPrice ?: 0f
                // The list is sorted by descending price, so once one item is not above the best
                // bid, the later ones are not either. Example: item 2.0 with best bid 2.0 ends the
                // method.
                if (currentPrice <= bidAdMaxPrice) {
                    debugLog(
                        msg = "并行加载保价代码位价格不大于竞价价格代码位,不再加载保价：${item.adPrice}<=$bidAdMaxPrice",
                        tag = "AdStrategyManager"
                    )
                    // Returns from loadFixedAd itself, not just from the lock.
                    return // 直接结束方法
                }
                // A bean already loaded is the best remaining fixed price, so taking stops and no
                // further group follows.
                if (item.loadSuccess) { // 缓存中有缓存最高价的加载成功数据
                    hasFixedLoadSuccess = true
                    adBean = item
                    break
                }
                curFixedAdList.add(item)

                // Stops at parallelRequests items; with 0 or below, one item is taken.
                if (curFixedAdList.size >= parallelRequests) break
            }
        }

        debugLog(
            msg = "并行加载保价代码位分组 index= ${loadIndex}, 代码位(个数：${curFixedAdList.size}) = ${
                toJsonString(
                    curFixedAdList
                )
            }", tag = "AdStrategyManager"
        )
        if (curFixedAdList.isNotEmpty()) {
            // Waits for this group's loads for at most biddingLimitTime; a bean whose loader is
            // missing never calls back, so the wait then runs to that limit.
            val countDownLatch = CountDownLatch(curFixedAdList.size)

            curFixedAdList.forEach {
                //加载广告
                loadFixedAdByBean(activity, it) { countDownLatch.countDown() }
            }

            //等待超时时间内，该条定价广告完事
            countDownLatch.await(biddingLimitTime, TimeUnit.MILLISECONDS)
        }
        // One countdown per group, whatever its outcome.
        fixedCountDownLatch.countDown()

        // 已经加载完高价代码位，取消加载后面的代码位
        if (this.hasFixedLoadSuccess) {
            // A successful fixed load ends the chain and wakes the waiting thread.
            while (fixedCountDownLatch.count > 0) fixedCountDownLatch.countDown() // 计数清零
            debugLog(
                msg = "并行加载保价代码位,已经有缓存高价不再加载后面低价代码位：${toJsonString(adBean)}",
                tag = "AdStrategyManager"
            )
            return
        }
        // 如果超过了加载时长则放弃显示广告位
        if (this.isAdTimeout()) {
            while (fixedCountDownLatch.count > 0) fixedCountDownLatch.countDown() // 计数清零
            return
        }
        // 没请求完递归请求
        loadFixedAd(activity, loadIndex + 1)
    }

    /**
     * 加载单个定价广告位
     */
    private fun loadFixedAdByBean(
        activity: Activity,
        adBean: AdBean,
        callback: ((Boolean) -> Unit)
    ) {
        // After the total limit the bean counts as not loaded and nothing is requested.
        if (this.isAdTimeout()) {
            // 如果超过了广告时长则放弃显示广告位
            callback.invoke(false)
            return
        }
        debugLog(
            msg = "加载保价广告：loadSuccess = ${adBean.loadSuccess}, adBean = ${
                toJsonString(
                    adBean
                )
            }", tag = "AdStrategyManager"
        )
        // An already loaded bean is reported as a success without a new request.
        if (!adBean.loadSuccess) {
            adBean.adLoader?.startTime = loadAdStartTime
            adBean.adLoader?.limitBidTime = biddingLimitTime
            adBean.adLoader?.limitTotalTime = totalLimitTime
            adBean.adLoader?.loadAd(activity, adBean, object : IAdListener {
                override fun onLoadSuccess(
                    platform: AdPlatform,
                    adType: AdType,
                    adId: String,
                    adShowInfo: AdShowInfo
                ) {
                    // A late success reports false and leaves the bean's flags unset.
                    if (isAdTimeout()) {
                        callback.invoke(false)
                    } else {
                        debugLog(
                            msg = "加载保价广告成功： " +
                                    "(用时：${(System.currentTimeMillis() - loadAdStartTime)} 毫秒) " +
                                    " adBean = ${adBean.toString()} ",
                            tag = "AdStrategyManager"
                        )
                        // Stops loadFixedAd from starting further, lower-priced groups.
                        hasFixedLoadSuccess = true
                        adBean.hasloaded = true
                        adBean.loadSuccess = true
                        debugLog(
                            msg = "加载保价广告成功，加入缓存广告(${adBean.adCodeId}),  adBean = ${adBean.toString()}",
                            tag = "AdStrategyManager"
                        )
                        // The loaded bean stays in the cache; because the same object sits in
                        // adBeanPriceList, the final pick can see it as loaded.
                        AdStrategyManager.addCacheAd(adBean)
                        callback.invoke(true)
                    }
                }

                override fun onError(
                    platform: AdPlatform,
                    adType: AdType,
                    adId: String,
                    adError: AdErrorCode
                ) {
                    // The bean is marked finished only while the total limit has not passed; the
                    // callback runs either way so the group wait can end.
                    if (!isAdTimeout()) {
                        adBean.hasloaded = true
                        debugLog(
                            msg = "加载保价广告失败：adId = $adId , ${platform.NAME}-${adType.NAME}, ${adError.CODE}, msg:${adError.MSG}",
                            tag = "AdStrategyManager"
                        )
                    }
                    callback.invoke(false)
                }

            })
        } else {
            callback.invoke(true)
        }
    }

    private fun startLoadBidAd(activity: Activity) {
        // 添加竞价的广告位
        this.bidAdList.clear()
        // Rebuilds the bidding queue from the config, skipping entries without a code or without a
        // matching platform loader.
        val biddingAdBitsList = adIdStrategyInfo?.biddingAdBitsList
        biddingAdBitsList?.forEach {
            if (it.adBitsCode.isNull()) {
                return@forEach // 没有代码位 则返回继续轮询
            }
            // Flags the config entry as bidding before the bean is built from it.
            it.isBidAd = true // 是竞价代码位
            val bidAdBean = createAdBean(adLoadParams, it)
            val bidAdLoader = AdLoaderManager.getAdPlatformLoader(bidAdBean)
            if (bidAdLoader != null) {
                bidAdBean.adLoader = bidAdLoader
                this.bidAdList.add(bidAdBean)
            }
        }

        if (this.bidAdList.isNotEmpty()) {
            // 分组数按每组请求的数量上取整
            this.hasBidAdMap.clear()
            // Rounds up, e.g. 5 beans with 2 per group gives 3 groups; at 0 or below each bean is
            // its own group.
            val bidRequestNum = if (this.biddingParallelRequests > 0) {
                bidAdList.size / this.biddingParallelRequests + if (bidAdList.size % this.biddingParallelRequests == 0) 0 else 1
            } else {
                bidAdList.size
            }
            debugLog(
                msg = "竞价代码位开始, 竞价等待总时长" + biddingLimitTime + "毫秒，" +
                        " size = ${this.bidAdList.size}，ParallelRequests = ${this.biddingParallelRequests}, " +
                        "bidRequestNum=$bidRequestNum,biddingDelayParallelRequestTimeout="
                        + this.biddingDelayParallelRequestTimeout + "," +
                        "",
                tag = "AdStrategyManager"
            )
            // One count per group; loadBidAd counts each group down once and drains the rest on
            // timeout or an empty queue.
            this.bidCountDownLatch = CountDownLatch(bidRequestNum)
            //延时并行等待任务集合
            val delayBidAdJobList = mutableListOf<Job>()
            //延时加载开关
            if (biddingDelayParallelRequestTimeout > 0) {
                // Starts group 0, 1, 2 ... one per delay tick while beans remain and the bidding
                // window is open.
                delayBidAdJob = CoroutineScope(Dispatchers.Default).launch {
                    var index = 0
                    while (bidAdList.isNotEmpty() && !isBidAdTimeout()) { //广告超时不再请求
                        val childJob = CoroutineScope(Dispatchers.Default).launch {
                            loadBidAd(activity, index)
                        }
                        delayBidAdJobList.add(childJob)
                        delay(biddingDelayParallelRequestTimeout)
                        index++
                    }
                }
            } else {
                // Runs the whole chain on this thread, one group after another.
                loadBidAd(activity, 0)
            }
            // Blocks the loadAd coroutine for at most biddingLimitTime, then stops any further
            // staggered groups.
            val bidAwait = this.bidCountDownLatch.await(biddingLimitTime, TimeUnit.MILLISECONDS)
            delayBidAdJob?.cancel()
            //取消子协程
            delayBidAdJobList.forEach {
                it.cancel()
            }
            debugLog(
                msg = "竞价代码位结束, 用时 ${(System.currentTimeMillis() - biddingStartTime)} 毫秒," +
                        "bidAwait=$bidAwait",
                tag = "AdStrategyManager"
            )
        }
    }

    override fun loadAd(activity: Activity, params: AdLoadParams, listener: IAdLoadListener?) {
        // Both clocks start here, before any config is read.
        monitorStartTime = System.currentTimeMillis() // 加载开始时间
        loadAdStartTime = System.currentTimeMillis() // 加载开始时间
        loadSuccess = false
        this.adLoadParams = params // 保存广告加载参数
        this.adListener = listener
        this.adIdStrategyInfo = params.adIdInfo // 请求的代码位信息

        val fixedPriceAdBitsList = adIdStrategyInfo?.fixedPriceAdBitsList
        // With neither fixed-price nor bidding entries configured, the default bean alone decides
        // the result.
        val isNotLoadPlatform = (fixedPriceAdBitsList.isNullOrEmpty()
                && adIdStrategyInfo?.biddingAdBitsList.isNullOrEmpty())
        // The default bean starts loading first so that it can serve as the fallback for the
        // timeout pick.
        loadDefaultAd(activity, isNotLoadPlatform)
        if (isNotLoadPlatform) {
            return
        }
        // Config values are seconds; all limits below are stored in milliseconds.
        totalLimitTime = (adIdStrategyInfo?.strategyData?.strategyData?.flowTotalRequestTimeout
            ?: 0L) * 1000
        biddingDelayParallelRequestTimeout =
            (adIdStrategyInfo?.strategyData?.strategyData?.clientDelayParallelRequestTimeout ?: 0L) * 1000
        // Capped by the total limit. Example: waiting 3 s and total 5 s gives 3000 ms; waiting 8 s
        // gives 5000 ms; a total of 0 gives 0.
        biddingLimitTime =
            ((adIdStrategyInfo?.strategyData?.strategyData?.clientBiddingWaitingTime ?: 0L) * 1000).coerceAtMost(this.totalLimitTime)
        this.parallelLoadFixed =
            adIdStrategyInfo?.strategyData?.strategyData?.parallelLoadFixed ?: 0 // 是否开启并行加载保价代码位
        this.parallelRequests =
            adIdStrategyInfo?.strategyData?.strategyData?.parallelRequests
                ?: 2 // 策略并行请求个数
        biddingParallelRequests =
            adIdStrategyInfo?.strategyData?.strategyData?.clientParallelRequests ?: 2 // 竞价并行请求个数
        delayParallelRequestTimeout =
            (adIdStrategyInfo?.strategyData?.strategyData?.delayParallelRequestTimeout
                ?: 0L) * 1000
        debugLog(
            msg = "策略加载开始: 并行请求个数: ${parallelRequests}, "
                    + "是否开启并行加载保价代码位: ${parallelLoadFixed}, "
                    + "竞价并行请求个数: ${biddingParallelRequests}, "
                    + "竞价延时并行请求时长: ${biddingDelayParallelRequestTimeout}毫秒, "
                    + "竞价超时时长: ${biddingLimitTime}毫秒, "
                    + "总的请求超时时长: ${totalLimitTime}毫秒, "
                    + "延时并行请求时长: ${delayParallelRequestTimeout}毫秒, "
                    + "",
            tag = "AdStrategyManager"
        )

        // The timer starts before the loading coroutine, so time spent on the cache and bidding
        // counts toward the total limit.
        loadAdTimeout() // 广告请求超时判断处理
        loadAdJob?.cancel()
        // A previous loading coroutine is cancelled before this one starts.
        loadAdJob = CoroutineScope(Dispatchers.IO).launch {
            // 加载定价列表信息
            val listFixed = mutableListOf<AdBean>()
            this@AdBaseStrategy.adIdStrategyInfo?.fixedPriceAdBitsList?.forEach {
                // Entries without a code are skipped, as are those without a platform loader.
                if (it.adBitsCode.isNull()) { // 没有代码位 则返回继续轮询
                    return@forEach
                }
                val bidBean = createAdBean(this@AdBaseStrategy.adLoadParams, it)
                val bidAdLoader = AdLoaderManager.getAdPlatformLoader(bidBean)
                if (bidAdLoader != null) {
                    bidBean.adLoader = bidAdLoader
                    listFixed.add(bidBean)
                }
            }

            // 加载请求中的广告缓存
            this@AdBaseStrategy.fixedAdList.clear()
            // Only the beans that getCacheAd returns for these params and listFixed enter
            // fixedAdList and the price list.
            val cacheAdBeans = AdStrategyManager.getCacheAd(params, listFixed)
            cacheAdBeans.forEach {
                this@AdBaseStrategy.addAdPriceBean(it) // 缓存的广告也需要加入（优先级）仲裁
                this@AdBaseStrategy.addAdBean(it)

                // Each cached bean is shared between the price list and the fixed-price queue.
                this@AdBaseStrategy.fixedAdList.add(it) // 将缓存的广告都加入保价集合
            }
            val localFixedAdList = this@AdBaseStrategy.fixedAdList
            // 多于一个时按价格排序
            if (localFixedAdList.size > 1) {
                // Highest price first, so loadFixedAd can stop at the first item not above the
                // best bid.
                localFixedAdList.sortByDescending { it.adPrice } // 排序按照优先级来排序请求。
            }

            // 开始加载竞价代码位信息
            this@AdBaseStrategy.biddingStartTime = System.currentTimeMillis() // 加载开始时间

            // Fixed-price preloading runs only when enabled, bidding entries exist and the bidding
            // window is still open.
            if (this@AdBaseStrategy.parallelLoadFixed == 1) { // 开启并行加载定价
                val biddingAdBitsList = adIdStrategyInfo?.biddingAdBitsList
                if (!(biddingAdBitsList.isNullOrEmpty())
                    && !isBidAdTimeout()
                ) {
                    this@AdBaseStrategy.loadFixedAdJob = CoroutineScope(Dispatchers.Default)
                        .launch {
                            parallelLoadFixedAd(activity) //异步加载保价
                        }
                }
            }
            // Blocks until bidding ends or the window closes.
            startLoadBidAd(activity) //等待竞价完成
            // Fixed-price work stops once bidding has ended.
            this@AdBaseStrategy.loadFixedAdJob?.cancel() //取消保价线程
            this@AdBaseStrategy.delayFixedAdJob?.cancel() // 取消延时并行加载保价

            // If the timeout timer has cancelled loadAdJob in the meantime, withContext throws
            // CancellationException and startLoadAd is not called.
            withContext(Dispatchers.Main) { startLoadAd(activity) }
        }
    }

    /**
     * 加载兜底广告位
     */
    private fun loadDefaultAd(activity: Activity, isBackupAd: Boolean = false) {
        // isBackupAd is true only when neither bidding nor fixed-price entries exist; then this
        // bean's outcome is the strategy's result.
        val defaultAdBitsData = adIdStrategyInfo?.defaultBitsData // 获取配置的兜底代码位
        defaultAdBean = createAdBean(adLoadParams, defaultAdBitsData)
        defaultAdBitsData?.isDefault = true // 设置为兜底代码位
        // Price 0 puts the default at the bottom of the price ordering and is the threshold
        // getTimeoutAdBean compares against.
        defaultAdBean?.adPrice = 0f // 兜底代码位设置最低的成本价
        // With no default code and no other entries, the strategy ends with an error carrying code
        // AD_ID_NULL and the AD_DEFAULT_ID_NULL message.
        if (defaultAdBitsData?.adBitsCode.isNull()) {
            defaultAdBean?.loadSuccess = false
            if (isBackupAd && !loadSuccess) {
                loadSuccess = true
                comparisonAd(
                    defaultAdBean,
                    2,
                    AdErrorCode.AD_DEFAULT_ID_NULL.CODE,
                    AdErrorCode.AD_DEFAULT_ID_NULL.MSG
                )
                adListener?.onError(
                    AdErrorCode.AD_ID_NULL.CODE,
                    AdErrorCode.AD_DEFAULT_ID_NULL.MSG
                )
                Log.d("monitor", "广告策略 耗时：${System.currentTimeMillis() - monitorStartTime} ms")
                debugLog(
                    msg = "加载策略完成：${AdErrorCode.AD_DEFAULT_ID_NULL.MSG}",
                    tag = "AdStrategyManager"
                )
            }
            return
        }

        // 从缓存中拉取兜底广告位
        val adBeanCache = AdStrategyManager.getCacheAd(defaultAdBean!!)
        // 当前有缓存并且加载成功
        if (adBeanCache != null && adBeanCache.loadSuccess) {
            // A loaded cached default replaces the new bean and no request is made.
            debugLog(
                msg = "加载兜底广告位 有缓存加载广告成功了：cacheAdBean=$adBeanCache",
                tag = "AdStrategyManager"
            )
            defaultAdBean = adBeanCache
            if (isBackupAd && !loadSuccess) {
                loadSuccess = true
                debugLog(
                    msg = "加载策略完成：没有配置竞价和保价，直接显示缓存兜底代码位, 显示代码位:(${adBeanCache?.adCodeId}), 耗时：${System.currentTimeMillis() - loadAdStartTime}, ${
                        toJsonString(adBeanCache)
                    }", tag = "AdStrategyManager"
                )
                // 移除缓存的广告
                val result = AdStrategyManager.removeCacheAd(adBeanCache)
                debugLog(
                    msg = "移除缓存广告:$result, cacheAdBean = ${adBeanCache}",
                    tag = "AdStrategyManager"
                )

                // Status 1 marks a default-bean result.
                comparisonAd(adBeanCache, 1)
                adListener?.onSuccess(adBeanCache)
                // 上报点位
                AdRequest.collTracel(adBeanCache).request()
                // 竞价失败上报
                bidOtherAdFail(adBeanCache)
                Log.d("monitor", "广告策略 耗时：${System.currentTimeMillis() - monitorStartTime} ms")
            }
            return
        }
        // With no platform loader nothing is requested, and the default stays not loaded for the
        // timeout pick.
        val bidAdLoader = AdLoaderManager.getAdPlatformLoader(defaultAdBean!!)
        if (bidAdLoader != null) {
            this.defaultAdBean?.adLoader = bidAdLoader
            debugLog(
                msg = "加载兜底代码位: defaultAdBean = ${toJsonString(defaultAdBean)}",
                tag = "AdStrategyManager"
            )
            this.defaultAdBean?.adLoader?.loadAd(activity, defaultAdBean!!, object : IAdListener {
                override fun onLoadSuccess(
                    platform: AdPlatform,
                    adType: AdType,
                    adId: String,
                    adShowInfo: AdShowInfo
                ) {
                    // Flags are set before the check so that getTimeoutAdBean can pick this bean
                    // if the timeout fires later.
                    this@AdBaseStrategy.defaultAdBean?.loadSuccess = true
                    this@AdBaseStrategy.defaultAdBean?.hasloaded = true
                    debugLog(
                        msg = "加载兜底代码位成功： adId = ${adId}",
                        tag = "AdStrategyManager"
                    )
                    if (isBackupAd && !loadSuccess) {
                        loadSuccess = true
                        debugLog(
                            msg = "加载策略完成：没有配置竞价和保价，" +
                                    " 直接显示兜底代码位, 显示代码位:(${defaultAdBean?.adCodeId}), 耗时：${
                                        System.currentTimeMillis() - loadAdStartTime
                                    }," +
                                    "${toJsonString(defaultAdBean)}",
                            tag = "AdStrategyManager"
                        )
                        // 移除缓存的广告
                        val result = AdStrategyManager.removeCacheAd(defaultAdBean!!)
                        debugLog(
                            msg = "移除缓存广告:$result, defaultAdBean = $defaultAdBean",
                            tag = "AdStrategyManager"
                        )

                        // Status 1 marks a default-bean result.
                        comparisonAd(this@AdBaseStrategy.defaultAdBean, 1)
                        adListener?.onSuccess(defaultAdBean!!)
                        // 上报点位
                        AdRequest.collTracel(defaultAdBean!!).request()
                        // 竞价失败上报
                        bidOtherAdFail(defaultAdBean!!)
                        Log.d(
                            "monitor",
                            "广告策略 耗时：${System.currentTimeMillis() - monitorStartTime} ms"
                        )
                    } else { // 不直接展示时，加载的兜底广告添加到缓存中
                        // When other entries exist the loaded default goes into the cache, from
                        // which showTimeoutAd may later take it.
                        debugLog(
                            msg = "加载兜底代码位成功加入缓存： adId = ${adId}",
                            tag = "AdStrategyManager"
                        )
                        AdStrategyManager.addCacheAd(defaultAdBean!!)
                    }
                }

                override fun onError(
                    platform: AdPlatform,
                    adType: AdType,
                    adId: String,
                    adError: AdErrorCode
                ) {
                    // A failed default leaves getTimeoutAdBean with no fallback beyond loaded
                    // candidates.
                    this@AdBaseStrategy.defaultAdBean?.loadSuccess = false
                    this@AdBaseStrategy.defaultAdBean?.hasloaded = true
                    debugLog(
                        msg = "加载兜底代码位失败： adId = $adId，" +
                                "errorCode=${adError.CODE}，" +
                                "errorMsg=${adError.MSG}",
                        tag = "AdStrategyManager"
                    )
                    if (isBackupAd && !loadSuccess) {
                        loadSuccess = true
                        // Status 2 reports the error with the platform's code.
                        comparisonAd(defaultAdBean, 2, adError.CODE, "加载兜底代码位失败($adId)，${adError.MSG}")
                        adListener?.onError(
                            adError.CODE,
                            "加载兜底代码位失败($adId)，${adError.MSG}"
                        )
                        Log.d(
                            "monitor",
                            "广告策略 耗时：${System.currentTimeMillis() - monitorStartTime} ms"
                        )
                        debugLog(
                            msg = "加载策略完成：加载兜底代码位失败($adId)，${adError.MSG}",
                            tag = "AdStrategyManager"
                        )
                    }
                }

            })
        }
    }

    /**
     * 展示超时广告
     */
    @Synchronized
    internal fun showTimeoutAd(code: AdErrorCode) {
        // Synchronized on this, the same lock the group claims and addAdPriceBean use; the first
        // caller that finds loadSuccess false reports, later ones return.
        if (loadSuccess) {
            return
        }
        loadSuccess = true
        // Picks the best loaded candidate not below the default price, otherwise the default bean
        // itself.
        val timeOutAdBean = getTimeoutAdBean()
        debugLog(
            msg = "加载策略完成：${code.MSG}, 显示代码位:(${timeOutAdBean?.adCodeId}), 耗时：${System.currentTimeMillis() - loadAdStartTime}, ${
                toJsonString(timeOutAdBean)
            }",
            tag = "AdStrategyManager"
        )
        // No bean, or a default that never loaded, ends the strategy with an error.
        if (timeOutAdBean == null || !timeOutAdBean.loadSuccess) {
            // 移除缓存的广告
            if (timeOutAdBean != null) {
                // Removed from the cache even though it is not shown.
                val result = AdStrategyManager.removeCacheAd(timeOutAdBean)
                debugLog(
                    msg = "移除缓存广告:$result, timeoutAdBean = $timeOutAdBean",
                    tag = "AdStrategyManager"
                )
            }
            // Example: a timeout with a default bean whose id is empty reports the timeout message
            // followed by the default-id-null message.
            val extMsg = if (timeOutAdBean?.isNullId() == true) {
                "${code.MSG}${AdErrorCode.AD_DEFAULT_ID_NULL.MSG}"
            } else {
                code.MSG
            }
            comparisonAd(timeOutAdBean, 2, code.CODE, extMsg)
            adListener?.onError(code.CODE, extMsg)
            Log.d("monitor", "广告策略 耗时：${System.currentTimeMillis() - monitorStartTime} ms")
        } else {
            // 移除缓存的广告
            val result = AdStrategyManager.removeCacheAd(timeOutAdBean)
            debugLog(
                msg = "移除缓存广告:$result, timeoutAdBean = $timeOutAdBean",
                tag = "AdStrategyManager"
            )
            // Status 1 when the default bean is shown, 0 for any other bean.
            comparisonAd(timeOutAdBean, if (timeOutAdBean.isDefault) 1 else 0)
            adListener?.onSuccess(timeOutAdBean)
            AdRequest.collTracel(timeOutAdBean).request()
            // 竞价失败上报
            bidOtherAdFail(timeOutAdBean)
            Log.d("monitor", "广告策略 耗时：${System.currentTimeMillis() - monitorStartTime} ms")
        }
    }

    /**
     * 加入优先级集合并按价格从高到低排序
     */
    @Synchronized
    fun addAdPriceBean(adBean: AdBean) {
        // Synchronized with the group claims and showTimeoutAd so that insertion and sorting do
        // not interleave with them.
        this.adBeanPriceList.add(adBean)
        if (adBeanPriceList.size > 1) {
            // sortByDescending is stable and treats a null price as lowest, so nulls go last and
            // equal prices keep insertion order. Example: 3.0, 1.0 plus 2.0 gives 3.0, 2.0, 1.0.
            this.adBeanPriceList.sortByDescending { it.adPrice }
        }
    }


}
