package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for the image loader's entry point (Glide 3). with(Context) gives a request manager.
 * The views bring their own context, so none is kept.
 */
public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
