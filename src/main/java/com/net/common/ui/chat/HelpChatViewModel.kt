/*
 * Holds two LiveData values that network requests fill in: the list of chat tones and the
 * member-purchase info. The activity calls these after each answer and observes the values.
 */
package com.net.common.ui.chat

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.net.common.bean.SearchMemberInfoBean
import com.net.common.bean.ToneItem
import com.net.common.ext.request
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.net.common.ui.baseinfo.BaseInfoViewModel

class HelpChatViewModel(val app: Application) : BaseInfoViewModel(app) {
    val mToneList = MutableLiveData<List<ToneItem>>()

    //聊天语气列表
    fun getAllChatTone() {
        request(
            Request.toneList(),
            onNext = {
                it?.let {
                    // A null response is ignored, so observers keep the previous tone list.
                    mToneList.value=it
                }
            }
        )
    }
    var mSearchMemberInfo = MutableLiveData<SearchMemberInfoBean>()
    // 非会员时获取会员信息
    fun getSearchMemberInfo() {
        // VIP members skip the request, so mSearchMemberInfo keeps whatever it last held. Errors
        // are not toasted.
        if (UserManager.isVipMember()) {
            return
        }
        request(
            Request.getSearchMemberInfo("11"), showErrorToast = false,
            onNext = {
                it?.let {
                    mSearchMemberInfo.value=it
                }
            }
        )
    }



}
