/*
 * Shows a name-sorted list of phone contacts that have a raw contact of account type com.whatsapp,
 * loaded off the UI thread. onCreateView finds the list and the spinner. onActivityCreated then
 * opens the SmsRepository, creates AppSettings and starts LoadContactsTask. That task's background
 * step fills contacts, and its onPostExecute wraps them in a ContactAdapter whose taps go to
 * SearchResultClickListener. normaliseNumber puts each stored number into a "+"-prefixed form, and
 * the options menu adds a SearchView driven by SearchQueryListener.
 */
package app.conversation;

import android.app.Fragment;
import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.RawContacts;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;

import com.alveza.hidden.chat.nolastseen.hide.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.chat.adapter.ContactAdapter;
import app.sms.model.ContactSummary;
import app.sms.storage.AppSettings;
import app.sms.storage.SmsRepository;

public class ContactsFragment extends Fragment {
    /**
     * Set to the fragment each time onActivityCreated runs, so it refers to the most recently
     * created instance.
     */
    public static ContactsFragment instance;
    public ContactAdapter adapter;
    /**
     * Filled and sorted by LoadContactsTask; it stays null until a load finishes while an activity
     * is attached.
     */
    public ArrayList<ContactSummary> contacts;
    public ListView contactList;
    /**
     * Opened in onActivityCreated; onDestroy closes its database field.
     */
    public SmsRepository contactStore;
    public ProgressBar progressBar;
    public AppSettings prefs;

    /**
     * Orders by contactName with String.compareTo, which is case-sensitive: "Zoe" sorts before
     * "adam" because uppercase letters come first. A null name throws NullPointerException.
     */
    public class NameComparator implements Comparator<ContactSummary> {
        @Override
        public int compare(ContactSummary first, ContactSummary second) {
            return first.contactName.compareTo(second.contactName);
        }
    }

