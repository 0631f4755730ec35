package com.net.common.bean

import androidx.annotation.Keep

/** The answer to a login (WeChat, SMS or one-key) (no field of it is read yet). */
@Keep
class UserLoginTokenBean
