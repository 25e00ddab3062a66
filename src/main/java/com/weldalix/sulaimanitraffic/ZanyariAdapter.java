/*
 * Feeds ZanyariItem rows into AltFontItemHolder views and opens zanyari_det with the tapped item's
 * fields as intent extras. items is what the list shows, and the filter can swap it. allItems
 * keeps the list passed in, and every query is matched against it, so one result never narrows an
 * earlier one.
 */
package com.weldalix.sulaimanitraffic;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ZanyariAdapter extends RecyclerView.Adapter<AltFontItemHolder> {

    /**
     * Currently displayed rows. It starts as the same list object as allItems and is replaced by
     * each filter result, on the main thread.
     */
    private List<ZanyariItem> items ;
    // Unfiltered list, used as the source for every filter run
    private List<ZanyariItem> allItems;
    /**
     * Used to start zanyari_det from the click listener.
     */
    private Context context;


    ZanyariAdapter(Context context,List<ZanyariItem> items)
    {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    /**
     * Returns a fresh Filter on each call; android.widget.Filter runs performFiltering on a worker
     * thread and publishResults on the main thread.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString();
                // The result is built in a local list: items, which the list shows, is only
                // swapped on the main thread in publishResults.
                List<ZanyariItem> filtered;
                // An empty query restores the full list. Otherwise an item is kept when its
                // lowercased title contains the query as given: title "Speed Limit" with query
                // "speed" matches.
                if (query.isEmpty()){
                    filtered = allItems;
                } else {
                    List<ZanyariItem> matches = new ArrayList<>();
                    for (ZanyariItem item : allItems){
                        if(item.getTitle().toLowerCase().contains(query)){
                            matches.add(item);
                        }
                    }
                    filtered = matches;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the result list and redraws every row, since no finer change
                // notification is computed.
                items = (List<ZanyariItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(final AltFontItemHolder holder, int position) {

        holder.icon.setImageResource(items.get(position).getImage());
        holder.title.setText(items.get(position).getTitle());

        // On tap, the item is fetched again through holder.getAdapterPosition() for each extra. The title, the
        // eight ZT fields, the description and the image id go in under the keys shown.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(context, zanyari_det.class);
                    intent.putExtra("Title",items.get(holder.getAdapterPosition()).getTitle());
                    intent.putExtra("ZT1",items.get(holder.getAdapterPosition()).getZt1());
                    intent.putExtra("ZT2",items.get(holder.getAdapterPosition()).getZt2());
                    intent.putExtra("ZT3",items.get(holder.getAdapterPosition()).getZt3());
                    intent.putExtra("ZT4",items.get(holder.getAdapterPosition()).getZt4());
                    intent.putExtra("ZT5",items.get(holder.getAdapterPosition()).getZt5());
                    intent.putExtra("ZT6",items.get(holder.getAdapterPosition()).getZt6());
                    intent.putExtra("ZT7",items.get(holder.getAdapterPosition()).getZt7());
                    intent.putExtra("ZT8",items.get(holder.getAdapterPosition()).getZt8());
                    intent.putExtra("Description",items.get(holder.getAdapterPosition()).getDescription());
                    intent.putExtra("Image",items.get(holder.getAdapterPosition()).getImage());
                    context.startActivity(intent);
            }
        });

    }

    @Override
    public AltFontItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zanyari_brga, parent, false);
        return new AltFontItemHolder(v);
    }
    @Override
    public int getItemCount() {
        // Counts the filtered list, so the row count follows the last published filter result.
        return this.items.size();
    }
}
