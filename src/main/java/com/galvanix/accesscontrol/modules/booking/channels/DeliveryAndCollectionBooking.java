/*
 * A booking channel for deliveries and collections, offered only when app configuration enables
 * it. A click first asks for confirmation in a dialog that restricts the feature to unknown
 * visitors, and only Continue opens the deliveries and collections screen. Any exception while
 * building or showing the dialog is logged and recorded instead of propagating.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.modules.booking.BookingConfig;
import com.galvanix.accesscontrol.modules.booking.channels.deliveries.DeliveriesAndCollectionsActivity;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class DeliveryAndCollectionBooking extends BookingChannel {
    /**
     * The log tag used by onClick's error path.
     */
    public static final String TAG = "DeliveryAndCollections";

    public DeliveryAndCollectionBooking(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Drawable getDrawable() {
        return super.getDrawable(R.drawable.icon_delivery_truck);
    }

    @Override
    public String getCode() {
        // A fixed, non-empty code, so ViewHolder.bind loads the icon by this code and falls back
        // to the truck drawable on failure.
        return "delivery";
    }

    @Override
    public String getLabel() {
        return super.getLabel(R.string.btnBookingsAddDeliveriesCollectionsText);
    }

    @Override
    public BookingChannel register() {
        if (AppData.getInstance().getMobileAppCollectionsDeliveries()) {
            return this;
        }

        return null;
    }

    @Override
    public void onClick(View view, BookingConfig bookingConfig) {
        try {
            // When the fragment is detached, no dialog is shown and the click does nothing.
            if(this.getActivity() != null) {
                new ActionDialog.Builder(this.getActivity())
                        .setTitle("Deliveries & Collections")
                        .setMessage("Would you like to schedule a Collection, Delivery, Service or Pickup ( Uber, Bolt etc )?\n\n ***Please Note that this feature may only be used for Unknown Visitors such as the examples mentioned above, it is not permitted for Personal Visitors. ***")
                        .setPrimaryAction(new ActionDialogButton("Continue", (actionDialog, view1) -> {
                            actionDialog.dismiss();

                            // Open the deliveries & collections scheduler
                            Intent intent = new Intent(getActivity(), DeliveriesAndCollectionsActivity.class);
                            // The dialog is dismissed first, then the screen is started from the
                            // fragment rather than the activity.
                            fragment.startActivity(intent);
                        }))
                        .setSecondaryAction(new ActionDialogButton("Cancel", (actionDialog, view1) -> {
                            actionDialog.dismiss();
                        }))
                        .create()
                        .show();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error opening collections and delivery scheduler.", e);

            Crashlytics.getInstance().recordException(e);
        }
    }
}
