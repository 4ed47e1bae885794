/*
 * Writes and reads sent (sendsms) and received (Newsms) message rows in "hiddenwhatsapp.db" and
 * copies the latest read flag into AppSettings. Inserts and updates go through the handle cached
 * by open(), so open() must be called before them. getNewMessages and findSentMessages open their
 * own short-lived helper and need no open(). The messages list is an in-memory copy of one
 * conversation, managed by clearMessages and setMessages.
 */
package app.sms.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;

import app.sms.model.ChatMessage;

/**
 * SMS storage helper for sent and received message records.
 */
public class SmsRepository {
    public Context context;
    public SQLiteDatabase database;
    /**
     * Built by the constructor and used to write the last unread count after updates.
     */
    public AppSettings settings;
    public static String sendSmsTable = "sendsms";
    public static String newSmsTable = "Newsms";
    /**
     * The open conversation's messages, reloaded by SmsSearchResultReceiver on each "Msg".
     */
    public ArrayList<ChatMessage> messages = new ArrayList<>();

    /**
     * Identical to SmsDao's schema string, so either helper creates the same table.
     */
    public static final String createSendSmsSql =
            "create table " +
                    sendSmsTable + "( " +
                    "sendingid" +
                    " integer primary key autoincrement," +
                    "sendingtext" + "  text," +
                    "sendingdate" + " text," +
                    "sendingtime" + " text,taskstate text," +
                    "sendingnumber"
                    + " text," +
                    "sendinginout" + " text," +
                    "sendingname"
                    + " text); ";

    /**
     * Newingisread is a text column, so the ints that insertNewMessage and updateNewMessage pass
     * in are stored as text under SQLite affinity and come back as strings; for example, 2 is read
     * as "2".
     */
    public static final String createNewSmsSql =
            "create table " +
                    newSmsTable + "( " +
                    "Newingid" +
                    " integer primary key autoincrement," +
                    "Newingtext" + "  text," +
                    "Newingisread" + " text," +
                    "Newingtime" + " text,taskstate text," +
                    "Newingnumber"
                    + " text," +
                    "Newinginout" + " text," +
                    "Newingphoto"
                    + " BLOB); ";

    /**
     * The first helper is thrown away without opening anything; the AppSettings built here sets
     * the shared static context that every settings accessor uses.
     */
    public SmsRepository(Context context) {
        new SmsDatabaseHelper(this.context, "hiddenwhatsapp.db",
                null, 1);
        this.context=context;
        settings = new AppSettings(context);
    }

    public SmsRepository open() {
        // Reuses the cached writable handle on repeated calls.
        if (this.database == null) {
            this.database = new SmsDatabaseHelper(this.context, "hiddenwhatsapp.db",
                    null, 1).getWritableDatabase();
        }
        return this;
    }

    /**
     * Needs open() first, because database stays null until then. The insert returns -1 on failure
     * and that value is not checked, so a failed insert shows only through its absence from later
     * reads.
     */
    public void insertSentMessage(String text, String number, String date, String time, String direction, String contactName) {
        ContentValues row = new ContentValues();
        row.put("sendingtext", text);
        row.put("sendingnumber", number);
        row.put("sendingdate", date);
        row.put("sendingtime", time);
        row.put("sendinginout", direction);
        row.put("sendingname", contactName);
        this.database.insert(sendSmsTable, null, row);
        Log.i("iamind", "Data Added contactlist App = " + text);
    }

    /**
     * Same precondition as insertSentMessage; photo may be null, which ContentValues stores as SQL
     * NULL.
     */
    public void insertNewMessage(String text, String number, int isRead, String time, String direction, byte[] photo) {
        ContentValues row = new ContentValues();
        row.put("Newingtext", text);
        row.put("Newingnumber", number);
        row.put("Newingisread", isRead);
        row.put("Newingtime", time);
        row.put("Newinginout", direction);
        row.put("Newingphoto", photo);
        this.database.insert(newSmsTable, null, row);
        Log.i("iamind", "Data Added contactlist App = " + text);
    }

    /**
     * Overwrites the text, read flag, time and direction on every row with this number, which may
     * be several rows. The photo column changes only when updatePhoto is true and photo is
     * non-null, so updateNewMessage("hi", "5551234", 2, "10:05", "in", null, true) keeps the old
     * photo and stores "2" as the read flag.
     */
    public void updateNewMessage(String text, String number, int isRead, String time, String direction, byte[] photo, boolean updatePhoto) {
        ContentValues row = new ContentValues();
        row.put("Newingtext", text);
        if (updatePhoto) {
            if (photo != null) {
                row.put("Newingphoto", photo);
                Log.i("iamindd", "Data Getting  updated photo = " + photo);
            }
        }
        row.put("Newingisread", isRead);
        row.put("Newingtime", time);
        row.put("Newinginout", direction);
        this.database.update(newSmsTable, row, "Newingnumber = ?", new String[]{number});
        // Copies isRead into the last unread count setting even when no row matched.
        settings.setLastUnreadCount(isRead);
        Log.i("iamindd", "Data Getting isread updated = " + isRead);
    }

