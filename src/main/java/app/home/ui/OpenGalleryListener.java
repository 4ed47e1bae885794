/*
 * Click handler on First that launches the Gallery activity through an explicit intent, with the
 * calling activity as context so it stays in the same task.
 */
package app.home.ui;

import android.content.Intent;
import android.view.View;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.First;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.Gallery;

public class OpenGalleryListener implements View.OnClickListener {
    public final First activity;

    public OpenGalleryListener(First activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, Gallery.class);
        activity.startActivity(intent);

    }
}
