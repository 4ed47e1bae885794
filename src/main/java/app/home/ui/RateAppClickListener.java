package app.home.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.HomeActivity;

public class RateAppClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;

    public RateAppClickListener(HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + homeActivity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it;
        // MULTIPLE_TASK with NEW_DOCUMENT opens it as its own document task rather than inside
        // this app's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            homeActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app installed: fall back to the web listing
            homeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + homeActivity.getPackageName())));
        }
    }
}
