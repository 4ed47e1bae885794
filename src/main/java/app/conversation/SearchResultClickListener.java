/*
 * Handles a tap on the owner's contacts list by copying that contact's number, name and id into
 * owner.prefs, then starting ActivitySmsSearchRes. The preferences are written before the activity
 * starts, and the tap position indexes owner.contacts directly.
 */
package app.conversation;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.ActivitySmsSearchRes;

public class SearchResultClickListener implements AdapterView.OnItemClickListener {
    public final ContactsFragment owner;

    public SearchResultClickListener(ContactsFragment owner) {
        this.owner = owner;

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        owner.prefs.setChatNumber(owner.contacts.get(i).contactNumber);
        owner.prefs.setChatTitle(owner.contacts.get(i).contactName);
        // The contactId is stored as text, for example 42 becomes "42".
        owner.prefs.setChatName(String.valueOf(owner.contacts.get(i).contactId));
        // The network key gets the contact name here, while ConversationFragment.openConversation
        // stores a message id under the same key.
        owner.prefs.setNetwork(owner.contacts.get(i).contactName);


        Intent chatIntent = new Intent(owner.getActivity(), ActivitySmsSearchRes.class);

        owner.startActivity(chatIntent);
    }
}
