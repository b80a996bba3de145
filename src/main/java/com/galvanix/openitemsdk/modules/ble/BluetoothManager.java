/*
 * Handles Bluetooth checks and BLE scanning for the app. One process-wide instance, created by
 * init and fetched with getInstance, owns an RxBleClient and the default BluetoothAdapter. Before
 * a scan starts, scanGate and scan check location permission, then Bluetooth permission, then
 * whether the adapter is on; the first check that fails posts a BLUETOOTH_STATE to a LiveData, and
 * the method returns null instead of an Observable. Scan results are kept only when an advertised
 * service UUID appears inside a string from the caller. Other methods ask the user to enable
 * Bluetooth or grant permissions, and the results come back to the Activity under the request
 * codes defined here.
 */
package com.galvanix.openitemsdk.modules.ble;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.ParcelUuid;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Event;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.scan.ScanRecord;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class BluetoothManager {

    /**
     * These codes let the Activity tell the results apart in its onActivityResult and
     * permission-result callbacks.
     */
    public static final int REQUEST_BLUETOOTH_ENABLE = 1000;
    public static final int REQUEST_BLUETOOTH_PERMISSION = 1001;
    public static final int REQUEST_LOCATION_PERMISSION = 1002;

    private static final String TAG = "BluetoothManager";
    /**
     * Null until init runs, so getInstance returns null before that.
     */
    private static BluetoothManager mInstance;

    private final MutableLiveData<BLUETOOTH_STATE> mNotifyState;
    private final MutableLiveData<Event<Throwable>> mOnScanError;

    private final RxBleClient mClient;
    private final BluetoothAdapter mAdapter;

    private boolean mIsScanning = false;

    private BluetoothManager(Context context) {
        // Uses the application context so the long-lived instance does not keep an Activity alive.
        this.mClient = RxBleClient.create(context.getApplicationContext());
        // Null on a device without Bluetooth; isEnabled reports false in that case.
        this.mAdapter = BluetoothAdapter.getDefaultAdapter();
        this.mNotifyState = new MutableLiveData<>();
        this.mOnScanError = new MutableLiveData<>();
    }

    /**
     * Only the first call creates the instance; later calls and their contexts are ignored.
     */
    public static void init(Context context) {
        if (mInstance == null)
            mInstance = new BluetoothManager(context);
    }

    public static BluetoothManager getInstance() {
        return mInstance;
    }

    public void requestBluetoothEnable(Activity activity) {
        // Returns at once when Bluetooth is already on or there is no live Activity to show the
        // prompt.
        if (isEnabled() || (activity == null || UIHelper.isFinishingOrNull(activity))) {
            return;
        }

        PackageManager packageManager = activity.getPackageManager();
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // When no system activity can handle the enable request, a snackbar asks the user to turn
        // Bluetooth on by hand.
        if (packageManager == null || enableBtIntent.resolveActivity(packageManager) == null) {
            SnackBarHelper.showWarningSnackBar(UIHelper.getRootView(activity), "Please enable Bluetooth on Device.");
            return;
        }

        // Without BLUETOOTH_CONNECT the prompt is not started, and the same snackbar is shown
        // instead.
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            SnackBarHelper.showWarningSnackBar(UIHelper.getRootView(activity), "Please enable Bluetooth on Device.");
            return;
        }
        // The user's answer comes back to the Activity's onActivityResult with
        // REQUEST_BLUETOOTH_ENABLE.
        activity.startActivityForResult(enableBtIntent, REQUEST_BLUETOOTH_ENABLE);
    }

    public void requestBluetoothPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.BLUETOOTH}, REQUEST_BLUETOOTH_PERMISSION);
    }

    public void requestLocationPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
    }

    public boolean isEnabled() {
        if (mAdapter != null)
            return mAdapter.isEnabled();

        return false;
    }

    public LiveData<BLUETOOTH_STATE> onStateNotifier() {
        return mNotifyState;
    }

    public LiveData<Event<Throwable>> onScanFailure() {
        return mOnScanError;
    }

    /**
     * LiveData.setValue must run on the main thread, so this must be called there.
     */
    public void onScanFailure(Throwable throwable) {
        mOnScanError.setValue(new Event<>(throwable));
    }

    private boolean hasLocationPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasBluetoothPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Also uses setValue, so scanGate and scan must be called on the main thread when a check can
     * fail.
     */
    private void notifyStateChange(BLUETOOTH_STATE state) {
        mNotifyState.setValue(state);
    }

    /**
     * Callers must check for null and observe onStateNotifier to learn which check failed. A
     * result passes only if the device name equals deviceName exactly, so a null or empty
     * deviceName matches nothing, and one of its service UUIDs appears inside serviceString.
     */
    public Observable<ScanResult> scanGate(Context context, String deviceName, String serviceString) {

        if (!hasLocationPermissions(context)) {
            notifyStateChange(BLUETOOTH_STATE.LOCATION_PERMISSION_REQUIRED);
            return null;
        }

        if (!hasBluetoothPermissions(context)) {
            notifyStateChange(BLUETOOTH_STATE.BLUETOOTH_PERMISSION_REQUIRED);
            return null;
        }

        if (!isEnabled()) {
            notifyStateChange(BLUETOOTH_STATE.BLUETOOTH_DISABLED);
            return null;
        }

        return mClient.scanBleDevices(
                new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .build())
                .filter(r -> !StringHelper.isNullOrEmpty(deviceName) && deviceName.equals(r.getBleDevice().getName()) && hasService(serviceString, getUUIDs(r.getScanRecord())));
    }

    /**
     * Only clears the flag read by scan; a scan already subscribed keeps running until its
     * subscriber disposes it.
     */
    public void stop() {
        mIsScanning = false;
    }

    public Observable<ScanResult> scan(Context context, String serviceString) {
        // Returns null while mIsScanning is true; stop() clears it.
        if (!mIsScanning) {
            if (!hasLocationPermissions(context)) {
                notifyStateChange(BLUETOOTH_STATE.LOCATION_PERMISSION_REQUIRED);
                return null;
            }

            if (!hasBluetoothPermissions(context)) {
                notifyStateChange(BLUETOOTH_STATE.BLUETOOTH_PERMISSION_REQUIRED);
                return null;
            }

            if (!isEnabled()) {
                notifyStateChange(BLUETOOTH_STATE.BLUETOOTH_DISABLED);
                return null;
            }

            // Unlike scanGate, this does not check the device name; matching a service UUID is
            // enough.
            return mClient.scanBleDevices(
                    new ScanSettings.Builder()
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                            .build())
                    .filter(r -> hasService(serviceString, getUUIDs(r.getScanRecord())));
        }
        return null;
    }

    /**
     * Uses a substring test, so serviceString may hold several UUIDs. UUID.toString gives
     * lowercase text, so serviceString must use lowercase too; an empty list gives false.
     */
    private boolean hasService(String serviceString, List<String> uuids) {
        for (String uuid : uuids) {
            Log.d(TAG, uuid);
            if (serviceString.contains(uuid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A record with no service UUIDs gives an empty list, so such devices never pass the scan
     * filters.
     */
    private List<String> getUUIDs(ScanRecord record) {
        List<String> uuids = new ArrayList<>();
        if (record.getServiceUuids() != null) {
            for (ParcelUuid uuid : record.getServiceUuids()) {
                uuids.add(uuid.getUuid().toString());
            }
        }
        return uuids;
    }

    /**
     * Each value names the check that stopped a scan from starting.
     */
    public enum BLUETOOTH_STATE {
        BLUETOOTH_DISABLED, BLUETOOTH_PERMISSION_REQUIRED, LOCATION_PERMISSION_REQUIRED
    }

}
