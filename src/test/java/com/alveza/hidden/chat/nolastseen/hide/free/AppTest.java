/*
 * Base class for the Robolectric tests. Each test gets the application, inline AsyncTasks and an
 * empty fake contact list, and the helpers set up packages, permissions, running services,
 * notifications and contacts. Notifications go to the real ServiceListners, and idle() or
 * idleFor() must then run the main looper before queued results or broadcasts show.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.service.notification.StatusBarNotification;

import com.alveza.hidden.chat.nolastseen.hide.free.ServiceNotify.ServiceListners;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the host would give the app: WhatsApp installed, permissions, the notification listener running, WhatsApp
 * notifications, contacts. AsyncTasks run on the calling thread, their results through the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void setUpHost() {
        app = RuntimeEnvironment.getApplication();
        // Background work then runs inline on the calling thread; only results posted to the main
        // looper stay queued until idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The contact list is static and outlives a test, so it is emptied here; addContact relies
        // on this to register the provider again.
        ContactsProvider.contacts.clear();
    }

    protected void installWhatsApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    protected void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    protected void runServiceListners() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, ServiceListners.class);
        // Only lists ServiceListners as running in the shadow ActivityManager for code that asks;
        // no service instance is created here.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
    }

    /** Hands one notification of the package to a started ServiceListners, then runs the main looper. */
    protected void post(String pkg, String title, String text, Bitmap picture, long postTime) {
        // Title and text land in EXTRA_TITLE and EXTRA_TEXT, the two extras ServiceListners
        // requires before storing anything.
        Notification.Builder builder = new Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(title).setContentText(text);
        if (picture != null) {
            // A large icon feeds ServiceListners.getPicture; without one the stored picture is
            // null.
            builder.setLargeIcon(picture);
        }
        // postTime becomes the stored message time and date; every post uses id 1 and no tag,
        // which ServiceListners does not read.
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0, builder.build(),
                Process.myUserHandle(), null, postTime);
        // A fresh service instance is created for each post and gets the call directly, with no
        // system binding.
        Robolectric.buildService(ServiceListners.class).create().get().onNotificationPosted(sbn);
        // The "Msg" broadcast is delivered through the main looper, so open screens refresh only
        // after this idle.
        idle();
    }

    protected void idle() {
        // idle runs only tasks already due; idleFor also moves the clock on, which the timed ad
        // show needs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity any part of the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Serves WhatsApp contacts: raw contacts of account type com.whatsapp and their phone rows. */
    protected void addContact(String name, String number) {
        if (ContactsProvider.contacts.isEmpty()) {
            // Registered on the first contact of a test only, since the list starts empty after
            // setUpHost.
            Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        }
        // Rows are {id, name, number} with ids counting from 1 in insertion order; for example the
        // second contact added gets id 2.
        ContactsProvider.contacts.add(new String[]{String.valueOf(ContactsProvider.contacts.size() + 1), name, number});
    }

    public static class ContactsProvider extends ContentProvider {
        static final List<String[]> contacts = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            boolean raw = uri.getPath().startsWith("/raw_contacts");
            for (String[] contact : contacts) {
                // A raw-contact query with com.whatsapp as first argument returns every contact,
                // with its id in both columns.
                if (raw && "com.whatsapp".equals(args[0])) {
                    cursor.addRow(new Object[]{contact[0], contact[0]});
                } else if (!raw && (contact[0].equals(args[0]) || contact[1].equals(args[0]))) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // NUMBER maps to the number, DISPLAY_NAME to the name, and any other
                        // requested column to the id.
                        row[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? contact[2]
                                : projection[i].equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? contact[1] : contact[0];
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
