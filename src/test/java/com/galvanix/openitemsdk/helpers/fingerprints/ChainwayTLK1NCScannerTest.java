package com.galvanix.openitemsdk.helpers.fingerprints;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.rscja.deviceapi.FingerprintWithTLK1NC;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChainwayTLK1NCScannerTest {

    @Test
    public void enrolmentHandsTheSensorsTemplateToTheListener() throws Exception {
        byte[] reading = {0x11, 0x22, 0x33, 0x44, 0x55};
        FingerprintWithTLK1NC.placeFinger(reading);
        ChainwayTLK1NCScanner scanner = new ChainwayTLK1NCScanner();
        ChainwayTLK1NCScanner.mFingerprint = FingerprintWithTLK1NC.getInstance();
        List<FingerEventType> events = new ArrayList<>();
        List<FingerprintTemplate> templates = new ArrayList<>();
        scanner.setFingerEventListener(new FingerprintScannerEventListener.FingerprintScannedListener() {
            @Override
            public void onFingerprintScanned(FingerEventType eventType, FingerprintTemplate template) {
                events.add(eventType);
                templates.add(template);
            }

            @Override
            public void onFingerprintMessage(String message) {
            }
        });

        scanner.enrollFingerprint("member-7", FingerTemplateType.TLK1NC);
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of(FingerEventType.FINGER_ENROLLED), events);
        assertEquals("member-7", templates.get(0).getID());
        assertArrayEquals(reading, templates.get(0).getFingerData());
        assertEquals(FingerTemplateType.TLK1NC, templates.get(0).getFingerTemplateType());
    }
}
