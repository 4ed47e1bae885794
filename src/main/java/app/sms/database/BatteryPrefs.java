package app.sms.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class BatteryPrefs {
    public static String chatNameKey = "batterysms";
    public static String chatNumberKey = "batteryvideo";
    public static String countryCodeKey = "batteryhour";
    public static String chatTitleKey = "batterystandby";
    public static String networkKey = "batterynetwork";
    public static SharedPreferences prefs;
    public static Context context;
    public static int prefsMode = Context.MODE_PRIVATE;
    /**
     * Needs a non-null context unless an earlier instance has already set prefs, because edit()
     * runs on the static field either way. The editor it returns is thrown away, so nothing is
     * written here.
     */
    @SuppressLint("CommitPrefEdits")
    public BatteryPrefs(Context con)
    {
        context=con;
        if(context!=null)
            prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        prefs.edit();
    }



    public String getChatName()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        return prefs.getString(this.chatNameKey, null);
    }

    public void setChatTitle(String value)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(this.chatTitleKey, value);
        // commit() writes before it returns, so a read straight after this call sees the new
        // value; the other setters behave the same way.
        editor.commit();
    }
    public String getChatNumber()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        return prefs.getString(this.chatNumberKey, null);
    }



    public void setNetwork(String value)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(this.networkKey, value);
        editor.commit();
    }





    public void setChatName(String value)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(this.chatNameKey, value);
        editor.commit();
    }

    public void setChatNumber(String value)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(this.chatNumberKey, value);
        editor.commit();
    }
}
