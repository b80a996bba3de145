/*
 * Starts the ways a user picks who a booking is for: typing a phone number, or choosing from the
 * address book once READ_CONTACTS is granted. Typed numbers go into the shared AppData singleton
 * (fixed name, number, cleared case date) and then to MainActivity to fetch a PIN message. The
 * address book path tries the system pick intent and falls back to the library picker activity;
 * each uses its own request code so the result handler can tell them apart. It also shows the
 * prebooking dialog and a date picker that opens on today.
 */
package com.galvanix.accesscontrol.modules.booking.lib;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.dialogs.PreBookingFragment;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.contactpicker.contact.ContactDescription;
import com.garbezo.contactpicker.contact.ContactSortOrder;
import com.garbezo.contactpicker.core.ContactPickerActivity;
import com.garbezo.contactpicker.picture.ContactPictureType;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.openitemcore.lib.utils.actions.Action;

import java.util.Calendar;

/**
 * Helper class for smaller actions in booking
 */
public class BookingHelper {
    /**
     * Request code sent with the system pick intent; the fallback picker uses
     * PICK_CONTACT_PICKER_REQUEST (3), so results must be matched against both.
     */
    public static final int PICK_CONTACT_REQUEST = 1;
    public static final int PICK_CONTACT_GROUP_REQUEST = 2;
    public static final String TAG = "BookingHelper";

    /**
     * goToAttract only checks for PhoneNumber; any other value, null included, takes the address
     * book path.
     */
    public enum PickMethod {
        AddressBook,
        PhoneNumber
    }

