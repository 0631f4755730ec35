/*
 * Starts the app's startup loads in one call. prepare triggers theme resource preloading, the
 * global config request, the agreement list, the function switch config and the home page module
 * list. Only the last two requests are defined here, and their results are written into
 * DataStoreManager fields for other readers such as XConfig.
 */
package com.net.common.manager

import com.alibaba.fastjson.JSON
import com.net.common.bean.FunctionSwitchConfigBean
import com.net.common.constant.preLoadImg
import com.net.common.ext.request
import com.net.common.network.Request
import com.cyvozo.ext.withContextIO
import com.cyvozo.manager.XThemeAgreementManager
import com.cyvozo.manager.XThemePreLoadManager

/**
 * @desc 准备加载管理者
 */
object PrepareLoadManager {

    /**
     * 实体获取配置开关
     */
    private fun requestFunctionConfig() {
        // On success the result is serialized and re-parsed with fastjson to convert it into a
        // FunctionSwitchConfigBean; a null result leaves the stored bean untouched.
        request(
            Request.getFunctionConfigInfo(),
            false,
            successCallback = { result ->
                result?.let { DataStoreManager.functionSwitchBean = JSON.parseObject(JSON.toJSONString(it), FunctionSwitchConfigBean::class.java) }
            }
        )
    }

    /**
     * 请求模块资源数据
     */
    private fun requestResourceData() {
        // A failure clears the cached home module list. A success stores the result, even a null
        // one, before the images are preloaded.
        request(Request.getModuleList("homePage"), false, failCallback = {
            DataStoreManager.mHomeModuleListStr = null
        }, successCallback = { result ->
            DataStoreManager.mHomeModuleListStr = result

            // 在 IO 线程预加载首页各模块图片
            withContextIO {
                // Each section is null-checked on its own, so a missing indexShowcaseItem,
                // bannerItem or kingKongItem only skips that section's images.
                result?.indexShowcaseItem?.apply {
                    upAppResourceImageList?.forEach { preLoadImg(it.imageUrl) }
                    downAppResourceImageList?.forEach { preLoadImg(it.imageUrl) }
                }

                result?.bannerItem?.apply {
                    appResourceImageVoList?.forEach { preLoadImg(it.imageUrl) }
                }

                result?.kingKongItem?.apply {
                    appResourceImageVoList?.forEach { preLoadImg(it.imageUrl) }
                }
            }
        })
    }


    /**
     * 准备
     */
    fun prepare(callback: ((Boolean, Any?) -> Unit)? = null) {
        //准备查找资源
        XThemePreLoadManager.run {
            preloadResource()
            // Only the global config request receives the caller's callback.
            requestGlobalConfig(callback)
        }
        //请求协议列表
        XThemeAgreementManager.requestAgreementList()
        //请求功能配置实体
        requestFunctionConfig()
        //请求模块资源
        requestResourceData()
    }

}
