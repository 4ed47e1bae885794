package c.b.a;

import android.content.Context;

/**
 * Stand-in for the image loader's entry point. b(Context) gives a request manager whose a(Object)
 * starts a request for a file path, image bytes or a drawable id. The views bring their own
 * context, so none is kept.
 */
public class k {
    public static k b(Context context) {
        return new k();
    }

    public g_2 a(Object model) {
        return new g_2(model);
    }
}
