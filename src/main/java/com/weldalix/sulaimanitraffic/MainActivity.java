/*
 * Shows a grid of nine tiles that open the app's other screens, applies the saved color theme and
 * font, and shows a banner ad unless a user is already signed in. During onCreate it fetches
 * remote config values that can fill or hide a welcome line, open a notification or settings
 * screen, and sign out a user whose email equals the remote "logout" value. The same email check
 * runs again on every tile click. A stored version code decides whether the intro or settings
 * screen opens after an install or upgrade. Each onResume re-applies theme and font and starts an
 * update check, whose callback is showUpdateDialog.
 */
package com.weldalix.sulaimanitraffic;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;

import com.google.firebase.messaging.FirebaseMessaging;

import hotchemi.android.rate.AppRate;

/**
 * Implements UpdateManager.UpdateListener so that onResume can pass this activity as the listener
 * for the update check.
 */
public class MainActivity extends AppCompatActivity implements UpdateManager.UpdateListener {
    /**
     * Grid model built once in onCreate by createItems; the adapter holds this list.
     */
    private ArrayList<GridItem> items;
    private FontItemAdapter adapter;
    private GridView gridView;
    /**
     * Parallel to titles: the icon at index i belongs to the title at index i and to grid position
     * i in the click handler.
     */
    private int[] iconIds = {
            R.drawable.icon_prsyar,
            R.drawable.icon_taqikrdnawa,
            R.drawable.hemakan,
            R.drawable.zanyari,
            R.drawable.icon_sarpechy,
            R.drawable.saves,
            R.drawable.icon_contact,
            R.drawable.info,
            R.drawable.icon_setting
    };

    /**
     * Tile labels in grid order; position 0 here is position 0 in onItemClick, so reordering these
     * also means reordering iconIds and the click branches.
     */
    private String[] titles = {
            "پرسیارەکان",
            "تاقیکردنەوە",
            "هێماکان",
            "ڕێنمایی",
            "سەرپێچی",
            "دڵخوازەکان",
            "دەربارە",
            "یارمەتی",
            "ڕێکخستن"
    };

