/*
 * Drives the panic tab under Robolectric against a stub server and checks which cases the server
 * ends up holding. Most tests build the screen through show(), which signs in and adds a fresh
 * PanicButtonFragment. They press a button with press(), then poll with Tabs.until until a dialog
 * or the server shows the expected result. AppData is a shared singleton, so a test that changes
 * its SOS settings restores them for the tests that follow.
 */
package com.galvanix.accesscontrol.modules.panic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.Tabs;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;
import java.util.List;

import server.Held;
import server.StubServer;

/** The Panic tab: a press raises a case on the server, and the special instructions given are added to it. */
@RunWith(RobolectricTestRunner.class)
public class PanicButtonFragmentTest {
    /**
     * Every test assigns this, through show() or Tabs.signedIn, before stop() runs after it.
     */
    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aPanicRaisesACaseAndSendsItsInstructions() throws Exception {
        PanicButtonFragment tab = show();
        // Only a touch-down is sent, yet the case is raised: the panic goes out while the button
        // is still held.
        press(tab.requireView().findViewById(R.id.btnPanic));
        // Polls until the latest alert dialog carries the special-instructions title, read through
        // its Robolectric shadow, and keeps that dialog.
        AlertDialog ask = Tabs.until(() -> "Special Instructions".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())) ? ShadowAlertDialog.getLatestAlertDialog() : null);
        // The case is already on the server while the instructions dialog is still open, so
        // raising it does not wait for the instructions.
        List<JsonObject> cases = Held.cases(server, Tabs.NUMBER);
        assertEquals(1, cases.size());
        assertEquals("panic", cases.get(0).get("Symptom").getAsString());

        // Confirming the first dialog opens a second one with a text field; the wait below tells
        // the two apart by object identity.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog instructions = Tabs.until(() -> ShadowAlertDialog.getLatestAlertDialog() != ask ? ShadowAlertDialog.getLatestAlertDialog() : null);
        ((EditText) shadowOf(instructions).getView()).setText("Gate code 4321");
        instructions.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The instructions reach the server as a comment on the existing case, not as a new case.
        // Waiting on the comment count lets the text check read a settled array.
        Tabs.until(() -> Held.cases(server, Tabs.NUMBER).get(0).getAsJsonArray("Comments").size() == 1);
        assertEquals("Gate code 4321", Held.cases(server, Tabs.NUMBER).get(0).getAsJsonArray("Comments").get(0).getAsString());
    }

    @Test
    public void withAMedicalNumberTheMedicalButtonRaisesAMedicalCase() throws Exception {
        // With a medical number set, the screen shows the medical button beside the panic button.
        AppData.getInstance().setMobileAppSOSMedicalNumber("0800111222");
        PanicButtonFragment tab = show();
        View medical = tab.requireView().findViewById(R.id.btnPanicButtonMedical);
        press(medical);
        // The release follows the 50 ms that press() idled through; the case is then polled for
        // rather than asserted at once.
        medical.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 50, 50, 0));
        Tabs.until(() -> Held.cases(server, Tabs.NUMBER).size() == 1);
        assertEquals("panic-medical", Held.cases(server, Tabs.NUMBER).get(0).get("Symptom").getAsString());
    }

    @Test
    public void onAHuaweiDeviceMainActivityShowsTheHuaweiTabWhichRaisesACase() throws Exception {
        server = Tabs.signedIn("{}");
        // The manufacturer and the installed market package together are the device state under
        // which MainActivity shows HuaweiPanicButtonFragment, as the instanceof check below
        // asserts.
        ShadowBuild.setManufacturer("HUAWEI");
        PackageInfo market = new PackageInfo();
        market.packageName = "com.huawei.appmarket";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
        AppData.getInstance().setMobileAppSOS(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        Tabs.until(() -> tabs.getTabCount() > 0);
        assertEquals(main.getString(R.string.lblPanicButtonTitleText), tabs.getTabAt(0).getText());
        // FragmentPagerAdapter tags each page as android:switcher: followed by the pager id and
        // the position, so this finds the page at position 0 once the pager has made it.
        Fragment tab = Tabs.until(() -> main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0"));
        assertTrue(tab instanceof HuaweiPanicButtonFragment);
        press(tab.requireView().findViewById(R.id.btnPanic));
        Tabs.until(() -> Held.cases(server, Tabs.NUMBER).size() == 1);
        assertEquals("panic", Held.cases(server, Tabs.NUMBER).get(0).get("Symptom").getAsString());
    }

    /** The tab in MainActivity, as it shows it where Play services are, for a member whose client set an emergency number. */
    private PanicButtonFragment show() throws Exception {
        server = Tabs.signedIn("{}");
        AppData.getInstance().setMobileAppSOSEmergencyNumber("112");
        // Both permissions are granted before the activity starts, so the fragment finds location
        // and calling already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PanicButtonFragment tab = new PanicButtonFragment();
        // commitNow runs the transaction at once, so the fragment's view exists when it is
        // returned and requireView() works.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    private static void press(View button) {
        long now = SystemClock.uptimeMillis();
        // This sends only a touch-down at point 50,50 in the button. The main looper then runs 50
        // ms of posted and delayed work so the press takes effect.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void aHoldThatIsCancelledSendsNoPanic() throws Exception {
        String medicalNumber = AppData.getInstance().getMobileAppSOSMedicalNumber();
        boolean longPress = AppData.getInstance().getMobileAppSOSLongPress();
        // Both settings are saved first and restored in the finally block, because AppData keeps
        // them across tests.
        AppData.getInstance().setMobileAppSOSLongPress(true);
        AppData.getInstance().setMobileAppSOSMedicalNumber("0800111222");
        try {
            PanicButtonFragment tab = show();
            View medical = tab.requireView().findViewById(R.id.btnPanicButtonMedical);
            long now = SystemClock.uptimeMillis();
            medical.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
            // ACTION_CANCEL, 10 ms after the down, ends the gesture without a release.
            medical.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_CANCEL, 50, 50, 0)); // e.g. a parent takes the gesture
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // past the 3 s hold
            TextView hold = tab.requireView().findViewById(R.id.tvPanicButtonHold);
            // After five seconds, well past the hold time, the prompt still shows its starting
            // text and no case exists. Cancelling stopped the hold rather than completing it.
            assertEquals(View.VISIBLE, hold.getVisibility());
            assertEquals(tab.getString(R.string.press_hold_send_panic), hold.getText().toString());
            assertTrue(Held.cases(server, Tabs.NUMBER).isEmpty());
        } finally { // the other cases expect the one-button screen
            AppData.getInstance().setMobileAppSOSMedicalNumber(medicalNumber);
            AppData.getInstance().setMobileAppSOSLongPress(longPress);
        }
    }
}
