/*
 * On a long press, records the position and shows a Yes/No dialog. Yes runs
 * DeleteConversationListener, which reads that position back, and No only cancels the dialog.
 */
package app.conversation;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

public class ConversationLongClickListener implements AdapterView.OnItemLongClickListener {
    public final ConversationFragment owner;
    // Position of the long-pressed conversation, read when the deletion is confirmed
    int selectedPosition;

    public ConversationLongClickListener(ConversationFragment owner) {
        this.owner = owner;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Recorded before the dialog is shown, because it is read only after Yes is pressed.
        selectedPosition = position;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getActivity());
        builder.setMessage("Are You sure you want to delete this AdpMainConversation ?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DeleteConversationListener(this));
        builder.setNegativeButton("No", new CancelDeleteListener(this));
        builder.create().show();
        // Returning true consumes the long press, so the item click listener does not also fire.
        return true;
    }
}
