/*
 * Lists voice-note files from WhatsAppMedia.listVoiceNoteFiles in a ListView, newest first by
 * modification time. Unlike the photo and video fragments, it does no date matching or scrolling
 * and sets no click listener. It binds a VoiceListAdapter, chooses the empty-list text and posts
 * VoiceAdDelayRunnable 1200 ms after creation.
 */
package app.conversation;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.EveyStartActivity;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import app.gallery.VoiceListAdapter;
import app.whatsapp.media.MediaItem;
import app.whatsapp.media.WhatsAppMedia;

public class VoiceFragment extends Fragment {
    public VoiceListAdapter adapter;
    public TextView emptyText;
    public ListView list;
    public ArrayList<MediaItem> voices;

    /**
     * Newest first: mediaItem2 is compared against mediaItem. Unreadable files report lastModified 0 and end
     * up last.
     */
    public class VoiceDateComparator implements Comparator<MediaItem> {
        @Override
        public int compare(MediaItem mediaItem, MediaItem mediaItem2) {
            return new Date(new File(mediaItem2.voicePath).lastModified())
                    .compareTo(new Date(new File(mediaItem.voicePath).lastModified()));
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Looked up through the activity, so lv_voice and txt_waiting_voice must be in its view
        // hierarchy when this runs.
        this.list = (ListView) getActivity().findViewById(R.id.lv_voice);
        this.emptyText = (TextView) getActivity().findViewById(R.id.txt_waiting_voice);
        try {
            this.voices = new ArrayList<>(WhatsAppMedia.listVoiceNoteFiles(getActivity()));
            // The comparator reads both files' modification times from disk on every comparison,
            // not once per file.
            Collections.sort(this.voices, new VoiceDateComparator());
            this.adapter = new VoiceListAdapter(getActivity(), this.voices);
            this.list.setAdapter(this.adapter);
            if (this.voices.size() != 0) {
                this.emptyText.setText("");
            } else if (EveyStartActivity.startPosition != 3) {
                this.emptyText.setText("No Voice Message Received ...");
            } else {
                this.emptyText.setText("Enable Whatsapp auto download.");
            }
        } catch (Exception e) {
            // Failures while listing or binding are logged under the same tag VideoFragment uses
            // and shown as the no-voice text.
            Log.i("iamindfd", " error  = " + e);
            this.emptyText.setText("No Voice Message Received ...");
        }
        // Posted outside the try, so it runs whether or not the list loaded.
        new Handler().postDelayed(new VoiceAdDelayRunnable(this), 1200);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_for_voice, viewGroup, false);
    }
}
