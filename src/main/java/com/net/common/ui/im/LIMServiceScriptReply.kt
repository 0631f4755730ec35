/*
 * Fetches an AI reply for a chosen script topic and writes it into the active editor. The request
 * runs in the IO context with apiRequest set. The first reply is committed on the main thread,
 * then two tracking events are posted. A failed or empty answer goes to the shared tone-reply
 * handler.
 */
package com.net.common.ui.im

import android.view.inputmethod.InputConnection

import com.net.common.bean.AMSecondLevel
import com.net.common.bean.AiReplyData
import com.net.common.network.MBResponse
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.net.common.util.ExceptionLocalReport
import com.net.common.util.postEvent
import com.cyvozo.ext.withContextIO
import com.cyvozo.ext.withContextMain
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString

internal suspend fun LIMService.requestScriptReply(
    content: String,
    scriptId: Int,
    scriptTitle: String,
    inputConnection: InputConnection?
) {
    withContextIO {
        try {
            // This stays true for the whole request. The finally block clears it on every exit
            // path, exceptions included.
            LIMService.apiRequest = true
            // last argument flags whether the editor belongs to this app itself
            val bean = Request.searchReply(
                "love_chat", bizType, content, scriptId, scriptTitle,
                curEditorInfo?.packageName,
                if (curEditorInfo?.packageName == packageName) 1 else 0
            ).invoke()
            debugLog(bean.toJsonString().toString(), logTagName)

            // A success whose data is null or empty counts as a failure and takes the else branch.
            if (bean.isSuccess && bean.data?.isNotEmpty() == true) {
                // Only the first reply is used. Any other replies in the list are ignored.
                val aReply = bean.data?.firstOrNull()
                if (aReply != null) {
                    // Editor writes happen on the main thread. With a null connection they are
                    // skipped, but the toast and the tracking still run.
                    withContextMain {
                        applyAiReply(inputConnection, aReply)
                    }
                    aReply.toastMsg?.takeIf { it.isNotBlank() }?.let {
                        showToast(it)
                    }
                    AMSecondLevel().apply {
                        love_state = UserManager.userInfo.emotionStageName
                        theme_type = scriptTitle
                        theme_name = content
                        is_free = aReply.freeFlag
                    }.also {
                        // Both events overwrite mAMSecondLevel, so after this call it holds the
                        // board_tone event.
                        mAMSecondLevel = it
                    }.let {
                        it.postEvent("board_topic")
                    }
                    AMSecondLevel().apply {
                        love_state = UserManager.userInfo.emotionStageName
                        tone_type = scriptTitle
                        is_free = aReply.freeFlag
                        function_type = "2"
                    }.also {
                        mAMSecondLevel = it
                    }.let {
                        it.postEvent("board_tone")
                    }
                }
            } else {
                withContextMain {
                    handleFailure(bean)
                }
            }
        } catch (e: Exception) {
            // Errors are printed and reported here rather than rethrown to the caller.
            e.printStackTrace()
            ExceptionLocalReport.report(e)
        } finally {
            LIMService.apiRequest = false
            // The script animation is dismissed 100 ms later, whether the request succeeded,
            // failed or threw.
            getBoolean(LiveEventBusKey.CHAT_BTN_TAP_SCRIPT_ANIM_DISMISS)
                .postDelay(true, 100L)
        }
    }
}

/** The first reply replaces the editor's text, as in the polish path ([commitToneReply]). */
private fun LIMService.applyAiReply(inputConnection: InputConnection?, reply: AiReplyData) {
    inputConnection?.let { commitToneReply(it, reply) }
}

/** A failed or empty answer: the used-up grants lead to payment, anything else to the server message. */
private fun LIMService.handleFailure(res: MBResponse<List<AiReplyData>>) = handleToneReplyResult(res)
