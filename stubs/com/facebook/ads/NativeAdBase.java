package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network SDK's native ad base: no network. A load always succeeds,
 * reported on the main looper to the listener set when it is delivered; the texts are plain
 * stand-in labels.
 */
public abstract class NativeAdBase implements Ad {
    private NativeAdListener listener;

    public NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(NativeAdBase.this);
                }
            }
        });
    }

    public String getAdvertiserName() {
        return "Ad title";
    }

    public String getAdSocialContext() {
        return "Ad";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** No views are kept, so there is nothing to let go. */
    public void unregisterView() {
    }
}
