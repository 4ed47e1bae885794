/*
 * Runnable, built with the splash activity, that starts PrivacyActivity and finishes the splash so
 * Back does not return to it.
 */
package app.home.ui;

import android.content.Intent;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.ActivitySplash;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.PrivacyActivity;

/**
 * Delayed step that moves from the splash screen to the privacy screen.
 */
public class SplashRedirectTask implements Runnable {
    public final ActivitySplash splashActivity;

    public SplashRedirectTask(ActivitySplash activity) {
        this.splashActivity = activity;
    }

    @Override
    public void run() {
        // The isDestroyed flag stops a late run from opening the privacy screen after the splash
        // has been torn down.
        if (!this.splashActivity.isDestroyed) {
            splashActivity.startActivity(new Intent(splashActivity, PrivacyActivity.class));
            splashActivity.finish();
        }
    }
}
