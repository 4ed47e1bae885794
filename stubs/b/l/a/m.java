package b.l.a;

import android.app.FragmentManager;

/**
 * Stand-in for the AndroidX FragmentManager, handing on to the activity's platform one.
 */
public class m {
    public final FragmentManager platform;

    public m(FragmentManager platform) {
        this.platform = platform;
    }

    /** Begins a transaction. */
    public a_2 a() {
        return new a_2(platform.beginTransaction());
    }
}
