/*
 * Binds one row's icon, title and card, the card by its cardview2 id, and styles the title from
 * the default shared preferences when the holder is built. ZanyariAdapter creates these holders
 * and attaches the click listener to the card. Because styling happens only in the constructor,
 * rebinding a recycled holder never rereads the settings.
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

class AltFontItemHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView title;
    CardView card;
    AltFontItemHolder(@NonNull View view) {
        super(view);

        // itemView is already set by super(view), which is what makes getContext usable here.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String fontList = sharedPreferences.getString("font_list", "5");
        String fontSizeTitle = sharedPreferences.getString("font_size_title", "1");

        icon = view.findViewById(R.id.ivImage);
        title = view.findViewById(R.id.tvTitle);
        card = view.findViewById(R.id.cardview2);

        // Every new holder decodes all five asset fonts, then font_list keeps one; values other
        // than "1" to "5" apply none.
        Typeface f1 = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/f1.ttf");
        Typeface f2 = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/f2.ttf");
        Typeface f3 = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/f3.ttf");
        Typeface f4 = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/f4.ttf");
        Typeface f5 = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/f5.ttf");

        // font_size_title is parsed to an int and passed to setTextSize in sp, so "16" makes the
        // title 16sp.
        title.setTextSize((Integer.parseInt(fontSizeTitle)));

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
