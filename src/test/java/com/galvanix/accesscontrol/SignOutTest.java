package com.galvanix.accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.Button;

import com.galvanix.accesscontrol.config.AppData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StubServer;

/** The launch of a registered app whose contact refresh is answered 702: the app signs out and restarts. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    private static final String NUMBER = "0821234567";
    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aContactRefreshAnswered702SignsOut() throws Exception {
        server = AppDriver.startServer();
        AppDriver.register(server, NUMBER, null);
        // The member enrols another phone, so this device's token is no longer valid
        post("oakridge/Contacts/RequestOTP", "ContactNumber=" + NUMBER + "&DeviceToken=another-phone");
        post("oakridge/Contacts/Enroll", "ContactNumber=" + NUMBER + "&DeviceToken=another-phone&otp=" + AppDriver.otp(server, NUMBER));

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Waits for the dialog that the refusal of this device brings up.
        Button ok = AppDriver.until(() -> AppDriver.dialogView(launch, com.galvanix.openitemsdk.R.id.btnActionDialogPrimaryAction));
        // The sign-out restarts the app's process with System.exit: the test's JVM stays
        SecurityManager system = System.getSecurityManager();
        NoExit noExit = new NoExit();
        // Needs a JVM that allows a security manager to be installed at run time.
        System.setSecurityManager(noExit);
        try {
            ok.performClick();
            // Waits until checkExit has recorded a status, on whichever thread called exit.
            AppDriver.until(() -> noExit.status);
        } finally {
            // Restored even on failure so later tests do not run with exit blocked.
            System.setSecurityManager(system);
        }
        assertEquals(0, (int) noExit.status);
        assertFalse(AppData.getInstance().getIsRegistered());
        assertEquals("", AppData.getInstance().getMemberNumber());
    }

    private void post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // A non-200 answer fails the setup before the launch.
        assertEquals(200, connection.getResponseCode());
    }

    private static final class NoExit extends SecurityManager {
        /**
         * Volatile because it is written on the exiting thread and read by the test thread. Null
         * means "no exit yet", which until treats as not done.
         */
        volatile Integer status;

        @Override
        public void checkExit(int status) {
            this.status = status;
            // The status is recorded first; the throw stops the exit.
            throw new SecurityException("exit " + status);
        }

        @Override
        public void checkPermission(java.security.Permission perm) {
        }
    }
}
