/*
 * Chat-room list adapter that picks a view binder for each item by its bean class. Before any list
 * reaches the base adapter, setList copies it and writes onto each BaseMsgBeen the send time of
 * the message before it. The binders can then use this time to judge the gap between neighbouring
 * messages.
 */
package com.net.common.ui.chat

import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.BaseBinderAdapter
import com.net.common.ui.chat.bean.BaseMsgBeen
import com.net.common.ui.chat.bean.CanAlsoMsgBeen
import com.net.common.ui.chat.bean.LeftAskMsg
import com.net.common.ui.chat.bean.LeftReplyMsg
import com.net.common.ui.chat.bean.RightReplyMsg
import com.net.common.ui.chat.bean.SystemMsgBeen
import com.net.common.ui.chat.bean.TextMsgBeen
import com.net.common.ui.chat.bean.TopTips
import com.net.common.ui.chat.bean.WelcomeUseMsgBeen
import com.net.common.ui.chat.binder.RmCanAlsoBinder
import com.net.common.ui.chat.binder.RmLeftAskMsgBinder
import com.net.common.ui.chat.binder.RmLeftReplyMsgBinder
import com.net.common.ui.chat.binder.RmRightReplyMsgBinder
import com.net.common.ui.chat.binder.RmSystemMsgBinder
import com.net.common.ui.chat.binder.RmTextMsgBinder
import com.net.common.ui.chat.binder.RmTopTipsBinder
import com.net.common.ui.chat.binder.RmWelcomeUseBinder

/**
 * 沟通室消息adapter
 *
 */
class IMMessageAdapter(mLifecycleOwner: LifecycleOwner, getViewHeit:(()-> Int)? = null) : BaseBinderAdapter() {

    /**
     * Binders are matched by the item's exact class. Only the left-ask binder receives the
     * optional height callback.
     */
    init {
        addItemBinder(TextMsgBeen::class.java, RmTextMsgBinder(mLifecycleOwner)) // 文本消息
        addItemBinder(SystemMsgBeen::class.java, RmSystemMsgBinder(mLifecycleOwner)) // 系统消息
        addItemBinder(WelcomeUseMsgBeen::class.java, RmWelcomeUseBinder(mLifecycleOwner)) // 欢迎使用
        addItemBinder(CanAlsoMsgBeen::class.java, RmCanAlsoBinder(mLifecycleOwner)) // 还可以这样问
        addItemBinder(LeftAskMsg::class.java, RmLeftAskMsgBinder(mLifecycleOwner, getViewHeit)) // 左侧提问
        addItemBinder(LeftReplyMsg::class.java, RmLeftReplyMsgBinder(mLifecycleOwner)) // 左侧回复
        addItemBinder(RightReplyMsg::class.java, RmRightReplyMsgBinder(mLifecycleOwner)) // 右侧回复
        addItemBinder(TopTips::class.java, RmTopTipsBinder(mLifecycleOwner)) // 顶部提示
    }

    /**
     * 往前遍历消息, 并设置这条消息与上一条消息的发送间隔
     * @param collection MutableList<Any>?
     */
    fun processPreviousMsgSendTime(collection: MutableList<Any>?) {
        // A null or empty list is left untouched.
        if (collection.isNullOrEmpty()) return
        var time = 0L
        // Items that are not BaseMsgBeen are skipped and do not reset the running time. For
        // example, A(time=100), a non-message item, then B(time=250) gives A.preItemTime=0 and
        // B.preItemTime=100.
        collection.forEach {
            if (it is BaseMsgBeen) {
                // The first BaseMsgBeen gets 0. Each later one gets the previous one's send time.
                it.preItemTime = time
                time = it.m.time
            }
        }
    }

    override fun setList(list: Collection<Any>?) {
        // The copy keeps the caller's collection unchanged in size and order. The items themselves
        // are shared, so their preItemTime fields are still written.
        val queue = list?.toMutableList()
        // If stamping fails, the error is only printed and the list is still shown.
        try {
            // 处理相邻两条消息的间隔
            processPreviousMsgSendTime(queue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A null input reaches the base adapter as null.
        super.setList(queue)
    }
}
