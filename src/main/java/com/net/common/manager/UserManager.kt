/*
 * UserManager keeps the signed-in user's profile and extended info in memory, backed by a keyed
 * cache store, and publishes the profile through LiveData. Reads try memory first, then the store
 * (parsed with Gson), then fall back to an empty object, so the getters return a non-null value.
 * requestUserInfo fetches the server profile, posts a gender-change event, saves it through
 * updateUserInfo, and keeps a skin config file in the cache directory in step by comparing MD5
 * hashes. Extended info and the tone list are fetched and cached separately.
 */
package com.net.common.manager

import androidx.lifecycle.MutableLiveData
import app.util.FileHashUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.google.gson.Gson
import com.net.common.bean.ToneItem
import com.net.common.bean.UserExtendInfo
import com.net.common.bean.UserInfo
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.appContext
import com.net.common.ext.getBoolean
import com.net.common.ext.isMainThread
import com.net.common.ext.request
import com.net.common.network.Request
import com.xy.common.ext.debugLog
import com.tornenia.scommon.ext.getMD5
import com.cyvozo.ext.withContextDefault
import com.cyvozo.ext.withContextIO
import com.xy.common.dataStore.CacheStore
import com.xy.common.dataStore.DataStoreTypeLiveData
import kotlinx.coroutines.async
import java.io.File
import java.io.FileOutputStream

object UserManager {
    private const val USER_INFO = "UserInfo"
    private const val USER_EXTEND_INFO = "UserExtendInfo"
    /**
     * Null means not loaded yet. getUserInfo fills it lazily and updateUserInfo replaces it.
     */
    private var cacheUserInfo: UserInfo? = null
    internal var cacheUserExtendInfo: UserExtendInfo? = null

    private val dataStore: CacheStore by lazy { dataStoreInit() }

    /** The user's store: the cached user and its extended info. */
    private fun dataStoreInit(): CacheStore = CacheStore.getCacheStoreWithKey("UserStore")

    /**
     * Each of these properties calls its getter on every read, so it reflects the latest cached
     * value.
     */
    @get:JvmName("userInfo")
    val userInfo: UserInfo get() = getUserInfo()

    @get:JvmName("userID")
    val userID: String get() = getUserID()

    @get:JvmName("userUniqueId")
    val userUniqueId: String get() = getUserUniqueId()

    @get:JvmName("myToneData")
    val myToneData get() = getMyToneData()

    @JvmName("userInfoLiveDataOf")
    fun getUserInfoLiveData() = userInfoLiveData


    /**
     * A logged-out user gets a null callback without a network call, and so does a failed request.
     * With saveUserInfo false, the fetched user is still passed to the callback but is not stored
     * and the skin is not synced.
     */
    fun requestUserInfo(saveUserInfo: Boolean = true, callBack: ((userInfo: UserInfo?) -> Unit)? = null) {
        if (isLogin()) {
            request(
                Request.getUserInfo(),
                error = { callBack?.invoke(null) },
                success = {
                    if (it != null) {
                        // This compares against the cached user before it is replaced. If only the
                        // default UserInfo() is cached, any differing gender also posts the event.
                        if (getUserInfo().gender != it.gender) {
                            getBoolean(LiveEventBusKey.USER_SEX_CHANGE).post(true)
                        }
                        if (saveUserInfo) {
                            updateUserInfo(it)
                            debugLog("用户更新完毕，性别：${it.gender}",tag = "UserManager")
                            withContextIO {
                                try {
                                    if (it.skinComponentData != null) {
                                        // The flag is set as soon as the async preload is
                                        // launched, not when it finishes, so later calls skip the
                                        // preload even while one is still running.
                                        if (!DataStoreManager.skinLoaderFlag) {
                                            async {
                                                debugLog("皮肤预加载开始", "@LIM")
                                                it.skinComponentData?.preload(false)
                                                debugLog("皮肤预加载完成", "@LIM")
                                            }
                                            DataStoreManager.skinLoaderFlag = true
                                        }
                                        val skinFile = File(appContext.cacheDir, "keys_skin_87xx")
                                        // When the file is absent, an empty hash is used for the
                                        // comparison.
                                        val md5 =
                                            if (skinFile.exists()) FileHashUtil.md5(skinFile) else ""
                                        val skinConfig = JSON.toJSONString(it.skinComponentData)
                                        val md5_2 = skinConfig.getMD5(true)
                                        // The file is rewritten only when the stored hash differs
                                        // from the hash of the new serialized config.
                                        if (md5 != md5_2) {
                                            // 有更新
                                            FileOutputStream(skinFile).use {
                                                it.write(skinConfig.toByteArray())
                                            }
                                            debugLog("皮肤已更新", "@LIM")
                                        } else {
                                            debugLog("皮肤未更新", "@LIM")
                                        }
                                    } else {
                                        // If the server sends no skin data, any cached skin file
                                        // is removed.
                                        val skinConfigFile = File(appContext.cacheDir, "keys_skin_87xx")
                                        skinConfigFile.delete()
                                    }
                                    // The IO block yields null on success and the caught exception
                                    // on failure, after printing it.
                                    null
                                } catch (it: Exception) {
                                    it.printStackTrace()
                                    it
                                }
                            }
                        }
                    }
                    callBack?.invoke(it)
                })
        } else {
            callBack?.invoke(null)
        }
    }


