package com.galvanix.accesscontrol.modules.remote.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.Tabs;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.location.LocationAccuracyException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.wifi.WifiProximityException;
import com.galvanix.accesscontrol.modules.remote.lib.triggers.BleOnlineRemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.triggers.ITriggerStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.validators.IValidationStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.validators.LocationBasedValidationStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.validators.WifiBasedValidationStrategy;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.polidea.rxandroidble2.exceptions.BleScanException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.realm.Realm;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** The checks made before a gate is opened (location accuracy, Wi-Fi proximity) and the Bluetooth scan throttle's rule. */
@RunWith(RobolectricTestRunner.class)
public class ValidationStrategiesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * test() subscribes at once, the wait ends once the observer has finished with a value or an
     * error, and the observer is returned for checks.
     */
    private static <T> TestObserver<T> await(Single<T> single) {
        TestObserver<T> observer = single.test();
        Tabs.until(observer::isTerminated);
        return observer;
    }

    /**
     * Each call builds a new Remote, so extras added to one test's remote do not carry over to the
     * next.
     */
    private static Remote remote() throws Exception {
        return new Remote.Builder("GATE-MAIN").build(RemoteStrategyFactory.getRemote(RemoteStrategy.RemoteType.Online));
    }

    @Test
    public void aLocationFixCountsOnlyWhenAccurateTo200Metres() throws Exception {
        LocationManager manager = context.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-33.9249);
        fix.setLongitude(18.4241);
        // A fix accurate to 350 m is outside the 200 m the test name sets and fails, while a fix
        // accurate to 25 m passes and is reported as the float 25.
        fix.setAccuracy(350);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        await(new LocationBasedValidationStrategy().doValidation(context, remote())).assertError(LocationAccuracyException.class);

        fix.setAccuracy(25);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Map<String, Object> extras = await(new LocationBasedValidationStrategy().doValidation(context, remote())).values().get(0);
        assertEquals(25f, extras.get(LocationBasedValidationStrategy.PARAM_KEY_LOCATION_ACCURACY));
    }

    @Test
    public void aProximityNetworkMustBeInRange() throws Exception {
        // The proximity networks are given as one comma-separated list of SSIDs.
        AppData.getInstance().setMobileAppRemoteWifiProximity("OakRidge-Gate,OakRidge-Office");
        WifiManager wifi = context.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        ScanResult network = new ScanResult();
        network.SSID = "Neighbour";
        shadowOf(wifi).setScanResults(Collections.singletonList(network));
        // A scan that finds only a network not on the list fails the proximity check.
        await(new WifiBasedValidationStrategy().doValidation(context, remote())).assertError(WifiProximityException.class);

        // The lowercase "oakridge-office" matches the listed "OakRidge-Office", so the names are
        // compared without regard to case, and the SSID is reported as it was scanned.
        network.SSID = "oakridge-office";
        assertEquals("oakridge-office", await(new WifiBasedValidationStrategy().doValidation(context, remote())).values().get(0).get("ProximityWifiSSID"));
    }

    @Test
    public void aLongScanThrottleFailsOverAndAShortOneIsWaitedOut() throws Exception {
        AtomicInteger scans = new AtomicInteger();
        // Throttled for 5000 ms with a fail-over, the trigger gives the fail-over's "online" after
        // only one scan, so it does not wait out the throttle.
        RemoteStrategy withFailOver = new RemoteStrategy.Builder().setTriggerStrategy(throttledFor(5000, scans)).setRetryAttempts(2)
                .setFailOverStrategy(trigger(remote -> Single.just(new RemoteTriggerResult.Builder(remote).setMessage("online").build()))).build();
        assertEquals("online", await(withFailOver.doTrigger(context, remote())).values().get(0).getMessage());
        assertEquals(1, scans.get());

        scans.set(0);
        // Throttled for 300 ms with no fail-over, the trigger waits and scans again, and the
        // second scan opens the gate.
        RemoteStrategy alone = new RemoteStrategy.Builder().setTriggerStrategy(throttledFor(300, scans)).setRetryAttempts(2).build();
        assertEquals("opened", await(alone.doTrigger(context, remote())).values().get(0).getMessage());
        assertEquals(2, scans.get());
    }

    /** A Bluetooth trigger whose first scan the system throttles for the given time; the next one opens. */
    private static ITriggerStrategy throttledFor(long millis, AtomicInteger scans) {
        // The counter is shared between calls, so only the first call fails, with the throttle's
        // end set the given time from now.
        return trigger(remote -> scans.incrementAndGet() == 1
                ? Single.error(new BleScanException(BleScanException.UNDOCUMENTED_SCAN_THROTTLE, new Date(System.currentTimeMillis() + millis)))
                : Single.just(new RemoteTriggerResult.Builder(remote).setMessage("opened").build()));
    }

    private static ITriggerStrategy trigger(java.util.function.Function<Remote, Single<RemoteTriggerResult>> answer) {
        return new ITriggerStrategy() {
            @Override
            public Single<RemoteTriggerResult> Trigger(Context context, Remote remote) {
                // Single.defer runs the answer again at each subscription, so every retry calls it
                // anew and the counters count each try.
                return Single.defer(() -> answer.apply(remote));
            }

            @Override
            public String getTag() {
                return "Test";
            }
        };
    }

    @Test
    public void aLocationFixIsSentWithItsTime() throws Exception {
        LocationManager manager = context.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-33.9249);
        fix.setLongitude(18.4241);
        fix.setAccuracy(25);
        // The fix's time is set so that its string form can be checked in the extras.
        fix.setTime(1765700000000L);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Map<String, Object> extras = await(new LocationBasedValidationStrategy().doValidation(context, remote())).values().get(0);
        // The time is put in the extras as the millisecond value written out as a string.
        assertEquals("1765700000000", extras.get(LocationBasedValidationStrategy.PARAM_KEY_LOCATION_DATE));
    }

    @Test
    public void eachTriggerOfAStrategyGetsItsOwnRetries() throws Exception {
        AtomicInteger tries = new AtomicInteger();
        // each trigger's first try fails and its retry opens
        RemoteStrategy strategy = new RemoteStrategy.Builder().setRetryAttempts(1).setTriggerStrategy(trigger(remote -> tries.incrementAndGet() % 2 == 1
                ? Single.error(new Exception("gate busy"))
                : Single.just(new RemoteTriggerResult.Builder(remote).setMessage("opened").build()))).build();
        assertEquals("opened", await(strategy.doTrigger(context, remote())).values().get(0).getMessage());
        assertEquals("opened", await(strategy.doTrigger(context, remote())).values().get(0).getMessage());
        // Four tries over two triggers shows that the second trigger got its own retry back and
        // did not share one count.
        assertEquals(4, tries.get());
    }

    @Test
    public void aStrictProximityTriggerSkipsTheValidationOnlyForItself() throws Exception {
        AccessContracts gate = new AccessContracts.Builder("1").setBarcode("GATE-MAIN").build();
        // The gate is stored as strict under the same barcode as remote(), so the Bluetooth
        // trigger finds it.
        gate.setStrict(true);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(gate));
        }
        AtomicInteger validations = new AtomicInteger();
        // The validator counts its runs and passes every time with no extras.
        RemoteStrategy online = new RemoteStrategy.Builder().setValidationStrategy(new IValidationStrategy() {
            @Override
            public Single<Map<String, Object>> doValidation(Context context, Remote remote) {
                validations.incrementAndGet();
                return Single.just(Collections.emptyMap());
            }

            @Override
            public String getTag() {
                return "Test";
            }
        }).setTriggerStrategy(trigger(remote -> Single.just(new RemoteTriggerResult.Builder(remote).setMessage("opened").build()))).build();
        Remote near = remote();
        // The Bluetooth proximity extra, together with the strict gate, is what lets this trigger
        // skip validation.
        near.addExtra(BleOnlineRemoteStrategy.PARAM_KEY_BT_PROXIMITY, "GM-0042");
        assertEquals("opened", await(new BleOnlineRemoteStrategy(null, online).Trigger(context, near)).values().get(0).getMessage());
        // No validation ran for the proximity trigger.
        assertEquals(0, validations.get());
        await(online.doTrigger(context, remote())); // the strategy's next trigger
        // The next plain trigger on the same strategy runs the validation once, so the skip held
        // only for the proximity trigger.
        assertEquals(1, validations.get());
    }
}
