/*
 * A settings-list divider that carries no data and no action: it inflates a static layout, binds
 * nothing, ignores taps and is always registered.
 */
package com.galvanix.accesscontrol.modules.settings.lib.groups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;

/**
 * The divider row that starts a group of settings.
 */
public class GroupSetting extends Setting {

    public GroupSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public String getTitle() {
        return "Group";
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_group, parent, false);
        // Binding is empty because the setting_group layout shows nothing that varies from one
        // setting to another.
        return new SettingViewHolder(view) {
            @Override
            public void bind(Setting setting) {
            }
        };
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onRegister(AppData appData) {
        // Always true, so the divider stays in every group whatever the user's role.
        return true;
    }
}
