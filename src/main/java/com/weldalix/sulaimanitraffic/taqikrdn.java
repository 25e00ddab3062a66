/*
 * Shows a portrait, right-to-left menu of twelve buttons, each covering a range of fifty (1–50 up
 * to 550–600), and opens taqikrdnawa with a "path" extra that names the chosen range. onCreate
 * reads the default shared preferences to set the buttons' text size and one of five asset fonts.
 * It then applies a dark scheme or, with dark mode off, one of three colour schemes chosen by
 * rukar_list. It also requests an interstitial ad that is shown as soon as it loads. Each onResume
 * starts an UpdateManager check with this activity as listener, and showUpdateDialog is that
 * listener's callback.
 */
package com.weldalix.sulaimanitraffic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Implements UpdateManager.UpdateListener so that onResume can pass this activity to
 * UpdateManager, which calls back into showUpdateDialog.
 */
public class taqikrdn extends AppCompatActivity implements UpdateManager.UpdateListener {

    /**
     * Each of these is written only inside its own button's click handler, just before being put
     * into the intent as the "path" extra, so each stays null until its button is first pressed.
     */
    String selectedPath1To50;
    String selectedPath50To100;
    String selectedPath100To150;
    String selectedPath150To200;
    String selectedPath200To250;
    String selectedPath250To300;
    String selectedPath300To350;
    String selectedPath350To400;
    String selectedPath400To450;
    String selectedPath450To500;
    String selectedPath500To550;
    String selectedPath550To600;
    /**
     * Assigned only inside the load callback: null after a failed load, and reset to null right
     * after a loaded ad is shown.
     */
    private InterstitialAd interstitialAd;

    private FirebaseAuth auth;

    /**
     * One button per range of fifty, all looked up in onCreate; every styling step below applies
     * the same setting to all twelve in turn.
     */
    Button button1To50;
    Button button50To100;
    Button button100To150;
    Button button150To200;
    Button button200To250;
    Button button250To300;
    Button button300To350;
    Button button350To400;
    Button button400To450;
    Button button450To500;
    Button button500To550;
    Button button550To600;

    /**
     * Assigned in onCreate only after setDefaultValues has run, and then read for the dark-mode
     * switch.
     */
    SharedPreferences preferences;

