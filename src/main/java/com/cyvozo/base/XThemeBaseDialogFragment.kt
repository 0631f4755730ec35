/*
 * Drives a data-bound dialog through its lifecycle. onCreate fixes cancelability, onCreateView
 * inflates the binding, onViewCreated wires the view model's loading state and runs the init
 * hooks, and onStart applies the window hooks each time the dialog starts. Every show overload
 * ends in show(manager, tag), which runs the show callbacks, and onDismiss runs the dismiss
 * callbacks, so a queue that registered both hears each transition.
 */
package com.cyvozo.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.xy.xframework.dialog.list.IBaseDialog
import com.xy.xframework.lifecycle.ActivityManager

/**
 * Base of the app's dialogs: the data binding of [getLayoutId], the view model named by the
 * second type argument ([viewModelDialog]), the window set by the gravity/height/animation/dim
 * hooks, and the show and dismiss callbacks through which a priority dialog queue follows it.
 */
abstract class XThemeBaseDialogFragment<VB : ViewDataBinding?, VM : XThemeBaseViewModel> : DialogFragment(), IBaseDialog {

    /**
     * Held as ViewDataBinding because the inflation isn't typed to VB; binding casts it on each
     * read.
     */
    private var mBinding: ViewDataBinding? = null

    @Suppress("UNCHECKED_CAST")
    val binding: VB get() = mBinding as VB

    /**
     * Resolved through ViewModelProvider on first read, so this fragment keeps the same view model
     * across configuration changes.
     */
    val viewModelDialog: VM by lazy { XThemeLoading.viewModelOf(this) }

    /** The dialog's arguments, created on first use. */
    val dialogArgument: Bundle get() = arguments ?: Bundle().also { arguments = it }

    /**
     * Callbacks are never removed, so one added twice runs twice on each show.
     */
    val showCallbackList: MutableList<() -> Unit> = mutableListOf()

    val dismissCallbackList: MutableList<() -> Unit> = mutableListOf()

    /**
     * The activity is looked up at show time, so while the dialog is detached it is null and no
     * loading shows.
     */
    private val loading = XThemeLoading { activity }

    abstract fun getLayoutId(): Int

    open fun initView() {}

    open fun initListener() {}

    open fun initViewObservable() {}

    open fun getGravity(): Int = Gravity.CENTER

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** A window animation style, 0 for none. */
    open fun getAnimation(): Int = 0

    open fun cancelable(): Boolean = true

    /** False: the dialog window reaches under the status bar. */
    open fun fitsSystemWindows(): Boolean = true

    /** True: nothing darkens the page behind the dialog. */
    open fun hideBackgroundShadow(): Boolean = false

    open fun getBackgroundDimAmount(): Float = 0.5f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the flag is in place before the dialog is built from it.
        isCancelable = cancelable()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false)
        mBinding = created
        // The view's lifecycle, so bound data stops updating once the view is torn down even if
        // the fragment lives on.
        created.lifecycleOwner = viewLifecycleOwner
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so a recreated view observes afresh; passing this as host
        // makes a Loading owned by this dialog show here.
        XThemeLoading.observe(viewModelDialog, viewLifecycleOwner, this, {
            loading.show(it.style, it.title, it.cancelOnTouch, it.cancelable)
        }, loading::dismiss)
        initView()
        initListener()
        initViewObservable()
    }

    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()
        // Without a dialog window, none of the window setup below runs.
        val window = dialog?.window ?: return
        dialog?.setCanceledOnTouchOutside(cancelable())
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The transparent background and zeroed decor padding let the layout reach the window's
        // edges.
        window.decorView.setPadding(0, 0, 0, 0)
        // Width is always full; only the height comes from a hook.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getHeight())
        window.setGravity(getGravity())
        // 0 leaves the system's default window animation.
        if (getAnimation() != 0) window.setWindowAnimations(getAnimation())
        if (hideBackgroundShadow()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            window.setDimAmount(getBackgroundDimAmount())
        }
        if (!fitsSystemWindows()) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skipped when already added or after state is saved, where the commit would throw; the
        // show callbacks then do not run either.
        if (isAdded || manager.isStateSaved) return
        super.show(manager, tag)
        // Iterates a copy, so a callback may add callbacks without breaking the loop.
        showCallbackList.toList().forEach { it() }
    }

    /** Shows the dialog over [activity], unless that is closing. */
    override fun show(activity: FragmentActivity) {
        if (activity.isFinishing || activity.isDestroyed) return
        // The class's simple name is the tag the fragment manager knows the dialog by.
        show(activity.supportFragmentManager, javaClass.simpleName)
    }

    /** Shows the dialog over the activity on top. */
    fun show() {
        (ActivityManager.getCurrentActivity() as? FragmentActivity)?.let { show(it) }
    }

    /** Shows the dialog over [owner]: a fragment's child fragments, or an activity. */
    fun show(owner: LifecycleOwner) {
        // Any other owner, or a fragment not yet added, shows nothing.
        when (owner) {
            is FragmentActivity -> show(owner)
            is Fragment -> if (owner.isAdded) show(owner.childFragmentManager, javaClass.simpleName)
        }
    }

    override fun dismissDialog() {
        // Allows state loss, so a queue can close the dialog even after the host's state is saved.
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun addShowCallback(callback: () -> Unit) {
        showCallbackList.add(callback)
    }

    override fun addDismissCallback(callback: () -> Unit) {
        dismissCallbackList.add(callback)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        loading.dismiss()
        // A copy again, so callbacks may register more while the list is walked.
        dismissCallbackList.toList().forEach { it() }
    }
}
