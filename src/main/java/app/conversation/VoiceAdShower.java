package app.conversation;

public class VoiceAdShower implements Runnable {
    public VoiceAdShower(VoiceAdDelayRunnable runnable) {
    }

    @Override
    public void run() {
        if (InterstitialAdHolderG.ad != null && InterstitialAdHolderG.ad.isAdLoaded()) {
            InterstitialAdHolderG.ad.show();
        }
    }
}
