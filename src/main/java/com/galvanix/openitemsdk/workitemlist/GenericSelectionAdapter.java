/*
 * Backs a searchable RecyclerView list of IDisplayItem entries for picking one item. The
 * constructor and UpdateSource sort the given list in place by selection text, ignoring case, and
 * keep a copy in original. The filter always searches that copy and publishes its result into
 * genericList, which onBindViewHolder and getItemCount read. Searching therefore never loses
 * items, and UpdateSource replaces both lists at once.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GenericSelectionAdapter extends RecyclerView.Adapter<GenericSelectionAdapter.ViewHolder> implements Filterable {
    /**
     * Id of an item kept in every non-empty search result, matched against _id() ignoring case;
     * null turns this off.
     */
    public String otherKey;
    /**
     * List currently shown; after an empty search it is the same object as original.
     */
    public ArrayList<IDisplayItem> genericList;
    /**
     * Sorted copy of the full list, the source every search reads.
     */
    public ArrayList<IDisplayItem> original;

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubject;
        public TextView tvBody;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSubject = itemView.findViewById(R.id.tv_subject);
            tvBody = itemView.findViewById(R.id.tv_body);
        }
    }

    // pass in the item list into the constructor
    @SuppressLint("DefaultLocale")
    public GenericSelectionAdapter(ArrayList<IDisplayItem> genericList, String other_key) {
        this.genericList = genericList;
        this.otherKey = other_key;
        // Sorting happens before the copy so original is sorted too; the caller's list is
        // reordered as well.
        Collections.sort(genericList, (lhs, rhs) -> lhs._displaySelect().compareToIgnoreCase(rhs._displaySelect()));
        this.original = new ArrayList<>();
        this.original.addAll(genericList);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(@Nullable CharSequence constraint) {
                FilterResults results = new Filter.FilterResults();
                List<IDisplayItem> searchList = new ArrayList<>();
                // An empty or null constraint restores the full sorted list instead of filtering.
                if (constraint == null || constraint.toString().isEmpty()) {
                    results.values = original;
                } else {
                    if (original != null && !original.isEmpty()) {
                        // An item is kept if its selection text contains the search text or its id
                        // equals otherKey; for example, with otherKey "42" the item with id 42
                        // stays in the results for any search text.
                        for (IDisplayItem item : original) {
                            // Spaces are stripped from both the search text and the display, so
                            // "ab c" matches a display of "abc" or of "ab c".
                            if (item._displaySelect().toLowerCase().replace(" ","").contains(constraint.toString().toLowerCase().replace(" ","")) ||
                                            ((otherKey != null) && (otherKey.equalsIgnoreCase(item._id())))) {
                                searchList.add(item);
                            }
                        }
                    }
                    Collections.sort(searchList, (lhs, rhs) -> lhs._displaySelect().compareToIgnoreCase(rhs._displaySelect()));
                    results.values = searchList;
                }
                return results;
            }

            @Override
            protected void publishResults(@Nullable CharSequence constraint, @NonNull FilterResults results) {
                // Filter delivers results here on the UI thread, so the list swap and full refresh
                // happen together; the cast holds because both possible values are ArrayLists.
                genericList = (ArrayList<IDisplayItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Repeats the constructor's steps for a new source, then refreshes; the shown list becomes the
     * full new list even if a search was active.
     */
    public void UpdateSource(ArrayList<IDisplayItem> genericList) {
        this.genericList = genericList;
        Collections.sort(genericList, (lhs, rhs) -> lhs._displaySelect().compareToIgnoreCase(rhs._displaySelect()));
        this.original = new ArrayList<>();
        this.original.addAll(genericList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GenericSelectionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflate the custom layout
        View itemView = inflater.inflate(R.layout.genericselection_item, parent, false);

        return new ViewHolder(itemView);
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(@NonNull GenericSelectionAdapter.ViewHolder holder, int position) {

        // Get the data model based on position
        IDisplayItem contact = this.genericList.get(position);

        // Set item views based on the data model
        String subject = contact._displaySelect();
        // Body text is the display text when it differs from the selection text, then the id
        // joined with " | " when the id matches neither. For example, selection "Smith", display
        // "John Smith", id "42" gives "John Smith | 42", while selection and display both "ABC"
        // with id "7" gives "7".
        boolean _selectMatchesDisplay =  contact._displaySelect().equalsIgnoreCase(contact._display());
        String projectInfo = _selectMatchesDisplay ? "" : "" + contact._display();
        if (!contact._displaySelect().equalsIgnoreCase(contact._id()) &&
           !contact._display().equalsIgnoreCase(contact._id())) {
            projectInfo = projectInfo + (projectInfo.isEmpty() ? "" : " | ") + contact._id();
        }
        holder.tvSubject.setText(subject);
        holder.tvBody.setText(projectInfo);
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (this.genericList != null) {
            return this.genericList.size();
        }
        else {
            return 0;
        }
    }

    // Allow for refreshing
    private boolean isSearchMode = false;
    /**
     * Stores the mode and forces every row to rebind.
     */
    public void refreshWithSearchMode(boolean searchMode) {
        // Set the new state
        isSearchMode = searchMode;
        notifyDataSetChanged();
    }

}
