/*
 * Builds an untitled information group: a GroupSetting, an optional rating entry, then privacy
 * policy and user manual. Only the rating entry depends on the user's state in AppData, which is
 * read once when the group is constructed. getSettings returns the same live list that addSetting
 * changes.
 */
package com.galvanix.accesscontrol.modules.settings.lib.groups;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.lib.ISettingsGroup;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.privacypolicy.PrivacyPolicySetting;
import com.galvanix.accesscontrol.modules.settings.options.rating.RatingSetting;
import com.galvanix.accesscontrol.modules.settings.options.usermanual.UserManualSetting;

import java.util.ArrayList;
import java.util.List;

public class InformationSettings implements ISettingsGroup {

    private final List<Setting> mSettings;

    public InformationSettings(final Fragment fragment) {
        mSettings = new ArrayList<>();

        this.addSetting(new GroupSetting(fragment));

        //only show if registered and if resident, then also mobile app feedback is enabled
        if (AppData.getInstance().getIsRegistered() && (!AppData.getInstance().isGuard() || AppData.getInstance().isCompliance()) && AppData.getInstance().getMobileAppRating()) {
            this.addSetting(new RatingSetting(fragment));
        }
        this.addSetting(new PrivacyPolicySetting(fragment));
        this.addSetting(new UserManualSetting(fragment));
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public List<Setting> getSettings() {
        return mSettings;
    }

    @Override
    public ISettingsGroup addSetting(int index, Setting setting) {
        // index must lie in 0..size, otherwise ArrayList throws IndexOutOfBoundsException.
        mSettings.add(index, setting);
        return this;
    }

    @Override
    public ISettingsGroup addSetting(Setting setting) {
        mSettings.add(setting);
        return this;
    }
}
