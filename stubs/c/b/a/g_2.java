package c.b.a;

import android.widget.ImageView;

/**
 * Stand-in for the image loader's request for one image (a file path, image bytes or a drawable
 * id).
 */
public class g_2 {
    private final Object model;

    g_2(Object model) {
        this.model = model;
    }

    /** The same request, decoded as a bitmap, with a placeholder and scaling to set. */
    public c_2 e() {
        return new c_2(model);
    }

    /** Sets the cache strategy. Nothing is cached here, so every strategy loads the same way. */
    public void a(c.b.a.h.a.e_2 strategy) {
    }

    public void a(ImageView view) {
        e().a(view);
    }
}
