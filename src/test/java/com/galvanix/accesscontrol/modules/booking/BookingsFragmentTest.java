/*
 * Exercises the Bookings tab of MainActivity against a StubServer. Each booking flow taps a
 * channel, builds the activity it asks for by hand, feeds the result back with receiveResult, and
 * then reads the booking the server received through Held. The helpers share this pattern: show
 * signs in and finds the tab, open taps a channel, dial and tap drive keypads and dialogs, and
 * views or values are waited for with Tabs.until. Dates are picked as midnight UTC three days
 * ahead and compared after formatting in UTC, including one run with the default zone west of UTC.
 * The last tests build the visitor and wizard screens directly, to check contact numbers, a photo
 * without a file path and a date range.
 */
package com.galvanix.accesscontrol.modules.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.Tabs;
import com.galvanix.accesscontrol.modules.booking.adapters.BookingChannelAdapter;
import com.galvanix.accesscontrol.modules.booking.channels.BookingChannel;
import com.galvanix.accesscontrol.modules.booking.channels.DeliveryAndCollectionBooking;
import com.galvanix.accesscontrol.modules.booking.channels.FutureBooking;
import com.galvanix.accesscontrol.modules.booking.channels.InviteViaNumber;
import com.galvanix.accesscontrol.modules.booking.channels.deliveries.DeliveriesAndCollectionsActivity;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.ProspectiveVisitorActivity;
import com.galvanix.accesscontrol.modules.booking.lib.Booking;
import com.galvanix.accesscontrol.modules.booking.lib.BookingHelper;
import com.galvanix.accesscontrol.modules.booking.wizard.BookingWizard;
import com.galvanix.accesscontrol.modules.booking.wizard.BookingWizardActivity;
import com.galvanix.accesscontrol.modules.booking.wizard.date.RangeDateSelector;
import com.galvanix.accesscontrol.modules.booking.wizard.date.SingleDateSelector;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import io.realm.Realm;
import server.Held;
import server.StubServer;

