package com.net.common.bean

import androidx.annotation.Keep

/** The third-party service keys (no field of it is read yet). */
@Keep
class StsConfigBean
