/*
 * Requests a "love_polish" reply for the chosen tone on the IO context and writes the first result
 * into the editor. A successful reply is committed on the main context, then any toast message is
 * shown and an AMSecondLevel record is stored and posted as "board_tone". Failures go to
 * handleToneReplyResult on the main context. Exceptions are reported, and cleanup always runs.
 */
package com.net.common.ui.im

import android.view.inputmethod.InputConnection
import com.net.common.bean.AMSecondLevel
import com.net.common.ext.getBoolean
import com.net.common.ext.LiveEventBusKey
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.net.common.util.ExceptionLocalReport
import com.net.common.util.postEvent
import com.cyvozo.ext.withContextIO
import com.cyvozo.ext.withContextMain
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString

/**
 * 语气功能
 */
internal suspend fun LIMService.launchToneReply(key: String, itemId: Int, name: String, cv: InputConnection) =
    withContextIO {
        try {
            // The shared flag is cleared in finally, so it resets after success, failure or
            // exception.
            LIMService.apiRequest = true
            val res = Request.searchReply(
                "love_polish",
                bizType,
                key,
                itemId,
                name,
                packageName = curEditorInfo?.packageName,
                isSelf = if (curEditorInfo?.packageName == this@launchToneReply.packageName) 1 else 0,
            ).invoke()
            debugLog("${res.toJsonString()}", logTagName)
            when {
                // A success with null or empty data falls to else and is handled like a failure.
                res.isSuccess && !res.data.isNullOrEmpty() -> {
                    res.data?.firstOrNull()?.let { item ->
                        withContextMain {
                            commitToneReply(cv, item)
                        }
                        val msg = item.toastMsg
                        if (!msg.isNullOrBlank()) {
                            showToast(msg)
                        }
                        val level = AMSecondLevel().apply {
                            love_state = UserManager.userInfo.emotionStageName
                            tone_type = name
                            is_free = item.freeFlag
                            function_type = "3"
                        }
                        mAMSecondLevel = level
                        postEvent(level, "board_tone")
                    }
                }
                else -> {
                    withContextMain {
                        handleToneReplyResult(res)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions are reported but not rethrown, so the caller sees normal completion.
            e.printStackTrace()
            ExceptionLocalReport.report(e)
        } finally {
            LIMService.apiRequest = false
            // Runs on every path and posts the dismissal of the tone-button animation after a
            // delay of 100.
            getBoolean(LiveEventBusKey.CHAT_BTN_TAP_TONE_ANIM_DISMISS).postDelay(true, 100)
        }
    }