/** The Bookings tab as MainActivity shows it: a visitor invited through the wizard, a future booking, a PIN cancelled, a delivery booked. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class BookingsFragmentTest {
    /**
     * The primary button of the SDK's action dialogs, tapped to confirm.
     */
    private static final int PRIMARY = com.galvanix.openitemsdk.R.id.btnActionDialogPrimaryAction;
    /**
     * Null in tests that never start a server, hence the check in stop.
     */
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void aVisitorInvitedByNumberGetsAPinThatTheTabLists() throws Exception {
        BookingsFragment tab = show();
        ShadowActivity.IntentForResult request = open(tab, InviteViaNumber.class);
        // The wizard is built from the intent the tab asked a result for, since Robolectric does
        // not start it on its own.
        BookingWizardActivity wizard = Robolectric.buildActivity(BookingWizardActivity.class, request.intent).setup().get();
        dial(wizard, "0831112222");
        tap(wizard, PRIMARY);
        Tabs.until(wizard::isFinishing);
        // The wizard's result code and data go back to MainActivity, so the tab can finish the
        // booking.
        shadowOf(tab.requireActivity()).receiveResult(request.intent, shadowOf(wizard).getResultCode(), shadowOf(wizard).getResultIntent());

        // Waits until the server holds a booking, then takes the first one.
        JsonObject pin = Tabs.until(() -> Held.bookings(server).isEmpty() ? null : Held.bookings(server).get(0));
        assertEquals("pre-book-Visitors", pin.get("Symptom").getAsString());
        // Only the end of the number is checked, since the leading 0 may be sent as a dial code.
        assertTrue(pin.get("Cellphone").getAsString().endsWith("831112222"));
        // The PIN the server made is the one the tab's first row shows.
        assertEquals(pin.get("PIN").getAsString(), pinShown(tab));
    }

    @Test
    public void aFutureBookingWantsADateAndANumberAndIsMadeForTheDayChosen() throws Exception {
        BookingsFragment tab = show();
        open(tab, FutureBooking.class);
        tap(tab.requireActivity(), R.id.enter_number);
        ShadowActivity.IntentForResult request = Tabs.until(() -> shadowOf(tab.requireActivity()).getNextStartedActivityForResult());
        BookingWizardActivity wizard = Robolectric.buildActivity(BookingWizardActivity.class, request.intent).setup().get();
        // Done without a date shows a snackbar warning instead of moving on.
        tap(wizard, R.id.done);
        TextView warning = Tabs.until(() -> wizard.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text));
        assertEquals("Please select a date", warning.getText().toString());

        // Midnight UTC three days ahead: whole days since the epoch, plus 3, back in milliseconds.
        // At 1.5 days after the epoch this gives 4 × 86400000, day 4 at 00:00 UTC.
        long day = (System.currentTimeMillis() / 86400000L + 3) * 86400000L;
        // Selects the day directly on the date page's calendar fragment, without tapping a
        // calendar cell.
        for (Fragment page : wizard.getSupportFragmentManager().getFragments())
            if (page instanceof SingleDateSelector)
                ((MaterialCalendar<Long>) page.getChildFragmentManager().findFragmentById(R.id.calendar)).getDateSelector().select(day);
        tap(wizard, R.id.done);
        // Accepting an empty number must not open the confirm dialog.
        dial(wizard, "");
        assertNull(dialogView(wizard, PRIMARY));
        dial(wizard, "0845556666");
        tap(wizard, PRIMARY);
        Tabs.until(wizard::isFinishing);
        shadowOf(tab.requireActivity()).receiveResult(request.intent, shadowOf(wizard).getResultCode(), shadowOf(wizard).getResultIntent());
        JsonObject pin = Tabs.until(() -> Held.bookings(server).isEmpty() ? null : Held.bookings(server).get(0));
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The message carries the date as formatted in UTC, the zone the day was computed in.
        assertTrue(pin.get("MessageBody").getAsString().contains("valid from " + utc.format(new Date(day))));
    }

    @Test
    public void aCancelledPinIsDeletedOnTheServer() throws Exception {
        BookingsFragment tab = show();
        // Held.booking creates the PIN on the server for the signed-in member, and
        // fetchQuickBookings reloads the list so that it shows.
        JsonObject pin = Held.booking(server, Tabs.NUMBER, "Sipho", "0832223333");
        tab.fetchQuickBookings();
        assertEquals(pin.get("PIN").getAsString(), pinShown(tab));
        RecyclerView pins = tab.requireView().findViewById(R.id.pins);
        // Tapping the row opens its action sheet. Its delete button then asks for confirmation.
        pins.findViewHolderForAdapterPosition(0).itemView.performClick();
        FragmentActivity main = tab.requireActivity();
        tap(main, R.id.btnQuickBookRowSelectActionSheetDelete);
        tap(main, PRIMARY);
        // The server marks the booking Deleted, and after that the tab's list empties.
        Tabs.until(() -> pin.has("Deleted"));
        Tabs.until(() -> pins.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aDeliveryIsBookedWithAPinOfItsOwn() throws Exception {
        DeliveriesAndCollectionsActivity delivery = deliveryFilledIn();
        delivery.findViewById(R.id.btnBook).performClick();

        JsonObject pin = Tabs.until(() -> Held.bookings(server).isEmpty() ? null : Held.bookings(server).get(0));
        // Delivery bookings carry their own symptom and purpose, with the typed type of service as
        // the reason.
        assertEquals("pre-book-CollectionsDeliveries", pin.get("Symptom").getAsString());
        assertEquals("CollectionsDeliveries", pin.get("PurposeOfVisit").getAsString());
        assertEquals("Parcel delivery", pin.get("Reason").getAsString());
        TextView message = Tabs.until(() -> dialogView(delivery, R.id.tvActionDialogMessage));
        // The dialog shown after booking carries the same PIN.
        assertTrue(message.getText().toString().contains(pin.get("PIN").getAsString()));
    }

    /**
     * Indexed by digit value, so KEYS[3] is keypad_3.
     */
    private static final int[] KEYS = {R.id.keypad_0, R.id.keypad_1, R.id.keypad_2, R.id.keypad_3, R.id.keypad_4,
            R.id.keypad_5, R.id.keypad_6, R.id.keypad_7, R.id.keypad_8, R.id.keypad_9};

    /** Types the number on the wizard's keypad and accepts it. */
    private static void dial(BookingWizardActivity wizard, String number) {
        // c - '0' turns a digit character into its index, so only digits are expected here.
        for (char c : number.toCharArray()) tap(wizard, KEYS[c - '0']);
        tap(wizard, R.id.keypad_accept);
        // Idles the main looper so that what the accept posts has run before the caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The Bookings tab of MainActivity, for a member of the seed's client whose client takes bookings, on its own Realm. */
    private BookingsFragment show() throws Exception {
        server = Tabs.signedIn("{}");
        // Pre-booking is switched on before MainActivity is built.
        AppData.getInstance().setMobileAppPreBook(true);
        OpenItemSDK.getContext();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return Tabs.until(() -> {
            // "android:switcher:<pager id>:0" is the tag FragmentPagerAdapter gives the pager's
            // first page. The Bookings fragment sits among that page's child fragments.
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
            return tab == null ? null : (BookingsFragment) tab.getChildFragmentManager().findFragmentByTag(BookingsFragment.TAG);
        });
    }

    /** Taps the tab's channel of the given kind; the activity it starts for a result, if any. */
    private static ShadowActivity.IntentForResult open(BookingsFragment tab, Class<? extends BookingChannel> kind) {
        RecyclerView channels = tab.requireView().findViewById(R.id.channels);
        // Counts up to the first channel of the given kind in the adapter's list.
        int at = 0;
        for (BookingChannel channel : ((BookingChannelAdapter) channels.getAdapter()).getChannels()) {
            if (kind.isInstance(channel)) break;
            at++;
        }
        final int position = at;
        // Scrolling first gives the row a view holder even if it starts off screen.
        channels.scrollToPosition(position);
        Tabs.until(() -> channels.findViewHolderForAdapterPosition(position)).itemView.performClick();
        // Callers whose channel opens a sheet or dialog first ignore this, and fetch the started
        // activity after tapping through.
        return shadowOf(tab.requireActivity()).getNextStartedActivityForResult();
    }

    private static String pinShown(BookingsFragment tab) {
        RecyclerView pins = tab.requireView().findViewById(R.id.pins);
        // Waits until the first row is laid out, then reads its PIN label.
        RecyclerView.ViewHolder row = Tabs.until(() -> pins.findViewHolderForAdapterPosition(0));
        return ((TextView) row.itemView.findViewById(R.id.lblBookingsBookingPin)).getText().toString();
    }

    /** Taps a view of a dialog or sheet that the activity shows, once it shows. */
    static void tap(FragmentActivity activity, int id) {
        Tabs.<View>until(() -> dialogView(activity, id)).performClick();
    }

    static <V extends View> V dialogView(FragmentActivity activity, int id) {
        // Only the activity's top-level fragments are searched. Views that are not shown are
        // skipped, so a caller waiting on this keeps waiting until the dialog or sheet appears.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            V view = fragment.getView() == null ? null : fragment.getView().findViewById(id);
            if (view != null && view.isShown()) return view;
        }
        return null;
    }

    @Test
    public void aFutureBookingWizardTurnedMidwayStillCompletes() throws Exception {
        BookingsFragment tab = show();
        open(tab, FutureBooking.class);
        tap(tab.requireActivity(), R.id.enter_number);
        ShadowActivity.IntentForResult request = Tabs.until(() -> shadowOf(tab.requireActivity()).getNextStartedActivityForResult());
        // recreate right after setup rebuilds the wizard, as a rotation would, before any page is
        // filled.
        BookingWizardActivity wizard = Robolectric.buildActivity(BookingWizardActivity.class, request.intent).setup().recreate().get();

        MaterialCalendar<Long> calendar = Tabs.until(() -> {
            // The date page is looked up again after recreation, and only once its view exists.
            for (Fragment page : wizard.getSupportFragmentManager().getFragments())
                if (page instanceof SingleDateSelector && page.getView() != null)
                    return (MaterialCalendar<Long>) page.getChildFragmentManager().findFragmentById(R.id.calendar);
            return null;
        });
        calendar.getDateSelector().select((System.currentTimeMillis() / 86400000L + 3) * 86400000L);
        tap(wizard, R.id.done);
        dial(wizard, "0845556666");
        tap(wizard, PRIMARY);
        Tabs.until(wizard::isFinishing);
        shadowOf(tab.requireActivity()).receiveResult(request.intent, shadowOf(wizard).getResultCode(), shadowOf(wizard).getResultIntent());
        JsonObject pin = Tabs.until(() -> Held.bookings(server).isEmpty() ? null : Held.bookings(server).get(0));
        assertTrue(pin.get("Cellphone").getAsString().endsWith("845556666"));
    }

    @Test
    public void aDeliveryBookedWestOfUtcIsForTheDayPicked() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // New York is behind UTC, so midnight UTC of the picked day is still the previous evening
        // there. The booking must keep the day picked, not slip back one.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            DeliveriesAndCollectionsActivity delivery = deliveryFilledIn();
            long day = (System.currentTimeMillis() / 86400000L + 3) * 86400000L;
            pickDate(delivery, R.id.etStartDate, day);
            pickDate(delivery, R.id.etEndDate, day);
            delivery.findViewById(R.id.btnBook).performClick();

            JsonObject pin = Tabs.until(() -> Held.bookings(server).isEmpty() ? null : Held.bookings(server).get(0));
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The trailing period pins the whole date, and the message body doubles as the failure
            // text.
            assertTrue(pin.get("MessageBody").getAsString(), pin.get("MessageBody").getAsString().contains("valid from " + utc.format(new Date(day)) + "."));
        } finally {
            // Restores the default zone for the tests that follow.
            TimeZone.setDefault(zone);
        }
    }

    /** The delivery screen opened from the Bookings tab, its company and type of service typed. */
    private DeliveriesAndCollectionsActivity deliveryFilledIn() throws Exception {
        // Collections and deliveries are switched on before show builds MainActivity.
        AppData.getInstance().setMobileAppCollectionsDeliveries(true);
        BookingsFragment tab = show();
        open(tab, DeliveryAndCollectionBooking.class);
        // The channel first shows a dialog. Confirming it starts the delivery activity with a
        // plain start, not for a result.
        tap(tab.requireActivity(), PRIMARY);
        Intent started = Tabs.until(() -> shadowOf(tab.requireActivity()).getNextStartedActivity());
        DeliveriesAndCollectionsActivity delivery = Robolectric.buildActivity(DeliveriesAndCollectionsActivity.class, started).setup().get();
        ((EditText) delivery.findViewById(R.id.companies)).setText("Swift Couriers");
        ((EditText) delivery.findViewById(R.id.etTypeOfService)).setText("Parcel delivery");
        return delivery;
    }

    /** Opens the activity's date picker from the field, picks the day (midnight UTC, as the picker gives it) and confirms. */
    private static void pickDate(FragmentActivity activity, int field, long day) {
        activity.findViewById(field).performClick();
        // Takes a picker that has a view and is not being removed, so a picker still closing from
        // an earlier field is not reused.
        MaterialDatePicker<Long> picker = Tabs.until(() -> (MaterialDatePicker<Long>) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MaterialDatePicker && f.getView() != null && !f.isRemoving()).findFirst().orElse(null));
        MaterialCalendar<Long> calendar = Tabs.until(() -> (MaterialCalendar<Long>) picker.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MaterialCalendar).findFirst().orElse(null));
        calendar.getDateSelector().select(day);
        picker.requireView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        // Waiting until the picker is detached means the next field opens a new one.
        Tabs.until(() -> !picker.isAdded());
    }

    @Test
    public void aContactsInternationalNumberFillsTheMobileFieldWithoutItsDialCode() {
        MatrixCursor contact = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
        contact.addRow(new Object[]{"Oliver", "+44 7911-123 456"});
        // Any query to the contacts authority returns the one-row cursor, so the picked data URI
        // needs no real contact behind it.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return contact; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        ProspectiveVisitorActivity visitor = Robolectric.buildActivity(ProspectiveVisitorActivity.class).setup().get();
        visitor.onActivityResult(BookingHelper.PICK_CONTACT_REQUEST, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        // From +44 7911-123 456 the field keeps 7911123456: the dial code and the separators are
        // dropped.
        assertEquals("7911123456", ((EditText) visitor.findViewById(R.id.mobileNumber)).getText().toString());
    }

    @Test
    public void aPhotoPickedFromAProviderWithNoFilePathIsSentWithTheVisitor() throws Exception {
        server = Tabs.signedIn("{}");
        OpenItemSDK.getContext();
        // Seeds one identifier type and one gender into the default Realm before the visitor
        // screen is built.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.copyToRealmOrUpdate(lookup("PersonIdentifierTypes", "PASSPORT", "Passport"));
                r.copyToRealmOrUpdate(lookup("Genders", "F", "Female"));
            });
        }
        String[] sent = new String[1];
        // The route records the PhotoData parameter and then answers 404, so the test sees what
        // was sent.
        server.route("Contacts/AddProspectiveVisitor", r -> { // seen, then answered by the stand-in's own
            // String.valueOf turns a missing parameter into "null", which the final assertion
            // rules out.
            sent[0] = String.valueOf(r.param("PhotoData"));
            return StubServer.answer(404, "");
        });
        Uri photo = Uri.parse("content://com.example.photos/picked/1"); // a provider that gives no _data column
        // The picked photo has no file behind it, only a stream supplied through the content
        // resolver.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(PNG));
        ProspectiveVisitorActivity visitor = Robolectric.buildActivity(ProspectiveVisitorActivity.class).setup().get();
        visitor.onActivityResult(ProspectiveVisitorActivity.PICK_PHOTO_GALLERY, Activity.RESULT_OK, new Intent().setData(photo));
        ((ImageView) visitor.findViewById(R.id.img_visitor)).setImageURI(photo); // the preview
        ((EditText) visitor.findViewById(R.id.nameOfVisitor)).setText("Lindiwe");
        ((EditText) visitor.findViewById(R.id.mobileNumber)).setText("0834445555");
        ((EditText) visitor.findViewById(R.id.personIdentifier)).setText("A1234567");
        ((EditText) visitor.findViewById(R.id.companyName)).setText("Acme");
        visitor.findViewById(R.id.done).performClick();
        assertNotEquals("null", Tabs.until(() -> sent[0]));
    }

    /** A one-pixel PNG. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private static LookupItemContract lookup(String group, String code, String name) {
        LookupItemContract item = new LookupItemContract();
        // The id reuses the code.
        item.LookupItemID = code;
        item.Code = code;
        item.Name = name;
        item.GroupName = group;
        item.Active = true;
        return item;
    }

    @Test
    public void aDateRangeChosenInTheWizardIsTheBookingsRange() {
        // The wizard is launched directly, with a range date page only, for a booking with id "1".
        Intent start = new BookingWizard.Builder(new Booking("1", null)).addDateSelector(new RangeDateSelector()).build().launch(RuntimeEnvironment.getApplication());
        BookingWizardActivity wizard = Robolectric.buildActivity(BookingWizardActivity.class, start).setup().get();
        long day = (System.currentTimeMillis() / 86400000L + 3) * 86400000L;
        MaterialCalendar<Pair<Long, Long>> calendar = Tabs.until(() -> {
            for (Fragment page : wizard.getSupportFragmentManager().getFragments())
                if (page instanceof RangeDateSelector && page.getView() != null)
                    return (MaterialCalendar<Pair<Long, Long>>) page.getChildFragmentManager().findFragmentById(R.id.calendar);
            return null;
        });
        // A three-day range: the start day and the day two days later.
        calendar.getDateSelector().setSelection(new Pair<>(day, day + 2 * 86400000L));
        tap(wizard, R.id.done);
        Tabs.until(wizard::isFinishing);
        Booking booking = shadowOf(wizard).getResultIntent().getParcelableExtra("EXTRA_BOOKING_WIZARD_RESULT");
        // Date.getDate gives the day of the month in the default zone, applied to both sides.
        assertEquals(new Date(day).getDate(), booking.getBookingStartDate().getDate());
        assertEquals(new Date(day + 2 * 86400000L).getDate(), booking.getBookingEndDate().getDate());
    }
}
