/*
 * Holds back and skip button visibility flags, with separate values for the attribute page and for
 * other pages; each getter picks one value by its attribute argument.
 */
package com.net.common.bean

import androidx.annotation.Keep

@Keep
class KeyBoardConfig {

    var attributePageBackButton: Int? = null
    var attributePageSkipButton: Int? = null
    var otherPageBackButton: Int? = null
    var otherPageSkipButton: Int? = null

    fun getBackBtnVisible(attribute: Boolean): Boolean {
        val value = if (attribute) {
            attributePageBackButton
        } else {
            otherPageBackButton
        }
        // Only exactly 1 means visible; null, 0 or any other number hides the button.
        return value != null && value == 1
    }

    fun getSkipBtnVisible(attribute: Boolean): Boolean {
        val value = if (attribute) {
            attributePageSkipButton
        } else {
            otherPageSkipButton
        }
        // Same rule as the back button: visible only when the chosen value is 1.
        return value != null && value == 1
    }
}
