/*
 * Main menu screen reached from the notification permission screen. On creation it asks for both
 * storage permissions on Android 6.0 and later, publishes itself through the static instance
 * field, starts a native ad load, wires five buttons to listener objects that each receive this
 * activity, fills the shared gallery interstitial holder and posts a delayed runnable. Pressing
 * back never leaves directly; it opens a three-button dialog and leaves the outcome to the
 * listener attached to each button.
 */
package com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.home.ui.ChatOptionListener;
import app.home.ui.CloseDialogListener;
import app.home.ui.ContactsOptionListener;
import app.home.ui.ExitDialogListener;
import app.home.ui.HelpOptionListener;
import app.home.ui.NativeAdLoader;
import app.home.ui.OpenChatListener;
import app.home.ui.OpenGalleryListener;
import app.home.ui.PostAdRunnable;
import app.home.ui.RateAppListener;
import app.conversation.GalleryInterstitialHolder;

import com.facebook.ads.InterstitialAd;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

import java.util.ArrayList;

public class First extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback
{

    /**
     * Set in onCreate and not cleared anywhere in this class, so it keeps pointing at the last
     * created instance even after that activity is destroyed.
     */
    public static First instance;



    @Override
    public void onBackPressed() {

        // The dialog is filled by writing the builder's parameter fields directly instead of
        // calling its setters. Yes goes to RateAppListener, the button labelled Exit to
        // CloseDialogListener and No to ExitDialogListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.P.mTitle = "Rate us.";
        builder.P.mMessage = "If you like our app please rate us on playstore . Rate us?";
        builder.P.mPositiveButtonText = "Yes";
        RateAppListener rateAppListener = new RateAppListener(this);
        builder.P.mPositiveButtonListener = rateAppListener;


        builder.P.mNeutralButtonText = "Exit";
        CloseDialogListener closeDialogListener = new CloseDialogListener(this);
        builder.P.mNeutralButtonListener = closeDialogListener;

        builder.P.mNegativeButtonText = "No";
        ExitDialogListener exitDialogListener = new ExitDialogListener(this);
        builder.P.mNegativeButtonListener = exitDialogListener;

        builder.create().show();
    }

    public First() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_first);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 786 is the value checked in onRequestPermissionsResult; below API 23
            // these permissions are granted at install and no request is made.
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 786);
        }

        this.instance = this;

        new NativeAdLoader().loadAd(this);
        findViewById(R.id.status).setOnClickListener(new ChatOptionListener(this));
        findViewById(R.id.bussiness).setOnClickListener(new OpenChatListener(this));
        findViewById(R.id.saved).setOnClickListener(new HelpOptionListener(this));
        findViewById(R.id.downloaded).setOnClickListener(new ContactsOptionListener(this));
        findViewById(R.id.gallery).setOnClickListener(new OpenGalleryListener(this));


        // The holder is a static slot, so each onCreate replaces the previous ad object with a new
        // one and starts loading it.
        GalleryInterstitialHolder.ad = new InterstitialAd(First.this, "YOUR_FB_PLACEMENT_ID_1");
        GalleryInterstitialHolder.ad.loadAd();

        // The handler is created on the main thread, so PostAdRunnable runs there 1200 ms later,
        // after the loads above have been started.
        new Handler().postDelayed(new PostAdRunnable(this), 1200);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // An interrupted request delivers an empty array, so the length is checked before the
        // first result is read.
        if (requestCode == 786 && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }
}
