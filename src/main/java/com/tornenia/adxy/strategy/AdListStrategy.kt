/*
 * Keeps ad candidates highest price first and hands them out in groups, removing each one taken.
 */
package com.tornenia.adxy.strategy

import com.tornenia.basead.AdBean

abstract class AdListStrategy : AdBaseStrategy() {

    @Volatile
    var adPriceLoaderList: MutableList<AdBean> = mutableListOf()

    /**
     * @description 添加广告
     */
    override fun addAdBean(adBean: AdBean) {
        adPriceLoaderList.add(adBean)
        if (adPriceLoaderList.size > 1) {
            // A null price sorts as 0, so prices 3, null, 5 become 5, 3, null.
            adPriceLoaderList.sortByDescending {
                it.adPrice ?: 0f
            }
        }
    }

    /**
     * @description  并行的广告的分组
     */
    override fun getParallelRequestAdList(): MutableList<AdBean> =
        mutableListOf<AdBean>().apply {
            // The do-while still takes one ad when parallelRequests is 0 or less, and it stops
            // early once the list empties.
            do {
                if (adPriceLoaderList.isEmpty()) {
                    break
                }
                add(adPriceLoaderList.removeFirst())
            } while (size < parallelRequests)
        }
}
