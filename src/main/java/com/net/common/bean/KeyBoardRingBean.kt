/*
 * A ringtone's id and name, with a nullable AssetFileDescriptor for its asset data.
 */
package com.net.common.bean

import android.content.res.AssetFileDescriptor

class KeyBoardRingBean {

    var ringToneId: String? = null
    var ringToneName: String? = null
    var mAssetFileDescriptor: AssetFileDescriptor? = null

}
