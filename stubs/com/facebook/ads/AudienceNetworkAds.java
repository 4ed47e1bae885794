package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's entry point. There is no service to start.
 */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
