/*
 * Click handler that forwards to DirectChatActivity.onBackPressed, so the clicked view acts just
 * like the system back key.
 */
package app.home.ui;

import android.view.View;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.DirectChatActivity;

public class BackClickListener implements View.OnClickListener {
    public final DirectChatActivity activity;

    public BackClickListener(DirectChatActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