    /**
     * Sets isRead to 0 on every row with this number and stores 0 as the last unread count.
     */
    public void markAsRead(String number) {
        // The 0 goes through the same text column, so getNewMessages later returns "0" for these
        // rows.
        ContentValues row = new ContentValues();
        row.put("Newingisread", 0);
        this.database.update(newSmsTable, row, "Newingnumber = ?", new String[]{number});
        settings.setLastUnreadCount(0);
        Log.i("iamindd", "Data Getting Update_IsREadSms u = " + "Newingisread");
    }

    /**
     * Uses a helper of its own rather than database, so it works without open(). It returns every
     * Newsms row with no ordering guarantee, or on a SQLiteException the rows gathered so far.
     */
    public ArrayList<ChatMessage> getNewMessages() {
        ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
        try {
            SmsDatabaseHelper databaseHelper = new SmsDatabaseHelper(this.context, "hiddenwhatsapp.db",
                    null, 1);
            SQLiteDatabase database;
            database = databaseHelper.getReadableDatabase();
            String selectTemplateSql = "select * from " + newSmsTable;
            Cursor cursor = database.rawQuery(selectTemplateSql, null);
            // moveToFirst is false on an empty table, so the loop is skipped and an empty list is
            // returned.
            if (cursor.moveToFirst()) {
                do {
                    ChatMessage singleMessage = new ChatMessage();
                    singleMessage.messageId = cursor.getInt(cursor.getColumnIndex("Newingid"));
                    singleMessage.text = cursor.getString(cursor.getColumnIndex("Newingtext"));
                    singleMessage.phoneNumber = cursor.getString(cursor.getColumnIndex("Newingnumber"));
                    singleMessage.time = cursor.getString(cursor.getColumnIndex("Newingtime"));
                    singleMessage.isRead = cursor.getString(cursor.getColumnIndex("Newingisread"));
                    singleMessage.direction = cursor.getString(cursor.getColumnIndex("Newinginout"));
                    singleMessage.photo = cursor.getBlob(cursor.getColumnIndex("Newingphoto"));
                    Log.i("iamindd", "Data Getting is read getting = " + singleMessage.isRead);
                    messages.add(singleMessage);
                } while (cursor.moveToNext());
            }
            cursor.close();
            databaseHelper.close();
        } catch (SQLiteException ex) {
        }
        return messages;
    }

    /**
     * Returns sent rows that match either the number or the contact name, so messages saved under
     * another number with the same name are included. AppSettings.getSavedMessages calls this with
     * the stored chat number and name.
     */
    public ArrayList<ChatMessage> findSentMessages(String number, String contactName) {
        ArrayList<ChatMessage> messages = new ArrayList<>();
        try {
            SmsDatabaseHelper databaseHelper = new SmsDatabaseHelper(this.context, "hiddenwhatsapp.db",
                    null, 1);
            SQLiteDatabase database;
            database = databaseHelper.getReadableDatabase();
            String selectTemplateSql = "select * from " + sendSmsTable + " where sendingnumber = ? OR sendingname = ?";
            // String.valueOf keeps null arguments out of the bind array by turning them into the
            // text "null".
            Cursor cursor = database.rawQuery(selectTemplateSql, new String[]{String.valueOf(number), String.valueOf(contactName)});
            if (cursor.moveToFirst()) {
                do {
                    ChatMessage singleMessage = new ChatMessage();
                    singleMessage.messageId = cursor.getInt(cursor.getColumnIndex("sendingid"));
                    singleMessage.text = cursor.getString(cursor.getColumnIndex("sendingtext"));
                    singleMessage.phoneNumber = cursor.getString(cursor.getColumnIndex("sendingnumber"));
                    singleMessage.time = cursor.getString(cursor.getColumnIndex("sendingtime"));
                    singleMessage.date = cursor.getString(cursor.getColumnIndex("sendingdate"));
                    singleMessage.direction = cursor.getString(cursor.getColumnIndex("sendinginout"));
                    singleMessage.contactName = cursor.getString(cursor.getColumnIndex("sendingname"));
                    Log.i("iamind", "Data Getting contactlist App = " + singleMessage);
                    messages.add(singleMessage);
                } while (cursor.moveToNext());
            }
            cursor.close();
            databaseHelper.close();
        } catch (SQLiteException ex) {
        }
        return messages;
    }

    /**
     * Empties the list object currently held; after setMessages that object is the caller's own
     * list, so the caller sees it emptied too.
     */
    public void clearMessages() {
        this.messages.clear();
    }

    /**
     * Stores the reference itself rather than a copy.
     */
    public void setMessages(ArrayList<ChatMessage> savedMessages) {
        this.messages = savedMessages;
    }

}
