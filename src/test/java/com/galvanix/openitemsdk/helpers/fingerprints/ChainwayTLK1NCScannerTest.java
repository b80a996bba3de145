/*
 * Drives the fingerprint scanner classes and the screens that use them against the reader classes
 * of the device libraries. Each test puts a reading on a reader with its static placeFinger, then
 * starts an enrolment, a match or a verification, and waits through a main-looper drain or
 * Tabs.until for the events a listener records. The readers reach the scanners through the static
 * ChainwayTLK1NCScanner.mFingerprint field or through a scanner's own mFingerprint field, and
 * FingerprintEnrollActivity.currentScanner is static too. Each test therefore sets these fields
 * before it builds what reads them. The last test goes through MainActivity's Settings against a
 * StubServer and checks which readers are offered for the device model.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.Tabs;
import com.google.android.material.tabs.TabLayout;
import com.rscja.deviceapi.Fingerprint;
import com.rscja.deviceapi.FingerprintWithMorpho;
import com.rscja.deviceapi.FingerprintWithTLK1NC;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

import server.StubServer;

/**
 * Most tests run on a plain Application; the Settings test leaves the application class to the
 * default configuration, so MainActivity runs in its own app.
 */
@RunWith(RobolectricTestRunner.class)
public class ChainwayTLK1NCScannerTest {

    @Test
    @Config(application = Application.class)
    public void enrolmentHandsTheSensorsTemplateBackFromTheEnrolScreen() throws Exception {
        // Five bytes that must come back unchanged as the enrolled template.
        byte[] reading = {0x11, 0x22, 0x33, 0x44, 0x55};
        FingerprintWithTLK1NC.placeFinger(reading);
        // The scanner reads through this static field, so it is set before the scanner is built,
        // and the enrol screen takes currentScanner when it is created.
        ChainwayTLK1NCScanner.mFingerprint = FingerprintWithTLK1NC.getInstance();
        FingerprintEnrollActivity.currentScanner = new ChainwayTLK1NCScanner();

        FingerprintEnrollActivity activity = Robolectric.buildActivity(FingerprintEnrollActivity.class).setup().get();
        // The scan runs off the main thread, so the loop sleeps and drains the main looper up to
        // 100 times, about two seconds in all, until the screen finishes.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        // The result holds the event and template types as their swig values and the template as
        // Base64 text, which must decode to exactly the bytes that were placed.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(FingerEventType.FINGER_ENROLLED.swigValue(), result.getIntExtra("eventType", -1));
        assertEquals(FingerTemplateType.TLK1NC.swigValue(), result.getIntExtra("templateType", -1));
        assertArrayEquals(reading, Base64.decode(result.getStringExtra("templateDataBase64"), Base64.DEFAULT));
    }

