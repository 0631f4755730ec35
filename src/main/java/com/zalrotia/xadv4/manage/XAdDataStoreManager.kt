/*
 * Persists the ad SDK's settings as delegated properties backed by DataStoreTools' MMKV property
 * types, so reading or assigning a field goes through the store. Object-valued settings go through
 * jsonProperty under one store key and plain values through property under another, each with the
 * default given at declaration.
 */
package com.zalrotia.xadv4.manage

import com.alibaba.fastjson.TypeReference
import com.zalrotia.xadv4.bean.AdConfigData
import com.zalrotia.xadv4.bean.AdIdBean
import com.zalrotia.xadv4.bean.WorkAdConfigData
import com.xy.common.dataStore.DataStoreTools

/***
 * 广告配置
 */
object XAdDataStoreManager {

    /**
     * Store name for plain values, kept apart from the JSON store below.
     */
    private const val STORE_KEY = "XAdStore"
    private const val STORE_JSON_KEY = "XAdJsonStore"

    /**
     * 广告ID配置
     */
    var adConfig: AdIdBean by jsonProperty(
        typeOfT = object : TypeReference<AdIdBean>() {},
        AdIdBean()
    )

    /***
     * 广告展示时间配置
     */
    var adShowTime : AdIdBean by jsonProperty(object : TypeReference<AdIdBean>() {}, AdIdBean())

    //标记是否是第一次安装，默认true
    var firstFlag : Boolean by property(true)

    /***
     * 广告配置信息
     */
    var adConfigData : AdConfigData by jsonProperty(object : TypeReference<AdConfigData>() {},AdConfigData())

    /**
     * 自定义工作类广告参杂配置
     */
    var workAdConfig :WorkAdConfigData by jsonProperty(object : TypeReference<WorkAdConfigData>() {},WorkAdConfigData())

    /**
     * 以json形式存储的委托属性
     */
    private fun <T> jsonProperty(
        typeOfT: TypeReference<T>, defaultValue: T, key: String? = null
    ): DataStoreTools.MMKVJsonProperty<T> {
        // Each caller's anonymous TypeReference subclass keeps T's full generic type at runtime
        // for fastjson.
        return DataStoreTools.MMKVJsonProperty(typeOfT, defaultValue, key, STORE_JSON_KEY)
    }

    private fun <T> property(defaultValue: T, key: String? = null): DataStoreTools.MMKVCommonProperty<T> {
        return DataStoreTools.MMKVCommonProperty(defaultValue, key, STORE_KEY)
    }
}
