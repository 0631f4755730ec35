package com.net.common.bean

import com.xy.xframework.dialog.list.XVirtualDialog

/**
 * One refresh the server asks the visible page for ([flushType], e.g. "coinsAddAnim", with its
 * [dataBean]). The page marks it [consumed] and dismisses [virtualDialog], the place it holds in
 * the page's dialog queue, when done.
 */
class DynamicFreshBean(
    var flushType: String? = null,
    var dataBean: Any? = null,
    var virtualDialog: XVirtualDialog? = null
) {
    var consumed: Boolean = false
}
