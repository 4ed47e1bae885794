/*
 * Click listener that reads and writes replyOption on the SMS search activity and swaps the
 * button's background to match. The same field is reset to 0 by DismissClickListener and saved by
 * WhatsAppSendClickListener.
 */
package app.home.ui;

import android.view.View;
import android.widget.Button;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.ActivitySmsSearchRes;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

/**
 * Flips the activity's replyOption flag between 0 and 1 and shows the matching check box icon.
 */
public class CheckboxToggleListener implements View.OnClickListener {

    public final ActivitySmsSearchRes smsActivity;
    public final Button checkboxButton;

    public CheckboxToggleListener(ActivitySmsSearchRes activity, Button button) {
        this.smsActivity = activity;
        this.checkboxButton = button;
    }

    @Override
    public void onClick(View v) {
        // Any value other than 0 counts as checked, so a value such as 2 becomes 0 and shows the
        // empty box on the next click.
        if (this.smsActivity.replyOption == 0) {
            this.checkboxButton.setBackgroundResource(R.drawable.ic_check_box_black_24dp);
            this.smsActivity.replyOption = 1;
        } else {
            this.checkboxButton.setBackgroundResource(R.drawable.ic_check_box_outline_blank_black_24dp);
            this.smsActivity.replyOption = 0;
        }
    }
}
