/*
 * Tabbed home screen with a navigation drawer. onCreate opens the SMS repository, preloads three
 * video-cached interstitials that report to this activity's empty callbacks, and wires the drawer
 * toggle by hand; then it checks whether the package com.whatsapp is installed. Only if it is does
 * it detect the country once, attach the seven-tab pager, load a banner and bind the icon
 * listeners; otherwise it shows a dialog offering a download or an exit. Drawer items switch tabs,
 * open store, share or policy pages, or finish the screen, and onDestroy closes the repository's
 * database and clears the static instance.
 */
package com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.home.ui.CountryCodeClickListener;
import app.home.ui.DownloadWhatsAppListener;
import app.home.ui.HomeExitListener;
import app.home.ui.DownloadIconNoOpListener;
import app.home.ui.ChatIconNoOpListener;
import app.home.ui.VideoIconNoOpListener;
import app.home.ui.CallIconNoOpListener;
import app.home.ui.StatusIconNoOpListener;
import app.home.ui.ImageIconNoOpListener;
import app.home.ui.InterstitialAdClickListener;
import app.home.ui.RateAppClickListener;
import app.conversation.AudioFragment;
import app.conversation.ContactsFragment;
import app.conversation.ConversationListFragment;
import app.conversation.HelpFragment;
import app.conversation.PhotoFragment;
import app.conversation.VideoFragment;
import app.conversation.VoiceFragment;
import app.sms.storage.AppSettings;
import app.sms.storage.SmsRepository;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.alveza.hidden.chat.nolastseen.hide.free.R;

import java.util.EnumSet;

