/*
 * An about screen that applies the user's saved text sizes, font choice and colour theme to its
 * views, then wires five buttons to feedback, support and external links. All the work happens in
 * onCreate in a fixed order: inflate the layout, look up views, apply sizes and typefaces, attach
 * click listeners, then pick colours from the dark-mode switch or a colour-list value. Preferences
 * are read once per creation, so changes made elsewhere appear only when the activity is created
 * again. Feedback leaves as an email intent carrying the typed text plus device details, and the
 * other buttons open URIs with ACTION_VIEW. The action bar's Up button behaves like Back.
 */
package com.weldalix.sulaimanitraffic;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

public class darbara extends AppCompatActivity {
    /**
     * Only raxnaButton and donataButton get the preference-driven size, typeface and background
     * below; the other three keep whatever the layout gives them.
     */
    Button donataButton, androidButton, facebookButton, raxnaButton, bloggerButton;
    /**
     * Filled in onCreate and read again at the end of it for the dark-mode switch.
     */
    SharedPreferences sharedPreferences;
    /**
     * These four texts all receive the same font, size and colour settings.
     */
    TextView titleText, detailsText, weldalixText, detailsText2;

    @Override
    public void onBackPressed() {
        // Only delegates to the default behaviour, which finishes this activity;
        // onOptionsItemSelected routes Up here as well.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup returns
        // null.
        setContentView(R.layout.activity_darbara);

        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // Shows the Up arrow; its click arrives as android.R.id.home in onOptionsItemSelected.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Locks the screen to portrait, and the next line lays views out right to left for the
        // right-to-left interface text.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // With readAgain false, the XML defaults are written only the first time, so values the
        // user has already chosen are not reset.
        PreferenceManager.setDefaultValues(this, R.xml.rfc_settings, false);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Each setting is stored as a string key; the second argument is the value used when the
        // key is missing, for example font "5" or colour "1".
        final String rukar_color = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("rukar_list", "1");
        final String font = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "5");
        final String fontSizeTitle = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_title", "1");
        final String fontSizeText = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_text", "1");
        final String fontSizeButton = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_b", "1");

        titleText = findViewById(R.id.Ttitle);
        detailsText = findViewById(R.id.t_darbare_details);
        weldalixText = findViewById(R.id.t_darbare_weldalix);
        detailsText2 = findViewById(R.id.t_darbare_details2);
        raxnaButton = findViewById(R.id.b_raxna);
        donataButton = findViewById(R.id.b_donata);
        androidButton = findViewById(R.id.b_android);
        facebookButton = findViewById(R.id.b_facebook);
        bloggerButton = findViewById(R.id.b_blogger);

        final RelativeLayout layout = findViewById(R.id.linDarbara);


        // Integer.parseInt throws NumberFormatException if a stored size is not a whole-number
        // string, which would crash onCreate. The int is widened to float and read as sp units, so
        // "1" gives 1sp.
        titleText.setTextSize(Integer.parseInt(fontSizeTitle));
        detailsText.setTextSize(Integer.parseInt(fontSizeText));
        weldalixText.setTextSize(Integer.parseInt(fontSizeText));
        detailsText2.setTextSize(Integer.parseInt(fontSizeText));
        raxnaButton.setTextSize(Integer.parseInt(fontSizeButton));
        donataButton.setTextSize(Integer.parseInt(fontSizeButton));


        // All five typefaces are loaded from assets on every creation, even though only one is
        // used.
        final Typeface CJK = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
        final Typeface na_tirmash = Typeface.createFromAsset(getAssets(), "fonts/f2.ttf");
        final Typeface Rastina = Typeface.createFromAsset(getAssets(), "fonts/f3.ttf");
        final Typeface Robot_Regular = Typeface.createFromAsset(getAssets(), "fonts/f4.ttf");
        final Typeface Wws_Poet = Typeface.createFromAsset(getAssets(), "fonts/f5.ttf");

