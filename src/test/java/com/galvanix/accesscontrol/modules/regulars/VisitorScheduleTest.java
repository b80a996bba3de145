/*
 * Drives a regular visitor's schedule through the regulars screen that RegularsScreen sets up:
 * start() gives the visitor record as a JsonObject, open() shows the RegularVisitorsActivity,
 * row() gives the visitor's row and tap() clicks a view inside a fragment of the given class.
 * Turning on the row's switch gives the visitor a Schedule object on that record, and later saves
 * change it in place, so each test checks the record rather than the screen. Tabs.until waits for
 * each lambda to give a non-null or true value and hands that value back. pickEndDate and millis
 * pick a date in the Material date picker and read a saved date back.
 */
package com.galvanix.accesscontrol.modules.regulars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.modules.ModuleControllerFragment;
import com.galvanix.accesscontrol.modules.Tabs;
import com.galvanix.accesscontrol.modules.visitors.ScheduleFragment;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;

/** A regular's schedule: given from the list, its days changed and saved, its dates checked, and removed. */
@RunWith(RobolectricTestRunner.class)
public class VisitorScheduleTest extends RegularsScreen {

    @Test
    public void aRegularIsGivenAScheduleForMondaysWhichIsThenRemoved() throws Exception {
        JsonObject visitor = start();
        // Favorite is set before the screen opens so that the end of the test can check that
        // removing the schedule leaves it as it was.
        visitor.addProperty("Favorite", true);
        RegularVisitorsActivity screen = open();
        // Turning the switch on opens the schedule details and adds a Schedule to the record, with
        // every day off at first, as the Monday check below shows.
        row(screen).findViewById(R.id.swActivateVisitor).performClick();
        // The lambda gives null until the Schedule property is on the record, so the wait ends
        // with the saved schedule object itself.
        JsonObject schedule = Tabs.until(() -> visitor.has("Schedule") ? visitor.getAsJsonObject("Schedule") : null);
        assertFalse(schedule.get("Monday").getAsBoolean());
        tap(screen, VisitorScheduleDetailsFragment.class, R.id.mon);
        tap(screen, VisitorScheduleDetailsFragment.class, R.id.btnSubmitRequest);
        // The schedule object is the one on the record, so this wait ends once the submit's save
        // has set Monday, and the Tuesday check shows that only the tapped day changed.
        Tabs.until(() -> schedule.get("Monday").getAsBoolean());
        assertFalse(schedule.get("Tuesday").getAsBoolean());

        // The switch is flipped back only once the row shows a valid-from field, that is, once it
        // shows the saved schedule.
        Tabs.until(() -> row(screen).findViewById(R.id.tvValidFrom) != null);
        row(screen).findViewById(R.id.swActivateVisitor).performClick();
        // Turning the switch off removes the whole Schedule property, while the Favorite flag
        // stays true.
        Tabs.until(() -> !visitor.has("Schedule"));
        assertTrue(visitor.get("Favorite").getAsBoolean());
    }

