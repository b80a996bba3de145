/*
 * Drives BluetoothAPControllerV1.trigger through RxAndroidBle against Robolectric's Bluetooth
 * shadows, which play the gate. The trigger helper gives a remote device one service with a
 * writable, notifying characteristic and adds it on each GATT connection. It then loops idling the
 * main looper: it reports the connection, waits for a write that starts with "BG*" and decrypts
 * its five blocks with KEY. It answers through an "RS*…#" notification whose code is "00" when the
 * serial matches and "09" otherwise. The test checks the decoded request fields and the resulting
 * TriggerEvent for a matching serial and for a different one. lastRequest carries the decoded
 * blocks from the helper to the test.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.location.LocationManager;
import android.os.Looper;

import com.garbezo.openitemcore.lib.coms.bluetooth.controller.BluetoothAPControllerV1;
import com.garbezo.openitemcore.lib.coms.bluetooth.events.TriggerEvent;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothWrongSerialNoException;
import com.polidea.rxandroidble2.RxBleClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;

import io.reactivex.observers.TestObserver;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * A Bluetooth gate request: the app signs it (five XTEA blocks, each chained to the one before) and
 * writes it to the gate; the gate here, on Robolectric's Bluetooth stack, decrypts it with its key,
 * checks the serial number and answers with a result code that the app reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothGateTest {
    private static final String MAC = "00:11:22:33:44:55";
    private static final String KEY = "00112233445566778899AABBCCDDEEFF";
    private static final String SERIAL = "0000000000A1";
    private static final String CONTACT = "12345678-9abc-def0-1234-56789abcdef0";
    private static final UUID PORT = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");

    /**
     * Set by trigger when the gate decodes a request, and read by the test afterwards; it holds
     * the five blocks in order.
     */
    private String[] lastRequest;

    /** The gate's side of one trigger: connects, decrypts the request and answers. */
    private TriggerEvent trigger(RxBleClient client, String serial) throws Exception {
        BluetoothDevice gate = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        // The service and characteristic are built again on each call, so the two triggers in the
        // test do not share state.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic port = new BluetoothGattCharacteristic(PORT,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        // 00002902 is the standard Client Characteristic Configuration descriptor, which a client
        // writes to turn on notifications.
        port.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(port);
        BluetoothGatt[] gatt = new BluetoothGatt[1];
        // Runs when the app opens a GATT connection to the device. The one-element array lets the
        // lambda hand that connection back to the loop.
        shadowOf(gate).setGattConnectionInterceptor(g -> {
            gatt[0] = g;
            shadowOf(g).addDiscoverableService(service);
            shadowOf(g).allowCharacteristicNotification(port);
        });
        // test() subscribes at once, which starts the trigger.
        TestObserver<TriggerEvent> observer = BluetoothAPControllerV1.init().trigger(RuntimeEnvironment.getApplication(), client, "tid", "C123456789012",
                KEY, 1, 1, CONTACT, serial, "00000000000000AB", -60, client.getBleDevice(MAC)).test();
        boolean answered = false;
        // Up to 100 rounds × 50 ms, about 5 s, ending early once the trigger terminates.
        for (int i = 0; i < 100 && !observer.isTerminated(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // answered makes the gate reply only once, even though the latest written bytes stay
            // readable on later rounds.
            if (gatt[0] != null && !answered) {
                ShadowBluetoothGatt shadow = shadowOf(gatt[0]);
                // Reports the connection as established when the shadow is not yet connected, so
                // the client can go on to discovery and the write.
                if (!shadow.isConnected()) shadowOf(gate).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
                byte[] written = shadow.getLatestWrittenBytes();
                if (written != null && new String(written, StandardCharsets.UTF_8).startsWith("BG*")) {
                    lastRequest = decrypt(new String(written, StandardCharsets.UTF_8));
                    // Block 2 is four hex digits followed by the twelve-digit serial. The serial
                    // is compared without regard to case, and only a match gives code "00".
                    String code = lastRequest[1].substring(4).equalsIgnoreCase(SERIAL) ? "00" : "09";
                    port.setValue(("RS*000000000000000000" + code + "#").getBytes(StandardCharsets.UTF_8));
                    // Setting the value and calling onCharacteristicChanged delivers the answer to
                    // the app as a notification.
                    shadow.getGattCallback().onCharacteristicChanged(gatt[0], port);
                    answered = true;
                }
            }
            Thread.sleep(50);
        }
        observer.assertNoErrors();
        // Fails the test on any error. values().get(0) throws if the trigger emitted nothing
        // within the loop.
        return observer.values().get(0);
    }

    /** Decrypts the five blocks of "BG*<blocks>#\r\n": P1 = D(C1), Pn = D(Cn) xor C(n-1). */
    private static String[] decrypt(String request) {
        // 3 + 80 + 3 = 86 characters: the "BG*" prefix, five 16-digit hex blocks and the "#\r\n"
        // ending.
        assertTrue(request.startsWith("BG*") && request.endsWith("#\r\n") && request.length() == 3 + 80 + 3);
        Xtea xtea = new Xtea(KEY);
        String[] plain = new String[5];
        for (int i = 0; i < 5; i++) {
            String cipher = request.substring(3 + 16 * i, 19 + 16 * i);
            byte[] block = new byte[8];
            for (int w = 0; w < 2; w++) {
                // Each 8-digit hex word goes into the block least significant byte first. For
                // example, "01020304" becomes the bytes 04 03 02 01.
                long word = Long.parseLong(cipher.substring(8 * w, 8 * w + 8), 16);
                for (int b = 0; b < 4; b++) block[4 * w + b] = (byte) (word >>> (8 * b));
            }
            xtea.decrypt(block);
            StringBuilder hex = new StringBuilder();
            for (int w = 0; w < 2; w++) {
                long word = 0;
                // Packs the decrypted bytes back into a word in the same byte order, so the hex
                // written out reads like the input words.
                for (int b = 0; b < 4; b++) word |= (block[4 * w + b] & 0xffL) << (8 * b);
                // XORs with the word at the same position in the previous ciphertext block, taken
                // from the request string as it was before decryption.
                if (i > 0) word ^= Long.parseLong(request.substring(3 + 16 * (i - 1) + 8 * w, 11 + 16 * (i - 1) + 8 * w), 16);
                // %08X keeps leading zeros, so each block is always 16 uppercase hex digits.
                hex.append(String.format("%08X", word));
            }
            plain[i] = hex.toString();
        }
        return plain;
    }

    @Test
    public void theGateDecryptsTheSignedRequestAndTheAppReadsItsAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants permissions, turns on location and enables the adapter before the client is
        // created, which RxAndroidBle needs in order to scan and connect.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        RxBleClient client = RxBleClient.create(app);

        TriggerEvent opened = trigger(client, SERIAL);
        // block 1: random byte, the time (yyMMddHHmmss) the gate checks for expiry, the same byte
        Date sent = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).parse(lastRequest[0].substring(2, 14));
        // The timestamp must be within 60 s of now.
        assertTrue(Math.abs(System.currentTimeMillis() - sent.getTime()) < 60_000);
        assertEquals(lastRequest[0].substring(0, 2), lastRequest[0].substring(14));
        // Block 2 is "0101" followed by the serial that was passed to trigger.
        assertEquals("0101" + SERIAL, lastRequest[1]);
        // The contact GUID, without hyphens and upper-cased, is 32 hex digits spread over blocks 3
        // and 4.
        assertEquals(CONTACT.replace("-", "").toUpperCase(), lastRequest[2] + lastRequest[3]);
        assertEquals("00000000000000AB", lastRequest[4]);
        assertEquals(TriggerEvent.RESULT_SUCCESS, opened.getResultCode());
        assertNull(opened.getError());

        // Same key, different serial: the gate answers "09", which the app must map to a
        // wrong-serial result carrying BluetoothWrongSerialNoException.
        TriggerEvent refused = trigger(client, "0000000000B2");
        assertEquals(TriggerEvent.RESULT_WRONG_SERIAL_NUMBER, refused.getResultCode());
        assertTrue(refused.getError() instanceof BluetoothWrongSerialNoException);
    }
}
