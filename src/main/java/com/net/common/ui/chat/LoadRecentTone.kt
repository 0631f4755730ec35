/*
 * Waits the given delay and reads the recent tones from DataStoreManager. Then, on the main
 * thread, it hides the recent-tone label and list when there are no tones, shows them otherwise,
 * and fills the adapter with the non-null entries.
 */
package com.net.common.ui.chat

import android.view.View
import com.net.common.manager.DataStoreManager
import com.cyvozo.ext.withContextMain
import kotlinx.coroutines.delay

suspend fun loadRecentTone(activity: HelpChatActivity, delay: Long) {
    delay(delay)
    val emotionList = DataStoreManager.localRecentTone
    withContextMain {
        activity.binding.tvToneRecent.visibility = if (emotionList.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        activity.binding.rcvFellingRecent.visibility = if (emotionList.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        activity.recentToneItemAdapter.setList(emotionList.filterNotNull())
    }
}
