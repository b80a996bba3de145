/*
 * Tries to open a gate over Bluetooth for the current work item's gate checkpoint, and falls back
 * to a local gate screen when that cannot be done. onCreate builds a Bluetooth remote from the
 * checkpoint and calls trigger. A successful result finishes with RESULT_OK. A failed result
 * either shows a retry dialog for Bluetooth-only checkpoints or opens the fallback screen. Missing
 * permissions and disabled Bluetooth go through two result launchers that start the trigger again
 * once resolved, and every outcome is recorded on the shared current work item.
 */
package com.galvanix.openitemsdk.modules.ble;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.exceptions.NullWorkItemException;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.modules.gate.LocalGateStrategy;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.AccessOpenGateActivity;
import com.galvanix.openitemsdk.workitemlist.WorkItem;
import com.garbezo.openitemcore.lib.coms.bluetooth.contracts.EnableBluetooth;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothConnectPermissionException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothDisabledException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothScanPermissionException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.NullRequestException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.PermissionException;
import com.garbezo.openitemcore.lib.coms.bluetooth.manager.BluetoothAPManager;
import com.garbezo.openitemcore.lib.exceptions.PermissionLocationException;
import com.garbezo.openitemcore.lib.remotes.IRemote;
import com.garbezo.openitemcore.lib.remotes.bluetooth.BluetoothRemote;
import com.garbezo.openitemcore.lib.remotes.bluetooth.BluetoothRemoteTriggerEvent;
import com.garbezo.openitemcore.lib.remotes.bluetooth.BluetoothTriggerStrategy;
import com.garbezo.openitemcore.lib.remotes.events.IRemoteTriggerEvent;
import com.garbezo.openitemcore.lib.remotes.events.RemoteTriggerEvent;
import com.garbezo.openitemcore.lib.remotes.exceptions.InvalidRemoteException;
import com.garbezo.openitemcore.lib.utils.Base64Helper;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AccessOpenBLEGateActivity extends AppCompatActivity {
    public static final int REQUEST_CODE_BLE_TRIGGER = 20002;

    private static final int AUTOMATIC_RETRIES = 1;
    private static final String TAG = "BLETrigger";

    public static final int GATE_TYPE_IN = 1;
    public static final int GATE_TYPE_OUT = 2;

    private static final int TIMEOUT_SCAN_IN_MILLISECONDS = 1000 * 2;
    /**
     * Sent as the message type on every trigger event this screen builds.
     */
    public static final int MESSAGE_TYPE_LOCAL = 1;
    public static final int MESSAGE_TYPE_ACCESS_RECORD = 2;
    public static final int MESSAGE_TYPE_TEMP_PIN = 3;

    BLETriggerViewModel mViewModel;

    private AppCompatButton button_abort;

    /**
     * Holds the trigger subscription and the abort-button timer. It is cleared when abort is
     * pressed and disposed in onDestroy, so pending results or timers cannot reach the screen
     * afterwards.
     */
    CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Start time in milliseconds, set just before the first trigger. The abort handler subtracts
     * it to record elapsed time: a start at 10,000 and a press at 13,500 records 3,500. If no
     * trigger was started it stays 0, so the recorded value is the raw current time.
     */
    private long mDuration;

    private ImageView ivCheckpointSnapshot;

    /**
     * Reached only when trigger reports BluetoothDisabledException. If the user turns Bluetooth
     * on, a fresh remote is built from the current checkpoint and triggered again. If the user
     * refuses, the failure goes through doOnError to the fallback screen.
     */
    private final ActivityResultLauncher<Void> enableBluetooth = registerForActivityResult(new EnableBluetooth(), isEnabled -> {
        if(isEnabled){
            WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
            // The work item is read again here because it may have changed since the first
            // trigger. The null checks pick which error is logged before aborting.
            if(workItem != null && workItem.gateCheckPoint != null)
                trigger(getRemote(workItem.gateCheckPoint));
            else
                 if(workItem == null)
                     abort(new RemoteTriggerEvent(null).log("[EXCEPTION] NullWorkItemException...").setError(new NullWorkItemException()));
                 else
                     abort(new RemoteTriggerEvent(null).log("[EXCEPTION] Gate Checkpoint Not Found...").setError(new Exception("NullGateException")));
        } else {
            doOnError(new BluetoothDisabledException());
        }
    });

    /**
     * Reached from trigger on location, scan or connect permission errors. A full grant retries
     * the trigger, and any denial ends in the fallback screen.
     */
    private final ActivityResultLauncher<String[]> requestPermissions = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
        // Only an explicit FALSE counts as a denial. An empty result map, or a key with no value,
        // is treated as all granted.
        boolean allIsGood = true;

        for (String key : isGranted.keySet()) {
            if(Boolean.FALSE.equals(isGranted.get(key)))
                allIsGood = false;
        }

        if(allIsGood){
            WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
            if(workItem != null && workItem.gateCheckPoint != null)
                trigger(getRemote(workItem.gateCheckPoint));
            else
                 if(workItem == null)
                     abort(new RemoteTriggerEvent(null).setError(new NullWorkItemException()));
                 else
                     abort(new RemoteTriggerEvent(null).setError(new Exception("NulLGateException")));
        } else {
            doOnError(new PermissionException());
        }
    });

    /**
     * Appends the given event to the work item's local trigger events with a failover log line and
     * records a scan item. It then starts the local gate screen, whose result onActivityResult
     * passes back. The screen opens even when there is no current work item; only the recording is
     * skipped.
     */
    protected void abort(IRemoteTriggerEvent triggerEvent){

        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;

        if(workItem != null) {
            if(triggerEvent != null){
                triggerEvent.log("[AccessOpenBLEGateActivity] QUEUE: Performing Failover...");
                workItem.addLocalBleTriggerEvent(triggerEvent);
            }

            // The scan item names the checkpoint by its short name, or by "no-checkpoint" when
            // there is no gate checkpoint.
            workItem.addScanItem("AccessOpenBLEGate",
                    OpenItemData.getInstance().currentWorkItem.gateCheckPoint == null ? "no-checkpoint" : OpenItemData.getInstance().currentWorkItem.gateCheckPoint.realmGet$ShortName(),
                    "button_abort",
                    0,
                    0);
        }

        startActivityForResult(new Intent(AccessOpenBLEGateActivity.this, AccessOpenGateActivity.class), LocalGateStrategy.REQUEST_CODE_LOCAL_GATE);
    }

    /**
     * Returns null when the checkpoint is missing or has an empty short name. That short name
     * becomes the access point id, so it is required. Callers turn a null into an
     * InvalidRemoteException (onCreate) or a NullRequestException (trigger).
     */
    private IRemote getRemote(CheckPointContract checkpoint){
        if (checkpoint == null || StringHelper.isNullOrEmpty(checkpoint.realmGet$ShortName())) {
            return null;
        }

        return new BluetoothRemote()
                .setAPID(checkpoint.realmGet$ShortName())
                .setKey(checkpoint.getKey())
                .setBarcode(checkpoint.realmGet$Barcode())
                .addTag("GuardScanBasedRemote");
    }

    /**
     * Needs a non-null remote and disposable; otherwise it reports NullRequestException. The event
     * carries the signed-in contact GUID, fixed extra data and the local message type.
     */
    private void trigger(IRemote remote) {
        if(remote != null && mDisposable != null) {
            BluetoothRemoteTriggerEvent triggerEvent = new BluetoothRemoteTriggerEvent(remote)
                    .setContactGUID(OpenItemData.getInstance().getContactGUID())
                    .setExtraData("0000000000000000")
                    .setMessageType(MESSAGE_TYPE_LOCAL);

            BluetoothTriggerStrategy triggerStrategy = new BluetoothTriggerStrategy();

            // A completed event is split by its result: RESULT_OK goes to onSuccess, and any other
            // result goes to onFailure. An error is routed by its type, so that fixable causes ask
            // the user and retry instead of aborting straight away.
            mDisposable.add(remote.trigger(this, triggerStrategy, triggerEvent).subscribe((iRemoteTriggerEvent, throwable) -> {
                if(throwable == null) {
                    if (iRemoteTriggerEvent.getResult() == IRemoteTriggerEvent.EventResult.RESULT_OK) {
                        onSuccess(iRemoteTriggerEvent);
                    } else {
                        onFailure(iRemoteTriggerEvent);
                    }
                }
                else {
                    // The three permission exceptions all use the same launcher, so a single
                    // permission prompt covers location, scan and connect failures.
                    if(throwable instanceof PermissionLocationException) {
                        BluetoothAPManager.getInstance().requestPermissions(requestPermissions);
                    } else if (throwable instanceof BluetoothScanPermissionException) {
                        BluetoothAPManager.getInstance().requestPermissions(requestPermissions);
                    } else if (throwable instanceof BluetoothConnectPermissionException) {
                        BluetoothAPManager.getInstance().requestPermissions(requestPermissions);
                    } else if (throwable instanceof BluetoothDisabledException) {
                        BluetoothAPManager.getInstance().enableBluetooth(this, enableBluetooth);
                    } else {
                        // Any other error falls back through abort to the local gate screen.
                        doOnError(throwable);
                    }
                }
            }));
        } else {
            doOnError(new NullRequestException());
        }
    }

    /**
     * Wraps the throwable, or a generic UnknownException when it is null, into a logged event and
     * aborts. It does nothing when there is no current work item, so the screen then stays open.
     */
    private void doOnError(Throwable throwable){
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;

        if(workItem != null) {
            if(throwable != null) {
                abort(new RemoteTriggerEvent(null).log("[EXCEPTION] " + throwable).setError(throwable));
            } else {
                abort(new RemoteTriggerEvent(null).log("[EXCEPTION] Unknown Exception...").setError(new Exception("UnknownException")));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every setup step is inside this try block, so any exception is reported and routed to
        // doOnError, which may open the fallback screen.
        try {
            super.onCreate(savedInstanceState);

            /** Lock this page to portrait mode **/
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            setContentView(R.layout.activity_ble_trigger);

            // Both managers are initialised with this activity before any trigger runs, because
            // the error path calls BluetoothAPManager for permissions and enabling.
            BluetoothManager.init(this);
            BluetoothAPManager.init(this);

            mViewModel = new ViewModelProvider(this).get(BLETriggerViewModel.class);

            button_abort = findViewById(R.id.button_abort);

            ivCheckpointSnapshot = findViewById(R.id.ivCheckpointSnapshot);

            // The abort button is only wired up if the layout provides it. A main-thread timer
            // tints it red and enables it after 3 seconds. The timer lives in mDisposable, so
            // destroying the screen first cancels it.
            if(button_abort != null){

                // Enable Abort Button after 3 seconds
                mDisposable.add(
                        Completable.timer(3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .subscribe(() -> {
                                    Log.d(TAG, "Enable Abort Button");
                                    DrawableCompat.setTint(button_abort.getBackground(), ContextCompat.getColor(this, R.color.red));
                                    button_abort.setEnabled(true);
                                }, error -> {
                                    Log.d(TAG, error.toString());
                                }));

                button_abort.setOnClickListener(view -> {
                    RemoteTriggerEvent triggerEvent = new RemoteTriggerEvent(null);
                    triggerEvent.setDuration(System.currentTimeMillis() - mDuration);
                    triggerEvent.log("button_abort_pressed");
                    // Clearing disposes the in-flight trigger subscription, so a late result
                    // cannot call onSuccess or onFailure after the user has aborted.
                    mDisposable.clear();
                    abort(triggerEvent);
                });
            }

            WorkItem workItem = OpenItemData.getInstance().currentWorkItem;

            if(workItem != null) {
                CheckPointContract gateCheckPoint = OpenItemData.getInstance().currentWorkItem.gateCheckPoint;

                // Creates an empty trigger info list when the work item has none.
                if(OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.bleLocalTriggerInfo == null){
                    OpenItemData.getInstance().currentWorkItem.bleLocalTriggerInfo = new ArrayList<>();
                }

                try {
                    /** Handle Snapshot As Needed **/
                    if(ivCheckpointSnapshot != null) {
                        // The snapshot is shown only when the work item holds a non-empty Base64
                        // string, which is decoded to bytes and loaded by Glide. A decoding or
                        // loading error is only logged and does not stop the trigger below.
                        if (OpenItemData.getInstance().currentWorkItem != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.checkpointCameraVehicleSnapshot)) {

                            ivCheckpointSnapshot.setVisibility(View.VISIBLE);

                            Glide.with(this)
                                    .asBitmap()
                                    .load(Base64Helper.decodeAsByteArray(OpenItemData.getInstance().currentWorkItem.checkpointCameraVehicleSnapshot))
                                    .into(ivCheckpointSnapshot);
                        } else {
                            ivCheckpointSnapshot.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                    Crashlytics.getInstance().recordException(e);
                }

                IRemote remote = getRemote(gateCheckPoint);

                // mDuration is set just before the first trigger. Without a remote,
                // InvalidRemoteException sends the user to the fallback screen.
                if(remote != null) {
                    mDuration = System.currentTimeMillis();
                    trigger(remote);
                } else {
                    doOnError(new InvalidRemoteException());
                }
            }
        }
        catch (Exception e){
            ExceptionHelper.handleException(this, e);
            doOnError(e);
        }
    }

    /**
     * Records the successful event on the work item and returns RESULT_OK to the caller. No
     * fallback screen is opened.
     */
    private void onSuccess(IRemoteTriggerEvent triggerEvent){
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;

        if(workItem != null) {
            workItem.addLocalBleTriggerEvent(triggerEvent);
        }

        Intent data = new Intent();
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Records the failed event, then either offers a retry or falls back to the local gate screen,
     * depending on the checkpoint.
     */
    private void onFailure(IRemoteTriggerEvent triggerEvent){
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;

        if(workItem != null) {
            workItem.addLocalBleTriggerEvent(triggerEvent);

            // Bluetooth-only checkpoints get a dialog instead of the fallback screen. Retry
            // rebuilds the remote and triggers again, dismissing the dialog only if that call does
            // not throw. Cancel finishes with RESULT_CANCELED. If the activity is already
            // finishing, no dialog is shown and nothing further happens.
            if(OpenItemData.getInstance().currentWorkItem.gateCheckPoint != null && OpenItemData.getInstance().currentWorkItem.gateCheckPoint.isBLEOnlyCheckpoint()) {
                if(!UIHelper.isFinishingOrNull(this)) {
                    OpenItemActionDialog actionDialog = new OpenItemActionDialog.Builder(this)
                            .setTitle("Gate Trigger Failed")
                            .setMessage("Exception Triggering Gate")
                            .setPrimaryAction(new OpenItemActionButton("Retry", (dialog, view) -> {
                                try {
                                    trigger(getRemote(workItem.gateCheckPoint));
                                    dialog.dismiss();
                                } catch (Exception onRetry) {
                                    Log.e(TAG, onRetry.toString());
                                    Crashlytics.getInstance().recordException(onRetry);
                                }
                            }))
                            .setSecondaryAction(new OpenItemActionButton("Cancel", (dialog, view) -> {
                                try {
                                    dialog.dismiss();
                                } catch (Exception onCancel) {
                                    Crashlytics.getInstance().recordException(onCancel);
                                }

                                Intent data = new Intent();
                                setResult(RESULT_CANCELED, data);
                                finish();
                            }))
                            .setDrawable(getResources().getDrawable(R.drawable.bluetooth))
                            .hideDismiss()
                            .create();

                    if(actionDialog != null) {
                        actionDialog.show();
                    }
                }
            }
            else {
                startActivityForResult(new Intent(AccessOpenBLEGateActivity.this, AccessOpenGateActivity.class), LocalGateStrategy.REQUEST_CODE_LOCAL_GATE);
            }
        }
        else {
            // Without a work item the failure is only reported, and the screen stays open.
            Crashlytics.getInstance().recordException(new Exception("[AccessOpenBleGate][onFailure] NullWorkItemException"));
        }
    }

    /** Handle Result From AccessOpenGateActivity **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK from the fallback screen becomes RESULT_CANCELED.
        // Results for other request codes are ignored and leave this screen open.
        if (requestCode == LocalGateStrategy.REQUEST_CODE_LOCAL_GATE) {
            Intent resultIntent = new Intent();
            if(resultCode == RESULT_OK)
                setResult(RESULT_OK, resultIntent);
            else
                setResult(RESULT_CANCELED, resultIntent);

            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Prevent User From Moving Back
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dispose of subscription
        if(mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
    }
}
