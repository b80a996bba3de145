/*
 * Builds an untitled system group of fixed entries in this order: a GroupSetting, a DetailsSetting
 * for device settings, then hardware, serial, version and banner. None of them depends on a
 * condition. The list is created here and returned as is by getSettings, so later addSetting calls
 * change what every holder of that list sees.
 */
package com.galvanix.accesscontrol.modules.settings.lib.groups;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.modules.settings.lib.ISettingsGroup;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.banner.BannerSetting;
import com.galvanix.accesscontrol.modules.settings.options.detail.DetailsSetting;
import com.galvanix.accesscontrol.modules.settings.options.hardware.HardwareSetting;
import com.galvanix.accesscontrol.modules.settings.options.serial.SerialSetting;
import com.galvanix.accesscontrol.modules.settings.options.version.VersionSetting;

import java.util.ArrayList;
import java.util.List;

public class SystemSettings implements ISettingsGroup {

    private final List<Setting> mSettings;

    public SystemSettings(final Fragment fragment) {
        mSettings = new ArrayList<>();

        this.addSetting(new GroupSetting(fragment));
        // What gets added is the value setDetail returns when chained on the new DetailsSetting,
        // titled "Device Settings" with detail "Manage Device Settings".
        this.addSetting(new DetailsSetting(fragment, "Device Settings").setDetail("Manage Device Settings"));
        this.addSetting(new HardwareSetting(fragment));
        this.addSetting(new SerialSetting(fragment));
        this.addSetting(new VersionSetting(fragment));
        this.addSetting(new BannerSetting(fragment));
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