public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, InterstitialAdListener {
    /**
     * Points at the latest created instance, until onDestroy of that instance clears it.
     */
    public static HomeActivity instance;
    public ImageView downloadIcon ;
    public AdView adView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView recordIcon, statusIcon,savedIcon;
    public AppSettings countryHelper;
    public ImageView callIcon;
    public ImageView imageIcon;
    public ImageView chatIcon;
    public InterstitialAd firstAd;
    public InterstitialAd secondAd;
    public InterstitialAd thirdAd;
    public SmsRepository setupHelper;
    public ImageView videoIcon;

    /**
     * Static accessor through which other classes reach this instance's third interstitial; it
     * returns null if called before onCreate has created it.
     */
    public static InterstitialAd getThirdAd(HomeActivity homeActivity) {
        return homeActivity.thirdAd;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, which is why both title
        // requests and the fullscreen flag come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Becomes true only if the package lookup below succeeds; it decides which half of the
        // screen setup runs.
        boolean ison = false;
        instance = this;
        setupHelper = new SmsRepository(HomeActivity.this);
        // The repository is opened here and closed in onDestroy.
        setupHelper.open();

        // The three interstitials start loading with video caching as soon as the screen is
        // created; the second and third share one placement id but are separate ad objects that
        // load independently.
        firstAd = new InterstitialAd(this, "YOUR_FB_PLACEMENT_ID_5");
        firstAd.setAdListener(this);
        firstAd.loadAd(EnumSet.of(CacheFlag.VIDEO));

        secondAd = new InterstitialAd(this, "YOUR_FB_PLACEMENT_ID_6");
        secondAd.setAdListener(this);
        secondAd.loadAd(EnumSet.of(CacheFlag.VIDEO));

        thirdAd = new InterstitialAd(this, "YOUR_FB_PLACEMENT_ID_6");
        thirdAd.setAdListener(this);
        thirdAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        countryHelper = new AppSettings(HomeActivity.this);
        DrawerLayout drawerLayout2 = drawerLayout;
        // The toggle draws the drawer indicator in the toolbar and, once added as a drawer
        // listener, follows the drawer as it slides.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout2, toolbar, (int) R.string.navigation_drawer_open, (int) R.string.navigation_drawer_close);
        drawerLayout2.addDrawerListener(drawerToggle);
        // Sync the drawer indicator with the drawer's current open state.
        drawerToggle.setPosition(drawerToggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? 1.0f : 0.0f);
        // With the indicator enabled, the content description is chosen by state: the close text
        // while the drawer is open, the open text while it is shut.
        if (drawerToggle.mDrawerIndicatorEnabled) {
            DrawerArrowDrawable arrowDrawable = drawerToggle.mSlider;
            int contentDescRes = drawerToggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? drawerToggle.mCloseDrawerContentDescRes : drawerToggle.mOpenDrawerContentDescRes;
            // The warned flag on the toggle limits this log to at most once per toggle.
            if (!drawerToggle.mWarnedForDisplayHomeAsUp && !drawerToggle.mActivityImpl.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                drawerToggle.mWarnedForDisplayHomeAsUp = true;
            }
            drawerToggle.mActivityImpl.setActionBarUpIndicator(arrowDrawable, contentDescRes);
        }
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);

        // getPackageInfo throws NameNotFoundException when com.whatsapp is not installed, so
        // reaching the next line means the package is present.
        try {
            getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Log.i("iaminm", " app install ");
            ison = true;

        } catch (PackageManager.NameNotFoundException e) {
            ison = false;
        }


        if (ison) {
            // Country detection runs only while the country code key is absent from the shared
            // preferences, so once a code is stored it is skipped on later launches.
            if (!AppSettings.prefs.contains(AppSettings.countryCodeKey)) {
                detectCountry();
                Log.i("iaminm", " Code.contryId = " + countryHelper.getCountryCode());
            }
            viewPager = (ViewPager) findViewById(R.id.pager);
            // The pager and tabs are set up only in this branch. Without it the drawer items that
            // move the pager do nothing.
            viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager()));
            tabLayout = (TabLayout) findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);

            // The banner is requested only in this branch; without WhatsApp no banner ad is
            // loaded.
            adView = (AdView) findViewById(R.id.adViews);
            AdRequest build = new AdRequest.Builder().build();
            adView.loadAd(build);
            downloadIcon = (ImageView) findViewById(R.id.download_icon);
            chatIcon = (ImageView) findViewById(R.id.chat_icon);
            videoIcon = (ImageView) findViewById(R.id.video_icon);
            callIcon = (ImageView) findViewById(R.id.call_icon);
            statusIcon = (ImageView) findViewById(R.id.status_icon);
            imageIcon = (ImageView) findViewById(R.id.image_icon);
            savedIcon = (ImageView) findViewById(R.id.saved_icon);
            recordIcon = (ImageView) findViewById(R.id.record_icon);
            // Each icon listener is given this activity; the saved and record icons use
            // RateAppClickListener and InterstitialAdClickListener, and the other six icons use
            // their own listener types.
            downloadIcon.setOnClickListener(new DownloadIconNoOpListener(HomeActivity.this));

            chatIcon.setOnClickListener(new ChatIconNoOpListener(HomeActivity.this));



            videoIcon.setOnClickListener(new VideoIconNoOpListener(HomeActivity.this));

            callIcon.setOnClickListener(new CallIconNoOpListener(HomeActivity.this));


            statusIcon.setOnClickListener(new StatusIconNoOpListener(HomeActivity.this));


            imageIcon.setOnClickListener(new ImageIconNoOpListener(HomeActivity.this));


            savedIcon.setOnClickListener(new RateAppClickListener(HomeActivity.this));

            recordIcon.setOnClickListener(new InterstitialAdClickListener(HomeActivity.this));


        } else {


            // Without WhatsApp the layout stays without pager, tabs adapter or banner, and this
            // dialog offers Download or No. It is cancelable, so dismissing it with back leaves
            // the user on that bare screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
            builder.setMessage("First Download WHATS-APP to work application.");
            builder.setCancelable(true);

            builder.setPositiveButton(
                    "Download",
                    new DownloadWhatsAppListener(HomeActivity.this));

            builder.setNegativeButton(
                    "No",
                    new HomeExitListener(HomeActivity.this));


            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }

    /**
     * Every branch ends by closing the drawer and returning true, which marks the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The tab-switching items check viewPager for null because it is only assigned when
        // WhatsApp was found.
        if (id == R.id.nav_camera) {
            if (this.viewPager != null) {
                this.viewPager.setCurrentItem(0);
            }
        } else if (id == R.id.nav_gallery) {
            // The store details URL is built from getPackageName, so it points at whichever
            // package this build runs as.
            StringBuilder sb = new StringBuilder();
            sb.append("https://play.google.com/store/apps/details?id=");
            sb.append(getPackageName());
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
        } else if (id == R.id.nav_slideshow) {
            // This item closes the home screen itself rather than moving to another page.
            finish();
        } else if (id != R.id.nav_help) {
            Intent intent;
            if (id == R.id.nav_share) {
                String appLink = "https://play.google.com/store/apps/details?id=" +
                        getPackageName();
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", "Subject Here");
                shareIntent.putExtra("android.intent.extra.TEXT", appLink);
                // The share text carries the store link; wrapping it in a chooser makes the system
                // list the receiving apps each time instead of using a saved default.
                shareIntent = Intent.createChooser(shareIntent, "Share via");
                startActivity(shareIntent);
            } else if (id == R.id.nav_send) {
                // Opens the privacy policy page in whatever app handles web links.
                intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://privacy.example/" +
                        "policy"));
                startActivity(intent);
            } else if (id == R.id.nav_discover) {
                // market links need a store app; when none can handle them,
                // ActivityNotFoundException sends the same publisher search to the web page
                // instead.
                try {
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://search?q=pub:Example+Publisher")));
                } catch (ActivityNotFoundException e) {
                    intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher"));
                    startActivity(intent);
                }
            }
        } else {
            if (this.viewPager != null) {
                this.viewPager.setCurrentItem(6);
            }
        }
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the database opened in onCreate, reached through the repository's database field.
        setupHelper.database.close();
        // An older instance destroyed after a newer one was created must not clear the newer
        // reference, hence the identity check.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Back first closes an open drawer; only with the drawer shut does it finish the activity.
     */
    public void onBackPressed() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            finish();
        }
    }

    /**
     * All six ad callbacks are empty, so the outcome of the three interstitial loads never changes
     * anything on this screen.
     */
    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    public void onLoggingImpression(Ad ad) {
    }

    /**
     * Called from onCreate only when no country code is stored. The SIM's country ISO code is
     * uppercased and looked up in a resource array; if the SIM reports none, the user is asked
     * instead.
     */
    public void detectCountry() {
        String countryCode = ((TelephonyManager) getSystemService("phone")).getSimCountryIso().toUpperCase();
        Log.i("iaminm", " Code.contryId = " + countryCode);
        // An empty ISO string means the SIM country is unavailable; the dialog hands its edit
        // field and itself to CountryCodeClickListener, which handles the entered value.
        if (countryCode.equals("")) {
            final Dialog dialog = new Dialog(HomeActivity.this);
            dialog.setContentView(R.layout.content_dialog_country);
            final EditText editText = (EditText) dialog.findViewById(R.id.edit_code);
            ((Button) dialog.findViewById(R.id.btn_ok)).setOnClickListener(new CountryCodeClickListener(this, editText, dialog));
            dialog.show();

        } else {
            // Each array entry must hold two comma-separated fields, since the second is read
            // without a check; the first field of the first match is stored. For an entry such as
            // "44,GB" and a SIM reporting "gb", the uppercased "GB" matches and "44" is stored.
            // With no match, countryId stays null and null is passed to setCountryCode.
            String countryId = null;
            String[] rl = getResources()
                    .getStringArray(R.array.GetCountryCode);
            for (String g : rl) {
                String[] gd = g.split(",");
                String ccode = gd[1];
                if (ccode.trim().equals(countryCode.trim())) {
                    countryId = gd[0];
                    break;
                }
            }

            countryHelper.setCountryCode(countryId);
            Log.i("iaminm", " Code.contryId = " + countryHelper.getCountryCode());

        }


    }

    /**
     * Adapter for seven tabs. The order of titles must match the positions in the switch in getItem.
     */
    public class TabsAdapter extends FragmentPagerAdapter {
        /**
         * Titles are read from resources when the adapter is created, which needs the outer
         * activity; index i holds the title of tab i.
         */
        public String[] titles = {HomeActivity.this.getString(R.string.tab_title_record),
                HomeActivity.this.getString(R.string.tab_title_contacts),
                HomeActivity.this.getString(R.string.tab_title_images),
                HomeActivity.this.getString(R.string.tab_title_video),
                HomeActivity.this.getString(R.string.tab_title_audio),
                HomeActivity.this.getString(R.string.tab_title_voice),
                "Help"};

        public TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    ConversationListFragment cf = new ConversationListFragment();
                    Bundle bc = new Bundle();
                    bc.putInt("position", position);
                    cf.setArguments(bc);
                    return cf;
                case 1:
                    ContactsFragment chat = new ContactsFragment();
                    Bundle bchat = new Bundle();
                    bchat.putInt("position", position);
                    chat.setArguments(bchat);
                    return chat;
                case 2:
                    PhotoFragment pd = new PhotoFragment();
                    Bundle bpd = new Bundle();
                    bpd.putInt("position", position);
                    pd.setArguments(bpd);
                    return pd;
                case 3:
                    VideoFragment cd = new VideoFragment();
                    Bundle bv = new Bundle();
                    bv.putInt("position", position);
                    cd.setArguments(bv);
                    return cd;
                case 4:
                    AudioFragment aud = new AudioFragment();
                    Bundle ba = new Bundle();
                    ba.putInt("position", position);
                    aud.setArguments(ba);
                    return aud;
                case 5:
                    VoiceFragment voc = new VoiceFragment();
                    Bundle bvoc = new Bundle();
                    bvoc.putInt("position", position);
                    voc.setArguments(bvoc);
                    return voc;
                case 6:
                    HelpFragment help = new HelpFragment();
                    Bundle h = new Bundle();
                    h.putInt("position", position);
                    help.setArguments(h);
                    return help;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // The tab count comes from titles, so adding a title without a matching case in getItem
            // yields a null fragment.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titles directly; the pager only asks for positions below getCount, which is
            // titles.length.
            return titles[position];
        }
    }
}
