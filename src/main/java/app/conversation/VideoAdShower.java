package app.conversation;

public class VideoAdShower implements Runnable {
    public VideoAdShower(VideoAdDelayRunnable runnable) {
    }

    @Override
    public void run() {
        if (InterstitialAdHolderF.ad != null && InterstitialAdHolderF.ad.isAdLoaded()) {
            InterstitialAdHolderF.ad.show();
        }
    }
}
