package app.home.ui;

import app.conversation.InterstitialAdHolderA;

/**
 * Shows the shared interstitial only when it exists and has loaded; the scheduler argument is not
 * kept.
 */
public class InterstitialShowTask implements Runnable {
    @Override
    public void run() {
        if (InterstitialAdHolderA.ad != null && InterstitialAdHolderA.ad.isAdLoaded()) {
            InterstitialAdHolderA.ad.show();
        }
    }

    public InterstitialShowTask(ChooseCountryTask scheduler) {
    }
}
