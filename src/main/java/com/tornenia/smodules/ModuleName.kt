/*
 * Lists each known module with a display name, the fully qualified class that ModuleManager loads
 * by reflection, and a type tag. NONE is a placeholder: preInitModule skips it, and ModuleParam
 * returns it by default.
 */
package com.tornenia.smodules

/*
    模块名枚举 ModuleName.COMMON.moduleClassName 取模块类路径

 */
enum class ModuleName constructor(
    var moduleName: String,
    var moduleClassName: String,
   var type: String
) {
    /**
     * preInitModule compares the enum constant name, not this class-name string, to decide whether
     * to skip an entry.
     */
    NONE("None", "None","common"),
    COMMON("通用模块", "com.tornenia.scommon.CommonModule", "common"),
    IMAGE("图片模块", "com.tornenia.simage.ImageModule","common"),
    SNETWORK("网络模块", "com.tornenia.snetwork.SNetworkModule","common"),
    AD_CSJ(
        "穿山甲广告模块",
        "com.tornenia.adcsj.CsjAdModule",
        "AD"
    ),
    AD_KS(
        "快手广告模块",
        "com.tornenia.adks.KsAdModule",
        "AD"
    ),
    AD_YLH(
        "优量汇广告模块",
        "com.tornenia.adylh.YlhAdModule",
        "AD"
    ),
    AD_BQT(
        "常青藤广告模块",
        "com.tornenia.adbqt.BqtAdModule",
        "AD"
    ),
    AD_XY(
        "轩辕广告模块",
        "com.tornenia.adxy.XyAdModule",
        "common"
    )
}
