/*
 * Removes every chat_msg row by loading the full list and deleting each entry by msgId.
 */
package app.chatdb;

import com.net.common.room.dao.ChatMsgDao;

public final class ChatMsgDaoDefaults {

    public static void deleteAll(ChatMsgDao dao) {
        dao.delete(dao.getChatMsgList());
    }
}
