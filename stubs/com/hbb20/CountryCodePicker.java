package com.hbb20;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

/**
 * Stand-in for the country code picker view: shows "+<calling code>" of the device's country
 * (SIM country, else locale) and checks the registered number field against it, handing parsing
 * and validation on to libphonenumber. A leading "+" in the field names its own country.
 */
public class CountryCodePicker extends TextView {
    private final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    private final String region;
    private EditText numberField;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String sim = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
        region = (sim == null || sim.isEmpty() ? Locale.getDefault().getCountry() : sim).toUpperCase(Locale.ROOT);
        setText("+" + phoneUtil.getCountryCodeForRegion(region));
    }

    /** Registers the field holding the number. */
    public void registerCarrierNumberEditText(EditText numberField) {
        this.numberField = numberField;
    }

    public boolean isValidFullNumber() {
        Phonenumber.PhoneNumber number = parse();
        return number != null && phoneUtil.isValidNumber(number);
    }

    /** Country code followed by the national number, digits only. */
    public String getFullNumber() {
        Phonenumber.PhoneNumber number = parse();
        if (number == null) {
            return phoneUtil.getCountryCodeForRegion(region) + numberField.getText().toString().replaceAll("\\D", "");
        }
        return phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164).substring(1);
    }

    private Phonenumber.PhoneNumber parse() {
        try {
            return phoneUtil.parse(numberField.getText().toString(), region);
        } catch (NumberParseException e) {
            return null;
        }
    }
}
