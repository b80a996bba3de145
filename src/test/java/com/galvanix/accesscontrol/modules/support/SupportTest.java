/*
 * Drives the Support tab under Robolectric against a stub server: the member logs a ticket, opens
 * it, replies with a new state and rates it, and the ticket the server holds is read back through
 * Held.tickets. supportTab signs the member in, turns support tickets on in AppData, builds
 * MainActivity and selects the tab by its title. loggedTicket writes the lookups into Realm, files
 * a ticket through the add screen and opens its details with a synthetic tap. pick stands in for
 * choosing from a drop-down. Every test goes through supportTab, which sets the server that stop
 * shuts down.
 */
package com.galvanix.accesscontrol.modules.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.Tabs;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import server.Held;
import server.StubServer;

/** The Support tab: the member logs a ticket, replies to it as resolved and rates it. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    /**
     * Set in supportTab, which every test reaches, so stop always has a server to shut down.
     */
    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aTicketIsCreatedRepliedToAndRated() throws Exception {
        View details = loggedTicket();
        // The ticket's type code is REMOTE, the only SupportTicketTypes lookup that loggedTicket
        // stores.
        JsonObject ticket = Held.tickets(server, Tabs.NUMBER).get(0);
        assertEquals("REMOTE", ticket.get("SupportTicketTypeCode").getAsString());
        // Picks the first state in the status drop-down; the test later expects the server to hold
        // "Resolved".
        pick(details.findViewById(R.id.sStatusTypeSpinner), 0);
        ((EditText) details.findViewById(R.id.etReply)).setText("It opens again, thank you");
        details.findViewById(R.id.btnReply).performClick();
        // Waits for the dialog that contains the rating bar, which appears after the reply is
        // sent.
        AlertDialog rating = (AlertDialog) Tabs.until(() -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.materialRatingBar) != null).findFirst().orElse(null));
        ((MaterialRatingBar) rating.findViewById(R.id.materialRatingBar)).setRating(4);
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The poll ends when the server's ticket holds the chosen rating of 4.
        Tabs.until(() -> Held.tickets(server, Tabs.NUMBER).get(0).get("CustomerSatisfactionRating").getAsInt() == 4);
        ticket = Held.tickets(server, Tabs.NUMBER).get(0);
        assertEquals("Resolved", ticket.get("SupportTicketStatusName").getAsString());
        // The reply is the second entry in SupportTicketLogs.
        assertEquals("It opens again, thank you", ticket.getAsJsonArray("SupportTicketLogs").get(1).getAsJsonObject().get("Reply").getAsString());
    }

    /** Picks an item of a drop-down as a tap on it does: its text in the field, the field's listener told. */
    private static void pick(AutoCompleteTextView field, int position) {
        // The ListView only serves as the parent argument for the listener call.
        ListView list = new ListView(field.getContext());
        list.setAdapter(field.getAdapter());
        // setText with filter false puts the item's String.valueOf text into the field without
        // filtering or opening the drop-down; if the field has no item listener, the next line
        // throws a NullPointerException.
        field.setText(String.valueOf(field.getAdapter().getItem(position)), false);
        field.getOnItemClickListener().onItemClick(list, null, position, position);
    }

    private static LookupItemContract lookup(String group, String code, String name, int sequence) {
        LookupItemContract item = new LookupItemContract();
        // The code fills both the ID and the Code field, and the item is marked active.
        item.LookupItemID = code;
        item.Code = code;
        item.Name = name;
        item.GroupName = group;
        item.Sequence = sequence;
        item.Active = true;
        return item;
    }

    @Test
    public void aReplyTypedBeforeTheStateIsPickedIsSentAndTheStarsMayGoBackToNone() throws Exception {
        // The reverse order of the first test: the reply text is set before the state is picked,
        // and both must still reach the server.
        View details = loggedTicket();
        ((EditText) details.findViewById(R.id.etReply)).setText("It opens again, thank you");
        pick(details.findViewById(R.id.sStatusTypeSpinner), 0);
        details.findViewById(R.id.btnReply).performClick();
        AlertDialog rating = (AlertDialog) Tabs.until(() -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.materialRatingBar) != null).findFirst().orElse(null));
        MaterialRatingBar stars = rating.findViewById(R.id.materialRatingBar);
        // The stars go to 2, then back to 0, then to 4; the server must end with 4, the last value
        // set.
        stars.setRating(2);
        stars.setRating(0);
        stars.setRating(4);
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Tabs.until(() -> Held.tickets(server, Tabs.NUMBER).get(0).get("CustomerSatisfactionRating").getAsInt() == 4);
        JsonObject ticket = Held.tickets(server, Tabs.NUMBER).get(0);
        assertEquals("Resolved", ticket.get("SupportTicketStatusName").getAsString());
        assertEquals("It opens again, thank you", ticket.getAsJsonArray("SupportTicketLogs").get(1).getAsJsonObject().get("Reply").getAsString());
    }

    @Test
    public void backLeavesATicketWhoseStateIsUnchanged() throws Exception {
        // findFragment returns the dialog fragment whose view holds the ticket's details.
        DialogFragment details = FragmentManager.findFragment(loggedTicket());
        // Back is pressed on the dialog with no new state or reply; the fragment must then leave
        // the manager.
        details.requireDialog().onBackPressed();
        Tabs.until(() -> !details.isAdded());
    }

    @Test
    public void aMailContactOpensTheMailAppWithItsAddress() throws Exception {
        Fragment support = supportTab("{\"supportContacts\":[{\"Code\":\"mailto://help@oakridge.example\",\"Name\":\"Help desk\",\"Active\":true}]}");
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter sendTo = new IntentFilter(Intent.ACTION_SENDTO);
        sendTo.addCategory(Intent.CATEGORY_DEFAULT);
        sendTo.addDataScheme("mailto");
        // A mail activity with a SENDTO filter for the mailto scheme is registered, so the package
        // manager has an app that can handle the contact's intent.
        shadowOf(support.requireContext().getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(support.requireContext().getPackageManager()).addIntentFilterForActivity(mail, sendTo);
        RecyclerView contacts = support.requireView().findViewById(R.id.rvContacts);
        View row = Tabs.until(() -> contacts.getChildAt(0));
        // Clears the queue so the intent read below can only come from the tap on the row.
        shadowOf(support.requireActivity()).clearNextStartedActivities();
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart, 5 px inside the row; getX and getY are relative to the
        // RecyclerView, which receives the events.
        contacts.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getX() + 5, row.getY() + 5, 0));
        contacts.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.getX() + 5, row.getY() + 5, 0));
        Intent sent = shadowOf(support.requireActivity()).getNextStartedActivity();
        // The decoded data string is compared; when no activity started, the placeholder text
        // makes the failure message readable.
        assertEquals("mailto:help@oakridge.example", sent == null ? "nothing opened" : Uri.decode(sent.getDataString()));
    }

    /** The Support tab of the member signed in on a server with the given seed, shown as a tap on its title shows it. */
    private Fragment supportTab(String seed) throws Exception {
        server = Tabs.signedIn(seed);
        // The flag is set before the activity is built, so the tab list that the activity creates
        // includes Support.
        AppData.getInstance().setMobileAppSupportTickets(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        int tab = 0;
        while (!main.getString(R.string.lblSupportTickets).contentEquals(pager.getAdapter().getPageTitle(tab))) tab++;
        pager.setCurrentItem(tab);
        // The tag that FragmentPagerAdapter gives its pages, "android:switcher:" plus the pager id
        // and the position.
        String tag = "android:switcher:" + R.id.viewpager + ":" + tab;
        return Tabs.until(() -> {
            Fragment controller = main.getSupportFragmentManager().findFragmentByTag(tag);
            // The Support list is a child fragment tagged "Support" inside the tab's controller
            // fragment.
            return controller == null ? null : controller.getChildFragmentManager().findFragmentByTag("Support");
        });
    }

    /** The details of a ticket the member logged on the Support tab, opened as a tap on its row opens them. */
    private View loggedTicket() throws Exception {
        Fragment support = supportTab("{}");
        MainActivity main = (MainActivity) support.requireActivity();
        try (Realm realm = Realm.getDefaultInstance()) { // the lookups the data sync stores
            realm.executeTransaction(r -> {
                r.copyToRealmOrUpdate(lookup("SupportTicketTypes", "REMOTE", "Gate remote", 1));
                // Five rating lookups, R1 to R5, named "1 stars" to "5 stars", with sequence
                // numbers 1 to 5.
                for (int i = 1; i <= 5; i++) r.copyToRealmOrUpdate(lookup("CustomerSatisfactionRating", "R" + i, i + " stars", i));
            });
        }
        // The lookups are written before the add screen opens, so its type drop-down can list
        // REMOTE.
        support.requireView().findViewById(R.id.floating_action_button).performClick();
        View add = Tabs.until(() -> main.getSupportFragmentManager().findFragmentByTag("AddTicketFragment")).requireView();
        pick(add.findViewById(R.id.query_types), 0);
        ((EditText) add.findViewById(R.id.etDescription)).setText("The gate remote does not open the gate");
        add.findViewById(R.id.btn_create).performClick();
        RecyclerView list = support.requireView().findViewById(R.id.recycler_tickets);
        // Waits both for the single new row and for the add screen to close, so the tap below
        // lands on the list.
        Tabs.until(() -> list.getChildCount() == 1 && main.getSupportFragmentManager().findFragmentByTag("AddTicketFragment") == null);
        View row = list.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getX() + 5, row.getY() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.getX() + 5, row.getY() + 5, 0));
        View details = Tabs.until(() -> main.getSupportFragmentManager().findFragmentByTag("SupportFragment")).requireView();
        // The status field becomes visible once the details have loaded; callers then use the
        // status drop-down and reply box.
        Tabs.until(() -> details.findViewById(R.id.itStatusType).getVisibility() == View.VISIBLE);
        return details;
    }
}
