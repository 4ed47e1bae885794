package app.conversation;

import com.facebook.ads.InterstitialAd;

public class InterstitialShowRunnable implements Runnable {
    public InterstitialShowRunnable(InterstitialPostRunnable interstitialPostRunnable) {
    }

    /**
     * Shows the ad only when it is set and loaded; otherwise nothing happens.
     */
    public void run() {
        InterstitialAd ad = InterstitialAdHolderC.ad;
        if (ad != null && ad.isAdLoaded()) {
            InterstitialAdHolderC.ad.show();
        }
    }
}
