/*
 * Binds the views of the fragment_remote_qr layout to typed fields. inflate builds the view tree
 * and hands it to bind, which looks up six required children by id. bind either returns a binding
 * holding all six or throws, naming the first one it cannot find. Callers then reach the widgets
 * through the public final fields and the layout root through getRoot.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galvanix.accesscontrol.R;

public final class FragmentRemoteQrBinding  implements ViewBinding {


    /**
     * Top-level view of the layout. bind casts the passed view to LinearLayout, so a layout with
     * another root type fails there with ClassCastException.
     */
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnRequestPermissions;
    @NonNull
    public final ImageView btnScanBarcode;
    @NonNull
    public final TextView lblBookingsVisitors;
    @NonNull
    public final LinearLayout permissionsRequired;
    @NonNull
    public final MaterialCardView scanQr;
    @NonNull
    public final TextView tvPermissionRequest;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private FragmentRemoteQrBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton btnRequestPermissions,
            @NonNull ImageView btnScanBarcode,
            @NonNull TextView lblBookingsVisitors,
            @NonNull LinearLayout permissionsRequired,
            @NonNull MaterialCardView scanQr,
            @NonNull TextView tvPermissionRequest
    ) {
        this.rootView = rootView;
        this.btnRequestPermissions = btnRequestPermissions;
        this.btnScanBarcode = btnScanBarcode;
        this.lblBookingsVisitors = lblBookingsVisitors;
        this.permissionsRequired = permissionsRequired;
        this.scanQr = scanQr;
        this.tvPermissionRequest = tvPermissionRequest;
    }



    /**
     * The covariant return narrows ViewBinding's View to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }




    @NonNull
    public static FragmentRemoteQrBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null container supply layout params,
        // and the addView below does the attaching. When attachToParent is true, container must be
        // non-null, or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.fragment_remote_qr, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentRemoteQrBinding inflate(@NonNull LayoutInflater inflater) {
        // With no container, the root gets no layout params from a parent and is left detached.
        return inflate(inflater, null, false);
    }





    @NonNull
    public static FragmentRemoteQrBinding bind(@NonNull View rootView) {

        int id;

        // Each lookup sets id before searching, so a break leaves id holding the view that was not
        // found. For example, if scan_qr is absent, id is R.id.scan_qr when the block exits, and
        // the message names scan_qr even if tvPermissionRequest is missing too.
        missingId:
        {
            id = R.id.btnRequestPermissions;
            MaterialButton btnRequestPermissions  = ViewBindings.findChildViewById(rootView, id);
            if (btnRequestPermissions == null) {
                break missingId;
            }

            id = R.id.btnScanBarcode;
            ImageView btnScanBarcode = ViewBindings.findChildViewById(rootView, id);
            if (btnScanBarcode == null) {
                break missingId;
            }

            id = R.id.lblBookingsVisitors;
            TextView lblBookingsVisitors = ViewBindings.findChildViewById(rootView, id);
            if (lblBookingsVisitors == null) {
                break missingId;
            }

            id = R.id.permissions_required;
            LinearLayout permissionsRequired = ViewBindings.findChildViewById(rootView, id);
            if (permissionsRequired == null) {
                break missingId;
            }

            id = R.id.scan_qr;
            MaterialCardView scanQr = ViewBindings.findChildViewById(rootView, id);
            if (scanQr == null) {
                break missingId;
            }

            id = R.id.tvPermissionRequest;
            TextView tvPermissionRequest = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionRequest == null) {
                break missingId;
            }



            return new FragmentRemoteQrBinding ((LinearLayout) rootView, btnRequestPermissions, btnScanBarcode, lblBookingsVisitors, permissionsRequired, scanQr, tvPermissionRequest);
        }

        // A required view is missing
        String res = rootView.getResources().getResourceName(id);
        // getResourceName gives the full package:id/entry name, so the message names the layout id
        // rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(res));
    }








}
