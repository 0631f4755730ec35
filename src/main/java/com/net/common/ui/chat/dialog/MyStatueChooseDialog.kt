/*
 * Shows up to six tone choices from the hosting HelpChatActivity's view model in two rows of
 * three, and reports the tapped choice through block. When the host is a HelpChatActivity, its
 * mToneList LiveData feeds each row cell an icon (child 0) and a title (child 1). initListener
 * wires every cell of both rows, plus noneText, to the same sequence: highlight the cell, wait 300
 * ms, log a click event, call block, then dismiss. setBtnCallBack has to run before the user taps,
 * or the choice is dropped and the dialog simply closes.
 */
package com.net.common.ui.chat.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.forEach
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.bean.AMSecondLevel
import com.net.common.bean.ToneItem
import com.net.common.databinding.DialogMyStatueChooseBinding
import com.net.common.ext.getChildAtExt
import com.net.common.ui.chat.HelpChatActivity
import com.net.common.ui.chat.HelpChatViewModel
import com.net.common.util.itemClick
import com.net.common.util.itemShow
import com.cyvozo.base.loadBgDrawable
import com.xy.xframework.extensions.setSingleClick

class MyStatueChooseDialog : MBBaseDialog<DialogMyStatueChooseBinding>() {
    /**
     * Receives the chosen title, or "NONE" from noneText. It stays null until setBtnCallBack is
     * called, and taps then only dismiss.
     */
    var block: ((String) -> Unit)? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = activity
        // With any other host nothing is observed, so the cells keep whatever the layout defines.
        if (activity is HelpChatActivity) {
            val mViewModel: HelpChatViewModel = activity.viewModel as HelpChatViewModel
            mViewModel.mToneList.observe(this) {
                val tempList = mutableListOf<ToneItem>()
                for (index in it) {
                    // Drops one excluded title and keeps at most six items in list order. For
                    // example, from eight items with the excluded title at position 2, the first
                    // six of the remaining seven are kept.
                    if (index.title != "恋恋帮回" && tempList.size < 6) {
                        tempList.add(index)
                    }
                }
                // The first row shows items 0..2, the second row items 3..5
                tempList.forEachIndexed { a, toneItem ->
                    when {
                        a < 3 -> {
                            // Positions 0..2 map straight to children of lyItem1. The safe cast
                            // skips a position whose child is missing or is not a ViewGroup.
                            val layout = (binding.lyItem1.getChildAt(a) as? ViewGroup)
                            layout?.run {
                                this.getChildAt(0)?.let { loadBgDrawable(it, toneItem.iconUrl) }
                                (this.getChildAt(1) as? TextView)?.text = toneItem.title
                            }
                        }
                        a < 6 -> {
                            // Positions 3..5 are shifted down by 3, so position 4 fills child 1 of
                            // lyItem2.
                            val layout = (binding.lyItem2.getChildAt(a - 3) as? ViewGroup)
                            layout?.run {
                                this.getChildAt(0)?.let { loadBgDrawable(it, toneItem.iconUrl) }
                                (this.getChildAt(1) as? TextView)?.text = toneItem.title
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_my_statue_choose
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initListener() {
        // Cells from both rows are wired alike, including cells the observer never filled, which
        // report their layout-defined label.
        val lst = mutableListOf<View>()
        binding.lyItem1.forEach { lst.add(it) }
        binding.lyItem2.forEach { lst.add(it) }
        lst.forEach { itemView ->
            itemView.setSingleClick {
                itemView.setBackgroundResource(R.drawable.shape_edeaff_8)
                // The 300 ms delay keeps the highlight visible before the dialog closes.
                binding.root.postDelayed({
                    // Reads the label from the same child index 1 the observer writes the title
                    // into, so block gets the shown text.
                    val text = itemView.getChildAtExt(1) as TextView
                    val info = text.text.toString()

                    val bean = AMSecondLevel()
                    bean.task_name = "我的期望的形象"
                    bean.click_code = info
                    itemClick(bean, "information_click")

                    block?.invoke(info)
                    dismissAllowingStateLoss()
                }, 300L)
            }
        }
        binding.noneText.setSingleClick {
            binding.root.postDelayed({
                val bean = AMSecondLevel()
                bean.task_name = "我的期望的形象"
                bean.click_code = "都不是"
                itemClick(bean, "information_click")

                // Callers get the "NONE" sentinel, while the tracking event records the literal
                // label instead.
                block?.invoke("NONE")
                dismissAllowingStateLoss()
            }, 300L)
        }

        // The show event is logged each time initListener runs, not on a tap.
        val bean = AMSecondLevel()
        bean.task_name = "我的期望的形象"
        itemShow(bean, "information_show")
    }

    /**
     * Returns the dialog itself so the call can be chained.
     */
    fun setBtnCallBack(block: (String) -> Unit): MyStatueChooseDialog {
        this.block = block
        return this
    }

}
