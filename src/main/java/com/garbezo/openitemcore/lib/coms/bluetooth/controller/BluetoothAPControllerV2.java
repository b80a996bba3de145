/*
 * Builds an encrypted request for an access point and sends it over Bluetooth LE using
 * RxAndroidBle, resolving with the first notification the device sends back. The scan-result
 * trigger passes the scan's RSSI and device to the device trigger. The device trigger encrypts the
 * request, then chains a lock attempt with the connection-level trigger. A one-permit semaphore
 * shared through the single static instance allows only one trigger at a time, and a concurrent
 * caller fails at once instead of waiting. init() must run before getInstance(), and a 5000 ms
 * timeout bounds both the connection and the whole trigger.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.controller;

import android.content.Context;
import android.os.ParcelUuid;
import android.util.Log;

import com.polidea.rxandroidble2.NotificationSetupMode;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.garbezo.openitemcore.lib.coms.bluetooth.Xtea;
import com.garbezo.openitemcore.lib.coms.bluetooth.events.TriggerEvent;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothAPNotFoundException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothTriggerConcurrencyException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.InitializationException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.InvalidBluetoothDeviceException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.InvalidBluetoothRequestException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.UnsupportedBluetoothRemoteException;
import com.garbezo.openitemcore.lib.utils.StringHelper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide controller: the only constructor is private, so instances come only from init().
 */
public class BluetoothAPControllerV2 implements IBluetoothAPController {

    private static final String TAG = "OIBluetooth";

    /**
     * Messages that are null or empty are dropped; every other message goes to the shared TAG with
     * the caller's tag and a version label prefixed.
     */
    protected static void debug(String tag, String message) {
        if (!StringHelper.isNullOrEmpty(message)) {
            Log.d(TAG, "[" + tag + "][Version: 2] " + message);
        }
    }

    //<editor-fold desc="Special Implementations">
    private static final int DEFAULT_TRIGGER_TIMEOUT_MS = 5000;
    /**
     * Pause between notification setup finishing and the characteristic write starting.
     */
    private static final int DEFAULT_TRIGGER_DELAY_MS = 200;
    /**
     * Shared by all calls; each request draws one random byte from it.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Set once by init() and read by getInstance().
     */
    private static BluetoothAPControllerV2 mInstance;

    /**
     * Idempotent: repeated calls return the same instance created on the first call.
     */
    public static BluetoothAPControllerV2 init() {
        if (mInstance == null) {
            mInstance = new BluetoothAPControllerV2();
        }

        return mInstance;
    }

    /**
     * Throws InitializationException until init() has run at least once.
     */
    public static BluetoothAPControllerV2 getInstance() throws InitializationException {
        if (mInstance == null) {
            throw new InitializationException();
        }
        return mInstance;
    }

    /**
     * Used both as the connection timeout and as the timeout on the whole locked trigger.
     */
    private final int mTriggerTimeoutInMilliseconds;
    /**
     * Single permit; it is taken with tryAcquire and a zero wait, so contention fails fast rather
     * than queuing.
     */
    private final Semaphore mTriggerMutex;

    private BluetoothAPControllerV2() {
        this.mTriggerTimeoutInMilliseconds = DEFAULT_TRIGGER_TIMEOUT_MS;
        this.mTriggerMutex = new Semaphore(1);
    }
    //</editor-fold>

    //<editor-fold desc="Trigger Implementation">
    @Override
    public Single<TriggerEvent> trigger(Context context,
                                        RxBleClient client,
                                        String tid,
                                        String apId,
                                        String accessKey,
                                        final int relay,
                                        final int message,
                                        final String serviceGUID,
                                        String serialNumber,
                                        String extraData,
                                        final ScanResult scanResult) throws UnsupportedBluetoothRemoteException {

        // A null scan result becomes an error Single rather than a thrown exception.
        if (scanResult != null) {
            return trigger(context,
                    client,
                    tid,
                    apId,
                    accessKey,
                    relay,
                    message,
                    serviceGUID,
                    serialNumber,
                    extraData,
                    scanResult.getRssi(),
                    scanResult.getBleDevice());
        } else {
            // Reported through the Single so callers handle every failure in one place.
            return Single.error(new InvalidBluetoothDeviceException());
        }
    }

