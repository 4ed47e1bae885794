/*
 * Keeps one interstitial ad in a static field, shared process-wide; it starts null.
 */
package app.conversation;

import com.facebook.ads.InterstitialAd;

public class VoiceInterstitialHolder {

    public static InterstitialAd ad;
}
