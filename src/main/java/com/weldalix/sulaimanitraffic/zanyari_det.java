/*
 * Displays one detail screen whose image and up to nine text blocks arrive as Intent extras from
 * the launching screen, styled by the user's stored preferences. onCreate does all the work in a
 * fixed order. It starts the interstitial load and decides on banner ads by Firebase sign-in
 * state, then applies text size and typeface. It fills the views from the extras, shows or hides
 * the nine titles by whether the last block has text, and colors the screen from the dark-mode
 * switch or the palette choice. The interstitial field is shared by the load callback, onCreate
 * and onBackPressed, and onOptionsItemSelected sends the toolbar's up arrow into onBackPressed so
 * both exits behave alike.
 */
package com.weldalix.sulaimanitraffic;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Activity shown for a single entry; it keeps no state beyond its views and the ad, so everything
 * on screen is rebuilt from the Intent and preferences on each onCreate.
 */
public class zanyari_det extends AppCompatActivity {

    /**
     * The first view holds the main Description extra and the next eight hold ZT1 to ZT8 in order;
     * all nine share one text size, one typeface and one text color.
     */
    TextView description, description1, description2, description3, description4, description5, description6, description7, description8;
    /**
     * Nine title views that are only ever styled, shown and hidden together; their text is never
     * set in this class, so it comes from the layout.
     */
    TextView title1, title2, title3, title4, title5, title6, title7, title8, title9;
    ImageView imageView;
    /**
     * Assigned late in onCreate, after the rfc_settings defaults are written, and read only for
     * the dark-mode switch.
     */
    SharedPreferences preferences;
    private FirebaseAuth auth;
    /**
     * Stays null until the asynchronous load started in onCreate succeeds, and is set back to null
     * on a failed load, so every show call is guarded by a null check.
     */
    private InterstitialAd interstitialAd;


