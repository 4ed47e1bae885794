/*
 * Binds a list of Message rows to a list view using two row layouts. Positions 3, 9, 15 and so on
 * get an ad layout with no data bound; every other position gets a conversation row with a name,
 * text, a 1-based number, a short time, an unread badge and an avatar. The list lives in a static
 * field that each new adapter replaces, so all instances read the most recent list. Each layout
 * keeps a holder in its view tag, so a recycled view skips the lookups.
 */
package app.conversation;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.sms.database.Message;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.android.gms.ads.AdView;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeConversationAdapter extends BaseAdapter {
    /**
     * Shared by all instances and replaced by the constructor; getCount, getItem and getView read
     * it.
     */
    public static List<Message> conversations = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;

    private class AdViewHolder {

    }

    private class ConversationViewHolder {
        public TextView message;
        public TextView name;
        public TextView phone;
        public TextView time;
        public TextView firstLetter;
        public CircleImageView avatar;
        public TextView unreadBadge;


    }

    public HomeConversationAdapter(Context context, List<Message> conversations) {
        // "layout_inflater" is the system service name for LayoutInflater.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        HomeConversationAdapter.conversations = conversations;
        this.context = context;
    }

    public int getCount() {
        return conversations.size();
    }

    public Object getItem(int position) {
        return conversations.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so an id is not tied to a particular message.
        return (long) position;
    }

    public int getItemViewType(int position) {
        // Position 3 gives 3 % 6 = 3, so type 0 (ad); positions 0 to 2 and 4 to 8 give type 1. The
        // Message at an ad position is never shown.
        if (position % 6 == 3) {
            return 0;
        }
        return 1;
    }

    public int getViewTypeCount() {
        // Must cover both values returned by getItemViewType, so the list keeps separate recycle
        // pools and never hands an ad view to a conversation row.
        return 2;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ConversationViewHolder holder;
        if (type == 0) {
            AdViewHolder adHolder;
            // The ad row is inflated only when no recycled view is passed in; no per-position data
            // is bound to it.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.walda_ads_testing, parent, false);
                adHolder = new AdViewHolder();
                RelativeLayout relLayout = (RelativeLayout) convertView.findViewById(R.id.rel_ad);
                AdView adView = (AdView) convertView.findViewById(R.id.adView);
                convertView.setTag(adHolder);
            } else {
                adHolder = (AdViewHolder) convertView.getTag();
            }
        } else if (type == 1) {
            // Lookups happen once per inflated view; recycled views reuse the tagged holder.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.item_conversation_home, parent, false);
                holder = new ConversationViewHolder();
                ViewGroup viewGroup = (ViewGroup) convertView.findViewById(R.id.container);
                holder.name = (TextView) convertView.findViewById(R.id.nombre);
                holder.message = (TextView) convertView.findViewById(R.id.texto);
                holder.time = (TextView) convertView.findViewById(R.id.hora);
                holder.firstLetter = (TextView) convertView.findViewById(R.id.tv_fstname);
                holder.phone = (TextView) convertView.findViewById(R.id.tv_num);
                holder.unreadBadge = (TextView) convertView.findViewById(R.id.tvNotReaded);
                holder.avatar = (CircleImageView) convertView.findViewById(R.id.img_list_item_contact_icon);
                convertView.setTag(holder);
            } else {
                holder = (ConversationViewHolder) convertView.getTag();
            }
            // The name field shows phoneNumber, not contactName.
            holder.name.setText(conversations.get(position).phoneNumber);
            holder.message.setText(conversations.get(position).text);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");
            // Shows the 1-based position, so position 0 shows "1"; ad positions still count.
            stringBuilder.append(position + 1);
            holder.phone.setText(stringBuilder.toString());
            // When time splits into exactly two comma-separated parts, the second is the clock
            // value, so "day,14:05:09" gives "14:05:09"; otherwise the whole string is kept.
            String[] dateTime = conversations.get(position).time.split(",");
            Log.i("iamindlff", new StringBuilder("name  = ").append(conversations.get(position).phoneNumber).append("  date_time length  = ").append(conversations.get(position).time).toString());
            String m_time = conversations.get(position).time;
            if (dateTime.length == 2) {
                m_time = dateTime[1];
            }
            // In 12-hour mode the value is parsed as "hh:mm:ss" and formatted as "h:mm", so
            // "14:05:09" becomes "2:05". A value that does not parse is kept as it is.
            if (!DateFormat.is24HourFormat(this.context)) {
                Date date = null;
                try {
                    date = new SimpleDateFormat("hh:mm:ss").parse(m_time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (date != null) {
                    m_time = new SimpleDateFormat("h:mm").format(date).toLowerCase();
                }
            }
            // Only the first two colon-separated parts are shown: "14:05:09" becomes "14:05" in
            // 24-hour mode, and the 12-hour result "2:05" stays "2:05". m_time must contain a
            // colon, since both the log and setText read timeParts[1].
            String[] timeParts = m_time.split(":");
            Log.i("iamindl", new StringBuilder("m_time length  = ").append(timeParts.length).append(" m_time[0] = ").append(timeParts[0]).append(" m_time[1] = ").append(timeParts[1]).toString());
            holder.time.setText(timeParts[0] + ":" + timeParts[1]);
            // isRead holds a count as text: "3" shows a badge reading 3 and colors the time as
            // unread, "0" hides the badge; text that is not a number throws NumberFormatException.
            if (Integer.parseInt(conversations.get(position).isRead) > 0) {
                holder.unreadBadge.setVisibility(View.VISIBLE);
                holder.unreadBadge.setText(conversations.get(position).isRead);
                holder.time.setTextColor(this.context.getResources().getColor(R.color.unread_color));
            } else {
                holder.unreadBadge.setVisibility(View.GONE);
                holder.time.setTextColor(this.context.getResources().getColor(R.color.divider));
            }
            // Glide decodes the stored photo bytes as a bitmap and shows the default account icon
            // until it loads.
            if (conversations.get(position).photo != null) {
                BitmapTypeRequest<byte[]> photoRequest = Glide.with(this.context).load(conversations.get(position).photo).asBitmap();
                photoRequest.placeholder(R.drawable.ic_account_circle_black_24dp);
                photoRequest.into(holder.avatar);
                Log.i("iamindln", "if numberz is  not  null = " + conversations.get(position).phoneNumber);
                holder.avatar.setVisibility(View.VISIBLE);
            } else {
                Log.i("iamindln", "else numberz is  null = " + conversations.get(position).phoneNumber);
                // Without a photo, a name that starts with a letter shows that letter and hides
                // the avatar; anything else, such as a leading digit or "+", shows the default
                // icon with disk caching off. An empty phoneNumber makes substring throw.
                if (conversations.get(position).phoneNumber.substring(0, 1).matches("[a-zA-Z]+")) {
                    holder.firstLetter.setText(conversations.get(position).phoneNumber.substring(0, 1));
                    holder.avatar.setVisibility(View.GONE);
                    Log.i("iamindln", "if number.substring(0,1) is   = " + conversations.get(position).phoneNumber.substring(0, 1));
                } else {
                    Log.i("iamindln", new StringBuilder("else number.substring(0,1) is   = ").append(conversations.get(position).phoneNumber.substring(0, 1)).toString());
                    holder.avatar.setVisibility(View.VISIBLE);
                    DrawableTypeRequest<Integer> photoRequest_2 = Glide.with(this.context).load(Integer.valueOf(R.drawable.ic_account_circle_black_24dp));
                    photoRequest_2.diskCacheStrategy(DiskCacheStrategy.NONE);
                    photoRequest_2.into(holder.avatar);
                }
            }
        }
        return convertView;
    }
}
