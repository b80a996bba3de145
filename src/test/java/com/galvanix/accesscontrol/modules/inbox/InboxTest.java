/*
 * Drives the Inbox in Robolectric against a StubServer that Tabs.signedIn seeds with message JSON
 * for Tabs.NUMBER. After each tap, the tests read the server's held copy through Held.messages.
 * The inbox helper turns the inbox on, builds MainActivity and returns the first pager tab's list;
 * it keeps the activity so the message screen's Intent can be taken from it and started by hand.
 * The two calendar cases call EventCreate directly on a blank hosted fragment. They then read the
 * calendar insert, or the Intent started in its place.
 */
package com.galvanix.accesscontrol.modules.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.Tabs;
import com.galvanix.accesscontrol.modules.inbox.lib.events.EventCreate;
import com.galvanix.accesscontrol.modules.inbox.lib.events.IEventOption;
import com.galvanix.accesscontrol.modules.inbox.view.inbox.InboxFragment;
import com.galvanix.accesscontrol.modules.inbox.view.message.InboxMessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.Held;
import server.StubServer;

/** The Inbox tab: the member's message is listed, opened (and so read), answered and deleted; two messages show together. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    private StubServer server;
    private MainActivity main;

    @After
    public void stop() {
        // Null for the calendar cases, which start no server, so only the server-backed cases stop
        // one.
        if (server != null) server.stop();
    }

    @Test
    public void aMessageIsListedOpenedAnsweredAndDeleted() throws Exception {
        // One message whose ResponseOptions are separated by a pipe, so the yes button stands for
        // the first option, Yes.
        server = Tabs.signedIn("{\"messages\":[{\"ContactNumber\":\"" + Tabs.NUMBER + "\",\"ContactMessageGuid\":\"6b1f0c3e-1111-4a2b-9c3d-000000000001\","
                + "\"Subject\":\"Water outage\",\"Body\":\"Will you be home on Friday?\",\"ResponseOptions\":\"Yes|No\"}]}");
        RecyclerView list = inbox();
        Tabs.until(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();

        // Robolectric records started activities but does not launch them, so the Intent is taken
        // here and the message screen is built from it with setup().
        Intent open = Tabs.until(() -> shadowOf(main).getNextStartedActivity());
        InboxMessageActivity message = Robolectric.buildActivity(InboxMessageActivity.class, open).setup().get();
        assertEquals("Water outage", ((TextView) message.findViewById(R.id.subject)).getText().toString());
        // Opening the message alone must mark it read on the server; no tap comes before this
        // wait.
        Tabs.until(() -> Held.messages(server, Tabs.NUMBER).get(0).get("Read").getAsBoolean());

        message.findViewById(R.id.btn_yes).performClick();
        Tabs.until(() -> "Yes".equals(Held.messages(server, Tabs.NUMBER).get(0).get("ResponseOptionSelected").getAsString()));

        // Delete asks first: the latest dialog is the confirmation, and its positive button
        // carries out the delete, after which the screen finishes.
        message.findViewById(R.id.btn_delete_message).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Tabs.until(message::isFinishing);
        assertTrue(Held.messages(server, Tabs.NUMBER).isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // the phone screen of the start command (StartApp)
    public void twoMessagesShowTogether() throws Exception {
        // Shared opening of each message object; the subject and closing brace are appended per
        // message, with no GUID or response options.
        String message = "{\"ContactNumber\":\"" + Tabs.NUMBER + "\",\"Subject\":\"";
        server = Tabs.signedIn("{\"messages\":[" + message + "Water outage\"}," + message + "Gate closed\"}]}");
        RecyclerView list = inbox();
        Tabs.until(() -> list.getChildCount() == 2);
        // The second row's bottom lying within the list's height means both rows fit on the
        // 640dp-tall screen without scrolling.
        assertTrue(list.getChildAt(1).getBottom() <= list.getHeight());
    }

    /** The message list of MainActivity's Inbox tab (the client turns the inbox on). */
    private RecyclerView inbox() {
        AppData.getInstance().setMobileAppInbox(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tag is the one FragmentPagerAdapter gives the item at position 0 of the
        // R.id.viewpager pager, so the Inbox must be the first tab; the wait covers the pager
        // adding it after setup.
        Fragment tab = Tabs.until(() -> main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0"));
        assertTrue(tab instanceof InboxFragment);
        return tab.requireView().findViewById(R.id.inbox);
    }

    @Test
    public void anAnswerWithSpacesAndACommaReachesTheServerAsChosen() throws Exception {
        // The first option holds a comma and spaces, and only the pipe separates options, so the
        // yes button must send the whole text Yes, all day, neither trimmed nor split.
        server = Tabs.signedIn("{\"messages\":[{\"ContactNumber\":\"" + Tabs.NUMBER + "\",\"ContactMessageGuid\":\"6b1f0c3e-1111-4a2b-9c3d-000000000002\","
                + "\"Subject\":\"Water outage\",\"Body\":\"Will you be home on Friday?\",\"ResponseOptions\":\"Yes, all day|No\"}]}");
        RecyclerView list = inbox();
        Tabs.until(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();

        Intent open = Tabs.until(() -> shadowOf(main).getNextStartedActivity());
        InboxMessageActivity message = Robolectric.buildActivity(InboxMessageActivity.class, open).setup().get();
        message.findViewById(R.id.btn_yes).performClick();
        Tabs.until(() -> "Yes, all day".equals(Held.messages(server, Tabs.NUMBER).get(0).get("ResponseOptionSelected").getAsString()));

        message.findViewById(R.id.btn_delete_message).performClick(); // leaves no stored message to the other cases
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Tabs.until(message::isFinishing);
    }

    @Test
    public void anEventIsCreatedForTheDateAndTextOfTheMessage() {
        // EventCreate writes to the calendar provider, which needs both calendar permissions
        // granted to the application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Fragment host = Tabs.show(new Fragment());
        Bundle message = new Bundle();
        // Two lines joined by CRLF: the title is expected to be the first line only, while the
        // description keeps the whole text.
        message.putString(IEventOption.EXTRA_EVENT_MESSAGE, "AGM on 2024-03-05 14:30\r\nBring your levy statement.");
        message.putString(IEventOption.EXTRA_EVENT_DATE, "2024-03-05 14:30");
        new EventCreate().onAction(host, message);

        // The shadow content resolver records the insert, so the event's values can be read back
        // without any calendar app.
        ContentValues event = shadowOf(host.requireActivity().getContentResolver()).getInsertStatements().get(0).getContentValues();
        // dtstart is epoch milliseconds; formatted in the default time zone with the date extra's
        // pattern, it must give back 2024-03-05 14:30.
        assertEquals("2024-03-05 14:30", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(event.getAsLong("dtstart"))));
        assertEquals("AGM on 2024-03-05 14:30", event.getAsString("title"));
        assertEquals(message.getString(IEventOption.EXTRA_EVENT_MESSAGE), event.getAsString("description"));
    }

    @Test
    public void anEventTheCalendarRejectsStillOpensTheInsertScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Registers RejectingCalendar under the calendar authority, so the insert EventCreate
        // makes gets back no URI.
        Robolectric.buildContentProvider(RejectingCalendar.class).create(CalendarContract.AUTHORITY);
        Fragment host = Tabs.show(new Fragment());
        Bundle message = new Bundle();
        message.putString(IEventOption.EXTRA_EVENT_MESSAGE, "AGM on 2024-03-05 14:30\r\nBring your levy statement.");
        message.putString(IEventOption.EXTRA_EVENT_DATE, "2024-03-05 14:30");
        new EventCreate().onAction(host, message);

        Intent insert = shadowOf(host.requireActivity()).getNextStartedActivity();
        // beginTime is the calendar's extra for the start in milliseconds; if the extra is missing
        // it reads as 0, formats as the epoch and fails the check.
        assertEquals("2024-03-05 14:30", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(insert.getLongExtra("beginTime", 0))));
    }

    /** A calendar provider that takes no event, as one without the calendar the app names does. */
    public static class RejectingCalendar extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * A null URI is how this provider refuses every event.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
