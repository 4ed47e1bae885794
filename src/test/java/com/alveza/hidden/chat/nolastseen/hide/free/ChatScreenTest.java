/*
 * Checks the chat screen that opens when a row is tapped in either conversation list. It covers
 * the title, the message texts, the unread badge on the tapped row and the media-info panel with
 * its dismiss button. It also checks that a post reaches a chat that is already open. Message
 * texts are read back through messages(), which renders the chat list row by row.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.view.View;
import android.widget.ListView;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.ActivitySmsSearchRes;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.conversation.ConversationListFragment;
import app.sms.storage.SmsRepository;

import static org.junit.Assert.assertEquals;

/** Job 4: the chat screen opened from either conversation list. */
public class ChatScreenTest extends ChatTestBase {

    @Test
    public void chatScreenShowsSendersMessagesClearsUnreadRefreshesAndGotItStaysHidden() {
        say("Anna", "first", T0);
        say("Anna", "second", T0 + MIN);
        say("Ben", "other", T0 + 2 * MIN);

        ListView homeList = homeList();
        // Row 1 is the sender with two messages, because the list puts the newest conversation
        // first and Ben, at T0 + 2 minutes, is row 0.
        ActivitySmsSearchRes chat = openChat(homeList, 1);
        assertEquals("Anna", chat.getTitle().toString());
        assertEquals(Arrays.asList("first", "second"), messages(chat));
        // The row is rendered fresh after the chat opened, so the badge reflects the unread state
        // stored by opening the chat.
        assertEquals(View.GONE, row(ConversationListFragment.instance.listView, 1).findViewById(R.id.tvNotReaded).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.rel_media_info).getVisibility());

        say("Anna", "third", T0 + 3 * MIN);
        assertEquals(Arrays.asList("first", "second", "third"), messages(chat));

        // Dismissing the panel here is why it must already be GONE in the second chat, opened
        // below from the other list.
        chat.findViewById(R.id.btn_gotit).performClick();
        assertEquals(View.GONE, chat.findViewById(R.id.rel_media_info).getVisibility());

        // The third message (T0 + 3 minutes) moves Anna to row 0, so row 1 is now Ben.
        ActivitySmsSearchRes ben = openChat(firstChatList(), 1);
        assertEquals("Ben", ben.getTitle().toString());
        assertEquals(Arrays.asList("other"), messages(ben));
        assertEquals(View.GONE, row(ConversationListFragment.instance.listView, 1).findViewById(R.id.tvNotReaded).getVisibility());
        assertEquals(View.GONE, ben.findViewById(R.id.rel_media_info).getVisibility());
    }

    /** An outgoing ("o") message uses the sent layout, with its date and the time to the minute (12-hour here). */
    @Test
    public void outgoingMessageRowShows() {
        say("Anna", "hi", T0);
        new SmsRepository(app).open().insertSentMessage("on my way", "Anna", "10 05 2024", "2024 05 10, 14:07:30", "o", "Anna");
        // Only one conversation exists, so it is at row 0.
        ActivitySmsSearchRes chat = openChat(homeList(), 0);
        assertEquals(Arrays.asList("hi", "on my way"), messages(chat));
        // The sent message is at index 1 because chat rows follow stored order after the earlier
        // incoming message.
        View sent = row(chat.findViewById(R.id.lv_chating), 1);
        assertEquals("2:07", text(sent, R.id.tv_smsTime).trim());
        assertEquals("10 05 2024", text(sent, R.id.tv_date));
    }

    /**
     * Renders each adapter position with row() and reads tv_smsText, so the result follows adapter
     * order; an empty chat gives an empty list.
     */
    private static List<String> messages(ActivitySmsSearchRes chat) {
        ListView list = chat.findViewById(R.id.lv_chating);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(text(row(list, i), R.id.tv_smsText));
        }
        return texts;
    }
}
