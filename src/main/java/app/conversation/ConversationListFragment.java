/*
 * Lists conversations from SmsRepository.getNewMessages, newest first, with a copied row at
 * positions 3, 9, 15 and so on, and lets the user open, delete or clear them. onCreateView finds
 * the views, onActivityCreated opens the repository and settings and loads the list, and onResume
 * and onPause pair the local "Msg" receiver with a reload. Opening runs LongOperation, which
 * writes the row's values into AppSettings off the UI thread and then starts ActivitySmsSearchRes.
 * DeleteConversationTask first removes the sent messages matching the stored chat number and name,
 * then the row's entries in the new-message table.
 */
package app.conversation;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.chat.adapter.ConversationAdapter;
import app.sms.model.ChatMessage;
import app.sms.storage.AppSettings;
import app.sms.storage.SmsRepository;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.ActivitySmsSearchRes;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.HomeActivity;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

import util.contacts.ContactLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Conversation list shown newest first. The static instance is set in onActivityCreated and is replaced
 * each time that runs.
 */
public class ConversationListFragment extends Fragment {
    public static ConversationListFragment instance;
    /**
     * Rebuilt by each refreshConversations call with the inserted copies included, so its indexes
     * match list positions; prepareConversation and DeleteConversationTask index it with those
     * positions.
     */
    public ArrayList<ChatMessage> ArrayList_obj;
    public ConversationAdapter adapter;
    /**
     * Opened in onActivityCreated and closed in onDestroy; deletes go straight to its inner
     * database handle.
     */
    public SmsRepository database;
    public TextView emptyView;
    public ListView listView;
    /**
     * Holds the chat name, title, number and network values that prepareConversation writes;
     * deleteAllMessages reads the number and name back to choose which sent messages to delete.
     */
    public AppSettings preferences;
    public ProgressBar progressBar;
    /**
     * Created with the fragment and reused: registered in onResume and unregistered in onPause.
     */
    public BroadcastReceiver messageReceiver = new NotificationReceiver(this);

    /**
     * Sorts in descending order by comparing p2 to p1: if p1's time orders before p2's, p2 comes
     * first, so the latest entry lands at index 0.
     */
    public class ConversationTimeComparator implements Comparator<ChatMessage> {
        public int compare(ChatMessage p1, ChatMessage p2) {
            Log.i("ismindd", new StringBuilder("Name1 =  ").append(p1.phoneNumber).append("p1 =   ").append(p1.time).append("    Name2 =  ").append(p2.phoneNumber).append(" p2  = ").append(p2.time).toString());
            return p2.time.compareTo(p1.time);
        }
    }

