/*
 * Runnable that shows the interstitial kept in SplashInterstitialHolder.ad, only when that field
 * is set and the ad has finished loading.
 */
package app.home.ui;

import app.conversation.SplashInterstitialHolder;

public class InterstitialShowTask implements Runnable {
    @Override
    public void run() {
        if (SplashInterstitialHolder.ad != null && SplashInterstitialHolder.ad.isAdLoaded()) {
            SplashInterstitialHolder.ad.show();
        }
    }

    public InterstitialShowTask(ChooseCountryTask scheduler) {
    }
}
