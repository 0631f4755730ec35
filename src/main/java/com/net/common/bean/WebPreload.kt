package com.net.common.bean

import androidx.annotation.Keep

/** A web page kept ready ahead, by key (no field of it is read yet). */
@Keep
class WebPreload
