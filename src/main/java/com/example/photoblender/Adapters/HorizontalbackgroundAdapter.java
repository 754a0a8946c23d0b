/*
 * Binds a list of drawable ids to image items in a RecyclerView and reports taps through a
 * one-method listener. The caller supplies the list and the listener. onBindViewHolder reads the
 * id at a position, shows it and attaches a click handler that captures that id, while
 * getItemCount sizes the list.
 */
package com.example.photoblender.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.photoblender.R;

import java.util.ArrayList;

/**
 * Shows one stock background per item. A click hands the item's drawable id to the listener.
 */
public class HorizontalbackgroundAdapter extends RecyclerView.Adapter<HorizontalbackgroundAdapter.ViewHolder> {

    /**
     * The callback receives the tapped item's drawable id, not its adapter position.
     */
    public interface OnBackgroundClickListener {
        void onBackgroundClick(int backgroundResId);
    }

    private final Context context;
    /**
     * The adapter stores the caller's list reference as given rather than copying it, so later
     * changes to that list appear once the adapter is notified.
     */
    private final ArrayList<Integer> images;
    private final OnBackgroundClickListener listener;

    public HorizontalbackgroundAdapter(Context context, ArrayList<Integer> images, OnBackgroundClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent keeps the item's layout params. attachToRoot is false because
        // RecyclerView attaches item views itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.horizontal_mage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int backgroundResId = images.get(position);
        holder.image.setImageResource(backgroundResId);
        // The lambda captures this bind's id. A recycled holder therefore gets a new listener on
        // each bind and never reports the item it showed before.
        holder.image.setOnClickListener(v -> listener.onBackgroundClick(backgroundResId));
    }

    @Override
    public int getItemCount() {
        // There is one item per id, so an empty list shows nothing.
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder, so binding does not repeat
            // findViewById.
            image = itemView.findViewById(R.id.image);
        }
    }
}
