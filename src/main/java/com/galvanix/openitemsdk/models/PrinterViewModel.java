/*
 * Android view model that finds a printer, prints through it and reports the results to the UI as
 * LiveData events. print reuses the printer cached in mPrinter, or first runs discovery with
 * PrintHelper.canPrint, then wraps the job in a Printable and routes it by device type in _print.
 * Outcomes are posted as onPrint, onPrintException and onPrinterStatus events, and each step is
 * logged onto the current work item when one exists. All Rx subscriptions go into one
 * CompositeDisposable, which onCleared disposes.
 */
package com.galvanix.openitemsdk.models;

import android.app.Application;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.epson.epos2.printer.PrinterStatusInfo;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.utils.Event;
import com.galvanix.openitemsdk.utils.printer.NetworkedPrinterInfo;
import com.galvanix.openitemsdk.utils.printer.Print;
import com.galvanix.openitemsdk.utils.printer.PrintHelper;
import com.galvanix.openitemsdk.utils.printer.Printable;
import com.galvanix.openitemsdk.utils.printer.PrinterInfo;
import com.garbezo.openitemcore.lib.coms.printer.NetworkedPrinter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Objects;
import java.util.concurrent.TimeoutException;

public class PrinterViewModel extends AndroidViewModel {
    private static final String TAG = "Printer";
    /**
     * Each value is wrapped in Event for observers to unwrap. postValue is used throughout because
     * results arrive from Rx callbacks that may run off the main thread.
     */
    private final MutableLiveData<Event<Printable>> mOnPrint = new MutableLiveData<>();
    private final MutableLiveData<Event<Pair<Printable, Throwable>>> mOnPrintException = new MutableLiveData<>();
    private final MutableLiveData<Event<PrinterInfo>> mOnPrinterAvailability = new MutableLiveData<>();

    /**
     * Printer cached from the last discovery; null means the next print call runs discovery first.
     */
    private PrinterInfo mPrinter;

    private CompositeDisposable mDisposable = new CompositeDisposable();

    public PrinterViewModel(Application application) {
        super(application);
    }

    /**
     * Posts the job and its error together so that an observer sees which job failed and why.
     */
    public void onPrintException(Printable printable, Throwable exception) {
        mOnPrintException.postValue(new Event<>(new Pair<>(printable, exception)));
    }

    public MutableLiveData<Event<Pair<Printable, Throwable>>> onPrintException() {
        return this.mOnPrintException;
    }

    /**
     * Drops null jobs and jobs without printer details, recording them to Crashlytics. ChainwayC75
     * posts onPrint at once without calling PrintHelper. EpsonTM20lll sends the job through
     * PrintHelper.Print, posting onPrint on success and onPrintException on error. Any other
     * device type is ignored.
     */
    private void _print(Printable printable) {
        if (printable == null || printable.getPrinterInfo() == null) {
            Crashlytics.getInstance().recordException(new Exception("Printable or PrinterInfo is null"));
            return;
        }

        switch (printable.getPrinterInfo().getDevice()) {
            case ChainwayC75:
                onPrint(printable);
                break;
            case EpsonTM20lll:

                try {
                    // If PrintHelper.Print returns null, requireNonNull throws and the catch below
                    // only logs, so neither onPrint nor onPrintException is posted for that job.
                    mDisposable.add(Objects.requireNonNull(PrintHelper.Print(getApplication().getApplicationContext(), printable)).subscribeWith(new DisposableSingleObserver<PrinterStatusInfo>() {
                        @Override
                        public void onSuccess(PrinterStatusInfo printerStatusInfo) {
                            Log.d(TAG, "Printing Successful...");
                            if (OpenItemData.getInstance().currentWorkItem != null) {
                                OpenItemData.getInstance().currentWorkItem.addScanItem("Printed Successfully", "Network Based Printing", "", 0, 0);
                            }
                            onPrint(printable);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d(TAG, "Printing Failed...");
                            if (OpenItemData.getInstance().currentWorkItem != null) {
                                OpenItemData.getInstance().currentWorkItem.addScanItem("Printing Exception", "" + printable.getPrinterInfo().getPrinterInfo(), "Printing Exception: " + e.toString(), 0, 0);
                            }
                            onPrintException(printable, e);
                        }
                    }));
                } catch (Exception ex) {
                    Log.d(TAG, "Unable to Connect to Printer");
                }

                break;
            default:
                break;
        }
    }

    public void print(Print print) {
        // A cached printer skips discovery and prints straight away.
        if (mPrinter != null) {
            Log.d(TAG, "Printer Pre-Discovered: don't preform discovery again");
            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.addScanItem("Printing", mPrinter.getPrinterInfo(), "Printer (Pre-Discovered): Printing", 0, 0);
            }
            Printable printable = new Printable(mPrinter, print);
            _print(printable);
            return;
        }

