package com.bumptech.glide.load.engine;

/**
 * Stand-in for the image loader's disk-cache strategies; NONE is the one the app passes. This
 * loader caches nothing.
 */
public enum DiskCacheStrategy {
    NONE
}
