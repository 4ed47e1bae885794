/*
 * Media category screen: four buttons each get a listener bound to this activity, a native ad is
 * loaded, four static interstitial holders are filled with fresh ads, and a runnable is posted to
 * run 1200 ms later. Back simply finishes the activity.
 */
package com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.home.ui.AudioOptionListener;
import app.home.ui.NativeAdLoader;
import app.home.ui.PhotosOptionListener;
import app.home.ui.PostVideoAdRunnable;
import app.home.ui.VideosOptionListener;
import app.home.ui.VoiceOptionListener;
import app.conversation.AudioInterstitialHolder;
import app.conversation.PhotoInterstitialHolder;
import app.conversation.VideoInterstitialHolder;
import app.conversation.VoiceInterstitialHolder;

import com.facebook.ads.InterstitialAd;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

public class Gallery extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_home);
        Gallery galleryActivity = this;
        // The docs button is wired to VoiceOptionListener; the other three buttons use the
        // listener that matches their id.
        findViewById(R.id.videos).setOnClickListener(new VideosOptionListener(galleryActivity));
        findViewById(R.id.images).setOnClickListener(new PhotosOptionListener(galleryActivity));
        findViewById(R.id.docs).setOnClickListener(new VoiceOptionListener(galleryActivity));
        findViewById(R.id.audio).setOnClickListener(new AudioOptionListener(galleryActivity));


       new NativeAdLoader().loadAd(this);


        // All four shared holders are refilled on every onCreate. Voice and audio use the same placement
        // id but hold separate ad objects that load independently.
        VoiceInterstitialHolder.ad = new InterstitialAd(Gallery.this,"YOUR_FB_PLACEMENT_ID_2");
        VoiceInterstitialHolder.ad.loadAd();

        VideoInterstitialHolder.ad = new InterstitialAd(Gallery.this,"YOUR_FB_PLACEMENT_ID_3");
        VideoInterstitialHolder.ad.loadAd();

        AudioInterstitialHolder.ad = new InterstitialAd(Gallery.this,"YOUR_FB_PLACEMENT_ID_2");
        AudioInterstitialHolder.ad.loadAd();

        PhotoInterstitialHolder.ad = new InterstitialAd(this,"YOUR_FB_PLACEMENT_ID_4");
        PhotoInterstitialHolder.ad.loadAd();

        // The handler is created on the main thread, so PostVideoAdRunnable runs there 1200 ms
        // later, after all four ad loads have been started.
        new Handler().postDelayed(new PostVideoAdRunnable(this), 1200);

    }

    /**
     * Back closes this screen without a dialog, returning to the activity below it in the task.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
