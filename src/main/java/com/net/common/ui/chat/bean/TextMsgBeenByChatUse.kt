/*
 * Has the same fields as TextMsgBeen but is a separate class that obtain never produces, so it
 * must be constructed directly. Because the classes differ, the BaseMsgBeen overload of
 * sameMsgText always returns false against a TextMsgBeen.
 */
package com.net.common.ui.chat.bean

import com.alibaba.fastjson.annotation.JSONField
import com.net.common.room.entity.ChatMsgEntity
import kotlinx.coroutines.Job

/**
 * ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ●
 * ● 功    能：文本聊天记录（聊天页使用）
 * ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ●
 */
class TextMsgBeenByChatUse(m: ChatMsgEntity) : BaseMsgBeen(m) {

    var isLastMsg = false
    /**
     * fastjson skips this field when serializing, so the Job never appears in JSON output.
     */
    @JSONField(serialize = false)
    var job: Job? = null

}
