package androidx.appcompat.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.util.SparseArray;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for AndroidX AppCompatActivity: a platform Activity whose fragments live in the
 * platform FragmentManager and whose toolbar becomes the platform action bar.
 */
public class AppCompatActivity extends Activity {
    /** The activity's fragments, looked up by the id a permission request carried. */
    public final FragmentController mFragments = new FragmentController();
    /** Pending fragment permission requests: index to fragment id. */
    public final SparseArray<String> mPendingFragmentActivityResults = new SparseArray<>();

    /** This activity's fragment manager. */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    /** Makes the toolbar this activity's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public class FragmentController {
        /** The platform manager keeps its own saved-state flag, so nothing is noted here. */
        public void noteStateNotSaved() {
        }

        /** The fragment added under this id (its tag), or null. */
        public Fragment findFragmentByWho(String who) {
            return getFragmentManager().findFragmentByTag(who);
        }
    }
}
