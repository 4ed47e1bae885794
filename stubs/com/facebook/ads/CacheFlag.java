package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's cache flags. Nothing is fetched, so nothing is cached.
 */
public enum CacheFlag {
    VIDEO
}
