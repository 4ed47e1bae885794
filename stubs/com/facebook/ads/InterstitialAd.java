package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;

/**
 * Stand-in for the Audience Network SDK's interstitial: no network and nothing shown. A load
 * always succeeds and show() reports displayed then dismissed, each on the main looper to the
 * listener set when it is delivered.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public void loadAd(EnumSet<CacheFlag> cacheFlags) {
        loadAd();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Returns false, reporting nothing, when no ad is loaded. A shown ad is used up.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDisplayed(InterstitialAd.this);
                }
            }
        });
        handler.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
        return true;
    }
}
