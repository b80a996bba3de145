/*
 * Builds an encrypted trigger request for a Bluetooth LE access point, sends it over one GATT
 * characteristic and turns the device's notification reply into a TriggerEvent. The
 * eleven-argument trigger fills a TriggerEvent and packs the timestamp, message type, relay,
 * serial number, contact GUID and extra data into five 16-hex-digit blocks. It chains those blocks
 * through an Xtea instance built from the key and wraps the five ciphertexts in a "BG*...#\r\n"
 * frame. It then passes the frame to the four-argument trigger, which connects, enables
 * notifications, writes the frame and waits for one reply. A single-permit semaphore held by the
 * singleton lets only one full trigger run at a time, and init must run before getInstance will
 * succeed.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.controller;

import android.content.Context;
import android.os.ParcelUuid;
import android.util.Log;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException;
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

import java.nio.charset.StandardCharsets;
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
 * Singleton controller for version 1 of the access point protocol. The constructor is private, so
 * the only instance is the one init creates, and every caller shares its trigger lock and timeout.
 */
public class BluetoothAPControllerV1 implements IBluetoothAPController {
    private final static String TAG = "OIBluetooth";

    /**
     * Used twice: as the limit for establishing the connection, and as the overall limit on the
     * whole connect, write and reply sequence, in milliseconds.
     */
    private static final int DEFAULT_TRIGGER_TIMEOUT_MS = 5000;

    /**
     * Shared source for the random byte that opens and closes the first plaintext block, so two
     * requests built with the same timestamp will usually differ.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Stays null until init runs; getInstance relies on that null to detect a missing init.
     */
    private static BluetoothAPControllerV1 mInstance = null;

    /**
     * Copied from the default and never changed, so every trigger on the singleton uses 5000 ms.
     */
    private final int mTriggerTimeoutInMilliseconds = DEFAULT_TRIGGER_TIMEOUT_MS;


    /**
     * Has one permit. A full trigger holds it from subscription until it completes, fails, times
     * out or is disposed, so an overlapping second trigger is refused rather than queued.
     */
    private final Semaphore mTriggerMutex = new Semaphore(1);

    private BluetoothAPControllerV1() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards; this call
     * must come before any call to getInstance.
     */
    public static BluetoothAPControllerV1 init() {
        if (mInstance == null) {
            mInstance = new BluetoothAPControllerV1();
        }

        return mInstance;
    }

    /**
     * Prefixes each line with the method name and the protocol version. Null or empty messages are
     * dropped, so callers can pass optional text without checking it first.
     */
    protected static void debug(String method, String message) {
        if (!StringHelper.isNullOrEmpty(message)) {
            Log.d(TAG, "[" + method + "]" + "[Version: 1] " + message);
        }
    }

    /**
     * Unlike init, this never creates the instance; before init has run it throws
     * InitializationException.
     */
    public static BluetoothAPControllerV1 getInstance() throws InitializationException {
        if (mInstance == null) {
            throw new InitializationException();
        }

        return mInstance;
    }


    /**
     * Encrypts the request messages, sends it to the Bluetooth Access Point and waits and then returns a result message
     *
     * @param tid         A Task ID
     * @param key         The current access key
     * @param relay       The relay that we will be triggering
     * @param result      The Bluetooth scan result
     * @param messageType A message type (Some messages have different meaning)
     * @return A Read timeout exception or the trigger Response
     */
    @Override
    public Single<TriggerEvent> trigger(Context context, RxBleClient rxBleClient, String tid, String apId, String key, int relay, int messageType, String contactGUID, String serialNumber, String extraData, ScanResult result) throws UnsupportedBluetoothRemoteException {
        // Takes the RSSI and the device from the scan result. A null result gives a failed Single
        // carrying InvalidBluetoothDeviceException instead of a thrown exception, so callers
        // always get a Single back.
        if (result != null) {
            return trigger(context, rxBleClient, tid, apId, key, relay, messageType, contactGUID, serialNumber, extraData, result.getRssi(), result.getBleDevice());
        } else {
            return Single.error(new InvalidBluetoothDeviceException());
        }
    }

