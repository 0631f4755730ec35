package com.net.common.base

import com.chad.library.adapter.base.BaseBinderAdapter

/** A list adapter whose rows are drawn by the item binders added to it, one per data class. */
class BinderAdapter : BaseBinderAdapter()
