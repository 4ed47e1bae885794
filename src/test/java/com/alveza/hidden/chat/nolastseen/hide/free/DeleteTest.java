/*
 * Deletes one conversation in each list by long press and confirmation. It then checks the
 * remaining names, the messages left in SmsRepository and each list's own toast text. The home
 * list is built after the first delete, so it never holds the conversation already removed.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.sms.storage.SmsRepository;

import static org.junit.Assert.assertEquals;

/** Job 7: a long press and Yes deletes one conversation and its messages, in both lists. */
public class DeleteTest extends ChatTestBase {

    @Test
    public void longPressYesDeletesThatConversationAndItsMessagesInBothLists() {
        say("Anna", "one", T0);
        say("Anna", "two", T0 + MIN);
        say("Ben", "three", T0 + 2 * MIN);
        say("Cleo", "four", T0 + 3 * MIN);
        SmsRepository store = new SmsRepository(app);

        ListView first = firstChatList();
        // Position 1 is Ben: Cleo at T0 + 3 minutes is first and Anna's last message is the
        // oldest.
        delete(first, 1);
        assertEquals(Arrays.asList("Cleo", "Anna"), names(first));
        assertEquals(0, store.findSentMessages("Ben", "Ben").size());
        assertEquals(2, store.findSentMessages("Anna", "Anna").size());
        assertEquals("AdpMainConversation Deleted", ShadowToast.getTextOfLatestToast());

        ListView home = homeList();
        // Position 1 is now Anna, which leaves only Cleo's single message in the store.
        delete(home, 1);
        assertEquals(Arrays.asList("Cleo"), names(home));
        assertEquals(0, store.findSentMessages("Anna", "Anna").size());
        assertEquals(1, store.findSentMessages("Cleo", "Cleo").size());
        assertEquals(1, store.getNewMessages().size());
        assertEquals("Conversation Deleted", ShadowToast.getTextOfLatestToast());
    }
}
