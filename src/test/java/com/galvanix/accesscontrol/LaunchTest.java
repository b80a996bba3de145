package com.galvanix.accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.galvanix.accesscontrol.config.AppData;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

/** The launch of a registered app: the contact refresh, then the main screen or, answered 702, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final String NUMBER = "0821234567";
    private StubServer server;

    @Before
    public void registered() throws Exception {
        server = AppDriver.startServer();
        AppDriver.register(server, NUMBER, null);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aRegisteredAppOpensTheTabsItsClientTurnsOn() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        MainActivity main = AppDriver.start(AppDriver.until(() -> shadowOf(launch).getNextStartedActivity()));
        TabLayout tabs = main.findViewById(R.id.tabs);
        AppDriver.until(() -> tabs.getTabCount() == 4);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(Arrays.asList("Home", "Inbox", "Support", "Settings"), titles);
    }

    @Test
    public void aContactRefreshAnswered702SignsOut() throws Exception {
        // The member enrols another phone, so this device's token is no longer valid
        post("oakridge/Contacts/RequestOTP", "ContactNumber=" + NUMBER + "&DeviceToken=another-phone");
        post("oakridge/Contacts/Enroll", "ContactNumber=" + NUMBER + "&DeviceToken=another-phone&otp=" + AppDriver.otp(server, NUMBER));

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Button ok = AppDriver.until(() -> AppDriver.dialogView(launch, com.galvanix.openitemsdk.R.id.btnActionDialogPrimaryAction));
        SecurityManager system = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            ok.performClick();
            AppDriver.until(() -> !AppData.getInstance().getIsRegistered());
        } finally {
            System.setSecurityManager(system);
        }
        assertFalse(AppData.getInstance().getIsRegistered());
        assertEquals("", AppData.getInstance().getMemberNumber());
    }

    private void post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    /** The sign-out ends with the app restarting its process; the test JVM stays. */
    private static final class NoExit extends SecurityManager {
        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }

        @Override
        public void checkPermission(java.security.Permission perm) {
        }
    }
}
