package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentManager;

/**
 * Stand-in for the AndroidX FragmentPagerAdapter, over the platform's fragments: makes each page's
 * fragment and title; the ViewPager stand-in adds the fragments through this manager.
 */
public abstract class FragmentPagerAdapter {
    public final FragmentManager mFragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /** The fragment of a page. */
    public abstract Fragment getItem(int position);

    /** The number of pages. */
    public abstract int getCount();

    /** The title of a page. */
    public abstract CharSequence getPageTitle(int position);
}
