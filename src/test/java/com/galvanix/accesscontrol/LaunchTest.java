package com.galvanix.accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

/** The launch of a registered app: the contact refresh, then the main screen with the tabs its client turns on. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final String NUMBER = "0821234567";
    private StubServer server;

    @Before
    public void registered() throws Exception {
        server = AppDriver.startServer();
        // Registration happens in @Before, so each test's LaunchActivity is a second launch of an
        // already registered app.
        AppDriver.register(server, NUMBER, null);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aRegisteredAppOpensTheTabsItsClientTurnsOn() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // A registered launch starts MainActivity with a plain start, not for result.
        MainActivity main = AppDriver.start(AppDriver.until(() -> shadowOf(launch).getNextStartedActivity()));
        TabLayout tabs = main.findViewById(R.id.tabs);
        // Waits for all four tabs; titles read any earlier could leave out Home.
        AppDriver.until(() -> tabs.getTabCount() == 4);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        // The Home tab joins when its categories have loaded from the server
        assertEquals(Arrays.asList("Inbox", "Support", "Settings", "Home"), titles);
    }
}
