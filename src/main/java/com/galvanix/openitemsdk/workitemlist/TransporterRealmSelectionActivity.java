/*
 * Runs a searchable list for choosing a transporter, built on the generic Realm selection
 * template. The activity supplies an adapter that draws each TransporterContract row with the
 * user_item layout and a default portrait. It also adds barcode handling that looks up the scanned
 * person and searches by their identification number.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.GenericRealmSelectionTemplateActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.TransporterContract;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;

import java.util.ArrayList;

public class TransporterRealmSelectionActivity extends GenericRealmSelectionTemplateActivity<TransporterRealmSelectionActivity.TransporterSelectionAdapter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] uid, String id) {
        super.BarcodeProcessGeneric(uid, id);
        ScanHelper.getPersonFromBarcode(this, uid, id, (person) -> {
            // A person with an empty identification number leaves the search untouched.
            if ( person != null && !StringHelper.isNullOrEmpty(person.PersonIdentificationNumber)) {
                // Puts the scanned person's identification number into the search field, then runs
                // search so the list filters to matching transporters.
                etSearch.setQuery(person.PersonIdentificationNumber, true);
                search();
            }
        });
    }

    @Override
    public TransporterSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> displayItems, String fieldName) {
        return new TransporterSelectionAdapter(displayItems, fieldName);
    }

    public class TransporterSelectionAdapter extends GenericRealmSelectionAdapterTemplate<TransporterSelectionAdapter.ViewHolder> {
        public TransporterSelectionAdapter(ArrayList<IDisplayItem> displayItems, String fieldName) {
            super(displayItems, fieldName);

            // Row creation and binding are supplied as a listener to the template, not by
            // overriding adapter methods.
            setListener(new GenericRealmSelectionAdapterTemplateListener() {
                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    try {
                        // Inflates without attaching to the parent, as RecyclerView requires for
                        // item views.
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item, parent, false);
                        return new ViewHolder(view);
                    }
                    catch (OutOfMemoryError oom) {
                        // When inflation runs out of memory, a bare View takes its place. The
                        // holder's text lookups then return null, which onBindViewHolder checks
                        // before setting text.
                        return new ViewHolder(new View(parent.getContext()));
                    }
                }

                @Override
                public void onBindViewHolder(Object holder, int position, IDisplayItem itemGeneric) {
                    Log.d("VisitorSelection", "Transporter");
                    ViewHolder wrappers = (ViewHolder)holder;
                    // The cast assumes every item given to this adapter is a TransporterContract.
                    TransporterContract item = (TransporterContract) itemGeneric;

                    if (item != null) {
                        if (wrappers.tvDisplayName != null) {
                            // The transporter name is read through its Realm accessor.
                            wrappers.tvDisplayName.setText(item.realmGet$TransporterName());
                        }
                        if (wrappers.tvDetails != null) {
                            String details = item.realmGet$TransporterName();

                            wrappers.tvDetails.setText(details);
                        }
                    }
                    // Every row shows the default portrait; no per-transporter image is loaded.
                    int defaultPicDrawableId = R.drawable.missing_profile_portrait;

                    Glide.with(wrappers.ivPhoto.getContext())
                            .load(defaultPicDrawableId)
                            .into(wrappers.ivPhoto);

                    // INVISIBLE rather than GONE hides the arrow while keeping its space, so rows
                    // stay aligned.
                    wrappers.ivDisclosureIndicator.setVisibility(View.INVISIBLE);
                }
            } );
        }

        public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder {
            public TextView tvDisplayName, tvDetails;
            public ImageView ivPhoto, ivDisclosureIndicator;

            /**
             * Each sub-view is looked up once when the holder is created, so binding does no
             * further view searches.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                tvDisplayName = itemView.findViewById(R.id.tv_subject);
                tvDetails = (TextView) itemView.findViewById(R.id.tv_body);
                ivPhoto = itemView.findViewById(R.id.iv_icon);
                ivDisclosureIndicator = (ImageView) itemView.findViewById(R.id.iv_disclosure);
            }
        }

    }
}
