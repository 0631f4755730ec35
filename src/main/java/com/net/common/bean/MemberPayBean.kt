/*
 * Parcelable holder that pairs a nullable integer memberFlag with a list of MemberPriceBean
 * options.
 */
package com.net.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class MemberPayBean : Parcelable {
    var memberFlag: Int? = null
    var priceVoList: List<MemberPriceBean>? = null
}
