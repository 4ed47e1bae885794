/*
 * Base for the chat tests. It holds the shared times, resets the app's static instances before
 * each test, and drives the two conversation lists and the chat screen through taps and clicks.
 * firstChatList and homeList build the lists, openChat and delete act on one row of either list,
 * and row, text and names read what the adapters render. Tests post through say before building a
 * list, or afterwards to check that an open list refreshes.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.ActivitySmsSearchRes;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.Choose_country;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.EveyStartActivity;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.First;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.HomeActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import app.audio.player.MediaPlayerManager;
import app.conversation.ConversationListFragment;
import app.whatsapp.media.MediaState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Opens the two conversation lists and the chat screen the way the app does (shared by the chat tests). */
public abstract class ChatTestBase extends AppTest {
    /** 10 May 2024, 14:05:09 local time. */
    static final long T0 = new GregorianCalendar(2024, 4, 10, 14, 5, 9).getTimeInMillis();
    /**
     * One minute in milliseconds; tests add multiples of it to T0 to fix the order of
     * conversations.
     */
    static final long MIN = 60_000;

    /**
     * The screens keep themselves in static fields. Clearing them first means that
     * ConversationListFragment.instance, read after HomeActivity is built, belongs to the current
     * test. Resetting the media date strings to empty also keeps one test's values out of the
     * next.
     */
    @Before
    public void resetAppStatics() {
        HomeActivity.instance = null;
        First.instance = null;
        ConversationListFragment.instance = null;
        MediaPlayerManager.instance = null;
        EveyStartActivity.startPosition = 0;
        MediaState.photoDate = MediaState.videoDate = MediaState.audioDate = MediaState.voiceDate = "";
    }

    /**
     * Every post made through here names the com.whatsapp package and has no picture.
     */
    protected void say(String from, String text, long time) {
        post("com.whatsapp", from, text, null, time);
    }

    /** First's "status" button -> Choose_country "chat" (ConversationFragment); returns its list. */
    protected ListView firstChatList() {
        First first = Robolectric.buildActivity(First.class).setup().get();
        // Earlier started intents are cleared so that the intent read next comes from this click.
        shadowOf(app).clearNextStartedActivities();
        first.findViewById(R.id.status).performClick();
        Intent intent = nextStarted();
        assertEquals(Choose_country.class.getName(), intent.getComponent().getClassName());
        assertEquals("chat", intent.getStringExtra("Sender"));
        return Robolectric.buildActivity(Choose_country.class, intent).setup().get().findViewById(R.id.lv_converssation);
    }

    /** HomeActivity with WhatsApp and a SIM country (no country dialog); returns tab 0's list (ConversationListFragment). */
    protected ListView homeList() {
        installWhatsApp();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("pk");
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Runs after setup so that work posted by the screen has run before the fragment's static
        // instance and its list are read.
        idle();
        return ConversationListFragment.instance.listView;
    }

    /** Taps the row; the list stores the conversation and starts the chat screen, which is then opened. */
    protected ActivitySmsSearchRes openChat(ListView list, int position) {
        // The position is passed again as the row id, and the view is a fresh adapter render
        // rather than one attached to the list.
        list.performItemClick(row(list, position), position, position);
        idle();
        Intent intent = nextStarted();
        assertEquals(ActivitySmsSearchRes.class.getName(), intent.getComponent().getClassName());
        // The chat screen is built from the started intent itself, so it gets whatever extras the
        // list put in it.
        return Robolectric.buildActivity(ActivitySmsSearchRes.class, intent).setup().get();
    }

    /** Long press on the row, then Yes in the confirmation. */
    protected void delete(ListView list, int position) {
        // The listener is called directly instead of through a touch event, and the latest alert
        // dialog is taken to be the confirmation it showed.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, position), position, position);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    protected static View row(ListView list, int position) {
        // A null convertView asks the adapter for a new row instead of a recycled one, so the view
        // shows current data but is not the one on screen.
        return list.getAdapter().getView(position, null, list);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The conversations shown, ad rows left out. */
    protected static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Positions where i % 6 == 3 (3, 9, 15 and so on) are ad rows. With ten conversations
            // the adapter has 12 positions and this returns 10 names.
            if (i % 6 != 3) {
                names.add(text(row(list, i), R.id.nombre));
            }
        }
        return names;
    }
}