    /** The enrol screen shows a finger the reader is working on at once and asks for it again a second later, unless the reader has reported on since. */
    @Test
    @Config(application = Application.class)
    public void theEnrolScreenShowsADetectedFingerForASecond() {
        // Without a scanner, only the callbacks called by hand below change the instruction text.
        FingerprintEnrollActivity.currentScanner = null;
        FingerprintEnrollActivity activity = Robolectric.buildActivity(FingerprintEnrollActivity.class).setup().get();
        TextView instruction = activity.findViewById(com.galvanix.openitemsdk.R.id.tvInstruction);

        activity.onFingerprintScanned(FingerEventType.FINGER_PROCESSING, null);
        assertEquals("Finger Detected.", instruction.getText().toString());
        // Moving the looper on by one second runs the delayed reset of the prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Please place finger.", instruction.getText().toString());

        // A later report arrives within the second, so when the delayed reset comes due the text
        // must still be the no-finger message.
        activity.onFingerprintScanned(FingerEventType.FINGER_ENROLLING, null);
        activity.onFingerprintScanned(FingerEventType.NO_FINGER, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("No Finger Detected", instruction.getText().toString());
    }

    /** Matching names the enrolled finger whose whole template is the reading, not one that only shares its first bytes. */
    @Test
    @Config(application = Application.class)
    public void matchingNamesTheFingerWhoseWholeTemplateIsTheReading() throws Exception {
        ChainwayTLK1NCScanner.mFingerprint = FingerprintWithTLK1NC.getInstance();
        ChainwayTLK1NCScanner scanner = new ChainwayTLK1NCScanner();
        // Templates a and b have the same first four bytes and differ only in their last byte, so
        // a test on a prefix would name a.
        scanner.addFingerprint(new FingerprintTemplate("a", new byte[]{0x11, 0x22, 0x33, 0x44, 0x55}, FingerType.UNKNOWN_FINGER, FingerTemplateType.TLK1NC));
        scanner.addFingerprint(new FingerprintTemplate("b", new byte[]{0x11, 0x22, 0x33, 0x44, 0x66}, FingerType.UNKNOWN_FINGER, FingerTemplateType.TLK1NC));
        // A one-element array lets the anonymous listener store the match, because a local
        // variable used inside it must stay unchanged.
        FingerprintTemplate[] matched = new FingerprintTemplate[1];
        scanner.setFingerEventListener(new FingerprintScannerEventListener.FingerprintScannedListener() {
            @Override
            public void onFingerprintScanned(FingerEventType eventType, FingerprintTemplate template) {
                // Only the validated event is kept; any other event leaves the slot null, and
                // until keeps waiting.
                if (eventType == FingerEventType.FINGER_VALIDATED) matched[0] = template;
            }

            @Override
            public void onFingerprintMessage(String message) {
            }
        });

        FingerprintWithTLK1NC.placeFinger(new byte[]{0x11, 0x22, 0x33, 0x44, 0x66});
        scanner.scanMatchFingerprint(new int[1]);

        // until returns the template as soon as the slot is filled, and its ID must be b.
        assertEquals("b", Tabs.until(() -> matched[0]).getID());
    }

    /** A finger that is none of the stored ones is refused, by a match as by a verification, and the reader goes on to the next scan. */
    @Test
    @Config(application = Application.class)
    public void anUnknownFingerIsRefusedAndTheNextScanRuns() throws Exception {
        ChainwayTLK1NCScanner.mFingerprint = FingerprintWithTLK1NC.getInstance();
        ChainwayTLK1NCScanner scanner = new ChainwayTLK1NCScanner();
        // The stored template is also the one the verification below is checked against.
        FingerprintTemplate stored = new FingerprintTemplate("a", new byte[]{0x11, 0x22, 0x33}, FingerType.UNKNOWN_FINGER, FingerTemplateType.TLK1NC);
        scanner.addFingerprint(stored);
        List<FingerEventType> events = new java.util.ArrayList<>();
        scanner.setFingerEventListener(new FingerprintScannerEventListener.FingerprintScannedListener() {
            @Override
            public void onFingerprintScanned(FingerEventType eventType, FingerprintTemplate template) {
                events.add(eventType);
            }

            @Override
            public void onFingerprintMessage(String message) {
            }
        });

        // The reading shares no byte with the stored template; it goes first through a match and
        // then through a verification against that template.
        FingerprintWithTLK1NC.placeFinger(new byte[]{0x44, 0x55, 0x66});
        scanner.scanMatchFingerprint(new int[1]);
        // Waiting for the first event before placing the second reading keeps the two scans from
        // sharing a reading.
        Tabs.until(() -> !events.isEmpty());
        FingerprintWithTLK1NC.placeFinger(new byte[]{0x44, 0x55, 0x66});
        scanner.scanAuthFingerprint(new int[1], stored);
        Tabs.until(() -> events.size() == 2);

        // Both scans must report INVALID_FINGER, in that order, and nothing else.
        assertEquals(Arrays.asList(FingerEventType.INVALID_FINGER, FingerEventType.INVALID_FINGER), events);
    }

    /** A match scan started as the gate screens start it scans again after a refused finger and names the stored finger then. */
    @Test
    @Config(application = Application.class)
    public void aMatchScanScansAgainAfterARefusedFingerAndNamesTheStoredOne() throws Exception {
        ChainwayTLK1NCScanner.mFingerprint = FingerprintWithTLK1NC.getInstance();
        FingerprintTemplate stored = new FingerprintTemplate("a", new byte[]{0x11, 0x22, 0x33}, FingerType.UNKNOWN_FINGER, FingerTemplateType.TLK1NC);
        List<String> reported = new java.util.ArrayList<>();
        // The task gets the MATCH action, the one stored template, a listener that logs each event
        // with the template ID and each message, and the TLK1NC template type.
        ScanFingerprintTask task = new ScanFingerprintTask(new ChainwayTLK1NCScanner(), Robolectric.buildActivity(Activity.class).get(), ScanFingerprintTaskAction.MATCH,
                new FingerprintTemplate[]{stored}, new FingerprintScannerEventListener.FingerprintScannedListener() {
                    @Override
                    public void onFingerprintScanned(FingerEventType eventType, FingerprintTemplate template) {
                        reported.add(eventType + (template == null ? "" : " " + template.getID()));
                    }

                    @Override
                    public void onFingerprintMessage(String message) {
                        reported.add(message);
                    }
                }, FingerTemplateType.TLK1NC);

        FingerprintWithTLK1NC.placeFinger(new byte[]{0x44, 0x55, 0x66});
        // The task runs on the thread pool, so its scan loop runs in the background while the test
        // polls on the main thread.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        try {
            // The task first reports its c_INVALID_FINGER message; only then is the stored reading
            // placed, so the validation can only come from a new scan.
            Tabs.until(() -> reported.contains(ScanFingerprintTask.c_INVALID_FINGER));
            FingerprintWithTLK1NC.placeFinger(stored.getFingerData());
            Tabs.until(() -> reported.contains("FINGER_VALIDATED a"));
        } finally {
            // Kill runs in finally, so the task's scanning stops even when a wait fails.
            task.Kill();
        }
    }

