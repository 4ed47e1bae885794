/*
 * Runs each rule of the conversation lists against both of them, the one from First and
 * HomeActivity's tab 0. The rules are: newest first by stored time, a refresh when messages
 * arrive, the last text and time per row, the unread badge and time colours, a picture or initial
 * letter, ad rows every sixth place, and refreshes that close the databases they open. Each test
 * posts with say or writes through SmsRepository, then builds both lists and reads rendered rows
 * with the ChatTestBase helpers.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Set;

import app.conversation.ConversationListFragment;
import app.sms.storage.SmsRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the Chats list from First and HomeActivity's tab 0, and the rules they rest on. */
public class ConversationListsTest extends ChatTestBase {

    @Test
    public void bothListsShowConversationsNewestFirstAndRefreshOnMsg() {
        // The 24-hour setting gives 14:09 here; the twelve-hour test sets 12 for the other form.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        say("Ben", "hi there", T0);
        say("Cleo", "hey", T0 + MIN);
        say("Dan", "yo", T0 + 2 * MIN);
        say("Anna", "hello", T0 + 3 * MIN);
        say("Anna", "again", T0 + 4 * MIN);
        // Both lists are built once and kept; the post after the loop must reach them without
        // rebuilding.
        ListView[] lists = {firstChatList(), homeList()};
        for (ListView list : lists) {
            assertEquals(Arrays.asList("Anna", "Dan", "Cleo", "Ben"), names(list));
            // Position 3 is an ad row even with four conversations, so Ben, the fourth name, is at
            // adapter position 4.
            assertNotNull(row(list, 3).findViewById(R.id.adView));
            View anna = row(list, 0);
            assertEquals("again", text(anna, R.id.texto));
            // T0 + 4 minutes is 14:09:09, shown to the minute.
            assertEquals("14:09", text(anna, R.id.hora).trim());
            assertEquals(View.VISIBLE, anna.findViewById(R.id.tvNotReaded).getVisibility());
            // Two unread posts from one sender give a count of 2.
            assertEquals("2", text(anna, R.id.tvNotReaded));
            assertEquals("A", text(anna, R.id.tv_fstname));
        }
        say("Eve", "new one", T0 + 5 * MIN);
        for (ListView list : lists) {
            assertEquals(Arrays.asList("Eve", "Anna", "Dan", "Cleo", "Ben"), names(list));
            // The new sender is first with one unread message.
            assertEquals("1", text(row(list, 0), R.id.tvNotReaded));
        }
    }

    /** Each refresh on "Msg" (both lists, the chat screen, the listener's own lookup) closes the database it opened. */
    @Test
    public void refreshesCloseWhatTheyOpen() {
        say("Anna", "hi", T0);
        ListView first = firstChatList();
        openChat(homeList(), 0);
        // Counted once both lists and the chat are open, so only what the later posts and the
        // delete leave open can change the number.
        int open = openDatabases();
        say("Anna", "again", T0 + MIN);
        say("Ben", "new", T0 + 2 * MIN);
        delete(first, 0);
        assertEquals(open, openDatabases());
    }

    /** In 12-hour form a time that the pattern can't read is shown as stored, not dropped with the list. */
    @Test
    public void twelveHourTimesAndOneWithoutSeconds() {
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
        say("Ben", "afternoon", T0);
        // The stored time has no seconds and is newer than Ben's, so this row is first and shows
        // 15:20 as stored. Ben's time, which has seconds, is turned into 12-hour form, so 14:05
        // becomes 2:05.
        new SmsRepository(app).open().insertNewMessage("short", "Anna", 1, "2024 05 10, 15:20", "i", null);
        for (ListView list : new ListView[]{firstChatList(), homeList()}) {
            assertEquals(Arrays.asList("Anna", "Ben"), names(list));
            assertEquals("15:20", text(row(list, 0), R.id.hora).trim());
            assertEquals("2:05", text(row(list, 1), R.id.hora));
        }
    }

    /** What the app has opened and not closed yet: databases, their connections and cursor windows. */
    private static int openDatabases() {
        return ReflectionHelpers.<Set<?>>getStaticField(ShadowCloseGuard.class, "openCloseGuards").size();
    }

