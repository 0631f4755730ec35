/*
 * Provides Kotlin property delegates that persist values in a CacheStore chosen by a store key.
 * Each value is stored under the explicit key when one is given, otherwise under the property's
 * name. MMKVCommonProperty chooses typed reads and writes from the runtime type of its default,
 * and stores any other type as a JSON string. MMKVJsonProperty always stores JSON and parses it
 * with a supplied TypeReference, so generic type arguments survive. Blank stored text reads back
 * as the default.
 */
package com.xy.common.dataStore

import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import kotlin.reflect.KProperty

/**
 * 基于 CacheStore 的属性委托
 */
@Keep
@Suppress("UNCHECKED_CAST")
class DataStoreTools {
    /**
     * 基本类型直接存储，其他类型以 JSON 存储
     *
     * @param T 属性类型
     * @property default 默认值
     * @property key 存储的key
     */
    open class MMKVCommonProperty<T>(
        val default: T,
        val key: String? = null,
        storeKey: String = "MMKVCommonProperty"
    ) {
        private val cacheStore = CacheStore.getCacheStoreWithKey(storeKey)


        private fun putValue(name: String, value: T) {
            // The branch depends on default rather than value, so a property's storage format is
            // fixed. A null value with a primitive default throws at the !!.
            when (default) {
                is Int, is Long, is Double, is Float, is Boolean, is String, is ByteArray -> {
                    cacheStore.write(name, value!!)
                }

                else -> {
                    cacheStore.write(name, JSON.toJSONString(value))
                }
            }
        }

        open operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return getValue(key ?: property.name, default)
        }

        /**
         * 存储的值
         */
        open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            putValue(key ?: property.name, value)
        }

        fun getValue(name: String, defaultValue: T): T {
            return when (defaultValue) {
                is Int -> cacheStore.readInt(name, defaultValue) as T
                is Long -> cacheStore.readLong(name, defaultValue) as T
                is Float -> cacheStore.readFloat(name, defaultValue) as T
                is Double -> cacheStore.readDouble(name, defaultValue) as T
                is Boolean -> cacheStore.readBool(name, defaultValue) as T
                is String -> cacheStore.readString(name, defaultValue) as T
                is ByteArray -> cacheStore.readBytes(name, defaultValue) as T
                else -> {
                    // Blank text yields defaultValue. Otherwise the JSON is parsed into the
                    // default's runtime class, so a List default comes back without its element
                    // type. A null default throws at the !!.
                    cacheStore.readString(name, "")!!.run {
                        if (isBlank()) defaultValue
                        else JSON.parseObject(this, defaultValue!!::class.java)
                    }
                }
            }
        }
    }

    /**
     * 以 JSON 存储，按 TypeReference 解析
     *
     * @param T 属性类型
     * @param mTypeReference 解析使用的类型
     * @property default 默认值
     * @property key 存储的key
     */
    open class MMKVJsonProperty<T>(
        private val mTypeReference: TypeReference<T>,
        val default: T,
        val key: String? = null,
        storeKey: String = "MMKVJsonProperty"
    ) {
        private val cacheStore = CacheStore.getCacheStoreWithKey(storeKey)
        private fun putValue(name: String, value: T): Boolean {
            // A null value is written as empty text, which getValue then treats as blank and
            // answers with the default.
            return cacheStore.write(name, if (value == null) "" else JSON.toJSONString(value))
        }

        open operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return getValue(default, key ?: property.name)
        }

        /**
         * 存储的值
         */
        open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T): Boolean {
            return putValue(key ?: property.name, value)
        }

        /**
         * The parameters are ordered default first, then name, the reverse of
         * MMKVCommonProperty.getValue.
         */
        fun getValue(defaultValue: T, name: String): T {
            return cacheStore.readString(name, "")!!.run {
                if (isBlank()) defaultValue
                else JSON.parseObject(this, mTypeReference)
            }
        }
    }
}
