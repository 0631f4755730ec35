/*
 * When invoked, copies an emotion's code and title into the shared user info, and a null emotion
 * sets both to null.
 */
package com.net.common.ui.chat

import com.net.common.bean.EmotionBean
import com.net.common.manager.UserManager

class EmotionStageSetter(
    private val eb: EmotionBean?
) : () -> Unit {

    override operator fun invoke() {
        UserManager.userInfo.apply {
            emotionStage = eb?.code
            emotionStageName = eb?.title
        }
    }
}
