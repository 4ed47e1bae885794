package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's listener base: every callback does nothing until a
 * subclass overrides it.
 */
public abstract class AbstractAdListener implements InterstitialAdListener {
    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
