/*
 * Binds the setting_autotrigger layout, exposing its root, a button, a switch and two text views
 * as final fields. Either inflate overload reaches bind, which looks up each child by id and uses
 * the root LinearLayout itself as lSetting. If a child is absent, bind throws a
 * NullPointerException naming the first absent id instead of returning a partial holder.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvanix.accesscontrol.R;

public final class SettingAutotriggerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind assigns both from the one root view.
     */
    @NonNull
    public final LinearLayout lSetting;

    @NonNull
    public final MaterialButton materialButton;

    @NonNull
    public final SwitchMaterial switchAutoTrigger;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    private SettingAutotriggerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lSetting,
                                      @NonNull MaterialButton materialButton, @NonNull SwitchMaterial switchAutoTrigger,
                                      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.lSetting = lSetting;
        this.materialButton = materialButton;
        this.switchAutoTrigger = switchAutoTrigger;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingAutotriggerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingAutotriggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the layout root instead of
        // parent. The root is added to parent afterwards only when requested, and parent must be
        // non-null then.
        View root = inflater.inflate(R.layout.setting_autotrigger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingAutotriggerBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id still set to the view that was sought, so
        // the order of the lookups decides which id the error names when several are missing.
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even if children are also missing.
            LinearLayout lSetting = (LinearLayout) rootView;

            id = R.id.materialButton;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }

            id = R.id.switch_auto_trigger;
            SwitchMaterial switchAutoTrigger = ViewBindings.findChildViewById(rootView, id);
            if (switchAutoTrigger == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new SettingAutotriggerBinding((LinearLayout) rootView, lSetting, materialButton, switchAutoTrigger,
                    tvSubtitle, tvTitle);
        }
        // Turns the remembered id into its resource name; a missing tv_title, for example, gives a
        // message ending in its id/tv_title name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
