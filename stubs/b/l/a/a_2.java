package b.l.a;

import android.app.FragmentTransaction;

/**
 * Stand-in for the AndroidX fragment transaction, handing on to a platform FragmentTransaction.
 */
public class a_2 {
    private final FragmentTransaction transaction;

    a_2(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Op 1 adds the fragment to the container, op 2 replaces what the container holds. */
    public void a(int containerId, g fragment, String tag, int op) {
        if (op == 1) {
            transaction.add(containerId, fragment, tag);
        } else if (op == 2) {
            transaction.replace(containerId, fragment, tag);
        } else {
            throw new IllegalArgumentException("Unknown op " + op);
        }
    }

    /** Commits, allowing state loss when asked. */
    public int a(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
