/*
 * Replaces all text around the cursor with the chosen reply's text and reports whether the commit
 * succeeded.
 */
package com.net.common.ui.im

import android.view.inputmethod.InputConnection

import com.net.common.bean.AiReplyData

internal class CommitReplyAction(
    private val connection: InputConnection,
    private val item: AiReplyData,
) {
    suspend operator fun invoke(): Boolean {
        // Maximal counts remove everything available before and after the cursor.
        connection.deleteSurroundingText(Integer.MAX_VALUE, Integer.MAX_VALUE)
        return connection.commitText(item.contentText.toString(), 1)
    }
}
