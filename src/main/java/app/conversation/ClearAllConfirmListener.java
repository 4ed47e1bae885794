package app.conversation;

import android.content.DialogInterface;
import android.widget.Toast;

import app.sms.storage.SmsRepository;

/**
 * Confirms clear-all by deleting the whole "hiddenwhatsapp.db" file, not single rows, reopening the
 * fragment's handle on the new file, then reloading the fragment's list.
 */
public class ClearAllConfirmListener implements DialogInterface.OnClickListener {
    public final ConversationListFragment fragment;

    public ClearAllConfirmListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        SmsRepository database = this.fragment.database;
        // The handle is the fragment's own repository, so it is closed only if still open.
        if (database.database.isOpen()) {
            database.database.close();
        }
        database.context.deleteDatabase("hiddenwhatsapp.db");
        database.database = null;
        database.open();
        this.fragment.refreshConversations();
        Toast.makeText(this.fragment.getActivity(), "Cleare All Conversation successfully ", Toast.LENGTH_SHORT).show();
        dialog.cancel();
    }
}
