package b.l.a;

/**
 * Stand-in for the AndroidX FragmentPagerAdapter: makes each page's fragment and title; the
 * ViewPager stand-in adds the fragments through this manager.
 */
public abstract class x {
    public final m manager;

    public x(m manager) {
        this.manager = manager;
    }

    /** The fragment of a page. */
    public abstract g c(int position);

    /** The number of pages. */
    public abstract int a();

    /** The title of a page. */
    public abstract CharSequence a(int position);
}
