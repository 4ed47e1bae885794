package app.sms.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import app.sms.model.ChatMessage;

public class AppSettings {
    public static String smsKey = "batterysms";
    public static String videoKey = "batteryvideo";
    public static String hourKey = "batteryhour";
    public static String standbyKey = "batterystandby";
    public static String networkKey = "batterynetwork";
    public static String musicKey = "batterymusic";
    public static  String lastVideoKey = "lastbatteryvideo";

    /**
     * The key text is used exactly as stored; any change to it orphans existing saved values.
     */
    public static String chargeOptionsKey = "charg_optios";
    public static SharedPreferences prefs;
    public static Context context;
    public static int prefsMode = Context.MODE_PRIVATE;
    public static String selectKey = "select";
    public static String appPackageKey ="apppkg";
    public static String appNotiNameKey ="appnotiname";
    public static String notiAdClickKey ="noti_ad_click";

    public static String chargeStatusKey = "chargestatus";




    /**
     * Sets the static context and prefs shared by all instances. Every accessor reads prefs
     * through context, so context must be non-null before any getter or setter runs.
     */
    @SuppressLint("CommitPrefEdits")
    public AppSettings(Context con)
    {
        context=con;
        if(context!=null)
            prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        prefs.edit();
    }


    public String getSms()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        return prefs.getString(this.smsKey, null);
    }

    public void setStandby(String value)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(this.standbyKey, value);
        editor.commit();
    }

    public String getStandby()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        return prefs.getString(this.standbyKey, null);
    }

    public String getVideo()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        return prefs.getString(this.videoKey, null);
    }


    //Network

    public void setNetwork(String value)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(this.networkKey, value);
        editor.commit();
    }

    /**
     * Stored as a boolean; reading this key through getString would throw ClassCastException.
     */
    public void setChargeStatus(boolean number)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putBoolean(this.chargeStatusKey, number);
        editor.commit();
    }

    public void setHour(String value)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(this.hourKey, value);
        editor.commit();
    }

    public String getHour()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        // Falls back to "92" until setHour stores a value.
        return prefs.getString(this.hourKey, "92");
    }

    public void setSms(String value)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(this.smsKey, value);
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


    // Music Section
    public void setMusic(String videoinc)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(this.musicKey, videoinc);
        editor.commit();
    }

    public String getMusic()
    {

        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        // Falls back to "as" until setMusic stores a value.
        return prefs.getString(this.musicKey, "as");
    }

    // Last Video

    public String getLastVideo()
    {

        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        // Falls back to "12" until setLastVideo stores a value.
        return prefs.getString(this.lastVideoKey, "12");
    }

    public void setLastVideo(String lastvidd)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(this.lastVideoKey, lastvidd);
        editor.commit();
    }



    public int getNotiAdClick()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        // Returns 0 when unset; a non-int value stored under this key throws ClassCastException.
        return prefs.getInt(this.notiAdClickKey, 0);
    }


    /**
     * SmsRepository writes the latest isRead value here, and writes 0 after markAsRead.
     */
    public void setSelect(int i)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putInt(this.selectKey, i);
        editor.commit();
    }

    public int getSelect()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        return prefs.getInt(this.selectKey, 0);
    }

//APPS LIST
    public int getAppPackage()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        return prefs.getInt(this.appPackageKey, 0);
    }
    /**
     * The return type is boxed, but the value is never null because getBoolean defaults to false.
     */
    public Boolean isAppNotiEnabled()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        return prefs.getBoolean(this.appNotiNameKey, false);
    }

    public void setAppNotiEnabled(boolean update)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putBoolean(this.appNotiNameKey, update);
        editor.commit();
    }



    //CHARGE OPTION
    public int getChargeOptions()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        return prefs.getInt(this.chargeOptionsKey, 0);
    }


    public void setChargeOptions(int data)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putInt(this.chargeOptionsKey, data);
        editor.commit();
    }

    /**
     * The stored messages of the conversation these settings point at: the same number (getVideo)
     * and name (getSms) pair the chat screen queries.
     */
    public ArrayList<ChatMessage> getSavedMessages()
    {
        return new SmsRepository(context).findSentMessages(getVideo(), getSms());
    }

}
