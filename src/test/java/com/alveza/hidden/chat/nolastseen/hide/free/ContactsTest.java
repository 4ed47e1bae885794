/*
 * Checks the contacts list in HomeActivity's tab 1 and in the Choose_country screen. Contacts
 * added through addContact must appear sorted by name, with numbers in + international form built
 * from the stored country code. The search view filters by name, ignoring case. Tapping a row
 * opens that contact's chat with its posted messages. Each row is read as the name and the number
 * joined by a space.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.ActivitySmsSearchRes;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.Choose_country;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.First;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.conversation.ContactsFragment;
import app.sms.storage.AppSettings;
import app.sms.storage.SmsRepository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ContactsTest extends AppTest {
    /**
     * A fixed post time; only the messages themselves are checked, not how the time is shown.
     */
    private static final long NOW = 1700000000000L;

    /**
     * Clears the static screen instances so that the screens built in each test are the ones the
     * assertions read.
     */
    @Before
    public void reset() {
        ContactsFragment.instance = null;
        HomeActivity.instance = null;
        First.instance = null;
    }

    /** Job 9: contacts from First and from HomeActivity's tab 1, search by name, a tap opens that contact's chat. */
    @Test
    public void contactsListSearchAndOpenChat() {
        installWhatsApp();
        // With code 44, the local form 07700 900111 becomes +447700900111: the leading 0 and the
        // spaces go and the code is put in front. Adam comes first although Zoe was added first.
        new AppSettings(app).setCountryCode("44");
        addContact("Zoe", "07700 900111");
        addContact("Adam", "07700 900222");
        post("com.whatsapp", "Zoe", "hello from zoe", null, NOW);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tab 1 holds the contacts, read from R.id.lv_contacts on the activity.
        home.tabLayout.getChildAt(1).performClick();
        idle();
        assertEquals(Arrays.asList("Adam +447700900222", "Zoe +447700900111"), rows(home.findViewById(R.id.lv_contacts)));

        First first = Robolectric.buildActivity(First.class).setup().get();
        // The intent from this button is used as it is, so the screen gets the button's own Sender
        // extra.
        first.findViewById(R.id.downloaded).performClick();
        Intent intent = nextStarted();
        assertEquals(Choose_country.class.getName(), intent.getComponent().getClassName());
        Choose_country screen = Robolectric.buildActivity(Choose_country.class, intent).setup().get();
        idle();
        ListView list = screen.findViewById(R.id.lv_contacts);
        assertEquals(Arrays.asList("Adam +447700900222", "Zoe +447700900111"), rows(list));

        // Filtering packs the remaining match to position 0, which the tap below relies on.
        search(screen, "zo");
        assertEquals(Arrays.asList("Zoe +447700900111"), rows(list));

        // A null view is passed, so the click is driven by the position alone, here the filtered
        // row.
        list.performItemClick(null, 0, 0);
        Intent chat = nextStarted();
        assertEquals(ActivitySmsSearchRes.class.getName(), chat.getComponent().getClassName());
        ActivitySmsSearchRes res = Robolectric.buildActivity(ActivitySmsSearchRes.class, chat).setup().get();
        idle();
        assertEquals("Zoe", res.getTitle().toString());
        // The chat shows just the one message that was posted under the contact's name.
        assertEquals(1, res.chatList.getAdapter().getCount());
        TextView text = res.chatList.getAdapter().getView(0, null, res.chatList).findViewById(R.id.tv_smsText);
        assertEquals("hello from zoe", text.getText().toString());
    }

    /** Number forms as listed, search ignoring case and restoring all, and a sender that is no contact. */
    @Test
    public void numbersFilterAndUnknownSender() {
        // Code 971 shows each number form. 0044 20 1234 becomes +44201234, with 00 taken as the
        // international prefix. 050 123 4567 becomes +971501234567, with the 0 dropped and the
        // code added. +1 555 0100 keeps its own code. 55 1234, which has no leading 0, still gets
        // +971.
        new AppSettings(app).setCountryCode("971");
        addContact("Ana", "0044 20 1234");
        addContact("Ben", "050 123 4567");
        addContact("Cid", "+1 555 0100");
        addContact("Dee", "55 1234");
        Choose_country screen = Robolectric.buildActivity(Choose_country.class,
                new Intent(app, Choose_country.class).putExtra("Sender", "contacts")).setup().get();
        idle();
        ListView list = screen.findViewById(R.id.lv_contacts);
        List<String> all = Arrays.asList("Ana +44201234", "Ben +971501234567", "Cid +15550100", "Dee +971551234");
        assertEquals(all, rows(list));

        // Mixed-case bEN still matches Ben.
        search(screen, "bEN");
        assertEquals(Arrays.asList("Ben +971501234567"), rows(list));
        // An empty query brings back the full list in its original order.
        search(screen, "");
        assertEquals(all, rows(list));

        post("com.whatsapp", "Stranger", "who is this", null, NOW);
        SmsRepository repository = new SmsRepository(app).open();
        // The conversation is found under the sender's name with "-" as the second argument, and
        // its phoneNumber field holds that name, not a number.
        assertEquals("Stranger", repository.findSentMessages("Stranger", "-").get(0).phoneNumber);
    }

    private void search(Choose_country screen, String query) {
        // The search view is the action view of the menu's search item, so setup must already have
        // built the options menu.
        SearchView search = (SearchView) shadowOf(screen).getOptionsMenu().findItem(R.id.action_search).getActionView();
        // Passing false sets the text without submitting, so the filter is driven by the
        // query-text change.
        search.setQuery(query, false);
        idle();
    }

    private List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            android.view.View row = adapter.getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.list_app_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.list_app_pkg)).getText());
        }
        return rows;
    }
}
