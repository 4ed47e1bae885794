/*
 * Shows the interstitial held in GalleryInterstitialHolder.ad, but only if it exists and reports
 * loaded; otherwise running it has no effect.
 */
package app.home.ui;

import com.facebook.ads.InterstitialAd;

import app.conversation.GalleryInterstitialHolder;

public class ShowVideoAdRunnable implements Runnable {

    @Override
    public void run() {

        InterstitialAd ad = GalleryInterstitialHolder.ad;
        if (ad != null && ad.isAdLoaded()) {
            GalleryInterstitialHolder.ad.show();
        }

    }

    public ShowVideoAdRunnable(PostVideoAdRunnable postVideoAdRunnable) {}
}
