/*
 * Every row is the same padded TextView made in onCreateViewHolder, and onBindViewHolder decides
 * for each item how to show it. This lets one class serve the badge, ratio, filter, label and
 * frame lists, and setItems can replace the whole array.
 */
package com.sydalix.camerayq.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A row of items for the editing screens' lists: a drawable id shows as that picture, a string as
 * that word. A tap reports the item's position.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    public interface OnItemClick {
        void onItemClick(int position);
    }

    private Object[] items;
    private final OnItemClick onItemClick;

    public ItemAdapter(Object[] items, OnItemClick onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    public void setItems(Object[] items) {
        this.items = items;
        // Redraws all rows; positions reported after this index the new array.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 8 dp in pixels: at a density of 2.0 the padding is 16 px.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView view = (TextView) holder.itemView;
        // Anything that is not an Integer is cast to String, so items of any other type throw
        // ClassCastException here.
        if (items[position] instanceof Integer) {
            // At least 48 dp square; at a density of 3.0 that is 144 px.
            int size = (int) (48 * view.getResources().getDisplayMetrics().density);
            view.setMinWidth(size);
            view.setMinHeight(size);
            view.setBackgroundResource((Integer) items[position]);
        } else {
            view.setText((String) items[position]);
        }
        // The bound position is captured, so a click reports the index the row had when it was
        // bound.
        view.setOnClickListener(v -> onItemClick.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
