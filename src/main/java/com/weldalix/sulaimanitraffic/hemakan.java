/*
 * Shows a one-column RecyclerView list built from HemaItem entries that are hard-coded in
 * onCreate, each pairing two strings with a drawable resource id, and hands the list to
 * HemakanAdapter. onCreate starts an interstitial ad load, forces right-to-left layout and applies
 * preference defaults. It then picks the theme, background and action bar colours from the
 * switch_darkmode and rukar_list preferences, and only after that fills the list. The ad load is
 * asynchronous, so the ad is shown from its load callback rather than in line. onResume asks
 * UpdateManager for an update check with this activity as the listener, and showUpdateDialog is
 * the callback that offers the download link.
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
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that is also its own UpdateManager.UpdateListener, so the listener registered in
 * onResume is this same instance and update results arrive at showUpdateDialog on it. None of the
 * fields gets a value where it is declared; each one is filled in onCreate or in an ad callback.
 */
public class hemakan extends AppCompatActivity
        implements UpdateManager.UpdateListener {
    private FirebaseAuth auth;
    private InterstitialAd interstitialAd;
    /**
     * Default shared preferences, assigned in onCreate after the defaults from R.xml.rfc_settings
     * have been applied. It is read there for the switch_darkmode flag that decides between the
     * dark palette and the rukar_list schemes.
     */
    SharedPreferences prefs;
    /**
     * Looked up from R.id.recyclerview in onCreate. The theme branch gives it a background colour,
     * and it then receives a one-column layout manager and HemakanAdapter, in that order.
     */
    RecyclerView recyclerView;
    /**
     * Backing list handed to HemakanAdapter. Entries go in through the add calls in onCreate, so
     * the list order is the order of those calls and not the numbering of the drawables: the first
     * entry uses hema74, the next two use hema75 and hema76, and hema1 appears much later.
     */
    List<HemaItem> items;
    /**
     * Scratch reference reused for every entry: each new HemaItem is assigned here and then added
     * to items, so after onCreate it points at the last one added, the hema45 entry. Reassigning
     * it does not change entries already in items, because add stored the earlier object
     * references.
     */
    HemaItem lastItem;


    /**
     * UpdateListener callback; the listener is registered in onResume through setListener(this).
     * apkDownloadUrl is declared final so the anonymous click listener below can read it.
     */
    @Override
    public void showUpdateDialog(final String apkDownloadUrl) {
        // Built with R.style.ThemeDialog and setCancelable(false), so back presses and taps
        // outside do not dismiss it. Only a positive button is set, so tapping update is the one
        // way this code offers to close it.
        new AlertDialog.Builder(this, R.style.ThemeDialog)
                .setTitle(getString(R.string.new_update_title))
                .setMessage(getString(R.string.new_update_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The URL is parsed and wrapped in an ACTION_VIEW intent, so the system
                        // hands it to whichever installed app handles that URI, such as a browser
                        // for an http link. This class does no downloading itself.
                        Uri url = Uri.parse(apkDownloadUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, url);
                        // startActivity runs before finish so the viewer is launched while this
                        // activity is still alive. finish then removes this screen and its dialog
                        // from the back stack, so returning from the viewer lands on whatever
                        // activity was below this one.
                        startActivity(intent);
                        finish();
                    }
                })
                .setIcon(R.drawable.ic_update)
                .create()
                .show();
    }








    /**
     * Only delegates to the default back handling, which by default finishes this activity.
     * onOptionsItemSelected routes the action bar up arrow here, so the up arrow and the system
     * back button behave the same.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
    /**
     * Steps run in a set order: the layout is inflated before any findViewById, preference
     * defaults are written before any preference is read, and the theme branch runs before the
     * list and adapter are built. The interstitial load is only requested here; its result arrives
     * later in the load callbacks, not during this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls for R.id.LinearLayout_hemakan and
        // R.id.recyclerview below, because those views exist only once this layout is inflated.
        setContentView(R.layout.activity_hemakan);
        // getSupportActionBar returns null when the activity's theme provides no action bar, which
        // is why the up-arrow call just below sits inside a null check.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the up arrow in the action bar. A tap on it arrives in onOptionsItemSelected
            // with the id android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);

        }
        //اعلان
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError e) {
                        // interstitialAd is written only inside these two callbacks: cleared in onAdFailedToLoad,
                        // set to the delivered object in onAdLoaded. It stays null until one of them runs.
                        interstitialAd = null;
                    }
                    // Runs when the asynchronous load started above completes. hemakan.this is
                    // passed to show because inside this anonymous callback a bare this would be
                    // the InterstitialAdLoadCallback, not the activity that show needs.
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // The load finishes after onCreate, so the ad is shown here.
                        interstitialAd.show(hemakan.this);
                    }
                });

        auth = FirebaseAuth.getInstance();


        FirebaseAuth.getInstance().getCurrentUser();

        // Check if interstitial ad is loaded, then show it
        if (interstitialAd != null) {
            // Shows the ad only if a callback above has already stored it by the time this line
            // runs. When interstitialAd is still null, nothing is shown here, and onAdLoaded
            // shows it once it has loaded.
            interstitialAd.show(this);
        }

        // Sets the window's root view to right-to-left whatever the device locale is. Child views
        // that leave their direction as inherited lay out mirrored, with content starting from the
        // right edge.
        View decorView = getWindow().getDecorView();
        decorView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);




        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/f2.ttf");
        Typeface font3 = Typeface.createFromAsset(getAssets(), "fonts/f3.ttf");
        Typeface font4 = Typeface.createFromAsset(getAssets(), "fonts/f4.ttf");
        Typeface font5 = Typeface.createFromAsset(getAssets(), "fonts/f5.ttf");


        // Apply the default values of the settings screen.
        PreferenceManager.setDefaultValues(this, R.xml.rfc_settings, false);

        // Read after setDefaultValues, so a missing key resolves to the settings XML default and
        // not only to the fallbacks passed to the getters below. With readAgain false, the
        // defaults are applied only the first time, and values the user has already changed are
        // never overwritten.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // getBaseContext and this resolve to the same package-wide default preferences file, so
        // sp_fontsize, sp_rukar and sp_font below all read the same store as prefs.
        SharedPreferences sp_fontsize = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        String fontSizeTitle = sp_fontsize.getString("font_size_title",
                "1");
        SharedPreferences sp_rukar = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        // rukar_list picks one of three colour schemes when dark mode is off. The fallback "1" is
        // returned only if the key is absent, and it selects the first scheme.
        String rukarList = sp_rukar.getString("rukar_list", "1");

        // Root layout of activity_hemakan; the theme branch below sets its background colour.
        LinearLayout layout = findViewById(R.id.LinearLayout_hemakan);

        recyclerView =findViewById(R.id.recyclerview);

        // فۆتەکانی برنامە
        SharedPreferences sp_font = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        String fontList = sp_font.getString("font_list", "5");
        switch (fontList) {
            case "1":

                break;
            case "2":

                break;
            case "3":

                break;
            case "4":

                break;
            case "5":

                break;
        }
      //شەوانە ڕەنگ
        boolean switchdarkmode = prefs.getBoolean("switch_darkmode", true);
        // Dark mode takes precedence: when switch_darkmode is true, the rukarList value read
        // earlier is not used at all. The fallback true means the dark palette is used if the key
        // is still absent after the defaults were applied.
        if (switchdarkmode) {
            setTheme(R.style.Theme2);
            // In the dark palette the root layout and the list get different colours
            // (R.color.dark_background and R.color.button_baclgraound_dark). In each light scheme
            // below, both get the same background colour.
            layout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            recyclerView.setBackgroundColor(getResources().getColor(R.color.button_baclgraound_dark));

            // A ColorDrawable wraps one resolved colour int; setBackgroundDrawable replaces the
            // action bar's themed background with it.
            ColorDrawable colorDrawable1
                    = new ColorDrawable(getResources().getColor(R.color.action_dark));
            actionBar.setBackgroundDrawable(colorDrawable1);

        } else {
            // Compares the stored string exactly, so only "1", "2" and "3" select a scheme. Any
            // other value, for example "4", matches no case and leaves the theme and backgrounds
            // as the layout defines them.
            switch (rukarList) {
                case "1":
                    setTheme(R.style.ThemeBnarat);
                    layout.setBackgroundColor(getResources().getColor(R.color.bnarat_background));
                    recyclerView.setBackgroundColor(getResources().getColor(R.color.bnarat_background));

                    // Each case uses its own variable name (colorDrawable1, colorDrawable2,
                    // colorDraw) because all cases of a switch share one block scope, and
                    // repeating a name there would not compile. This colorDrawable1 does not clash
                    // with the one in the dark branch, which lives in the if block.
                    ColorDrawable colorDrawable1
                            =new ColorDrawable(getResources().getColor(R.color.action_bnarat));
                    actionBar.setBackgroundDrawable(colorDrawable1);

                    // Without this break, case "1" would fall through into case "2" and apply
                    // ThemeShin and the shin colours over the bnarat ones.
                    break;

                case "2":
                    // Scheme "2" follows the same steps as scheme "1": theme, layout background,
                    // list background, then action bar colour. Only the resource ids change, and
                    // the same holds for scheme "3".
                    setTheme(R.style.ThemeShin);
                    layout.setBackgroundColor(getResources().getColor(R.color.shin_background));
                    recyclerView.setBackgroundColor(getResources().getColor(R.color.shin_background));

                    ColorDrawable colorDrawable2
                            = new ColorDrawable(getResources().getColor(R.color.action_shin));
                    actionBar.setBackgroundDrawable(colorDrawable2);

                    break;

                case "3":

                    setTheme(R.style.ThemeSawz);
                    layout.setBackgroundColor(getResources().getColor(R.color.sawz_background));
                    recyclerView.setBackgroundColor(getResources().getColor(R.color.sawz_background));


                    ColorDrawable colorDraw
                            = new ColorDrawable(getResources().getColor(R.color.action_sawz));
                    actionBar.setBackgroundDrawable(colorDraw);
                    // Last case, so this break only matters if another case is later added below
                    // it.
                    break;
            }
        }

        //دڕۆستکردنی ڕیسۆڵۆشن
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,1);
        // A GridLayoutManager with a span count of 1 puts one item in each row, which lays the
        // list out like a vertical LinearLayoutManager.
        recyclerView.setLayoutManager(gridLayoutManager);
        // A new ArrayList is built on every onCreate, so when the activity is recreated, for
        // example after a configuration change, it rebuilds the full list instead of reusing the
        // old one.
        items =new ArrayList<>();
        // Every entry follows the same steps: construct a HemaItem from two strings and a drawable
        // resource id, assign it to lastItem, then append it. The strings are Unicode-escaped
        // literals in the source rather than string resources, so changing any text means editing
        // these lines.
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0695\u06ce\u06af\u06d5 \u0628\u062f\u06d5",R.drawable.hema74);
        items.add(lastItem);
        // This entry and the next one have identical strings and differ only in their drawable
        // (hema75 and hema76), so the list shows two rows with the same text.
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0632\u0627\u0646\u06cc\u0627\u0631\u06cc","\u0646\u06d5\u062e\u06c6\u0634\u062e\u0627\u0646\u06d5 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema75);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0632\u0627\u0646\u06cc\u0627\u0631\u06cc","\u0646\u06d5\u062e\u06c6\u0634\u062e\u0627\u0646\u06d5 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema76);
        items.add(lastItem);
        // Its first string matches the first entry's and the one used by the run that starts at
        // the hema1 entry. Its second string also matches the hema37 entry's, so the same text
        // appears twice in the list with different drawables.
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u062a\u0631\u0627\u0641\u06cc\u0643 \u0644\u0627\u06cc\u062a \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema77);
        items.add(lastItem);
        // Starts a run of entries that share one first string, with drawables hema26 to hema30 and
        // then hema47, hema50, hema51 and hema60. The drawable numbers jump, so no numeric order
        // can be assumed from position.
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0642\u06d5\u062f\u06d5\u063a\u06d5\u06a9\u0631\u062f\u0646","\u0628\u06d5\u0631\u0632\u062a\u0631\u06cc\u0646 \u062e\u06ce\u0631\u0627\u06cc\u06cc \u0628\u06d5\u0631\u067e\u0631\u0633\u06cc\u0627\u0631\u0627\u0646\u06d5",R.drawable.hema26);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0642\u06d5\u062f\u06d5\u063a\u06d5\u06a9\u0631\u062f\u0646","\u067e\u06ce\u0686\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5 \u0628\u06c6 \u062f\u06d5\u0633\u062a\u06d5\u0695\u0627\u0633\u062a \u0642\u06d5\u062f\u06d5\u063a\u06d5\u06cc\u06d5",R.drawable.hema27);
        items.add(lastItem);
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0642\u06d5\u062f\u06d5\u063a\u06d5\u06a9\u0631\u062f\u0646","\u067e\u06ce\u0686\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5 \u0628\u06c6 \u062f\u06d5\u0633\u062a\u06d5\u0686\u06d5\u067e \u0642\u06d5\u062f\u06d5\u063a\u06d5\u06cc\u06d5",R.drawable.hema28);
        items.add(lastItem);
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0642\u06d5\u062f\u06d5\u063a\u06d5\u06a9\u0631\u062f\u0646","\u0633\u0648\u0648\u0695\u0627\u0646\u06d5\u0648\u06d5 \u0642\u06d5\u062f\u06d5\u063a\u06d5\u06cc\u06d5",R.drawable.hema29);
        items.add(lastItem);
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0642\u06d5\u062f\u06d5\u063a\u06d5\u06a9\u0631\u062f\u0646","\u0644\u06ce\u062e\u0648\u0695\u06cc\u0646 \u0628\u06c6 \u0646\u0627\u0648 \u0626\u06d5\u0645 \u0634\u06d5\u0642\u0627\u0645\u06d5 \u0642\u06d5\u062f\u06d5\u063a\u06d5\u06cc\u06d5",R.drawable.hema30);
        items.add(lastItem);
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0642\u06d5\u062f\u06d5\u063a\u06d5\u06a9\u0631\u062f\u0646","\u0626\u06d5\u0648\u067e\u06d5\u0695\u06cc \u062e\u06ce\u0631\u0627\u06cc\u06cc \u0695\u06ce\u06af\u06d5\u067e\u06ce\u062f\u0631\u0627\u0648",R.drawable.hema47);
        items.add(lastItem);
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0642\u06d5\u062f\u06d5\u063a\u06d5\u06a9\u0631\u062f\u0646","\u0695\u0627\u0648\u06d5\u0633\u062a\u0627\u0646 \u0648 \u067e\u0627\u0631\u06a9\u06a9\u0631\u062f\u0646 \u0642\u06d5\u062f\u06d5\u063a\u06d5\u06cc\u06d5",R.drawable.hema50);
        items.add(lastItem);
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0642\u06d5\u062f\u06d5\u063a\u06d5\u06a9\u0631\u062f\u0646","\u067e\u0627\u0631\u06a9\u06a9\u0631\u062f\u0646 \u0642\u06d5\u062f\u06d5\u063a\u06d5\u06cc\u06d5",R.drawable.hema51);
        items.add(lastItem);
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0642\u06d5\u062f\u06d5\u063a\u06d5\u06a9\u0631\u062f\u0646","\u067e\u06ce\u0634\u0695\u06d5\u0648\u06cc \u0628\u06c6 \u0626\u0648\u062a\u0648\u0645\u0628\u06cc\u0644\u06cc \u0695\u0648\u0648\u0628\u06d5\u0695\u0648\u06d5",R.drawable.hema60);
        items.add(lastItem);

        //هێمای  پێشڕەوی
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u067e\u06ce\u0634\u0695\u06d5\u0648\u06cc","\u0695\u0627\u0648\u06d5\u0633\u062a\u0627\u0646 \u0628\u06c6 \u067e\u0634\u06a9\u0646\u06cc\u0646 \u0648 \u06a9\u06c6\u0646\u062a\u0631\u06c6\u06b5",R.drawable.hema52);
        // The grouping comments only mark where each run of entries starts. Entries with the same
        // first string also appear under other groups.
        items.add(lastItem);
        // This run, which starts at the hema52 entry, holds six entries sharing one first string:
        // drawables hema52, hema53, hema56, hema58, hema59 and hema61.
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u067e\u06ce\u0634\u0695\u06d5\u0648\u06cc","\u067e\u0627\u0628\u06d5\u0646\u062f\u0628\u0648\u0648\u0646\u06cc \u0695\u06d5\u0647\u0627 (\u067e\u06ce\u0634\u0695\u06d5\u0648\u06cc \u0628\u06c6 \u062a\u06c6 \u0646\u06cc\u06cc\u06d5)",R.drawable.hema53);
        items.add(lastItem);
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u067e\u06ce\u0634\u0695\u06d5\u0648\u06cc","\u0695\u0627\u0648\u06d5\u0633\u062a\u06d5",R.drawable.hema56);
        items.add(lastItem);
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u067e\u06ce\u0634\u0695\u06d5\u0648\u06cc","\u0634\u06d5\u0642\u0627\u0645\u06cc \u0633\u06d5\u0631\u06d5\u06a9\u06cc (\u067e\u06ce\u0634\u0695\u06d5\u0648\u06cc \u0628\u06c6 \u062a\u06c6\u06cc\u06d5)",R.drawable.hema58);
        items.add(lastItem);
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u067e\u06ce\u0634\u0695\u06d5\u0648\u06cc","\u0634\u06d5\u0642\u0627\u0645\u06cc \u0633\u06d5\u0631\u06d5\u06a9\u06cc \u062a\u06d5\u0648\u0627\u0648\u0628\u0648\u0648 (\u062a\u06d5\u0648\u0627\u0648\u0628\u0648\u0648\u0646\u06cc \u067e\u06ce\u0634\u0695\u06d5\u0648\u06cc)",R.drawable.hema59);
        items.add(lastItem);
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u067e\u06ce\u0634\u0695\u06d5\u0648\u06cc","\u067e\u06ce\u0634\u0695\u06d5\u0648\u06cc \u0628\u06c6 \u062a\u06c6\u06cc\u06d5",R.drawable.hema61);
        items.add(lastItem);
        //هێمای هاتوچۆ
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0647\u0627\u062a\u0648\u0648\u0686\u06c6","\u0647\u06ce\u06b5\u06cc \u0634\u06d5\u0645\u06d5\u0646\u062f\u06d5\u0641\u06d5\u0631\u06cc \u06cc\u06d5\u0643 \u0695\u06ce\u0695\u06d5\u0648 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema18);
        items.add(lastItem);
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0647\u0627\u062a\u0648\u0648\u0686\u06c6","\u0647\u06ce\u06b5\u06cc \u0634\u06d5\u0645\u06d5\u0646\u062f\u06d5\u0641\u06d5\u0631\u06cc \u0641\u0631\u06d5 \u0695\u06ce\u0695\u06d5\u0648 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648",R.drawable.hema19);
        items.add(lastItem);
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0647\u0627\u062a\u0648\u0648\u0686\u06c6","\u0645\u0627\u0648\u06d5\u06cc \u062f\u0648\u0648\u0631\u06cc\u06cc \u0644\u06d5 \u0647\u06ce\u06b5\u06cc \u0634\u06d5\u0645\u06d5\u0646\u062f\u06d5\u0641\u06d5\u0631\u0648\u06d5",R.drawable.hema25);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0647\u0627\u062a\u0648\u0648\u0686\u06c6","\u062a\u06ce\u067e\u06d5\u0695\u0627\u0646\u062f\u0646 \u0628\u06c6 \u0644\u06c6\u0631\u06cc \u0695\u06ce\u06af\u06d5\u067e\u06ce\u062f\u0631\u0627\u0648\u06d5",R.drawable.hema46);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0647\u0627\u062a\u0648\u0648\u0686\u06c6","\u062a\u06d5\u0648\u0627\u0648\u0628\u0648\u0648\u0646\u06cc \u0626\u06d5\u0648\u067e\u06d5\u0695\u06cc \u062e\u06ce\u0631\u0627\u06cc\u06cc \u0695\u06ce\u06af\u06d5\u067e\u06ce\u062f\u0631\u0627\u0648",R.drawable.hema48);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0647\u0627\u062a\u0648\u0648\u0686\u06c6","\u062a\u06d5\u0648\u0627\u0648\u0628\u0648\u0648\u0646\u06cc \u0642\u06d5\u062f\u06d5\u063a\u06d5\u06a9\u0631\u062f\u0646",R.drawable.hema49);
        items.add(lastItem);
        // This entry and the next are the same text with drawables hema54 and hema55, which gives
        // two adjacent rows with identical strings.
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0647\u0627\u062a\u0648\u0648\u0686\u06c6","\u067e\u0627\u0628\u06d5\u0646\u062f\u0628\u0648\u0648\u0646\u06cc \u0646\u0627\u0626\u0627\u0633\u0627\u06cc\u06cc(\u067e\u06ce\u0634\u0695\u06d5\u0648\u06cc \u0628\u06c6 \u0634\u06d5\u0642\u0627\u0645\u06d5 \u067e\u0627\u0646\u06d5\u06a9\u06d5\u06cc\u06d5)",R.drawable.hema54);
        items.add(lastItem);
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0647\u0627\u062a\u0648\u0648\u0686\u06c6","\u067e\u0627\u0628\u06d5\u0646\u062f\u0628\u0648\u0648\u0646\u06cc \u0646\u0627\u0626\u0627\u0633\u0627\u06cc\u06cc(\u067e\u06ce\u0634\u0695\u06d5\u0648\u06cc \u0628\u06c6 \u0634\u06d5\u0642\u0627\u0645\u06d5 \u067e\u0627\u0646\u06d5\u06a9\u06d5\u06cc\u06d5)",R.drawable.hema55);
        items.add(lastItem);
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0647\u0627\u062a\u0648\u0648\u0686\u06c6","\u06cc\u06d5\u06a9\u06af\u0631\u062a\u0646\u06cc \u0633\u0627\u06cc\u062f\u06d5\u06a9\u0627\u0646",R.drawable.hema57);
        items.add(lastItem);

        // هێما ناچاریەکان

        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627 \u0646\u0627\u0686\u0627\u0631\u06cc\u06d5\u06a9\u0627\u0646","\u062a\u06d5\u0646\u06cc\u0627 \u0695\u0627\u0633\u062a\u06d5\u0648\u0695\u0627\u0633\u062a \u0628\u06c6 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema62);
        items.add(lastItem);
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627 \u0646\u0627\u0686\u0627\u0631\u06cc\u06d5\u06a9\u0627\u0646","\u062a\u06d5\u0646\u06cc\u0627 \u0628\u06c6\u0644\u0627\u06cc \u062f\u06d5\u0633\u062a\u06d5\u0686\u06d5\u067e",R.drawable.hema63);
        items.add(lastItem);
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627 \u0646\u0627\u0686\u0627\u0631\u06cc\u06d5\u06a9\u0627\u0646","\u062a\u06d5\u0646\u06cc\u0627 \u0628\u06c6\u0644\u0627\u06cc \u062f\u06d5\u0633\u062a\u06d5\u0695\u0627\u0633\u062a",R.drawable.hema64);
        items.add(lastItem);
        lastItem =new HemaItem("\u0647\u06ce\u0645\u0627 \u0646\u0627\u0686\u0627\u0631\u06cc\u06d5\u06a9\u0627\u0646","\u067e\u06ce\u0686 \u0628\u06a9\u06d5\u0631\u06d5\u0648\u06d5 \u0628\u06c6\u0644\u0627\u06cc \u062f\u06d5\u0633\u062a\u06d5\u0686\u06d5\u067e",R.drawable.hema65);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627 \u0646\u0627\u0686\u0627\u0631\u06cc\u06d5\u06a9\u0627\u0646","\u067e\u06ce\u0686 \u0628\u06a9\u06d5\u0631\u06d5\u0648\u06d5 \u0628\u06c6\u0644\u0627\u06cc \u062f\u06d5\u0633\u062a\u06d5\u0695\u0627\u0633\u062a",R.drawable.hema66);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627 \u0646\u0627\u0686\u0627\u0631\u06cc\u06d5\u06a9\u0627\u0646","\u062a\u06d5\u0646\u06cc\u0627 \u0695\u0627\u0633\u062a\u06d5\u0648\u0695\u0627\u0633\u062a \u0648 \u0644\u0627\u062f\u0627\u0646 \u0628\u06d5\u0644\u0627\u06cc \u0686\u06d5\u067e\u062f\u0627",R.drawable.hema67);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627 \u0646\u0627\u0686\u0627\u0631\u06cc\u06d5\u06a9\u0627\u0646","\u062a\u06d5\u0646\u06cc\u0627 \u0695\u0627\u0633\u062a\u06d5\u0648\u0695\u0627\u0633\u062a \u0648 \u0644\u0627\u062f\u0627\u0646 \u0628\u06d5\u0644\u0627\u06cc \u0695\u0627\u0633\u062a\u062f\u0627",R.drawable.hema68);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627 \u0646\u0627\u0686\u0627\u0631\u06cc\u06d5\u06a9\u0627\u0646","\u062a\u06d5\u0646\u06cc\u0627 \u0644\u0627\u062f\u0627\u0646 \u0628\u06d5\u0644\u0627\u06cc \u0695\u0627\u0633\u062a \u0648 \u0686\u06d5\u067e\u062f\u0627",R.drawable.hema69);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627 \u0646\u0627\u0686\u0627\u0631\u06cc\u06d5\u06a9\u0627\u0646","\u0626\u0627\u0695\u0627\u0633\u062a\u06d5\u06cc \u0644\u06ce\u062e\u0648\u0695\u06cc\u0646 \u0644\u06d5 \u0641\u0648\u0644\u06a9\u06d5\u062f\u0627",R.drawable.hema70);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627 \u0646\u0627\u0686\u0627\u0631\u06cc\u06d5\u06a9\u0627\u0646","\u062a\u06d5\u0646\u06cc\u0627 \u0628\u06d5\u0644\u0627\u06cc \u0686\u06d5\u067e\u06cc \u0626\u06d5\u0645 \u0647\u06ce\u0645\u0627\u06cc\u06d5\u062f\u0627 \u0628\u0695\u06c6",R.drawable.hema71);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627 \u0646\u0627\u0686\u0627\u0631\u06cc\u06d5\u06a9\u0627\u0646","\u062a\u06d5\u0646\u06cc\u0627 \u0628\u06d5\u0644\u0627\u06cc \u0695\u0627\u0633\u062a\u06cc \u0626\u06d5\u0645 \u0647\u06ce\u0645\u0627\u06cc\u06d5\u062f\u0627 \u0628\u0695\u06c6",R.drawable.hema72);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627 \u0646\u0627\u0686\u0627\u0631\u06cc\u06d5\u06a9\u0627\u0646","\u062f\u06d5\u062a\u0648\u0627\u0646\u06cc \u0628\u06d5\u0644\u0627\u06cc \u0695\u0627\u0633\u062a \u06cc\u0627\u0646 \u0686\u06d5\u067e\u06cc \u0626\u06d5\u0645 \u0647\u06ce\u0645\u0627\u06cc\u06d5\u062f\u0627 \u0628\u0695\u06c6\u06cc\u062a",R.drawable.hema73);
        items.add(lastItem);
        //ئاگارکەرەوەکان
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0626\u06d5\u0633\u067e \u0633\u0648\u0627\u0631 \u0644\u06d5\u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema1);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0645\u0646\u062f\u0627\u06b5 \u0644\u06d5\u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema2);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0695\u06ce\u0695\u06d5\u0648\u06cc \u067e\u0627\u0633\u06a9\u06cc\u0644 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema3);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0626\u0627\u0698\u06d5\u06b5\u06cc \u06a9\u06ce\u0648\u06cc \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema4);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u06a9\u0627\u0631\u06a9\u0631\u062f\u0646\u06cc \u0633\u06d5\u0631\u0634\u06d5\u0642\u0627\u0645 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema5);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u062a\u06d5\u0633\u06a9\u0628\u0648\u0648\u0646\u06d5\u0648\u06d5\u06cc \u0634\u06d5\u0642\u0627\u0645 \u0644\u0627\u06cc \u0686\u06d5\u067e\u06d5\u0648\u06d5 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema6);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u062a\u06d5\u0633\u06a9\u0628\u0648\u0648\u0646\u06d5\u0648\u06d5\u06cc \u0634\u06d5\u0642\u0627\u0645 \u0644\u0627\u06cc \u0695\u0627\u0633\u062a\u06d5\u0648\u06d5 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema7);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u062a\u06d5\u0633\u06a9\u0628\u0648\u0648\u0646\u06d5\u0648\u06d5\u06cc \u0634\u06d5\u0642\u0627\u0645 \u0644\u06d5 \u0647\u06d5\u0631\u062f\u0648\u0644\u0627\u0648\u06d5 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema8);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u067e\u06ce\u0686\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5 \u0628\u06c6 \u0644\u0627\u06cc \u062f\u06d5\u0633\u062a\u06d5\u0686\u06d5\u067e \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema9);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u067e\u06ce\u0686\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5 \u0628\u06c6 \u0644\u0627\u06cc \u062f\u06d5\u0633\u062a\u06d5\u0695\u0627\u0633\u062a \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema10);

        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0686\u06d5\u0646\u062f \u067e\u06ce\u0686\u06ce\u0643 \u06cc\u06d5\u06a9\u06d5\u0645 \u0628\u06c6 \u0644\u0627\u06cc \u062f\u06d5\u0633\u062a\u06d5\u0695\u0627\u0633\u062a",R.drawable.hema11);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0686\u06d5\u0646\u062f \u067e\u06ce\u0686\u06ce\u0643 \u06cc\u06d5\u06a9\u06d5\u0645 \u0628\u06c6 \u0644\u0627\u06cc \u062f\u06d5\u0633\u062a\u06d5\u0686\u06d5\u067e",R.drawable.hema12);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0644\u06ce\u0698\u06cc\u06cc \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema13);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0647\u06d5\u0648\u0631\u0627\u0632 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema14);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u062a\u0648\u0646\u06ce\u0644 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema15);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0647\u06ce\u06b5\u06cc \u0634\u06d5\u0645\u06d5\u0646\u062f\u06d5\u0641\u06d5\u0631 \u0628\u06d5\u0628\u06ce \u0644\u06d5\u0645\u067e\u06d5\u0631 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema16);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0647\u06ce\u06b5\u06cc \u0634\u06d5\u0645\u06d5\u0646\u062f\u06d5\u0641\u06d5\u0631 \u0628\u06d5 \u0644\u06d5\u0645\u067e\u06d5\u0631\u06d5\u0648\u06d5 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema17);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u067e\u0631\u062f\u06cc \u0647\u06d5\u06b5\u062f\u0627\u0646\u06d5\u0648\u06d5(\u067e\u0631\u062f\u06cc \u0628\u0632\u06c6\u0643) \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema20);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u06a9\u06d5\u0646\u0627\u0631 \u062f\u06d5\u0631\u06cc\u0627\u06cc \u0646\u0632\u06cc\u0643 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema21);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0645\u06d5\u062a\u0633\u06cc\u06cc \u0628\u0627\u06cc \u062a\u06d5\u0646\u06cc\u0634\u062a \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema22);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0646\u0632\u0645\u06d5\u0641\u0695\u06d5\u06cc \u0641\u0631\u06c6\u0643\u06d5 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema23);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0646\u06cc\u0634\u0627\u0646\u06d5\u06cc \u0648\u0631\u06cc\u0627\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5\u06cc \u0645\u06d5\u062a\u0631\u0633\u06cc \u0644\u06d5\u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema24);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0686\u0648\u0627\u0631\u0695\u06cc\u0627\u0646\u06cc \u0645\u06d5\u062a\u0631\u0633\u06cc\u062f\u0627\u0631 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema31);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u06cc\u06d5\u06a9\u062a\u0631\u0628\u0695\u06cc \u0645\u06d5\u062a\u0631\u0633\u06cc\u062f\u0627\u0631 \u0644\u06d5\u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema32);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0633\u06ce \u0695\u06cc\u0627\u0646\u06cc \u0645\u06d5\u062a\u0631\u0633\u06cc\u062f\u0627\u0631 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5(\u067e\u0627\u0628\u06d5\u0646\u062f\u0628\u0648\u0648\u0646\u06cc \u0695\u06d5\u0647\u0627 \u0628\u06c6 \u0634\u06d5\u0642\u0627\u0645\u06cc \u062a\u06d5\u0646\u06cc\u0634\u062a \u0628\u06d5\u06a9\u0627\u0631\u06d5)",R.drawable.hema33);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0641\u0648\u0644\u06a9\u06d5 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema34);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0634\u0648\u06ce\u0646\u06cc \u067e\u06d5\u0695\u06cc\u0646\u06d5\u0648\u06d5\u06cc \u067e\u06cc\u0627\u062f\u06d5 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema35);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0647\u0627\u062a\u0648\u0686\u06c6\u06cc \u0695\u0648\u0648\u0628\u06d5\u0695\u0648\u0648 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema36);
        items.add(lastItem);
        // Same two strings as the hema77 entry near the top of the list; only the drawable
        // differs, so two rows with identical text are shown.
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u062a\u0631\u0627\u0641\u06cc\u0643 \u0644\u0627\u06cc\u062a \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema37);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0645\u06d5\u062a\u0631\u0633\u06cc \u0695\u06cc\u0632\u0628\u06d5\u0633\u062a\u0646(\u0642\u06d5\u0631\u06d5\u0628\u0627\u06b5\u063a\u06cc)\u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema38);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0626\u0627\u0698\u06d5\u06b5\u06cc \u0645\u0627\u06b5\u06cc \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema39);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0695\u06ce\u06af\u06d5\u06cc \u062e\u0644\u06cc\u0633\u0643 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema40);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0628\u06d5\u0631\u062f \u06cc\u0627\u0646 \u0632\u06cc\u062e \u067e\u06d5\u0695\u06cc\u0646 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema41);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0628\u06d5\u0631\u062f\u06d5\u062e\u0632\u06d5(\u0647\u06d5\u0631\u06d5\u0633\u0647\u06ce\u0646\u0627\u0646)\u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema42);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0642\u06d5\u0631\u0627\u063a \u0695\u06ce\u06af\u06d5\u06cc \u0645\u06d5\u062a\u0631\u0633\u06cc\u062f\u0627\u0631 \u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema43);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u062a\u0627\u0633\u06d5\u06cc \u062f\u06d5\u0633\u062a\u06a9\u0631\u062f(\u0644\u06d5\u0645\u067e\u06d5\u0631)\u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema44);
        items.add(lastItem);
        lastItem=new HemaItem("\u0647\u06ce\u0645\u0627\u06a9\u0627\u0646\u06cc \u0626\u0627\u06af\u0627\u062f\u0627\u0631\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5","\u0695\u06d5\u06af\u0644\u06d5(\u062a\u0627\u0633\u06d5)\u0644\u06d5 \u067e\u06ce\u0634\u06d5\u0648\u06d5",R.drawable.hema45);
        items.add(lastItem);

        // The adapter is created only after every entry has been added, so it is built with the
        // complete list. It receives this activity and the same items object that onCreate filled.
        RecyclerView.Adapter hemaAdapter = new HemakanAdapter(hemakan.this, items);
        // RecyclerView shows rows only once it has both a layout manager and an adapter; the
        // layout manager was set earlier, so this call is what lets the rows appear.
        recyclerView.setAdapter(hemaAdapter);

    }

    /**
     * Treats the up arrow enabled in onCreate as a back press and returns true to mark the event
     * as handled. Every other menu item goes to the superclass, whose return value is passed
     * through.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the framework id that the action bar gives to the up arrow, not an
        // id from this app's resources.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The update check runs in onResume, so it repeats every time the activity comes back to the
     * foreground, not only on first launch. Each run can therefore end in another call to
     * showUpdateDialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This activity is passed both to builder and to setListener, so the same instance
        // supplies the context and receives the showUpdateDialog callback.
        UpdateManager.builder(this).setListener(this).buildAndCheck();
    }

}
