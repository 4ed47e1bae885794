/*
 * Gate screen between the runtime permission screen and First: the button reads as granted once
 * the ServiceListners service is running, and every resume with that service running opens First
 * and finishes this screen.
 */
package com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.home.ui.NotificationSettingsClickListener;

import com.alveza.hidden.chat.nolastseen.hide.free.R;
import com.alveza.hidden.chat.nolastseen.hide.free.ServiceNotify.ServiceListners;

public class NotifyPermissionAct extends AppCompatActivity {
    public Button notifyButton;

    /**
     * Scans the running services, asking for as many as the system will return, and reports
     * whether any of them has the class name of ServiceListners; the scan continues past a match.
     */
    public final boolean isNotifyServiceRunning() {
        int found = 0;
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
            if (ServiceListners.class.getName().equals(runningServiceInfo.service.getClassName())) {
                found = 1;
            }
        }
        return found != 0;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.notify_permission);
        this.notifyButton = (Button) findViewById(R.id.btn_Notifi);
        // When the service already runs, the button only changes its label and gets no click
        // listener; onResume, which follows onCreate, then moves on to First.
        if (isNotifyServiceRunning()) {
            this.notifyButton.setText("Noti Permission Granted");
        } else {
            this.notifyButton.setOnClickListener(new NotificationSettingsClickListener(this));
        }
    }

    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so returning from whatever NotificationSettingsClickListener
        // opened advances the flow once the service is running.
        if (isNotifyServiceRunning()) {
            this.notifyButton.setText("Noti Permission Granted");
            startActivity(new Intent(this, First.class));
            finish();
        }
    }
}