        if (OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.addScanItem("Printing", "", "Printer (Undiscovered): Attempting Printing via Discovery Process", 0, 0);
        }

        // The discovered printer is cached before printing, so later calls take the fast path
        // above.
        mDisposable.add(PrintHelper.canPrint(getApplication().getBaseContext()).subscribeWith(new DisposableSingleObserver<PrinterInfo>() {
            @Override
            public void onSuccess(PrinterInfo printerInfo) {
                PrinterViewModel.this.mPrinter = printerInfo;
                if (OpenItemData.getInstance().currentWorkItem != null) {
                    OpenItemData.getInstance().currentWorkItem.addScanItem("Printing", printerInfo.getPrinterInfo(), "Printer (Discovered): Printing", 0, 0);
                }
                Printable printable = new Printable(PrinterViewModel.this.mPrinter, print);
                _print(printable);
            }

            @Override
            public void onError(Throwable e) {
                if (OpenItemData.getInstance().currentWorkItem != null) {
                    OpenItemData.getInstance().currentWorkItem.addScanItem("Printing", "", "Printer Not Found: {Default Printer IP: " + OpenItemData.getInstance().getMobileAppDefaultPrinterIpAddress() + "}", 0, 0);
                }
                // A discovery timeout is only logged on the work item. Any other error also posts
                // a null availability event, which leaves mPrinter null so the next call discovers
                // again.
                if (!(e instanceof TimeoutException)) {
                    Log.d(TAG, "Printer Unavailable: " + e.getMessage());
                    isPrinterAvailable(null);
                }
            }
        }));
    }

    /**
     * Passing null clears the cached printer and forces discovery on the next print. Every call,
     * including one with null, posts an availability event.
     */
    public void isPrinterAvailable(PrinterInfo printerInfo) {
        mPrinter = printerInfo;

        if (printerInfo instanceof NetworkedPrinter) {
            String ipAddress = ((NetworkedPrinterInfo) printerInfo).getIPAddress();
            Log.d(TAG, "Printer Found: Set as Configured Printer - " + ipAddress);
        }

        mOnPrinterAvailability.postValue(new Event<>(printerInfo));
    }

    public LiveData<Event<PrinterInfo>> onPrinterStatus() {
        return this.mOnPrinterAvailability;
    }

    /**
     * Runs discovery without printing. Success and failure both end in
     * isPrinterAvailable(PrinterInfo), so the cache and the status event are updated on either
     * outcome.
     */
    public void isPrinterAvailable() {
        Log.d(TAG, "[Printer] Printer Availability...");
        if (OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.addScanItem("Printer Discovery", "isPrinterAvailable", "Attempting Printer Discovery: {Default Printer IP: " + OpenItemData.getInstance().getMobileAppDefaultPrinterIpAddress() + " }", 0, 0);
        }

        mDisposable.add(PrintHelper.canPrint(getApplication().getBaseContext()).subscribeWith(new DisposableSingleObserver<PrinterInfo>() {
            @Override
            public void onSuccess(PrinterInfo printerInfo) {
                Log.d(TAG, "[Printer] Printer Available");
                if (OpenItemData.getInstance().currentWorkItem != null) {
                    OpenItemData.getInstance().currentWorkItem.addScanItem("Printer Discovery", "isPrinterAvailable", "Printer Discovered: {Default Printer IP: " + OpenItemData.getInstance().getMobileAppDefaultPrinterIpAddress() + " Printer IP: " + printerInfo.getPrinterInfo() + "}", 0, 0);
                }
                isPrinterAvailable(printerInfo);
            }

            @Override
            public void onError(Throwable e) {
                if (OpenItemData.getInstance().currentWorkItem != null) {
                    OpenItemData.getInstance().currentWorkItem.addScanItem("Printer Discovery", "isPrinterAvailable", "Printer Not Found: {Default Printer IP: " + OpenItemData.getInstance().getMobileAppDefaultPrinterIpAddress() + "}", 0, 0);
                }
                Log.d(TAG, "[Printer] Printer Unavailable: " + e.getMessage());
                isPrinterAvailable(null);
            }
        }));
    }

    /**
     * Called from _print on its success paths; observers receive the job that was printed.
     */
    public void onPrint(Printable printable) {
        mOnPrint.postValue(new Event<>(printable));
    }

    public LiveData<Event<Printable>> onPrint() {
        return mOnPrint;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels pending discovery and print subscriptions, so their callbacks no
        // longer post to this view model's LiveData.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
