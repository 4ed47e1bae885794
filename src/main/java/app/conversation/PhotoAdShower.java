package app.conversation;

public class PhotoAdShower implements Runnable {
    public PhotoAdShower(PhotoAdDelayRunnable runnable) {
    }

    @Override
    public void run() {
        if (InterstitialAdHolderE.ad != null && InterstitialAdHolderE.ad.isAdLoaded()) {
            InterstitialAdHolderE.ad.show();
        }
    }
}
