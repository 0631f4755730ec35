/*
 * Shows the answer to a help-reply or emotional-consultation request inside HelpChatActivity. It
 * first pads the wait so the answer appears no sooner than a random delay drawn from the emotional
 * config. It then restores the input bar, clears the request flag and removes the thinking
 * placeholder. Next it inserts either the first AI reply or a fallback robot message. Both paths
 * end by asking the view model to refresh member info.
 */
package com.net.common.ui.chat

import androidx.lifecycle.lifecycleScope

import com.net.common.bean.AMSecondLevel
import com.net.common.bean.AiReplyData
import com.net.common.manager.XConfig
import com.net.common.room.entity.ChatMsgEntity
import com.net.common.ui.chat.bean.TextMsgBeen
import com.net.common.util.postEvent
import com.cyvozo.ext.launchMainCatch
import com.xy.common.ext.debugLog

import kotlinx.coroutines.delay

/**
 * 帮回/情感求助
 */

internal fun HelpChatActivity.handleAiReplyResult(
    startMillis: Long,
    mThinkingMsg: TextMsgBeen,
    keyword: String,
    localChatMode: Int,
    toneName: String,
    list: List<AiReplyData>?
) {
    // Elapsed milliseconds since the request started, measured before the coroutine launches.
    val spand = (System.currentTimeMillis() - startMillis)//对话花了多长时间
    lifecycleScope.launchMainCatch {
        val min = XConfig.sys.mEmotionalConfig?.waitTimeMin?.toIntOrNull()
        val max = XConfig.sys.mEmotionalConfig?.waitTimeMax?.toIntOrNull()
        // If either bound is missing or not a number, or max is not above min, the answer is shown
        // with no padding.
        if (min != null && max != null) {
            if (max > min) {
                // The bounds are treated as seconds, and nextInt excludes its bound. For example,
                // min=3 and max=6 give nextInt(3) in 0..2, so xx is 3000, 4000 or 5000 ms and
                // never 6000.
                val xx = (mRandom.nextInt(max - min) + min)*1000
                debugLog("spand=$spand xx=$xx ($min - $max)","@@")
                // Only the remaining time is waited. If the request already took 4500 ms and xx is
                // 5000, the delay is 500 ms; if it took longer, there is no delay.
                if (spand < xx) {
                    delay(xx - spand)
                }
            }
        }
        // This checks the activity's chatMode field, not the localChatMode parameter.
        if (chatMode == 2) {
            showFastTextView(true)
        } else {
            showFastTextView(false)
        }
        apiRequesting = false
        //（结果时隐藏“正在思考”）
        mIMMessageAdapter.remove(mThinkingMsg)
        // The placeholder's job is cancelled and cleared after removal, so nothing keeps updating
        // the removed item.
        mThinkingMsg.job?.cancel()
        mThinkingMsg.job = null
        val aiReply = list?.firstOrNull()
        val content = aiReply?.contentText
        // A null list, an empty list, or a blank first reply all show bizTips instead of an
        // answer.
        if (content.isNullOrBlank()) {
            val robotMsg = ChatMsgEntity.createRobotText(bizTips)
            insertMsg(robotMsg)
            viewModel.getSearchMemberInfo()
            return@launchMainCatch
        }
        // 插入 AI 回复
        val robotMsg = ChatMsgEntity.robotText(content)
        robotMsg.textSource = keyword
        // The tone is recorded only in mode 1; other modes store null.
        robotMsg.toneSource = if (localChatMode == 1) toneName else null
        robotMsg.autoFlag = 0
        robotMsg.robotResult = 1
        insertMsg(robotMsg)
        val logEntity = AMSecondLevel().apply {
            // Mode 1 is logged as help-reply mode, and every other mode as emotional consultation
            // with an empty tone.
            teacher_type = if (localChatMode == 1) "帮回模式" else "情感咨询"
            tone_type = if (localChatMode == 1) toneName else ""
        }
        postEvent(logEntity, "teacher_question")
        viewModel.getSearchMemberInfo()
    }
}
