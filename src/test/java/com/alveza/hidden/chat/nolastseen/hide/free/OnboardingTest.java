/*
 * Drives the onboarding screens under Robolectric by building each activity, clicking its buttons
 * and checking which screen is started next. Each test reads the queue of started activities in
 * order, so any intent left unread would shift every later assertion. next() drops the
 * permission-dialog intents that requestPermissions adds to that queue, so only screen starts are
 * compared. answer() stands in for the system: it checks the request the screen last made,
 * optionally grants the permissions, and calls onRequestPermissionsResult. idleFor, nextStarted,
 * grant and runServiceListners come from AppTest.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.ActivitySplash;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.First;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.NotifyPermissionAct;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.PermissionAccessAct;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.PrivacyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: splash, privacy, storage and contacts permissions, notification access, then First. */
public class OnboardingTest extends AppTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String CONTACTS = Manifest.permission.READ_CONTACTS;
    /**
     * These equal PackageManager.PERMISSION_GRANTED (0) and PERMISSION_DENIED (-1), the values a
     * grant-results array holds.
     */
    private static final int GRANTED = 0;
    private static final int DENIED = -1;

    @Test
    public void splashPrivacyPermissionsAndNotificationAccessLeadToFirst() {
        Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // The two idle steps bracket the splash delay. Nothing has started after 4900 ms, but the
        // privacy screen has started after 5000 ms in total.
        idleFor(4900);
        assertNull(next());
        idleFor(100);
        PrivacyActivity privacy = start(next(), PrivacyActivity.class).get();
        assertTrue(splash.isFinishing());

        privacy.findViewById(R.id.privacy_check).performClick();
        privacy.findViewById(R.id.privacy_continue).performClick();
        assertTrue(privacy.isFinishing());
        PermissionAccessAct permissions = start(next(), PermissionAccessAct.class).get();

        permissions.findViewById(R.id.btn_givePermission).performClick();
        // Storage is asked for with request code 1, read and write together. Granting both moves
        // the same screen on to the contacts step instead of starting a new one.
        answer(permissions, 1, new String[]{READ, WRITE}, GRANTED);
        assertTrue(text(permissions, R.id.tv_permission).contains("Contact permission"));
        permissions.findViewById(R.id.btn_givePermission).performClick();
        // Contacts use request code 4. Granting it is what finishes the permissions screen and
        // starts the notification step.
        answer(permissions, 4, new String[]{CONTACTS}, GRANTED);
        assertTrue(permissions.isFinishing());

        ActivityController<NotifyPermissionAct> notify = start(next(), NotifyPermissionAct.class);
        notify.get().findViewById(R.id.btn_Notifi).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", next().getAction());
        // Coming back from settings without listener access must start nothing. Otherwise the
        // screen would move on before access is given.
        notify.pause().resume();
        assertNull(next());

        runServiceListners();
        // The same pause and resume, now after runServiceListners, relabels the button and starts
        // First.
        notify.pause().resume();
        assertEquals("Noti Permission Granted", text(notify.get(), R.id.btn_Notifi));
        assertEquals(First.class.getName(), next().getComponent().getClassName());
        assertTrue(notify.get().isFinishing());
    }

    @Test
    public void privacyContinueNeedsTheTickedBox() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.privacy_continue).performClick();
        assertEquals("Please accept the privacy policy first.", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // ticked, then unticked again: still refused
        privacy.findViewById(R.id.privacy_check).performClick();
        privacy.findViewById(R.id.privacy_check).performClick();
        // The reset is needed so the assertion below sees a new toast. Without it, the toast from
        // the first click would still match the same text.
        ShadowToast.reset();
        privacy.findViewById(R.id.privacy_continue).performClick();
        assertEquals("Please accept the privacy policy first.", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertFalse(privacy.isFinishing());
    }

    @Test
    public void permissionStepsKeepOnDenialMoveOnGrantAndSkipWhenGranted() {
        PermissionAccessAct permissions = Robolectric.buildActivity(PermissionAccessAct.class).setup().get();
        assertNull(next());
        String storageText = text(permissions, R.id.tv_permission);

        permissions.findViewById(R.id.btn_givePermission).performClick();
        answer(permissions, 1, new String[]{READ, WRITE}, DENIED);
        assertEquals("permission is needed.", ShadowToast.getTextOfLatestToast());
        // A denial leaves the storage text unchanged, and the next click asks again with request
        // code 1.
        assertEquals(storageText, text(permissions, R.id.tv_permission));
        permissions.findViewById(R.id.btn_givePermission).performClick();
        assertEquals(1, shadowOf(permissions).getLastRequestedPermission().requestCode);

        // storage granted meanwhile (e.g. in settings): the button moves on without asking
        grant(READ, WRITE);
        // Both storage permissions are already granted, so this click makes no request and goes
        // straight to the contacts text.
        permissions.findViewById(R.id.btn_givePermission).performClick();
        assertTrue(text(permissions, R.id.tv_permission).contains("Contact permission"));
        permissions.findViewById(R.id.btn_givePermission).performClick();
        // The reset is needed for the same reason as in the privacy test: the denial toast must be
        // a new one.
        ShadowToast.reset();
        answer(permissions, 4, new String[]{CONTACTS}, DENIED);
        assertEquals("permission is needed.", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertFalse(permissions.isFinishing());

        grant(CONTACTS);
        // With all three permissions granted, a fresh screen forwards to NotifyPermissionAct
        // during setup, with no click.
        PermissionAccessAct skipped = Robolectric.buildActivity(PermissionAccessAct.class).setup().get();
        assertEquals(NotifyPermissionAct.class.getName(), next().getComponent().getClassName());
        assertTrue(skipped.isFinishing());
    }

    /** An interrupted request hands back empty arrays; First stays open. */
    @Test
    public void firstTakesAnInterruptedPermissionRequest() {
        First first = Robolectric.buildActivity(First.class).setup().get();
        // Request code 786 with empty arrays has no grant results to read, and the screen must not
        // close.
        first.onRequestPermissionsResult(786, new String[0], new int[0]);
        assertFalse(first.isFinishing());
    }

    /** Checks the request the screen made, then hands the user's answer back as the system does. */
    private void answer(PermissionAccessAct activity, int requestCode, String[] perms, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(requestCode, request.requestCode);
        assertArrayEquals(perms, request.requestedPermissions);
        // Every permission in one request gets the same answer.
        int[] results = new int[perms.length];
        java.util.Arrays.fill(results, result);
        // The grant is made only on GRANTED, so later permission checks by the screen agree with
        // the answer it was handed.
        if (result == GRANTED) {
            grant(perms);
        }
        activity.onRequestPermissionsResult(requestCode, perms, results);
    }

    /** The next screen started, past the system's permission dialogs. */
    private Intent next() {
        Intent intent = nextStarted();
        // The loop skips as many permission-dialog intents as are queued. It returns null only
        // when no screen start is left.
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = nextStarted();
        }
        return intent;
    }

    private static <T extends Activity> ActivityController<T> start(Intent intent, Class<T> type) {
        // The class name is asserted before the activity is built, so a wrong screen fails here
        // with its name.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
