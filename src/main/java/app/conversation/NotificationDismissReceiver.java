/*
 * Broadcast receiver bound to one ConversationFragment: when it receives a broadcast, it reloads
 * that fragment's conversations and cancels the notification posted with id 0. It reads neither
 * the intent's action nor its extras, so the filter it is registered with decides what triggers
 * it.
 */
package app.conversation;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NotificationDismissReceiver extends BroadcastReceiver {
    public final ConversationFragment owner;

    public NotificationDismissReceiver(ConversationFragment owner) {
        this.owner = owner;
    }

    public void onReceive(Context context, Intent intent) {
        Log.i("ismin", " Notification Received ");
        // The refresh and the cancel run only while owner.getActivity() is non-null.
        if (owner.getActivity() != null) {
            owner.refreshConversations();
            ((NotificationManager) owner.getActivity().getSystemService("notification")).cancel(0);
        }
    }
}
