/*
 * Describes a job the print queue runs: print(activity) returns a Completable that carries the job
 * out, the listener receives PrintEvents along the way, and status, error and trace report how it
 * went.
 */
package com.galvanix.openitemsdk.lib.printer.interfaces;

import android.app.Activity;

import com.galvanix.openitemsdk.lib.printer.PrintEvent;
import com.galvanix.openitemsdk.lib.printer.PrintStatus;

import io.reactivex.Completable;

import java.util.UUID;

/**
 * One slip sent to one printer, with its status, trace and error.
 */
public interface IPrintJob {
    interface IPrintEventListener {
        void onPrintEvent(IPrintJob job, PrintEvent event);
    }

    IPrintJob setPrintEventListener(IPrintEventListener listener);

    Completable print(Activity activity);

    IPrinter getPrinter();

    IPrint getPrint();

    UUID getTransactionID();

    PrintStatus getStatus();

    Throwable getError();

    String getPrintTrace();
}
