/*
 * Lets the user pick a principal from a searchable list that shows each entry's name and address.
 * A progress dialog is shown in onCreate and dismissed in the next onResume. A scanned barcode is
 * resolved to a person through ScanHelper, and that person's identification number is put into the
 * search box and searched. The adapter's filter builds the visible list from the base class's
 * original list: each whitespace-separated word of the query must appear in the principal's name,
 * or a numeric query of six or more characters may match the telephone number instead.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvanix.openitemsdk.GenericRealmSelectionTemplateActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.PrincipalContract;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;

public class PrincipalRealmSelectionActivity extends GenericRealmSelectionTemplateActivity<PrincipalRealmSelectionActivity.PrincipalSelectionAdapter> {

    /**
     * Created in onCreate and dismissed in onResume; the reference is kept after dismissal, which
     * is why onResume checks it for null.
     */
    private ProgressDialog mDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // show progress
        mDialog = new ProgressDialog(this);
        mDialog.setTitle("Loading Principal");
        // Shown before the screen is visible; Android calls onResume after onCreate, so the dialog
        // covers only the setup done between the two.
        mDialog.show();
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] bytes, String data)
    {
        // The base class handles the scan first; the person lookup below reports back later
        // through the listener.
        super.BarcodeProcessGeneric(bytes, data);
        // Person scanning
        ScanHelper.getPersonFromBarcode(this, bytes, data, new ScanHelper.CredentialListener() {
            @Override
            public void onUserSearchResult(final CredentialBase person) {
                // Scans that resolve to no person, or to a person without an identification
                // number, are ignored with no message.
                if (person != null && !StringHelper.isNullOrEmpty(person.PersonIdentificationNumber)) {
                    // apply search text and run the search
                    etSearch.setQuery(person.PersonIdentificationNumber, true);
                    search();
                }
            }
        });
    }

    @Override
    public PrincipalSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> items, String searchTerm) {
        // Called by the base class whenever it needs an adapter for a new item list and search
        // term.
        return new PrincipalSelectionAdapter(items, searchTerm);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public class PrincipalSelectionAdapter extends
            GenericRealmSelectionAdapterTemplate<PrincipalSelectionAdapter.ViewHolder> {

        public PrincipalSelectionAdapter(ArrayList<IDisplayItem> items, String searchTerm) {
            super(items, searchTerm);
            // The template adapter delegates row creation and binding to this listener.
            setListener(new GenericRealmSelectionAdapterTemplateListener() {
                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.principal_item, parent, false);

                    return new ViewHolder(view);
                }

                @Override
                public void onBindViewHolder(Object holder, int position, IDisplayItem item) {
                    ViewHolder viewHolder = (ViewHolder)holder;
                    // Assumes every item in the list is a PrincipalContract; any other type throws
                    // ClassCastException here.
                    PrincipalContract visitor = (PrincipalContract)item;
                    viewHolder.tvDisplayName.setText(visitor.realmGet$PrincipalName());
                    viewHolder.tvDetails.setText(visitor.realmGet$Address());
                }
            });
        }

        @Override
        public Filter getFilter() {
            // As with any android.widget.Filter, performFiltering runs on a worker thread and
            // publishResults on the UI thread.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    Filter.FilterResults results = new Filter.FilterResults();
                    ArrayList<IDisplayItem> visitors = new ArrayList<>();
                    // A null or empty query shows the full original list rather than an empty one.
                    if (constraint != null && !constraint.toString().isEmpty()) {
                        if(original != null && !original.isEmpty()) {
                            for(final IDisplayItem visitor : original)
                            {
                                try {
                                    // A failed cast or a null name or telephone throws inside this
                                    // try; the exception is logged and that item is left out, so
                                    // one bad record doesn't end the whole search.
                                    PrincipalContract visitorContract = (PrincipalContract)visitor;
                                    boolean isMatch = true;
                                    // Name search, each word must be contained in the name
                                    String[] words = constraint.toString().split("\\s+");
                                    for (String word : words) {
                                        if(!visitorContract.realmGet$PrincipalName().toLowerCase().contains(word.toLowerCase()))
                                        {
                                            isMatch = false;
                                        }
                                    }
                                    // telephone search, a matching number is enough
                                    if(StringHelper.isNumeric(constraint.toString()) && constraint.length() >= 6) {
                                        String data = StringHelper.trimStartChar(constraint.toString(), '0');
                                        if(visitorContract.realmGet$PrincipalTelNo().contains(data))
                                            isMatch = true;
                                    }

                                    if(isMatch) {
                                        visitors.add(visitor);
                                    }
                                }catch(Exception ex) {
                                    Crashlytics.getInstance().log(
                                            Log.ERROR,
                                            TAG,
                                            "Search exception: " + ex.getMessage());
                                }
                            }
                        }
                        // With a non-empty query the filtered list, possibly empty, becomes the
                        // result.
                        results.values = visitors;
                    } else {
                        results.values = original;
                    }
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                    // Only the rendered list is replaced; original is not modified, so every later
                    // query filters the full set again.
                    genericList = (ArrayList<IDisplayItem>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder {
            public TextView tvDisplayName, tvDetails;
            public ImageView ivDisclosureIndicator, ivPhoto;

            public ViewHolder(View itemView) {
                super(itemView);

                // Looks up the row views in the principal_item layout; onBindViewHolder fills only
                // the name and details views.
                tvDisplayName = itemView.findViewById(R.id.tv_subject);
                tvDetails = (TextView) itemView.findViewById(R.id.tv_body);
                ivPhoto = (ImageView) itemView.findViewById(R.id.iv_icon);
            }
        }
    }
}
