/*
 * Gives typed access to the printer_chainway_c75 layout, whose only required child is a print
 * button. inflate builds the tree and passes the root to bind. bind finds the button, casts the
 * root to CoordinatorLayout and stores that root twice, once as the root and once as
 * fragmentRegisteredVehicles.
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
import com.galvanix.accesscontrol.R;

/**
 * ViewBinding for {@code res/layout/printer_chainway_c75.xml}.
 */
public final class PrinterChainwayC75Binding implements ViewBinding {

    /**
     * Returned by getRoot and typed as CoordinatorLayout, so bind rejects a root of any other
     * type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull public final MaterialButton btnPrint;
    @NonNull public final CoordinatorLayout fragmentRegisteredVehicles; // same as root

    private PrinterChainwayC75Binding(
            @NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton btnPrint,
            @NonNull CoordinatorLayout fragmentRegisteredVehicles) {
        this.rootView = rootView;
        this.btnPrint = btnPrint;
        this.fragmentRegisteredVehicles = fragmentRegisteredVehicles;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrinterChainwayC75Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrinterChainwayC75Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lends layout params only; the step below attaches at most once, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.printer_chainway_c75, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrinterChainwayC75Binding bind(@NonNull View rootView) {
        // Looked up before the root's type is checked: a root that is not a ViewGroup yields null
        // here and is reported as a missing btnPrint, not as a ClassCastException.
        MaterialButton btnPrint = ViewBindings.findChildViewById(rootView, R.id.btnPrint);
        if (btnPrint == null) {
            throw missingId(rootView, R.id.btnPrint);
        }

        // Throws ClassCastException for a ViewGroup root of another type.
        final CoordinatorLayout root = (CoordinatorLayout) rootView;

        // Same view typed as CoordinatorLayout
        CoordinatorLayout fragmentRegisteredVehicles = (CoordinatorLayout) root;

        return new PrinterChainwayC75Binding(root, btnPrint, fragmentRegisteredVehicles);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // The full name reads like com.galvanix.accesscontrol:id/btnPrint. An unknown id throws
        // Resources.NotFoundException instead.
        final String name = view.getResources().getResourceName(id);
        // Returned, not thrown, so the check reads throw missingId(...) and the compiler sees the
        // branch end.
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