    /**
     * Back navigation first runs the normal back handling, then offers the interstitial only when
     * no Firebase user is signed in; signed-in users never reach the show call here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        auth = FirebaseAuth.getInstance();
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {  //get the detail of the current user

            // A load that failed or has not finished leaves the field null, in which case the back
            // press only closes the screen.
            if (interstitialAd != null) {
                interstitialAd.show(zanyari_det.this);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout, because the views are used without
        // null checks and a missing one would throw NullPointerException on first use.
        setContentView(R.layout.activity_zanyari_det);

        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true); //show the back button in the tool bar
        }


        AdRequest adRequest;

        AdView adView = findViewById(R.id.adView);
        // One request object serves both the interstitial load and, for signed-out users, the
        // banner.
        adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous: the callback writes its result into the interstitialAd field
        // later, on success or failure, so the field may still be null while the rest of onCreate
        // runs.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field makes every later show call skip instead of using a
                        // failed ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd gInterstitialAd) {
                        // Storing the loaded ad in the field keeps it available to onBackPressed
                        // for the rest of the activity's life.
                        interstitialAd = gInterstitialAd;
                        // A signed-out user sees it as soon as it has loaded; an ad that has been
                        // shown is not kept for onBackPressed.
                        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                            interstitialAd.show(zanyari_det.this);
                            interstitialAd = null;
                        }
                    }
                });


        auth = FirebaseAuth.getInstance();
        // Sign-in state decides the ads: a current user means no banner and no interstitial from
        // onCreate, while a null user gets the SDK initialized, the banner loaded and the
        // interstitial offered.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {  //get the detail of the current user
            // GONE rather than INVISIBLE, so the banner takes no layout space for signed-in users.
            adView.setVisibility(View.GONE);

        } else {

            // The completion listener is empty, so nothing waits for initialization before the
            // banner request below is made.
            MobileAds.initialize(this,
                    new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });

            adView.loadAd(adRequest);

            if (interstitialAd != null) {
                interstitialAd.show(zanyari_det.this);
            }
        }



        //set the layout to right to left
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // for font
        Typeface f1 = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
        Typeface f2 = Typeface.createFromAsset(getAssets(), "fonts/f2.ttf");
        Typeface f3 = Typeface.createFromAsset(getAssets(), "fonts/f3.ttf");
        Typeface f4 = Typeface.createFromAsset(getAssets(), "fonts/f4.ttf");
        // All five typefaces are created on every onCreate although at most one is applied;
        // createFromAsset throws if one of these asset files is absent.
        Typeface f5 = Typeface.createFromAsset(getAssets(), "fonts/f5.ttf");

        //preference getter
        String fontSizeTitle = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_title", "1");
        // Preferences are stored as strings and the sizes are parsed with Integer.parseInt below,
        // so a stored value that is not a whole number throws NumberFormatException and stops
        // onCreate; with nothing stored both sizes fall back to "1".
        String fontSizeText = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_text", "1");
        // Selects which of the five typefaces is applied; the fallback "5" picks f5.
        String fontList = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "5");


        // The image view receives the Image extra, and the description views receive the text
        // extras further down.
        imageView = findViewById(R.id.ivImage);
        description = findViewById(R.id.tvDescription);
        description1 = findViewById(R.id.t1des);
        description2 = findViewById(R.id.t2des);
        description3 = findViewById(R.id.t3des);
        description4 = findViewById(R.id.t4des);
        description5 = findViewById(R.id.t5des);
        description6 = findViewById(R.id.t6des);
        description7 = findViewById(R.id.t7des);
        description8 = findViewById(R.id.t8des);

        title1 = findViewById(R.id.tt1);
        title2 = findViewById(R.id.tt2);
        title3 = findViewById(R.id.tt3);
        title4 = findViewById(R.id.tt4);
        title5 = findViewById(R.id.tt5);
        title6 = findViewById(R.id.tt6);
        title7 = findViewById(R.id.tt7);
        title8 = findViewById(R.id.tt8);
        title9 = findViewById(R.id.tt9);


        // setTextSize with a bare number uses scaled pixels, so a stored "18" gives 18sp body
        // text; the string is parsed again for each view.
        description.setTextSize(Integer.parseInt(fontSizeText));
        description1.setTextSize(Integer.parseInt(fontSizeText));
        description2.setTextSize(Integer.parseInt(fontSizeText));
        description3.setTextSize(Integer.parseInt(fontSizeText));
        description4.setTextSize(Integer.parseInt(fontSizeText));
        description5.setTextSize(Integer.parseInt(fontSizeText));
        description6.setTextSize(Integer.parseInt(fontSizeText));
        description7.setTextSize(Integer.parseInt(fontSizeText));
        description8.setTextSize(Integer.parseInt(fontSizeText));

        // Titles read their own size preference, so headings and body text can be sized
        // independently.
        title1.setTextSize(Integer.parseInt(fontSizeTitle));
        title2.setTextSize(Integer.parseInt(fontSizeTitle));
        title3.setTextSize(Integer.parseInt(fontSizeTitle));
        title4.setTextSize(Integer.parseInt(fontSizeTitle));
        title5.setTextSize(Integer.parseInt(fontSizeTitle));
        title6.setTextSize(Integer.parseInt(fontSizeTitle));
        title7.setTextSize(Integer.parseInt(fontSizeTitle));
        title8.setTextSize(Integer.parseInt(fontSizeTitle));
        title9.setTextSize(Integer.parseInt(fontSizeTitle));

        // Each case applies one typeface to all eighteen text views; a stored value outside "1" to
        // "5" matches no case and leaves the typefaces from the layout.
        switch (fontList) {
            case "1":
                description.setTypeface(f1);
                description1.setTypeface(f1);
                description2.setTypeface(f1);
                description3.setTypeface(f1);
                description4.setTypeface(f1);
                description5.setTypeface(f1);
                description6.setTypeface(f1);
                description7.setTypeface(f1);
                description8.setTypeface(f1);
                title1.setTypeface(f1);
                title2.setTypeface(f1);
                title3.setTypeface(f1);
                title4.setTypeface(f1);
                title5.setTypeface(f1);
                title6.setTypeface(f1);
                title7.setTypeface(f1);
                title8.setTypeface(f1);
                title9.setTypeface(f1);
                break;
            case "2":
                description.setTypeface(f2);
                description1.setTypeface(f2);
                description2.setTypeface(f2);
                description3.setTypeface(f2);
                description4.setTypeface(f2);
                description5.setTypeface(f2);
                description6.setTypeface(f2);
                description7.setTypeface(f2);
                description8.setTypeface(f2);
                title1.setTypeface(f2);
                title2.setTypeface(f2);
                title3.setTypeface(f2);
                title4.setTypeface(f2);
                title5.setTypeface(f2);
                title6.setTypeface(f2);
                title7.setTypeface(f2);
                title8.setTypeface(f2);
                title9.setTypeface(f2);
                break;
            case "3":
                description.setTypeface(f3);
                description1.setTypeface(f3);
                description2.setTypeface(f3);
                description3.setTypeface(f3);
                description4.setTypeface(f3);
                description5.setTypeface(f3);
                description6.setTypeface(f3);
                description7.setTypeface(f3);
                description8.setTypeface(f3);
                title1.setTypeface(f3);
                title2.setTypeface(f3);
                title3.setTypeface(f3);
                title4.setTypeface(f3);
                title5.setTypeface(f3);
                title6.setTypeface(f3);
                title7.setTypeface(f3);
                title8.setTypeface(f3);
                title9.setTypeface(f3);
                break;
            case "4":
                description.setTypeface(f4);
                description1.setTypeface(f4);
                description2.setTypeface(f4);
                description3.setTypeface(f4);
                description4.setTypeface(f4);
                description5.setTypeface(f4);
                description6.setTypeface(f4);
                description7.setTypeface(f4);
                description8.setTypeface(f4);
                title1.setTypeface(f4);
                title2.setTypeface(f4);
                title3.setTypeface(f4);
                title4.setTypeface(f4);
                title5.setTypeface(f4);
                title6.setTypeface(f4);
                title7.setTypeface(f4);
                title8.setTypeface(f4);
                title9.setTypeface(f4);
                break;
            case "5":
                description.setTypeface(f5);
                description1.setTypeface(f5);
                description2.setTypeface(f5);
                description3.setTypeface(f5);
                description4.setTypeface(f5);
                description5.setTypeface(f5);
                description6.setTypeface(f5);
                description7.setTypeface(f5);
                description8.setTypeface(f5);
                title1.setTypeface(f5);
                title2.setTypeface(f5);
                title3.setTypeface(f5);
                title4.setTypeface(f5);
                title5.setTypeface(f5);
                title6.setTypeface(f5);
                title7.setTypeface(f5);
                title8.setTypeface(f5);
                title9.setTypeface(f5);
                break;
        }

        //using bundle to get value from another activity
        Bundle extras = getIntent().getExtras();
        // Without extras the views keep their layout contents; with extras, a missing text key
        // makes getString return null, which the TextView shows as empty text.
        if (extras != null) {
            // getInt yields 0 when the Image key is missing.
            imageView.setImageResource(extras.getInt("Image"));
            description.setText(extras.getString("Description"));
            description1.setText(extras.getString("ZT1"));
            description2.setText(extras.getString("ZT2"));
            description3.setText(extras.getString("ZT3"));
            description4.setText(extras.getString("ZT4"));
            description5.setText(extras.getString("ZT5"));
            description6.setText(extras.getString("ZT6"));
            description7.setText(extras.getString("ZT7"));
            description8.setText(extras.getString("ZT8"));
        }

        //show the titles only when the last description has text
        if (description8.getText().toString().matches("")) {
            // An empty pattern matches only the empty string, so the titles are hidden exactly
            // when the ZT8 view's text is empty, including when ZT8 was missing from the extras;
            // the other descriptions are not checked.
            title1.setVisibility(View.GONE);
            title2.setVisibility(View.GONE);
            title3.setVisibility(View.GONE);
            title4.setVisibility(View.GONE);
            title5.setVisibility(View.GONE);
            title6.setVisibility(View.GONE);
            title7.setVisibility(View.GONE);
            title8.setVisibility(View.GONE);
            title9.setVisibility(View.GONE);
        } else {
            // Any non-empty ZT8 text, even a single space, shows all nine titles at once.
            title1.setVisibility(View.VISIBLE);
            title2.setVisibility(View.VISIBLE);
            title3.setVisibility(View.VISIBLE);
            title4.setVisibility(View.VISIBLE);
            title5.setVisibility(View.VISIBLE);
            title6.setVisibility(View.VISIBLE);
            title7.setVisibility(View.VISIBLE);
            title8.setVisibility(View.VISIBLE);
            title9.setVisibility(View.VISIBLE);
        }


        //for color
        PreferenceManager.setDefaultValues(this, R.xml.rfc_settings, false);
        // With readAgain set to false, the rfc_settings defaults are written only if they were
        // never written before, so existing user choices are kept and the stored values win over
        // the fallback arguments in the getters.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The palette choice is used only when dark mode is off; "1" is the fallback when nothing
        // is stored.
        String rukarList = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("rukar_list", "1");


        //To change color
        RelativeLayout mainLayout = findViewById(R.id.myLinear_zanyari_details);
        // Dark mode overrides the palette: when the switch is on, rukar_list is ignored; the true
        // fallback applies only if no value for this key is stored.
        if (preferences.getBoolean("switch_darkmode", true)) {
            // setTheme does not restyle views already inflated by setContentView, so what changes
            // on screen is the background, text colors and action bar color set directly below.
            setTheme(R.style.Theme2);
            mainLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            description.setTextColor(getResources().getColor(R.color.textColor_dark));
            description1.setTextColor(getResources().getColor(R.color.textColor_dark));
            description2.setTextColor(getResources().getColor(R.color.textColor_dark));
            description3.setTextColor(getResources().getColor(R.color.textColor_dark));
            description4.setTextColor(getResources().getColor(R.color.textColor_dark));
            description5.setTextColor(getResources().getColor(R.color.textColor_dark));
            description6.setTextColor(getResources().getColor(R.color.textColor_dark));
            description7.setTextColor(getResources().getColor(R.color.textColor_dark));
            description8.setTextColor(getResources().getColor(R.color.textColor_dark));
            // Titles take the dark button color so they stand apart from the body text.
            title1.setTextColor(getResources().getColor(R.color.button_baclgraound_dark));
            title2.setTextColor(getResources().getColor(R.color.button_baclgraound_dark));
            title3.setTextColor(getResources().getColor(R.color.button_baclgraound_dark));
            title4.setTextColor(getResources().getColor(R.color.button_baclgraound_dark));
            title5.setTextColor(getResources().getColor(R.color.button_baclgraound_dark));
            title6.setTextColor(getResources().getColor(R.color.button_baclgraound_dark));
            title7.setTextColor(getResources().getColor(R.color.button_baclgraound_dark));
            title8.setTextColor(getResources().getColor(R.color.button_baclgraound_dark));
            title9.setTextColor(getResources().getColor(R.color.button_baclgraound_dark));

            // The action bar is recolored through a ColorDrawable so it matches the rest of the
            // dark scheme.
            ColorDrawable colorDrawable
                    = new ColorDrawable(getResources().getColor(R.color.action_dark));
            actionBar.setBackgroundDrawable(colorDrawable);

        } else {
            // Only "1", "2" and "3" are handled; any other stored value leaves background, text
            // and action bar with their layout and theme colors.
            switch (rukarList) {

                // The first palette pairs black body text with its own background, title and
                // action bar colors.
                case "1":
                    setTheme(R.style.ThemeBnarat);
                    mainLayout.setBackgroundColor(getResources().getColor(R.color.bnarat_background));
                    description.setTextColor(getResources().getColor(R.color.black));
                    description1.setTextColor(getResources().getColor(R.color.black));
                    description2.setTextColor(getResources().getColor(R.color.black));
                    description3.setTextColor(getResources().getColor(R.color.black));
                    description4.setTextColor(getResources().getColor(R.color.black));
                    description5.setTextColor(getResources().getColor(R.color.black));
                    description6.setTextColor(getResources().getColor(R.color.black));
                    description7.setTextColor(getResources().getColor(R.color.black));
                    description8.setTextColor(getResources().getColor(R.color.black));
                    title1.setTextColor(getResources().getColor(R.color.button_baclgraound_bnarat));
                    title2.setTextColor(getResources().getColor(R.color.button_baclgraound_bnarat));
                    title3.setTextColor(getResources().getColor(R.color.button_baclgraound_bnarat));
                    title4.setTextColor(getResources().getColor(R.color.button_baclgraound_bnarat));
                    title5.setTextColor(getResources().getColor(R.color.button_baclgraound_bnarat));
                    title6.setTextColor(getResources().getColor(R.color.button_baclgraound_bnarat));
                    title7.setTextColor(getResources().getColor(R.color.button_baclgraound_bnarat));
                    title8.setTextColor(getResources().getColor(R.color.button_baclgraound_bnarat));
                    title9.setTextColor(getResources().getColor(R.color.button_baclgraound_bnarat));

                    ColorDrawable colorDrawable
                            = new ColorDrawable(getResources().getColor(R.color.action_bnarat));
                    actionBar.setBackgroundDrawable(colorDrawable);
                    break;
                // The second palette uses its own text color for the body instead of black.
                case "2":
                    setTheme(R.style.ThemeShin);
                    mainLayout.setBackgroundColor(getResources().getColor(R.color.shin_background));
                    description.setTextColor(getResources().getColor(R.color.textColor_shin));
                    description1.setTextColor(getResources().getColor(R.color.textColor_shin));
                    description2.setTextColor(getResources().getColor(R.color.textColor_shin));
                    description3.setTextColor(getResources().getColor(R.color.textColor_shin));
                    description4.setTextColor(getResources().getColor(R.color.textColor_shin));
                    description5.setTextColor(getResources().getColor(R.color.textColor_shin));
                    description6.setTextColor(getResources().getColor(R.color.textColor_shin));
                    description7.setTextColor(getResources().getColor(R.color.textColor_shin));
                    description8.setTextColor(getResources().getColor(R.color.textColor_shin));
                    title1.setTextColor(getResources().getColor(R.color.button_baclgraound_shin));
                    title2.setTextColor(getResources().getColor(R.color.button_baclgraound_shin));
                    title3.setTextColor(getResources().getColor(R.color.button_baclgraound_shin));
                    title4.setTextColor(getResources().getColor(R.color.button_baclgraound_shin));
                    title5.setTextColor(getResources().getColor(R.color.button_baclgraound_shin));
                    title6.setTextColor(getResources().getColor(R.color.button_baclgraound_shin));
                    title7.setTextColor(getResources().getColor(R.color.button_baclgraound_shin));
                    title8.setTextColor(getResources().getColor(R.color.button_baclgraound_shin));
                    title9.setTextColor(getResources().getColor(R.color.button_baclgraound_shin));

                    // Each case declares a new variable name because all cases of a switch share
                    // one block scope, so reusing colorDrawable would not compile.
                    ColorDrawable colorDrawable2
                            = new ColorDrawable(getResources().getColor(R.color.action_shin));
                    actionBar.setBackgroundDrawable(colorDrawable2);
                    break;
                // The third palette follows the same pattern with its own background, text, title
                // and action bar colors.
                case "3":
                    setTheme(R.style.ThemeSawz);
                    mainLayout.setBackgroundColor(getResources().getColor(R.color.sawz_background));
                    description.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    description1.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    description2.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    description3.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    description4.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    description5.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    description6.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    description7.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    description8.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    title1.setTextColor(getResources().getColor(R.color.button_baclgraound_sawz));
                    title2.setTextColor(getResources().getColor(R.color.button_baclgraound_sawz));
                    title3.setTextColor(getResources().getColor(R.color.button_baclgraound_sawz));
                    title4.setTextColor(getResources().getColor(R.color.button_baclgraound_sawz));
                    title5.setTextColor(getResources().getColor(R.color.button_baclgraound_sawz));
                    title6.setTextColor(getResources().getColor(R.color.button_baclgraound_sawz));
                    title7.setTextColor(getResources().getColor(R.color.button_baclgraound_sawz));
                    title8.setTextColor(getResources().getColor(R.color.button_baclgraound_sawz));
                    title9.setTextColor(getResources().getColor(R.color.button_baclgraound_sawz));

                    ColorDrawable colorDrawable3
                            = new ColorDrawable(getResources().getColor(R.color.action_sawz));
                    actionBar.setBackgroundDrawable(colorDrawable3);
                    break;
            }
        }
    }

    /**
     * Only the toolbar's up arrow is handled here; every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // respond to menu item selection
        if (item.getItemId() == android.R.id.home) {
            // Routing through onBackPressed rather than finishing directly gives the up arrow the
            // same interstitial behavior as the system back button.
            onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

}
