/*
 * Dialog button handler that saves the current replyOption to preferences, launches the app with
 * package com.whatsapp through the activity's launchApp helper, then closes the dialog.
 */
package app.home.ui;

import android.app.Dialog;
import android.view.View;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.ActivitySmsSearchRes;

public class WhatsAppSendClickListener implements View.OnClickListener {
    public final ActivitySmsSearchRes smsActivity;
    public final Dialog dialog;

    public WhatsAppSendClickListener(ActivitySmsSearchRes activity, Dialog dlg) {
        this.smsActivity = activity;
        this.dialog = dlg;
    }

    @Override
    public void onClick(View view) {
        // Saved before the launch, so the option is already stored when the other app comes to the
        // front.
        smsActivity.preferences.setReplyOption(smsActivity.replyOption);
        smsActivity.launchApp(smsActivity, "com.whatsapp");
        dialog.dismiss();
    }
}
