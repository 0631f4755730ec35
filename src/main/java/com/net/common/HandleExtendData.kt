/*
 * Applies the server's extended data to local state. Custom ad parameters, when present, are
 * stored and the ad flow group is refreshed. Then, if dynamic entries exist, their codes are
 * written into the response JSON and the whole bean is passed to DynamicDataListUtils. An
 * exception in either step is printed and does not stop the step after it.
 */
package com.net.common

import com.alibaba.fastjson.JSONObject
import com.zalrotia.xadv4.manage.XAdManager
import com.net.common.bean.ExtendDataBean
import com.net.common.manager.AppManager
import com.net.common.manager.DataStoreManager
import com.net.common.util.DynamicDataListUtils
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString

suspend fun handleExtendData(extendDataJson: JSONObject){
    val extendData: ExtendDataBean = extendDataJson.toJavaObject(ExtendDataBean::class.java)

    try {
        if (extendData!!.growMoreAdData != null &&
            extendData!!.growMoreAdData!!.isNotEmpty()) {
            debugLog("收到自定义广告参数 ：${extendData.growMoreAdData.toJsonString()}","adLoad")

            //-------------------
            //数据存储:自定义广告
            DataStoreManager.customAdData = extendData!!.growMoreAdData!!
            //-------------------
            debugLog("服务端扩展参数","adSegment",)
            // 更新广告 flow 组
            XAdManager.setFlowGroup(AppManager.getFlowGroup())
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }

    //------------动态化解析处理---------
    if (!extendData!!.dynamicDataList.isNullOrEmpty()) {
        // 把动态化编码写入 responseData 的 dynamicCodes 字段
        try {
            // Only a response that starts with '{' after trimming is rewritten; any other text is
            // left as it is.
            if (!extendData.responseData.isNullOrEmpty() && extendData.responseData!!.trim().startsWith("{") == true) {
                val list = ArrayList<Int>()
                extendData.dynamicDataList?.forEach {
                    val data = it.dynamicCode
                    if (data != null) {
                        list.add(data)
                    }
                }
                val data = com.alibaba.fastjson.JSON.parseObject(extendData.responseData) as? JSONObject
                if (data != null) {
                    // Entries with a null code are dropped. For codes 3 and 7 this builds the one
                    // string "3","7", which is stored as a plain string value, not as a JSON
                    // array.
                    val str = list.joinToString(separator = ",") {
                        "\"$it\""
                    }
                    data["dynamicCodes"] = str
                    extendData.responseData = data.toJSONString()

                    debugLog("responseData=${extendData.responseData}","@extendData")
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        // Runs even when the rewrite above failed or was skipped, with whatever responseData then
        // holds.
        DynamicDataListUtils.process(extendData)
    }

}
