/*
 * Tabbed media screen. A ViewPager shows four fragments (images, video, audio and voice) through
 * TabPagerAdapter and is linked to a TabLayout whose labels come from getPageTitle. The opening
 * tab is the static startPosition, which is read only in onCreate, so it must be set before the
 * activity starts. On API 24 and up it calls StrictMode.disableDeathOnFileUriExposure by
 * reflection. onDestroy clears the static MediaState.ready flag.
 */
package com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.conversation.AudioFragment;
import app.conversation.PhotoFragment;
import app.conversation.VideoFragment;
import app.conversation.VoiceFragment;
import app.whatsapp.media.MediaState;

import com.google.android.material.tabs.TabLayout;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

import java.lang.reflect.Method;

public class EveyStartActivity extends AppCompatActivity {
    /**
     * Static, so it keeps its last value across launches until it is reassigned.
     */
    public static int startPosition;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evey_start_activity);


        viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter is set before setupWithViewPager, so the tabs are built from its titles.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Called after the tabs are linked, so the matching tab is selected along with the page.
        viewPager.setCurrentItem(startPosition);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // Clears the shared static flag when this screen is destroyed, so other readers see the
        // media state as not ready.
        MediaState.ready = false;
    }

    /**
     * FragmentPagerAdapter calls getItem only for pages whose fragment it does not already hold,
     * so each fragment gets its position argument once, when it is created.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * The order must match the cases in getItem(). Index 0 is Images and index 3 is Voice.
         */
        public String[] pageTitles = new String[]{"Images", "Video", "Audio", "Voice"};

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Each fragment receives its own tab index under "position". For example, position 2
         * yields an AudioFragment whose argument holds 2.
         */
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    Fragment photoFragment = new PhotoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    photoFragment.setArguments(bundle);
                    return photoFragment;
                case 1:
                    Fragment videoFragment = new VideoFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("position", position);
                    videoFragment.setArguments(bundle1);
                    return videoFragment;
                case 2:
                    Fragment audioFragment = new AudioFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("position", position);
                    audioFragment.setArguments(bundle2);
                    return audioFragment;
                case 3:
                    Fragment voiceFragment = new VoiceFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("position", position);
                    voiceFragment.setArguments(bundle3);
                    return voiceFragment;
                // Only reached for positions outside 0 to 3, which getCount() keeps the pager from
                // requesting.
                default:
                    return null;
            }
        }

        /**
         * The tab count follows pageTitles, so adding a title also needs a matching case in
         * getItem.
         */
        public int getCount() {
            return this.pageTitles.length;
        }

        public CharSequence getPageTitle(int position) {
            // The pager only passes positions below getCount(), so this index stays inside
            // pageTitles.
            return this.pageTitles[position];
        }
    }
}
