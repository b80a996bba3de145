/*
 * Lets the user type a visitor phone number on an on-screen keypad, confirm it in a dialog, and
 * hand it to the booking wizard as a single contact. Every keypad button routes through
 * onKeypadPress, which edits the text field. The accept button normalizes the number with the
 * selected country code. Only after the user confirms does it add the contact to the
 * activity-scoped BookingWizardViewModel and advance the wizard. The selector holds no state of
 * its own, so parceling and getFragment both just produce a fresh instance.
 */
package com.galvanix.accesscontrol.modules.booking.wizard.contact;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvanix.accesscontrol.databinding.BookingFragmentInviteViaNumberBinding;
import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.modules.booking.adapters.ContactsAdapter;
import com.galvanix.accesscontrol.modules.booking.wizard.BookingWizardViewModel;
import com.galvanix.accesscontrol.modules.booking.wizard.ISelector;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.garbezo.openitemcore.lib.utils.ContactHelper;
import com.garbezo.openitemcore.ui.PaddingDecorator;

import java.util.ArrayList;

public class AnonymousContactSelector extends Fragment implements ISelector<Contact> {

    private static final String TAG = "AnonymousSelector";

    private BookingFragmentInviteViaNumberBinding binding;
    private BookingWizardViewModel mViewModel;

    /**
     * Ignores the parcel contents and builds a fresh selector, which matches writeToParcel writing
     * nothing.
     */
    public static final Parcelable.Creator<AnonymousContactSelector> CREATOR = new Parcelable.Creator<AnonymousContactSelector>() {
        @Override
        public AnonymousContactSelector createFromParcel(Parcel in) {
            return new AnonymousContactSelector();
        }

        @Override
        public AnonymousContactSelector[] newArray(int size) {
            return new AnonymousContactSelector[size];
        }
    };

    public AnonymousContactSelector() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the activity rather than the fragment, so the contact added
        // here lands in the same BookingWizardViewModel instance that other fragments of the
        // activity obtain.
        mViewModel = new ViewModelProvider(requireActivity()).get(BookingWizardViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BookingFragmentInviteViaNumberBinding.inflate(getLayoutInflater());

        binding.keypad0.setOnClickListener(v -> onKeypadPress("0"));
        binding.keypad1.setOnClickListener(v -> onKeypadPress("1"));
        binding.keypad2.setOnClickListener(v -> onKeypadPress("2"));
        binding.keypad3.setOnClickListener(v -> onKeypadPress("3"));
        binding.keypad4.setOnClickListener(v -> onKeypadPress("4"));
        binding.keypad5.setOnClickListener(v -> onKeypadPress("5"));
        binding.keypad6.setOnClickListener(v -> onKeypadPress("6"));
        binding.keypad7.setOnClickListener(v -> onKeypadPress("7"));
        binding.keypad8.setOnClickListener(v -> onKeypadPress("8"));
        binding.keypad9.setOnClickListener(v -> onKeypadPress("9"));
        // Backspace is sent as the "-" token, which onKeypadPress treats as delete-last-character
        // rather than appending it.
        binding.keypadBackspace.setOnClickListener(v -> onKeypadPress("-"));
        binding.keypadPlus.setOnClickListener(v -> onKeypadPress("+"));
        // Focus keeps the cursor in the number field while the system soft keyboard is suppressed,
        // so digits come only from the keypad buttons.
        binding.etPhoneNumber.requestFocus();
        binding.etPhoneNumber.setShowSoftInputOnFocus(false);

        binding.keypadAccept.setOnClickListener(v -> {
            String phoneNum = binding.etPhoneNumber.getText().toString();

            // An empty field does nothing: no dialog is shown and no contact is added.
            if (!StringHelper.isNullOrEmpty(phoneNum)) {
                // The dialog and the saved contact both use this number, which ContactHelper
                // builds from the country picker's code and the typed digits; the dialog prefixes
                // it with "+".
                String modifiedPhoneNum = ContactHelper.getLocalizedContactNumber(binding.ccp.getSelectedCountryCode(), phoneNum);

                new ActionDialog.Builder(getActivity())
                        .setTitle("Confirmation")
                        .setMessage("Please confirm the Visitor number: +" + modifiedPhoneNum)
                        .setPrimaryAction(new ActionDialogButton("Ok", (dialog, view) -> {
                            // Ok stores the number under the fixed name "Number Entered" and adds
                            // it to the view model before calling next().
                            if (dialog != null) dialog.dismiss();
                            mViewModel.addContact(new com.galvanix.accesscontrol.lib.contacts.Contact()
                                    .setContactName("Number Entered")
                                    .setContactNumber(modifiedPhoneNum));
                            mViewModel.next();
                        }))
                        .setSecondaryAction(new ActionDialogButton("Modify", (dialog, view) -> {
                            // Modify clears the whole field, so the user re-enters the number from
                            // scratch.
                            if (dialog != null) dialog.dismiss();
                            binding.etPhoneNumber.setText("");
                        }))
                        .create().show();
            }
        });

        binding.contacts.setHasFixedSize(true);
        binding.contacts.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.contacts.addItemDecoration(new PaddingDecorator());
        // The list adapter starts on an empty list that only the adapter holds.
        ArrayList<Contact> data = new ArrayList<>();
        ContactsAdapter adapter = new ContactsAdapter(data);
        binding.contacts.setAdapter(adapter);

        return binding.getRoot();
    }

    /**
     * Applies one keypad token to the field and moves the cursor to the end. For "-", "123"
     * becomes "12" with the cursor at 2, and an empty field is left as it is. Any other token is
     * appended: "12" plus "3" gives "123" with the cursor at 3.
     */
    private void onKeypadPress(String number) {
        String currentText = binding.etPhoneNumber.getText().toString();

        if (number.equalsIgnoreCase("-")) {
            if (!StringHelper.isNullOrEmpty(currentText)) {
                currentText = currentText.substring(0, currentText.length() - 1);
                binding.etPhoneNumber.setText(currentText);
                int cursorPosition = currentText.length();
                binding.etPhoneNumber.setSelection(cursorPosition);
            }
        } else {
            currentText = currentText + number;
            binding.etPhoneNumber.setText(currentText);

            if (!StringHelper.isNullOrEmpty(currentText)) {
                int cursorPosition = currentText.length();
                binding.etPhoneNumber.setSelection(cursorPosition);
            }
        }
    }

    @Override
    public Fragment getFragment() {
        // Returns a new instance rather than this one, so each use of the selector gets a fresh
        // fragment.
        return new AnonymousContactSelector();
    }

    @Override
    public String getID() {
        // Fixed identifier for this selector step.
        return "AnonymousContactSelector";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}
}
