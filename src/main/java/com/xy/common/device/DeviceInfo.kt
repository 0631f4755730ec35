/*
 * Serves device and app properties through getters that first read a key from DeviceInfoCache and
 * only ask DeviceUtils or CarrierUtils when that read returns null, then write the result back.
 * Most getters store even an empty result, so an empty value sticks until the key is overwritten.
 * osVersion, appVersion, mac and deviceId instead skip storing unusable values and look again on
 * the next read. getDeviceUniqueId mixes the cached oaid and androidId with direct, uncached
 * DeviceUtils lookups, and getDeviceKey and setDeviceKey open the same key space to callers.
 */
package com.xy.common.device

import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import com.xy.common.dataStore.CacheStore
import com.xy.common.utils.CarrierUtils
import com.xy.common.utils.DeviceUtils
import java.util.Locale
import java.util.UUID

/**
 * 设备信息
 *
 */
@Keep
object DeviceInfo {

    /**
     * Every getter and both key helpers share this one store, so each key string below must stay
     * exactly as written, mixed case included, or values stored earlier stop being found.
     */
    private val cache by lazy { DeviceInfoCache }

    val osVersion: String
        get() {
            // A stored value wins; "UNKNOWN" is never written, so a device whose lookup failed
            // calls DeviceUtils.getOS again on every read.
            var os = cache.readString("os_version")
            if (os == null) {
                os = DeviceUtils.getOS() ?: "UNKNOWN"
                if (os != "UNKNOWN") {
                    cache.write("os_version", os)
                }
            }
            return os
        }

    val appVersion: String
        get() {
            // Unlike most getters, an empty stored version counts as missing, so the lookup
            // repeats until a non-empty version has been written.
            var version = cache.readString("appVersion")
            if (!version.isNullOrEmpty()) {
                return version
            }
            version = DeviceUtils.getAppVersion(CacheStore.getApplication()).orEmpty()
            if (!TextUtils.isEmpty(version)) {
                cache.write("appVersion", version)
            }
            return version.orEmpty()
        }

    val carrier: String
        get() {
            var carrier = cache.readString("carrier")
            if (carrier == null) {
                // The !! throws NullPointerException if CacheStore.getApplication() returns null
                // at the first uncached read.
                carrier = CarrierUtils.getCarrier(CacheStore.getApplication()!!) ?: ""
                // An empty carrier is written too, so later reads return "" without asking
                // CarrierUtils again.
                cache.write("carrier", carrier)
            }
            return carrier
        }


    val model: String
        get() {
            var model = cache.readString("model")
            if (model == null) {
                model = DeviceUtils.getModel() ?: ""
                cache.write("model", model)
            }
            return model
        }

    /**
     * 获取设备编码
     */
    val serial: String
        get() {
            var serial = cache.readString("serial")
            if (serial == null) {
                serial = DeviceUtils.getSerialId() ?: ""
                cache.write("serial", serial)
            }
            return serial
        }

    /**
     * 获取唯一标识，优先oaid -> androidId -> imei -> serial -> mac -> meid -> imsi，都没有时随机生成
     */
    fun getDeviceUniqueId(mContext: Context?): String {
        // Only oaid and androidId come from the cache here; every later source calls DeviceUtils
        // directly with mContext on each call, even where a matching cached getter exists.
        val oaidValue = oaid
        if (!TextUtils.isEmpty(oaidValue)) {
            return oaidValue
        }
        val androidIdValue = androidId
        if (!TextUtils.isEmpty(androidIdValue)) {
            return androidIdValue
        }
        val imei = DeviceUtils.getIMEI(mContext)
        if (!TextUtils.isEmpty(imei)) {
            return imei
        }
        val serialId = DeviceUtils.getSerialId()
        if (!TextUtils.isEmpty(serialId)) {
            return serialId
        }
        val mac = DeviceUtils.getMacAddress(mContext)
        if (!TextUtils.isEmpty(mac)) {
            // Separators are stripped and letters lowered, so "AA:BB:CC:DD:EE:FF" becomes
            // "aabbccddeeff".
            return mac.replace(":", "").lowercase(Locale.ROOT)
        }
        val meid = DeviceUtils.getMEID(mContext)
        if (!TextUtils.isEmpty(meid)) {
            return meid
        }
        val imsi = DeviceUtils.getIMSI(mContext)
        return if (!TextUtils.isEmpty(imsi)) {
            // The random fallback is never stored, so when no source yields a value each call
            // returns a different 32-character hex string.
            imsi
        } else UUID.randomUUID().toString().replace("-", "")
    }

    val androidId: String
        get() {
            var androidId = cache.readString("android_id")
            if (androidId == null) {
                androidId = DeviceUtils.getAndroidID(CacheStore.getApplication()) ?: ""
                cache.write("android_id", androidId)
            }
            return androidId
        }