    /**
     * Called by the DialogFragment number flow just before it dismisses, and handed to
     * PreBookingFragment by showPrebookDialog.
     */
    public interface OnResultListener {
        void onResult();
    }
    public static void showContactPicker(Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        // startActivityForResult throws when no app handles the intent; the catch records the
        // exception and opens the library picker instead.
        try {
            Intent contactPickerIntent =
                    new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // Intent.setType clears the data URI given to the constructor, so the pick is resolved
            // by the phone content type alone.
            contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            // Launch the system contact picker
            fragment.startActivityForResult(contactPickerIntent, PICK_CONTACT_REQUEST);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
            // The fallback picker is configured only through these string extras: round badges, a
            // check-all option, work-type descriptions, automatic sort, and only contacts that
            // have a phone number.
            Intent contactPickerIntent = new Intent(fragment.getActivity(), ContactPickerActivity.class);
            contactPickerIntent.putExtra("EXTRA_CONTACT_BADGE_TYPE", ContactPictureType.ROUND.name());
            contactPickerIntent.putExtra("EXTRA_SHOW_CHECK_ALL", true);
            contactPickerIntent.putExtra("EXTRA_CONTACT_DESCRIPTION", ContactDescription.ADDRESS.name());
            contactPickerIntent.putExtra("EXTRA_CONTACT_DESCRIPTION_TYPE", ContactsContract.CommonDataKinds.Email.TYPE_WORK);
            contactPickerIntent.putExtra("EXTRA_CONTACT_SORT_ORDER", ContactSortOrder.AUTOMATIC.name());
            contactPickerIntent.putExtra("EXTRA_ONLY_CONTACTS_WITH_PHONE", true);
            fragment.startActivityForResult(contactPickerIntent, PICK_CONTACT_PICKER_REQUEST);
        }
    }
    public static final int PICK_CONTACT_PICKER_REQUEST = 3;
    /**
     * The host activity must be a MainActivity, or the cast throws once a number is entered.
     */
    public static void showPhoneNumberPicker(DialogFragment fragment) {
        showPhoneNumberPicker(fragment, new DialogHelper.NumberEnteredListener() {
            @Override
            public void numberEntered(String phoneNumber) {
                AppData.getInstance().selectedPersonName = "Number Entered";
                AppData.getInstance().setSelectedPhoneNumber(phoneNumber);
                AppData.getInstance().selectedCaseDate = null;
                // AppData is already updated before this check, so a fragment detached by then
                // keeps the stored number but shows nothing and stays open.
                if (fragment.getActivity() != null) {
                    ((MainActivity) fragment.getActivity()).getPINMessageAndShowActionSheet(
                            AppData.getInstance().getSelectedPhoneNumber(),
                            AppData.getInstance().selectedPersonName,
                            AppData.getInstance().selectedCaseDate);
                    // onResult runs before dismiss, while the fragment is still attached.
                    if (fragment instanceof OnResultListener) {
                        ((OnResultListener) fragment).onResult();
                    }
                    fragment.dismiss();
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Does nothing when the fragment is null or detached; the listener is then never called.
     */
    public static void showPhoneNumberPicker(Fragment fragment, DialogHelper.NumberEnteredListener listener) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        DialogHelper.showEnterMobileNumberDialog(fragment.getActivity(), fragment.getString(R.string.booking_cell_number), listener);
    }

    /**
     * DialogFragments go to the variant that also reports onResult and dismisses itself; other
     * fragments store the number and show the PIN sheet only.
     */
    public static void showPhoneNumberPicker(Fragment fragment) {
        if (fragment instanceof DialogFragment) {
            showPhoneNumberPicker((DialogFragment)fragment);
        } else {
            showPhoneNumberPicker(fragment, new DialogHelper.NumberEnteredListener() {
                @Override
                public void numberEntered(String phoneNumber) {
                    AppData.getInstance().selectedPersonName = "Number Entered";
                    AppData.getInstance().setSelectedPhoneNumber(phoneNumber);
                    AppData.getInstance().selectedCaseDate = null;
                    if (fragment.getActivity() != null) {
                        ((MainActivity) fragment.getActivity()).getPINMessageAndShowActionSheet(
                                AppData.getInstance().getSelectedPhoneNumber(),
                                AppData.getInstance().selectedPersonName,
                                AppData.getInstance().selectedCaseDate);
                    }
                }

                @Override
                public void cancel() {

                }
            });
        }

    }
    /**
     * Does nothing unless the activity is a FragmentActivity; show commits the transaction and
     * adds the dialog under the tag "BookingPrebook".
     */
    public static void showPrebookDialog(Activity activity, Bundle bundle, OnResultListener result) {
        if (activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity)activity).getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                PreBookingFragment prebookDialog = new PreBookingFragment(result);
                prebookDialog.setArguments(bundle);
                prebookDialog.show(ft, "BookingPrebook");
            }
        }

    }
    public static void showPrebookDialog(Activity activity, Bundle bundle) {
        if (activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity)activity).getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                PreBookingFragment prebookDialog = new PreBookingFragment();
                prebookDialog.setArguments(bundle);
                prebookDialog.show(ft, "BookingPrebook");
            }
        }

    }

    /**
     * Any exception thrown outside the contact picker call is handed to ExceptionHelper with the
     * fragment's context.
     */
    public static void goToAttract(Fragment fragment, PickMethod method, View snackBarParent) {
        try {
            if (fragment != null && fragment.getActivity() != null) {
                if (method == PickMethod.PhoneNumber) {
                    showPhoneNumberPicker(fragment);
                } else {
                    // Without the permission this only shows the request prompt and does not open
                    // the picker.
                    if (requestBookingPermissions(fragment, snackBarParent)) {
                        try {
                            showContactPicker(fragment);
                        } catch (Exception e) {
                            // The logged text is the localized message followed directly by the
                            // exception message.
                            Crashlytics.getInstance().log(Log.ERROR, "BookingHelper", fragment.getString(R.string.not_enable_contact_reading) + e.getMessage());
                            Crashlytics.getInstance().recordException(e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ExceptionHelper.handleException(fragment.getContext(), e);
        }
    }

    /**
     * Calendar.MONTH is zero-based, which DatePickerDialog expects, so in March the picker is
     * seeded with month 2. A null context shows nothing.
     */
    public static void showDatePicker(Context context, DatePickerDialog.OnDateSetListener dateSetListener) {
        if (context != null) {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePicker = new DatePickerDialog(context, dateSetListener, year, month, day);
            datePicker.show();
        }
    }

    /**
     * Returns true only when READ_CONTACTS is already granted. Otherwise it returns false, after
     * showing an indefinite snackbar if a view is available. Tapping "Ok" calls the fragment's
     * requestPermissions with MainActivity's request code, so the grant result comes back to that
     * fragment.
     */
    public static boolean requestBookingPermissions(Fragment fragment, View snackBarParent) {
        if (fragment == null || fragment.getActivity() == null) {
            return false;
        }
        int contactPermission = ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_CONTACTS);
        if (contactPermission != PackageManager.PERMISSION_GRANTED) {
            if (snackBarParent == null) {
                // Without a given parent, the activity's root content view hosts the snackbar.
                snackBarParent = fragment.getActivity().findViewById(android.R.id.content);
            }
            // If no view can be found, the method returns false without prompting the user.
            if (snackBarParent != null) {
                SnackBarHelper.showSnackBar(snackBarParent, R.string.contacts_permission, Snackbar.LENGTH_INDEFINITE, new Action("Ok", v -> fragment.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, MainActivity.REQUEST_CODE_PERMISSION_READ_CONTACTS)));
            }
        } else {
            return true;
        }
        return false;
    }
}
