/*
 * Shows the interstitial in SplashInterstitialHolder.ad only when one exists and has finished
 * loading; otherwise the run does nothing at all.
 */
package app.home.ui;

import com.facebook.ads.InterstitialAd;

import app.conversation.SplashInterstitialHolder;

public class ShowInterstitialRunnable implements Runnable {

    @Override
    public void run() {
        InterstitialAd ad = SplashInterstitialHolder.ad;
        if (ad != null && ad.isAdLoaded()) {
            SplashInterstitialHolder.ad.show();
        }
    }

    public ShowInterstitialRunnable(PostAdRunnable postAdRunnable) {}
}
