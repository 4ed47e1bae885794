/*
 * Handles a tap on a received media message in a ChatListAdapter row. The second word of the
 * message text picks Photo, Video, Audio or Voice. For each kind it stores the reformatted message
 * time in MediaState, sets EveyStartActivity.startPosition, and asks the adapter's mediaFinder for
 * a file. Photos, videos and audio open in an external viewer through ACTION_VIEW, while voice
 * notes play in the shared MediaPlayerManager, toggled per row through adapter.selectedPosition.
 * When no file is found, EveyStartActivity opens instead.
 */
package app.chat.adapter;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.audio.player.MediaPlayerManager;
import app.sms.model.ChatMessage;
import app.whatsapp.media.MediaState;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.EveyStartActivity;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaClickListener implements View.OnClickListener {
        public final int position;
        public final ChatListAdapter.ReceivedViewHolder holder;
        public final ChatMessage item;
        public final ChatListAdapter adapter;
        public MediaClickListener(ChatListAdapter adapter, ChatMessage item, ChatListAdapter.ReceivedViewHolder holder, int position) {
            this.adapter = adapter;
            this.item = item;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Splits on runs of whitespace, so two words separated by several spaces still give a
            // two-element array. A one-word text takes no action.
            String[] separated = item.text.split("\\s+");
            // item.time must match "yyyy MM dd, HH:mm:ss". The result is printed as "dd MM yyyy,
            // HH:mm", the same pattern ImageGalleryAdapter applies to file modification times, so
            // a photo whose time matches the message to the minute can be found there.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy MM dd, HH:mm:ss");
            Date date = null;
            try {
                date = formatter.parse(item.time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
         SimpleDateFormat formatters = new SimpleDateFormat("dd MM yyyy, HH:mm");
           String InToTime = formatters.format(date);



            if (separated.length > 1) {
                Log.i("iamindld", "i if>1 separated[0]   = " + separated[0] + " separated[1] = " + separated[1]);

                if (separated[1].equals("Photo")) {

                    // Each kind sets its own value before any activity is started: 0 for photo, 1
                    // for video, 2 for audio and 3 for voice.
                    EveyStartActivity.startPosition = 0;
                    Log.i("iamindldq","i am in photo created date = "+InToTime);
                    MediaState.photoDate = InToTime;

                    final String filename = adapter.mediaFinder.findImage(ChatListAdapter.getContext(adapter));
                    // A null or empty filename means the finder found no match. In that case the
                    // app's own screen opens instead of a viewer.
                    if (filename != null && !filename.equals("")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(filename)), "image/*");
                        ChatListAdapter.getContext(adapter).startActivity(intent);

                    } else {
                        ChatListAdapter.getContext(adapter).startActivity(new Intent(ChatListAdapter.getContext(adapter), EveyStartActivity.class));
                    }

                } else if (separated[1].equals("Video")) {

                    EveyStartActivity.startPosition = 1;
                    MediaState.videoDate = InToTime;
                    final String filename = adapter.mediaFinder.findVideo(ChatListAdapter.getContext(adapter));
                    if (filename != null && !filename.equals("")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(filename)), "video/mp4");
                        ChatListAdapter.getContext(adapter).startActivity(intent);

                    } else {
                        ChatListAdapter.getContext(adapter).startActivity(new Intent(ChatListAdapter.getContext(adapter), EveyStartActivity.class));
                    }

                } else if (separated[1].equals("Audio")) {

                    EveyStartActivity.startPosition = 2;
                    MediaState.audioDate = InToTime;
                    final String filename = adapter.mediaFinder.findAudio(ChatListAdapter.getContext(adapter));
                    if (filename != null && !filename.equals("")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(filename)), "audio/mp3");
                        ChatListAdapter.getContext(adapter).startActivity(intent);

                    } else {
                        ChatListAdapter.getContext(adapter).startActivity(new Intent(ChatListAdapter.getContext(adapter), EveyStartActivity.class));
                    }

                } else if (separated[1].equals("Voice")) {

                    EveyStartActivity.startPosition = 3;
                    MediaState.voiceDate = InToTime;
                    final String filename = adapter.mediaFinder.findVoice(ChatListAdapter.getContext(adapter));

                    if (filename != null && !filename.equals("")) {

                        MediaPlayerManager instance = MediaPlayerManager.getInstance();

                        // A non-zero state means the player was started earlier. Tapping the row
                        // already stored in selectedPosition stops playback, restores the play
                        // icon and resets the selection to -1. Tapping another row stops the old
                        // clip, refreshes the list, plays this file and marks this row.
                        if (instance.state != 0) {

                            if (adapter.selectedPosition == position) {

                                instance.stop();
                                holder.voiceIcon.setBackgroundResource(R.drawable.ic_play_circle_filled_black_24dp);
                                adapter.selectedPosition = -1;
                            } else {
                                instance.stop();
                                Log.i("iaminggff", " position of btn voice_pos = " + adapter.selectedPosition);
                                adapter.notifyDataSetChanged();
                                instance.play(filename);

                                holder.voiceIcon.setBackgroundResource(R.drawable.ic_pause_circle_filled_black_24dp);

                                adapter.selectedPosition = position;
                            }

                        } else {

                            // With state 0, nothing is stopped first: the file plays and this row
                            // becomes the selected one.
                            instance.play(filename);

                            holder.voiceIcon.setBackgroundResource(R.drawable.ic_pause_circle_filled_black_24dp);

                            adapter.selectedPosition = position;
                        }


                    } else {
                        ChatListAdapter.getContext(adapter).startActivity(new Intent(ChatListAdapter.getContext(adapter), EveyStartActivity.class));
                    }

                }


            }


        }
    }
