/*
 * Binds a list of chat messages to list rows, using one layout for outgoing messages (direction
 * "o") and another for incoming ones ("i"). getView reuses recycled rows through view holders kept
 * in each row's tag. It cuts the clock time out of the message's time string and passes it through
 * formatTime to follow the device's 12- or 24-hour setting. For incoming rows it rewrites the time
 * as "dd MM yyyy, HH:mm" and stores that in the MediaState field named by the second word of the
 * text (Audio, Video, Voice or Photo). It then asks MediaFinder for the file modified in that
 * minute and shows a thumbnail for photos and videos, while selectedPosition switches one row's
 * voice icon between play and pause.
 */
package app.chat.adapter;

import android.content.Context;
import android.os.StrictMode;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chat.media.MediaFinder;
import app.sms.model.ChatMessage;
import app.whatsapp.media.MediaState;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;

import com.alveza.hidden.chat.nolastseen.hide.free.R;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ChatListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Held by reference as given, so changes the caller makes to this list are what getCount and
     * getView see.
     */
    public ArrayList<ChatMessage> messages;
    public LayoutInflater layoutInflater;

    private static final int TYPE_SENT = 0;
    private static final int TYPE_RECEIVED = 1;
    /**
     * One finder is shared by all rows, so each search resets and overwrites the same matchedPath.
     */
    public MediaFinder mediaFinder;
    /**
     * Position of the row whose voice icon shows pause; -1 matches no row, since positions start
     * at 0.
     */
    public int selectedPosition = -1;

    public ChatListAdapter(Context context, ArrayList<ChatMessage> messages) {

        this.messages = messages;
        this.context = context;
        this.mediaFinder = new MediaFinder();
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Replace the VM policy with one that detects nothing
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    public static Context getContext(ChatListAdapter adapter) {
        return adapter.context;
    }

    /**
     * Shows the time in 12-hour form unless the device uses 24-hour time. For example, "13:05"
     * becomes "1:05" and "12:05" stays "12:05", because "h" counts hours from 1 to 12.
     */
    public String formatTime(String old_time) {
        SimpleDateFormat sdf5;
        Date time = null;

        // In 24-hour mode the string comes back untouched, seconds and any leading space included;
        // getView then keeps only its first two colon-separated parts.
        if (DateFormat.is24HourFormat(ChatListAdapter.this.context)) {
            return old_time;
        }

        try {
            // Only hour and minutes are read, because parse stops once the pattern is satisfied: a
            // trailing ":22" of seconds is ignored and "13:05:22" gives 13:05.
            sdf5 = new SimpleDateFormat("H:mm");
            time = sdf5.parse(old_time);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Written back without a leading zero or AM/PM marker, so 01:05 and 13:05 both become
        // "1:05".
        SimpleDateFormat newTimeFormat = new SimpleDateFormat("h:mm");

        String new_time = newTimeFormat.format(time);
        return new_time;

    }




    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when messages are inserted or removed
        // before a row.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_RECEIVED;

        if (messages.get(position).direction.equals("o")) {
            viewType = TYPE_SENT;
        }

        return viewType;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return, here TYPE_SENT and
        // TYPE_RECEIVED.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ChatMessage message = messages.get(position);
        ReceivedViewHolder holder;
        final String[] separated;
        if (messages.get(position).direction.equals("o")) {
            SentViewHolder sentViewHolder;
            // A new row is inflated and its views looked up once; later binds of a recycled row
            // take the holder from the tag instead of calling findViewById again.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.adop_for_sendsms, parent, false);
                sentViewHolder = new SentViewHolder();

                sentViewHolder.messageText = (TextView) convertView.findViewById(R.id.tv_smsText);
                sentViewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_smsTime);
                sentViewHolder.dateText = (TextView) convertView.findViewById(R.id.tv_date);

                convertView.setTag(sentViewHolder);
            } else {
                sentViewHolder = (SentViewHolder) convertView.getTag();
            }
            SimpleDateFormat formatter2 = new SimpleDateFormat("dd MM yyyy, HH:mm:ss");

            Date date2 = formatter2.parse(message.time, new ParsePosition(0));

            Log.i("iamindlffgg", "date2  = " + date2 );
            // Sent times are expected as "dd MM yyyy, HH:mm:ss"; splitting on the comma leaves the
            // clock part, for example " 13:05:22". Without exactly one comma the whole string is
            // passed on.
            String[] date_time = message.time.split(",");
            Log.i("iamindlffgg", "date_time length  = " + date_time.length);

            String new_time = date_time.length ==2? date_time[1]: message.time;

            String time = formatTime(new_time);
            // Showing only the first two ":" parts drops the seconds: " 13:05:22" displays as "
            // 13:05" in 24-hour mode.
            String m_time [] = time.split(":");
            Log.i("iamindl", "m_time length  = " + m_time.length + " m_time[0] = " + m_time[0] + " m_time[1] = " + m_time[1]);

            sentViewHolder.messageText.setText(message.text);
            sentViewHolder.timeText.setText(m_time[0] + ":" + m_time[1]);
            // Sent rows show message.date as given, while received rows show a date rebuilt from
            // message.time.
            sentViewHolder.dateText.setText(message.date);
            Log.i("iamindld", "message.getSending_text()  = " + message.text + " m_time[0] = " + m_time[0] + " m_time[1] = " + m_time[1]);


        }
        else if (messages.get(position).direction.equals("i")) {

            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.adop_receiv_sms, parent, false);

                holder = new ReceivedViewHolder();

                holder.messageText = (TextView) convertView.findViewById(R.id.tv_smsText);
                holder.formatIcon = (ImageView) convertView.findViewById(R.id.iv_format);
                holder.voiceIcon = (ImageView) convertView.findViewById(R.id.iv_voice);
                holder.audioIcon = (ImageView) convertView.findViewById(R.id.iv_audio);
                holder.videoIcon = (ImageView) convertView.findViewById(R.id.iv_video);
                holder.timeText = (TextView) convertView.findViewById(R.id.tv_smsTime);
                holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
                holder.replyLayout = (RelativeLayout) convertView.findViewById(R.id.chat_company_reply_text);
                holder.messageLayout = (RelativeLayout) convertView.findViewById(R.id.rel_chat_text);

                convertView.setTag(holder);
            } else {
                holder = (ReceivedViewHolder) convertView.getTag();
            }

            // Received times come year first and are rewritten as "dd MM yyyy, HH:mm", the exact
            // pattern MediaFinder.getModifiedDate produces, so date3 can be compared with file
            // timestamps to the minute.
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy MM dd, HH:mm:ss");
            Date date2 = null;

            try {
                date2 = formatter2.parse(message.time);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat newTimeFormat2 = new SimpleDateFormat("dd MM yyyy, HH:mm");

            String date3 = newTimeFormat2.format(date2);

            Log.i("iamindlffgg", "date2  = " + date3 + "  old date = " + message.time);

            // date3 holds one comma from its own pattern, so date_time2[0] is the day part shown
            // in dateText and date_time2[1] the " HH:mm" clock part.
            String[] date_time2 = date3.split(",");
            Log.i("iamindl", "date_time length  = " + date_time2.length);

            String new_time2 = date_time2.length ==2? date_time2[1]: message.time;

            String time2 = formatTime(new_time2);
            String[] m_time2 = time2.split(":");
            Log.i("iamindl", "m_time length  = " + m_time2.length + " m_time[0] = " + m_time2[0] + " m_time[1] = " + m_time2[1]);

            holder.messageText.setText(message.text);
            holder.timeText.setText(m_time2[0] + ":" + m_time2[1]);
            holder.dateText.setText(date_time2[0]);

            // The media kind is read from the second whitespace-separated word of the text; a
            // one-word text takes the else branch below.
            separated = message.text.split("\\s+");

            if (separated.length > 1) {
                Log.i("iamindld", "i if>1 separated[0]   = " + separated[0] + " separated[1] = " + separated[1]);

                // Each case sets the visibility of every icon and of messageLayout, because a
                // recycled row may still show the icons of the kind it last displayed.
                switch (separated[1]) {
                    case "Audio":
                        holder.messageLayout.setVisibility(View.VISIBLE);
                        // The MediaState date must be set before the search, since findAudio
                        // compares file times against MediaState.audioDate.
                        MediaState.audioDate = date3;
                        mediaFinder.findAudio(context);
                        holder.formatIcon.setVisibility(View.GONE);
                        holder.videoIcon.setVisibility(View.GONE);
                        holder.audioIcon.setVisibility(View.VISIBLE);
                        holder.voiceIcon.setVisibility(View.GONE);
                        holder.audioIcon.setBackgroundResource(R.drawable.iv_audio);



                        break;
                    case "Video":
                        holder.messageLayout.setVisibility(View.GONE);
                        MediaState.videoDate = date3;
                        String video = mediaFinder.findVideo(context);
                        holder.formatIcon.setVisibility(View.VISIBLE);
                        holder.videoIcon.setVisibility(View.VISIBLE);
                        holder.voiceIcon.setVisibility(View.GONE);
                        holder.audioIcon.setVisibility(View.GONE);



                        // Glide loads the found path as a bitmap, first as a thumbnail at a tenth
                        // of full size, cropped to fill formatIcon, with the play icon as
                        // placeholder while it loads.
                        BitmapTypeRequest<String> videoRequest = Glide.with(context).load(video).asBitmap();
                        videoRequest.thumbnail(0.1f);
                        videoRequest.centerCrop();
                        videoRequest.placeholder(R.drawable.ic_play_circle_filled_black_24dp);
                        videoRequest.into(holder.formatIcon);
                        break;
                    case "Voice":
                        holder.messageLayout.setVisibility(View.VISIBLE);
                        MediaState.voiceDate = date3;
                        mediaFinder.findVoice(context);
                        holder.formatIcon.setVisibility(View.GONE);
                        holder.videoIcon.setVisibility(View.GONE);
                        holder.audioIcon.setVisibility(View.GONE);
                        holder.voiceIcon.setVisibility(View.VISIBLE);
                        holder.voiceIcon.setBackgroundResource(R.drawable.ic_play_circle_filled_black_24dp);

                        break;
                    case "Photo":
                        // photoDate is set first, so findImage looks for the image file last
                        // modified in this message's minute.
                        MediaState.photoDate = date3;
                        String path = mediaFinder.findImage(context);
                        holder.messageLayout.setVisibility(View.GONE);
                        holder.formatIcon.setVisibility(View.VISIBLE);
                        holder.videoIcon.setVisibility(View.GONE);
                        holder.audioIcon.setVisibility(View.GONE);
                        holder.voiceIcon.setVisibility(View.GONE);

                        BitmapTypeRequest<String> photoRequest = Glide.with(context).load(path).asBitmap();
                        photoRequest.thumbnail(0.1f);
                        photoRequest.centerCrop();
                        photoRequest.placeholder(R.drawable.ic_image_black_24dp);
                        photoRequest.into(holder.formatIcon);
                        Log.i("iamindld", "i am in photo");

                        break;
                    // Any other second word is treated as plain text: the text area shows and all
                    // media icons are hidden.
                    default:
                        holder.messageLayout.setVisibility(View.VISIBLE);
                        holder.formatIcon.setVisibility(View.GONE);
                        holder.audioIcon.setVisibility(View.GONE);
                        holder.videoIcon.setVisibility(View.GONE);
                        holder.voiceIcon.setVisibility(View.GONE);
                        break;
                }
            } else {
                holder.formatIcon.setVisibility(View.GONE);
                holder.messageLayout.setVisibility(View.VISIBLE);

                holder.audioIcon.setVisibility(View.GONE);
                holder.videoIcon.setVisibility(View.GONE);
                holder.voiceIcon.setVisibility(View.GONE);
                Log.i("iamindld", "i else>1 message.getSending_text()  = " + message.text + " m_time[0] = " + m_time2[0] + " m_time[1] = " + m_time2[1]);

            }

            // Runs after the switch, so for the selected row it replaces the play background the
            // Voice case set with a pause one.
            if (selectedPosition == position) {
                holder.voiceIcon.setBackgroundResource(R.drawable.ic_pause_circle_filled_black_24dp);
            } else {
                holder.voiceIcon.setBackgroundResource(R.drawable.ic_play_circle_filled_black_24dp);
            }
            // A new listener is made on each bind, so it holds this row's message, holder and
            // position rather than those of the row the view was recycled from.
            holder.replyLayout.setOnClickListener(new MediaClickListener(this, message, holder, position));
        }
        else {
            return null;
        }
        return convertView;
    }

    /**
     * Caches the views of an incoming row in its tag; replyLayout carries the click listener, and
     * messageLayout is hidden for photos and videos, which show in formatIcon instead.
     */
    class ReceivedViewHolder {
        public TextView messageText;
        public ImageView formatIcon;
        public ImageView voiceIcon;
        public ImageView audioIcon;
        public ImageView videoIcon;
        public TextView timeText;
        public TextView dateText;
        public RelativeLayout replyLayout;
        public RelativeLayout messageLayout;
    }

    private class SentViewHolder {
        public TextView messageText;
        public TextView timeText;
        public TextView dateText;
    }
}
