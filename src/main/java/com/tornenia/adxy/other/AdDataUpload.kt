/*
 * Builds ad analytics reports when an ad finishes loading or is shown, and sends them to the
 * server. Each event merges three sources into one map: the common fields from addCommon, the
 * scene-specific business fields from addIAA, and a cached device map. The device map also
 * receives the app info of the first registered XyAdModule. The device map is built once on first
 * use, then reused and changed by every later event. upload hands the finished map to AdRequest on
 * an IO coroutine and does not wait for a result.
 */
package com.tornenia.adxy.other

import com.tornenia.adxy.XyAdModule
import com.tornenia.adxy.net.AdRequest
import com.tornenia.adxy.strategy.AdLoaderManager
import com.tornenia.basead.AdBean
import com.tornenia.basead.AdMixPlatform
import com.tornenia.basead.utils.AdFieldValuesUtils
import com.tornenia.scommon.ext.debugLog
import com.tornenia.scommon.ext.isNull
import com.tornenia.smodules.ModuleManager
import com.xy.common.device.DeviceInfo
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AdDataUpload {

    /**
     * Shared by all events: addDeviceInfo fills it on first need, then each event puts appInfo
     * into this same map, so appInfo keys overwrite earlier values and remain for later reports.
     */
    var deviceInfo: MutableMap<String, Any?>? = null


    /**
     * Reports a load event; the "load" scene makes addIAA omit the transaction id and extra data
     * and use the load wait time.
     */
    fun onLoadSuccess(adBean: AdBean?) {
        val data: MutableMap<String, Any?> = addCommon("load", adBean)
        val map = addIAA("load", adBean)
        data["daPointBusinessData"] = map

        //自己的数据
        if (deviceInfo == null) {
            deviceInfo = addDeviceInfo()
        }

        // 查找已注册的 XyAdModule
        var module: XyAdModule? = null
        // Takes the first XyAdModule in the map's iteration order; if there is none, appInfo stays
        // null and only device fields are sent. An exception on one entry is printed and the scan
        // goes on.
        for (entry in ModuleManager.moduleMap) {
            try {
                val value = entry.value
                if (value is XyAdModule) {
                    module = value
                    break
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val appInfo = module?.appInfo
        if (appInfo != null) {
            deviceInfo?.putAll(appInfo)
        }
        // The cached map object itself is placed in the report, not a copy of it.
        data["appInfo"] = deviceInfo
        upload(data)
    }


    /**
     * Same flow as onLoadSuccess; only the "show" scene string differs, which selects the show
     * fields in addIAA and addCommon's adSceneType.
     */
    fun onShowSuccess(adBean: AdBean?) {
        val data: MutableMap<String, Any?> = addCommon("show", adBean)
        //业务数据IAA
        val map = addIAA("show", adBean)
        data["daPointBusinessData"] = map

        //自己的数据
        if (deviceInfo == null) {
            deviceInfo = addDeviceInfo()
        }
        // 查找已注册的 XyAdModule
        var module: XyAdModule? = null
        for (entry in ModuleManager.moduleMap) {
            try {
                val value = entry.value
                if (value is XyAdModule) {
                    module = value
                    break
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val appInfo = module?.appInfo
        if (appInfo != null) {
            deviceInfo?.putAll(appInfo)
        }
        data["appInfo"] = deviceInfo
        //上传数据
        upload(data)
    }

    private fun upload(params: MutableMap<String, Any?>) {
        // Launched on GlobalScope so the caller returns at once; the success callback is empty and
        // no failure handler is given, so the outcome is not observed here.
        GlobalScope.launch(Dispatchers.IO) {
            AdRequest.reportAdData(params).request(onSuccessCallback = {
            })
        }
    }

    /**
     * When adBean is null, every field taken from it becomes null, while the SDK and timestamp
     * fields are still filled.
     */
    private fun addCommon(adSceneType: String, adBean: AdBean?): MutableMap<String, Any?> {
        val params = mutableMapOf<String, Any?>()
        params["adSceneType"] = adSceneType // 上报场景，load 加载，show 展示
        params["adOrderNo"] = adBean?.orderNo
        params["adnType"] = adBean?.adPlatform?.simpleName // 广告网络平台类型

        params["adType"] = adBean?.adType?.appType  // 广告类型
        params["adnVersion"] = adBean?.adPlatform?.let { AdLoaderManager.version(it) } // 网盟版本号
        // Reports XY when AdLoaderManager.isUseXYAd() is true, otherwise GRO.
        params["adFusionSDKType"] =
            if (AdLoaderManager.isUseXYAd()) AdMixPlatform.XY.simpleName else AdMixPlatform.GRO.simpleName // 聚合平台SDK类型

        params["adFusionSDKVersion"] =
            AdLoaderManager.getAdFusionSDKVersion() // 聚合平台SDK版本

        // Only when the switch is on are the ad network loader's field values read. On an
        // exception, adData is not set and the stack trace goes under adError instead.
        if (AdLoaderManager.uploadAdDataSwitchData) {

            try {
                val adData = AdFieldValuesUtils().fetchAllFieldValues(adBean?.adLoader?.getAdnLoader())
                debugLog("adData = ${adData?.toJSONString().isNull()}", "addCommon")
                params["adData"] = adData // 广告源数据
            } catch (e: Exception) {
                ByteArrayOutputStream(1024).use { byteArrayOutputStream: ByteArrayOutputStream ->
                    e.printStackTrace(
                        PrintStream(
                            byteArrayOutputStream,
                            true,
                            "UTF-8"
                        )
                    )
                    var content = byteArrayOutputStream.toString("UTF-8")
                    // The trace is cut to its first 2048 characters; for example, a 5000-character
                    // trace keeps characters 0 to 2047.
                    if (content.length > 2048) {
                        content = content.substring(0, 2048)
                    }
                    params["adError"] = content // 异常堆栈，最多 2048 个字符
                }
            }
        }
        // Set after the optional field dump, so it marks when the map was finished rather than
        // when the call began.
        params["reqTimestamp"] = System.currentTimeMillis() // 请求时间戳
        return params
    }

    /**
     * Synchronized on the object; it reads every DeviceInfo property each time it runs, and its
     * result is kept in deviceInfo.
     */
    @Synchronized
    private fun addDeviceInfo(): MutableMap<String, Any?> {
        val params = mutableMapOf<String, Any?>()
        params["android_id"] = DeviceInfo.androidId
        params["oaid"] = DeviceInfo.oaid
        params["os_version"] = DeviceInfo.osVersion
        params["model"] = DeviceInfo.model
        params["os"] = DeviceInfo.os

        params["screen_width"] = DeviceInfo.screenWidth //屏幕宽
        params["screen_height"] = DeviceInfo.screenHeight  //屏幕高
        params["brand"] = DeviceInfo.brand //操作系统定制商
        params["user_agent"] = DeviceInfo.UserAgent // user-agent
        params["esn"] = DeviceInfo.esn
        // 唯一标识
        params["device_id"] = DeviceInfo.deviceId
        params["os_firm"] = DeviceInfo.brand
        params["os_firm_version"] = DeviceInfo.osVersion
        params["manufacturer"] = DeviceInfo.manufacturer

        params["imei"] = DeviceInfo.imei // 设备识别码
        params["imsi"] = DeviceInfo.imsi // 国际移动用户识别码
        params["mac"] = DeviceInfo.mac // 设备MAC地址
        params["meid"] = DeviceInfo.imei // 移动设备识别码
        params["serial"] = DeviceInfo.serial
        return params
    }

    /**
     * Any scene other than "load" takes the show branch. That branch adds iaa_trans_id and
     * iaa_extra and takes showAdConsumeTime instead of loadAdConsumeTime.
     */
    private fun addIAA(adSceneType: String, adBean: AdBean?): MutableMap<String, Any?> {

        val params = mutableMapOf<String, Any?>()
        if (adSceneType == "load") {
            params["iaa_placement_id"] = adBean?.adId // 广告ID
            params["iaa_placement_name"] = adBean?.adName // 广告名称
            params["iaa_slot_type"] = adBean?.adType?.type // 广告样式
            params["iaa_batch_id"] = adBean?.xyBatchId

            params["iaa_segment_id"] = adBean?.adBitsSubsetId // 分群ID

            params["iaa_segment_name"] = adBean?.adBitsSubsetName // 分群名称

            params["iaa_slot_id"] = adBean?.adCodeId

            params["iaa_slot_name"] = adBean?.adCodeName

            params["iaa_custom"] = adBean?.adPlatform?.simpleName

            params["iaa_ecpm"] = adBean?.adPrice // 广告返回的ecpm

            params["iaa_time_consuming"] = adBean?.loadAdConsumeTime  // 等待广告耗时
        } else {
            params["iaa_placement_id"] = adBean?.adId // 广告ID

            params["iaa_placement_name"] = adBean?.adName // 广告名称

            params["iaa_slot_type"] = adBean?.adType?.type // 广告样式

            params["iaa_batch_id"] = adBean?.xyBatchId

            params["iaa_segment_id"] = adBean?.adBitsSubsetId // 分群ID

            params["iaa_segment_name"] = adBean?.adBitsSubsetName // 分群名称

            params["iaa_slot_id"] = adBean?.adCodeId

            params["iaa_slot_name"] = adBean?.adCodeName

            params["iaa_custom"] = adBean?.adPlatform?.simpleName


            params["iaa_ecpm"] = adBean?.adPrice // 广告返回的ecpm

            params["iaa_trans_id"] = adBean?.xyTransId // 三方流水号
            params["iaa_time_consuming"] = adBean?.showAdConsumeTime // 等待广告耗时
            params["iaa_extra"] = adBean?.adLoader?.serviceData

        }
        return params
    }
}
