/*
 * Wraps finishing the given activity as a no-argument callback.
 */
package com.net.common.ui.chat

class FinishActivityAction(val activity: HelpChatActivity):()->Unit {
    override fun invoke() {
        activity.finish()
    }

}
