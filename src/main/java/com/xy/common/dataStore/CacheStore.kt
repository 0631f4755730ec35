package com.xy.common.dataStore

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import java.util.concurrent.ConcurrentHashMap

/**
 * Key/value store, one per store key, kept in a private SharedPreferences file so the values
 * survive a restart of the process.
 *
 * Doubles are kept as their raw bits and byte arrays as Base64 text, so each read gives back
 * the written value exactly. A read of a missing key, or of a key written with another type,
 * gives the default.
 */
@Keep
class CacheStore private constructor(private val storeKey: String) {

    /**
     * Opened on first use, so stores (and the property delegates holding them) may be created
     * before [init] runs.
     */
    private val prefs: SharedPreferences by lazy {
        val app = application ?: throw IllegalStateException("CacheStore.init(app) has not been called")
        app.getSharedPreferences("cache_store_$storeKey", Context.MODE_PRIVATE)
    }

    fun write(key: String, value: Any): Boolean {
        val editor = prefs.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Double -> editor.putLong(key, value.toRawBits())
            is ByteArray -> editor.putString(key, Base64.encodeToString(value, Base64.NO_WRAP))
            else -> editor.putString(key, JSON.toJSONString(value))
        }
        return editor.commit()
    }

    fun readString(key: String, default: String? = null): String? = read(default) { prefs.getString(key, default) }

    fun readInt(key: String, default: Int): Int = read(default) { prefs.getInt(key, default) }

    fun readLong(key: String, default: Long): Long = read(default) { prefs.getLong(key, default) }

    fun readFloat(key: String, default: Float): Float = read(default) { prefs.getFloat(key, default) }

    fun readDouble(key: String, default: Double): Double =
        read(default) { Double.fromBits(prefs.getLong(key, default.toRawBits())) }

    fun readBool(key: String, default: Boolean): Boolean = read(default) { prefs.getBoolean(key, default) }

    fun readBytes(key: String, default: ByteArray): ByteArray =
        read(default) { prefs.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: default }

    /**
     * A value stored under another type makes the typed getter throw; that counts as absent.
     */
    private inline fun <T> read(default: T, block: () -> T): T {
        return try {
            block()
        } catch (e: ClassCastException) {
            default
        } catch (e: IllegalArgumentException) {
            default
        }
    }

    companion object {
        @Volatile
        private var application: Application? = null
        private val stores = ConcurrentHashMap<String, CacheStore>()

        /** Binds the stores to [app]; a different application gets stores of its own. */
        fun init(app: Application) {
            if (application === app) return
            application = app
            stores.clear()
        }

        fun getApplication(): Application? = application

        fun getCacheStoreWithKey(key: String): CacheStore = stores.getOrPut(key) { CacheStore(key) }
    }
}
