/*
 * Shows possible regular visitors from a Realm collection in a RecyclerView, inflating one item
 * layout per row and handing each row's contract to its view holder to fill. Each holder receives
 * the click listener when it is created, so the listener should be set before rows are built;
 * holders that already exist keep whatever listener they were given.
 */
package com.galvanix.accesscontrol.modules.visitors.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.adapters.RealmRecyclerViewAdapter;
import com.galvanix.accesscontrol.utils.RecyclerViewClickListener;
import com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract;

import io.realm.OrderedRealmCollection;

import java.util.Objects;

public class PossibleRegularAdapter extends RealmRecyclerViewAdapter<PossibleRegularContract, PossibleRegularViewHolder> {

    private RecyclerViewClickListener mOnClickListener;

    public PossibleRegularAdapter(@Nullable OrderedRealmCollection<PossibleRegularContract> data) {
        super(data, true);
    }

    public void setOnItemClickListener(RecyclerViewClickListener listener){
        mOnClickListener = listener;
    }

    @NonNull
    @Override
    public PossibleRegularViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_regular_visitor_add, parent, false);
        // The listener is captured here, not at bind time, so changing it later reaches only newly
        // created holders.
        return new PossibleRegularViewHolder(view, mOnClickListener);
    }

    @Override
    public void onBindViewHolder(PossibleRegularViewHolder holder, int position) {
        // requireNonNull throws a NullPointerException here if getItem yields null, before bind
        // reads the contract.
        holder.bind(Objects.requireNonNull(getItem(position)));
    }
}
