/*
 * Room DAO for the chat_msg table that maps ChatMsgEntity objects to rows and back. The
 * constructor builds three prepared-statement adapters once on the shared RoomDatabase and reuses
 * them: insert-or-replace, delete by msgId, and update-or-replace by msgId. Each write method
 * wraps its adapter call in its own transaction. getChatMsgList reads every row in ascending msgId
 * order. deleteAll chains a full read with a bulk delete.
 */
package app.chatdb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.net.common.room.dao.ChatMsgDao;
import com.net.common.room.entity.ChatMsgEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChatMsgDaoImpl implements ChatMsgDao {
    /**
     * Shared database handle used by every transaction and query here; all three adapters are
     * bound to it.
     */
    public final RoomDatabase database;

    /**
     * Insert statement that replaces any existing row with the same msgId instead of failing.
     */
    public final EntityInsertionAdapter<ChatMsgEntity> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<ChatMsgEntity> deleteAdapter;

    /**
     * Both this and deleteAdapter key on msgId, so an entity must carry the id of the stored row
     * for them to match anything.
     */
    public final EntityDeletionOrUpdateAdapter<ChatMsgEntity> updateAdapter;

    public ChatMsgDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<ChatMsgEntity>(database){

            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL rather than 0 when msgId is still 0; any other id is
                // written as given and replaces a row with that id.
                return "INSERT OR REPLACE INTO `chat_msg` (`msgId`,`time`,`msgType`,`text`,`textSource`,`toneSource`,`rightMsgFlag`,`autoFlag`,`robotFlag`,`robotResult`,`msgSex`,`textMode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatMsgEntity entity) {
                // Placeholder indexes are 1-based and follow the column order in createQuery;
                // nullable strings go through bindNull because bindString does not accept null.
                statement.bindLong(1,entity.getMsgId());
                statement.bindLong(2,entity.getTime());
                statement.bindLong(3,entity.getMsgType());
                if(entity.getText()==null){
                    statement.bindNull(4);
                }else {
                    statement.bindString(4,entity.getText());
                }
                if(entity.getTextSource()==null){
                    statement.bindNull(5);
                }else {
                    statement.bindString(5,entity.getTextSource());
                }
                if(entity.getToneSource() == null){
                    statement.bindNull(6);
                }else {
                    statement.bindString(6,entity.getToneSource());
                }
                // The flag, result, sex and mode ints are widened to long, and getChatMsgList
                // reads them back with getInt.
                statement.bindLong(7,entity.getRightMsgFlag());
                statement.bindLong(8,entity.getAutoFlag());
                statement.bindLong(9,entity.getRobotFlag());
                statement.bindLong(10,entity.getRobotResult());
                statement.bindLong(11,entity.getMsgSex());
                statement.bindLong(12,entity.getTextMode());
            }

        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter<ChatMsgEntity>(database){


            @Override
            public String createQuery() {
                // Only msgId identifies the row, so every other field of the entity passed in is
                // ignored.
                return "DELETE FROM `chat_msg` WHERE `msgId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatMsgEntity entity) {
                statement.bindLong(1,entity.getMsgId());
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<ChatMsgEntity>(database){

            @Override
            public String createQuery() {
                // The 13th placeholder is the WHERE key.
                return "UPDATE OR REPLACE `chat_msg` SET `msgId` = ?,`time` = ?,`msgType` = ?,`text` = ?,`textSource` = ?,`toneSource` = ?,`rightMsgFlag` = ?,`autoFlag` = ?,`robotFlag` = ?,`robotResult` = ?,`msgSex` = ?,`textMode` = ? WHERE `msgId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatMsgEntity entity) {
                statement.bindLong(1,entity.getMsgId());
                statement.bindLong(2,entity.getTime());
                statement.bindLong(3,entity.getMsgType());
                if(entity.getText() == null){
                    statement.bindNull(4);
                }else {
                    statement.bindString(4,entity.getText());
                }
                if(entity.getTextSource() == null){
                    statement.bindNull(5);
                }else {
                    statement.bindString(5,entity.getTextSource());
                }
                if(entity.getToneSource() == null){
                    statement.bindNull(6);
                }else {
                    statement.bindString(6,entity.getToneSource());
                }
                statement.bindLong(7,entity.getRightMsgFlag());
                statement.bindLong(8,entity.getAutoFlag());
                statement.bindLong(9,entity.getRobotFlag());
                statement.bindLong(10,entity.getRobotResult());
                statement.bindLong(11,entity.getMsgSex());
                statement.bindLong(12,entity.getTextMode());
                // Bound to the same msgId as index 1, so the matching row is rewritten in place
                // and its id does not change.
                statement.bindLong(13,entity.getMsgId());
            }
        };
    }

    /**
     * Empty because every column is bound directly as a long, a string or null.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(ChatMsgEntity entity) {
        // Throws if called inside a suspending Room transaction; endTransaction in finally rolls
        // back unless setTransactionSuccessful was reached.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try{
            insertAdapter.insert(entity);
            database.setTransactionSuccessful();
        }finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(ChatMsgEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try{
            int total = 0;
            // handle returns the number of rows changed, which is 0 when no row has this msgId.
            total += updateAdapter.handle(entity);
            database.setTransactionSuccessful();
            return total;
        }finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(List<ChatMsgEntity> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try{
            // All deletes share one transaction, so a failure part way through rolls back the rows
            // already deleted in this call; an empty list deletes nothing.
            deleteAdapter.handleMultiple(list);
            database.setTransactionSuccessful();
        }finally {
            database.endTransaction();
        }
    }
    @Override
    public void deleteIt(ChatMsgEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try{
            // The row count from handle is discarded, so deleting a msgId that is not stored
            // passes silently.
            deleteAdapter.handle(entity);
            database.setTransactionSuccessful();
        }finally {
            database.endTransaction();
        }
    }

    @Override
    public List<ChatMsgEntity> getChatMsgList() {
        final String sql = "SELECT * FROM chat_msg order by msgId asc";
        // Zero arguments because the SQL has no placeholders; the pooled query object is released
        // in the finally block.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(sql,0);
        database.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, so rows are read from the live cursor that
        // the finally block closes.
        Cursor cursor = DBUtil.query(database,roomSQLiteQuery,false,null);
        try{
            // Column positions are resolved by name once before the loop; getColumnIndexOrThrow
            // fails at once if any column is missing.
            int _columnIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(cursor, "msgId");
            int _columnIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int _columnIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(cursor, "msgType");
            int _columnIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int _columnIndexOfTextSource = CursorUtil.getColumnIndexOrThrow(cursor, "textSource");
            int _columnIndexOfToneSource = CursorUtil.getColumnIndexOrThrow(cursor, "toneSource");
            int _columnIndexOfRightMsgFlag = CursorUtil.getColumnIndexOrThrow(cursor, "rightMsgFlag");
            int _columnIndexOfAutoFlag = CursorUtil.getColumnIndexOrThrow(cursor, "autoFlag");
            int _columnIndexOfRobotFlag = CursorUtil.getColumnIndexOrThrow(cursor, "robotFlag");
            int _columnIndexOfRobotResult = CursorUtil.getColumnIndexOrThrow(cursor, "robotResult");
            int _columnIndexOfMsgSex = CursorUtil.getColumnIndexOrThrow(cursor, "msgSex");
            int _columnIndexOfTextMode = CursorUtil.getColumnIndexOrThrow(cursor, "textMode");
            // The list is sized from getCount; an empty table yields an empty list, not null.
            List<ChatMsgEntity> _result = new ArrayList<ChatMsgEntity>(cursor.getCount());
            while(cursor.moveToNext()){
                final ChatMsgEntity _item;
                _item =new ChatMsgEntity();
                _item.setMsgId(cursor.getLong(_columnIndexOfMsgId));
                _item.setTime(cursor.getLong(_columnIndexOfTime));
                _item.setMsgType(cursor.getInt(_columnIndexOfMsgType));
                // Text columns are checked with isNull first so a NULL in the database becomes a
                // null field on the entity.
                final String _tmpText;
                if(cursor.isNull(_columnIndexOfText)){
                    _tmpText = null;
                }else {
                    _tmpText = cursor.getString(_columnIndexOfText);
                }
                _item.setText(_tmpText);
                final String _tmpTextSource;
                if(cursor.isNull(_columnIndexOfTextSource)){
                    _tmpTextSource = null;
                }else {
                    _tmpTextSource = cursor.getString(_columnIndexOfTextSource);
                }
                _item.setTextSource(_tmpTextSource);
                final String _tmpToneSource;
                if(cursor.isNull(_columnIndexOfToneSource)){
                    _tmpToneSource = null;
                }else {
                    _tmpToneSource = cursor.getString(_columnIndexOfToneSource);
                }
                _item.setToneSource(_tmpToneSource);
                _item.setRightMsgFlag(cursor.getInt(_columnIndexOfRightMsgFlag));
                _item.setAutoFlag(cursor.getInt(_columnIndexOfAutoFlag));
                _item.setRobotFlag(cursor.getInt(_columnIndexOfRobotFlag));
                _item.setRobotResult(cursor.getInt(_columnIndexOfRobotResult));
                _item.setMsgSex(cursor.getInt(_columnIndexOfMsgSex));
                _item.setTextMode(cursor.getInt(_columnIndexOfTextMode));
                _result.add(_item);
            }
            return _result;
        }finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }


    @Override
    public void deleteAll(){
        // Runs a read followed by a separate delete transaction, so rows inserted between the two
        // steps are not removed.
        ChatMsgDaoDefaults.deleteAll(this);
    }

}
