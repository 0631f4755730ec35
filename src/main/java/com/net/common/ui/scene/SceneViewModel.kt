/*
 * Fetches discovery-screen data over the network and publishes it to the UI through observable
 * holders. The single-request methods each write their result into one holder. loadSceneData runs
 * three requests in a background coroutine, builds one mixed list of sections in a fixed order and
 * posts it on the main thread.
 */
package com.net.common.ui.scene

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.net.common.bean.HotSceneTagBean
import com.net.common.bean.SceneDetailBean
import com.net.common.bean.SceneHotListBean
import com.net.common.ext.request
import com.net.common.network.Request
import com.net.common.ui.main.tab.TabViewModel
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.withContextMain
import com.xy.xframework.command.SingleLiveEvent
import kotlinx.coroutines.async

/**
 * 发现VM
 *
 */
class SceneViewModel(application: Application) : TabViewModel(application) {



    var mSearchTipsKey = MutableLiveData<List<String>>()
    var sceneDetailData = SingleLiveEvent<SceneDetailBean>()
    var mHotSceneData = MutableLiveData<List<HotSceneTagBean>>()
    var sceneData = SingleLiveEvent<List<Any>>()

    fun getHotTalkList(){
        request(Request.getHotTalkList(), false, success = {
            mHotSceneData.value = it
        })
    }

    fun getSearchTipsKeyWord() {

        request(Request.getSearchTipsKeyWord("love100"), false, success = {
            mSearchTipsKey.value = it
        })

    }
    fun sceneDetail(taskId: String? = null) {
        showLoading()
        // Loading is dismissed in both callbacks, so a failed request does not leave the indicator
        // showing.
        request(Request.sceneDetail(taskId), error = {
            dismissLoading()
        }, success = {
            dismissLoading()
            sceneDetailData.value = it
        })
    }

    /**
     * 获取下面recyclerView数据
     */
    fun loadSceneData() {
        showLoading()
        viewModelScope.launchDefaultCatch {
            // Items of different types share this list, and the order they are added is the order
            // published: showcase, then hot topics, then each category.
            val data = mutableListOf<Any>()
            // The three requests start together and run concurrently, so the wait is set by the
            // slowest one rather than the sum of all three. A failed request gives no items, so the
            // loading is still dismissed and the other sections are still published.
            val categoryDef = async {
                runCatching { Request.sceneCategory().invoke() }.getOrNull()?.data
            }
            val resourceDef = async {
                runCatching { Request.getModuleList("scenePage").invoke() }.getOrNull()?.data
            }
            val hotListDef = async {
                runCatching { Request.getHotTalkList().invoke() }.getOrNull()?.data
            }
            val sceneCategoryList = categoryDef.await()
            val sceneCarouselList = resourceDef.await()
            val hotTalkList = hotListDef.await()
            // Comparing with false treats a null anywhere in the chain like an empty list, so the
            // section is added only when it has entries.
            if(sceneCarouselList?.indexShowcaseItem?.totalList?.isNullOrEmpty()==false){
                data.add(sceneCarouselList.indexShowcaseItem!!)
            }
            // at most 6 hot topics are shown
            if(hotTalkList?.isNullOrEmpty()==false){
                val hotBean = SceneHotListBean()
                if (hotTalkList.size > 6) {
                    // For example, 10 topics give subList(0, 6), the entries at indices 0 to 5.
                    hotBean.hotList = hotTalkList.subList(0, 6)
                } else {
                    hotBean.hotList = hotTalkList
                }
                data.add(hotBean)
            }
            if(sceneCategoryList?.isNullOrEmpty()==false){
                // Each category becomes its own item after the hot-topic section.
                data.addAll(sceneCategoryList)
            }

            // LiveData's value setter must run on the main thread, so the result is posted from
            // here.
            withContextMain {
                dismissLoading()
                sceneData.value = data
            }
        }
    }



}
