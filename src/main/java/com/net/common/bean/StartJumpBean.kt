package com.net.common.bean

import androidx.annotation.Keep

/** One jump the server asks for at start (no field of it is read yet). */
@Keep
class StartJumpBean
