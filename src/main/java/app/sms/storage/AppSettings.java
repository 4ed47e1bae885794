package app.sms.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import app.sms.model.ChatMessage;

public class AppSettings {
    public static String chatNameKey = "batterysms";
    public static String chatNumberKey = "batteryvideo";
    public static String countryCodeKey = "batteryhour";
    public static String chatTitleKey = "batterystandby";
    public static String networkKey = "batterynetwork";
    public static String musicKey = "batterymusic";
    public static  String lastVideoKey = "lastbatteryvideo";

    public static String replyOptionKey = "charg_optios";
    public static SharedPreferences prefs;
    public static Context context;
    public static int prefsMode = Context.MODE_PRIVATE;
    /**
     * The key string "select" holds an int that SmsRepository writes through setLastUnreadCount in
     * updateNewMessage and markAsRead.
     */
    public static String lastUnreadCountKey = "select";
    public static String appPackageKey ="apppkg";
    public static String mediaInfoDismissedKey ="appnotiname";
    public static String notiAdClickKey ="noti_ad_click";

    public static String chargeStatusKey = "chargestatus";




    /**
     * Needs a non-null context unless an earlier instance has already set prefs; the editor
     * created here is never committed.
     */
    @SuppressLint("CommitPrefEdits")
    public AppSettings(Context con)
    {
        context=con;
        if(context!=null)
            prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        prefs.edit();
    }


    public String getChatName()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        // Returns null until setChatName has stored a value.
        return prefs.getString(this.chatNameKey, null);
    }

    public void setChatTitle(String value)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(this.chatTitleKey, value);
        editor.commit();
    }

    public String getChatTitle()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        return prefs.getString(this.chatTitleKey, null);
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

    /**
     * Stored as a boolean, so reading this key with getString or getInt would throw
     * ClassCastException, as SharedPreferences does on a type mismatch.
     */
    public void setChargeStatus(boolean number)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putBoolean(this.chargeStatusKey, number);
        // commit() writes before it returns, so the getters see the new value at once; every
        // setter here follows the same fetch, edit and commit sequence.
        editor.commit();
    }

    public void setCountryCode(String value)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(this.countryCodeKey, value);
        editor.commit();
    }

    public String getCountryCode()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        // Falls back to "92" until setCountryCode stores a value.
        return prefs.getString(this.countryCodeKey, "92");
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
        // Returns "as" until setMusic has stored a value.
        return prefs.getString(this.musicKey, "as");
    }


    public String getLastVideo()
    {

        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        // Returns "12" until setLastVideo has stored a value.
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
        // Returns 0 while nothing is stored under noti_ad_click.
        return prefs.getInt(this.notiAdClickKey, 0);
    }


    public void setLastUnreadCount(int i)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putInt(this.lastUnreadCountKey, i);
        // SmsRepository.updateNewMessage passes its raw isRead argument here, so this holds
        // whatever int was last passed in, not a count computed by this class.
        editor.commit();
    }

    public int getLastUnreadCount()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        return prefs.getInt(this.lastUnreadCountKey, 0);
    }

    public int getAppPackage()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        // Reads an int under "apppkg" and falls back to 0 when nothing is stored there.
        return prefs.getInt(this.appPackageKey, 0);
    }
    public Boolean isMediaInfoDismissed()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        // Returns false until setMediaInfoDismissed(true) is called; the primitive result is boxed
        // into a Boolean on return.
        return prefs.getBoolean(this.mediaInfoDismissedKey, false);
    }

    public void setMediaInfoDismissed(boolean update)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putBoolean(this.mediaInfoDismissedKey, update);
        editor.commit();
    }



    public int getReplyOption()
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        // Returns 0 until setReplyOption has stored a value.
        return prefs.getInt(this.replyOptionKey, 0);
    }


    public void setReplyOption(int data)
    {
        prefs=context.getSharedPreferences("TodoPrefrences", prefsMode);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putInt(this.replyOptionKey, data);
        editor.commit();
    }

    /**
     * The stored messages of the conversation these settings point at: the same number
     * (getChatNumber) and name (getChatName) pair the chat screen queries.
     */
    public ArrayList<ChatMessage> getSavedMessages()
    {
        // Reads the number and the name first, then builds a new SmsRepository whose constructor
        // creates another AppSettings with the same context, which refreshes the shared static
        // fields. A value that was never set is null, and findSentMessages turns it into the text
        // "null" before matching.
        return new SmsRepository(context).findSentMessages(getChatNumber(), getChatName());
    }

}
