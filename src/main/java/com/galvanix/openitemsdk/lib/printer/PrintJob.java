/*
 * Runs one print request as a reactive chain that discovers a printer, connects, sends the print
 * and disconnects, reporting each stage to an optional listener and to a text log. Status,
 * transaction ID, last error and log live on the job and are updated from inside the chain. Every
 * stage timeout comes from the printer given to the constructor, and any failure falls into one
 * handler that records the error and disconnects that printer.
 */
package com.galvanix.openitemsdk.lib.printer;

import android.app.Activity;

import com.galvanix.openitemsdk.lib.printer.interfaces.IPrint;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrintJob;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrinter;
import com.galvanix.openitemsdk.utils.printer.PrinterNotFoundException;

import io.reactivex.Completable;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PrintJob
        implements IPrintJob {

    protected IPrinter mPrinter;
    protected IPrint mPrint;
    /**
     * A new random UUID per print call, prefixing every log line; null until print first runs.
     */
    private UUID mTransaction;
    private PrintStatus mStatus;
    /**
     * Never cleared, so repeated print calls keep appending, each tagged with its own transaction
     * ID.
     */
    private final StringBuilder mLog;
    private IPrintJob.IPrintEventListener mListener;
    /**
     * Set only by the error handler and never reset, so it can hold an earlier run's failure.
     */
    private Throwable mError;

    public PrintJob(IPrinter printer, IPrint print) {
        this.mPrint = print;
        this.mPrinter = printer;
        mLog = new StringBuilder();
        this.setStatus(PrintStatus.PENDING);
    }

    @Override
    public PrintJob setPrintEventListener(IPrintEventListener listener) {
        this.mListener = listener;
        return this;
    }


    @Override
    public Completable print(final Activity activity) {
        // Without a printer no chain is built; the caller gets a failed Completable rather than an
        // exception.
        if (mPrinter != null) {
            // These first steps happen as soon as print is called, while everything from discover
            // onwards runs only when the returned Completable is subscribed.
            this.setStatus(PrintStatus.IN_PROGRESS);
            mTransaction = UUID.randomUUID();
            this.trace("Printing");
            if (this.mListener != null) {
                this.mListener.onPrintEvent(this, new PrintEvent(this.mPrinter, 7, "Preforming Printer Discovery..."));
            }
            return mPrinter.discover(activity)
                    .timeout(this.mPrinter.getDiscoveryTimeout(), this.mPrinter.getDiscoveryTimeoutUnit())
                    .doOnError(e -> {
                        // Only a discovery timeout gets its own message here; other discovery
                        // errors reach the handler below without it.
                        if (e instanceof TimeoutException) {
                            this.trace("Failed to Discover Printer...");
                            if (this.mListener != null) {
                                this.mListener.onPrintEvent(this, new PrintEvent(this.mPrinter, 1, "Failed to Discover Printer..."));
                            }
                        }
                    })
                    .take(1)
                    .doOnNext(printer -> {
                        // Only the first discovered printer gets here, since take(1) drops the
                        // rest; a 500 ms delay follows this and the next two stages.
                        this.setStatus(PrintStatus.IN_PROGRESS);
                        String msg = "Printer (" + printer.getIdentifier() + ") Connecting...";
                        this.trace(msg);
                        if (this.mListener != null) {
                            this.mListener.onPrintEvent(this, new PrintEvent(printer, 1, msg));
                        }
                    })
                    .delay(500, TimeUnit.MILLISECONDS)
                    .flatMapSingle(printer -> printer
                            .connect(activity)
                            .timeout(this.mPrinter.getConnectionTimeout(), this.mPrinter.getConnectionTimeoutUnit())
                            .doOnError(e -> {
                                // Connect uses the constructor printer's connection timeout, not
                                // the discovered printer's; the failure is reported here and then
                                // handled below.
                                String msg = "Printer ( " + printer.getIdentifier() + " ) Connection Failure.";
                                this.trace(msg);
                                if (this.mListener != null) {
                                    this.mListener.onPrintEvent(this, new PrintEvent(printer, 5, msg, e));
                                }
                            })
                    )
                    .doOnNext(printer -> {
                        this.setStatus(PrintStatus.IN_PROGRESS);
                        String connectMsg = "Printer (" + printer.getIdentifier() + ") Connected...";
                        String printMsg = "Printer (" + printer.getIdentifier() + ") Printing...";
                        this.trace(connectMsg);
                        this.trace(printMsg);
                        if (this.mListener != null) {
                            this.mListener.onPrintEvent(this, new PrintEvent(printer, 6, connectMsg));
                            this.mListener.onPrintEvent(this, new PrintEvent(printer, 6, printMsg));
                        }
                    })
                    .delay(500, TimeUnit.MILLISECONDS)
                    .flatMapSingle(printer -> printer
                            .print(this.mPrint)
                            .timeout(this.mPrinter.getPrintTimeout(), this.mPrinter.getPrintTimeoutUnit())
                            .doOnError(e -> {
                                // A print timeout surfaces as an error here like any other print
                                // failure, then reaches the handler.
                                this.trace("Print Failed. " + e.toString());
                                if (this.mListener != null) {
                                    this.mListener.onPrintEvent(this, new PrintEvent(printer, 3, "Print Failed.", e));
                                }
                            }))
                    .doOnNext(printer -> {
                        // COMPLETE is set before disconnecting, so a failing disconnect afterwards
                        // turns it into EXCEPTION in the handler.
                        this.setStatus(PrintStatus.COMPLETE);
                        String msg = "Printer (" + printer.getIdentifier() + ") Disconnecting...";
                        this.trace("Printed Successfully...");
                        this.trace(msg);
                        if (this.mListener != null) {
                            this.mListener.onPrintEvent(this, new PrintEvent(printer, 8, "Printed Successfully..."));
                            this.mListener.onPrintEvent(this, new PrintEvent(printer, 9, msg));
                        }
                    })
                    .delay(500, TimeUnit.MILLISECONDS)
                    .flatMapCompletable(IPrinter::disconnect)
                    .onErrorResumeNext(error -> {
                        // Catches an error from any earlier stage, discovery and the normal
                        // disconnect included, and swaps it for a disconnect of the constructor's
                        // printer; the Completable fails only if that disconnect does.
                        this.setStatus(PrintStatus.EXCEPTION);
                        this.mError = error;
                        String msg = "Printer Disconnecting: " + error.getMessage();
                        this.trace(msg);
                        if (this.mListener != null) {
                            this.mListener.onPrintEvent(this, new PrintEvent(this.mPrinter, 3, msg));
                        }
                        return this.mPrinter.disconnect();
                    })
                    .doOnComplete(() -> {
                        // Also reached after the error handler's disconnect, or when discovery
                        // ends without a printer, which leaves status at IN_PROGRESS; check
                        // getStatus and getError rather than relying on this event for success.
                        this.trace("Printer Disconnected...");
                        if (this.mListener != null) {
                            this.mListener.onPrintEvent(this, new PrintEvent(this.mPrinter, 4, "Printer Disconnected..."));
                        }
                    });
        }
        return Completable.error(new PrinterNotFoundException());
    }

    @Override
    public IPrinter getPrinter() {
        return this.mPrinter;
    }

    @Override
    public IPrint getPrint() {
        return this.mPrint;
    }

    @Override
    public UUID getTransactionID() {
        return this.mTransaction;
    }

    @Override
    public PrintStatus getStatus() {
        return this.mStatus;
    }

    private void setStatus(PrintStatus status) {
        this.mStatus = status;
    }

    @Override
    public Throwable getError() {
        return this.mError;
    }

    /**
     * Expects print to have set the transaction ID, since it starts each line, e.g. "<uuid>:
     * Printing".
     */
    public void trace(String msg) {
        this.mLog.append(this.mTransaction.toString()).append(": ").append(msg).append("\n");
    }

    @Override
    public String getPrintTrace() {
        return this.mLog.toString();
    }
}
