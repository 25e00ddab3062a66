/*
 * Holds the image, title and card views of a secondary list row and applies the user's font
 * choices to its title when created. The card comes from R.id.cardview2, and the image and title
 * from ivImage and tvTitle. The default shared preferences give a font number "1" to "5" under
 * "font_list" and a text size under "font_size_title". These values are read through itemView's
 * context, which is ready only after super(v) returns.
 */
package com.weldalix.sulaimanitraffic;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

class SecondaryCardViewHolder extends RecyclerView.ViewHolder{
    ImageView image;
    TextView title;
    CardView cardView;

    SecondaryCardViewHolder(View v) {
        super(v);
        // With no stored choice, "5" selects f5 and the size defaults to 1.
        String fontList = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("font_list", "5");
        String fontSizeTitle = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("font_size_title", "1");

        image = v.findViewById(R.id.ivImage);
        title = v.findViewById(R.id.tvTitle);
        cardView = v.findViewById(R.id.cardview2);

        // All five typefaces are created from assets each time, even though only one is used.
        Typeface f1 = Typeface.createFromAsset(v.getContext().getAssets(), "fonts/f1.ttf");
        Typeface f2 = Typeface.createFromAsset(v.getContext().getAssets(), "fonts/f2.ttf");
        Typeface f3 = Typeface.createFromAsset(v.getContext().getAssets(), "fonts/f3.ttf");
        Typeface f4 = Typeface.createFromAsset(v.getContext().getAssets(), "fonts/f4.ttf");
        Typeface f5 = Typeface.createFromAsset(v.getContext().getAssets(), "fonts/f5.ttf");


        // Integer.parseInt throws on a non-numeric preference; the value is applied as sp.
        title.setTextSize(Integer.parseInt(fontSizeTitle));
        // Unknown values fall through without changing the title's typeface.
        switch (fontList) {
            case "1":
                title.setTypeface(f1);
                break;
            case "2":
                title.setTypeface(f2);
                break;
            case "3":
                title.setTypeface(f3);
                break;
            case "4":
                title.setTypeface(f4);
                break;
            case "5":
                title.setTypeface(f5);
                break;
        }
    }

    /**
     * Works because super(v) has already set itemView.
     */
    public Context getContext() {
        return itemView.getContext();
    }
}
