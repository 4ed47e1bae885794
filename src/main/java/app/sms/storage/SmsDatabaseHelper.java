/*
 * Plays the same role as DatabaseHelper but runs SmsRepository's create statements. Both helpers
 * open "hiddenwhatsapp.db" with identical table SQL, so classes in either package read the same
 * tables.
 */
package app.sms.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * SQLite helper for the local SMS tables.
 */
public class SmsDatabaseHelper extends SQLiteOpenHelper {
    public SmsDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SmsRepository.createSendSmsSql);
        db.execSQL(SmsRepository.createNewSmsSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w("TaskDBAdapter", "Upgrading from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // As in DatabaseHelper, only TEMPLATE is dropped before the two create statements run
        // again.
        db.execSQL("DROP TABLE IF EXISTS " + "TEMPLATE");
        db.execSQL(SmsRepository.createSendSmsSql);
        db.execSQL(SmsRepository.createNewSmsSql);
    }
}
