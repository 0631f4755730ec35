package com.xy.common.device

import com.xy.common.dataStore.CacheStore

/**
 * The persisted values behind [DeviceInfo], so identifiers are looked up once per install.
 */
object DeviceInfoCache {

    private val store get() = CacheStore.getCacheStoreWithKey("DeviceInfo")

    fun readString(key: String): String? = store.readString(key)

    fun write(key: String, value: String): Boolean = store.write(key, value)
}
