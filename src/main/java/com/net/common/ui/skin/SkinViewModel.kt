/*
 * Loads keyboard skin lists from the network into two live data holders, each built with a type
 * reference and its own string key, and reports skin use to the server. Each call starts a request
 * scoped to this view model, and its result block stores the list or runs the caller's callback.
 */
package com.net.common.ui.skin

import android.app.Application
import com.alibaba.fastjson.TypeReference
import com.net.common.base.MBBaseViewModel
import com.net.common.bean.KeyboardChatSkinBean
import com.net.common.ext.request
import com.net.common.network.Request
import com.xy.common.dataStore.DataStoreTypeLiveData

class SkinViewModel(application: Application) : MBBaseViewModel(application) {
    val mSkinData = DataStoreTypeLiveData(object : TypeReference<List<KeyboardChatSkinBean>>() {}, "myKeyBoardSkinList")
    val mAllSkinData = DataStoreTypeLiveData(object : TypeReference<List<KeyboardChatSkinBean>>() {}, "allKeyBoardSkinList")

    /**
     * The callback runs inside the request's result block, not as soon as this method returns.
     */
    fun chatSkinUsed(skinId: String?, callback: () -> Unit) {
        Request.chatSkinUsed(skinId).request(this) {
            callback.invoke()
        }
    }

    fun getAllKeyBoardSkinList() {
        Request.getChatSkinList().request(this) {
            mAllSkinData.value = it
        }
    }

    fun getMyKeyBoardSkinList() {
        Request.getMyChatSkinList().request(this) {
            mSkinData.value = it
        }
    }
}
