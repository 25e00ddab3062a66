/*
 * Runs a four-page intro inside a ViewPager. The pages are fixed layout resources, a row of bullet
 * dots marks the current page, and Next, Skip and a rate button drive it. onCreate colours the
 * background, buttons and action bar from the dark mode switch or the rukar_list scheme, then
 * builds the pages and wires the listeners. The layouts array is read by showDots, the page
 * listener and the inner pager adapter, so it must be set before any of them runs. Skip, or Next
 * on the last page, finishes this activity.
 */
package com.weldalix.sulaimanitraffic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class Molat extends AppCompatActivity {

    private ViewPager viewPager;
    private IntroPagerAdapter introAdapter;
    /**
     * Rebuilt by showDots on each page change, holding one TextView per page.
     */
    private TextView[] dots;
    private LinearLayout dotsLayout;
    private Button nextButton, skipButton, rateButton;
    private RelativeLayout rateLayout;
    /**
     * Layout resources for the pages in display order; its length sets the page count, the dot
     * count and the last-page index.
     */
    private int[] layouts;
    SharedPreferences prefs;

    /**
     * Recreates the dot row for the selected page. Both colour arrays are indexed by position, so
     * each needs at least as many entries as layouts. For example, position 2 gives every dot
     * inactive colour 2, and then dot 2 is recoloured with active colour 2.
     */
    private void showDots(int position) {
        dots = new TextView[layouts.length];
        int[] activeColor = getResources().getIntArray(R.array.array_dot_active);
        int[] inActiveColor = getResources().getIntArray(R.array.array_dot_inactive);
        // Clearing the old dots first keeps the row from growing on each page change.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(inActiveColor[position]);
            dotsLayout.addView(dots[i]);
        }
        // The length check avoids indexing an empty array when layouts holds no pages.
        if (dots.length > 0) dots[position].setTextColor(activeColor[position]);
    }

    /**
     * Offset from the current page, so page 1 with i = 1 gives 2.
     */
    private int getNextIndex(int i) {
        return viewPager.getCurrentItem() + i;
    }

    private void closeIntro() {
        finish();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_molat);
        ActionBar actionBar = this.getSupportActionBar();
        // With readAgain false, the rfc_settings defaults are written only if they were never
        // applied, so user choices survive.
        PreferenceManager.setDefaultValues(this, R.xml.rfc_settings, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        viewPager = findViewById(R.id.view_pager);
        nextButton = findViewById(R.id.btn_next);
        skipButton = findViewById(R.id.btn_skip);
        rateButton = findViewById(R.id.rateuss);
        rateLayout = findViewById(R.id.relativ_rateus);
        dotsLayout = findViewById(R.id.layoutDots);
        RelativeLayout relativeLayout = findViewById(R.id.relativ_molat);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        String rukarList = sharedPreferences.getString("rukar_list", "1");
        // Hands the store address to whatever app handles ACTION_VIEW for it; startActivity throws
        // ActivityNotFoundException if no app does.
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=com.example.trafficapp");
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myAppLinkToMarket);
            }
        });
        // The switch counts as on when never stored, so a fresh install gets the dark colours. A
        // rukar_list value outside "1" to "3" leaves the layout's own colours.
        if (prefs.getBoolean("switch_darkmode", true)) {
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.dark_background));
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.action_dark));
            actionBar.setBackgroundDrawable(colorDrawable);
            nextButton.setBackgroundColor(getResources().getColor(R.color.button_baclgraound_dark));
            rateButton.setBackgroundColor(getResources().getColor(R.color.button_baclgraound_dark));
            skipButton.setBackgroundColor(getResources().getColor(R.color.button_baclgraound_dark));
            setTheme(R.style.Theme2);
        } else {
            // Colour scheme chosen in the settings
            switch (rukarList) {
                case "1":
                    relativeLayout.setBackgroundColor(getResources().getColor(R.color.bnarat_background));
                    nextButton.setBackgroundColor(getResources().getColor(R.color.button_baclgraound_bnarat));
                    rateButton.setBackgroundColor(getResources().getColor(R.color.button_baclgraound_bnarat));
                    skipButton.setBackgroundColor(getResources().getColor(R.color.button_baclgraound_bnarat));
                    ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.action_bnarat));
                    actionBar.setBackgroundDrawable(colorDrawable);
                    break;
                case "2":
                    relativeLayout.setBackgroundColor(getResources().getColor(R.color.shin_background));
                    nextButton.setBackgroundColor(getResources().getColor(R.color.button_baclgraound_shin));
                    rateButton.setBackgroundColor(getResources().getColor(R.color.button_baclgraound_shin));
                    skipButton.setBackgroundColor(getResources().getColor(R.color.button_baclgraound_shin));
                    ColorDrawable colorDrawable1 = new ColorDrawable(getResources().getColor(R.color.action_shin));
                    actionBar.setBackgroundDrawable(colorDrawable1);
                    break;
                case "3":
                    relativeLayout.setBackgroundColor(getResources().getColor(R.color.sawz_background));
                    nextButton.setBackgroundColor(getResources().getColor(R.color.button_baclgraound_sawz));
                    rateButton.setBackgroundColor(getResources().getColor(R.color.button_baclgraound_sawz));
                    skipButton.setBackgroundColor(getResources().getColor(R.color.button_baclgraound_sawz));
                    ColorDrawable colorDrawable2 = new ColorDrawable(getResources().getColor(R.color.action_sawz));
                    actionBar.setBackgroundDrawable(colorDrawable2);
                    break;
            }
        }
        // Must be assigned before showDots(0) and the adapter, both of which read layouts.length.
        layouts = new int[]{
                R.layout.activity_h1,
                R.layout.activity_h2,
                R.layout.activity_h3,
                R.layout.activity_h4
        };

        // Draws the dots for the first page, because the listener added below is not called for
        // the page the pager starts on.
        showDots(0);
        introAdapter = new IntroPagerAdapter();
        viewPager.setAdapter(introAdapter);
        viewPager.addOnPageChangeListener(pageListener);
        // On the last page (index 3), next is 4, which is not less than layouts.length, so the
        // intro closes instead of moving on.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int next = getNextIndex(1);
                if (next < layouts.length) {
                    viewPager.setCurrentItem(next);
                } else {
                    closeIntro();
                }
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeIntro();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int next = getNextIndex(1);
                if (next < layouts.length) {
                    viewPager.setCurrentItem(next);
                } else {
                    closeIntro();
                }
            }
        });

    }

    /**
     * Keeps the dots and buttons in step with the page, whether it was reached by swiping or
     * through Next.
     */
    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            showDots(position);
            // On the last page, Next shows the start label, Skip is removed from the layout and
            // the rate area appears. Any other page reverses this, and the rate area is made
            // INVISIBLE so it still takes up its space.
            if (position == layouts.length - 1) {
                nextButton.setText(getString(R.string.start));
                skipButton.setVisibility(View.GONE);
                rateLayout.setVisibility(View.VISIBLE);
            } else {
                nextButton.setText(getString(R.string.next));
                skipButton.setVisibility(View.VISIBLE);
                rateLayout.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Supplies the pages from layouts. Each page view is also the key object returned by
     * instantiateItem, which is why isViewFromObject compares by identity.
     */
    public class IntroPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View v = (View) object;
            container.removeView(v);
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            return v == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates layouts[position] without attaching it, then adds it to the container
            // itself before returning it as the page key.
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(layouts[position], container, false);
            container.addView(view);
            return view;
        }
    }
}
