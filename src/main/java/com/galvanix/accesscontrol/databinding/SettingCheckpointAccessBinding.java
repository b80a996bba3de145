/*
 * Binds the setting_checkpoint_access layout, exposing its LinearLayout root, an inner
 * LinearLayout, two MaterialButtons and two TextViews. The inflate overloads hand the inflated
 * root to bind, which looks up each child by id and uses the root itself as lcontainer. If any
 * lookup returns null, bind throws a NullPointerException naming that id instead of returning a
 * holder with empty fields.
 */
package com.galvanix.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;

public final class SettingCheckpointAccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Child LinearLayout found under id container, distinct from the root.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Same object as rootView; bind casts the root once for lcontainer and again for the
     * constructor's root argument.
     */
    @NonNull
    public final LinearLayout lcontainer;

    @NonNull
    public final MaterialButton materialButton;

    @NonNull
    public final MaterialButton materialButton2;

    @NonNull
    public final TextView tvEnabled;

    @NonNull
    public final TextView tvSettingsHeader;

    private SettingCheckpointAccessBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                           @NonNull LinearLayout lcontainer, @NonNull MaterialButton materialButton,
                                           @NonNull MaterialButton materialButton2, @NonNull TextView tvEnabled,
                                           @NonNull TextView tvSettingsHeader) {
        this.rootView = rootView;
        this.container = container;
        this.lcontainer = lcontainer;
        this.materialButton = materialButton;
        this.materialButton2 = materialButton2;
        this.tvEnabled = tvEnabled;
        this.tvSettingsHeader = tvSettingsHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingCheckpointAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingCheckpointAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // With attach set to false the return value stays the layout root. With attachToParent
        // true, parent must be non-null because the root is then added to it.
        View root = inflater.inflate(R.layout.setting_checkpoint_access, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingCheckpointAccessBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break out of this block leaves id on the view that was
        // not found.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast comes after the container lookup, so a missing container is reported before
            // a root that is not a LinearLayout would throw ClassCastException.
            LinearLayout lcontainer = (LinearLayout) rootView;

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

            id = R.id.tv_enabled;
            TextView tvEnabled = ViewBindings.findChildViewById(rootView, id);
            if (tvEnabled == null) {
                break missingId;
            }

            id = R.id.tv_settings_header;
            TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsHeader == null) {
                break missingId;
            }

            return new SettingCheckpointAccessBinding((LinearLayout) rootView, container, lcontainer, materialButton,
                    materialButton2, tvEnabled, tvSettingsHeader);
        }
        // Example: if tv_enabled is missing, both buttons were already found, id is
        // R.id.tv_enabled, and the exception message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
