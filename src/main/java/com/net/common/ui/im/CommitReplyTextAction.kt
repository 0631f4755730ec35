/*
 * Clears the field around the cursor and commits the reply's content text in its place, returning
 * whether the commit succeeded.
 */
package com.net.common.ui.im

import android.view.inputmethod.InputConnection
import com.net.common.bean.AiReplyData

class CommitReplyTextAction(private val cv: InputConnection, private val item: AiReplyData) {

    suspend operator fun invoke(): Boolean {
        cv.deleteSurroundingText(Int.MAX_VALUE, Int.MAX_VALUE)
        // A new cursor position of 1 puts the cursor just after the committed text.
        return cv.commitText(item.contentText.toString(), 1)
    }
}
