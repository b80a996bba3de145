/*
 * Drives the screen for adding a prospective visitor, keeping the form in step with
 * AddVisitorViewModel in both directions. TextWatchers push each edit into the view model, and
 * LiveData observers registered in onCreate write view-model values back into the fields. A
 * details switch chooses between a full details form and a shorter request form, and each toggle
 * event rebuilds the UIForm validator set for that mode. Contacts, identification photos, facial
 * enrolment and barcode scans start other activities, and onActivityResult routes their results by
 * request code into the view model. Submitting runs the validators, shows a progress dialog and
 * calls the view model, and its onSubmit event closes the dialog and leaves the screen on success.
 */
package com.galvanix.accesscontrol.modules.visitors;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.modules.ModuleFragment;
import com.galvanix.accesscontrol.modules.booking.lib.BookingHelper;
import com.galvanix.accesscontrol.modules.remote.lib.barcode.BarcodeScanner;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.accesscontrol.modules.visitors.model.AddVisitorViewModel;
import com.galvanix.accesscontrol.modules.visitors.utils.UIForm;
import com.galvanix.accesscontrol.utils.PhoneNumberUtil;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitem_facial_enrollment_sdk.OpenItemFacialEnrollmentSDK;
import com.garbezo.openitem_facial_enrollment_sdk.lib.FacialEnrollmentResult;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Form values are pushed to AddVisitorViewModel as they change and read back through its LiveData.
 * Apart from views and dialogs, the fragment itself keeps only the GUID passed in, the camera
 * output URI and the current validator set.
 */
public class AddVisitorFragment extends ModuleFragment {
    public static final String TAG = "AddVisitorFragment";
    /**
     * These request codes route results in onActivityResult. The gallery branch and the camera
     * branch both end in onVisitorIdentifierImageSelected on the view model.
     */
    private static final int PICK_PHOTO_GALLERY = 901; //Used To Change Visitor Identification Photo
    private static final int PICK_PHOTO_CAMERA = 902; //Used To Change Visitor Identification Photo
    private static final int REQUEST_CODE_PERMISSION = 10002;

    //region Bindings
    MaterialButton btnContacts;
    ImageView ivScanBarcode;
    CoordinatorLayout lAnchor;
    MaterialButton btnBack;
    AutoCompleteTextView dVisitorGender;
    AutoCompleteTextView dVisitorType;
    ConstraintLayout swVisitor;
    EditText etVisitorEmail;
    Switch chkVisitorDetails;
    AutoCompleteTextView dVisitorIdentityType;
    LinearLayout lVisitorDetails;
    TextView tvVisitorDetailsRequest;
    Button btnSubmitRequest;
    ImageView tvVisitorIdentificationPhotoPlaceholder;
    EditText etVisitorCompany;
    EditText etVisitorIdentifier;
    ImageView ivVisitorIdentificationPhoto;
    ImageView ivVisitorFacialEnrollmentPhoto;
    EditText etVisitorName;
    EditText etVisitorContact;
    TextInputLayout itVisitorIdentityType;
    TextInputLayout itVisitorType;
    TextInputLayout itVisitorGender;
    LinearLayout lVisitorFacialEnrollment; //Visitor Facial Enrollment
    LinearLayout lVisitorIdentificationPhoto; //Visitor Identification Photo
    ImageView ivVisitorFacialEnrollmentPlaceholder;
    LinearLayout lVisitorType;
    //endregion

    private String mVisitorGUID;
    /**
     * Root view returned by onCreateView, and every binding below is looked up from it.
     */
    private View mView;
    /**
     * Shown by onSubmitRequest and dismissed by the onSubmit observer whatever the outcome. It is
     * created in onCreate, so it exists before any submit can happen.
     */
    private com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog mSubmissionDialog;
    private AddVisitorViewModel mViewModel;
    /**
     * Framework progress dialog shown while a gallery image is turned into a facial template. It
     * is built in onCreateView only when a context and the view model are present.
     */
    private ProgressDialog mFacialEnrollmentProgress;

    /**
     * File URI the camera app writes into. It is saved in onSaveInstanceState and read back in
     * onCreate, so the PICK_PHOTO_CAMERA result can still find the file if the fragment is
     * recreated while the camera is open.
     */
    private Uri photoURI;
    /**
     * Validator set for the current mode. It is replaced with a new UIForm on each unhandled
     * toggle event, so validators from the other mode never linger. onSubmitRequest reads it
     * directly, so a toggle event must have arrived before the first submit.
     */
    private UIForm mForm;

    /**
     * Constructor the system uses when it recreates the fragment. The GUID is then taken from the
     * view model instead (see the end of onCreate).
     */
    public AddVisitorFragment() {
    }

