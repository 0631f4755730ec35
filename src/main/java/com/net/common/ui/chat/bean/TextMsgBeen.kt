/*
 * The text message wrapper that obtain creates for every msgType except 1. It adds a last-message
 * flag that starts false and a slot for a coroutine Job.
 */
package com.net.common.ui.chat.bean

import com.alibaba.fastjson.annotation.JSONField
import com.net.common.room.entity.ChatMsgEntity
import kotlinx.coroutines.Job

/**
 * ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ●
 * ● 功    能：文本聊天记录
 * ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ●
 */
class TextMsgBeen(m: ChatMsgEntity) : BaseMsgBeen(m) {

    var isLastMsg = false
    /**
     * Excluded from fastjson serialization, so JSON output of this message carries no job.
     */
    @JSONField(serialize = false)
    var job: Job? = null
}
