/*
 * Exports every stored TransactionContract to a timestamped CSV file off the UI thread. execute
 * takes a filename prefix and a directory. doInBackground writes a header row and then one row per
 * contract via TransactionLogHelper.toCSV, and it returns any exception as its result instead of
 * throwing. onPostExecute then dismisses the progress dialog and, on failure, shows a snackbar in
 * the activity's container view.
 */
package com.galvanix.accesscontrol.modules.settings.utils;

import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.inbox.lib.CSVWriter;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.TransactionContract;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileWriter;
import java.util.Date;

public class DumpTransactionLogs extends AsyncTask<String, Void, Exception> {
    private static final String TAG = "DumpTransactionLogs";

    /**
     * Both fields stay null when the constructor receives a null activity, and every use checks
     * for that, so the task then runs with no dialog or snackbar.
     */
    private ProgressDialog mProgressDialog;
    private FragmentActivity mCtx;

    public DumpTransactionLogs(FragmentActivity fragment) {
        if (fragment != null) {
            mProgressDialog = new ProgressDialog(fragment);
            mProgressDialog.setTitle("Dumping Logs");
            mCtx = fragment;
        }
    }

    @Override
    protected Exception doInBackground(String... params) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // params must hold at least two values, prefix then directory; fewer values throw, and
            // the catch below reports the exception.
            String prefix = params[0];
            String logDir = params[1];

            // The name is the prefix, a dash, the current time formatted as yyyyMMddhhmmss, and
            // .csv; in this pattern hh is the 12-hour hour field.
            String fileName = prefix + "-" + DateFormat.format("yyyyMMddhhmmss", new Date()) + ".csv";

            if (mProgressDialog != null) {
                mProgressDialog.setMessage("File: " + fileName);
                mProgressDialog.show();
            }

            File directory = new File(logDir);
            if (!directory.exists()) {
                try {
                    // mkdirs runs inside the log call and its result is only logged. If the
                    // directory still does not exist, the FileWriter below throws and the outer
                    // catch returns that exception.
                    Log.i(TAG, "doInBackground: make file" + directory.mkdirs());
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
            }

            File csv = new File(logDir, fileName);
            FileWriter fileWriter = new FileWriter(csv);
            CSVWriter writer = new CSVWriter(fileWriter);

            // The header is written even when the realm is null or closed, in which case the file
            // holds only this row.
            writer.writeNext(new String[]{"ClientKey", "UUID", "Path", "Logged", "State", "Message", "Title"});
            if (realm != null) {
                if (!realm.isClosed()) {
                    RealmResults<TransactionContract> contracts = realm.where(TransactionContract.class).findAll();
                    for (TransactionContract contract : contracts) {
                        String[] data = TransactionLogHelper.toCSV(contract);
                        writer.writeNext(data);
                    }
                }
            }

            writer.close();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            Crashlytics.getInstance().log("Dumping Transaction Logs");
            Crashlytics.getInstance().recordException(e);

            // Returning the exception hands it to onPostExecute on the main thread, where it is
            // shown to the user.
            return e;
        }

        return null;
    }

    @Override
    protected void onPostExecute(Exception ex) {
        super.onPostExecute(ex);

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        if (ex != null) {
            // The snackbar is skipped when the activity is gone or finishing, or has no container
            // view.
            if (!UIHelper.isFinishingOrNull(mCtx)) {
                View root = mCtx.findViewById(R.id.container);
                if (root != null) {
                    SnackBarHelper.showExceptionSnackBar(root, "Transaction Log Exception: " + ex);
                }
            }
        }
    }

}
