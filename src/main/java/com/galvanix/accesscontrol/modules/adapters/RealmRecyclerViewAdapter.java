/*
 * Holds a possibly null ordered Realm collection and serves the count and items from it. When
 * autoUpdate is set and the collection is a RealmResults, a change listener created once per
 * adapter is attached, so any change triggers a full redraw. updateData moves that listener from
 * the old collection to the new one before redrawing.
 */
package com.galvanix.accesscontrol.modules.adapters;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmResults;

/**
 * A list adapter over Realm data; with autoUpdate it redraws whenever the query results change.
 */
public abstract class RealmRecyclerViewAdapter<T extends RealmModel, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final boolean mAutoUpdate;
    private final RealmChangeListener<Object> mListener;
    @Nullable
    private OrderedRealmCollection<T> mData;

    public RealmRecyclerViewAdapter(@Nullable OrderedRealmCollection<T> data, boolean autoUpdate) {
        mData = data;
        mAutoUpdate = autoUpdate;
        mListener = results -> notifyDataSetChanged();
        addListener(data);
    }

    @Nullable
    public OrderedRealmCollection<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int index) {
        // No data, or an index outside 0..size-1, gives null rather than an exception.
        return mData != null && index >= 0 && index < mData.size() ? mData.get(index) : null;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void updateData(@Nullable OrderedRealmCollection<T> data) {
        // The listener comes off the old results first, or it would keep firing redraws for data
        // no longer shown.
        removeListener(mData);
        mData = data;
        addListener(data);
        notifyDataSetChanged();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void addListener(@Nullable OrderedRealmCollection<T> data) {
        if (!mAutoUpdate) {
            return;
        }
        // Only RealmResults are observed, so other collection kinds never trigger a redraw on
        // their own.
        if (data instanceof RealmResults) {
            ((RealmResults) data).addChangeListener((RealmChangeListener) mListener);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void removeListener(@Nullable OrderedRealmCollection<T> data) {
        if (!mAutoUpdate) {
            return;
        }
        if (data instanceof RealmResults) {
            ((RealmResults) data).removeChangeListener((RealmChangeListener) mListener);
        }
    }
}