    /** The Morpho reader verifies the stored fingers one at a time and names the one that is the reading, refusing none before it. */
    @Test
    @Config(application = Application.class)
    public void morphoMatchingNamesTheStoredFingerThatIsTheReading() throws Exception {
        ChainwayMorphoScanner scanner = new ChainwayMorphoScanner();
        // Unlike the TLK1NC scanner, this scanner holds its reader in an instance field, so the
        // field is set on the object.
        scanner.mFingerprint = FingerprintWithMorpho.getInstance();
        // Two templates of the Morpho_PkCompV2 type; the reading placed below equals b, the second
        // one stored.
        scanner.addFingerprint(new FingerprintTemplate("a", new byte[]{0x11, 0x22, 0x33}, FingerType.UNKNOWN_FINGER, FingerTemplateType.Morpho_PkCompV2));
        scanner.addFingerprint(new FingerprintTemplate("b", new byte[]{0x44, 0x55, 0x66}, FingerType.UNKNOWN_FINGER, FingerTemplateType.Morpho_PkCompV2));
        List<String> events = new java.util.ArrayList<>();
        scanner.setFingerEventListener(new FingerprintScannerEventListener.FingerprintScannedListener() {
            @Override
            public void onFingerprintScanned(FingerEventType eventType, FingerprintTemplate template) {
                events.add(eventType + (template == null ? "" : " " + template.getID()));
            }

            @Override
            public void onFingerprintMessage(String message) {
            }
        });

        FingerprintWithMorpho.placeFinger(new byte[]{0x44, 0x55, 0x66});
        scanner.scanMatchFingerprint(new int[1]);

        Tabs.until(() -> !events.isEmpty());
        // The list must hold only the validated b; an INVALID_FINGER reported for a before it
        // would fail the comparison.
        assertEquals(Arrays.asList("FINGER_VALIDATED b"), events);
    }

