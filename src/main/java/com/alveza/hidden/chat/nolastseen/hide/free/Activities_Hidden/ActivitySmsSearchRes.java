/*
 * Displays one conversation's messages in a list, loaded off the main thread from the repository
 * using the chat number and name held in AppSettings. onCreate opens the repository, marks the
 * conversation read, registers a local broadcast receiver for the "Msg" action, starts
 * LoadChatTask, and asks the conversation list fragment to refresh if one exists. loadMessages
 * runs the same query on the calling thread and rebinds the list. A reply option of 1 sends the
 * button straight to WhatsApp. onDestroy unregisters the receiver and closes the database.
 */
package com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.chat.adapter.ChatListAdapter;
import app.conversation.ConversationListFragment;
import app.home.ui.CheckboxToggleListener;
import app.home.ui.DismissClickListener;
import app.home.ui.ChatScreenBannerAdLoadListener;
import app.home.ui.ChatScreenBannerAdRenderer;
import app.home.ui.SmsSearchResultReceiver;
import app.home.ui.WhatsAppSendClickListener;
import app.sms.model.ChatMessage;
import app.sms.storage.AppSettings;
import app.sms.storage.SmsRepository;

import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdView;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

import java.util.ArrayList;

/**
 * Shows the sent messages for the contact whose title is stored in preferences. The send button
 * either opens WhatsApp directly or asks first, depending on the reply option.
 */
public class ActivitySmsSearchRes extends AppCompatActivity implements View.OnClickListener {

    public int replyOption = 0;
    /**
     * Created once in the constructor, so the same object is used for both registerReceiver in
     * onCreate and unregisterReceiver in onDestroy.
     */
    public BroadcastReceiver smsReceiver;
    public AppSettings preferences;

    public ChatListAdapter chatAdapter;
    public LinearLayout bottomLayout;
    public ListView chatList;
    /**
     * Replaced as a whole, never appended to, by both LoadChatTask and loadMessages, and each time
     * a new adapter wraps the new list.
     */
    public ArrayList<ChatMessage> messages;
    public Button sendButton;

    public SmsRepository messageStore;
    /**
     * Visible only while LoadChatTask runs: shown in onPreExecute and hidden in onPostExecute.
     */
    public TextView waitText;
    /**
     * Hidden at startup when the dismissed flag is already set, and hidden at once by Gotit.
     */
    public RelativeLayout mediaInfoLayout;
    public ActivitySmsSearchRes() {
        this.smsReceiver = new SmsSearchResultReceiver(this);
    }

    /**
     * Splits the load across threads: onPreExecute shows the wait text on the UI thread,
     * doInBackground builds both the list and its adapter, and onPostExecute hides the text and
     * binds the adapter. The ListView is therefore only touched on the UI thread.
     */
    public class LoadChatTask extends AsyncTask<Void, Void, Void> {

        public Void doInBackground(Void... v) {
            // The query is keyed by both number and name from AppSettings, and the result is
            // copied into a new ArrayList before it is handed to the adapter.
            messages = new ArrayList<>(messageStore.findSentMessages(
                    preferences.getChatNumber(), preferences.getChatName()));
            chatAdapter = new ChatListAdapter(
                    ActivitySmsSearchRes.this, messages);
            return null;
        }

        public void onPreExecute() {
            Log.i("iaminddg", "LoadChat start of ");
            waitText.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        public void onPostExecute(Void v) {
            super.onPostExecute(v);
            waitText.setVisibility(View.GONE);
            // The list stays empty until this point, because the adapter is only bound after the
            // background query finishes.
            chatList.setAdapter(chatAdapter);
        }
    }

    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);


        setContentView(R.layout.sms_send_activity);


        // The views are looked up before LoadChatTask starts, because onPreExecute uses waitText
        // and onPostExecute uses chatList.
        chatList = (ListView) findViewById(R.id.lv_chating);
        sendButton = (Button) findViewById(R.id.btn_SendSms);
        bottomLayout = (LinearLayout) findViewById(R.id.bottomlayout);
        EditText smsEntry = (EditText) findViewById(R.id.edit_Emojicon);
        waitText = (TextView) findViewById(R.id.tv_wait);
        mediaInfoLayout = (RelativeLayout) findViewById(R.id.rel_media_info);
        // Both preferences and messageStore must exist before the task runs, because
        // doInBackground reads both of them.
        preferences = new AppSettings(this);
        messageStore = new SmsRepository(this);
        // Must be opened before markAsRead and before LoadChatTask queries it.
        messageStore.open();
        sendButton.setOnClickListener(this);

        if (preferences.isMediaInfoDismissed()) {
            mediaInfoLayout.setVisibility(View.GONE);
        }
        // The renderer holds the ad and is passed to its listener together with this activity.
        ChatScreenBannerAdRenderer bannerAdRenderer = new ChatScreenBannerAdRenderer();
        bannerAdRenderer.bannerAd = new NativeBannerAd(this, "YOUR_NATIVE_BANNER_PLACEMENT_ID_1");
        bannerAdRenderer.bannerAd.setAdListener(new ChatScreenBannerAdLoadListener(bannerAdRenderer, this));
        bannerAdRenderer.bannerAd.loadAd();


