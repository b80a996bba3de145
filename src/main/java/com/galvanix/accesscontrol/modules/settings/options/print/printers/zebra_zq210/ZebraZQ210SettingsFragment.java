/*
 * Settings screen that prints a demo ticket with a barcode to a Zebra ZQ210 printer, identified by
 * a MAC address the user types. On click it builds the ticket, logs its raw form, creates the
 * printer for that address and submits a PrintJob through PrintManager, logging the outcome with
 * result 0 or 500. The fragment listens to the job's events and shows each message in a snackbar.
 * The CompositeDisposable that holds print subscriptions lives only from onResume to onPause.
 */
package com.galvanix.accesscontrol.modules.settings.options.print.printers.zebra_zq210;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.lib.printer.PrintEvent;
import com.galvanix.openitemsdk.lib.printer.PrintJob;
import com.galvanix.openitemsdk.lib.printer.PrintManager;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrint;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrintJob;
import com.galvanix.openitemsdk.lib.printer.printers.zebra_zq210.ZebraZQ210;
import com.galvanix.openitemsdk.utils.printer.Print;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

public class ZebraZQ210SettingsFragment extends Fragment implements IPrintJob.IPrintEventListener {

    /**
     * Log tag for the raw print dump; event logs use the separate tag PrintJob.
     */
    private final static String TAG = "ZebraZQ210";
    private TextInputEditText mMacAddress;
    private CompositeDisposable mDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Recreates the set only when it is absent or already disposed, so a resume without a
        // preceding pause keeps existing subscriptions.
        if (mDisposable == null || mDisposable.isDisposed())
            mDisposable = new CompositeDisposable();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (mDisposable != null && !mDisposable.isDisposed())
        {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.printer_zebra_zq210, container, false);

        Button btnPrint = view.findViewById(R.id.btnPrint);
        mMacAddress = view.findViewById(R.id.tvMacAddress);

        btnPrint.setOnClickListener(v -> {
            // requireNonNull throws if the field returns null text, instead of printing an empty
            // address.
            String macAddress = Objects.requireNonNull(mMacAddress.getText()).toString();

            // An empty address ends the click silently, with no message to the user.
            if (StringHelper.isNullOrEmpty(macAddress)) return;

            // The barcode encodes the same 99999 shown as the PIN in the body, and
            // setBarcodeSize(100) is applied to this print.
            IPrint print = new Print(getContext())
                    .addHeader("Demo")
                    .addBody("PIN: 99999\n" +
                            "2020-05-27 11:10\n" +
                            "Testing")
                    .addBarcode("99999").setBarcodeSize(100);


            Log.d(TAG, print.getRawPrint().toString());

            ZebraZQ210 printer = new ZebraZQ210().setMacAddress(macAddress);

            PrintJob printJob = new PrintJob(printer, print)
                    .setPrintEventListener(this);

            // Pausing disposes this subscription along with the set; result 0 marks completion and
            // 500 a failure in the log, each with the job's print trace.
            mDisposable.add(PrintManager.print(requireActivity(), printJob)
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
        });

        return view;
    }

    @Override
    public void onPrintEvent(IPrintJob iPrintJob, PrintEvent printEvent) {
        if (printEvent != null){
            Log.d("PrintJob", printEvent.getEventMessage() + " : " + printEvent.getMessage());
            if (UIHelper.isFinishingOrNull(getActivity())) return;
            getActivity().runOnUiThread(() -> {
                // Checked again on the UI thread because the activity may finish after the
                // runnable is posted.
                if (UIHelper.isFinishingOrNull(getActivity())) return;
                SnackBarHelper.showSnackBar(getActivity().findViewById(R.id.fragment_print_settings), printEvent.getMessage(), 0);
            });
        }
    }
}
