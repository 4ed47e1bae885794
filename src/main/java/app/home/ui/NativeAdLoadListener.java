package app.home.ui;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Ad callback that hands a loaded native ad back to its NativeAdLoader for rendering in the
 * activity given at construction. Only onAdLoaded acts; errors, clicks, impressions and media
 * downloads are ignored.
 */
public class NativeAdLoadListener implements NativeAdListener {
    public final NativeAdLoader loader;
    public final Activity activity;

    public NativeAdLoadListener(NativeAdLoader loader, Activity context) {
        this.loader = loader;
        this.activity = context;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAdLoader loader = this.loader;
        // Checks identity against the loader's current nativeAd, so a callback from an ad the
        // loader has since replaced does not render.
        if (loader.nativeAd != null && loader.nativeAd == ad) {
            loader.renderAd(loader.nativeAd, this.activity);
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
