/*
 * Shows customer display items for the user to pick from, plugging a customer-specific adapter
 * into the generic realm selection activity. The base activity asks for an adapter with the item
 * list and selection key. The adapter then registers a listener that inflates each row from the
 * user_item layout and fills it with the customer's name, the address plus any customer ID, and a
 * photo or a default portrait. Row creation and binding are done inside that listener rather than
 * in overridden adapter methods.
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
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;

import java.util.ArrayList;

public class CustomerRealmSelectionActivity extends GenericRealmSelectionTemplateActivity<CustomerRealmSelectionActivity.CustomerSelectionAdapter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public CustomerSelectionAdapter onAdapterRequired(ArrayList<IDisplayItem> objects, String selectionListKey) {
        // Called by the base activity when it needs an adapter; the objects and key it passes go
        // straight into the adapter.
        return new CustomerSelectionAdapter(objects, selectionListKey);

    }

    public class CustomerSelectionAdapter extends GenericRealmSelectionAdapterTemplate<CustomerSelectionAdapter.ViewHolder> {

        public class ViewHolder extends GenericRealmSelectionAdapterTemplate.ViewHolder {
            public TextView tvDisplayName;
            public TextView tvDetails;
            public ImageView ivPhoto;
            public ImageView ivDisclosureIndicator;

            public ViewHolder(View itemView) {
                super(itemView);

                tvDisplayName = itemView.findViewById(R.id.tv_subject);
                tvDetails = itemView.findViewById(R.id.tv_body);
                ivPhoto = itemView.findViewById(R.id.iv_icon);

                ivDisclosureIndicator = itemView.findViewById(R.id.iv_disclosure);
            }
        }

        public CustomerSelectionAdapter(ArrayList<IDisplayItem> objects, String selectionListKey) {
            super(objects, selectionListKey);

            // Registered in the constructor, so it is in place before the first row is created or
            // bound.
            setListener(new GenericRealmSelectionAdapterTemplateListener() {

                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item, parent, false);
                    return new ViewHolder(v);
                }

                @Override
                public void onBindViewHolder(Object viewHolder, int i, IDisplayItem itemBase) {
                    ViewHolder holder = ((ViewHolder) viewHolder);
                    // Every item in the list is assumed to be a CustomerContract; any other
                    // IDisplayItem throws ClassCastException here.
                    CustomerContract customer = ((CustomerContract) itemBase);

                    holder.tvDisplayName.setText(customer.realmGet$CustomerName());

                    // The details start with the address, and the customer ID goes on a second
                    // line only when it is non-null and non-empty; for example, address "12 Main
                    // St" with ID "C42" shows "12 Main St\nC42", while an empty ID shows the
                    // address alone.
                    String details = customer.realmGet$Address();
                    if (!StringHelper.isNullOrEmpty(customer.realmGet$CustomerID()))
                        details += "\n" + customer.realmGet$CustomerID();

                    holder.tvDetails.setText(details);

                    int placeHolder = R.drawable.missing_profile_portrait;

                    // With a photo URL, Glide shows the portrait placeholder while loading.
                    // Without one, the placeholder itself is loaded, so a recycled row does not
                    // keep the previous customer's photo.
                    if (!TextUtils.isEmpty(customer.getPhotoUrl()))
                    {
                        Glide.with(holder.ivPhoto.getContext())
                                .load(customer.getPhotoUrl())
                                .placeholder(placeHolder)
                                .into(holder.ivPhoto);
                    }
                    else {
                        Glide.with(holder.ivPhoto.getContext())
                                .load(placeHolder)
                                .into(holder.ivPhoto);
                    }
                    // INVISIBLE rather than GONE keeps the arrow's space in the layout, so the
                    // text columns line up the same on every row.
                    holder.ivDisclosureIndicator.setVisibility(View.INVISIBLE);
                }
            });
        }
    }
}
