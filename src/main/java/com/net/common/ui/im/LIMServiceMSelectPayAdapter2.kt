/*
 * File-private SelectPayAdapter, built on first access and reused after that.
 */
package com.net.common.ui.im

import com.net.common.ui.im.adapter.SelectPayAdapter

private val LIMServiceMSelectPayAdapter2: SelectPayAdapter by lazy {
    SelectPayAdapter()
}
