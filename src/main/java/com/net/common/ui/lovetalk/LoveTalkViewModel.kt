package com.net.common.ui.lovetalk

import android.app.Application

import com.net.common.base.MBBaseViewModel
import com.net.common.bean.LoveListBean
import com.net.common.ext.request
import com.net.common.network.Request
import com.xy.xframework.command.SingleLiveEvent
import kotlinx.coroutines.Job

class LoveTalkViewModel(application: Application) : MBBaseViewModel(application) {
    private var allLoad = false

    var pageNum = 0

    var listData: SingleLiveEvent<List<LoveListBean>> = SingleLiveEvent()
    private var pageSize = 20

    // The page request in flight; a call while it runs sends no second request for the same page.
    private var listJob: Job? = null

    fun loveTalkList() {
        // Once a response has fewer than pageSize items, or no list, later calls send no request.
        if (allLoad || listJob?.isActive == true) return
        val page = pageNum + 1
        listJob = request(Request.loveTalkList(page, pageSize)) {
            allLoad = (it?.list?.size ?: 0) < pageSize
            // pageNum advances only inside the callback, so the next call asks for the page after
            // the last one answered.
            pageNum = page
            listData.value = it?.list
        }
    }
}
