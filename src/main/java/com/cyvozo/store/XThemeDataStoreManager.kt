package com.cyvozo.store

import com.alibaba.fastjson.TypeReference
import com.cyvozo.bean.XThemeTabBean
import com.xy.common.dataStore.DataStoreTools
import com.xy.xframework.lifecycle.ActivityManager
import java.util.concurrent.ConcurrentHashMap

/**
 * What the kit keeps: the main tab list, the global config and the link table survive a
 * restart; the pages' extend params (where a page was opened from) live while the pages do.
 */
object XThemeDataStoreManager {

    private const val STORE = "XThemeDataStore"

    /** The main page's tabs as the backend last sent them; empty before the first answer. */
    var mainTabList: List<XThemeTabBean> by DataStoreTools.MMKVJsonProperty(
        object : TypeReference<List<XThemeTabBean>>() {}, emptyList(), storeKey = STORE
    )

    /** The global config as JSON text, "" before the first answer. */
    private var globalConfigJson: String by DataStoreTools.MMKVCommonProperty("", "globalConfig", STORE)

    /** The link table: address by key. */
    var agreementMap: Map<String, String> by DataStoreTools.MMKVJsonProperty(
        object : TypeReference<Map<String, String>>() {}, emptyMap(), storeKey = STORE
    )

    /** Whether this install has started before (for the install report's first flag). */
    var hasStarted: Boolean by DataStoreTools.MMKVCommonProperty(false, storeKey = STORE)

    private val extendParams = ConcurrentHashMap<String, String>()

    fun getGlobalConfig(): String = globalConfigJson

    fun saveGlobalConfig(json: String?) {
        globalConfigJson = json ?: ""
    }

    /** Keeps the extend param of the page [tag]; null forgets it. */
    fun writeExtendParam(tag: String, value: String?) {
        if (value == null) extendParams.remove(tag) else extendParams[tag] = value
    }

    fun removeExtendParam(tag: String) {
        extendParams.remove(tag)
    }

    /** The extend param of the page on top (pages are tagged with their class's simple name). */
    fun readCurrentActivityExtendParam(): String? =
        ActivityManager.getCurrentActivity()?.let { extendParams[it.javaClass.simpleName] }
}
