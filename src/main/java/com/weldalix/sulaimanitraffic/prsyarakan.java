/*
 * Shows a screen of twelve buttons, each of which opens its own activity. It styles those buttons
 * from the default SharedPreferences: the text size comes from font_size_b, the typeface from
 * font_list, and the colours from switch_darkmode or, failing that, from rukar_list. Two
 * string-to-index switches turn the stored strings into small char codes, and later branches pick
 * the resources from those codes. The layout is forced right-to-left. On every resume it asks
 * UpdateManager for an update check, and it receives the result through showUpdateDialog, which
 * offers a dialog the user cannot cancel.
 */
package com.weldalix.sulaimanitraffic;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The activity passes itself to UpdateManager in onResume, so showUpdateDialog is the callback
 * through which an available update reaches this screen.
 */
public class prsyarakan extends AppCompatActivity implements UpdateManager.UpdateListener {
    /**
     * Used only for the switch_darkmode read; the three string settings are read through separate
     * getDefaultSharedPreferences(getBaseContext()) calls that point at the same default
     * preference file.
     */
    SharedPreferences prefs;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Bound in onCreate to the twelve layout buttons; every styling step and listener below
     * touches all twelve in the same b1 to b12 order.
     */
    Button b1, b2, b3, b4, b5, b6, b7, b8, b9, b10, b11, b12;

