/*
 * Exercises HomeActivity's seven tabs, its navigation drawer items, its record and saved toolbar
 * icons, and the dialog it shows when WhatsApp is absent. Before each test, reset clears the
 * static instance fields and stores country code 44, so each test builds a fresh screen.
 * drawerItem opens the drawer through the toolbar's navigation button and clicks a row by its
 * exact text. The started intent is then read with nextStarted and checked by assertView or
 * assertHelp.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.Choose_country;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.conversation.ContactsFragment;
import app.sms.storage.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTest {
    private static final String PKG = "com.alveza.hidden.chat.nolastseen.hide.free";
    /**
     * The web listing of this package, carried by both Rate us and Share.
     */
    private static final String LISTING = "https://play.google.com/store/apps/details?id=" + PKG;

    @Before
    public void reset() {
        // Static fields keep their values across tests in the same JVM, so they are cleared before
        // each test builds its own screen.
        HomeActivity.instance = null;
        ContactsFragment.instance = null;
        new AppSettings(app).setCountryCode("44");
    }

    /** Job 14: seven tabs and each drawer item, tapped in the drawer, which then closes. */
    @Test
    public void tabsAndDrawerItems() {
        installWhatsApp();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(Arrays.asList("Chats", "Contacts", "Images", "Video", "Audio", "Voice", "Help"), texts(home.tabLayout));

        drawerItem(home, "Help");
        // Help is the last of the seven tabs, index 6. The drawer must also be closed after the
        // tap.
        assertEquals(6, home.viewPager.getCurrentItem());
        assertFalse(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        drawerItem(home, "Chats");
        assertEquals(0, home.viewPager.getCurrentItem());
        // Rate us opens the https web listing, while the saved icon below uses the market: scheme.
        drawerItem(home, "Rate us");
        assertView(nextStarted(), LISTING);
        drawerItem(home, "Share");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and the listing link is
        // its text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(LISTING, share.getStringExtra(Intent.EXTRA_TEXT));
        drawerItem(home, "Privacy policy");
        assertView(nextStarted(), "https://privacy.example/policy");
        drawerItem(home, "More apps");
        assertView(nextStarted(), "market://search?q=pub:Example+Publisher");
        assertFalse(home.isFinishing());
        // Exit is the only item that finishes the screen; every earlier item left it running.
        drawerItem(home, "Exit");
        assertTrue(home.isFinishing());
    }

    /** Job 14: the record icon shows the interstitial, then help (at once when none is loaded); the saved icon rates. */
    @Test
    public void recordAndSavedIcons() {
        installWhatsApp();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.recordIcon.performClick();
        // The first tap starts nothing at once. Help is started only after idle runs the pending
        // work.
        assertNull(nextStarted());
        idle();
        assertHelp(nextStarted());
        // The second tap starts help without idling.
        home.recordIcon.performClick();
        assertHelp(nextStarted());

        home.savedIcon.performClick();
        // The saved icon opens the market: details page of this same package.
        assertView(nextStarted(), "market://details?id=" + PKG);
    }

    /** Job 14: without WhatsApp a dialog offers Download (store page) or No (closes the screen). */
    @Test
    public void noWhatsAppDialog() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Without installWhatsApp, setup shows the dialog straight away.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("First Download WHATS-APP to work application.", shadowOf(dialog).getMessage().toString());
        // Download keeps the screen open, and its market intent appears only after idle.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertView(nextStarted(), "market://details?id=com.whatsapp");
        assertFalse(home.isFinishing());

        // A fresh activity is built for each button, because the previous dialog was already
        // answered.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(home.isFinishing());

        // dialog cancelled: the drawer's Chats and Help items have no tabs to move to
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Cancelling presses neither button, so the screen stays open and the drawer still
        // responds.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        drawerItem(home, "Chats");
        drawerItem(home, "Help");
        assertFalse(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        assertFalse(home.isFinishing());
    }

    /** Opens the drawer with the toolbar's navigation button and taps the item row with this title. */
    private void drawerItem(HomeActivity home, String title) {
        ViewGroup toolbar = home.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                // Clicks every ImageButton in the toolbar, which here is the navigation icon that
                // opens the drawer.
                toolbar.getChildAt(i).performClick();
            }
        }
        ViewGroup nav = home.findViewById(R.id.nav_view);
        // The drawer must actually be open before its rows are searched.
        assertTrue(nav.isShown());
        for (int i = 0; i < nav.getChildCount(); i++) {
            View row = nav.getChildAt(i);
            // Each direct child of nav_view is cast to TextView, so a row of another type would
            // throw ClassCastException. The title must match exactly.
            if (((TextView) row).getText().toString().equals(title)) {
                row.performClick();
                // Runs pending work so the click's effects, such as a closed drawer or a started
                // intent, are in place for the caller's asserts.
                idle();
                return;
            }
        }
        throw new AssertionError("no drawer item " + title);
    }

    private void assertHelp(Intent intent) {
        assertEquals(Choose_country.class.getName(), intent.getComponent().getClassName());
        assertEquals("help", intent.getStringExtra("Sender"));
    }

    private static void assertView(Intent intent, String uri) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Compares parsed Uri objects, so scheme, host, path and query must all match.
        assertEquals(Uri.parse(uri), intent.getData());
    }

    /**
     * Every child must be a TextView; labels come back in child order.
     */
    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
