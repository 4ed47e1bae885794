/*
 * Exit-confirmation screen that loads a banner ad at creation and offers three button handlers.
 * Yes finishes this activity, No opens HomeActivity and then finishes, and Download opens a Play
 * Store page through a VIEW intent.
 */
package com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

public class BackAdActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public AdView adView;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_back_ad);


        adView = (AdView) findViewById(R.id.adViews);
        adView.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Implements the navigation listener but handles no items. Returning false leaves the tapped
     * item unselected.
     */
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return false;
    }

    public void Download(View view) {
        // Uses the raw action string for ACTION_VIEW, so the system picks whichever app handles
        // the URL.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com")));
    }

    public void No(View view) {
        // HomeActivity is started before finish(), so closing this screen leads there instead of
        // leaving the app.
        startActivity(new Intent(BackAdActivity.this, HomeActivity.class));
        finish();
    }

    public void Yes(View view) {
        finish();
    }
}
