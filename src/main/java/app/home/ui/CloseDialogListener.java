package app.home.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.BackAdActivity;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.First;

public class CloseDialogListener implements DialogInterface.OnClickListener {
    public final First activity;

    public CloseDialogListener(First activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        dialogInterface.cancel();

        // The dialog is cancelled first, then the exit screen opens and the whole activity
        // finishes, not just the dialog.
        activity.startActivity(new Intent(activity, BackAdActivity.class));
        activity.finish();

    }
}
