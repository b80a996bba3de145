/*
 * Shows the Information tab for a signed-in member and checks the URL given to its WebView. It
 * then finishes the page load by hand and checks that the page replaces the loading spinner.
 */
package com.galvanix.accesscontrol.modules.information;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.Tabs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The Information tab shows the client's information page, asked for as this member. */
@RunWith(RobolectricTestRunner.class)
public class InformationFragmentTest {
    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theInformationPageLoads() throws Exception {
        // An empty seed is enough because the page link is set directly.
        server = Tabs.signedIn("{}");
        String page = server.baseUrl() + "info/estate.html";
        AppData.getInstance().setMobileAppInformationLink(page);
        InformationFragment tab = Tabs.show(new InformationFragment());
        WebView web = tab.requireView().findViewById(R.id.webview);
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        // With the query removed, the URL must equal the configured link; the member's number and
        // client key arrive only as query parameters.
        assertEquals(page, loaded.buildUpon().clearQuery().build().toString());
        assertEquals(Tabs.NUMBER, loaded.getQueryParameter("ContactNumber"));
        assertEquals("oakridge", loaded.getQueryParameter("ClientConfigKey"));

        // The shadow WebView only records the URL, so the test calls the client's onPageFinished
        // itself to reach the loaded state.
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded.toString());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.progress_loading).getVisibility());
    }
}
