/*
 * Shows a full-screen dialog of booking categories (visitors, pedestrians, contractors, golf) and
 * starts the chosen one through BookingHelper.goToAttract. Cards are hidden when the matching
 * AppData flag is off. Every card click goes to onSelect, which records the choice in
 * AppData.selectedQuickBooking before navigating. The fragment passes itself to goToAttract and,
 * as an OnResultListener, forwards onResult to the listener given at construction. A contact-pick
 * result arriving in onActivityResult is read into AppData and handed to MainActivity, after which
 * the dialog closes.
 */
package com.galvanix.accesscontrol.modules.booking.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.modules.booking.lib.BookingHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class PreBookingFragment extends DialogFragment implements BookingHelper.OnResultListener {
    public final static String TAG = "BookingPrebook";

    /**
     * Leaves onResult null, so onResult() forwards nothing. This is the form the framework uses
     * when it recreates the fragment, so a recreated instance has no listener.
     */
    public PreBookingFragment() {

    }

    /**
     * Held weakly so this dialog does not keep the listener alive; once the listener is collected,
     * results are dropped.
     */
    private WeakReference<BookingHelper.OnResultListener> onResult;

    MaterialButton btnBookingsCancel;
    CardView viewBookingsVisitors;
    CardView viewBookingsPedestrians;
    CardView viewBookingContractors;
    CardView viewBookingsGolf;

    public PreBookingFragment(BookingHelper.OnResultListener onResult) {
        this.onResult = new WeakReference<>(onResult);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because the style must be in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because DialogFragment places the returned view in the dialog
        // itself.
        View f = inflater.inflate(R.layout.bookings_prebook, container, false);

        if (f != null) {
            btnBookingsCancel = f.findViewById(R.id.btnBookingsCancel);
            btnBookingsCancel.setOnClickListener(this::onCancel);

            viewBookingsVisitors = f.findViewById(R.id.viewBookingsVisitor);
            viewBookingsVisitors.setOnClickListener(this::onSelect);

            viewBookingsPedestrians = f.findViewById(R.id.viewBookingsPedestrians);
            viewBookingsPedestrians.setOnClickListener(this::onSelect);

            viewBookingContractors = f.findViewById(R.id.viewBookingsContractors);
            viewBookingContractors.setOnClickListener(this::onSelect);

            viewBookingsGolf = f.findViewById(R.id.viewBookingsGolf);
            viewBookingsGolf.setOnClickListener(this::onSelect);

            // Each category card is hidden when its AppData flag is off, but the cancel button
            // always stays visible; with all four flags off, only cancel remains.
            if (!AppData.getInstance().getMobileAppPedestrians()) {
                viewBookingsPedestrians.setVisibility(View.GONE);
            }

            if (!AppData.getInstance().getMobileAppContractors()) {
                viewBookingContractors.setVisibility(View.GONE);
            }

            if (!AppData.getInstance().getMobileAppPreBookVisitors()) {
                viewBookingsVisitors.setVisibility(View.GONE);
            }

            if (!AppData.getInstance().getMobileAppPreBookGolf()) {
                viewBookingsGolf.setVisibility(View.GONE);
            }
        }

        return f;
    }

    @Override public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window exists by onStart, so this is where the dialog is stretched to fill the
            // screen; requireNonNull throws if there is no window.
            Objects.requireNonNull(dialog.getWindow()).setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    //********************************************************************************************************
    // Handling the contact picked from the address book
    //********************************************************************************************************
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The finally block dismisses the dialog on every path, including other request codes, a
        // cancelled pick and a thrown exception.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            ContentResolver cR = AccessControlApplication.getAppContext().getContentResolver();
            Cursor cursor = null;
            // Only request code 1 with RESULT_OK is read; anything else just closes the dialog.
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                if (contactData != null) {
                    cursor = cR.query(contactData, null, null, null, null);
                }

                if (cursor != null && cursor.moveToFirst()) {
                    // Only the first row is used. The name and number are stored in AppData, and
                    // the branch below reads them back from there.
                    AppData.getInstance().selectedPersonName = cursor.getString(cursor.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME));
                    AppData.getInstance().setSelectedPhoneNumber(cursor.getString(cursor.getColumnIndex(CommonDataKinds.Phone.NUMBER)));

                    //no usable phone number: tell the user
                    if (StringHelper.isNullOrEmpty(AppData.getInstance().getSelectedPhoneNumber())) {
                        DialogHelper.showAlertDialog(getActivity(), getString(R.string.no_phone_numbers_valid), getString(R.string.no_phone_number_message));
                    }else {
                        // requireActivity throws if the fragment is detached, and the cast assumes
                        // the host is MainActivity; either failure lands in the catch below.
                        MainActivity activity = (MainActivity) requireActivity();
                        activity.getPINMessageAndShowActionSheet(AppData.getInstance().getSelectedPhoneNumber(), AppData.getInstance().selectedPersonName, AppData.getInstance().selectedCaseDate);
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }catch (Throwable ex) {
            // Catching Throwable routes errors as well as exceptions to ExceptionHelper, so the
            // dialog still reaches dismiss.
            ExceptionHelper.handleException(getActivity(), ex);
        }finally {
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Bound to the cancel button; closes the dialog without recording any selection.
     */
    public void onCancel(View view) {
        dismiss();
    }

    public void onSelect(View view) {
        // AddressBook is the default when no arguments were supplied. If arguments exist but lack
        // the key, getSerializable returns null and pm becomes null. A value of another type fails
        // the cast, is logged, and pm stays AddressBook.
        BookingHelper.PickMethod pm = BookingHelper.PickMethod.AddressBook;

        try {
            if (getArguments() != null) {
                pm = (BookingHelper.PickMethod)getArguments().getSerializable("PickMethod");
            }
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }

        switch (view.getId()) {
            case R.id.viewBookingsVisitor: {
                // The stored id is the matching btnBookings button id, not the id of the card that
                // was clicked.
                AppData.getInstance().selectedQuickBooking = R.id.btnBookingsVisitors;
                BookingHelper.goToAttract(this, pm, view);
                break;
            }
            case R.id.viewBookingsPedestrians: {
                AppData.getInstance().selectedQuickBooking = R.id.btnBookingsPedestrians;
                BookingHelper.goToAttract(this, pm, view);
                break;
            }
            case R.id.viewBookingsContractors: {
                String disclaimer = AppData.getInstance().getMobileAppContractorsDisclaimer();
                // Copied into a final local because pm is reassigned above and the lambda needs an
                // effectively final value.
                final BookingHelper.PickMethod finalPm = pm;
                // With a non-empty disclaimer, the choice is recorded and navigation happens only
                // on Continue. Cancel closes just the disclaimer and leaves this dialog open.
                if (!StringHelper.isNullOrEmpty(disclaimer)) {
                    new ActionDialog.Builder(getActivity())
                            .setTitle("Disclaimer")
                            .setMessage(disclaimer)
                            .setPrimaryAction(new ActionDialogButton("Continue", (fragment1, v1) -> {
                                AppData.getInstance().selectedQuickBooking = R.id.btnBookingsContractors;
                                BookingHelper.goToAttract(this, finalPm, view);
                                fragment1.dismiss();
                            }))
                            .setSecondaryAction(new ActionDialogButton("Cancel", (fragment1, v1) -> fragment1.dismiss()))
                            .create()
                            .show();
                }else {
                    AppData.getInstance().selectedQuickBooking = R.id.btnBookingsContractors;
                    BookingHelper.goToAttract(this, finalPm, view);
                }
                break;
            }
            case R.id.viewBookingsGolf: {
                AppData.getInstance().selectedQuickBooking = R.id.btnBookingsGolf;
                BookingHelper.goToAttract(this, pm, view);
                break;
            }
        }

    }

    @Override
    public void onResult() {
        if (onResult != null && onResult.get() != null) {
            onResult.get().onResult();
        }
    }
}
