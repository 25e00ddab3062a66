/*
 * Builds each grid cell from a list of GridItem entries, showing the item's image and title. On
 * every getView call it rereads the default shared preferences to style the title. The text size
 * comes from font_size_text, one of five asset typefaces from font_list, and the text colour from
 * switch_darkmode or, when that is off, from rukar_list. Settings changed elsewhere therefore show
 * up the next time a cell is built.
 */
package com.weldalix.sulaimanitraffic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;

public class FontItemAdapter extends BaseAdapter {
    private Context context;

    private LayoutInflater inflater;

    private TextView titleView;

    private ImageView iconView;

    private ArrayList<GridItem> items;

    /**
     * Stores the caller's list reference, so getCount and getView read the same list the caller
     * holds.
     */
    public FontItemAdapter(Context context, ArrayList<GridItem> items) {

        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }


    /**
     * Every position reports id 0, so ids do not tell items apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    SharedPreferences prefs;

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Preferences are read on each call with the defaults given to getString, so an unset
        // rukar_list counts as "1" and an unset font_list as "5".
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String rukarList = sharedPreferences.getString("rukar_list", "1");
        // All five typefaces are loaded from assets/fonts on every call; the switch below applies
        // one of them.
        Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/f1.ttf");
        Typeface typeface2 = Typeface.createFromAsset(context.getAssets(), "fonts/f2.ttf");
        Typeface typeface3 = Typeface.createFromAsset(context.getAssets(), "fonts/f3.ttf");
        Typeface typeface4 = Typeface.createFromAsset(context.getAssets(), "fonts/f4.ttf");
        Typeface typeface5 = Typeface.createFromAsset(context.getAssets(), "fonts/f5.ttf");
        // With readAgain false, the rfc_settings defaults are written only if they were never
        // applied before, so stored user choices are kept.
        PreferenceManager.setDefaultValues(context, R.xml.rfc_settings, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(context);
        String fontlist = sharedPreferences1.getString("font_list", "5");
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(context);
        String fontSizeText = sharedPreferences2.getString("font_size_text", "1");
        View gridView = inflater.inflate(R.layout.grid_item, parent, false);
        iconView = gridView
                .findViewById(R.id.ivGallery);
        titleView = gridView.findViewById(R.id.tv);

        iconView.setImageResource(items.get(position).getImageRes());

        titleView.setText(items.get(position).getTitle());
        // font_size_text must hold a whole number or Integer.parseInt throws
        // NumberFormatException; a value of "1" sets a size of 1 in scaled pixels.
        titleView.setTextSize(Integer.parseInt(fontSizeText));
        // A font_list value outside "1" to "5" matches no case and leaves the typeface from the
        // layout.
        switch (fontlist) {

            case "1":
                titleView.setTypeface(typeface1);
                break;
            case "2":
                titleView.setTypeface(typeface2);
                break;
            case "3":
                titleView.setTypeface(typeface3);
                break;
            case "4":
                titleView.setTypeface(typeface4);
                break;
            case "5":
                titleView.setTypeface(typeface5);
                break;
        }
        // Dark mode counts as on when the switch was never stored, giving white text. Otherwise
        // rukar_list "1", "2" or "3" picks the colour, and any other value keeps the layout's
        // colour.
        if (prefs.getBoolean("switch_darkmode", true)) {
            titleView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            switch (rukarList) {
                case "1":
                    titleView.setTextColor(context.getResources().getColor(R.color.black));
                    break;
                case "2":
                    titleView.setTextColor(context.getResources().getColor(R.color.textColor_shin));
                    break;
                case "3":
                    titleView.setTextColor(context.getResources().getColor(R.color.textColor_sawz));
                    break;
            }
        }
        return gridView;

    }
}
