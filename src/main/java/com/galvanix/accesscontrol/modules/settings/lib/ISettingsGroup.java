package com.galvanix.accesscontrol.modules.settings.lib;

import com.galvanix.accesscontrol.modules.settings.options.Setting;

import java.util.List;

/**
 * A group of settings listed together (resident, guard, system, information, developer).
 */
public interface ISettingsGroup {
    String getTitle();

    List<Setting> getSettings();

    /**
     * Both add methods return a group, so calls can be chained.
     */
    ISettingsGroup addSetting(int index, Setting setting);

    ISettingsGroup addSetting(Setting setting);
}
