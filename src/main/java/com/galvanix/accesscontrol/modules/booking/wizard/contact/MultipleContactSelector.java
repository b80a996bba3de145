/*
 * A booking wizard step that lets the user pick a group of contacts whose count must fall between
 * a minimum and a maximum. When the shared BookingWizardViewModel emits a navigation event tagged
 * with this step's ID, the fragment opens the multi-contact picker, first asking for READ_CONTACTS
 * if it is not granted. A picked list within bounds is added to the view model and the wizard
 * moves on. A list out of bounds brings up a dialog to pick again or cancel, and a null picker
 * result cancels the wizard. The bounds travel through the parcel, the saved instance state and
 * getFragment so a recreated fragment keeps them.
 */
package com.galvanix.accesscontrol.modules.booking.wizard.contact;

import static android.Manifest.permission.READ_CONTACTS;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.BookingFragmentContactSelectorBinding;
import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.modules.booking.wizard.BookingWizardViewModel;
import com.galvanix.accesscontrol.modules.booking.wizard.ISelector;
import com.galvanix.accesscontrol.modules.booking.wizard.NavigationEvent;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.openitemcore.lib.utils.UIHelper;

public class MultipleContactSelector extends Fragment implements ISelector<Contact> {

    private static final String EXTRA_MIN_GROUP_SIZE = "EXTRA_MIN_GROUP_SIZE";
    private static final String EXTRA_MAX_GROUP_SIZE = "EXTRA_MAX_GROUP_SIZE";

    private BookingWizardViewModel mViewModel;
    private BookingFragmentContactSelectorBinding binding;