    /**
     * Opens the form for a given visitor GUID. A null or empty GUID behaves like the no-argument
     * constructor.
     */
    public AddVisitorFragment(String guid) {
        this.mVisitorGUID = guid;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the camera output URI before any activity result for it can be delivered.
        if (savedInstanceState != null) {
            photoURI = savedInstanceState.getParcelable("photoURI");
        }

        // Scoped to this fragment, so the same view model instance and the values it holds survive
        // configuration changes.
        mViewModel = new ViewModelProvider(this).get(AddVisitorViewModel.class);

        //Visitor Details Toggle
        mViewModel.onVisitorDetailsToggle().observe(this, event -> {
            // Observers registered with the fragment as owner receive values only once it is
            // started, and by then onCreateView has bound the views they touch. A toggle event
            // rebuilds the whole validator set for the chosen mode.
            if (!event.isHandled()) {
                mForm = new UIForm();

                // True selects full details: name, identifier, gender, contact and a photo are
                // validated, plus visitor type when types exist. False validates only the name and
                // leaves contact-or-email to onValidate.
                if(event.getEvent()) {
                    //Show Details
                    lVisitorDetails.setVisibility(View.VISIBLE);
                    tvVisitorDetailsRequest.setVisibility(View.GONE);
                    // The same button is used in both modes and only its label changes. What is
                    // checked on tap depends on mForm and on the view model's toggle flag.
                    btnSubmitRequest.setText("Submit");

                    // Each validator receives the view it was appended with and returns null when
                    // the field passes, or the message to report. append returns the form, so the
                    // calls chain.
                    mForm.append(etVisitorName, (view) -> {
                        String error = null;

                        if (view != null) {
                            if (StringHelper.isNullOrEmpty(((EditText) view).getText().toString())) {
                                error = "Visitor Name is Mandatory";
                                Log.d(TAG, error);
                            }
                        }

                        return error;
                    }).append(etVisitorIdentifier, (view) -> {
                        String error = null;

                        if (view != null && dVisitorIdentityType != null) {
                            // The identifier is checked against the type currently shown in the
                            // identity type dropdown, so changing the type changes which format is
                            // accepted.
                            String identifier = ((EditText) view).getText().toString();
                            String idType = dVisitorIdentityType.getText().toString();

                            if(StringHelper.isNullOrEmpty(identifier)){
                                error = "Visitor Identifier is Mandatory";
                            }
                            else{
                                // Example: with type South African ID Number and an identifier
                                // that isValidPersonIdentifier rejects, the message becomes
                                // "Invalid South African ID Number".
                                if(!StringHelper.isValidPersonIdentifier(identifier, idType)){
                                    error = "Invalid " + idType;
                                }
                            }

                            if(error != null){
                                Log.d(TAG, error);
                            }
                        }

                        return error;
                    }).append(dVisitorGender, (view) -> {
                        String error = null;

                        if(dVisitorGender != null) {
                            // This is an exact, case-sensitive match against the Unspecified
                            // default that onCreateView writes into the dropdown, so the field
                            // fails until a gender is picked from the list.
                            if ("Unspecified".equals(dVisitorGender.getText().toString())) {
                                error = "Gender is a Mandatory Field";
                            }

                            if(error != null){
                                Log.d(TAG, error);
                            }
                        }
                        else{
                            // Taken only if the gender view was never bound. The field then
                            // reports this message instead of passing.
                            error = "Failed to Validate Visitor Gender";
                            Log.d(TAG, error);
                        }

                        return error;
                    }).append(etVisitorContact, ((view) -> {
                        String error = null;

                        // Format rules, including whether empty text is accepted, are left
                        // entirely to PhoneNumberUtil.validatePhoneNumber.
                        String contact = ((EditText)view).getText().toString();

                        if(!PhoneNumberUtil.validatePhoneNumber(contact)) {
                            error = "Invalid Number";
                            Log.d(TAG, error);
                        }

                        return error;
                    }));

                    // The same flag and SDK-level test in onCreateView chooses which photo panel
                    // is visible. While the flag is unchanged, the photo validated here is the one
                    // the user can see.
                    if (AppData.getInstance().getMobileAppFacialEnrol() && BuildHelper.getSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
                        mForm.append(ivVisitorFacialEnrollmentPhoto, ((view) -> {
                            String error = null;

                            if (view != null) {
                                // Checks the path held by the view model, not what the image view
                                // displays. A picture that is merely visible does not satisfy the
                                // rule unless the view model has a non-empty path.
                                if (StringHelper.isNullOrEmpty(mViewModel.mVisitorFacialImagePath)) {
                                    error = "Please select a Photo for visitor Facial Enrollment";
                                    Log.d(TAG, "Facial Photo Required");
                                }
                            }

                            return error;
                        }));
                    }
                    else {
                        mForm.append(ivVisitorIdentificationPhoto, ((view) -> {
                            String error = null;

                            if (view != null) {
                                // Same rule for the identification document photo, using the view
                                // model's mVisitorImagePath.
                                if (StringHelper.isNullOrEmpty(mViewModel.mVisitorImagePath)) {
                                    error = "Please select a Photo of your Identification Document";
                                    Log.d(TAG, "Identification Photo Required");
                                }
                            }

                            return error;
                        }));
                    }

                    //Visitor Type is only validated when types are available
                    if(mViewModel.mVisitorTypes != null && mViewModel.mVisitorTypes.length > 0) {
                        mForm.append(dVisitorType, (view) -> {
                            String error = null;

                            // Case-insensitive here, unlike the gender check, so any casing of
                            // Unspecified is treated as no choice made.
                            if ("Unspecified".equalsIgnoreCase(((AutoCompleteTextView)view).getText().toString())) {
                                error = "Visitor Type is a Mandatory Field";
                                Log.d(TAG, error);
                            }

                            return error;
                        });
                    }
                }
                else {
                    //Hide Visitor Details
                    lVisitorDetails.setVisibility(View.GONE);
                    // Request mode hides the details panel and shows the request text instead.
                    tvVisitorDetailsRequest.setVisibility(View.VISIBLE);
                    btnSubmitRequest.setText("Request Details");

                    // In request mode only the name is mandatory. The contact is registered with a
                    // validator that always passes, leaving the either-contact-or-email rule to
                    // onValidate.
                    mForm.append(etVisitorName, (view) -> {
                        String error = null;

                        if (view != null) {
                            if (StringHelper.isNullOrEmpty(((EditText) view).getText().toString())) {
                                error = "Visitor Name is Mandatory";
                                Log.d(TAG, error);
                            }
                        }

                        return error;
                    }).append(etVisitorContact, ((view) -> null));
                }
            }
        });

        //Visitor Name
        mViewModel.onVisitorNameChange().observe(this, name -> {
            // The null check covers values delivered before the view exists. setText fires the
            // name TextWatcher, which pushes the text back into the view model, so comparing first
            // stops an equal value from making that round trip again.
            if(this.etVisitorName != null) {
                if(!name.equals(this.etVisitorName.getText().toString())) {
                    this.etVisitorName.setText(name);
                }
            }
        });

        //Visitor Contact
        mViewModel.onVisitorContactChange().observe(this ,contact -> {
            Log.d(TAG, "Visitor Contact Change: " + contact);
            // Same comparison as for the name, so an equal value does not go round through the
            // contact TextWatcher again.
            if(!contact.equals(etVisitorContact.getText().toString())) {
                etVisitorContact.setText(contact);
            }
        });

        //Identification Photo Changed
        mViewModel.onVisitorIdentifierImageSelected().observe(this, uri ->{
            // A context is needed for Glide. After showing the image and hiding the placeholder,
            // the URI is handed to the view model's assignBase64image.
            if(this.ivVisitorIdentificationPhoto != null && getContext() != null) {
                tvVisitorIdentificationPhotoPlaceholder.setVisibility(View.GONE);
                ivVisitorIdentificationPhoto.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(uri)
                        .into(this.ivVisitorIdentificationPhoto);

                mViewModel.assignBase64image(uri, requireContext());
            }
        });

        //Facial Image Changed
        mViewModel.onVisitorFacialImageSelected().observe(this, event -> {
            if(event != null && !event.isHandled()) {
                Uri uri = event.getEvent();

                // The facial template arrives as a file path, and nothing is shown unless that
                // file exists on disk.
                if(uri != null && uri.getPath() != null) {
                    File f = new File(uri.getPath());
                    Log.d(TAG, "Load Visitor Facial Template: " + uri.getPath());

                    if (f.exists()) {
                        if(ivVisitorFacialEnrollmentPlaceholder != null) {
                            ivVisitorFacialEnrollmentPlaceholder.setVisibility(View.GONE);
                        }

                        if(ivVisitorFacialEnrollmentPhoto != null) {
                            ivVisitorFacialEnrollmentPhoto.setVisibility(View.VISIBLE);
                        }

                        Log.d(TAG, "Loaded File: " + uri.getPath());

                        // Both Glide caches are off, so the file is decoded from disk on every
                        // load. A new template written to a path loaded earlier is not replaced by
                        // a cached picture.
                        RequestBuilder<Drawable> request = Glide
                                .with(requireContext())
                                .load(f)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true);

                        request.into(ivVisitorFacialEnrollmentPhoto);
                    }
                }
            }
        });

