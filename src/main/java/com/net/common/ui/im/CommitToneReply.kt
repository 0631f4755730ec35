/*
 * Replaces all text around the cursor with the reply's content and reports whether the commit
 * succeeded.
 */
package com.net.common.ui.im

import android.view.inputmethod.InputConnection
import com.net.common.bean.AiReplyData

internal fun commitToneReply(cv: InputConnection, item: AiReplyData): Boolean {
    cv.deleteSurroundingText(Int.MAX_VALUE, Int.MAX_VALUE)
    return cv.commitText(item.contentText.toString(), 1)
}
