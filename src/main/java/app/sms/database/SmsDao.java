/*
 * Reads sent and received message rows from the SQLite file "hiddenwhatsapp.db" into Message
 * objects. Each query method builds its own DatabaseHelper, walks every matching row with a
 * cursor, then closes the cursor and the helper. A SQLiteException inside a query yields the rows
 * gathered so far instead of an exception. open() instead caches one writable handle in database.
 * DatabaseHelper executes the table schemas declared here, so the column names used in the queries
 * must match them.
 */
package app.sms.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;

/**
 * SMS storage helper for sent and received message records.
 */
public class SmsDao {
    /**
     * Set by the constructor and handed to each DatabaseHelper that the queries and open() create.
     */
    public Context context;
    public SQLiteDatabase database;
    public static String sendSmsTable = "sendsms";
    public static String newSmsTable = "Newsms";




    /**
     * Schema for outgoing rows keyed by sendingid; autoincrement keeps ids from being reused after
     * deletes. findSentMessages reads these column names, so renaming a column here means changing
     * it there too.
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
     * Schema for received rows: the read flag and time are text columns, and the photo is a BLOB
     * that getNewMessages reads back as a byte array.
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
     * Returns every Newsms row in whatever order SQLite yields them, since the query has no ORDER
     * BY. On a SQLiteException the rows collected up to that point are returned, or an empty list
     * if there are none.
     */
    public ArrayList<Message> getNewMessages() {

        ArrayList<Message> messages = new ArrayList<Message>();
        try {
            DatabaseHelper dbHelper = new DatabaseHelper(context, "hiddenwhatsapp.db",
                    null, 1);
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            String selectTemplateSql = "select * from " + newSmsTable;
            Cursor c = db.rawQuery(selectTemplateSql, null);
            // moveToFirst is false on an empty table, which skips the loop and leaves the list
            // empty.
            if (c.moveToFirst()) {
                do {
                    Message singleMessage = new Message();
                    int idColumnIndex = c.getColumnIndex("Newingid");
                    int id = c.getInt(idColumnIndex);
                    singleMessage.messageId = id;
                    int msgTextColumnIndex = c.getColumnIndex("Newingtext");
                    String msgtxt = c.getString(msgTextColumnIndex);
                    singleMessage.text = msgtxt;

                    int NumberColumnIndex = c.getColumnIndex("Newingnumber");
                    String number = c.getString(NumberColumnIndex);
                    singleMessage.phoneNumber = number;

                    int pictureColumnIndex = c.getColumnIndex("Newingtime");
                    String picture = c.getString(pictureColumnIndex);
                    // The time field receives the Newingtime column text exactly as stored, with
                    // no parsing.
                    singleMessage.time = picture;

                    int isreadt= c.getColumnIndex("Newingisread");
                    String isRead=c.getString(isreadt);
                    singleMessage.isRead=isRead;

                    int inoutColumnIndex = c.getColumnIndex("Newinginout");
                    String inout = c.getString(inoutColumnIndex);

                    int photombn = c.getColumnIndex("Newingphoto");
                    byte[] photo = c.getBlob(photombn);


                    singleMessage.photo = photo;

                    Log.i("iamindd", "Data Getting is read getting = " + isRead);

                    messages.add(singleMessage);
                } while (c.moveToNext());
            }
            c.close();
            dbHelper.close();
        } catch (SQLiteException se) {

        }
        return messages;
    }











    /**
     * Returns sent rows whose sendingnumber equals key or whose sendingname equals nameid, so a
     * contact stored under a different number still matches by name. For example, key "5551234"
     * with nameid "Office" returns the rows with that number plus any row named Office. Errors are
     * handled as in getNewMessages.
     */
    public ArrayList<Message> findSentMessages(String key, String nameid) {

        ArrayList<Message> products = new ArrayList<Message>();
        try {
            DatabaseHelper dbHelper = new DatabaseHelper(context, "hiddenwhatsapp.db",
                    null, 1);
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            String selectTemplateSql = "select * from " + sendSmsTable+ " where sendingnumber = ? OR sendingname = ?";
            // String.valueOf turns a null argument into the text "null", which keeps a null bind
            // value out of rawQuery; such a call then matches only rows whose column holds that
            // literal text.
            Cursor c = db.rawQuery(selectTemplateSql, new String[] {String.valueOf(key), String.valueOf(nameid)});
            if (c.moveToFirst()) {
                do {
                    Message allProduct = new Message();
                    int idColumnIndex = c.getColumnIndex("sendingid");
                    int id = c.getInt(idColumnIndex);
                    allProduct.messageId = id;
                    int templateColumnIndex = c.getColumnIndex("sendingtext");
                    String template = c.getString(templateColumnIndex);
                    allProduct.text = template;
                    int phColumnIndex = c.getColumnIndex("sendingnumber");
                    String ph = c.getString(phColumnIndex);
                    allProduct.phoneNumber = ph;
                    int picColumnIndex = c.getColumnIndex("sendingtime");
                    String pic = c.getString(picColumnIndex);
                    allProduct.time = pic;
                    int sendColumnIndex = c.getColumnIndex("sendingdate");
                    String send = c.getString(sendColumnIndex);
                    int messageColumnIndex = c.getColumnIndex("sendinginout");
                    String message = c.getString(messageColumnIndex);

                    int tradernameColumnIndex = c.getColumnIndex("sendingname");
                    String tradername = c.getString(tradernameColumnIndex);
                    allProduct.contactName = tradername;

                    // Message does not override toString, so this logs the object reference rather
                    // than its fields.
                    Log.i("iamind", "Data Getting contactlist App = " + allProduct);

                    products.add(allProduct);
                } while (c.moveToNext());
            }
            c.close();
            dbHelper.close();
        } catch (SQLiteException se) {

        }
        return products;
    }




    /**
     * The helper built on the first line is not kept, so no database is opened here; queries
     * create their own helpers and open() makes the writable one. Creating BatteryPrefs with the
     * same context sets its shared static context and prefs.
     */
    public SmsDao(Context context) {
        new DatabaseHelper(this.context, "hiddenwhatsapp.db",
                null, 1);
        this.context=context;
        new BatteryPrefs(context);
    }

    /**
     * Opens a writable handle once and reuses it afterwards, as SmsRepository.open() does; the
     * deletes through database need it.
     */
    public SmsDao open() {
        // The null check makes repeated open() calls reuse one handle instead of opening another.
        if (this.database == null) {
            this.database = new DatabaseHelper(this.context, "hiddenwhatsapp.db",
                    null, 1).getWritableDatabase();
        }
        return this;
    }

}
