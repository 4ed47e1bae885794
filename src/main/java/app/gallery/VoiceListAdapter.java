/*
 * Lists voice-note MediaItem files by name with a play or pause button, reusing inflated rows
 * through a holder in the view tag. Each bind attaches a fresh VoicePlayClickListener that gets
 * this adapter, the item, the row's holder and the list. A tap can then start playback and reset
 * the icons of other rows. The item's isPaused flag, which that listener sets when playback
 * starts, picks the icon.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alveza.hidden.chat.nolastseen.hide.free.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.whatsapp.media.MediaItem;

public class VoiceListAdapter extends BaseAdapter {
    public Context context;

    public List<MediaItem> items = new ArrayList<>();

    public VoiceListAdapter(Context context, List<MediaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        try {
            // If items is null, the exception is caught and the count is zero.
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
        final VoiceViewHolder viewHolder;

        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.item_for_voice, null);
            viewHolder = new VoiceViewHolder();
            viewHolder.name = (TextView) rowView
                    .findViewById(R.id.audio_name);
            viewHolder.icon = (Button) rowView
                    .findViewById(R.id.audio_icon);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (VoiceViewHolder) rowView.getTag();
        }
        MediaItem item = items.get(position);

        // A true flag marks the item now playing, so it gets the pause icon; any other item shows
        // play.
        if (item.isPaused) {
            viewHolder.icon.setBackgroundResource(R.drawable.ic_pause_circle_filled_black_24dp);
        } else {
            viewHolder.icon.setBackgroundResource(R.drawable.ic_play_circle_filled_black_24dp);
        }
        viewHolder.name.setText(new File(item.voicePath).getName());
        // A new listener is set on each bind because a reused row may now show a different item.
        viewHolder.icon.setOnClickListener(new VoicePlayClickListener(this, item, viewHolder, parent));
        return rowView;
    }

    class VoiceViewHolder {
        public Button icon;
        public TextView name;
    }
}
