/*
 * Checked-change handler that copies the new state into the privacy activity's privacyAccepted
 * flag and picks the button's background from it.
 */
package app.home.ui;

import android.widget.Button;
import android.widget.CompoundButton;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.PrivacyActivity;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

public class PrivacyToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PrivacyActivity privacyActivity;
    public final Button toggleButton;

    public PrivacyToggleListener(PrivacyActivity activity, Button button) {
        this.privacyActivity = activity;
        this.toggleButton = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PrivacyActivity activity = this.privacyActivity;
        activity.privacyAccepted = isChecked;
        // Checked selects R.drawable.unselected and unchecked selects dazo_unselected; the flag
        // just written drives the choice, so it always matches isChecked.
        toggleButton.setBackgroundResource(activity.privacyAccepted ? R.drawable.unselected : R.drawable.dazo_unselected);
    }
}
