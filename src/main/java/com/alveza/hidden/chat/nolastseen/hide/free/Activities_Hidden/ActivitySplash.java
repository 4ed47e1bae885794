/*
 * Shows a splash screen, then, 5000 ms after onCreate, runs SplashRedirectTask with this activity.
 * Before the delay is posted, startNextScreen opens an SmsRepository. onCreate then stores the
 * charge flag, initializes the Audience Network SDK and starts loading an interstitial into a
 * static holder. isDestroyed gives the delayed task a flag it can check on this activity.
 */
package com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.conversation.SplashInterstitialHolder;
import app.home.ui.SplashRedirectTask;
import app.sms.storage.AppSettings;
import app.sms.storage.SmsRepository;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

public class ActivitySplash extends Activity {

    public AppSettings adHelper;
    public SmsRepository splashHelper;
    /**
     * Starts false, becomes true in onDestroy, and goes back to false in onResume.
     */
    public boolean isDestroyed = false;

    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.splash_activity);


        adHelper = new AppSettings(
                this);
        // Called before setChargeStatus(true), so the redirect is already queued when the flag is
        // stored.
        startNextScreen();
        adHelper.setChargeStatus(true);
        AudienceNetworkAds
                .initialize(this);
        AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        // The interstitial is kept in a static field so it outlives this activity, and it starts
        // loading before the redirect runs.
        SplashInterstitialHolder.ad = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        SplashInterstitialHolder.ad.loadAd();

    }

    public void startNextScreen() {
        splashHelper = new SmsRepository(this);
        splashHelper.open();
        Log.i("iamin", "OnCreate");

        // Handler() binds to the current thread's looper. Because onCreate calls this method, the
        // task runs on the main thread after 5000 ms.
        new Handler().postDelayed(new SplashRedirectTask(this), 5000);

    }

    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
    }

    public void onPause() {
        super.onPause();
        Log.i("iamin", "OnPause");
    }

    public void onResume() {
        super.onResume();
        Log.i("iamin", "OnResume");
        isDestroyed = false;
    }
}
