package app.conversation;

import com.facebook.ads.InterstitialAd;

/**
 * Static slot read by InterstitialShowRunnable; null until assigned, shown only once loaded.
 */
public class InterstitialAdHolderC {

    public static InterstitialAd ad;
}
