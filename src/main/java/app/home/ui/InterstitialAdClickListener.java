/*
 * Click listener that shows the home activity's third interstitial when it has loaded, and
 * otherwise opens Choose_country directly with the Sender extra set to help.
 */
package app.home.ui;

import android.content.Intent;
import android.view.View;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.Choose_country;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.HomeActivity;

public class InterstitialAdClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;

    public InterstitialAdClickListener(HomeActivity activity) {
        this.homeActivity = activity;
    }
    @Override
    public void onClick(View view) {
        if (HomeActivity.getThirdAd(this.homeActivity).isAdLoaded()) {
            HomeActivity.getThirdAd(this.homeActivity).show();
        } else {
            Intent intent = new Intent(this.homeActivity.getApplicationContext(), Choose_country.class);
            intent.putExtra("Sender", "help");
            this.homeActivity.startActivity(intent);
        }
        // Set after show() on every click, so when a shown interstitial is dismissed
        // InterstitialDismissListener opens the same Choose_country screen the no-ad branch opens.
        HomeActivity.getThirdAd(this.homeActivity).setAdListener(new InterstitialDismissListener(this));
    }
}
