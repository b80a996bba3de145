/*
 * Collects checkpoint scans for the current work item and opens a gate for each accepted
 * checkpoint. onCreate builds the scan controls: a count of blank controls taken from the intent
 * extra (default 1) when the work item lists no checkpoints, otherwise one control per listed
 * checkpoint, tagged with its id and hinted with its display text. A scanned barcode is looked up
 * as a checkpoint and placed in the first empty control, or in the control tagged with its id;
 * openGate then checks the barcode's shape and the allowed list before starting the gate activity.
 * When that activity returns, the screen either finishes with a result, if it was launched with
 * the checkpoint-count extra, or submits.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemScanControl;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.modules.gate.GateProvider;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.Arrays;

public class ScanCheckPointActivity extends ScanBaseActivity {
    /**
     * The intent extra carries the checkpoint count, and its mere presence also puts the screen
     * into result mode: no commit here, and the activity finishes with a result after the gate.
     */
    public static String PROPERTY_NUMBER_OF_CHECKPOINTS = "PROPERTY_NUMBER_OF_CHECKPOINTS";

    @Override
    public boolean getShouldCommitChanges() {
        // Changes are committed only when the activity was started without the checkpoint-count
        // extra.
        Intent intentCurrent = getIntent();
        if (intentCurrent == null || !intentCurrent.hasExtra(PROPERTY_NUMBER_OF_CHECKPOINTS))
            return true;
        return false;
    }

    public int numberOfCheckPoints = 1;
    protected LinearLayout lin_CheckPoints_repeater;
    protected ArrayList<OpenItemScanControl> arrayOfScanCheckPoints = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAG = TAG = "ScanCheckPointActivity";

        try {
            // The layout is set before super.onCreate runs; a failure in either step is logged and
            // shown as an alert, and onCreate carries on.
            setContentView(R.layout.activity_scan_check_point);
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
        // Without the extra the field keeps its default of 1.
        if (i != null && i.hasExtra(PROPERTY_NUMBER_OF_CHECKPOINTS))
            numberOfCheckPoints = i.getIntExtra(PROPERTY_NUMBER_OF_CHECKPOINTS, 1);


        try{
            lin_CheckPoints_repeater = ((LinearLayout)findViewById(R.id.lin_repeater));
            if (lin_CheckPoints_repeater != null) {
                if(OpenItemData.getInstance().currentWorkItem != null) {
                    // When the work item lists no checkpoints, numberOfCheckPoints blank controls
                    // are created and each accepts any checkpoint. Otherwise the intent count is
                    // ignored and the list alone decides the controls.
                    if(StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.checkpoints())) {
                        for (int i2 = 0; i2 < numberOfCheckPoints; i2++) {
                            OpenItemScanControl soic = new OpenItemScanControl(lin_CheckPoints_repeater.getContext(), null);
                            soic.required = true;
                            lin_CheckPoints_repeater.addView(soic);
                            arrayOfScanCheckPoints.add(soic);
                        }
                    } else {
                        // Example: a list 'a1,b2' gives at most two controls, and an entry with no
                        // matching checkpoint record adds none. Each tag holds the checkpoint id
                        // that BarcodeProcessGeneric later matches scans against.
                        String[] array = OpenItemData.getInstance().currentWorkItem.workItemListItem.checkpoints().split(",");
                        for (String checkpointGuid : array) {
                            // Entries are lowercased before lookup, just as scanned data is in
                            // BarcodeProcessGeneric, so both go through the same lookup.
                            final CheckPointContract cp = RealmHelper.findCheckPointByBarcode(checkpointGuid.toLowerCase());
                            if (cp != null) {
                                OpenItemScanControl soic = new OpenItemScanControl(lin_CheckPoints_repeater.getContext(), null);
                                soic.tvValue.setHint(cp._display());
                                soic.setTag(cp._id());
                                soic.required = true;
                                lin_CheckPoints_repeater.addView(soic);
                                arrayOfScanCheckPoints.add(soic);
                            }
                        }
                    }
                }
            }
        }catch (Exception ex){
            ExceptionHelper.handleException(getWeakContext(), ex);
        }
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] bytes, String data) {
        super.BarcodeProcessGeneric(bytes, data);
        // An unknown barcode, or the lack of a current work item, leads to the Invalid Tag alert
        // at the end.
        final CheckPointContract cp = RealmHelper.findCheckPointByBarcode(data.toLowerCase());
        // search in repeater
        // find first empty OpenItemScanControl
        if (cp != null && OpenItemData.getInstance().currentWorkItem != null) {
            if(StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.checkpoints())) {
                // Free mode: the scan fills the first empty control, unless a control holding the
                // same id comes first, which brings up Already Scanned. Controls after the first
                // empty one are never checked for duplicates.
                for (OpenItemScanControl soic : arrayOfScanCheckPoints) {
                    if (soic == null)
                        continue;

                    if (soic.getDisplayItem() == null) {
                        soic.setDisplayItem(cp);
                        // The work item is marked as changed before the gate is opened.
                        if (OpenItemData.getInstance().currentWorkItem != null)
                            OpenItemData.getInstance().currentWorkItem.setDataChanged();
                        openGate(cp);

                        break;

                    } else {
                        if (cp._id().equalsIgnoreCase(soic.getDisplayItem()._id())) {
                            DialogHelper.showAlertDialog(this, "Already Scanned", cp._display());
                            if (OpenItemData.getInstance().currentWorkItem != null)
                                OpenItemData.getInstance().currentWorkItem.setDataChanged();
                            break;
                        }
                    }
                }
            } else {
                if (OpenItemData.getInstance().currentWorkItem != null) {
                    // Listed mode: only the control whose tag equals the checkpoint id can take
                    // the scan, so a checkpoint that isn't on the list matches no control and
                    // nothing happens.
                    for (OpenItemScanControl soic : arrayOfScanCheckPoints) {
                        if (cp._id().equalsIgnoreCase(soic.getTag().toString())) {
                            // found
                            if (soic.getDisplayItem() == null) {
                                soic.setDisplayItem(cp);
                                OpenItemData.getInstance().currentWorkItem.setDataChanged();
                                openGate(cp);
                            } else {
                                DialogHelper.showAlertDialog(this, "Already Scanned", cp._display());
                            }
                            break;
                        }
                    }
                }
            }
        } else {
            DialogHelper.showAlertDialog(this, "Invalid Tag", "The Scanned Tag '" + data + "' is invalid");
        }
    }


    /** opens the gate for the checkpoint, enforcing allowances */
    protected void openGate(CheckPointContract cp) {
        // quick check to see if valid barcode
        if (cp != null && cp.realmGet$Barcode() != null && cp.realmGet$Barcode().length() > 5 && cp.realmGet$Barcode().length() < 30 && cp.realmGet$Barcode().contains(".")) {
            // check allowances
            if(StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedCheckpoints()) || Arrays.asList(OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedCheckpoints().split(",")).contains(cp.realmGet$Barcode())) {
                // Reached only when the barcode is 6 to 29 characters long and contains a dot, and
                // either no allowed list exists or the comma-separated list holds the exact
                // barcode. Otherwise the scan stays in its control but no gate opens. The list
                // match is case-sensitive and does no trimming: 'a.b,c.d' allows 'c.d', while
                // 'a.b, c.d' does not.
                OpenItemData.getInstance().currentWorkItem.checkpointBarcode = cp.realmGet$Barcode();
                OpenItemData.getInstance().currentWorkItem.checkPoint = cp;
                OpenItemData.getInstance().currentWorkItem.gateCheckPoint = cp;
                openGate();
            }
        }
    }

    private void openGate() {
        Crashlytics.getInstance().log(Log.DEBUG , TAG, "openGate");

        // GateProvider chooses the gate activity class for the current work item; its result comes
        // back through onActivityResult.
        Intent gate = new Intent(_activity, GateProvider.provide(OpenItemData.getInstance().currentWorkItem));
        startActivityForResult(gate, OpenItemSDK.REQUEST_CODE_OPEN_GATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // requestCode is not checked, so any returning activity leads to the finish-or-submit step
        // below.
        super.onActivityResult(requestCode, resultCode, data);
        Intent intentCurrent = getIntent();
        if (intentCurrent != null && intentCurrent.hasExtra(PROPERTY_NUMBER_OF_CHECKPOINTS)) {
            Intent i = new Intent();
            // The result is RESULT_CANCELED when the current work item's cancelled flag is set and
            // RESULT_OK otherwise, sent with an empty intent.
            setResult(OpenItemData.getInstance().currentWorkItem.cancelled? RESULT_CANCELED : RESULT_OK, i);
            finish();
        } else {
            // Without the extra, the screen submits the work item instead of returning a result.
            submit();
        }
    }

    @Override
    public void onNfcDisabled() {
    }
}
