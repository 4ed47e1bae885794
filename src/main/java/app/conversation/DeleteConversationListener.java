/*
 * Handles the Yes button of the delete dialog. It looks up the long-pressed conversation in the
 * fragment's list, records its values in the fragment's preferences, and starts a
 * ConversationDeleteTask for that position. Any exception is printed, and dialog.cancel() is then
 * skipped.
 */
package app.conversation;

import android.content.DialogInterface;
import android.util.Log;

public class DeleteConversationListener implements DialogInterface.OnClickListener {
    public final ConversationLongClickListener owner;

    public DeleteConversationListener(ConversationLongClickListener owner) {
        this.owner = owner;
    }

    /**
     * Stores the row's phoneNumber through setChatName and its contactName through setChatNumber
     * before the task starts, so both are in place when it runs.
     */
    public void onClick(DialogInterface dialog, int which) {
        try {
            // selectedPosition was set by the long press that opened this dialog; an index no
            // longer in the list throws and is printed.
            int position = this.owner.selectedPosition;
            String phoneNumber = this.owner.owner.conversations.get(position).phoneNumber;
            String contactName = this.owner.owner.conversations.get(position).contactName;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Data Getting contactlist Name = ");
            stringBuilder.append(phoneNumber);
            stringBuilder.append("  Number = ");
            stringBuilder.append(contactName);
            Log.i("iaminddm", stringBuilder.toString());
            this.owner.owner.sharedPrefer.setChatName(phoneNumber);
            this.owner.owner.sharedPrefer.setChatNumber(contactName);
            // The task is an inner class of the fragment, so it is created through that fragment
            // instance; execute uses AsyncTask's default serial executor.
            this.owner.owner.new ConversationDeleteTask(position).execute(new Void[0]);
            dialog.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
