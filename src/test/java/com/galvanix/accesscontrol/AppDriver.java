package com.galvanix.accesscontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvanix.accesscontrol.modules.registration.api.request_clients.RequestClients;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Supplier;

import server.RegistrationEndpoints;
import server.StubServer;

/**
 * Drives the app under Robolectric as the system would: starts the activities it asks for, hands
 * results back, lets the main looper and the stand-in server's answers run.
 */
final class AppDriver {
    /**
     * The ANDROID_ID that startServer gives the device; Tabs.enrolled uses the same string as both
     * ANDROID_ID and the DeviceToken it enrols.
     */
    static final String DEVICE = "robolectric-device-1";

    private AppDriver() {
    }

    /** The stand-in server with the seed, and the app pointed at it by its client list setting. */
    static StubServer startServer() throws Exception {
        StubServer server = new StubServer();
        // The seed comes from /seed.json on the test classpath. If it is missing,
        // getResourceAsStream gives null and the reader fails before the server starts.
        server.seed(JsonParser.parseReader(new InputStreamReader(AppDriver.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject());
        server.start(0);
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the client list URL is stored before any activity
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(RequestClients.PREF_CLIENT_LIST_URL, server.baseUrl()).commit();
        // ANDROID_ID is set here, before any activity is built.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        return server;
    }

    /** Runs the main looper (50 ms of its clock at a time) until the value is there. */
    static <T> T until(Supplier<T> value) {
        // The deadline is in real time, 20 s, while each pass moves the looper's clock by 50 ms.
        // The 10 ms sleep gives the server's threads time to answer.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = value.get();
            // Null and Boolean.FALSE both mean "not yet". A lookup and a Boolean condition can
            // share this loop, and the returned value is never null or false.
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Runs the main looper and the server's answers for a while. */
    static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition is real time, so this always runs the full millis. A wait of about 20000
        // ms or more ends in the "timed out" AssertionError.
        until(() -> System.currentTimeMillis() >= end);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The class is taken from the intent's explicit component, so an intent without one fails
        // here. The cast is unchecked: a wrong T shows as a ClassCastException at the caller.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static ShadowActivity.IntentForResult nextForResult(Activity from) {
        // Each call takes the next start-for-result off the activity's queue, so call it once per
        // start.
        return until(() -> shadowOf(from).getNextStartedActivityForResult());
    }

    /** Hands an activity's result back to the one that started it, as the system does on finish. */
    static void returnResult(Activity from, Intent request, Activity to) {
        // Waits for finish() so the result code and intent are final before they are read.
        until(from::isFinishing);
        // request must be the intent the start was made with so that it maps back to the right
        // request code.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    /** A view of a dialog fragment that the activity shows, or null. */
    static <V extends View> V dialogView(FragmentActivity activity, int id) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments without a view, not yet created or never having one, are skipped.
            V view = fragment.getView() == null ? null : fragment.getView().findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    /** The OTP in the last SMS the server sent to the number. */
    static String otp(StubServer server, String number) {
        String sms = until(() -> RegistrationEndpoints.lastSms(server, number));
        // The OTP is the last five characters of the SMS; a shorter SMS throws.
        return sms.substring(sms.length() - 5);
    }

    /** The app's own registration, from the splash to the verified OTP; answers the launch screen. */
    static LaunchActivity register(StubServer server, String number, String otp) throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ShadowActivity.IntentForResult toRegistration = nextForResult(launch);
        Activity registration = start(toRegistration.intent);
        type(registration, R.id.et_phone_number, number);
        click(registration, R.id.btn_action_bar_next);
        ShadowActivity.IntentForResult toVerification = nextForResult(registration);
        Activity verification = start(toVerification.intent);
        // With a null otp, the one the server sent is typed.
        type(verification, R.id.et_otp, otp == null ? otp(server, number) : otp);
        // Results go back innermost first: verification to registration, then registration to
        // launch.
        returnResult(verification, toVerification.intent, registration);
        returnResult(registration, toRegistration.intent, launch);
        return launch;
    }
}
