/*
 * Ad callback that passes a loaded native banner ad to its ChatScreenBannerAdRenderer, which draws
 * it in the activity given at construction. Only onAdLoaded does anything; errors, clicks,
 * impressions and media downloads are ignored.
 */
package app.home.ui;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public class ChatScreenBannerAdLoadListener implements NativeAdListener {
    public final ChatScreenBannerAdRenderer renderer;
    public final Activity activity;

    public ChatScreenBannerAdLoadListener(ChatScreenBannerAdRenderer renderer, Activity context) {
        this.renderer = renderer;
        this.activity = context;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        ChatScreenBannerAdRenderer renderer = this.renderer;
        // Renders only when the loaded ad is the same object the renderer holds now, so a callback
        // for any other ad, or one arriving while bannerAd is null, is dropped.
        if (renderer.bannerAd != null && renderer.bannerAd == ad) {
            renderer.renderAd(renderer.bannerAd, this.activity);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
