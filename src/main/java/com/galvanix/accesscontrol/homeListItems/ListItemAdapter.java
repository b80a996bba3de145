/*
 * Binds list items to ItemContactBinding rows showing title, subtitle and logo in a RecyclerView.
 * Each bind reads the item at its position, starts a Glide load of the logo, and sets a row click
 * listener that passes that item to the OnItemClick given at construction, if one was given.
 */
package com.galvanix.accesscontrol.homeListItems;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.databinding.ItemContactBinding;
import com.galvanix.openitemsdk.helpers.communication.ListItem;

import java.util.List;

/**
 * Rows of list items (title, subtitle and logo) for the category and map screens.
 */
class ListItemAdapter extends RecyclerView.Adapter<ListItemAdapter.ViewHolder> {
    /**
     * Callback for a tapped row; it receives the item the row was last bound to.
     */
    interface OnItemClick {
        void onClick(ListItem item);
    }

    private final List<ListItem> mItems;
    /**
     * May be null; rows are still clickable, but a tap then does nothing.
     */
    private final OnItemClick mOnClick;

    ListItemAdapter(List<ListItem> items, OnItemClick onClick) {
        mItems = items;
        mOnClick = onClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListItem item = mItems.get(position);
        holder.binding.textViewTitle.setText(item.getTitle());
        holder.binding.textViewSubTitle.setText(item.getSubTitle());
        // Glide is tied to the logo view, so a load is dropped with the view; the launcher icon
        // shows until it loads.
        Glide.with(holder.binding.imageViewLogo).load(item.getLogoUrl()).placeholder(R.drawable.ic_launcher).into(holder.binding.imageViewLogo);
        // The listener is reset on every bind so a recycled row reports the item it now shows, not
        // one it showed before.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (mOnClick != null) {
                mOnClick.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given at construction must not be null.
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemContactBinding binding;

        ViewHolder(ItemContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
