/*
 * Dialog button handler that only cancels the dialog; the fragment passed to the constructor is
 * not stored.
 */
package app.conversation;

import android.content.DialogInterface;

public class CancelClearListener implements DialogInterface.OnClickListener {
    public CancelClearListener(ConversationListFragment fragment) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
