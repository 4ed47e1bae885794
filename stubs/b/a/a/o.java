package b.a.a;

import android.app.Activity;
import android.app.Fragment;
import android.util.SparseArray;

import androidx.appcompat.widget.Toolbar;

import b.l.a.m;

/**
 * Stand-in for AndroidX AppCompatActivity: a platform Activity whose fragments live in the
 * platform FragmentManager and whose toolbar becomes the platform action bar.
 */
public class o extends Activity {
    /** The activity's fragments, looked up by the id a permission request carried. */
    public final Fragments c_4 = new Fragments();
    /** Pending fragment permission requests: index to fragment id. */
    public final Requests k = new Requests();

    /** This activity's fragment manager. */
    public m e() {
        return new m(getFragmentManager());
    }

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public class Fragments {
        /** The platform manager keeps its own saved-state flag, so nothing is noted here. */
        public void c() {
        }

        /** The fragment added under this id (its tag), or null. */
        public Fragment a(String who) {
            return getFragmentManager().findFragmentByTag(who);
        }
    }

    public static class Requests {
        private final SparseArray<String> whos = new SparseArray<>();

        public String a(int index) {
            return whos.get(index);
        }

        public void c(int index) {
            whos.remove(index);
        }
    }
}
