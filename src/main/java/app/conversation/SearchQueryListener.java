package app.conversation;

import androidx.appcompat.widget.SearchView;

/**
 * Narrows the owning ContactsFragment's list to the names that contain the typed text.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final ContactsFragment owner;

    public SearchQueryListener(ContactsFragment owner) {
        this.owner = owner;
    }

    /**
     * Called on every change of the query text. Before the contacts have loaded there is no
     * adapter to filter yet.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (this.owner.adapter != null) {
            this.owner.adapter.filter(newText);
        }
        return true;
    }
}
