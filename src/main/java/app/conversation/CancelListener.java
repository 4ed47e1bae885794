/*
 * Dismisses the delete-confirmation dialog when its "No" button is pressed, by cancelling it; the
 * LongClickListener passed in is not kept.
 */
package app.conversation;

import android.content.DialogInterface;

public class CancelListener implements DialogInterface.OnClickListener {

    public CancelListener(LongClickListener longClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
