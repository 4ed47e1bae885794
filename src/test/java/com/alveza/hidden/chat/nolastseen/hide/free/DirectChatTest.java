/*
 * Drives the direct-chat screen with Robolectric. Before each test the SIM country is set to "gb",
 * which the screen shows as its country prefix. The first test reaches DirectChatActivity through
 * First's business button and checks the WhatsApp conversation intent built from a number and a
 * message. The second test checks the toast for a too-short number, the toast when WhatsApp cannot
 * be started, and that the toolbar's navigation button finishes the screen. Both tests fill the
 * fields and press start through send.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.DirectChatActivity;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.First;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: a number of the device's country and a message open that WhatsApp chat. */
public class DirectChatTest extends AppTest {

    /**
     * Runs before each test, so every DirectChatActivity built here sees a British SIM.
     */
    @Before
    public void simInBritain() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("gb");
    }

    @Test
    public void numberAndMessageOpenTheWhatsAppChat() {
        installWhatsApp();
        First first = Robolectric.buildActivity(First.class).setup().get();
        first.findViewById(R.id.bussiness).performClick();
        Intent intent = nextStarted();
        // First's click may start other intents before the chat screen; an intent with no
        // component compares as null and is skipped. The loop expects the chat screen's intent to
        // be among the started ones.
        while (!DirectChatActivity.class.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName())) {
            intent = nextStarted();
        }
        DirectChatActivity chat = Robolectric.buildActivity(DirectChatActivity.class, intent).setup().get();
        // The "gb" SIM from simInBritain appears as the +44 prefix.
        assertEquals("+44", ((TextView) chat.findViewById(R.id.ccp)).getText().toString());

        send(chat, "07400 123456", "Hello there");
        Intent whatsApp = nextStarted();
        assertEquals("com.whatsapp", whatsApp.getComponent().getPackageName());
        assertEquals("com.whatsapp.Conversation", whatsApp.getComponent().getClassName());
        // Worked example: prefix 44 with "07400 123456" gives jid 447400123456. The space and the
        // leading trunk 0 are dropped, the country digits lead, and the WhatsApp user suffix
        // follows.
        assertEquals("447400123456@s.whatsapp.net", whatsApp.getStringExtra("jid"));
        assertEquals("Hello there", whatsApp.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void invalidNumberAndMissingWhatsAppToastAndBackCloses() {
        // Built without First's intent, unlike the first test.
        DirectChatActivity chat = Robolectric.buildActivity(DirectChatActivity.class).setup().get();
        // Two digits fail the number check, so the screen shows a toast and starts nothing.
        send(chat, "12", "Hello");
        assertEquals("Enter a valid number .", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // With activity checking on, Robolectric throws for an intent nothing resolves instead of
        // recording it. WhatsApp is not installed in this test, so the screen falls to its
        // not-installed toast.
        shadowOf(app).checkActivities(true);
        send(chat, "07400 123456", "Hello");
        assertEquals("Whatsapp not installed.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // A failed start leaves the screen open; only the navigation button below finishes it.
        assertFalse(chat.isFinishing());

        navigationButton(chat.findViewById(R.id.toolbar)).performClick();
        assertTrue(chat.isFinishing());
    }

    /**
     * Fills the number and message fields, then presses start. Callers read the outcome from
     * nextStarted or the latest toast.
     */
    private void send(DirectChatActivity chat, String number, String message) {
        ((EditText) chat.findViewById(R.id.editText_carrierNumber)).setText(number);
        ((EditText) chat.findViewById(R.id.messagess)).setText(message);
        chat.findViewById(R.id.startChat).performClick();
    }

    /**
     * Returns the first ImageButton child, which is the view a Toolbar uses for its navigation
     * icon. The cast fails if the view is not a ViewGroup, and the test fails when no such child
     * exists.
     */
    private static View navigationButton(View toolbar) {
        ViewGroup group = (ViewGroup) toolbar;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ImageButton) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }
}
