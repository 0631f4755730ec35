/*
 * Fetches a keyboard screen's module showcase and the user's emotion intimacy, and exposes both as
 * observable values. getModuleData stores the showcase item in a typed holder under the key
 * "kbShowcaseData", or null on error, then preloads its up and down image lists in an IO context.
 * requestEmotion scans the emotion stage list for the user's current stage and publishes that
 * stage's intimacy.
 */
package com.net.common.ui.keyboard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.TypeReference
import com.net.common.constant.preLoadImg
import com.net.common.ext.request
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.net.common.ui.main.tab.TabViewModel
import com.cyvozo.bean.XThemeShowcaseBean
import com.cyvozo.ext.withContextIO
import com.xy.common.dataStore.DataStoreTypeLiveData

class KeyboardFragmentViewModel(application: Application) : TabViewModel(application) {

    var emotionIntimacy = MutableLiveData<Int>()

    var moduleListData =
        DataStoreTypeLiveData(
            object : TypeReference<XThemeShowcaseBean>() {},
            "kbShowcaseData"
        )

    fun getModuleData(pageCode: String) {
        Request.getModuleList(pageCode).request(this, null, false,
            error = { moduleListData.value = null },
            success = {
                moduleListData.value = it?.indexShowcaseItem
                // Preload the showcase images off the main thread
                withContextIO {
                    // Either image list may be null and is then skipped, and an empty response
                    // preloads nothing.
                    it?.indexShowcaseItem?.apply {
                        upAppResourceImageList?.forEach { item ->
                            preLoadImg(item.imageUrl)
                        }
                        downAppResourceImageList?.forEach { item ->
                            preLoadImg(item.imageUrl)
                        }
                    }
                }
            })
    }

    fun requestEmotion(pageCode: String?) {
        Request.emotionList(pageCode).request(this) {
            it?.stageConfigResVos?.let {list->
                if(list.isNotEmpty()) {
                    for (item in list) {
                        // Only the first stage whose code equals the user's emotionStage is used,
                        // and the loop stops there. If no stage matches, emotionIntimacy keeps its
                        // previous value.
                        if (item.code == UserManager.userInfo.emotionStage) {
                            emotionIntimacy.value = item.intimacy
                            break
                        }
                    }
                }
            }
        }
    }
}
