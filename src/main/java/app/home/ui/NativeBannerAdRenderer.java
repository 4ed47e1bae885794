/*
 * Builds the visible unit for a native banner ad in the activity's native_banner_ad_container.
 * renderAd inflates the banner layout, sets the title, social context, sponsored label and
 * call-to-action text from the ad, then registers the unit with the icon view.
 * NativeBannerAdLoadListener calls renderAd only when the loaded ad is the one held in bannerAd,
 * and the other fields keep the last container and unit.
 */
package app.home.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAdRenderer {
    public NativeBannerAd bannerAd;
    public LinearLayout adUnitView;
    public NativeAdLayout adContainer;

    public final void renderAd(NativeBannerAd ad, Activity context) {
        // Unbinds the ad from views registered before, so it is bound only to the unit built here.
        ad.unregisterView();
        this.adContainer = (NativeAdLayout) context.findViewById(R.id.native_banner_ad_container);
        // attachToRoot is false so the container supplies layout params; the explicit addView
        // below places the unit.
        this.adUnitView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.native_banner_ad_unit, this.adContainer, false);
        this.adContainer.addView(this.adUnitView);
        RelativeLayout adChoicesContainer = (RelativeLayout) this.adUnitView.findViewById(R.id.ad_choices_container);
        // Emptied before the AdOptionsView is inserted at index 0, making it the slot's only
        // child.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(new AdOptionsView(context, ad, this.adContainer), 0);
        TextView nativeAdTitle = (TextView) this.adUnitView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) this.adUnitView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) this.adUnitView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView adIconView = (AdIconView) this.adUnitView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) this.adUnitView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE, not GONE, so a missing call to action still keeps its space.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        // The title and the call-to-action button form the clickable list; the icon goes in
        // separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(this.adUnitView, adIconView, clickableViews);
    }
}
