/*
 * Offers group bookings as a booking channel: when tapped, it shows an optional disclaimer and
 * then launches a booking wizard. The wizard has a date step, an optional residence step and a
 * multi-contact step, bounded by a configured minimum and maximum group size. The bounds come from
 * a "min,max" string in AppData, which also decides whether the channel registers. A second path
 * starts with a date-picker listener, which stores the chosen date in AppData.selectedCaseDate and
 * opens an external contact picker. onActivityResult then reads that date, checks the picked count
 * against the same bounds and passes contacts that have a number to BookingModule.inviteVia.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.modules.booking.BookingConfig;
import com.galvanix.accesscontrol.modules.booking.BookingModule;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils.Contact;
import com.galvanix.accesscontrol.modules.booking.lib.BookingHelper;
import com.galvanix.accesscontrol.modules.booking.wizard.BookingWizard;
import com.galvanix.accesscontrol.modules.booking.wizard.contact.MultipleContactSelector;
import com.galvanix.accesscontrol.modules.booking.wizard.date.SingleDateSelector;
import com.galvanix.accesscontrol.modules.booking.wizard.residence.ResidenceSelector;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.contactpicker.contact.ContactDescription;
import com.garbezo.contactpicker.contact.ContactSortOrder;
import com.garbezo.contactpicker.core.ContactPickerActivity;
import com.garbezo.contactpicker.picture.ContactPictureType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GroupBooking extends BookingChannel {

    public static final String TAG = "GroupBooking";
    /**
     * Request code passed to startActivityForResult in doGroupBooking; onActivityResult acts only
     * on results that carry this value.
     */
    public static final int PICK_CONTACT_GROUP_REQUEST = 2;

    /**
     * Fallback bounds, used when the configured min/max string does not split into exactly two
     * parts.
     */
    public static final int DEFAULT_MIN_GROUP_SIZE = 5;
    public static final int DEFAULT_MAX_GROUP_SIZE = 10;

    /**
     * Receives the built wizard from showWizard; whoever created this launcher handles the
     * wizard's result.
     */
    private final ActivityResultLauncher<BookingWizard> mLauncher;

    public GroupBooking(Fragment fragment, ActivityResultLauncher<BookingWizard> launcher){
        super(fragment);

        mLauncher = launcher;
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public Drawable getDrawable() {
        return super.getDrawable(R.drawable.icon_groupbooking);
    }

    @Override
    public String getLabel() {
        return super.getLabel(R.string.btnBookingsAddGroupBookingViaContactList);
    }

    @Override
    public BookingChannel register() {
        // Registers when the min/max string is non-empty and not exactly "0,0". For example,
        // "3,12" and even "5" register, while null, an empty string or "0,0" yield null.
        if(!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppGroupBookingsMinMax()) && !"0,0".equals(AppData.getInstance().getMobileAppGroupBookingsMinMax())) {
            return this;
        }
        return null;
    }

    /**
     * Validates a date from the picker shown by BookingHelper.showDatePicker. Only year, month and
     * day are overwritten, so chosen keeps the current time of day; chosen is also created after
     * now, so picking today does not compare as earlier and is accepted.
     */
    private DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener(){
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar now = Calendar.getInstance();
            Calendar chosen = Calendar.getInstance();
            chosen.set(Calendar.YEAR, year);
            chosen.set(Calendar.MONTH, monthOfYear);
            chosen.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // A date before now shows a dialog whose OK button reopens the date picker with this
            // same listener, so the user is asked again.
            if (chosen.compareTo(now) < 0) {
                //Past date - ask for a future date
                new ActionDialog.Builder(getActivity())
                        .setTitle("Group Booking")
                        .setMessage(getActivity().getString(R.string.future_date_message))
                        .setPrimaryAction(new ActionDialogButton(
                                getActivity().getString(R.string.ok), (fragment, view1) -> {
                            BookingHelper.showDatePicker(getContext(), GroupBooking.this.listener);
                            fragment.dismiss();
                        }))
                        .create()
                        .show();
            } else {
                Calendar twoMonthFuture = Calendar.getInstance();
                // The upper limit is one month from now. With today at 10 March, 10 April passes,
                // because twoMonthFuture is created after chosen and so holds a slightly later
                // time, while 11 April triggers the dialog below.
                twoMonthFuture.add(Calendar.MONTH,1);

                // Past the limit, OK reopens the picker and Cancel only closes the dialog; in both
                // cases selectedCaseDate is left unchanged.
                if (chosen.compareTo(twoMonthFuture) > 0){
                    new ActionDialog.Builder(getActivity())
                            .setTitle("Group Booking")
                            .setMessage(getActivity().getString(R.string.specify_date_within))
                            .setPrimaryAction(new ActionDialogButton(
                                    getActivity().getString(R.string.ok), (fragment, view1) -> {
                                BookingHelper.showDatePicker(getContext(), GroupBooking.this.listener);
                                fragment.dismiss();
                            }))
                            .setSecondaryAction(new ActionDialogButton(
                                    getActivity().getString(R.string.cancel), (fragment, view1) -> {
                                fragment.dismiss();
                            }))
                            .create()
                            .show();
                } else {
                    // Stored in the shared AppData instance so that onActivityResult can read the
                    // date after the contact picker returns.
                    AppData.getInstance().selectedCaseDate = chosen.getTime();

                    doGroupBooking(GroupBooking.this.getFragment(), GroupBooking.this.getFragment().getView());
                }
            }
        }
    };

    /**
     * Opens the contact picker only when the fragment and its activity are non-null and
     * requestBookingPermissions returns true; otherwise nothing happens. Any exception is recorded
     * to Crashlytics and logged instead of being thrown.
     */
    private void doGroupBooking(Fragment fragment, View v) {
        try {
            if(fragment != null && fragment.getActivity() != null && super.requestBookingPermissions(fragment, v)) {
                //If the user has selected a date allowed - go to contact selection
                Intent intent = new Intent(fragment.getActivity(), ContactPickerActivity.class)
                        // Optionally include badge type
                        .putExtra("EXTRA_CONTACT_BADGE_TYPE", ContactPictureType.ROUND.name())
                        // Optionally, show "Check All" on multiple select
                        .putExtra("EXTRA_SHOW_CHECK_ALL", true)
                        // Optionally, show description as Address
                        .putExtra("EXTRA_CONTACT_DESCRIPTION", ContactDescription.ADDRESS.name())
                        .putExtra("EXTRA_CONTACT_DESCRIPTION_TYPE", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                        // Optionally, sort contacts automatically
                        .putExtra("EXTRA_CONTACT_SORT_ORDER", ContactSortOrder.AUTOMATIC.name())
                        // Set filter for contact result
                        .putExtra("EXTRA_ONLY_CONTACTS_WITH_PHONE", true);

                // Started from the fragment, so the result comes back to the fragment tagged with
                // PICK_CONTACT_GROUP_REQUEST.
                fragment.startActivityForResult(intent, PICK_CONTACT_GROUP_REQUEST);
            }
        }catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
            Log.e(TAG, ex.toString());
        }
    }

    /**
     * Builds and launches the group wizard; its contact step gets the same bounds that
     * onActivityResult enforces.
     */
    private void showWizard() {

        BookingWizard.Builder builder = new BookingWizard.Builder();

        builder.addDateSelector(new SingleDateSelector(30, TimeUnit.DAYS));

        //check for linked residences
        if (AppData.getInstance().getLinkedToCustomers().length() > 1) {
            // The residence step is added only when getLinkedToCustomers() has a length above one.
            builder.addResidenceSelector(new ResidenceSelector());
        }

        // add vistors
        builder.addContactSelector(new MultipleContactSelector(getMinimumGroupSize(), getMaximumGroupSize()));

        // launch wizard
        mLauncher.launch(builder.build());
    }

    @Override
    public void onClick(View v, BookingConfig config) {
        // Neither argument is read, so onActivityResult can call this with a null view.
        if(getFragment() != null){

            String message = AppData.getInstance().getMobileAppGroupBookingsDisclaimer();

            // With no disclaimer, the wizard opens at once; otherwise it opens only after OK, and
            // Cancel ends the flow.
            if(StringHelper.isNullOrEmpty(message)){
                showWizard();
            } else {
                new ActionDialog.Builder(getActivity())
                        .setTitle(getActivity().getString(R.string.group_booking))
                        .setMessage(message)
                        .setPrimaryAction(new ActionDialogButton(
                                getActivity().getString(R.string.ok),
                                (fragment, view) -> {

                                    showWizard();

                                    fragment.dismiss();
                                }))
                        .setSecondaryAction(new ActionDialogButton(
                                getActivity().getString(R.string.cancel),
                                (fragment, view) ->{
                                    fragment.dismiss();
                                }))
                        .create()
                        .show();
            }
        }
    }

    /**
     * Parses the first part of the min/max string: "3,12" gives 3, while "3" or "3,12,20" give
     * DEFAULT_MIN_GROUP_SIZE. A non-numeric part makes Integer.parseInt throw
     * NumberFormatException, and a null string throws NullPointerException at split.
     */
    private static int getMinimumGroupSize(){
        String[] splitGroupSize = AppData.getInstance().getMobileAppGroupBookingsMinMax().split(",");
        if(splitGroupSize.length == 2){
            return Integer.parseInt(splitGroupSize[0]);
        }else{
            return DEFAULT_MIN_GROUP_SIZE;
        }
    }

    /**
     * Parses the second part the same way: "3,12" gives 12, and any other number of parts gives
     * DEFAULT_MAX_GROUP_SIZE.
     */
    public static int getMaximumGroupSize(){
        String[] splitGroupSize = AppData.getInstance().getMobileAppGroupBookingsMinMax().split(",");
        if(splitGroupSize.length == 2){
            return Integer.parseInt(splitGroupSize[1]);
        }else{
            return DEFAULT_MAX_GROUP_SIZE;
        }
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(context, requestCode, resultCode, data);
        Log.d(TAG, "On Activity Result");

        // Handles only RESULT_OK results from the contact picker started in doGroupBooking;
        // anything else gets only the superclass call above.
        if(requestCode == PICK_CONTACT_GROUP_REQUEST && resultCode == Activity.RESULT_OK){
            com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils.Contact contact = null;

            Date bookingDate = AppData.getInstance().selectedCaseDate;

            // If the date listener never stored a date, the booking is dated now.
            if(bookingDate == null)
                bookingDate = new Date();

            // The picker returns its selection as a serializable list under the
            // RESULT_CONTACT_DATA key.
            final List<com.garbezo.contactpicker.contact.Contact> contactsGroup = (List<com.garbezo.contactpicker.contact.Contact>) data.getSerializableExtra("RESULT_CONTACT_DATA");

            // The check runs on the raw picked list: with bounds 5 and 10, picking 4 or 11
            // contacts shows the dialog, and picking 7 goes ahead. The isEmpty test only matters
            // when the minimum is zero or less.
            if(contactsGroup.isEmpty() || contactsGroup.size() <  getMinimumGroupSize() || contactsGroup.size() > getMaximumGroupSize()){
                String message = context.getResources().getString(R.string.select_between)+" "+getMinimumGroupSize()+" "+context.getResources().getString(R.string.and)+" "+getMaximumGroupSize()+" "+context.getResources().getString(R.string.contacts_string);
                new ActionDialog.Builder(getActivity())
                        .setTitle(context.getResources().getString(R.string.group_booking))
                        .setMessage(message)
                        .setPrimaryAction(new ActionDialogButton(
                                "Ok", (fragment, view) -> {
                            // OK restarts from onClick, so the disclaimer and wizard appear again
                            // rather than the contact picker.
                            onClick(null, new BookingConfig(AppData.getInstance()));

                            fragment.dismiss();
                        }))
                        .setSecondaryAction(new ActionDialogButton(
                                "Cancel", (fragment, view) -> {
                            fragment.dismiss();
                        }))
                        .create()
                        .show();
            }else{
                // Converts each picked contact into the booking module's own Contact type.
                List<Contact> contacts = new ArrayList<Contact>();

                for (com.garbezo.contactpicker.contact.Contact contactFromList: contactsGroup) {
                    contact = new Contact();
                    contact.setName(contactFromList.getDisplayName());

                    Map mapPhone = contactFromList.getMapPhone();

                    Iterator<String> itPhone = mapPhone.keySet().iterator();
                    String mapPhoneTypePhone;
                    Object mapPhonePhone;

                    while (itPhone.hasNext()) {
                        mapPhoneTypePhone = itPhone.next();
                        mapPhonePhone = mapPhone.get(mapPhoneTypePhone);
                        Log.d(TAG, "Contact: "+contactFromList.getDisplayName() + " Phone Number: " + mapPhonePhone);

                        contact.addContactNumber(mapPhoneTypePhone);
                    }

                    Map<Integer, String> mapEmail = contactFromList.getMapEmail();

                    // Each email value is added whatever its type key.
                    Iterator<Integer> itEmail = mapEmail.keySet().iterator();
                    Integer mapPhoneTypeEmail;
                    String mapPhoneEmail;

                    while (itEmail.hasNext()) {
                        mapPhoneTypeEmail = itEmail.next();
                        mapPhoneEmail = mapEmail.get(mapPhoneTypeEmail);
                        contact.addEmailAddress(mapPhoneEmail);
                    }

                    // A contact is kept only when AppData finds a number for it. Otherwise a
                    // warning banner names it and it is dropped, so the final list can fall below
                    // the minimum checked above.
                    if(StringHelper.isNullOrEmpty(AppData.getNumberForContactPickerContact(contactFromList))) {
                        String message = contact.getName() + context.getResources().getString(R.string.no_phone_number_message);
                        super.showWarningBanner(message);
                    } else {
                        contacts.add(contact);
                    }
                }
                Log.d("GroupBooking", "Contacts: "+contactsGroup.size());
                // Passes the filtered list, the label "Visitors", the booking date and 0 to
                // BookingModule; this runs even when every contact was dropped.
                BookingModule.inviteVia(getActivity(), contacts, "Visitors", bookingDate, 0);
            }
        }
    }
}
