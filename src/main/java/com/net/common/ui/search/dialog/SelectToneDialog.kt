/*
 * Shows a full-height, cancelable dialog that lists chat reply tones and passes the tapped tone to
 * the caller through block. initView builds the adapter and asks the shared SearchViewModel for
 * the list. The observer in initViewObservable fills the adapter and moves the tone whose title
 * matches DataStoreManager.searchToneBean to the top. Tapping a row, the status bar image or the
 * root layout dismisses the dialog, and an empty list dismisses it after two seconds.
 */
package com.net.common.ui.search.dialog

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialogFragment
import com.net.common.bean.ChatReplyToneBean
import com.net.common.databinding.DialogSelectToneBinding
import com.net.common.manager.DataStoreManager
import com.net.common.ui.search.SearchViewModel
import com.net.common.ui.search.adapter.ChatReplyToneAdapter
import com.xy.xframework.extensions.isNull
import com.xy.xframework.extensions.launchCatch
import com.xy.xframework.extensions.setSingleClick

import e.f.a.o

import kotlinx.coroutines.delay

/**
 * 语气列表
 */
class SelectToneDialog : MBBaseDialogFragment<DialogSelectToneBinding, SearchViewModel>() {
    private var mToneAdapter: ChatReplyToneAdapter? = null
    private var selectBean: ChatReplyToneBean? = null
    /**
     * Position of the stored tone in the received list; -1 means no match was found, and the
     * reordering is skipped.
     */
    private var selectIndex: Int = -1
    /**
     * Receives the tapped tone before the dialog closes; it can be set directly or through
     * setItemCallBack.
     */
    var block: ((ChatReplyToneBean) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_select_tone
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun cancelable(): Boolean {
        return true
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    override fun initListener() {
        binding.statusBarImage.setSingleClick{
            dismissAllowingStateLoss()
        }
        binding.toneRootLayout.setSingleClick{
            dismissAllowingStateLoss()
        }

    }

    override fun initView() {
        super.initView()
        // The row click hands the tone to block first and only then dismisses, so the caller gets
        // the tone before the dialog goes away.
        mToneAdapter = ChatReplyToneAdapter {
            block?.invoke(it)
            dismissAllowingStateLoss()
        }
        binding.toneStyleList.adapter = mToneAdapter
        binding.toneStyleList.itemAnimator = null
        viewModelDialog.getChatReplyTone()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModelDialog.mSearchToneList.observe(this) {
            if (!it.isNullOrEmpty() && it.size >= 1) {
                mToneAdapter?.setList(it)
                if (!isNull(DataStoreManager.searchToneBean.title)) {
                    // If several titles match, the last one wins because each match overwrites
                    // selectIndex and selectBean.
                    it.forEachIndexed { index, chatReplyToneBean ->
                        if (chatReplyToneBean.title == DataStoreManager.searchToneBean.title) {
                            selectIndex = index
                            selectBean = chatReplyToneBean
                        }
                    }
                    // Move the previously chosen tone to the top of the list
                    if (selectIndex >= 0 && selectBean != null) {
                        mToneAdapter?.data?.removeAt(
                            selectIndex
                        )
                        selectBean?.let { mToneAdapter?.addData(0, it) }
                        mToneAdapter?.notifyDataSetChanged()
                    }
                }

            } else {
                // A null or empty list leaves the adapter unchanged, and the dialog closes itself
                // after 2000 ms.
                o.i("出错啦~语气列表为空")
                lifecycleScope.launchCatch {
                    delay(2000)
                    dismissAllowingStateLoss()
                }
            }
        }


    }

    /**
     * Returns this so the call can be chained while building the dialog.
     */
    fun setItemCallBack(itemBlock: ((ChatReplyToneBean) -> Unit)?): SelectToneDialog {
        this.block = itemBlock
        return this
    }
}
