/*
 * Adds a sign-out row that is always registered and passes taps to a callback given by whoever
 * creates it. The view holder routes clicks on the row's container to this setting. onClick
 * forwards the same view to that callback, so the sign-out work itself lives with the creator.
 */
package com.galvanix.accesscontrol.modules.settings.options.signout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;

public class SignoutSetting extends Setting {

    /**
     * May be null, in which case taps are ignored.
     */
    private final View.OnClickListener mCallback;

    public SignoutSetting(Fragment fragment, View.OnClickListener callback) {
        super(fragment);
        this.mCallback = callback;
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.setting_signout, parent, false);

        return new SignOutViewHolder(view);
    }

    @Override
    public String getTitle() {
        return "Sign Out";
    }

    @Override
    public void onClick(View view) {
        if (mCallback != null) {
            mCallback.onClick(view);
        }
    }

    @Override
    public boolean onRegister(AppData appInfo) {
        return true;
    }

    public static class SignOutViewHolder extends SettingViewHolder {

        ConstraintLayout container;

        public SignOutViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
        }

        @Override
        public void bind(Setting setting) {
            // The setting itself is the listener, so a container tap passes through onClick to
            // mCallback.
            container.setOnClickListener(setting);
        }
    }
}
