/*
 * RecyclerView adapter that lists residences (CustomerContract items), showing each by its
 * _displaySelect text, and reports a tapped item through ResidenceAdapterListener. The constructor
 * replaces a null or empty list with its own new list and a null listener with a no-op.
 * addResidence appends to the list without notifying the RecyclerView.
 */
package com.galvanix.accesscontrol.modules.booking.wizard.residence;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;

import java.util.ArrayList;

public class BookingsResidenceAdapter extends RecyclerView.Adapter<BookingsResidenceAdapter.ViewHolder> {

    public interface ResidenceAdapterListener {
        void onResidenceSelected(@NonNull CustomerContract residence);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView residenceName;

        public ViewHolder(View itemView) {
            super(itemView);
            residenceName = itemView.findViewById(R.id.residence_name);
        }
    }

    private ArrayList<CustomerContract> residences;
    private final ResidenceAdapterListener listener;

    public BookingsResidenceAdapter(ArrayList<CustomerContract> residences, ResidenceAdapterListener listenerReceiver) {
        // An empty list is replaced too, so an empty list from the caller is never shared. Items
        // added later through addResidence go only into this adapter's own list.
        if (null == residences || residences.isEmpty()) {
            this.residences = new ArrayList<>();
        } else {
            this.residences = residences;
        }

        if (null == listenerReceiver) {
            // A no-op listener means a click never has to deal with a missing receiver.
            this.listener = cc -> {
                //Do nothing, because no target has provided a listener
            };
        } else {
            this.listener = listenerReceiver;
        }
    }

    @Override  //inflate the item layout
    public BookingsResidenceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View contactView = inflater.inflate(R.layout.residence_item, parent, false);
        return new BookingsResidenceAdapter.ViewHolder(contactView);
    }

    @Override
    //populate data into item through holder
    public void onBindViewHolder(BookingsResidenceAdapter.ViewHolder holder, int position) {

        // The RecyclerView supplies positions below getItemCount. A null entry in the list is
        // logged and its row is left unbound.
        CustomerContract currentResidence = residences.get(position);
        // Set item view based on the views and data model
        if (null == holder || null == holder.residenceName || null == currentResidence) {
            Log.e("BookingsResidence", "onBindViewHolder: holder or residenceName or currentResidence is null");
            return;
        }

        TextView residence = holder.residenceName;
        residence.setText(currentResidence._displaySelect());
        // The click handler captures the residence bound at this position, so a recycled holder
        // reports whatever it currently shows.
        holder.itemView.setOnClickListener(view -> {
            if (null != listener) {
                listener.onResidenceSelected(currentResidence);
            }
        });
    }

    //return the total number of items
    @Override
    public int getItemCount() {
        return residences.size();
    }

    public void addResidence(CustomerContract customerContract) {
        if (null == residences) {
            residences = new ArrayList<>();
        }
        // No notify call is made, so new items show only once the RecyclerView next lays out;
        // ResidenceSelector adds them all before the first layout.
        residences.add(customerContract);

    }
}
