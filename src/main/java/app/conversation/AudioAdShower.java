/*
 * Shows the ad in AudioInterstitialHolder's static slot, and does nothing while the slot is null
 * or its ad has not loaded.
 */
package app.conversation;

public class AudioAdShower implements Runnable {

    /**
     * The argument is not kept.
     */
    public AudioAdShower(AdPostRunnable adPostRunnable) {
    }

    @Override
    public void run() {
        if (AudioInterstitialHolder.ad != null && AudioInterstitialHolder.ad.isAdLoaded()) {
            AudioInterstitialHolder.ad.show();
        }
    }
}
