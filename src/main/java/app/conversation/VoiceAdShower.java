/*
 * Shows the voice interstitial only when VoiceInterstitialHolder.ad exists and has loaded; the
 * runnable passed in is not kept.
 */
package app.conversation;

public class VoiceAdShower implements Runnable {
    public VoiceAdShower(VoiceAdDelayRunnable runnable) {
    }

    @Override
    public void run() {
        if (VoiceInterstitialHolder.ad != null && VoiceInterstitialHolder.ad.isAdLoaded()) {
            VoiceInterstitialHolder.ad.show();
        }
    }
}
