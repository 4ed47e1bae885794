package app.conversation;

import android.content.DialogInterface;
import android.widget.Toast;

import app.sms.database.SmsDao;

public class ClearAllListener implements DialogInterface.OnClickListener {
    public final ConversationFragment owner;

    public ClearAllListener(ConversationFragment owner) {
        this.owner = owner;
    }

    /**
     * Clears everything by deleting the "hiddenwhatsapp.db" file, not rows. The shared handle is
     * closed first, and only if it is open, then opened again on the new file for later deletes.
     */
    public void onClick(DialogInterface dialog, int which) {
        SmsDao dao = this.owner.dbHelper;
        if (dao.database.isOpen()) {
            dao.database.close();
        }
        dao.context.deleteDatabase("hiddenwhatsapp.db");
        dao.database = null;
        dao.open();
        this.owner.refreshConversations();
        Toast.makeText(this.owner.getActivity(), "Cleare All AdpMainConversation successfully ", Toast.LENGTH_SHORT).show();
        dialog.cancel();
    }
}
