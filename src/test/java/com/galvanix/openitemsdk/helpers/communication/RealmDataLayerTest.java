/*
 * Checks that RealmHelper's loaders and its selection query work against a local StubServer, with
 * every result read back from Realm. The server's JSON lists live in server.store under "list:"
 * plus the lower-cased list path, so a test can replace, append to or re-route a list between
 * loads. start() sets up the SDK singletons the loaders read and points them at the server. stop()
 * empties Realm, because its store persists between tests. Every load goes through load(), which
 * pumps the main looper until the loader's done callback has run, so each assertion sees a
 * finished write.
 */
package com.galvanix.openitemsdk.helpers.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.CryptoHelper;
import com.google.gson.JsonParser;

import io.realm.Case;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StubServer;

/**
 * The data layer as the app runs it against the stand-in server: RealmHelper's loaders fill Realm
 * from the server's JSON lists, and the selection screens' query finds what was stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmDataLayerTest {
    /**
     * A fresh server for every test, started in start() and stopped in stop().
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl() then carries the port that was
        // actually bound.
        server = new StubServer().start(0);
        Application app = RuntimeEnvironment.getApplication();
        // As the Application starts the SDK.
        AppPreferences.getInstance(app);
        CryptoHelper.init(app);
        // The context provider answers the application for a context and null for location and
        // main activity; the second argument is an empty lambda.
        OpenItemSDK.with(new OpenItemSDK.ContextProvider() {
            public Context onContextRequired() { return app; }
            public Location onLocationRequired() { return null; }
            public Activity onMainActivityRequired() { return null; }
        }, () -> { });
        // Every request the loaders make is built from this base URL, so it must be set before any
        // test loads.
        OpenItemData.getInstance().setBaseUrl(server.baseUrl());
        OpenItemData.getInstance().setIsRegistered(true);
    }

    @After
    public void stop() {
        server.stop();
        // Realm's store outlives the test, as a device's file does.
        try (Realm realm = Realm.getDefaultInstance()) {
            // Clearing inside try-with-resources closes the Realm instance again even if clearData
            // throws.
            RealmHelper.clearData(realm);
        }
    }

    /** The rows the server holds for one of its lists (e.g. "Vehicle/GridList"). */
    private void serverHolds(String list, String rows) {
        // The key is lower-cased, so "Vehicle/GridList" here and the later direct get of
        // "list:vehicle/gridlist" address the same entry.
        server.store.put("list:" + list.toLowerCase(), JsonParser.parseString(rows));
    }

    /** Runs one load, as the screens start it, until its callback has run. */
    private void load(Consumer<Runnable> start) throws InterruptedException {
        // Set by the loader's callback, which may run on the main looper, so the flag is only
        // checked between idles.
        AtomicBoolean done = new AtomicBoolean();
        start.accept(() -> done.set(true));
        // At most 300 rounds of idling the main looper and sleeping 10 ms, about three seconds of
        // waiting, with an early exit once done is true.
        for (int i = 0; i < 300 && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if the callback never ran, rather than letting later asserts read a
        // half-filled Realm.
        assertTrue("the load finished", done.get());
    }

    private void loadVisitorTypes() throws InterruptedException {
        load(done -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmHelper.loadVisitorTypes(realm, null, done::run);
            }
        });
    }

    private VisitorTypeContract visitorType(String name) {
        // AddVisitorViewModel looks the type up by its name.
        try (Realm realm = Realm.getDefaultInstance()) {
            // copyFromRealm returns a detached copy, so the contract stays readable after the try
            // block closes the Realm.
            return realm.copyFromRealm(realm.where(VisitorTypeContract.class)
                    .equalTo("VisitorTypeName", name, Case.INSENSITIVE).findFirst());
        }
    }

    private long visitorTypes() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(VisitorTypeContract.class).count();
        }
    }

    @Test
    public void visitorTypesLoaderFillsRealmAndUpdatesByKey() throws Exception {
        // The first list carries two types, and type 1 carries ExternalID and
        // RegularsMaxDurationDays.
        serverHolds("VisitorTypes/GridList", "[{\"VisitorTypeID\":1,\"VisitorTypeName\":\"Contractor\","
                + "\"ExternalID\":\"C1\",\"RegularsMaxDurationDays\":30},{\"VisitorTypeID\":2,\"VisitorTypeName\":\"Guest\"}]");
        loadVisitorTypes();
        // The second list resends only key 1 under a new name and leaves type 2 out.
        serverHolds("VisitorTypes/GridList", "[{\"VisitorTypeID\":1,\"VisitorTypeName\":\"Contractors\"}]");
        loadVisitorTypes();

        // Still 2: key 1 was updated in place rather than added again, and the missing type 2 was
        // not deleted.
        assertEquals(2, visitorTypes());
        // Lower-case "contractors" finds the renamed row because visitorType compares
        // case-insensitively.
        VisitorTypeContract type = visitorType("contractors");
        assertEquals(1, type.realmGet$VisitorTypeID());
        // Fields the second list did not send keep their values.
        assertEquals("C1", type.realmGet$ExternalID());
        assertEquals(30, type.realmGet$RegularsMaxDurationDays());
    }

    @Test
    public void brokenOrEmptyListLeavesRealmAsItWas() throws Exception {
        serverHolds("VisitorTypes/GridList", "[{\"VisitorTypeID\":1,\"VisitorTypeName\":\"Guest\"}]");
        loadVisitorTypes();

        // The reply is cut off mid-object, so it is not valid JSON, and the complete "Late" row in
        // it must not be stored either.
        server.route("VisitorTypes/GridList", r -> "[{\"VisitorTypeID\":3,\"VisitorTypeName\":\"Late\"},{\"VisitorTypeID\":");
        loadVisitorTypes();
        // An empty array is a valid reply, yet it must not wipe the stored types.
        server.route("VisitorTypes/GridList", r -> "[]");
        loadVisitorTypes();

        // Only the Guest row from the first load remains after both bad replies.
        assertEquals(1, visitorTypes());
        assertEquals(1, visitorType("guest").realmGet$VisitorTypeID());
    }

    @Test
    public void selectionListComesFromTheServerOnceThenFromRealmFiltered() throws Exception {
        serverHolds("Vehicle/GridList", "[{\"VehicleGuid\":\"v1\",\"VehicleRegNo\":\"ND1\",\"Make\":\"Toyota\"},"
                + "{\"VehicleGuid\":\"v2\",\"VehicleRegNo\":\"CA2\",\"Make\":\"Ford\"},"
                + "{\"VehicleGuid\":\"v3\",\"VehicleRegNo\":\"GP3\",\"Make\":\"TOYOTA\"}]");
        // As GenericRealmSelectionTemplateActivity.getData asks for vehicles.
        AtomicReference<List<IDisplayItem>> shown = new AtomicReference<>();
        // Null filter and null sort, so all three server rows come back.
        load(done -> RealmHelper.getData(null, new VehicleContract(), VehicleContract.class, null, null,
                "vehicles", "Loading Vehicles...", items -> { shown.set(items); done.run(); }));
        assertEquals(3, shown.get().size());

        // The server list is emptied, so the second answer can only come from what the first call
        // stored in Realm.
        serverHolds("Vehicle/GridList", "[]");
        // "&Make=toyota" matches both Toyota and TOYOTA, so the match is case-insensitive;
        // "VehicleRegNo:DESC" orders ND1 before GP3, because N sorts after G.
        load(done -> RealmHelper.getData(null, new VehicleContract(), VehicleContract.class, "&Make=toyota",
                "VehicleRegNo:DESC", "vehicles", "Loading Vehicles...", items -> { shown.set(items); done.run(); }));
        List<String> regNos = new ArrayList<>();
        for (IDisplayItem item : shown.get()) regNos.add(((VehicleContract) item).VehicleRegNo);
        assertEquals(List.of("ND1", "GP3"), regNos);
    }

    @Test
    public void vehicleAddedOnTheServerAfterTheFirstSyncIsListedAfterARefresh() throws Exception {
        // The server writes edit dates as "/Date(ms)/"; the app asks from the newest it holds.
        serverHolds("Vehicle/GridList", "[{\"VehicleGuid\":\"v1\",\"VehicleRegNo\":\"ND1\",\"LastEditDate\":\"/Date(1700000000000)/\"},"
                + "{\"VehicleGuid\":\"v2\",\"VehicleRegNo\":\"CA2\",\"LastEditDate\":\"/Date(1700000060000)/\"}]");
        AtomicReference<List<IDisplayItem>> shown = new AtomicReference<>();
        Consumer<Runnable> list = done -> RealmHelper.getData(null, new VehicleContract(), VehicleContract.class, null, null,
                "vehicles", "Loading Vehicles...", items -> { shown.set(items); done.run(); });
        // After this load, the newest edit held is v2's, 60000 ms after v1's.
        load(list);
        ((com.google.gson.JsonArray) server.store.get("list:vehicle/gridlist")).add(JsonParser.parseString(
                "{\"VehicleGuid\":\"v3\",\"VehicleRegNo\":\"GP3\",\"LastEditDate\":\"/Date(1700000120000)/\"}"));
        // As GenericRealmSelectionTemplateActivity.loadRealmInternal refreshes the vehicles.
        load(done -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // v3 was appended straight into the server's live JsonArray with an edit 60000 ms
                // newer than v2's, so asking from the newest held edit must return it.
                RealmHelper.loadVehiclesFromLastEditDate(realm, null, "", done::run);
            }
        });
        // The same unfiltered query as the first load, now answered from Realm, which should
        // include v3.
        load(list);
        assertEquals(3, shown.get().size());
    }

    @Test
    public void checkPointAddedOnTheServerIsLoadedOnADeviceWithNonLatinDigitsWestOfUtc() throws Exception {
        // Locale and time zone are JVM-wide defaults, so they are saved here and restored in the
        // finally block for the tests that follow.
        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        // A Persian-speaking guard's phone, set to New York time.
        Locale.setDefault(new Locale("fa"));
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            serverHolds("CheckPoints/GridList", "[{\"CheckpointID\":1,\"CheckpointName\":\"Gate\",\"LastEditDate\":\"/Date(1700000000000)/\"}]");
            // As GenericRealmSelectionTemplateActivity.loadRealmInternal loads the checkpoints.
            Consumer<Runnable> refresh = done -> {
                try (Realm realm = Realm.getDefaultInstance()) {
                    RealmHelper.loadCheckPointsFromLastEditDate(realm, null, "", done::run);
                }
            };
            // The first load runs before the route is installed, so asked records only the refresh
            // below.
            load(refresh);
            // What the app asks from; the server's own list answers (404 passes the request on).
            List<String> asked = new ArrayList<>();
            // The route notes the fromLastEditDate parameter and answers 404, which the server
            // takes as a pass, so the stored list still answers the request.
            server.route("CheckPoints/GridList", r -> {
                asked.add(r.param("fromLastEditDate"));
                return StubServer.answer(404, "");
            });
            ((com.google.gson.JsonArray) server.store.get("list:checkpoints/gridlist")).add(JsonParser.parseString(
                    "{\"CheckpointID\":2,\"CheckpointName\":\"Store\",\"LastEditDate\":\"/Date(1700000060000)/\"}"));
            // The only edit held is 1700000000000 ms, because Gate was the only checkpoint loaded
            // so far.
            load(refresh);
            // The newest edit held, on the server's wall clock.
            assertEquals(List.of("2023-11-14T22:13:20"), asked);
            try (Realm realm = Realm.getDefaultInstance()) {
                // Two rows prove the second, newer checkpoint came back from that request.
                assertEquals(2, realm.where(CheckPointContract.class).count());
            }
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
    }
}
