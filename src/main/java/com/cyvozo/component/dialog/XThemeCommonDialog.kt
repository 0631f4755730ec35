package com.cyvozo.component.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.cyvozo.base.XThemeBaseDialogFragment
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.lovevoice.R

/**
 * The kit's confirm dialog: a title, a message and up to three buttons. Its arguments are
 * `title`, `content`, `textInLeftOrUp`, `textInRightOrDown`, `textInSecond` (a button without
 * text is hidden), `uiStyle` ("leftRight" puts the two buttons side by side, "upDown" one above
 * the other), `cancelAble`, `cancelOnTouchOutside`, `showCloseInBottom`, `showCloseInRightTop`.
 *
 * Each time the dialog closes, the block of [setBtnBlock] gets one event: "leftOrUp",
 * "rightOrDown" or "second" for those buttons, "close" for a close button, "cancel" when it was
 * closed by back or a touch outside.
 */
open class XThemeCommonDialog : XThemeBaseDialogFragment<ViewDataBinding?, XThemeBaseViewModel>() {

    private var btnBlock: ((event: String) -> Unit)? = null
    private var event: String? = null

    override fun getLayoutId(): Int = R.layout.xtheme_dialog_common

    override fun cancelable(): Boolean = dialogArgument.getBoolean("cancelAble", true)

    /** The dialog has no data binding: its layout is inflated as it is. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun initView() {
        val view = requireView()
        val args = dialogArgument
        view.findViewById<TextView>(R.id.tvTitle).showText(args.getString("title"))
        view.findViewById<TextView>(R.id.tvContent).showText(args.getString("content"))
        if (args.getString("uiStyle") == "upDown") {
            // The two buttons stacked, each the whole width.
            view.findViewById<LinearLayout>(R.id.llButtons).orientation = LinearLayout.VERTICAL
            listOf(R.id.tvLeftOrUp, R.id.tvRightOrDown).forEach {
                view.findViewById<View>(it).updateLayoutParams<LinearLayout.LayoutParams> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    weight = 0f
                }
            }
        }
        bindButton(view, R.id.tvLeftOrUp, args.getString("textInLeftOrUp"), "leftOrUp")
        bindButton(view, R.id.tvRightOrDown, args.getString("textInRightOrDown"), "rightOrDown")
        bindButton(view, R.id.tvSecond, args.getString("textInSecond"), "second")
        bindButton(view, R.id.tvCloseBottom, if (args.getBoolean("showCloseInBottom")) "关闭" else null, "close")
        bindButton(view, R.id.tvCloseRightTop, if (args.getBoolean("showCloseInRightTop")) "关闭" else null, "close")
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(dialogArgument.getBoolean("cancelOnTouchOutside", cancelable()))
    }

    private fun bindButton(root: View, id: Int, text: String?, buttonEvent: String) {
        val button = root.findViewById<TextView>(id)
        button.showText(text)
        button.setOnClickListener {
            event = buttonEvent
            dismissDialog()
        }
    }

    private fun TextView.showText(value: String?) {
        text = value
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** [block] gets the event that closed the dialog (see the class comment). */
    fun setBtnBlock(block: (event: String) -> Unit): XThemeCommonDialog {
        btnBlock = block
        return this
    }

    /** Shows the dialog over [activity], or over the activity on top when null. */
    fun showDialog(activity: FragmentActivity? = null) {
        val host = activity ?: ActivityManager.getCurrentActivity() as? FragmentActivity ?: return
        show(host)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val closedBy = event ?: "cancel"
        event = null
        btnBlock?.invoke(closedBy)
    }

    companion object {
        fun newInstance(
            title: String? = null,
            message: String? = null,
            cancelText: String? = null,
            confirmText: String? = null,
            cancelOnTouchOutside: Boolean = false,
            cancelable: Boolean = true
        ): XThemeCommonDialog = XThemeCommonDialog().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("content", message)
                putString("textInLeftOrUp", cancelText)
                putString("textInRightOrDown", confirmText)
                putBoolean("cancelAble", cancelable)
                putBoolean("cancelOnTouchOutside", cancelOnTouchOutside)
            }
        }
    }
}
