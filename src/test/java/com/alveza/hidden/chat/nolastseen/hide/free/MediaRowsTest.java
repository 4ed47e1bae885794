/*
 * Checks how chat messages become media rows. Messages are added with say at chosen times, the
 * first chat is opened, and its lv_chating rows are read. The second word of a message picks
 * photo, video, audio or voice. The row then uses a file from WhatsApp's media folders whose time
 * falls in the message's minute, and a tap opens a viewer, starts EveyStartActivity on a tab, or
 * plays the voice note through the shared MediaPlayerManager. The last test pins the finder's
 * rules: a Sent folder and dot-named entries are skipped, and voice notes come only from the
 * newest dated sub-folder.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.ActivitySmsSearchRes;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.EveyStartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.audio.player.MediaPlayerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: media rows in the chat screen, their taps and voice playback; the rules under them. */
public class MediaRowsTest extends ChatTestBase {
    private static final String MEDIA = "WhatsApp/Media/";

    @Test
    public void mediaRowsShowTheFileOfTheSameMinuteAndOpenOrPlayIt() throws IOException {
        // Each file falls in its message's minute: the photo 20 s after T0, and the video 10 s
        // after T0 + MIN.
        File photo = file("WhatsApp Images/IMG-1.jpg", T0 + 20_000);
        File video = file("WhatsApp Video/VID-1.mp4", T0 + MIN + 10_000);
        File voice = file("WhatsApp Voice Notes/202419/PTT-1.opus", T0 + 3 * MIN);
        // Registers a 5000 ms duration so the voice file can play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The first word is only a marker; the second word picks the kind.
        say("Anna", "\uD83D\uDCF7 Photo", T0);
        say("Anna", "\uD83C\uDFA5 Video", T0 + MIN);
        say("Anna", "\uD83C\uDFB5 Audio", T0 + 2 * MIN);
        say("Anna", "\uD83C\uDFA4 Voice", T0 + 3 * MIN);
        ListView chat = chatList();
        View photoRow = row(chat, 0);
        // A photo row hides the text bubble and shows a bitmap decoded from the matched file's
        // path.
        assertEquals(View.GONE, photoRow.findViewById(R.id.rel_chat_text).getVisibility());
        Bitmap shown = ((BitmapDrawable) ((ImageView) photoRow.findViewById(R.id.iv_format)).getDrawable()).getBitmap();
        assertEquals(photo.getAbsolutePath(), shadowOf(shown).getCreatedFromPath());
        assertViewed(tap(photoRow), photo, "image/*");
        assertViewed(tap(row(chat, 1)), video, "video/mp4");

        // No audio file was created, so the tap opens EveyStartActivity on the Audio tab, index 2.
        Intent gallery = tap(row(chat, 2));
        assertEquals(EveyStartActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(2, Robolectric.buildActivity(EveyStartActivity.class, gallery).setup().get().viewPager.getCurrentItem());

        View voiceRow = row(chat, 3);
        ImageView voiceIcon = voiceRow.findViewById(R.id.iv_voice);
        assertEquals(View.VISIBLE, voiceIcon.getVisibility());
        // A voice tap starts no activity; it plays in place and swaps the icon to pause.
        assertNull(tap(voiceRow));
        MediaPlayerManager player = MediaPlayerManager.getInstance();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.player).getState());
        assertEquals(R.drawable.ic_pause_circle_filled_black_24dp, icon(voiceIcon));
        // A second tap stops playback, clears the player and restores the play icon.
        assertNull(tap(voiceRow));
        assertEquals(0, player.state);
        assertNull(player.player);
        assertEquals(R.drawable.ic_play_circle_filled_black_24dp, icon(voiceIcon));
    }

    @Test
    public void secondWordPicksTheKindAndOneWordIsPlain() {
        // "Photo" has no second word and "Photo of me" has "of" as its second word, so both stay
        // plain text rows.
        String[] texts = {"x Photo", "x Video", "x Audio", "x Voice", "Photo", "Photo of me"};
        for (int i = 0; i < texts.length; i++) {
            say("Anna", texts[i], T0 + i * MIN);
        }
        ListView chat = chatList();
        int[] shown = {R.id.iv_format, R.id.iv_video, R.id.iv_audio, R.id.iv_voice};
        // Expected visibility of iv_format, iv_video, iv_audio and iv_voice for each message. A
        // video row shows iv_format as well as iv_video.
        boolean[][] expected = {{true, false, false, false}, {true, true, false, false}, {false, false, true, false},
                {false, false, false, true}, {false, false, false, false}, {false, false, false, false}};
        for (int i = 0; i < texts.length; i++) {
            View row = row(chat, i);
            for (int k = 0; k < shown.length; k++) {
                assertEquals(texts[i] + " " + k, expected[i][k] ? View.VISIBLE : View.GONE, row.findViewById(shown[k]).getVisibility());
            }
            // Only the photo and video rows, the first two, hide the text bubble; audio and voice
            // rows keep it.
            assertEquals(texts[i], i < 2 ? View.GONE : View.VISIBLE, row.findViewById(R.id.rel_chat_text).getVisibility());
        }
        // Plain rows start nothing when tapped.
        assertNull(tap(row(chat, 4)));
        assertNull(tap(row(chat, 5)));
    }

    @Test
    public void timeShownIn24Or12HourFormWithTheDate() {
        say("Anna", "hello", T0);
        ListView chat = chatList();
        // TIME_12_24 set to "24" gives the 24-hour form and "12" gives the 12-hour form, so 14:05
        // becomes 2:05. trim allows for padding.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        assertEquals("14:05", text(row(chat, 0), R.id.tv_smsTime).trim());
        assertEquals("10 05 2024", text(row(chat, 0), R.id.tv_date));
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
        assertEquals("2:05", text(row(chat, 0), R.id.tv_smsTime).trim());
    }

    @Test
    public void finderMatchesTheMinuteSkipsSentAndDotEntriesAndTakesVoiceFromTheNewestFolder() throws IOException {
        // A Sent folder and a dot-named file in the T0 minute must both be ignored. The T0 photo
        // therefore has no match, and its tap opens EveyStartActivity on tab 0.
        file("WhatsApp Images/Sent", T0 + 30_000);
        file("WhatsApp Images/.thumb.jpg", T0 + 30_000);
        // Only 51 s after T0, yet it matches the message at T0 + MIN, not the one at T0. Files are
        // paired by the minute of their time, not by distance from the message.
        File nextMinute = file("WhatsApp Images/IMG-2.jpg", T0 + MIN - 9_000);
        File old = file("WhatsApp Voice Notes/202418/PTT-old.opus", T0 + 5 * MIN);
        File newest = file("WhatsApp Voice Notes/202419/PTT-new.opus", T0 + 6 * MIN);
        // Folder times are set after the files, since adding a file updates its folder's time.
        // 202419 is newer by 86400000 ms.
        old.getParentFile().setLastModified(T0 - 86_400_000);
        newest.getParentFile().setLastModified(T0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(newest.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        say("Anna", "x Photo", T0);
        say("Anna", "x Photo", T0 + MIN);
        say("Anna", "x Voice", T0 + 5 * MIN);
        say("Anna", "x Voice", T0 + 6 * MIN);
        ListView chat = chatList();

        assertEquals(EveyStartActivity.class.getName(), tap(row(chat, 0)).getComponent().getClassName());
        assertEquals(0, EveyStartActivity.startPosition);
        assertViewed(tap(row(chat, 1)), nextMinute, "image/*");
        assertEquals(EveyStartActivity.class.getName(), tap(row(chat, 2)).getComponent().getClassName());
        assertEquals(3, EveyStartActivity.startPosition);
        // Row 2's file exists only in the older folder, so it opened tab 3. Row 3's file is in the
        // newest folder, so it plays without starting anything.
        assertNull(tap(row(chat, 3)));
        assertEquals(DataSource.toDataSource(newest.getAbsolutePath()), shadowOf(MediaPlayerManager.getInstance().player).getDataSource());
    }

    private ListView chatList() {
        // Opens chat 0 of the first chat list and returns its message ListView.
        ActivitySmsSearchRes chat = openChat(firstChatList(), 0);
        return chat.findViewById(R.id.lv_chating);
    }

    /** Taps the message and returns what it started, or null. */
    private Intent tap(View row) {
        // The click goes to the reply text inside the row; idle lets any start happen before it is
        // read.
        row.findViewById(R.id.chat_company_reply_text).performClick();
        idle();
        return nextStarted();
    }

    private static void assertViewed(Intent intent, File file, String type) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(file), intent.getData());
        assertEquals(type, intent.getType());
    }

    private static int icon(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** A file (a folder for "Sent") under WhatsApp's media folder, modified at the given time. */
    private static File file(String path, long modified) throws IOException {
        // Remounts storage on every call, so files made here are listed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = new File(Environment.getExternalStorageDirectory(), MEDIA + path);
        file.getParentFile().mkdirs();
        // A path ending in "Sent" becomes an empty directory; any other path becomes an empty
        // file.
        if (path.endsWith("Sent")) {
            file.mkdir();
        } else {
            new FileOutputStream(file).close();
        }
        // Set last, because writing and closing the file would otherwise move its time.
        file.setLastModified(modified);
        return file;
    }
}
