/*
 * A non-cancelable dialog for entering a nickname. newInstance stores an optional starting name in
 * the arguments, and initView fills the edit field from it and raises the soft keyboard. A text
 * watcher shows the clear icon only while the field has text. Confirm hands the text to the block
 * from setBtnCallBack, hides the keyboard and dismisses; cancel only hides the keyboard and
 * dismisses.
 */
package com.net.common.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zalrotia.lovevoice.R
import com.net.common.base.MBBaseDialog
import com.net.common.databinding.DialogSetNicknameBinding
import com.net.common.util.KeyboardUtil
import com.xy.xframework.extensions.setSingleClick
import e.f.a.o

class SetNickNameDialog : MBBaseDialog<DialogSetNicknameBinding>() {

    var block: ((String) -> Unit)? = null

    companion object {

        fun newInstance(name: String? = null): SetNickNameDialog {
            val bundle = Bundle()
            bundle.putString("name", name)
            val setNickNameDialog = SetNickNameDialog()
            setNickNameDialog.arguments = bundle
            return setNickNameDialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_set_nickname
    }

    override fun initView() {
        super.initView()
        binding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every change, including the setText calls below, so the clear icon also
            // follows edits made in code.
            override fun afterTextChanged(s: Editable?) {
                binding.clearImage.setVisibility(
                    if (binding.edit.text.isNullOrEmpty())
                        View.GONE
                    else
                        View.VISIBLE
                )
            }
        })
        binding.clearImage.setOnClickListener {
            binding.edit.setText(null)
        }
        // Set after the watcher is attached, so a prefilled name shows the clear icon at once; a
        // null name leaves the field empty.
        binding.edit.setText(arguments?.getString("name"))
        KeyboardUtil.showSoftInput(binding.edit)
    }

    override fun initListener() {
        binding.cancelButton.setSingleClick {
            KeyboardUtil.hideSoftInput(binding.edit)
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setSingleClick {
            // An empty field keeps the dialog open and skips the callback, but text made only of
            // spaces still passes.
            if (binding.edit.text.isNullOrEmpty()) {
                o.i("请输入昵称")
                return@setSingleClick
            }
            block?.invoke(binding.edit.text.toString())
            KeyboardUtil.hideSoftInput(binding.edit)
            dismissAllowingStateLoss()
        }
    }

    fun setBtnCallBack(block: (String) -> Unit): SetNickNameDialog {
        this.block = block
        return this
    }

    override fun cancelable(): Boolean {
        return false
    }
}
