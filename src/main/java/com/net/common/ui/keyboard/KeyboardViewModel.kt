/*
 * Fetches tones, intimacy configuration and emotion stages for the keyboard. getAllTone stores
 * only tones the user does not already own under "allToneList". getEmotionIntimacyConfig passes
 * its result to a callback. requestEmotionList caches each response as JSON under its page code.
 */
package com.net.common.ui.keyboard

import android.app.Application
import com.alibaba.fastjson.TypeReference
import com.net.common.base.MBBaseViewModel
import com.net.common.bean.IntimacyBean
import com.net.common.bean.ToneItem
import com.net.common.ext.request
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.xy.common.dataStore.DataStoreTypeLiveData
import com.xy.common.ext.toJsonString

class KeyboardViewModel(application: Application) : MBBaseViewModel(application) {
    val allToneData = DataStoreTypeLiveData(
        object : TypeReference<MutableList<ToneItem>>() {},
        "allToneList"
    )

    fun getAllTone() {
        Request.toneList().request {
            it?.apply {
                // Drop the tones the user already owns
                val myToneIds = UserManager.myToneData.value?.map { it.id }
                // A tone is dropped only if its id is in the owned list. When that list is null,
                // every tone is kept. For example, owned ids [1, 2] and fetched ids [1, 3] leave
                // [3].
                val list = this.filter { myToneIds?.contains(it.id) != true }
                allToneData.value = list.toMutableList()
            }
        }
    }

    fun getEmotionIntimacyConfig(callback: (List<IntimacyBean>?) -> Unit) {
        // The callback runs on both paths and receives null when the request fails.
        Request.getEmotionIntimacyConfig().request(false, success = { callback(it) }, error = {
            callback(null)
        })
    }

    //请求情绪阶段列表
    fun requestEmotionList(pageCode: String) {
        Request.emotionList(pageCode).request {
            // The cache is read, this page code's entry is added or overwritten, and the map is
            // assigned back to emotionCache.
            DataStoreManager.emotionCache = DataStoreManager.emotionCache.apply {
                put(pageCode, it.toJsonString())
            }
        }
    }
}
