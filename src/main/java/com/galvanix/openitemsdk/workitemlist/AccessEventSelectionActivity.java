/*
 * Shows access events as rows in the generic realm selection screen. The template asks the
 * activity for an adapter, and the adapter's listener inflates each row and fills it from an
 * AccessEventContract. Each row gets the display name, a details text, a photo loaded through
 * Glide and a hidden disclosure arrow.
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
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;

import java.util.ArrayList;

public class AccessEventSelectionActivity extends GenericRealmSelectionTemplateActivity<AccessEventSelectionActivity.AccessEventSelectionAdapter> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public AccessEventSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> displayItems, String namePrefix) {
        return new AccessEventSelectionAdapter(displayItems,namePrefix);
    }

    public class AccessEventSelectionAdapter extends GenericRealmSelectionAdapterTemplate<CustomerRealmSelectionActivity.CustomerSelectionAdapter.ViewHolder> {

        public AccessEventSelectionAdapter(ArrayList<IDisplayItem> displayItems, String namePrefix) {
            super(displayItems, namePrefix);

            // The listener is set in the constructor, so the template already has it when it first
            // creates or binds a row.
            setListener(new GenericRealmSelectionAdapterTemplateListener() {

                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                    // Passing false inflates the row without adding it to the parent, which leaves
                    // that step to the list.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item, parent, false);

                    return  new AccessEventSelectionAdapter.ViewHolder(view);
                }

                @Override
                public void onBindViewHolder(Object viewHolder, int i, IDisplayItem displayItem) {
                    AccessEventSelectionAdapter.ViewHolder holder = (AccessEventSelectionAdapter.ViewHolder)viewHolder;
                    // The cast needs every display item given to this adapter to be an
                    // AccessEventContract, and any other type throws ClassCastException here.
                    AccessEventContract item = (AccessEventContract) displayItem;

                    holder.tvDisplayName.setText(item.realmGet$DisplayName());

                    String displayNameWithUserName = item.realmGet$DisplayNameWithUserName();

                    // The customer ID goes on its own line under the name. For example "Name
                    // (user)" with ID "C1" becomes "Name (user)\nC1", and a null or empty ID
                    // leaves the text as it was.
                    if(!StringHelper.isNullOrEmpty(item.realmGet$CustomerID())){
                        displayNameWithUserName += "\n" + item.realmGet$CustomerID();
                    }

                    holder.tvDetails.setText(displayNameWithUserName);

                    int placeholder = R.drawable.missing_profile_portrait;

                    // Both branches load through Glide, even the placeholder. Glide ties each load
                    // to the target view, so a recycled row's old photo request is replaced rather
                    // than finishing on top of the placeholder.
                    if (!TextUtils.isEmpty(item.getPhotoUrl())) {
                        Glide
                                .with(((ViewHolder)viewHolder).ivPhoto.getContext())
                                .load(item.getPhotoUrl()).placeholder(placeholder)
                                .into(((ViewHolder)viewHolder).ivPhoto);
                    } else {
                        Glide
                                .with(((ViewHolder)viewHolder).ivPhoto.getContext())
                                .load(placeholder)
                                .into(((ViewHolder)viewHolder).ivPhoto);
                    }

                    // INVISIBLE hides the arrow but keeps its space, so rows keep the same layout
                    // as lists that show it.
                    holder.ivDisclosureIndicator.setVisibility(View.INVISIBLE);
                }
            });
        }


        /**
         * Holds the row's four views, looked up once when the holder is built rather than on every
         * bind.
         */
        public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder {

            public TextView tvDisplayName;
            public TextView tvDetails;
            public ImageView ivPhoto;
            public ImageView ivDisclosureIndicator;

            public ViewHolder(View view) {
                super(view);

                // The generic layout ids map to this row's meaning: subject is the name, body the
                // details, icon the photo and disclosure the arrow.
                tvDisplayName = view.findViewById(R.id.tv_subject);
                tvDetails = view.findViewById(R.id.tv_body);
                ivPhoto = view.findViewById(R.id.iv_icon);
                ivDisclosureIndicator = view.findViewById(R.id.iv_disclosure);
            }
        }

    }

}
