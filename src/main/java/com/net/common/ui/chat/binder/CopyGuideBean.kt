/*
 * Pairs a rectangle with text, plus a mutable enable flag that starts true.
 */
package com.net.common.ui.chat.binder

import android.graphics.Rect

class CopyGuideBean(val r:Rect, val text:String ) {
    var enable: Boolean = true
}
