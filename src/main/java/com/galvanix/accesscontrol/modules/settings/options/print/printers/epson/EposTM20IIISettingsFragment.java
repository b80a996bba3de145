/*
 * Settings screen that prints a test page to an Epson TM20III printer at an IP address the user
 * types. On click it reads the address, builds a header, a body and a footer that repeats the
 * address, and queues a PrintJob through the shared PrintQueue. The subscription's success and
 * error handlers are empty, so the user sees progress only through onPrintEvent. That method logs
 * each event and shows its message in a snackbar.
 */
package com.galvanix.accesscontrol.modules.settings.options.print.printers.epson;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.lib.printer.PrintEvent;
import com.galvanix.openitemsdk.lib.printer.PrintJob;
import com.galvanix.openitemsdk.lib.printer.PrintQueue;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrintJob;
import com.galvanix.openitemsdk.lib.printer.printers.epos_tm20III.EposTM20III;
import com.galvanix.openitemsdk.utils.printer.Print;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import io.reactivex.disposables.CompositeDisposable;

public class EposTM20IIISettingsFragment extends Fragment implements IPrintJob.IPrintEventListener {

    private CompositeDisposable mDisposables;
    /**
     * Address field looked up in onCreateView; the click handler does nothing if the layout lacks
     * it.
     */
    private TextInputEditText mIPAddress;

    public EposTM20IIISettingsFragment()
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
        if (mDisposables != null && !mDisposables.isDisposed())
        {
            mDisposables.dispose();
            mDisposables = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.printer_epos_tm20, container, false);

        mIPAddress = view.findViewById(R.id.tvIPAddress);

        Button btnPrint = view.findViewById(R.id.btnPrint);

        btnPrint.setOnClickListener(onClickView -> {
            if (mIPAddress != null)
            {
                // A null text leaves the address empty, and the job is still built and queued with
                // it.
                String ipAddress = "";
                if (mIPAddress.getText() != null) {
                    ipAddress = mIPAddress.getText().toString();
                }

                Print print = new Print(this.getContext());
                print.addHeader("TESTING");
                print.addBody("This is a test print");
                print.addFooter("IP Address: " + ipAddress);

                // The address is passed as entered, with no format check here.
                EposTM20III printer = new EposTM20III().setIPAddress(ipAddress);
                PrintJob printJob = new PrintJob(printer, print)
                        .setPrintEventListener(this);

                // requireActivity throws if the fragment is not attached; the disposable set
                // exists only while resumed, so pausing cancels the queued subscription.
                mDisposables.add(PrintQueue.getInstance().print(requireActivity(), printJob)
                        .subscribe(() -> {

                        },
                        throwable -> {

                        }));
            }
        });

        return view;
    }

    @Override
    public void onPrintEvent(IPrintJob iPrintJob, PrintEvent printEvent) {
        if (printEvent != null){
            Log.d("PrintJob", printEvent.getEventMessage() + " : " + printEvent.getMessage());
            if (UIHelper.isFinishingOrNull(getActivity())) return;
            // Posting to the UI thread lets print events arrive on any thread; the second check
            // covers the activity finishing in between.
            getActivity().runOnUiThread(() -> {
                if (UIHelper.isFinishingOrNull(getActivity())) return;
                SnackBarHelper.showSnackBar(getActivity().findViewById(R.id.fragment_print_settings), printEvent.getMessage(), 0);
            });
        }
    }
}