        //Visitor Identifier
        mViewModel.onVisitorIdentifierChange().observe(this, id -> {
            // Same guard as for name and contact: setText would fire the identifier TextWatcher
            // and push the value back into the view model.
            if(etVisitorIdentifier != null && !etVisitorIdentifier.getText().toString().equals(id)){
                etVisitorIdentifier.setText(id);
            }
        });

        //Submit
        mViewModel.onSubmit().observe(this, event ->  {
            // The dialog is dismissed on both outcomes. Only a true result leaves the screen, and
            // a false one keeps the form open for correction.
            if(!event.isHandled()) {
                if(mSubmissionDialog != null){
                    mSubmissionDialog.dismiss();
                }

                if (event.getEvent()) {
                    navigateBack();
                }
            }
        });

        //Submission Dialog
        mSubmissionDialog = new com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog(getActivity());
        mSubmissionDialog.setTitle(getResources().getString(R.string.add_prospective_visitor));
        mSubmissionDialog.setMessage(getResources().getString(R.string.add_prospective_visitor_message));

        //Visitor Company
        mViewModel.onVisitorCompanyChange().observe(this, company -> {
            // Company has no TextWatcher in this fragment, so values flow only from the view model
            // into this field.
            if(etVisitorCompany != null && !etVisitorCompany.getText().toString().equals(company)){
                etVisitorCompany.setText(company);
            }
        });

        //Identifier Type
        mViewModel.onIdentifierTypeChange().observe(this, type -> {
            Log.d(TAG, "Identifier Type: " + type);
            if(dVisitorIdentityType != null){
                // The scan icon appears only for this identity type, in any letter case. Scan
                // results are passed to onBarcodeScanned from the default branch of
                // onActivityResult.
                if("South African ID Number".equalsIgnoreCase(type)){
                    ivScanBarcode.setVisibility(View.VISIBLE);
                }
                else{
                    ivScanBarcode.setVisibility(View.GONE);
                }

                // Passing false stops AutoCompleteTextView from filtering and opening its
                // drop-down for text set in code.
                dVisitorIdentityType.setText(type,false);
            }
        });

        //Gender
        mViewModel.onGenderChange().observe(this, gender -> dVisitorGender.setText(gender,false));

        //Exception
        mViewModel.onException().observe(this, event -> {
            if (!event.isHandled()) {
                Throwable e = event.getEvent();

                if(e != null){
                    // Anchored to the coordinator layout so the bar appears within this screen.
                    SnackBarHelper.showExceptionSnackBar(lAnchor, e.getMessage());
                }
            }
        });

