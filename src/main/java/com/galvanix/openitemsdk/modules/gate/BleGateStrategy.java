/*
 * Opens a gate over Bluetooth by launching AccessOpenBLEGateActivity for a result. The request
 * extras come from the checkpoint's barcode and hash and from the direction of the current work
 * item's gate checkpoint. doOpen only starts that activity, and onSuccess closes the calling
 * activity with RESULT_OK. onFailure shows a Retry/Cancel dialog for BLE-only checkpoints and
 * otherwise hands back a LocalGateStrategy as the next strategy to try. doOpen reads
 * OpenItemData's currentWorkItem.gateCheckPoint, so that must be set before it is called.
 */
package com.galvanix.openitemsdk.modules.gate;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.modules.ble.AccessOpenBLEGateActivity;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.WorkItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Triggering gate via bluetooth
 */
public class BleGateStrategy implements GateStrategy
{

    /**
     * Intent extra keys passed to the bluetooth gate activity
     */
    public static final String BLE_GATE = "Relay";
    public static final String BLE_GATE_IDENTIFIER = "Gate";
    public static final String BLE_DEVICE_SERIAL_NO = "DeviceSerialNo";
    public static final String BLE_GATE_TYPE = "GateType";
    public static final String BLE_DEVICE_KEY = "DeviceKey";
    public static final String BLE_TIMESTAMP = "Timestamp";
    public static final String BLE_MESSAGE_TYPE = "MessageType";
    public static final String BLE_EXTRA_DATA = "ExtraData";
    public static final String BLE_RESPONSE = "BLE_RESPONSE";
    public static final String BLE_CONTACT_GUID = "ContactGUID";


    /**
     * Constructor
     *
     * @param workItem the work item to trigger
     */
    public BleGateStrategy(WorkItem workItem)
    {
        // The constructor does not keep the work item. It only makes sure bleLocalTriggerInfo is a
        // non-null list, and it ignores a null work item.
        if (workItem != null)
        {
            if (workItem.bleLocalTriggerInfo == null)
            {
                workItem.bleLocalTriggerInfo = new ArrayList<>();
            }
        }
    }

    @Override
    public boolean doOpen(final Activity activity, final CheckPointContract checkPoint) throws Exception
    {
        // With a null checkpoint nothing is launched and false is returned.
        if (checkPoint != null)
        {
            // Log Bluetooth Info to Logcat
            Log.d("BleGateStrategy", "" +
                    "Device Name: " + checkPoint.realmGet$ShortName() +
                    " Serial/Relay: " + checkPoint.realmGet$Barcode());
            // Throw exception if device Name doesn't exist
            if (StringHelper.isNullOrEmpty(checkPoint.realmGet$ShortName()))
            {
                // A missing short name aborts with a checked exception, so every caller of doOpen,
                // including the Retry button below, must handle it.
                throw new Exception("BLEStrategy: NullDeviceNameException");
            }
            // The gate identifier comes from the singleton's current work item, not from the
            // checkPoint argument, so the two can differ.
            final String gate = OpenItemData.getInstance().currentWorkItem.gateCheckPoint.realmGet$ShortName();
            // The barcode is split on its first dot into serial and relay, so "1234.5" gives
            // serial "1234" and relay "05". A barcode with no dot makes getRelay throw
            // ArrayIndexOutOfBoundsException.
            final String deviceSerialNo= getDeviceSerialNo(checkPoint);
            final String relayNo = getRelay(checkPoint);
            final Date currentTimeStamp = new Date();
            final int gateType = getCheckpointType();
            final String deviceKey = getCheckpointKey(checkPoint);
            Intent intent = new Intent(activity, AccessOpenBLEGateActivity.class);
            intent.putExtra(BLE_DEVICE_KEY, deviceKey);
            intent.putExtra(BLE_GATE_IDENTIFIER, gate);
            intent.putExtra(BLE_CONTACT_GUID, OpenItemData.getInstance().getContactGUID());
            intent.putExtra(BLE_GATE, relayNo);
            intent.putExtra(BLE_DEVICE_SERIAL_NO, deviceSerialNo);
            intent.putExtra(BLE_GATE_TYPE, gateType);
            // Twelve digits: two-digit year, month, day, hour, minute and second. Locale.US keeps
            // the digits ASCII on any device locale.
            intent.putExtra(BLE_TIMESTAMP, new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(currentTimeStamp));
            intent.putExtra(BLE_MESSAGE_TYPE, 1);
            // Returning true only means the request was launched. The outcome arrives later
            // through the activity result for REQUEST_CODE_BLE_TRIGGER.
            activity.startActivityForResult(intent, AccessOpenBLEGateActivity.REQUEST_CODE_BLE_TRIGGER);
            return true;
        }
        return false;
    }

