/*
 * Fetches customers through APIHelper and stores them as CustomerArrayItem entries in the
 * OpenItemData singleton's customersList, for other screens to read. onCreate starts the request
 * behind a progress dialog. The callback then fills the shared list and closes the dialog. Any
 * exception while setting up returns a cancelled result to the caller. onDestroy closes a dialog
 * that is still showing, so it does not outlive the activity.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Loads the shared customer list while it is empty; later launches reuse OpenItemData's filled list
 * and skip the fetch.
 */
public class AccessSelectResidenceActivity extends AppCompatActivity {

    private ProgressDialog dialog;
    private static final String TAG = "AccessSelectResidence";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_transaction);

        APIHelper apiHelper = new APIHelper(this, findViewById(android.R.id.content));
        Intent intent = getIntent();

        try {
            // Fetches when the shared list was never set or is empty. A list filled by an earlier
            // launch skips the whole block and leaves dialog null.
            if (OpenItemData.getInstance().customersList == null || OpenItemData.getInstance().customersList.isEmpty()) {
                dialog = new ProgressDialog(this);
                dialog.setIndeterminate(true);
                // Touching outside closes the dialog without stopping the request, so the callback
                // checks isShowing before it dismisses.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setMessage("Loading Residences...");
                dialog.show();

                // Assigned before the request returns; until the callback runs, readers get an empty
                // list, and a launch that still finds it empty (the request failed) fetches again.
                OpenItemData.getInstance().customersList = new ArrayList<>();

                // The callback ignores its onSuccess flag. It appends one CustomerArrayItem per
                // array element, in array order, reading both string fields from each object.
                apiHelper.getCustomers(10000, (onSuccess, jsonArray) -> {
                    for (int i=0; i<jsonArray.length(); i++) {
                        JSONObject job = (JSONObject) jsonArray.get(i);
                        CustomerArrayItem customerArrayItem = new CustomerArrayItem();
                        customerArrayItem.CustomerID = job.getString("CustomerID");
                        customerArrayItem.CustomerDisplayName = job.getString("CustomerDisplayName");

                        OpenItemData.getInstance().customersList.add(customerArrayItem);
                    }

                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                });
            }

        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error reading intent extras.");
            Crashlytics.getInstance().recordException(e);
            Log.e(TAG, "Error reading intent extras.", e);
            // The caller receives RESULT_CANCELED with ERROR set to true.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("ERROR", true);
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String screenName = TAG;
        Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: " + screenName);
    }

    @Override
    protected void onDestroy() {
        // dialog is still null when the list was already filled, which is why this checks for
        // null.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
