/*
 * Checks the openitemsdk controls one at a time on a plain Application with native graphics, so
 * text measurement and bitmap compression run real code. Each test builds a control or dialog
 * directly, drives it through its fields, setters, key events or the host's lifecycle, and asserts
 * on the state it shows or reports. Dialogs are hosted in a FragmentActivity built by
 * ActivityController, and the main looper is idled after show because DialogFragment.show commits
 * its transaction asynchronously.
 */
package com.galvanix.openitemsdk.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputType;
import android.text.Layout;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.SeekBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The controls the box dimension screen and the alert icons show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sliderMarksAnUnsetValueAndReportsChanges() {
        List<Integer> reported = new ArrayList<>();
        // The 100 passed here is the value that setValue(150) later comes back as.
        SliderControl slider = new SliderControl(context, "W", "Width", 100, new SliderControl.SliderControlListener() {
            @Override
            public void onProgressChanged(SliderControl control, SeekBar seekBar, int progress, boolean fromUser) {
                reported.add(progress);
            }

            @Override
            public void onValidClick(SliderControl control, android.view.View view) {
            }
        });
        // Before any value is set, the valid marker is enabled.
        assertTrue(slider.tvQuantityValid.isEnabled());

        slider.setSliderMax();
        slider.setValue(150);
        // The value 150 goes in and 100 comes back, and the shown text and the last value passed
        // to the listener are both "100" too.
        assertEquals(100, slider.getValue());
        assertFalse(slider.tvQuantityValid.isEnabled());
        assertEquals("100", slider.tvValue.getText().toString());
        assertEquals(100, (int) reported.get(reported.size() - 1));
    }

    @Test
    public void textDrawableSizesToItsText() {
        TextDrawable icon = new TextDrawable(context);
        icon.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        icon.setText('W');
        // Height with the default text size, measured after one character is set; it must be above
        // 0 and must grow once the size is raised to 40 dip.
        int small = icon.getIntrinsicHeight();
        icon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40f);
        assertTrue(small > 0 && icon.getIntrinsicHeight() > small);
        // The bounds follow the intrinsic width, so the drawable resizes itself when its text or
        // size changes.
        assertEquals(icon.getIntrinsicWidth(), icon.getBounds().width());
    }

    @Test
    public void requiredDocumentIsValidOnlyOnceTheScannedDocumentArrives() {
        OpenItemDocumentScanControl document = new OpenItemDocumentScanControl(context, null);
        // Required and still empty, so the control is not valid until a photo arrives.
        document.required = true;
        document.setOpenItemDocumentScanControlListener(new OpenItemDocumentScanControl.OpenItemDocumentScanControlListener() {
            @Override public void onOpenItemControlDocumentScanned(OpenItemDocumentScanControl item) { }
            @Override public void onOpenItemControlDocumentButtonClicked(OpenItemDocumentScanControl item) { }
            @Override public void onOpenItemControlTap(OpenItemDocumentScanControl item) { }
            @Override public void onOpenItemInputControlValidClick(OpenItemInputControl control, android.view.View v) { }
            @Override public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean fromCode) { }
        });

        // The user opens the camera and comes back without a document.
        document.onButtonDocumentPressed();
        // Pressing the document button alone, with no result, leaves it invalid.
        assertFalse(document.isValid());

        // The cropped document arrives for the work item being captured.
        com.galvanix.openitemsdk.config.OpenItemData.getInstance().currentWorkItem = new com.galvanix.openitemsdk.workitemlist.WorkItem();
        // A 4×4 PNG, Base64-encoded with NO_WRAP so the string has no line breaks.
        android.graphics.Bitmap page = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        page.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        document.setPhotoBase64(android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.NO_WRAP));
        assertTrue(document.isValid());
    }

    @Test
    public void eachTypedEditNotifiesOnceAfterTheFieldIsAttached() {
        OpenItemInputControl field = new OpenItemInputControl(context, null);
        List<Object> changes = new ArrayList<>();
        field.setOpenItemInputControlListener(new OpenItemInputControl.OpenItemInputControlListener() {
            @Override public void onOpenItemInputControlValidClick(OpenItemInputControl control, android.view.View v) { }
            @Override public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean fromCode) {
                changes.add(value);
            }
        });
        // Called once here, as the comment says, so the test can check that one edit gives one
        // notice.
        field.initAfterInflate(); // as onAttachedToWindow runs it

        field.tvValue.setText("CA12345");
        // Exactly one change for one setText, so the edit is reported neither zero times nor
        // twice.
        assertEquals(1, changes.size());
    }

    @Test
    public void aRequiredLookupWithoutARangeTakesAnyNumber() {
        OpenItemNumericLookup quantity = new OpenItemNumericLookup(context, null);
        quantity.required = true;
        quantity.quantityMax = 0; // both bounds 0: no range
        quantity.tvValue.setText("12");
        // With both bounds 0, any number counts as valid, so "12" passes even though the field is
        // required.
        assertTrue(quantity.isValid());
    }

    @Test
    public void aReEnabledMassFieldTakesDecimalsAgain() {
        OpenItemDecimalInput mass = new OpenItemDecimalInput(context, null);
        // The input type from construction; after disabling and then enabling the field it must be
        // the same again.
        int decimals = mass.tvValue.getInputType();
        mass.setEnabled(false); // until the vehicle's tag is scanned
        mass.setEnabled(true);
        assertEquals(decimals, mass.tvValue.getInputType());
    }

    @Test
    public void theActionDialogsPickerTakesTypedText() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        OpenItemActionDialog dialog = new OpenItemActionDialog.Builder(screen.get()).setTitle("Reason")
                .setAutoCompleteTextViewAdapterAndListener(new ArrayAdapter<>(screen.get(), android.R.layout.simple_list_item_1, new String[]{"Sold", "Stolen"}), null)
                .create();
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        AutoCompleteTextView reason = dialog.requireView().findViewById(com.galvanix.openitemsdk.R.id.dialogAutoCompleteTextView);
        // TYPE_MASK_CLASS keeps only the class bits, so flags such as multi-line or no-suggestions
        // do not affect the match.
        assertEquals(InputType.TYPE_CLASS_TEXT, reason.getInputType() & InputType.TYPE_MASK_CLASS);
    }

    @Test
    public void theActionDialogsScanKeyClosesItAndOtherKeysPassWithOneKeyCodeSet() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // A scanner base with a no-op listener and L1 set as the one scan key.
        OpenItemActionDialog dialog = new OpenItemActionDialog.Builder(screen.get()).setTitle("Scan")
                .useHardwareScanner(new com.galvanix.openitemsdk.helpers.scanners.ScannerBase(event -> { }), KeyEvent.KEYCODE_BUTTON_L1, null)
                .create();
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // Enter is not the scan key, so the dialog must still be showing afterwards.
        dialog.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(dialog.requireDialog().isShowing());
        // The configured scan key closes the dialog.
        dialog.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1));
        assertFalse(dialog.requireDialog().isShowing());
    }

    @Test
    public void anActionDialogBackFromTheBackgroundRunsItsCountdownActionAndIsNotAddedAgain() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        List<String> chosen = new ArrayList<>();
        OpenItemActionDialog dialog = new OpenItemActionDialog.Builder(screen.get()).setTitle("Channel")
                .setPrimaryAction(new OpenItemActionButton("SIM", (d, v) -> chosen.add("SIM"))).create();
        // After 5 seconds the countdown runs the primary action, which records "SIM".
        dialog.setCloseAfterSeconds(5);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        screen.pause().stop(); // the user switches apps for a moment
        screen.start().resume();
        // Shown again after the app returns; the dialog must not be added a second time.
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Exactly one "SIM" after 5 seconds: the countdown ran once, and no second copy of the
        // dialog ran it again.
        assertEquals(List.of("SIM"), chosen);
    }

    @Test
    public void dialogsShownWhenTheScreenTurnsAreRebuiltOrClosed() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new OpenItemActionDialog.Builder(screen.get()).setTitle("Gate").create().show();
        new OpenItemComparisonDialog.Builder(screen.get()).setTitle("Same person?").create().show();
        new com.galvanix.openitemsdk.ui.OpenItemProgressDialog(screen.get()).show();
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // the progress dialog cannot rebuild its text, so it is closed
        List<Fragment> shown = screen.get().getSupportFragmentManager().getFragments();
        // Of the three dialogs, the action and comparison dialogs come back after recreation and
        // the progress dialog does not.
        assertEquals(2, shown.size());
        for (Fragment dialog : shown) {
            assertTrue(((DialogFragment) dialog).getDialog().isShowing());
        }
    }

    @Test
    public void aProgressDialogDismissedWhileTheScreenIsAwayStaysClosed() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        com.galvanix.openitemsdk.ui.OpenItemProgressDialog progress = new com.galvanix.openitemsdk.ui.OpenItemProgressDialog(screen.get());
        progress.show();
        shadowOf(Looper.getMainLooper()).idle();

        // Saving the instance state before dismiss puts the dismissal in the window where fragment
        // transactions cannot be committed normally.
        screen.pause().stop().saveInstanceState(new Bundle());
        progress.dismiss(); // the reply arrives while the app is in the background
        screen.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // After the screen resumes, no fragment is left: the progress dialog that was dismissed
        // while away is not brought back.
        assertTrue(screen.get().getSupportFragmentManager().getFragments().isEmpty());
    }
}