    val UserAgent: String
        get() {
            var userAgent = cache.readString("UserAgent")
            if (userAgent == null) {
                userAgent = DeviceUtils.getUserAgent(CacheStore.getApplication()) ?: ""
                cache.write("UserAgent", userAgent)
            }
            return userAgent
        }

    val screenWidth: String
        get() {
            var screenWidth = cache.readString("screen_width")
            if (screenWidth == null) {
                // One getDeviceSize call fills both screen keys, index 0 as width and index 1 as
                // height, so a later screenHeight read is served from the cache.
                screenWidth = DeviceUtils.getDeviceSize(CacheStore.getApplication()).let {
                    cache.write("screen_width", it[0].toString())
                    cache.write("screen_height", it[1].toString())
                    it[0].toString()
                }
            }
            return screenWidth
        }

    val screenHeight: String
        get() {
            var screenHeight = cache.readString("screen_height")
            if (screenHeight == null) {
                // Mirrors screenWidth: whichever getter runs first stores both sizes, and this one
                // returns index 1.
                screenHeight = DeviceUtils.getDeviceSize(CacheStore.getApplication()).let {
                    cache.write("screen_width", it[0].toString())
                    cache.write("screen_height", it[1].toString())
                    it[1].toString()
                }
            }
            return screenHeight
        }

    val mac: String
        get() {
            var mac = cache.readString("mac")
            // An empty MAC is not written, so an unavailable address is looked up again on each
            // read until one is found.
            if (mac == null) {
                mac = DeviceUtils.getMacAddress(CacheStore.getApplication()) ?: ""
                if (!TextUtils.isEmpty(mac)) {
                    cache.write("mac", mac)
                }
            }
            return mac
        }

    val deviceId: String
        get() {
            var deviceId = cache.readString("DeviceId")
            if (deviceId == null) {
                deviceId = DeviceUtils.getDeviceId(CacheStore.getApplication()) ?: ""
                // Same rule as mac: only a non-empty device id is stored.
                if (!TextUtils.isEmpty(deviceId)) {
                    cache.write("DeviceId", deviceId)
                }
            }
            return deviceId
        }

    /**
     * 全零的oaid视为无效，返回空串
     */
    var oaid: String
        get() {
            val oaid = cache.readString("oaid") ?: ""
            return if (oaid != "00000000-0000-0000-0000-000000000000") oaid else ""
        }
        set(value) {
            // Setting is the only way oaid enters the cache; no getter here looks it up, so it
            // reads as empty until a caller sets it.
            cache.write("oaid", value)
        }

    val imei: String
        get() {
            // imei, imsi, meid and esn all store an empty result, so a lookup that gave null or ""
            // on the first read is never retried.
            var imei = cache.readString("imei")
            if (imei == null) {
                imei = DeviceUtils.getIMEI(CacheStore.getApplication()) ?: ""
                cache.write("imei", imei)
            }
            return imei
        }

    val imsi: String
        get() {
            var imsi = cache.readString("imsi")
            if (imsi == null) {
                imsi = DeviceUtils.getIMSI(CacheStore.getApplication()) ?: ""
                cache.write("imsi", imsi)
            }
            return imsi
        }

    val meid: String
        get() {
            var meid = cache.readString("meid")
            if (meid == null) {
                meid = DeviceUtils.getMEID(CacheStore.getApplication()) ?: ""
                cache.write("meid", meid)
            }
            return meid
        }

    val esn: String
        get() {
            var esn = cache.readString("esn")
            if (esn == null) {
                esn = DeviceUtils.getEsn(CacheStore.getApplication()) ?: ""
                cache.write("esn", esn)
            }
            return esn
        }

    /**
     * 品牌
     */
    val brand: String
        get() {
            var brand = cache.readString("Brand")
            if (brand == null) {
                brand = DeviceUtils.getBrand() ?: ""
                cache.write("Brand", brand)
            }
            return brand
        }

    /**
     * 制造商
     */
    val manufacturer: String
        get() {
            var manufacturer = cache.readString("Manufacturer")
            if (manufacturer == null) {
                manufacturer = DeviceUtils.getManufacturer() ?: ""
                cache.write("Manufacturer", manufacturer)
            }
            return manufacturer
        }

    /**
     * 系统
     */
    val os: String
        get() = "Android"

    /**
     * These reach the same store the getters use, so setDeviceKey with a key such as "imei" or
     * "model" replaces what the matching getter returns.
     */
    fun getDeviceKey(key: String): String {
        return cache.readString(key) ?: ""
    }

    fun setDeviceKey(key: String, value: String) {
        cache.write(key, value)
    }
}
