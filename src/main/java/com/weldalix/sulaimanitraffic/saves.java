/*
 * Shows a list of saved bookmarks that are read from six parallel string lists in a private
 * preferences file, one list per field (link, title, ayat, w2, w3, img). BookmarkLoader rebuilds
 * the list from that file when the activity is created, on every swipe-to-refresh and after each
 * delete. Tapping a row opens prsyarakan with that row's fields, a long press asks whether to
 * remove it, and the search box filters the visible rows. onCreate applies the font and colours
 * chosen in the default settings, and onResume starts an update check whose result arrives in
 * showUpdateDialog.
 */
package com.weldalix.sulaimanitraffic;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class saves extends AppCompatActivity implements UpdateManager.UpdateListener {
    /**
     * The key fields name the entries of each row's HashMap, so the same keys are used to build
     * the rows in BookmarkLoader and to read them back in the click handlers.
     */
    public static String titleKey = "title";
    public static String linkKey = "link";
    public static String ayatKey = "ayat";
    public static String w2Key = "w2";
    public static String w3Key = "w3";
    public static String imgKey = "img";
    // The row's place in the six stored lists
    public static String indexKey = "index";
    /**
     * Row data for the adapter, replaced with a new list on each load, so older adapters keep the
     * list they were given.
     */
    ArrayList<HashMap<String, String>> bookmarks;
    ListView listView;
    ListAdapter adapter;
    LinearLayout emptyListLayout;
    RelativeLayout deleteLayout;
    SwipeRefreshLayout swipeRefresh;
    SharedPreferences preferences;
    TextView touchHoldText, firstText, secondText;
    private InterstitialAd interstitialAd;
    private FirebaseAuth auth;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_s, menu);
        // The search view's listener only sets or clears the ListView's text filter, and the
        // adapter does the matching. Filtering only works once BookmarkLoader has set an adapter
        // and enabled text filtering.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // An empty query clears the filter so every row shows again, and returning true
                // marks the query as handled here.
                if (TextUtils.isEmpty(newText)) {
                    listView.clearTextFilter();
                } else {
                    listView.setFilterText(newText);
                }
                return true;
            }
        });
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    @Override
    public void showUpdateDialog(String url) {
        new AlertDialog.Builder(this, R.style.ThemeDialog)
                .setTitle(getString(R.string.new_update_title))
                .setMessage(getString(R.string.new_update_message))
                .setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                })
                .setIcon(R.drawable.ic_update)
                .create().show();
    }

    /**
     * Takes the index in the stored lists of the row that was long-pressed, the place each of the
     * six lists drops its element at.
     */
    private void showDeleteDialog(final int index) {
        AlertDialog.Builder alert = new AlertDialog.Builder(saves.this);
        alert.setTitle("سڕینەوە")
                .setMessage("دڵنیایت لە سڕینەوەی لە لیستی دڵخوازەکان؟")
                .setIcon(R.drawable.ic_delete)
                .setPositiveButton("بەڵێ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // This is the private "PREFERENCES_NAME" file that holds the bookmarks,
                        // not the default preferences that hold the settings.
                        SharedPreferences prefs = getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);
                        String links = prefs.getString("links", null);
                        String titles = prefs.getString("title", null);
                        String ayats = prefs.getString("ayat", null);
                        String w2s = prefs.getString("w2", null);
                        String w3s = prefs.getString("w3", null);
                        String imgs = prefs.getString("img", null);
                        // Nothing is changed unless all six keys exist, so an empty or partly
                        // written store is left as it is and the dialog just closes.
                        if ((links != null) && (titles != null) && (ayats != null) && (w2s != null) && (w3s != null) && (imgs != null)) {
                            Gson g = new Gson();
                            ArrayList<String> arrayLinks = g.fromJson(links, new TypeToken<ArrayList<String>>() {
                            }.getType());
                            ArrayList<String> arrayTitles = g.fromJson(titles, new TypeToken<ArrayList<String>>() {
                            }.getType());
                            ArrayList<String> arrayAyats = g.fromJson(ayats, new TypeToken<ArrayList<String>>() {
                            }.getType());
                            ArrayList<String> arrayw2s = g.fromJson(w2s, new TypeToken<ArrayList<String>>() {
                            }.getType());
                            ArrayList<String> arrayw3s = g.fromJson(w3s, new TypeToken<ArrayList<String>>() {
                            }.getType());
                            ArrayList<String> arrayImgs = g.fromJson(imgs, new TypeToken<ArrayList<String>>() {
                            }.getType());
                            // Each field of a bookmark is kept in its own parallel list
                            arrayLinks.remove(index);
                            // Every list drops the element at the bookmark's own index, so the six
                            // lists stay aligned even when another bookmark shares a value.
                            arrayTitles.remove(index);
                            arrayAyats.remove(index);
                            arrayw2s.remove(index);
                            arrayw3s.remove(index);
                            arrayImgs.remove(index);
                            SharedPreferences.Editor editor = prefs.edit();
                            // The string toJson returns for each trimmed list replaces the value under
                            // the same key the list was read from.
                            editor.putString("links", new Gson().toJson(arrayLinks));
                            editor.putString("title", new Gson().toJson(arrayTitles));
                            editor.putString("ayat", new Gson().toJson(arrayAyats));
                            editor.putString("w2", new Gson().toJson(arrayw2s));
                            editor.putString("w3", new Gson().toJson(arrayw3s));
                            editor.putString("img", new Gson().toJson(arrayImgs));
                            // apply() writes asynchronously, but the in-memory preferences already
                            // hold the new values, so the reload on the next line reads the
                            // trimmed lists.
                            editor.apply();
                            new BookmarkLoader().execute();
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("نەخێر", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These three size values are read here but are not used anywhere else in onCreate.
        String fontSizeTitle = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_title", "1");
        String fontSizeText = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_text", "1");
        String fontSizeButton = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_b", "1");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saves);
        // The screen is fixed to portrait and laid out right to left before any views are looked
        // up.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // font_list chooses one of five bundled fonts and defaults to "5". Any other value matches
        // no case, so the three text views keep their layout font.
        String fontList = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "5");
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // The load finishes after onCreate, so the ad is shown here to signed-out users.
                if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                    interstitialAd.show(saves.this);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
            }
        });
        auth = FirebaseAuth.getInstance();
        // show is called only when getCurrentUser() returns null and the ad callback has already stored an ad
        // object in interstitialAd; otherwise onAdLoaded shows it once it has loaded.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
        // With readAgain set to false, the defaults from rfc_settings are written only the first
        // time, so values the user has changed are not overwritten.
        PreferenceManager.setDefaultValues(this, R.xml.rfc_settings, false);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        final String rukarRada = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("rukar_list", "1");
        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/f2.ttf");
        Typeface font3 = Typeface.createFromAsset(getAssets(), "fonts/f3.ttf");
        Typeface font4 = Typeface.createFromAsset(getAssets(), "fonts/f4.ttf");
        Typeface font5 = Typeface.createFromAsset(getAssets(), "fonts/f5.ttf");
        touchHoldText = findViewById(R.id.text_touchHold);
        firstText = findViewById(R.id.T1);
        secondText = findViewById(R.id.T2);
        switch (fontList) {
            case "1":
                touchHoldText.setTypeface(font1);
                firstText.setTypeface(font1);
                secondText.setTypeface(font1);
                break;

            case "2":
                touchHoldText.setTypeface(font2);
                firstText.setTypeface(font2);
                secondText.setTypeface(font2);
                break;

            case "3":
                touchHoldText.setTypeface(font3);
                firstText.setTypeface(font3);
                secondText.setTypeface(font3);
                break;

            case "4":
                touchHoldText.setTypeface(font4);
                firstText.setTypeface(font4);
                secondText.setTypeface(font4);
                break;

            case "5":
                touchHoldText.setTypeface(font5);
                firstText.setTypeface(font5);
                secondText.setTypeface(font5);
                break;
        }
        final RelativeLayout bgColorRl = findViewById(R.id.myREl);
        // Dark mode defaults to on. When it is off, rukar_list ("1" by default) picks the action
        // bar and text colours, and any value other than "1" to "3" leaves them unchanged.
        boolean switchOn = preferences.getBoolean("switch_darkmode", true);
        if (switchOn) {
            ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            touchHoldText.setTextColor(getResources().getColor(R.color.textColor_dark));
            firstText.setTextColor(getResources().getColor(R.color.dot_dark_screen1));
            secondText.setTextColor(getResources().getColor(R.color.textColor_dark));
        } else {
            switch (rukarRada) {
                case "1":
                    ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bnarat)));
                    touchHoldText.setTextColor(getResources().getColor(R.color.textColor_dark));
                    firstText.setTextColor(getResources().getColor(R.color.dot_dark_screen1));
                    secondText.setTextColor(getResources().getColor(R.color.textColor_dark));

                    break;
                case "2":
                    ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_shin)));
                    touchHoldText.setTextColor(getResources().getColor(R.color.textColor_shin));
                    firstText.setTextColor(getResources().getColor(R.color.dot_dark_screen1));
                    secondText.setTextColor(getResources().getColor(R.color.textColor_shin));
                    break;
                case "3":

                    ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_sawz)));
                    touchHoldText.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    firstText.setTextColor(getResources().getColor(R.color.dot_dark_screen1));
                    secondText.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    break;

                default:
                    break;
            }
        }
        listView = findViewById(R.id.listView);
        emptyListLayout = findViewById(R.id.emptyList);
        deleteLayout = findViewById(R.id.layout_holdeTodelte);
        swipeRefresh = findViewById(R.id.swipeToRefresh);
        // Pulling down reloads the list. The spinner is stopped in BookmarkLoader.onPostExecute.
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new BookmarkLoader().execute();
            }
        });
        // Loads the bookmarks once when the activity opens.
        new BookmarkLoader().execute();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item comes from the adapter, so the position refers to the rows that are
                // visible after any search filter.
                Object listItem = listView.getAdapter().getItem(i);
                if (listItem instanceof Map) {
                    Map<String, String> listMap = (Map<String, String>) listItem;
                    Intent intent = new Intent(saves.this, prsyarakan.class);
                    // The link travels under the extra name "url". String.valueOf turns a missing
                    // map entry into the text "null" rather than a null extra.
                    intent.putExtra("url", String.valueOf(listMap.get(linkKey)));
                    intent.putExtra("ayat", String.valueOf(listMap.get(ayatKey)));
                    intent.putExtra("w2", String.valueOf(listMap.get(w2Key)));
                    intent.putExtra("w3", String.valueOf(listMap.get(w3Key)));
                    intent.putExtra("img", String.valueOf(listMap.get(imgKey)));
                    intent.putExtra("title", String.valueOf(listMap.get(titleKey)));
                    startActivity(intent);
                }
            }
        });
        // Returning true uses up the long press, so the same touch does not also trigger the
        // item-click handler and open the row.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                Object listItem = listView.getAdapter().getItem(i);
                if (listItem instanceof Map) {
                    Map<String, String> listMap = (Map<String, String>) listItem;
                    showDeleteDialog(Integer.parseInt(listMap.get(indexKey)));
                }
                return true;
            }
        });
    }

    /**
     * doInBackground only posts the whole load to the UI thread with runOnUiThread, because the
     * load replaces the adapter and changes views, which must happen on the main thread.
     */
    private class BookmarkLoader extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SharedPreferences prefs = getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);
                    String links = prefs.getString("links", null);
                    String titles = prefs.getString("title", null);
                    String ayats = prefs.getString("ayat", null);
                    String w2s = prefs.getString("w2", null);
                    String w3s = prefs.getString("w3", null);
                    String imgs = prefs.getString("img", null);
                    bookmarks = new ArrayList<>();
                    // If any of the six keys is missing, no adapter is set, so any earlier adapter
                    // stays in place and the empty-view step below decides what is shown.
                    if ((links != null) && (titles != null) && (ayats != null) && (w2s != null) && (w3s != null) && (imgs != null)) {
                        Gson g = new Gson();
                        ArrayList<String> arrayLinks = g.fromJson(links, new TypeToken<ArrayList<String>>() {
                        }.getType());
                        ArrayList<String> arrayTitles = g.fromJson(titles, new TypeToken<ArrayList<String>>() {
                        }.getType());
                        ArrayList<String> arrayAyats = g.fromJson(ayats, new TypeToken<ArrayList<String>>() {
                        }.getType());
                        ArrayList<String> arrayw2s = g.fromJson(w2s, new TypeToken<ArrayList<String>>() {
                        }.getType());
                        ArrayList<String> arrayw3s = g.fromJson(w3s, new TypeToken<ArrayList<String>>() {
                        }.getType());
                        ArrayList<String> arrayImgs = g.fromJson(imgs, new TypeToken<ArrayList<String>>() {
                        }.getType());
                        // The loop counts over the links list and reads the same index from every
                        // other list, so each list has to be at least as long as the links list,
                        // or get(i) throws. Because of this, deleting and saving must keep all six
                        // lists in step.
                        for (int i = 0; i < arrayLinks.size(); i++) {
                            HashMap<String, String> map = new HashMap<>();
                            // Entries without a title are not added to the list
                            if (arrayTitles.get(i).length() == 0) {
                                map.put(titleKey, "Bookmark " + (i + 1));
                                map.put(ayatKey, arrayAyats.get(i));
                                map.put(w2Key, arrayw2s.get(i));
                                map.put(w3Key, arrayw3s.get(i));
                                map.put(imgKey, arrayImgs.get(i));
                            } else {
                                map.put(titleKey, arrayTitles.get(i));
                                map.put(linkKey, arrayLinks.get(i));
                                map.put(ayatKey, arrayAyats.get(i));
                                map.put(w2Key, arrayw2s.get(i));
                                map.put(w3Key, arrayw3s.get(i));
                                map.put(imgKey, arrayImgs.get(i));
                                map.put(indexKey, String.valueOf(i));
                                bookmarks.add(map);
                            }
                        }
                        // from and to are paired by position: title goes to R.id.title, link to
                        // T_rast, ayat to wal1, img to IS_S, w2 to wal2 and w3 to wal3.
                        String[] from = {titleKey, linkKey, ayatKey, imgKey, w2Key, w3Key};
                        int[] to = {R.id.title, R.id.T_rast, R.id.wal1, R.id.IS_S, R.id.wal2, R.id.wal3};
                        adapter = new SimpleAdapter(saves.this, bookmarks, R.layout.save_row, from, to);
                        listView.setAdapter(adapter);
                        // Text filtering is turned on here so the search box can filter the rows
                        // of the adapter that was just set.
                        listView.setTextFilterEnabled(true);
                    }
                    emptyListLayout.setVisibility(View.VISIBLE);
                    // setEmptyView immediately shows the empty view and hides the list when there
                    // is no adapter or the adapter is empty, and does the reverse otherwise. That
                    // is why visibility is read again on the next line, even though it was just
                    // set to visible.
                    listView.setEmptyView(emptyListLayout);
                    // The delete hint is hidden while the empty view is showing and is shown only
                    // when there are rows to long-press.
                    if (emptyListLayout.getVisibility() == View.VISIBLE) {
                        deleteLayout.setVisibility(View.INVISIBLE);
                    } else {
                        deleteLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Stops the refresh spinner whether the load was started by a swipe or not.
            swipeRefresh.setRefreshing(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The update check runs each time the activity comes to the front, and this activity is
        // registered to receive showUpdateDialog.
        UpdateManager.builder(this).setListener(this).buildAndCheck();
    }
}
