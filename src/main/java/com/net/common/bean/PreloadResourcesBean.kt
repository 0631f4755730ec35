package com.net.common.bean

import androidx.annotation.Keep

/** The resources to load ahead (no field of it is read yet). */
@Keep
class PreloadResourcesBean