        // The GUID passed to the constructor takes priority. After recreation through the
        // no-argument constructor that field is null, so the view model's own GUID is used
        // instead.
        if(!StringHelper.isNullOrEmpty(mVisitorGUID)){
            mViewModel.setVisitor(mVisitorGUID);
        }
        else {
            mViewModel.setVisitor(mViewModel.mVisitorGUID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_add_visitor, container, false);

        if(mView != null) {
            btnContacts = mView.findViewById(R.id.btnContacts);
            btnContacts.setOnClickListener(this::onContactBook);

            ivScanBarcode = mView.findViewById(R.id.ivScanBarcode);
            ivScanBarcode.setOnClickListener(view -> onScanBarcode());

            lAnchor = mView.findViewById(R.id.anchor);

            btnBack = mView.findViewById(R.id.btnBack);
            btnBack.setOnClickListener(this::onBack);

            dVisitorGender = mView.findViewById(R.id.dVisitorGender);
            // Gender reuses onVisitorIdentityType, which only hides the keyboard.
            dVisitorGender.setOnClickListener(this::onVisitorIdentityType);

            dVisitorType = mView.findViewById(R.id.dVisitorType);

            dVisitorIdentityType = mView.findViewById(R.id.dVisitorIdentityType);
            dVisitorIdentityType.setOnClickListener(this::onVisitorIdentityType);

            chkVisitorDetails = mView.findViewById(R.id.chkVisitorDetails);

            etVisitorEmail = mView.findViewById(R.id.etVisitorEmail);
            // Email, identifier, name and contact each push every edit into the view model from
            // onTextChanged. The observers in onCreate carry view-model values the other way.
            etVisitorEmail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    onVisitorEmailChanged(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });

            swVisitor = mView.findViewById(R.id.swVisitor);
            lVisitorDetails = mView.findViewById(R.id.lVisitorDetails);
            tvVisitorDetailsRequest = mView.findViewById(R.id.tvVisitorDetailsRequest);

            btnSubmitRequest = mView.findViewById(R.id.btnSubmitRequest);
            // Validation and the choice between submit and request both happen in onSubmitRequest.
            btnSubmitRequest.setOnClickListener((view -> onSubmitRequest()));

            tvVisitorIdentificationPhotoPlaceholder = mView.findViewById(R.id.tvVisitorIdentificationPhotoPlaceholder);

            etVisitorCompany = mView.findViewById(R.id.etVisitorCompany);

            etVisitorIdentifier = mView.findViewById(R.id.etVisitorIdentifier);
            etVisitorIdentifier.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    onVisitorIdentifierChanged(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });

            ivVisitorIdentificationPhoto = mView.findViewById(R.id.ivVisitorIdentificationPhoto);
            ivVisitorFacialEnrollmentPhoto = mView.findViewById(R.id.ivVisitorFacialEnrollmentPhoto);

