/*
 * Groups AdBeans into buckets keyed by price. Each getParallelRequestAdList call drains up to
 * parallelRequests beans from the highest-priced non-empty bucket. Emptied buckets are removed, so
 * repeated calls step down through the price levels.
 */
package com.tornenia.adxy.strategy

import com.tornenia.basead.AdBean
import com.tornenia.scommon.ext.debugLog

/**
 * 以价格为key的集合
 * <价格,<广告位>>
 */
abstract class AdMapStrategy : AdBaseStrategy() {

    @Volatile
    var adPriceLoaderMap = mutableMapOf<Float, MutableList<AdBean>>()

    /**
     * 添加到集合中
     */
    override fun addAdBean(adBean: AdBean) {
        // A bean with no price goes into the 0.0 bucket; beans that share a price keep the order
        // they were added in.
        val price = adBean.adPrice ?: 0.0f
        val list = adPriceLoaderMap[price] ?: mutableListOf()
        list.add(adBean)
        adPriceLoaderMap[price] = list
    }

    /**
     * 获取最高优先级，最高价格
     */
    override fun getParallelRequestAdList(): List<AdBean> {
        // Example: with buckets {5.0:[a,b,c], 3.0:[d]} and parallelRequests 2, the call returns
        // [a,b] and leaves {5.0:[c], 3.0:[d]}. If every bucket is empty, it returns an empty list.
        var heightPrice = -100_000_000.0f
        adPriceLoaderMap.forEach {
            if (it.key >= heightPrice && !it.value.isNullOrEmpty()) {
                heightPrice = it.key
            }
        }
        val adBeans = mutableListOf<AdBean>()
        with(adPriceLoaderMap[heightPrice]) {
            debugLog(
                "广告策略-最高价：${heightPrice}, 代码位总个数(${this?.size}),并行请求个数=${parallelRequests}",
                "AdStrategyManager"
            )
            while (!this.isNullOrEmpty()) {
                adBeans.add(removeFirst())
                // The check comes after the add, so at least one bean is taken even when
                // parallelRequests is 0 or less.
                if (adBeans.size >= parallelRequests) {
                    break
                }
            }
            if (this.isNullOrEmpty()) {
                adPriceLoaderMap.remove(heightPrice)
            } else {
                adPriceLoaderMap[heightPrice] = this
            }
        }
        return adBeans
    }
}
