package com.net.common.bean

import androidx.annotation.Keep

/** The order made before a paid reward ad (no field of it is read yet). */
@Keep
class OrderPreBean