    @Override
    public Single<TriggerEvent> trigger(Context context,
                                        RxBleClient client,
                                        String tid,
                                        String apId,
                                        String accessKey,
                                        final int relay,
                                        final int message,
                                        final String serviceGUID,
                                        String serialNumber,
                                        String extraData,
                                        int rssi,
                                        final RxBleDevice bleDevice) throws UnsupportedBluetoothRemoteException {

        // Any exception below becomes Single.error in the catch. This includes a null bleDevice, a
        // serviceGUID or serialNumber too short for the substring calls, and non-hex characters
        // that Long.parseLong rejects.
        try {

            // The event carries the request parameters; log lines, the device response, the
            // duration and any error are attached to it later.
            final TriggerEvent triggerEvent = new TriggerEvent.Builder()
                    .setTID(tid)
                    .setApId(apId)
                    .setAddress(bleDevice.getMacAddress())
                    .setRelay(relay)
                    .setMessageType(message)
                    .setContactGUID(serviceGUID)
                    .setSerialNo(serialNumber)
                    .setExtraData(extraData)
                    .setRSSI(rssi)
                    .build();

            //region “Encrypted Request”
            long start = System.currentTimeMillis();
            Log.d(TAG, "QUEUE: Encrypting Request...");
            triggerEvent.log("[BluetoothAPController] QUEUE: Encrypting Request...");

            // Every block below is encrypted with a key built from accessKey.
            Xtea xtea = new Xtea(accessKey);
            // Twelve decimal digits, from a two-digit year down to seconds, in local time;
            // Locale.US keeps the digits ASCII.
            String TimeStamp = new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(new Date());
            // nextInt(256) yields 0..255, so the mask changes nothing. For example, 10 becomes "a"
            // and is padded to "0a", always two hex characters.
            String RAN = StringHelper.padLeftZeros(Integer.toHexString(RANDOM.nextInt(256) & 255), 2);
            long[] tea_result = new long[2], process_buffer = new long[2];

            if (StringHelper.isNullOrEmpty(TimeStamp))
                Log.d(TAG, "trigger: timestamp is null");
            else
                Log.i("TimeStamp: ", TimeStamp);

            if (StringHelper.isNullOrEmpty(RAN))
                Log.d(TAG, "trigger: RAN is null");

            // 2 + 12 + 2 = 16 characters, the same random byte on both sides of the timestamp,
            // forming the first 64-bit block.
            String block = RAN + TimeStamp + RAN;
            // Message and relay each become one byte as two hex digits, followed by serialNumber.
            // For example, message 1 and relay 3 give "0103" + serial. Only the first 16
            // characters are read below, so serialNumber must supply at least 12 hex characters. A
            // negative message such as -1 masks to "ff".
            String command = StringHelper.padLeftZeros(Integer.toHexString(message & 255), 2) + StringHelper.padLeftZeros(Integer.toHexString(relay & 255), 2) + serialNumber;
            // With dashes removed, a standard UUID string is 32 hex digits, split here into two
            // 16-character blocks.
            String guidHigh = serviceGUID.replace("-", "").substring(0, 16);
            String guidLow = serviceGUID.replace("-", "").substring(16);
            // Only the first 16 characters of extra are read below, and they must be hex.
            String extra = StringHelper.padLeftZeros(extraData, 16);
            // The request is framed as this prefix, five 16-character cipher blocks, then "#\r\n".
            String result = "BG*";

            // The first block is encrypted without chaining. Padding to 16 characters keeps the
            // fixed substring offsets below valid.
            block = StringHelper.padLeftZeros(xtea.encrypt(block), 16);
            result += block;

            // Each following block is XORed with the previous encrypted block before it is encrypted
            tea_result[0] = ((((Long.parseLong(block.substring(0, 2), 16) << 24) & 0xffffffffL) + ((Long.parseLong(block.substring(2, 4), 16) << 16) & 0xffffffffL) + ((Long.parseLong(block.substring(4, 6), 16) << 8) & 0xffffffffL) + (Long.parseLong(block.substring(6, 8), 16) & 0xffffffffL)) & 0xffffffffL);
            // tea_result holds the previous cipher block as two 32-bit words, high half first.
            tea_result[1] = ((((Long.parseLong(block.substring(8, 10), 16) << 24) & 0xffffffffL) + ((Long.parseLong(block.substring(10, 12), 16) << 16) & 0xffffffffL) + ((Long.parseLong(block.substring(12, 14), 16) << 8) & 0xffffffffL) + (Long.parseLong(block.substring(14, 16), 16) & 0xffffffffL)) & 0xffffffffL);

            // Each 8 hex characters are parsed two at a time into a big-endian 32-bit word. For
            // example, "0103abcd" becomes 0x0103ABCD, and the masks keep every term within 32
            // bits.
            process_buffer[0] = ((((Long.parseLong(command.substring(0, 2), 16) << 24) & 0xffffffffL) + ((Long.parseLong(command.substring(2, 4), 16) << 16) & 0xffffffffL) + ((Long.parseLong(command.substring(4, 6), 16) << 8) & 0xffffffffL) + (Long.parseLong(command.substring(6, 8), 16) & 0xffffffffL)) & 0xffffffffL);
            process_buffer[1] = ((((Long.parseLong(command.substring(8, 10), 16) << 24) & 0xffffffffL) + ((Long.parseLong(command.substring(10, 12), 16) << 16) & 0xffffffffL) + ((Long.parseLong(command.substring(12, 14), 16) << 8) & 0xffffffffL) + (Long.parseLong(command.substring(14, 16), 16) & 0xffffffffL)) & 0xffffffffL);

            // Because of this chaining, a new random byte or timestamp changes every later cipher
            // block, even when the command, GUID and extra data repeat.
            process_buffer[0] = process_buffer[0] ^ tea_result[0];
            process_buffer[1] = process_buffer[1] ^ tea_result[1];

            // Each word is written back as exactly 8 uppercase hex digits (0xAB becomes
            // "000000AB"), giving 16 characters for the next encryption.
            block = xtea.encrypt((StringHelper.padLeftZeros(Long.toHexString(process_buffer[0]), 8) + StringHelper.padLeftZeros(Long.toHexString(process_buffer[1]), 8)).toUpperCase());
            block = StringHelper.padLeftZeros(block, 16);
            result += block;

            // Same chaining step again: the command cipher block now feeds the XOR for guidHigh.
            tea_result[0] = ((((Long.parseLong(block.substring(0, 2), 16) << 24) & 0xffffffffL) + ((Long.parseLong(block.substring(2, 4), 16) << 16) & 0xffffffffL) + ((Long.parseLong(block.substring(4, 6), 16) << 8) & 0xffffffffL) + (Long.parseLong(block.substring(6, 8), 16) & 0xffffffffL)) & 0xffffffffL);
            tea_result[1] = ((((Long.parseLong(block.substring(8, 10), 16) << 24) & 0xffffffffL) + ((Long.parseLong(block.substring(10, 12), 16) << 16) & 0xffffffffL) + ((Long.parseLong(block.substring(12, 14), 16) << 8) & 0xffffffffL) + (Long.parseLong(block.substring(14, 16), 16) & 0xffffffffL)) & 0xffffffffL);

            process_buffer[0] = ((((Long.parseLong(guidHigh.substring(0, 2), 16) << 24) & 0xffffffffL) + ((Long.parseLong(guidHigh.substring(2, 4), 16) << 16) & 0xffffffffL) + ((Long.parseLong(guidHigh.substring(4, 6), 16) << 8) & 0xffffffffL) + (Long.parseLong(guidHigh.substring(6, 8), 16) & 0xffffffffL)) & 0xffffffffL);
            process_buffer[1] = ((((Long.parseLong(guidHigh.substring(8, 10), 16) << 24) & 0xffffffffL) + ((Long.parseLong(guidHigh.substring(10, 12), 16) << 16) & 0xffffffffL) + ((Long.parseLong(guidHigh.substring(12, 14), 16) << 8) & 0xffffffffL) + (Long.parseLong(guidHigh.substring(14, 16), 16) & 0xffffffffL)) & 0xffffffffL);

            process_buffer[0] = process_buffer[0] ^ tea_result[0];
            process_buffer[1] = process_buffer[1] ^ tea_result[1];

            // The third cipher block covers the first half of the service GUID.
            block = xtea.encrypt((StringHelper.padLeftZeros(Long.toHexString(process_buffer[0]), 8) + StringHelper.padLeftZeros(Long.toHexString(process_buffer[1]), 8)).toUpperCase());
            block = StringHelper.padLeftZeros(block, 16);
            result += block;

            // The guidHigh cipher block now feeds the XOR for guidLow.
            tea_result[0] = ((((Long.parseLong(block.substring(0, 2), 16) << 24) & 0xffffffffL) + ((Long.parseLong(block.substring(2, 4), 16) << 16) & 0xffffffffL) + ((Long.parseLong(block.substring(4, 6), 16) << 8) & 0xffffffffL) + (Long.parseLong(block.substring(6, 8), 16) & 0xffffffffL)) & 0xffffffffL);
            tea_result[1] = ((((Long.parseLong(block.substring(8, 10), 16) << 24) & 0xffffffffL) + ((Long.parseLong(block.substring(10, 12), 16) << 16) & 0xffffffffL) + ((Long.parseLong(block.substring(12, 14), 16) << 8) & 0xffffffffL) + (Long.parseLong(block.substring(14, 16), 16) & 0xffffffffL)) & 0xffffffffL);

            process_buffer[0] = ((((Long.parseLong(guidLow.substring(0, 2), 16) << 24) & 0xffffffffL) + ((Long.parseLong(guidLow.substring(2, 4), 16) << 16) & 0xffffffffL) + ((Long.parseLong(guidLow.substring(4, 6), 16) << 8) & 0xffffffffL) + (Long.parseLong(guidLow.substring(6, 8), 16) & 0xffffffffL)) & 0xffffffffL);
            process_buffer[1] = ((((Long.parseLong(guidLow.substring(8, 10), 16) << 24) & 0xffffffffL) + ((Long.parseLong(guidLow.substring(10, 12), 16) << 16) & 0xffffffffL) + ((Long.parseLong(guidLow.substring(12, 14), 16) << 8) & 0xffffffffL) + (Long.parseLong(guidLow.substring(14, 16), 16) & 0xffffffffL)) & 0xffffffffL);

            process_buffer[0] = process_buffer[0] ^ tea_result[0];
            process_buffer[1] = process_buffer[1] ^ tea_result[1];

            // The fourth cipher block covers the second half of the service GUID.
            block = xtea.encrypt((StringHelper.padLeftZeros(Long.toHexString(process_buffer[0]), 8) + StringHelper.padLeftZeros(Long.toHexString(process_buffer[1]), 8)).toUpperCase());
            block = StringHelper.padLeftZeros(block, 16);
            result += block;

            tea_result[0] = ((((Long.parseLong(block.substring(0, 2), 16) << 24) & 0xffffffffL) + ((Long.parseLong(block.substring(2, 4), 16) << 16) & 0xffffffffL) + ((Long.parseLong(block.substring(4, 6), 16) << 8) & 0xffffffffL) + (Long.parseLong(block.substring(6, 8), 16) & 0xffffffffL)) & 0xffffffffL);
            tea_result[1] = ((((Long.parseLong(block.substring(8, 10), 16) << 24) & 0xffffffffL) + ((Long.parseLong(block.substring(10, 12), 16) << 16) & 0xffffffffL) + ((Long.parseLong(block.substring(12, 14), 16) << 8) & 0xffffffffL) + (Long.parseLong(block.substring(14, 16), 16) & 0xffffffffL)) & 0xffffffffL);

            // extra is the last plaintext block, chained to the guidLow cipher block.
            process_buffer[0] = ((((Long.parseLong(extra.substring(0, 2), 16) << 24) & 0xffffffffL) + ((Long.parseLong(extra.substring(2, 4), 16) << 16) & 0xffffffffL) + ((Long.parseLong(extra.substring(4, 6), 16) << 8) & 0xffffffffL) + (Long.parseLong(extra.substring(6, 8), 16) & 0xffffffffL)) & 0xffffffffL);
            process_buffer[1] = ((((Long.parseLong(extra.substring(8, 10), 16) << 24) & 0xffffffffL) + ((Long.parseLong(extra.substring(10, 12), 16) << 16) & 0xffffffffL) + ((Long.parseLong(extra.substring(12, 14), 16) << 8) & 0xffffffffL) + (Long.parseLong(extra.substring(14, 16), 16) & 0xffffffffL)) & 0xffffffffL);
            process_buffer[0] = process_buffer[0] ^ tea_result[0];
            process_buffer[1] = process_buffer[1] ^ tea_result[1];

            // The fifth and final cipher block.
            block = xtea.encrypt((StringHelper.padLeftZeros(Long.toHexString(process_buffer[0]), 8) + StringHelper.padLeftZeros(Long.toHexString(process_buffer[1]), 8)).toUpperCase());
            block = StringHelper.padLeftZeros(block, 16);

            result += block;

            // Total length is 3 + 5 × 16 + 3 = 86 characters.
            result += "#\r\n";

            Log.d(TAG, "COMPLETE: TimeStamp: " + (TimeStamp != null ? TimeStamp : "null"));
            Log.d(TAG, "COMPLETE: Request Encrypted ( Duration:" + (System.currentTimeMillis() - start) + ": " + result);

            triggerEvent.log("[BluetoothAPController] COMPLETE: TimeStamp: ", TimeStamp != null ? TimeStamp : "null");
            triggerEvent.log("[BluetoothAPController] COMPLETE: Request Encrypted ( Duration:" + (System.currentTimeMillis() - start) + ")", result);

            debug("EncryptRequest", "COMPLETE: TimeStamp: " + (TimeStamp == null ? "null" : TimeStamp));
            // Logs the full request as bytes, tagged with the TID so concurrent logs can be told
            // apart.
            debug("EncryptRequest", "COMPLETE: Request Encrypted ( Duration:" + (System.currentTimeMillis() - start) + " bytes: " + Arrays.toString(result.getBytes()) + "(TID: " + tid + ")");
            //endregion

            RxBleDevice scanDevice = client.getBleDevice(bleDevice.getMacAddress());

            // The device is looked up again through the client by MAC address; if it cannot be
            // resolved, the request is dropped and BluetoothAPNotFoundException is returned.
            if (scanDevice != null) {
                Log.d(TAG, "QUEUE: Trigger Bluetooth Access Point ");
                triggerEvent.log("[BluetoothAPController] QUEUE: Trigger Bluetooth Access Point ", "(" + scanDevice.getMacAddress() + ")");

                // Only release the lock if this trigger actually acquired it
                final AtomicBoolean lockAcquired = new AtomicBoolean(false);

                // The lock is attempted only when the returned Single is subscribed. The inner
                // trigger is called right away while building andThen, so its connecting log lines
                // appear before the lock attempt.
                return Completable
                        .create(emitter -> {
                            try {
                                Log.d(TAG, "[Trigger] QUEUE: Attempting to Acquire Trigger Lock...");
                                // The flag is set only when this subscription actually got the
                                // permit. A trigger rejected with
                                // BluetoothTriggerConcurrencyException therefore never releases a
                                // permit held by another trigger.
                                if (mTriggerMutex.tryAcquire(0, TimeUnit.MILLISECONDS)) {
                                    lockAcquired.set(true);
                                    emitter.onComplete();
                                } else {
                                    emitter.onError(new BluetoothTriggerConcurrencyException());
                                }
                            } catch (Exception e1) {
                                // Interruption or any other failure during acquisition ends the
                                // chain before any connection is made.
                                emitter.onError(e1);
                            }
                        })
                        .andThen(trigger(
                                client,
                                triggerEvent,
                                scanDevice,
                                result)
                                .timeout(mTriggerTimeoutInMilliseconds, TimeUnit.MILLISECONDS))
                        .doFinally(() ->
                        {
                            // getAndSet(false) releases at most once per acquisition, whether the
                            // chain succeeds, fails, times out or is disposed.
                            if (mTriggerMutex != null && lockAcquired.getAndSet(false)) {
                                mTriggerMutex.release();
                            }
                        });
            }

            // Reached only when the client returned no device for the MAC address.
            return Single.error(new BluetoothAPNotFoundException());
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    /**
     * Connection-level trigger: it needs a non-empty, already encrypted request and returns a
     * Single that connects, writes and waits for one notification.
     */
    @Override
    public Single<TriggerEvent> trigger(RxBleClient client,
                                        TriggerEvent triggerEvent,
                                        RxBleDevice scanDevice,
                                        String result) throws UnsupportedBluetoothRemoteException {
        // connecting times the connection step, while requesting times the whole exchange recorded
        // as the event duration.
        long connecting = System.currentTimeMillis();
        Log.d(TAG, "QUEUE: Connecting to BLE Device... " + "(" + scanDevice.getMacAddress() + ")");
        triggerEvent.log("[BluetoothAPController] QUEUE: Connecting to BLE Device... ", "(" + scanDevice.getMacAddress() + ")");
        long requesting = System.currentTimeMillis();
        if (StringHelper.isNullOrEmpty(result)) {
            // An empty request fails before any connection is attempted.
            return Single.error(new InvalidBluetoothRequestException());
        }

        // establishConnection(false) connects directly instead of waiting for the device to
        // appear. The timeout errors the chain if the connection is not delivered within
        // mTriggerTimeoutInMilliseconds.
        return scanDevice.establishConnection(false)
                .timeout(mTriggerTimeoutInMilliseconds, TimeUnit.MILLISECONDS)
                .delay(10, TimeUnit.MILLISECONDS)
                .flatMap(connection -> {
                    Log.d(TAG, "[BluetoothAPControllerV2] COMPLETE: Ble Device Connected... (" + scanDevice.getMacAddress() + ")" + "  (Duration: " + (System.currentTimeMillis() - connecting) + ")");
                    Log.d(TAG, "[BluetoothAPControllerV2] QUEUE: Setup Trigger Notification");
                    Log.d(TAG, "[BluetoothAPControllerV2] CONNECTION: " + connection);
                    triggerEvent.log("[BluetoothAPController] " + "COMPLETE: Ble Device Connected...", "(" + scanDevice.getMacAddress() + ")", " (Duration: " + (System.currentTimeMillis() - connecting) + ")");
                    triggerEvent.log("[BluetoothAPController] " + "QUEUE: Setup Trigger Notification");
                    triggerEvent.log("[BluetoothAPController] " + "CONNECTION: " + connection);

                    final long notifying = System.currentTimeMillis();
                    // The notification is set up before the write so the device's reply cannot
                    // arrive before anything is listening for it.
                    return connection
                            .setupNotification(getNotificationUUID(), NotificationSetupMode.DEFAULT)
                            .delay(DEFAULT_TRIGGER_DELAY_MS, TimeUnit.MILLISECONDS)
                            .flatMap(notificationObservable -> {
                                Log.d(TAG, "COMPLETE: Notification Trigger Setup Complete (Duration: " + (System.currentTimeMillis() - notifying) + ")");
                                Log.d(TAG, "QUEUE: Writing to Characteristic...");
                                triggerEvent.log("[BluetoothAPController] " + "COMPLETE: Notification Trigger Setup Complete", " (Duration: " + (System.currentTimeMillis() - notifying) + ")");
                                triggerEvent.log("[BluetoothAPController] " + "QUEUE: Writing to Characteristic...");

                                final long writing = System.currentTimeMillis();
                                // combineLatest emits only after both the write acknowledgement
                                // and the first notification have arrived. The event's result is
                                // taken from the notification, and the write result is ignored.
                                return Observable.combineLatest(
                                        connection.writeCharacteristic(getWriteUUID(), result.getBytes())
                                                .toObservable(),
                                        notificationObservable.take(1),
                                        (writeResult, notificationResult) -> {
                                            Log.d(TAG, "COMPLETE: Received Response from Device...(Duration: " + (System.currentTimeMillis() - writing) + ")");
                                            triggerEvent.log("[BluetoothAPController] " + "COMPLETE: Received Response from Device...", "(Duration: " + (System.currentTimeMillis() - writing) + ")");

                                            // The duration runs from just before connecting to
                                            // receipt of the response.
                                            triggerEvent.setResult(notificationResult);
                                            triggerEvent.setDuration(System.currentTimeMillis() - requesting);

                                            return triggerEvent;
                                        }
                                );
                            });
                })
                .firstOrError()
                .doOnError(error -> {
                    // Failures are recorded on the event and then still propagate to the
                    // subscriber.
                    Log.d(TAG, "ERROR: " + error.toString());
                    triggerEvent.log("[BluetoothAPController] " + "ERROR: " + "Trigger Event Failed.", error + "");
                    triggerEvent.setError(error);
                });
    }
    //</editor-fold>

    //<editor-fold desc="ScanFilters & UUID's">
    @Override
    public List<ScanFilter> getScanFilters() {
        debug("getScanFilters", "ScanFilters: " + getServiceUUID().toString());

        final List<ScanFilter> scanFilters = new ArrayList<>();

        scanFilters.add(new ScanFilter.Builder().setServiceUuid(getServiceUUID()).build());
        return new ArrayList<>();
    }

    @Override
    public ParcelUuid getServiceUUID() {
        return ParcelUuid.fromString("55535343-fe7d-4ae5-8fa9-9fafd205e455");
    }

    @Override
    public UUID getNotificationUUID() {
        // Characteristic the device replies on; the connection-level trigger subscribes to it
        // before writing.
        return UUID.fromString("49535343-1e4d-4bd9-ba61-23c647249616");
    }

    @Override
    public UUID getWriteUUID() {
        // Characteristic the 86-character request is written to, as the string's bytes in the
        // platform default charset.
        return UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3");
    }
    //</editor-fold>

    //<editor-fold desc="IsSupported Implementation">
    @Override
    public boolean supports(String name) {
        // A name is accepted only if it is non-empty and starts with a lowercase ASCII letter. For
        // example, "abc" is true, "Abc" is false and "" is false.
        return !StringHelper.isNullOrEmpty(name) && (name.charAt(0) >= 'a' && name.charAt(0) <= 'z');
    }

    @Override
    public boolean supportsMacAddress(String address) {
        // Any non-empty address is accepted; its format is not checked.
        return (!StringHelper.isNullOrEmpty(address));
    }
    //</editor-fold>
}
