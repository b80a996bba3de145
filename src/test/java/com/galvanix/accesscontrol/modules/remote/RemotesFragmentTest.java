/*
 * Drives the Remotes tab against a StubServer: before each test Tabs.enrolled seeds it with SEED,
 * MainActivity is built, and a new RemotesFragment is put in its content, with the server stopped
 * after the test. The tab holds its modules in containers that view() reads, and open(), scan()
 * and result() act as a user would and capture what comes back. result() reads the trigger results
 * from the RemotesViewModel held by the activity, the same instance the tab reports to.
 * RemoteEndpoints and RegistrationEndpoints give what the stub received, such as gate pulses,
 * passwordless sessions and logs.
 */
package com.galvanix.accesscontrol.modules.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.Tabs;
import com.galvanix.accesscontrol.modules.remote.adapters.RemotesAdapter;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.model.RemotesViewModel;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.BleRemoteFragment;
import com.galvanix.accesscontrol.modules.remote.remotes.checkin.exceptions.DuplicateCheckinException;
import com.galvanix.accesscontrol.modules.remote.remotes.online.exceptions.OnlineValidationException;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.controls.OpenItemBarcodeScanActivity;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import server.RegistrationEndpoints;
import server.RemoteEndpoints;
import server.StubServer;

/** The Remotes tab (as MainActivity shows it where Play services are): online gates, visitor check-in and passwordless sign-in. */
@RunWith(RobolectricTestRunner.class)
public class RemotesFragmentTest {
    /**
     * The passwordless session that SEED registers with the stub and that the sign-in test hands
     * back as a scanned code.
     */
    private static final String SESSION = "7c1e4a52-5d3b-4f0a-9a43-2f2b3c1a0042";
    /**
     * One client with the remote, access-contract, scan check-in and passwordless features on; one
     * contact whose number is Tabs.NUMBER, with two gates of which only the second is suspended;
     * one visitor pass; and one open passwordless session.
     */
    private static final String SEED = "{\"clients\":[{\"ClientName\":\"Oak Ridge Estate\",\"ClientConfigKey\":\"oakridge\",\"Config\":{\"PrincipalTelNo\":\"0215550100\","
            + "\"MobileAppRemote\":true,\"MobileAppRemoteAccessContractsVisible\":true,\"MobileAppRemoteScanCheckIn\":true,\"MobileAppRemoteAuth\":true}}],"
            + "\"contacts\":[{\"ClientConfigKey\":\"oakridge\",\"ContactNumber\":\"" + Tabs.NUMBER + "\",\"ContactName\":\"Thandi Mokoena\","
            + "\"CustomerID\":\"OR-12\",\"CustomerName\":\"Mokoena household\",\"CustomerTypeID\":1,\"PrincipalName\":\"Unit 12\",\"CustomerAddress\":\"12 Oak Lane\","
            + "\"Location\":\"Unit 12\",\"PossibleNotificationTags\":\"\",\"Tags\":\"\",\"AccessContracts\":["
            + "{\"CheckpointID\":\"1\",\"CheckpointName\":\"Main Gate\",\"CheckpointType\":\"GateMagicGate\",\"Barcode\":\"GATE-MAIN\"},"
            + "{\"CheckpointID\":\"2\",\"CheckpointName\":\"Side Gate\",\"CheckpointType\":\"GateMagicPedestrian\",\"Barcode\":\"GATE-SIDE\",\"Suspended\":true}]}],"
            + "\"VisitorPasses\":[{\"Barcode\":\"VP-100\",\"VisitorName\":\"Sipho Dlamini\"}],\"PasswordlessSessions\":[\"" + SESSION + "\"]}";

    private StubServer server;
    private MainActivity main;
    private RemotesFragment tab;

