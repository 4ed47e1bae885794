/*
 * Puts a three-bar icon on the toolbar that opens or closes the start drawer when tapped.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for the AppCompat ActionBarDrawerToggle: puts the drawer indicator on the toolbar as
 * its navigation icon, opens or closes the drawer when it is tapped, and follows the drawer's state.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** Sets the toolbar's navigation icon. */
    public static class Delegate {
        private final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the navigation icon shows. */
        public boolean isNavigationVisible() {
            return toolbar.getNavigationIcon() != null;
        }

        /** Sets the navigation icon and its content description. */
        public void setActionBarUpIndicator(Drawable icon, int contentDescRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }

    public final Delegate mActivityImpl;
    public final DrawerLayout mDrawerLayout;
    public final DrawerArrowDrawable mSlider;
    public boolean mDrawerIndicatorEnabled = true;
    public final int mOpenDrawerContentDescRes;
    public final int mCloseDrawerContentDescRes;
    public boolean mWarnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        mActivityImpl = new Delegate(toolbar);
        mDrawerLayout = drawer;
        mSlider = new DrawerArrowDrawable(toolbar.getContext());
        mOpenDrawerContentDescRes = openRes;
        mCloseDrawerContentDescRes = closeRes;
        // The indicator is set here at once. AppCompat sets it in syncState(), which this stub
        // does not have.
        mActivityImpl.setActionBarUpIndicator(mSlider, openRes);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap toggles even when mDrawerIndicatorEnabled is false, unlike AppCompat,
                // which then skips the toggle.
                if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                } else {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
            }
        });
    }

    /** Moves the indicator: 0 closed, 1 open. */
    public void setPosition(float position) {
        mSlider.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawer) {
        setPosition(1f);
        if (mDrawerIndicatorEnabled) {
            mActivityImpl.setActionBarUpIndicator(mSlider, mCloseDrawerContentDescRes);
        }
    }

    @Override
    public void onDrawerClosed(View drawer) {
        setPosition(0f);
        if (mDrawerIndicatorEnabled) {
            mActivityImpl.setActionBarUpIndicator(mSlider, mOpenDrawerContentDescRes);
        }
    }
}
