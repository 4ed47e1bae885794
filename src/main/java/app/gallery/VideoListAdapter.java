/*
 * Fills list rows with Glide-loaded video thumbnails for a list of MediaItem entries, reusing
 * inflated rows through a holder stored in each view's tag. Each bind formats the video file's
 * modification time to the minute. When it equals MediaState.videoDate, the row's position is
 * written into MediaState.index, so the shared index only changes for rows the list binds.
 */
package app.gallery;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;

import com.alveza.hidden.chat.nolastseen.hide.free.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.whatsapp.media.MediaItem;
import app.whatsapp.media.MediaState;

public class VideoListAdapter extends BaseAdapter {
    /**
     * Shared across calls and reassigned on every bind, so it only holds the holder of the row
     * most recently drawn.
     */
    public VideoViewHolder viewHolder;
    public List<MediaItem> items = new ArrayList<>();
    public Context context;

    public VideoListAdapter(Context context, List<MediaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        try {
            // A null list is caught here and counts as zero rows.
            return items.size();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        SimpleDateFormat formatter;
        if (rowView == null) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.item_for_video, null);
            viewHolder = new VideoViewHolder();

            viewHolder.thumbnail = (ImageView) rowView
                    .findViewById(R.id.iv_video);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (VideoViewHolder) rowView.getTag();
        }
        MediaItem item = items.get(position);

        BitmapTypeRequest<String> glideRequest = Glide.with(context)
                .load(item.videoPath)
                .asBitmap();

        // Shows a preview at one tenth of the full size while the full frame loads, with the
        // placeholder drawable until either is ready.
        glideRequest.thumbnail(0.1f);
        glideRequest.centerCrop();
        glideRequest.placeholder(R.drawable.iv_video);
        glideRequest.into( viewHolder.thumbnail);

        formatter = new SimpleDateFormat("dd MM yyyy, HH:mm");
        formatter.setTimeZone(TimeZone.getDefault());
        String dateCreated = formatter.format(new File(item.videoPath).lastModified());

        // Minute precision means two videos changed in the same minute both match, and the row
        // bound later sets the index.
        if (dateCreated.equals(MediaState.videoDate)) {
            Log.i("iamindldq", " photo created date  = " + dateCreated + "  position = "+position);
            MediaState.index = position;
        }

        Log.i("iamindldq", " photo created date  = " + dateCreated);
        return rowView;
    }

    private class VideoViewHolder {
        public ImageView thumbnail;
    }
}
