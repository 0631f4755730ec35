package com.net.common.bean

import androidx.annotation.Keep

/** One row of the "mine" page's function list. [rightArrowFlag] 1 shows the arrow. */
@Keep
class UserCenterFuncBean {
    var itemCode: String? = null
    var itemName: String? = null
    var itemRightName: String? = null
    var iconUrl: String? = null
    var routerLink: String? = null
    var rightArrowFlag: Int? = null
}
