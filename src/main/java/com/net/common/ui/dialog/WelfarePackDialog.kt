/*
 * Shows a cancelable, full-height dialog that lists welfare items taken from a FunDialogBean.
 * newInstance stores the bean as JSON in the fragment arguments, and initView parses it back,
 * fills the list adapter and logs a show event. Tapping the close image or any list item logs a
 * click event and then dismisses the dialog.
 */
package com.net.common.ui.dialog

import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.bean.FunDialogBean
import com.net.common.databinding.DialogWelfarePackBinding
import com.net.common.util.TrackUtil
import com.xy.xframework.extensions.setSingleClick

@Suppress("HardCodedStringLiteral")
class WelfarePackDialog : MBBaseDialog<DialogWelfarePackBinding>() {
    companion object {
        fun newInstance(bean: FunDialogBean): WelfarePackDialog {
            val bundle = Bundle()
            // initView reads the bean back from this same "bean" key.
            bundle.putString("bean", JSON.toJSONString(bean))
            return WelfarePackDialog().apply { arguments = bundle }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_welfare_pack

    lateinit var bean: FunDialogBean

    override fun initListener() {
        super.initListener()
        binding.closeImage.setSingleClick {
            TrackUtil.welfarePackDialogClick("关闭")
            dismissAllowingStateLoss()
        }

    }

    override fun initView() {
        super.initView()
        // If the arguments are missing, the fallback "{}" still parses into a bean rather than
        // failing on null.
        val string = arguments?.getString("bean") ?: "{}"
        bean = JSON.parseObject(string, FunDialogBean::class.java)
        // Each item tap passes its value to the tracker as the click label before the dialog
        // closes.
        mWfAdapter = WelfareItemAdapter {
            TrackUtil.welfarePackDialogClick(it)
            dismissAllowingStateLoss()
        }
        binding.welfareList.adapter = mWfAdapter
        // A null animator turns off the list's change animations.
        binding.welfareList.itemAnimator = null
        mWfAdapter?.setList(bean.contentArray)

        TrackUtil.welfarePackDialogShow()
    }

    private var mWfAdapter: WelfareItemAdapter? = null

    override fun cancelable(): Boolean = true

    override fun fitsSystemWindows(): Boolean = false
    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
