/*
 * Implements an ArrayAdapter whose filter keeps items whose lower-cased toString() starts with the
 * typed text or contains it inside any space-separated word. On its first run the filter snapshots
 * the adapter's list, because publishResults clears that list and refills it with the matches, and
 * every later filter works from the snapshot. Matches are pushed into the adapter and also passed
 * to an optional listener.
 */
package com.galvanix.accesscontrol.modules.registration.utils;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public class EstateArrayAdapter<T> extends ArrayAdapter {
    /**
     * Guards the copying of mOriginalValues, since performFiltering runs on a Filter worker
     * thread.
     */
    private final Object mLock = new Object();

    /**
     * The same list handed to the ArrayAdapter super constructor, so clear() and add() in
     * publishResults change it.
     */
    private List<T> mObjects;

    private Filter mFilter;

    /**
     * Stays null until the first filtering call, then holds the full item set for all later
     * queries.
     */
    private ArrayList<T> mOriginalValues;

    private EstateArrayAdapter.OnFilterListener mFilterListener;

    public interface OnFilterListener<T>{
        void onFilter(List<T> results);
    }

    public void setFilterListener(EstateArrayAdapter.OnFilterListener listener){
       mFilterListener = listener;
    }

    public EstateArrayAdapter(Context context, int resource, List objects){
        super(context,resource,objects);
        mObjects = objects;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new EstateArrayAdapter.EstateFilter();
        }
        return mFilter;
    }

    private class EstateFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            if (mOriginalValues == null) {
                synchronized (mLock) {
                    // Taken once, before any results are published, so the snapshot still holds
                    // every item even after the adapter list has been cleared and refilled.
                    mOriginalValues = new ArrayList<>(mObjects);
                }
            }

            // If the constraint is null or 0
            // length, return the full list.
            if (constraint == null || constraint.length() == 0) {
                ArrayList<T> list;
                synchronized (mLock) {
                    list = new ArrayList<>(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // Only the query is trimmed; item text is lower-cased but not trimmed.
                String prefixString = constraint.toString().toLowerCase().trim();

                ArrayList<T> values;
                synchronized (mLock) {
                    values = new ArrayList<>(mOriginalValues);
                }

                final int count = values.size();
                final ArrayList<T> newValues = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    final T value = values.get(i);
                    final String valueText = value.toString().toLowerCase();

                    // First match against the whole, non-splitted value
                    if (valueText.startsWith(prefixString)) {
                        newValues.add(value);
                    } else {
                        // Splitting on single spaces yields empty words when there are double or
                        // leading spaces; these never contain a non-empty query.
                        final String[] words = valueText.split(" ");
                        boolean match = false;

                        // Start at index 0, in case valueText starts with space(s)
                        for (String word : words) {
                            // The contains test also covers startsWith, so any substring of a word
                            // matches. For example, "ark" matches "Green Park" through "park".
                            if (word.contains(prefixString) || word.startsWith(prefixString)) {
                                match = true;
                                break;
                            }
                        }

                        if (match) {
                            newValues.add(value);
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            ArrayList<T> processedList = (ArrayList<T>) results.values;
            // A query with no matches leaves the adapter's current items unchanged and does not
            // call the listener.
            if (results.count > 0) {
                EstateArrayAdapter.this.clear();
                if (processedList != null && !processedList.isEmpty()) {
                    for (T object : processedList) {
                        EstateArrayAdapter.this.add(object);
                        EstateArrayAdapter.this.notifyDataSetChanged();
                    }
                }
                // The listener receives the same list that was just added to the adapter.
                if(mFilterListener != null && processedList != null){
                    if(!processedList.isEmpty())
                        mFilterListener.onFilter(processedList);
                }
            }
        }
    }
}
