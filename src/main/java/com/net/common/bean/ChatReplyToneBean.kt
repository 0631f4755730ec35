/*
 * Describes a reply tone with four nullable strings; @Parcelize generates its Parcelable code, and
 * @Keep stops it being shrunk away.
 */
package com.net.common.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
@Keep
class ChatReplyToneBean(
    var title: String? = null,
    var id: String? = null,
    var iconUrl:String? = null,
    var hotFlag: String? = null
) : Parcelable
