/*
 * Drives the registration screens under Robolectric against a StubServer that each test starts and
 * the @After method stops. The first test walks the launch, registration and verification screens,
 * starting each next activity by hand from the intent its predecessor asked a result for, and
 * handing results back with AppDriver.returnResult. The other tests start a registration activity
 * directly, with the phone number and client key as extras. AppData, AppPreferences and the
 * VolleyRequestQueue singleton keep their state across tests, so the later tests clear or restore
 * it in finally blocks.
 */
package com.galvanix.accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.registration.RegistrationActivity;
import com.galvanix.accesscontrol.modules.registration.VerificationActivity;
import com.galvanix.accesscontrol.registration.RegistrationActivityWithListItems;
import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.helpers.http.VolleyRequestQueue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import server.StubServer;

/** Registration from the splash: the client list, the OTP the server sends, a wrong and the right OTP. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private static final String NUMBER = "0821234567";
    /**
     * Assigned first in every test, since stop() shuts it down after each one.
     */
    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aWrongOtpIsRefusedAndTheOneSentRegisters() throws Exception {
        server = AppDriver.startServer();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Robolectric does not start the next activity itself, so the launch screen's request for
        // a result is captured and started by hand. Its intent is kept so the result can later be
        // returned to the launch screen.
        ShadowActivity.IntentForResult toRegistration = AppDriver.nextForResult(launch);
        Activity registration = AppDriver.start(toRegistration.intent);
        AppDriver.type(registration, R.id.et_phone_number, NUMBER);
        AppDriver.click(registration, R.id.btn_action_bar_next);
        ShadowActivity.IntentForResult toVerification = AppDriver.nextForResult(registration);
        Activity verification = AppDriver.start(toVerification.intent);
        // The OTP is read from what the server generated for this number, so the test knows the
        // right code without an SMS.
        String otp = AppDriver.otp(server, NUMBER);

        // Picks a code sure to differ from the real one: if the sent OTP is 00000 the wrong entry
        // is 11111, otherwise it is 00000.
        AppDriver.type(verification, R.id.et_otp, otp.equals("00000") ? "11111" : "00000");
        // A refused OTP empties the field, and the screen must then stay open with the app still
        // unregistered.
        AppDriver.until(() -> ((EditText) verification.findViewById(R.id.et_otp)).length() == 0);
        assertFalse(verification.isFinishing());
        assertFalse(AppData.getInstance().getIsRegistered());

        AppDriver.type(verification, R.id.et_otp, otp);
        // Handing the verification result back to the registration screen completes the
        // registration, so the AppData checks come only after it.
        AppDriver.returnResult(verification, toVerification.intent, registration);
        assertTrue(AppData.getInstance().getIsRegistered());
        assertEquals("oakridge", AppData.getInstance().getClientConfigKey());
        assertEquals("Thandi Mokoena", AppData.getInstance().getMemberName());
        AppDriver.returnResult(registration, toRegistration.intent, launch);
        // Once the registration result reaches the launch screen, the launch screen starts
        // MainActivity.
        Intent main = AppDriver.until(() -> shadowOf(launch).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void anAutoRegistrationAsksForOneOtp() throws Exception {
        server = AppDriver.startServer();
        // What the launch screen hands on when it asks for the registration again
        AppData.getInstance().setBaseUrl(server.baseUrl());
        AppData.getInstance().setClientConfigKey("oakridge");
        // The number and client key arrive as extras, so the screen registers without anything
        // typed.
        Intent auto = new Intent(RuntimeEnvironment.getApplication(), RegistrationActivityWithListItems.class)
                .putExtra("phoneNumber", NUMBER).putExtra("clientConfigKey", "oakridge");
        try {
            Activity registration = AppDriver.start(auto);
            // The auto registration goes straight on to verification.
            assertEquals(VerificationActivity.class.getName(), AppDriver.nextForResult(registration).intent.getComponent().getClassName());
            // The screen is built again once its categories have loaded; by then each registration has started
            AppDriver.until(() -> ((GridView) registration.findViewById(R.id.gridView)).getCount() > 0);
            // Counting this log line checks that the Next action ran once, even though the screen
            // is rebuilt after its categories load. A second run would ask for a second OTP.
            assertEquals(1, ShadowLog.getLogsForTag("RegistrationActivity").stream()
                    .filter(log -> log.msg.equals("Registration: Performing Next.")).count());
        } finally {
            AppPreferences.getInstance().clearAll(); // the next test starts unregistered
        }
    }

    @Test
    public void allowingAConnectionWhoseTlsFailedRetriesWithoutPinningOnlyOnce() throws Exception {
        server = AppDriver.startServer();
        Context app = RuntimeEnvironment.getApplication();
        // The pinned queue trusts no certificate of the stand-in server, as on a network that intercepts TLS
        TrustManagerFactory pins = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        KeyStore none = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null creates an empty key store, and the trust manager built from it
        // accepts nothing.
        none.load(null, null);
        pins.init(none);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, pins.getTrustManagers(), null);
        // This Volley queue uses the failing socket factory, and it is installed as the pinned
        // queue of the shared VolleyRequestQueue.
        RequestQueue pinned = Volley.newRequestQueue(app, new HurlStack(null, tls.getSocketFactory()));
        VolleyRequestQueue queues = VolleyRequestQueue.getInstance(app);
        queues.setRequestQueue(pinned, true);
        // An https base URL, so that every request goes through the failing TLS handshake.
        AppData.getInstance().setBaseUrl(server.httpsBaseUrl() + "oakridge/");
        Intent auto = new Intent(app, RegistrationActivity.class).putExtra("phoneNumber", NUMBER).putExtra("clientConfigKey", "oakridge");
        try {
            RegistrationActivity registration = AppDriver.start(auto);
            // The TLS failure shows a dialog. Its primary action allows the connection and retries
            // the registration without pinning.
            AppDriver.<View>until(() -> AppDriver.dialogView(registration, com.galvanix.openitemsdk.R.id.btnActionDialogPrimaryAction)).performClick();
            assertEquals(VerificationActivity.class.getName(), AppDriver.nextForResult(registration).intent.getComponent().getClassName());
            // After the retry the shared queue is still the pinned one and still marked pinned, so
            // the unpinned fallback covered that one request only.
            assertSame(pinned, queues.getRequestQueue());
            assertTrue(queues.isPinned());
        } finally {
            // Puts the unpinned queue back, so later tests do not inherit the failing pinned one.
            queues.setRequestQueue(queues.getRequestQueueWithoutPinning(), false);
            AppPreferences.getInstance().clearAll();
        }
    }

    @Test
    public void theClientPickerShownWhenTheScreenIsRecreatedCloses() throws Exception {
        server = AppDriver.startServer();
        ActivityController<RegistrationActivity> controller = Robolectric.buildActivity(RegistrationActivity.class).setup();
        try {
            AppDriver.type(controller.get(), R.id.et_phone_number, "0837654321"); // a number of two clients
            AppDriver.click(controller.get(), R.id.btn_action_bar_next);
            // Waits for the client picker fragment tagged "Clients", which a number shared by
            // several clients brings up.
            AppDriver.until(() -> controller.get().getSupportFragmentManager().findFragmentByTag("Clients"));
            // Recreate destroys and rebuilds the activity as a configuration change would. Idling
            // the main looper lets restored fragments settle before the check that the picker is
            // gone.
            controller.recreate();
            shadowOf(controller.get().getMainLooper()).idle();
            assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("Clients"));
        } finally {
            AppPreferences.getInstance().clearAll();
        }
    }
}
