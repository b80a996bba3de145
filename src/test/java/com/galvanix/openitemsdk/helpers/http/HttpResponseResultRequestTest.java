/*
 * Sends the SDK's request through a real Volley queue to a local server whose routes each test
 * sets. Volley delivers on the main looper, so send idles that looper until a result or error
 * arrives. Both land in atomic references that the assertions read.
 */
package com.galvanix.openitemsdk.helpers.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonArray;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StubServer;

/** The SDK's request against the stand-in server: form fields out, ReturnCode/Message and errors back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpResponseResultRequestTest {
    private StubServer server;
    private RequestQueue queue;
    private final AtomicReference<HttpResponseResult> result = new AtomicReference<>();
    private final AtomicReference<VolleyError> error = new AtomicReference<>();

    @Before
    public void start() throws Exception {
        server = new StubServer().start(0);
        queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        // The queue is stopped before the server it talks to.
        queue.stop();
        server.stop();
    }

    private void send(String path, Map<String, String> params) throws InterruptedException {
        queue.add(new HttpResponseResultRequest(Request.Method.POST, server.baseUrl() + path, params, result::set, error::set));
        // Up to 500 rounds of idle and a 10 ms sleep; it returns after that even if neither value
        // is set.
        for (int i = 0; i < 500 && result.get() == null && error.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void answerCarriesReturnCodeAndMessageOfTheServer() throws Exception {
        // The answer is 200 only for identifier 8001015009087. The test sends "123", so getting
        // 702 shows the parameter reached the server as a form field.
        server.route("Contacts/RemoveFavorite", r -> StubServer.answer(
                "8001015009087".equals(r.param("PersonIdentifier")) ? 200 : 702, "Member expired"));
        Map<String, String> params = new HashMap<>();
        params.put("PersonIdentifier", "123");
        send("Contacts/RemoveFavorite", params);

        assertEquals(702, result.get().getReturnCode());
        assertEquals("Member expired", result.get().getMessage());
        // A single-object answer leaves the array result null.
        assertNull(result.get().JSONArrayResult);
    }

    @Test
    public void listAnswerIsAnArrayAndServerFailureIsAnError() throws Exception {
        JsonArray customers = new JsonArray();
        customers.add("C1");
        server.route("Customers/ListJSON", r -> customers);
        send("Customers/ListJSON", null);
        assertEquals("C1", result.get().JSONArrayResult.getString(0));
        // An array answer has no ReturnCode, which reads as 0.
        assertEquals(0, result.get().getReturnCode());

        // Cleared so the wait loop stops on the new answer rather than the old one.
        result.set(null);
        // The route's exception turns into an HTTP 500, which Volley reports as an error carrying
        // the response, with no result.
        server.route("Customers/Broken", r -> { throw new IllegalStateException("boom"); });
        send("Customers/Broken", null);
        assertNull(result.get());
        assertNotNull(error.get().networkResponse);
        assertEquals(500, error.get().networkResponse.statusCode);
    }
}
