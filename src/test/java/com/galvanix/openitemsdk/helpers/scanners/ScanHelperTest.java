/*
 * Checks that ScanHelper picks the barcode scanner class for the device model set through
 * ShadowBuild, and that decoded data reaches the listener it was given. Each delivered scan is
 * appended to the shared scans list, which the tests count. releaseScanner resets the helper's
 * scanner instance after each test, so every test starts with no scanner.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zebra.adc.decoder.Barcode2DWithSoft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanHelperTest {
    private final List<ScannerBaseEventArgs> scans = new ArrayList<>();
    /**
     * A method reference, so every scan handed to the screen's listener is appended to scans.
     */
    private final ScannerEventListener.BarcodeScannedListener screen = scans::add;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void releaseScanner() {
        ScanHelper.resetScanInstance();
    }

    /**
     * The model is set first because the helper chooses the scanner by it; the same activity fills
     * both activity arguments, and the last argument is null.
     */
    private ScannerBase scannerFor(String model) {
        ShadowBuild.setModel(model);
        return ScanHelper.getHardwareBarcodeScanner(screen, activity, activity, null);
    }

    @Test
    public void chainwayScanReachesTheScreensListener() {
        ScannerBase scanner = scannerFor("C72");
        assertTrue(scanner instanceof ScannerChainway);

        scanner.scanBarcode();
        // Hands the bytes to the decoder as a scan; draining the main looper lets anything posted
        // from it run before the count is checked.
        Barcode2DWithSoft.deliver("6001234567890".getBytes(StandardCharsets.US_ASCII));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, scans.size());
        assertEquals("6001234567890", scans.get(0).BarcodeData);
    }

    @Test
    public void anIntermecScannerPoweredOffScansNothingUntilItResumes() {
        ScannerBase scanner = scannerFor("CN51");
        // While the scanner is powered off, a delivered barcode must not reach scans; onResume
        // lets the next one through.
        scanner.powerOff();
        com.intermec.aidc.BarcodeReader.deliver("6001234567890");
        assertEquals(0, scans.size());

        scanner.onResume(activity);
        com.intermec.aidc.BarcodeReader.deliver("6001234567890");
        assertEquals(1, scans.size());
    }

    /** A broadcast scanner that a new one replaces hands no more scans to its screen. */
    @Test
    public void broadcastScannersReplacedByANewOneTakeNoMoreScans() {
        // Two scanners for the same model in a row: if the first still listened, the one broadcast
        // would be counted twice, so the count must rise by exactly one.
        scannerFor("RS31");
        scannerFor("RS31");
        activity.sendBroadcast(new Intent("com.eltalia.barcodebaseapi.PASS_DATA_2_APP").putExtra("Decoder_Data", "6001234567890"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, scans.size());

        // The same check for a scanner that listens on a different broadcast action and extra.
        scannerFor("NLS-MT90");
        scannerFor("NLS-MT90");
        activity.sendBroadcast(new Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_BARCODE1", "6001234567890"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, scans.size());
    }

    @Test
    public void theScannerIsTheOneOfTheDeviceModel() {
        assertTrue(scannerFor("CT60") instanceof ScannerHoneywell);
        assertTrue(scannerFor("TC26") instanceof ScannerZebra);
        assertTrue(scannerFor("PM85") instanceof ScannerPointMobile);
        assertTrue(scannerFor("SQ51CW") instanceof ScannerUrovo);
        // A model with no known scanner gives null, not a default scanner.
        assertNull(scannerFor("Pixel 7"));
    }
}
