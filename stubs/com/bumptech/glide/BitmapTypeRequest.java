package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

/**
 * Stand-in for the image loader's bitmap request. It decodes at once on the calling thread,
 * caching nothing: a file path with BitmapFactory (a video file gives its frame), image bytes
 * with BitmapFactory, a drawable id as the resource. Where nothing decodes, the placeholder
 * shows.
 */
public class BitmapTypeRequest<ModelType> {
    /** Drawable id shown when nothing decodes; 0 for none. */
    private int placeholderId;
    private final ModelType model;
    private boolean centerCrop;

    BitmapTypeRequest(ModelType model) {
        this.model = model;
    }

    /**
     * Thumbnail at the given fraction of the size: a preview while the full image loads. Loading
     * here finishes before the view is drawn, so no preview is needed.
     */
    public BitmapTypeRequest<ModelType> thumbnail(float sizeMultiplier) {
        return this;
    }

    /** Centre-crop the image in the view. */
    public BitmapTypeRequest<ModelType> centerCrop() {
        centerCrop = true;
        return this;
    }

    /** Sets the placeholder. */
    public BitmapTypeRequest<ModelType> placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public void into(ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        Bitmap bitmap = null;
        if (model instanceof byte[]) {
            byte[] bytes = (byte[]) model;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else if (model instanceof String) {
            String path = (String) model;
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                try {
                    bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                } catch (RuntimeException e) {
                    // The retriever rejects a file it cannot open; the placeholder shows instead.
                }
            }
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            // With no placeholder this clears the view, so a recycled row drops its earlier image.
            view.setImageResource(placeholderId);
        }
    }
}