        AdView adView = (AdView) findViewById(R.id.adView);

        View line = findViewById(R.id.vv_line);
        // Only on API 20 (KITKAT_WATCH) or lower is the bottom bar forced visible. On newer
        // versions it keeps the visibility the layout gives it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            bottomLayout.setVisibility(View.VISIBLE);
        }

        Log.i("iamindd", "Data Getting contactlist sharedPreferences_obj.getNoti_title() = " + preferences.getChatTitle());
        // markAsRead and setTitle receive the chat title, while the message query uses the number
        // and name.
        String mobileNo = preferences.getChatTitle();
        // Clears this conversation's unread count before the load and the list refresh below, so
        // both show it read.
        messageStore.markAsRead(mobileNo);
        // The receiver is registered before the task starts, so a "Msg" broadcast sent during
        // loading already reaches it.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.smsReceiver,
                new IntentFilter("Msg"));
        setTitle(preferences.getChatTitle());
        new LoadChatTask().execute();
        // The static instance is null when no conversation list fragment exists, and then the
        // refresh is skipped.
        if (ConversationListFragment.instance != null) {
            ConversationListFragment.instance.refreshConversations();
        }
        Log.i("iamincha", " ListViewClick " + preferences.getNotiAdClick());

    }

    /**
     * Stores the dismissal first, so the next onCreate hides the panel from the start.
     */
    public void Gotit(View v) {
        preferences.setMediaInfoDismissed(true);
        mediaInfoLayout.setVisibility(View.GONE);
    }

    /**
     * Returns false when the package has no launch intent, for example when it is not installed,
     * or when startActivity throws ActivityNotFoundException. It returns true only after the
     * activity was started.
     */
    public boolean launchApp(Context context, String packageName) {
        try {
            Intent i = context.getPackageManager()
                    .getLaunchIntentForPackage(packageName);
            if (i == null) {
                return false;
            }
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(i);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }


    /**
     * The checkbox starts checked only when the reply option equals 1.
     */
    public void showReplyDialog() {


        // The dialog has no title and a transparent window background, so only the
        // reply_alert_dialog layout itself is drawn.
        final Dialog openDialog = new Dialog(ActivitySmsSearchRes.this);
        openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        openDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        openDialog.setContentView(R.layout.reply_alert_dialog);
        Button charge2 = (Button) openDialog.findViewById(R.id.btn_charge2);
        Button cancel = (Button) openDialog.findViewById(R.id.btn_charg_cancel);
        Button ok = (Button) openDialog.findViewById(R.id.btn_charg_ok);
        RelativeLayout rel_charge2 = (RelativeLayout) openDialog.findViewById(R.id.rel_charge2);


        // Rebuilds the settings only if they are null. onCreate normally sets them, so this
        // matters only if the method runs before that.
        if (preferences == null) {
            preferences = new AppSettings(ActivitySmsSearchRes.this);
        }
        if (preferences.getReplyOption() == 1) {
            charge2.setBackgroundResource(R.drawable.ic_check_box_black_24dp);
        } else {
            charge2.setBackgroundResource(R.drawable.ic_check_box_outline_blank_black_24dp);
        }
        // Clicks on the whole row go to the toggle listener, which is given the checkbox button.
        // The ok and cancel listeners both receive this dialog instance.
        rel_charge2.setOnClickListener(new CheckboxToggleListener(ActivitySmsSearchRes.this, charge2));
        ok.setOnClickListener(new WhatsAppSendClickListener(ActivitySmsSearchRes.this, openDialog));
        cancel.setOnClickListener(new DismissClickListener(ActivitySmsSearchRes.this, openDialog));
        openDialog.show();
    }

    /**
     * Only the send button is handled. Reply option 1 launches WhatsApp at once, and any other
     * value shows the dialog instead.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_SendSms) {
            if (preferences == null) {
                preferences = new AppSettings(ActivitySmsSearchRes.this);
            }
            if (preferences.getReplyOption() == 1) {
                launchApp(this, "com.whatsapp");
            } else {
                showReplyDialog();
            }


        }
    }

    /**
     * Runs the same query as LoadChatTask, but on the calling thread and without the wait text. It
     * replaces the adapter, so the list redraws from the new data.
     */
    public void loadMessages() {

        messages = new ArrayList<>(messageStore.findSentMessages(
                preferences.getChatNumber(), preferences.getChatName()));

        chatAdapter = new ChatListAdapter(
                ActivitySmsSearchRes.this, messages);
        chatList.setAdapter(chatAdapter);
    }

    public void onBackPressed() {
        finish();
    }

    public void onDestroy() {
        super.onDestroy();
        // Unregisters the instance registered in onCreate, and closes the store opened there.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.smsReceiver);
        messageStore.database.close();
    }

}
