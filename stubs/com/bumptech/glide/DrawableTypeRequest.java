package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Stand-in for the image loader's request for one image (a file path, image bytes or a drawable
 * id).
 */
public class DrawableTypeRequest<ModelType> {
    private final ModelType model;

    DrawableTypeRequest(ModelType model) {
        this.model = model;
    }

    /** The same request, decoded as a bitmap, with a placeholder and scaling to set. */
    public BitmapTypeRequest<ModelType> asBitmap() {
        return new BitmapTypeRequest<ModelType>(model);
    }

    /** Sets the cache strategy. Nothing is cached here, so every strategy loads the same way. */
    public DrawableTypeRequest<ModelType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public void into(ImageView view) {
        asBitmap().into(view);
    }
}
