/*
 * Creates a themed common dialog. newInstance stores its texts, layout style and close and cancel
 * flags in the fragment arguments under fixed keys. fitsSystemWindows follows the hosting
 * activity's own setting.
 */
package com.net.common.ui.chat.dialog

import android.os.Bundle
import com.cyvozo.component.dialog.XThemeCommonDialog
import com.xy.xframework.base.XBaseActivity

class AppCommonDialog : XThemeCommonDialog() {


    /**
     * Returns false when the dialog is not attached or its host is not an XBaseActivity, and
     * otherwise returns the host's value.
     */
    override fun fitsSystemWindows(): Boolean {
        val activity = activity as? XBaseActivity
        return activity?.fitsSystemWindows() ?: false
    }

    companion object {
        const val UI_STYLE_LEFT_RIGHT = "leftRight"
        const val UI_STYLE_UP_DOWN = "upDown"
        /**
         * Null Boolean arguments fall back to the defaults shown: cancelable is true and both
         * close flags are false. Null strings are stored as null, and uiStyle is stored as given
         * without being checked against the two constants.
         */
        fun newInstance(
            title: String? = null,
            content: String? = null,
            textInLeftOrUp: String? = null,
            textInRightOrDown: String? = null,
            textInSecond: String? = null,
            showCloseInBottom: Boolean? = false,
            showCloseInRightTop: Boolean? = false,
            cancelable: Boolean? = true,
            uiStyle: String? = UI_STYLE_LEFT_RIGHT,
        ): AppCommonDialog {
            return AppCommonDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("content", content)
                    putString("textInLeftOrUp", textInLeftOrUp)
                    putString("textInRightOrDown", textInRightOrDown)
                    putString("textInSecond", textInSecond)
                    putString("uiStyle", uiStyle)
                    putBoolean("cancelAble", cancelable ?: true)
                    putBoolean("showCloseInBottom", showCloseInBottom ?: false)
                    putBoolean("showCloseInRightTop", showCloseInRightTop ?: false)
                }
            }
        }
    }
}
