/*
 * A Parcelable holder for the list of pay types to choose from.
 */
package com.net.common.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class SelectPayBean : Parcelable {
    var list: MutableList<PayTypeBean>? = null
}
