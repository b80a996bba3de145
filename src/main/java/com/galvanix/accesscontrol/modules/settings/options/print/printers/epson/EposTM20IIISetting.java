/*
 * Describes the Epson TM20III/TM70II entry in the printer settings list: a fixed label that is
 * also its string form, a new settings fragment per call, and registration on every build.
 */
package com.galvanix.accesscontrol.modules.settings.options.print.printers.epson;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.modules.settings.options.print.printers.IPrinterSetting;

public class EposTM20IIISetting implements IPrinterSetting {
    @NonNull
    @Override
    public String getLabel() {
        return "EPOS TM20III/TM70II";
    }

    @NonNull
    @Override
    public Fragment getFragment() {
        return new EposTM20IIISettingsFragment();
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
