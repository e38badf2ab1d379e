/*
 * Shows one grid cell per element of the given list, in list order, each inflated from
 * custom_items. On each bind, Picasso loads that element's image URL into the cell's ImageView,
 * which ViewHolder keeps. The list reference is stored as given, so getItemCount follows the
 * list's current size.
 */
package com.my.my.moonknighthdwallpapers2022;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One grid cell per item, in list order; each cell loads its item's image from the item's URL.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

    private List<Custom_Items> list;
    private Context context;

    public CustomAdapter(List<Custom_Items> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell to itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_items, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Picasso loads in the background, so the image appears after this call returns.
        Picasso.with(context).load(list.get(position).getImage()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            // The ImageView is found once per holder, so later binds do not search the view tree
            // again.
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
