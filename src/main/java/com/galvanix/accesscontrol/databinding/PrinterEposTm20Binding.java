/*
 * Gives typed access to the printer_epos_tm20 layout: a print button and a text input field, with
 * the root itself also exposed as fragmentRegisteredVehicles. inflate builds the tree and passes
 * the root to bind. bind checks btnPrint, casts the root to CoordinatorLayout, then checks
 * tvIPAddress, and builds the holder only if all three steps pass.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.galvanix.accesscontrol.R;

/**
 * ViewBinding for {@code res/layout/printer_epos_tm20.xml}.
 */
public final class PrinterEposTm20Binding implements ViewBinding {

    /**
     * Returned by getRoot; bind rejects a root that is not a CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    // IDs present in printer_epos_tm20.xml
    @NonNull public final MaterialButton btnPrint;
    @NonNull public final CoordinatorLayout fragmentRegisteredVehicles;
    /**
     * A TextInputEditText found by the id tvIPAddress; bind rejects the layout if it is absent.
     */
    @NonNull public final TextInputEditText tvIPAddress;

    private PrinterEposTm20Binding(
            @NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton btnPrint,
            @NonNull CoordinatorLayout fragmentRegisteredVehicles,
            @NonNull TextInputEditText tvIPAddress) {
        this.rootView = rootView;
        this.btnPrint = btnPrint;
        this.fragmentRegisteredVehicles = fragmentRegisteredVehicles;
        this.tvIPAddress = tvIPAddress;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrinterEposTm20Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrinterEposTm20Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lends layout params only; attachment waits for the step below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.printer_epos_tm20, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrinterEposTm20Binding bind(@NonNull View rootView) {
        // Checked before the cast, so a root that is not a ViewGroup finds nothing and is reported
        // as a missing btnPrint.
        MaterialButton btnPrint = ViewBindings.findChildViewById(rootView, R.id.btnPrint);
        if (btnPrint == null) {
            throw missingId(rootView, R.id.btnPrint);
        }

        // A ViewGroup root of another type throws ClassCastException here, before tvIPAddress is
        // looked for.
        final CoordinatorLayout root = (CoordinatorLayout) rootView;

        // fragmentRegisteredVehicles is the same object as root, but typed here
        CoordinatorLayout fragmentRegisteredVehicles = (CoordinatorLayout) root;

        // Searches the same tree as the btnPrint lookup, through the cast reference.
        TextInputEditText tvIPAddress = ViewBindings.findChildViewById(root, R.id.tvIPAddress);
        if (tvIPAddress == null) {
            throw missingId(root, R.id.tvIPAddress);
        }

        return new PrinterEposTm20Binding(root, btnPrint, fragmentRegisteredVehicles, tvIPAddress);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // The full name reads like com.galvanix.accesscontrol:id/tvIPAddress. An unknown id
        // throws Resources.NotFoundException instead.
        final String name = view.getResources().getResourceName(id);
        // Returned, not thrown, so each check reads throw missingId(...) and the compiler sees the
        // branch end.
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