    /**
     * Rebuilds the list, adapter and listeners on every call. Returns early without touching any
     * view when getActivity() is null.
     */
    public void refreshConversations() {
        if (getActivity() == null) {
            Log.i("ismin", "  nulllllllllllllll ");
            return;
        }
        Log.i("ismin", " Not nulllllllllllllll ");
        // Copied into a new list, so the inserts below change only this fragment's list.
        this.ArrayList_obj = new ArrayList<>(this.database.getNewMessages());
        if (this.ArrayList_obj.size() == 0) {
            this.emptyView.setText("Waiting For New Message...");
        } else {
            this.emptyView.setText("");
        }
        // Sorting happens before the copies are inserted, so each copy sits next to the row it
        // duplicates.
        Collections.sort(this.ArrayList_obj, new ConversationTimeComparator());
        int a = 0;
        // size() is read on each pass, so an insert extends the loop. With five rows A to E, at a
        // = 3 a copy of D is inserted, giving A B C D D E; the original D moves to index 4, which
        // is not checked again, and the loop stops at six.
        while (a < this.ArrayList_obj.size()) {
            // every sixth row (index 3, 9, ...) is duplicated to leave room for an ad slot
            if (a % 6 == 3) {
                this.ArrayList_obj.add(a, this.ArrayList_obj.get(a));
                Log.i("iaminf", " name = " + this.ArrayList_obj.get(a).phoneNumber);
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(" arrayList_obj.size() = ").append(this.ArrayList_obj.size());
            stringBuilder.append(" name = ").append(this.ArrayList_obj.get(a).phoneNumber);
            stringBuilder.append(" a = ").append(a);
            Log.i("iaminf", stringBuilder.toString());
            a++;
        }
        // A new adapter and new listeners are created on every refresh and bound to the current
        // list.
        this.adapter = new ConversationAdapter(getActivity(), this.ArrayList_obj);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemLongClickListener(new LongClickListener(this));
        this.listView.setOnItemClickListener(new ConversationItemClickListener(this));
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        instance = this;
        // The repository must be open before refreshConversations reads new messages from it.
        this.database = new SmsRepository(getActivity());
        this.database.open();
        this.preferences = new AppSettings(getActivity());
        Log.i("iamincha", new StringBuilder(" ListViewClick ").append(this.preferences.getAppPackage()).toString());
        refreshConversations();
    }

    /**
     * Runs on LongOperation's background thread. Stores the row's phoneNumber as chat name and
     * title, and as chat number after an optional lookup, then stores its messageId as the network
     * value.
     */
    public void prepareConversation(int pos) {
        Log.i("iaminddg", "start of method ");
        String number = this.ArrayList_obj.get(pos).phoneNumber;
        Log.i("iaminddg", "Data Getting contactlist Name = " + number + "  Number = " + this.ArrayList_obj.get(pos).contactName);
        this.preferences.setChatName(number);
        this.preferences.setChatTitle(number);
        AppSettings appSettings;
        // Any lowercase ASCII letter sends the value through ContactLookup.resolve, so "Alice" is
        // resolved while "12345" or "BOB" is stored unchanged.
        if (number.matches(".*[a-z].*")) {
            if (this.preferences == null) {
                this.preferences = new AppSettings(getActivity());
            }
            appSettings = this.preferences;
            number = ContactLookup.resolve(getActivity(), number, this.preferences);
        } else {
            appSettings = this.preferences;
        }
        appSettings.setChatNumber(number);
        this.preferences.setNetwork(String.valueOf(this.ArrayList_obj.get(pos).messageId));
        Log.i("iaminddg", "end of method ");
    }

    /**
     * Unregisters the receiver that onResume() registers for "Msg"; the two calls must stay paired.
     */
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.messageReceiver);
        Log.i("ismin", " Un Register  ");
    }

    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.messageReceiver, new IntentFilter("Msg"));
        // Reloading here picks up changes made while the fragment was paused and the receiver was
        // unregistered.
        refreshConversations();
        Log.i("ismin", " Register Received ");
    }

    public void openConversation(int position) {
        Log.i("iaminddg", "lv_item click ");
        // The thread-pool executor lets this task run alongside other AsyncTasks instead of
        // waiting in the default serial queue.
        new LongOperation(position).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    private class LongOperation extends AsyncTask<Void, Void, Void> {
        public int position;
        // Set when storing the conversation fails, so the next screen does not open on stale values.
        public boolean failed;


        public LongOperation(int pos) {
            this.position = pos;
            Log.i("iaminddg", "LongOperation(int pos) = " + pos);
        }

        /**
         * Runs on the UI thread before doInBackground, so the bar is visible while the values are
         * written.
         */
        protected void onPreExecute() {
            ConversationListFragment.this.progressBar.setVisibility(View.VISIBLE);
        }


        @Override
        protected Void doInBackground(Void... params) {
            try {
                Log.i("iaminddg", "doin back ");
                ConversationListFragment.this.prepareConversation(this.position);
            } catch (Exception e) {
                Log.i("iaminddg", "doin back error = " + e);
                this.failed = true;
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            ConversationListFragment.this.progressBar.setVisibility(View.GONE);
            // The screen opens only when HomeActivity.instance is set, because it is the Intent's
            // context, and only when the conversation was stored.
            HomeActivity home = HomeActivity.instance;
            if (home != null && !this.failed) {
                ConversationListFragment.this.startActivity(new Intent(home, ActivitySmsSearchRes.class));
            }
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Other menu items return false so they are handled elsewhere; the delete item always
        // returns true.
        if (item.getItemId() != R.id.action_delete) {
            return false;
        }
        // An empty list only shows a toast; otherwise a confirm dialog offers clearing everything
        // through ClearAllConfirmListener.
        if (this.ArrayList_obj.size() == 0) {
            Toast.makeText(getActivity(), " Already All Conversation Cleared ", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(":All your conversations will be deleted form this App.");
            builder.setCancelable(true);
            builder.setPositiveButton("Delete", new ClearAllConfirmListener(this));
            builder.setNegativeButton("cancel", new CancelClearListener(this));
            builder.create().show();
        }
        return true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These views must exist before onActivityCreated runs refreshConversations, which writes
        // to emptyView and listView.
        View rootView = inflater.inflate(R.layout.fragment_for_chat, container, false);
        this.listView = (ListView) rootView.findViewById(R.id.lv_converssation);
        this.progressBar = (ProgressBar) rootView.findViewById(R.id.pb_chck);
        this.emptyView = (TextView) rootView.findViewById(R.id.txt_waiting);
        return rootView;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's options menu callbacks are not invoked.
        setHasOptionsMenu(true);
    }

    /**
     * Closes the repository that onActivityCreated opened.
     */
    public void onDestroy() {
        super.onDestroy();
        this.database.database.close();
    }

    public void deleteAllMessages() {
        // Looks up sent messages by the stored chat number and name, then deletes each one from
        // sendSmsTable by its messageId, one delete per message; an empty result deletes nothing.
        ArrayList<ChatMessage> messages = new ArrayList<>(this.database.findSentMessages(this.preferences.getChatNumber(), this.preferences.getChatName()));
        for (int i = 0; i < messages.size(); i++) {
            String messageId = String.valueOf(messages.get(i).messageId);
            this.database.database.delete(SmsRepository.sendSmsTable, "sendingid=?", new String[]{messageId});
        }
    }

    /**
     * Deletes a conversation in two steps: sent messages off the UI thread, then the new-message
     * rows on the UI thread in onPostExecute.
     */
    class DeleteConversationTask extends AsyncTask<Void, Void, Void> {
        public int position;
        // Set when deleting the sent messages fails; the conversation is then kept.
        public boolean failed;

        public DeleteConversationTask(int pos) {
            this.position = pos;
        }

        protected void onPreExecute() {
            ConversationListFragment.this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ConversationListFragment.this.deleteAllMessages();
            } catch (Exception e) {
                this.failed = true;
            }
            return null;
        }

        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            ConversationListFragment.this.progressBar.setVisibility(View.GONE);
            // The list may have been rebuilt since the dialog opened, so the index is checked
            // again here. A failed delete of the sent messages shows the problem toast.
            if (!this.failed && ConversationListFragment.this.ArrayList_obj.size() > this.position) {
                String number = ConversationListFragment.this.ArrayList_obj.get(this.position).phoneNumber;
                // Removes every new-message row whose Newingnumber equals the row's phoneNumber,
                // then reloads so the list no longer shows it.
                ConversationListFragment.this.database.database.delete(SmsRepository.newSmsTable, "Newingnumber=?", new String[]{number});
                ConversationListFragment.this.refreshConversations();
                try {
                    // The confirmation toast needs an attached activity; without one, or on an
                    // exception, the toast is skipped after the delete has already happened.
                    if (ConversationListFragment.this.getActivity() != null) {
                        Toast.makeText(ConversationListFragment.this.getActivity(), "Conversation Deleted", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Log.i("iaminul", " nullllllll ");
                    return;
                }
            }
            // Reached when the sent-message delete failed or the position is no longer in the
            // list.
            Toast.makeText(ConversationListFragment.this.getActivity(), "Sorry! there is some problem.", Toast.LENGTH_SHORT).show();
        }
    }
}
