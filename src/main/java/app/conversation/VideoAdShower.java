/*
 * Shows the video interstitial only when VideoInterstitialHolder.ad exists and has loaded; the
 * runnable passed in is not kept.
 */
package app.conversation;

public class VideoAdShower implements Runnable {
    public VideoAdShower(VideoAdDelayRunnable runnable) {
    }

    @Override
    public void run() {
        if (VideoInterstitialHolder.ad != null && VideoInterstitialHolder.ad.isAdLoaded()) {
            VideoInterstitialHolder.ad.show();
        }
    }
}
