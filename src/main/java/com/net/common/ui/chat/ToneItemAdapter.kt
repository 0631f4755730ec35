/*
 * A multi-type list adapter that registers a single binder, so it renders ToneItem entries through
 * ToneChatItemBinder, which receives the given lifecycle owner.
 */
package com.net.common.ui.chat

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseBinderAdapter
import com.net.common.bean.ToneItem
import com.net.common.ui.chat.binder.ToneChatItemBinder

class ToneItemAdapter(private val mLifecycleOwner: LifecycleOwner) : BaseBinderAdapter() {
    init {
        addItemBinder(ToneItem::class.java, ToneChatItemBinder(mLifecycleOwner))
    }
}
