/*
 * Shows the interstitial held in ListInterstitialHolder, but only when one is set and reports it
 * has loaded; otherwise it does nothing.
 */
package app.conversation;

import com.facebook.ads.InterstitialAd;

public class InterstitialShowRunnable implements Runnable {
    public InterstitialShowRunnable(InterstitialPostRunnable interstitialPostRunnable) {
    }

    public void run() {
        InterstitialAd ad = ListInterstitialHolder.ad;
        if (ad != null && ad.isAdLoaded()) {
            ListInterstitialHolder.ad.show();
        }
    }
}
