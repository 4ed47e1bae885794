package app.conversation;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NotificationReceiver extends BroadcastReceiver {
    public final ConversationListFragment fragment;

    public NotificationReceiver(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("ismin", " Notification Received ");
        // Acts only while fragment.getActivity() is non-null. It then refreshes the list and cancels this
        // app's notification with id 0.
        if (this.fragment.getActivity() != null) {
            this.fragment.refreshConversations();
            ((NotificationManager) this.fragment.getActivity().getSystemService("notification")).cancel(0);
        }
    }
}
