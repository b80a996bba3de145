/*
 * Collects several vehicle scans into a column of vehicle scan controls, all marked required.
 * onCreate builds numberOfVehicles controls: 5 by default, or the count from the intent extra,
 * where 1 is used if the extra holds no int. Each scanned barcode is resolved to a vehicle by
 * ScanHelper and placed in the first empty control; an alert is shown for an unrecognised barcode
 * or for a vehicle that is already in a control. This screen never commits its changes.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.controls.OpenItemScanVehicleControl;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;

import java.util.ArrayList;

public class ScanVehicleActivity extends ScanBaseActivity {
    public static String PROPERTY_NUMBER_OF_VehicleS = "PROPERTY_NUMBER_OF_VEHICLES";
    public int numberOfVehicles = 5;
    @Override
    public boolean getShouldCommitChanges() {
        return false;
    }

    protected LinearLayout lin_Vehicles_repeater;
    protected ArrayList<OpenItemScanVehicleControl> arrayOfScanVehicles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAG = TAG = "ScanVehicleActivity";

        try {
            setContentView(R.layout.activity_scan_vehicle);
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

        Intent i = getIntent();
        if (i != null && i.hasExtra(PROPERTY_NUMBER_OF_VehicleS))
            numberOfVehicles = i.getIntExtra(PROPERTY_NUMBER_OF_VehicleS, 1);


        lin_Vehicles_repeater = ((LinearLayout)findViewById(R.id.lin_vehicle_repeater));
        if (lin_Vehicles_repeater != null) {
            // Example: with no extra, 5 controls are built; an extra of 0 builds none, and every
            // scan is then dropped after the lookup.
            for (int i2 = 0 ; i2 < numberOfVehicles;i2++){
                OpenItemScanVehicleControl soic = new OpenItemScanVehicleControl(lin_Vehicles_repeater.getContext(),null);
                soic.required = true;
                lin_Vehicles_repeater.addView(soic);
                arrayOfScanVehicles.add(soic);
            }
        }
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] bytes, String data) {
        super.BarcodeProcessGeneric(bytes, data);
        VehicleContract vehicle = ScanHelper.getVehicleFromBarcode(this, data);
        if (vehicle == null) {
            DialogHelper.showAlertDialog(this, "Barcode Not Recognized", data);
        } else {
            // apply the item in the first OpenItemScanVehicleControl item that doesn't have display item.
            for (OpenItemScanVehicleControl soic : arrayOfScanVehicles){
                if (soic.getDisplayItem() == null){
                    soic.setDisplayItem(vehicle);
                    break;
                }else {
                    if (vehicle._id().equalsIgnoreCase(soic.getDisplayItem()._id())) {
                        DialogHelper.showAlertDialog(this, "Already Scanned", vehicle._display());
                        break;
                    }
                }
            }
        }
    }


    @Override
    public void onNfcDisabled() {

    }
}
