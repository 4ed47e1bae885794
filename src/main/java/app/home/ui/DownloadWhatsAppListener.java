package app.home.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.HomeActivity;

/**
 * "Download" button of the dialog HomeActivity shows when WhatsApp is missing: opens WhatsApp's
 * store listing, and the web listing when nothing handles the market scheme.
 */
public class DownloadWhatsAppListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public DownloadWhatsAppListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

        Uri uri = Uri.parse("market://details?id=com.whatsapp");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Opens the listing in its own task and keeps it out of this app's back stack.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
        }
    }
}
