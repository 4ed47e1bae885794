/*
 * Dialog button handler that stores the typed country code on the home activity's country helper,
 * starts a contact reload through the static ContactsFragment instance, then closes the dialog.
 */
package app.home.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.conversation.ContactsFragment;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.HomeActivity;

public class CountryCodeClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;
    public final EditText countryCodeInput;
    public final Dialog dialog;

    public CountryCodeClickListener(HomeActivity activity, EditText codeInput, Dialog dlg) {
        this.homeActivity = activity;
        this.countryCodeInput = codeInput;
        this.dialog = dlg;
    }

    @Override
    public void onClick(View view) {
        // The text is used as typed, including an empty string; nothing checks it before it is
        // stored.
        String code = countryCodeInput.getText().toString();
        Log.i("iamind"," Code.contryCode = "+code);
        homeActivity.countryHelper.setCountryCode(code);
        // Reads the static ContactsFragment.instance, so the click throws a NullPointerException
        // if that field is null at this point.
        ContactsFragment.instance.new LoadContactsTask().execute();
        dialog.dismiss();
    }
}
