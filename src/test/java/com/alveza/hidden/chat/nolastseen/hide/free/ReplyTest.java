/*
 * Opens a chat screen with a WhatsApp launcher activity registered, presses its send button and
 * checks the reply dialog and the reply option stored in AppSettings. Ticking the row and pressing
 * OK stores option 1, and later sends then open WhatsApp without a dialog. OK without the tick
 * stores 0, and each later send shows a new dialog. ShadowDialog.getLatestDialog gives the latest
 * dialog shown, so comparing identity tells whether a send built a new one.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.ActivitySmsSearchRes;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.sms.storage.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the chat screen's send button, the reply dialog and the saved option. */
public class ReplyTest extends ChatTestBase {
    private static final int CHECKED = R.drawable.ic_check_box_black_24dp;
    private static final int UNCHECKED = R.drawable.ic_check_box_outline_blank_black_24dp;

    @Test
    public void dialogOkSavesTheOptionAndOpensWhatsAppThenSendOpensItAtOnce() throws Exception {
        ActivitySmsSearchRes chat = chat();
        Dialog dialog = send(chat);
        assertTrue(dialog.isShowing());
        assertNull(nextStarted());
        // Clicking the row rel_charge2 ticks the box; OK then saves 1 and launches WhatsApp.
        dialog.findViewById(R.id.rel_charge2).performClick();
        dialog.findViewById(R.id.btn_charg_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, new AppSettings(app).getReplyOption());
        assertWhatsApp(nextStarted());

        // The same dialog object comes back, so this send built no new dialog and went straight to
        // WhatsApp.
        assertSame(dialog, send(chat));
        assertWhatsApp(nextStarted());
    }

    @Test
    public void onlyOptionOneSkipsTheDialog() throws Exception {
        ActivitySmsSearchRes chat = chat();
        Dialog first = send(chat);
        first.findViewById(R.id.btn_charg_ok).performClick();
        assertEquals(0, new AppSettings(app).getReplyOption());
        assertWhatsApp(nextStarted());
        Dialog second = send(chat);
        // With option 0, each send builds a fresh dialog and starts nothing until it is answered.
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void checkBoxFlipsBetweenTheTwoIconsAndCancelClosesSavingNothing() throws Exception {
        ActivitySmsSearchRes chat = chat();
        Dialog dialog = send(chat);
        View box = dialog.findViewById(R.id.btn_charge2);
        assertEquals(UNCHECKED, icon(box));
        // The icon starts unchecked, so three clicks alternate checked, unchecked, checked.
        for (int icon : new int[]{CHECKED, UNCHECKED, CHECKED}) {
            dialog.findViewById(R.id.rel_charge2).performClick();
            assertEquals(icon, icon(box));
        }
        dialog.findViewById(R.id.btn_charg_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());
        assertEquals(0, new AppSettings(app).getReplyOption());

        Dialog again = send(chat);
        // The new dialog starts unchecked although the cancelled one was left checked, so the tick
        // is not carried between dialogs.
        assertEquals(UNCHECKED, icon(again.findViewById(R.id.btn_charge2)));
        again.findViewById(R.id.btn_charg_ok).performClick();
        assertEquals(0, new AppSettings(app).getReplyOption());
    }

    /** WhatsApp with a launcher activity, and Anna's chat opened from First's list. */
    private ActivitySmsSearchRes chat() throws PackageManager.NameNotFoundException {
        installWhatsApp();
        ComponentName main = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        // The MAIN/LAUNCHER activity and filter give com.whatsapp a launch target to resolve, and
        // assertWhatsApp checks exactly that package, action and category.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        // One message from Anna at T0 gives one row in First's list, which index 0 opens.
        say("Anna", "hi", T0);
        return openChat(firstChatList(), 0);
    }

    private static Dialog send(ActivitySmsSearchRes chat) {
        chat.findViewById(R.id.btn_SendSms).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void assertWhatsApp(Intent intent) {
        assertEquals("com.whatsapp", intent.getComponent().getPackageName());
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    private static int icon(View view) {
        // The shadow records the resource a drawable was created from, which tells the checked and
        // unchecked icons apart.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
