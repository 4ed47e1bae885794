/*
 * Binds a list of MediaItem audio files to rows showing the file name and a play or pause icon
 * chosen from each item's isPlaying flag. Rows are inflated once and then reused through a holder
 * kept in the view's tag. While binding, each file's modification time is formatted to the minute
 * and compared with MediaState.audioDate. A match writes that row's position into
 * MediaState.selectedPosition, so this shared state only changes for rows the list actually asks
 * to draw.
 */
package app.gallery;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alveza.hidden.chat.nolastseen.hide.free.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.whatsapp.media.MediaItem;
import app.whatsapp.media.MediaState;

public class AudioListAdapter extends BaseAdapter {
    public Context context;
    /**
     * The constructor replaces this with the caller's own list object, so later changes to that
     * list show on the next redraw.
     */
    public List<MediaItem> items = new ArrayList<>();

    public AudioListAdapter(Context context, List<MediaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        try {
            // A null list throws here and is caught, so the adapter reports zero rows instead of
            // failing.
            return items.size();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the MediaItem; code wanting the item reads items
        // directly.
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
        AudioViewHolder viewHolder;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.item_for_audio, null);
            viewHolder = new AudioViewHolder();
            viewHolder.name = (TextView) rowView
                    .findViewById(R.id.tv_audio_name);
            viewHolder.icon = (Button) rowView
                    .findViewById(R.id.btn_audio_icon);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (AudioViewHolder) rowView.getTag();
        }
        final MediaItem item = items.get(position);


        if (item.isPlaying) {
            viewHolder.icon.setBackgroundResource(R.drawable.ic_pause_circle_filled_black_24dp);
        } else {
            viewHolder.icon.setBackgroundResource(R.drawable.ic_play_circle_filled_black_24dp);
        }
        viewHolder.name.setText(new File(item.path).getName());
        formatter = new SimpleDateFormat("dd MM yyyy, HH:mm");
        formatter.setTimeZone(TimeZone.getDefault());
        String dateCreated = formatter.format(new File(item.path).lastModified());

        // The comparison works to the minute, so files changed within the same minute all match
        // and the last row bound wins.
        if (dateCreated.equals(MediaState.audioDate)) {
            Log.i("iamindldq", " photo created date  = " + dateCreated + "  position = "+position);
            MediaState.selectedPosition = position;

        }

        Log.i("iamindldq", " photo created date  = " + dateCreated);
        return rowView;
    }

    private class AudioViewHolder {
        public Button icon;
        public TextView name;
    }
}
