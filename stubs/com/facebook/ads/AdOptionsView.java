package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the Audience Network SDK's ad options badge: a small "Ad" label.
 */
public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout adLayout) {
        super(context);
        setText("Ad");
    }
}
