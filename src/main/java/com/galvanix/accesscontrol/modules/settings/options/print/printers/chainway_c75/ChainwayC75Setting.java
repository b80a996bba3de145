/*
 * Describes the Chainway C75 entry for the printer settings list: its label doubles as its string
 * form, each call to getFragment builds a new settings screen, and it registers only on
 * hardware-printer builds.
 */
package com.galvanix.accesscontrol.modules.settings.options.print.printers.chainway_c75;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.modules.settings.options.print.printers.IPrinterSetting;
import com.galvanix.openitemsdk.helpers.BuildHelper;

public class ChainwayC75Setting implements IPrinterSetting
{
    @NonNull
    @Override
    public String getLabel()
    {
        return "Chainway C75";
    }

    @NonNull
    @Override
    public Fragment getFragment()
    {
        return new ChainwayC75SettingsFragment();
    }

    @Override
    public boolean register()
    {
        return BuildHelper.isHardwarePrinter();
    }

    @NonNull
    @Override
    public String toString() {
        return getLabel();
    }
}
