package com.xy.common.dataStore

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import java.util.concurrent.ConcurrentHashMap

/**
 * LiveData whose value is kept as JSON under [key] and comes back, parsed with [type], when a
 * new instance with the same key is created, also after a restart. Without a stored value it
 * starts with no value, so observers are not called until one is set.
 */
class DataStoreTypeLiveData<T>(type: TypeReference<out T>, private val key: String) :
    MutableLiveData<T>() {

    init {
        val cached = memory[key] ?: parse(type, key)
        if (cached != null) {
            @Suppress("UNCHECKED_CAST")
            if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(cached as T) else super.postValue(cached as T)
        }
    }

    override fun setValue(value: T?) {
        super.setValue(value)
        if (value == null) memory.remove(key) else memory[key] = value
        store.write(key, if (value == null) "" else JSON.toJSONString(value))
    }

    companion object {
        private val store get() = CacheStore.getCacheStoreWithKey("DataStoreTypeLiveData")

        /** Parsed values by key, so a screen opened again does not parse the JSON again. */
        private val memory = ConcurrentHashMap<String, Any>()

        private fun parse(type: TypeReference<*>, key: String): Any? {
            val json = store.readString(key, "")
            if (json.isNullOrBlank()) return null
            return try {
                JSON.parseObject(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Parses the stored value of [key] ahead of time (callers do it off the main thread), so
         * the instance created later starts from the parsed value.
         */
        fun preCache(type: TypeReference<*>, key: String) {
            parse(type, key)?.let { memory[key] = it }
        }

        /**
         * Drops the parsed copy of [key] held in memory; the stored value stays for the next start.
         */
        fun clear(key: String) {
            memory.remove(key)
        }
    }
}