    @Test
    public void newestFirstByStoredTimeNotByArrivalOrName() {
        // Zed posts at 23:58:30 on the last day of 2024, and Amy's last post is at 00:00:30 in
        // 2025. Ordering by stored time gives Amy, Zed, then Kim (T0 + 1 hour). Arrival order
        // would have put Zed first, and name order would have put Kim second.
        long newYear = new GregorianCalendar(2025, 0, 1, 0, 0, 30).getTimeInMillis();
        say("Zed", "late", newYear - 2 * MIN);
        say("Amy", "early", T0);
        say("Kim", "middle", T0 + 60 * MIN);
        say("Amy", "latest", newYear);
        for (ListView list : new ListView[]{firstChatList(), homeList()}) {
            assertEquals(Arrays.asList("Amy", "Zed", "Kim"), names(list));
        }
    }

    @Test
    public void everySixthRowFromTheFourthIsAnAdOverACopiedRow() {
        // Ten conversations at one-minute steps give 12 adapter positions, with ads at 3 and 9.
        for (int i = 0; i < 10; i++) {
            say("User" + i, "m" + i, T0 + i * MIN);
        }
        for (ListView list : new ListView[]{firstChatList(), homeList()}) {
            assertEquals(12, list.getAdapter().getCount());
            assertEquals(Arrays.asList("User9", "User8", "User7", "User6", "User5", "User4", "User3", "User2", "User1", "User0"), names(list));
            for (int ad : new int[]{3, 9}) {
                View row = row(list, ad);
                assertNotNull(row.findViewById(R.id.rel_ad));
                assertNull(row.findViewById(R.id.nombre));
                // The item at the ad position is the same object as the item at the next position.
                assertSame(list.getAdapter().getItem(ad), list.getAdapter().getItem(ad + 1));
            }
        }
        ListView home = ConversationListFragment.instance.listView;
        View ad = row(home, 3);
        // The ad row is rendered before idle and checked after, so whatever runs once pending work
        // completes must leave rel_ad visible.
        idle();
        assertEquals(View.VISIBLE, ad.findViewById(R.id.rel_ad).getVisibility());
    }

    @Test
    public void unreadBadgeOnlyWhenCountAboveZero() {
        say("Anna", "1", T0);
        say("Anna", "2", T0 + MIN);
        say("Anna", "3", T0 + 2 * MIN);
        say("Ben", "read", T0 + 3 * MIN);
        // After this, the sender with no unread messages shows no badge and its time in the
        // divider colour, while three unread show "3" in the unread colour.
        new SmsRepository(app).open().markAsRead("Ben");
        for (ListView list : new ListView[]{firstChatList(), homeList()}) {
            View ben = row(list, 0);
            View anna = row(list, 1);
            assertEquals(View.GONE, ben.findViewById(R.id.tvNotReaded).getVisibility());
            assertEquals(app.getColor(R.color.divider), ((TextView) ben.findViewById(R.id.hora)).getCurrentTextColor());
            assertEquals(View.VISIBLE, anna.findViewById(R.id.tvNotReaded).getVisibility());
            assertEquals("3", text(anna, R.id.tvNotReaded));
            assertEquals(app.getColor(R.color.unread_color), ((TextView) anna.findViewById(R.id.hora)).getCurrentTextColor());
        }
    }

    @Test
    public void initialLetterPictureOrDefaultIcon() {
        // The 7 by 5 size lets the picture's width identify it on the row.
        post("com.whatsapp", "Anna", "with picture", Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888), T0 + 2 * MIN);
        // Post times put the pictured sender at row 0, this lowercase name at row 1 and the
        // phone-number name at row 2.
        say("bob", "no picture", T0 + MIN);
        say("+92 300 1234567", "a number", T0);
        for (ListView list : new ListView[]{firstChatList(), homeList()}) {
            ImageView picture = row(list, 0).findViewById(R.id.img_list_item_contact_icon);
            assertEquals(View.VISIBLE, picture.getVisibility());
            assertEquals(7, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
            View letter = row(list, 1);
            // The initial keeps the name's case: bob gives b, and the picture view is hidden.
            assertEquals("b", text(letter, R.id.tv_fstname));
            assertEquals(View.GONE, letter.findViewById(R.id.img_list_item_contact_icon).getVisibility());
            ImageView icon = row(list, 2).findViewById(R.id.img_list_item_contact_icon);
            assertEquals(View.VISIBLE, icon.getVisibility());
            // For the name written as a number, the letter is empty and the default account icon
            // is shown.
            assertEquals("", text(row(list, 2), R.id.tv_fstname));
            assertEquals(R.drawable.ic_account_circle_black_24dp, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }
}
