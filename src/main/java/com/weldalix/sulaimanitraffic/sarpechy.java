/*
 * Looks up traffic fines by driving a web form inside a WebView. The activity loads the fines
 * page, then copies the native car-number field, annual-number field and vehicle-type radio group
 * into the page's form elements by injecting JavaScript on every change. Once the first page
 * finishes while online, a five-second timer unlocks the inputs; if the launching intent carried
 * extras, the timer also prefills them and triggers the page's search button. A search click
 * validates the inputs, clicks the page's button, reveals the WebView when the result page
 * finishes, and records the query in a history kept in shared preferences. The rest of onCreate
 * applies font sizes, a color theme and a typeface from default preferences, and onResume starts
 * an update check whose callback is showUpdateDialog.
 */
package com.weldalix.sulaimanitraffic;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements UpdateManager.UpdateListener so that the update check started in onResume can report
 * a download link back through showUpdateDialog.
 */
public class sarpechy extends AppCompatActivity implements UpdateManager.UpdateListener {

    /**
     * Each edit in these fields is written into the page's matching input by the text watchers.
     * Both fields stay disabled until the first-load timer finishes.
     */
    EditText et_carno, et_yearno;
    Button btn_search;
    /**
     * Each button stands for one index, 0 to 5, of the page's RadioButtonList1 group, in the order
     * the group listener maps them.
     */
    RadioButton rd_taybat, rd_bhalgr, rd_kre, rd_binazi, rd_kush, rd_mator;
    SharedPreferences prefs;
    /**
     * Stays null until onAdLoaded stores an ad. The first online page finish shows it and clears
     * it, so that path shows it at most once.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    public void showUpdateDialog(String link) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ThemeDialog);
        builder.setTitle(this.getString(R.string.new_update_title))
                .setMessage(this.getString(R.string.new_update_message))
                .setCancelable(false)
                .setPositiveButton(this.getString(R.string.update), (dialog, which) -> {
                    Uri uri = Uri.parse(link);
                    // ACTION_VIEW hands the link to whatever app handles its scheme, and the
                    // activity then finishes.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    finish();
                })
                .setIcon(R.drawable.ic_update)
                .create()
                .show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mInterstitialAd != null) {
            mInterstitialAd.show(sarpechy.this);
        }
    }

    String savedLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sarpechy);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // The up arrow arrives in onOptionsItemSelected as android.R.id.home, which routes it
            // to onBackPressed.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        final TextView tv_jor = findViewById(R.id.t_jor);


        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Mirrors the whole window for right-to-left text, so start and end margins and the
        // toolbar arrow flip.
        this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // The load is asynchronous. onAdFailedToLoad leaves the field null, so every later show
        // call is skipped until a load succeeds.
        InterstitialAd.load(this,
                "ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // LoadAdError has information about why the ad failed to load.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }
                });


        final String fontTitle = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_title", "1");
        final String fontText = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_text", "1");
        final String fontB = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_b", "1");


        final TextView loadingText = findViewById(R.id.loading);
        et_carno = findViewById(R.id.zh_autombel);
        et_yearno = findViewById(R.id.zh_salana);
        btn_search = findViewById(R.id.serch_sarpechy);
        final WebView wv = findViewById(R.id.wv_sarpechy);
        rd_taybat = findViewById(R.id.taybat);
        rd_bhalgr = findViewById(R.id.barhalgr);
        rd_kre = findViewById(R.id.kre);
        rd_binazi = findViewById(R.id.binasazi);
        rd_kush = findViewById(R.id.kushtwkal);
        rd_mator = findViewById(R.id.mator);
        final RadioGroup rg = findViewById(R.id.RG_saarpechy);

        wv.setWebViewClient(new UrlLoadingWebViewClient());
        WebSettings webSettings = wv.getSettings();
        // JavaScript must be enabled, or none of the javascript: URLs loaded below would run
        // against the page.
        webSettings.setJavaScriptEnabled(true);

        wv.setWebChromeClient(new WebChromeClient());
        // Loading is asynchronous. Its completion goes to whichever client is set when the page
        // finishes, which is the client installed further down in this method.
        wv.loadUrl("https://www.sultraffic.com/fines");

        WebSettings ws = wv.getSettings();
        // Overview mode together with a wide viewport scales a page laid out for a wide screen
        // down to the device width. Pinch zoom is kept but the on-screen zoom buttons are hidden.
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        wv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wv.setScrollbarFadingEnabled(false);

        // Requests pages with a desktop browser user agent string instead of the WebView default.
        final String mozillaUserAgent = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2049.0 Safari/537.36";
        ws.setUserAgentString(mozillaUserAgent);
        // Exposes a JavaScriptBridge to page scripts under the global name AndroidFunction.
        wv.addJavascriptInterface(new JavaScriptBridge(sarpechy.this), "AndroidFunction");

        // This client handles page finishes until it is replaced, either by the timer's prefill
        // branch or by a search click. Until then, every finished page re-runs the connectivity
        // check and starts a fresh timer.
        wv.setWebViewClient(new WebViewClient() {

            @SuppressWarnings("deprecation")
            @Override
            public void onPageFinished(WebView view, String url) {
                // NetworkInfo and getActiveNetworkInfo are deprecated, which is why the annotation
                // is there. A null result means no active network and sends control to the offline
                // branch.
                final ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo mWifi = connManager.getActiveNetworkInfo();

                if (mWifi != null && mWifi.isConnected()) {
                    loadingText.setVisibility(View.GONE);
                    loadingText.setText("ئامادەکردن.");
                    et_carno.setVisibility(View.VISIBLE);
                    et_yearno.setVisibility(View.VISIBLE);
                    btn_search.setVisibility(View.VISIBLE);
                    // The fields become visible here but accept no input until the timer's
                    // onFinish enables them.
                    et_carno.setEnabled(false);
                    et_yearno.setEnabled(false);

                    // Give the page a few seconds before filling in values passed with the intent.
                    new CountDownTimer(5000, 1000) {
                        public void onTick(long millisUntilFinished) {
                        }

                        // Runs once, 5000 ms after start. The 1000 ms ticks do nothing.
                        public void onFinish() {
                            // Extras come from the launching intent under "zhmara" and "salana".
                            // setText fires the text watchers, which copy each value into the
                            // page. setChecked fires the group listener, which selects index 0.
                            // Because all of this happens before the click script runs, the page
                            // submits the prefilled values.
                            final Bundle bd = getIntent().getExtras();
                            if (bd != null) {
                                et_carno.setText(bd.getString("zhmara"));
                                et_yearno.setText(bd.getString("salana"));
                                rd_taybat.setChecked(true);
                                wv.loadUrl("javascript: (function(){document.getElementById('maincontent_searchbtn').click();})();");
                                // Replaces the first-load client so the result page only makes the
                                // WebView visible, without restarting the timer or showing the ad
                                // again.
                                wv.setWebViewClient(new WebViewClient() {

                                    @Override
                                    public void onPageFinished(WebView view, String url) {

                                        wv.setVisibility(View.VISIBLE);
                                    }

                                });
                            }

                            // The inputs are enabled whether or not extras were present.
                            et_carno.setEnabled(true);
                            et_yearno.setEnabled(true);

                            final ProgressBar prog = findViewById(R.id.progressBar);
                            prog.setVisibility(View.GONE);
                        }
                    }.start();

                    // This is shown as soon as the first page finishes while online, and does not
                    // wait for the timer. It only appears once the ad load callback has stored an
                    // ad, and a shown ad is not kept for back.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(sarpechy.this);
                        mInterstitialAd = null;
                    }

                } else {

                    // When offline, the loading text becomes a notice and the type selector and
                    // its label are hidden. The input fields and search button are only made
                    // visible in the online branch.
                    loadingText.setText("بۆ بینینی سەرپێچی ئۆتۆمبێلەکەت پێویستە ئینتەرنێت کاربکات.");
                    rg.setVisibility(View.GONE);
                    tv_jor.setVisibility(View.GONE);

                }

            }
        });

        // Both onTextChanged and afterTextChanged inject the whole current text, so each edit
        // writes the page field twice with the same value. JSONObject.quote turns the text into a
        // JavaScript string literal, so input 12"3 is injected as "12\"3" and cannot end the
        // script early.
        et_carno.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                final String carNo = et_carno.getText().toString();
                wv.loadUrl("javascript: (function(){document.getElementById('maincontent_CarNoTxt').value =" + JSONObject.quote(carNo) + ";})();");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String carNo = et_carno.getText().toString();
                wv.loadUrl("javascript: (function(){document.getElementById('maincontent_CarNoTxt').value =" + JSONObject.quote(carNo) + ";})();");
            }
        });

        // Works the same way as the car-number watcher, but targets the page's
        // maincontent_AnoalNoTxt input.
        et_yearno.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                final String yearNo = et_yearno.getText().toString();
                wv.loadUrl("javascript: (function(){document.getElementById('maincontent_AnoalNoTxt').value =" + JSONObject.quote(yearNo) + ";})();");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String yearNo = et_yearno.getText().toString();
                wv.loadUrl("javascript: (function(){document.getElementById('maincontent_AnoalNoTxt').value =" + JSONObject.quote(yearNo) + ";})();");

            }
        });

        // Maps each native radio ID to the page radio with the same position; for example,
        // barhalgr checks maincontent_RadioButtonList1_1. An ID matching no branch, such as -1
        // when the group is cleared, injects nothing.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.taybat) {
                    wv.loadUrl("javascript: (function(){document.getElementById('maincontent_RadioButtonList1_0').checked = true;;})();");
                } else if (checkedId == R.id.barhalgr) {
                    wv.loadUrl("javascript: (function(){document.getElementById('maincontent_RadioButtonList1_1').checked = true;;})();");
                } else if (checkedId == R.id.kre) {
                    wv.loadUrl("javascript: (function(){document.getElementById('maincontent_RadioButtonList1_2').checked = true;;})();");
                } else if (checkedId == R.id.binasazi) {
                    wv.loadUrl("javascript: (function(){document.getElementById('maincontent_RadioButtonList1_3').checked = true;;})();");
                } else if (checkedId == R.id.kushtwkal) {
                    wv.loadUrl("javascript: (function(){document.getElementById('maincontent_RadioButtonList1_4').checked = true;;})();");
                } else if (checkedId == R.id.mator) {
                    wv.loadUrl("javascript: (function(){document.getElementById('maincontent_RadioButtonList1_5').checked = true;;})();");
                }
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again at click time, because the page may have loaded
                // while the device was online.
                final ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo mWifi = connManager.getActiveNetworkInfo();

                if (mWifi != null && mWifi.isConnected()) {
                    final String carNo = et_carno.getText().toString();
                    final String yearNo = et_yearno.getText().toString();

                    // Validation runs in this order: car number, then annual number, then vehicle
                    // type. The first failure shows a toast and stops, so no script is injected
                    // and nothing is saved. getCheckedRadioButtonId returns -1 when no button is
                    // selected.
                    if (TextUtils.isEmpty(carNo)) {
                        Toast.makeText(getApplicationContext(), R.string.err_zhmaray_autombel, Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(yearNo)) {
                        Toast.makeText(getApplicationContext(), R.string.err_zhmaray_salana, Toast.LENGTH_SHORT).show();
                    } else if (rg.getCheckedRadioButtonId() == -1) {
                        Toast.makeText(sarpechy.this, "تکایە جۆری ئۆتۆمبێل دیاری بکە.", Toast.LENGTH_SHORT).show();
                    } else {
                        // The page fields already hold the typed values through the watchers, so
                        // only the page's search button needs to be clicked.
                        wv.loadUrl("javascript: (function(){document.getElementById('maincontent_searchbtn').click();})();");

                        // From now on, any page finish only reveals the WebView.
                        wv.setWebViewClient(new WebViewClient() {

                            @Override
                            public void onPageFinished(WebView view, String url) {

                                wv.setVisibility(View.VISIBLE);

                            }

                        });

                        // Search history is kept as three parallel JSON lists.
                        SharedPreferences pref = getSharedPreferences("PREFERENCES_NAME_Sarpechy", MODE_PRIVATE);
                        // The lists are tied by position: "links_Sarpechy" holds annual numbers,
                        // "title_Sarpechy" holds car numbers and "date_Sarpechy" holds timestamps.
                        String jsonFromGSON = pref.getString("links_Sarpechy", null);
                        String jsonFromGSON1 = pref.getString("title_Sarpechy", null);
                        String jsonFromGSON2 = pref.getString("date_Sarpechy", null);

                        // Stored history is used only when all three keys exist. Otherwise the
                        // else branch starts three new one-element lists, which replaces any
                        // partial set.
                        if (jsonFromGSON != null && jsonFromGSON1 != null && jsonFromGSON2 != null) {
                            Gson gson = new Gson();
                            ArrayList<String> list;
                            ArrayList<String> list1;
                            ArrayList<String> list2;

                            // Gson needs the full generic type to rebuild ArrayList<String> rather
                            // than a raw list.
                            Type type = new TypeToken<ArrayList<String>>() {
                            }.getType();
                            list = gson.fromJson(jsonFromGSON, type);
                            list1 = gson.fromJson(jsonFromGSON1, type);
                            list2 = gson.fromJson(jsonFromGSON2, type);

                            if (list.contains(savedLink)) {
                                list.remove(et_yearno.getText().toString());
                                list1.remove(et_carno.getText().toString());
                                SharedPreferences.Editor editor = pref.edit();
                                editor.putString("links_Sarpechy", new Gson().toJson(list));
                                editor.putString("title_Sarpechy", new Gson().toJson(list1));
                                editor.putString("date_Sarpechy", new Gson().toJson(list2));
                                editor.apply();
                                sarpechy.this.invalidateOptionsMenu();
                            } else {
                                // Formats the time on a 12-hour clock with an AM/PM marker in the
                                // default locale, such as 04:07PM after the date part.
                                final String timestamp = new SimpleDateFormat("yyyy.MM.dd '|' hh:mma").format(new Date());
                                // One entry is appended to each list, so all three stay the same
                                // length and index i describes the same search in every list.
                                list.add(et_yearno.getText().toString());
                                list1.add(et_carno.getText().toString());
                                list2.add(timestamp);
                                SharedPreferences.Editor editor = pref.edit();
                                editor.putString("links_Sarpechy", new Gson().toJson(list));
                                editor.putString("title_Sarpechy", new Gson().toJson(list1));
                                editor.putString("date_Sarpechy", new Gson().toJson(list2));
                                editor.apply();
                                // Marks the options menu as stale so that onCreateOptionsMenu runs
                                // again.
                                sarpechy.this.invalidateOptionsMenu();
                            }

                        } else {
                            // First save, or recovery when a key is absent: each list gets this
                            // single search.
                            final String timestamp = new SimpleDateFormat("yyyy.MM.dd '|' hh:mma").format(new Date());
                            ArrayList<String> arrayListLinks = new ArrayList<>();
                            ArrayList<String> arrayListTitles = new ArrayList<>();
                            ArrayList<String> arrayListDate = new ArrayList<>();
                            arrayListLinks.add(et_yearno.getText().toString());
                            arrayListTitles.add(et_carno.getText().toString());
                            arrayListDate.add(timestamp);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putString("links_Sarpechy", new Gson().toJson(arrayListLinks));
                            editor.putString("title_Sarpechy", new Gson().toJson(arrayListTitles));
                            editor.putString("date_Sarpechy", new Gson().toJson(arrayListDate));
                            editor.apply();
                            sarpechy.this.invalidateOptionsMenu();
                        }

                    }

                } else {
                    // The offline snackbar's action opens the system Wi-Fi settings and shows a
                    // toast asking the user to connect.
                    Snackbar.make(findViewById(R.id.Rel_Sar), R.string.garan_sarpechy, Snackbar.LENGTH_SHORT)
                            .setAction("ئیشپێکردن", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                    Toast.makeText(getApplicationContext(), "تکایە پەیوەستبە بە ئینتەرنێتەوە", Toast.LENGTH_SHORT).show();
                                }
                            }).show();
                }

            }
        });

        // With readAgain set to false, the XML defaults are written only once and never overwrite
        // values the user has chosen.
        PreferenceManager.setDefaultValues(this, R.xml.rfc_settings, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // All five bundled fonts are loaded up front; the switch on ferg below applies one of
        // them.
        final Typeface f1 = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
        final Typeface f2 = Typeface.createFromAsset(getAssets(), "fonts/f2.ttf");
        final Typeface f3 = Typeface.createFromAsset(getAssets(), "fonts/f3.ttf");
        final Typeface f4 = Typeface.createFromAsset(getAssets(), "fonts/f4.ttf");
        final Typeface f5 = Typeface.createFromAsset(getAssets(), "fonts/f5.ttf");
        // The theme key "rukar_list" selects among the cases "1" to "3". Any other value leaves
        // the layout colors unchanged. The font key "font_list" defaults to "5".
        final String rukar = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("rukar_list", "1");
        final RelativeLayout layout = findViewById(R.id.Rel_Sar);

        final String ferg = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "5");

        loadingText.setTextSize(Integer.parseInt(fontTitle));
        btn_search.setTextSize(Integer.parseInt(fontB));
        et_carno.setTextSize(Integer.parseInt(fontTitle));
        et_yearno.setTextSize(Integer.parseInt(fontTitle));
        rd_taybat.setTextSize(Integer.parseInt(fontText));
        rd_bhalgr.setTextSize(Integer.parseInt(fontText));
        rd_kre.setTextSize(Integer.parseInt(fontText));
        rd_binazi.setTextSize(Integer.parseInt(fontText));
        rd_kush.setTextSize(Integer.parseInt(fontText));
        rd_mator.setTextSize(Integer.parseInt(fontText));
        tv_jor.setTextSize(Integer.parseInt(fontText));

        // Dark mode defaults to on and takes precedence over the rukar theme; the theme switch is
        // consulted only when it is off.
        if (prefs.getBoolean("switch_darkmode", true)) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            layout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            et_carno.setTextColor(getResources().getColor(R.color.textColor_dark));
            et_yearno.setTextColor(getResources().getColor(R.color.textColor_dark));
            loadingText.setTextColor(getResources().getColor(R.color.textColor_dark));
            btn_search.setBackground(getResources().getDrawable(R.drawable.b_dark));
            rd_taybat.setTextColor(getResources().getColor(R.color.textColor_dark));
            rd_bhalgr.setTextColor(getResources().getColor(R.color.textColor_dark));
            rd_kre.setTextColor(getResources().getColor(R.color.textColor_dark));
            rd_binazi.setTextColor(getResources().getColor(R.color.textColor_dark));
            rd_kush.setTextColor(getResources().getColor(R.color.textColor_dark));
            rd_mator.setTextColor(getResources().getColor(R.color.textColor_dark));
            tv_jor.setTextColor(getResources().getColor(R.color.textColor_dark));

            et_carno.setBackground(getResources().getDrawable(R.drawable.h_da));
            et_yearno.setBackground(getResources().getDrawable(R.drawable.h_da));
        } else {
            // Each case sets the same widgets (layout, fields, loading text, button, radios, label
            // and action bar) from its own color and drawable set.
            switch (rukar) {
                case "1":
                    layout.setBackgroundColor(getResources().getColor(R.color.bnarat_background));
                    et_carno.setTextColor(getResources().getColor(R.color.black));
                    et_yearno.setTextColor(getResources().getColor(R.color.black));
                    loadingText.setTextColor(getResources().getColor(R.color.black));
                    btn_search.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
                    rd_taybat.setTextColor(getResources().getColor(R.color.black));
                    rd_bhalgr.setTextColor(getResources().getColor(R.color.black));
                    rd_kre.setTextColor(getResources().getColor(R.color.black));
                    rd_binazi.setTextColor(getResources().getColor(R.color.black));
                    rd_kush.setTextColor(getResources().getColor(R.color.black));
                    rd_mator.setTextColor(getResources().getColor(R.color.black));
                    tv_jor.setTextColor(getResources().getColor(R.color.black));
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bnarat)));

                    et_carno.setBackground(getResources().getDrawable(R.drawable.h_bna));
                    et_yearno.setBackground(getResources().getDrawable(R.drawable.h_bna));
                    break;
                case "2":
                    layout.setBackgroundColor(getResources().getColor(R.color.shin_background));
                    et_carno.setTextColor(getResources().getColor(R.color.textColor_shin));
                    et_yearno.setTextColor(getResources().getColor(R.color.textColor_shin));
                    loadingText.setTextColor(getResources().getColor(R.color.textColor_shin));
                    btn_search.setBackground(getResources().getDrawable(R.drawable.b_shin));
                    rd_taybat.setTextColor(getResources().getColor(R.color.textColor_shin));
                    rd_bhalgr.setTextColor(getResources().getColor(R.color.textColor_shin));
                    rd_kre.setTextColor(getResources().getColor(R.color.textColor_shin));
                    rd_binazi.setTextColor(getResources().getColor(R.color.textColor_shin));
                    rd_kush.setTextColor(getResources().getColor(R.color.textColor_shin));
                    rd_mator.setTextColor(getResources().getColor(R.color.textColor_shin));
                    tv_jor.setTextColor(getResources().getColor(R.color.textColor_shin));
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_shin)));

                    et_carno.setBackground(getResources().getDrawable(R.drawable.h_sh));
                    et_yearno.setBackground(getResources().getDrawable(R.drawable.h_sh));
                    break;
                case "3":
                    layout.setBackgroundColor(getResources().getColor(R.color.sawz_background));
                    et_carno.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    et_yearno.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    loadingText.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    btn_search.setBackground(getResources().getDrawable(R.drawable.b_sawz));
                    rd_taybat.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    rd_bhalgr.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    rd_kre.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    rd_binazi.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    rd_kush.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    rd_mator.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    tv_jor.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_sawz)));

                    et_carno.setBackground(getResources().getDrawable(R.drawable.h_saw));
                    et_yearno.setBackground(getResources().getDrawable(R.drawable.h_saw));
                    break;
            }
        }

        // The matching typeface goes to every text widget on the screen. A value outside "1" to
        // "5" leaves the layout's own typeface.
        switch (ferg) {
            case "1":
                et_carno.setTypeface(f1);
                et_yearno.setTypeface(f1);
                loadingText.setTypeface(f1);
                btn_search.setTypeface(f1);
                rd_taybat.setTypeface(f1);
                rd_bhalgr.setTypeface(f1);
                rd_kre.setTypeface(f1);
                rd_binazi.setTypeface(f1);
                rd_kush.setTypeface(f1);
                rd_mator.setTypeface(f1);
                tv_jor.setTypeface(f1);
                break;
            case "2":
                et_carno.setTypeface(f2);
                et_yearno.setTypeface(f2);
                loadingText.setTypeface(f2);
                btn_search.setTypeface(f2);
                rd_taybat.setTypeface(f2);
                rd_bhalgr.setTypeface(f2);
                rd_kre.setTypeface(f2);
                rd_binazi.setTypeface(f2);
                rd_kush.setTypeface(f2);
                rd_mator.setTypeface(f2);
                tv_jor.setTypeface(f2);
                break;
            case "3":
                et_carno.setTypeface(f3);
                et_yearno.setTypeface(f3);
                loadingText.setTypeface(f3);
                btn_search.setTypeface(f3);
                rd_taybat.setTypeface(f3);
                rd_bhalgr.setTypeface(f3);
                rd_kre.setTypeface(f3);
                rd_binazi.setTypeface(f3);
                rd_kush.setTypeface(f3);
                rd_mator.setTypeface(f3);
                tv_jor.setTypeface(f3);
                break;
            case "4":
                et_carno.setTypeface(f4);
                et_yearno.setTypeface(f4);
                loadingText.setTypeface(f4);
                btn_search.setTypeface(f4);
                rd_taybat.setTypeface(f4);
                rd_bhalgr.setTypeface(f4);
                rd_kre.setTypeface(f4);
                rd_binazi.setTypeface(f4);
                rd_kush.setTypeface(f4);
                rd_mator.setTypeface(f4);
                tv_jor.setTypeface(f4);
                break;
            case "5":
                et_carno.setTypeface(f5);
                et_yearno.setTypeface(f5);
                loadingText.setTypeface(f5);
                btn_search.setTypeface(f5);
                rd_taybat.setTypeface(f5);
                rd_bhalgr.setTypeface(f5);
                rd_kre.setTypeface(f5);
                rd_binazi.setTypeface(f5);
                rd_kush.setTypeface(f5);
                rd_mator.setTypeface(f5);
                tv_jor.setTypeface(f5);
                break;
        }

    }

    /**
     * Keeps navigation inside the WebView by loading each requested URL itself and returning true,
     * so no external browser is opened.
     */
    static class UrlLoadingWebViewClient extends WebViewClient {

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }

    /**
     * Holds only the Context it was constructed with.
     */
    public static class JavaScriptBridge {
        Context context;

        JavaScriptBridge(Context c) {
            context = c;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.rfc_sarpechi, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.action_help) {
            // Shows the salana layout in a dialog. The neutral button has an empty handler, so
            // tapping it only dismisses the dialog.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            final View promptsView = LayoutInflater.from(this).inflate(R.layout.salana, null);
            alertDialogBuilder.setView(promptsView);
            alertDialogBuilder.setNeutralButton("باشە", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            alertDialogBuilder.show();
            return true;
        }

        if (id == R.id.action_rate) {
            // Opens a market: URI, which needs an app that handles that scheme; if none is
            // installed, startActivity throws ActivityNotFoundException.
            final Uri uri = Uri.parse("market://details?id=com.example.sulaimanitraffic");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_history) {
            // Opens the sarpechy_fav screen.
            Intent intent = new Intent(sarpechy.this, sarpechy_fav.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, and registers this activity as the listener
        // so showUpdateDialog receives the link.
        UpdateManager.builder(this).setListener(this).buildAndCheck();
    }

}
