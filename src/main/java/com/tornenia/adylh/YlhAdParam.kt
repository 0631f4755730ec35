/*
 * Holds the settings YlhAdModule reads when it starts the ad SDK, and identifies them to the
 * module system under the AD_YLH module name.
 */
package com.tornenia.adylh

import com.tornenia.smodules.ModuleName
import com.tornenia.smodules.ModuleParam

class YlhAdParam:ModuleParam() {
    /**
     * 优量汇模块的appId
     */
    var adPlatformId: String? = null
    /**
     * 是否有广告相关权限
     * （为false时关闭个性化推荐、安装状态收集及设备信息读取）
     */
    var adPermission = true
    /**
     * 广告初始化超时，默认3s
     */
    var timeOut = 3000

    /**
     * 是否支持摇一摇
     */
    var shakable = true


    override fun moduleName() = ModuleName.AD_YLH


}
