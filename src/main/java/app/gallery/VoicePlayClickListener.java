package app.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.alveza.hidden.chat.nolastseen.hide.free.R;

import java.io.File;

import app.audio.player.MediaPlayerManager;
import app.whatsapp.media.MediaItem;

/**
 * Toggles playback for one voice row; an item's isPaused flag being true means its row shows the
 * pause icon.
 */
public class VoicePlayClickListener implements View.OnClickListener {
    public final VoiceListAdapter adapter;
    public final MediaItem item;
    public final VoiceListAdapter.VoiceViewHolder holder;
    public final ViewGroup parent;

    public VoicePlayClickListener(VoiceListAdapter adapter, MediaItem item, VoiceListAdapter.VoiceViewHolder holder, ViewGroup parent) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.parent = parent;
    }

    @Override
    public void onClick(View action) {
        final MediaPlayerManager mediaPlayer = MediaPlayerManager.getInstance();
        // Without a player instance nothing changes except an error toast.
        if (mediaPlayer != null) {
            // A tap on the active row clears its flag, stops the player and restores the play
            // icon.
            if (item.isPaused) {
                item.isPaused = false;
                mediaPlayer.stop();
                holder.icon.setBackgroundResource(R.drawable.ic_play_circle_filled_black_24dp);
            } else {
                if (adapter.items == null) {
                    Toast.makeText(adapter.context, "Sorry Some error occured.", Toast.LENGTH_SHORT).show();
                } else {
                    // Before a new file starts, every flagged row is cleared and its icon reset,
                    // so at most one row shows pause.
                    for (int position = 0; position < adapter.items.size(); position++) {
                        if (adapter.items.get(position).isPaused) {
                            adapter.items.get(position).isPaused = false;
                            // Child views hold only the visible rows, counted from the first one.
                            View view = parent.getChildAt(position - ((AdapterView<?>) parent).getFirstVisiblePosition());
                            // A flagged row scrolled out of sight has no child view; with its flag
                            // cleared it shows the play icon when it is bound again.
                            if (view == null) {
                                continue;
                            }
                            Button icon = (Button) view.findViewById(R.id.audio_icon);
                            icon.setBackgroundResource(R.drawable.ic_play_circle_filled_black_24dp);
                        }
                    }

                    // The flag is set before playback starts, so a later redraw also shows the
                    // pause icon for this row.
                    item.isPaused = true;

                    mediaPlayer.play(new File(item.voicePath).getAbsolutePath());

                    holder.icon.setBackgroundResource(R.drawable.ic_pause_circle_filled_black_24dp);
                }
            }
        } else {
            Toast.makeText(adapter.context, "Sorry Some error occured.", Toast.LENGTH_SHORT).show();
        }
    }
}
