/*
 * Creates the sendsms and Newsms tables from SmsDao's SQL when the database file is first built,
 * and runs those statements again on a version change.
 */
package app.sms.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String name,
                   SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SmsDao.createSendSmsSql);
        db.execSQL(SmsDao.createNewSmsSql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        Log.w("TaskDBAdapter", "Upgrading from version " + oldVersion
                + " to " + newVersion
                + ", which will destroy all old data");
        // Only TEMPLATE is dropped here; the two create statements that follow are the same ones
        // onCreate runs.
        db.execSQL("DROP TABLE IF EXISTS "+"TEMPLATE");
        db.execSQL(SmsDao.createSendSmsSql);
        db.execSQL(SmsDao.createNewSmsSql);

    }
}
