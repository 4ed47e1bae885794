/*
 * Covers the ways out of First and BackAdActivity. Back on First shows a "Rate us." dialog. Its
 * positive button opens the store and keeps First, its negative button finishes First, and its
 * neutral button finishes First and starts BackAdActivity. BackAdActivity's download, yes and no
 * buttons open a store page, finish, or go to HomeActivity. The next helper skips the
 * permission-request intent, so each check sees the screen or page really opened. The second test
 * registers only a browser for the http listing and turns on activity checking, so the positive
 * button's web fallback is taken.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.BackAdActivity;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.First;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 15: First's back asks "Rate us."; BackAdActivity's Yes, No and Download. */
public class LeavingTest extends AppTest {

    @Test
    public void backOnFirstAsksToRateThenBackAdActivityClosesReturnsOrOpensTheStore() {
        First first = first();
        AlertDialog dialog = back(first);
        assertEquals("Rate us.", shadowOf(dialog).getTitle().toString());
        // tap idles after the click, so the store intent is already started when next reads it.
        tap(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), store.getData());
        // The positive choice also dismisses the dialog.
        assertFalse(dialog.isShowing());
        assertFalse(first.isFinishing());

        // Each back press shows a new dialog, read again through back.
        tap(back(first), DialogInterface.BUTTON_NEGATIVE);
        assertNull(next());
        assertTrue(first.isFinishing());

        // A new First is needed because the previous one is finishing.
        first = first();
        tap(back(first), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(BackAdActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // Built directly, without the intent the neutral choice started.
        BackAdActivity exit = Robolectric.buildActivity(BackAdActivity.class).setup().get();
        exit.findViewById(R.id.btn_download).performClick();
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("play.google.com", page.getData().getHost());
        assertEquals("/store/apps/details", page.getData().getPath());
        // Download leaves the exit screen open; only yes and no finish it.
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.btn_yes).performClick();
        assertNull(nextStarted());
        assertTrue(exit.isFinishing());

        exit = Robolectric.buildActivity(BackAdActivity.class).setup().get();
        exit.findViewById(R.id.btn_no).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void rateYesFallsBackToTheWebListingWithoutAStoreApp() {
        // The fallback is this plain-http listing, not the market: URI used above.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only this http intent resolves. The market: intent does not, so under activity checking
        // its start fails and the web listing is started instead.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        First first = first();
        // Turned on after first(), so only the dialog's starts are checked.
        shadowOf(app).checkActivities(true);
        tap(back(first), DialogInterface.BUTTON_POSITIVE);
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(web, store.getData());
    }

    /**
     * Builds First, runs pending work and drops its first non-permission start. Later next() calls
     * then see only what the dialog causes.
     */
    private First first() {
        First first = Robolectric.buildActivity(First.class).setup().get();
        idle();
        next();
        return first;
    }

    private AlertDialog back(First first) {
        first.onBackPressed();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Clicks, then idles so the button's started intent or finish is in place before asserting.
     */
    private void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** The next screen started, past the system's permission dialog First asks for. */
    private Intent next() {
        Intent intent = nextStarted();
        // Stops at null when nothing more was started, so callers can assertNull on the result.
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = nextStarted();
        }
        return intent;
    }
}
