package app.conversation;

import androidx.appcompat.widget.SearchView;

/**
 * Only stores the owning ContactsFragment.
 */
public class SearchQueryListener implements SearchView.c_2 {
    public final ContactsFragment owner;

    public SearchQueryListener(ContactsFragment owner) {
        this.owner = owner;
    }
}
