package util.contacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.Log;

import app.conversation.ContactsFragment;
import app.sms.storage.AppSettings;

/**
 * Finds the phone number of a contact by its display name.
 */
public class ContactLookup {

    /**
     * Returns the first phone number of the contact named name, normalised as the contacts list
     * shows it, so a number stored for a message matches the number a contact tap looks for.
     * With no such contact, or when the lookup fails, name comes back unchanged.
     */
    public static String resolve(Context context, String name, AppSettings prefs) {
        try {
            Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
                    new String[]{Phone.NUMBER},
                    Phone.DISPLAY_NAME + " = ?",
                    new String[]{name},
                    null);
            if (cursor == null) {
                return name;
            }
            try {
                if (cursor.moveToFirst()) {
                    String number = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
                    if (number != null) {
                        return ContactsFragment.normaliseNumber(number, prefs);
                    }
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            Log.i("iamind", "Contact lookup failed for " + name + ": " + e);
        }
        return name;
    }
}
