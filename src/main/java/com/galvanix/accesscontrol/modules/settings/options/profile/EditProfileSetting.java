/*
 * Settings row for non-guard users that forwards its click to a View.OnClickListener supplied by
 * the caller, so the edit-profile action itself is defined outside this class. The holder wires
 * its container view to the setting, and the setting then relays the click.
 */
package com.galvanix.accesscontrol.modules.settings.options.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;

public class EditProfileSetting extends Setting {
    /**
     * May be null or replaced later through setOnClickListener; while it is null, clicks do
     * nothing.
     */
    private View.OnClickListener mListener;

    public EditProfileSetting(Fragment fragment, View.OnClickListener listener) {
        super(fragment);
        this.mListener = listener;
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.setting_edit_profile, viewGroup, false);
        return new EditProfileViewHolder(v);
    }

    @Override
    public String getTitle() {
        return "Edit Profile";
    }

    @Override
    public void onClick(View v) {
        // The click is forwarded only while a context exists and the activity returns a package
        // manager; otherwise it is dropped without notice.
        if (getContext() != null && getActivity().getPackageManager() != null) {
            if (mListener != null) {
                mListener.onClick(v);
            }
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public EditProfileSetting setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public boolean onRegister(AppData appData) {
        return !appData.isGuard();
    }


    public class EditProfileViewHolder extends SettingViewHolder {
        ConstraintLayout container;

        public EditProfileViewHolder(@NonNull View itemView) {
            super(itemView);
            // Clicks are taken from the view with id container inside the inflated layout, not
            // from the root view.
            container = itemView.findViewById(R.id.container);
        }

        @Override
        public void bind(Setting setting) {
            // Passing the Setting compiles because Setting is itself a View.OnClickListener; its
            // onClick above does the forwarding.
            container.setOnClickListener(setting);
        }
    }

}
