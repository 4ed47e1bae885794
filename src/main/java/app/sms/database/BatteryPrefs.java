package app.sms.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class BatteryPrefs {
    public static String smsKey = "batterysms";
    public static String videoKey = "batteryvideo";
    public static String hourKey = "batteryhour";
    public static String standbyKey = "batterystandby";
    public static String networkKey = "batterynetwork";
    /**
     * Static, so the most recently constructed instance's context serves every instance.
     */
    public static SharedPreferences prefs;
    public static Context context;
    public static int prefsMode = Context.MODE_PRIVATE;
    @SuppressLint("CommitPrefEdits")
    public BatteryPrefs(Context con)
    {
        context=con;
        if(context!=null)
            prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        prefs.edit();
    }



    public String getSms()
    {
        // Prefs are fetched again on each call; returns null when the key was never set.
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        return prefs.getString(this.smsKey, null);
    }

    public void setStandby(String lastTimeStamp)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(this.standbyKey, lastTimeStamp);
        // commit() writes synchronously and blocks until the value is stored.
        editor.commit();
    }
    public String getVideo()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        return prefs.getString(this.videoKey, null);
    }


    //Network

    public void setNetwork(String lastTimeStamp)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(this.networkKey, lastTimeStamp);
        editor.commit();
    }





    public void setSms(String lastTimeStamp)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(this.smsKey, lastTimeStamp);
        editor.commit();
    }

    // Video Section
    public void setVideo(String lastTimeStamp)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(this.videoKey, lastTimeStamp);
        editor.commit();
    }
}
