/*
 * Drives Delete in the options menu on each conversation list through clearAll. The sequence is
 * confirm, then check that the list, waiting text, toast and store show everything cleared. Delete
 * is then used again to hit the already-empty path, and finally one conversation is posted and
 * deleted in the same list. The two lists use different toast strings, passed in as cleared and
 * already.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.sms.storage.SmsRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: the options menu's Delete clears all conversations after a confirmation, in both lists,
 * and the same open list still deletes a conversation afterwards. */
public class ClearAllTest extends ChatTestBase {

    @Test
    public void menuDeleteConfirmedClearsAllAndAnEmptyListOnlyToasts() {
        say("Anna", "one", T0);
        say("Ben", "two", T0 + MIN);
        // The second run needs a fresh post and a new home list, because this first clear empties
        // the store both lists read.
        clearAll(firstChatList(), "Cleare All AdpMainConversation successfully ", " Already All AdpMainConversation Cleared ");

        say("Anna", "again", T0 + 2 * MIN);
        clearAll(homeList(), "Cleare All Conversation successfully ", " Already All Conversation Cleared ");
    }

    private void clearAll(ListView list, String cleared, String already) {
        // The list's context is cast to the activity that owns the options menu.
        Activity screen = (Activity) list.getContext();
        menuDelete(screen);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("Waiting For New Message...", text((View) list.getParent(), R.id.txt_waiting));
        assertEquals(cleared, ShadowToast.getTextOfLatestToast());
        SmsRepository store = new SmsRepository(app);
        assertEquals(0, store.getNewMessages().size());
        // This sender's conversation existed before the clear, so an empty result shows its
        // messages were removed too.
        assertEquals(0, store.findSentMessages("Anna", "Anna").size());

        menuDelete(screen);
        assertEquals(already, ShadowToast.getTextOfLatestToast());
        // The same dialog object, not showing, means the second Delete showed no new confirmation
        // once the list was empty.
        assertSame(confirm, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(confirm.isShowing());

        // The same open list keeps working after the clear: a new conversation can be deleted.
        say("Maya", "new", T0 + 5 * MIN);
        // With a single conversation there is no ad row yet, so the name is at position 0.
        assertEquals(Arrays.asList("Maya"), names(list));
        delete(list, 0);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, store.getNewMessages().size());
        assertEquals(0, store.findSentMessages("Maya", "Maya").size());
    }

    /** Taps Delete in the screen's options menu. */
    private static void menuDelete(Activity screen) {
        MenuItem delete = shadowOf(screen).getOptionsMenu().findItem(R.id.action_delete);
        assertEquals("Delete", delete.getTitle().toString());
        // Going through onMenuItemSelected with the options-panel feature takes the same route as
        // a menu tap, so the activity's own handling runs.
        screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, delete);
    }
}
