/*
 * Holds one string; @Keep stops the class from being removed or renamed by code shrinking.
 */
package com.net.common.bean

import androidx.annotation.Keep

@Keep
class UserExtendInfo {
    /**引导设置信息 */
    var guidanceSetMessage: String? = null
}
