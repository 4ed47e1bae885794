package androidx.viewpager.widget;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Stand-in for the AndroidX ViewPager: each page's fragment is made through the adapter the first
 * time the page or one next to it is shown and added, through the adapter's fragment manager, to a frame of its own
 * inside this view. Only the shown page's frame is visible and only its fragment's menu shows;
 * pages once made are kept.
 */
public class ViewPager extends FrameLayout {
    /** Told which page is shown after each change. */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private FragmentPagerAdapter adapter;
    private FrameLayout[] frames;
    private Fragment[] fragments;
    private int current;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        frames = new FrameLayout[adapter.getCount()];
        fragments = new Fragment[frames.length];
        setCurrentItem(0);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Shows the page, clamped to the adapter's range; like the real pager it makes the pages next to it too. */
    public void setCurrentItem(int position) {
        if (frames.length == 0) {
            return;
        }
        current = Math.max(0, Math.min(position, frames.length - 1));
        for (int i = Math.max(0, current - 1); i <= Math.min(current + 1, frames.length - 1); i++) {
            makePage(i);
        }
        for (int i = 0; i < frames.length; i++) {
            if (frames[i] != null) {
                frames[i].setVisibility(i == current ? VISIBLE : GONE);
                fragments[i].setMenuVisibility(i == current);
            }
        }
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(current);
        }
    }

    private void makePage(int position) {
        if (frames[position] != null) {
            return;
        }
        FrameLayout frame = new FrameLayout(getContext());
        frame.setId(View.generateViewId());
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frames[position] = frame;
        fragments[position] = adapter.getItem(position);
        FragmentTransaction transaction = adapter.mFragmentManager.beginTransaction();
        transaction.add(frame.getId(), fragments[position], null);
        transaction.commitAllowingStateLoss();
        adapter.mFragmentManager.executePendingTransactions();
    }
}
