/*
 * Lists the bookmarks that are stored as three parallel JSON string arrays (links, titles, dates)
 * in a private SharedPreferences file. A tap opens the sarpechy activity with that row's values,
 * and a long press deletes the row after a confirmation dialog. LoadBookmarksTask rebuilds the
 * rows and the adapter from the stored arrays. It runs on create, on swipe-to-refresh and after
 * every delete, and it always ends by stopping the refresh spinner. An interstitial ad is
 * requested once in onCreate and shown after a tap only when no Firebase user is signed in, and
 * the screen colors come from the default preferences.
 */
package com.weldalix.sulaimanitraffic;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class sarpechy_fav extends AppCompatActivity {

    ListView listView;

    /**
     * One map per bookmark, keyed by TITLE_KEY, LINK_KEY and DATE_KEY; each reload assigns a fresh
     * list, so the adapter is rebuilt to point at it.
     */
    ArrayList<HashMap<String, String>> rows;
    ListAdapter adapter;
    LinearLayout emptyLayout;
    SwipeRefreshLayout swipeRefresh;

    SharedPreferences prefs;

    /**
     * These keys are used both in the row maps and in the SimpleAdapter's from array, so a row
     * value reaches its view only when the two use the same key.
     */
    public static String TITLE_KEY = "title";
    public static String LINK_KEY = "link";
    public static String DATE_KEY = "date";
    /**
     * Stays null until the load callback delivers an ad, and is set back to null if loading fails;
     * the click handler checks it before showing.
     */
    private InterstitialAd interstitialAd;
    private FirebaseAuth auth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sarpechy_fav);


        listView = findViewById(R.id.listView);
        emptyLayout = findViewById(R.id.emptyList);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        swipeRefresh = findViewById(R.id.swipeToRefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // The spinner started by the swipe is turned off in LoadBookmarksTask.onPostExecute.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new LoadBookmarksTask().execute();
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so a tap that comes before onAdLoaded finds interstitialAd
        // still null and shows no ad.
        InterstitialAd.load(sarpechy_fav.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                }
        );

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);


        // The first fill of the list happens here, before the click listeners are attached.
        new LoadBookmarksTask().execute();



        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter returns the HashMap from rows at this position, and the instanceof
                // check guards the unchecked cast.
                Object obj = listView.getAdapter().getItem(position);
                if (obj instanceof Map) {
                    Map<String, String> item = (Map<String, String>) obj;
                    Intent intent = new Intent(sarpechy_fav.this, sarpechy.class);

                    // The extras "salana", "zhmara" and "date" carry the link, title and date.
                    // String.valueOf turns a missing map value into the text "null" rather than a
                    // null extra.
                    intent.putExtra("salana", String.valueOf(item.get(LINK_KEY)));
                    intent.putExtra("zhmara", String.valueOf(item.get(TITLE_KEY)));
                    intent.putExtra("date", String.valueOf(item.get(DATE_KEY)));


                    startActivity(intent);

                    auth = FirebaseAuth.getInstance();
                    // Show the interstitial ad only to users who are not signed in
                    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                    // Both conditions are needed: an ad is shown only if the user is signed out
                    // and an ad has finished loading.
                    if (user == null && interstitialAd != null) {
                        interstitialAd.show(sarpechy_fav.this);
                    }

                }
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                Object obj = listView.getAdapter().getItem(position);
                if (obj instanceof Map) {
                    showDeleteDialog(position);
                }
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire and open the activity.
                return true;
            }
        });

        // With readAgain false, defaults from rfc_settings are written only if they have never
        // been applied, so user choices are kept.
        PreferenceManager.setDefaultValues(this, R.xml.rfc_settings, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The value falls back to "1" when unset. A value other than "1", "2" or "3" matches no
        // case and leaves the layout's own colors.
        String rukarList = sh.getString("rukar_list", "1");
        View rela = findViewById(R.id.rela_sar_fav);
        // A missing dark mode key counts as true, so the dark colors are used until the user turns
        // the switch off.
        if(prefs.getBoolean("switch_darkmode", true))
        {
            setTheme(R.style.Theme2);
            ColorDrawable color = new ColorDrawable(getResources().getColor(R.color.action_dark));
            actionBar.setBackgroundDrawable(color);
            rela.setBackgroundColor(getResources().getColor(R.color.dark_background));
        }
        else
        {
            ColorDrawable color;
            switch (rukarList) {
                case "1":
                    rela.setBackgroundColor(getResources().getColor(R.color.bnarat_background));
                    color = new ColorDrawable(getResources().getColor(R.color.action_bnarat));
                    actionBar.setBackgroundDrawable(color);
                    break;
                case "2":
                    rela.setBackgroundColor(getResources().getColor(R.color.shin_background));
                    color = new ColorDrawable(getResources().getColor(R.color.action_shin));
                    actionBar.setBackgroundDrawable(color);
                    break;
                case "3":
                    rela.setBackgroundColor(getResources().getColor(R.color.sawz_background));
                    color = new ColorDrawable(getResources().getColor(R.color.action_sawz));
                    actionBar.setBackgroundDrawable(color);
                    break;

            }
        }


    }

    /**
     * Show a confirmation dialog for deleting the currently selected bookmark.
     */
    private void showDeleteDialog(final int position) {
        // The positive button edits the stored arrays and reloads the list, and the negative
        // button only closes the dialog.
        new AlertDialog.Builder(sarpechy_fav.this)
                .setTitle(
                        "\u0633\u0695\u06cc\u0646\u06d5\u0648\u06d5"
                )
                .setMessage("\u062f\u06b5\u0646\u06cc\u0627\u06cc\u062a \u0644\u06d5 \u0633\u0695\u06cc\u0646\u06d5\u0648\u06d5\u06cc \u0626\u06d5\u0645 \u0698\u0645\u0627\u0631\u06d5\u06cc\u06d5 \u0644\u06d5 \u0645\u06ce\u0698\u0648\u0648\u06cc \u06af\u06d5\u0695\u0627\u0646\u062f\u0627\u061f")
                .setIcon(R.drawable.ic_delete)
                .setPositiveButton("\u0628\u06d5\u06b5\u06ce", new DialogInterface.OnClickListener() {


                    public void onClick(DialogInterface dialog, int which) {


                        // This uses the same file and keys that LoadBookmarksTask reads, so the
                        // list reload picks up exactly what is written here.
                        SharedPreferences preferences = getSharedPreferences("PREFERENCES_NAME_Sarpechy", MODE_PRIVATE);
                        String linkJson = preferences.getString("links_Sarpechy", null);
                        String zhmaraJson = preferences.getString("title_Sarpechy", null);
                        String dateJson = preferences.getString("date_Sarpechy", null);
                        // The delete runs only when both the link and title arrays exist;
                        // otherwise the dialog just closes.
                        if (linkJson != null && zhmaraJson != null) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<ArrayList<String>>() {
                            }.getType();
                            // The TypeToken supplies the generic ArrayList<String> type that Gson
                            // needs to parse each JSON array.
                            ArrayList<String> links = gson.fromJson(linkJson, type);
                            ArrayList<String> zhmaras = gson.fromJson(zhmaraJson, type);
                            ArrayList<String> dates = gson.fromJson(dateJson, type);

                            // remove link, zhmara and date
                            links.remove(position);
                            // Each list drops the element at the row's position, so the three
                            // lists stay aligned.
                            zhmaras.remove(position);
                            dates.remove(position);
                            // store updated arraylists
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("links_Sarpechy", new Gson().toJson(links));
                            editor.putString("title_Sarpechy", new Gson().toJson(zhmaras));
                            editor.putString("date_Sarpechy", new Gson().toJson(dates));
                            // apply updates the in-memory preferences at once and writes to disk
                            // later, so the reload started next already reads the shortened lists.
                            editor.apply();
                            // update view
                            new LoadBookmarksTask().execute();
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("\u0646\u06d5\u062e\u06ce\u0631", new DialogInterface.OnClickListener() {
                    // Cancelling leaves storage and the list unchanged.
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }




    /**
     * Reloads the bookmarks at the beginning of the activity, on swipe to refresh
     * and after deleting a bookmark to have the saved list up to date.
     * The loading from the SharedPreferences is posted to the UI thread.
     */
    private class LoadBookmarksTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(String... strings) {
            // The work is posted to the main thread because it replaces the adapter and changes
            // view visibility, so doInBackground itself returns at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SharedPreferences preferences = getSharedPreferences("PREFERENCES_NAME_Sarpechy", MODE_PRIVATE);
                    String linkJson = preferences.getString("links_Sarpechy", null);
                    String zhmaraJson = preferences.getString("title_Sarpechy", null);
                    String dateJson = preferences.getString("date_Sarpechy", null);
                    // Starting from an empty list keeps a reload from appending duplicates of rows
                    // already shown.
                    rows = new ArrayList<>();
                    // All three arrays must be present; if any is missing, the adapter is left as
                    // it was and the empty view handles the display.
                    if (linkJson != null && zhmaraJson != null && dateJson != null) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<String>>() {
                        }.getType();
                        ArrayList<String> links = gson.fromJson(linkJson, type);
                        ArrayList<String> zhmaras = gson.fromJson(zhmaraJson, type);
                        ArrayList<String> dates = gson.fromJson(dateJson, type);

                        // The loop is bounded by the size of links and reads titles and dates at
                        // the same index, so the three stored arrays are expected to stay aligned
                        // and of equal length.
                        for (int i = 0; i < links.size(); i++) {
                            HashMap<String, String> content = new HashMap<>();
                            // An empty title gets a 1-based placeholder; for example, the row at
                            // index 2 is shown as "Bookmark 3".
                            if(zhmaras.get(i).length() == 0)
                                content.put(TITLE_KEY, "Bookmark " + (i + 1));
                            else
                                content.put(TITLE_KEY, zhmaras.get(i));
                            content.put(LINK_KEY, links.get(i));
                            content.put(DATE_KEY, dates.get(i));
                            rows.add(content);
                        }
                        // The keys map in order to the title, link and date_time views of each
                        // sarpechy_fav_row.
                        adapter = new SimpleAdapter(
                                sarpechy_fav.this,
                                rows,
                                R.layout.sarpechy_fav_row,
                                new String[]{TITLE_KEY, LINK_KEY, DATE_KEY},
                                new int[]{R.id.title, R.id.link, R.id.date_time}
                        );
                        listView.setAdapter(adapter);
                    }
                    emptyLayout.setVisibility(View.VISIBLE);
                    // After setEmptyView, the ListView itself shows emptyLayout only while the
                    // adapter is absent or has no rows, and hides it otherwise.
                    listView.setEmptyView(emptyLayout);
                }
            });
            return null;
        }


        @Override
        protected void onPostExecute(String s) {
            // Stopping the spinner is harmless when no swipe started it, as on the first load or
            // after a delete.
            swipeRefresh.setRefreshing(false);
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow is handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Only delegates to the default back handling.
        super.onBackPressed();
    }
}
