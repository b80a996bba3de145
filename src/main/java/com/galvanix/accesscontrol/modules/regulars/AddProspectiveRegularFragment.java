/*
 * Shows a full-screen dialog that collects a prospective visitor's details and submits them
 * through AddVisitorViewModel. onCreate subscribes to the view model's LiveData streams and copies
 * their values into the view binding. bind, called from onViewCreated, wires each widget back into
 * the view model, so values make a round trip: an edit calls the view model, its observer writes
 * the text back, and an equality check ends the loop. A visitor-details toggle event rebuilds the
 * UIForm validators used by the submit button. Results from the contact picker, gallery, camera,
 * facial enrollment SDK and barcode scanner all come back through onActivityResult, which hands
 * them to the view model.
 */
package com.galvanix.accesscontrol.modules.regulars;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.FragmentAddVisitorBinding;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.modules.booking.lib.BookingHelper;
import com.galvanix.accesscontrol.modules.regulars.ui.OnDismissListener;
import com.galvanix.accesscontrol.modules.remote.lib.barcode.BarcodeScanner;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.accesscontrol.modules.visitors.model.AddVisitorViewModel;
import com.galvanix.accesscontrol.modules.visitors.utils.FormValidation;
import com.galvanix.accesscontrol.modules.visitors.utils.UIForm;
import com.galvanix.accesscontrol.utils.PhoneNumberUtil;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitem_facial_enrollment_sdk.OpenItemFacialEnrollmentSDK;
import com.garbezo.openitem_facial_enrollment_sdk.lib.FacialEnrollmentResult;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dialog for Creating or Updating a Prospective Visitor
 * <p>
 * {@link AddVisitorViewModel} Used to Manage interactions between any Events
 * Triggered.
 */
public class AddProspectiveRegularFragment extends DialogFragment {
    /**
     * Log tag used by every Log call in this class.
     */
    public final static String TAG = "AddProspective";

