package com.net.common.bean

import androidx.annotation.Keep

/** One agreement of the agreement list (no field of it is read yet). */
@Keep
class Agreement
