/*
 * Checks the screen that hosts one fragment, chosen by the "Sender" extra. Each of the seven
 * values must put the matching fragment in R.id.score. Six of the values must also survive the
 * screen being torn down right after setup. The two arrays are parallel, so a value and its
 * fragment share an index.
 */
package com.alveza.hidden.chat.nolastseen.hide.free;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.Choose_country;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.conversation.AudioFragment;
import app.conversation.ContactsFragment;
import app.conversation.ConversationFragment;
import app.conversation.HelpFragment;
import app.conversation.PhotoFragment;
import app.conversation.VideoFragment;
import app.conversation.VoiceFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** Choose_country: each "Sender" value shows its fragment in R.id.score. */
public class ChooseCountryTest extends AppTest {

    @Test
    public void eachSenderShowsItsFragment() {
        String[] senders = {"chat", "contacts", "photos", "videos", "audio", "voice", "help"};
        Class<?>[] fragments = {ConversationFragment.class, ContactsFragment.class, PhotoFragment.class, VideoFragment.class,
                AudioFragment.class, VoiceFragment.class, HelpFragment.class};
        for (int i = 0; i < senders.length; i++) {
            Activity screen = Robolectric.buildActivity(Choose_country.class,
                    new Intent(app, Choose_country.class).putExtra("Sender", senders[i])).setup().get();
            idle();
            Fragment shown = screen.getFragmentManager().findFragmentById(R.id.score);
            // The sender string is the assertion message, so a failure names the value that picked
            // the wrong fragment.
            assertEquals(senders[i], fragments[i], shown.getClass());
            // The fragment's view must sit directly under R.id.score, not merely be registered
            // with the fragment manager.
            assertSame(senders[i], screen.findViewById(R.id.score), shown.getView().getParent());
        }
    }

    /** Leaving within the 1.2 s before a fragment's interstitial is due drops the ad, not the app. */
    @Test
    public void leavingBeforeTheAdDelay() {
        for (String sender : new String[]{"chat", "contacts", "photos", "videos", "audio", "voice"}) {
            Robolectric.buildActivity(Choose_country.class,
                    new Intent(app, Choose_country.class).putExtra("Sender", sender)).setup().pause().stop().destroy();
            // 1300 ms runs past the 1.2 s delay, so any delayed ad step fires after destroy; the
            // test passes as long as nothing throws.
            idleFor(1300);
        }
    }
}
