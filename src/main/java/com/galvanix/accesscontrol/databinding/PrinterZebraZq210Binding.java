/*
 * Binds the views of the printer_zebra_zq210 layout into one object whose public fields hold the
 * print button, the root CoordinatorLayout and the MAC address input. Both inflate overloads end
 * in bind, and a caller that already holds an inflated root can call bind directly. bind looks up
 * each required child by ID and throws if one is absent, so any binding it returns has every field
 * set.
 */
package com.galvanix.accesscontrol.databinding;

import android.annotation.SuppressLint;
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
 * <code><printer_zebra_zq210.xml></code>
 */
public final class PrinterZebraZq210Binding implements ViewBinding {

    /**
     * Root view handed back by getRoot; bind stores the same object in fragmentRegisteredVehicles.
     */
    private final CoordinatorLayout rootView;

    public final MaterialButton btnPrint;

    public final CoordinatorLayout fragmentRegisteredVehicles;

    public final TextInputEditText tvMacAddress;

    private PrinterZebraZq210Binding(
        @NonNull CoordinatorLayout rootView,
        @NonNull MaterialButton btnPrint,
        @NonNull CoordinatorLayout fragmentRegisteredVehicles,
        @NonNull TextInputEditText tvMacAddress
    ) {
        this.rootView = rootView;
        this.btnPrint = btnPrint;
        this.fragmentRegisteredVehicles = fragmentRegisteredVehicles;
        this.tvMacAddress = tvMacAddress;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrinterZebraZq210Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static PrinterZebraZq210Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching happens in the next step, so attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.printer_zebra_zq210, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static PrinterZebraZq210Binding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still naming the view it was looking
        // for, so the exception reports the first missing view in check order. With btnPrint found
        // but tvMacAddress absent, the message names R.id.tvMacAddress.
        missingId: {
            id = R.id.btnPrint;
            MaterialButton btnPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnPrint == null) {
                break missingId;
            }

            // No lookup is needed here because the field is the root itself. The cast throws
            // ClassCastException if the layout root is another type.
            CoordinatorLayout fragmentRegisteredVehicles = (CoordinatorLayout) rootView;

            id = R.id.tvMacAddress;
            TextInputEditText tvMacAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvMacAddress != null) {
                return new PrinterZebraZq210Binding((CoordinatorLayout) rootView, btnPrint, fragmentRegisteredVehicles, tvMacAddress);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
