/*
 * Binds the licensing screen's ten required views to typed fields: two buttons, a settings card,
 * two text fields, an image, two row layouts and two text views. inflate inflates the layout and
 * passes the root to bind. bind looks up each id in turn and either returns a binding holding all
 * ten views or throws, naming the first one absent. Callers reach the views through the public
 * final fields and the root through getRoot.
 */
package com.garbezo.rosetta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garbezo.rosetta.R;

public final class ActivityLicensingBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; every other field is a view found beneath
     * it.
     */
    private final ConstraintLayout rootView;

    /**
     * None of these fields is null in a built object, since bind throws before construction if any
     * lookup fails.
     */
    public final Button btnActivate;

    public final Button btnVerify;

    public final MaterialCardView cardSettingsOption;

    public final EditText etLicenseKey;

    public final EditText etVerification;

    public final ImageView imageView;

    public final LinearLayout linLicenseKey;

    public final LinearLayout linVerification;

    public final TextView textView;

    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to build one, and every argument it passes has already
     * passed its null check.
     */
    private ActivityLicensingBinding(ConstraintLayout rootView, Button btnActivate, Button btnVerify,
            MaterialCardView cardSettingsOption, EditText etLicenseKey, EditText etVerification,
            ImageView imageView, LinearLayout linLicenseKey, LinearLayout linVerification,
            TextView textView, TextView tvTitle) {
        this.rootView = rootView;
        this.btnActivate = btnActivate;
        this.btnVerify = btnVerify;
        this.cardSettingsOption = cardSettingsOption;
        this.etLicenseKey = etLicenseKey;
        this.etVerification = etVerification;
        this.imageView = imageView;
        this.linLicenseKey = linLicenseKey;
        this.linVerification = linVerification;
        this.textView = textView;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container.
     */
    public static ActivityLicensingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation. Attaching happens afterwards
     * through addView, so attachToParent true with a null parent throws NullPointerException.
     */
    public static ActivityLicensingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_licensing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a ConstraintLayout root, or the final cast throws ClassCastException. Each step
     * stores its id before the lookup, so after a break id still holds the one that failed. For
     * example, a layout without etVerification passes the first four checks, breaks at the fifth,
     * and the message names etVerification.
     */
    public static ActivityLicensingBinding bind(View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        missingId: {
            id = R.id.btn_activate;
            Button btnActivate = ViewBindings.findChildViewById(rootView, id);
            if (btnActivate == null) {
                break missingId;
            }

            id = R.id.btn_verify;
            Button btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.card_settings_option;
            MaterialCardView cardSettingsOption = ViewBindings.findChildViewById(rootView, id);
            if (cardSettingsOption == null) {
                break missingId;
            }

            id = R.id.etLicenseKey;
            EditText etLicenseKey = ViewBindings.findChildViewById(rootView, id);
            if (etLicenseKey == null) {
                break missingId;
            }

            id = R.id.etVerification;
            EditText etVerification = ViewBindings.findChildViewById(rootView, id);
            if (etVerification == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.lin_license_key;
            LinearLayout linLicenseKey = ViewBindings.findChildViewById(rootView, id);
            if (linLicenseKey == null) {
                break missingId;
            }

            id = R.id.lin_verification;
            LinearLayout linVerification = ViewBindings.findChildViewById(rootView, id);
            if (linVerification == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityLicensingBinding((ConstraintLayout) rootView, btnActivate, btnVerify,
                    cardSettingsOption, etLicenseKey, etVerification, imageView, linLicenseKey,
                    linVerification, textView, tvTitle);
        }
        // getResourceName turns the int id into its full resource name; the error is thrown as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
