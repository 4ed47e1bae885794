/*
 * Click handler on First that opens DirectChatActivity with an explicit intent, using the activity
 * itself as context, so the new screen joins the current task.
 */
package app.home.ui;

import android.content.Intent;
import android.view.View;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.DirectChatActivity;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.First;

public class OpenChatListener implements View.OnClickListener {
    public final First activity;

    public OpenChatListener(First activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DirectChatActivity.class);
        activity.startActivity(intent);
    }
}
