/*
 * Booking-wizard step that lets the user pick one phone contact. In onCreate it attaches to the
 * activity-scoped BookingWizardViewModel and watches its navigation events. When an event tagged
 * with this screen's ID arrives and the picker has not been shown yet, it either opens the contact
 * picker straight away or first asks for READ_CONTACTS through a permission launcher. A picked
 * contact is added to the view model and the wizard advances, while no contact cancels the wizard.
 * The hasShown flag keeps repeated events from reopening the picker until the settings button
 * clears it.
 */
package com.galvanix.accesscontrol.modules.booking.wizard.contact;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.BookingFragmentContactSelectorBinding;
import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.accesscontrol.modules.booking.wizard.BookingWizardViewModel;
import com.galvanix.accesscontrol.modules.booking.wizard.ISelector;
import com.galvanix.accesscontrol.modules.booking.wizard.NavigationEvent;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemAlertDialog;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.openitemcore.lib.utils.UIHelper;

public class SingleContactSelector extends Fragment implements ISelector<Contact> {

    /**
     * Ignores the parcel and returns a fresh selector; this matches writeToParcel writing nothing,
     * so a selector carries no state through a parcel.
     */
    public static final Parcelable.Creator<SingleContactSelector> CREATOR = new Parcelable.Creator<SingleContactSelector>() {
        @Override
        public SingleContactSelector createFromParcel(Parcel in) {
            return new SingleContactSelector();
        }

        @Override
        public SingleContactSelector[] newArray(int size) {
            return new SingleContactSelector[size];
        }
    };

    private static final String TAG = "BookingWizard";
    /**
     * Request code for the direct ActivityCompat request in hasContactPermission, which is
     * separate from requestPermissionLauncher.
     */
    private static final int REQUEST_CONTACT_PERMISSION = 15042;

    private BookingWizardViewModel mViewModel;
    private BookingFragmentContactSelectorBinding binding;

    /**
     * Set to true before the picker or the permission request is launched, so later navigation
     * events for this screen do nothing; only the allow-permissions button sets it back to false.
     */
    private boolean hasShown = false;

    /*
        Requests the contacts permission
            opens the contact picker when granted, otherwise shows the permission button
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // On grant, showContactPicker checks the permission again and launches the picker.
                // On denial, the permission button is shown so the user can reach the device
                // settings.
                if (isGranted) {
                    showContactPicker();
                } else {
                    binding.requestPermission.setVisibility(View.VISIBLE);
                    SnackBarHelper.showWarningSnackBar(binding.getRoot(), "Contact Permissions Required");
                }
            });

    //see if this application already has permissions
    private boolean hasPermissions() {
        // With no usable context this reports no permission, so the navigation handler goes down
        // the permission-request branch instead.
        if (UIHelper.isFinishingOrNull(getContext())) {
            return false;
        }
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true if the contacts permission is granted,
     * otherwise requests it and returns false.
     */
    private boolean hasContactPermission(Context context) {
        // Unlike hasPermissions, this has a side effect: when the permission is missing it starts
        // a platform permission request on the context cast to Activity and returns false. That
        // request's result goes to the activity, not to requestPermissionLauncher.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    REQUEST_CONTACT_PERMISSION);
            return false;
        }
        return true;
    }

    /*
    This method takes the user to the contacts list where they can select a contact
     */
    private void showContactPicker() {
        Log.d(TAG, "Show Contact Picker");
        // When the permission is granted, the picker contract is launched with no input. Otherwise
        // the denial is logged and the user is told to use phone settings: by dialog while the
        // activity is alive, or else by snackbar on this fragment's view.
        if (hasContactPermission(getContext())) {
            requestContact.launch(null);
        } else {
            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "SingleContactSelection", "Contact permission is denied");
            FragmentActivity activity = getActivity();
            if (!UIHelper.isFinishingOrNull(activity)) {
                //open dialog telling the user to grant permissions
                new OpenItemAlertDialog.Builder(activity)
                        .setTitle(activity.getResources().getString(R.string.error))
                        .setMessage("Contact permissions are denied,\nplease grant permissions from phone settings")
                        .setPrimaryAction(new OpenItemActionButton(activity.getResources().getString(R.string.ok), null)).create().show();
            } else {
                SnackBarHelper.showWarningSnackBar(getView(), "Please enable contact permissions");
            }
        }
    }

    /*
    Handles the contact returned by the contact picker
        adds it and moves on, or cancels when no contact was picked
     */
    private final ActivityResultLauncher<Void> requestContact = registerForActivityResult(new SingleContactPickerContract(), contact -> {
        // Exceptions from the view model are logged and recorded rather than thrown. A null
        // contact, which is what the contract returns when nothing was picked, cancels the wizard
        // instead of advancing it.
        try {
            if (contact != null) {
                mViewModel.addContact(contact);
                mViewModel.next();
            } else {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "SingleContactSelector", "Contact is null");
                mViewModel.cancel();
            }
        } catch (Exception e) {
            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "SingleContactSelector", e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity so every wizard step shares one view model. The observer is
        // registered with this fragment as lifecycle owner, so it stops when the fragment is
        // destroyed.
        mViewModel = new ViewModelProvider(requireActivity()).get(BookingWizardViewModel.class);

        //act only when the wizard navigates to this screen
        mViewModel.onNavigate.observe(this, navigationEventEvent -> {
            // Events already marked handled are skipped. Of the rest, only those whose tag matches
            // getID act here; the comparison ignores case.
            if (navigationEventEvent != null && !navigationEventEvent.isHandled()) { //check if there is an action for the screen
                NavigationEvent currentEvent = navigationEventEvent.getEvent();
                if (currentEvent != null) {
                    Log.d(TAG, "Fragment: " + currentEvent.getTag());
                    if (currentEvent.getTag().equalsIgnoreCase(this.getID())) {  //only if the correct screen
                        if (AppData.getInstance().requireVerboseLogging()) {
                            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "SingleContactSelection", "Show Contact Selection: " + (!hasShown && hasPermissions()));
                        }
                        //keep track of repeats
                        if (!hasShown) {
                            //has permissions
                            if (hasPermissions()) {
                                //Navigate to the contacts selection screen
                                hasShown = true;
                                // hasShown was set just before, so a repeated navigation event
                                // while the picker is open is ignored.
                                showContactPicker();
                            } else {
                                //Request the contacts permission
                                hasShown = true;
                                // The answer arrives in requestPermissionLauncher, which opens the
                                // picker on grant or reveals the permission button on denial.
                                requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS);
                            }
                        }
                    }
                }
            }
        });
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates with the fragment's own inflater and no parent, ignoring container. The binding
        // is kept in a field for bind and for the permission callback.
        binding = BookingFragmentContactSelectorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are wired only once the view exists, because bind needs the binding.
        bind();
    }

    private void bind() {
        if (UIHelper.isFinishingOrNull(getContext())) {
            return; //nothing to bind to
        } else if (binding == null) {
            return;
        }
        // The button opens this app's device settings and clears hasShown, so the next navigation
        // event to this screen checks the permission and tries again.
        binding.allowPermissions.setOnClickListener(view -> {
            SettingsHelper.showDeviceAppSettings(getActivity());
            hasShown = false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Fragment getFragment() {
        // Returns a new instance rather than this, so each display starts with hasShown false.
        return new SingleContactSelector();
    }

    @Override
    public String getID() {
        // Compared, ignoring case, with NavigationEvent tags in the onCreate observer.
        return "SingleContactSelector";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing; CREATOR rebuilds an empty selector.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {

    }
}