    @Before
    public void start() throws Exception {
        server = Tabs.enrolled(SEED);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = new RemotesFragment();
        // commitNow adds the tab at once, so its child fragment manager can be searched as soon as
        // a test starts.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anOnlineGateOpensWhenHeldAndIsRefusedWhenSuspended() {
        // The online module's list is searched for each time until its container holds a fragment
        // with a view.
        RecyclerView gates = Tabs.until(() -> view(R.id.rl_online, R.id.rvOnlineRemotes));
        // the remotes ask the maintenance server (over HTTPS) whether the device is online, as the tab logs it
        Tabs.until(() -> ShadowLog.getLogsForTag("RemoteOnline").stream().anyMatch(log -> "Internet: true".equals(log.msg)));
        // Opening the main gate ends with no exception, while the suspended side gate ends with an
        // OnlineValidationException.
        RemoteTriggerResult opened = open(gates, "Main Gate");
        assertNull(opened.getException());
        RemoteTriggerResult refused = open(gates, "Side Gate");
        assertTrue(refused.getException() instanceof OnlineValidationException);
        // The second pulse the stub received is the side gate's, by its barcode, and the stub
        // answered it with 403.
        assertEquals(403, RemoteEndpoints.remotes(server).pulses.get(1).get("ReturnCode").getAsInt());
        assertEquals("GATE-SIDE", RemoteEndpoints.remotes(server).pulses.get(1).get("Barcode").getAsString());
    }

    @Test
    public void theBluetoothGatesShowWhatARescanFindsMissing() {
        Application app = RuntimeEnvironment.getApplication();
        // Each requirement for scanning is met first, so the disabled banner can hide and the
        // later steps can break one at a time.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleRemoteFragment ble = new BleRemoteFragment();
        // The Bluetooth module is added directly to the activity, so its disabled banner and
        // enable prompt can be read from its view.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ble).commitNow();
        View disabled = ble.requireView().findViewById(R.id.disabled);
        TextView enable = ble.requireView().findViewById(R.id.enable);
        Tabs.until(() -> disabled.getVisibility() == View.GONE); // ready: the gates are listed and scanned for

        // each taken away in the system settings, then the tab's refresh
        RemotesViewModel remotes = new ViewModelProvider(main).get(RemotesViewModel.class);
        // Denying the location permission shows the banner asking for location permissions.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        remotes.refresh();
        Tabs.until(() -> disabled.getVisibility() == View.VISIBLE && main.getString(R.string.enable_location_permissions).equals(enable.getText().toString()));
        // Location is given back before Bluetooth is switched off, so the prompt changes only for
        // the Bluetooth reason.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        remotes.refresh();
        Tabs.until(() -> main.getString(R.string.enable_bluetooth).equals(enable.getText().toString()));
        // With Bluetooth on again, denying the connect permission leaves that permission as the
        // only reason shown.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        remotes.refresh();
        Tabs.until(() -> main.getString(R.string.enable_bluetooth_permissions).equals(enable.getText().toString()));
    }

    @Test
    public void aVisitorPassIsCheckedInOnce() {
        View card = Tabs.until(() -> view(R.id.rl_visitor_checkin, R.id.cardCheckInScan));
        // The camera permission lets the card start the barcode scanner that scan() waits for.
        shadowOf(main).grantPermissions(android.Manifest.permission.CAMERA);
        // The first scan of the seeded pass checks the visitor in without an exception.
        RemoteTriggerResult checkedIn = result(() -> scan(card, "VP-100"));
        assertNull(checkedIn.getException());
        String trigger = checkedIn.getRemote().getTransactionID().toString(); // the trigger logs under its transaction id
        // The wait ends once the stub has a log entry whose RequestId matches the transaction id
        // of the check-in.
        Tabs.until(() -> RegistrationEndpoints.logs(server).stream().anyMatch(log -> trigger.equals(log.get("RequestId").getAsString())));
        // Scanning the same pass a second time is refused with a DuplicateCheckinException.
        assertTrue(result(() -> scan(card, "VP-100")).getException() instanceof DuplicateCheckinException);
    }

    @Test
    public void aSignInPageIsAuthenticatedByScanningItsCode() {
        View scan = Tabs.until(() -> view(R.id.rl_admin_signin, R.id.btnScanPasswordlessAuth));
        scan.performClick();
        // The button has already been clicked, so no card is passed and scan() only waits for the
        // scanner request.
        scan(null, SESSION);
        // The stub's entry for the session reads empty until it is signed in, and after that it
        // holds the contact's number.
        Tabs.until(() -> !"".equals(RemoteEndpoints.remotes(server).sessions.get(SESSION)));
        assertEquals(Tabs.NUMBER, RemoteEndpoints.remotes(server).sessions.get(SESSION));
    }

    /** The view of the tab's module in the given container, or null while the module or its view is not there yet. */
    private <V extends View> V view(int module, int id) {
        // The module id is the id of the container that the tab puts that module's fragment in.
        Fragment shown = tab.getChildFragmentManager().findFragmentById(module);
        return shown == null || shown.getView() == null ? null : shown.getView().findViewById(id);
    }

