/*
 * Hosts the Scan tab on a server seeded with one vehicle and runs two lookups. lookUp taps the
 * tab's second option row, fills the dialog's edit field, confirms, and builds the result screen
 * from the intent the tab starts. A found vehicle fills that screen's body and resident text,
 * while an unknown one shows an alert dialog.
 */
package com.galvanix.accesscontrol.modules.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.Tabs;
import com.galvanix.openitemsdk.scan.ScanResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The Scan tab: a typed registration is looked up on the server and its vehicle shown, or "no match" told. */
@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        // The only seeded vehicle, registered "CA 123-456" to residence OR-12.
        server = Tabs.signedIn("{\"vehicles\":[{\"RegNo\":\"CA 123-456\",\"Make\":\"Toyota\",\"Model\":\"Corolla\",\"Colour\":\"White\",\"CustomerID\":\"OR-12\"}]}");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aRegistrationIsLookedUpFoundAndNotFound() throws Exception {
        // The lowercase "ca123456", with no space or dash, is expected to find the seeded "CA
        // 123-456".
        ScanResultActivity found = lookUp("ca123456");
        TextView body = found.findViewById(R.id.tv_body);
        Tabs.until(() -> body.getText().toString().contains("Make: Toyota"));
        assertTrue(body.getText().toString().startsWith("Registration: CA 123-456"));
        assertTrue(((TextView) found.findViewById(R.id.tv_resident)).getText().toString().contains("Residence: OR-12"));

        // "ND 1" matches nothing, so the expected outcome is the no-match alert rather than
        // vehicle details.
        lookUp("ND 1");
        // The cast yields null until an alert exists, so until keeps waiting.
        AlertDialog none = Tabs.until(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("No match was found for the vehicle.", shadowOf(none).getMessage().toString());
    }

    /** Taps the typed-registration option, types the registration and opens the result screen it asks for. */
    private ScanResultActivity lookUp(String regNo) throws Exception {
        ScanFragment tab = Tabs.show(new ScanFragment());
        RecyclerView options = tab.requireView().findViewById(R.id.recycler);
        // The three option rows must be laid out before row 1, the typed-registration option, can
        // be read and tapped.
        Tabs.until(() -> options.getChildCount() == 3);
        View row = options.getChildAt(1);
        assertEquals(tab.getString(R.string.enter_vehicle_registration), ((TextView) row.findViewById(R.id.tv_subject)).getText().toString());
        // The tap is a down event then an up event 10 ms later, at x = 10 and the row's vertical
        // middle.
        long now = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        options.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        options.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, y, 0));

        // The registration prompt is an AppCompat dialog, taken as the latest dialog shown.
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        editText((ViewGroup) prompt.getWindow().getDecorView()).setText(regNo);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The registration must reach the requested screen unchanged, under the
        // SCAN_RESULT_EXTRA_REGNO extra.
        Intent request = Tabs.until(() -> shadowOf(tab.requireActivity()).getNextStartedActivityForResult()).intent;
        assertEquals(regNo, request.getStringExtra("SCAN_RESULT_EXTRA_REGNO"));
        return Robolectric.buildActivity(ScanResultActivity.class, request).setup().get();
    }

    /**
     * Depth-first search in child order; returns the first EditText found, or null when the tree
     * has none.
     */
    private static EditText editText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) return (EditText) child;
            if (child instanceof ViewGroup && editText((ViewGroup) child) != null) return editText((ViewGroup) child);
        }
        return null;
    }
}
