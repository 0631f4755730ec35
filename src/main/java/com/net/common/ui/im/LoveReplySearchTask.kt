/*
 * Runs one reply search for a keyword, item and tone on the IO dispatcher and commits the first
 * returned reply into the current input field. After a successful commit it shows any toast from
 * the reply, stores and posts an AMSecondLevel record, and may fire a copy-guide event. A failed
 * or empty response goes to MemberPayResponseAction on the main dispatcher. Exceptions are printed
 * and reported locally, not rethrown. The shared LIMService.apiRequest flag is set for the whole
 * request.
 */
package com.net.common.ui.im

import android.view.inputmethod.InputConnection
import com.net.common.bean.AMSecondLevel
import com.net.common.bean.AiReplyData
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.getBoolean
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.network.MBResponse
import com.net.common.network.Request
import com.net.common.util.ExceptionLocalReport
import com.net.common.util.itemClick
import com.net.common.util.postEvent
import com.cyvozo.ext.withContextIO
import com.cyvozo.ext.withContextMain
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class LoveReplySearchTask(
    private val service: LIMService,
    private val keyword: String,
    private val itemId: Int,
    private val toneName: String,
    private val cv: InputConnection
) {

    suspend operator fun invoke() {
        withContextIO {
            try {
                LIMService.apiRequest = true
                // Guide mode A moves from step 3 to step 4 right here, so later searches skip this
                // block.
                if (DataStoreManager.guideModeAStep == 3) {
                    AMSecondLevel().also {
                        it.guide_name = "生成引导"
                        itemClick(it, "keyboard_first_guide_click")
                    }
                    DataStoreManager.guideModeAStep = 4
                    // The guide layer is hidden on the main dispatcher without awaiting the
                    // result, and the request goes on alongside it.
                    async(Dispatchers.Main) { service.guideLayer() }
                }
                val remote = service.curEditorInfo?.packageName
                // The last argument is 1 when the edited field's package equals this service's
                // package, otherwise 0.
                val res: MBResponse<List<AiReplyData>> = Request.searchReply(
                    "love_reply",
                    service.bizType,
                    keyword,
                    itemId,
                    toneName,
                    remote,
                    if (service.curEditorInfo?.packageName == service.packageName) 1 else 0
                )()
                debugLog(res.toJsonString().toString(), service.logTagName)
                // A success with a null or empty list falls to the else branch and is handled like
                // a failure.
                if (res.isSuccess && !res.data.isNullOrEmpty()) {
                    res.data?.firstOrNull()?.let { item ->
                        withContextMain {
                            // Only the commit switches to the main dispatcher; the request and
                            // what follows stay on IO.
                            CommitReplyTextAction(cv, item)()
                        }
                        item.toastMsg?.takeIf { it.isNotBlank() }?.let {
                            service.showToast(it)
                        }
                        val am = AMSecondLevel().also {
                            it.love_state = UserManager.userInfo.emotionStageName
                            it.tone_type = toneName
                            it.is_free = item.freeFlag
                            it.function_type = "1"
                        }
                        service.mAMSecondLevel = am
                        postEvent(am, "board_tone")
                        // Guide mode B at step 2 takes priority: mode A's step 3 copy guide fires
                        // only when B is not at step 2 and A has reached step 4.
                        if (DataStoreManager.guideModeBStep == 2) {
                            getBoolean(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_B_STEP3).post(true)
                        } else {
                            if (DataStoreManager.guideModeAStep == 4) {
                                getBoolean(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_A_STEP3).post(true)
                            }
                        }
                    }
                } else {
                    // MemberPayResponseAction changes views on the service, so it runs on the main
                    // dispatcher.
                    withContextMain {
                        MemberPayResponseAction(res, service)()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ExceptionLocalReport.report(e)
            } finally {
                // Cleared in finally, so a request that throws still does not leave the flag set.
                LIMService.apiRequest = false
                // The tone button animation is dismissed after 100 ms on every path, success or
                // failure.
                getBoolean(LiveEventBusKey.CHAT_BTN_TAP_TONE_ANIM_DISMISS).postDelay(true, 100)
            }
        }
    }
}

/** Step 4 of guide mode A: the guide layer over the keyboard goes away once the reply is asked for. */
private suspend fun LIMService.guideLayer() = GuideModeAHider(this)()
