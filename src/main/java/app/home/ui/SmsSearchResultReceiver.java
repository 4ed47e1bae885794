/*
 * Broadcast receiver bound to the SMS search activity. On each broadcast it replaces the
 * activity's in-memory messages with those saved in preferences, then asks the activity to reload
 * its list.
 */
package app.home.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.ActivitySmsSearchRes;

public class SmsSearchResultReceiver extends BroadcastReceiver {
    public final ActivitySmsSearchRes smsSearchActivity;

    public SmsSearchResultReceiver(ActivitySmsSearchRes activity) {
        this.smsSearchActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("ismin", " Notification Received ");
        // Reload the stored messages, then refresh the screen
        try {
            // Any exception from clearing or reloading is swallowed, so loadMessages below still
            // runs, possibly over a store that was cleared but not refilled.
            this.smsSearchActivity.messageStore.clearMessages();
            this.smsSearchActivity.messageStore.setMessages(this.smsSearchActivity.preferences.getSavedMessages());
        } catch (Exception ignored) {
        }
        this.smsSearchActivity.loadMessages();
    }
}
