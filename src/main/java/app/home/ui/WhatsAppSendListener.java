/*
 * Click handler on DirectChatActivity that acts only when the country picker accepts the number as
 * complete. It then opens the WhatsApp conversation screen, passing the typed message as text and
 * the number as its jid. An invalid number or a missing WhatsApp each end in a short toast.
 */
package app.home.ui;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.DirectChatActivity;

public class WhatsAppSendListener implements View.OnClickListener {


    public final DirectChatActivity activity;

    public WhatsAppSendListener(DirectChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.countryPicker.isValidFullNumber())
        {
            Log.i("onclick", "onClick: "+activity.countryPicker.getFullNumber());
            Intent sendIntent = new Intent("android.intent.action.MAIN");
            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            sendIntent.putExtra("android.intent.extra.TEXT", activity. messageInput.getText().toString());
            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators( activity.countryPicker.getFullNumber()) + "@s.whatsapp.net");
            try
            {
                activity.startActivity(sendIntent);
                // Returning here on success means the toast below runs only after the launch
                // fails.
                return;
            }
            catch (ActivityNotFoundException e)
            {
                e.printStackTrace();
            }
            Toast.makeText(activity.getApplicationContext(), "Whatsapp not installed.", Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(activity.getApplicationContext(), "Enter a valid number .", Toast.LENGTH_SHORT).show();
        }
    }
}
