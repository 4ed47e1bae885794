package app.home.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a loaded native ad into the activity's native_ad_container. renderAd inflates the native
 * ad layout, fills the title, body, social context, sponsored label and call-to-action from the
 * ad, and registers the unit with its media and icon views. DirectChatNativeAdLoadListener calls
 * renderAd only when the loaded ad is the one held in nativeAd, and the other two fields keep the
 * container and unit from the latest render.
 */
public class NativeAdRenderer {
    public NativeAd nativeAd;
    public LinearLayout adUnitView;
    public NativeAdLayout adContainer;

    public final void renderAd(NativeAd ad, Activity context) {
        // Unbinds the ad from any views it was registered with before, so the final registration
        // binds it to the new unit.
        ad.unregisterView();
        this.adContainer = (NativeAdLayout) context.findViewById(R.id.native_ad_container);
        // Inflated without attaching so the container supplies layout params; the next line adds
        // it to the container.
        this.adUnitView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.native_ad_unit, this.adContainer, false);
        this.adContainer.addView(this.adUnitView);
        LinearLayout adChoicesContainer = (LinearLayout) this.adUnitView.findViewById(R.id.ad_choices_container);
        // Cleared first, so the AdOptionsView inserted at index 0 is the only child of the choices
        // slot.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(new AdOptionsView(context, ad, this.adContainer), 0);
        AdIconView nativeAdIcon = (AdIconView) this.adUnitView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) this.adUnitView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) this.adUnitView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) this.adUnitView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) this.adUnitView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) this.adUnitView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) this.adUnitView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE, not GONE, so a missing call to action keeps its space.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        // Only the title and the call-to-action are clickable; the media and icon views are passed
        // to registerViewForInteraction as their own arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(this.adUnitView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