    @Override
    public void showUpdateDialog(String updateUrl) {
        // setCancelable(false) means back presses and outside taps do not dismiss the dialog, so
        // the positive button is its only way out.
        new AlertDialog.Builder(this, R.style.ThemeDialog)
                .setTitle(getString(R.string.new_update_title))
                .setMessage(getString(R.string.new_update_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The URL is handed as given to an ACTION_VIEW intent, so whichever
                        // installed app handles that URI opens it.
                        Uri uri = Uri.parse(updateUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        // Closes this activity once the view intent has been started, so the
                        // non-cancellable dialog is never left showing behind it.
                        finish();
                    }
                }).setIcon(R.drawable.ic_update).create().show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_prsyarakan);
        // The action bar can be absent, depending on the theme, so the up arrow is enabled only
        // when one exists; onOptionsItemSelected turns its home click into a back press.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // This forces right-to-left layout for the whole window, whatever the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // All five typefaces are loaded from assets before the setting is read, even though at
        // most one is applied below.
        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/f2.ttf");
        Typeface font3 = Typeface.createFromAsset(getAssets(), "fonts/f3.ttf");
        Typeface font4 = Typeface.createFromAsset(getAssets(), "fonts/f4.ttf");
        Typeface font5 = Typeface.createFromAsset(getAssets(), "fonts/f5.ttf");
        // With readAgain false, the XML defaults are written only if they have not been applied
        // before, so stored user choices are not overwritten.
        PreferenceManager.setDefaultValues(this, R.xml.rfc_settings, false);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // If the key is missing, "5" is used, which maps to fontIndex 4 and so to f5.
        String fontList = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "5");
        // The value is parsed as a plain integer, so a non-numeric string throws
        // NumberFormatException and onCreate fails; "18", for example, becomes a text size of 18
        // sp on each button.
        String fontSizeButton = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_b", "1");
        // If the key is missing, "1" is used, which the colour switch maps to index 0, the bnarat
        // theme.
        String rukarList = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("rukar_list", "1");
        // The root layout; its background colour is replaced by whichever theme branch runs below.
        RelativeLayout layout = findViewById(R.id.LinearLayout_hemakan);
        this.b1 = findViewById(R.id.button1_50);
        this.b2 = findViewById(R.id.button50_100);
        this.b3 = findViewById(R.id.button100_150);
        this.b4 = findViewById(R.id.button150_200);
        this.b5 = findViewById(R.id.button200_250);
        this.b6 = findViewById(R.id.button250_300);
        this.b7 = findViewById(R.id.button300_350);
        this.b8 = findViewById(R.id.button350_400);
        this.b9 = findViewById(R.id.button400_450);
        this.b10 = findViewById(R.id.button450_500);
        this.b11 = findViewById(R.id.button500_550);
        this.b12 = findViewById(R.id.button550_600);
        // 65535 is (char) -1 and acts as the "no match" value; if it survives the switch, no
        // typeface case runs and the buttons keep the typeface from the layout.
        char fontIndex = 65535;
        // The same string is parsed again for each of the twelve buttons, so the same value and
        // the same exception risk apply to each one.
        this.b1.setTextSize(Integer.parseInt(fontSizeButton));
        this.b2.setTextSize(Integer.parseInt(fontSizeButton));
        this.b3.setTextSize(Integer.parseInt(fontSizeButton));
        this.b4.setTextSize(Integer.parseInt(fontSizeButton));
        this.b5.setTextSize(Integer.parseInt(fontSizeButton));
        this.b6.setTextSize(Integer.parseInt(fontSizeButton));
        this.b7.setTextSize(Integer.parseInt(fontSizeButton));
        this.b8.setTextSize(Integer.parseInt(fontSizeButton));
        this.b9.setTextSize(Integer.parseInt(fontSizeButton));
        this.b10.setTextSize(Integer.parseInt(fontSizeButton));
        this.b11.setTextSize(Integer.parseInt(fontSizeButton));
        this.b12.setTextSize(Integer.parseInt(fontSizeButton));
        // The hash of a one-character string is its character code. For example, "1".hashCode() is
        // 49 and "5" is 53. The equals check still runs, so a longer string with a colliding hash
        // falls through with fontIndex unchanged.
        switch (fontList.hashCode()) {
            case 49:
                if (fontList.equals("1")) {
                    fontIndex = 0;
                    break;
                }
                break;
            case 50:
                if (fontList.equals("2")) {
                    fontIndex = 1;
                    break;
                }
                break;
            case 51:
                if (fontList.equals("3")) {
                    fontIndex = 2;
                    break;
                }
                break;
            case 52:
                if (fontList.equals("4")) {
                    fontIndex = 3;
                    break;
                }
                break;
            // The default "5" lands here and selects index 4.
            case 53:
                if (fontList.equals("5")) {
                    fontIndex = 4;
                    break;
                }
                break;
        }
        // fontIndex is zero-based: 0 is f1, 4 is f5. Any other font_list value skips every case.
        switch (fontIndex) {
            case 0:
                this.b1.setTypeface(font1);
                this.b2.setTypeface(font1);
                this.b3.setTypeface(font1);
                this.b4.setTypeface(font1);
                this.b5.setTypeface(font1);
                this.b6.setTypeface(font1);
                this.b7.setTypeface(font1);
                this.b8.setTypeface(font1);
                this.b9.setTypeface(font1);
                this.b10.setTypeface(font1);
                this.b11.setTypeface(font1);
                this.b12.setTypeface(font1);
                break;
            case 1:
                this.b1.setTypeface(font2);
                this.b2.setTypeface(font2);
                this.b3.setTypeface(font2);
                this.b4.setTypeface(font2);
                this.b5.setTypeface(font2);
                this.b6.setTypeface(font2);
                this.b7.setTypeface(font2);
                this.b8.setTypeface(font2);
                this.b9.setTypeface(font2);
                this.b10.setTypeface(font2);
                this.b11.setTypeface(font2);
                this.b12.setTypeface(font2);
                break;
            case 2:
                this.b1.setTypeface(font3);
                this.b2.setTypeface(font3);
                this.b3.setTypeface(font3);
                this.b4.setTypeface(font3);
                this.b5.setTypeface(font3);
                this.b6.setTypeface(font3);
                this.b7.setTypeface(font3);
                this.b8.setTypeface(font3);
                this.b9.setTypeface(font3);
                this.b10.setTypeface(font3);
                this.b11.setTypeface(font3);
                this.b12.setTypeface(font3);
                break;
            case 3:
                this.b1.setTypeface(font4);
                this.b2.setTypeface(font4);
                this.b3.setTypeface(font4);
                this.b4.setTypeface(font4);
                this.b5.setTypeface(font4);
                this.b6.setTypeface(font4);
                this.b7.setTypeface(font4);
                this.b8.setTypeface(font4);
                this.b9.setTypeface(font4);
                this.b10.setTypeface(font4);
                this.b11.setTypeface(font4);
                this.b12.setTypeface(font4);
                break;
            case 4:
                this.b1.setTypeface(font5);
                this.b2.setTypeface(font5);
                this.b3.setTypeface(font5);
                this.b4.setTypeface(font5);
                this.b5.setTypeface(font5);
                this.b6.setTypeface(font5);
                this.b7.setTypeface(font5);
                this.b8.setTypeface(font5);
                this.b9.setTypeface(font5);
                this.b10.setTypeface(font5);
                this.b11.setTypeface(font5);
                this.b12.setTypeface(font5);
                break;
        }
        // Inside the anonymous listener, plain this would be the listener itself, so
        // prsyarakan.this supplies the Context for the explicit Intent. This activity stays on the
        // back stack underneath the one it opens.
        this.b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prsyarakan.this.startActivity(new Intent(prsyarakan.this, Prsyari1_50.class));
            }
        });
        this.b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prsyarakan.this.startActivity(new Intent(prsyarakan.this, prsyar50_100.class));
            }
        });
        this.b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prsyarakan.this.startActivity(new Intent(prsyarakan.this, prsyar100_150.class));
            }
        });
        this.b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prsyarakan.this.startActivity(new Intent(prsyarakan.this, prsyar150_200.class));
            }
        });
        this.b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prsyarakan.this.startActivity(new Intent(prsyarakan.this, prsyar200_250.class));
            }
        });
        this.b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prsyarakan.this.startActivity(new Intent(prsyarakan.this, prsyar250_300.class));
            }
        });
        this.b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prsyarakan.this.startActivity(new Intent(prsyarakan.this, prsyar300_350.class));
            }
        });
        this.b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prsyarakan.this.startActivity(new Intent(prsyarakan.this, prsyar350_400.class));
            }
        });
        this.b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prsyarakan.this.startActivity(new Intent(prsyarakan.this, prsyar400_450.class));
            }
        });
        this.b10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prsyarakan.this.startActivity(new Intent(prsyarakan.this, prsyar450_500.class));
            }
        });
        this.b11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prsyarakan.this.startActivity(new Intent(prsyarakan.this, prsyar500_550.class));
            }
        });
        this.b12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prsyarakan.this.startActivity(new Intent(prsyarakan.this, prsyar550_600.class));
            }
        });
        // The fallback for a missing key is true, so dark mode wins unless the preference is
        // explicitly false; in that case the dark background and button drawables are applied.
        if (this.prefs.getBoolean("switch_darkmode", true)) {
            setTheme(R.style.Theme2);
            layout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            // The action bar colour is set through a ColorDrawable built from the colour resource,
            // matching how each theme branch below recolours the bar.
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            this.b1.setBackground(getResources().getDrawable(R.drawable.b_dark));
            this.b2.setBackground(getResources().getDrawable(R.drawable.b_dark));
            this.b3.setBackground(getResources().getDrawable(R.drawable.b_dark));
            this.b4.setBackground(getResources().getDrawable(R.drawable.b_dark));
            this.b5.setBackground(getResources().getDrawable(R.drawable.b_dark));
            this.b6.setBackground(getResources().getDrawable(R.drawable.b_dark));
            this.b7.setBackground(getResources().getDrawable(R.drawable.b_dark));
            this.b8.setBackground(getResources().getDrawable(R.drawable.b_dark));
            this.b9.setBackground(getResources().getDrawable(R.drawable.b_dark));
            this.b10.setBackground(getResources().getDrawable(R.drawable.b_dark));
            this.b11.setBackground(getResources().getDrawable(R.drawable.b_dark));
            this.b12.setBackground(getResources().getDrawable(R.drawable.b_dark));
            // Returning here skips the rukar_list switch entirely, so the colour theme setting has
            // no effect while dark mode is on.
            return;
        }
        // Colour theme: "1" = bnarat, "2" = shin, "3" = sawz; anything else leaves the layout unchanged
        char colourIndex = 2;
        // colourIndex starts at 2, so the "3" case only needs to break to select sawz. Every
        // non-matching path sets 65535, which no branch below tests.
        switch (rukarList.hashCode()) {
            case 49:
                if (rukarList.equals("1")) {
                    colourIndex = 0;
                    break;
                }
                colourIndex = 65535;
                break;
            case 50:
                if (rukarList.equals("2")) {
                    colourIndex = 1;
                    break;
                }
                colourIndex = 65535;
                break;
            case 51:
                if (rukarList.equals("3")) {
                    break;
                }
                colourIndex = 65535;
                break;
            // Any value with a different hash, such as "4" or an empty string, ends here; 65535
            // matches no branch, so the layout keeps its XML colours.
            default:
                colourIndex = 65535;
                break;
        }
        // The branches test colourIndex values 0, 2, then 1. The order does not matter because
        // colourIndex holds exactly one value.
        if (colourIndex == 0) {
            // setTheme runs after setContentView has already inflated the layout, so the visible
            // change on this screen comes from the explicit background and drawable calls that
            // follow.
            setTheme(R.style.ThemeBnarat);
            layout.setBackgroundColor(getResources().getColor(R.color.bnarat_background));
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bnarat)));
            this.b1.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
            this.b2.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
            this.b3.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
            this.b4.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
            this.b5.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
            this.b6.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
            this.b7.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
            this.b8.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
            this.b9.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
            this.b10.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
            this.b11.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
            this.b12.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
        } else if (colourIndex == 2) {
            // Reached both for "3" and when colourIndex keeps its initial value of 2.
            setTheme(R.style.ThemeSawz);
            layout.setBackgroundColor(getResources().getColor(R.color.sawz_background));
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_sawz)));
            // Only b1 gets its text colour set to white; the other eleven buttons keep the text
            // colour from the layout or theme.
            this.b1.setTextColor(getResources().getColor(R.color.white));
            this.b1.setBackground(getResources().getDrawable(R.drawable.b_sawz));
            this.b2.setBackground(getResources().getDrawable(R.drawable.b_sawz));
            this.b3.setBackground(getResources().getDrawable(R.drawable.b_sawz));
            this.b4.setBackground(getResources().getDrawable(R.drawable.b_sawz));
            this.b5.setBackground(getResources().getDrawable(R.drawable.b_sawz));
            this.b6.setBackground(getResources().getDrawable(R.drawable.b_sawz));
            this.b7.setBackground(getResources().getDrawable(R.drawable.b_sawz));
            this.b8.setBackground(getResources().getDrawable(R.drawable.b_sawz));
            this.b9.setBackground(getResources().getDrawable(R.drawable.b_sawz));
            this.b10.setBackground(getResources().getDrawable(R.drawable.b_sawz));
            this.b11.setBackground(getResources().getDrawable(R.drawable.b_sawz));
            this.b12.setBackground(getResources().getDrawable(R.drawable.b_sawz));
        } else if (colourIndex == 1) {
            // Tested last, but since colourIndex holds one value, "2" still reaches here whenever
            // it was stored.
            setTheme(R.style.ThemeShin);
            layout.setBackgroundColor(getResources().getColor(R.color.shin_background));
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_shin)));
            this.b1.setBackground(getResources().getDrawable(R.drawable.b_shin));
            this.b2.setBackground(getResources().getDrawable(R.drawable.b_shin));
            this.b3.setBackground(getResources().getDrawable(R.drawable.b_shin));
            this.b4.setBackground(getResources().getDrawable(R.drawable.b_shin));
            this.b5.setBackground(getResources().getDrawable(R.drawable.b_shin));
            this.b6.setBackground(getResources().getDrawable(R.drawable.b_shin));
            this.b7.setBackground(getResources().getDrawable(R.drawable.b_shin));
            this.b8.setBackground(getResources().getDrawable(R.drawable.b_shin));
            this.b9.setBackground(getResources().getDrawable(R.drawable.b_shin));
            this.b10.setBackground(getResources().getDrawable(R.drawable.b_shin));
            this.b11.setBackground(getResources().getDrawable(R.drawable.b_shin));
            this.b12.setBackground(getResources().getDrawable(R.drawable.b_shin));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the up arrow enabled in onCreate; routing it to onBackPressed makes
        // it behave exactly like the system back button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Any other menu item is left to the superclass, which reports whether it was handled.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        // onResume runs after onCreate and again whenever the user comes back from one of the
        // twelve activities, so the update check repeats on each return.
        super.onResume();
        // Builds an UpdateManager for this context, registers this activity as the listener, and
        // starts the check in one chained call; showUpdateDialog receives the update URL.
        UpdateManager.builder(this).setListener(this).buildAndCheck();
    }
}
