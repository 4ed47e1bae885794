package app.conversation;

public class InterstitialShowRunnable2 implements Runnable {

    public InterstitialShowRunnable2(AdPostRunnable adPostRunnable) {
    }

    @Override
    public void run() {
        // Shows the ad only when one is loaded. Otherwise this does nothing.
        if (InterstitialAdHolderB.ad != null && InterstitialAdHolderB.ad.isAdLoaded()) {
            InterstitialAdHolderB.ad.show();
        }
    }
}
