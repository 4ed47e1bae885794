/*
 * Starts Choose_country from the Gallery activity with the "Sender" extra set to "voice". The
 * intent is built from the application context but launched by the activity, so it stays in that
 * task.
 */
package app.home.ui;

import android.content.Intent;
import android.view.View;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.Choose_country;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.Gallery;

public class VoiceOptionListener implements View.OnClickListener {

    public final Gallery activity;

    public VoiceOptionListener(Gallery activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent email = new Intent(activity.getApplicationContext(), Choose_country.class);
        email.putExtra("Sender", "voice");
        activity.startActivity(email);
    }
}