            etVisitorName = mView.findViewById(R.id.etVisitorName);
            etVisitorName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    onVisitorNameChanged(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });

            etVisitorContact = mView.findViewById(R.id.etVisitorContact);
            etVisitorContact.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    onVisitorContactChanged(charSequence);
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });

            itVisitorIdentityType = mView.findViewById(R.id.itVisitorIdentityType);
            itVisitorIdentityType.setOnClickListener(this::onVisitorIdentityType);

            itVisitorType = mView.findViewById(R.id.itVisitorType);
            lVisitorType = mView.findViewById(R.id.lVisitorType);

            itVisitorGender = mView.findViewById(R.id.itVisitorGender);

            lVisitorFacialEnrollment = mView.findViewById(R.id.lVisitorFacialEnrollment);
            // Opens the guidance dialog and then the camera-or-gallery choice for facial
            // enrolment.
            lVisitorFacialEnrollment.setOnClickListener((view -> onFacialEnrollment()));

            lVisitorIdentificationPhoto = mView.findViewById(R.id.lVisitorIdentificationPhoto);
            // OnSelectImage checks storage permission before offering the camera or the gallery.
            lVisitorIdentificationPhoto.setOnClickListener(this::OnSelectImage);

            ivVisitorFacialEnrollmentPlaceholder = mView.findViewById(R.id.ivVisitorFacialEnrollmentPlaceholder);
        }

        // Dropdown setup needs a context for its adapters and the view model for their contents.
        // It runs after the binding above because it uses those views.
        if(getContext() != null && mViewModel != null) {
            // TYPE_NULL makes the three dropdowns select-only. No keyboard opens and no text can
            // be typed, so their values come from the list or from code.
            dVisitorGender.setInputType(InputType.TYPE_NULL);
            dVisitorType.setInputType(InputType.TYPE_NULL);
            dVisitorIdentityType.setInputType(InputType.TYPE_NULL);

            //End Icons
            itVisitorIdentityType.setEndIconOnClickListener(v -> closeKeyboard());
            itVisitorGender.setEndIconOnClickListener(v -> closeKeyboard());
            itVisitorType.setEndIconOnClickListener(v -> closeKeyboard());

            //Visitor Identity Type
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.list_item, mViewModel.mPersonIdentifierTypes);
            // Identity types come from the view model's mPersonIdentifierTypes. Picking one goes
            // through onIdentifierTypeChange, so the observer updates both the text and the scan
            // icon.
            dVisitorIdentityType.setAdapter(adapter);
            dVisitorIdentityType.setOnItemClickListener((adapterView, view, position, id) -> {
                if(mViewModel != null) {
                    String value = (String) adapterView.getItemAtPosition(position);
                    Log.d(TAG, "On Item Selected: " + value);
                    if(!StringHelper.isNullOrEmpty(value)) {
                        mViewModel.onIdentifierTypeChange(value);
                    }
                }
            });

            // Sets the default type unless one is already chosen (restored). Through the observer
            // this also shows the scan icon.
            if (mViewModel.onIdentifierTypeChange().getValue() == null)
                mViewModel.onIdentifierTypeChange("South African ID Number");

            //Gender
            ArrayAdapter<String> adapterGender = new ArrayAdapter<>(getContext(), R.layout.list_item, mViewModel.mGenders);
            dVisitorGender.setAdapter(adapterGender);
            // Starts on Unspecified, the value the gender validator rejects, so a gender must be
            // chosen before details are submitted.
            dVisitorGender.setText("Unspecified",false);
            dVisitorGender.setOnItemClickListener((adapterView, view, position, id) -> {
                if(mViewModel != null) {
                    String value = (String) adapterView.getItemAtPosition(position);
                    mViewModel.onGenderChange(value);
                }
            });

            // getVisitorTypes decides whether the visitor type row is shown. The validator in the
            // toggle observer looks at mVisitorTypes instead.
            String[] types = mViewModel.getVisitorTypes();

            //Visitor Types
            if(mViewModel != null && types != null && types.length != 0) {

                lVisitorType.setVisibility(View.VISIBLE);

                ArrayAdapter<String> adapterTypes = new ArrayAdapter<>(getContext(), R.layout.list_item, types);
                dVisitorType.setAdapter(adapterTypes);
                //Default Visitor Type
                dVisitorType.setText("Unspecified", false);
                dVisitorType.setOnItemClickListener((adapterView, view, position, id) -> {
                    if (mViewModel != null) {
                        String value = (String) adapterView.getItemAtPosition(position);
                        mViewModel.onVisitorTypeChange(value);
                    }
                });
            }
            else{
                lVisitorType.setVisibility(View.GONE);
            }

            // The listener is attached before setChecked below, so the default check reaches
            // toggleVisitorDetails and, through its observer, builds the first mForm. setChecked
            // fires the listener only when the switch changes, that is, when it was not already
            // checked.
            chkVisitorDetails.setOnCheckedChangeListener((compoundButton, b) -> {
                if(mViewModel != null) {
                    mViewModel.toggleVisitorDetails(b);
                }
            });

            //Set Default to True
            chkVisitorDetails.setChecked(true);

            // When details are required, the switch is hidden while still checked, so the full
            // details form cannot be switched off.
            if(AppData.getInstance().getMobileAppProspectiveVisitorDetailRequired()) {
                swVisitor.setVisibility(View.GONE);
            }
            else{
                swVisitor.setVisibility(View.VISIBLE);
            }

            //Visitor Facial Enrollment
            if (AppData.getInstance().getMobileAppFacialEnrol() && BuildHelper.getSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
                // Only one photo panel is visible. Facial enrolment is shown when the app flag is
                // on and the device runs Lollipop or later, and the identification document photo
                // otherwise.
                if (lVisitorIdentificationPhoto != null) {
                    lVisitorIdentificationPhoto.setVisibility(View.GONE);
                }

                if(lVisitorFacialEnrollment != null) {
                    lVisitorFacialEnrollment.setVisibility(View.VISIBLE);
                }
            } else {
                if (lVisitorIdentificationPhoto != null) {
                    lVisitorIdentificationPhoto.setVisibility(View.VISIBLE);
                }

                if(lVisitorFacialEnrollment != null) {
                    lVisitorFacialEnrollment.setVisibility(View.GONE);
                }
            }

            //Facial Enrollment
            mFacialEnrollmentProgress  = new ProgressDialog(getContext());
            // Shown and dismissed around the gallery enrolment in onActivityResult.
            mFacialEnrollmentProgress.setTitle("Facial Enrollment");
            mFacialEnrollmentProgress.setMessage("Creating Facial Template");
        }

        //END View Creation

        return mView;
    }

    //region Contact Book
    private void requestContactPicker(){
        // The picker is limited to phone entries by the type set below, so the returned URI points
        // at a phone data row. That row carries both the display name and the number read in
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, BookingHelper.PICK_CONTACT_REQUEST);
    }

    /**
     * Returns true when the picker may open now. Otherwise it asks for READ_CONTACTS and returns
     * false, so onContactBook waits for the permission result.
     */
    private boolean requestContactPermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS);

        // Requested through the fragment, so the result reaches this fragment's
        // onRequestPermissionsResult for 175 to re-open the picker.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            requestPermissions(
                    new String[]{Manifest.permission.READ_CONTACTS},
                    MainActivity.REQUEST_CODE_PERMISSION_READ_CONTACTS
            );

            return false;
        }

        return true;
    }

    public void onContactBook(View view) {
        if(requestContactPermissions(getActivity())){
            requestContactPicker();
        }
    }
    //endregion

    //region Visitor Image Methods
    public void OnSelectImage(View view){
        // Only continues straight away when no permission prompt was needed. A prompt answered
        // with a grant reopens the options through request code 100 in onRequestPermissionsResult.
        if(requestImagePermissions(getActivity())){
            requestImage();
        }
    }

    private boolean requestImagePermissions(Activity activity) {
        // From Android 11 (API 30) no storage permission is asked for here, and the options dialog
        // opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            return true;

        // Asks only when the activity is alive and the permission is missing. A null or finishing
        // activity falls through to true.
        if (activity != null && !activity.isFinishing()
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    100
            );

            return false;
        }

        return true;
    }

    private void requestImage(){
        // Options are matched by their text, so renaming an entry also means changing the
        // comparisons below.
        final CharSequence[] options = { "Take Photo", "Choose from Gallery", "Cancel" };
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Picture");
        builder.setItems(options, (dialog, item) -> {
            if(options[item].equals("Take Photo")){
                dispatchTakePictureIntent();
            }
            else if(options[item].equals("Choose from Gallery")){
                // The chooser result comes back as PICK_PHOTO_GALLERY with the picked URI in the
                // intent's data.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_PHOTO_GALLERY);
            }
            else if(options[item].equals("Cancel")){
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void dispatchTakePictureIntent() {
        // resolveActivity returns null when no camera app can handle the intent, in which case
        // nothing happens.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // If the file cannot be created, the IOException is dropped and no camera is
                // launched.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // FileProvider turns the private file into a content URI the camera app may write
                // to. The authority must match a provider declared as the package name plus
                // .fileprovider, or getUriForFile throws.
                photoURI = FileProvider.getUriForFile(getActivity(),
                        requireContext().getPackageName() + ".fileprovider",
                        photoFile);
                // With EXTRA_OUTPUT set, the camera writes the image to photoURI rather than
                // returning it in the intent, which is why the PICK_PHOTO_CAMERA branch reads
                // photoURI.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, PICK_PHOTO_CAMERA);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name is JPEG_, then the time in yyyyMMdd_HHmmss form and an underscore.
        // createTempFile appends its own unique digits and the .jpg suffix, so two photos taken in
        // the same second still get different files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // App-specific external pictures folder, which this app can write to without a storage
        // permission.
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    //endregion

    //region Lifecycle
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every branch runs inside one try, so a failure in any result is reported to Crashlytics
        // instead of crashing. A branch that throws leaves the form as it was.
        try {
            // The application context is used, so the query does not depend on the fragment still
            // being attached.
            ContentResolver contentResolver = AccessControlApplication.getAppContext().getContentResolver();
            Uri contactData = null;
            Cursor cursor = null;

            switch (requestCode) {
                case BookingHelper.PICK_CONTACT_REQUEST: {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            contactData = data.getData();
                        }

                        if(contactData == null){
                            return;
                        }

                        // All columns of the picked row are read, and only the first row is used.
                        cursor = contentResolver.query(contactData, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            // Name and number pass through AppData before reaching the view model.
                            // An empty number leaves both fields untouched and shows a snackbar
                            // instead.
                            AppData.getInstance().selectedPersonName = name;

                            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            AppData.getInstance().setSelectedPhoneNumber(number);

                            if (StringHelper.isNullOrEmpty(AppData.getInstance().getSelectedPhoneNumber())) {
                                SnackBarHelper.showExceptionSnackBar(lAnchor, R.string.no_phone_numbers_valid);
                            }
                            else {
                                mViewModel.setVisitorName(AppData.getInstance().selectedPersonName);
                                mViewModel.setVisitorContact(AppData.getInstance().getSelectedPhoneNumber());
                            }
                        }

                        if(cursor != null) {
                            cursor.close();
                        }
                    }
                    break;
                }
                case PICK_PHOTO_GALLERY: {
                    Log.d(TAG, "On Photo Picked...: " + data + " ");
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null && data.getData() != null) {
                            Uri selectedImageUri = data.getData();
                            Log.d(TAG, "Photo Picked: " + data.getData());
                            // PhotoHelper resolves the content URI to a path. Both the path and
                            // the URI go to the view model, whose observer then shows the picture.
                            String imagePath = PhotoHelper.getImagePath(getContext(), selectedImageUri);
                            Log.d(TAG, "Image Path: " + imagePath);
                            if(mViewModel != null) {
                                mViewModel.onVisitorIdentifierImageSelected(imagePath, selectedImageUri);
                            }
                        }
                    }
                    break;
                }
                case PICK_PHOTO_CAMERA: {
                    Log.d(TAG, "On Photo Taken...");
                    if (resultCode == Activity.RESULT_OK) {
                        Log.d(TAG, "Photo Taken: " + photoURI);
                        // Uses the URI saved before the camera was launched, so this branch
                        // depends on photoURI having been restored if the fragment was recreated.
                        // The path passed on is the path part of that content URI.
                        String imagePath = photoURI.getPath();
                        Log.d(TAG, "Image Path: " + imagePath);
                        if(mViewModel != null) {
                            mViewModel.onVisitorIdentifierImageSelected(imagePath, photoURI);
                        }
                    }
                    break;
                }

                // Camera enrolment started by OpenItemFacialEnrollmentSDK.Enroll(this). The
                // template image URI is read from the SDK result, and the result is ignored while
                // the facial enrolment flag is off.
                case OpenItemFacialEnrollmentSDK.REQUEST_CODE_ENROLL:
                    if ((data != null) && (resultCode == Activity.RESULT_OK)) {
                        if (AppData.getInstance().getMobileAppFacialEnrol()) {
                            OpenItemFacialEnrollmentSDK.ActivityResult result = OpenItemFacialEnrollmentSDK.getActivityResult(data);

                            if(result != null && result.getImageURI() != null) {
                                Log.d(TAG, "Image URL: " + result.getImageURI().getPath());
                                Uri uri = result.getImageURI();
                                String imagePath = uri.getPath();
                                Log.d(TAG, "Image Path: " + imagePath);

                                if(mViewModel != null) {
                                    mViewModel.onVisitorFacialImageSelected(imagePath, uri);
                                }
                            }
                        }
                    }
                    break;
                // Gallery enrolment: the picked photo is turned into a facial template by the
                // SDK's Enroll Single, with the progress dialog covering the work.
                case AppData.RESULT_CODE_IMAGE_SELECTION: {
                    if (AppData.getInstance().getMobileAppFacialEnrol() && (data != null) && (resultCode == Activity.RESULT_OK)) {
                        mFacialEnrollmentProgress.show();

                        Uri selectedImageUri = data.getData();

                        if(selectedImageUri != null) {
                            Log.d(TAG, "Image URL: " + selectedImageUri.getPath());
                            Single<FacialEnrollmentResult> observable = OpenItemFacialEnrollmentSDK.Enroll(getContext(), selectedImageUri);

                            // No scheduler is chosen here, so the callbacks run on whichever
                            // thread the Single emits on.
                            observable.subscribeWith(new DisposableSingleObserver<FacialEnrollmentResult>() {

                                @Override
                                public void onSuccess(FacialEnrollmentResult result) {
                                    mFacialEnrollmentProgress.dismiss();

                                    // An error in the result is shown as a long toast. Otherwise a
                                    // non-null template URI is passed to
                                    // onVisitorFacialImageSelected, whose observer displays the
                                    // file.
                                    if (result.getError() == null) {
                                        if(result.getUri() != null) {
                                            Uri uri = result.getUri();
                                            String imagePath = result.getUri().getPath();
                                            if(mViewModel != null) {
                                                mViewModel.onVisitorFacialImageSelected(imagePath, uri);
                                            }
                                        }
                                    } else {
                                        Log.d(TAG, "Facial Enrollment Exception: " + result.getError().getMessage());
                                        Toast.makeText(getContext(), result.getError().getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failure of the Single itself only closes the dialog and is
                                    // logged, and the user sees no message.
                                    Log.d(TAG, "Exception: " + e.toString());
                                    mFacialEnrollmentProgress.dismiss();
                                }
                            });
                        }
                    }
                    break;
                }

                //Barcode scan results
                default:
                    // Any other request code is offered to the ZXing integrator, which returns
                    // null for codes other than its own scan request, so unrelated results are
                    // ignored here.
                    if (resultCode == Activity.RESULT_OK) {
                        Log.d(TAG, "[BarcodeRemote] Barcode Received...");
                        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                        if(result != null) {
                            if(mViewModel != null) {
                                // The scanned contents and the barcode image path go to the view
                                // model together with a context.
                                mViewModel.onBarcodeScanned(getContext(), result.getContents(), result.getBarcodeImagePath());
                            }
                        }
                    }
                    break;
            }
        }
        catch(Exception err){
            Crashlytics.getInstance().log("[AddVisitorFragment][onActivityResult] Exception Processing Results");
            Crashlytics.getInstance().recordException(err);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onCreate. A null URI is stored when no photo has been taken.
        outState.putParcelable("photoURI", photoURI);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // When the first result is granted, this re-runs the action the permission was asked for.
        // A denial does nothing further.
        switch (requestCode) {
            case 100:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    requestImage();
                }
                break;

            case MainActivity.REQUEST_CODE_PERMISSION_READ_CONTACTS:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    requestContactPicker();
                }
                break;

            default:
                break;
        }
    }
    //endregion

    //region Misc
    public void onBack(View view){
        navigateBack();
    }

    public void onSubmitRequest() {
        // mForm holds the validators for the current mode, and it must already exist, which the
        // default switch check in onCreateView arranges.
        boolean valid = mForm.validate().isValid();
        Log.d(TAG, "Submitting: " + valid);

        // Because && stops early, onValidate runs, and marks fields, only when the form validators
        // pass.
        if (valid && onValidate()) {
            if(mViewModel != null) {
                if(mSubmissionDialog != null){
                    mSubmissionDialog.show();
                }

                Log.d(TAG, "On Submit Request");
                // The dialog stays up until the onSubmit observer dismisses it.
                mViewModel.onRequestSubmit(getActivity());
            }
        }
    }

    /**
     * Returns true when the request may go ahead, despite the local variable's name. The rule
     * applies only when the details toggle is off: at least one of contact or email must then be
     * filled. Example: both empty sets the same error on both fields and returns false, while
     * either one filled returns true.
     */
    public Boolean onValidate() {
        Boolean error = true;

        if(!mViewModel.mVisitorDetailsToggleActive) {
            String contactNo = etVisitorContact.getText().toString();
            String emailAddress = etVisitorEmail.getText().toString();

            if (StringHelper.isNullOrEmpty(contactNo) && StringHelper.isNullOrEmpty(emailAddress)) {
                etVisitorContact.setError("Either Email or Contact is Mandatory");
                etVisitorEmail.setError("Either Email or Contact is Mandatory");
                error = false;
            }
        }

        return error;
    }

    public void onVisitorEmailChanged(CharSequence email){
        if(mViewModel != null) {
            mViewModel.onVisitorEmailChange(email.toString());
        }
    }

    public void onVisitorIdentifierChanged(CharSequence identifier) {
        if(mViewModel != null) {
            mViewModel.onVisitorIdentifierChange(identifier.toString());
        }
    }

    public void onVisitorNameChanged(CharSequence name){
        // Called from the name TextWatcher on every change. The view model's answer returns
        // through the name observer, which ignores equal text.
        mViewModel.onVisitorNameChange(name.toString());
    }

    public void onVisitorContactChanged(CharSequence contact){
        mViewModel.onVisitorContactChange(contact.toString());
    }

    //On Identifier Type and Gender
    public void onVisitorIdentityType(View view) {
        // Shared click handler for the gender field, the identity type field and the identity type
        // layout. Its only job is to hide the keyboard while the list is used.
        closeKeyboard();
    }

    /**
     * Shows photo guidance first, and Continue opens the camera-or-gallery choice. The camera path
     * needs CAMERA permission, asked through requestPermissionFacialEnrolLauncher, while the
     * gallery path returns through RESULT_CODE_IMAGE_SELECTION in onActivityResult.
     */
    public void onFacialEnrollment() {
        Log.d(TAG, "OnClick");
        new ActionDialog.Builder(getActivity())
                .setTitle("Profile Picture Upload")
                .setMessage("Please ensure that the picture uploaded is high in quality. Consider the above when capturing the photo.")
                .setDrawable(R.drawable.profile_directions)
                .useAlternateDrawableLayout(true)
                .setPrimaryAction(new ActionDialogButton("Continue", (dialog, view1) -> {
                    dialog.dismiss();

                    final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Facial Enrollment");
                    builder.setItems(options, (dialog1, item) -> {
                        if(options[item].equals("Take Photo")){
                            // Checked at tap time, so a permission granted earlier skips the
                            // launcher and starts enrolment directly.
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                OpenItemFacialEnrollmentSDK.Enroll(AddVisitorFragment.this);
                            } else {
                                // After the user answers, the launcher's callback either starts
                                // the enrolment or explains how to grant the permission.
                                requestPermissionFacialEnrolLauncher.launch(Manifest.permission.CAMERA);
                            }
                        }
                        else if(options[item].equals("Choose from Gallery")){
                            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // A plain image pick without a chooser, unlike the identification
                            // photo gallery option.
                            startActivityForResult(intent,AppData.RESULT_CODE_IMAGE_SELECTION);
                        }
                        else if(options[item].equals("Cancel")){
                            dialog1.dismiss();
                        }
                    });
                    builder.show();
                })).create().show();
    }
    //endregion

    private void closeKeyboard() {
        try {
            // getActivity is null while the fragment is detached, and the resulting exception is
            // recorded instead of thrown.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View v = getActivity().getCurrentFocus();

            if (v == null) {
                // A fresh View stands in when nothing has focus, so the call still has a view to
                // take a window token from.
                v = new View(getActivity());
            }

            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    //region Scan Barcode Methods
    public void onScanBarcode(){
        // Scanning starts only with camera permission. Otherwise the permission flow below runs
        // instead of the scan.
        if (!hasPermissions()) {
            Log.d(TAG,"Request Permissions");
            requestPermissions();
        } else {
            scanBarcode();
        }
    }

    private void scanBarcode() {
        try {
            // Results are parsed in the default branch of onActivityResult. Any exception while
            // starting the scan is recorded instead of thrown.
            BarcodeScanner.Scan(this);
        } catch (Exception err) {
            Crashlytics.getInstance().log("Exception Thrown Attempting to Scan SAeID");
            Crashlytics.getInstance().recordException(err);
        }
    }

    private boolean hasPermissions() {
        // False while detached, since getActivity is then null.
        return  getActivity() != null &&
                ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        // The settings dialog is chosen only when the permission is missing, AppData records an
        // earlier request and the system offers no rationale. That is the state after the user
        // declined with "don't ask again", when a system prompt would no longer appear.
        if (
                (ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) &&
                        AppData.getInstance().hasRequestedPermission(Manifest.permission.CAMERA) &&
                        !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        ) {

            ActionDialog.Builder b = new ActionDialog.Builder(getActivity())
                    .setTitle("Permissions")
                    .setMessage("Camera Permission are Required to Use this Feature. Please check your settings.")
                    .setPrimaryAction(new ActionDialogButton("Settings", (dialog, view) -> {
                        // In that state the app settings screen is the only place left to grant
                        // the permission.
                        SettingsHelper.showDeviceAppSettings(getActivity());
                        dialog.dismiss();
                    }))
                    .setSecondaryAction(new ActionDialogButton("Cancel", ((dialog, view) -> {
                        dialog.dismiss();
                    })));

            b.create().show();
        } else {
            // Recorded before asking, so a later refusal can be told apart from a first request.
            // The two-argument call below is the Fragment's requestPermissions, not this method.
            AppData.getInstance().permissionRequested(Manifest.permission.CAMERA);
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, Utils.REQUEST_CODE_PERMISSION_CAMERA);
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is past its created state, and registering later throws.
     */
    private final ActivityResultLauncher<String> requestPermissionFacialEnrolLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    // Granted: the SDK starts camera enrolment with this fragment as caller, as in
                    // onFacialEnrollment.
                    OpenItemFacialEnrollmentSDK.Enroll(AddVisitorFragment.this);
                } else {
                    // Denied: explains why the camera is needed and offers a shortcut to the app's
                    // system settings.
                    new ActionDialog.Builder(getActivity())
                            .setTitle("Permission Required")
                            .setMessage("The Camera Permission needs to be Granted for the Facial Enrollment to work. Please grant the permissions in the App Settings.")
                            .setDrawable(R.drawable.camera_color)
                            .setPrimaryAction(new ActionDialogButton("Settings", (d, view) -> {
                                SettingsHelper.showDeviceAppSettings(getActivity());
                                d.dismiss();
                            }))
                            .setSecondaryAction(new ActionDialogButton("Cancel", (d, view) -> {d.dismiss();}))
                            .create()
                            .show();
                }
            });
    //endregion
}
