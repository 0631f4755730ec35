/*
 * Puts the higher adPrice first by comparing second against first, so prices 3 and 5 sort as 5, 3;
 * null counts as 0.
 */
package com.tornenia.adxy.strategy

import com.tornenia.basead.AdBean

/**
 * 加载广告时按价格降序排列的比较器，价格为空时按 0 计算
 */
internal class LoadAdPriceComparator : Comparator<AdBean> {
    override fun compare(first: AdBean, second: AdBean): Int {
        val price1 = second.adPrice ?: 0f
        val price0 = first.adPrice ?: 0f
        return price1.compareTo(price0)
    }
}