    /**
     * Set by updateUserInfo, and by getUserInfo on its first load from the store.
     */
    val userInfoLiveData = MutableLiveData<UserInfo>()

    /**
     * The tone list is persisted under "LabelToneList" and replaced whole by
     * getMyKeyBoardToneList.
     */
    val mLabelKyToneData =
        DataStoreTypeLiveData<List<ToneItem>>(object : TypeReference<List<ToneItem>>() {}, "LabelToneList")

    fun getMyToneData() = mLabelKyToneData


    /**
     * A null response leaves the current list unchanged.
     */
    fun getMyKeyBoardToneList() {
        request(Request.keyBoardToneList(), success = {
            it?.let { mLabelKyToneData.value = it }
        })
    }

    /**
     * Uses the same memory, store, default order as getUserInfo. The default object is cached but
     * not written to the store.
     */
    fun getUserExtendInfo(): UserExtendInfo {
        cacheUserExtendInfo?.let {
            return it
        }
        dataStore.readString(USER_EXTEND_INFO)?.let { str ->
            Gson().fromJson(str, UserExtendInfo::class.java)?.let { user ->
                cacheUserExtendInfo = user
            }
        }
        if (cacheUserExtendInfo == null) {
            cacheUserExtendInfo = UserExtendInfo()

        }
        return cacheUserExtendInfo!!
    }


    /**
     * On success the memory copy is updated at once and the store write runs on the default
     * dispatcher. No error handler is passed, so the callback runs only after a successful
     * response, even if that response is null.
     */
    fun saveUserExtendInfo(map: MutableMap<String, String>, callback: (() -> Unit)? = null) {
        request(
            Request.saveUserInfo(map),
            success = {
                if (it != null) {
                    cacheUserExtendInfo = it
                    withContextDefault {
                        dataStore.write(USER_EXTEND_INFO, JSON.toJSONString(it))
                    }
                }
                callback?.invoke()
            })
    }

    fun getUserID() = getUserInfo().id.toString()

    /**
     * Synchronized, so concurrent first reads do not parse the store twice.
     */
    @Synchronized
    fun getUserInfo(): UserInfo {
        cacheUserInfo?.let {
            return it
        }
        dataStore.readString(USER_INFO)?.let { str ->
            Gson().fromJson(str, UserInfo::class.java)?.let { user ->
                cacheUserInfo = user
                // The stored user is only published if nothing has been published yet. setValue is
                // used on the main thread and postValue elsewhere, as LiveData requires.
                if (userInfoLiveData.value == null) {
                    if (isMainThread()) userInfoLiveData.value = user
                    else userInfoLiveData.postValue(user)
                }
            }
        }
        if (cacheUserInfo == null) {
            cacheUserInfo = UserInfo()

        }
        return cacheUserInfo!!
    }

    fun updateUserInfo(user: UserInfo?) {
        user?.let { userInfo ->
            cacheUserInfo = user
            val id = userInfo.id
            // Every user is kept in memory and LiveData, but a user with id 0L is not persisted. A
            // null id is still written.
            if (id == null || id != 0L) {
                dataStore.write(USER_INFO, Gson().toJson(userInfo))
            }
            if (isMainThread()) userInfoLiveData.value = userInfo
            else userInfoLiveData.postValue(userInfo)
        }
    }

    fun getUserToken(): String {
        return getUserInfo().uaToken ?: ""
    }

    /**
     * If userUniqueId is null, the id is used instead. A null id becomes the string "null".
     */
    fun getUserUniqueId(): String {
        return getUserInfo().userUniqueId ?: getUserInfo().id.toString()
    }


    fun isLogin(): Boolean {
        val id = getUserInfo().id
        // An id of 0L means logged out. Any other id, including null, counts as logged in.
        return id == null || id != 0L
    }

    /**
     * 是否绑定过账号
     */
    fun isUserBindAccount() = getUserInfo().guestFlag.equals("2")

    fun isVipMember() = getUserInfo().memberFlag == 1

    /**
     * The callback runs only on success, and the cached user is not cleared here.
     */
    fun quitLogin(callBack: (() -> Unit)? = null) {
        request(Request.userLoginOut(), false, success = { callBack?.invoke() })
    }
}
