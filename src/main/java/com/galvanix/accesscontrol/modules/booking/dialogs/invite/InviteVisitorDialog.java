/*
 * Shows a full-screen form for inviting one contact from a list to a booking, where the user picks
 * a booking date, visitor type, invite method and the contact's number and email. The nested
 * Builder fills the dialog's fields before it is shown, and onCreateView then reads them to decide
 * which inputs are fixed and which stay editable. Every choice goes through
 * InviteVisitorDialogViewModel, which records it as an AppData preference and restores it the next
 * time. Pressing Invite validates the two dropdowns and hands the collected values to the invite
 * listener.
 */
package com.galvanix.accesscontrol.modules.booking.dialogs.invite;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.strategy.InviteViaStrategy;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils.Contact;
import com.galvanix.accesscontrol.modules.visitors.utils.UIForm;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InviteVisitorDialog extends DialogFragment {

    public static final String TAG = "InviteVisitorDialog";

    public static final String EXTRA_VISITOR_CONTACTS = "EXTRA_VISITOR_CONTACTS";
    public static final String EXTRA_VISITOR_IDX = "EXTRA_VISITOR_IDX";

    /**
     * Only strategies whose isSupported returned true reach this list, through
     * Builder.addInviteVia; their labels fill the invite-method dropdown in the order they were
     * added.
     */
    private final List<InviteViaStrategy> mInviteStrategies = new ArrayList<>();
    /**
     * Receives the dialog itself, so the caller can dismiss it, along with the contact, booking
     * date, mapped visitor type and chosen strategy.
     */
    public interface OnInviteListener {

        void invite(
            DialogFragment visitor,
            Contact contact,
            Date bookingDate,
            String visitorType,
            InviteViaStrategy method);
    }

    /**
     * Called after a back press has already dismissed the dialog.
     */
    public interface OnCancelledListener {

        void onCancel();
    }

    private OnInviteListener mOnInviteListener;
    private OnCancelledListener mOnCancelledListener;
    private  InviteVisitorDialogViewModel mViewModel;
    private UIForm mForm;
    EditText etBookingDate;
    TextView tvContactCounter;
    AutoCompleteTextView dVisitorType;
    AutoCompleteTextView dInviteVia;
    /**
     * Set by the Builder before showing; when non-null the date field is locked to it, moved up to
     * now if already past, instead of opening a picker.
     */
    private Date mBookingDate;
    /**
     * Like mBookingDate, a non-empty value set by the Builder locks the visitor-type dropdown to
     * it.
     */
    private String mVisitorType;
    private String[] mVisitorTypes = new String[]{};
    AutoCompleteTextView dContactNumber;
    AutoCompleteTextView dEmailAddress;
    TextView tvContactName;
    LinearLayout lContactEmail;
    Button btnInvite;
    ImageButton icDismiss;


    /**
     * Does nothing unless the view was built and both dropdowns hold text; the visitor type passed
     * on is the view model's mapped value, so "Contractor" becomes "pre-book-Contractors".
     */
    public void onInvite(View v) {
        if (mForm != null && mForm.validate().isValid()) {
            if (mOnInviteListener != null)
                mOnInviteListener.invite(
                    this,
                    mViewModel.getContact(),
                    mViewModel.getBookingDate(),
                    mViewModel.getVisitorTypeMapping(),
                    mViewModel.getInviteViaStrategy());
        }
    }

    public void onDismiss(View v) {
        this.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        // The view model is scoped to this fragment, so its selections survive configuration
        // changes while the dialog is open.
        mViewModel = new ViewModelProvider(this).get(InviteVisitorDialogViewModel.class);

        if(AppData.getInstance().requireVerboseLogging()) {
            try {
                LogHelper.log(AppData.getInstance().getMemberNumber(),
                    0,
                    "PinBooking",
                    "Pin Booking By Contact Share");
            } catch(Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        }

        if (getArguments() != null) {
            List<Contact> contactList =
                    getArguments().getParcelableArrayList(EXTRA_VISITOR_CONTACTS);
            int idx = getArguments().getInt(EXTRA_VISITOR_IDX);

            mViewModel.setContacts(contactList);
            mViewModel.setIndex(idx);
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {

                Log.d(TAG, "On Back Pressed");
                InviteVisitorDialog.this.dismiss();

                if(mOnCancelledListener != null) {
                    mOnCancelledListener.onCancel();
                }
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_invite_visitor_booking, container, false);

        if(view != null) {

            etBookingDate = view.findViewById(R.id.etBookingDate);
            tvContactCounter = view.findViewById(R.id.tvContactCounter);
            dVisitorType = view.findViewById(R.id.etVisitorType);
            dInviteVia = view.findViewById(R.id.etInviteVia);
            dContactNumber = view.findViewById(R.id.etContactNumber);
            dEmailAddress = view.findViewById(R.id.etEmailAddress);
            tvContactName = view.findViewById(R.id.tvContactName);
            lContactEmail = view.findViewById(R.id.lContactEmail);
            btnInvite = view.findViewById(R.id.btnInvite);
            btnInvite.setOnClickListener(this::onInvite);
            icDismiss = view.findViewById(R.id.icDismiss);
            icDismiss.setOnClickListener(this::onDismiss);

            // The form is built here, after dInviteVia and dVisitorType are assigned.
            mForm = new UIForm()
                .append(dInviteVia, v -> {
                    AutoCompleteTextView dropdown = (AutoCompleteTextView) v;
                    return StringHelper.isNullOrEmpty(dropdown.getText()) ? "Please Specify Invite Method." : null;
                })
                .append(dVisitorType, v -> {
                    AutoCompleteTextView dropdown = (AutoCompleteTextView) v;
                    return StringHelper.isNullOrEmpty(dropdown.getText()) ? "Please Specify Visitor Type." : null;
                });
        }

        // A date supplied through the Builder wins: it is clamped to now if past, saved through
        // the view model and shown read-only.
        if(mBookingDate != null) {
            if (mBookingDate.before(new Date())) {
                mBookingDate = new Date();
            }

            mViewModel.setBookingDate(mBookingDate);
            etBookingDate.setEnabled( false);
            etBookingDate.setTextColor(getActivity().getResources().getColor(R.color.colorSecondaryText));
        } else {
            etBookingDate.setEnabled(true);
            // TYPE_NULL keeps the soft keyboard from opening, so the field only reacts to taps,
            // which open the picker.
            etBookingDate.setInputType(InputType.TYPE_NULL);

            etBookingDate.setOnClickListener( v -> {

                showDatePicker(mViewModel.getBookingDate(), (picker, year, month, day) -> {
                    Date now = new Date();
                    Date selectedDate = DateHelper.getDateFromDatePicker(picker);
                    Log.d(TAG, "Date Selected: " + DateHelper.getDateTimeFileNameFormatted(selectedDate));
                    // Whole days between now and the picked date; past dates are rejected
                    long diffInDays = (selectedDate.getTime() - now.getTime()) / (24 * 60 * 60 * 1000);
                    // Integer division truncates toward zero, so a pick less than a full day
                    // behind now gives 0 and is kept, while one 30 hours behind gives -1 and is
                    // refused with a toast.
                    if (diffInDays >= 0) {
                        mViewModel.setBookingDate(selectedDate);
                        etBookingDate.setText(DateHelper.getDateOnlyFormatted(selectedDate));
                    } else {
                        Toast.makeText(getContext(), "Please select future date", Toast.LENGTH_LONG).show();
                    }
                });
            });
        }

        // In both the fixed and editable cases, the field starts with the view model's date, which
        // falls back to the saved preference and, on that fallback, is never earlier than now.
        etBookingDate.setText( DateHelper.getDateOnlyFormatted(mViewModel.getBookingDate()));
        dInviteVia.setInputType(InputType.TYPE_NULL);
        dContactNumber.setInputType(InputType.TYPE_NULL);
        dEmailAddress.setInputType(InputType.TYPE_NULL);

        // With no fixed type, the dropdown lists the Builder's types and each pick is saved
        // through the view model; a fixed type is saved directly and the field is disabled.
        if(StringHelper.isNullOrEmpty(mVisitorType)) {
            dVisitorType.setInputType(InputType.TYPE_NULL);
            ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, mVisitorTypes);
            dVisitorType.setEnabled(true);
            dVisitorType.setAdapter(itemsAdapter);
            dVisitorType.setOnItemClickListener((parent, view1, position, id) -> {
                Log.d(TAG, "Visitor Type Selected");
                String selected = (String)parent.getAdapter().getItem(position);
                mViewModel.setVisitorType(selected);
            });
        } else {
            mViewModel.setVisitorType(mVisitorType);
            dVisitorType.setEnabled(false);

            if(getActivity() != null)
                dVisitorType.setTextColor(getActivity().getResources().getColor(R.color.colorSecondaryText));
        }

        // Puts either the fixed type or the last saved preference into the field.
        if(!StringHelper.isNullOrEmpty(mViewModel.getVisitorType()))
            dVisitorType.setText(mViewModel.getVisitorType());

        List<String> inviteMethods = new ArrayList<>();
        for (InviteViaStrategy strategy : mInviteStrategies) {
            inviteMethods.add(strategy.getLabel());
        }

        ArrayAdapter<String> inviteMethodAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, inviteMethods);

        // A previously saved invite method is restored only if it still matches an available
        // strategy label, ignoring case; otherwise the view model and stored preference are reset
        // to an empty method with no strategy.
        if(!StringHelper.isNullOrEmpty(mViewModel.getInviteVia())) {

            String inviteVia = mViewModel.getInviteVia();
            boolean preferredMethodExist = false;
            // The loop does not stop at a match, so with duplicate labels the last matching
            // strategy is the one kept.
            for (InviteViaStrategy item : mInviteStrategies) {
                if(inviteVia.equalsIgnoreCase(item.getLabel())) {
                    mViewModel.setInviteVia(inviteVia, item);
                    dInviteVia.setText(inviteVia);
                    preferredMethodExist = true;
                }
            }

            if(!preferredMethodExist) {
                inviteVia = "";
                mViewModel.setInviteVia(inviteVia, null);
            }
        }

        dInviteVia.setAdapter(inviteMethodAdapter);
        // Maps the picked label back to its strategy by a case-insensitive label match, with the
        // last match winning.
        dInviteVia.setOnItemClickListener((parent, view1, position, id) -> {
            String selected = (String)parent.getAdapter().getItem(position);

            InviteViaStrategy itemSelected = null;
            for (InviteViaStrategy item : mInviteStrategies) {
                if(selected.equalsIgnoreCase(item.getLabel())) {
                    itemSelected = item;
                }
            }

            Log.d(TAG, "Invite Method Selected: " + itemSelected.getLabel());

            mViewModel.setInviteVia(selected, itemSelected);
        });

        // Contact fields are filled only when the index points inside the contact list; a picked
        // number or email is written straight onto that Contact object.
        if(mViewModel.getContact() != null) {
            dContactNumber.setText(mViewModel.getContact().getPreferredContactNumber());

            ArrayAdapter<String> contactAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mViewModel.getContact().getContactNumbers());
            dContactNumber.setAdapter(contactAdapter);
            dContactNumber.setOnItemClickListener((parent, view1, position, id) -> {
                String selected = (String)parent.getAdapter().getItem(position);
                if(mViewModel != null && mViewModel.getContact() != null) {
                    mViewModel.getContact().setPreferredContactNumber(selected);
                }
            });

            tvContactName.setText(mViewModel.getContact().getName());

            // The email row is hidden when the contact has no preferred email address.
            if(StringHelper.isNullOrEmpty(mViewModel.getContact().getPreferredEmailAddress())) {
                lContactEmail.setVisibility(View.GONE);
            } else {
                lContactEmail.setVisibility(View.VISIBLE);
                dEmailAddress.setText(mViewModel.getContact().getPreferredEmailAddress());

                ArrayAdapter<String> emailAddressAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mViewModel.getContact().getEmailAddresses());
                dEmailAddress.setAdapter(emailAddressAdapter);
                dEmailAddress.setOnItemClickListener((parent, view1, position, id) -> {
                    String selected = (String)parent.getAdapter().getItem(position);
                    if(mViewModel != null && mViewModel.getContact() != null) {
                        mViewModel.getContact().setPreferredEmailAddress(selected);
                    }
                });
            }

            // Shows the one-based position, so index 0 of three contacts gives "1/3".
            tvContactCounter.setText((mViewModel.getIdx()+1) + "/" + mViewModel.getContacts().size());
        }

       return view;
    }

    /**
     * Replaces any earlier array rather than appending to it.
     */
    private void addVisitorTypes(String[] visitorTypes) {
        mVisitorTypes = visitorTypes;
    }

    private void addInviteViaStrategy(InviteViaStrategy inviteStrategy) {
        mInviteStrategies.add(inviteStrategy);
    }

    /**
     * Seeds the picker with the given date's year, zero-based month and day, which is the same
     * month numbering DatePickerDialog expects.
     */
    private void showDatePicker(Date selectedDate, DatePickerDialog.OnDateSetListener onDateSetListener) {
        Log.d(TAG, "Current Date: " + DateHelper.getDateOnlyFormatted(selectedDate));
        mViewModel.getBookingDate();
        Calendar cal = Calendar.getInstance();
        cal.setTime(selectedDate);

        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), onDateSetListener,
            mYear, mMonth, mDay);

        datePickerDialog.show();
    }

    private void addOnInviteListener(OnInviteListener listener) {
        mOnInviteListener = listener;
    }

    private void setBookingDate(Date bookingDate) {
        mBookingDate = bookingDate;
    }

    private void setVisitorType(String visitorType) {
        mVisitorType = visitorType;
    }

    /**
     * Fills one dialog instance created up front; every build call returns that same instance, so
     * one Builder yields one dialog.
     */
    public static class Builder {
        private InviteVisitorDialog mDialog = new InviteVisitorDialog();

        public Builder addInviteVia(InviteViaStrategy inviteStrategy) {
            // Unsupported strategies are dropped without notice and never appear in the dropdown.
            if(inviteStrategy.isSupported())
                mDialog.addInviteViaStrategy(inviteStrategy);

            return this;
        }

        public Builder addVisitorTypes(String[] visitorTypes) {
            mDialog.addVisitorTypes(visitorTypes);

            return this;
        }

        public Builder setVisitorType(String visitorType) {
            mDialog.setVisitorType(visitorType);

            return this;
        }

        public Builder setBookingDate(Date DateTime) {
            // A null date is ignored, which leaves the date field editable through the picker.
            if(DateTime != null)
                mDialog.setBookingDate(DateTime);

            return this;
        }

        public Builder addOnInviteListener(OnInviteListener listener) {
            mDialog.addOnInviteListener(listener);

            return this;
        }

        public InviteVisitorDialog build() {
            return mDialog;
        }
    }
}
