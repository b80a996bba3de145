package com.galvanix.openitemsdk.lib.printer.formats;

import com.galvanix.openitemsdk.lib.printer.interfaces.IPrint;

/**
 * Turns a slip into a printer's own command language.
 */
public interface IPrintFormat {
    /**
     * Returns Object; the concrete type is whatever the target printer takes.
     */
    Object format(IPrint print);
}
