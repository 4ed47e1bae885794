/*
 * Lists image files from WhatsAppMedia.listImageFiles in a grid, newest first, and can scroll to a
 * photo picked elsewhere. While MediaState.ready is false, onActivityCreated finds the photo whose
 * modification minute equals MediaState.photoDate and stores its index in
 * MediaState.selectedPosition. It then posts PhotoScrollRunnable and sets ready. Taps go to
 * PhotoClickListener, PhotoAdDelayRunnable is posted 1200 ms after creation, and onDestroy clears
 * the shared selection.
 */
package app.conversation;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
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

import app.gallery.ImageGalleryAdapter;
import app.whatsapp.media.MediaPath;
import app.whatsapp.media.MediaState;
import app.whatsapp.media.WhatsAppMedia;

public class PhotoFragment extends Fragment {
    public ImageGalleryAdapter adapter;
    public TextView emptyText;
    public GridView grid;
    public ArrayList<MediaPath> photos;

    /**
     * Newest first: mediaPath2 is compared against mediaPath. Unreadable files report lastModified 0 and end
     * up last.
     */
    public class PhotoDateComparator implements Comparator<MediaPath> {
        @Override
        public int compare(MediaPath mediaPath, MediaPath mediaPath2) {
            return new Date(new File(mediaPath2.path).lastModified())
                    .compareTo(new Date(new File(mediaPath.path).lastModified()));
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Views are found through the activity, not the fragment's own view, so gv_folder and
        // txt_waiting_photo must already be in the activity's hierarchy.
        this.grid = (GridView) getActivity().findViewById(R.id.gv_folder);
        this.emptyText = (TextView) getActivity().findViewById(R.id.txt_waiting_photo);
        try {
            int i;
            this.photos = new ArrayList<>(WhatsAppMedia.listImageFiles(getActivity()));
            Collections.sort(this.photos, new PhotoDateComparator());
            // Each match overwrites selectedPosition. Among photos from the same minute, the last
            // in newest-first order (the oldest) wins: matches at 2 and 5 leave 5.
            for (i = 0; i < this.photos.size(); i++) {
                if (!MediaState.ready) {
                    String wantedDate = MediaState.photoDate;
                    String path = this.photos.get(i).path;
                    // The pattern stops at minutes, so any file modified within the matching
                    // minute counts. A null photoDate makes equals throw, and control passes to
                    // the catch.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MM yyyy, HH:mm");
                    simpleDateFormat.setTimeZone(TimeZone.getDefault());
                    if (wantedDate.equals(simpleDateFormat.format(new File(path).lastModified()))) {
                        MediaState.selectedPosition = i;
                    }
                }
            }
            this.adapter = new ImageGalleryAdapter(getActivity(), this.photos);
            this.grid.setAdapter(this.adapter);
            if (this.photos.size() != 0) {
                this.emptyText.setText("");
            } else if (EveyStartActivity.startPosition == 0) {
                this.emptyText.setText("Enable Whatsapp auto download.");
            } else {
                this.emptyText.setText("No Photo Received ...");
            }
            this.grid.setOnItemClickListener(new PhotoClickListener(this));
            // MediaState.ready is shared with VideoFragment, so whichever fragment reaches this
            // first also turns off the date match for the other.
            if (!MediaState.ready) {
                // PhotoScrollRunnable runs 500 ms later on the UI thread, after the adapter set
                // above is in place.
                new Handler().postDelayed(new PhotoScrollRunnable(this), 500);
                MediaState.ready = true;
            }
        } catch (Exception e) {
            // A failure anywhere above, including a null photoDate, ends up showing the no-photo
            // text.
            this.emptyText.setText("No Photo Received ...");
        }
        // Posted outside the try, so the ad check runs even when loading failed.
        new Handler().postDelayed(new PhotoAdDelayRunnable(this), 1200);
    }

    /**
     * Static accessor that PhotoScrollRunnable uses to reach the grid.
     */
    public static GridView getGrid(PhotoFragment fragment) {
        return fragment.grid;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_for_photo, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared selection so a later PhotoScrollRunnable does not scroll to this
        // instance's match.
        MediaState.selectedPosition = 0;
        MediaState.photoDate = "";
    }
}
