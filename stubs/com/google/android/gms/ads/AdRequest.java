package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads request. It carries nothing: no ad is fetched.
 */
public class AdRequest {
    /** Builder of a request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