    @Test
    public void anUnchangedScheduleSavedWithTheDetailSegueOpensTheShareSheet() throws Exception {
        start();
        // With the detail segue setting on, saving the schedule is expected to open a fragment
        // tagged "ShareVia" rather than only closing.
        AppData.getInstance().setMobileAppRegularDetailSegue(true);
        RegularVisitorContract visitor = new RegularVisitorContract("visitor-1");
        visitor.realmSet$VisitorName("Lerato Dlamini");
        visitor.realmSet$PersonIdentifier("8001015009087");
        visitor.realmSet$ContactNumber("0834445555");
        // The schedule runs from now until one day later, and its comment is the text handed to
        // the share sheet.
        RegularVisitorScheduleContract schedule = new RegularVisitorScheduleContract("schedule-1");
        schedule.setStartDate(new Date());
        schedule.setEndDate(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)));
        schedule.Comments = "Hi Lerato, your PIN is 123456";
        visitor.realmSet$VisitorSchedule(schedule);
        // copyToRealmOrUpdate stores the visitor under its key "visitor-1", which is the id the
        // fragment is given below, and try-with-resources closes this Realm instance afterwards.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(visitor));
        }
        ModuleControllerFragment module = Tabs.show(new ModuleControllerFragment());
        ScheduleFragment details = new ScheduleFragment();
        Bundle args = new Bundle();
        args.putString(ScheduleFragment.EXTRA_VISITOR_GUID, "visitor-1");
        details.setArguments(args);
        // commitNow adds the fragment at once, so its view exists for requireView on the next
        // line.
        module.getChildFragmentManager().beginTransaction().replace(R.id.container, details).commitNow();
        details.requireView().findViewById(R.id.btnSubmitRequest).performClick();
        // findFragmentByTag returns null until the share sheet is added, which keeps the wait
        // going.
        Tabs.until(() -> module.getChildFragmentManager().findFragmentByTag("ShareVia"));
    }

    @Test
    public void aRepeatingScheduleRunsAWeekAtLeastAndAYearAtMost() throws Exception {
        JsonObject visitor = start();
        visitor.addProperty("Favorite", true);
        RegularVisitorsActivity screen = open();
        row(screen).findViewById(R.id.swActivateVisitor).performClick();
        JsonObject schedule = Tabs.until(() -> visitor.has("Schedule") ? visitor.getAsJsonObject("Schedule") : null);
        tap(screen, VisitorScheduleDetailsFragment.class, R.id.mon);
        // Integer division floors the current time to a whole number of days since the epoch,
        // giving midnight UTC, which is how the picker gives its days; for example 130,000,000 ms
        // becomes 86,400,000.
        long today = System.currentTimeMillis() / TimeUnit.DAYS.toMillis(1) * TimeUnit.DAYS.toMillis(1);

        // An end date two days away, with Monday active, is shorter than a week, so the screen
        // shows the warning in a snackbar.
        VisitorScheduleDetailsFragment details = pickEndDate(screen, today + TimeUnit.DAYS.toMillis(2));
        // The snackbar's text view is looked up from the root view, because the snackbar is not
        // attached inside the fragment's own view.
        TextView warning = Tabs.until(() -> details.requireView().getRootView().findViewById(com.google.android.material.R.id.snackbar_text));
        assertEquals("Invalid active days given date range. Please book for at least a week if using active days", warning.getText().toString());

        // A range over the most allowed moves the start; the new range rebuilds the days, which are set again
        pickEndDate(screen, today + TimeUnit.DAYS.toMillis(400));
        tap(screen, VisitorScheduleDetailsFragment.class, R.id.mon);
        tap(screen, VisitorScheduleDetailsFragment.class, R.id.btnSubmitRequest);
        Tabs.until(() -> schedule.get("Monday").getAsBoolean());
        // The difference is divided by the length of a day and rounded, so a difference of
        // 31,536,000,000 ms gives the 365 days of the longest range.
        assertEquals(365, Math.round((millis(schedule, "EndDate") - millis(schedule, "StartDate")) / (double) TimeUnit.DAYS.toMillis(1)));
    }

    @Test
    public void aGalleryPhotoForFacialEnrolmentIsAnsweredOnScreen() throws Exception {
        JsonObject visitor = start();
        visitor.addProperty("Favorite", true);
        // Facial enrolment is turned on so that the details screen offers a photo for enrolment.
        AppData.getInstance().setMobileAppFacialEnrol(true);
        RegularVisitorsActivity screen = open();
        row(screen).findViewById(R.id.swActivateVisitor).performClick();
        pickPhoto(details(screen));
        Tabs.until(ShadowToast::getLatestToast); // the enrolment's answer: here no face is found
    }

    @Test
    public void aFacialEnrolmentAnsweredAfterTheScreenIsLeftIsDropped() throws Exception {
        JsonObject visitor = start();
        visitor.addProperty("Favorite", true);
        AppData.getInstance().setMobileAppFacialEnrol(true);
        RegularVisitorsActivity screen = open();
        row(screen).findViewById(R.id.swActivateVisitor).performClick();
        // Nothing may reach the screen from an enrolment whose answer comes after the details have
        // gone.
        assertNull(enrolmentAnsweredAfterLeaving(details(screen)));
    }

    /**
     * Gives the first schedule details fragment that has a view, or null so that the wait keeps
     * going while it is still being built.
     */
    private static VisitorScheduleDetailsFragment details(RegularVisitorsActivity screen) {
        return Tabs.until(() -> (VisitorScheduleDetailsFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VisitorScheduleDetailsFragment && f.getView() != null).findFirst().orElse(null));
    }

    @Test
    public void oneBackPressWithUnsavedDaysAsksOnce() throws Exception {
        JsonObject visitor = start();
        visitor.addProperty("Favorite", true);
        RegularVisitorsActivity screen = open();
        row(screen).findViewById(R.id.swActivateVisitor).performClick();
        // Tapping a day without saving leaves an unsaved change behind, which the back press then
        // has to ask about.
        tap(screen, VisitorScheduleDetailsFragment.class, R.id.mon);
        // The details fragment shows itself as a dialog with its own window, so the back key is
        // sent to that dialog and not to the activity.
        android.app.Dialog details = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VisitorScheduleDetailsFragment).findFirst().map(f -> ((VisitorScheduleDetailsFragment) f).requireDialog()).get();
        // A down event and an up event together make one whole back press.
        details.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        details.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idling the main looper runs the work the back press posted, so that any ActionDialog it
        // adds is there before the count.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one ActionDialog proves that a single back press asks only once.
        assertEquals(1, screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ActionDialog).count());
    }

    /** Opens the schedule's end date picker, picks the day (midnight UTC, as the picker gives it) and confirms. */
    @SuppressWarnings("unchecked")
    private static VisitorScheduleDetailsFragment pickEndDate(RegularVisitorsActivity screen, long day) {
        // Tapping the end date field shows a MaterialDatePicker in the details fragment's child
        // fragment manager.
        tap(screen, VisitorScheduleDetailsFragment.class, R.id.etEndDate);
        VisitorScheduleDetailsFragment details = Tabs.until(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof VisitorScheduleDetailsFragment) return (VisitorScheduleDetailsFragment) f;
            return null;
        });
        // The picker counts only once it has a view, because its confirm button is read from that
        // view.
        MaterialDatePicker<Long> picker = Tabs.until(() -> (MaterialDatePicker<Long>) details.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MaterialDatePicker && f.getView() != null).findFirst().orElse(null));
        MaterialCalendar<Long> calendar = Tabs.until(() -> (MaterialCalendar<Long>) picker.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MaterialCalendar).findFirst().orElse(null));
        // Choosing through the date selector sets the picked day without tapping a day cell in the
        // calendar.
        calendar.getDateSelector().select(day);
        // Confirming hands the picked day to the details fragment, which then checks the range and
        // shows either the warning or the new dates.
        picker.requireView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        return details;
    }

    /**
     * Reads the number between the first '(' and the first ')', so "/Date(86400000)/" gives
     * 86400000; a value with no brackets makes substring throw.
     */
    private static long millis(JsonObject schedule, String field) {
        String date = schedule.get(field).getAsString();
        return Long.parseLong(date.substring(date.indexOf('(') + 1, date.indexOf(')')));
    }
}
