/*
 * Click handler for First that opens Choose_country with "Sender" set to "contacts". The intent is
 * built from the application context and started by the activity, so it joins that task.
 */
package app.home.ui;

import android.content.Intent;
import android.view.View;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.Choose_country;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.First;

public class ContactsOptionListener implements View.OnClickListener {

    public final First activity;

    public ContactsOptionListener(First activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent email = new Intent(activity.getApplicationContext(), Choose_country.class);

        email.putExtra("Sender", "contacts");
        activity.startActivity(email);
    }

}
