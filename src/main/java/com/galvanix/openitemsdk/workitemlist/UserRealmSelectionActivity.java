/*
 * Shows user records for picking, with one row per user: display name, user name with an optional
 * person identifier below it, and a profile photo loaded through Glide. The base template activity
 * calls onAdapterRequired with the items and the current filter text. The adapter built there
 * registers an anonymous listener in its constructor, and that listener creates and binds every
 * row. A scanned barcode is sent to a person lookup, and any identification number it returns
 * becomes the search query, after which the list is searched again.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.GenericRealmSelectionTemplateActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;

import java.util.ArrayList;

public class UserRealmSelectionActivity extends GenericRealmSelectionTemplateActivity<UserRealmSelectionActivity.UserSelectionAdapter> {

    public class UserSelectionAdapter extends GenericRealmSelectionAdapterTemplate<UserSelectionAdapter.ViewHolder> {

        /**
         * Looks up the row's child views once, so binding a recycled row does not repeat
         * findViewById.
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

        public UserSelectionAdapter(ArrayList<IDisplayItem> displayItems, String filterText) {
            super(displayItems, filterText);

            // The listener is set in the constructor because the template relies on it to create
            // and bind every row.
            this.setListener(new GenericRealmSelectionAdapterTemplateListener()
            {
                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
                {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.user_item, parent, false);
                    return new ViewHolder(view);
                }

                @Override
                public void onBindViewHolder(Object holder, int position, IDisplayItem item)
                {
                    // Both casts assume the template passes back holders made by
                    // onCreateViewHolder above, and that every item is a UserContract; any other
                    // item type throws ClassCastException.
                    final ViewHolder viewHolder = (ViewHolder) holder;
                    final UserContract userContract = (UserContract)item;

                    viewHolder.tvDisplayName.setText(userContract.realmGet$DisplayName());
                    // Example: user name "jdoe" with identifier "8001" shows "jdoe\n8001", while
                    // an empty or null identifier leaves just "jdoe".
                    String description = userContract.realmGet$UserName();
                    if (!StringHelper.isNullOrEmpty(userContract.realmGet$PersonIdentifier()))
                    {
                        description += "\n" + userContract.realmGet$PersonIdentifier();
                    }
                    viewHolder.tvDetails.setText(description);
                    int resourceId = R.drawable.missing_profile_portrait;

                    // With a URL, the missing-portrait drawable shows until the image arrives.
                    // Without one, that drawable is loaded directly, so a recycled row never keeps
                    // the previous user's photo.
                    if (!TextUtils.isEmpty(userContract.getPhotoUrl()))
                    {
                        Glide.with(viewHolder.ivPhoto.getContext()).load(userContract.getPhotoUrl())
                                .placeholder(resourceId)
                                .into(viewHolder.ivPhoto);
                    }
                    else
                    {
                        Glide.with(viewHolder.ivPhoto.getContext()).load(resourceId).into(viewHolder.ivPhoto);
                    }
                    // INVISIBLE rather than GONE, so the hidden indicator still keeps its space in
                    // the row layout.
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
        // Base processing runs first. The lookup callback then acts only on a non-null result with
        // a non-empty identification number, and otherwise leaves the current query untouched.
        super.BarcodeProcessGeneric(rawBytes, barcodeValue);
        ScanHelper.getPersonFromBarcode(this, rawBytes, barcodeValue, result -> {
            if (result != null && !StringHelper.isNullOrEmpty(result.PersonIdentificationNumber))
            {
                // Puts the identification number in the search field, then search() filters the
                // list by it.
                etSearch.setQuery(result.PersonIdentificationNumber, true);
                this.search();
            }
        });
    }

    @Override
    public UserSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> displayItems, String filterText) {
        // The work-item call runs only while a work item is current. The adapter is built either
        // way.
        if (OpenItemData.getInstance().currentWorkItem != null)
        {
            OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPreformDeviceUserFacialVerification();
        }
        return new UserSelectionAdapter(displayItems, filterText);
    }
}
