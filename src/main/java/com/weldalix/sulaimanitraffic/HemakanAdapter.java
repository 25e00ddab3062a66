/*
 * Binds a list of HemaItem entries into RecyclerView cards that show each item's image and
 * description. Tapping a card opens hemakan_details, passing that item's title, description and
 * image as Intent extras under the keys "Title", "Description" and "Image".
 */
package com.weldalix.sulaimanitraffic;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

public class HemakanAdapter extends RecyclerView.Adapter<HemakanViewHolder> {

    private Context context;
    private List<HemaItem> items;
    private FirebaseAuth auth;

    HemakanAdapter(Context context, List<HemaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull HemakanViewHolder holder, final int position) {

        holder.icon.setImageResource(items.get(position).getImage());
        holder.title.setText(items.get(position).getDescription());

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up through getAdapterPosition at click time rather than
                // through the position captured at bind time. This way a card still opens the item
                // it shows after the list has shifted.
                Intent myIntent = new Intent(context, hemakan_details.class);
                myIntent.putExtra("Title", items.get(holder.getAdapterPosition()).getTitle());
                myIntent.putExtra("Description", items.get(holder.getAdapterPosition()).getDescription());
                myIntent.putExtra("Image", items.get(holder.getAdapterPosition()).getImage());
                context.startActivity(myIntent);
                auth = FirebaseAuth.getInstance();
                FirebaseAuth.getInstance().getCurrentUser();
            }
        });
    }

    @NonNull
    @Override
    public HemakanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hemakan_item, parent, false);
        return new HemakanViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
