package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the Audience Network SDK's native banner ad: no network, stand-in labels, and
 * clicks lead nowhere.
 */
public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** Keeps nothing: there is no ad to open on a click. */
    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
    }
}
