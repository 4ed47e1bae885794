package com.alveza.hidden.chat.nolastseen.hide.free.ServiceNotify;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcelable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.sms.model.ChatMessage;
import app.sms.storage.SmsRepository;

import util.contacts.ContactLookup;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Notification listener that stores each WhatsApp message: one message row, and the sender's
 * conversation row with its unread count. It then broadcasts "Msg" so open lists and the chat
 * screen refresh.
 */
public class ServiceListners extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (!"com.whatsapp".equals(sbn.getPackageName())) {
            return;
        }
        Notification notification = sbn.getNotification();
        // A group summary repeats messages that arrive as their own notifications too.
        if ((notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }
        Bundle extras = notification.extras;
        CharSequence titleText = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence messageText = extras.getCharSequence(Notification.EXTRA_TEXT);
        if (titleText == null || messageText == null) {
            return;
        }
        String title = titleText.toString();
        String text = messageText.toString();
        // Year first, so the lists can sort the times as text.
        Date posted = new Date(sbn.getPostTime());
        String time = new SimpleDateFormat("yyyy MM dd, HH:mm:ss").format(posted);
        String date = new SimpleDateFormat("dd MM yyyy").format(posted);
        byte[] picture = getPicture(notification);
        Log.i("iamind", "Notification from " + title + " = " + text);

        // Opened for each message: clear-all deletes the database file, and a handle kept open
        // would go on writing to the deleted one.
        SmsRepository repository = new SmsRepository(this).open();
        // A title with a lowercase letter is a contact name, as ConversationListFragment treats it.
        String number = title;
        if (title.matches(".*[a-z].*")) {
            number = ContactLookup.resolve(this, title, repository.settings);
        }
        repository.insertSentMessage(text, number, date, time, "i", title);

        ChatMessage conversation = null;
        for (ChatMessage row : repository.getNewMessages()) {
            if (title.equals(row.phoneNumber)) {
                conversation = row;
                break;
            }
        }
        if (conversation != null) {
            // A null picture keeps the stored one.
            int unread = Integer.parseInt(conversation.isRead);
            repository.updateNewMessage(text, title, unread + 1, time, "i", picture, true);
        } else {
            repository.insertNewMessage(text, title, 1, time, "i", picture);
        }
        repository.database.close();

        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("Msg"));
    }

    /**
     * The notification's large icon (usually the sender's photo) as PNG bytes, or null when it has
     * none.
     */
    public byte[] getPicture(Notification notification) {
        Bitmap bitmap = null;
        Parcelable largeIcon = notification.extras.getParcelable(Notification.EXTRA_LARGE_ICON);
        if (largeIcon instanceof Bitmap) {
            bitmap = (Bitmap) largeIcon;
        } else {
            Icon icon = notification.getLargeIcon();
            if (icon != null) {
                Drawable drawable = icon.loadDrawable(this);
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            }
        }
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
