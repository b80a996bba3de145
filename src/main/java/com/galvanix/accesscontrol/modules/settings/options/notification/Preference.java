/*
 * Holds one notification tag with an on/off flag; the tag is fixed at construction, while the flag
 * can be changed later through setEnabled.
 */
package com.galvanix.accesscontrol.modules.settings.options.notification;

/**
 * One notification tag and whether the user receives it.
 */
public class Preference {
    private final String mPreference;
    private boolean mEnabled;

    public Preference(String preference, boolean enabled) {
        mPreference = preference;
        mEnabled = enabled;
    }

    public String getPreference() {
        return mPreference;
    }

    public boolean getEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
