package com.galvanix.openitemsdk.helpers.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The data layer as the loaders and screens use it: server lists written into Realm by field name
 * inside an async transaction, rows updated by primary key, and the screens' queries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RealmDataLayerTest {
    private Realm realm;
    private RealmConfiguration config;

    @Before
    public void open() {
        Realm.init(RuntimeEnvironment.getApplication());
        config = new RealmConfiguration.Builder().name("test-" + System.nanoTime() + ".realm").build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();
    }

    @After
    public void close() {
        realm.close();
        Realm.deleteRealm(config);
    }

    /** As RealmController.loadFromService writes a list: an async transaction, callbacks on this looper. */
    private Throwable load(Class<VisitorTypeContract> type, String json) throws InterruptedException {
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        realm.executeTransactionAsync(bg -> bg.createOrUpdateAllFromJson(type, json),
                () -> done.set(true), e -> { error.set(e); done.set(true); });
        for (int i = 0; i < 200 && !done.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the load finished", done.get());
        return error.get();
    }

    @Test
    public void visitorTypesListFillsRealmAndUpdatesByKey() throws Exception {
        assertNull(load(VisitorTypeContract.class, "[{\"VisitorTypeID\":1,\"VisitorTypeName\":\"Contractor\","
                + "\"ExternalID\":\"C1\",\"RegularsMaxDurationDays\":30},{\"VisitorTypeID\":2,\"VisitorTypeName\":\"Guest\"}]"));
        assertNull(load(VisitorTypeContract.class, "[{\"VisitorTypeID\":1,\"VisitorTypeName\":\"Contractors\"}]"));

        assertEquals(2, realm.where(VisitorTypeContract.class).count());
        // AddVisitorViewModel looks the type up by its name.
        VisitorTypeContract type = realm.where(VisitorTypeContract.class)
                .equalTo("VisitorTypeName", "contractors", Case.INSENSITIVE).findFirst();
        assertNotNull(type);
        assertEquals(1, type.realmGet$VisitorTypeID());
        // Fields the second list did not send keep their values.
        assertEquals("C1", type.realmGet$ExternalID());
        assertEquals(30, type.realmGet$RegularsMaxDurationDays());
    }

    @Test
    public void brokenOrEmptyListLeavesRealmAsItWas() throws Exception {
        assertNull(load(VisitorTypeContract.class, "[{\"VisitorTypeID\":1,\"VisitorTypeName\":\"Guest\"}]"));

        assertNotNull(load(VisitorTypeContract.class, "[{\"VisitorTypeID\":3,\"VisitorTypeName\":\"Late\"},{\"VisitorTypeID\":"));
        assertNotNull(load(VisitorTypeContract.class, "[{\"VisitorTypeID\":4,\"VisitorTypeName\":\"Half\"},{\"VisitorTypeName\":\"NoKey\"}]"));
        assertNull(load(VisitorTypeContract.class, "[]"));

        assertEquals(1, realm.where(VisitorTypeContract.class).count());
        assertEquals("Guest", realm.where(VisitorTypeContract.class).findFirst().realmGet$VisitorTypeName());
    }

    @Test
    public void geofencesAreKeptOncePerRemoteAndCopiesStayDetached() {
        // RemoteModule saves a fence per remote short name and looks it up by Id.
        for (int i = 0; i < 2; i++) {
            Geofence fence = new Geofence();
            fence.realmSet$Id("GATE1");
            fence.realmSet$Latitude(-26.1 - i);
            fence.realmSet$Radius(100);
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(fence));
        }
        assertEquals(1, realm.where(Geofence.class).count());
        Geofence stored = realm.where(Geofence.class).equalTo("Id", "GATE1").findFirst();
        assertEquals(-27.1, stored.realmGet$Latitude(), 0.0001);

        Geofence copy = realm.copyFromRealm(stored);
        copy.realmSet$Radius(5);
        assertEquals(100, realm.where(Geofence.class).findFirst().realmGet$Radius());
        assertFalse(copy.isManaged());
    }

    @Test
    public void transactionLogDropsOnlyEntriesBeforeTheCutoff() {
        Date cutoff = new Date();
        TransactionContract old = new TransactionContract("client", "u1", "/f1", "UPLOADED", "");
        old.realmSet$logged(new Date(cutoff.getTime() - 60000));
        TransactionContract recent = new TransactionContract("client", "u2", "/f2", "UPLOADING", "");
        realm.executeTransaction(r -> {
            r.copyToRealm(old);
            r.copyToRealm(recent);
            // TransactionLogRepository.clear's query
            r.where(TransactionContract.class).lessThan("logged", cutoff).findAll().deleteAllFromRealm();
        });
        assertEquals(1, realm.where(TransactionContract.class).count());
        assertEquals("u2", realm.where(TransactionContract.class).findFirst().getUuid());
    }
}
