/*
 * Declares Room queries for chat_msg rows: reading all rows in id order, inserting or updating
 * with replacement, and deleting single rows or lists.
 */
package com.net.common.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.net.common.room.entity.ChatMsgEntity

@Dao
interface ChatMsgDao {

    @Query("SELECT * FROM chat_msg order by msgId asc")
    fun getChatMsgList(): List<ChatMsgEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: ChatMsgEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(info: ChatMsgEntity): Int

    @Delete()
    fun delete(list: MutableList<ChatMsgEntity>)

    @Delete()
    fun deleteIt(cme: ChatMsgEntity)

    // Removes every stored message
    fun deleteAll() {
        // Works in two calls, loading every row and then deleting that list by primary key; an
        // empty table deletes nothing.
        delete(getChatMsgList().toMutableList())
    }
}
