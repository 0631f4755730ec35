/*
 * Fetches a paged article list, article tabs, hot search keywords and article search tips through
 * Request, and posts each result to its own LiveData. Paging state is shared across calls:
 * firstLoad resets listPageNum and hasNextPage, and each successful list response advances
 * listPageNum and recomputes hasNextPage, so later pages are requested with firstLoad false while
 * hasNextPage is true.
 */
package com.net.common.ui.teach

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.net.common.bean.CategoryArticleBean
import com.net.common.ext.request
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.net.common.ui.main.tab.TabViewModel
import com.net.common.view.SlidingTabLayout

class TeachViewModel(application: Application) : TabViewModel(application) {
    var listPageNum = 0
    var listPageSize = 20
    var tabListData = MutableLiveData<List<SlidingTabLayout.SlidingTabBean>>()
    var mArticleListData = MutableLiveData<CategoryArticleBean?>()
    var hasNextPage = true
    var mHotSearchKey = MutableLiveData<List<String>?>()
    var mSearchTipsKey = MutableLiveData<List<String>?>()

    /**
     * 获取文章列表，firstLoad 时从第一页重新加载
     */
    fun getArticleList(keyWords: String?, queryType: String? = null,
                       tagType: String? = null, categoryId: String?
        , firstLoad: Boolean = true) {
        if (firstLoad) {
            listPageNum = 0
            hasNextPage = true
        }

        // The page sent is one-based: after a reset it is 1, and listPageNum is only updated in
        // the success callback, so a page whose request fails is asked for again next time.
        val preSize = listPageNum + 1

        Request.getArticleList(UserManager.userInfo.gender.toString(),
            keyWords, preSize, listPageSize, queryType, tagType, categoryId).request(this) {
            listPageNum =  preSize
            // With listPageSize 20, a full page of 20 items keeps hasNextPage true, while 12 items
            // or a null list set it false.
            hasNextPage = (it?.list?.size ?: 0) >= listPageSize
            mArticleListData.value = it
        }
    }

    fun getArticleTab() {
        Request.getArticleTab().request(this, null, false) {
            tabListData.value = it
        }
    }

    fun getHotSearchKeyWords() {
        Request.geHotSearchKeyWords().request(this, null, false) {
            mHotSearchKey.value = it
        }
    }

    fun getSearchTipsKeyWord() {
        Request.getSearchTipsKeyWord("article").request(this, null, false) {
            mSearchTipsKey.value = it
        }
    }
}