    /**
     * Encrypts the request messages, sends it to the Bluetooth Access Point and waits and then returns a result message
     *
     * @param tid                A Task ID
     * @param key                The current access key
     * @param relay              The relay that we will be triggering
     * @param messageType        A message type (Some messages have different meaning)
     * @param contactGUID        The contact's GUID
     * @param accessPointAddress The access point device
     * @return A Read timeout exception or the trigger Response
     */
    @Override
    public Single<TriggerEvent> trigger(Context context, RxBleClient rxBleClient, String tid, String apId, String key, int relay, int messageType, String contactGUID, String serialNumber, String extraData, int rssi, RxBleDevice accessPointAddress) throws UnsupportedBluetoothRemoteException {
        // Any exception thrown while the request is built or encrypted is caught below and
        // returned as a failed Single, so nothing is sent. Examples are a null argument, a non-hex
        // digit, or a field too short to slice. All encryption happens eagerly on this call,
        // before anyone subscribes; only the lock, the connection and the write wait for
        // subscription.
        try {


            // The event holds the inputs now and later gathers log lines, the result bytes, the
            // duration or the error from the send step.
            TriggerEvent trigger = new TriggerEvent.Builder()
                    .setTID(tid)
                    .setApId(apId)
                    .setAddress(accessPointAddress.getMacAddress())
                    .setRelay(relay)
                    .setMessageType(messageType)
                    .setContactGUID(contactGUID)
                    .setSerialNo(serialNumber)
                    .setExtraData(extraData)
                    .setRSSI(rssi)
                    .build();


            long encryptStart = System.currentTimeMillis();


            // Encrypt the request
            debug("EncryptRequest", "QUEUE: Encrypting Request... (TID: " + tid + ")");
            trigger.log("[BluetoothAPController] QUEUE: Encrypting Request...");

            // One cipher instance, keyed with the access key, is reused for all five blocks. Its
            // encrypt method takes hex text, and its output is parsed below as 16 hex digits.
            Xtea xtea = new Xtea(key);

            // A 12-digit local-time stamp; with the two 2-digit random parts it makes block_1
            // exactly 16 characters.
            SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
            String timestamp = sdf.format(new Date());
            // nextInt(255) yields 0 to 254, so the 0xff mask changes nothing. For example, 10
            // becomes "a" and is padded to "0a".
            int rnd = RANDOM.nextInt(255);
            String tsR1 = StringHelper.padLeftZeros(Integer.toHexString(rnd & 0xff), 2);
            // The same random byte sits at both ends of block_1.
            String tsR2 = tsR1;

            // Each pair holds one 64-bit block as a high and a low 32-bit word. X holds plaintext,
            // and S holds ciphertext words and XOR results. The arrays are reused across rounds.
            long _X1[] = new long[2];
            long _X2[] = new long[2];

            long _S1[] = new long[2];
            long _S2[] = new long[2];
            long _S3[] = new long[2];
            long _S4[] = new long[2];


            if (StringHelper.isNullOrEmpty(timestamp)) {
                Log.d(TAG, "trigger: timestamp is null");
            } else {
                Log.i("TimeStamp", timestamp);
            }


            // Example: random "0a" and the 12 timestamp digits T give "0a" + T + "0a", which is 2
            // + 12 + 2 = 16 digits for the first block.
            String block_1 = tsR1 +
                    timestamp +
                    tsR2;

            Log.i(TAG, "raw block_1: " + block_1);

            // Message type and relay keep only their low byte, as two hex digits each, so type 1
            // and relay 3 give "0103". Only the first 12 digits of serialNumber reach the cipher.
            // A serial shorter than 12 characters, or one with non-hex characters, throws further
            // down and fails the Single.
            String block_2 = StringHelper.padLeftZeros(Integer.toHexString(messageType & 0xff), 2) +
                    StringHelper.padLeftZeros(Integer.toHexString(relay & 0xff), 2) +
                    serialNumber;

            Log.i(TAG, "raw messageType: " + (messageType));
            Log.i(TAG, "raw relay: " + relay);
            Log.i(TAG, "raw serialNumber: " + serialNumber);
            Log.i(TAG, "raw block_2: " + block_2);

            // Dashes are stripped, so a standard 36-character GUID gives 32 hex digits, split into
            // two 16-digit blocks. Fewer than 16 digits throws here, and block_4 needs at least 16
            // digits to be parsed below.
            String block_3 = contactGUID.replace("-", "").substring(0, 16);
            Log.i(TAG, "raw block_3: " + block_3);
            String block_4 = contactGUID.replace("-", "").substring(16);
            Log.i(TAG, "raw block_4: " + block_4);

            // extraData is zero-padded on the left to 16 digits; only its first 16 digits are
            // parsed later.
            String block_5 = StringHelper.padLeftZeros(extraData, 16);
            Log.i(TAG, "raw block_5: " + block_5);


            // Round 1
            String eData_1 = xtea.encrypt(block_1);
            // The first ciphertext is padded to 16 digits because it is both sent in the frame and
            // split into two words.
            String r1_eData_1 = StringHelper.padLeftZeros(eData_1, 16);
            // Packs hex digits 0 to 7, big-endian, into one 32-bit word. For "0A1B2C3D…" the bytes
            // 0x0A, 0x1B, 0x2C and 0x3D are shifted by 24, 16, 8 and 0 and sum to 0x0A1B2C3D.
            // Masking with 0xffffffffL keeps each term, and the sum, an unsigned 32-bit value
            // inside the long. Every block below is packed the same way.
            _S1[0] =
                    (((Long.parseLong(r1_eData_1.substring(0, 2), 16) << 24 ) & 0xffffffffL)
                            + ((Long.parseLong(r1_eData_1.substring(2, 4), 16) << 16 ) & 0xffffffffL)
                            + ((Long.parseLong(r1_eData_1.substring(4, 6), 16) << 8) & 0xffffffffL)
                            + (Long.parseLong(r1_eData_1.substring(6, 8), 16) & 0xffffffffL)
                            & 0xffffffffL);
            // Digits 8 to 15 form the low word of the same block.
            _S1[1] =
                    (((Long.parseLong(r1_eData_1.substring(8, 10), 16) << 24) & 0xffffffffL)
                            + ((Long.parseLong(r1_eData_1.substring(10, 12), 16) << 16) & 0xffffffffL)
                            + ((Long.parseLong(r1_eData_1.substring(12, 14), 16) << 8) & 0xffffffffL)
                            + (Long.parseLong(r1_eData_1.substring(14, 16), 16) & 0xffffffffL)
                            & 0xffffffffL);

            // Round 2
            _X1[0] =
                    (((Long.parseLong(block_2.substring(0, 2), 16) << 24 ) & 0xffffffffL)
                            + ((Long.parseLong(block_2.substring(2, 4), 16) << 16 ) & 0xffffffffL)
                            + ((Long.parseLong(block_2.substring(4, 6), 16) << 8) & 0xffffffffL)
                            + (Long.parseLong(block_2.substring(6, 8), 16) & 0xffffffffL)
                            & 0xffffffffL);

            // block_2 is parsed straight from its text, so it must already be at least 16 hex
            // digits long; upper and lower case both parse.
            _X1[1] =
                    (((Long.parseLong(block_2.substring(8, 10), 16) << 24) & 0xffffffffL)
                            + ((Long.parseLong(block_2.substring(10, 12), 16) << 16) & 0xffffffffL)
                            + ((Long.parseLong(block_2.substring(12, 14), 16) << 8) & 0xffffffffL)
                            + (Long.parseLong(block_2.substring(14, 16), 16) & 0xffffffffL)
                            & 0xffffffffL);

            // Chaining step: each plaintext word is XORed with the matching word of the previous
            // ciphertext before encryption, as in cipher block chaining. Each ciphertext therefore
            // depends on every earlier block, including the random timestamp block.
            _S2[0] =
                    ((_X1[0] ^ _S1[0]) & 0xffffffffL);
            _S2[1] =
                    ((_X1[1] ^ _S1[1]) & 0xffffffffL);
            // Each word is written as 8 hex digits and uppercased, so the cipher always receives
            // 16 uppercase digits. For example, the word 0xA1B2C becomes "000A1B2C".
            String eData_2 = xtea.encrypt((StringHelper.padLeftZeros(Long.toHexString(_S2[0]), 8) + StringHelper.padLeftZeros(Long.toHexString(_S2[1]), 8)).toUpperCase());

            // Round 3
            _S3[0] =
                    (((Long.parseLong(eData_2.substring(0, 2), 16) << 24 ) & 0xffffffffL)
                            + ((Long.parseLong(eData_2.substring(2, 4), 16) << 16 ) & 0xffffffffL)
                            + ((Long.parseLong(eData_2.substring(4, 6), 16) << 8) & 0xffffffffL)
                            + (Long.parseLong(eData_2.substring(6, 8), 16) & 0xffffffffL)
                            & 0xffffffffL);
            // Unlike the first round and the later rounds, eData_2 is sliced exactly as returned,
            // with no padding, so here the cipher output must already be 16 digits long.
            _S3[1] =
                    (((Long.parseLong(eData_2.substring(8, 10), 16) << 24) & 0xffffffffL)
                            + ((Long.parseLong(eData_2.substring(10, 12), 16) << 16) & 0xffffffffL)
                            + ((Long.parseLong(eData_2.substring(12, 14), 16) << 8) & 0xffffffffL)
                            + (Long.parseLong(eData_2.substring(14, 16), 16) & 0xffffffffL)
                            & 0xffffffffL);

            // Round 3 chains the first half of the contact GUID onto the second ciphertext.
            _X2[0] =
                    (((Long.parseLong(block_3.substring(0, 2), 16) << 24 ) & 0xffffffffL)
                            + ((Long.parseLong(block_3.substring(2, 4), 16) << 16 ) & 0xffffffffL)
                            + ((Long.parseLong(block_3.substring(4, 6), 16) << 8) & 0xffffffffL)
                            + (Long.parseLong(block_3.substring(6, 8), 16) & 0xffffffffL)
                            & 0xffffffffL);

            _X2[1] =
                    (((Long.parseLong(block_3.substring(8, 10), 16) << 24) & 0xffffffffL)
                            + ((Long.parseLong(block_3.substring(10, 12), 16) << 16) & 0xffffffffL)
                            + ((Long.parseLong(block_3.substring(12, 14), 16) << 8) & 0xffffffffL)
                            + (Long.parseLong(block_3.substring(14, 16), 16) & 0xffffffffL)
                            & 0xffffffffL);

            _S4[0] =
                    ((_X2[0] ^ _S3[0]) & 0xffffffffL);
            _S4[1] =
                    ((_X2[1] ^ _S3[1]) & 0xffffffffL);

            // eData_3 goes into the frame exactly as returned, while its padded copy x2e1 feeds
            // the next chaining step.
            String eData_3 = xtea.encrypt((StringHelper.padLeftZeros(Long.toHexString(_S4[0]), 8) + StringHelper.padLeftZeros(Long.toHexString(_S4[1]), 8)).toUpperCase());
            String x2e1 = StringHelper.padLeftZeros(eData_3, 16);

            // #region Encryption Round 4
            _S1[0] =
                    (((Long.parseLong(x2e1.substring(0, 2), 16) << 24 ) & 0xffffffffL)
                            + ((Long.parseLong(x2e1.substring(2, 4), 16) << 16 ) & 0xffffffffL)
                            + ((Long.parseLong(x2e1.substring(4, 6), 16) << 8) & 0xffffffffL)
                            + (Long.parseLong(x2e1.substring(6, 8), 16) & 0xffffffffL)
                            & 0xffffffffL
            );
            _S1[1] =
                    (((Long.parseLong(x2e1.substring(8, 10), 16) << 24) & 0xffffffffL)
                            + ((Long.parseLong(x2e1.substring(10, 12), 16) << 16) & 0xffffffffL)
                            + ((Long.parseLong(x2e1.substring(12, 14), 16) << 8) & 0xffffffffL)
                            + (Long.parseLong(x2e1.substring(14, 16), 16) & 0xffffffffL)
                            & 0xffffffffL
            );

            // Round 4 reuses the same arrays: S1 now holds the third ciphertext, and X1 holds the
            // second half of the GUID.
            _X1[0] =
                    (((Long.parseLong(block_4.substring(0, 2), 16) << 24 ) & 0xffffffffL)
                            + ((Long.parseLong(block_4.substring(2, 4), 16) << 16 ) & 0xffffffffL)
                            + ((Long.parseLong(block_4.substring(4, 6), 16) << 8) & 0xffffffffL)
                            + (Long.parseLong(block_4.substring(6, 8), 16) & 0xffffffffL)
                            & 0xffffffffL
            );
            _X1[1] =
                    (((Long.parseLong(block_4.substring(8, 10), 16) << 24) & 0xffffffffL)
                            + ((Long.parseLong(block_4.substring(10, 12), 16) << 16) & 0xffffffffL)
                            + ((Long.parseLong(block_4.substring(12, 14), 16) << 8) & 0xffffffffL)
                            + (Long.parseLong(block_4.substring(14, 16), 16) & 0xffffffffL)
                            & 0xffffffffL
            );

            _S2[0] =
                    ((_X1[0] ^ _S1[0]) & 0xffffffffL);
            _S2[1] =
                    ((_X1[1] ^ _S1[1]) & 0xffffffffL);

            // The fourth ciphertext is also sent as returned, and its padded copy is chained into
            // round 5.
            String vdata_4 = xtea.encrypt((StringHelper.padLeftZeros(Long.toHexString(_S2[0]), 8) + StringHelper.padLeftZeros(Long.toHexString(_S2[1]), 8)).toUpperCase());
            String x1e1 = StringHelper.padLeftZeros(vdata_4, 16);
            // #endregion
            // #region Encryption Round 5
            _S3[0] =
                    (((Long.parseLong(x1e1.substring(0, 2), 16) << 24 ) & 0xffffffffL)
                            + ((Long.parseLong(x1e1.substring(2, 4), 16) << 16 ) & 0xffffffffL)
                            + ((Long.parseLong(x1e1.substring(4, 6), 16) << 8) & 0xffffffffL)
                            + (Long.parseLong(x1e1.substring(6, 8), 16) & 0xffffffffL)
                            & 0xffffffffL
            );
            _S3[1] =
                    (((Long.parseLong(x1e1.substring(8, 10), 16) << 24) & 0xffffffffL)
                            + ((Long.parseLong(x1e1.substring(10, 12), 16) << 16) & 0xffffffffL)
                            + ((Long.parseLong(x1e1.substring(12, 14), 16) << 8) & 0xffffffffL)
                            + (Long.parseLong(x1e1.substring(14, 16), 16) & 0xffffffffL)
                            & 0xffffffffL
            );


            // Round 5 chains the padded extra data onto the fourth ciphertext.
            _X2[0] =
                    (((Long.parseLong(block_5.substring(0, 2), 16) << 24 ) & 0xffffffffL)
                            + ((Long.parseLong(block_5.substring(2, 4), 16) << 16 ) & 0xffffffffL)
                            + ((Long.parseLong(block_5.substring(4, 6), 16) << 8) & 0xffffffffL)
                            + (Long.parseLong(block_5.substring(6, 8), 16) & 0xffffffffL)
                            & 0xffffffffL
            );
            _X2[1] =
                    (((Long.parseLong(block_5.substring(8, 10), 16) << 24) & 0xffffffffL)
                            + ((Long.parseLong(block_5.substring(10, 12), 16) << 16) & 0xffffffffL)
                            + ((Long.parseLong(block_5.substring(12, 14), 16) << 8) & 0xffffffffL)
                            + (Long.parseLong(block_5.substring(14, 16), 16) & 0xffffffffL)
                            & 0xffffffffL
            );

            _S4[0] =
                    ((_X2[0] ^ _S3[0]) & 0xffffffffL);
            _S4[1] =
                    ((_X2[1] ^ _S3[1]) & 0xffffffffL);
            String pEnc5 = xtea.encrypt((StringHelper.padLeftZeros(Long.toHexString(_S4[0]), 8) + StringHelper.padLeftZeros(Long.toHexString(_S4[1]), 8)).toUpperCase());
            // x2e2 is the padded fifth ciphertext and closes the frame. With five 16-digit
            // ciphertexts the frame is "BG*", then 80 hex digits, then "#" and CR LF, for 86
            // characters in total.
            String x2e2 = StringHelper.padLeftZeros(pEnc5, 16);
            // #endregion
            // Format the encrypted blocks into the request frame
            String request = String.format("BG*%s%s%s%s%s#\r\n", r1_eData_1, eData_2, eData_3, vdata_4, x2e2);


            // Logs the frame both as text and as its bytes in the platform default charset; those
            // are the same bytes that are written to the device later.
            debug("EncryptRequest", "COMPLETE: Request Encrypted ( Duration:" + (System.currentTimeMillis() - encryptStart) + " string: " + request + "(TID: " + tid + ")");
            debug("EncryptRequest", "COMPLETE: Request Encrypted ( Duration:" + (System.currentTimeMillis() - encryptStart) + " bytes: " + Arrays.toString(request.getBytes()) + "(TID: " + tid + ")");
            Log.d(TAG, "COMPLETE: TimeStamp" + timestamp);
            Log.d(TAG, "COMPLETE: Request Encrypted ( Duration:" + (System.currentTimeMillis() - encryptStart) + ": " + request);

            // The timestamp, the timing and the frame are also recorded on the event, so they
            // travel with the result.
            trigger.log("[BluetoothAPController] COMPLETE: TimeStamp", timestamp);
            trigger.log("[BluetoothAPController] COMPLETE: Request Encrypted ( Duration:" + (System.currentTimeMillis() - encryptStart) + ")",
                    request);


            // The device is looked up again by MAC address through the supplied client, and the
            // connection is made from that object. A null lookup gives
            // BluetoothAPNotFoundException.
            RxBleDevice device = rxBleClient.getBleDevice(accessPointAddress.getMacAddress());
            if (device != null) {

                Log.d(TAG, "QUEUE: Trigger Bluetooth Access Point ");
                trigger.log("[BluetoothAPController] QUEUE: Trigger Bluetooth Access Point ", "(" + device.getMacAddress() + ")");

                // A per-call flag showing whether this subscription took the permit. doFinally
                // releases only a permit this call owns, never one held by another trigger, and
                // getAndSet stops a second release.
                final AtomicBoolean lockAcquired = new AtomicBoolean(false);
                // The inner trigger call in andThen is evaluated right now, so its start times,
                // first log lines and empty-request check happen here. Its connection starts only
                // when andThen subscribes, after the lock has been taken. The timeout caps that
                // whole send step at 5000 ms.
                return Completable.create(emitter -> {
                    try {
                        Log.d(TAG, "[Trigger] QUEUE: Attempting to Acquire Trigger Lock...");
                        // Zero wait: if another trigger holds the permit, this one fails at once
                        // with BluetoothTriggerConcurrencyException instead of queueing.
                        if (mTriggerMutex.tryAcquire(0, TimeUnit.MILLISECONDS)) {
                            lockAcquired.set(true);
                            // Completing lets andThen subscribe to the send step, so no radio work
                            // starts until the lock is held.
                            emitter.onComplete();

                        } else {
                            emitter.onError(new BluetoothTriggerConcurrencyException());
                        }
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }).andThen(trigger(rxBleClient, trigger, device, request).timeout(mTriggerTimeoutInMilliseconds, TimeUnit.MILLISECONDS)).doFinally(() -> {
                    // Only release the lock if this request actually holds it
                    if (lockAcquired.getAndSet(false)) {
                        // Runs after success, error, timeout or disposal of the chain.
                        mTriggerMutex.release();
                    }
                });
            } else {
                return Single.error(new BluetoothAPNotFoundException());
            }


        } catch (Exception ex) {
            // Failures from argument use, parsing or the cipher end up here; the lock is never
            // taken on this path.
            debug("EncryptRequest", "Exception: " + ex);
            return Single.error(ex);
        }
    }

    /**
     * Connects, enables notifications, writes the frame, and returns the event filled from the
     * first notification. This method takes no lock itself, so it is serialized only when called
     * through the full trigger. Its duration is measured from this call, not from subscription.
     */
    @Override
    public Single<TriggerEvent> trigger(RxBleClient rxBleClient, TriggerEvent trigger, RxBleDevice accessPoint, String request) throws UnsupportedBluetoothRemoteException {
        long connectionStart = System.currentTimeMillis();
        debug("Trigger", "QUEUE: Connecting to BLE Device... (" + accessPoint.getMacAddress() + ")");
        trigger.log("[BluetoothAPController] QUEUE: Connecting to BLE Device... ", "(" + accessPoint.getMacAddress() + ")");
        long sendTriggerStart = System.currentTimeMillis();

        // A null or empty frame fails before any connection is attempted.
        if (StringHelper.isNullOrEmpty(request)) {
            return Single.error(new InvalidBluetoothRequestException());
        }

        // autoConnect false asks for a direct connection, and the Single fails if none arrives
        // within 5000 ms. After connecting, a 10 ms delay comes before the first GATT operation.
        return accessPoint.establishConnection(false).timeout(mTriggerTimeoutInMilliseconds, TimeUnit.MILLISECONDS).delay(10, TimeUnit.MILLISECONDS).flatMap(rxBleConnection -> {

            debug("Trigger", "COMPLETE: Ble Device Connected...");
            debug("Trigger", "QUEUE: Setup Trigger Notification");
            debug("Trigger", "CONNECTION: " + rxBleConnection);

            trigger.log("[BluetoothAPController] COMPLETE: Ble Device Connected...", "(" + accessPoint.getMacAddress() + ")", " (Duration: " + (System.currentTimeMillis() - connectionStart) + ")");
            trigger.log("[BluetoothAPController] QUEUE: Setup Trigger Notification");
            trigger.log("[BluetoothAPController] CONNECTION: " + rxBleConnection);

            long notifyTriggerSetup = System.currentTimeMillis();
            // Notifications are enabled before the write, so a reply sent straight after the write
            // is still observed. A 200 ms delay then precedes the write. Both getNotificationUUID
            // and getWriteUUID return the same characteristic.
            return rxBleConnection.setupNotification(getNotificationUUID())
                    .delay(200, TimeUnit.MILLISECONDS)
                    .flatMap(notificationObservable -> {
                        debug("Trigger", "COMPLETE: Notification Trigger Setup Complete (Duration: " + (System.currentTimeMillis() - notifyTriggerSetup) + ")");
                        debug("Trigger", "QUEUE: Writing to Characteristic... string: " + request);
                        debug("Trigger", "QUEUE: Writing to Characteristic... bytes: " + Arrays.toString(request.getBytes()));

                        trigger.log("[BluetoothAPController] COMPLETE: Notification Trigger Setup Complete", " (Duration: " + (System.currentTimeMillis() - notifyTriggerSetup) + ")");
                        trigger.log("[BluetoothAPController] QUEUE: Writing to Characteristic...");

                        long writeTriggerStart = System.currentTimeMillis();
                        // combineLatest emits once the write has finished and the first
                        // notification has arrived, in either order. take(1) keeps only that first
                        // reply.
                        return Observable.combineLatest(
                                rxBleConnection.writeCharacteristic(getWriteUUID(), request.getBytes()).toObservable(),
                                notificationObservable.take(1),
                                (writeCharacteristicValue, bytes) -> {
                                    // The text uses the platform default charset and has its
                                    // spaces removed only for the debug line; setResult receives
                                    // the raw bytes.
                                    String response = new String(bytes);
                                    response = response.replace(" ", "");

                                    debug("Trigger", "COMPLETE: Received Response from Device...(Duration: " + (System.currentTimeMillis() - writeTriggerStart) + ")");

                                    trigger.log("[BluetoothAPController] COMPLETE: Received Response from Device...", "(Duration: " + (System.currentTimeMillis() - writeTriggerStart) + ")");
                                    trigger.log("[BluetoothAPController] Device Response: " + new String(bytes, StandardCharsets.UTF_8));

                                    // set result
                                    trigger.setResult(bytes);
                                    // The duration runs from the inner trigger call to the reply,
                                    // so it includes connecting and notification setup.
                                    trigger.setDuration(System.currentTimeMillis() - sendTriggerStart);

                                    debug("Trigger", "RESPONSE: " + response + " Result Code: " + trigger.getResultCode());

                                    return trigger;
                                });
                    });

        }).firstOrError().doOnError(throwable -> {
            // firstOrError takes the first event and cancels the upstream, which in this library
            // closes the connection. doOnError only records the failure; the error still reaches
            // the subscriber. Missing-characteristic errors pass through without being logged or
            // stored on the event.
            if (!(throwable instanceof BleCharacteristicNotFoundException)) {
                debug("Trigger", "ERROR: " + throwable.toString());
                trigger.log("[BluetoothAPController] ERROR: Trigger Event Failed.", "" + throwable);
                trigger.setError(throwable);
            }
        });
    }


    /**
     * Get the scan filters for this access point.
     *
     * @return An empty list; the service UUID filter is built but not returned, so scans are not filtered
     */
    @Override
    public List<ScanFilter> getScanFilters() {
        // Each call builds a new filter and a new returned list, so callers can change the result
        // without affecting later calls.
        debug("getScanFilters", "ScanFilters: " + getServiceUUID().toString());
        // Create scanfilter list
        List<ScanFilter> filters = new ArrayList<>();

        // Add filter to the filter list ( We can register multiple filters )

        ScanFilter filter = new ScanFilter.Builder()
                .setServiceUuid(getServiceUUID())
                .build();
        filters.add(filter);

        // An empty list is returned, so no scan filtering is applied
        return new ArrayList<>();
    }

    @Override
    public ParcelUuid getServiceUUID() {
        return ParcelUuid.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    }

    @Override
    public UUID getNotificationUUID() {
        // The same characteristic carries both the reply notifications and the request writes, so
        // this UUID matches getWriteUUID.
        return UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    }

    @Override
    public UUID getWriteUUID() {
        return UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    }

    @Override
    public boolean supports(String version) {
        // Accepts only versions that start with an uppercase ASCII letter: "B2" and "Z" pass,
        // while "b2", "1.0", null and the empty string fail.
        if (!StringHelper.isNullOrEmpty(version)) {
            char firstChar = version.charAt(0);
            return firstChar >= 'A' && firstChar <= 'Z';
        } else {
            return false;
        }
    }


    @Override
    public boolean supportsMacAddress(String macAddress) {

        // Any non-empty string is accepted; its format is not checked.
        return !StringHelper.isNullOrEmpty(macAddress);
    }
}
