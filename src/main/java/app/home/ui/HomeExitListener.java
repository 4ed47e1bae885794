/*
 * Dialog button handler for HomeActivity that cancels the dialog before finishing the activity, so
 * pressing this button closes both the dialog and that screen.
 */
package app.home.ui;

import android.content.DialogInterface;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.HomeActivity;

public class HomeExitListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public HomeExitListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        dialogInterface.cancel();

        activity.finish();

    }
}
