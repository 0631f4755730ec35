/*
 * Holds emotion stage data and the tone list as live data. getEmotionCache serves a page's emotion
 * stages from the JSON cached by page code, and requestEmotion fetches them when no entry exists
 * and writes the reply back under that page code.
 */
package com.net.common.ui.baseinfo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.net.common.base.MBBaseViewModel
import com.net.common.bean.EmotionStage
import com.net.common.bean.ToneItem
import com.net.common.ext.request
import com.net.common.manager.DataStoreManager
import com.net.common.network.Request
import com.xy.common.ext.toJsonString

open class BaseInfoViewModel(application: Application) : MBBaseViewModel(application) {
    val emotionLive: MutableLiveData<EmotionStage> = MutableLiveData<EmotionStage>()
    var mAllToneList =  MutableLiveData<List<ToneItem>>()

    /**
     * 获取当时智能回复列表
     */
    fun getAllChatTone(chooseGender: Int) {
        Request.keyBoardToneList(chooseGender, 1).request {
            // A null reply leaves the previous tone list unchanged.
            it?.let {
                mAllToneList.value = it
            }
        }
    }
    fun getEmotionCache(pageCode: String) {
        val emotionDate = DataStoreManager.emotionCache[pageCode]
        if (emotionDate == null) {
            requestEmotion(pageCode)
        } else {
            // Items in a cached stage come back with chose cleared, so none shows as picked.
            val emotionBean = JSON.parseObject(emotionDate, EmotionStage::class.java)
            emotionBean.stageConfigResVos?.forEach {
                it.chose = false
            }
            emotionLive.value = emotionBean
        }
    }

    fun requestEmotion(pageCode: String) {
        Request.emotionList(pageCode).request { emotionStage ->
            emotionLive.value = emotionStage
            // The map is read, updated and assigned back whole, so the change goes through the
            // emotionCache setter.
            val dataCache = DataStoreManager.emotionCache
            dataCache[pageCode] = emotionStage.toJsonString()
            DataStoreManager.emotionCache = dataCache
        }
    }
}
