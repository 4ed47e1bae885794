/*
 * Hosts one fragment chosen by the "Sender" string extra, loads a native banner ad, and schedules
 * ChooseCountryTask to run after 1200 ms. The extra maps chat, contacts, photos, videos, audio,
 * voice and help to their fragments, and showFragment places the chosen one in the R.id.score
 * container. Orientation is left unspecified on API 26 and locked to portrait on every other
 * version.
 */
package com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.conversation.AudioFragment;
import app.conversation.ContactsFragment;
import app.conversation.ConversationFragment;
import app.conversation.HelpFragment;
import app.conversation.PhotoFragment;
import app.conversation.VideoFragment;
import app.conversation.VoiceFragment;
import app.home.ui.ChooseCountryTask;
import app.home.ui.NativeBannerAdLoadListener;
import app.home.ui.NativeBannerAdRenderer;

import com.facebook.ads.NativeBannerAd;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

public class Choose_country extends AppCompatActivity {

    public Fragment currentFragment;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_country);
        int SDK_INT = Build.VERSION.SDK_INT;
        // Only exactly API 26 gets the unspecified orientation. Versions below and above it are
        // locked to portrait.
        if (SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // The intent must carry extras with a non-null "Sender". A switch on a null String throws
        // NullPointerException.
        Bundle bundle = getIntent().getExtras();
        String myValue = bundle.getString("Sender");

        // A value that matches no case leaves currentFragment null, and the container shows no
        // fragment.
        switch (myValue) {
            case "chat":
                currentFragment = new ConversationFragment();
                showFragment(currentFragment);

                break;


            case "contacts":
                currentFragment = new ContactsFragment();
                showFragment(currentFragment);

                break;
            case "photos":
                currentFragment = new PhotoFragment();
                showFragment(currentFragment);
                break;
            case "videos":
                currentFragment = new VideoFragment();
                showFragment(currentFragment);
                break;
            case "audio":
                currentFragment = new AudioFragment();
                showFragment(currentFragment);
                break;
            case "voice":
                currentFragment = new VoiceFragment();
                showFragment(currentFragment);
                break;
            case "help":
                currentFragment = new HelpFragment();
                showFragment(currentFragment);
                break;

        }

        final NativeBannerAdRenderer nativeBannerAdRenderer = new NativeBannerAdRenderer();
        nativeBannerAdRenderer.bannerAd = new NativeBannerAd(this, "YOUR_NATIVE_BANNER_PLACEMENT_ID_2");
        nativeBannerAdRenderer.bannerAd.setAdListener(new NativeBannerAdLoadListener(nativeBannerAdRenderer, this));
        nativeBannerAdRenderer.bannerAd.loadAd();

        // Runs ChooseCountryTask with this activity 1200 ms later, on the main thread that created
        // the Handler.
        new Handler().postDelayed(new ChooseCountryTask(this), 1200);


    }

    /**
     * replace removes whatever fragment R.id.score holds, so after each call only the given
     * fragment remains. commit is applied asynchronously and is not added to the back stack, so
     * Back does not return to the earlier fragment.
     */
    public final void showFragment(Fragment fragment) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.score, fragment, null);
        ft.commit();
    }


}
