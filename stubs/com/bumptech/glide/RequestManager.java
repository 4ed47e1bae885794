package com.bumptech.glide;

/**
 * Stand-in for the image loader's request manager: load(Object) starts a request for a file
 * path, image bytes or a drawable id.
 */
public class RequestManager {
    public <ModelType> DrawableTypeRequest<ModelType> load(ModelType model) {
        return new DrawableTypeRequest<ModelType>(model);
    }
}
