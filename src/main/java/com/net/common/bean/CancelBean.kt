package com.net.common.bean

import androidx.annotation.Keep

/** The answer to an account check before deletion (no field of it is read yet). */
@Keep
class CancelBean
