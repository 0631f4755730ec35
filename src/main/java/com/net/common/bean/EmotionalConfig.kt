/*
 * Holds waitTimeMin, waitTimeMax and notOperateSecond as strings, plus separate male and female
 * guide lists; @Keep guards it from shrinking.
 */
package com.net.common.bean

import androidx.annotation.Keep

@Keep
class EmotionalConfig {
    var waitTimeMax: String? = null
    var waitTimeMin: String? = null
    var notOperateSecond: String? = null
    var maleGuide: MutableList<String>? = null
    var femaleGuide: MutableList<String>? = null
}
