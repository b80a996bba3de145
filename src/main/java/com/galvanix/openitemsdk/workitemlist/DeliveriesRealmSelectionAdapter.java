/*
 * Builds the list of active delivery cases for selection and supports free-text search over it.
 * The constructor fetches all active pins for the symptoms held by DeliveriesCollectionsManager,
 * filters them into mActivePins, and copies the result into the base's original list. Rows come
 * from the supervisor_item layout and are bound by position from mActivePins. getFilter searches
 * original, and publishResults replaces mActivePins with the matches. As a result, mActivePins is
 * always the visible list, while original keeps the set the constructor produced.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.DeliveriesCollectionsManager;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.IContactDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeliveriesRealmSelectionAdapter extends GenericRealmSelectionAdapterTemplate<DeliveriesRealmSelectionAdapter.ViewHolder> implements Filterable {

    public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder {

        public TextView tvSubject;
        public TextView tvBody;
        public ImageView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            tvSubject = itemView.findViewById(R.id.tv_subject);
            tvBody = itemView.findViewById(R.id.tv_body);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }
    }


    private static final String TAG = DeliveriesRealmSelectionAdapter.class.getCanonicalName();

    /**
     * The list currently displayed and counted. A search replaces it rather than editing it, and
     * the activity reads it to map a tapped position to a case.
     */
    public ArrayList<IContactDisplayItem> mActivePins;

    public DeliveriesRealmSelectionAdapter(ArrayList<IDisplayItem> objects, String selectionListKey, ArrayList<String> keyFilters, List<String> purposeOfVisitFilter) {
        super(objects, selectionListKey, keyFilters);

        // active pins, leaving out those whose case ID matches a key filter or whose purpose of visit is not in the filter
        ArrayList<IContactDisplayItem> activePins = RealmHelper.getAllActivePins(DeliveriesCollectionsManager.getSymptoms());
        ArrayList<IContactDisplayItem> todaysVisits = new ArrayList<>();

        // Used as a set of case IDs to exclude; only whether a key is present is checked.
        HashMap<String,Integer> patientIDMap = new HashMap<>();

        // keyFilter is the base class field set by super, and matching is by substring: key "123"
        // excludes case IDs "A123" and "1234".
        for (String key : keyFilter) {
            for (IContactDisplayItem visit : activePins) {
                CaseContract todaysVisit = (CaseContract) visit;

                if (todaysVisit.realmGet$CaseID().contains(key)) {
                    patientIDMap.put(todaysVisit.realmGet$CaseID(), 1);
                }
            }
        }

        for (IContactDisplayItem visit : activePins) {
            CaseContract todaysVisit = (CaseContract) visit;

            // Starts true so that an empty purpose filter keeps every pin.
            boolean isOnPurposeOfVisitFilter = true;

            if(!purposeOfVisitFilter.isEmpty()){
                isOnPurposeOfVisitFilter = false;
                for(String purpose : purposeOfVisitFilter){
                    // && binds tighter than ||. An entry matches when it equals the case's purpose
                    // ignoring case, or when the case has no purpose and the entry is "null" in
                    // any case. For example, the filter ["Delivery","Null"] keeps purposes
                    // "delivery" and "" but drops "Pickup".
                    if(purpose.equalsIgnoreCase(todaysVisit.realmGet$PurposeOfVisit()) || StringHelper.isNullOrEmpty(todaysVisit.realmGet$PurposeOfVisit()) && purpose.equalsIgnoreCase("Null")){
                        isOnPurposeOfVisitFilter = true;
                    }
                }
            }

            // A pin is kept only if the key filter did not exclude it and the purpose check
            // passed.
            if (patientIDMap.get(todaysVisit.realmGet$CaseID()) == null && isOnPurposeOfVisitFilter)
                todaysVisits.add(visit);
        }

        mActivePins = todaysVisits;

        setListener(new GenericRealmSelectionAdapterTemplateListener() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Delegates row creation to this adapter's own onCreateViewHolder, so the listener
                // and the adapter build the same view holder.
                return DeliveriesRealmSelectionAdapter.this.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(Object viewHolder, int i, IDisplayItem itemBase) {
                DeliveriesRealmSelectionAdapter.this.onCreateViewHolder((ViewGroup) viewHolder, i);
            }
        });
        // original gets its own list of the filtered pins, so each search starts from the full
        // constructor result and not from the previous search's matches.
        this.original = new ArrayList<>(mActivePins.size());
        this.original.addAll(Stream.of(mActivePins).map(item -> ((CaseContract) item)).collect(Collectors.toList()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = null;
        try{
            // On OutOfMemoryError the first failure is logged and recorded, System.gc() runs, and
            // the inflate is tried once more. If that also fails, a holder around a bare View is
            // returned, and its text and image fields are then null.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.supervisor_item, parent, false);
            return new ViewHolder(v);
        }
        catch(OutOfMemoryError oom){
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not inflate view.");
            Crashlytics.getInstance().recordException(oom);
        }
        // let's try again
        System.gc();
        try{
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.supervisor_item, parent, false);
            return new ViewHolder(v);
        }
        catch(OutOfMemoryError oom){
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not inflate view a second time.");
            Crashlytics.getInstance().recordException(oom);
        }

        // NOTE: Weird to return an empty view. But this is the best that can be done. This exception CAN be recovered from but most likely the
        // App will crash anyways.
        return new ViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each pin is assumed to be a CaseContract.
        CaseContract caseWorkItem = (CaseContract) mActivePins.get(position);

        // Get element from your dataset at this position
        // Replace the contents of the view with that element
        String displayLine1 = caseWorkItem._ContactName();
        // For example, customer "Acme" with display "Drop-off" gives the second line "Acme -
        // Drop-off".
        String displayLine2 = String.format("%s - %s", caseWorkItem._CustomerName(), caseWorkItem._display());

        holder.tvSubject.setText(displayLine1);
        holder.tvBody.setText(displayLine2);

        int placeHolder = R.drawable.delivery_truck;

        // No placeholder is set while a URL loads; the delivery truck drawable is used only when
        // there is no URL, which also replaces a recycled row's old image.
        if (StringHelper.isNullOrEmpty(caseWorkItem.getPhotoURL()) == false)
            Glide.with(holder.ivIcon.getContext()).load(caseWorkItem.getPhotoURL()).into(holder.ivIcon);
        else
            Glide.with(holder.ivIcon.getContext()).load(placeHolder).into(holder.ivIcon);
    }

    @Override
    public int getItemCount() {
        // The count follows the current, possibly filtered, list.
        return mActivePins.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                ArrayList<IDisplayItem> filteredData = new ArrayList<>();

                // A null or empty query returns original itself, which restores the unfiltered
                // list.
                if (charSequence == null || charSequence.toString().isEmpty()) {
                    //no filter
                    results.values = original;
                }
                //Filtered list
                else {
                    if (original != null && original.isEmpty() == false) {
                        for (IDisplayItem obj : original) {
                            try {
                                IContactDisplayItem caseWorkItem = (IContactDisplayItem) obj;
                                boolean match = true;
                                // Every whitespace-separated word must appear in the lowercased
                                // search string. For example, "john main" matches "John Smith, 5
                                // Main Rd" but not "John Smith, 5 High Rd". A leading space yields
                                // an empty first word, which is contained in any string.
                                for (String word : charSequence.toString().split("\\s+")) {
                                    if (caseWorkItem._toSearchString().toLowerCase().contains(word.toLowerCase()) == false)
                                        match = false;
                                }


                                // A numeric query of at least six characters is also passed
                                // through trimStartChar with '0' and tried against the contact
                                // number. A hit there sets match even when the word test failed.
                                if (StringHelper.isNumeric(charSequence.toString()) && charSequence.length() >= 6) {
                                    String numberNoLeadingZeros = StringHelper.trimStartChar(charSequence.toString(), '0');
                                    if (caseWorkItem._ContactNumber().contains(numberNoLeadingZeros))
                                        match = true;
                                }

                                if (match == true)
                                    filteredData.add(caseWorkItem);
                            }
                            catch (Exception ex){
                                // An item whose search throws is logged and left out, and the loop
                                // carries on with the rest.
                                Crashlytics.getInstance().log(Log.ERROR, TAG , "Search exception: " + ex.getMessage());
                            }
                        }
                    }

                    // When original is null or empty, or nothing matches, an empty list is shown.
                    results.values = filteredData;
                }

                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence,
                                          FilterResults filterResults) {
                // Null results clear the current list in place.
                if (filterResults.values != null)
                    mActivePins = (ArrayList<IContactDisplayItem>) filterResults.values;
                else
                    mActivePins.clear();

                // The whole list changes, so every row is rebound.
                notifyDataSetChanged();
            }
        };
    }
}
