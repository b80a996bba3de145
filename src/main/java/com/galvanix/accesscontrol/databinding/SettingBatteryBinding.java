/*
 * Binds the setting_battery layout, which has a ConstraintLayout root, three MaterialButtons and a
 * header TextView. The inflate overloads end in bind, which casts the root and looks up each child
 * by id in a fixed order. It then either builds the holder or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class SettingBatteryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same ConstraintLayout as rootView; bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout lSetting;

    @NonNull
    public final MaterialButton materialButton;

    @NonNull
    public final MaterialButton materialButton2;

    /**
     * Typed as MaterialButton, matching the type bind uses for the tvDetails lookup.
     */
    @NonNull
    public final MaterialButton tvDetails;

    @NonNull
    public final TextView tvSettingsHeader;

    private SettingBatteryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout lSetting,
                                  @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2,
                                  @NonNull MaterialButton tvDetails, @NonNull TextView tvSettingsHeader) {
        this.rootView = rootView;
        this.lSetting = lSetting;
        this.materialButton = materialButton;
        this.materialButton2 = materialButton2;
        this.tvDetails = tvDetails;
        this.tvSettingsHeader = tvSettingsHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingBatteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Not attaching during inflation keeps the returned view the layout root. With
        // attachToParent true the root is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.setting_battery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingBatteryBinding bind(@NonNull View rootView) {
        int id;
        // Every break leaves this block with id set to the lookup that just failed. The code after
        // the block runs only on such a break, because a successful bind returns inside the block.
        missingId: {
            // This cast comes before all lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing child is reported.
            ConstraintLayout lSetting = (ConstraintLayout) rootView;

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

            id = R.id.tvDetails;
            MaterialButton tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            id = R.id.tv_settings_header;
            TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsHeader == null) {
                break missingId;
            }

            return new SettingBatteryBinding((ConstraintLayout) rootView, lSetting, materialButton, materialButton2,
                    tvDetails, tvSettingsHeader);
        }
        // Example: with materialButton present but materialButton2 absent, id holds
        // R.id.materialButton2 and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
