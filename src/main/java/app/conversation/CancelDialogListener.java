/*
 * Dialog button handler that cancels the dialog and prints any exception from that cancel; the
 * constructor's owner argument is ignored.
 */
package app.conversation;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(ConversationFragment owner) {
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
