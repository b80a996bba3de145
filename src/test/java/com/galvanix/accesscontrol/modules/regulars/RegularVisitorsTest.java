/*
 * Exercises the regular-visitor flows through the RegularsScreen helpers. start signs in and
 * returns the JsonObject the StubServer holds for an arrived visitor. The helpers wait for a view
 * in any shown fragment before tapping it. Because the server record is that same object, a case
 * can seed it (Favorite set before opening) and read back what the app sent. The cases add
 * regulars from RegularVisitorsActivity and from MainActivity's Regulars tab, remove one, recreate
 * the screen, and feed the new-visitor form a gallery photo.
 */
package com.galvanix.accesscontrol.modules.regulars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.Tabs;
import com.galvanix.accesscontrol.modules.visitors.AddPossibleRegularFragment;
import com.galvanix.accesscontrol.modules.visitors.VisitorsFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.VisitorEndpoints;

/** Regular visitors: a visitor the estate met made a regular and listed (on its screen and on the Regulars tab); a regular removed. */
@RunWith(RobolectricTestRunner.class)
public class RegularVisitorsTest extends RegularsScreen {

    @Test
    public void aVisitorTheEstateMetIsAddedAsARegularAndListed() throws Exception {
        JsonObject visitor = start();
        RegularVisitorsActivity screen = open();
        tap(screen, R.id.btn_add_regular_empty);
        Tabs.<View>until(() -> withText(screen, "Existing Visitor")).performClick();
        RecyclerView possible = Tabs.until(() -> view(screen, Fragment.class, R.id.rvVisitors));
        // The list of possible regulars fills after a fetch, so the wait is for its first view
        // holder, not just the list.
        Tabs.until(() -> possible.findViewHolderForAdapterPosition(0)).itemView.performClick();
        // PRIMARY is the action dialog's primary button, which confirms the chosen visitor.
        tap(screen, PRIMARY);
        Tabs.until(() -> visitor.get("Favorite").getAsBoolean());
        assertEquals("Lerato Dlamini", ((TextView) row(screen).findViewById(R.id.tvVisitor)).getText().toString());
        assertNull(view(screen, RegularVisitorsFragment.class, R.id.l_no_regulars)); // the no-regulars notice goes
    }

    @Test
    public void twoVisitorsTheEstateMetAreAddedFromTheRegularsTab() throws Exception {
        // A second visitor on the same server, so two possible regulars are offered at first.
        JsonObject[] visitors = {start(), VisitorEndpoints.visitorArrived(server, "Sipho Nkosi", "7503035009081", "0825556666")};
        // Both flags are set before MainActivity is built, so the Regulars tab exists and is
        // shown.
        AppData.getInstance().setMobileAppRegulars(true);
        AppData.getInstance().setMobileAppRegularsTabHidden(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (JsonObject visitor : visitors) {
            tap(main, VisitorsFragment.class, R.id.btnAddRegular);
            RecyclerView possible = Tabs.until(() -> view(main, AddPossibleRegularFragment.class, R.id.rvVisitors));
            // left is the count the list must show before the pick: 2 in the first round, and 1
            // once the first visitor is a regular, so position 0 is the intended visitor each
            // time.
            int left = visitor == visitors[0] ? 2 : 1; // by name: the one to add first
            // Returns null until the count matches, so the wait also skips a list still showing
            // the previous round's items.
            Tabs.until(() -> possible.getAdapter().getItemCount() == left ? possible.findViewHolderForAdapterPosition(0) : null).itemView.performClick();
            tap(main, PRIMARY);
            Tabs.until(() -> visitor.get("Favorite").getAsBoolean());
        }
        RecyclerView listed = Tabs.until(() -> view(main, VisitorsFragment.class, R.id.rvVisitors));
        Tabs.until(() -> listed.getChildCount() == 2);
        assertEquals("Sipho Nkosi", ((TextView) listed.getChildAt(1).findViewById(R.id.tvVisitor)).getText().toString());

        tap(main, VisitorsFragment.class, R.id.btnAddRegular); // none left to choose: the notice instead of the list
        // view returns only shown views, so the list counts as gone once it is hidden or removed.
        Tabs.until(() -> view(main, AddPossibleRegularFragment.class, R.id.tvDisclaimer) != null && view(main, AddPossibleRegularFragment.class, R.id.rvVisitors) == null);
    }

    @Test
    public void aRegularIsRemovedFromTheList() throws Exception {
        JsonObject visitor = start();
        // Set on the server record before the screen opens, so the screen loads this visitor as a
        // regular.
        visitor.addProperty("Favorite", true);
        RegularVisitorsActivity screen = open();
        // A long press selects the row and brings up the remove control.
        row(screen).performLongClick();
        tap(screen, R.id.btnRemove);
        Tabs.until(() -> !visitor.get("Favorite").getAsBoolean());
        Tabs.until(() -> view(screen, Fragment.class, R.id.l_no_regulars));
    }

    @Test
    public void theScreenRecreatedAfterRotationHoldsOneList() throws Exception {
        start().addProperty("Favorite", true);
        ActivityController<RegularVisitorsActivity> controller = Robolectric.buildActivity(RegularVisitorsActivity.class).setup();
        RegularVisitorsActivity screen = controller.recreate().get();
        row(screen);
        // row is called first so the list has loaded; a second RegularVisitorsFragment added on
        // recreation beside the restored one would make this count 2.
        assertEquals(1, screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RegularVisitorsFragment).count());
    }

