/*
 * Declares the Room database that holds the chat_msg table at schema version 2, and hands out one
 * shared instance built on the application context. Callers go through getDatabase, which returns
 * the volatile cached instance when it is set and otherwise builds one under a lock.
 */
package com.net.common.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.net.common.room.dao.ChatMsgDao
import com.net.common.room.entity.ChatMsgEntity

@Database(entities = [ChatMsgEntity::class], version = 2, exportSchema = true)
abstract class ZjRoomDatabase : RoomDatabase() {
    abstract fun chatMsgDao(): ChatMsgDao

    companion object {
        @Volatile
        private var INSTANCE: ZjRoomDatabase? = null

        @JvmStatic
        fun getDatabase(context: Context): ZjRoomDatabase =
            INSTANCE
                ?: synchronized(this) {
                Room.databaseBuilder(
                    context.applicationContext,
                    ZjRoomDatabase::class.java,
                    "app_database"
                ).addMigrations(object : Migration(1, 2) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("""ALTER TABLE chat_msg ADD COLUMN `textSource` TEXT""")
                        database.execSQL("""ALTER TABLE chat_msg ADD COLUMN `toneSource` TEXT""")
                    }
                }
                ).build().also { INSTANCE = it }
            }
    }
}
