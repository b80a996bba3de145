package com.galvanix.openitemsdk.supervisor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as an adapter to display a list of residents with their information in a RecyclerView.
 */
public class SupervisorAdapter extends RecyclerView.Adapter<SupervisorAdapter.ViewHolder> implements Filterable {

    public ArrayList<Resident> residents; // The list of resident data currently shown
    public ArrayList<Resident> original; // The full list of residents
    public ArrayList<Resident> customers; // One resident per customer, sorted by customer name
    public ArrayList<Resident> neighbours;

    public String currentCustomerID;

    private boolean isContactMode = false;
    /**
     * Constructor for the adapter.
     *
     * @param dataList The list of resident information to display in the RecyclerView.
     */
    public SupervisorAdapter(ArrayList<Resident> dataList) {
        this.original = dataList;
        this.residents = new ArrayList<>();
        this.customers = new ArrayList<>();
        this.neighbours = new ArrayList<>();

        // contains() on a list makes this deduplication quadratic in the number of rows.
        ArrayList<String> dupCustomerIDs = new ArrayList<>();
        for (Resident record : original) {
            if (!dupCustomerIDs.contains(record.customerID)) {
                dupCustomerIDs.add(record.customerID);
                customers.add(record);
            }
        }
        Collections.sort(customers, (a, b) -> {return a.customerName.compareToIgnoreCase(b.customerName);});
        // isContactMode is always false here, so the adapter always starts on the customer list.
        this.residents = isContactMode ? original : customers;
    }

    /**
     * Adds a new resident to the list and notifies the adapter.
     *
     * @param position The position where the new resident should be added.
     * @param resident The resident object to add.
     */
    public void add(int position, Resident resident) {
        residents.add(position, resident);
        notifyItemInserted(position);
    }

    /**
     * Removes a resident from the list and notifies the adapter.
     *
     * @param resident The resident object to remove.
     */
    public void remove(Resident resident) {
        // If the resident is not in the shown list, indexOf returns -1 and remove throws
        // IndexOutOfBoundsException.
        int position = residents.indexOf(resident);
        residents.remove(position);
        notifyItemRemoved(position);
    }

    public void moveItem(int fromPosition, int toPosition) {

        // Removing first shifts later items down, so toPosition is read against the shortened
        // list; this matches what notifyItemMoved expects.
        final Resident res = residents.remove(fromPosition);
        residents.add(toPosition, res);
        notifyItemMoved(fromPosition, toPosition);
    }


    /**
     * Updates the list of residents and notifies the adapter of the changes.
     *
     * @param list The new list of residents.
     */
    public void swap(ArrayList<Resident> list) {
        // original is cleared before the copy, so passing the adapter's own original list as the
        // argument would leave it empty.
        original.clear();
        customers.clear();
        neighbours.clear();
        original.addAll(list);
        // Rebuilds the one-row-per-customer list the same way as the constructor: the first row
        // seen for each customerID wins, then sorting is by name, ignoring case.
        ArrayList<String> dupCustomerIDs = new ArrayList<>();
        for (Resident record : original) {
            if (!dupCustomerIDs.contains(record.customerID)) {
                dupCustomerIDs.add(record.customerID);
                customers.add(record);
            }
        }
        Collections.sort(customers, (a, b) -> {return a.customerName.compareToIgnoreCase(b.customerName);});

        // In contact mode this shows the neighbours of currentCustomerID.
        refreshWithContactMode(isContactMode, currentCustomerID);
    }

    public void refreshWithSearchMode() {
        notifyDataSetChanged();
    }

    public void refreshWithContactMode(boolean mode, String currentCustomerID) {
        this.isContactMode = mode;
        this.currentCustomerID = currentCustomerID;
        neighbours.clear();
        for (Resident record : original) {
            if (record.customerID.equals(currentCustomerID)) {
                neighbours.add(record);
            }
        }
        // Contact mode shows only the rows whose customerID equals the given ID; the list is
        // rebuilt on every call, so an unknown ID gives an empty list.
        this.residents = isContactMode ? neighbours : customers;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the layout for each list item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.supervisor_item, parent, false);
        return new SupervisorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Resident resident = residents.get(position);

        // Contact mode shows the contact's name and number; otherwise the customer's name with its
        // ID, and the address above the contact name.
        String subject = isContactMode ? resident.contactName : resident.customerName + " - " + resident.customerID;
        String body = isContactMode ? resident.contactNumber : resident.customerAddress + "\n" + resident.contactName;

        viewHolder.tvSubject.setText(subject);
        viewHolder.tvBody.setText(body);

        // Load an icon from resources using Glide
        int iconResource = isContactMode ? R.drawable.phone_call : R.drawable.house_color;
        Glide.with(viewHolder.ivIcon.getContext())
                .load(iconResource)
                .into(viewHolder.ivIcon);
    }

    @Override
    public int getItemCount() {
        // Return the number of items in the adapter
        return residents.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                FilterResults results = new FilterResults();

                List<Resident> filteredList = new ArrayList<>();

                ArrayList<String> dupCustomerIDs = new ArrayList<>();
                if (query != null && !query.toString().isEmpty()) {

                    if (original != null && original.size() > 0) {
                        for (Resident record : original) {
                            // Spaces are stripped from the query only, so "main st" matches a
                            // search string containing "mainst" but not one containing "main st".
                            if (record.toSearchString().toLowerCase().contains(query.toString().toLowerCase().replace(" ", ""))) {
                                if (isContactMode) {
                                    filteredList.add(record);
                                } else {
                                    // Keep only the first match per customer
                                    if (!dupCustomerIDs.contains(record.customerID)) {
                                        dupCustomerIDs.add(record.customerID);
                                        filteredList.add(record);
                                    }
                                }
                            }
                        }
                    }
                    // Contact-mode matches keep their order from original; customer matches are
                    // sorted by name, ignoring case, like the unfiltered list.
                    if (!isContactMode) {
                        Collections.sort(filteredList, (a, b) -> {
                            return a.customerName.compareToIgnoreCase(b.customerName);
                        });
                    }
                    // Take the results from the search
                    results.values = filteredList;
                } else {
                    // An empty or null query restores the unfiltered list for the current mode
                    // instead of searching.
                    results.values = isContactMode ? neighbours : customers;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Shares the list the filter produced, not a copy; on an empty query that is
                // neighbours or customers itself, so later add/remove/move edit that backing list.
                residents = (ArrayList<Resident>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * ViewHolder class for holding views for each item in the RecyclerView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSubject;
        public TextView tvBody;

        public ImageView ivIcon;
        /**
         * Constructor for the ViewHolder.
         *
         * @param view The view of each list item.
         */
        public ViewHolder(View view) {
            super(view);
            // Initialize the views representing resident information
            tvSubject = view.findViewById(R.id.tv_subject);
            tvBody = view.findViewById(R.id.tv_body);
            ivIcon = view.findViewById(R.id.iv_icon);
        }
    }
}
