package b.a.a;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.a.c.a.f_2;

/**
 * Stand-in for the AppCompat ActionBarDrawerToggle: puts the drawer indicator on the toolbar as
 * its navigation icon, opens or closes the drawer when it is tapped, and follows the drawer's state.
 */
public class c_2 implements DrawerLayout.DrawerListener {
    /** Sets the toolbar's navigation icon. */
    public static class Delegate {
        private final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the navigation icon shows. */
        public boolean a() {
            return toolbar.getNavigationIcon() != null;
        }

        /** Sets the navigation icon and its content description. */
        public void a(Drawable icon, int contentDescRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }

    public final Delegate a;
    public final DrawerLayout b_4;
    public final f_2 c;
    public boolean e = true;
    public final int f;
    public final int g;
    public boolean i;

    public c_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        a = new Delegate(toolbar);
        b_4 = drawer;
        c = new f_2(toolbar.getContext());
        f = openRes;
        g = closeRes;
        a.a(c, openRes);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (b_4.f(Gravity.START)) {
                    b_4.a(Gravity.START);
                } else {
                    b_4.openDrawer(Gravity.START);
                }
            }
        });
    }

    /** Moves the indicator: 0 closed, 1 open. */
    public void a(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerChanged(View drawer, boolean open) {
        a(open ? 1f : 0f);
        if (e) {
            a.a(c, open ? g : f);
        }
    }
}
