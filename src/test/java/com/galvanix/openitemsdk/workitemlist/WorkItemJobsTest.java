/*
 * Runs each kind of work item screen end to end under Robolectric against a StubServer. A test
 * stores server lists or routes, keeps rows in the default Realm, opens a screen from template
 * JSON, drives it with scans, clicks and dialog buttons, and then reads what the server was sent
 * or what the work item recorded. start sets up preferences, crypto, the SDK context and the
 * server base URL before each test, and stop shuts the server afterwards. Background work finishes
 * off the main thread, so tests wait through until, which drains the main looper between polls.
 * The gate tests also stand up a local ServerSocket as the gate controller.
 */
package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemDecimalInput;
import com.galvanix.openitemsdk.controls.OpenItemScanAssetControl;
import com.galvanix.openitemsdk.controls.OpenItemScanPersonControl;
import com.galvanix.openitemsdk.controls.OpenItemScanVehicleControl;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.CryptoHelper;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import server.StubServer;

/** Each kind of work item with rules of its own, opened as the Work Items tab opens it and submitted to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkItemJobsTest {
    /**
     * A new server for each test, so lists, routes and submitted items do not carry over.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl below points the SDK at it.
        server = new StubServer().start(0);
        Application app = RuntimeEnvironment.getApplication();
        // what the application does at start (AccessControlApplication.onCreate)
        AppPreferences.init(app);
        CryptoHelper.init(app);
        // The provider answers the application for a context and null for a location and for the
        // main activity, so screens in these tests get neither.
        OpenItemSDK.with(new OpenItemSDK.ContextProvider() {
            @Override
            public android.content.Context onContextRequired() {
                return app;
            }

            @Override
            public android.location.Location onLocationRequired() {
                return null;
            }

            @Override
            public Activity onMainActivityRequired() {
                return null;
            }
        }, () -> {
        });
        OpenItemData.getInstance().setBaseUrl(server.baseUrl());
        // The base URL and the registered flag are set before any screen opens.
        OpenItemData.getInstance().setIsRegistered(true);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls up to 600 times; each pass moves the main looper on by 50 ms and sleeps 10 ms, which
     * gives 30 seconds of looper time. It returns the first value that is not null and not
     * Boolean.FALSE, so a Boolean supplier waits for true and any other supplier waits for an
     * object. A timeout or an interrupt becomes an AssertionError.
     */
    static <T> T until(Supplier<T> value) {
        for (int i = 0; i < 600; i++) {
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

    private void list(String list, String json) {
        // The key is "list:" plus the lower-cased path, so the case of the path passed in does not
        // matter; the JSON must be an array, or getAsJsonArray throws.
        server.store.put("list:" + list.toLowerCase(), JsonParser.parseString(json).getAsJsonArray());
    }

    /** Opens the screen of the template's kind on a new current work item, as the Work Items tab does. */
    private <T extends Activity> T open(String template) throws Exception {
        // The template becomes a list item, and its work item is made current before the screen
        // that the item names is built.
        WorkItemListItem item = new WorkItemListItem(new JSONObject(template));
        OpenItemData.getInstance().setCurrentWorkItem(item.toWorkItem());
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) item.activityToCreate();
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The first work item the server was sent. */
    private JsonObject submitted() {
        // Waits until the server has stored submitted work items, then takes the first.
        JsonArray items = until(() -> (JsonArray) server.store.get("submittedWorkItems"));
        return items.get(0).getAsJsonObject();
    }

    @Test
    public void firearmIsIssuedToACompetentEmployee() throws Exception {
        // One firearm whose FirearmTypeID is 2.
        list("data/firearms.ashx", "[{\"FirearmGuid\":\"F-1\",\"Barcode\":\"FA1001\",\"SerialNumber\":\"SN1001\",\"FirearmTypeID\":2,"
                + "\"FirearmTypeName\":\"Pistol\",\"DisplayName\":\"Pistol FA1001\",\"PhotoGuid\":\"P-1\",\"Active\":true}]");
        // The competency links EMP7 to firearm type 2, the type of the firearm above.
        server.store.put("firearmCompetencies", JsonParser.parseString("[{\"UserID\":\"EMP7\",\"FirearmTypeID\":2,\"ExpiryDate\":\"2099-01-01\"}]"));
        // the wizard's first step captured the employee
        UserContract employee = new UserContract();
        employee.realmSet$UserName("EMP7");
        WorkItem employeeStep = new WorkItem();
        employeeStep.appendAdditionalData("employee", employee);
        // Cleared first, so the employee step is the only earlier step the screen sees.
        OpenItemData.getInstance().childWorkItems.clear();
        OpenItemData.getInstance().childWorkItems.add(employeeStep);

        FirearmActivity screen = open("{\"WorkItemTemplateItemGuid\":\"t-issue\",\"Name\":\"Issue Firearm\",\"WorkItemType\":\"FirearmLog\","
                + "\"WorkItemTemplateItemProperties\":[{\"WorkItemTemplateItemPropertyName\":\"contentLayout\",\"WorkItemTemplateItemPropertyValue\":\"activity_firearm_issue\"}]}");
        // Waits until the firearm list is synced into Realm; a scan before that would find no
        // firearm.
        until(() -> io.realm.Realm.getDefaultInstance().where(com.galvanix.openitemsdk.helpers.communication.FirearmContract.class).equalTo("Barcode", "FA1001").findFirst());
        scan(screen, "FA1001");
        TextView status = screen.findViewById(R.id.tv_event_status);
        until(() -> status.getText().toString().contains("competent"));
        assertEquals("EMP7 is competent for Pistol", status.getText().toString());

        screen.findViewById(R.id.button_done).performClick();
        // The submitted item carries the scanned firearm under scan_firearm, with its guid.
        JsonObject firearm = submitted().getAsJsonObject("additionalData").getAsJsonObject("scan_firearm");
        assertEquals("F-1", firearm.get("FirearmGuid").getAsString());
        assertTrue(until(screen::isFinishing));
    }

    /** A device user of the given type, as the user list keeps it. */
    private static void keepUser(String userName, int userTypeId) {
        UserContract user = new UserContract();
        user.realmSet$UserGuid("U-" + userTypeId);
        user.realmSet$UserName(userName);
        user.realmSet$DisplayName(userName);
        user.realmSet$UserTypeID(userTypeId);
        keep(user);
    }

    private static void keep(io.realm.RealmObject row) {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(row);
        realm.commitTransaction();
    }

    private static void scan(ScanBaseActivity screen, String barcode) {
        screen.onBarcodeEvent(new ScannerBaseEventArgs(barcode.getBytes(), barcode));
    }

    @Test
    public void accessEventIsGrantedInsideItsWindowAndSubmitted() throws Exception {
        AccessEventContract event = new AccessEventContract();
        event.AccessEventGuid = "E-1";
        event.UserName = "STU12345";
        event.EventName = "Graduation";
        // The window runs from one day before now to one day after, 86,400,000 ms each way.
        event.PrincipalStartTime = new java.util.Date(System.currentTimeMillis() - 86_400_000L);
        event.PrincipalEndTime = new java.util.Date(System.currentTimeMillis() + 86_400_000L);
        event.CustomerID = "R-12";
        keep(event);
        CustomerContract residence = new CustomerContract();
        // Only the CustomerID is set, and it is the same as the event's.
        residence.CustomerID = "R-12";

        AccessEventActivity screen = open("{\"WorkItemTemplateItemGuid\":\"t-event\",\"Name\":\"Event\",\"WorkItemType\":\"AccessEvent\"}");
        // the guard picks the residence first, as the Realm picker hands it back
        screen.selectCustomer(screen.findViewById(R.id.CustomerID));
        // selectCustomer starts the picker for a result; the test answers that intent with the
        // residence as the selected item.
        android.content.Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new android.content.Intent(picker)
                .putExtra(com.galvanix.openitemsdk.GenericSelectionActivity.PROPERTY_SELECTED, residence));
        scan(screen, "STU12345");
        TextView status = screen.findViewById(R.id.tv_event_status);
        until(() -> status.getText().toString().startsWith("Event Found"));
        screen.findViewById(R.id.button_done).performClick();

        JsonObject data = submitted().getAsJsonObject("additionalData");
        // The submission marks the access valid and carries the event record as the user.
        assertEquals("success", data.get("valid").getAsString());
        assertEquals("E-1", data.getAsJsonObject("user").get("AccessEventGuid").getAsString());
    }

    /** A person who came to an event that allows no guests, and brought none, has attended it; no guests were exceeded. */
    @Test
    public void aPersonWithoutGuestsAtAnEventAllowingNoneHasAlreadyAttended() throws Exception {
        AccessEventContract event = new AccessEventContract();
        event.AccessEventGuid = "E-2";
        event.UserName = "STU67890";
        event.EventName = "Graduation";
        event.PrincipalStartTime = new java.util.Date(System.currentTimeMillis() - 86_400_000L);
        event.PrincipalEndTime = new java.util.Date(System.currentTimeMillis() + 86_400_000L);
        event.CustomerID = "R-12";
        // Zero guests allowed on this event.
        event.NumberOfGuests = 0;
        keep(event);
        // The attendance answer says that the person attended once and brought no guests.
        server.route("AccessEvents/PlannedEventAttendanceJSON", request -> JsonParser.parseString(
                "[{\"AccessEventGuid\":\"E-2\",\"PersonIdentifier\":\"\",\"CustomerID\":\"R-12\",\"UserAttended\":1,\"GuestsAttended\":0}]"));
        CustomerContract residence = new CustomerContract();
        residence.CustomerID = "R-12";

        // The defaultCustomerId property is given as r-12 in lower case; the residence is still
        // picked by hand below.
        AccessEventActivity screen = open("{\"WorkItemTemplateItemGuid\":\"t-event\",\"Name\":\"Event\",\"WorkItemType\":\"AccessEvent\","
                + "\"WorkItemTemplateItemProperties\":[{\"WorkItemTemplateItemPropertyName\":\"defaultCustomerId\",\"WorkItemTemplateItemPropertyValue\":\"r-12\"}]}");
        screen.selectCustomer(screen.findViewById(R.id.CustomerID));
        android.content.Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new android.content.Intent(picker)
                .putExtra(com.galvanix.openitemsdk.GenericSelectionActivity.PROPERTY_SELECTED, residence));
        scan(screen, "STU67890");
        TextView status = screen.findViewById(R.id.tv_event_status);
        until(() -> status.getText().toString().startsWith("Event Found"));

        WorkItem item = OpenItemData.getInstance().currentWorkItem;
        // The scan items are read on the current work item, because this test does not submit.
        assertTrue(item.scanItems.stream().anyMatch(s -> "Already Attended".equals(s.ScanItemAction)));
    }

    @Test
    public void refuelOverTheVehicleCapacityIsSubmittedWithAReason() throws Exception {
        VehicleContract truck = new VehicleContract();
        truck.VehicleGuid = "V-1";
        truck.VehicleRegNo = "CA12345";
        truck.Barcode = "CA12345";
        // With a capacity of 60, a net reading of 172.8 - 100 = 72.8 is over the limit.
        truck.Capacity = 60.0;
        keep(truck);

        RefuelActivity screen = open("{\"WorkItemTemplateItemGuid\":\"t-fuel\",\"Name\":\"Refuel\",\"WorkItemType\":\"RefuelingStations\","
                + "\"WorkItemTemplateItemProperties\":[{\"WorkItemTemplateItemPropertyName\":\"contentLayout\",\"WorkItemTemplateItemPropertyValue\":\"activity_refuel_metered\"}]}");
        scan(screen, "8001015009087"); // the driver's ID
        until(() -> ((OpenItemScanPersonControl) screen.findViewById(R.id.scan_person)).getDisplayItem());
        scan(screen, "CA12345");
        until(() -> ((OpenItemScanVehicleControl) screen.findViewById(R.id.vehicle)).getDisplayItem());
        ((OpenItemDecimalInput) screen.findViewById(R.id.PreMeterReading)).setValue("100");
        ((OpenItemDecimalInput) screen.findViewById(R.id.PostMeterReading)).setValue("172.8");
        // The first Done stops for a reason instead of submitting.
        screen.findViewById(R.id.button_done).performClick();

        // The latest alert dialog is the capacity prompt, and its view is the text field for the
        // reason.
        android.app.AlertDialog reason = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Capacity Exceeded", shadowOf(reason).getTitle().toString());
        ((android.widget.EditText) shadowOf(reason).getView()).setText("Long trip");
        reason.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> !screen.isButtonsDisabled); // Done rests a second after each press
        // The second Done submits with the reason now filled in.
        screen.findViewById(R.id.button_done).performClick();

        JsonObject refuel = submitted().getAsJsonObject("additionalData").getAsJsonObject("refuelContract");
        // The 0.001 tolerance allows for the error of the decimal subtraction.
        assertEquals(72.8, refuel.get("NetMeterReading").getAsDouble(), 0.001);
        assertEquals("Long trip", refuel.get("MeterReadingValidationReason").getAsString());
    }

    @Test
    public void refuelIsSubmittedWithTheChosenConsumptionStandard() throws Exception {
        VehicleContract truck = new VehicleContract();
        truck.VehicleGuid = "V-2";
        truck.VehicleRegNo = "CA67890";
        truck.Barcode = "CA67890";
        // A capacity of 200, so the net reading of 50 raises no capacity prompt and one Done
        // submits.
        truck.Capacity = 200.0;
        keep(truck);

        RefuelActivity screen = open("{\"WorkItemTemplateItemGuid\":\"t-fuel\",\"Name\":\"Refuel\",\"WorkItemType\":\"RefuelingStations\","
                + "\"WorkItemTemplateItemProperties\":[{\"WorkItemTemplateItemPropertyName\":\"contentLayout\",\"WorkItemTemplateItemPropertyValue\":\"activity_refuel_metered\"}]}");
        ((com.galvanix.openitemsdk.controls.OpenItemRadioButton) screen.findViewById(R.id.consumption_standard)).setOptions(screen, new String[]{"Standard", "Heavy"});
        scan(screen, "8001015009087");
        until(() -> ((OpenItemScanPersonControl) screen.findViewById(R.id.scan_person)).getDisplayItem());
        scan(screen, "CA67890");
        until(() -> ((OpenItemScanVehicleControl) screen.findViewById(R.id.vehicle)).getDisplayItem());
        ((android.widget.RadioGroup) screen.findViewById(R.id.consumption_standard).findViewById(R.id.radiogroup)).getChildAt(1).performClick();
        ((OpenItemDecimalInput) screen.findViewById(R.id.PreMeterReading)).setValue("100");
        ((OpenItemDecimalInput) screen.findViewById(R.id.PostMeterReading)).setValue("150");
        screen.findViewById(R.id.button_done).performClick();

        JsonObject refuel = submitted().getAsJsonObject("additionalData").getAsJsonObject("refuelContract");
        assertEquals("Heavy", refuel.get("ConsumptionStandardName").getAsString());
        // Picking child 1, Heavy, gives ID 2, one more than its index.
        assertEquals(2, refuel.get("ConsumptionStandardID").getAsInt());
    }

    /** After the residences' request fails, the next select-customer screen asks for them again. */
    @Test
    public void residencesAreAskedForAgainAfterAFailedRequest() throws Exception {
        int[] asked = new int[1];
        // The first call throws, so that request fails; every later call answers one residence.
        server.route("Customers/ListJSON", request -> {
            if (asked[0]++ == 0) throw new IllegalStateException("unavailable");
            return JsonParser.parseString("[{\"CustomerID\":\"OR-12\",\"CustomerDisplayName\":\"Mokoena household\"}]");
        });
        String template = "{\"WorkItemTemplateItemGuid\":\"t-customer\",\"Name\":\"Select Customer\",\"WorkItemType\":\"SelectCustomer\"}";
        open(template);
        until(() -> asked[0] == 1 && !ShadowDialog.getShownDialogs().get(0).isShowing()); // the failed request has answered

        // The same template opened again must send a new request, not keep the failed result.
        open(template);
        until(() -> !OpenItemData.getInstance().customersList.isEmpty());
        assertEquals("Mokoena household", OpenItemData.getInstance().customersList.get(0).CustomerDisplayName);
    }

    @Test
    public void aCheckpointThatIsNotAllowedOpensNoGate() throws Exception {
        com.galvanix.openitemsdk.helpers.communication.CheckPointContract side = new com.galvanix.openitemsdk.helpers.communication.CheckPointContract();
        side.CheckpointID = 7;
        // gate.side1 is a prefix of the allowed gate.side12 but not in the list itself, so a
        // prefix or substring test would let it pass.
        side.Barcode = "gate.side1";
        keep(side);

        ScanCheckPointActivity screen = open("{\"WorkItemTemplateItemGuid\":\"t-cp\",\"Name\":\"Checkpoint\",\"WorkItemType\":\"ScanCheckPoint\","
                + "\"WorkItemTemplateItemProperties\":[{\"WorkItemTemplateItemPropertyName\":\"allowedCheckpoints\",\"WorkItemTemplateItemPropertyValue\":\"gate.main1,gate.side12\"}]}");
        scan(screen, "gate.side1");
        until(() -> screen.arrayOfScanCheckPoints.get(0).getDisplayItem());
        // No activity was started for a result, so the gate screen was not opened.
        org.junit.Assert.assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void aUserWhoseTypeOnlyEndsAnAllowedTypeIsNotLetIn() throws Exception {
        // User type 2, while the allowed list below is "12", which ends with the digit 2 as text.
        keepUser("EMP00002", 2);

        IdentifyDeviceUserActivity screen = open("{\"WorkItemTemplateItemGuid\":\"t-login\",\"Name\":\"Login\",\"WorkItemType\":\"HotSwapLogin\","
                + "\"WorkItemTemplateItemProperties\":[{\"WorkItemTemplateItemPropertyName\":\"allowedUserTypes\",\"WorkItemTemplateItemPropertyValue\":\"12\"}]}");
        scan(screen, "EMP00002");
        android.app.AlertDialog warning = until(() -> (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Warning", shadowOf(warning).getTitle().toString());
    }

    @Test
    public void aSignatureByTheLastAllowedUserTypeIsNotRefused() throws Exception {
        // Type 12 is the last entry in the allowed list "1,12", so the value must match as a whole
        // entry.
        keepUser("EMP00012", 12);

        SignatureActivity screen = open("{\"WorkItemTemplateItemGuid\":\"t-sign\",\"Name\":\"Signature\",\"WorkItemType\":\"Signature\",\"WorkItemTemplateItemProperties\":["
                + "{\"WorkItemTemplateItemPropertyName\":\"contentLayout\",\"WorkItemTemplateItemPropertyValue\":\"activity_signature_with_deviceuser\"},"
                + "{\"WorkItemTemplateItemPropertyName\":\"allowedUserTypes\",\"WorkItemTemplateItemPropertyValue\":\"1,12\"}]}");
        scan(screen, "EMP00012");
        // Waits until the device user input holds a value.
        until(() -> screen.input_user.getValue());
        String status = ((TextView) screen.findViewById(R.id.tv_event_status)).getText().toString();
        // The status must still be the identify prompt; the assertion message shows the actual
        // text.
        assertTrue(status, status.startsWith("Please identify"));
    }

    @Test
    public void aFailedOnlineTriggerOfARealGateShowsTheFailureDialog() {
        WorkItem item = new WorkItem();
        // A checkpoint barcode is the only thing the gate screen is given.
        item.checkpointBarcode = "gate.main1";
        OpenItemData.getInstance().setCurrentWorkItem(item);
        server.stop(); // the gate post gets no answer
        Robolectric.buildActivity(AccessOpenGateActivity.class).setup();
        // the network error notices come after it, so it is looked for among all shown dialogs
        until(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.AlertDialog
                && String.valueOf(shadowOf((android.app.AlertDialog) d).getTitle()).startsWith("Gate Trigger Failed")));
    }

    /** The gate opened online; the gate controller's late answer then triggers it no more. */
    @Test
    public void aGateOpenedOnlineIsNotTriggeredAgainByTheControllersLateAnswer() throws Exception {
        // A ServerSocket on a free port plays the gate controller, and the 5-second accept timeout
        // makes a missing connection fail instead of hang.
        try (ServerSocket controller = new ServerSocket(0)) {
            controller.setSoTimeout(5000);
            // The local trigger address points at that socket.
            OpenItemData.getInstance().setLocalTriggerIpAddress("127.0.0.1:" + controller.getLocalPort());
            WorkItem item = new WorkItem();
            item.checkpointBarcode = "gate.main1";
            OpenItemData.getInstance().setCurrentWorkItem(item);
            AccessOpenGateActivity screen = Robolectric.buildActivity(AccessOpenGateActivity.class).setup().get();
            until(screen::isFinishing); // the server opened the gate
            controller.accept().close(); // the controller hangs up without an answer
            // AsyncTask.execute uses the serial executor, so this latch counts down only after the
            // tasks queued before it.
            CountDownLatch ended = new CountDownLatch(1);
            AsyncTask.execute(ended::countDown); // runs after the gate task
            assertTrue(ended.await(10, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly one api.openGate scan item, so the late answer added no second open.
            assertEquals(1, item.scanItems.stream().filter(s -> "api.openGate".equals(s.ScanItemType)).count());
        } finally {
            OpenItemData.getInstance().setLocalTriggerIpAddress("");
        }
    }

    /** The gate controller and the local trigger both fail; the gate is then triggered online once, not once for each. */
    @Test
    public void aGateWhoseLocalTriggersBothFailIsTriggeredOnlineOnce() throws Exception {
        try (ServerSocket controller = new ServerSocket(0)) {
            controller.setSoTimeout(5000);
            OpenItemData.getInstance().setLocalTriggerIpAddress("127.0.0.1:" + controller.getLocalPort());
            OpenItemData.getInstance().setLocalTriggerBaseUrl(server.baseUrl() + "local");
            // The local trigger route throws, and the online route answers 500.
            server.route("local/OpenGate", request -> {
                throw new IllegalStateException("unavailable");
            });
            server.route("Checkpoints/OpenGate", request -> StubServer.answer(500, "Gate offline"));
            WorkItem item = new WorkItem();
            item.checkpointBarcode = "gate.main1";
            OpenItemData.getInstance().setCurrentWorkItem(item);
            Robolectric.buildActivity(AccessOpenGateActivity.class).setup();
            // the local trigger failed first and the online trigger has answered
            until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.AlertDialog
                    && String.valueOf(shadowOf((android.app.AlertDialog) d).getTitle()).startsWith("Gate Trigger Failed")));
            controller.accept().close(); // then the controller hangs up without an answer
            CountDownLatch ended = new CountDownLatch(1);
            AsyncTask.execute(ended::countDown); // runs after the gate task
            assertTrue(ended.await(10, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
            // The two local failures together lead to a single online attempt.
            assertEquals(1, item.scanItems.stream().filter(s -> "api.openGate".equals(s.ScanItemType)).count());
        } finally {
            OpenItemData.getInstance().setLocalTriggerIpAddress("");
            OpenItemData.getInstance().setLocalTriggerBaseUrl("");
        }
    }

    /** The gate controller opened the gate; the local trigger's late failure then triggers it online no more. */
    @Test
    public void aGateOpenedByItsControllerIsNotTriggeredOnlineByTheLocalTriggersLateFailure() throws Exception {
        // The latch holds the local trigger's failure back until the controller has confirmed and
        // the screen has finished.
        CountDownLatch opened = new CountDownLatch(1);
        try (ServerSocket controller = new ServerSocket(0)) {
            controller.setSoTimeout(5000);
            OpenItemData.getInstance().setLocalTriggerIpAddress("127.0.0.1:" + controller.getLocalPort());
            OpenItemData.getInstance().setLocalTriggerBaseUrl(server.baseUrl() + "local");
            server.route("local/OpenGate", request -> {
                opened.await(10, TimeUnit.SECONDS);
                throw new IllegalStateException("unavailable");
            });
            WorkItem item = new WorkItem();
            item.checkpointBarcode = "gate.main1";
            OpenItemData.getInstance().setCurrentWorkItem(item);
            AccessOpenGateActivity screen = Robolectric.buildActivity(AccessOpenGateActivity.class).setup().get();
            try (java.net.Socket gate = controller.accept()) { // the controller confirms the request
                String request = new java.io.BufferedReader(new java.io.InputStreamReader(gate.getInputStream())).readLine();
                // Reads one request line and answers OK followed by the request's second
                // space-separated token.
                gate.getOutputStream().write(("OK " + request.split(" ")[1] + "\n").getBytes());
            }
            until(screen::isFinishing);
            opened.countDown(); // then the local trigger fails
            // The logged error trace shows that the local trigger's failure has been handled
            // before the count is checked.
            until(() -> org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(l -> l.msg.endsWith("local/OpenGate Error Trace")));
            // Still one api.openGate item after the late failure.
            assertEquals(1, item.scanItems.stream().filter(s -> "api.openGate".equals(s.ScanItemType)).count());
        } finally {
            OpenItemData.getInstance().setLocalTriggerIpAddress("");
            OpenItemData.getInstance().setLocalTriggerBaseUrl("");
        }
    }

    /** An asset recorded missing on entry is not handed back as a returned asset of the case. */
    @Test
    public void anAssetRecordedMissingOnEntryIsNotReturned() throws Exception {
        AssetContract laptop = new AssetContract(), phone = new AssetContract();
        laptop.AssetGuid = "A-1";
        laptop.Barcode = "LAPTOP-0001";
        phone.AssetGuid = "A-2";
        phone.Barcode = "PHONE-0002";
        keep(laptop);
        keep(phone);
        // WorkItemSystemTypeID is set to the EnterPedestrian constant.
        WorkItem item = new WorkItemListItem(new JSONObject("{\"WorkItemTemplateItemGuid\":\"t-assets\",\"Name\":\"Assets\","
                + "\"WorkItemType\":\"ScanAssets\",\"WorkItemSystemTypeID\":" + WorkItemListItem.WorkItemSystemTypeID_EnterPedestrian + "}")).toWorkItem();
        item.caseContract = new com.galvanix.openitemsdk.helpers.communication.CaseContract();
        // The case lists both assets, and only the laptop is scanned below.
        item.caseContract.Assets = new java.util.ArrayList<>(java.util.List.of(laptop, phone));
        OpenItemData.getInstance().setCurrentWorkItem(item);
        ScanAssetsActivity screen = Robolectric.buildActivity(ScanAssetsActivity.class).setup().get();
        scan(screen, "LAPTOP-0001");
        screen.findViewById(R.id.button_done).performClick();
        android.app.AlertDialog incomplete = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        incomplete.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick(); // Record 1 missing
        until(screen::isFinishing);

        // The case keeps only the laptop, the phone gets no ReturnedDate, and a scan item marks
        // the phone Missing.
        assertEquals(java.util.List.of(laptop), item.caseContract.Assets);
        org.junit.Assert.assertNull(phone.realmGet$ReturnedDate());
        assertTrue(item.scanItems.stream().anyMatch(s -> "PHONE-0002".equals(s.ScanItemCode) && "Missing".equals(s.ScanItemAction)));
    }

    /** Contacts that load after the picker opened are listed in its modes: without voice clearance, all residents. */
    @Test
    public void contactsLoadedAfterThePickerOpenedKeepItsModes() {
        list("Contacts/GridList", "[{\"ContactGuid\":\"c-1\",\"ContactName\":\"Thandi Mokoena\",\"CustomerID\":\"OR-12\",\"CustomerName\":\"Mokoena household\"}]");
        // The extras switch off voice clearance and ask for resident mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactRealmSelectionActivity.class)
                .putExtra(ContactRealmSelectionActivity.PROPERTY_LIST_OBJECT, ContactContract.class.getName())
                .putExtra("isNotVoiceClearance", true)
                .putExtra("isResidentMode", true);
        ContactRealmSelectionActivity screen = Robolectric.buildActivity(ContactRealmSelectionActivity.class, intent).setup().get();
        RecyclerView contacts = screen.findViewById(R.id.recycler_generic);
        // The adapter is set only after the contacts load, so until waits for it.
        ContactRealmSelectionAdapter adapter = until(() -> (ContactRealmSelectionAdapter) contacts.getAdapter());
        assertFalse(adapter.isVoiceClearance);
        assertTrue(adapter.isContactMode);
    }

    @Test
    public void anUnknownAssetIsAddedWithItsPhotoAndSubmitted() throws Exception {
        AssetTransactionActivity screen = open("{\"WorkItemTemplateItemGuid\":\"t-asset\",\"Name\":\"Add Asset\",\"WorkItemType\":\"Asset\"}");
        // No asset with this barcode is kept in Realm.
        scan(screen, "LAPTOP-0077");
        OpenItemScanAssetControl asset = screen.findViewById(R.id.scan_asset);
        until(() -> asset.getDisplayItem());
        asset.photoTaken(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        screen.findViewById(R.id.button_done).performClick();

        JsonObject added = submitted().getAsJsonObject("additionalData").getAsJsonObject("asset");
        assertEquals("LAPTOP-0077", added.get("Barcode").getAsString());
        // The guid sent to the server must equal the one on the new Realm row, so the asset was
        // stored under the guid it was submitted with.
        assertEquals(added.get("AssetGuid").getAsString(), io.realm.Realm.getDefaultInstance().where(AssetContract.class)
                .equalTo("Barcode", "LAPTOP-0077").findFirst().realmGet$AssetGuid());
    }
}
