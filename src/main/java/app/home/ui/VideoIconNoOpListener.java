/*
 * Click listener that accepts the home activity, stores nothing, and does nothing on click.
 */
package app.home.ui;

import android.view.View;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.HomeActivity;

public class VideoIconNoOpListener implements View.OnClickListener {
    public VideoIconNoOpListener(HomeActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
