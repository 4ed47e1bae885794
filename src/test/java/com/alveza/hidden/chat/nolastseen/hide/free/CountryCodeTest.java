/*
 * Checks how HomeActivity gets the country code it uses to format contact numbers. The code comes
 * from the SIM country when there is one, and otherwise from a dialog. Once stored, it is not
 * replaced later. reset installs the messaging app and adds one contact with a local number, so
 * firstNumber shows which code is in effect. sim sets the SIM country on Robolectric's telephony
 * shadow before each screen is built.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.conversation.ContactsFragment;
import app.sms.storage.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CountryCodeTest extends AppTest {
    @Before
    public void reset() {
        ContactsFragment.instance = null;
        HomeActivity.instance = null;
        installWhatsApp();
        addContact("Zoe", "07700 900111");
    }

    /** Job 10: the SIM's country gives the code without asking; once stored it is not detected again. */
    @Test
    public void codeFromSimCountry() {
        sim("ae");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // No dialog means the code came from the SIM country; "ae" is expected to give 971.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("971", new AppSettings(app).getCountryCode());
        assertEquals("+9717700900111", firstNumber(home));

        // A different SIM on a later screen leaves the stored 971 in place.
        sim("fr");
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals("971", new AppSettings(app).getCountryCode());
    }

    /** Job 10: without a SIM country a dialog asks for the code; OK stores it and reloads the contacts. */
    @Test
    public void codeTypedWhenNoSimCountry() {
        // An empty SIM country is what brings up the dialog.
        sim("");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edit_code)).setText("33");
        dialog.findViewById(R.id.btn_ok).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("33", new AppSettings(app).getCountryCode());
        // The same screen reformats the number with the typed 33, without being built again.
        assertEquals("+337700900111", firstNumber(home));

        Robolectric.buildActivity(HomeActivity.class).setup();
        // Building another HomeActivity adds no dialog, so the count stays at the first one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    private void sim(String iso) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(iso);
    }

    private String firstNumber(HomeActivity home) {
        ListView list = home.findViewById(R.id.lv_contacts);
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.list_app_pkg)).getText().toString();
    }
}
