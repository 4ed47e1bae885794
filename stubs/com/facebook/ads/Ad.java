package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's ad type: the common type its ads are reported to
 * listeners as. No network.
 */
public interface Ad {
}
