/*
 * Keeps one lazily created registry of printer settings, keyed by label, and turns it into an
 * adapter for the printer picker. The constructor offers three printer types, and each is kept
 * only if its register call returns true.
 */
package com.galvanix.accesscontrol.modules.settings.options.print;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.galvanix.accesscontrol.modules.settings.options.print.printers.IPrinterSetting;
import com.galvanix.accesscontrol.modules.settings.options.print.printers.chainway_c75.ChainwayC75Setting;
import com.galvanix.accesscontrol.modules.settings.options.print.printers.epson.EposTM20IIISetting;
import com.galvanix.accesscontrol.modules.settings.options.print.printers.zebra_zq210.ZebraZQ210Setting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintSettingManager {

    private static PrintSettingManager mInstance;

    private final Map<String, IPrinterSetting> mSupportedPrinters;

    private PrintSettingManager() {
        mSupportedPrinters = new HashMap<>();
        addSupportedPrinter(new ZebraZQ210Setting())
            .addSupportedPrinter(new EposTM20IIISetting())
            .addSupportedPrinter(new ChainwayC75Setting());
    }

    public PrintSettingManager addSupportedPrinter(IPrinterSetting printer) {
        // The first printer registered under a label wins, and later ones with the same label are
        // dropped. Returns this so calls can be chained.
        if( printer.register() && mSupportedPrinters.get(printer.getLabel()) == null) {
            mSupportedPrinters.put(printer.getLabel(), printer);
        }
        return this;
    }

    public List<IPrinterSetting> getSupportedPrinters() {
        // Returns a fresh list on each call; its order follows HashMap iteration, not the order in
        // which printers were added.
        return new ArrayList<>(mSupportedPrinters.values());
    }

    public static PrintSettingManager getInstance() {
        if( mInstance == null ) {
            mInstance = new PrintSettingManager();
        }
        return mInstance;
    }

    public static ArrayAdapter<IPrinterSetting> getAdapter(Context context) {
        // Each call builds a new adapter that shows each printer's toString in a plain one-line
        // row.
        return new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, getInstance().getSupportedPrinters());
    }

}
