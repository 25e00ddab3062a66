/*
 * Holds the icon, title and card views of one list row. When constructed, it styles the title from
 * the default shared preferences: text size from font_size_title and typeface from font_list.
 * Settings are read once per holder, so a changed setting reaches only rows whose holders are
 * created afterwards.
 */
package com.weldalix.sulaimanitraffic;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

class HemakanViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView title;
    CardView card;
    HemakanViewHolder(@NonNull View view) {
        super(view);

        // getContext already works here because super(view) has stored itemView.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String fontList = sharedPreferences.getString("font_list", "5");
        String fontSizeTitle = sharedPreferences.getString("font_size_title", "1");

        icon = view.findViewById(R.id.ivImage);
        title = view.findViewById(R.id.tvTitle);
        card = view.findViewById(R.id.cardview);

        // Every new holder decodes all five asset fonts even though at most one is applied.
        Typeface f1 = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/f1.ttf");
        Typeface f2 = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/f2.ttf");
        Typeface f3 = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/f3.ttf");
        Typeface f4 = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/f4.ttf");
        Typeface f5 = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/f5.ttf");

        // Parsed as an sp size, so "20" gives 20sp; a non-numeric value throws
        // NumberFormatException.
        title.setTextSize((Integer.parseInt(fontSizeTitle)));

        // Values "1" to "5" select the matching asset font; anything else keeps the layout's
        // typeface.
        switch (fontList){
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

    public Context getContext() {
        return itemView.getContext();
    }



}
