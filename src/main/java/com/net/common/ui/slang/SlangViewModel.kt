/*
 * Pages through slang entries and fetches the "argot" search hints, publishing both through
 * LiveData.
 */
package com.net.common.ui.slang

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.common.base.MBBaseViewModel
import com.net.common.bean.SlangBean
import com.net.common.bean.SlangListBean
import com.net.common.ext.request
import com.net.common.network.Request
import com.xy.xframework.command.SingleLiveEvent

class SlangViewModel(application: Application) : MBBaseViewModel(application) {

    /**
     * The last page received; it stays 0 until the first successful load.
     */
    var pageNum = 0
    var slangListData: SingleLiveEvent<List<SlangBean>?> = SingleLiveEvent()
    private var allLoad: Boolean = false
    private var pageSize: Int = 20
    var slangId: String? = null
    var mSearchTipsKey = MutableLiveData<List<String>?>()
    fun getSearchTipsKeyWord(){
        request(Request.getSearchTipsKeyWord("argot"), false, success = {
            mSearchTipsKey.value = it
        })
    }

    fun slangList() {
        if (allLoad) {
            return
        }
        val page = pageNum+1
        // Requests page pageNum + 1 of 20 items. A page shorter than pageSize, such as 13 items,
        // sets allLoad, so later calls return at once. pageNum advances only on success, so a
        // failed page is requested again. The size check runs before entries matching slangId are
        // removed.
        request(Request.slangList(page, pageSize, null),
            success = { it: SlangListBean? ->
                allLoad = ((it?.list?.size ?: 0) < pageSize)
                pageNum = page
                val dataList =
                    it?.list?.filter { it.id != slangId }?.toMutableList()
                slangListData.value = dataList
            }
        )
    }


}
