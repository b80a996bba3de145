/*
 * Unit tests of shared widgets and helpers, each built directly on a bare or AppCompat-themed
 * Robolectric activity rather than reached through the app's screens. Each test checks one rule on
 * its own: digit filtering, the search box's clear button, a pager that refuses swipes, country
 * picker syncing, the contact option registry, recycled action buttons, fixed-ratio cropping, and
 * ProgressDialog across recreation, backgrounding and off-main-thread shows. Plain Application
 * replaces the manifest's application class for these tests.
 */
package com.galvanix.accesscontrol.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;

import com.galvanix.accesscontrol.lib.contacts.ContactManager;
import com.galvanix.accesscontrol.lib.contacts.selectvia.ISelectContactVia;
import com.galvanix.accesscontrol.lib.contacts.selectvia.SelectViaMultiContactSelect;
import com.galvanix.accesscontrol.lib.ui.NonSwipableViewPager;
import com.galvanix.accesscontrol.lib.ui.SearchBoxWidget;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.garbezo.contactpicker.core.ContactPickerActivity;
import com.garbezo.countrycodepicker.CountryCodePicker;
import com.garbezo.openitemcore.lib.utils.ContactHelper;
import com.garbezo.openitemcore.lib.utils.actions.UIAction;
import com.garbezo.openitemcore.lib.utils.adapters.ActionsAdapter;
import com.garbezo.openitemcore.ui.cropper.CropImageView;
import com.garbezo.pinentryview.PinEntryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The rules of the shared widgets that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsTest {
    /**
     * JUnit makes a new test class instance for each test, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void pinEntryKeepsOnlyItsDigits() {
        PinEntryView pin = new PinEntryView(activity);
        // Non-digits are dropped and only the first five digits remain: from 1234567 the field
        // keeps 12345.
        pin.setText("12a3-4567");
        assertEquals("12345", pin.getText().toString());
        pin.clearText();
        assertEquals("", pin.getText().toString());
    }

    @Test
    public void searchBoxClearButtonEmptiesTheFieldAndTellsTheListener() {
        SearchBoxWidget search = new SearchBoxWidget(activity);
        List<SearchBoxWidget.DrawablePosition> taps = new ArrayList<>();
        search.setDrawableClickListener((target, position) -> taps.add(position));
        // Gives the view a 400 by 80 size, so the touch coordinates below fall on known parts of
        // it. Without a layout its width would be 0.
        search.layout(0, 0, 400, 80);
        search.setText("gate");
        // An ACTION_UP at x=395, five pixels from the right edge, lands on the right drawable: the
        // text is cleared and the listener gets RIGHT.
        search.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 395, 40, 0));
        assertEquals("", search.getText().toString());
        assertEquals(SearchBoxWidget.DrawablePosition.RIGHT, taps.get(0));

        search.setText("gate");
        // x=100 lies well inside the text area, so the text stays.
        search.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 40, 0));
        assertEquals("gate", search.getText().toString());
    }

    @Test
    public void tabPagerIgnoresSwipes() {
        NonSwipableViewPager pager = new NonSwipableViewPager(activity);
        long t = SystemClock.uptimeMillis();
        // Neither the down event is intercepted nor the move consumed, so a swipe never turns the
        // page.
        assertFalse(pager.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 10, 0)));
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 10, 0)));
    }

    @Test
    public void countryPickerFollowsTheNumberAndLocalisesNumbers() {
        AppCompatActivity themed = Robolectric.buildActivity(AppCompatActivity.class).get();
        // The theme is set before the picker is created with this activity as its context, because
        // AppCompat widgets need an AppCompat theme.
        themed.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        CountryCodePicker picker = new CountryCodePicker(themed);
        int[] changes = {0};
        picker.setOnCountryChangeListener(() -> changes[0]++);
        picker.setCountryForNameCode("GB");
        // A full number starting with 27 overrides the GB choice. The listener fires once per
        // change, for GB and then ZA, hence 2.
        picker.setFullNumber("27821234567");
        assertEquals("ZA", picker.getSelectedCountryNameCode());
        assertEquals("27", picker.getSelectedCountryCode());
        assertEquals(2, changes[0]);

        // A local number loses its leading 0 and gains the given code, so 082 123 4567 becomes
        // 27821234567. A number with its own + code keeps that code instead. getContactNumber
        // strips spaces, brackets and dashes but keeps the plus.
        assertEquals("27821234567", ContactHelper.getLocalizedContactNumber("27", "082 123 4567"));
        assertEquals("447700900123", ContactHelper.getLocalizedContactNumber("27", "+44 7700 900123"));
        assertEquals("+27821234567", ContactHelper.getContactNumber("+27 (82) 123-4567"));
    }

    @Test
    public void countryPickerShowsADefaultSetBeforeAnyChoice() {
        AppCompatActivity themed = Robolectric.buildActivity(AppCompatActivity.class).get();
        themed.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        CountryCodePicker picker = new CountryCodePicker(themed);
        int[] changes = {0};
        picker.setOnCountryChangeListener(() -> changes[0]++);
        // Setting a default also selects it: the text shows the name code and the dial code, and
        // the listener fires once.
        picker.setDefaultCountryUsingNameCode("GB");
        assertEquals("GB +44", picker.getText().toString());
        assertEquals(1, changes[0]);
    }

    @Test
    public void contactOptionsAreUniqueAndTheMultiPickerOpensForSeveral() {
        // ContactManager is a shared singleton, so the test counts from the size it finds and
        // removes what it adds.
        ContactManager manager = ContactManager.getInstance();
        int before = ContactManager.getOptionSize();
        // A second option of the same kind is not added again, and a fresh instance of that kind
        // later removes it.
        manager.addOption(new SelectViaMultiContactSelect()).addOption(new SelectViaMultiContactSelect());
        assertEquals(before + 1, ContactManager.getOptionSize());

        ISelectContactVia.OnContactSelectionCallback callback = contacts -> { };
        ISelectContactVia via = manager.getSelectContactViaByTag(new SelectViaMultiContactSelect().getTag());
        // selectContacts hands back the callback it was given and starts ContactPickerActivity for
        // a result.
        assertSame(callback, ContactManager.selectContacts(activity, via, callback));
        Intent started = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ContactPickerActivity.class.getName(), started.getComponent().getClassName());

        manager.removeOption(new SelectViaMultiContactSelect());
        assertEquals(before, ContactManager.getOptionSize());
        assertNull(manager.getSelectContactViaByTag(new SelectViaMultiContactSelect().getTag()));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void anActionWithoutAHandlerRunsNoneOfTheHandlerItsRecycledButtonHad() {
        AppCompatActivity themed = Robolectric.buildActivity(AppCompatActivity.class).get();
        themed.setTheme(com.google.android.material.R.style.Theme_MaterialComponents);
        int[] opened = {0};
        UIAction open = new UIAction("Open gate", android.R.drawable.ic_lock_lock, view -> opened[0]++);
        UIAction later = new UIAction("Later", android.R.drawable.ic_lock_lock, null);
        // The core ActionsAdapter and the inbox ActionsAdapter are both held to the same rule.
        RecyclerView.Adapter[] adapters = {new ActionsAdapter().addAction(open).addAction(later),
                new com.galvanix.accesscontrol.modules.inbox.view.adapters.ActionsAdapter().addAction(open).addAction(later)};
        for (RecyclerView.Adapter adapter : adapters) {
            // One holder is created and bound first to the action with a handler, then to the one
            // without, as a RecyclerView reuses a row. Clicking it must not run the earlier
            // handler.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(themed), 0);
            adapter.bindViewHolder(holder, 0);
            adapter.bindViewHolder(holder, 1);
            holder.itemView.findViewById(R.id.btn_action).performClick();
        }
        assertEquals(0, opened[0]);
    }

    @Test
    public void fixedRatioCropIsTheCentredSquare() {
        CropImageView crop = new CropImageView(activity);
        crop.setImageBitmap(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        // Without a fixed ratio, the crop covers the whole 300 by 200 bitmap.
        assertEquals(new Rect(0, 0, 300, 200), crop.getCropRect());
        crop.setFixAspectRatio(true);
        // With a fixed square ratio, the crop is the largest centred square: side 200, left (300 -
        // 200) / 2 = 50, right 250.
        assertEquals(new Rect(50, 0, 250, 200), crop.getCropRect());
        assertEquals(200, crop.getCroppedImage().getWidth());
    }

    @Test
    public void aProgressDialogShownWhenItsActivityIsRecreatedIsDismissed() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        new ProgressDialog(host.get()).show();
        // The dialog lives as a fragment tagged "ProgressDialog", and it only appears once the
        // main looper runs.
        Shadows.shadowOf(host.get().getMainLooper()).idle();
        assertNotNull(host.get().getSupportFragmentManager().findFragmentByTag("ProgressDialog"));
        // After recreation the restored fragment must be gone, so no spinner outlives the screen
        // that showed it.
        host.recreate();
        Shadows.shadowOf(host.get().getMainLooper()).idle();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("ProgressDialog"));
    }

    @Test
    public void aProgressDialogDismissedWhileItsActivityIsAwayStaysClosed() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ProgressDialog progress = new ProgressDialog(host.get());
        progress.show();
        Shadows.shadowOf(host.get().getMainLooper()).idle();

        // Once state is saved, the dismiss happens while the activity is stopped.
        host.pause().stop().saveInstanceState(new Bundle());
        progress.dismiss(); // the reply arrives while the app is in the background
        // When the activity comes back, the dialog must not reappear.
        host.start().resume();
        Shadows.shadowOf(host.get().getMainLooper()).idle();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("ProgressDialog"));
    }

    @Test
    public void aProgressDialogShownFromABackgroundThreadAndDismissedBeforeItAppearsStaysClosed() throws InterruptedException {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ProgressDialog progress = new ProgressDialog(host.get());
        // show is called off the main thread, and join ensures that call has returned before
        // dismiss.
        Thread request = new Thread(progress::show);
        request.start();
        request.join();
        progress.dismiss(); // the reply comes before the posted show has run
        // Running the looper now runs whatever show posted, after the dismiss. The dialog must
        // still not be added.
        Shadows.shadowOf(host.get().getMainLooper()).idle();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("ProgressDialog"));
    }
}
