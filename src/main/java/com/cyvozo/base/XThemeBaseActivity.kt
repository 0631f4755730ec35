package com.cyvozo.base

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.base.XBaseActivity

/**
 * Base of the app's pages: the data binding of [getLayoutId], the view model named by the
 * second type argument, the loading dialog that the view model asks for, and the init hooks,
 * called in the order initView, initListener, initViewObservable.
 */
abstract class XThemeBaseActivity<VB : ViewDataBinding, VM : XThemeBaseViewModel> : XBaseActivity(), IActivityPoint {

    @Suppress("PropertyName")
    val TAG: String = javaClass.simpleName

    lateinit var binding: VB

    val viewModel: VM by lazy { XThemeLoading.viewModelOf(this) }

    val activityScope: LifecycleCoroutineScope get() = lifecycleScope

    private val loading = XThemeLoading { this }

    abstract fun getLayoutId(): Int

    override fun getPageName(): String = ""

    override fun getPageCode(): String = TAG

    open fun initView() {}

    open fun initListener() {}

    open fun initViewObservable() {}

    /** True: the page shows in grey (the whole window without colour). */
    open fun showGayTheme(): Boolean = false

    /**
     * The page's say on whether the app may step in when it closes (e.g. open the home page
     * when no other page is left); false for pages that must just close.
     */
    open fun interceptFinish(): Boolean = true

    /** The page's fragment now on screen, for pages that hold several. */
    open fun getCurrentFragment(): XThemeBaseFragment<*, *>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The route's extras into the page's @Autowired fields; before the router is started
        // (a page opened before the privacy consent) there is nothing to inject.
        runCatching { ARouter.getInstance().inject(this) }
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        if (showGayTheme()) {
            val grey = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
            window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, grey)
        }
        XThemeLoading.observe(viewModel, this, this, {
            showLoading(it.style, it.title, it.cancelOnTouch, it.cancelable)
        }, ::dismissLoading)
        initView()
        initListener()
        initViewObservable()
    }

    open fun showLoading(style: Int = 0, title: String? = null, cancelOnTouch: Boolean = false, cancelable: Boolean = false) {
        loading.show(style, title, cancelOnTouch, cancelable)
    }

    open fun dismissLoading() {
        loading.dismiss()
    }

    override fun onDestroy() {
        loading.dismiss()
        super.onDestroy()
    }
}
