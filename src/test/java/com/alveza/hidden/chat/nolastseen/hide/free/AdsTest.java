/*
 * Robolectric tests that start the app's activities and check the ad views they build. The splash
 * interstitial is loaded on ActivitySplash and shown on a timer from First. Native and banner
 * units fill their containers, and a home list row reveals its ad slot only after the main looper
 * runs the load callback.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.ActivitySplash;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.Choose_country;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.First;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.conversation.SplashInterstitialHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: native, banner and interstitial ads load, render and show through the app's own code. */
public class AdsTest extends AppTest {

    /**
     * The splash holder is a static slot, so it is reset before each test; a value left by an
     * earlier test would otherwise pass the load check.
     */
    @Before
    public void noSplashAd() {
        SplashInterstitialHolder.ad = null;
    }

    @Test
    public void nativeAdsRenderInTheirContainersAndTheSplashInterstitialShowsOnFirst() {
        Robolectric.buildActivity(ActivitySplash.class).setup();
        idle();
        // Starting the splash is what assigns and loads the ad; if the slot were still null this
        // line would throw instead of failing the assertion.
        assertTrue(SplashInterstitialHolder.ad.isAdLoaded());

        First first = Robolectric.buildActivity(First.class).setup().get();
        idle();
        ViewGroup nativeAd = first.findViewById(R.id.native_ad_container);
        // One child means the ad unit was inflated and added once, not once per load callback.
        assertEquals(1, nativeAd.getChildCount());
        assertEquals("Ad title", text(nativeAd, R.id.native_ad_title));
        assertEquals("Ad body", text(nativeAd, R.id.native_ad_body));
        assertEquals("Sponsored", text(nativeAd, R.id.native_ad_sponsored_label));
        assertEquals("Learn more", text(nativeAd, R.id.native_ad_call_to_action));
        assertEquals(View.VISIBLE, nativeAd.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertEquals(1, ((ViewGroup) nativeAd.findViewById(R.id.ad_choices_container)).getChildCount());
        // Worked timing: after 1100 ms the ad is still loaded and after 100 ms more it is not, so
        // First shows it between 1100 and 1200 ms after opening.
        idleFor(1100);
        assertTrue(SplashInterstitialHolder.ad.isAdLoaded());
        idleFor(100);
        assertFalse("shown 1200 ms after First opens", SplashInterstitialHolder.ad.isAdLoaded());

        Activity help = Robolectric.buildActivity(Choose_country.class,
                new Intent(app, Choose_country.class).putExtra("Sender", "help")).setup().get();
        idle();
        ViewGroup banner = help.findViewById(R.id.native_banner_ad_container);
        assertEquals(1, banner.getChildCount());
        assertEquals("Ad title", text(banner, R.id.native_ad_title));
        assertEquals("Ad", text(banner, R.id.native_ad_social_context));
        assertEquals("Learn more", text(banner, R.id.native_ad_call_to_action));
    }

    @Test
    public void homeListBannerRowShowsOnLoad() {
        // Four contacts one minute apart give four conversation rows, so the adapter has a row at
        // position 3 for the check below.
        for (int i = 0; i < 4; i++) {
            post("com.whatsapp", "Contact " + i, "message " + i, null, 1_700_000_000_000L + i * 60_000L);
        }
        installWhatsApp();
        // Puts the com.whatsapp package and a US SIM country in place before HomeActivity starts.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("us");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        ListView list = home.findViewById(R.id.lv_converssation);
        View adRow = list.getAdapter().getView(3, null, list);
        // The same row view is kept and checked again: its ad slot starts GONE and turns VISIBLE
        // only once idle() delivers the banner load.
        assertEquals(View.GONE, adRow.findViewById(R.id.rel_ad).getVisibility());
        idle();
        assertEquals(View.VISIBLE, adRow.findViewById(R.id.rel_ad).getVisibility());

    }

    private static String text(View container, int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }
}
