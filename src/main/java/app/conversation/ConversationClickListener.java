package app.conversation;

import android.view.View;
import android.widget.AdapterView;

import app.sms.database.BatteryPrefs;

public class ConversationClickListener implements AdapterView.OnItemClickListener {
    public final ConversationFragment owner;

    public ConversationClickListener(ConversationFragment owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> parent, View view, int clickposition, long id) {
        try {
            // sharedPrefer is created on demand so it is non-null when startOpenTask runs.
            // Exceptions are printed and the click is dropped.
            if (this.owner.sharedPrefer == null) {
                this.owner.sharedPrefer = new BatteryPrefs(this.owner.getActivity());
            }
            this.owner.startOpenTask(clickposition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
