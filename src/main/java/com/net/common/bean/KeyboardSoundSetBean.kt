/*
 * Serializable settings holder in which both switches start off and both levels start at 50 until
 * assigned.
 */
package com.net.common.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 描述:键盘声音和震动设置
 */
@Keep
class KeyboardSoundSetBean : Serializable {
    var vibrateOpenFlag: Boolean = false
    var voiceOpenFlag: Boolean = false
    var vibrateValue: Int = 50
    var voiceValue: Int = 50
    var selectedVoice: String? = null
    var selectedVoiceId: String? = null
}
