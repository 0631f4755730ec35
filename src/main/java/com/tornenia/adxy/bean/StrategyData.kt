/*
 * Carries nullable timeouts, concurrency limits and 0/1 switches for a bidding and parallel ad
 * request flow.
 */
package com.tornenia.adxy.bean

import androidx.annotation.Keep

/**
 * As a data class, equality, hashCode and copy use all eleven constructor properties.
 */
@Keep
data class StrategyData(
    //广告请求结果按价格缓存前x的
    var adRequestResultByPriceCacheTop: Int?,
    //竞价广告空间
    var bidbingAdSpaceCacheTop: Int?,
    // 客户端竞价流程能接受的等待时间(ms)
    var clientBiddingWaitingTime: Long?,
    // 竞价流程总超时时间
    var flowTotalRequestTimeout: Long?,
    // 延迟平行请求的超时时间
    var delayParallelRequestTimeout: Long?,
    // 客户端可控的延迟请求时间
    var clientDelayParallelRequestTimeout: Long?,
    // 单个广告平台允许的超时请求时间
    var parallelRequestTimeout: Long?,
    // 是否调整ad配置策略（0：原始方案1：调整方案）
    var parallelLoadFixed: Int?,
    // 平行请求并发最大数量
    var parallelRequests: Int?,
    // 客户端可控的平行请求并发最大数量
    var clientParallelRequests: Int?,
    // 是否支持预加载分层，0：否；1：是
    var supportCacheLoadDiffer: Int?,
) {
    /**
     * Replaces the generated toString and shows only four fields, so the other seven are absent
     * from its output.
     */
    override fun toString(): String {
        return "clientBiddingWaitingTime = $clientBiddingWaitingTime , " +
                "flowTotalRequestTimeout = $flowTotalRequestTimeout, " +
                "parallelRequests = $parallelRequests, " +
                "parallelRequestTimeout = $parallelRequestTimeout"
    }
}
