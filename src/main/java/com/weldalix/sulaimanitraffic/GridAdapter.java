/*
 * Supplies the cells of a grid view from a list of GridItem objects, each cell showing an image
 * resource and a title. getView inflates a grid_item layout for each position and styles the title
 * from the default shared preferences: text size from font_size_text, typeface from font_list, and
 * text colour from switch_darkmode and rukar_list. The list given to the constructor is read on
 * every call, so its size and contents at that moment decide what getCount and getView return.
 */
package com.weldalix.sulaimanitraffic;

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

public class GridAdapter extends BaseAdapter {

    SharedPreferences prefs;

    private Context context;
    /**
     * Kept by reference, not copied, so getCount and getView always see the caller's current list.
     */
    private ArrayList<GridItem> items;
    private LayoutInflater inflater;
    /**
     * These two fields are reassigned on each getView call and only hold the views of the most
     * recently built cell.
     */
    private ImageView imageView;
    private TextView titleView;

    public GridAdapter(Context context, ArrayList<GridItem> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The fallback "1" selects black text when dark mode is off.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String rukarList = prefs.getString("rukar_list", "1");
        Typeface typefaceArabic = Typeface.createFromAsset(context.getAssets(), "fonts/f1.ttf");
        Typeface typefaceArial = Typeface.createFromAsset(context.getAssets(), "fonts/f2.ttf");
        Typeface typefaceCambria = Typeface.createFromAsset(context.getAssets(), "fonts/f3.ttf");
        Typeface typefaceTahoma = Typeface.createFromAsset(context.getAssets(), "fonts/f4.ttf");
        Typeface typefaceUni = Typeface.createFromAsset(context.getAssets(), "fonts/f5.ttf");
        // With readAgain set to false, the XML defaults are written only on the first run, and
        // values the user has already saved are kept.
        PreferenceManager.setDefaultValues(context, R.xml.rfc_settings, false);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String fontList = prefs.getString("font_list", "5");
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        String fontSizeText = prefs.getString("font_size_text", "1");

        // A new cell is inflated for each position. Passing viewGroup with attachToRoot false lets
        // the layout parameters resolve against the grid without adding the view, which the grid
        // does itself.
        view = inflater.inflate(R.layout.grid_item, viewGroup, false);
        imageView = view.findViewById(R.id.ivGallery);
        titleView = view.findViewById(R.id.tv);
        imageView.setImageResource(items.get(i).getImageRes());
        titleView.setText(items.get(i).getTitle());
        // The stored string is parsed as a size in sp, the default unit of setTextSize, so "18"
        // gives 18sp. A non-numeric value throws NumberFormatException.
        titleView.setTextSize(Integer.parseInt(fontSizeText));
        // A value outside "1" to "5" matches no case and leaves the layout's own typeface.
        switch (fontList) {
            case "1":
                titleView.setTypeface(typefaceArabic);
                break;

            case "2":
                titleView.setTypeface(typefaceArial);
                break;

            case "3":
                titleView.setTypeface(typefaceCambria);
                break;

            case "4":
                titleView.setTypeface(typefaceTahoma);
                break;

            case "5":
                titleView.setTypeface(typefaceUni);
                break;
        }
        // Dark mode defaults to on, so the text stays white until the switch is turned off.
        if (this.prefs.getBoolean("switch_darkmode", true)) {
            titleView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // An unmatched rukar_list value keeps the text colour set in the layout.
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
        return view;
    }
}