    /** The clip-on reader verifies a reading against the enrolled template, so another finger is refused. */
    @Test
    @Config(application = Application.class)
    public void clipOnVerificationRefusesAnotherFinger() throws Exception {
        ChainwayCliponScanner scanner = new ChainwayCliponScanner();
        // The clip-on scanner also takes its reader through an instance field.
        scanner.mFingerprint = Fingerprint.getInstance();
        FingerEventType[] event = new FingerEventType[1];
        scanner.setFingerEventListener(new FingerprintScannerEventListener.FingerprintScannedListener() {
            @Override
            public void onFingerprintScanned(FingerEventType eventType, FingerprintTemplate template) {
                event[0] = eventType;
            }

            @Override
            public void onFingerprintMessage(String message) {
            }
        });

        // The reading and the enrolled template have the same length but differ, so only a
        // comparison with the template itself decides.
        Fingerprint.placeFinger(new byte[]{0x21, 0x42, 0x63, 0x04, 0x25});
        scanner.scanAuthFingerprint(new int[1], new FingerprintTemplate("guard", new byte[]{0x31, 0x52, 0x73, 0x14, 0x35}, FingerType.UNKNOWN_FINGER, FingerTemplateType.CLIPON_UNKNOWN));

        // until returns the first event the listener records.
        assertEquals(FingerEventType.INVALID_FINGER, Tabs.until(() -> event[0]));
    }

