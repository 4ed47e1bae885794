/*
 * Dialog button handler for First that first cancels the dialog and then finishes the whole
 * activity, closing that screen as well.
 */
package app.home.ui;

import android.content.DialogInterface;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.First;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final First activity;

    public ExitDialogListener(First activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        dialogInterface.cancel();

        activity.finish();

    }
}
