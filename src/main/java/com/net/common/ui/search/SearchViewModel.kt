/*
 * Holds search-screen state: hot keywords and reply tones kept in DataStoreTypeLiveData, the
 * searcher's profile, paged search results split by type, and AI reply suggestions. Each fetch
 * method sends a Request and writes its result into LiveData that the UI observes. getSearchResult
 * shares listPageNum and hasNextPage across calls, so a call with firstLoad true has to start a
 * search before calls with firstLoad false fetch later pages.
 */
package com.net.common.ui.search

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.TypeReference
import com.net.common.base.MBBaseViewModel
import com.net.common.bean.AiReplyData
import com.net.common.bean.ChatReplyToneBean
import com.net.common.bean.ReplyPage
import com.net.common.bean.SearchMemberInfoBean
import com.net.common.bean.SearchResultBlack
import com.net.common.bean.SearchResultTopic
import com.net.common.ext.request
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.xy.common.dataStore.DataStoreTypeLiveData

class SearchViewModel(application: Application) : MBBaseViewModel(application) {

    /**
     * The string codes passed as searchType to getSearchResult; each code picks which page of the
     * result goes into which LiveData.
     */
    companion object {
        const val SEARCH_TYPE_REPLY = "1"
        const val SEARCH_TYPE_TOPIC = "2"
        const val SEARCH_TYPE_BLACK = "3"
        const val SEARCH_TYPE_ARTICLE = "4"
    }

    //hotKey类型
    private val mHotKeyType = object : TypeReference<List<String>>() {}

    //语气类型bean类型
    private val mSearchToneType = object : TypeReference<List<ChatReplyToneBean>>() {}

    //搜索语气
    lateinit var mSearchToneList: DataStoreTypeLiveData<List<ChatReplyToneBean>>
    lateinit var mHotSearchKey: DataStoreTypeLiveData<List<String>>

    /**
     * The same type and key pair is passed to preCache and then to the constructor, so a key
     * changed in one place must be changed in the other.
     */
    init {
        DataStoreTypeLiveData.preCache(mHotKeyType, "mHotSearchKeyWords")
        DataStoreTypeLiveData.preCache(mSearchToneType, "mSearchToneListX")
        mHotSearchKey = DataStoreTypeLiveData(mHotKeyType, "mHotSearchKeyWords")
        mSearchToneList = DataStoreTypeLiveData(mSearchToneType, "mSearchToneListX")
    }

    fun getChatReplyTone() {
        Request.getSearchToneList().request(
            onSuccess = {
                if (it != null) {
                    // Null results are skipped, so the list keeps its previous value.
                    mSearchToneList.value = it

                }
            }
        )
    }

    fun getHotSearchKeyWords() {
        // Unlike the tone list, a null result is written through here.
        Request.geHotSearchKeyWords().request(
            getLoadingMsg = false,
            onSuccess = {
                mHotSearchKey.value = it
            }
        )
    }

    var listPageNum = 0
    var listPageSize = 20
    var hasNextPage = true

    var mSearchMemberInfo = MutableLiveData<SearchMemberInfoBean>()

    //获取搜索个人信息
    fun getSearchMemberInfo(callBack: ((SearchMemberInfoBean?) -> Unit)? = null) {
        Request.getSearchMemberInfo("12").request(
            getLoadingMsg = false,
            onSuccess = { userData ->
                mSearchMemberInfo.value = userData
                callBack?.invoke(userData)
            }
        )
    }

    var mBlackData = MutableLiveData<SearchResultBlack>()
    var mTopicData = MutableLiveData<SearchResultTopic>()
    var mReplyData = MutableLiveData<ReplyPage>()

    /**
     * The page sent is listPageNum + 1, and the counter only rises on success, so a failed request
     * asks for the same page again; after a first successful load listPageNum is 1, and the next
     * call with firstLoad false asks for page 2.
     */
    fun getSearchResult(keyWords: String?, queryType: String? = null, searchType: String?, firstLoad: Boolean = true) {
        if (firstLoad) {
            listPageNum = 0
            hasNextPage = true
        }
        Request.getSearchResult(
            UserManager.getUserInfo().gender.toString(),
            keyWords,
            listPageNum + 1,
            listPageSize,
            queryType,
            searchType
        ).request(
            onSuccess = {
                listPageNum++
                when (searchType) {
                    // Any other searchType still increments listPageNum but updates no LiveData
                    // and leaves hasNextPage unchanged.
                    SEARCH_TYPE_REPLY -> {
                        // More pages are assumed only when a full page came back: with size 20, 20
                        // items means more, while 7 items or a null list means none.
                        hasNextPage = (it?.dialogueReplyPage?.list?.size ?: 0) >= listPageSize
                        mReplyData.value = it?.dialogueReplyPage
                    }
                    SEARCH_TYPE_TOPIC -> {
                        hasNextPage = (it?.topicScenePage?.list?.size ?: 0) >= listPageSize
                        mTopicData.value = it?.topicScenePage
                    }
                    SEARCH_TYPE_BLACK -> {
                        hasNextPage = (it?.argotDataPage?.list?.size ?: 0) >= listPageSize
                        mBlackData.value = it?.argotDataPage
                    }
                }
            }
        )
    }

    var mSearchAiReplyData = MutableLiveData<List<AiReplyData>>()

    /**
     *   AI老师回复
     */
    fun getTeacherReply(keyWords: String?, toneName: String?,toneId:Int?,callBack: ((List<AiReplyData>) -> Unit)?) {
        // On error both the LiveData and the callback get an empty list, but on success only the
        // LiveData is set.
        Request.searchReply("love_reply", 12, keyWords,toneId,toneName).request(
            onError = {
                mSearchAiReplyData.value = arrayListOf()
                callBack?.invoke(arrayListOf())
            },
            onSuccess = {
                mSearchAiReplyData.value = it
            }
        )
    }
}
