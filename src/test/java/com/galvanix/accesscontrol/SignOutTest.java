/*
 * Checks how the app reacts to server return codes. The first test registers the device, then
 * enrols the same number under another device token through direct HTTP posts, so the server
 * answers the next contact refresh with 702. The launch is then confirmed through its sign-out
 * dialog, and NoExit catches the System.exit that follows. The second test hands a 500 answer
 * straight to the application's return-code handler and expects a single alert.
 */
package com.galvanix.accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StubServer;

/** The launch of a registered app whose contact refresh is answered 702: the app signs out and restarts. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    private static final String NUMBER = "0821234567";
    /**
     * Started first in each test and stopped after it.
     */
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
        // Launching triggers the contact refresh. The 702 answer shows a dialog, and its primary
        // button starts the sign-out.
        Button ok = AppDriver.until(() -> AppDriver.dialogView(launch, com.galvanix.openitemsdk.R.id.btnActionDialogPrimaryAction));
        // The sign-out restarts the app's process with System.exit: the test's JVM stays
        SecurityManager system = System.getSecurityManager();
        NoExit noExit = new NoExit();
        // While NoExit is installed, System.exit throws a SecurityException instead of ending the
        // JVM, and the status passed to it is kept.
        System.setSecurityManager(noExit);
        try {
            ok.performClick();
            // Waits until an exit call has been recorded.
            AppDriver.until(() -> noExit.status);
        } finally {
            // The earlier security manager comes back even if the click or the wait fails, so
            // later code can exit normally.
            System.setSecurityManager(system);
        }
        // Sign-out exits with status 0 and clears the stored member data: the app is not
        // registered and the member number is empty.
        assertEquals(0, (int) noExit.status);
        assertFalse(AppData.getInstance().getIsRegistered());
        assertEquals("", AppData.getInstance().getMemberNumber());
    }

    @Test
    public void anotherReturnCodeShowsOneAlertAndNo702() throws Exception {
        server = AppDriver.startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HttpResponseResult answer = new HttpResponseResult();
        answer.JSONObjectResult = new JSONObject().put("ReturnCode", 500).put("Message", "Try again later");
        // An empty WeakReference is passed together with a ReturnCode of 500 and a message.
        AccessControlApplication.handleReturnCodeOperationResult(activity, new WeakReference<>(null), answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // No log line holds "702 >", so code 500 did not take the 702 path.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("702 >")));
    }

    /**
     * Posts a URL-encoded form body to a server path and requires a 200 reply.
     */
    private void post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    private static final class NoExit extends SecurityManager {
        /**
         * Null until the first exit call, and volatile so the value checkExit writes is seen by
         * the polling test.
         */
        volatile Integer status;

        @Override
        public void checkExit(int status) {
            this.status = status;
            // Throwing is what vetoes the exit.
            throw new SecurityException("exit " + status);
        }

        @Override
        public void checkPermission(java.security.Permission perm) {
        }
    }
}