    /**
     * Callback from UpdateManager carrying the address to open. The dialog is not cancelable and
     * offers only the Update button, so back presses and outside taps do not dismiss it. Pressing
     * Update opens the address with an ACTION_VIEW intent, and the system picks the app that
     * handles that kind of Uri.
     */
    @Override
    public void showUpdateDialog(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ThemeDialog);
        builder.setTitle(getString(R.string.new_update_title))
                .setMessage(getString(R.string.new_update_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.update), (dialog, which) -> {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so leaving the opened app
                    // does not return to this menu.
                    finish();
                })
                .setIcon(R.drawable.ic_update);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows the interstitial if one is held, then lets the normal back handling finish the
     * activity. The up arrow in the action bar also arrives here through onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null) { interstitialAd.show(this); }
        super.onBackPressed();
    }

    /**
     * Order matters here: the layout must be set before findViewById, and preferences are read
     * before any view is styled. Button setup follows a fixed sequence: look-up, then size, then
     * font, then click listeners, then colours.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taqikrdn);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {actionBar.setDisplayHomeAsUpEnabled(true);}

        // font_list is matched against the strings "1" to "5" in the switch below, with "5" as the
        // fallback. font_size_b is parsed as a whole number and passed to setTextSize, which
        // treats it as sp, with "1" as the fallback. A stored size such as "14.5" makes
        // Integer.parseInt throw and stops onCreate.
        String fontId = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_list","5");
        String fontSize = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_b","1");

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The decor view is forced to right-to-left whatever the device locale is, so the buttons
        // are laid out from the right edge.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // All five typefaces are created from the app's assets on every onCreate. newFont1 serves
        // font_list "1" and so on, up to newFont5 for "5".
        Typeface newFont1 = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
        Typeface newFont2 = Typeface.createFromAsset(getAssets(), "fonts/f2.ttf");
        Typeface newFont3 = Typeface.createFromAsset(getAssets(), "fonts/f3.ttf");
        Typeface newFont4 = Typeface.createFromAsset(getAssets(), "fonts/f4.ttf");
        Typeface newFont5 = Typeface.createFromAsset(getAssets(), "fonts/f5.ttf");

        // The load is asynchronous: the callback runs on the main thread after onCreate has
        // returned, not during this call.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // After a failed load the field is cleared, so the null checks before show skip
                // showing.
                interstitialAd = null;}
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                // Shown as soon as it has loaded; an ad that has been shown is not kept for back.
                interstitialAd.show(taqikrdn.this);
                interstitialAd = null;}});

        auth = FirebaseAuth.getInstance();
        FirebaseAuth.getInstance().getCurrentUser();

        if (interstitialAd != null) {interstitialAd.show(this);}
        // Defaults from rfc_settings are written only on the first run, because readAgain is
        // false. The reads of fontId and fontSize happen before this, so on a fresh install they
        // fall back to the literal defaults passed to getString.
        PreferenceManager.setDefaultValues(this, R.xml.rfc_settings, false);
        // Read after setDefaultValues, so values declared in rfc_settings are present for the
        // getBoolean call that chooses dark mode.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // rukar_list selects the colour scheme only when dark mode is off. "1", "2" and "3" each
        // map to a scheme, with "1" as the fallback. Any other value leaves the layout's own
        // colours in place.
        String rukarListId = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("rukar_list", "1");

        RelativeLayout myrel = findViewById(R.id.myrel);
        button1To50 = findViewById(R.id.q1_50);
        button50To100 = findViewById(R.id.q50_100);
        button100To150 = findViewById(R.id.q100_150);
        button150To200 = findViewById(R.id.q150_200);
        button200To250 = findViewById(R.id.q200_250);
        button250To300 = findViewById(R.id.q250_300);
        button300To350 = findViewById(R.id.q300_350);
        button350To400 = findViewById(R.id.q350_400);
        button400To450 = findViewById(R.id.q400_450);
        button450To500 = findViewById(R.id.q450_500);
        button500To550 = findViewById(R.id.q500_550);
        button550To600 = findViewById(R.id.q550_600);

        // The same parse runs once per button. With the fallback "1", each button gets a text size
        // of 1sp.
        button1To50.setTextSize(Integer.parseInt(fontSize));
        button50To100.setTextSize(Integer.parseInt(fontSize));
        button100To150.setTextSize(Integer.parseInt(fontSize));
        button150To200.setTextSize(Integer.parseInt(fontSize));
        button200To250.setTextSize(Integer.parseInt(fontSize));
        button250To300.setTextSize(Integer.parseInt(fontSize));
        button300To350.setTextSize(Integer.parseInt(fontSize));
        button350To400.setTextSize(Integer.parseInt(fontSize));
        button400To450.setTextSize(Integer.parseInt(fontSize));
        button450To500.setTextSize(Integer.parseInt(fontSize));
        button500To550.setTextSize(Integer.parseInt(fontSize));
        button550To600.setTextSize(Integer.parseInt(fontSize));

        // The string from font_list picks the typeface for all twelve buttons. With no saved value
        // the fallback "5" selects newFont5. A value outside "1"–"5" matches no case, and the
        // buttons keep the typeface from the layout.
        switch (fontId) {
            case "1":
                button1To50.setTypeface(newFont1);
                button50To100.setTypeface(newFont1);
                button100To150.setTypeface(newFont1);
                button150To200.setTypeface(newFont1);
                button200To250.setTypeface(newFont1);
                button250To300.setTypeface(newFont1);
                button300To350.setTypeface(newFont1);
                button350To400.setTypeface(newFont1);
                button400To450.setTypeface(newFont1);
                button450To500.setTypeface(newFont1);
                button500To550.setTypeface(newFont1);
                button550To600.setTypeface(newFont1);
                break;
            case "2":
                button1To50.setTypeface(newFont2);
                button50To100.setTypeface(newFont2);
                button100To150.setTypeface(newFont2);
                button150To200.setTypeface(newFont2);
                button200To250.setTypeface(newFont2);
                button250To300.setTypeface(newFont2);
                button300To350.setTypeface(newFont2);
                button350To400.setTypeface(newFont2);
                button400To450.setTypeface(newFont2);
                button450To500.setTypeface(newFont2);
                button500To550.setTypeface(newFont2);
                button550To600.setTypeface(newFont2);
                break;
            case "3":
                button1To50.setTypeface(newFont3);
                button50To100.setTypeface(newFont3);
                button100To150.setTypeface(newFont3);
                button150To200.setTypeface(newFont3);
                button200To250.setTypeface(newFont3);
                button250To300.setTypeface(newFont3);
                button300To350.setTypeface(newFont3);
                button350To400.setTypeface(newFont3);
                button400To450.setTypeface(newFont3);
                button450To500.setTypeface(newFont3);
                button500To550.setTypeface(newFont3);
                button550To600.setTypeface(newFont3);
                break;
            case "4":
                button1To50.setTypeface(newFont4);
                button50To100.setTypeface(newFont4);
                button100To150.setTypeface(newFont4);
                button150To200.setTypeface(newFont4);
                button200To250.setTypeface(newFont4);
                button250To300.setTypeface(newFont4);
                button300To350.setTypeface(newFont4);
                button350To400.setTypeface(newFont4);
                button400To450.setTypeface(newFont4);
                button450To500.setTypeface(newFont4);
                button500To550.setTypeface(newFont4);
                button550To600.setTypeface(newFont4);
                break;
            case "5":
                button1To50.setTypeface(newFont5);
                button50To100.setTypeface(newFont5);
                button100To150.setTypeface(newFont5);
                button150To200.setTypeface(newFont5);
                button200To250.setTypeface(newFont5);
                button250To300.setTypeface(newFont5);
                button300To350.setTypeface(newFont5);
                button350To400.setTypeface(newFont5);
                button400To450.setTypeface(newFont5);
                button450To500.setTypeface(newFont5);
                button500To550.setTypeface(newFont5);
                button550To600.setTypeface(newFont5);
                break;
        }

        // Each handler builds a fresh intent for taqikrdnawa and puts its range name under the key
        // "path". For example, the first button sends "b1_50" and the last sends "b550_600". This
        // string is the only extra the intent carries.
        button1To50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openNewActivity = new Intent(taqikrdn.this, taqikrdnawa.class);
                selectedPath1To50 = "b1_50";
                openNewActivity.putExtra("path", selectedPath1To50);
                startActivity(openNewActivity);
            }
        });

        button50To100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openNewActivity = new Intent(taqikrdn.this, taqikrdnawa.class);
                selectedPath50To100 = "b50_100";
                openNewActivity.putExtra("path", selectedPath50To100);
                startActivity(openNewActivity);
            }
        });

        button100To150.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openNewActivity = new Intent(taqikrdn.this, taqikrdnawa.class);
                selectedPath100To150 = "b100_150";
                openNewActivity.putExtra("path", selectedPath100To150);
                startActivity(openNewActivity);
            }
        });

        button150To200.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openNewActivity = new Intent(taqikrdn.this, taqikrdnawa.class);
                selectedPath150To200 = "b150_200";
                openNewActivity.putExtra("path", selectedPath150To200);
                startActivity(openNewActivity);
            }
        });

        button200To250.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openNewActivity = new Intent(taqikrdn.this, taqikrdnawa.class);
                selectedPath200To250 = "b200_250";
                openNewActivity.putExtra("path", selectedPath200To250);
                startActivity(openNewActivity);
            }
        });

        button250To300.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openNewActivity = new Intent(taqikrdn.this, taqikrdnawa.class);
                selectedPath250To300 = "b250_300";
                openNewActivity.putExtra("path", selectedPath250To300);
                startActivity(openNewActivity);
            }
        });

        button300To350.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openNewActivity = new Intent(taqikrdn.this, taqikrdnawa.class);
                selectedPath300To350 = "b300_350";
                openNewActivity.putExtra("path", selectedPath300To350);
                startActivity(openNewActivity);
            }
        });

        button350To400.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openNewActivity = new Intent(taqikrdn.this, taqikrdnawa.class);
                selectedPath350To400 = "b350_400";
                openNewActivity.putExtra("path", selectedPath350To400);
                startActivity(openNewActivity);
            }
        });

        button400To450.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openNewActivity = new Intent(taqikrdn.this, taqikrdnawa.class);
                selectedPath400To450 = "b400_450";
                openNewActivity.putExtra("path", selectedPath400To450);
                startActivity(openNewActivity);
            }
        });

        button450To500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openNewActivity = new Intent(taqikrdn.this, taqikrdnawa.class);
                selectedPath450To500 = "b450_500";
                openNewActivity.putExtra("path", selectedPath450To500);
                startActivity(openNewActivity);
            }
        });

        button500To550.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openNewActivity = new Intent(taqikrdn.this, taqikrdnawa.class);
                selectedPath500To550 = "b500_550";
                openNewActivity.putExtra("path", selectedPath500To550);
                startActivity(openNewActivity);
            }
        });

        button550To600.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openNewActivity = new Intent(taqikrdn.this, taqikrdnawa.class);
                selectedPath550To600 = "b550_600";
                openNewActivity.putExtra("path", selectedPath550To600);
                startActivity(openNewActivity);
            }
        });

        // getBoolean's fallback of true takes effect only if "switch_darkmode" is still absent
        // after setDefaultValues, so a missing key means dark mode. Dark mode overrides rukar_list
        // entirely: the root layout, the action bar and all twelve buttons get the dark colours.
        if (preferences.getBoolean("switch_darkmode",true)) {
            setTheme(R.style.Theme2);
            myrel.setBackgroundColor(getResources().getColor(R.color.dark_background));
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            button1To50.setBackground(getResources().getDrawable(R.drawable.b_dark));
            button50To100.setBackground(getResources().getDrawable(R.drawable.b_dark));
            button100To150.setBackground(getResources().getDrawable(R.drawable.b_dark));
            button150To200.setBackground(getResources().getDrawable(R.drawable.b_dark));
            button200To250.setBackground(getResources().getDrawable(R.drawable.b_dark));
            button250To300.setBackground(getResources().getDrawable(R.drawable.b_dark));
            button300To350.setBackground(getResources().getDrawable(R.drawable.b_dark));
            button350To400.setBackground(getResources().getDrawable(R.drawable.b_dark));
            button400To450.setBackground(getResources().getDrawable(R.drawable.b_dark));
            button450To500.setBackground(getResources().getDrawable(R.drawable.b_dark));
            button500To550.setBackground(getResources().getDrawable(R.drawable.b_dark));
            button550To600.setBackground(getResources().getDrawable(R.drawable.b_dark));

        }else {
            // Reached only with dark mode off. Each case sets the root background colour, the
            // action bar colour and one shared button background drawable for all twelve buttons.
            switch (rukarListId) {

                case "1":
                    setTheme(R.style.ThemeBnarat);
                    myrel.setBackgroundColor(getResources().getColor(R.color.bnarat_background));
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bnarat)));

                    button1To50.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
                    button50To100.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
                    button100To150.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
                    button150To200.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
                    button200To250.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
                    button250To300.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
                    button300To350.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
                    button350To400.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
                    button400To450.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
                    button450To500.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
                    button500To550.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
                    button550To600.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
                    break;
                case "2":
                    setTheme(R.style.ThemeShin);
                    myrel.setBackgroundColor(getResources().getColor(R.color.shin_background));
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_shin)));

                    button1To50.setBackground(getResources().getDrawable(R.drawable.b_shin));
                    button50To100.setBackground(getResources().getDrawable(R.drawable.b_shin));
                    button100To150.setBackground(getResources().getDrawable(R.drawable.b_shin));
                    button150To200.setBackground(getResources().getDrawable(R.drawable.b_shin));
                    button200To250.setBackground(getResources().getDrawable(R.drawable.b_shin));
                    button250To300.setBackground(getResources().getDrawable(R.drawable.b_shin));
                    button300To350.setBackground(getResources().getDrawable(R.drawable.b_shin));
                    button350To400.setBackground(getResources().getDrawable(R.drawable.b_shin));
                    button400To450.setBackground(getResources().getDrawable(R.drawable.b_shin));
                    button450To500.setBackground(getResources().getDrawable(R.drawable.b_shin));
                    button500To550.setBackground(getResources().getDrawable(R.drawable.b_shin));
                    button550To600.setBackground(getResources().getDrawable(R.drawable.b_shin));
                    break;
                case "3":
                    setTheme(R.style.ThemeSawz);
                    myrel.setBackgroundColor(getResources().getColor(R.color.sawz_background));
                    button1To50.setTextColor(getResources().getColor(R.color.white));
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_sawz)));

                    button1To50.setBackground(getResources().getDrawable(R.drawable.b_sawz));
                    button50To100.setBackground(getResources().getDrawable(R.drawable.b_sawz));
                    button100To150.setBackground(getResources().getDrawable(R.drawable.b_sawz));
                    button150To200.setBackground(getResources().getDrawable(R.drawable.b_sawz));
                    button200To250.setBackground(getResources().getDrawable(R.drawable.b_sawz));
                    button250To300.setBackground(getResources().getDrawable(R.drawable.b_sawz));
                    button300To350.setBackground(getResources().getDrawable(R.drawable.b_sawz));
                    button350To400.setBackground(getResources().getDrawable(R.drawable.b_sawz));
                    button400To450.setBackground(getResources().getDrawable(R.drawable.b_sawz));
                    button450To500.setBackground(getResources().getDrawable(R.drawable.b_sawz));
                    button500To550.setBackground(getResources().getDrawable(R.drawable.b_sawz));
                    button550To600.setBackground(getResources().getDrawable(R.drawable.b_sawz));
                    break;
            }
        }
    }

    /**
     * The home item is the up arrow enabled in onCreate. Routing it to onBackPressed makes up and
     * back behave the same, ad check included. Every other item is left to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }else {
            return super.onOptionsItemSelected(item);}
    }

    /**
     * onResume also runs right after the first onCreate and onStart, so the update check happens
     * on first open as well as on every later return. Each call builds a new check that uses this
     * activity as its listener.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Check for updates when the activity comes back to the foreground
        UpdateManager.builder(this).setListener(this).buildAndCheck();
    }
}
