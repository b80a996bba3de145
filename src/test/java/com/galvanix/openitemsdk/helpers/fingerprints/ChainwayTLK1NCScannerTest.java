package com.galvanix.openitemsdk.helpers.fingerprints;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.rscja.deviceapi.FingerprintWithTLK1NC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChainwayTLK1NCScannerTest {

    @Test
    public void enrolmentHandsTheSensorsTemplateBackFromTheEnrolScreen() throws Exception {
        byte[] reading = {0x11, 0x22, 0x33, 0x44, 0x55};
        FingerprintWithTLK1NC.placeFinger(reading);
        ChainwayTLK1NCScanner.mFingerprint = FingerprintWithTLK1NC.getInstance();
        FingerprintEnrollActivity.currentScanner = new ChainwayTLK1NCScanner();

        FingerprintEnrollActivity activity = Robolectric.buildActivity(FingerprintEnrollActivity.class).setup().get();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(FingerEventType.FINGER_ENROLLED.swigValue(), result.getIntExtra("eventType", -1));
        assertEquals(FingerTemplateType.TLK1NC.swigValue(), result.getIntExtra("templateType", -1));
        assertArrayEquals(reading, Base64.decode(result.getStringExtra("templateDataBase64"), Base64.DEFAULT));
    }
}
