/*
 * Captures a driver and a vehicle for the current work item. onCreate sets the layout, runs the
 * base setup, initialises SADLHelper with the SDK's main activity, and finds the person and
 * vehicle controls unless they are already assigned. A scanned barcode is resolved to a person by
 * ScanHelper, and the person is shown in the user control on the main thread. When the credential
 * carries no image, the visitor record is fetched through api to add visitor details. Of the
 * selection and document callbacks, only the document button does anything: it starts a document
 * scan.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.controls.OpenItemDocumentScanControl;
import com.galvanix.openitemsdk.controls.OpenItemScanControl;
import com.galvanix.openitemsdk.controls.OpenItemScanPersonControl;
import com.galvanix.openitemsdk.controls.OpenItemScanVehicleControl;
import com.galvanix.openitemsdk.controls.OpenItemSelectionControl;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.VisitorContract;
import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;

public class ScanDriverVehicleActivity extends ScanBaseActivity implements OpenItemSelectionControl.OpenItemSelectionControlListener, OpenItemScanControl.OpenItemScanControlListener {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        TAG = TAG = "ScanDriverVehicleActivity";

        try {
            setContentView(R.layout.activity_scan_driver_vehicle);
        }catch (Exception ex){
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");
        }

        try{
            super.onCreate(savedInstanceState);
        }catch (Exception ex){
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in super.onCreate.");
        }

        try {
            // Only the side effect of this call is used; the returned instance is discarded. A
            // failure is logged and shown but doesn't stop onCreate.
            SADLHelper.getInstance(OpenItemSDK.getMainActivity(), null);
        }catch (Exception ex){
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in SADLHelper.getInstance(this, null).");
        }
        // Controls already assigned by this point, for example during super.onCreate, are kept;
        // only unset ones are looked up in the layout.
        if (input_user == null)
            input_user = findViewById(R.id.user);
        if (input_vehicle == null)
            input_vehicle = findViewById(R.id.vehicle);
    }

    protected OpenItemScanPersonControl input_user;
    protected OpenItemScanVehicleControl input_vehicle;

    @Override
    protected void BarcodeProcessGeneric(byte[] bytes, String data) {
        super.BarcodeProcessGeneric(bytes, data);

        // Visitor scanning
        ScanHelper.getPersonFromBarcode(this, bytes, data, new ScanHelper.CredentialListener() {
            @Override
            public void onUserSearchResult(final CredentialBase person) {
                if (person != null && !StringHelper.isNullOrEmpty(person.PersonIdentificationNumber)) {

                    // update the control on the UI thread
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override public void run() {
                            input_user.setDisplayItem(person);
                        }
                    });
                    if (person.getImage() == null){
                        // The visitor is applied only when the call succeeds and returns a name or
                        // a facial image; otherwise the scanned person stays as shown.
                        api.getVisitor(person.PersonIdentificationNumber, (boolean success, String errorMessage, VisitorContract visitor) -> {
                            if (success && visitor != null && (!StringHelper.isNullOrEmpty(visitor.VisitorName) || !StringHelper.isNullOrEmpty(visitor.FacialImage)) ) {
                                input_user.setVisitorContract(visitor);
                            }
                        });
                    }
                }
            }
        });
    }



    @Override
    public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl openItemSelectionControl) {
    }

    @Override
    public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl openItemSelectionControl) {
    }

    @Override
    public void onOpenItemControlDocumentButtonClicked(OpenItemDocumentScanControl openItemDocumentScanControl) {
        // The document scan is started with REQUEST_CODE_SCAN_DOCUMENT so that its result can be
        // told apart from other requests.
        scanDocument(OpenItemSDK.REQUEST_CODE_SCAN_DOCUMENT, openItemDocumentScanControl);
    }

    @Override
    public void onOpenItemControlDocumentScanned(OpenItemDocumentScanControl openItemDocumentScanControl) {

    }

    @Override
    public void onOpenItemControlTap(OpenItemDocumentScanControl openItemDocumentScanControl) {

    }

    @Override
    public void onNfcDisabled() {

    }
}
