/*
 * Lets the user type a code and hand it to WhatsApp as plain text through an ACTION_SEND intent,
 * but only when the field is not empty. onCreate does everything in one pass: it binds the views,
 * locks portrait orientation and right-to-left layout, reads display settings from the default
 * shared preferences, starts an interstitial ad load, and then applies text size, colors and
 * typeface from those settings. The ad field is shared between the asynchronous load callback and
 * the show check in onCreate. The action bar's home arrow takes the normal back path.
 */
package com.weldalix.sulaimanitraffic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.auth.FirebaseAuth;

public class discount extends AppCompatActivity {

    private FirebaseAuth auth;
    /**
     * Holds the loaded interstitial. The load callback stores the ad on success and sets this to
     * null on failure, so it stays null until a load succeeds.
     */
    private InterstitialAd interstitialAd;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Bound in onCreate; the size, color and typeface steps below all write to these four views.
     */
    TextView infoView1, infoView2;
    EditText codeInput;
    Button sendButton;
    /**
     * Default shared preferences, read here only for the dark-mode switch; the other settings are
     * read through a second handle from the base context.
     */
    SharedPreferences prefs;
    /**
     * Root layout whose background color follows the chosen palette.
     */
    RelativeLayout rootLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);

        // The action bar is null when the theme provides none, so it is checked before use here.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        infoView1 = findViewById(R.id.Tinfo1);
        infoView2 = findViewById(R.id.Tinfo2);
        codeInput = findViewById(R.id.enterCode);
        sendButton = findViewById(R.id.sendCode);

        // Fixes portrait orientation and forces right-to-left layout for the whole window,
        // whatever the device locale.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        rootLayout = findViewById(R.id.relativeLayout);

        // With readAgain false, the defaults from rfc_settings are written only on the first run,
        // so values the user already changed are kept.
        PreferenceManager.setDefaultValues(this, R.xml.rfc_settings, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Every setting is stored as a string; the defaults are style "1", font "5" and sizes "1".
        // The size strings go through Integer.parseInt below, so a non-numeric stored value would
        // throw there.
        String styleValue = sharedPreferences.getString("rukar_list", "1");
        String fontList = sharedPreferences.getString("font_list", "5");
        String fontSizeText = sharedPreferences.getString("font_size_text", "1");
        String fontSizeButton = sharedPreferences.getString("font_size_b", "1");




        // Starts an asynchronous load; the callback later stores the ad in the field on success,
        // and shows it when no user is signed in, or sets it to null on failure.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd1) {
                        interstitialAd = interstitialAd1;
                        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                            interstitialAd.show(discount.this);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                });

        auth = FirebaseAuth.getInstance();
        // The ad is shown only when getCurrentUser() returns null and the field holds an ad at that moment;
        // otherwise nothing is shown here, and onAdLoaded shows it once it has loaded.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }

        }


        // setTextSize(float) takes scaled pixels, so the stored string is used directly as an sp
        // value: "18" gives 18sp. The three text views share font_size_text, while the button uses
        // font_size_b.
        infoView1.setTextSize(Integer.parseInt(fontSizeText));
        infoView2.setTextSize(Integer.parseInt(fontSizeText));
        codeInput.setTextSize(Integer.parseInt(fontSizeText));
        sendButton.setTextSize(Integer.parseInt(fontSizeButton));

        // Reads the field at click time, so whatever has been typed by then is what gets sent.
        sendButton.setOnClickListener(view -> {
            String code = codeInput.getText().toString();

            // For an empty string only a short toast appears, and no intent is started.
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(discount.this, "تکایە سەرەتا کۆدی چالاککردنی هاوڕێکەت بنووسە.", Toast.LENGTH_SHORT).show();
            } else {
                // The code goes in EXTRA_TEXT with type text/plain, and setPackage limits delivery
                // to activities in com.whatsapp.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, code);
                intent.setType("text/plain");
                intent.setPackage("com.whatsapp");
                startActivity(intent);
            }
        });

        // The switch defaults to true, so dark colors apply until the user turns it off. Otherwise
        // rukar_list picks one of three palettes, and any other value leaves the layout's colors.
        // Each branch also builds a ColorDrawable from its action color and passes it to
        // actionBar.setBackgroundDrawable.
        if (prefs.getBoolean("switch_darkmode", true)) {
            setTheme(R.style.Theme2);
            rootLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            infoView1.setTextColor(getResources().getColor(R.color.textColor_dark));
            infoView2.setTextColor(getResources().getColor(R.color.textColor_dark));
            codeInput.setTextColor(getResources().getColor(R.color.textColor_dark));
            sendButton.setBackground(getResources().getDrawable(R.drawable.b_dark));
            ColorDrawable colorDrawable
                    = new ColorDrawable(getResources().getColor(R.color.action_dark));
            actionBar.setBackgroundDrawable(colorDrawable);
        } else {
            switch (styleValue) {
                case "1": // Bnarat
                    setTheme(R.style.ThemeBnarat);
                    rootLayout.setBackgroundColor(getResources().getColor(R.color.bnarat_background));
                    infoView1.setTextColor(getResources().getColor(R.color.black));
                    infoView2.setTextColor(getResources().getColor(R.color.black));
                    codeInput.setTextColor(getResources().getColor(R.color.black));
                    sendButton.setBackground(getResources().getDrawable(R.drawable.b_bnrat));

                    ColorDrawable colorDrawable
                            = new ColorDrawable(getResources().getColor(R.color.action_bnarat));
                    actionBar.setBackgroundDrawable(colorDrawable);
                    break;

                case "2": //shin
                    setTheme(R.style.ThemeShin);
                    rootLayout.setBackgroundColor(getResources().getColor(R.color.shin_background));
                    infoView1.setTextColor(getResources().getColor(R.color.textColor_shin));
                    infoView2.setTextColor(getResources().getColor(R.color.textColor_shin));
                    codeInput.setTextColor(getResources().getColor(R.color.textColor_shin));
                    sendButton.setBackground(getResources().getDrawable(R.drawable.b_shin));

                    ColorDrawable colorDrawable2
                            = new ColorDrawable(getResources().getColor(R.color.action_shin));
                    actionBar.setBackgroundDrawable(colorDrawable2);
                    break;
                case "3": //sawz

                    setTheme(R.style.ThemeSawz);
                    rootLayout.setBackgroundColor(getResources().getColor(R.color.sawz_background));
                    infoView1.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    infoView2.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    codeInput.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    sendButton.setBackground(getResources().getDrawable(R.drawable.b_sawz));

                    ColorDrawable colorDrawable3
                            = new ColorDrawable(getResources().getColor(R.color.action_sawz));
                    actionBar.setBackgroundDrawable(colorDrawable3);
                    break;
            }
        }

        // All five typefaces are loaded from assets before font_list picks one. A value outside
        // "1" to "5" leaves every view on the layout's typeface.
        Typeface f1 = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
        Typeface f2 = Typeface.createFromAsset(getAssets(), "fonts/f2.ttf");
        Typeface f3 = Typeface.createFromAsset(getAssets(), "fonts/f3.ttf");
        Typeface f4 = Typeface.createFromAsset(getAssets(), "fonts/f4.ttf");
        Typeface f5 = Typeface.createFromAsset(getAssets(), "fonts/f5.ttf");
        switch (fontList) {
            case "1":
                infoView1.setTypeface(f1);
                infoView2.setTypeface(f1);
                codeInput.setTypeface(f1);
                sendButton.setTypeface(f1);
                break;
            case "2":
                infoView1.setTypeface(f2);
                infoView2.setTypeface(f2);
                codeInput.setTypeface(f2);
                sendButton.setTypeface(f2);
                break;
            case "3":
                infoView1.setTypeface(f3);
                infoView2.setTypeface(f3);
                codeInput.setTypeface(f3);
                sendButton.setTypeface(f3);
                break;
            case "4":
                infoView1.setTypeface(f4);
                infoView2.setTypeface(f4);
                codeInput.setTypeface(f4);
                sendButton.setTypeface(f4);
                break;
            case "5":
                infoView1.setTypeface(f5);
                infoView2.setTypeface(f5);
                codeInput.setTypeface(f5);
                sendButton.setTypeface(f5);
                break;
        }

    }

    /**
     * The home (up) arrow goes through onBackPressed, so it behaves like the system back key.
     * Returning true marks the event as handled, and other items fall through to the superclass.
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
