package com.cyvozo.base

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The loading dialog of one page (activity, fragment or dialog): a spinner with an optional
 * title over the page's activity, one at a time.
 */
class XThemeLoading(private val activity: () -> Activity?) {

    private var dialog: Dialog? = null
    private var titleView: TextView? = null

    /**
     * Shows the dialog, or updates the one showing. [style] picks the look; the kit has a
     * single look.
     */
    fun show(style: Int, title: String?, cancelOnTouch: Boolean, cancelable: Boolean) {
        val host = activity() ?: return
        if (host.isFinishing || host.isDestroyed) return
        val shown = dialog?.takeIf { it.ownerActivity === host } ?: create(host).also { dialog = it }
        titleView?.text = title
        titleView?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        shown.setCancelable(cancelable)
        shown.setCanceledOnTouchOutside(cancelOnTouch)
        if (!shown.isShowing) shown.show()
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    private fun create(host: Activity): Dialog {
        val density = host.resources.displayMetrics.density
        val padding = (20 * density).toInt()
        val title = TextView(host).apply {
            setTextColor(Color.WHITE)
            textSize = 14f
            setPadding(0, (10 * density).toInt(), 0, 0)
        }
        val box = LinearLayout(host).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            minimumWidth = (100 * density).toInt()
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                cornerRadius = 10 * density
                setColor(Color.argb(0xCC, 0x22, 0x22, 0x22))
            }
            addView(ProgressBar(host))
            addView(title)
        }
        titleView = title
        return Dialog(host).apply {
            // its context is a wrapper of the host: the owner tells whose dialog it is
            setOwnerActivity(host)
            setContentView(box)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(0f)
        }
    }

    companion object {

        /**
         * The view model class a page names among its type arguments (the nearest one up the
         * class chain), else [XThemeBaseViewModel].
         */
        @Suppress("UNCHECKED_CAST")
        fun <VM : ViewModel> viewModelClass(page: Any): Class<VM> {
            var type: Type? = page.javaClass.genericSuperclass
            while (type != null) {
                val raw = if (type is ParameterizedType) type.rawType as Class<*> else type as? Class<*>
                if (type is ParameterizedType) {
                    type.actualTypeArguments.forEach { arg ->
                        val cls = arg as? Class<*> ?: (arg as? ParameterizedType)?.rawType as? Class<*>
                        if (cls != null && ViewModel::class.java.isAssignableFrom(cls)) return cls as Class<VM>
                    }
                }
                type = raw?.genericSuperclass
            }
            return XThemeBaseViewModel::class.java as Class<VM>
        }

        /** The page's view model, kept by [owner] (the page itself). */
        fun <VM : ViewModel> viewModelOf(owner: ViewModelStoreOwner): VM =
            ViewModelProvider(owner)[viewModelClass<VM>(owner)]

        /**
         * Calls [show] and [dismiss] as [viewModel] asks while [lifecycleOwner] lives; a loading
         * meant for another host (its owner neither null, the view model nor [host]) is left to it.
         */
        fun observe(
            viewModel: XThemeBaseViewModel,
            lifecycleOwner: LifecycleOwner,
            host: Any,
            show: (XThemeBaseViewModel.Loading) -> Unit,
            dismiss: () -> Unit
        ) {
            viewModel.loading.observe(lifecycleOwner) { state ->
                when {
                    state == null -> dismiss()
                    state.owner == null || state.owner === viewModel || state.owner === host -> show(state)
                }
            }
        }
    }
}
