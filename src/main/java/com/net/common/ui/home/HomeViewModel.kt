/*
 * Holds the home screen's five data streams, each a DataStoreTypeLiveData built from a fastjson
 * type token and a string key. Fetch methods call Request endpoints and write their results into
 * those streams, and the module fetch also fills the banner stream and preloads images. The
 * companion preCache passes the same five keys with separate cache type tokens, and onCleared
 * clears them, so all three places must use identical key strings.
 */
package com.net.common.ui.home

import android.app.Application
import com.net.common.bean.HotSceneTagBean
import com.net.common.bean.ModuleResourceData
import com.net.common.bean.SlangBean
import com.net.common.constant.preLoadImg
import com.net.common.ext.request
import com.net.common.network.Request
import com.net.common.ui.main.tab.TabViewModel
import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.ext.withContextIO
import com.xy.common.dataStore.DataStoreTypeLiveData
import com.xy.common.ext.debugLog

class HomeViewModel(application: Application) : TabViewModel(application) {

    /**
     * Each key here also appears in preCache and onCleared, so renaming one means changing the
     * same literal in both places.
     */
    var mSearchTipsKey = DataStoreTypeLiveData<List<String>?>(
        SearchTipsKeyType(),
        "mHomeSearchTipsKey"
    )

    var mHotSceneData = DataStoreTypeLiveData<List<HotSceneTagBean>?>(
        HotSceneDataType(),
        "mHomeHotSceneTagBean"
    )

    var mSlangData = DataStoreTypeLiveData<List<SlangBean>?>(
        SlangDataType(),
        "mHomeSlangBean"
    )

    var moduleListData = DataStoreTypeLiveData<ModuleResourceData?>(
        ModuleListDataType(),
        "HomeViewModuleData"
    )

    /**
     * Has no request of its own and is filled only by getModuleData, from the bannerItem of the
     * module response.
     */
    var mBannerData =
        DataStoreTypeLiveData<XThemeBannerModuleBean?>(
            BannerDataType(),
            "HomeViewBannerDataV2"
        )

    companion object {
        // Suspends through the five preCache calls one after another, then logs the total elapsed
        // milliseconds.
        suspend fun preCache() {
            val t = System.currentTimeMillis()
            DataStoreTypeLiveData.preCache(SearchTipsKeyCacheType(), "mHomeSearchTipsKey")
            DataStoreTypeLiveData.preCache(HotSceneDataCacheType(), "mHomeHotSceneTagBean")
            DataStoreTypeLiveData.preCache(SlangDataCacheType(), "mHomeSlangBean")
            DataStoreTypeLiveData.preCache(ModuleListDataCacheType(), "HomeViewModuleData")
            DataStoreTypeLiveData.preCache(BannerDataCacheType(), "HomeViewBannerDataV2")
            debugLog("cache use " + (System.currentTimeMillis() - t) + " ms", "@CC")
        }
    }

    fun getModuleData(pageCode: String) {
        // On error only the module stream is set to null, and mBannerData keeps its last value.
        Request.getModuleList(pageCode).request(this, null, false, error = {
            moduleListData.value = null
        }, success = {
            moduleListData.value = it
            mBannerData.value = it?.bannerItem
            // Warm the image cache for the home modules off the main thread
            withContextIO {
                // Any image list or section may be null, and a null one is skipped without
                // preloading.
                it?.indexShowcaseItem?.let { indexShowcaseItem ->
                    indexShowcaseItem.upAppResourceImageList?.forEach { bean -> preLoadImg(bean.imageUrl) }
                    indexShowcaseItem.downAppResourceImageList?.forEach { bean -> preLoadImg(bean.imageUrl) }
                }
                it?.bannerItem?.appResourceImageVoList?.forEach { bean -> preLoadImg(bean.imageUrl) }
                it?.kingKongItem?.appResourceImageVoList?.forEach { bean -> preLoadImg(bean.imageUrl) }
            }
        })
    }

    fun getHotTalkList() {
        // There is no error handler, so a failed request leaves the previous hot scene value in
        // place.
        Request.hotTalkList.request(false, success = {
            mHotSceneData.value = it
        })
    }

    fun getSearchTipsKeyWord() {
        // As with the hot talk list, only a successful response updates the stream.
        Request.getSearchTipsKeyWord("homePage")
            .request(false, success = {
                mSearchTipsKey.value = it
            })
    }

    fun getSlangList() {
        // Fetches only the first page of 20 entries, and a null response stores null.
        Request.slangList(page = 1, size = 20, slangType = null).request(success = {
            mSlangData.value = it?.list
        })
    }

    override fun onCleared() {
        super.onCleared()
        DataStoreTypeLiveData.clear("mHomeSearchTipsKey")
        DataStoreTypeLiveData.clear("mHomeHotSceneTagBean")
        DataStoreTypeLiveData.clear("mHomeSlangBean")
        DataStoreTypeLiveData.clear("HomeViewModuleData")
        DataStoreTypeLiveData.clear("HomeViewBannerDataV2")
    }
}
