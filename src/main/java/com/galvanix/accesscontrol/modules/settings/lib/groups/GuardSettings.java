/*
 * Builds an untitled settings group whose entries are added in a fixed order with no conditions: a
 * GroupSetting, then battery, Realm, permissions, storage, OIID, print and biometric reader.
 * getSettings returns the list built here, not a copy, so entries added later through either
 * addSetting overload are visible to existing readers and appear in list order.
 */
package com.galvanix.accesscontrol.modules.settings.lib.groups;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.modules.settings.lib.ISettingsGroup;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.battery.BatterySetting;
import com.galvanix.accesscontrol.modules.settings.options.biometric.BiometricReaderSetting;
import com.galvanix.accesscontrol.modules.settings.options.oiid.OIIDSetting;
import com.galvanix.accesscontrol.modules.settings.options.permissions.PermissionsSetting;
import com.galvanix.accesscontrol.modules.settings.options.print.PrintSetting;
import com.galvanix.accesscontrol.modules.settings.options.realm.RealmSetting;
import com.galvanix.accesscontrol.modules.settings.options.storage.StorageSetting;
import com.galvanix.accesscontrol.utils.Battery;

import java.util.ArrayList;
import java.util.List;

public class GuardSettings implements ISettingsGroup {

    private final List<Setting> mSettings;

    public GuardSettings(final Fragment fragment) {
        mSettings = new ArrayList<>();

        this.addSetting(new GroupSetting(fragment));
        // The Battery object comes from Battery.getInstance for the fragment's context and is
        // handed to the setting.
        this.addSetting(new BatterySetting(fragment, Battery.getInstance(fragment.getContext())));
        this.addSetting(new RealmSetting(fragment));
        final Setting setting = new PermissionsSetting(fragment);
        this.addSetting(setting);
        this.addSetting(new StorageSetting(fragment));
        this.addSetting(new OIIDSetting(fragment));
        this.addSetting(new PrintSetting(fragment));
        this.addSetting(new BiometricReaderSetting(fragment));
    }

    @Override
    public String getTitle() {
        // An empty title, like the other untitled groups here.
        return "";
    }

    @Override
    public List<Setting> getSettings() {
        return mSettings;
    }

    @Override
    public ISettingsGroup addSetting(int index, Setting setting) {
        // index must lie in 0..size, otherwise ArrayList throws IndexOutOfBoundsException;
        // inserting shifts later entries down by one.
        mSettings.add(index, setting);
        return this;
    }

    @Override
    public ISettingsGroup addSetting(Setting setting) {
        mSettings.add(setting);
        return this;
    }
}
