/*
 * Lists conversations and puts a banner ad row at every sixth slot, starting at index 3.
 * getItemViewType and getViewTypeCount let the list recycle ad rows and conversation rows
 * separately, and getView picks its layout by the same position % 6 test, so the two must change
 * together. Conversation rows show the phone number, the text, a 1-based row number, a shortened
 * time, an unread badge, and either a photo, an initial or a default icon. Ad rows hand their
 * holder to AdLoadListener, which reveals the container once an ad loads.
 */
package app.chat.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.sms.model.ChatMessage;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConversationAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    /**
     * Static, so the most recently constructed adapter decides the list that every instance reads.
     * It refers to the caller's list, not to a copy.
     */
    public static List<ChatMessage> conversations = new ArrayList<>();
    public Context context;

    public ConversationAdapter(Context context, List<ChatMessage> items) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conversations = items;
        this.context = context;
    }


    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Object getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 3, 9, 15 and so on get type 0 (ad), and all others get type 1. An ad row uses
        // its position only for this test, so the conversation at that index is not rendered.
        if (position%6 == 3){
            return 0;
        }else {
            return 1;
        }
    }
    @Override
    public int getViewTypeCount() {
        // we have 2 layouts
        return 2;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdViewHolder adHolder;
        ConversationViewHolder holder;
        if (position%6 == 3){
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.walda_ads_testing, parent, false);
                adHolder = new AdViewHolder();
                adHolder.adContainer = (RelativeLayout) convertView.findViewById(R.id.rel_ad);
                adHolder.adView = (AdView) convertView.findViewById(R.id.adView);

                convertView.setTag(adHolder);
            } else {
                adHolder = (AdViewHolder) convertView.getTag();
            }
            // A new ad request is sent on every bind, including when a recycled ad row is shown
            // again, and the listener is replaced each time.
            adHolder.adView.loadAd(new AdRequest.Builder().build());
            adHolder.adView.setAdListener(new AdLoadListener(this,adHolder));
        }else {
            if (convertView == null) {
                        convertView = inflater.inflate(R.layout.item_conversation_home,
                                parent, false);

                        holder = new ConversationViewHolder();
                        ViewGroup container = (ViewGroup) convertView.findViewById(R.id.container);

                        holder.nameText = (TextView) convertView.findViewById(R.id.nombre);
                        holder.messageText = (TextView) convertView.findViewById(R.id.texto);
                        holder.timeText = (TextView) convertView.findViewById(R.id.hora);
                        holder.firstLetter = (TextView) convertView.findViewById(R.id.tv_fstname);
                        holder.numberText = (TextView) convertView.findViewById(R.id.tv_num);
                        holder.unreadText = (TextView) convertView.findViewById(R.id.tvNotReaded);
                        holder.avatar = (CircleImageView) convertView.findViewById(R.id.img_list_item_contact_icon);

                        convertView.setTag(holder);
                    } else {
                        holder = (ConversationViewHolder) convertView.getTag();
                    }

                    holder.nameText.setText(conversations.get(position).phoneNumber);
                    holder.messageText.setText(conversations.get(position).text);
                    // The shown number is position + 1, so it counts ad slots too: the row at
                    // position 4 shows 5.
                    holder.numberText.setText("" + (position+1));

                    // The time may hold a date and a time separated by a comma. When splitting
                    // gives exactly two parts, the part after the comma is used; otherwise the
                    // whole string is kept.
                    String[] date_time = conversations.get(position).time.split(",");

                    Log.i("iamindlff","name  = "+conversations.get(position).phoneNumber+"  date_time length  = "+conversations.get(position).time);
                    String m_time = conversations.get(position).time ;
                    if(date_time.length==2){

                            m_time = date_time[1] ;

                    }

                    // On 12-hour devices the time is parsed as "hh:mm:ss" and printed as "h:mm",
                    // with no am/pm marker. A time that does not parse is kept as it is.
                    if(!DateFormat.is24HourFormat(context)){
                        Date datee = null;
                        try {
                            datee = new SimpleDateFormat("hh:mm:ss").parse(m_time);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (datee != null) {
                            m_time = new SimpleDateFormat("h:mm").format(datee).toLowerCase();
                        }
                    }

                    // m_time must contain a colon, since time[1] is read. In 24-hour mode
                    // "14:05:09" shows as "14:05". On a 12-hour device it is first reformatted to
                    // "2:05" and then shows that way.
                    String[] time = m_time.split(":");
                    Log.i("iamindl","m_time length  = "+time.length+" m_time[0] = "+time[0]+" m_time[1] = "+time[1]);
                    holder.timeText.setText(time[0]+":"+time[1]);

                    // isRead holds the unread count as text and must parse as an int, or a
                    // NumberFormatException is thrown. A count of "3" shows a badge reading 3 and
                    // gives the time the unread colour; 0 or below hides the badge.
                    int count = Integer.parseInt(conversations.get(position).isRead);

                    if (count > 0) {
                        // Has unread messages
                        holder.unreadText.setVisibility(View.VISIBLE);
                        holder.unreadText.setText(conversations.get(position).isRead);

                        holder.timeText.setTextColor(context.getResources().getColor(R.color.unread_color));
                    } else {
                        // No unread messages
                        holder.unreadText.setVisibility(View.GONE);
                        holder.timeText.setTextColor(context.getResources().getColor(R.color.divider));
                    }
                    if (conversations.get(position).photo != null) {
                        // photo holds image bytes, which Glide decodes as a bitmap, with the
                        // account icon as the placeholder.
                        BitmapTypeRequest<byte[]> imgStr = Glide.with(context).load(conversations.get(position).photo).asBitmap();
                        imgStr.placeholder(R.drawable.ic_account_circle_black_24dp);
                        imgStr.into(holder.avatar);

                        Log.i("iamindln","if numberz is  not  null = "+conversations.get(position).phoneNumber );
                        holder.avatar.setVisibility(View.VISIBLE);
                    } else {
                        Log.i("iamindln","else numberz is  null = "+conversations.get(position).phoneNumber );
                        // else number start with normal char then set first character of number and other wise set default image
                        String number = conversations.get(position).phoneNumber.substring(0, 1);
                        if (number.matches("[a-zA-Z]+")) {
                            // number started with normal char
                            holder.firstLetter.setText(conversations.get(position).phoneNumber.substring(0, 1));
                            holder.avatar.setVisibility(View.GONE);

                            Log.i("iamindln","if number.substring(0,1) is   = "+conversations.get(position).phoneNumber.substring(0, 1));

                        } else {
                            // number does not start with a letter

                            Log.i("iamindln","else number.substring(0,1) is   =  ");
                            holder.avatar.setVisibility(View.VISIBLE);
                            DrawableTypeRequest<Integer> glide = Glide.with(context).load(Integer.valueOf(R.drawable.ic_account_circle_black_24dp));
                            glide.diskCacheStrategy(DiskCacheStrategy.NONE);
                            glide.into(holder.avatar);

                        }

                    }


            }
        return convertView;
    }

    /**
     * Holds the conversation layout's views on the row's tag, so a recycled row skips the lookups.
     */
    private class ConversationViewHolder {
        public TextView nameText;
        public TextView messageText;
        public TextView timeText;
        public TextView firstLetter;
        public TextView numberText;
        public TextView unreadText;
        public CircleImageView avatar;
    }

        /**
         * Package-visible so that AdLoadListener can reach adContainer.
         */
        class AdViewHolder{
            public RelativeLayout adContainer;
            public AdView adView;
        }
}
