/*
 * Shows estate names in one-line rows and narrows them with a case-insensitive substring search,
 * rebuilding the shown list from the full one on each filter call.
 */
package com.galvanix.accesscontrol.modules.registration.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists estate names; filter keeps those that hold the search text, and mFilteredDataset is what
 * the rows show, in row order.
 */
public class EstateAdapter extends RecyclerView.Adapter<EstateAdapter.ViewHolder> {
    /**
     * The full list, held by reference; filtering never changes it.
     */
    private final List<String> mDataset;
    public List<String> mFilteredDataset;

    public EstateAdapter(List<String> estates) {
        mDataset = estates;
        mFilteredDataset = new ArrayList<>(estates);
    }

    public void filter(CharSequence text) {
        // Null or whitespace-only text becomes an empty search, which matches every non-null name.
        String search = text == null ? "" : text.toString().trim().toLowerCase(Locale.getDefault());
        mFilteredDataset = new ArrayList<>();
        for (String estate : mDataset) {
            // Null entries are dropped under any search, so they can appear only in the
            // constructor's initial copy.
            if (estate != null && estate.toLowerCase(Locale.getDefault()).contains(search)) {
                mFilteredDataset.add(estate);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mName.setText(mFilteredDataset.get(position));
    }

    @Override
    public int getItemCount() {
        return mFilteredDataset.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mName;

        ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(android.R.id.text1);
        }
    }
}
