/*
 * Adds a row for switching client or estate and passes its taps to a callback given by whoever
 * creates it. getTitle recomputes the title from AppData's guard flag on every call, and the view
 * holder writes it into the header when binding. Registration depends on OpenItemData's
 * development-tester flag.
 */
package com.galvanix.accesscontrol.modules.settings.options.signout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.config.OpenItemData;

public class SwitchClientSetting extends Setting {

    private final View.OnClickListener mCallback;

    public SwitchClientSetting(Fragment fragment, View.OnClickListener callback) {
        super(fragment);
        this.mCallback = callback;
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.setting_switch_client, parent, false);

        return new SwitchClientViewHolder(view);
    }

    @Override
    public String getTitle() {
        boolean isGuard = AppData.getInstance().isGuard();

        // Guards see "Switch Client"; everyone else sees "Switch Estate".
        return isGuard ? "Switch Client" : "Switch Estate";
    }

    @Override
    public void onClick(View view) {
        // With a null callback the tap does nothing.
        if (mCallback != null) {
            mCallback.onClick(view);
        }
    }

    @Override
    public boolean onRegister(AppData appInfo) {
        return OpenItemData.getInstance().isDevelopmentTester();
    }

    public static class SwitchClientViewHolder extends SettingViewHolder {

        ConstraintLayout container;

        TextView title;

        public SwitchClientViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            title = view.findViewById(R.id.tv_settings_header);
        }

        @Override
        public void bind(Setting setting) {
            container.setOnClickListener(setting);

            // A layout without tv_settings_header keeps its own text instead of failing.
            if (title != null) {
                title.setText(setting.getTitle());
            }
        }
    }
}
