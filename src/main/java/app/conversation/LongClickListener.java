/*
 * Asks for confirmation before a conversation is deleted. A long press records the item position
 * and shows a cancelable Yes/No dialog. "Yes" goes to DeleteConfirmListener, which reads
 * selectedPosition, and "No" goes to CancelListener.
 */
package app.conversation;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

public class LongClickListener implements AdapterView.OnItemLongClickListener {
    public final ConversationListFragment fragment;
    // Position of the long-pressed conversation, read when the deletion is confirmed
    int selectedPosition;

    public LongClickListener(ConversationListFragment conversationlistfragment) {
        fragment = conversationlistfragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        selectedPosition = i;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setMessage("Are You sure you want to delete this Conversation ?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DeleteConfirmListener(this));
        builder.setNegativeButton("No", new CancelListener(this));
        builder.create().show();
        // Returning true consumes the long press, so no ordinary item click fires for the same
        // touch.
        return true;
    }
}
