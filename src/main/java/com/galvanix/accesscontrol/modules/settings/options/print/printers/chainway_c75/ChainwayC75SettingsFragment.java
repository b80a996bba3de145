/*
 * Settings screen that sends a fixed demo receipt to the Chainway C75 printer built into the
 * device. A button click builds the receipt, gets the device's hardware scanner, wraps it in a
 * ChainwayC75 printer and hands a PrintJob to PrintManager. The fragment is the job's event
 * listener and shows each event's message in a snackbar. Print subscriptions are held in a
 * CompositeDisposable that exists only between onResume and onPause, so pausing cancels any
 * pending print subscription.
 */
package com.galvanix.accesscontrol.modules.settings.options.print.printers.chainway_c75;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener;
import com.galvanix.openitemsdk.lib.printer.PrintEvent;
import com.galvanix.openitemsdk.lib.printer.PrintJob;
import com.galvanix.openitemsdk.lib.printer.PrintManager;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrintJob;
import com.galvanix.openitemsdk.lib.printer.printers.chainway_c75.ChainwayC75;
import com.galvanix.openitemsdk.utils.printer.Print;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class ChainwayC75SettingsFragment extends Fragment implements IPrintJob.IPrintEventListener, ScannerEventListener.BarcodeScannedListener {

    /**
     * Created in onResume, then disposed and set to null in onPause, so clicks rely on the
     * fragment being resumed.
     */
    private CompositeDisposable mDisposables;

    public ChainwayC75SettingsFragment()
    {

    }

    @Override
    public void onResume()
    {
        super.onResume();
        mDisposables = new CompositeDisposable();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The null check covers a pause with no matching resume; disposing also cancels every
        // print subscription added while resumed.
        if (mDisposables != null && !mDisposables.isDisposed())
        {
            mDisposables.dispose();
            mDisposables = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.printer_chainway_c75, container, false);

        Button btnPrint = view.findViewById(R.id.btnPrint);
        // A layout without btnPrint gives a screen that cannot print, rather than a crash.
        if (btnPrint != null) {
            btnPrint.setOnClickListener(onClickView -> {
                // Stops a click that arrives while the host activity is finishing or gone, since
                // the print and scanner calls below need it.
                if (UIHelper.isFinishingOrNull(getActivity())) return;

                Print print = new Print(getContext())
                        .addHeader("Demo")
                        .addBody("PIN: 26543\n" +
                                "2020-05-27 11:10\n" +
                                "ALEX\n" +
                                "JORDAN\n" +
                                "LEE\n" +
                                "SAMPLE\n" +
                                "0000000000000\n" +
                                "Male");

                // Passes this fragment first, which also implements the barcode listener, and asks
                // for no RFID or NFC support; the printer object below is built on this scanner.
                ScannerBase scanner = ScanHelper.getHardwareScanner(this, getActivity(), getContext(), false, ScannerBase.RFIDType.NONE, ScannerBase.NfcType.NONE, null, false, null);

                // Without a hardware scanner nothing is printed and no message is shown.
                if (scanner != null) {
                    ChainwayC75 printer = new ChainwayC75(scanner);
                    PrintJob printJob = new PrintJob(printer, print)
                            .setPrintEventListener(this);

                    // Completion logs result 0 and failure logs 500, each with the member number
                    // and the job's print trace, so both outcomes leave a log entry.
                    mDisposables.add(PrintManager.print(getActivity(), printJob)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                LogHelper.log(AppData.getInstance().getMemberNumber(),
                                        0,
                                        "Printing",
                                        printJob.getPrintTrace());
                            }, throwable -> {
                                // Handle error case
                                LogHelper.log(AppData.getInstance().getMemberNumber(),
                                        500,
                                        "Printing",
                                        printJob.getPrintTrace());
                            }));
                }
            });
        }

        return view;
    }

    @Override
    public void onPrintEvent(IPrintJob job, PrintEvent printEvent) {
        if (printEvent != null){
            Log.d("PrintJob", printEvent.getEventMessage() + " : " + printEvent.getMessage());
            if (UIHelper.isFinishingOrNull(getActivity())) return;
            getActivity().runOnUiThread(() -> {
                // Checked again inside the posted runnable because the activity may finish between
                // posting and running.
                if (UIHelper.isFinishingOrNull(getActivity())) return;
                SnackBarHelper.showSnackBar(getActivity().findViewById(R.id.fragment_print_settings), printEvent.getMessage(), 0);
            });
        }
    }

    @Override
    public void onBarcodeEvent(ScannerBaseEventArgs scannerBaseEventArgs) {
        // Scans are only logged; they do not affect printing.
        Log.i("ChainwayC75", "Barcode Scanned: " + scannerBaseEventArgs.BarcodeData);
    }
}
