/*
 * Describes the Zebra ZQ210 entry in the printer settings list: a fixed label that doubles as its
 * string form, a new settings fragment per call, and registration on every build.
 */
package com.galvanix.accesscontrol.modules.settings.options.print.printers.zebra_zq210;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.modules.settings.options.print.printers.IPrinterSetting;

public class ZebraZQ210Setting implements IPrinterSetting {

    @NonNull
    @Override
    public String getLabel() {
        return "Zebra ZQ210";
    }

    @NonNull
    @Override
    public Fragment getFragment() {
        return new ZebraZQ210SettingsFragment();
    }

    @NonNull
    @Override
    public String toString() {
        return getLabel();
    }

    @Override
    public boolean register()
    {
        return true;
    }
}