    /**
     * Bounds on the number of contacts, inclusive at both ends; they stay -1 when no bounds were
     * given.
     */
    private int minGroupSize = -1;
    private int maxGroupSize = -1;
    /**
     * Set before the first picker launch or permission request, so a repeated navigation event for
     * this step does not open it again for this fragment instance.
     */
    private boolean hasShown = false;

    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. A denial reveals the permission prompt view and a
     * warning snackbar instead of the picker.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    showContactPicker();
                } else {
                    binding.requestPermission.setVisibility(View.VISIBLE);
                    SnackBarHelper.showWarningSnackBar(binding.getRoot(), "Contact Permissions Required");
                }
            });

    private final ActivityResultLauncher<Void> requestContacts =
            registerForActivityResult(new MultiContactPickerContract(), contacts -> {
                if (contacts != null) {
                    if (contacts.size() >= minGroupSize && contacts.size() <= maxGroupSize) {
                        mViewModel.addContacts(contacts);
                        mViewModel.next();
                    } else {
                        // The dialog needs a live activity; when the activity is finishing or
                        // gone, the wizard is cancelled instead.
                        if (!UIHelper.isFinishingOrNull(getActivity())) {
                            // Builds the prompt from string resources and the two bounds, for
                            // example the select-between text, 2, the and text, 5, then the
                            // contacts text.
                            String message = (getActivity().getResources()
                                    .getString(R.string.select_between))
                                    + " " + minGroupSize + " " + getActivity().getResources()
                                    .getString(R.string.and) + " " + maxGroupSize + " "
                                    + getActivity().getResources().getString(R.string.contacts_string);

                            new ActionDialog.Builder(getActivity())
                                    .setTitle(getActivity().getString(R.string.group_booking))
                                    .setMessage(message)
                                    .hideDismiss()
                                    .setPrimaryAction(new ActionDialogButton("Ok", (dialog, view) -> {
                                        dialog.dismiss();
                                        showContactPicker();
                                    }))
                                    .setSecondaryAction(new ActionDialogButton("Cancel", (dialog, view) -> {
                                        dialog.dismiss();
                                        mViewModel.cancel();
                                    }))
                                    .create().show();
                        } else {
                            mViewModel.cancel();
                        }
                    }
                } else {
                    mViewModel.cancel();
                }
            });

    public static final Parcelable.Creator<MultipleContactSelector> CREATOR = new Parcelable.Creator<MultipleContactSelector>() {
        @Override
        public MultipleContactSelector createFromParcel(Parcel in) {
            return new MultipleContactSelector(in);
        }

        @Override
        public MultipleContactSelector[] newArray(int size) {
            return new MultipleContactSelector[size];
        }
    };

    public MultipleContactSelector() {}

    public MultipleContactSelector(int minGroupSize, int maxGroupSize) {
        this.minGroupSize = minGroupSize;
        this.maxGroupSize = maxGroupSize;
    }

    /**
     * Reads min then max, in the same order writeToParcel writes them; changing one order without
     * the other swaps the bounds.
     */
    public MultipleContactSelector(Parcel in) {
        this.minGroupSize = in.readInt();
        this.maxGroupSize = in.readInt();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getInt returns 0 for a missing key, and a saved -1 is skipped, so only saved
        // bounds other than -1 replace the current ones.
        if (savedInstanceState != null) {
            int _min = savedInstanceState.getInt(EXTRA_MIN_GROUP_SIZE);

            if (_min != -1) minGroupSize = _min;

            int _max = savedInstanceState.getInt(EXTRA_MAX_GROUP_SIZE);

            if (_max != -1) maxGroupSize = _max;
        }

        mViewModel = new ViewModelProvider(requireActivity()).get(BookingWizardViewModel.class);
        // Observed with the fragment as lifecycle owner, so events arrive only while it is at
        // least started. Only unhandled events whose tag matches getID, compared without case,
        // reach the picker logic.
        mViewModel.onNavigate.observe(this, navEvent -> {
            if (navEvent != null && !navEvent.isHandled()) {
                NavigationEvent event = navEvent.getEvent();

                if (event != null && event.getTag().equalsIgnoreCase(this.getID())) {
                    if (AppData.getInstance().requireVerboseLogging()) {
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "MultipleContactSelector", "Show Contact Selection: " + (hasPermissions() && !hasShown));
                    }

                    // With permission the picker opens directly; without it the permission request
                    // runs first, and its callback opens the picker on grant. Either branch runs
                    // once per instance because of hasShown.
                    if (hasPermissions()) {
                        if (!hasShown) {
                            hasShown = true;
                            showContactPicker();
                        }
                    } else {
                        if (!hasShown) {
                            hasShown = true;
                            requestPermissionLauncher.launch(READ_CONTACTS);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the bounds because a fragment recreated by the system goes through the no-argument
        // constructor, which leaves both at -1.
        outState.putInt(EXTRA_MIN_GROUP_SIZE, this.minGroupSize);
        outState.putInt(EXTRA_MAX_GROUP_SIZE, this.maxGroupSize);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = BookingFragmentContactSelectorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.bind();
    }

    private boolean hasPermissions() {
        return (ContextCompat.checkSelfPermission(requireContext(), READ_CONTACTS) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Wires the allow-permissions button to the device's app settings page, and only when a
     * context and the view binding are present.
     */
    private void bind() {
        if (!UIHelper.isFinishingOrNull(getContext()) && binding != null) {
            binding.allowPermissions.setOnClickListener(v -> SettingsHelper.showDeviceAppSettings(getActivity()));
        }
    }

    private void showContactPicker() {
        // Launches the picker contract with no input; the result lands in the requestContacts
        // callback.
        requestContacts.launch(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.minGroupSize);
        dest.writeInt(this.maxGroupSize);
    }

    @Override
    public Fragment getFragment() {
        // Returns a new fragment carrying the same bounds rather than this instance.
        return new MultipleContactSelector(minGroupSize, maxGroupSize);
    }

    @Override
    public String getID() {
        // Matched case-insensitively against navigation event tags in onCreate to decide when this
        // step opens the picker.
        return "MultipleContactSelector";
    }
}
