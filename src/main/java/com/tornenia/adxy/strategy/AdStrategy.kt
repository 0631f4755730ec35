/*
 * Lists the three load strategies, each with a display NAME and a short TYPE code.
 */
package com.tornenia.adxy.strategy

/**
 * 广告策略
 */
enum class AdStrategy(
    var NAME: String,
    var TYPE: String
) {
    STRATEGY_HGS(
        NAME = "高价分组串行",
        TYPE = "hgs"
    ),
    STRATEGY_HGPS(
        NAME = "高价分组延时并行",
        TYPE = "hgps"
    ),
    STRATEGY_HOS(
        NAME = "高价排序串行",
        TYPE = "hos"
    ),
}
