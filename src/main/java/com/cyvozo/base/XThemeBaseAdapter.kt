package com.cyvozo.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * A list adapter whose items show the data-bound layout [layoutResId]; subclasses fill each
 * item in convert through `holder.dataBinding`.
 */
abstract class XThemeBaseAdapter<T, VB : ViewDataBinding>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, BaseDataBindingHolder<VB>>(layoutResId)
