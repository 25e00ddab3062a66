/*
 * Shows a searchable one-column list of ZanyariItem entries and answers update checks. onCreate
 * reads the dark-mode and colour-scheme preferences to pick a theme and colours, builds the item
 * list and hands it to ZanyariAdapter. onCreateOptionsMenu wires the action-bar SearchView so that
 * each change of query text goes to the adapter's filter. onResume starts an UpdateManager check
 * with this activity as listener, and showUpdateDialog answers it with a dialog that opens the
 * given url and closes the screen.
 */
package com.weldalix.sulaimanitraffic;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Guidance list: a one-column RecyclerView of ZanyariItem entries, filtered by title from the
 * search box in the action bar. Each row opens zanyari_det. The guidance texts are not in the
 * source, so the entries below are placeholders.
 */
public class zanyari extends AppCompatActivity implements UpdateManager.UpdateListener {

    /**
     * Default shared preferences, kept as a field after onCreate reads the theme keys from it.
     */
    SharedPreferences prefs;
    RecyclerView recyclerView;
    /**
     * The list given to the adapter at construction. This class filters only through
     * adapter.getFilter() and does not change the list after creating the adapter.
     */
    List<ZanyariItem> items;
    ZanyariAdapter adapter;

    /**
     * Called back by UpdateManager with the url to open. The dialog is not cancelable, so back and
     * outside taps do not close it, and it offers only the update button.
     */
    @Override
    public void showUpdateDialog(final String url) {
        new AlertDialog.Builder(this, R.style.ThemeDialog)
                .setTitle(getString(R.string.new_update_title))
                .setMessage(getString(R.string.new_update_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        // The screen is finished right after the viewer activity is started, so
                        // returning from it does not come back here.
                        finish();
                    }
                })
                .setIcon(R.drawable.ic_update)
                .create()
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zanyari);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        LinearLayout linearLayout = findViewById(R.id.LinearLayout_zanyari);
        recyclerView = findViewById(R.id.recyclerview_zanyari);

        // Dark mode wins when on (the default); otherwise rukar_list picks the light colours.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The scheme is stored as a string. Any value other than "1", "2" or "3" leaves both
        // colour ids at 0 and skips setTheme.
        String rukar = prefs.getString("rukar_list", "1");
        int background = 0;
        int action = 0;
        if (prefs.getBoolean("switch_darkmode", true)) {
            setTheme(R.style.Theme2);
            background = R.color.dark_background;
            action = R.color.action_dark;
        } else if (rukar.equals("1")) {
            setTheme(R.style.ThemeBnarat);
            background = R.color.bnarat_background;
            action = R.color.action_bnarat;
        } else if (rukar.equals("2")) {
            setTheme(R.style.ThemeShin);
            background = R.color.shin_background;
            action = R.color.action_shin;
        } else if (rukar.equals("3")) {
            setTheme(R.style.ThemeSawz);
            background = R.color.sawz_background;
            action = R.color.action_sawz;
        }
        // Zero means no branch matched, so the layout, list and action bar keep their own colours.
        if (background != 0) {
            linearLayout.setBackgroundColor(getResources().getColor(background));
            // The list view is painted with the same colour as its parent layout, not only the
            // parent.
            recyclerView.setBackgroundColor(getResources().getColor(background));
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(action)));
            }
        }

        // A grid with a span count of 1 lays the rows out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // Placeholder entries: the first fills all eight blocks (zanyari_det then shows its block
        // titles), the others leave zt8 empty (titles hidden).
        items = new ArrayList<>();
        items.add(new ZanyariItem("ڕێنمایی ١",
                "بەشی ١", "بەشی ٢", "بەشی ٣", "بەشی ٤",
                "بەشی ٥", "بەشی ٦", "بەشی ٧", "بەشی ٨",
                "ڕوونکردنەوەی ڕێنمایی ١", R.drawable.zanyari1));
        items.add(new ZanyariItem("ڕێنمایی ٢",
                "بەشی ١", "بەشی ٢", "بەشی ٣", "",
                "", "", "", "",
                "ڕوونکردنەوەی ڕێنمایی ٢", R.drawable.zanyari2));
        items.add(new ZanyariItem("ڕێنمایی ٣",
                "بەشی ١", "", "", "",
                "", "", "", "",
                "ڕوونکردنەوەی ڕێنمایی ٣", R.drawable.zanyari3));

        // Created after items is filled. onCreateOptionsMenu later calls adapter.getFilter() on
        // every query change, so adapter must be set by then.
        adapter = new ZanyariAdapter(zanyari.this, items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_s, menu);
        // The action view is cast to the AndroidX SearchView. The search_s menu item must declare
        // that class, or this line throws ClassCastException.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering has already run on each change of text.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Android's Filter.filter runs the filtering off the main thread and publishes
                // results afterwards. Each change of text, including clearing it, starts a new
                // pass.
                adapter.getFilter().filter(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action-bar Up arrow behaves exactly like the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen checks for an update again.
        UpdateManager.builder(this).setListener(this).buildAndCheck();
    }
}
