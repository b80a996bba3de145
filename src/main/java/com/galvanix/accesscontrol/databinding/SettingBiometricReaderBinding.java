/*
 * Binds the setting_biometric_reader layout, exposing a LinearLayout root, an inner
 * ConstraintLayout, two MaterialButtons and a header TextView. Inflation and binding follow the
 * same route as the other setting holders: inflate reaches bind, and bind finds each child by id
 * or throws a NullPointerException naming the first absent one. The root LinearLayout is passed
 * twice to the constructor, so rootView and cardSettingsOption refer to one object.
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

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class SettingBiometricReaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id; bind supplies the root view here, so this field is the same object
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout cardSettingsOption;

    /**
     * Child found under id container, distinct from the root; after the root cast, its lookup is
     * the first that can fail.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialButton materialButton;

    @NonNull
    public final MaterialButton materialButton2;

    @NonNull
    public final TextView tvSettingsHeader;

    private SettingBiometricReaderBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout cardSettingsOption,
                                          @NonNull ConstraintLayout container,
                                          @NonNull MaterialButton materialButton,
                                          @NonNull MaterialButton materialButton2,
                                          @NonNull TextView tvSettingsHeader) {
        this.rootView = rootView;
        this.cardSettingsOption = cardSettingsOption;
        this.container = container;
        this.materialButton = materialButton;
        this.materialButton2 = materialButton2;
        this.tvSettingsHeader = tvSettingsHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingBiometricReaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBiometricReaderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // With attach set to false the inflater returns the layout root rather than parent. When
        // attachToParent is true, parent must be non-null because it is dereferenced to add the
        // root.
        View root = inflater.inflate(R.layout.setting_biometric_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingBiometricReaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException whether or not children are missing.
            LinearLayout lContainer = (LinearLayout) rootView;

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.materialButton;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }

            id = R.id.materialButton2;
            MaterialButton materialButton2 = ViewBindings.findChildViewById(rootView, id);
            if (materialButton2 == null) {
                break missingId;
            }

            id = R.id.tv_settings_header;
            TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsHeader == null) {
                break missingId;
            }

            // lContainer fills both the rootView and the cardSettingsOption parameters.
            return new SettingBiometricReaderBinding(lContainer, lContainer, container, materialButton,
                    materialButton2, tvSettingsHeader);
        }
        // Reached only through a break, with id holding the failed lookup; for example, it is
        // R.id.tv_settings_header if only the header is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
