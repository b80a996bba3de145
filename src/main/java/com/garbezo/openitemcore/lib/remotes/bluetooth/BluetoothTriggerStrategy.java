/*
 * Triggers a Bluetooth remote through BluetoothAPManager as a reactive Single, retrying failed
 * attempts and handing off to the base class's failover once retries end. trigger wraps the base
 * trigger and runs _trigger for each attempt. Its retryWhen handler decides, per error, whether to
 * wait one second, wait out a scan-throttle suggestion, or give up; the retry count lives on the
 * event under this strategy's tag. _trigger checks the remote and its signal, calls the manager
 * with or without a MAC address, and turns each reply into a BluetoothTriggerEvent appended to the
 * outer event.
 */
package com.garbezo.openitemcore.lib.remotes.bluetooth;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.polidea.rxandroidble2.exceptions.BleScanException;
import com.garbezo.openitemcore.lib.coms.bluetooth.manager.BluetoothAPManager;
import com.garbezo.openitemcore.lib.remotes.IRemote;
import com.garbezo.openitemcore.lib.remotes.TriggerStrategy;
import com.garbezo.openitemcore.lib.remotes.bluetooth.exceptions.BleWeakSignalException;
import com.garbezo.openitemcore.lib.remotes.bluetooth.exceptions.BluetoothRemoteTriggerException;
import com.garbezo.openitemcore.lib.remotes.events.IRemoteTriggerEvent;
import com.garbezo.openitemcore.lib.remotes.exceptions.NullRemoteException;
import com.garbezo.openitemcore.lib.utils.StringHelper;