        // Maps the font_list value "1" to "5" onto the five assets. Any other value matches no
        // case, so the views keep the layout's typeface.
        switch (font) {
            case "1":
                titleText.setTypeface(CJK);
                detailsText.setTypeface(CJK);
                weldalixText.setTypeface(CJK);
                detailsText2.setTypeface(CJK);
                raxnaButton.setTypeface(CJK);
                donataButton.setTypeface(CJK);
                break;
            case "2":
                titleText.setTypeface(na_tirmash);
                detailsText.setTypeface(na_tirmash);
                weldalixText.setTypeface(na_tirmash);
                detailsText2.setTypeface(na_tirmash);
                raxnaButton.setTypeface(na_tirmash);
                donataButton.setTypeface(na_tirmash);
                break;
            case "3":
                titleText.setTypeface(Rastina);
                detailsText.setTypeface(Rastina);
                weldalixText.setTypeface(Rastina);
                detailsText2.setTypeface(Rastina);
                raxnaButton.setTypeface(Rastina);
                donataButton.setTypeface(Rastina);
                break;
            case "4":
                titleText.setTypeface(Robot_Regular);
                detailsText.setTypeface(Robot_Regular);
                weldalixText.setTypeface(Robot_Regular);
                detailsText2.setTypeface(Robot_Regular);
                raxnaButton.setTypeface(Robot_Regular);
                donataButton.setTypeface(Robot_Regular);
                break;
            case "5":
                titleText.setTypeface(Wws_Poet);
                detailsText.setTypeface(Wws_Poet);
                weldalixText.setTypeface(Wws_Poet);
                detailsText2.setTypeface(Wws_Poet);
                raxnaButton.setTypeface(Wws_Poet);
                donataButton.setTypeface(Wws_Poet);
                break;
        }


        raxnaButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A fresh input field is built on each click, so text from an earlier dialog is
                // not kept.
                final EditText input = new EditText(darbara.this);
                input.setHintTextColor(getResources().getColor(R.color.dot_light_screen1));
                input.setHint("تکایە پێشنیارەکەت لێرەدا بنووسە");

                AlertDialog.Builder builder = new AlertDialog.Builder(darbara.this);

