/*
 * Describes the Morpho Wave Compact reader option: a fixed label, also returned by toString, and a
 * new settings fragment on each getFragment call.
 */
package com.galvanix.accesscontrol.modules.settings.options.biometric.readers.morpho_wave_compact;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.modules.settings.options.biometric.readers.IReaderSetting;

public class MorphoWaveCompactSetting implements IReaderSetting {
    @Override
    public String getLabel() {
        return "Morpho Wave Compact";
    }

    @Override
    public Fragment getFragment() {
        return new MorphoWaveCompactSettingsFragment();
    }

    @Override
    public String toString() {
        return getLabel();
    }

    @Override
    public boolean register(Activity activity) {
        // No device check is made, so this option registers for any activity.
        return true;
    }
}
