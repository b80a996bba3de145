package com.galvanix.accesscontrol.modules.settings.options.print.printers;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A printer model offered on the print settings screen, with its test-print screen.
 */
public interface IPrinterSetting {
    @NonNull
    String getLabel();

    /**
     * The screen opened to make a test print on this printer.
     */
    @NonNull
    Fragment getFragment();

    /**
     * Whether this printer is offered on this device.
     */
    boolean register();
}
