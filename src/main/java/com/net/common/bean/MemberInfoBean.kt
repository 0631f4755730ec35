package com.net.common.bean

import androidx.annotation.Keep

/** The member banner of the "mine" page: [memberType] 0 for none. */
@Keep
class MemberInfoBean {
    var memberType: Int? = null
    var bgImgUrl: String? = null
    var bgLinkUrl: String? = null
    var expiryDateText: String? = null
}
