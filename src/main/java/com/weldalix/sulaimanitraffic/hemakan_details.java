/*
 * Shows one detail page: an image resource id and a description string taken from the launching
 * intent's extras. The description's size, typeface and color, and the layout background, come
 * from the default shared preferences. An interstitial ad starts loading in onCreate, and the back
 * key shows it if the load has finished by then. The up arrow in the action bar takes the same
 * back path.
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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.auth.FirebaseAuth;

public class hemakan_details extends AppCompatActivity {
    /**
     * Filled from the "Image" and "Description" extras in onCreate; only the description is
     * restyled.
     */
    ImageView imageView;
    TextView descriptionView;
    SharedPreferences prefs;
    private FirebaseAuth auth;
    /**
     * Set by the load callback: null until a load succeeds and again after a failure.
     * onBackPressed reads it.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void onBackPressed()
    {
        // The default back handling runs first; the ad is then shown only if the load callback has
        // stored one.
        super.onBackPressed();
        auth = FirebaseAuth.getInstance();
        FirebaseAuth.getInstance().getCurrentUser();
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hemakan_details);

        // The action bar is null when the theme has none, so the up-arrow call is guarded.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        imageView = findViewById(R.id.ivImage);
        descriptionView = findViewById(R.id.tvDescription);


        // Extras are null when the activity is started without any, and the views then keep the
        // layout's content. A missing "Image" key makes getInt return 0.
        Bundle bundle = getIntent().getExtras();
        if(bundle !=null) {
            imageView.setImageResource(bundle.getInt("Image"));
            descriptionView.setText(bundle.getString("Description"));
        }

        // The load is asynchronous: the callback fills or clears interstitialAd after this
        // returns, so only a later event such as onBackPressed can find the ad ready.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd1) {
                        interstitialAd = interstitialAd1;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                });
        auth = FirebaseAuth.getInstance();
        FirebaseAuth.getInstance().getCurrentUser();


        // With readAgain false, the rfc_settings defaults are written once and never overwrite
        // stored choices.
        PreferenceManager.setDefaultValues(this, R.xml.rfc_settings, false);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // All settings are strings: font_size_text defaults to "1", rukar_list to "1" and
        // font_list to "5".
        String fontSizeText = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_text", "1");

        String styleValue = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("rukar_list", "1");


        // Five asset fonts are decoded on each onCreate and font_list picks one; values other than
        // "1" to "5" leave the layout's typeface.
        Typeface f1 = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
        Typeface f2 = Typeface.createFromAsset(getAssets(), "fonts/f2.ttf");
        Typeface f3 = Typeface.createFromAsset(getAssets(), "fonts/f3.ttf");
        Typeface f4 = Typeface.createFromAsset(getAssets(), "fonts/f4.ttf");
        Typeface f5 = Typeface.createFromAsset(getAssets(), "fonts/f5.ttf");

        String fontList = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "5");

        // The parsed string is used as sp, so "22" gives 22sp; non-numeric text throws
        // NumberFormatException.
        descriptionView.setTextSize(Integer.parseInt(fontSizeText));

        switch (fontList){
            case "1":
                descriptionView.setTypeface(f1);
                break;
            case "2":
                descriptionView.setTypeface(f2);
                break;
            case "3":
                descriptionView.setTypeface(f3);
                break;
            case "4":
                descriptionView.setTypeface(f4);
                break;
            case "5":
                descriptionView.setTypeface(f5);
                break;
        }

        RelativeLayout mylayout = findViewById(R.id.myLinear_zanyari_details);

        // Dark mode defaults to true, and only its branch calls setTheme. Otherwise rukar_list
        // picks a background, a text color and an action bar ColorDrawable passed to actionBar.setBackgroundDrawable,
        // and an unknown value changes nothing.
        if (prefs.getBoolean("switch_darkmode", true)) {
            setTheme(R.style.Theme2);
            mylayout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            descriptionView.setTextColor(getResources().getColor(R.color.textColor_dark));
            ColorDrawable colorDrawable
                    = new ColorDrawable(getResources().getColor(R.color.action_dark));
            actionBar.setBackgroundDrawable(colorDrawable);
        }else {
            switch (styleValue) {
                case "1":
                    mylayout.setBackgroundColor(getResources().getColor(R.color.bnarat_background));
                    descriptionView.setTextColor(getResources().getColor(R.color.black));
                    ColorDrawable colorDrawable
                            = new ColorDrawable(getResources().getColor(R.color.action_bnarat));
                    actionBar.setBackgroundDrawable(colorDrawable);
                    break;

                case "2":
                    mylayout.setBackgroundColor(getResources().getColor(R.color.shin_background));
                    descriptionView.setTextColor(getResources().getColor(R.color.button_baclgraound_shin));
                    ColorDrawable colorDrawable2
                            = new ColorDrawable(getResources().getColor(R.color.action_shin));
                    actionBar.setBackgroundDrawable(colorDrawable2);
                    break;
                case "3":
                    mylayout.setBackgroundColor(getResources().getColor(R.color.sawz_background));
                    descriptionView.setTextColor(getResources().getColor(R.color.button_baclgraound_sawz));
                    ColorDrawable colorDrawable3
                            = new ColorDrawable(getResources().getColor(R.color.action_sawz));
                    actionBar.setBackgroundDrawable(colorDrawable3);
                    break;
            }
        }

    }

    /**
     * android.R.id.home routes to onBackPressed, so the up arrow also runs the ad check; other
     * items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:{
                onBackPressed();
                return true;
            }
            default: return super.onOptionsItemSelected(item);
        }
    }
}
