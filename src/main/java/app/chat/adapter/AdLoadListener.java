package app.chat.adapter;

import android.view.View;

public class AdLoadListener extends c.e.b.b.a.a_2 {
    public final ConversationAdapter.AdViewHolder holder;
    public AdLoadListener(ConversationAdapter adapter, ConversationAdapter.AdViewHolder holder) {
        this.holder = holder;
    }


    /**
     * Shows the holder's ad container when d() runs. Nothing here hides it again.
     */
    @Override
    public void d() {
                        holder.adContainer.setVisibility(View.VISIBLE);
    }


}