    /**
     * Normalises a phone number to a "+"-prefixed form without spaces, with
     * prefs.getCountryCode() as the calling code of local numbers. ContactLookup uses it too, so a number stored for a message
     * matches the number a contact tap looks for.
     */
    public static String normaliseNumber(String number, AppSettings prefs) {
        // number must not be null, since startsWith would throw. A "00" international prefix
        // becomes "+", so "0044 20 7" gives "+44207". That result starts with "+", so only the
        // final branch applies to it.
        if (number.startsWith("00")) {
            number = "+" + number.substring(2).replace(" ", "");
        }

        // Example: "0123 456" becomes "123 456". The next step prefixes it with "+" and
        // prefs.getCountryCode(), giving "+" + getCountryCode() + "123456".
        if (number.startsWith("0")) {
            number = number.substring(1);
        }

        // Only spaces are removed and other characters stay, so "(555) 123-4567" becomes "+" +
        // getCountryCode() + "(555)123-4567".
        if (number.startsWith("+")) {
            number = number.replace(" ", "");
        } else
            number = "+" + prefs.getCountryCode() + number.replace(" ", "");
        return number;
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread,
     * so contacts is written in the background and read only after that step has finished.
     */
    public class LoadContactsTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // progressBar comes from onCreateView, which the lifecycle runs before
            // onActivityCreated starts this task.
            ContactsFragment.this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... params) {
            Context context = ContactsFragment.this.getActivity();
            // Without an activity (fragment detached) nothing is queried and contacts keeps its
            // earlier value. If it was never set, onPostExecute only hides the spinner.
            if (context != null) {
                // Copied into a local so that a missing AppSettings can be created below without
                // touching the field.
                AppSettings prefs = ContactsFragment.this.prefs;

                String str = "iamind";
                String str2 = "Data Getting contactlist Class = ";
                Log.i(str, str2);

                ArrayList<ContactSummary> contactList = new ArrayList<>();
                ContentResolver contentResolver = context.getContentResolver();

                // Selects raw contacts whose account type is com.whatsapp. Each row gives a
                // CONTACT_ID that leads to the aggregated contact's phone rows.
                Cursor str_whatsapp_contacts = contentResolver.query(RawContacts.CONTENT_URI,
                        new String[] {
                                RawContacts._ID,
                                RawContacts.CONTACT_ID },
                        RawContacts.ACCOUNT_TYPE + "= ?",
                        new String[] {
                                "com.whatsapp" },
                        null);

                // The do-while reads the current row before advancing, so it needs a cursor
                // already positioned on its first row.
                if (str_whatsapp_contacts != null && str_whatsapp_contacts.getCount() > 0 && str_whatsapp_contacts
                        .moveToFirst()) {
                    do {
                        String str_id = str_whatsapp_contacts.getString(str_whatsapp_contacts
                                .getColumnIndex(RawContacts.CONTACT_ID));
                        // Rows with a null CONTACT_ID are skipped and add nothing.
                        if (str_id != null) {
                            ContactSummary wsItem = new ContactSummary();
                            // One phone query runs per raw contact. A contact linked to several
                            // such raw contacts is therefore added once for each of them.
                            Cursor data_cur = contentResolver.query(Phone.CONTENT_URI,
                                    new String[] {
                                            Phone.CONTACT_ID,
                                            Phone.NUMBER,
                                            Phone.DISPLAY_NAME },
                                    Phone.CONTACT_ID + " = ?",
                                    new String[] {
                                            str_id },
                                    null);

                            // Only the first phone row is used, so a contact with several numbers
                            // appears once, with one of them.
                            if (data_cur != null && data_cur.moveToFirst()) {
                                String name = data_cur.getString(data_cur.getColumnIndex(
                                        Phone.DISPLAY_NAME));
                                String phoneNumber = data_cur.getString(data_cur.getColumnIndex(
                                        Phone.NUMBER));
                                int contactid = data_cur.getInt(data_cur.getColumnIndex(Phone.CONTACT_ID));
                                data_cur.close();

                                String str2Number = phoneNumber;

                                String trimmedNumber = "iamindds";
                                Log.i(trimmedNumber,  "before trim Data Getting contactlist Number  = " + str2Number);

                                // normaliseNumber needs settings for the country code it gives
                                // local numbers.
                                if (prefs == null) {
                                    prefs = new AppSettings(context);
                                }

                                str2Number = normaliseNumber(str2Number, prefs);
                                String afterTag = "iamindds";
                                Log.i(afterTag,  "after trim Data Getting contactlist Number  = " + str2Number);

                                wsItem.contactName = name;
                                wsItem.contactNumber =str2Number;
                                wsItem.contactId = contactid;
                                contactList.add(wsItem);
                            } else if (data_cur != null) {
                                // A contact without phone rows: its empty cursor is closed too.
                                data_cur.close();
                            }
                        }
                    } while (str_whatsapp_contacts.moveToNext());
                    str_whatsapp_contacts.close();
                } else if (str_whatsapp_contacts != null) {
                    // No WhatsApp raw contacts: the empty cursor is closed too.
                    str_whatsapp_contacts.close();
                }

                // The sorted list replaces the field in one assignment after the loop.
                contacts = new ArrayList<>(contactList);
                Collections.sort(contacts, new NameComparator());
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // A null contacts means nothing was loaded, so only the spinner is hidden.
                if (ContactsFragment.this.getActivity() == null || ContactsFragment.this.contacts == null) {
                    ContactsFragment.this.progressBar.setVisibility(View.GONE);
                    return;
                }
                // A new adapter is built each time the task finishes, replacing any earlier one.
                ContactsFragment.this.adapter = new ContactAdapter(ContactsFragment.this.getActivity(), ContactsFragment.this.contacts);
                ContactsFragment.this.contactList.setAdapter(ContactsFragment.this.adapter);
                ContactsFragment.this.progressBar.setVisibility(View.GONE);
                // Item clicks are wired only here, after data is bound, so taps on the list before
                // a load finishes do nothing.
                ContactsFragment.this.contactList.setOnItemClickListener(new SearchResultClickListener(ContactsFragment.this));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        instance = this;
        this.contactStore = new SmsRepository(getActivity());
        this.contactStore.open();
        this.prefs = new AppSettings(getActivity());
        // ConversationAdPostRunnable runs 1200 ms later on this thread's looper, while the contact
        // load starts at once.
        new Handler().postDelayed(new ConversationAdPostRunnable(this), 1200);
        // prefs is assigned just above so the task can read it; a new task starts each time this
        // callback runs.
        new LoadContactsTask().execute(new Void[0]);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_for_contacts, viewGroup, false);
        // Both views must be found here because LoadContactsTask uses them; their ids belong to
        // fragment_for_contacts.
        this.contactList = (ListView) inflate.findViewById(R.id.lv_contacts);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.pb_contact);
        return inflate;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // "search" is the SearchManager service name. The SearchableInfo is looked up for the
        // hosting activity's component.
        searchView
                .setSearchableInfo(((SearchManager) getActivity().getSystemService("search")).getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call the framework never calls onCreateOptionsMenu, so the search item
        // would not appear.
        setHasOptionsMenu(true);
    }

    /**
     * Closes the repository that onActivityCreated opened.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.contactStore.database.close();
    }
}
