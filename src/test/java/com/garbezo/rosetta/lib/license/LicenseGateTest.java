/*
 * Checks that, on a host without Rosetta's native library or a stored licence, Rosetta reports
 * INACTIVE both before and after an activation attempt. Rosetta.init is expected to throw
 * MissingLibraryException, and the test then carries on. LicenseManager is then set up with a
 * fresh LicenseRepository. The test calls activate and polls the main looper until a result or an
 * error arrives. It then checks that activation failed, that no licence file was written and that
 * the state has not changed.
 */
package com.garbezo.rosetta.lib.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.garbezo.rosetta.Rosetta;
import com.garbezo.rosetta.lib.exceptions.MissingLibraryException;
import com.garbezo.rosetta.lib.license.repository.LicenseRepository;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Rosetta's licence stays in force: no licence, no activation, no decoding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicenseGateTest {

    @Test
    public void withoutLicenceRosettaIsInactiveAndActivationGivesNone() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        try {
            // The init has to throw MissingLibraryException; if it returns normally, fail() ends
            // the test at this point.
            Rosetta.init(ctx, "CLIENT1", "DEVICE1");
            fail("the decoder needs its native library");
        } catch (MissingLibraryException expected) {
        }
        LicenseManager.init(new LicenseRepository());
        assertEquals(Rosetta.State.INACTIVE, Rosetta.getState(ctx, "CLIENT1"));

        AtomicReference<Object> outcome = new AtomicReference<>();
        // Both callbacks write into the same reference, so the first success value or error to
        // arrive ends the wait below.
        LicenseManager.getInstance().activate(ctx, "DEVICE1", "CLIENT1", "SECRET")
                .subscribe(outcome::set, outcome::set);
        // The wait is bounded at 400 rounds of 50 ms, about 20 seconds. If nothing arrives,
        // outcome stays null and the assertion below fails with the message "null".
        for (int i = 0; i < 400 && outcome.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(outcome.get()), outcome.get() instanceof Throwable || Boolean.FALSE.equals(outcome.get()));
        // A rejected activation must leave nothing at the licence path for this client.
        assertFalse(new File(LicenseManager.getInstance().getLicensePath(ctx, "CLIENT1")).exists());
        assertEquals(Rosetta.State.INACTIVE, Rosetta.getState(ctx, "CLIENT1"));
    }
}
