package c.b.a.h.a;

/**
 * Stand-in for the image loader's disk-cache strategies; b is the one the app passes. This loader
 * caches nothing.
 */
public enum e_2 {
    b
}
