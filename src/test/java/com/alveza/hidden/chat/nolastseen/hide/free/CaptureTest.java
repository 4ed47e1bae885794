/*
 * Drives the real ServiceListners through AppTest.post, then reads the stored rows back through a
 * newly opened SmsRepository. It checks the message and conversation rows, the unread count, which
 * notifications are skipped, how the picture is kept, and that an open chat list refreshes on the
 * broadcast.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.Choose_country;
import com.alveza.hidden.chat.nolastseen.hide.free.ServiceNotify.ServiceListners;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import app.sms.model.ChatMessage;
import app.sms.storage.SmsRepository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 2: ServiceListners stores each WhatsApp notification and broadcasts "Msg". */
public class CaptureTest extends AppTest {
    /**
     * A fixed post time in epoch milliseconds, so stored times do not depend on the clock.
     */
    private static final long TIME = 1_700_000_000_000L;

    @Test
    public void whatsAppNotificationIsStoredAndAnOpenListShowsIt() {
        // The list is opened before the post so it is already up when "Msg" is sent.
        Activity chats = Robolectric.buildActivity(Choose_country.class,
                new Intent(app, Choose_country.class).putExtra("Sender", "chat")).setup().get();
        assertEquals("Waiting For New Message...", ((TextView) chats.findViewById(R.id.txt_waiting)).getText().toString());

        // No contacts are added, so the lookup for Alice gives back the name unchanged and both
        // rows are keyed by Alice.
        post("com.whatsapp", "Alice", "See you at eight", null, TIME);

        List<ChatMessage> conversations = repository().getNewMessages();
        assertEquals(1, conversations.size());
        assertEquals("Alice", conversations.get(0).phoneNumber);
        assertEquals("See you at eight", conversations.get(0).text);
        // isRead holds the unread count as text: 1 after the first message.
        assertEquals("1", conversations.get(0).isRead);
        List<ChatMessage> messages = repository().findSentMessages("Alice", "Alice");
        assertEquals(1, messages.size());
        assertEquals("See you at eight", messages.get(0).text);
        // i is the direction ServiceListners writes for every incoming message.
        assertEquals("i", messages.get(0).direction);

        // the open list refreshed on "Msg"
        ListView list = (ListView) chats.findViewById(R.id.lv_converssation);
        // The waiting text is cleared once the refreshed list has a row.
        assertEquals("", ((TextView) chats.findViewById(R.id.txt_waiting)).getText().toString());
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Alice", ((TextView) row.findViewById(R.id.nombre)).getText().toString());
        assertEquals("See you at eight", ((TextView) row.findViewById(R.id.texto)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvNotReaded).getVisibility());
        assertEquals("1", ((TextView) row.findViewById(R.id.tvNotReaded)).getText().toString());
    }

    @Test
    public void otherPackagesAndSummariesAreSkippedUnreadCountsAndPicturesAreKept() {
        // The other package fails the package check and the summary fails the group summary check,
        // both before anything is written, so both tables stay empty.
        post("com.example.other", "Alice", "not WhatsApp", null, TIME);
        postSummary("Alice", "2 new messages");
        assertTrue(repository().getNewMessages().isEmpty());
        assertTrue(repository().findSentMessages("Alice", "Alice").isEmpty());

        post("com.whatsapp", "Alice", "first", null, TIME);
        // The second post finds Alice's conversation row, so the count goes from 1 to 2 and the
        // text becomes second, while the messages table gains a second row.
        post("com.whatsapp", "Alice", "second", null, TIME + 60_000);
        List<ChatMessage> conversations = repository().getNewMessages();
        assertEquals(1, conversations.size());
        assertEquals("2", conversations.get(0).isRead);
        assertEquals("second", conversations.get(0).text);
        assertEquals(2, repository().findSentMessages("Alice", "Alice").size());

        // A 4 by 4 bitmap passed as large icon, which getPicture compresses to PNG bytes.
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        post("com.whatsapp", "Bob", "with picture", picture, TIME);
        byte[] stored = bob().photo;
        assertNotNull(stored);
        // This post has no picture, so the update passes null and the PNG bytes from the first
        // post must remain byte for byte.
        post("com.whatsapp", "Bob", "without picture", null, TIME + 60_000);
        assertEquals("without picture", bob().text);
        assertArrayEquals(stored, bob().photo);
    }

    /**
     * Finds Bob's conversation row by name and fails the test if it is missing.
     */
    private ChatMessage bob() {
        for (ChatMessage row : repository().getNewMessages()) {
            if ("Bob".equals(row.phoneNumber)) {
                return row;
            }
        }
        throw new AssertionError("no conversation row for Bob");
    }

    private SmsRepository repository() {
        // A new repository for each read, so it sees what the service's own handle wrote before
        // closing.
        return new SmsRepository(app).open();
    }

    /** A WhatsApp group summary, as WhatsApp posts beside the single messages. */
    private void postSummary(String title, String text) {
        // setGroupSummary sets FLAG_GROUP_SUMMARY, which ServiceListners checks right after the
        // package name.
        Notification notification = new Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(title).setContentText(text).setGroup("chats").setGroupSummary(true).build();
        StatusBarNotification sbn = new StatusBarNotification("com.whatsapp", "com.whatsapp", 2, null, Process.myUid(), 0,
                notification, Process.myUserHandle(), null, TIME);
        Robolectric.buildService(ServiceListners.class).create().get().onNotificationPosted(sbn);
        idle();
    }
}
