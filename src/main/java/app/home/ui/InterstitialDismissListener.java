/*
 * Interstitial callback that, once the ad is dismissed, starts Choose_country with Sender set to
 * help through the home activity held by its owning InterstitialAdClickListener. This mirrors the
 * path that listener takes when no ad had loaded.
 */
package app.home.ui;

import android.content.Intent;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.Choose_country;

public class InterstitialDismissListener extends AbstractAdListener {
    public final InterstitialAdClickListener owner;

    public InterstitialDismissListener(InterstitialAdClickListener parent) {
        this.owner = parent;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(this.owner.homeActivity.getApplicationContext(), Choose_country.class);
        intent.putExtra("Sender", "help");
        this.owner.homeActivity.startActivity(intent);
    }
}
