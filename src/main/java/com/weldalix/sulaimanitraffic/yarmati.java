/*
 * Shows a screen of styled text blocks and checks for app updates each time it comes to the front.
 * onCreate reads font size, font choice, dark mode and color scheme from the default shared
 * preferences. It applies them to six title and body views and four label views, then colors the
 * action bar to match. The action bar's up arrow goes through onOptionsItemSelected to
 * onBackPressed. onResume starts an UpdateManager check with this activity as listener, and
 * showUpdateDialog lets the user open the given download URL, after which the activity finishes.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

/**
 * Implements UpdateManager.UpdateListener so the update check started in onResume can hand a
 * download URL back to showUpdateDialog.
 */
public class yarmati extends AppCompatActivity implements UpdateManager.UpdateListener {
    /**
     * Assigned in onCreate after defaults are written, then read only for the dark mode switch.
     */
    SharedPreferences preferences;
    TextView bodyText1;
    TextView bodyText01;
    TextView titleText1;
    TextView titleText01;
    TextView bodyText22;
    TextView titleText22;
    /**
     * The four label views only get a text color from the theme code, never a size or typeface.
     */
    TextView tasiaLabel;
    TextView korekLabel;
    TextView tasiaNardnLabel;
    TextView korekNardnLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yarmati);

        //Show back arrow on action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Sizes are stored as strings and parsed later with Integer.parseInt, so a non-numeric
        // stored value throws NumberFormatException. These reads come before setDefaultValues
        // below, so a key that was never stored yields "1".
        String titleSize = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_title", "1");
        String bodySize = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_text", "1");
        // Locks the screen to portrait and lays the whole window out right to left, matching the
        // right-to-left text shown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // All five typefaces are loaded from assets on every creation, although the switch below
        // uses at most one.
        Typeface f1 = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
        Typeface f2 = Typeface.createFromAsset(getAssets(), "fonts/f2.ttf");
        Typeface f3 = Typeface.createFromAsset(getAssets(), "fonts/f3.ttf");
        Typeface f4 = Typeface.createFromAsset(getAssets(), "fonts/f4.ttf");
        Typeface f5 = Typeface.createFromAsset(getAssets(), "fonts/f5.ttf");

        //معرفة الخط المختار والثيم المختار
        PreferenceManager.setDefaultValues(this, R.xml.rfc_settings, false);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // With no stored value, the font list falls back to "3" (typeface f3) and the color scheme
        // list to "1".
        String font_Choise = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "3");
        String thim_choise = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("rukar_list", "1");

        // جلب العناصر
        RelativeLayout layout = findViewById(R.id.layout_yarmati);

        // Each id must exist in activity_yarmati; a missing one makes findViewById return null and
        // the calls below throw.
        bodyText1 = findViewById(R.id.t_yarmati1);
        bodyText01 = findViewById(R.id.t_yarmati01);
        titleText1 = findViewById(R.id.t_yarmati1T);
        titleText01 = findViewById(R.id.t_yarmati01T);
        titleText22 = findViewById(R.id.t_yarmati22T);
        bodyText22 = findViewById(R.id.t_yarmati22);
        tasiaLabel = findViewById(R.id.Tasia);
        korekLabel = findViewById(R.id.Tkorek);
        tasiaNardnLabel = findViewById(R.id.TasiaNardn);
        korekNardnLabel = findViewById(R.id.TkorekNardn);

        // تحديد حجم الخط
        bodyText1.setTextSize(Integer.parseInt(bodySize));
        bodyText01.setTextSize(Integer.parseInt(bodySize));
        bodyText22.setTextSize(Integer.parseInt(bodySize));
        titleText1.setTextSize(Integer.parseInt(titleSize));
        titleText01.setTextSize(Integer.parseInt(titleSize));
        titleText22.setTextSize(Integer.parseInt(titleSize));

        // سكربت تعتديل الخط
        switch (font_Choise) {
            case "1":
                bodyText1.setTypeface(f1);
                bodyText01.setTypeface(f1);
                bodyText22.setTypeface(f1);
                titleText1.setTypeface(f1);
                titleText01.setTypeface(f1);
                titleText22.setTypeface(f1);
                break;
            case "2":
                bodyText1.setTypeface(f2);
                bodyText01.setTypeface(f2);
                bodyText22.setTypeface(f2);
                titleText1.setTypeface(f2);
                titleText01.setTypeface(f2);
                titleText22.setTypeface(f2);
                break;
            case "3":
                bodyText1.setTypeface(f3);
                bodyText01.setTypeface(f3);
                bodyText22.setTypeface(f3);
                titleText1.setTypeface(f3);
                titleText01.setTypeface(f3);
                titleText22.setTypeface(f3);
                break;
            case "4":
                bodyText1.setTypeface(f4);
                bodyText01.setTypeface(f4);
                titleText01.setTypeface(f4);
                bodyText22.setTypeface(f4);
                titleText1.setTypeface(f4);
                titleText22.setTypeface(f4);
                break;
            case "5":
                bodyText1.setTypeface(f5);
                bodyText01.setTypeface(f5);
                bodyText22.setTypeface(f5);
                titleText1.setTypeface(f5);
                titleText01.setTypeface(f5);
                titleText22.setTypeface(f5);
                break;
        }
        // سكربت تعديل الثيم
        ColorDrawable colorDrawable = null;

        // Dark mode defaults to true when the key is absent, and while it is on the color scheme
        // list is ignored. Colors are set directly on each view because the views were already
        // inflated by setContentView.
        if (preferences.getBoolean("switch_darkmode", true)) {
            setTheme(R.style.Theme2);
            layout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            bodyText1.setTextColor(getResources().getColor(R.color.textColor_dark));
            bodyText01.setTextColor(getResources().getColor(R.color.textColor_dark));
            bodyText22.setTextColor(getResources().getColor(R.color.textColor_dark));
            tasiaLabel.setTextColor(getResources().getColor(R.color.textColor_dark));
            tasiaNardnLabel.setTextColor(getResources().getColor(R.color.textColor_dark));
            korekLabel.setTextColor(getResources().getColor(R.color.textColor_dark));
            korekNardnLabel.setTextColor(getResources().getColor(R.color.textColor_dark));
            // Titles take the theme's button background color so they stand out from the body text
            // color.
            titleText1.setTextColor(getResources().getColor(R.color.button_baclgraound_dark));
            titleText01.setTextColor(getResources().getColor(R.color.button_baclgraound_dark));
            titleText22.setTextColor(getResources().getColor(R.color.button_baclgraound_dark));
            colorDrawable = new ColorDrawable(getResources().getColor(R.color.action_dark));
        } else {
            // Reached only with dark mode off; "1", "2" and "3" each pick a style plus matching
            // background, text, title and action bar colors.
            switch (thim_choise) {
                case "1":
                    setTheme(R.style.ThemeBnarat);
                    layout.setBackgroundColor(getResources().getColor(R.color.bnarat_background));
                    bodyText1.setTextColor(getResources().getColor(R.color.black));
                    bodyText01.setTextColor(getResources().getColor(R.color.black));
                    bodyText22.setTextColor(getResources().getColor(R.color.black));
                    tasiaLabel.setTextColor(getResources().getColor(R.color.black));
                    tasiaNardnLabel.setTextColor(getResources().getColor(R.color.black));
                    korekLabel.setTextColor(getResources().getColor(R.color.black));
                    korekNardnLabel.setTextColor(getResources().getColor(R.color.black));
                    titleText1.setTextColor(getResources().getColor(R.color.button_baclgraound_bnarat));
                    titleText01.setTextColor(getResources().getColor(R.color.button_baclgraound_bnarat));
                    titleText22.setTextColor(getResources().getColor(R.color.button_baclgraound_bnarat));
                    colorDrawable = new ColorDrawable(getResources().getColor(R.color.action_bnarat));
                    break;
                case "2":
                    setTheme(R.style.ThemeShin);
                    layout.setBackgroundColor(getResources().getColor(R.color.shin_background));
                    bodyText1.setTextColor(getResources().getColor(R.color.textColor_shin));
                    bodyText01.setTextColor(getResources().getColor(R.color.textColor_shin));
                    bodyText22.setTextColor(getResources().getColor(R.color.textColor_shin));
                    tasiaLabel.setTextColor(getResources().getColor(R.color.textColor_shin));
                    tasiaNardnLabel.setTextColor(getResources().getColor(R.color.textColor_shin));
                    korekLabel.setTextColor(getResources().getColor(R.color.textColor_shin));
                    korekNardnLabel.setTextColor(getResources().getColor(R.color.textColor_shin));
                    titleText1.setTextColor(getResources().getColor(R.color.button_baclgraound_shin));
                    titleText01.setTextColor(getResources().getColor(R.color.button_baclgraound_shin));
                    titleText22.setTextColor(getResources().getColor(R.color.button_baclgraound_shin));
                    colorDrawable = new ColorDrawable(getResources().getColor(R.color.action_shin));
                    break;
                case "3":
                    setTheme(R.style.ThemeSawz);
                    layout.setBackgroundColor(getResources().getColor(R.color.sawz_background));
                    bodyText1.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    bodyText01.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    bodyText22.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    tasiaLabel.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    tasiaNardnLabel.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    korekLabel.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    korekNardnLabel.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    titleText1.setTextColor(getResources().getColor(R.color.button_baclgraound_sawz));
                    titleText01.setTextColor(getResources().getColor(R.color.button_baclgraound_sawz));
                    titleText22.setTextColor(getResources().getColor(R.color.button_baclgraound_sawz));
                    colorDrawable = new ColorDrawable(getResources().getColor(R.color.action_sawz));
                    break;
                // An unknown scheme value returns from onCreate early, so the action bar coloring
                // below is skipped and the views keep their layout colors.
                default:
                    return;
            }
        }

        // Applies the action bar color chosen by whichever theme branch ran.
        actionBar.setBackgroundDrawable(colorDrawable);

    }   //    End onCreate


    //Go to back activity when you press back arrow
    @Override
    public void onBackPressed() {
        // Only delegates to the default back behavior; the up arrow is routed here from
        // onOptionsItemSelected.
        super.onBackPressed();
    }

    //Hadil el topic bta3 el back
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; returning true consumes it, and
        // any other item falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // for checking for the updates
    @Override
    protected void onResume() {
        // The check repeats on every resume, including a return from the browser or another
        // screen, so the dialog can appear again.
        super.onResume();

        // Initialize update checker
        UpdateManager.builder(this).setListener(this).buildAndCheck();
    }

    /**
     * Called back through the UpdateListener interface with the URL the user is sent to.
     */
    @Override
    public void showUpdateDialog(String downloadUrl) {
        // setCancelable(false) stops back or an outside tap from closing the dialog, and with only
        // a positive button the user can leave only by opening the update link.
        new AlertDialog.Builder(this, R.style.ThemeDialog)
                .setTitle(getString(R.string.new_update_title))
                .setMessage(getString(R.string.new_update_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.update), (d, w) -> {
                    // The URL is parsed as given and opened by whatever app handles ACTION_VIEW;
                    // finish then closes this screen behind the browser.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                    startActivity(browserIntent);
                    finish();
                })
                .setIcon(R.drawable.ic_update)
                .create()
                .show();
    }
}
