package app.chat.adapter;

import android.view.View;

import com.google.android.gms.ads.AdListener;

public class AdLoadListener extends AdListener {
    public final ConversationAdapter.AdViewHolder holder;
    public AdLoadListener(ConversationAdapter adapter, ConversationAdapter.AdViewHolder holder) {
        this.holder = holder;
    }


    /**
     * Shows the holder's ad container when onAdLoaded() runs. Nothing here hides it again.
     */
    @Override
    public void onAdLoaded() {
                        holder.adContainer.setVisibility(View.VISIBLE);
    }


}
