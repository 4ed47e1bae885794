/*
 * Lists the audio files returned by WhatsAppMedia.listAudioFiles, newest first by file
 * modification time, and opens a tapped file through AudioItemClickListener. While
 * MediaState.ready is false, a build looks for the file whose modification minute matches
 * MediaState.audioDate. It stores that index in MediaState.count and schedules
 * ScrollToSavedAudioRunnable for 500 ms later. MediaState is static state shared with that
 * runnable. AdPostRunnable is posted 1200 ms after each build, even when listing fails.
 */
package app.conversation;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.gallery.AudioListAdapter;
import app.whatsapp.media.MediaItem;
import app.whatsapp.media.MediaState;
import app.whatsapp.media.WhatsAppMedia;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.EveyStartActivity;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;

public class AudioFragment extends Fragment {
    public ListView audioList;
    public AudioListAdapter audioAdapter;
    public ArrayList<MediaItem> audioFiles;
    public TextView emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_for_audio, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up through the activity, not a stored root view, so the fragment's
        // layout must already be in the activity's hierarchy when this runs.
        emptyText = (TextView) getActivity().findViewById(R.id.txt_waiting_aud);
        audioList = (ListView) getActivity().findViewById(R.id.lv_audio);
        try {
            audioFiles = new ArrayList<>(WhatsAppMedia.listAudioFiles(getActivity()));
            // The empty text depends on EveyStartActivity.startPosition: a value of 2 gives the
            // auto-download hint, and any other value gives the no-audio message.
            if (audioFiles.size() != 0) {
                emptyText.setText("");
            } else {
                if (EveyStartActivity.startPosition != 2)
                    emptyText.setText("No Audio Received ...");
                else emptyText.setText("Enable Whatsapp auto download.");
            }
            audioAdapter = new AudioListAdapter(getActivity(), audioFiles);
            // Sorts newest first with AudioDateComparator, and the index search below relies on
            // this order.
            Collections.sort(audioFiles, new AudioDateComparator());
            // There is no break, so when several files share the saved minute the last match wins.
            // In this order that is the oldest of them.
            for (int i = 0; i < audioFiles.size(); i++) {
                if (!MediaState.ready) {
                    String tmp = MediaState.audioDate;
                    String tmp_path = audioFiles.get(i).path;
                    SimpleDateFormat fm = new SimpleDateFormat("dd MM yyyy, HH:mm");
                    fm.setTimeZone(TimeZone.getDefault());
                    // Modification times are formatted to the minute in the default time zone, so
                    // a match needs the same minute but not the same second.
                    if (tmp.equals(fm.format(Long.valueOf(new File(tmp_path).lastModified())))) {
                        MediaState.count = i;
                    }
                }
            }
            audioList.setAdapter(audioAdapter);
            audioList.setOnItemClickListener(new AudioItemClickListener(this));
            // ready is set right after the scroll is scheduled, so the scroll happens only once.
            // onDestroy() resets count and audioDate but leaves ready as it is.
            if (!MediaState.ready) {
                Handler handler = new Handler();
                handler.postDelayed(new ScrollToSavedAudioRunnable(this), 500);
                MediaState.ready = true;
            }
        } catch (Exception e) {
            // Any failure while listing, sorting or binding ends here with the no-audio text.
            emptyText.setText("No Audio Received ...");
        }
        Handler handler1 = new Handler();
        handler1.postDelayed(new AdPostRunnable(this), 1200);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // With count at 0, ScrollToSavedAudioRunnable skips its scroll.
        MediaState.count = 0;
        MediaState.audioDate = "";
    }

    public class AudioDateComparator implements Comparator<MediaItem> {
        public int compare(MediaItem p1, MediaItem p2) {

            // Compares p2 to p1, so the later modification time sorts first. A missing file
            // reports 0 from lastModified and sorts last.
            return new Date(new File(p2.path).lastModified()).compareTo(new Date(new File(p1.path).lastModified()));
        }

    }
}
