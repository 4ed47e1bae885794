/*
 * Creates files under external storage's WhatsApp/Media folders with chosen modification times,
 * then checks the screens that list them. Gallery's four tiles each start Choose_country with a
 * Sender value, Choose_country lists that kind, and EveyStartActivity shows the kinds in four
 * tabs. reset remounts storage and clears the static state of MediaState, EveyStartActivity and
 * MediaPlayerManager, since statics carry over between tests. The voice tests click row icons and
 * read MediaPlayerManager's state and player, plus each icon's background resource, to show that
 * only one note plays at a time.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.Choose_country;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.EveyStartActivity;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.First;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.Gallery;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.audio.player.MediaPlayerManager;
import app.whatsapp.media.MediaState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MediaBrowserTest extends AppTest {
    /**
     * Base modification time in ms. Offsets of 60000 are whole minutes, so T + 60000 is one minute
     * newer than T.
     */
    private static final long T = 1700000000000L;

    @Before
    public void reset() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MediaState.ready = false;
        MediaState.selectedPosition = MediaState.index = MediaState.count = 0;
        MediaState.photoDate = MediaState.videoDate = MediaState.audioDate = MediaState.voiceDate = "";
        EveyStartActivity.startPosition = 0;
        MediaPlayerManager.instance = null;
    }

    /** Job 12: First -> Gallery tiles -> the four lists; EveyStartActivity's tabs; newest first; a tap opens a viewer. */
    @Test
    public void galleryListsNewestFirstAndOpenViewer() throws IOException {
        media("WhatsApp Images", "old.jpg", T);
        File newPhoto = media("WhatsApp Images", "new.jpg", T + 60000);
        // The .nomedia entry and the file in the Sent sub-folder must not be listed; the count of
        // 2 below covers both.
        media("WhatsApp Images", ".nomedia", T + 120000);
        media("WhatsApp Images/Sent", "mine.jpg", T + 120000);
        media("WhatsApp Video", "old.mp4", T);
        File newVideo = media("WhatsApp Video", "new.mp4", T + 60000);
        File audio = media("WhatsApp Audio", "song.mp3", T);

        // First's gallery button leads to Gallery.
        Robolectric.buildActivity(First.class).setup().get().findViewById(R.id.gallery).performClick();
        Intent intent = nextStarted();
        assertEquals(Gallery.class.getName(), intent.getComponent().getClassName());
        Gallery gallery = Robolectric.buildActivity(Gallery.class, intent).setup().get();
        List<String> senders = new ArrayList<>();
        // Tiles are clicked in this order. The assert below maps them to Senders photos, videos,
        // voice, audio, so the docs tile opens the voice list.
        for (int id : new int[]{R.id.images, R.id.videos, R.id.docs, R.id.audio}) {
            gallery.findViewById(id).performClick();
            Intent next = nextStarted();
            assertEquals(Choose_country.class.getName(), next.getComponent().getClassName());
            senders.add(next.getStringExtra("Sender"));
        }
        assertEquals(Arrays.asList("photos", "videos", "voice", "audio"), senders);

        Activity photos = Robolectric.buildActivity(Choose_country.class,
                new Intent(app, Choose_country.class).putExtra("Sender", "photos")).setup().get();
        AdapterView<?> grid = photos.findViewById(R.id.gv_folder);
        assertEquals(2, grid.getAdapter().getCount());
        assertViewer(tapFirst(grid), newPhoto, "image/*");

        // Set before building because the screen reads it at setup; 1 opens on the Video tab.
        EveyStartActivity.startPosition = 1;
        EveyStartActivity tabs = Robolectric.buildActivity(EveyStartActivity.class).setup().get();
        assertEquals(Arrays.asList("Images", "Video", "Audio", "Voice"), texts(tabs.tabLayout));
        assertEquals(1, tabs.viewPager.getCurrentItem());
        assertViewer(tapFirst(tabs.findViewById(R.id.gv_videos)), newVideo, "video/mp4");
        // Clicking the third tab label moves the pager to index 2, Audio.
        tabs.tabLayout.getChildAt(2).performClick();
        assertEquals(2, tabs.viewPager.getCurrentItem());
        // Audio is a ListView, not a grid, and the .mp3 file opens as audio/mp3.
        assertViewer(tapFirst(tabs.findViewById(R.id.lv_audio)), audio, "audio/mp3");
    }

    /** Voice notes come from the newest sub-folder, newest first, and play one at a time. */
    @Test
    public void voiceNotesFromNewestFolderPlayOneAtATime() throws IOException {
        File old = media("WhatsApp Voice Notes/202401", "old.opus", T);
        File first = media("WhatsApp Voice Notes/202402", "first.opus", T + 60000);
        File second = media("WhatsApp Voice Notes/202402", "second.opus", T + 120000);
        // Folder times are set after their files, because creating a file updates its folder's
        // time. 202402 at T + 120000 is newer than 202401 at T, so only its notes are listed.
        old.getParentFile().setLastModified(T);
        first.getParentFile().setLastModified(T + 120000);
        // Registers a 5000 ms duration for each note that will play. old.opus is never listed, so
        // it needs none.
        for (File file : new File[]{first, second}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        Activity screen = Robolectric.buildActivity(Choose_country.class,
                new Intent(app, Choose_country.class).putExtra("Sender", "voice")).setup().get();
        // Advances the clock 100 ms so the list's posted loading can finish.
        idleFor(100);
        ListView list = screen.findViewById(R.id.lv_voice);
        // second.opus (T + 120000) comes before first.opus (T + 60000).
        assertEquals(Arrays.asList("second.opus", "first.opus"), Arrays.asList(name(list, 0), name(list, 1)));

        // The shared player. Its state is 1 with a started player while a note plays, and 0 with
        // no player once stopped.
        MediaPlayerManager player = MediaPlayerManager.getInstance();
        icon(list, 0).performClick();
        assertPlaying(player, second);
        assertEquals(Arrays.asList(R.drawable.ic_pause_circle_filled_black_24dp, R.drawable.ic_play_circle_filled_black_24dp), icons(list));
        // Tapping another row switches the player to that file and resets the first row's icon to
        // play.
        icon(list, 1).performClick();
        assertPlaying(player, first);
        assertEquals(Arrays.asList(R.drawable.ic_play_circle_filled_black_24dp, R.drawable.ic_pause_circle_filled_black_24dp), icons(list));
        icon(list, 0).performClick();
        assertPlaying(player, second);
        assertEquals(Arrays.asList(R.drawable.ic_pause_circle_filled_black_24dp, R.drawable.ic_play_circle_filled_black_24dp), icons(list));
        // Tapping the playing row again stops it: state 0, no player, and both icons back to play.
        icon(list, 0).performClick();
        assertEquals(0, player.state);
        assertNull(player.player);
        assertEquals(Arrays.asList(R.drawable.ic_play_circle_filled_black_24dp, R.drawable.ic_play_circle_filled_black_24dp), icons(list));
    }

    /** Scrolled down the list, a second row's play still resets the first and plays. */
    @Test
    public void voiceNotesPlayInAScrolledList() throws IOException {
        List<File> notes = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            // Note i is modified at T + (30 - i) minutes, so note0 is newest at T + 1800000 and
            // list position i holds note i.
            notes.add(media("WhatsApp Voice Notes/202402", "note" + i + ".opus", T + (30 - i) * 60000L));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(notes.get(i).getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        Activity screen = Robolectric.buildActivity(Choose_country.class,
                new Intent(app, Choose_country.class).putExtra("Sender", "voice")).setup().get();
        ListView list = screen.findViewById(R.id.lv_voice);
        // After scrolling to 12, child 0 holds position 12, so the child indexes below are
        // relative to the first visible row.
        list.setSelection(12);
        idleFor(100);
        assertEquals(12, list.getFirstVisiblePosition());
        assertEquals("note12.opus", name(list, 0));

        MediaPlayerManager player = MediaPlayerManager.getInstance();
        icon(list, 0).performClick();
        assertPlaying(player, notes.get(12));
        // Child 1 is position 13. note13 must play and child 0's icon must reset, even though that
        // row is not position 0.
        icon(list, 1).performClick();
        assertPlaying(player, notes.get(13));
        // Only the two tapped rows are compared; the other visible rows are not checked.
        assertEquals(Arrays.asList(R.drawable.ic_play_circle_filled_black_24dp, R.drawable.ic_pause_circle_filled_black_24dp), icons(list).subList(0, 2));
    }

    /** Empty lists say why, by the tab the browser opened on; unmounted storage toasts and lists nothing. */
    @Test
    public void emptyStatesAndNoStorage() throws IOException {
        EveyStartActivity.startPosition = 1;
        EveyStartActivity tabs = Robolectric.buildActivity(EveyStartActivity.class).setup().get();
        // Opened on tab 1, Video, whose empty text asks for auto download. The Images and Audio
        // pages show their no-received texts.
        assertEquals("Enable Whatsapp auto download.", text(tabs, R.id.txt_waiting_video));
        assertEquals("No Photo Received ...", text(tabs, R.id.txt_waiting_photo));
        assertEquals("No Audio Received ...", text(tabs, R.id.txt_waiting_aud));
        // The Voice text is read only after selecting tab 3.
        tabs.tabLayout.getChildAt(3).performClick();
        assertEquals("No Voice Message Received ...", text(tabs, R.id.txt_waiting_voice));

        media("WhatsApp Images", "new.jpg", T);
        // A photo exists, but storage is reported removed, so the screen toasts and its adapter
        // stays empty.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Activity photos = Robolectric.buildActivity(Choose_country.class,
                new Intent(app, Choose_country.class).putExtra("Sender", "photos")).setup().get();
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((AdapterView<?>) photos.findViewById(R.id.gv_folder)).getAdapter().getCount());
    }

    /**
     * Creates an empty file under WhatsApp/Media/<folder> on external storage and sets its time.
     * mkdirs allows nested folders such as Sent or a dated sub-folder.
     */
    private File media(String folder, String name, long modified) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/" + folder);
        dir.mkdirs();
        File file = new File(dir, name);
        file.createNewFile();
        file.setLastModified(modified);
        return file;
    }

    private Intent tapFirst(AdapterView<?> list) {
        // Clicks adapter position 0 with no view and id 0, then returns what that started, or
        // null.
        list.performItemClick(null, 0, 0);
        return nextStarted();
    }

    private void assertViewer(Intent intent, File file, String type) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(file), intent.getData());
        assertEquals(type, intent.getType());
    }

    private void assertPlaying(MediaPlayerManager player, File file) {
        assertEquals(1, player.state);
        // Compares the shadow player's data source with the file's path, so playing the wrong note
        // fails here.
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()), shadowOf(player.player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.player).getState());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> texts(android.view.ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static String name(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.audio_name)).getText().toString();
    }

    private static View icon(ListView list, int row) {
        // Looks the row up by child index, which counts from the first visible position.
        return list.getChildAt(row).findViewById(R.id.audio_icon);
    }

    private static List<Integer> icons(ListView list) {
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads which drawable resource the icon's background was made from, which tells play
            // from pause.
            icons.add(shadowOf(icon(list, i).getBackground()).getCreatedFromResId());
        }
        return icons;
    }
}
