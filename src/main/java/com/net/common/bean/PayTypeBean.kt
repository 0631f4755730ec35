/*
 * Parcelable entry for one payment option, with id, name, image, integer type, a default flag and
 * a payCenterParam string.
 */
package com.net.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PayTypeBean : Parcelable {
    var id: String? = null
    var name: String? = null
    var image: String? = null
    var type: Int? = null
    var defaultFlag: Int? = null
    var payCenterParam: String? = null
}
