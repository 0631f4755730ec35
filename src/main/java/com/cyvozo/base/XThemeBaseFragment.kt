package com.cyvozo.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.xy.track.ui.IFragmentPoint

/**
 * Base of the app's fragments: the data binding of [getLayoutId], the view model named by the
 * second type argument, the loading dialog that the view model asks for, and the init hooks,
 * called once the view is created in the order initView, initListener, initViewObservable.
 */
abstract class XThemeBaseFragment<VB : ViewDataBinding, VM : XThemeBaseViewModel> : Fragment(), IFragmentPoint {

    @Suppress("PropertyName")
    val TAG: String = javaClass.simpleName

    lateinit var binding: VB

    val viewModel: VM by lazy { XThemeLoading.viewModelOf(this) }

    private val loading = XThemeLoading { activity }

    abstract fun getLayoutId(): Int

    override fun getPageName(): String = ""

    override fun getPageCode(): String = TAG

    open fun initView() {}

    open fun initListener() {}

    open fun initViewObservable() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        XThemeLoading.observe(viewModel, viewLifecycleOwner, this, {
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

    override fun onDestroyView() {
        loading.dismiss()
        super.onDestroyView()
    }
}
