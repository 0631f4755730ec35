/*
 * A Parcelable startup payload, kept from shrinking: ad config, the user and a register time that
 * defaults to 0.
 */
package com.net.common.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.zalrotia.xadv4.bean.AdConfigData

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class StartUpBean : Parcelable {
    var adConfigData: AdConfigData? = null
    var user: UserInfo? = null
    var registerTime: Long = 0
}
