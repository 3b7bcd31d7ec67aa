/*
 * Static helpers that store received messages in the Message table and read them back. insertAll
 * tags each row with the signed-in user's id from SessionManager and keeps the date as
 * milliseconds; fromCursor rebuilds a MessageOutput whose sender carries only the stored author
 * name; the delete methods remove one row by _id.
 */
package com.lorrelor.sidekick.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorrelor.sidekick.SidekickApplication;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.google.api.client.util.DateTime;

import is.sidekick.app.sidekickendpoint.model.MessageOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.util.List;

public class MessageDao {

    /**
     * Plain inserts in one transaction: a message whose _id is already stored makes insert return
     * -1, so that row is skipped and the stored copy kept.
     */
    public static void insertAll(List<MessageOutput> messages) {
        final SQLiteDatabase db = SidekickApplication.getDatabase();
        db.beginTransaction();
        try {
            for (MessageOutput message : messages) {
                ContentValues values = new ContentValues();
                values.put("_id", message.getMessageId());
                values.put("receiverId", SessionManager.getInstance().getCurrentUserId());
                values.put("message", message.getText());
                // getCreateDate() must be non-null; its millisecond value is what fromCursor turns
                // back into a DateTime.
                values.put("createdDate", message.getCreateDate().getValue());

                String sidekickTeam = SidekickApplication.getAppContext().getString(R.string.sidekick_team);
                // A missing sender or sender name falls back to the localized Sidekick team
                // string, so a message with no sender is stored with that author.
                String author = (message.getSender() == null || message.getSender().getFullName() == null)
                        ? sidekickTeam : message.getSender().getFullName();
                values.put("author", author);

                db.insert("Message", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static MessageOutput fromCursor(Cursor cursor) {
        final MessageOutput m = new MessageOutput();
        m.setMessageId(cursor.getLong(cursor.getColumnIndex("_id")));
        m.setText(cursor.getString(cursor.getColumnIndex("message")));

        final UserMiniOutput sender = new UserMiniOutput();
        sender.setFullName(cursor.getString(cursor.getColumnIndex("author")));
        // Only one name is stored, so the display name copies the full name.
        sender.setDisplayName(sender.getFullName());
        m.setSender(sender);

        m.setCreateDate(new DateTime(cursor.getLong(cursor.getColumnIndex("createdDate"))));
        return m;
    }

    public static void deleteById(long id) {
        final SQLiteDatabase db = SidekickApplication.getDatabase();
        db.delete("Message", "_id = ?", new String[]{String.valueOf(id)});
    }

    public static void deleteMessage(MessageOutput message) {
        deleteById(message.getMessageId());
    }
}
