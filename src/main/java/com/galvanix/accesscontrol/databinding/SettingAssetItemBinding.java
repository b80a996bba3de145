/*
 * Holds typed references to the views of the setting_asset_item layout so callers can read and set
 * them without repeated lookups. Either inflate overload passes the inflated root to bind, and
 * callers may also call bind with a view they inflated themselves. bind resolves every required
 * child by id and builds the holder. If any child is absent, binding stops with a
 * NullPointerException naming that id, so a returned instance has every field set.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvanix.accesscontrol.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SettingAssetItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind sets it to the same object as lAsset.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivAsset;

    @NonNull
    public final ConstraintLayout lAsset;

    @NonNull
    public final LinearLayout lColour;

    @NonNull
    public final TextView tvAssetMake;

    @NonNull
    public final TextView tvAssetType;

    @NonNull
    public final TextView tvColour;

    @NonNull
    public final TextView tvPurchaseDate;

    @NonNull
    public final TextView tvRegistrationDate;

    @NonNull
    public final TextView tvSerialNumber;

    /**
     * Assigned from the constructor parameter vColour_, which bind fills from the v_colour lookup.
     */
    @NonNull
    public final View vColour;

    private SettingAssetItemBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivAsset,
                                    @NonNull ConstraintLayout lAsset, @NonNull LinearLayout lColour,
                                    @NonNull TextView tvAssetMake, @NonNull TextView tvAssetType,
                                    @NonNull TextView tvColour, @NonNull TextView tvPurchaseDate,
                                    @NonNull TextView tvRegistrationDate, @NonNull TextView tvSerialNumber,
                                    @NonNull View vColour_) {
        this.rootView = rootView;
        this.ivAsset = ivAsset;
        this.lAsset = lAsset;
        this.lColour = lColour;
        this.tvAssetMake = tvAssetMake;
        this.tvAssetType = tvAssetType;
        this.tvColour = tvColour;
        this.tvPurchaseDate = tvPurchaseDate;
        this.tvRegistrationDate = tvRegistrationDate;
        this.tvSerialNumber = tvSerialNumber;
        this.vColour = vColour_;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingAssetItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingAssetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than parent, while
        // a non-null parent still supplies layout params; the root is attached by hand below so
        // bind receives the right view.
        View root = inflater.inflate(R.layout.setting_asset_item, parent, false);
        // When attachToParent is true, parent is dereferenced here, so it must be non-null in that
        // case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingAssetItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, and a failed search breaks out of this
        // labelled block, so id then names the first missing view for the code after the block.
        missingId: {
            id = R.id.iv_asset;
            CircleImageView ivAsset = ViewBindings.findChildViewById(rootView, id);
            if (ivAsset == null) {
                break missingId;
            }

            // The root itself serves as lAsset; this cast throws ClassCastException if the root is
            // not a ConstraintLayout, and it runs only after iv_asset was found.
            ConstraintLayout lAsset = (ConstraintLayout) rootView;

            id = R.id.l_colour;
            LinearLayout lColour = ViewBindings.findChildViewById(rootView, id);
            if (lColour == null) {
                break missingId;
            }

            id = R.id.tv_asset_make;
            TextView tvAssetMake = ViewBindings.findChildViewById(rootView, id);
            if (tvAssetMake == null) {
                break missingId;
            }

            id = R.id.tv_asset_type;
            TextView tvAssetType = ViewBindings.findChildViewById(rootView, id);
            if (tvAssetType == null) {
                break missingId;
            }

            id = R.id.tv_colour;
            TextView tvColour = ViewBindings.findChildViewById(rootView, id);
            if (tvColour == null) {
                break missingId;
            }

            id = R.id.tv_purchaseDate;
            TextView tvPurchaseDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseDate == null) {
                break missingId;
            }

            id = R.id.tv_registrationDate;
            TextView tvRegistrationDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRegistrationDate == null) {
                break missingId;
            }

            id = R.id.tv_serialNumber;
            TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialNumber == null) {
                break missingId;
            }

            id = R.id.v_colour;
            View vColour = ViewBindings.findChildViewById(rootView, id);
            if (vColour == null) {
                break missingId;
            }

            return new SettingAssetItemBinding((ConstraintLayout) rootView, ivAsset, lAsset, lColour, tvAssetMake,
                    tvAssetType, tvColour, tvPurchaseDate, tvRegistrationDate, tvSerialNumber, vColour);
        }
        // For example, if tv_colour is the first view not found, id still holds R.id.tv_colour and
        // getResourceName yields its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
