/*
 * Dialog button handler that sets the activity's replyOption back to 0 and closes the dialog, so
 * the choice is dropped without being written to preferences.
 */
package app.home.ui;

import android.app.Dialog;
import android.view.View;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.ActivitySmsSearchRes;

public class DismissClickListener implements View.OnClickListener {
    public final ActivitySmsSearchRes smsActivity;
    public final Dialog dialog;

    public DismissClickListener(ActivitySmsSearchRes activity, Dialog dlg) {
        this.smsActivity = activity;
        this.dialog = dlg;
    }

    @Override
    public void onClick(View view) {
        smsActivity.replyOption = 0;
        dialog.dismiss();
    }
}