                builder.setTitle("ناردنی ڕەخنەوپێشنیار")
                        .setMessage("تکایە هەر پێشنیار یان کێشەیەکت هەیە لێرەدا بینووسە و دواتر بەرنامەی ئیمێڵ دیاری بکە.")
                        .setView(input)
                        .setPositiveButton("ناردن", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {

                                // The text is read when Send is pressed, not when the dialog
                                // opens, so it holds whatever the user typed.
                                final String msg = String.valueOf(input.getText());

                                // Stays 0 if the package lookup fails, so the report then shows
                                // "App Version 0" instead of aborting.
                                int versionCode = 0;
                                try {
                                    // versionCode is the integer build number from the manifest,
                                    // not the display version name.
                                    versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                Intent email = new Intent(Intent.ACTION_SEND);
                                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"developer@mail.example"});
                                email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.raxnawPeshnyar));
                                // The body is the user's message, a blank gap, then device model,
                                // build ID, manufacturer and brand, SDK level, OS release and app
                                // build number, each on its own line.
                                email.putExtra(Intent.EXTRA_TEXT, msg + "\n\n" +
                                        "\nModel: " + Build.MODEL +
                                        "\nID: " + Build.ID +
                                        "\nManufacture: " + Build.MANUFACTURER
                                        + " | " + Build.BRAND +
                                        "\nSDK  " + Build.VERSION.SDK +
                                        "\nVersion Code: " + Build.VERSION.RELEASE +
                                        "\nApp Version " + versionCode);
                                // The message/rfc822 type limits the chooser to apps that handle
                                // email.
                                email.setType("message/rfc822");
                                // createChooser shows the app picker every time instead of reusing
                                // a remembered default.
                                startActivity(Intent.createChooser(email, "بەرنامەی ئیمێڵ دیاری بکە :"));

                            }
                        })
                        .setNegativeButton("لابردن", null)
                        .setIcon(R.mipmap.ic_launcher).create().show();
            }
        });


        donataButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //set title, icon, message, etc
                AlertDialog.Builder builder = new AlertDialog.Builder(darbara.this);
                // The text lists ways to send support, and the positive button leads to a web page
                // for other payment options.
                builder.setMessage("دەتوانن بەشداربن لە پشتگیریکردنمان بە ناردنی بڕێك باڵانس.\nبۆ هاوکاریکردن\nئاسیا: 07700000001\nکۆڕەك: 07500000002\nفاست پەی: 07700000001\n\nبۆ هاوکاریکردن لە ڕێگای پەیپەڵ سەردانی وێبسایتەکەمان بکە.")
                        .setPositiveButton("وێبسایت", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Opens the page in whatever app handles web URIs; startActivity
                                // throws ActivityNotFoundException if none exists.
                                Uri webpage = Uri.parse("https://developer-blog.example/p/donate.html");
                                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("لابردن", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Only closes the dialog; nothing else happens on cancel.
                                dialog.dismiss();
                            }
                        })
                        .setTitle("دەتەوێت هاوکاریمان بکەیت!").setIcon(R.mipmap.ic_launcher)
                        .create();
                builder.show();
            }
        });


        androidButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The market scheme asks an installed app store to open this app's own listing,
                // found by its package name.
                Uri webpage = Uri.parse("market://details?id=com.weldalix.sulaimanitraffic");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Opens a web page with ACTION_VIEW, so a browser or an app that claims the link
                // handles it.
                Uri webpage = Uri.parse("https://www.facebook.com/DeveloperPage");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
            }
        });

        bloggerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Plain http link, opened the same way as the other external pages.
                Uri webpage = Uri.parse("http://www.developer-blog.example/");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
            }
        });

        // Defaults to true, so a device with no saved choice shows the dark colours and ignores
        // rukar_list.
        boolean isDarkMode = sharedPreferences.getBoolean("switch_darkmode", true);

        if (isDarkMode) {
            // Besides the theme call, colours are set on each view by hand: background, the four
            // texts, both main buttons and the action bar.
            setTheme(R.style.Theme2);
            layout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            titleText.setTextColor(getResources().getColor(R.color.textColor_dark));
            detailsText.setTextColor(getResources().getColor(R.color.textColor_dark));
            weldalixText.setTextColor(getResources().getColor(R.color.textColor_dark));
            detailsText2.setTextColor(getResources().getColor(R.color.textColor_dark));
            raxnaButton.setBackground(getResources().getDrawable(R.drawable.b_dark));
            donataButton.setBackground(getResources().getDrawable(R.drawable.b_dark));
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));

        } else {
            // Used only when dark mode is off. Values "1" to "3" choose one of three colour sets;
            // any other value matches no case and leaves the layout's colours.
            switch (rukar_color) {
                case "1":
                    setTheme(R.style.ThemeBnarat);
                    layout.setBackgroundColor(getResources().getColor(R.color.bnarat_background));
                    titleText.setTextColor(getResources().getColor(R.color.black));
                    detailsText.setTextColor(getResources().getColor(R.color.black));
                    weldalixText.setTextColor(getResources().getColor(R.color.black));
                    detailsText2.setTextColor(getResources().getColor(R.color.black));
                    raxnaButton.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
                    donataButton.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
                    // Each case gives the action bar a solid colour of its own so it matches the
                    // page background.
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bnarat)));
                    break;
                case "2":
                    setTheme(R.style.ThemeShin);
                    layout.setBackgroundColor(getResources().getColor(R.color.shin_background));
                    titleText.setTextColor(getResources().getColor(R.color.textColor_shin));
                    detailsText.setTextColor(getResources().getColor(R.color.textColor_shin));
                    weldalixText.setTextColor(getResources().getColor(R.color.textColor_shin));
                    detailsText2.setTextColor(getResources().getColor(R.color.textColor_shin));
                    raxnaButton.setBackground(getResources().getDrawable(R.drawable.b_shin));
                    donataButton.setBackground(getResources().getDrawable(R.drawable.b_shin));
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_shin)));
                    break;
                case "3":
                    setTheme(R.style.ThemeSawz);
                    layout.setBackgroundColor(getResources().getColor(R.color.sawz_background));
                    titleText.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    detailsText.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    weldalixText.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    detailsText2.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    raxnaButton.setBackground(getResources().getDrawable(R.drawable.b_sawz));
                    donataButton.setBackground(getResources().getDrawable(R.drawable.b_sawz));
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_sawz)));
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up is treated exactly like Back, finishing this screen instead of going to a
            // declared parent activity.
            onBackPressed();
            return true;
        }
        // Any other menu item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
