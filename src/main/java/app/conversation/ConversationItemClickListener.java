/*
 * Opens the tapped conversation: on an item click it makes sure the fragment has an AppSettings,
 * then calls openConversation with the tapped position.
 */
package app.conversation;

import android.view.View;
import android.widget.AdapterView;

import app.sms.storage.AppSettings;

public class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    public final ConversationListFragment fragment;

    public ConversationItemClickListener(ConversationListFragment conversationListFragment) {
        super();
        fragment = conversationListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Created here when missing, so preferences is non-null by the time openConversation runs.
        if (fragment.preferences == null) {
            fragment.preferences = new AppSettings(fragment.getActivity());
        }
        this.fragment.openConversation(i);
    }
}
