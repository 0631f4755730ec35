/*
 * Tracks a keyboard paste by posting a board_paste event with no fields assigned.
 */
package com.net.common.ui.im

import com.net.common.bean.AMSecondLevel
import com.net.common.util.postEvent

internal val PasteClickTrack: () -> Unit = {
    AMSecondLevel().also {
        it.postEvent("board_paste")
    }
}
