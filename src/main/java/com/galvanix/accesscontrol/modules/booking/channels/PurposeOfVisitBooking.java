/*
 * Turns one purpose-of-visit lookup item into a booking channel, with its code, name and
 * description set through setPurposeOfBooking. The code chooses the icon and is looked up in
 * LookupItemRepository, both to decide registration and to read an optional disclaimer. When the
 * channel is tapped, the code is passed to DeliveriesAndCollectionsActivity. setPurposeOfBooking
 * has to run before getDrawable, register or onClick, since each of them works from the stored
 * code.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.modules.booking.BookingConfig;
import com.galvanix.accesscontrol.modules.booking.channels.deliveries.DeliveriesAndCollectionsActivity;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.HashMap;
import java.util.Map;

public class PurposeOfVisitBooking extends BookingChannel {

    public static final String TAG = "PurposeOfVisitBooking";

    /**
     * The three purpose fields are null until setPurposeOfBooking assigns them.
     */
    private String mPurposeOfVisitCode;
    private String mPurposeOfVisitName;
    private String mPurposeOfVisitDescription;

    public PurposeOfVisitBooking(Fragment fragment) {
        super(fragment);
    }

    /**
     * Returns this so that construction and setup can be chained.
     */
    public PurposeOfVisitBooking setPurposeOfBooking(String code, String name, String description) {
        mPurposeOfVisitCode = code;
        mPurposeOfVisitName = name;
        mPurposeOfVisitDescription = description;

        return this;
    }

    @Override
    public String getDescription() {
        return mPurposeOfVisitDescription;
    }

    @Override
    public Drawable getDrawable() {

        // Switching on a null code throws NullPointerException, so setPurposeOfBooking must come
        // first. Any code not listed here falls back to the delivery-truck icon.
        switch (mPurposeOfVisitCode) {
            case "PackageDelivery":
                return super.getDrawable(R.drawable.icon_package_delivery);

            case "HomeDelivery":
                return super.getDrawable(R.drawable.icon_home_delivery);

            case "GoodsRemoval":
                return super.getDrawable(R.drawable.icon_goods_removal);

            case "GatePass":
                return super.getDrawable(R.drawable.icon_gatepass);

            case "ShortTermRental":
                return super.getDrawable(R.drawable.icon_short_term_rental);

            case "SleepOver":
                return super.getDrawable(R.drawable.icon_sleep_over);

            case "SelfStay":
                return super.getDrawable(R.drawable.icon_self_stay);

            case "LongTermContractor":
                return super.getDrawable(R.drawable.contractor);

            case "Contractor":
                return super.getDrawable(R.drawable.day_contractor);

            case "DayVisitor":
                return super.getDrawable(R.drawable.day_visitor);

            case "MoveInApplication":
                return super.getDrawable(R.drawable.move_in);

            case "MoveOutApplication":
                return super.getDrawable(R.drawable.move_out);

            case "Taxi":
                return super.getDrawable(R.drawable.taxi);

            case "ShowHouse":
                return super.getDrawable(R.drawable.icon_showhouse);

            default:
                return super.getDrawable(R.drawable.icon_delivery_truck);
        }
    }

    @Override
    public String getCode() {
        return mPurposeOfVisitCode;
    }

    @Override
    public String getLabel() {
        return mPurposeOfVisitName;
    }

    @Override
    public BookingChannel register() {

        LookupItemContract lookupItemContract = LookupItemRepository.LookUpPurposeOfVisitByCode(mPurposeOfVisitCode);

        // Registers only when the purpose-of-visit list is non-empty, this code is found, and its
        // type equals "MobileAppPreBook", ignoring case; an item of any other type yields null.
        if(!LookupItemRepository.LookUpPurposeOfVisit().isEmpty() && lookupItemContract != null && "MobileAppPreBook".equalsIgnoreCase(lookupItemContract.realmGet$Type()))
            return this;

        return null;
    }

    @Override
    public void onClick(View v, BookingConfig config) {

        try {
            if (getActivity() != null) {

                // Starts empty, so a missing lookup item still leads straight to the activity.
                String disclaimer = "";

                //look up the disclaimer for this purpose of visit
                LookupItemContract currentPov = LookupItemRepository.LookUpPurposeOfVisitByCode(mPurposeOfVisitCode);

                if(currentPov != null) {
                    try{
                        // A null tag map is replaced by an empty one; a missing Disclaimer key
                        // then gives null, which isNullOrEmpty treats as no disclaimer.
                        Map<String, String> tagsXml = currentPov.getTagInfoXmlMap() != null ? currentPov.getTagInfoXmlMap() : new HashMap<>();

                        disclaimer = tagsXml.get("Disclaimer");
                    }catch (Exception e) {
                        // A tag-reading error is recorded and logged here, so the activity still
                        // opens, just without a disclaimer.
                        Crashlytics.getInstance().recordException(e);
                        Log.e(TAG, "Error parsing disclaimer.", e);
                    }
                }

                Intent intent = new Intent(getActivity(), DeliveriesAndCollectionsActivity.class);
                // The activity receives only the purpose-of-visit code.
                intent.putExtra("EXTRA_PURPOSE_OF_VISIT_CODE", this.mPurposeOfVisitCode);

                if (StringHelper.isNullOrEmpty(disclaimer)) {
                    fragment.startActivity(intent);
                } else {

                    final String finalDisclaimer = disclaimer;

                    new ActionDialog.Builder(getActivity())
                            .setTitle(this.mPurposeOfVisitName)
                            .setMessage(finalDisclaimer)
                            .setPrimaryAction(new ActionDialogButton(
                                    "Continue", (fragment, view) -> {
                                fragment.dismiss();

                                // The lambda's fragment parameter hides the field, so
                                // this.fragment is needed to reach the channel's own fragment; the
                                // dialog is dismissed before the activity starts.
                                this.fragment.startActivity(intent);
                            }))
                            .setSecondaryAction(new ActionDialogButton(
                                    "Cancel", (fragment, view) -> {
                                fragment.dismiss();
                            }))
                            .create()
                            .show();
                }
            }
        } catch (Exception e) {
            // Any other failure while opening the activity is logged and recorded instead of
            // thrown.
            Log.e(TAG, "Error opening collections and delivery scheduler.", e);

            Crashlytics.getInstance().recordException(e);
        }
    }
}