    /**
     * Constants
     */
    private static final int PICK_PHOTO_GALLERY = 901;
    /**
     * Request codes for the identification photo pickers. They share one switch in
     * onActivityResult with codes from other classes, and case labels must be constants, so a
     * clash with any of those codes fails to compile.
     */
    private static final int PICK_PHOTO_CAMERA = 902;
    /**
     * Serves as the request code both for the runtime camera permission request in
     * requestCameraPermission and for the app settings screen started by openSettings.
     * onActivityResult has no case of its own for this code.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 150043;
    /**
     * Argument key read in onCreate. When it holds a non-empty value, the view model loads that
     * visitor through setVisitor.
     */
    private static final String EXTRA_VISITOR_GUID = "EXTRA_VISITOR_GUID";
    /**
     * Registered as a field initializer so that registration happens while the fragment is being
     * constructed, before it is created, as registerForActivityResult requires. If the camera
     * permission is granted, facial enrollment starts with this fragment as host. If it is denied,
     * a dialog points the user to the app settings, unless the activity is already gone or
     * finishing.
     */
    private final ActivityResultLauncher<String> requestPermissionFacialEnrolLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    // Permission granted, you can now use the camera
                    OpenItemFacialEnrollmentSDK.Enroll(AddProspectiveRegularFragment.this);
                } else {
                    // Permission denied, handle accordingly

                    if (UIHelper.isFinishingOrNull(getActivity()))
                        return;

                    // Two buttons: "Settings" opens the device settings page for this app, and
                    // "Cancel" only closes the dialog. Both dismiss the dialog themselves.
                    OpenItemActionDialog openItemActionDialog = new OpenItemActionDialog.Builder(getActivity())
                            .setTitle("Permission Required")
                            .setMessage("The Camera Permission needs to be Granted for the Facial Enrollment to work. Please grant the permissions in the App Settings.")
                            .setDrawable(R.drawable.camera_color)
                            .setPrimaryAction(new OpenItemActionButton("Settings", (dialog, which)->{
                                SettingsHelper.showDeviceAppSettings(getActivity());
                                dialog.dismiss();
                            }))
                            .setSecondaryAction(new OpenItemActionButton("Cancel", (dialog, which) -> {
                                dialog.dismiss();
                            }))
                            .create();
                    openItemActionDialog.show();
                }
            });
    /**
     * Set by dispatchTakePictureIntent to the FileProvider URI the camera writes into, and read
     * back in the PICK_PHOTO_CAMERA branch of onActivityResult. That branch depends on this
     * earlier call having run on this instance.
     */
    private Uri photoURI;
    /**
     * Created in onCreateView. Until then it is null, which is why the observers registered in
     * onCreate check it before touching any view.
     */
    private FragmentAddVisitorBinding binding;
    /**
     * Progress / UI
     */
    private com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog mSubmissionDialog;

    /**
     * Constraints / Validation
     * Validates all UI based input selections before
     * submitting through the View Model
     */
    private UIForm mForm;

    /**
     * View Model for Data Interaction and Events
     */
    private AddVisitorViewModel mViewModel;

    /**
     * Built in onCreateView only when a context and the view model exist. It is shown while a
     * gallery image is enrolled and dismissed on either success or error.
     */
    private ProgressDialog mFacialEnrollmentProgress;
    /**
     * Holds the subscription for a gallery-based facial enrollment. clear() in onDestroy disposes
     * it, so neither callback runs after the fragment is destroyed, and the container can still
     * accept new subscriptions afterwards.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     *  Add Property and Setter for onDismissListener
     */
    public OnDismissListener onDismissListener;

    /**
     * Set the OnDismissListener
     * @param listener OnDismissListener
     */
    public void setOnDismissListener(OnDismissListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.onDismissListener = listener;
    }




    /**
     * Override the onDismiss method
     * @param dialog DialogInterface
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first so the dialog is closed before the listener is told. The listener fires
        // on every dismissal path, including the back button and a successful submission.
        super.onDismiss(dialog);

        //Handle auto Dismiss events only
        if (onDismissListener != null)
            onDismissListener.onDismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any facial enrollment still pending, so its progress dialog and view model
        // calls are skipped once the fragment is gone.
        mDisposables.clear();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle must run here, before the dialog is created, or the full-screen theme is not
        // applied. The view model is scoped to this fragment, so it is shared with bind and the
        // result handlers and survives configuration changes together with the fragment. Every
        // observer uses the fragment as lifecycle owner, so it receives the latest value each time
        // the fragment becomes started.
        super.onCreate(savedInstanceState);

        //Set the Theme for the Fragment
        //noinspection ConstantConditions
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

        //Initialize the View Model Within this Scope
        mViewModel = new ViewModelProvider(this).get(AddVisitorViewModel.class);

        //If this is null, do not Preform any Operations
        if (mViewModel == null)
            return;

        //Subscribe to the Visitor Details Observer
        mViewModel.onVisitorDetailsToggle().observe(this, event -> {
            // Each toggle event replaces mForm with a new UIForm, so validators from the previous
            // mode are dropped rather than stacked. With details on, it validates name,
            // identifier, gender, contact, the identification photo when facial enrollment is off,
            // and the visitor type when types exist. With details off, it validates only the name,
            // plus a contact entry that always passes.
            if (event == null || event.isHandled())
                return;

            // mForm stays null until the first toggle event arrives, and the submit button calls
            // mForm.validate(), so a toggle event must precede any submission.
            mForm = new UIForm();

            //If the Visitor Details are Toggled On, Display the Visitor Details
            if (event.getEvent()) {
                if (binding != null) {
                    binding.lVisitorDetails.setVisibility(View.VISIBLE);
                    binding.tvVisitorDetailsRequest.setVisibility(View.GONE);
                    binding.btnSubmitRequest.setText(getString(R.string.submit));

                    //Create the Visitor Form
                    mForm.append(binding.visitorName, editText -> {
                        // Checks the name held in the view model, not the edit text. Each
                        // validator returns a message for its field, or null when there is nothing
                        // to report.
                        if (editText != null && StringHelper.isNullOrEmpty(mViewModel.getVisitorName())) {
                            Log.d(TAG, "Visitor Name is Mandatory");
                            return "Visitor Name is Mandatory";
                        }

                        return null;
                    });


                    mForm.append(binding.visitorIdentifier, editText -> {
                        if (editText != null && binding != null) {

                            // The identifier is checked against the type currently shown in the
                            // dropdown text. An empty identifier reports as mandatory before any
                            // format check. For example, with the type "South African ID Number",
                            // a value that fails isValidPersonIdentifier yields "Invalid South
                            // African ID Number".
                            String visitorIdentifier = mViewModel.getVisitorIdentifier();
                            String identificationType = binding.dVisitorIdentityType.getText().toString();

                            String exception = null;

                            if (StringHelper.isNullOrEmpty(visitorIdentifier)) {
                                exception = "Visitor Identifier is Mandatory";
                            } else if (!StringHelper.isValidPersonIdentifier(visitorIdentifier, identificationType)) {
                                exception = "Invalid " + identificationType;
                            }

                            if (exception != null) {
                                Log.d(TAG, exception);
                            }

                            return exception;
                        }

                        return null;
                    });

                    mForm.append(binding.itVisitorGender, input -> {
                        if (binding != null) {
                            String exception = null;

                            // "Unspecified", in any letter case, counts as missing. bind only sets
                            // the dropdown text to the unspecified string; the view model's gender
                            // changes only when an item is picked.
                            if (StringHelper.isNullOrEmpty(mViewModel.getGender()) || "Unspecified".equalsIgnoreCase(mViewModel.getGender())) {
                                exception = "Gender is a Mandatory Field";
                            }

                            if (exception != null) {
                                Log.d(TAG, exception);
                            }

                            return exception;
                        } else {
                            Log.d(TAG, "Failed to Validate Visitor Gender");
                            return "Failed to Validate Visitor Gender";
                        }
                    });

                    mForm.append(binding.etVisitorContact, editText -> {
                        // Reads the text directly from the view, so this validator depends on
                        // binding.etVisitorContact being an EditText. It does not read the contact
                        // stored in the view model.
                        if (!PhoneNumberUtil.validatePhoneNumber(((EditText) editText).getText().toString())) {
                            Log.d(TAG, "Invalid Number");
                            return "Invalid Number";
                        }

                        return null;
                    });


                    // The identification photo is required only when facial enrollment is off.
                    // This matches bind, which shows either the identification photo layout or the
                    // facial enrollment layout. The check looks at mVisitorImagePath in the view
                    // model.
                    if (!mViewModel.shouldPerformFacialEnrolment()){
                        //Enforce the requirement for the Identification Photo
                        mForm.append(binding.ivVisitorIdentificationPhoto, view -> {
                            if (view != null && StringHelper.isNullOrEmpty(mViewModel.mVisitorImagePath)) {
                                Log.d(TAG, "Identification Photo Required");
                                return "Please select a Photo of your Identification Document";
                            }

                            return null;
                        });
                    }


                    //Validate the Visitor Type if the Field has Been Set
                    if (mViewModel.mVisitorTypes != null && mViewModel.mVisitorTypes.length > 0) {
                        mForm.append(binding.itVisitorType, view -> {

                            int visitorType = mViewModel.getVisitorType();
                            String exception = null;

                            if (visitorType == -1) {
                                exception = "Visitor Type is a Mandatory Field";
                                Log.d(TAG, exception);
                            }

                            return exception;
                        });
                    }
                }
            } else {
                // Details-off mode: the layout is hidden and the submit button asks for details
                // instead of submitting them.
                if (binding != null) {
                    binding.lVisitorDetails.setVisibility(View.GONE);
                    binding.tvVisitorDetailsRequest.setVisibility(View.VISIBLE);
                    binding.btnSubmitRequest.setText(R.string.request_details);

                    //Make sure we have a Mandatory Name and Contact Field
                    mForm.append(binding.visitorName, view -> {
                        return (view != null && StringHelper.isNullOrEmpty(mViewModel.getVisitorName()))
                                ? "Visitor Name is Mandatory" : null;
                    }).append(binding.etVisitorContact, input -> {
                        // In this mode the contact validator only logs and always returns null.
                        // The rule that an email or a contact must be present is enforced later,
                        // in onValidate.
                        if (input != null && mViewModel != null) {
                            Log.i(TAG, "onCreate: " + mViewModel.getVisitorIdentifier());
                        }
                        return null;
                    });

                }
            }
        });

        // Calling setText fires the name TextWatcher, which calls onVisitorNameChange, which
        // triggers this observer again. The equality check stops that cycle once the text matches.
        mViewModel.onVisitorNameChange().observe(this, name -> {
            if (binding == null)
                return;

            if (!name.equals(binding.etVisitorName.getText().toString())) {
                binding.etVisitorName.setText(name);
            }
        });

        // Uses the same equality guard as the name observer, to stop the TextWatcher and the view
        // model from re-triggering each other.
        mViewModel.onVisitorContactChange().observe(this, contact -> {
            Log.d(TAG, "Visitor Contact Change: " + contact);

            if (!contact.equals(binding.etVisitorContact.getText().toString())) {
                binding.etVisitorContact.setText(contact);
            }
        });

        // Show the selected Identification Photo
        mViewModel.onVisitorIdentifierImageSelected().observe(this, uri -> {
            // Hides the placeholder, loads the picked image with Glide, and passes the same URI to
            // the view model's assignBase64image along with a context.
            if (binding == null || getContext() == null)
                return;
            binding.tvVisitorIdentificationPhotoPlaceholder.setVisibility(View.GONE);
            binding.ivVisitorIdentificationPhoto.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(uri).into(binding.ivVisitorIdentificationPhoto);
            mViewModel.assignBase64image(uri, requireContext());
        });

        // image chage to show image on view
        mViewModel.onVisitorFacialImageSelected().observe(this, event -> {
            // The image is loaded only when the URI's path names an existing file. Disk and memory
            // caching are both skipped, so a later template written to the same path is not served
            // from a cached copy.
            if (event == null || event.isHandled()) {
                return;
            }
            Uri data = event.getEvent();

            if (data != null) {
                File dest = null;
                if (!StringHelper.isNullOrEmpty(data.getPath())) {
                    dest = new File(data.getPath());
                }
                Log.d(TAG, "Load Visitor Facial Template: " + data.getPath());
                if (dest != null && dest.exists()) {
                    if (binding != null)
                        binding.ivVisitorFacialEnrollmentPlaceholder.setVisibility(View.GONE);
                    if (binding != null) {
                        binding.ivVisitorFacialEnrollmentPhoto.setVisibility(View.VISIBLE);
                    }
                    Log.d(TAG, "Loaded File: " + data.getPath());
                    Glide.with(requireContext()).load(dest)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .skipMemoryCache(true)
                            .into(binding.ivVisitorFacialEnrollmentPhoto);

                }
            }
        });

        //Subscribe to the Visitor Identifier
        mViewModel.onVisitorIdentifierChange().observe(this, identifier -> {

            //Null Check
            if (binding == null)
                return;

            // Equality guard: the identifier TextWatcher would otherwise push this same value back
            // into the view model, which would fire this observer again.
            if (!binding.etVisitorIdentifier.getText().toString().equals(identifier))
                binding.etVisitorIdentifier.setText(identifier);
        });

        //Subscribe to the Visitor Submission
        mViewModel.onSubmit().observe(this, event -> {

            //If the Event is Handle then Do Not
            if (event.isHandled())
                return;

            //Dismiss the Loading Progress
            if (mSubmissionDialog != null)
                mSubmissionDialog.dismiss();

            //Dismiss this Dialog
            if (event.getEvent())
                dismiss();
        });

        // This progress dialog is shown by the submit click in bind. The onSubmit observer above
        // dismisses it whatever the outcome, and closes this fragment only when the outcome is
        // true.
        mSubmissionDialog = new com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog(getActivity());
        mSubmissionDialog.setTitle(getResources().getString(R.string.add_prospective_visitor));
        mSubmissionDialog.setMessage(getResources().getString(R.string.add_prospective_visitor_message));

        //Subscribe to the Company Change
        mViewModel.onVisitorCompanyChange().observe(this, company -> {
            //Null Check
            if (binding == null)
                return;

            // Equality guard, the same as for the other text fields, to avoid a redundant setText.
            if (!binding.etVisitorCompany.getText().toString().equals(company))
                binding.etVisitorCompany.setText(company);
        });

        //Bind the Subscriber to the Identifier Type
        mViewModel.onIdentifierTypeChange().observe(this, identifierType -> {
            // The scan button is shown only for "South African ID Number", compared without regard
            // to case. Its click either starts scanning or asks for the camera permission. After a
            // grant the user has to tap again, because the camera permission result is only
            // logged.
            Log.d(TAG, "Identifier Type: " + identifierType);

            //Null Check
            if (binding == null) {
                return;
            }

            //If this is SAeID Show a Scan Barcode Button
            if ("South African ID Number".equalsIgnoreCase(identifierType)) {
                binding.ivScanBarcode.setVisibility(View.VISIBLE);

                binding.ivScanBarcode.setOnClickListener(view -> {

                    //Validate Permissions
                    if (!hasPermissions()) {
                        Log.d(TAG, "Request Permissions");
                        requestPermissions();
                        return;
                    }

                    scanBarcode();
                });
            } else
                binding.ivScanBarcode.setVisibility(View.GONE);

            // The false argument sets the text without filtering the dropdown list, so restoring
            // the type does not narrow or open the suggestions.
            binding.dVisitorIdentityType.setText(identifierType, false);
        });


        // Copies the gender from the view model into the dropdown without filtering it.
        mViewModel.onGenderChange().observe(this, gender -> {

            if (binding != null)
                binding.dVisitorGender.setText(gender, false);
        });

        //Handle the Exception State
        mViewModel.onException().observe(this, event -> {
            // Shows the exception's message in a snackbar on the root view. A null exception, or a
            // missing binding, shows nothing.
            if (event.isHandled())
                return;

            Throwable exception = event.getEvent();

            if (exception != null) {
                if (binding != null)
                    SnackBarHelper.showExceptionSnackBar(binding.getRoot(), exception.getMessage());
            }
        });

        //Set the Visitor Here
        Bundle bundle = getArguments();

        //Set the Visitor Guid
        if (bundle != null) {
            // An empty or missing id leaves the view model without a loaded visitor, so the form
            // starts blank.
            String visitorId = bundle.getString(EXTRA_VISITOR_GUID);

            if (!StringHelper.isNullOrEmpty(visitorId))
                mViewModel.setVisitor(visitorId);
        }
    }

    /**
     * attachToRoot is false because the dialog attaches the returned root view itself.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentAddVisitorBinding.inflate(inflater, container, false);

        if (getContext() != null && mViewModel != null) {
            // Without a context or a view model this dialog stays null, and the gallery enrollment
            // branch of onActivityResult calls show on it.
            mFacialEnrollmentProgress = new ProgressDialog(getContext());
            mFacialEnrollmentProgress.setTitle("Facial Enrollment");
            mFacialEnrollmentProgress.setMessage("Creating Facial Template");
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only once the view exists, because bind dereferences binding and requireContext()
        // throughout.
        bind();

    }

    /**
     * Connects every widget to the view model and sets up the dropdowns and permission-gated
     * buttons. It is called once per view creation, after mViewModel has been set in onCreate.
     */
    private void bind() {

        //Disable Picker Keyboards
        binding.dVisitorGender.setInputType(InputType.TYPE_NULL);
        // TYPE_NULL stops the soft keyboard from opening for the dropdown fields, so they behave
        // like pickers rather than text inputs.
        binding.dVisitorType.setInputType(InputType.TYPE_NULL);
        binding.dVisitorIdentityType.setInputType(InputType.TYPE_NULL);

        //Dismiss the View
        binding.btnBack.setOnClickListener(view -> {
            dismiss();
        });

        // Add person identifier types
        ArrayAdapter<String> identityTypeAdapter = new ArrayAdapter<>(requireContext(),
                R.layout.list_item,
                mViewModel.mPersonIdentifierTypes);
        // The adapter lists mPersonIdentifierTypes from the view model. A pick is sent to the view
        // model, whose observer then writes the dropdown text back and sets the scan button's
        // visibility.
        binding.dVisitorIdentityType.setAdapter(identityTypeAdapter);
        binding.dVisitorIdentityType.setOnItemClickListener((parent, view, position, id) -> {
            if (mViewModel != null) {
                String selected = (String) parent.getItemAtPosition(position);

                Log.d(TAG, "On Item Selected: " + selected);

                if (!StringHelper.isNullOrEmpty(selected))
                    mViewModel.onIdentifierTypeChange(selected);
            }
        });

        //Set Default Identifier to South African ID unless a type is already chosen (restored)
        if (mViewModel.onIdentifierTypeChange().getValue() == null)
            mViewModel.onIdentifierTypeChange("South African ID Number");

        // The gender list comes from mViewModel.mGenders. The dropdown shows the unspecified label
        // until the user picks an item, and the gender validator treats that state as missing.
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(requireContext(), R.layout.list_item, mViewModel.mGenders);

        //Unspecified
        binding.dVisitorGender.setAdapter(genderAdapter);

        binding.dVisitorGender.setText(getString(R.string.unspecified), false);

        // Picking an item clears any earlier gender error before the new value is sent to the view
        // model.
        binding.dVisitorGender.setOnItemClickListener((parent, view, position, id) -> {
            if (mViewModel != null) {
                binding.itVisitorGender.setError(null);
                mViewModel.onGenderChange((String) parent.getItemAtPosition(position));
            }
        });

        // Get the List of Visitor Types!
        // collect the list and assign it to the dropdown
        String[] visitorTypes = mViewModel.getVisitorTypes();

        //Verify That the List has Been Returned!
        if (mViewModel == null || visitorTypes == null || visitorTypes.length == 0) {
            // With no visitor types, the whole type layout is hidden, and the type validator is
            // not added either.
            binding.lVisitorType.setVisibility(View.GONE);
        } else {
            binding.lVisitorType.setVisibility(View.VISIBLE);

            //Notify the Adapter Change!
            ArrayAdapter<String> visitorTypeArrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.list_item, visitorTypes);

            //Link Up the Adapters
            binding.dVisitorType.setAdapter(visitorTypeArrayAdapter);

            //Set the Default to Unspecified
            binding.dVisitorType.setText(getString(R.string.unspecified), false);

            //Notify the View Model of a Change
            binding.dVisitorType.setOnItemClickListener((parent, view, position, id) -> {
                if (mViewModel != null) {
                    //Clear the Error of the Form
                    binding.itVisitorType.setError(null);
                    // The picked label is sent as a string; the validator reads the result back
                    // through getVisitorType.
                    mViewModel.onVisitorTypeChange((String) parent.getItemAtPosition(position));
                }
            });
        }
        //when the Visitor Details Is Checked
        binding.chkVisitorDetails.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each change of the checkbox becomes a toggle in the view model, whose event rebuilds
            // the form validators and changes the submit button's label.
            if (mViewModel != null) {
                mViewModel.toggleVisitorDetails(isChecked);
            }
        });

        // setChecked fires the listener only if the checked state actually changes. This line is
        // what normally triggers the first toggle, and with it the first build of mForm.
        binding.chkVisitorDetails.setChecked(true);

        // Close the Keyboard when the value is Set not Editable
        binding.dVisitorIdentityType.setOnClickListener(view -> {
            // Clicks on the picker fields close any open keyboard, since these fields take no
            // typed input.
            com.garbezo.openitemcore.lib.utils.UIHelper.closeKeyboard(getActivity());
        });
        binding.itVisitorIdentityType.setOnClickListener(view -> {
            com.garbezo.openitemcore.lib.utils.UIHelper.closeKeyboard(getActivity());
        });
        binding.dVisitorGender.setOnClickListener(view -> {
            com.garbezo.openitemcore.lib.utils.UIHelper.closeKeyboard(getActivity());
        });

        //Update the View Model on Change
        binding.etVisitorEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mViewModel != null) {
                    // Sent on every keystroke. The email field's error is not cleared here, unlike
                    // the name and identifier fields.
                    mViewModel.onVisitorEmailChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //On Change Contact
        binding.etVisitorContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence fs, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mViewModel != null) {
                    // The contact is pushed on each keystroke, and the contact observer's equality
                    // check stops the resulting echo.
                    mViewModel.onVisitorContactChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //On Change Name
        binding.etVisitorName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mViewModel != null) {
                    // Clears the validation error as soon as the user edits the name, then
                    // forwards the new text.
                    binding.visitorName.setError(null);
                    mViewModel.onVisitorNameChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //Upon Changing the Visitor Identifier!
        binding.etVisitorIdentifier.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mViewModel != null) {
                    // Clears the identifier error on each edit, so a stale "Invalid" message does
                    // not stay while the user retypes.
                    binding.visitorIdentifier.setError(null);
                    mViewModel.onVisitorIdentifierChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //Submit the Application!
        binding.btnSubmitRequest.setOnClickListener(view -> {
            // Two checks must both pass: the UIForm validators, then onValidate for the
            // email-or-contact rule. Only then is the progress dialog shown and the request
            // submitted with the host activity. If the form check fails, the form scrolls toward
            // the result of getScrollTo(-20). The scroll is posted so it runs after pending
            // layout, and a failure is only recorded.
            FormValidation validation = mForm.validate();

            Log.d(TAG, "Submitting: " + validation.isValid());

            if (validation.isValid()) {
                if (onValidate() && mViewModel != null) {
                    if (mSubmissionDialog != null)
                        mSubmissionDialog.show();

                    Log.d(TAG, "On Submit Request");
                    mViewModel.onRequestSubmit(getActivity());
                }
            } else {
                binding.form.post(() -> {
                    try {
                        binding.form.smoothScrollTo(0, validation.getScrollTo(-20));
                    } catch (Exception exception) {
                        Crashlytics.getInstance().recordException(exception);
                    }
                });
            }

        });

        //Select the Contact!!
        binding.btnContacts.setOnClickListener(v -> {
            // requestContactPermissions returns false after starting a permission request. The
            // READ_CONTACTS branch of onRequestPermissionsResult then opens the picker once access
            // is granted.
            if (requestContactPermissions(requireActivity())) {
                requestContactPicker();
            }
        });

        //Allow the Option of Image Capture!
        binding.lVisitorIdentificationPhoto.setOnClickListener(view -> {
            // On Android 11 and later this opens the photo choice at once. On older versions, a
            // missing storage permission first triggers a request with code 100.
            if (requestImagePermissions(requireActivity())) {
                requestImage();
            }
        });

        //Based on the Config Hide if Required
        if (AppData.getInstance().getMobileAppProspectiveVisitorDetailRequired()) {
            // When the app configuration says prospective visitor details are required, the switch
            // is hidden. The user then cannot turn details off, and the box is left checked by the
            // call above.
            binding.swVisitor.setVisibility(View.GONE);
        } else {
            binding.swVisitor.setVisibility(View.VISIBLE);
        }

        // facial enrollment
        if (mViewModel.shouldPerformFacialEnrolment()) {
            if (binding != null) {
                binding.lVisitorIdentificationPhoto.setVisibility(View.GONE);
                binding.lVisitorFacialEnrollment.setVisibility(View.VISIBLE);
                binding.lVisitorFacialEnrollment.setOnClickListener(v -> {
                    ActionDialog dialog = new ActionDialog.Builder(getActivity())
                            .setTitle("Profile Picture Upload")
                            .setMessage("Please ensure that the picture uploaded is high in quality. Consider the above when capturing the photo.")
                            .setDrawable(R.drawable.profile_directions)
                            .useAlternateDrawableLayout(true)
                            .setPrimaryAction(new ActionDialogButton("Continue", (dial, btn) -> {
                                dial.dismiss();

                                final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};

                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                builder.setTitle("Facial Enrollment");
                                builder.setItems(items, (itemDialog, item) -> {
                                    if (items[item].equals("Take Photo")) {

                                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                                                == PackageManager.PERMISSION_GRANTED) {
                                            OpenItemFacialEnrollmentSDK.Enroll(AddProspectiveRegularFragment.this);
                                        } else {
                                            // Request the camera permission
                                            requestPermissionFacialEnrolLauncher.launch(Manifest.permission.CAMERA);
                                        }

                                    } else if (items[item].equals("Choose from Gallery")) {
                                        // Uses AppData.RESULT_CODE_IMAGE_SELECTION rather than
                                        // PICK_PHOTO_GALLERY, so the picked image goes to facial
                                        // enrollment instead of becoming the identification photo.
                                        Intent intent = new Intent(
                                                Intent.ACTION_PICK,
                                                android.provider.MediaStore
                                                        .Images
                                                        .Media
                                                        .EXTERNAL_CONTENT_URI);
                                        startActivityForResult(intent, AppData.RESULT_CODE_IMAGE_SELECTION);
                                    } else if (items[item].equals("Cancel")) {

                                        itemDialog.dismiss();
                                    }
                                });
                                builder.show();
                            }))
                            .create();
                    dialog.show();
                });
            }
        } else {
            if (binding != null) {
                binding.lVisitorIdentificationPhoto.setVisibility(View.VISIBLE);
                binding.lVisitorFacialEnrollment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fired when the Activity has Finished
     *
     * @param requestCode the Request Code 
     * @param resultCode the Result Code 
     * @param data       the Data 
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch routes on request code, and the default branch treats anything else as a
        // possible barcode result. The whole body sits inside one try, so any exception is
        // recorded and swallowed, and the result is then lost without notice to the user.
        super.onActivityResult(requestCode, resultCode, data);

        try {
            ContentResolver contentResolver = AccessControlApplication.getAppContext().getContentResolver();
            // check whether the result is ok
            switch (requestCode) {
                case BookingHelper.PICK_CONTACT_REQUEST:
                    // The picker was started with the phone content type, so the returned URI
                    // names a phone row. In that row, "data1" is the column holding the number.
                    if (resultCode == Activity.RESULT_OK) {
                        //Get the ID
                        Cursor cursor = null;

                        Uri returnUri = null;

                        if (data != null) {
                            returnUri = data.getData();
                        }

                        if (returnUri != null) {
                            cursor = contentResolver.query(returnUri, null, null, null, null);
                        }

                        if (cursor != null && cursor.moveToFirst()) {
                            // Each column is read only if the cursor reports it, since
                            // getColumnIndex returns -1 for a column that is absent.
                            int nameIndex = cursor.getColumnIndex("display_name");
                            int numberColumnIndex = cursor.getColumnIndex("data1");

                            // if the person name is selected
                            if (nameIndex >= 0) {
                                // The name and number are stored on the AppData singleton first,
                                // and the view model is then filled from there.
                                AppData.getInstance().selectedPersonName = cursor.getString(nameIndex);
                            }
                            // if the phone number is selected
                            if (numberColumnIndex >= 0) {
                                AppData.getInstance().setSelectedPhoneNumber(cursor.getString(numberColumnIndex));
                            }

                            //Set the UI VIew Content
                            if (StringHelper.isNullOrEmpty(AppData.getInstance().getSelectedPhoneNumber())) {
                                if (binding != null) {
                                    SnackBarHelper.showExceptionSnackBar(binding.getRoot(), R.string.no_phone_numbers_valid);
                                } else {
                                    mViewModel.setVisitorName(AppData.getInstance().selectedPersonName);
                                    mViewModel.setVisitorContact(AppData.getInstance().getSelectedPhoneNumber());
                                }
                            } else {
                                mViewModel.setVisitorName(AppData.getInstance().selectedPersonName);
                                mViewModel.setVisitorContact(AppData.getInstance().getSelectedPhoneNumber());
                            }
                        }

                        // The cursor is closed even when moveToFirst found no row.
                        if (cursor != null) {
                            //Close the Cursor
                            cursor.close();
                        }
                    }
                    break;
                case PICK_PHOTO_GALLERY:
                    Log.d(TAG, "On Photo Picked...: " + data + " ");

                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null && data.getData() != null) {
                            Log.d(TAG, "Photo Picked: " + data.getData());
                            Uri uri = data.getData();

                            //Resolve the Image Path
                            String picturePath = PhotoHelper.getImagePath(getContext(), uri);

                            Log.d(TAG, "Image Path: " + picturePath);

                            if (mViewModel != null) {
                                mViewModel.onVisitorIdentifierImageSelected(picturePath, uri);
                            }
                        }
                    }
                    break;
                case PICK_PHOTO_CAMERA:
                    Log.d(TAG, "On Photo Taken...");

                    if (resultCode == Activity.RESULT_OK) {

                        Log.d(TAG, "Photo Taken: " + photoURI);
                        // The camera wrote the image into photoURI, so the result data is not
                        // read. The path passed on is the URI's path component.
                        String picturePath = photoURI.getPath();
                        Log.d(TAG, "Image Path: " + picturePath);

                        if (mViewModel != null) {
                            mViewModel.onVisitorIdentifierImageSelected(picturePath, photoURI);
                        }
                    }
                    break;
                case OpenItemFacialEnrollmentSDK.REQUEST_CODE_ENROLL:
                    //Capture the Facial Enrollment Result
                    if (data != null && resultCode == Activity.RESULT_OK && AppData.getInstance().getMobileAppFacialEnrol()) {
                        OpenItemFacialEnrollmentSDK.ActivityResult facialEnrollment = OpenItemFacialEnrollmentSDK.getActivityResult(data);

                        if (facialEnrollment != null && facialEnrollment.getImageURI() != null) {
                            Log.d(TAG, "Image URL: " + facialEnrollment.getImageURI().getPath());

                            Uri imageURI = facialEnrollment.getImageURI();

                            String path = imageURI.getPath();

                            Log.d(TAG, "Image Path: " + path);

                            if (mViewModel != null) {
                                mViewModel.onVisitorFacialImageSelected(path, imageURI);
                            }
                        }
                    }
                    break;
                case AppData.RESULT_CODE_IMAGE_SELECTION:
                    //Enroll from the Image Picked in the Gallery
                    if (AppData.getInstance().getMobileAppFacialEnrol()) {
                        if (data != null && resultCode == Activity.RESULT_OK) {
                            // The progress dialog is shown before the URI is checked. A null URI
                            // leaves it showing, since neither callback below then runs.
                            mFacialEnrollmentProgress.show();

                            Uri imageURI = data.getData();

                            if (imageURI != null) {
                                Log.d(TAG, "Image URL: " + imageURI.getPath());
                                // The answer comes on the main thread, and is dropped when the
                                // fragment goes away.
                                mDisposables.add(OpenItemFacialEnrollmentSDK.Enroll(getContext(), imageURI).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<FacialEnrollmentResult>() {
                                    @Override
                                    public void onSuccess(FacialEnrollmentResult facialEnrollmentResult) {
                                        /*
                                         * Hide progress dialog
                                         * facial enrollement
                                         * */

                                        mFacialEnrollmentProgress.dismiss();


                                        // A result with an error shows its message in a long
                                        // toast. A result without an error but with no URI changes
                                        // nothing.
                                        if (facialEnrollmentResult.getError() == null) {
                                            if (facialEnrollmentResult.getUri() != null) {
                                                Uri imageURI = facialEnrollmentResult.getUri();
                                                String path = facialEnrollmentResult.getUri().getPath();

                                                if (mViewModel != null) {
                                                    mViewModel.onVisitorFacialImageSelected(path, imageURI);
                                                }
                                            }
                                        } else {

                                            Log.d(TAG, "Facial Enrollment Exception: " + facialEnrollmentResult.getError().getMessage());
                                            Toast.makeText(getContext(), facialEnrollmentResult.getError().getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The error is only logged and the progress dialog closed;
                                        // the user sees no message.
                                        Log.d(TAG, "Exception: " + e.toString());
                                        mFacialEnrollmentProgress.dismiss();
                                    }
                                }));
                            }
                        }
                    }
                    break;
                default:
                    // IntentIntegrator.parseActivityResult returns null for request codes that are
                    // not the scanner's own, so other stray successful results fall through and do
                    // nothing.
                    if (resultCode == Activity.RESULT_OK) {
                        Log.d(TAG, "[BarcodeRemote] Barcode Received...");

                        //Retrieve the Scanned Barcode
                        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

                        if (scanResult != null && mViewModel != null) {
                            mViewModel.onBarcodeScanned(getContext(), scanResult.getContents(), scanResult.getBarcodeImagePath());
                        }
                    }
                    break;
            }


        } catch (Exception e) {
            // Every failure in the result handling ends here: it is logged and recorded, and
            // nothing is shown to the user.
            Crashlytics.getInstance().log("[AddVisitorFragment][onActivityResult] Exception Processing Results");
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Request All Permissions Here for Viewing External Resources
     */
    private boolean requestImagePermissions(Activity context) {
        // Read External Storage is only Requested below Android 11
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 and later need no storage permission for this flow, so the caller
            // proceeds at once.
            return true;
        }else if (context != null && !context.isFinishing()) {
            // This request goes through the activity, using code 100, which is the code matched by
            // the first case of onRequestPermissionsResult. A null or finishing activity skips the
            // check and returns true.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        100);
                return false;
            }
        }

        return true;
    }

    private boolean requestContactPermissions(Activity context) {
        // The check uses the activity passed in, while the request goes through the fragment, so
        // the result is delivered to this fragment's onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, MainActivity.REQUEST_CODE_PERMISSION_READ_CONTACTS);
            return false;
        }

        return true;
    }

    private void requestImage() {
        // Photo choice for the identification document. "Take Photo" leads to the camera
        // permission flow, and then to dispatchTakePictureIntent. "Choose from Gallery" opens a
        // chooser whose result arrives as PICK_PHOTO_GALLERY. "Cancel" only closes the list.
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Picture");
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals("Take Photo")) {
                // Check for camera permission at runtime
                if (checkCameraPermission()) {
                    // Permission is granted, open the camera
                    dispatchTakePictureIntent();
                } else {
                    // Permission is not granted, request it
                    requestCameraPermission();
                }

            } else if (items[item].equals("Choose from Gallery")) {
                Intent intent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore
                                .Images
                                .Media
                                .EXTERNAL_CONTENT_URI);

                // Intent.setType clears the data URI set in the constructor, so the chooser is
                // driven by the action and the image MIME type.
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_PHOTO_GALLERY);
            } else if (items[item].equals("Cancel")) {

                dialog.dismiss();
            }
        });
        builder.show();
    }

    private boolean checkCameraPermission() {
        // getActivity() must not be null here; this is reached only from a click while the dialog
        // is showing.
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermission() {
        // The rationale flag is true after the user has already denied the permission once. In
        // that case the settings dialog is shown instead of asking again. On a first request it is
        // false, and the system prompt appears.
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            // Explain to the user why camera permission is needed
            showSettingsDialog();
        } else {
            // No explanation needed; request the permission
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    private void showSettingsDialog() {
        // "GOTO SETTINGS" cancels the dialog, then opens this app's settings page; "Cancel" only
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Need Camera Permission");
        builder.setMessage("This app needs camera permission to take pictures. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme URI tells the settings screen which app's details page to open.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CAMERA_PERMISSION);
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no activity handles image capture, nothing happens and no message is shown. If
        // createImageFile throws, the exception is swallowed, photoFile stays null, and nothing is
        // launched either.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            if (photoFile != null) {
                // The authority is the app's package name plus ".fileprovider". It has to match
                // the provider declared for this app, or getUriForFile throws.
                photoURI = FileProvider.getUriForFile(getActivity(),
                        requireContext().getPackageName() + ".fileprovider",
                        photoFile);

                // With EXTRA_OUTPUT set, the camera saves the full image into this URI, and the
                // result handler reads it back through photoURI.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, PICK_PHOTO_CAMERA);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Produces a name of the form JPEG_<date>_<time>_ with the device's default locale.
        // createTempFile adds a unique part and the ".jpg" suffix, in the app's external pictures
        // directory. If that directory is null, createTempFile falls back to the default temporary
        // directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Request the Contact Picker!
     */
    @SuppressLint("IntentReset")
    private void requestContactPicker() {
        //Get the Contacts
        Intent contacts = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // setType clears the contacts URI set in the constructor; the IntentReset suppression
        // above acknowledges this. The picker is then driven by the phone content type, which is
        // why the result URI points at a phone row.
        contacts.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

        startActivityForResult(contacts, BookingHelper.PICK_CONTACT_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 100, 175 and 176 are the codes passed to requestPermissions in
        // this class. Each branch reads only grantResults[0] because every request here asks for a
        // single permission. An empty result array, as when the request is interrupted, leaves
        // every branch doing nothing.
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // request image
                    requestImage();
                }
                break;
            case MainActivity.REQUEST_CODE_PERMISSION_READ_CONTACTS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestContactPicker();
                }
                break;
            case REQUEST_CAMERA_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, open the camera
                    dispatchTakePictureIntent();
                } else {
                    // Permission not granted, guide the user to app settings
                    showSettingsDialog();
                }
                // fall through
            case Utils.REQUEST_CODE_PERMISSION_CAMERA:
                // The camera request from requestPermissions() only logs its first result here,
                // and the REQUEST_CAMERA_PERMISSION branch runs into this too. Scanning does not
                // start by itself after a grant.
                if (grantResults.length > 0) {
                    Log.i(TAG, "onRequestPermissionsResult: "+grantResults[0]);
                }
        }
    }

    /**
     * Validate Before Adding the Visitor request!
     */
    public Boolean onValidate() {

        // The email-or-contact rule applies only when visitor details are turned off. When details
        // are on, the form validators already check the contact. Both fields get the same error so
        // the user sees either one will do.
        if (!mViewModel.mVisitorDetailsToggleActive) {
            //If there is no Email or Contact we need to throw an Exception
            if (binding != null && StringHelper.isNullOrEmpty(binding.etVisitorContact.getText().toString())
                    && StringHelper.isNullOrEmpty(binding.etVisitorEmail.getText().toString())) {
                binding.etVisitorContact.setError("Either Email or Contact is Mandatory");
                binding.etVisitorEmail.setError("Either Email or Contact is Mandatory");

                return false;
            }
        }

        return true;
    }

    private void scanBarcode() {
        try {
            // The scan result comes back through the default branch of onActivityResult, which
            // sends the contents and the barcode image path to the view model. A failure to launch
            // is only recorded.
            BarcodeScanner.Scan(this);
        } catch (Exception e) {
            Crashlytics.getInstance().log("Exception Thrown Attempting to Scan SAeID");
            Crashlytics.getInstance().recordException(e);
        }
    }

    private boolean hasPermissions() {
        // Returns false when the fragment is detached, so the click handler goes on to the request
        // path.
        return getActivity() != null && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /***
     *
     * This should be applied on Every Feature that Requires the Permissions
     */
    private void requestPermissions() {

        //Check Permissions
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && AppData.getInstance().hasRequestedPermission(Manifest.permission.CAMERA) && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {

            // Shows a settings dialog only when the permission is missing, was requested before
            // according to AppData, and the rationale flag is false. Together these mean the
            // system will no longer show its prompt. For example, on the first tap nothing has
            // been recorded yet, so the request is made. After a plain denial the rationale flag
            // is true, so the request is made again. After the user chose never to be asked again,
            // this dialog appears.
            new ActionDialog.Builder(getActivity())
                    .setTitle("Permissions")
                    .setMessage("Camera Permission are Required to Use this Feature. Please check your settings.").setPrimaryAction(new ActionDialogButton("Settings", (dialog, button) -> {

                        SettingsHelper.showDeviceAppSettings(getActivity());
                        dialog.dismiss();
                    }))
                    .setSecondaryAction(new ActionDialogButton("Cancel", (dialog, button) -> {
                        dialog.dismiss();
                    })).create().show();

        } else {
            // The permission is recorded before the request, so that the next tap can tell a
            // permanent denial apart from a first request. The two-argument call goes to the
            // fragment's own requestPermissions, not to this no-argument method.
            AppData.getInstance().permissionRequested(Manifest.permission.CAMERA);
            requestPermissions(new String[]{Manifest.permission.CAMERA}, Utils.REQUEST_CODE_PERMISSION_CAMERA);
        }
    }

}
