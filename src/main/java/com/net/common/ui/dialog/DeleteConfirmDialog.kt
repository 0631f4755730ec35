package com.net.common.ui.dialog

import android.view.View
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogDeleteConfimBinding
import com.xy.xframework.extensions.setSingleClick

/**
 * A confirmation about the account deletion: [title], [description] and two buttons, the
 * confirm one ("protocolText") and the other one ("buttonText"); an empty text hides its view.
 * The callback runs on confirm; with "mode" "2" (the device is already deleted) only the other
 * button is left, it runs the callback, and the dialog can't be closed otherwise.
 */
class DeleteConfirmDialog : MBBaseDialog<DialogDeleteConfimBinding>() {

    companion object {
        /** True once such a dialog was shown, so repeated events don't stack another. */
        var showed = false

        fun newInstance(title: String, description: String, protocolText: String, buttonText: String): DeleteConfirmDialog {
            return DeleteConfirmDialog()
                .putString("title", title)
                .putString("description", description)
                .putString("protocolText", protocolText)
                .putString("buttonText", buttonText)
        }
    }

    private var btnCallBack: (() -> Unit)? = null

    fun putString(key: String, value: String?): DeleteConfirmDialog {
        dialogArgument.putString(key, value)
        return this
    }

    fun setBtnCallBack(callBack: () -> Unit): DeleteConfirmDialog {
        btnCallBack = callBack
        return this
    }

    private val singleButton: Boolean get() = dialogArgument.getString("mode") == "2"

    override fun getLayoutId(): Int = R.layout.dialog_delete_confim

    override fun cancelable(): Boolean = !singleButton

    override fun initView() {
        binding.tvTitle.showText(dialogArgument.getString("title"))
        binding.tvDescription.showText(dialogArgument.getString("description"))
        binding.tvConfirm.showText(if (singleButton) null else dialogArgument.getString("protocolText"))
        binding.tvCancel.showText(dialogArgument.getString("buttonText"))
    }

    override fun initListener() {
        binding.tvConfirm.setSingleClick {
            dismissAllowingStateLoss()
            btnCallBack?.invoke()
        }
        binding.tvCancel.setSingleClick {
            dismissAllowingStateLoss()
            if (singleButton) btnCallBack?.invoke()
        }
    }

    private fun android.widget.TextView.showText(value: String?) {
        text = value
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
