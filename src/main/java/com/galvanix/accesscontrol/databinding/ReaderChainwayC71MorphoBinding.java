/*
 * Binds the reader_chainway_c71_morpho layout, exposing its CoordinatorLayout root and the
 * fingerprint-read button. The inflate overloads create the layout and pass its root to bind. bind
 * needs only one lookup and so no labeled block: it either builds the binding or throws naming the
 * button's ID.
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
import com.galvanix.accesscontrol.R;

/**
 * <code><reader_chainway_c71_morpho.xml></code>
 */
public final class ReaderChainwayC71MorphoBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    /**
     * Same object as rootView; bind fills both from one cast of the root.
     */
    public final CoordinatorLayout fragmentRegisteredVehicles;

    public final MaterialButton readFingerprintBtn;

    private ReaderChainwayC71MorphoBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull CoordinatorLayout fragmentRegisteredVehicles,
        @NonNull MaterialButton readFingerprintBtn
    ) {
        this.rootView = rootView;
        this.fragmentRegisteredVehicles = fragmentRegisteredVehicles;
        this.readFingerprintBtn = readFingerprintBtn;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReaderChainwayC71MorphoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static ReaderChainwayC71MorphoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters. The root is attached by the explicit
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.reader_chainway_c71_morpho, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static ReaderChainwayC71MorphoBinding bind(@NonNull View rootView) {
        // The root is cast before the button is searched, so a root of another class throws
        // ClassCastException even when the button is present.
        CoordinatorLayout fragmentRegisteredVehicles = (CoordinatorLayout) rootView;

        int id = R.id.read_fingerprint_btn;
        MaterialButton readFingerprintBtn = ViewBindings.findChildViewById(rootView, id);
        if (readFingerprintBtn != null) {
            return new ReaderChainwayC71MorphoBinding((CoordinatorLayout) rootView, fragmentRegisteredVehicles, readFingerprintBtn);
        }
        // Reached only when the lookup returned null; getResourceName yields a name ending in
        // id/read_fingerprint_btn for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