    /** A guard's Settings offer the C71's Morpho reader on that model only; enrolling from it keeps the finger's template. */
    @Test
    public void theC71MorphoReaderIsOfferedOnItsModelAndEnrolsFromSettings() throws Exception {
        // Tabs.enrolled is given the client and contact JSON and returns the StubServer, which the
        // finally block stops.
        StubServer server = Tabs.enrolled("{\"clients\":[{\"ClientName\":\"Oak Ridge Estate\",\"ClientConfigKey\":\"oakridge\",\"Config\":{\"PrincipalTelNo\":\"0215550100\",\"MobileAppWorkList\":true}}],"
                + "\"contacts\":[{\"ClientConfigKey\":\"oakridge\",\"ContactNumber\":\"" + Tabs.NUMBER + "\",\"ContactName\":\"Thandi Mokoena\",\"CustomerID\":\"OR-12\","
                + "\"CustomerName\":\"Mokoena household\",\"CustomerTypeID\":1,\"PrincipalName\":\"Unit 12\",\"CustomerAddress\":\"12 Oak Lane\",\"Location\":\"Unit 12\","
                + "\"PossibleNotificationTags\":\"\",\"Tags\":\"\",\"Vehicles\":[],\"EmailPreferences\":true,\"MobileAppSOSEmergencyNumber\":\"112\"}]}");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TabLayout tabs = main.findViewById(R.id.tabs);
            // The tabs are added after the activity is set up, so the test waits for at least one
            // before it picks the last.
            Tabs.until(() -> tabs.getTabCount() > 0);
            // The last tab holds the Settings list that readers searches for the Biometric reader
            // row.
            tabs.getTabAt(tabs.getTabCount() - 1).select();
            View screen = main.getWindow().getDecorView();
            assertEquals(Arrays.asList("Morpho Wave Compact"), readers(screen)); // a model the app does not name
            // Goes back from the biometric settings and waits until the drop-down is hidden, so
            // the next call to readers opens it again from the row.
            shown(shown(screen, v -> v.getId() == R.id.fragmentBiometricSetting), v -> v.getId() == R.id.btnBack).performClick();
            Tabs.until(() -> shown(screen, v -> v.getId() == R.id.supported_reader_dropdown) == null);

            // The model changes only after the first visit, so the second visit must list the
            // extra reader; the reading is placed before enrolment starts.
            ShadowBuild.setModel("C71_6763");
            byte[] reading = {0x21, 0x42, 0x63, 0x04, 0x25};
            FingerprintWithMorpho.placeFinger(reading);
            List<String> offered = readers(screen);
            // Compared as sets, so the order of the offered readers does not matter.
            assertEquals(new HashSet<>(Arrays.asList("Chainway C71 Morpho", "Morpho Wave Compact")), new HashSet<>(offered));
            AutoCompleteTextView dropdown = (AutoCompleteTextView) shown(screen, v -> v.getId() == R.id.supported_reader_dropdown);
            ListView list = new ListView(main); // the drop-down's list, as a pick in it hands it on
            list.setAdapter(dropdown.getAdapter());
            // The item click listener is called directly, with both the position and the id set to
            // the index of the wanted label.
            int chainway = offered.indexOf("Chainway C71 Morpho");
            dropdown.getOnItemClickListener().onItemClick(list, null, chainway, chainway);
            // The read button appears only after the pick, so until waits for it to show before
            // clicking.
            Tabs.until(() -> shown(screen, v -> v.getId() == R.id.read_fingerprint_btn)).performClick();
            // Each poll takes the next activity started for a result and keeps it only if it
            // targets FingerprintEnrollActivity; otherwise it answers null and until tries again.
            ShadowActivity.IntentForResult enrol = Tabs.until(() -> {
                ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
                return next != null && new ComponentName(main, FingerprintEnrollActivity.class).equals(next.intent.getComponent()) ? next : null;
            });

            // The enrol screen is built from the intent that Settings started, so it runs with
            // what Settings put in it.
            FingerprintEnrollActivity activity = Robolectric.buildActivity(FingerprintEnrollActivity.class, enrol.intent).setup().get();
            Tabs.until(activity::isFinishing);
            Intent result = shadowOf(activity).getResultIntent();
            // The chosen reader decides the template type, and the placed reading must come back
            // both in the result and as the scanner's template stored under the ID Enroll.
            assertEquals(FingerTemplateType.Morpho_PkCompV2.swigValue(), result.getIntExtra("templateType", -1));
            assertArrayEquals(reading, Base64.decode(result.getStringExtra("templateDataBase64"), Base64.DEFAULT));
            assertArrayEquals(reading, FingerprintEnrollActivity.currentScanner.getFingerprint("Enroll").getFingerData());
        } finally {
            server.stop();
        }
    }

    /** Opens Settings > Biometric reader and answers the readers its drop-down offers. */
    private static List<String> readers(View screen) {
        // Looks for the row by its label; while it is not on screen, each pass scrolls every shown
        // RecyclerView down by 300 pixels, and the predicate answers false so the walk reaches
        // them all.
        View row = Tabs.until(() -> {
            View found = shown(screen, v -> v instanceof TextView && "Biometric reader".contentEquals(((TextView) v).getText()));
            if (found == null) shown(screen, v -> {
                if (v instanceof RecyclerView) v.scrollBy(0, 300);
                return false;
            });
            return found;
        });
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        AutoCompleteTextView dropdown = Tabs.until(() -> (AutoCompleteTextView) shown(screen, v -> v.getId() == R.id.supported_reader_dropdown));
        // The labels are the adapter items' toString values, in adapter order.
        String[] labels = new String[dropdown.getAdapter().getCount()];
        for (int i = 0; i < labels.length; i++) labels[i] = dropdown.getAdapter().getItem(i).toString();
        return Arrays.asList(labels);
    }

    /**
     * Searches the view tree depth first for the first view that is shown and passes wanted, or
     * returns null. Because isShown is false for a view with any hidden ancestor, a hidden view
     * cuts off its whole subtree.
     */
    private static View shown(View view, Predicate<View> wanted) {
        if (!view.isShown()) return null;
        if (wanted.test(view)) return view;
        // The instanceof test in the loop condition gives a view that is not a group no children
        // to visit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) return found;
        }
        return null;
    }
}
