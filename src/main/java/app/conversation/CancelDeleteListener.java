/*
 * Dialog button handler that cancels the dialog and prints any exception the cancel throws; the
 * constructor ignores the owner passed in.
 */
package app.conversation;

import android.content.DialogInterface;

public class CancelDeleteListener implements DialogInterface.OnClickListener {
    public CancelDeleteListener(ConversationLongClickListener owner) {
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
