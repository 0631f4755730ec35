package com.net.common.bean

import androidx.annotation.Keep

/** The answer to a login (WeChat, SMS or one-key): the account's token and user. */
@Keep
class UserLoginTokenBean {
    var token: String? = null
    var user: UserInfo? = null
}
