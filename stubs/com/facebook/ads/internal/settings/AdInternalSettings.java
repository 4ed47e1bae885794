package com.facebook.ads.internal.settings;

/**
 * Stand-in for the Audience Network SDK's settings. No ads are served, so test devices change
 * nothing.
 */
public class AdInternalSettings {
    public static void addTestDevice(String deviceId) {
    }
}