    @Test
    public void aGalleryPhotoForAProspectiveRegularsFaceIsAnsweredOnScreen() throws Exception {
        start();
        AppData.getInstance().setMobileAppFacialEnrol(true);
        // Turned on before the form opens, so the form offers facial enrolment.
        AddProspectiveRegularFragment form = prospective();
        pickPhoto(form);
        Tabs.until(ShadowToast::getLatestToast); // the enrolment's answer: here no face is found
    }

    @Test
    public void aProspectiveRegularsFacialEnrolmentAnsweredAfterTheFormIsLeftIsDropped() throws Exception {
        start();
        AppData.getInstance().setMobileAppFacialEnrol(true);
        AddProspectiveRegularFragment form = prospective();
        // The enrolment's answer arrives after the form is removed; null means no error reached
        // RxJava's error handler.
        assertNull(enrolmentAnsweredAfterLeaving(form));
    }

    /** The form for a new visitor, opened from the screen's add button. */
    private static AddProspectiveRegularFragment prospective() {
        // The option's label comes from this setting, and the option is tapped by that text.
        AppData.getInstance().setMobileAppProspectiveVisitorName("New Visitor");
        RegularVisitorsActivity screen = open();
        tap(screen, R.id.btn_add_regular_empty);
        Tabs.<View>until(() -> withText(screen, "New Visitor")).performClick();
        AppData.getInstance().setMobileAppProspectiveVisitorName(""); // the other cases' screens without it
        // FragmentManager.findFragment gives the fragment that owns the identifier field, which is
        // the form itself.
        return FragmentManager.findFragment(Tabs.until(() -> view(screen, AddProspectiveRegularFragment.class, R.id.etVisitorIdentifier)));
    }

    @Test
    public void aProspectiveRegularsIdentifierOutlivesRotation() throws Exception {
        start();
        AppData.getInstance().setMobileAppProspectiveVisitorName("New Visitor");
        ActivityController<RegularVisitorsActivity> controller = Robolectric.buildActivity(RegularVisitorsActivity.class).setup();
        tap(controller.get(), R.id.btn_add_regular_empty);
        Tabs.<View>until(() -> withText(controller.get(), "New Visitor")).performClick();
        AppData.getInstance().setMobileAppProspectiveVisitorName(""); // the other cases' screens without it
        // Text typed before recreation, which the recreated form must restore.
        Tabs.<EditText>until(() -> view(controller.get(), AddProspectiveRegularFragment.class, R.id.etVisitorIdentifier)).setText("8001015009087");
        RegularVisitorsActivity screen = controller.recreate().get();
        EditText identifier = Tabs.until(() -> view(screen, AddProspectiveRegularFragment.class, R.id.etVisitorIdentifier));
        // The identity type must read South African ID Number after recreation; the wait allows it
        // to show after the field does.
        Tabs.until(() -> "South African ID Number".contentEquals(RegularsScreen.<TextView>view(screen, AddProspectiveRegularFragment.class, R.id.dVisitorIdentityType).getText()));
        assertEquals("8001015009087", identifier.getText().toString());
    }
}
