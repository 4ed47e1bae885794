/*
 * Shows stored incoming messages from SmsDao as a list, newest first, and lets the user open or
 * delete conversations. onActivityCreated opens the database and onDestroy closes it. onResume
 * refreshes the list and registers messageReceiver, which onPause removes. startOpenTask runs
 * LongOperation, which writes the chosen conversation into BatteryPrefs in the background and then
 * starts ActivitySmsSearchRes. ConversationDeleteTask clears the matching sent messages and then
 * the row's newSmsTable entries before rebuilding. Positions index conversations as last rebuilt,
 * inserted copies included.
 */
package app.conversation;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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

import app.sms.database.BatteryPrefs;
import app.sms.database.Message;
import app.sms.database.SmsDao;
import app.sms.storage.AppSettings;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.ActivitySmsSearchRes;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.First;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.HomeActivity;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

import util.contacts.ContactLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ConversationFragment extends Fragment {

  public ListView conversationList;
  /**
   * Opened in onActivityCreated. Its database handle is used directly for the deletes here and is
   * closed in onDestroy.
   */
  public SmsDao dbHelper;
  /**
   * Holds the sorted messages plus the copies that refreshConversations inserts. Positions given
   * to openConversation and ConversationDeleteTask index this list.
   */
  public ArrayList<Message> conversations;
  public HomeConversationAdapter adapter;
  /**
   * openConversation writes the chat number, name, title and network value here, and
   * deleteConversations reads the number and name back.
   */
  public BatteryPrefs sharedPrefer;
  public TextView emptyText;
  public ProgressBar progressBar;

  /**
   * Registered under the "Msg" action in onResume() and removed in onPause(). The two calls must stay paired.
   */
  public BroadcastReceiver messageReceiver = new NotificationDismissReceiver(this);

  @Override
  public void onActivityCreated(Bundle b) {
    super.onActivityCreated(b);
    // This must run before refreshConversations, which reads from dbHelper. The views it fills
    // were already found in onCreateView, which runs earlier.
    dbHelper=new SmsDao(getActivity());
    SQLiteDatabase database = dbHelper.open().database;
    sharedPrefer=new BatteryPrefs(getActivity());
   refreshConversations();
  }

  /**
   * Removes from sendSmsTable every message that findSentMessages returns for the stored video
   * and sms values. Each row is matched by its messageId.
   */
  public void deleteConversations() {


    // Copies the result, then issues one delete per message keyed by its messageId. Five matches
    // therefore cost five delete statements, and an empty result deletes nothing.
    ArrayList<Message> messageContainer = new ArrayList<Message>(dbHelper.findSentMessages(sharedPrefer.getChatNumber(), sharedPrefer.getChatName()));
    for (int l = 0; l < messageContainer.size(); l++) {
      dbHelper.database.delete(SmsDao.sendSmsTable, "sendingid=?", new String[]{String.valueOf(messageContainer.get(l).messageId)});
    }
  }

  /**
   * Rebuilds the list and attaches a new adapter and new listeners on every call. It returns
   * early, before any view is touched, when getActivity() gives null.
   */
  public void refreshConversations() {
    if(getActivity() == null)
    {
      Log.i("ismin","  nulllllllllllllll ");
      return;
    }else {
      Log.i("ismin"," Not nulllllllllllllll ");
    }
    // A fresh list is built on every call, so copies inserted by an earlier run of the loop below
    // do not pile up.
    conversations = new ArrayList<Message>(dbHelper.getNewMessages());

    if(conversations.size() == 0)
    {
      emptyText.setText("Waiting For New Message...");
    }
    else {
      emptyText.setText("");
    }

    // Newest first. The copy step below works on this final order.
    Collections.sort(conversations, new ConversationComparator());

    // Each index with a % 6 == 3 gets a copy of its entry inserted in place, and the loop bound
    // reads the growing size. For m0..m4, a = 3 inserts a second m3, giving m0 m1 m2 m3 m3 m4. a
    // then reaches 6, equal to the new size, and stops. Longer lists get the next copy at a = 9.
    for(int a = 0; a<conversations.size(); a++) {
      if (a % 6 == 3) {
        conversations.add(a,conversations.get(a));
        Log.i("iaminf"," name = "+conversations.get(a).phoneNumber);
      }
      Log.i("iaminf"," arrayList_obj.size() = "+conversations.size()+" name = "+conversations.get(a).phoneNumber+" a = "+a);

    }
    // A new adapter and new listeners replace the previous ones on each call, so a refresh after a
    // delete shows the rebuilt list.
    adapter = new HomeConversationAdapter(getActivity(), conversations);
    conversationList.setAdapter(adapter);
    conversationList.setOnItemLongClickListener(new ConversationLongClickListener(this));
    conversationList.setOnItemClickListener(new ConversationClickListener(this));

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.chatfragm, container,
        false);

    conversationList = (ListView) view.findViewById(R.id.lv_converssation);
    progressBar = (ProgressBar)view.findViewById(R.id.pb_chck);
    emptyText = (TextView)view.findViewById(R.id.txt_waiting);
    // Handler() binds to the looper of the calling thread, here the main thread, so the task
    // posted 1200 ms later runs there.
    Handler handler1 = new Handler();
    handler1.postDelayed(new InterstitialPostRunnable(this), 1200);
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
    // invoked.
    setHasOptionsMenu(true);

  }

  /**
   * Closes the handle that onActivityCreated opened.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    dbHelper.database.close();
  }

  public void openConversation(int pos) {
    Log.i("iaminddg","start of method ");
    // The entry's phoneNumber is stored as both chat name and chat title.
    String name = conversations.get(pos).phoneNumber;
    Log.i("iaminddg","Data Getting contactlist Name = "+name+"  Number = "+conversations.get(pos).contactName);
    sharedPrefer.setChatName(name);
    sharedPrefer.setChatTitle(name);
    // Names with no lowercase letter are stored as they are. All other names pass through
    // ContactLookup.resolve first.
    if(!(name.matches(".*[a-z].*"))){
      sharedPrefer.setChatNumber(name);
    }else{
      if(sharedPrefer == null)
      {
        sharedPrefer = new BatteryPrefs(getActivity());
      }
      // When called from LongOperation this lookup runs off the main thread. Its result replaces
      // name before it is stored.
      name = ContactLookup.resolve(getActivity(), name, new AppSettings(getActivity()));
      sharedPrefer.setChatNumber(name);
    }
    // The messageId goes in as text under the network key, so 7 becomes "7".
    sharedPrefer.setNetwork("" + conversations.get(pos).messageId);

    Log.i("iaminddg","end of method ");
  }

  public void showDeleteDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage(":All your conversations will be deleted form this App.");
    builder.setCancelable(true);
    builder.setPositiveButton("Delete" ,
        new ClearAllListener(this));
    builder.setNegativeButton("cancel" ,new CancelDialogListener( this));
    AlertDialog alert = builder.create();
    alert.show();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    try{
      inflater.inflate(R.menu.main, menu);
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    try{
      // Only action_delete is handled, and it returns true. Other ids return false so that other
      // handlers can take them. An exception is printed and still counts as handled.
      switch (item.getItemId()) {
        case R.id.action_delete:
            // An empty list shows a toast instead of the dialog.
            if(conversations.size() == 0)
            {
                Toast.makeText(getActivity()," Already All AdpMainConversation Cleared ",Toast.LENGTH_SHORT).show();
            }else {
                showDeleteDialog();
            }
          break;
        default:
          return false;
      }
    }catch (Exception e){
      e.printStackTrace();
    }

    return true;
  }


  /**
   * Runs deleteConversations in the background, then deletes the newSmsTable rows for the number
   * at position on the main thread.
   */
  class ConversationDeleteTask extends AsyncTask<Void, Void, Void> {
    /**
     * Index into conversations taken when the task is created, and checked again in onPostExecute.
     */
    public int position;
    // Set when deleting the sent messages fails; the conversation is then kept.
    public boolean failed;
    public ConversationDeleteTask(int pos) {
      this.position = pos;
    }

    @Override
    protected void onPreExecute() {
      progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(Void... params) {
      try{
        // Runs on a worker thread. Any exception from the lookup or the deletes sets failed
        // instead of crashing.
        deleteConversations();
      }catch (Exception e ){
        failed = true;
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);
      progressBar.setVisibility(View.GONE);

      // The list may have been rebuilt since the click, so position is checked against its current
      // size. A failed delete of the sent messages shows the problem toast.
      if (!failed && conversations.size() > position){
        // Deletes every newSmsTable row whose Newingnumber equals the entry's phoneNumber. The
        // list is then rebuilt so that positions match the table again.
        dbHelper.database.delete(SmsDao.newSmsTable, "Newingnumber=?", new String[]{conversations.get(position).phoneNumber});
        refreshConversations();
        try{
          if(getActivity() != null)
          {
            Toast.makeText(getActivity(),"AdpMainConversation Deleted",Toast.LENGTH_SHORT).show();
          }
        }catch (Exception e ){
          Log.i("iaminul"," nullllllll ");
        }
      }
      else {
        // This branch also covers a position that is no longer in range, not only a failed delete.
        Toast.makeText(getActivity(), "Sorry! there is some problem.", Toast.LENGTH_SHORT).show();
      }



    }

  }


  public class ConversationComparator implements Comparator<Message> {
    public int compare(Message p1, Message p2) {

      Log.i("ismindd","Name1 =  "+ p1.phoneNumber+"p1 =   "+ p1.time +"    Name2 =  "+ p2.phoneNumber+" p2  = "+p2.time);


      // The arguments are reversed, so the entry with the greater time value comes first.
      return p2.time.compareTo(p1.time);
    }
  }

  public void startOpenTask(int position){
    Log.i("iaminddg","lv_item click ");
    // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queueing
    // behind them on the serial default.
    new LongOperation(position).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
        new Void[0]);


  }

  private class LongOperation extends AsyncTask<Void, Void, Void>{
    public int position;
    // Set when storing the conversation fails, so the next screen does not open on stale values.
    public boolean failed;
    public LongOperation(int pos)
    {
      this.position = pos;
      Log.i("iaminddg","LongOperation(int pos) = "+pos);
    }

    @Override

    protected Void doInBackground(Void... arg0) {
      try{
        Log.i("iaminddg","doin back ");

        // Writes the preferences on the worker thread, and an exception anywhere in it sets
        // failed.
        openConversation(position);
      }catch (Exception e){
        Log.i("iaminddg","doin back error = "+e);
        failed = true;
      }


      return null;
    }

    @Override
    protected void onPreExecute() {
      progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);
      progressBar.setVisibility(View.GONE);
      // onPostExecute runs after doInBackground, so the preferences are already written here,
      // unless that failed.
      HomeActivity homeActivity = HomeActivity.instance;
      Intent intent = new Intent(First.instance, ActivitySmsSearchRes.class);
      // When the write failed, the start is skipped and the user stays on this list.
      if (!failed) {
        startActivity(intent);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The list is refreshed after registering, so it reflects the database each time the fragment
    // resumes.
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(messageReceiver, new IntentFilter("Msg"));
    refreshConversations();
    Log.i("ismin"," Register Received ");

  }

  @Override
  public void onPause() {
    super.onPause();
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(messageReceiver);
    Log.i("ismin"," Un Register  ");
  }
}
