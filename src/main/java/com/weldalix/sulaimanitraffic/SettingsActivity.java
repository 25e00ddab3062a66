/*
 * Hosts the preference screen built from rfc_settings and colours the action bar and background.
 * The colours come from the dark mode switch or, when that is off, from the rukar_list scheme.
 * Each onResume asks UpdateManager to check for an update with this activity as listener, so
 * showUpdateDialog may be called with a URL to offer. Leaving through Back or the up arrow starts
 * the app's launch activity again with FLAG_ACTIVITY_CLEAR_TOP and finishes this one.
 */
package com.weldalix.sulaimanitraffic;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

public class SettingsActivity extends AppCompatActivity implements UpdateManager.UpdateListener {

    SharedPreferences prefs;

    @Override
    public void showUpdateDialog(String updateUrl) {
        AlertDialog dialog = new AlertDialog.Builder(SettingsActivity.this)
                .setTitle(getString(R.string.new_update_title))
                .setMessage(getString(R.string.new_update_message))
                .setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse(updateUrl);
                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(myAppLinkToMarket);
                    }
                })
                .setIcon(R.drawable.ic_update)
                .create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // The launch intent starts the app's entry activity with CLEAR_TOP, which removes any
        // activities above it in the task before it is shown.
        super.onBackPressed();
        Intent i = getBaseContext().getPackageManager().
                getLaunchIntentForPackage(getBaseContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // The fragment replaces whatever is in the settings container. The transaction is not
        // added to the back stack, so Back leaves the activity instead of removing the fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.settings, new SettingsFragment())
                .commit();
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // With readAgain false, the rfc_settings defaults are applied only once, so values the
        // user has set are kept. The fragment inflates the same resource, so the keys read here
        // match the screen.
        PreferenceManager.setDefaultValues(this, R.xml.rfc_settings, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        String rukarList = sharedPreferences.getString("rukar_list", "1");
        LinearLayout linearLayout = findViewById(R.id.linear_setting);
        FrameLayout frameLayout = findViewById(R.id.settings);
        // Dark mode counts as on when never stored. A rukar_list value outside "1" to "3" matches
        // no case and leaves the default colours.
        if (prefs.getBoolean("switch_darkmode", true)) {
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.action_dark));
            setTheme(R.style.Theme2);
            actionBar.setBackgroundDrawable(colorDrawable);
        } else {
            // Colour scheme chosen in the settings
            switch (rukarList) {
                case "1":
                    setTheme(R.style.ThemeBnarat);
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.bnarat_background));
                    ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.action_bnarat));
                    actionBar.setBackgroundDrawable(colorDrawable);
                    break;
                case "2":
                    setTheme(R.style.ThemeShin);
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.shin_background));
                    ColorDrawable colorDrawable1 = new ColorDrawable(getResources().getColor(R.color.action_shin));
                    actionBar.setBackgroundDrawable(colorDrawable1);
                    break;
                case "3":
                    setTheme(R.style.ThemeSawz);
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.sawz_background));
                    ColorDrawable colorDrawable2 = new ColorDrawable(getResources().getColor(R.color.action_sawz));
                    actionBar.setBackgroundDrawable(colorDrawable2);
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow takes the same path as Back, including the relaunch.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen triggers a new check.
        UpdateManager.builder(this).setListener(this).buildAndCheck();
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Inflates the same rfc_settings hierarchy whose defaults onCreate writes.
            setPreferencesFromResource(R.xml.rfc_settings, rootKey);
        }
    }
}
