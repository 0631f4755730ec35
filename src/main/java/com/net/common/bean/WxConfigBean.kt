package com.net.common.bean

import androidx.annotation.Keep

/** The WeChat settings the server hands out. */
@Keep
class WxConfigBean {
    var wxAppSecret: String? = null
}
