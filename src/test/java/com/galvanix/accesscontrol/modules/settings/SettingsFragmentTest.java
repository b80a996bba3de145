/*
 * Drives MainActivity under Robolectric against a stub server seeded with one client and one
 * member, works the Settings screens as a user would, and checks both the screen and the member
 * record the server now holds. start seeds the server, builds the activity and selects the last
 * tab. The helpers tap, text and view search the view tree of every fragment, including fragments
 * in child fragment managers, for views that are shown. contact reads the member back from the
 * server by the device token header. Some tests skip start and seed the server themselves, and the
 * asset tests host a fragment in a plain AppCompatActivity, but every test assigns server because
 * stop uses it.
 */
package com.galvanix.accesscontrol.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.galvanix.accesscontrol.modules.Tabs;
import com.galvanix.accesscontrol.modules.booking.BookingsFragment;
import com.galvanix.accesscontrol.modules.settings.options.assets.AssetsSettingFragment;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.garbezo.openitemcore.lib.decoders.documents.vaccines.VaccineCertificateParserTest;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import server.RegistrationEndpoints;
import server.StubServer;

/**
 * The Settings tab of MainActivity: a vehicle added from its licence disc and removed, the notification email changed, the
 * notification tags listed together, the passcode set (and asked before a booking), a guard's test print, the client's
 * maintenance message, the active location saved.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Raw scan text handed back as the scanner's SCAN_RESULT when a vehicle is added from its
     * licence disc; the vehicle test then looks for strings on screen and on the server that come
     * from this scan.
     */
    private static final String DISC = "%MVL1CC09%0154%4024T0A1%1%4024044Q3S6H%XYZ123W%CA123456%Hatch back%VOLKSWAGEN%POLO%White%AAVZZZ6RZFU012345%";
    /** The member of the seed's client, with the client's configuration given (JSON members). */
    private static String seed(String config) {
        // config is spliced straight after PrincipalTelNo inside Config, so it must be empty or
        // begin with a comma: ",\"MobileAppWorkList\":true" yields
        // {"PrincipalTelNo":"0215550100","MobileAppWorkList":true}. The contact's ClientConfigKey
        // matches the client's, its ContactNumber is Tabs.NUMBER, Vehicles starts empty, and
        // PossibleNotificationTags holds three comma-separated values, which the tag test counts.
        return "{\"clients\":[{\"ClientName\":\"Oak Ridge Estate\",\"ClientConfigKey\":\"oakridge\",\"Config\":{\"PrincipalTelNo\":\"0215550100\"" + config + "}}],"
                + "\"contacts\":[{\"ClientConfigKey\":\"oakridge\",\"ContactNumber\":\"" + Tabs.NUMBER + "\",\"ContactName\":\"Thandi Mokoena\","
                + "\"CustomerID\":\"OR-12\",\"CustomerName\":\"Mokoena household\",\"CustomerTypeID\":1,\"PrincipalName\":\"Unit 12\",\"CustomerAddress\":\"12 Oak Lane\","
                + "\"Location\":\"Unit 12\",\"PossibleNotificationTags\":\"Water, Security, Events\",\"Tags\":\"\",\"Vehicles\":[],\"EmailPreferences\":true,\"MobileAppSOSEmergencyNumber\":\"112\"}]}";
    }

    /**
     * Every test assigns this, either through start or directly, because stop calls server.stop()
     * without a null check, so a test that left it unset would fail in teardown.
     */
    private StubServer server;
    /**
     * Assigned only by start and by the maintenance-message test; the asset tests use their own
     * host activity and never touch it.
     */
    private MainActivity main;

    /** MainActivity for the member, on its Settings tab. */
    private void start(String config) throws Exception {
        // The server is seeded before the activity is built, so the activity's first loads already
        // see the seeded client and member.
        server = Tabs.enrolled(seed(config));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The tabs are filled after setup returns; without this wait getTabCount() could be 0, and
        // getTabAt(-1) would return null.
        Tabs.until(() -> tabs.getTabCount() > 0);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // Confirms that the last tab really is Settings, so a change in tab order fails here
        // instead of in a later tap.
        assertEquals(main.getString(R.string.lblSettingsTitleText), tabs.getTabAt(tabs.getTabCount() - 1).getText());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aVehicleIsAddedFromItsLicenceDiscAndRemoved() throws Exception {
        start(",\"MobileAppMaintainVehicles\":true");
        tap("Vehicles");
        // The floating button is looked up again on each poll until it is shown, because the
        // Vehicles screen is added after the tap.
        Tabs.until(() -> this.<View>view(R.id.floating_action_button)).performClick();
        tap("License Disc");
        tap("Continue");
        // getNextStartedActivityForResult consumes the queue, so any started request that is not a
        // SCAN action is dropped and the poll moves on to the next one.
        ShadowActivity.IntentForResult scan = Tabs.until(() -> {
            ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
            return next != null && next.intent.getAction() != null && next.intent.getAction().contains("SCAN") ? next : null;
        });
        // Delivers RESULT_OK with the scan text to that exact request, as a scanner app would
        // return it.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", DISC));
        // The seed starts with an empty Vehicles array, so a size of 1 means exactly this one
        // vehicle was saved.
        Tabs.until(() -> contact().getAsJsonArray("Vehicles").size() == 1);
        assertEquals("VOLKSWAGEN POLO", Tabs.until(() -> text("VOLKSWAGEN POLO")).getText().toString());

        // Opens the saved vehicle by text from the scan, and Continue confirms the removal; the
        // server's array returns to 0 and the row leaves the screen.
        tap("CA123456");
        tap("Continue");
        Tabs.until(() -> contact().getAsJsonArray("Vehicles").size() == 0);
        Tabs.until(() -> text("VOLKSWAGEN POLO") == null);
    }

    @Test
    public void scannedVaccinationCertificatesOfBothVersionsAreUploaded() throws Exception {
        start(",\"MobileAppVaccinationCertificate\":true");
        tap("Vaccination");
        tap("Scan certificate");
        // A real 64×48 PNG on disk, because the app reads the image from SCAN_RESULT_IMAGE_PATH
        // and the expected PhotoData is encoded from the same file.
        java.io.File photo = java.io.File.createTempFile("scan", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        // Two certificate payloads, one for version 1.0 with a full id and one for version 2.0
        // with a masked id, scanned in that order.
        String[] certificates = {VaccineCertificateParserTest.qr("1.0", "idValue", "8503145009087"), VaccineCertificateParserTest.qr("2.0", "idMask", "850314****087")};
        for (int i = 0; i < certificates.length; i++) {
            if (i > 0) tap("Add certificate");
            // Holds the card image from the previous round so the wait below can tell when a new
            // drawable replaces it; it is null in the first round, when no card exists yet.
            Object before = i == 0 ? null : this.<ImageView>view(R.id.ivCertificate).getDrawable();
            tap("Scan");
            ShadowActivity.IntentForResult scan = Tabs.until(() -> {
                ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
                return next != null && next.intent.getAction() != null && next.intent.getAction().contains("SCAN") ? next : null;
            });
            String qr = certificates[i];
            shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qr).putExtra("SCAN_RESULT_IMAGE_PATH", photo.getPath()));
            // An effectively final copy of i + 1 for the lambdas: round 0 waits for an array of
            // size 1 and reads index 0.
            int held = i + 1;
            JsonObject certificate = Tabs.until(() -> contact().has("VaccinationCertificates") && contact().getAsJsonArray("VaccinationCertificates").size() == held
                    ? contact().getAsJsonArray("VaccinationCertificates").get(held - 1).getAsJsonObject() : null);
            assertEquals(qr, certificate.get("Barcode").getAsString());
            // The type suffix follows the round, V1 and then V2, so the order of the certificates
            // array matters.
            assertEquals("RSA_COVID_E_VACCINATION_CERT_V" + held, certificate.get("BarcodeType").getAsString());
            // Encoding the same file with the same 480 argument through ImageHelper must give the
            // exact string the app uploaded.
            assertEquals(ImageHelper.convertToBase64(photo.getPath(), 480), certificate.get("PhotoData").getAsString());
            Tabs.until(() -> { // the certificate's card, drawn anew from this scan
                ImageView image = view(R.id.ivCertificate);
                return image != null && image.getDrawable() != before && text("No certificate added yet.") == null
                        && "Thandi Mokoena".contentEquals(this.<TextView>view(R.id.tvPersonName).getText());
            });
        }
    }

    @Test
    public void theNotificationEmailIsChanged() throws Exception {
        start("");
        tap("Email");
        // setText on the shown email field stands in for typing; the save button then sends the
        // new address.
        Tabs.until(() -> this.<EditText>view(R.id.et_email_preference)).setText("thandi@oakridge.example");
        this.<View>view(R.id.btn_save).performClick();
        Tabs.until(() -> contact().has("EmailAddress"));
        assertEquals("thandi@oakridge.example", contact().get("EmailAddress").getAsString());
        // Checks the app's local AppData copy as well as the server, since the two are separate
        // stores.
        Tabs.until(() -> "thandi@oakridge.example".equals(AppData.getInstance().getContactNotificationEmail()));
    }

    @Test
    public void threeNotificationTagsShowTogether() throws Exception {
        start("");
        tap("Notification Preferences");
        RecyclerView tags = Tabs.until(() -> view(R.id.preferences));
        // Three rows because the seed lists three possible tags; the Tags value starts empty.
        Tabs.until(() -> tags.getChildCount() == 3);
        // The third row's bottom lies inside the list's height, so all three rows fit without
        // scrolling.
        assertTrue(tags.getChildAt(2).getBottom() <= tags.getHeight());
    }

    @Test
    public void aGuardsTestPrintIsQueuedAndPrinted() throws Exception {
        start(",\"MobileAppWorkList\":true,\"MobileAppDefaultPrinterIpAddress\":\"127.0.0.1\"");
        // Registers a printer at the TCP target for that address, with the given status info,
        // before the Print screen looks for printers.
        com.epson.epos2.printer.Printer.attach("TCP:127.0.0.1", new PrinterStatusInfo(1, 1, 0, 0));
        tap("Print");
        AutoCompleteTextView printers = Tabs.until(() -> view(R.id.dSupportedPrinters));
        // A throwaway ListView serves as the parent passed to the field's item listener, as a real
        // pick from the drop-down would pass its list; the item's position is given as both
        // position and id.
        ListView list = new ListView(main); // the drop-down's list, as a pick in it hands it on
        list.setAdapter(printers.getAdapter());
        for (int i = 0; i < list.getCount(); i++) {
            if ("EPOS TM20III/TM70II".equals(list.getItemAtPosition(i).toString())) printers.getOnItemClickListener().onItemClick(list, null, i, i);
        }
        // The address field is filled after the model is picked, because the pick can reset the
        // form.
        Tabs.until(() -> this.<EditText>view(R.id.tvIPAddress)).setText("127.0.0.1");
        tap("Test print");
        // the job's statuses, as the screen gets them (it logs each and shows it in a snack bar)
        List<String> statuses = Tabs.until(() -> {
            // Gathers every message logged under the PrintJob tag and keeps polling until the
            // final Disconnected status appears.
            List<String> seen = ShadowLog.getLogsForTag("PrintJob").stream().map(log -> log.msg).collect(Collectors.toList());
            return seen.contains("Disconnected : Printer Disconnected...") ? seen : null;
        });
        // The whole sequence is compared in order, so a missing, added or reordered status fails
        // the test, as does any change in the messages' wording.
        assertEquals(Arrays.asList("Discovery : Preforming Printer Discovery...", "Status : Printer (127.0.0.1) Connecting...",
                "Printing : Printer (127.0.0.1) Connected...", "Printing : Printer (127.0.0.1) Printing...", "Printed : Printed Successfully...",
                "Disconnecting : Printer (127.0.0.1) Disconnecting...", "Disconnected : Printer Disconnected..."), statuses);
    }

    @Test
    public void aPasscodeSetInSettingsIsAskedBeforeABooking() throws Exception {
        start(",\"MobileAppPreBook\":true,\"MobileAppPasscodeMandatory\":true");
        // The shadow reports that the device can authenticate with a weak biometric or the device
        // credential; the passcode switch below is clicked after this is set.
        BiometricManager biometrics = main.getSystemService(BiometricManager.class);
        ShadowBiometricManager shadow = Shadow.extract(biometrics);
        shadow.setCanAuthenticate(true);
        shadow.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
        Tabs.until(() -> this.<View>view(R.id.switchPasscode)).performClick();
        // commitNow makes the fragment's views exist before tap searches for the invite entry.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BookingsFragment()).commitNow(); // the Bookings tab
        tap("Invite by Cell Number");
        Tabs.until(ShadowBiometricPrompt::getCurrentPrompt); // the passcode is asked before the booking starts
        // wizard() drains the started-activity queue, so null here means no booking screen had
        // started while the prompt was showing.
        assertNull(wizard());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // After a successful authentication the booking screen is expected to start, and wizard
        // finds it in the queue.
        Tabs.until(this::wizard);
    }

    @Test
    public void theClientsMaintenanceMessageIsShown() throws Exception {
        String notice = "The gate system is offline until 14:00.";
        // Inserts MaintenanceMessage into the client object just before its Config key, so it sits
        // beside Config and not inside it; start is not used because no tab needs to be selected.
        server = Tabs.enrolled(seed("").replace("\"Config\"", "\"MaintenanceMessage\":\"" + notice + "\",\"Config\""));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Matches any dialog shown so far whose standard message view holds exactly the notice
        // text.
        Tabs.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(android.R.id.message) instanceof TextView
                && notice.contentEquals(((TextView) d.findViewById(android.R.id.message)).getText())));
    }

    @Test
    public void theActiveLocationIsSavedFromTheHuaweiScreen() throws Exception {
        // The manufacturer and the market package are set before start, so the activity sees them
        // when it is built.
        ShadowBuild.setManufacturer("Huawei"); // no Play services here: a Huawei device with its app market
        PackageInfo market = new PackageInfo();
        market.packageName = "com.huawei.appmarket";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
        start(",\"MobileAppLocation\":true");
        // Fine-location permission and an enabled GPS provider let the active-location button get
        // a fix; CustomerLocation appearing on the server is the pass condition.
        shadowOf(main).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(main.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        tap("Location");
        Tabs.until(() -> this.<View>view(R.id.btn_active_location)).performClick();
        Tabs.until(() -> contact().has("CustomerLocation"));
    }

    /** The booking wizard's screen, once the app has started it. */
    private Intent wizard() {
        // Pulls started intents one at a time and returns the first whose class name contains
        // ".booking."; any other intents pulled before it are lost from the queue, and null is
        // returned once the queue is empty.
        for (Intent started = shadowOf(main).getNextStartedActivity(); started != null; started = shadowOf(main).getNextStartedActivity()) {
            if (started.getComponent() != null && started.getComponent().getClassName().contains(".booking.")) return started;
        }
        return null;
    }

    /** The member as the server holds it. */
    private JsonObject contact() {
        StubServer.Request request = new StubServer.Request();
        // The server finds the member by this device token header, so the value must match the
        // device the seed was set up for.
        request.headers.put("devicetoken", "robolectric-device-1");
        return RegistrationEndpoints.contactOf(server, request);
    }

    /** Taps the shown text (or the row or button that holds it), scrolling the lists down to it. */
    private void tap(String label) {
        // Each poll first looks for the label; if it is missing, every shown RecyclerView scrolls
        // 300 px down. The predicate always returns false, so find walks the whole tree and
        // scrolls every list, and a label two screens down is found after two polls.
        View view = Tabs.until(() -> {
            TextView found = text(label);
            if (found == null) find(main.getSupportFragmentManager(), v -> {
                if (v instanceof RecyclerView && v.isShown()) v.scrollBy(0, 300);
                return false;
            });
            return found;
        });
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private TextView text(String label) {
        // The match is on the full text, exact and case-sensitive. The activity window is searched
        // first, then the fragment views, which also reach dialog fragments that live in their own
        // windows.
        View shown = find(main.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown() && label.contentEquals(((TextView) v).getText()));
        return shown != null ? (TextView) shown : find(main.getSupportFragmentManager(), v -> v instanceof TextView && v.isShown() && label.contentEquals(((TextView) v).getText()));
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(int id) {
        // Only fragment views are searched, and the first shown match in fragment order wins; the
        // unchecked cast means a wrong V fails with a ClassCastException at the call site.
        return (V) find(main.getSupportFragmentManager(), v -> v.getId() == id && v.isShown());
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(FragmentManager manager, java.util.function.Predicate<View> wanted) {
        for (Fragment fragment : manager.getFragments()) {
            // Depth-first: a fragment's own view tree comes first, and its child fragments are
            // searched only if the fragment is added.
            V found = fragment.getView() == null ? null : (V) find(fragment.getView(), wanted);
            if (found == null && fragment.isAdded()) found = find(fragment.getChildFragmentManager(), wanted);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, java.util.function.Predicate<View> wanted) {
        // Pre-order: a matching ViewGroup is returned before any of its children are looked at.
        if (wanted.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void backLeavesTheSettingsListAfterItsViewIsRecreated() throws Exception {
        start("");
        Tabs.until(() -> text("Notification Preferences"));
        FragmentManager tabs = main.getSupportFragmentManager();
        // The settings controller is found by type among the activity's fragments; get() throws if
        // it is missing.
        SettingsControllerFragment settings = (SettingsControllerFragment) tabs.getFragments().stream()
                .filter(f -> f instanceof SettingsControllerFragment).findFirst().get();
        // the pager detaches a tab out of its reach and attaches it again, which recreates its view
        tabs.beginTransaction().detach(settings).commitNow();
        tabs.beginTransaction().attach(settings).commitNow();
        Tabs.until(() -> text("Notification Preferences"));
        // Runs the pending child transactions so the back stack count is settled before it is
        // read.
        settings.getChildFragmentManager().executePendingTransactions();
        // A count of exactly one shows the list was not pushed a second time when the view was
        // recreated.
        assertEquals(1, settings.getChildFragmentManager().getBackStackEntryCount());
        assertFalse(settings.onBackPressed()); // only the list shows: back falls through to the host
    }

    @Test
    public void anAssetListAndItsAddScreenShownWhenTheActivityIsRecreatedClose() throws Exception {
        server = Tabs.enrolled(seed(""));
        // A plain activity hosts the dialog directly, so none of MainActivity's tabs are involved.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new AssetsSettingFragment("Pet").show(host.get().getSupportFragmentManager(), "Assets");
        // The floating button in the Pet asset list opens its add screen.
        Tabs.<View>until(() -> find(host.get().getSupportFragmentManager(), v -> v.getId() == R.id.floating_action_button && v.isShown())).performClick();
        // The add screen is a child fragment tagged "Assets" inside the dialog fragment that
        // carries the same tag.
        Tabs.until(() -> host.get().getSupportFragmentManager().findFragmentByTag("Assets").getChildFragmentManager().findFragmentByTag("Assets"));
        host.recreate();
        // After recreation no fragment is restored at all: the list and its add screen are both
        // closed.
        Tabs.until(() -> host.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void anAssetListThatFailsToLoadOffersRetry() throws Exception {
        server = Tabs.signedIn(seed("")); // this device is not enrolled: the server refuses its contact
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new AssetsSettingFragment("Pet").show(host.getSupportFragmentManager(), "Assets");
        // The cancel button shows once the list's screen is up, before the load result arrives.
        Tabs.until(() -> find(host.getSupportFragmentManager(), v -> v.getId() == R.id.btnCancel && v.isShown())); // the list's screen
        // The swipe-refresh container leaves the screen when the refused load ends.
        Tabs.until(() -> find(host.getSupportFragmentManager(), v -> v.getId() == R.id.swipe_refresh_container && v.isShown()) == null); // the load failed
        // This lookup does not require the view to be shown, so a missing error layout fails with
        // a NullPointerException instead of an assertion.
        assertTrue(find(host.getSupportFragmentManager(), v -> v.getId() == R.id.lRequestException).isShown());
    }
}
