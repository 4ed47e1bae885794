/*
 * Lists video files from WhatsAppMedia.listVideoFiles in a grid, newest first, and can scroll to
 * one picked elsewhere. While MediaState.ready is false, it matches MediaState.videoDate against
 * each file's modification minute and stores the last match in MediaState.index. It then posts
 * VideoScrollRunnable and sets ready. Taps play through VideoClickListener, VideoAdDelayRunnable
 * is posted 1200 ms after creation, and onDestroy clears the shared index and date.
 */
package app.conversation;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.EveyStartActivity;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;

import app.gallery.VideoListAdapter;
import app.whatsapp.media.MediaItem;
import app.whatsapp.media.MediaState;
import app.whatsapp.media.WhatsAppMedia;

public class VideoFragment extends Fragment {
    public VideoListAdapter adapter;
    public TextView emptyText;
    public GridView grid;
    public ArrayList<MediaItem> videos;

    /**
     * Newest first: mediaItem2 is compared against mediaItem. Unreadable files report lastModified 0 and end
     * up last.
     */
    public class VideoDateComparator implements Comparator<MediaItem> {
        @Override
        public int compare(MediaItem mediaItem, MediaItem mediaItem2) {
            return new Date(new File(mediaItem2.videoPath).lastModified())
                    .compareTo(new Date(new File(mediaItem.videoPath).lastModified()));
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Views are looked up in the activity, so gv_videos and txt_waiting_video must already be
        // in its hierarchy.
        this.grid = (GridView) getActivity().findViewById(R.id.gv_videos);
        this.emptyText = (TextView) getActivity().findViewById(R.id.txt_waiting_video);
        try {
            this.videos = new ArrayList<>(WhatsAppMedia.listVideoFiles(getActivity()));
            Collections.sort(this.videos, new VideoDateComparator());
            // Later matches overwrite index, so among videos from the same minute the oldest is
            // chosen: matches at positions 2 and 5 leave index 5.
            for (int i = 0; i < this.videos.size(); i++) {
                if (!MediaState.ready) {
                    String wantedDate = MediaState.videoDate;
                    String path = this.videos.get(i).videoPath;
                    // Seconds are not in the pattern, so any file changed within the matching
                    // minute counts. A null videoDate makes equals throw into the catch.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MM yyyy, HH:mm");
                    simpleDateFormat.setTimeZone(TimeZone.getDefault());
                    if (wantedDate.equals(simpleDateFormat.format(new File(path).lastModified()))) {
                        MediaState.index = i;
                    }
                }
            }
            this.adapter = new VideoListAdapter(getActivity(), this.videos);
            this.grid.setAdapter(this.adapter);
            if (this.videos.size() != 0) {
                this.emptyText.setText("");
            } else if (EveyStartActivity.startPosition != 1) {
                this.emptyText.setText("No Video Received ...");
            } else {
                this.emptyText.setText("Enable Whatsapp auto download.");
            }
            this.grid.setOnItemClickListener(new VideoClickListener(this));
            // ready is shared with PhotoFragment; once either fragment sets it, neither matches
            // dates or scrolls again.
            if (!MediaState.ready) {
                new Handler().postDelayed(new VideoScrollRunnable(this), 500);
                MediaState.ready = true;
            }
        } catch (Exception e) {
            // Any failure above is logged and shown as the no-video text.
            Log.i("iamindfd", " error  = " + e);
            this.emptyText.setText("No Video Received ...");
        }
        // Posted outside the try, so the ad check runs even when loading failed.
        new Handler().postDelayed(new VideoAdDelayRunnable(this), 1200);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        return layoutInflater.inflate(R.layout.fragment_for_video, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared index so a later VideoScrollRunnable does not jump to this instance's
        // match.
        MediaState.index = 0;
        MediaState.videoDate = "";
    }
}