    private String getCheckpointKey(CheckPointContract checkPoint) {
        return checkPoint.realmGet$BarcodeHash();
    }

    private int getCheckpointType() {
        // "Enter" in any case maps to 1. Every other value maps to 2, including null, since
        // equalsIgnoreCase(null) is false.
        return "Enter".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.gateCheckPoint.realmGet$Direction()) ? 1 : 2;
    }

    private String getRelay(CheckPointContract checkPoint) {
        // The dot is escaped because String.split takes a regular expression.
        String[] valueHolder = checkPoint.realmGet$Barcode().split("\\.");
        // A "0" is always prefixed to the second segment, so "7" becomes "07" and "12" becomes
        // "012".
        return "0" + valueHolder[1];
    }

    private String getDeviceSerialNo(CheckPointContract checkPoint) {
        String[] valueHolder = checkPoint.realmGet$Barcode().split("\\.");
        return valueHolder[0];
    }

    @Override
    public void onSuccess(Activity activity)
    {
        // A null activity is ignored, and no result is set.
        if (activity != null)
        {
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public GateStrategy onFailure(final Activity activity, final CheckPointContract checkPoint)
    {
        // checkPoint is dereferenced without a null check, so it must be non-null here.
        if (checkPoint.isBLEOnlyCheckpoint())
        {
            if (!UIHelper.isFinishingOrNull(activity))
            {
                // The cast requires the activity to be a FragmentActivity, otherwise
                // ClassCastException is thrown.
                OpenItemActionDialog dialog = new OpenItemActionDialog.Builder((FragmentActivity) activity)
                        .setTitle("Gate Trigger Failed")
                        .setMessage("Exception Triggering Gate")
                        .setPrimaryAction(new OpenItemActionButton("Retry", (fragment, view) -> {
                            // Try again
                            try
                            {
                                // The dialog is dismissed only after doOpen returns without
                                // throwing. A failing retry leaves the dialog up, so the user can
                                // try again.
                                doOpen(activity, checkPoint);
                                fragment.dismiss();
                            }
                            catch (Exception e)
                            {
                                Log.e("BleGateStrategy", e.toString());
                                Crashlytics.getInstance().recordException(e);
                            }
                        }))
                        .setSecondaryAction(new OpenItemActionButton("Cancel", (fragment, view) -> {
                            try
                            {
                                fragment.dismiss();
                            }
                            catch (Exception e)
                            {
                                Crashlytics.getInstance().recordException(e);
                            }

                            // Let user cancel the operation of activity
                            activity.setResult(Activity.RESULT_CANCELED, new Intent());
                            // The activity finishes with RESULT_CANCELED even if dismissing the
                            // dialog threw.
                            activity.finish();
                        }))
                        .setDrawable(activity.getResources().getDrawable(R.drawable.bluetooth))
                        .hideDismiss().create();

                if (dialog != null)
                {
                    dialog.show();
                }
            }

            // Not trying again
            return null;
        }
        else
        {
            // Fall back to the local gate strategy
            return new LocalGateStrategy();
        }
    }
}
