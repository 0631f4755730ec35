package com.xy.common.dataStore

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON

/**
 * LiveData kept as JSON under the class name of [default]; it starts from the stored value,
 * or from [default] when nothing is stored or the stored text no longer parses.
 */
class DataStoreLiveData<T : Any>(default: T) : MutableLiveData<T>(read(default)) {

    private val key = keyOf(default)

    override fun setValue(value: T?) {
        super.setValue(value)
        store.write(key, if (value == null) "" else JSON.toJSONString(value))
    }

    companion object {
        private val store get() = CacheStore.getCacheStoreWithKey("DataStoreLiveData")

        private fun keyOf(default: Any): String = default.javaClass.name

        private fun <T : Any> read(default: T): T {
            val json = store.readString(keyOf(default), "")
            if (json.isNullOrBlank()) return default
            return try {
                JSON.parseObject(json, default.javaClass) ?: default
            } catch (e: Exception) {
                e.printStackTrace()
                default
            }
        }
    }
}
