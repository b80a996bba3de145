/*
 * Drives the Supervisor tab of MainActivity against a StubServer. A resident saved in Realm shows
 * up in the tab's list, and tapping the contact starts SupervisorActivity. call() then sets the
 * call's outcome in the request state OpenItemData shares and resumes the screen, which acts on
 * that state. The server records each PIN request in the "pinCases" array of server.store, and
 * pinCase() polls it under the store's lock. tap() and body() wait on the main looper, because the
 * list and the PIN text fill in asynchronously.
 */
package com.galvanix.openitemsdk.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.Tabs;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.StubServer;

/** The Supervisor tab: a resident called for a visitor grants a PIN that is shown and sent by SMS; an unanswered call is declined, then overridden. */
@RunWith(RobolectricTestRunner.class)
public class SupervisorTest {
    private StubServer server;

    @After
    public void stop() {
        // Each test assigns server, and it is stopped here even when the test fails.
        server.stop();
    }

    @Test
    public void aGrantedPinIsShownAndSentAndAnUnansweredCallIsDeclinedThenOverridden() throws Exception {
        server = Tabs.signedIn("{}");
        AppData.getInstance().setBaseUrl(server.baseUrl() + "oakridge/"); // the client's ReportURL, as registration keeps it
        AppData.getInstance().setMobileAppVoiceClearanceTab(true);
        // The call is placed only with CALL_PHONE granted, so the permission is granted before the
        // screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ContactContract resident = new ContactContract(); // as the contacts sync keeps it
        resident.ContactGuid = "c-1";
        resident.ContactName = "Sipho Dlamini";
        resident.ContactNumber = "0831112222";
        resident.CustomerID = "R-12";
        resident.CustomerName = "12 Oak Lane";
        try (Realm realm = RealmHelper.getDefaultRealmInstance()) { // the signed-in client's Realm
            // copyToRealmOrUpdate inside a transaction replaces a row with the same key instead of
            // adding a second one.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(resident));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tag has the form "android:switcher:<viewpager id>:<position>", used for fragments
        // added to a pager; position 0 is the first page.
        SupervisorFragment tab = (SupervisorFragment) Tabs.until(() -> main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + com.galvanix.accesscontrol.R.id.viewpager + ":0"));
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_residents);
        tap(list); // the residence, then its contact

        SupervisorActivity screen = call(main, list, SupervisorActivity.REQUEST_STATE_GRANTED);
        JsonObject granted = pinCase(0, "PIN");
        // Waits until the first case has a PIN, then expects the screen to show that same PIN.
        assertEquals("ACCESS GRANTED!\nPIN: " + granted.get("PIN").getAsString(), body(screen));
        ((EditText) screen.findViewById(R.id.et_visitor_number)).setText("0845556666");
        screen.findViewById(R.id.button_send_sms).performClick();
        // Sending the SMS adds SmsSent to the same first case, and its Cellphone must be the
        // number typed in.
        assertEquals("0845556666", pinCase(0, "SmsSent").get("Cellphone").getAsString());
        screen.findViewById(R.id.button_done).performClick();

        SupervisorActivity unanswered = call(main, list, SupervisorActivity.REQUEST_STATE_DENIED);
        // The unanswered call must leave a second case marked Declined; the test only waits for
        // it.
        pinCase(1, "Declined");
        unanswered.findViewById(R.id.button_override).performClick();
        // The override opens a third case with its own PIN and the fixed comment checked below.
        JsonObject override = pinCase(2, "PIN");
        assertEquals("Ad Hoc Visitor Override", override.get("Comments").getAsString());
        assertEquals("ACCESS GRANTED BY OVERRIDE!\nPIN: " + override.get("PIN").getAsString(), body(unanswered));
    }

    @Test
    public void retryOnAScreenOpenedWithoutAResidentStartsNoCall() throws Exception {
        server = Tabs.signedIn("{}");
        // With the state set to INVALID and no resident extra, the screen shows Retry but has no
        // one to call.
        OpenItemData.getInstance().setSupervisorRequestState(SupervisorActivity.REQUEST_STATE_INVALID); // no call under way
        SupervisorActivity screen = Robolectric.buildActivity(SupervisorActivity.class).setup().get();
        View retry = screen.findViewById(R.id.button_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());

        retry.performClick();

        // Null means the Retry tap started no activity, so no call intent.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Taps the contact, and the call it starts ends with the outcome the IVR service (TService) leaves in the shared state. */
    private static SupervisorActivity call(MainActivity main, RecyclerView list, int outcome) {
        // Taps the list's first row, which is the contact once the first tap has expanded the
        // residence.
        tap(list);
        // Ignores any other started activity until one carries RESIDENT_EXTRA.
        Intent open = Tabs.until(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && next.hasExtra("RESIDENT_EXTRA") ? next : null;
        });
        ActivityController<SupervisorActivity> screen = Robolectric.buildActivity(SupervisorActivity.class, open).setup();
        // The outcome is set after setup, and the pause and resume make the screen pass through
        // onResume again with that state, as on returning from the call.
        OpenItemData.getInstance().setSupervisorRequestState(outcome);
        return screen.pause().resume().get();
    }

    /** The server's i-th PIN case, once it holds the field. */
    private JsonObject pinCase(int i, String field) {
        return Tabs.until(() -> {
            // Synchronized on the store because the server thread writes pinCases while this
            // thread reads it.
            synchronized (server.store) {
                JsonArray cases = (JsonArray) server.store.get("pinCases");
                // deepCopy hands back a snapshot, so later server edits to the case cannot change
                // what the test asserts on.
                return cases != null && cases.size() > i && cases.get(i).getAsJsonObject().has(field) ? cases.get(i).getAsJsonObject().deepCopy() : null;
            }
        });
    }

    private static String body(SupervisorActivity screen) {
        TextView body = screen.findViewById(R.id.tv_body);
        // The body counts as ready only when it ends in "PIN: " followed by digits; (?s) lets the
        // pattern run across the line break in the text.
        return Tabs.until(() -> body.getText().toString().matches("(?s).*PIN: \\d+") ? body.getText().toString() : null);
    }

    private static void tap(RecyclerView list) {
        // taps further apart than a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 1));
        // Waits until pending adapter updates are applied and a first row exists, so the tap lands
        // on a laid-out row.
        View row = Tabs.until(() -> list.hasPendingAdapterUpdates() ? null : list.getChildAt(0));
        long now = SystemClock.uptimeMillis();
        // The tap aims at the vertical middle of the row, 10 px from the left edge.
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        // DOWN then UP at the same point 10 ms apart makes a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, y, 0));
    }
}
