/*
 * Click listener that opens the system screen for granting notification listener access, started
 * from the notification permission activity. It does not check whether access is already granted.
 */
package app.home.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.NotifyPermissionAct;

public class NotificationSettingsClickListener implements View.OnClickListener {
    public final NotifyPermissionAct notifyActivity;

    public NotificationSettingsClickListener(NotifyPermissionAct activity) {
        this.notifyActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        notifyActivity.startActivity(intent);
    }
}
