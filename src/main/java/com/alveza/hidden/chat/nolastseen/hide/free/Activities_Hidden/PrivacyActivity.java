/*
 * Holds the user on this screen until acceptance is recorded: onCreate wires the check box to
 * PrivacyToggleListener, which writes privacyAccepted, and the Continue click reads that flag to
 * either start PermissionAccessAct or show a toast.
 */
package com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.home.ui.PrivacyToggleListener;

import com.alveza.hidden.chat.nolastseen.hide.free.R;

/**
 * Privacy screen between the splash and the permission screen. Continue moves on only once the
 * check box has been ticked.
 */
public class PrivacyActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set by PrivacyToggleListener from the check box state.
     */
    public boolean privacyAccepted = false;
    public CheckBox privacyCheck;
    public Button continueButton;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy);
        this.continueButton = (Button) findViewById(R.id.privacy_continue);
        this.privacyCheck = (CheckBox) findViewById(R.id.privacy_check);
        // Both views are looked up before this line because the toggle listener is built with the
        // button as well as this activity.
        this.privacyCheck.setOnCheckedChangeListener(new PrivacyToggleListener(this, this.continueButton));
        this.continueButton.setOnClickListener(this);
    }

    public void onClick(View view) {
        if (this.privacyAccepted) {
            startActivity(new Intent(this, PermissionAccessAct.class));
            // Finishing here keeps the privacy screen out of the back stack, so Back from the next
            // screen does not return to it.
            finish();
        } else {
            Toast.makeText(this, "Please accept the privacy policy first.", Toast.LENGTH_SHORT).show();
        }
    }
}
