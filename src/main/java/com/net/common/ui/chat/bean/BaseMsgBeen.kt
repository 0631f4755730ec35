/*
 * Wraps a ChatMsgEntity for display in the chat list. obtain turns a stored entity into the
 * matching subclass. The two sameMsgText overloads decide whether two messages show identical
 * content by comparing seven entity fields: type, text, side flag, auto flag, robot flag, robot
 * result and text mode.
 */
package com.net.common.ui.chat.bean

import com.net.common.room.entity.ChatMsgEntity

/**
 * ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ●
 * ● 功    能：聊天消息的基类，按消息类型生成TextMsgBeen或SystemMsgBeen
 * ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ● ●
 */
abstract class BaseMsgBeen(val m: ChatMsgEntity) {

    /**
     * Defaults to the moment this wrapper object is created, not to any time stored in the entity.
     */
    var preItemTime = System.currentTimeMillis()

    /**
     * msgType 1 yields SystemMsgBeen; 2 and every other value, including unknown ones, yield
     * TextMsgBeen.
     */
    companion object {
        fun obtain(m: ChatMsgEntity): BaseMsgBeen =
            when (m.msgType) {
                1 ->
                    SystemMsgBeen(m)
                2 ->
                    TextMsgBeen(m)

                else ->
                    TextMsgBeen(m)
            }
    }

    fun sameMsgText(other: ChatMsgEntity): Boolean {
        if (this.m.msgType != other.msgType) return false
        if (this.m.text != other.text) return false
        if (this.m.rightMsgFlag != other.rightMsgFlag) return false
        if (this.m.autoFlag != other.autoFlag) return false
        if (this.m.robotFlag != other.robotFlag) return false
        if (this.m.robotResult != other.robotResult) return false
        if (this.m.textMode != other.textMode) return false
        return true
    }

    /**
     * Unlike the entity overload, this one returns true at once for the same object and false when
     * the runtime classes differ. So a TextMsgBeen and a TextMsgBeenByChatUse wrapping equal
     * entities never match here.
     */
    fun sameMsgText(other: BaseMsgBeen): Boolean {
        if (this === other) return true
        if (javaClass != other.javaClass) return false
        if (this.m.msgType != other.m.msgType) return false
        if (this.m.text != other.m.text) return false
        if (this.m.rightMsgFlag != other.m.rightMsgFlag) return false
        if (this.m.autoFlag != other.m.autoFlag) return false
        if (this.m.robotFlag != other.m.robotFlag) return false
        if (this.m.robotResult != other.m.robotResult) return false
        if (this.m.textMode != other.m.textMode) return false
        return true
    }

}
