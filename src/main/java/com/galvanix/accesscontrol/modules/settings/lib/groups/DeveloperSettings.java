/*
 * Builds the settings group titled "Developer" in a fixed order: a GroupSetting, the temperature
 * demo, at most one crash setting, passport, and scan with camera. The list is created once in the
 * constructor, and getSettings returns that same list, so later addSetting calls show up for
 * anyone holding it.
 */
package com.galvanix.accesscontrol.modules.settings.lib.groups;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.modules.settings.lib.ISettingsGroup;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.crash.CrashSetting;
import com.galvanix.accesscontrol.modules.settings.options.crash.HuaweiCrashSetting;
import com.galvanix.accesscontrol.modules.settings.options.passport.PassportSetting;
import com.galvanix.accesscontrol.modules.settings.options.scanWithCamera.ScanWithCameraSetting;
import com.galvanix.accesscontrol.modules.settings.options.temperature_demo.TemperatureDemoSetting;
import com.galvanix.openitemsdk.helpers.BuildHelper;

import java.util.ArrayList;
import java.util.List;

public class DeveloperSettings implements ISettingsGroup {

    private final List<Setting> mSettings;

    public DeveloperSettings(final Fragment fragment) {
        mSettings = new ArrayList<>();
        this.addSetting(new GroupSetting(fragment));
        this.addSetting(new TemperatureDemoSetting(fragment));
        // The Play Services check wins; the second BuildHelper device check runs only when it
        // fails, and when neither holds no crash setting is added.
        if (BuildHelper.isGooglePlayServicesSupported(fragment.getContext())) {
            this.addSetting(new CrashSetting(fragment));
        } else if (BuildHelper.isHuaweiOSDevice(fragment.getContext())) {
            this.addSetting(new HuaweiCrashSetting(fragment));
        }
        this.addSetting(new PassportSetting(fragment));
        this.addSetting(new ScanWithCameraSetting(fragment));
    }

    @Override
    public String getTitle() {
        return "Developer";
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
