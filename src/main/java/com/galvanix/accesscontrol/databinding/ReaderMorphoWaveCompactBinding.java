/*
 * Binds the reader_morpho_wave_compact layout, exposing the CoordinatorLayout root, an IP address
 * input layout and the fingerprint-read button. The inflate overloads end in bind. bind casts the
 * root and then looks up the two children in order, throwing on the first one missing, so every
 * returned binding has all three fields set.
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
import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;

/**
 * <code><reader_morpho_wave_compact.xml></code>
 */
public final class ReaderMorphoWaveCompactBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    public final CoordinatorLayout fragmentRegisteredVehicles;

    /**
     * It is the input container rather than an EditText, so reading the typed address goes through
     * this layout's inner text field.
     */
    public final TextInputLayout inputIpAddress;

    public final MaterialButton readFingerprintBtn;

    private ReaderMorphoWaveCompactBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull CoordinatorLayout fragmentRegisteredVehicles,
        @NonNull TextInputLayout inputIpAddress,
        @NonNull MaterialButton readFingerprintBtn
    ) {
        this.rootView = rootView;
        this.fragmentRegisteredVehicles = fragmentRegisteredVehicles;
        this.inputIpAddress = inputIpAddress;
        this.readFingerprintBtn = readFingerprintBtn;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReaderMorphoWaveCompactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static ReaderMorphoWaveCompactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attachment is the explicit addView,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.reader_morpho_wave_compact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static ReaderMorphoWaveCompactBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of the wrong class throws
            // ClassCastException instead of the missing-view message.
            CoordinatorLayout fragmentRegisteredVehicles = (CoordinatorLayout) rootView;

            id = R.id.input_ip_address;
            TextInputLayout inputIpAddress = ViewBindings.findChildViewById(rootView, id);
            // Breaking out with id still equal to R.id.input_ip_address means the read button is
            // never searched and the message names the input.
            if (inputIpAddress == null) {
                break missingId;
            }

            id = R.id.read_fingerprint_btn;
            MaterialButton readFingerprintBtn = ViewBindings.findChildViewById(rootView, id);
            if (readFingerprintBtn != null) {
                return new ReaderMorphoWaveCompactBinding((CoordinatorLayout) rootView, fragmentRegisteredVehicles, inputIpAddress,
                    readFingerprintBtn);
            }
        }
        // Reached with id set to whichever of the two lookups failed. For example, input found but
        // button missing gives a name ending in id/read_fingerprint_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
