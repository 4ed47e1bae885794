package app.conversation;

import com.facebook.ads.InterstitialAd;

/**
 * Static slot read by InterstitialShowRunnable and ConversationInterstitialRunnable; null until assigned.
 */
public class ListInterstitialHolder {

    public static InterstitialAd ad;
}
