/*
 * Initializes the ad SDK for this module through the IModule lifecycle calls. preInit only stores
 * the parameters and reports success. init stores them, reports a failure when no app id is set,
 * and otherwise runs initAd. outInit forces a new run and can take the app id from an extra map.
 * initYlhAd applies the GlobalSetting switches and then starts the SDK, whose listener reports the
 * result to both initCallback and the outside callback.
 */
package com.tornenia.adylh

import android.util.Log
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.tornenia.adylh.ext.logDebug
import com.tornenia.basead.AdErrorCode
import com.tornenia.basead.ext.addError
import com.tornenia.smodules.IModule

class YlhAdModule:IModule<YlhAdParam>() {

    /**
     * 广告SDK是否已初始化
     */
    var adInitFinish = false

    /**
     * Both preInit and init overwrite the stored parameters, and a null param turns showLog off.
     */
    private fun initParam(param: YlhAdParam?) {
        initParm = param
        showLog = param?.showLog ?: false
    }

    override fun preInit(param: YlhAdParam?) {
        initParam(param)
        (initParm as? YlhAdParam)?.preInitCallback?.invoke(true, null, null)
    }

    override fun init(param: YlhAdParam?) {
        initParam(param)
        // When param is null, initParm is null as well, so this branch is taken, but initCallback
        // cannot be reached and nothing is reported.
        if (initParm?.adPlatformId == null) {
            (initParm as? YlhAdParam)?.initCallback?.invoke(false, AdErrorCode.AD_APP_ID_NULL.CODE, AdErrorCode.AD_APP_ID_NULL.MSG)
        } else {
            "YlhAdModule.init 开始初始化".logDebug()
            initAd()
        }
    }

    override fun outInit(
        extraMap: Map<String, Any?>?,
        initOutCallback: ((initSuccess: Boolean, errorCode: Int?, errorMsg: String?) -> Unit)?
    ) {
        "YlhAdModule.outInit 开始初始化".logDebug()
        initAd(extraMap, true, initOutCallback)
    }

    /**
     * 初始化优量汇广告SDK
     */
    @Synchronized
    private fun initAd(
        extraMap: Map<String, Any?>? = null,
        forceInit: Boolean = false,
        initOutCallback: ((initSuccess: Boolean, errorCode: Int?, errorMsg: String?) -> Unit)? = null
    ) {
        //控制只初始化一次
        if (adInitFinish && !forceInit) {
            "已初始化过，无需再初始化".logDebug()
            return
        }
        // Any value under the adPlatformId key is turned into a string and replaces the stored id;
        // a missing key keeps the current id.
        val adPlatformId = extraMap?.get("adPlatformId")?.toString()
        if (adPlatformId != null) {
            // If no parameters were stored, the override is dropped and the SDK is started with a
            // null id.
            initParm?.adPlatformId = adPlatformId
        }
        adInitFinish = true
        initYlhAd(initOutCallback)
    }

    /**
     * 优量汇联盟初始化
     */
    private fun initYlhAd(initOutCallback: ((initSuccess: Boolean, errorCode: Int?, errorMsg: String?) -> Unit)? = null) {
        val startTime = System.currentTimeMillis()// 计时起点
        // Only an explicit false turns shaking off; missing parameters leave the SDK defaults in
        // place.
        if (initParm?.shakable == false) {
            //关闭摇一摇
            GlobalSetting.setExtraUserData(mutableMapOf("shakable" to "0"))
        }
        // With the permission flag false, mediation, install-status collection, personalized ads
        // and Android ID or device ID reads are all turned off before the SDK starts.
        if (initParm?.adPermission == false) {
            GlobalSetting.setEnableMediationTool(false)
            GlobalSetting.setEnableCollectAppInstallStatus(false)
            //个性化推荐设置，0表示关闭
            GlobalSetting.setPersonalizedState(0)
            GlobalSetting.setAgreeReadAndroidId(false)
            GlobalSetting.setAgreeReadDeviceId(false)
        }

        //这里先调用initWithoutStart进行初始化
        GDTAdSdk.initWithoutStart(context, initParm?.adPlatformId)
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
            override fun onStartFailed(e: Exception?) {
                Log.d("monitor", "优量汇模块初始化回调完成 Fail 耗时：" + (System.currentTimeMillis() - startTime) + " ms")
                (initParm as? YlhAdParam)?.initCallback?.invoke(false, AdErrorCode.AD_INIT_ERROR.CODE, AdErrorCode.AD_INIT_ERROR.MSG.addError(null, e?.message))
                initOutCallback?.invoke(false, AdErrorCode.AD_INIT_ERROR.CODE, AdErrorCode.AD_INIT_ERROR.MSG.addError(null, e?.message))
            }

            override fun onStartSuccess() {
                Log.d("monitor", "优量汇模块初始化回调完成 onSuccess 耗时：" + (System.currentTimeMillis() - startTime) + " ms")
                (initParm as? YlhAdParam)?.initCallback?.invoke(true, null, null)
                initOutCallback?.invoke(true, null, null)
            }
        })
        // This time covers only the synchronous calls above, because the start result is timed
        // separately inside the listener.
        Log.d("monitor", "优量汇模块初始化调用完成 耗时：" + (System.currentTimeMillis() - startTime) + " ms")
    }
}
