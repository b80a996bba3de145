package com.galvanix.accesscontrol.modules;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.config.AppData;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.Supplier;

import server.StubServer;

/** A member of the seed's client signed in against the stand-in server, and a tab hosted as MainActivity hosts it. */
public final class Tabs {
    public static final String NUMBER = "0821234567";

    private Tabs() {
    }

    /** The server with the given seed (JSON), the app pointed at it and signed in as NUMBER. */
    public static StubServer signedIn(String seed) throws Exception {
        StubServer server = new StubServer().seed(JsonParser.parseString(seed).getAsJsonObject()).start(0);
        AppData data = AppData.getInstance();
        data.setBaseUrl(server.baseUrl());
        data.setClientConfigKey("oakridge");
        data.setMemberNumber(NUMBER);
        data.setMemberName("Thandi Mokoena");
        data.setIsRegistered(true);
        return server;
    }

    public static <F extends Fragment> F show(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Runs the main looper (50 ms of its clock at a time) until the value is there. */
    public static <T> T until(Supplier<T> value) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = value.get();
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