    /**
     * Builds one GridItem per title, taking the icon at the same index; iconIds must be at least
     * as long as titles, or an ArrayIndexOutOfBoundsException is thrown (both hold nine entries).
     */
    private ArrayList<GridItem> createItems() {
        ArrayList<GridItem> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            GridItem item = new GridItem();
            item.setTitle(titles[i]);
            item.setImageRes(iconIds[i]);
            list.add(item);
        }
        return list;
    }

    /**
     * Default shared preferences, assigned in onCreate before any early return, so onResume can
     * read switch_darkmode from it.
     */
    SharedPreferences prefs;
    /**
     * Only assigned in onCreate; getInstance is enough to start the analytics library for this
     * context.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void showUpdateDialog(final String downloadUrl) {
        new AlertDialog.Builder(MainActivity.this, R.style.ThemeDialog)
                .setTitle(getString(R.string.new_update_title))
                .setMessage(getString(R.string.new_update_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the given URL with whatever app handles ACTION_VIEW, then finishes
                        // this activity so the user leaves the menu.
                        Uri webpage = Uri.parse(downloadUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(intent);
                        MainActivity.this.finish();
                    }
                }).setIcon(R.drawable.ic_update)
                .create()
                .show();
    }
    /**
     * Reassigned from FirebaseAuth.getInstance() in the remote-config callback and in each tile
     * click before the sign-out check.
     */
    private FirebaseAuth auth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Starts the mobile ads SDK; the completion callback is empty, so the ad request below
        // does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Refuse to run when repackaged under another application id
        if (getPackageName().compareTo("c" + "om." + "ri" + "va" + "n.s" + "ulaimanit" + "ra" + "ffic") != 0 ) {throw null;}
        // AppRate is set to ask after one day and one launch, with a two-day reminder; monitor
        // records the launch and the next call shows the dialog only when those conditions hold.
        AppRate.with(this).setInstallDays(1).setLaunchTimes(1).setRemindInterval(2).monitor();
        AppRate.showRateDialogIfMeetsConditions(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Views used as holders for remote values: a keeps the "logout" email, b the welcome text,
        // c the notification command; the click handler later reads a.
        final TextView logoutText = findViewById(R.id.a);
        final TextView welcomeText = findViewById(R.id.b);
        final TextView notifyText = findViewById(R.id.c);
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // A cache expiration of 0 requests fresh values on every onCreate; if the fetch fails, the
        // previously activated values are read instead.
        remoteConfig.fetch(0L).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    remoteConfig.activate();
                }
                // Missing keys come back as empty strings, which drive the emptiness checks below.
                logoutText.setText(remoteConfig.getString("logout"));
                welcomeText.setText(remoteConfig.getString("welcome"));
                notifyText.setText(remoteConfig.getString("openNotifiActivi"));

                // Hides the welcome line when there is no remote welcome text, so it takes no
                // space in the layout.
                if (TextUtils.isEmpty(welcomeText.getText().toString())){
                    welcomeText.setVisibility(View.GONE);
                }else {
                    welcomeText.setVisibility(View.VISIBLE);
                }
                // The "firststarts" flag lives in a separate prefs file and defaults to true, so
                // the OneTime screen is shown once per install.
                SharedPreferences sharedPref = getSharedPreferences("aa", Context.MODE_PRIVATE);
                boolean firsts = sharedPref.getBoolean("firststarts", true);
                // An empty command does nothing, and the sign-out check further down only runs
                // when the command is non-empty.
                if (TextUtils.isEmpty(notifyText.getText())){

                }else {
                    // "OneTime" opens the notification screen only while firststarts is true, then
                    // stores false, so later launches skip it.
                    if (notifyText.getText().equals("OneTime")) {
                        if (firsts) {
                            Intent i = new Intent(MainActivity.this, notification.class);
                            startActivity(i);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putBoolean("firststarts", false);
                            editor.apply();
                        }
                    }else {
                        Intent i;
                        // "openSetting" opens settings on every launch; any other non-empty value
                        // opens the notification screen on every launch.
                        if (notifyText.getText().equals("openSetting")) {
                            i = new Intent(MainActivity.this, SettingsActivity.class);
                        }else {
                            i = new Intent(MainActivity.this, notification.class);
                        }
                         startActivity(i);

                    }

                    // Sign out the current user when the remote "logout" value names them
                 auth = FirebaseAuth.getInstance();
                    FirebaseUser user = auth.getCurrentUser();
                    if (user != null) {
                       String userem = user.getEmail();
                        // Signs out only when the remote "logout" text equals the current user's
                        // email exactly; a user with no email never matches a non-empty value.
                        if (logoutText.getText().equals(userem)) {

                            auth.signOut();
                        }
                    }
                }

            }
        });

        // Checked synchronously before the fetch callback runs, so a sign-out triggered by that
        // callback does not bring the ad back during this launch.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            adView.setVisibility(View.GONE);

        }


        // Writes the XML defaults only for keys that have no value yet; passing false keeps any
        // choices the user already made.
        PreferenceManager.setDefaultValues(this, R.xml.rfc_settings, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);


        // Forces right-to-left layout for the whole window to suit the right-to-left labels.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        final ActionBar ab = getSupportActionBar();
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Theme index: "1", "2" or "3" pick a color set; any other value leaves the layout's own
        // colors.
        String rukar = sh.getString("rukar_list", "1");
        gridView = findViewById(R.id.gv);
        RelativeLayout cLayout = findViewById(R.id.lineyar_main);


        // Dark mode overrides the theme choice entirely; the fallback true applies only when the
        // key is absent after setDefaultValues.
        if (prefs.getBoolean("switch_darkmode", true)) {
            ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            cLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            welcomeText.setTextColor(getResources().getColor(R.color.textColor_dark));

        }else{
            switch (rukar) {
                case "1":
                    cLayout.setBackgroundColor(getResources().getColor(R.color.bnarat_background));
                    ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bnarat)));
                    welcomeText.setTextColor(getResources().getColor(R.color.black));
                    break;
                case "2":
                    cLayout.setBackgroundColor(getResources().getColor(R.color.shin_background));
                    ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_shin)));
                    welcomeText.setTextColor(getResources().getColor(R.color.textColor_shin));

                    break;
                case "3":

                    cLayout.setBackgroundColor(getResources().getColor(R.color.sawz_background));
                    ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_sawz)));
                    welcomeText.setTextColor(getResources().getColor(R.color.textColor_sawz));

                    break;
            }
        }



        items = createItems();
        // Uses the application context for the adapter, so the views it inflates follow the app
        // theme rather than this activity's.
        adapter = new FontItemAdapter(getApplicationContext(), items);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                // Each branch opens the screen for that tile, then repeats the sign-out check
                // against the remote "logout" text; before the fetch completes, that text is
                // whatever the layout gave view a.
                if (position == 0) {
                    Intent i = new Intent(MainActivity.this, prsyarakan.class);
                    startActivity(i);
                    auth = FirebaseAuth.getInstance();

                    FirebaseUser user = auth.getCurrentUser();
                    if (user != null) {
                        String userem = user.getEmail();
                        if (logoutText.getText().equals(userem)) {

                            auth.signOut();
                        }
                    }
                } else if (position == 1) {
                    Intent i = new Intent(MainActivity.this, taqikrdn.class);
                    startActivity(i);
                    auth = FirebaseAuth.getInstance();

                    FirebaseUser user = auth.getCurrentUser();
                    if (user != null) {
                        String userem = user.getEmail();
                        if (logoutText.getText().equals(userem)) {

                            auth.signOut();
                        }
                    }
                } else if (position == 2) {
                    Intent i = new Intent(MainActivity.this, hemakan.class);
                    startActivity(i);
                    auth = FirebaseAuth.getInstance();

                    FirebaseUser user = auth.getCurrentUser();
                    if (user != null) {
                        String userem = user.getEmail();
                        if (logoutText.getText().equals(userem)) {

                            auth.signOut();
                        }
                    }
                } else if (position == 3) {
                    Intent i = new Intent(MainActivity.this, zanyari.class);
                    startActivity(i);
                    auth = FirebaseAuth.getInstance();

                    FirebaseUser user = auth.getCurrentUser();
                    if (user != null) {
                        String userem = user.getEmail();
                        if (logoutText.getText().equals(userem)) {

                            auth.signOut();
                        }
                    }
                } else if (position == 4) {
                    Intent i = new Intent(MainActivity.this, sarpechy.class);
                    startActivity(i);
                    auth = FirebaseAuth.getInstance();

                    FirebaseUser user = auth.getCurrentUser();
                    if (user != null) {
                        String userem = user.getEmail();
                        if (logoutText.getText().equals(userem)) {

                            auth.signOut();
                        }
                    }
                } else if (position == 5) {
                    Intent i = new Intent(MainActivity.this, saves.class);
                    startActivity(i);
                    auth = FirebaseAuth.getInstance();

                    FirebaseUser user = auth.getCurrentUser();
                    if (user != null) {
                        String userem = user.getEmail();
                        if (logoutText.getText().equals(userem)) {

                            auth.signOut();
                        }
                    }
                } else if (position == 6) {
                    Intent i = new Intent(MainActivity.this, darbara.class);
                    startActivity(i);
                    auth = FirebaseAuth.getInstance();

                    FirebaseUser user = auth.getCurrentUser();
                    if (user != null) {
                        String userem = user.getEmail();
                        if (logoutText.getText().equals(userem)) {

                            auth.signOut();
                        }
                    }
                } else if (position == 7) {
                    Intent i = new Intent(MainActivity.this, yarmati.class);
                    startActivity(i);
                    auth = FirebaseAuth.getInstance();

                    FirebaseUser user = auth.getCurrentUser();
                    if (user != null) {
                        String userem = user.getEmail();
                        if (logoutText.getText().equals(userem)) {

                            auth.signOut();
                        }
                    }
                } else if (position == 8) {
                    Intent i = new Intent(MainActivity.this, SettingsActivity.class);
                    startActivity(i);
                    auth = FirebaseAuth.getInstance();

                    FirebaseUser user = auth.getCurrentUser();
                    if (user != null) {
                        String userem = user.getEmail();
                        if (logoutText.getText().equals(userem)) {

                            auth.signOut();
                        }
                    }
                }
            }
        });


        // versionCode is read from the installed package and compared with the last stored value
        // to detect a first run or an upgrade.
        int versionCode;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, the version bookkeeping below and the subscribeToTopic call are both
            // skipped for this launch.
            return;
        }

        // First install opens the intro screen, an upgrade opens the settings
        SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // -1 marks that no version was ever stored, for example 5 stored and 6 installed opens
        // settings, while nothing stored opens Molat.
        int sp_vc = sharedPref.getInt("version_code", -1);
        // Same version means nothing to do, so the topic subscription below runs only on install
        // or on a version change.
        if (versionCode == sp_vc) return;
        Intent i;
        if (sp_vc == -1) {
            i = new Intent(this, Molat.class);
            startActivity(i);
        } else if (versionCode > sp_vc) {
            i = new Intent(this, SettingsActivity.class);
            startActivity(i);
        }
        // commit writes synchronously, so the new code is on disk before the subscription call.
        sharedPref.edit().putInt("version_code", versionCode).commit();
        // Subscribes this device to the "Riv" messaging topic; repeating this on later version
        // changes has no extra effect on the subscription.
        FirebaseMessaging.getInstance().subscribeToTopic("Riv");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.rfc_m, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Handle item selection
        switch (item.getItemId()) {

            // Shows a dialog whose first button opens the donation page in a browser and whose
            // second only dismisses it; it then breaks to the superclass call instead of returning
            // true.
            case R.id.action_donata: {
                AlertDialog.Builder donateDialog = new AlertDialog.Builder(this);
                donateDialog.setMessage("دەتوانن بەشداربن لە پشتگیریکردنمان بە ناردنی بڕێك باڵانس.\nبۆ هاوکاریکردن\nئاسیا: 07701234567\nکۆڕەك: 07501234567\nفاست پەی: 07701234567\n\nبۆ هاوکاریکردن لە ڕێگای پەیپەڵ سەردانی وێبسایتەکەمان بکە.");
                donateDialog.setPositiveButton("وێبسایت", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Uri webpage = Uri.parse("https://donations.example/p/donate.html");
                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(intent);
                    }
                });

                donateDialog.setNegativeButton("لابردن", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }});
                donateDialog.setTitle("دەتەوێت هاوکاریمان بکەیت!");
                donateDialog.setIcon(R.mipmap.ic_launcher);
                donateDialog.create();
                donateDialog.show();
                break;
            }
            case R.id.action_share:
                // Any exception while building or starting the share chooser is caught and
                // ignored, and the method still returns true.
                try {
                    Intent shareInt = new Intent(Intent.ACTION_SEND);
                    shareInt.setType("text/plain");
                    String articleTitle = "Sulaimani Traffic\n";
                    shareInt.putExtra(Intent.EXTRA_SUBJECT, articleTitle);
                    shareInt.putExtra(Intent.EXTRA_TEXT,
                            "باشترین بەرنامە بۆ دەرهێنانی مۆڵەتی شۆفێری\n" + "https://play.google.com/store/apps/details?id=com.weldalix." +
                                    "sulaimani"
                                    + "traffic");
                    startActivity(Intent.createChooser(shareInt, "بڵاوکردنەوە لە"));
                } catch (Exception e) { }
                return true;
            case R.id.action_help:
                startActivity(new Intent(MainActivity.this, yarmati.class));
                return true;
            // Opens the developer's store page, then breaks so the superclass handler gives the
            // result.
            case R.id.action_more_app:
                Uri webpage = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
                break;
            case R.id.action_rate:
                // The market scheme is handled by the installed store app rather than a browser.
                Uri uri = Uri.parse("market://details?id=com.weldalix.sulaimanitraffic");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
        }

        // Reached for ids not matched above and for the two cases that break out of the switch.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Set in onCreate before fetch is called; the fetch callback reads it to activate and get
     * values.
     */
    private FirebaseRemoteConfig remoteConfig;
    @Override
    protected void onResume() {

        // Runs on every resume, so returning from another screen triggers another check;
        // showUpdateDialog is this activity's callback.
        UpdateManager.builder(this).setListener(this).buildAndCheck();

        RelativeLayout cLayout = findViewById(R.id.lineyar_main);
        super.onResume();
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        String rukar = sh.getString("rukar_list", "1");
        TextView welcomeText = findViewById(R.id.b);
        final ActionBar ab = getSupportActionBar();

        // All five typefaces are loaded from assets on each resume, even though only one is
        // applied.
        Typeface f1 = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
        Typeface f2 = Typeface.createFromAsset(getAssets(), "fonts/f2.ttf");
        Typeface f3 = Typeface.createFromAsset(getAssets(), "fonts/f3.ttf");
        Typeface f4 = Typeface.createFromAsset(getAssets(), "fonts/f4.ttf");
        Typeface f5 = Typeface.createFromAsset(getAssets(), "fonts/f5.ttf");

        SharedPreferences sharPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        String f_size = sharPref.getString("font_size_text", "1");
        String f_list = sharPref.getString("font_list", "5");
        // font_size_text must parse as an integer or parseInt throws NumberFormatException; the
        // default "1" gives a 1sp size.
        welcomeText.setTextSize(Integer.parseInt(f_size));
        // font_list picks one of the loaded typefaces; the default "5" uses f5, and unknown values
        // keep the current one.
        switch (f_list) {
            case "1":
                welcomeText.setTypeface(f1);
                break;
            case "2":
                welcomeText.setTypeface(f2);
                break;
            case "3":
                welcomeText.setTypeface(f3);
                break;
            case "4":
                welcomeText.setTypeface(f4);
                break;
            case "5":
                welcomeText.setTypeface(f5);
                break;
        }


        // Same theme logic as in onCreate, repeated here so changes made in settings show up when
        // the user comes back.
        if (prefs.getBoolean("switch_darkmode", true)) {
            ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            cLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            welcomeText.setTextColor(getResources().getColor(R.color.textColor_dark));

        }else{
            switch (rukar) {
                case "1":
                    cLayout.setBackgroundColor(getResources().getColor(R.color.bnarat_background));
                    ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bnarat)));
                    welcomeText.setTextColor(getResources().getColor(R.color.black));

                    break;
                case "2":
                    cLayout.setBackgroundColor(getResources().getColor(R.color.shin_background));
                    ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_shin)));
                    welcomeText.setTextColor(getResources().getColor(R.color.textColor_shin));

                    break;
                case "3":

                    cLayout.setBackgroundColor(getResources().getColor(R.color.sawz_background));
                    ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_sawz)));
                    welcomeText.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    break;
            }

        }
    }
}
