package com.galvanix.accesscontrol.modules.settings.options;

import com.galvanix.accesscontrol.config.AppData;

/**
 * Decides whether a setting is listed for this user and device.
 */
public interface OnRegistrationListener {
    /**
     * Return true to list the setting, or false to hide it.
     */
    boolean onRegister(AppData appData);
}
