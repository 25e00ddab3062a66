/*
 * Holds the image, title and card views of a primary list row and styles the title once, when the
 * holder is created. The style comes from default shared preferences: "font_list" picks one of
 * five bundled asset fonts by the strings "1" to "5", and "font_size_title" sets the text size.
 * The preferences are read through itemView's context, which exists only after super(v) has run.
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

class PrimaryCardViewHolder extends RecyclerView.ViewHolder{
    ImageView image;
    TextView title;
    CardView cardView;

    PrimaryCardViewHolder(View v) {
        super(v);
        // The default "5" selects f5 when no font has been chosen.
        String fontList = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("font_list", "5");
        String fontSizeTitle = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("font_size_title", "1");

        image = v.findViewById(R.id.ivImage);
        title = v.findViewById(R.id.tvTitle);
        cardView = v.findViewById(R.id.cardview);

        // Each holder creation loads all five fonts from assets, although only one is applied.
        Typeface f1 = Typeface.createFromAsset(v.getContext().getAssets(), "fonts/f1.ttf");
        Typeface f2 = Typeface.createFromAsset(v.getContext().getAssets(), "fonts/f2.ttf");
        Typeface f3 = Typeface.createFromAsset(v.getContext().getAssets(), "fonts/f3.ttf");
        Typeface f4 = Typeface.createFromAsset(v.getContext().getAssets(), "fonts/f4.ttf");
        Typeface f5 = Typeface.createFromAsset(v.getContext().getAssets(), "fonts/f5.ttf");


        // The preference is stored as a string and parsed here, so a non-integer value throws
        // NumberFormatException; the single-argument setTextSize treats the number as scaled
        // pixels (sp).
        title.setTextSize(Integer.parseInt(fontSizeTitle));
        // Any value other than "1" to "5" leaves the typeface set by the layout.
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
     * Returns the context of itemView, which super(v) assigns, so it can be called from the
     * constructor once that call is done.
     */
    public Context getContext() {
        return itemView.getContext();
    }
}
