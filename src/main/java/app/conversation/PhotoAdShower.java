/*
 * Shows the photo interstitial only when PhotoInterstitialHolder.ad exists and has loaded; the
 * runnable passed in is not kept.
 */
package app.conversation;

public class PhotoAdShower implements Runnable {
    public PhotoAdShower(PhotoAdDelayRunnable runnable) {
    }

    @Override
    public void run() {
        if (PhotoInterstitialHolder.ad != null && PhotoInterstitialHolder.ad.isAdLoaded()) {
            PhotoInterstitialHolder.ad.show();
        }
    }
}
