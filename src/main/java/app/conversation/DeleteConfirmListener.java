package app.conversation;

import android.content.DialogInterface;
import android.util.Log;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final LongClickListener listener;

    public DeleteConfirmListener(LongClickListener longClickListener) {
        this.listener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Position is the one recorded at the long-press. The ArrayList_obj list must not have
        // shrunk since then, or get() fails.
        int position = this.listener.selectedPosition;
        String phoneNumber = this.listener.fragment.ArrayList_obj.get(position).phoneNumber;
        String contactName = this.listener.fragment.ArrayList_obj.get(position).contactName;
        Log.i("iaminddm", "Data Getting contactlist Name = " + phoneNumber + "  Number = " + contactName);
        // Name and number are stored through setChatName and setChatNumber before
        // DeleteConversationTask starts.
        this.listener.fragment.preferences.setChatName(phoneNumber);
        this.listener.fragment.preferences.setChatNumber(contactName);
        this.listener.fragment.new DeleteConversationTask(position).execute(new Void[0]);
        dialogInterface.cancel();
    }
}
