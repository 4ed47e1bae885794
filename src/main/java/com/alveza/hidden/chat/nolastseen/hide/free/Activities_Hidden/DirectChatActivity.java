/*
 * Screen where the user picks a country code and types a phone number and a message. A click on
 * the startChat view goes to a WhatsAppSendListener built with this activity, which can read the
 * public picker and input fields. It also loads a native ad, and the toolbar's navigation icon is
 * handled by a BackClickListener.
 */
package com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.home.ui.BackClickListener;
import app.home.ui.DirectChatNativeAdLoadListener;
import app.home.ui.NativeAdRenderer;
import app.home.ui.WhatsAppSendListener;

import com.facebook.ads.NativeAd;
import com.hbb20.CountryCodePicker;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

public class DirectChatActivity extends AppCompatActivity {
    public CountryCodePicker countryPicker;
    public EditText phoneInput;
    public EditText messageInput;

    public DirectChatActivity() {
        DirectChatActivity.class.getSimpleName();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_direct_chat);
        NativeAdRenderer adRenderer = new NativeAdRenderer();
        adRenderer.nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
        adRenderer.nativeAd.setAdListener(new DirectChatNativeAdLoadListener(adRenderer, this));
        adRenderer.nativeAd.loadAd();
        // Passing 0 for both animations shows this screen with no transition animation.
        this.overridePendingTransition(0, 0);
        ((Toolbar) this.findViewById(R.id.toolbar)).setNavigationOnClickListener(new BackClickListener(this));
        this.countryPicker = this.findViewById(R.id.ccp);
        this.phoneInput = this.findViewById(R.id.editText_carrierNumber);
        this.messageInput = this.findViewById(R.id.messagess);
        // Links the number field to the picker, so the picker reads the typed number together with
        // the selected country code.
        this.countryPicker.registerCarrierNumberEditText(this.phoneInput);
        this.findViewById(R.id.startChat).setOnClickListener(new WhatsAppSendListener(this));
    }

    public void onDestroy() {
        super.onDestroy();
    }
}
