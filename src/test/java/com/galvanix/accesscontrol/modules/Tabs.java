package com.galvanix.accesscontrol.modules;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Supplier;

import server.RegistrationEndpoints;
import server.StubServer;

/** A member of the seed's client signed in against the stand-in server, and a tab hosted as MainActivity hosts it. */
public final class Tabs {
    public static final String NUMBER = "0821234567";

    private Tabs() {
    }

    /** The server with the given seed (JSON), the app pointed at it and signed in as NUMBER (what the verification stores). */
    public static StubServer signedIn(String seed) throws Exception {
        // The seed is JSON text; its client key must be "oakridge", as used below and in post's
        // path.
        StubServer server = new StubServer().seed(JsonParser.parseString(seed).getAsJsonObject()).start(0);
        AppData data = AppData.getInstance();
        // AppData points straight at the server, so no client list lookup or registration screens
        // run.
        data.setBaseUrl(server.baseUrl());
        data.setClientConfigKey("oakridge");
        data.setMemberNumber(NUMBER);
        data.setMemberName("Thandi Mokoena");
        data.setUserNotificationTags("");
        data.setIsRegistered(true);
        return server;
    }

    /** signedIn, with this device enrolled for NUMBER and the member's details taken in as LaunchActivity takes them. */
    public static StubServer enrolled(String seed) throws Exception {
        StubServer server = signedIn(seed);
        // ANDROID_ID matches the DeviceToken in the Enroll post below.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device-1");
        // The form is empty because post already adds ContactNumber.
        post(server, "Contacts/RequestOTP", "");
        String sms = RegistrationEndpoints.lastSms(server, NUMBER);
        OpenItemSDK.getContext(); // takes up the client key (the Realm becomes the client's), as the app's own request does before the details are stored
        // The form starts with "&" because post puts ContactNumber first. The OTP is the SMS's
        // last five characters, as in AppDriver.otp.
        AppData.getInstance().parse(new JSONObject(post(server, "Contacts/Enroll", "&DeviceToken=robolectric-device-1&otp=" + sms.substring(sms.length() - 5))));
        return server;
    }

    private static String post(StubServer server, String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "oakridge/" + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("ContactNumber=" + NUMBER + form).getBytes(StandardCharsets.UTF_8));
        }
        // With HttpURLConnection, a non-2xx answer makes getInputStream throw, failing the setup.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    public static <F extends Fragment> F show(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow, so the fragment's view exists when show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Runs the main looper (50 ms of its clock at a time) until the value is there. */
    public static <T> T until(Supplier<T> value) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = value.get();
            // Null and Boolean.FALSE both mean "not yet"; the returned value is never null or
            // false.
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
