package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's load error. Loads here never fail, so none is made.
 */
public class AdError {
}
