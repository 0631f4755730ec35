/*
 * File-private MemberPayAdapter, built on first access and reused after that.
 */
package com.net.common.ui.im

import com.net.common.ui.im.adapter.MemberPayAdapter

private val LIMServiceMMemberPayAdapter2: MemberPayAdapter by lazy {
    MemberPayAdapter()
}
