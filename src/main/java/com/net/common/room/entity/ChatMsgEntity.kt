/*
 * Maps one chat message row and provides factories for user, robot and system text messages, which
 * differ only in the flag and msgType values they set.
 */
package com.net.common.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chat_msg")
class ChatMsgEntity {
    /**
     * Left at 0 so Room generates the id on insert; with REPLACE, inserting a nonzero id that
     * already exists overwrites that row.
     */
    @PrimaryKey(autoGenerate = true)
    var msgId: Long = 0
    var text: String? = null
    /**
     * Stamped when the object is built, not when it is stored.
     */
    var time: Long = System.currentTimeMillis()

    @Deprecated(message = "useless")
    var msgSex: Int = 1
    var rightMsgFlag: Int = 0
    var autoFlag: Int = 0
    var msgType: Int = 0
    var robotFlag: Int = 0
    var robotResult: Int = 0
    var textMode: Int = 0
    var textSource: String? = null
    var toneSource: String? = null

    //可以点击复制按钮的条件
    fun canCopy(): Boolean {
        // Output of createRobotText has autoFlag 1 and robotResult 0, so it returns false until
        // robotResult becomes 1 and autoFlag 0.
        return robotFlag == 1 && robotResult == 1 && autoFlag == 0
    }

    companion object {

        fun userText(t: String): ChatMsgEntity {
            return createUserText(t)
        }

        fun createUserText(t: String): ChatMsgEntity {
            val cme = ChatMsgEntity()
            cme.text = t
            cme.rightMsgFlag = 1
            cme.msgType = 2
            return cme
        }

        fun robotText(t: String): ChatMsgEntity {
            return createRobotText(t)
        }

        fun createRobotText(t: String): ChatMsgEntity {
            val cme = ChatMsgEntity()
            cme.text = t
            cme.autoFlag = 1
            cme.robotFlag = 1
            cme.msgType = 2
            return cme
        }

        fun systemText(t: String): ChatMsgEntity {
            return createSystemText(t)
        }

        fun createSystemText(t: String): ChatMsgEntity {
            val cme = ChatMsgEntity()
            cme.text = t
            cme.autoFlag = 1
            cme.robotFlag = 1
            cme.msgType = 1
            return cme
        }
    }

}
