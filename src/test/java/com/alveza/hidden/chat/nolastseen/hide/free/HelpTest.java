/*
 * Checks two routes to the help text. First's saved button starts Choose_country with Sender
 * "help", and that screen shows the text. HomeActivity's seventh tab brings a pager page that
 * shows the text into view. The recursive shows helper does the matching and stops at any view
 * that is not VISIBLE, so text under a hidden ancestor never counts.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.Choose_country;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.First;
import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: help from First's "saved" button, HomeActivity's Help tab (the drawer's Help item: HomeActivityTest). */
public class HelpTest extends AppTest {

    @Test
    public void helpFromFirstAndHomeTab() {
        // The expected help text comes from the app's own string resource, so the checks follow it
        // if it changes.
        String help = app.getString(R.string.help_text);
        First first = Robolectric.buildActivity(First.class).setup().get();
        first.findViewById(R.id.saved).performClick();
        Intent intent = nextStarted();
        // Intents without a component are passed over until an explicit one appears.
        while (intent.getComponent() == null) {
            intent = nextStarted();
        }
        assertEquals(Choose_country.class.getName(), intent.getComponent().getClassName());
        assertEquals("help", intent.getStringExtra("Sender"));
        Activity helpScreen = Robolectric.buildActivity(Choose_country.class, intent).setup().get();
        assertTrue(shows(helpScreen.findViewById(R.id.score), help));

        installWhatsApp();
        // WhatsApp is installed so HomeActivity builds its tabs rather than its download dialog;
        // HomeActivityTest shows that without the tabs there is nothing to move to.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("us");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets posted work run before the pager is inspected.
        idle();
        View pager = home.findViewById(R.id.pager);
        ViewGroup tabs = home.findViewById(R.id.tabs);
        // The help text must not be visible before the tab is chosen; otherwise the final check
        // would prove nothing.
        assertFalse(shows(pager, help));
        // Index 6 is the seventh tab, counting Chats as 0.
        TextView helpTab = (TextView) tabs.getChildAt(6);
        assertEquals("Help", helpTab.getText().toString());
        helpTab.performClick();
        assertTrue(shows(pager, help));
    }

    /** Whether a visible TextView under view shows text. */
    private static boolean shows(View view, String text) {
        // An invisible or gone view hides its whole subtree, so the recursion returns false here
        // without looking at its children.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Depth-first search over children; it returns true on the first visible match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
