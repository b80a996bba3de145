/*
 * Binds the setting_biometric_reader_fragment layout, whose CoordinatorLayout root holds a back
 * button, a FrameLayout slot, a dropdown AutoCompleteTextView and a page heading. Callers inflate
 * through either overload or pass an inflated root to bind. bind resolves each child by id, uses
 * the root itself as fragmentBiometricSetting, and throws a NullPointerException naming the first
 * id not found. A returned instance therefore has all five public fields non-null.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class SettingBiometricReaderFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnBack;

    /**
     * Same object as rootView, taken from the root cast in bind rather than from a lookup.
     */
    @NonNull
    public final CoordinatorLayout fragmentBiometricSetting;

    /**
     * FrameLayout found under reader_fragment; binding only checks that it exists and adds no
     * children to it.
     */
    @NonNull
    public final FrameLayout readerFragment;

    @NonNull
    public final AutoCompleteTextView supportedReaderDropdown;

    @NonNull
    public final TextView tvPageHeading;

    private SettingBiometricReaderFragmentBinding(@NonNull CoordinatorLayout rootView,
                                                  @NonNull MaterialButton btnBack,
                                                  @NonNull CoordinatorLayout fragmentBiometricSetting,
                                                  @NonNull FrameLayout readerFragment,
                                                  @NonNull AutoCompleteTextView supportedReaderDropdown,
                                                  @NonNull TextView tvPageHeading) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.fragmentBiometricSetting = fragmentBiometricSetting;
        this.readerFragment = readerFragment;
        this.supportedReaderDropdown = supportedReaderDropdown;
        this.tvPageHeading = tvPageHeading;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingBiometricReaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root carries no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBiometricReaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // Attach is false so the inflater returns the layout root for bind. The root is then added
        // to parent only on request, and parent must be non-null then.
        View root = inflater.inflate(R.layout.setting_biometric_reader_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingBiometricReaderFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this labelled block with id still naming the view sought.
        // A successful bind returns from inside, so the lines after the block run only on failure.
        missingId: {
            id = R.id.btnBack;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // This cast runs only after btnBack is found, so a missing btnBack is reported before
            // a wrong root type would be.
            CoordinatorLayout fragmentBiometricSetting = (CoordinatorLayout) rootView;

            id = R.id.reader_fragment;
            FrameLayout readerFragment = ViewBindings.findChildViewById(rootView, id);
            if (readerFragment == null) {
                break missingId;
            }

            id = R.id.supported_reader_dropdown;
            AutoCompleteTextView supportedReaderDropdown = ViewBindings.findChildViewById(rootView, id);
            if (supportedReaderDropdown == null) {
                break missingId;
            }

            id = R.id.tvPageHeading;
            TextView tvPageHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvPageHeading == null) {
                break missingId;
            }

            return new SettingBiometricReaderFragmentBinding((CoordinatorLayout) rootView, btnBack,
                    fragmentBiometricSetting, readerFragment, supportedReaderDropdown, tvPageHeading);
        }
        // If, say, supported_reader_dropdown is absent, id equals R.id.supported_reader_dropdown
        // here and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