import io.reactivex.Single;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class BluetoothTriggerStrategy extends TriggerStrategy {

    private static final String TAG = "BluetoothStrategy";
    private static final int DEFAULT_RETRY_ALLOWED_RETRIES = 3; // 4 attempts by default
    /**
     * Only takes effect when a failover strategy is set; without one, any positive suggested delay
     * is waited out in full.
     */
    private static final int THROTTLE_THRESHOLD_MS = 2000; // Any Scan Throttle above this time will simply fail over

    public BluetoothTriggerStrategy() {
        super();
        setAllowedRetries(DEFAULT_RETRY_ALLOWED_RETRIES);
    }

    @Override
    public Single<IRemoteTriggerEvent> trigger(Context context, IRemoteTriggerEvent event) {
        // Each retry re-subscribes the whole chain, so super.trigger runs again as well as
        // _trigger. Any error that leaves retryWhen, from used-up retries or from the early
        // throttle exit, goes to super.failover together with the original event.
        return super.trigger(context, event)
                .flatMap(triggerEvent -> _trigger(context, triggerEvent))
                // a failed trigger is retried up to the Strategy's retry limit
                .retryWhen(errorFlowable -> errorFlowable.flatMapSingle(error -> {

                    // Counts are read from the captured outer event rather than the one emitted
                    // downstream, so the tally is kept across re-subscriptions.
                    Log.d(TAG, "Trigger Failed: Retry (" + (event.getAttemptedRetries(TAG) < getMaximumRetries()) + ")");
                    event.log("[EXCEPTION]", "[BluetoothStrategy] ", "Trigger Failed: " + error);

                    // Limited Retry
                    if (event.getAttemptedRetries(TAG) < getMaximumRetries()) {
                        // Recorded before every return path below, so even the early failover exit
                        // on a long throttle uses up one retry.
                        event.recordRetry(TAG); // increment Retry count on the Event
                        // Bluetooth plugin returns a potential delay if the scan has been throttled.
                        if (error instanceof BleScanException) {
                            BleScanException bleError = (BleScanException) error;
                            // 2147483646: scan throttled by the OS
                            if (bleError.getReason() == 2147483646) {
                                long delay;
                                Date thrownAt = bleError.getRetryDateSuggestion();
                                // A missing suggestion gives 0 and a date already past gives a
                                // negative value, and both fall through to the plain one-second
                                // retry. For example, a suggestion 5000 ms ahead with a failover
                                // set exceeds the 2000 ms threshold and fails at once; with no
                                // failover, the chain waits 5000 ms.
                                delay = thrownAt != null ? (thrownAt.getTime() - System.currentTimeMillis()) : 0;
                                // check if a backup strategy has been deployed. if so, do not throttle for that amount. just return the failure as-is, as soon as possible
                                if (mFailOverStrategy != null && delay > THROTTLE_THRESHOLD_MS) {
                                    return Single.error(new BluetoothRemoteTriggerException(event));
                                }
                                // wait out the suggested delay before retrying
                                if (delay > 0) {
                                    Log.d(TAG, "Bluetooth Scan Throttle: " + delay + " Attempting Retry...");
                                    event.log("[QUEUE]", "[BluetoothStrategy] ", "Retry: " + event.getAttemptedRetries(TAG));
                                    event.log("[INFO] Bluetooth Scan Throttle: " + delay); // adding additional info to log for the queue
                                    // The timer's emission is what makes retryWhen re-subscribe;
                                    // its value is ignored.
                                    return Single.timer(delay, TimeUnit.MILLISECONDS);
                                }
                            }
                        }
                        event.log("[QUEUE]", "[BluetoothStrategy] ", "Retry: " + event.getAttemptedRetries(TAG));
                        // delay next call by a second. rinse and repeat...
                        return Single.timer(1, TimeUnit.SECONDS);
                    }

                    //when retries are depleted, throw error!
                    Log.d(TAG, "Depleted Retries: Attempt Failover");
                    return Single.error(new BluetoothRemoteTriggerException(event));
                }))
                .onErrorResumeNext(error -> super.failover(context, event, error));
    }

    private Single<IRemoteTriggerEvent> _trigger(Context context, IRemoteTriggerEvent baseEvent) {
        Log.d(TAG, "[BluetoothStrategy](onTrigger) Attempting... (" + baseEvent.getRemoteId() + ")");
        baseEvent.log("[BluetoothStrategy]", "[QUEUE] Remote Trigger...", "(" + baseEvent.getRemoteId() + ")");

        // Called on every attempt and outside the try, so an exception from it skips the
        // Crashlytics report below. Because this runs inside flatMap, such an exception still
        // reaches retryWhen as an error.
        BluetoothAPManager.init(context);

        try {
            // A base event of another type throws ClassCastException here, which the catch turns
            // into a Single error.
            final BluetoothRemoteTriggerEvent event = (BluetoothRemoteTriggerEvent) baseEvent;
            IRemote remote = event.getRemote();
            if (remote != null && remote instanceof BluetoothRemote) {
                BluetoothRemote btRemote = (BluetoothRemote) remote;
                String macAddress = btRemote.getMacAddress();
                int rssi = btRemote.getRSSI();
                // Taken before the signal check and the manager call, so the recorded duration
                // covers the whole Bluetooth exchange.
                long triggerStart = System.currentTimeMillis();

                // A signal weaker than the threshold fails without contacting the device, e.g.
                // RSSI -85 against a threshold of -80. This error goes through retryWhen like any
                // other.
                if (rssi < btRemote.getSignalThreshold()) {
                    event.log("[BluetoothStrategy]", "[EXCEPTION] Weak Signal - Device RSSI: ", rssi + "" , " Signal Threshold: ", btRemote.getSignalThreshold() + "");
                    return Single.error(new BleWeakSignalException());
                }

                // With a known address, the manager overload that also takes the RSSI and the
                // address is used; otherwise the overload without them is called.
                if (!StringHelper.isNullOrEmpty(macAddress)) {

                    Log.d(TAG, "MacAddress: " + macAddress);

                        return BluetoothAPManager.Trigger(context,
                            event.getTID().toString(),
                            btRemote.getShortName(),
                            btRemote.getKey(),
                            btRemote.getRelay(),
                            event.getMessageType(),
                            event.getContactGUID(),
                            btRemote.getSerialNo(),
                            event.getExtraData(),
                            rssi, macAddress)
                            .flatMap(bluetoothEvent -> {
                                // A new record is built for each reply, with its duration running
                                // from triggerStart to the arrival of that reply.
                                BluetoothTriggerEvent bluetoothTriggerEvent = new BluetoothTriggerEvent();
                                // set event duration
                                bluetoothTriggerEvent.setTriggerDuration(System.currentTimeMillis() - triggerStart)
                                        .setRSSI(bluetoothEvent.getRSSI())
                                        .setResult(bluetoothEvent.getResultCode())
                                        .log(bluetoothEvent.getResult())
                                        .log(bluetoothEvent.getEventLog())
                                        .setError(bluetoothEvent.getError());

                                // Only complete if the Bluetooth trigger event has been successful
                                if (bluetoothEvent.getResultCode() == BluetoothTriggerEvent.RESULT_SUCCESS) {
                                    return Single.just(event.addTriggerEvent(bluetoothTriggerEvent));
                                } else {
                                    event.addTriggerEvent(bluetoothTriggerEvent);
                                    return Single.error(bluetoothTriggerEvent.getError());
                                }
                            });

                } else {
                    Log.d(TAG, "No MacAddress Scan");
                    return BluetoothAPManager.Trigger(context,
                        event.getTID().toString(),
                        btRemote.getShortName(),
                        btRemote.getKey(),
                        btRemote.getRelay(),
                        event.getMessageType(),
                        event.getContactGUID(),
                        btRemote.getSerialNo(),
                        event.getExtraData())
                            .flatMap(bluetoothEvent -> {
                                // Same reply handling as the address branch above.
                                BluetoothTriggerEvent bluetoothTriggerEvent = new BluetoothTriggerEvent();
                                // set event duration
                                bluetoothTriggerEvent.setTriggerDuration(System.currentTimeMillis() - triggerStart)
                                        .setRSSI(bluetoothEvent.getRSSI())
                                        .setResult(bluetoothEvent.getResultCode())
                                        .log(bluetoothEvent.getResult())
                                        .log(bluetoothEvent.getEventLog())
                                        .setError(bluetoothEvent.getError());

                                // Only complete if the Bluetooth trigger event has been successful
                                if (bluetoothEvent.getResultCode() == BluetoothTriggerEvent.RESULT_SUCCESS) {
                                    return Single.just(event.addTriggerEvent(bluetoothTriggerEvent));
                                } else {
                                    event.addTriggerEvent(bluetoothTriggerEvent);
                                    return Single.error(bluetoothTriggerEvent.getError());
                                }
                        });
                }

            } else {
                // A null remote, or one that is not a BluetoothRemote, fails as
                // NullRemoteException.
                return Single.error(new NullRemoteException());
            }

        } catch (Exception ex) {

            // Only report exceptions that carry a message
            if (!StringHelper.isNullOrEmpty(ex.getMessage())) {
                // Only exceptions thrown while building the Single land here; errors emitted later
                // by the manager's Single bypass this block.
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
            return Single.error(ex);

        }
    }

    /**
     * The same TAG value keys this strategy's retry count on the event.
     */
    @Override
    public String getTag() {
        return TAG;
    }
}