    /**
     * Taps the gate's row until the app asks to confirm (the list takes no tap within 500 ms of the last it took, and the
     * next tap may count as a double tap), and confirms.
     */
    private RemoteTriggerResult open(RecyclerView gates, String name) {
        View yes = Tabs.until(() -> {
            // Each time round, a shown confirm dialog is looked for first, so that rows are tapped
            // only while none is shown.
            View shown = main.getSupportFragmentManager().getFragments().stream().map(f -> f.getView() == null ? null
                    : f.getView().<View>findViewById(com.galvanix.openitemsdk.R.id.btnActionDialogPrimaryAction)).filter(v -> v != null).findFirst().orElse(null);
            for (int i = 0; shown == null && i < gates.getChildCount(); i++) {
                View row = gates.getChildAt(i);
                TextView title = row.findViewById(R.id.lblRemoteTitle);
                if (title != null && name.equals(title.getText().toString())) {
                    // A down and an up 10 ms apart at the row's middle height make one tap, sent
                    // through the list so that its own touch handling takes it.
                    long now = SystemClock.uptimeMillis();
                    float y = row.getTop() + row.getHeight() / 2f;
                    gates.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
                    gates.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, y, 0));
                }
            }
            return shown;
        });
        // The confirm click runs inside result() so that the trigger it starts is the result given
        // back.
        return result(yes::performClick);
    }

    /**
     * Hands the scanner's answer back to the screen that asked for it; the card, if given, is tapped until it asks
     * (it takes no tap within 500 ms of the last it took).
     */
    private void scan(View card, String barcode) {
        ShadowActivity.IntentForResult request = Tabs.until(() -> {
            // Each call takes the next request off the activity, so a request that is not for the
            // scanner is dropped and the wait goes on.
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            // The card is tapped only when nothing has been started, since a tap it ignores within
            // 500 ms starts nothing.
            if (next == null && card != null) card.performClick();
            return next == null || next.intent.getComponent() == null || !next.intent.getComponent().getClassName().equals(OpenItemBarcodeScanActivity.class.getName()) ? null : next;
        });
        // The scanner's answer is handed back with RESULT_OK and the code in the SCAN_RESULT
        // extra, to the request that asked for it.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", barcode));
    }

    /** The result of the trigger that the action starts, as the tab gets it. */
    private RemoteTriggerResult result(Runnable action) {
        LiveData<Event<RemoteTriggerResult>> results = new ViewModelProvider(main).get(RemotesViewModel.class).onTriggerComplete();
        // The event before the action is kept, so that only a new event object counts, even when
        // it holds an equal result.
        Event<RemoteTriggerResult> before = results.getValue();
        action.run();
        return Tabs.until(() -> results.getValue() != before ? results.getValue() : null).peek();
    }

    @Test
    public void clearingTheSearchListsEveryGateAgain() {
        RecyclerView gates = Tabs.until(() -> view(R.id.rl_online, R.id.rvOnlineRemotes));
        // Both seeded gates are listed before filtering starts.
        Tabs.until(() -> gates.getChildCount() == 2);
        RemotesViewModel remotes = new ViewModelProvider(main).get(RemotesViewModel.class); // what the tab's search box tells as it is typed in
        // "Side" matches only the side gate, and the empty filter afterwards shows both gates
        // again.
        remotes.filter("Side");
        Tabs.until(() -> gates.getChildCount() == 1);
        remotes.filter("");
        Tabs.until(() -> gates.getChildCount() == 2);
    }

    @Test
    public void aGateWithNoImageShowsTheBarcodeTile() {
        // The row is built with a FrameLayout as its parent and view type 0, with no list around
        // it.
        RemotesAdapter.ViewHolder row = new RemotesAdapter().onCreateViewHolder(new FrameLayout(main), 0);
        AccessContracts gate = new AccessContracts.Builder("3").setName("Service Gate").setType("GateMagicGate").build();
        gate.realmSet$Image(""); // as a stored row without an image holds it
        row.bind(gate);
        // Robolectric's drawable shadow gives the resource id the drawable was created from, which
        // here is the barcode tile.
        assertEquals(R.drawable.enter_barcode_tile, shadowOf(row.ivRemoteTypeIndicator.getDrawable()).getCreatedFromResId());
    }
}
