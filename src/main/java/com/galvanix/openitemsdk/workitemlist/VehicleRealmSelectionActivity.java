/*
 * Shows vehicle records for picking, reusing the user row layout. The title is the display name or
 * registration number, plus the capacity when it is positive. The details text joins barcode,
 * make, model and description on separate lines. The template activity gets its adapter from
 * onAdapterRequired, and the adapter's constructor registers the listener that creates and binds
 * rows. Scanned barcodes go through the same person lookup as the user list, and any
 * identification number found becomes the search query.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvanix.openitemsdk.GenericRealmSelectionTemplateActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;

import java.util.ArrayList;

public class VehicleRealmSelectionActivity extends GenericRealmSelectionTemplateActivity<VehicleRealmSelectionActivity.VehicleSelectionAdapter> {

    public class VehicleSelectionAdapter extends GenericRealmSelectionAdapterTemplate<VehicleSelectionAdapter.ViewHolder> {

        /**
         * Reads the same view ids as the user row holder, since both inflate user_item.
         */
        public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder {
            public TextView tvDisplayName;
            public TextView tvDetails;
            public ImageView ivPhoto;
            public ImageView ivDisclosureIndicator;

            public ViewHolder(View view) {
                super(view);
                tvDisplayName = view.findViewById(R.id.tv_subject);
                tvDetails = view.findViewById(R.id.tv_body);
                ivPhoto = view.findViewById(R.id.iv_icon);
                ivDisclosureIndicator = view.findViewById(R.id.iv_disclosure);
            }
        }

        public VehicleSelectionAdapter(ArrayList<IDisplayItem> displayItems, String filterText) {
            super(displayItems, filterText);

            this.setListener(new GenericRealmSelectionAdapterTemplateListener()
            {
                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
                {
                    // Inflated with attachToRoot false, so the list decides when to attach the
                    // row.
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.user_item, parent, false);
                    return new ViewHolder(view);
                }

                @Override
                public void onBindViewHolder(Object holder, int position, IDisplayItem item)
                {
                    final ViewHolder viewHolder = (ViewHolder) holder;
                    // Every item is assumed to be a VehicleContract; any other type throws
                    // ClassCastException.
                    final VehicleContract vehicleContract = (VehicleContract)item;

                    // A null or empty display name falls back to the registration number.
                    String displayName = (StringHelper.isNullOrEmpty(vehicleContract.realmGet$DisplayName())) ? vehicleContract.realmGet$VehicleRegNo() : vehicleContract.realmGet$DisplayName();
                    // The null check comes before the comparison, because comparing a null
                    // Capacity with 0 would throw on unboxing. Example: "Tanker" with capacity 500
                    // becomes "Tanker (500ℓ )", while a null or 0 capacity leaves the title as is.
                    if (vehicleContract.realmGet$Capacity() != null && vehicleContract.realmGet$Capacity() > 0)
                    {
                        displayName += " (" + vehicleContract.realmGet$Capacity() + "\u2113 )";
                    }
                    viewHolder.tvDisplayName.setText(displayName);
                    String description = "";

                    // The barcode is skipped when it equals the registration number ignoring case,
                    // so "ab123" next to registration "AB123" is not shown twice.
                    if (!StringHelper.isNullOrEmpty(vehicleContract.realmGet$Barcode()) && !vehicleContract.realmGet$Barcode().equalsIgnoreCase(vehicleContract.realmGet$VehicleRegNo()) )
                    {
                        description += vehicleContract.realmGet$Barcode();
                    }

                    // Each later part is prefixed with "\n", so when the barcode is skipped the
                    // text starts with a line break. Example: make "Volvo", model "FH", no barcode
                    // gives "\nVolvo\nFH".
                    if (!StringHelper.isNullOrEmpty(vehicleContract.realmGet$Make()))
                    {
                        description += "\n" + vehicleContract.realmGet$Make();
                    }

                    if (!StringHelper.isNullOrEmpty(vehicleContract.realmGet$Model()))
                    {
                        description += "\n" + vehicleContract.realmGet$Model();
                    }

                    if (!StringHelper.isNullOrEmpty(vehicleContract.realmGet$VehicleDescription()))
                    {
                        description += "\n" + vehicleContract.realmGet$VehicleDescription();
                    }

                    viewHolder.tvDetails.setText(description);

                    // INVISIBLE keeps the indicator's space in the layout while hiding it on every
                    // row.
                    viewHolder.ivDisclosureIndicator.setVisibility(View.INVISIBLE);
                }
            });
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] rawBytes, String barcodeValue)
    {
        // Base processing runs first. The search changes only when the lookup returns a non-empty
        // identification number.
        super.BarcodeProcessGeneric(rawBytes, barcodeValue);
        ScanHelper.getPersonFromBarcode(this, rawBytes, barcodeValue, result -> {
            if (result != null && !StringHelper.isNullOrEmpty(result.PersonIdentificationNumber))
            {
                etSearch.setQuery(result.PersonIdentificationNumber, true);
                // After the query is set, search() filters the vehicle list by that number.
                this.search();
            }
        });
    }

    @Override
    public VehicleSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> displayItems, String filterText) {
        // This adapter is built straight from the given items and filter text, with no work-item
        // step.
        return new VehicleSelectionAdapter(displayItems, filterText);
    }
}
