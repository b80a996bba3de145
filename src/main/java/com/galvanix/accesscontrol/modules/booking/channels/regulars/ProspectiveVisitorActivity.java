package com.galvanix.accesscontrol.modules.booking.channels.regulars;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.lib.BookingHelper;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.squareup.picasso.Picasso;
import com.garbezo.countrycodepicker.CountryCodePicker;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.openitemcore.lib.utils.actions.Action;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.ByteArrayOutputStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ProspectiveVisitorActivity extends AppCompatActivity {

    private static final String TAG = ProspectiveVisitorActivity.class.getSimpleName();

    /**
     * Declaring variables
     */
    Button doneButton;
    Button cancelButton;
    public static final int PICK_PHOTO_GALLERY = 3;
    private static final int REQUEST_CODE_READ_EXTERNAL_STORAGE = 100;

    String successTitle;
    String successMsg;
    String errorTitle = "";
    String errorMsg = "";

    ImageView visitorImage;
    Button galleryButton;
    CountryCodePicker countryCodePicker;
    Button loadFromAddresBookButton;
    View loading;
    EditText nameOfVisitor;
    EditText mobileNumber;
    EditText personIdentifier;
    EditText companyName;
    MaterialSpinner personIdentifierType;
    MaterialSpinner gender;
    String fullPhoneNumber = "";
    boolean isValidNumber = false;
    String imagePath = "";
    Uri imageUri;


    /**
     * Lambdas and the text watcher use this to reach the activity instead of their own this.
     */
    private final ProspectiveVisitorActivity self = this;

    /**
     * Setup of the Prospective Visitor Activity
     *
     * @param savedInstanceState State is saved in case of orientation change
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Every setup step is inside one try block, so a failure partway leaves the later views
        // and listeners unassigned, and later taps can fail on null fields.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.prospective_visitor_activity);

            // get the action buttons
            countryCodePicker = findViewById(R.id.ccp);

            loadFromAddresBookButton = findViewById(R.id.btn_load_from_address_book);
            doneButton = findViewById(R.id.done);
            cancelButton = findViewById(R.id.cancel);

            // get the text boxes and assign them to variables
            nameOfVisitor = findViewById(R.id.nameOfVisitor);
            mobileNumber = findViewById(R.id.mobileNumber);
            personIdentifier = findViewById(R.id.personIdentifier);
            personIdentifierType = findViewById(R.id.personIdentifierType);
            gender = findViewById(R.id.gender);
            companyName = findViewById(R.id.companyName);
            galleryButton = findViewById(R.id.btn_gallery);
            visitorImage = findViewById(R.id.img_visitor);


            // handle the loading view
            loading = findViewById(R.id.loading);

            successTitle = getString(R.string.ProspectiveVisitor_Success_Title);
            successMsg = getString(R.string.ProspectiveVisitor_Success_Message);

            Logger.d(TAG, "onCreate");

            if (countryCodePicker != null) {
                String countryNameCode = getResources().getString(R.string.DefaultDialCode);
                // The default and the current country both come from one resource, so a reset and
                // the first display agree.
                countryCodePicker.setDefaultCountryUsingNameCode(countryNameCode);
                countryCodePicker.setCountryForNameCode(countryNameCode);
            }

            if (countryCodePicker != null)
                countryCodePicker.setOnCountryChangeListener(this::ensurePhoneNumber);

            // call done pressed
            doneButton.setOnClickListener(v -> donePressed());
            // call the cancel pressed function

            cancelButton.setOnClickListener(v -> cancelPressed());
            // call the load from address book function
            loadFromAddresBookButton.setOnClickListener(v -> loadFromAddressBookPressed());
            // call gallery function
            galleryButton.setOnClickListener(v -> selectPicture());

            // The digit filter is an instance field, so it is set up when the object is built,
            // before onCreate runs, and is already non-null here. The length filter caps the field
            // at 11 characters, and that cap also applies to text set in code.
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(11);

            mobileNumber.setFilters(new InputFilter[]{numberFilter, lengthFilter});
            mobileNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    ensurePhoneNumber();
                }
            });

            personIdentifier.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

            // Leaving the identifier field hides the keyboard and opens the gender dropdown
            // straight away, so focus moving off the field in any way pops the list.
            personIdentifier.setOnFocusChangeListener((v, hasFocus) -> {
                if (v == null) {
                    return;
                }
                if (!hasFocus) {
                    UIHelper.hideKeyboard(this, v);
                    gender.requestFocus();
                    gender.performClick();
                }
            });

            // Cleared on create, on Done and when loading ends, so this screen is never marked as
            // in the background while in use.
            OpenItemData.getInstance().setIsInBackground(false);

            //get the different identifier types from the database and load them to the spinner
            String[] idTypes = RealmHelper.findLookupItemNamesByGroupName("PersonIdentifierTypes");
            ArrayAdapter<String> appliedFor = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, idTypes);
            appliedFor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            personIdentifierType.setAdapter(appliedFor);

            //get the different Gender types from the database and load them to the spinner
            String[] genderTypes = RealmHelper.findLookupItemNamesByGroupName("Genders");
            ArrayAdapter<String> genderOptions = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, genderTypes);
            genderOptions.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            gender.setAdapter(genderOptions);

        } catch (Exception e) {
            Crashlytics.getInstance().log("[ProspectiveVisitorActivity] onCreate issue.");
            Crashlytics.getInstance().recordException(e);
            ExceptionHelper.handleException(self, e);
        }

    }

    /**
     * Filter key presses in the mobileNumber field to numbers only
     */
    private final InputFilter numberFilter = (source, start, end, dest, dstart, dend) -> {
        // Only the digits of the inserted text are kept, so pasting "083 123" inserts "083123";
        // returning null keeps input that is all digits as typed.
        StringBuilder digits = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (source != null && Character.isDigit(source.charAt(i))) {
                digits.append(source.charAt(i));
            }
        }
        return digits.length() == end - start ? null : digits;
    };

    /**
     * Called by the countryCodePicker when the country changes
     * or programmatically with mobileNumber.addTextChangedListener when the
     * mobile number changes.
     */
    private void ensurePhoneNumber() {
        // This flag is the only place the mobile number's validity is kept. donePressed and
        // isFormValid read it rather than checking again, so every path that changes the field
        // must end up here. Only the field's digits are checked; the selected country code plays
        // no part.
        isValidNumber = StringHelper.validateMobileNumber(mobileNumber.getText().toString());
    }

    /**
     * Try to populate the country code picker to match the current
     * mobile phone number. If this is successful the mobileNumber field is
     * populated to match.
     *
     * @param pNumber The phone number to try picking a country code for
     */
    private void tryPickCountryCode(String pNumber) {
        String phoneNumber = pNumber;
        if (phoneNumber != null) {
            Log.d(TAG, "Phone Number: " + phoneNumber);
            if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 2) {
                try {
                    // The picker picks its country from the number's prefix first, so that
                    // cleanPhoneNumber can then strip the code it chose.
                    countryCodePicker.setFullNumber(phoneNumber);
                    phoneNumber = cleanPhoneNumber(phoneNumber);
                    // Text set here goes through the digit and 11-character filters and fires the
                    // text watcher, which refreshes isValidNumber.
                    mobileNumber.setText(phoneNumber);
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
            }
        }
    }

    /**
     * Attempts to strip any country prefixes from the provided phone number.
     *
     * @param pNumber The phone number to clean
     * @return String The phone number with country prefixes removed
     */
    private String cleanPhoneNumber(String pNumber) {
        String cleaned = "";
        String phoneNumber = pNumber;
        // Null input, or input shorter than two characters, gives an empty string, not the input.
        if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 2) {
            if (!StringHelper.isNullOrEmpty(countryCodePicker.getSelectedCountryCode())) {
                String searchFor = countryCodePicker.getSelectedCountryCode();
                // The prefix is stripped when the number starts with the dial code, bare or after a
                // plus sign. For example, with code "27", "27831234567" and "+27831234567" both
                // become "831234567".
                if (phoneNumber.startsWith("+")) {
                    phoneNumber = phoneNumber.substring(1);
                }
                if (phoneNumber.startsWith(searchFor)) {
                    phoneNumber = phoneNumber.substring(searchFor.length());
                }
            }
            cleaned = phoneNumber;
        }
        return cleaned;
    }

    /**
     * Finish this activity with the Result_Ok result code
     */
    private void finishWithSuccess() {
        Logger.d(TAG, "finishWithSuccess");
        setResult(Activity.RESULT_OK);
        this.finish();
    }

    /**
     * Finish this activity with the Result_Cancelled result code
     */
    private void finishWithCancel() {
        Logger.d(TAG, "finishWithCancel");
        setResult(Activity.RESULT_CANCELED);
        this.finish();
    }

    /**
     * Interacting with the Load from Address Book button
     */
    private void loadFromAddressBookPressed() {

        Logger.d(TAG, "Load from Address Book pressed.");

        // Without contacts permission, the request is made only from the snackbar action. The
        // picker opens only on a later press once the permission is granted.
        if (ActivityCompat.checkSelfPermission(self, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {

            View view = findViewById(android.R.id.content);

            if (view != null) {
                SnackBarHelper.showSnackBar(
                        view,
                        R.string.access_contacts,
                        Snackbar.LENGTH_INDEFINITE,
                        new Action("Ok", v -> {
                            // Request permission
                            ActivityCompat.requestPermissions(
                                    self,
                                    new String[]{Manifest.permission.READ_CONTACTS},
                                    MainActivity.REQUEST_CODE_PERMISSION_READ_CONTACTS);
                        }));
            }
        } else {
            showContactPicker();
        }
    }

    /**
     * Start an Intent for Picking a Contact.
     */
    public void showContactPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Setting the phone content type limits the picker to entries that have a phone number, so
        // the returned Uri points to phone data rows.
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, BookingHelper.PICK_CONTACT_REQUEST);
    }


    /**
     * Handles the results returned from the contact picker and the photo gallery Intents
     *
     * @param reqCode        1 for the contact picker or 3 for the photo gallery
     * @param resultCode     the result code returned from the desired intent action
     * @param returnedIntent the Intent passed back by the desired intent action
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent returnedIntent) {
        try {
            super.onActivityResult(reqCode, resultCode, returnedIntent);

            // Request code 1 is the contact picker and 3 is the gallery. Permission request codes
            // 175 and 100 never come to this method.
            switch (reqCode) {
                case PICK_PHOTO_GALLERY:
                    Log.d(TAG, "On Photo Picked...: " + returnedIntent + " ");
                    if (resultCode == RESULT_OK && returnedIntent != null) {
                        if (returnedIntent.getData() != null) {
                            Log.d(TAG, "Photo Picked: " + returnedIntent.getData());

                            Uri selectedImage = returnedIntent.getData();
                            String realPath = getPath(getApplicationContext(), selectedImage);
                            // An empty path, returned when the provider has no _data column value,
                            // leaves the photo to be read through its Uri when the visitor is sent.
                            imagePath = realPath;
                            imageUri = selectedImage;

                            Log.d(TAG, "Image Path: " + imagePath);

                            ImageView imageView = findViewById(R.id.img_visitor);

                            // The preview loads from the Uri, not the file path, so it can show an
                            // image that convertToBase64 cannot read.
                            Picasso.get()
                                    .load(returnedIntent.getData())
                                    .noPlaceholder()
                                    .centerCrop()
                                    .fit()
                                    .into(imageView);
                        }
                    }

                    break;

                case BookingHelper.PICK_CONTACT_REQUEST: // contact picker

                    if (resultCode == RESULT_OK) {
                        Uri uri = returnedIntent.getData();
                        Cursor cursor = null;

                        // The resolver comes from the application context, so the query does not
                        // depend on this activity still being alive.
                        if (!UIHelper.isFinishingOrNull(AccessControlApplication.getAppContext())) {
                            ContentResolver cr = AccessControlApplication.getAppContext().getContentResolver();

                            try {
                                if (uri != null) {
                                    cursor = cr.query(uri, null, null, null, null);
                                }

                                // Only the first row of the picked contact is read. An empty
                                // cursor leaves the form unchanged and shows no message.
                                if (cursor != null && cursor.moveToFirst())
                                {
                                    AppData.getInstance().selectedPersonName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                                    AppData.getInstance().setSelectedPhoneNumber(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));

                                    if (StringHelper.isNullOrEmpty(AppData.getInstance().getSelectedPhoneNumber())) {
                                        DialogHelper.showAlertDialog(self,
                                                getString(R.string.no_phone_numbers_valid),
                                                getString(R.string.not_valid_contact));
                                    } else {
                                        nameOfVisitor.setText(AppData.getInstance().selectedPersonName);
                                        DialogHelper.showLongToast(self, "selectedPhoneNumber: " + AppData.getInstance().getSelectedPhoneNumber());
                                        // Setting the raw contact number first and then calling
                                        // tryPickCountryCode lets the picker read the prefix. The
                                        // field is then overwritten with the number without its
                                        // dial code.
                                        mobileNumber.setText(AppData.getInstance().getSelectedPhoneNumber());
                                        tryPickCountryCode(AppData.getInstance().getSelectedPhoneNumber());
                                    }
                                }
                            } finally {
                                if (cursor != null) cursor.close();
                            }
                        }
                    }
                    break;
            } // switch

        } catch (Throwable exception) {
            ExceptionHelper.handleException(self, exception);
        }
    } // onActivityResult

    /**
     * Get a file path from a Uri by reading the _data column of the
     * ContentProvider behind it.
     *
     * @param context The context.
     * @param uri The Uri to query.
     * @return The file path, or an empty string if none was found
     */
    public static String getPath(Context context, Uri uri ) {
        // Always returns a non-null string: "" when the cursor is null, empty or holds null.
        // Callers test emptiness, not null.
        String result = null;
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver( ).query(uri, proj, null, null, null);
        if(cursor != null){
            if ( cursor.moveToFirst( ) ) {
                int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                result = cursor.getString( column_index );
            }
            cursor.close( );
        }
        if(result == null) {
            result = "";
        }
        return result;
    }

    /**
     * Interacting with the Done button
     */
    private void donePressed() {
        try {

            OpenItemData.getInstance().setIsInBackground(false);
            Logger.d(TAG, "Done pressed.");
            ////////////////////////////////////////////////////
            //set the validation for all the entry
            ////////////////////////////////////////////////////

            if (TextUtils.isEmpty(nameOfVisitor.getText())) {
                nameOfVisitor.setError(
                        getResources().getString(R.string.speciy_valid)
                                + getResources().getString(R.string.ProspectiveVisitor_Name));
            } else {
                nameOfVisitor.setError(null);
            }
            ////////////////////////////////////////////////////
            // person identifier type check
            ////////////////////////////////////////////////////
            if (personIdentifierType.getSelectedItem() == null) {
                personIdentifierType.setError(
                        getResources().getString(R.string.speciy_valid)
                                + getResources().getString(R.string.Visitor_ID_Type));
            } else {
                personIdentifierType.setError(null);
            }
            ////////////////////////////////////////////////////
            // for the person identifier type
            ////////////////////////////////////////////////////
            String pIdentifierTypeValue = "";
            if (personIdentifierType.getSelectedItem() != null) {
                // The spinner shows lookup names, but validation and the request use the matching
                // lookup code.
                pIdentifierTypeValue = RealmHelper
                        .findLookupItemCodeByGroupNameAndName("PersonIdentifierTypes",
                                personIdentifierType.getSelectedItem().toString());
            }
            ////////////////////////////////////////////////////
            // person identifier validation
            ////////////////////////////////////////////////////
            if (StringHelper.isValidPersonIdentifier(personIdentifier.getText().toString(), pIdentifierTypeValue)) {
                personIdentifier.setError(null);
            } else {
                personIdentifier.setError(
                        getResources().getString(R.string.speciy_valid)
                                + StringHelper.safelyGetHint(personIdentifier,
                                getResources().getString(R.string.ProspectiveVisitor_PersonIdentifier)));
            }
            ////////////////////////////////////////////////////
            // valid selected gender
            ////////////////////////////////////////////////////
            if (gender.getSelectedItem() == null) {
                gender.setError(
                        getResources().getString(R.string.speciy_valid)
                                + getResources().getString(R.string.Visitor_Gender));
            } else {
                gender.setError(null);
            }

            ////////////////////////////////////////////////////
            // if form is not valid cant do anything
            ////////////////////////////////////////////////////
            if (!isFormValid()) {
                // The order of these checks decides which single problem the dialog reports. A
                // missing company name has no branch of its own and falls through to the final
                // generic message.
                if (TextUtils.isEmpty(nameOfVisitor.getText())) {
                    DialogHelper.showAlertDialog(self,
                            getResources().getString(R.string.validation_string),
                            nameOfVisitor.getError().toString());
                } else if (personIdentifierType.getSelectedItem() == null) {
                    DialogHelper.showAlertDialog(self,
                            getResources().getString(R.string.validation_string),
                            personIdentifierType.getError().toString());
                } else if (!StringHelper.isValidPersonIdentifier(personIdentifier.getText().toString(),
                        RealmHelper.findLookupItemCodeByGroupNameAndName("PersonIdentifierTypes",
                                personIdentifierType.getSelectedItem().toString()))) {
                    DialogHelper.showAlertDialog(self,
                            getResources().getString(R.string.validation_string),
                            personIdentifier.getError().toString());
                } else if (!isValidNumber) {
                    DialogHelper.showAlertDialog(self,
                            getResources().getString(R.string.validation_string),
                            getResources().getString(R.string.speciy_valid)
                                    + StringHelper.safelyGetHint(mobileNumber,
                                    getResources().getString(R.string.ProspectiveVisitor_MobileNumber)));
                } else if (gender.getSelectedItem() == null) {
                    DialogHelper.showAlertDialog(self,
                            getResources().getString(R.string.validation_string),
                            gender.getError().toString());
                } else if (visitorImage.getDrawable() == null) {
                    DialogHelper.showAlertDialog(self,
                            getResources().getString(R.string.validation_string),
                            getResources().getString(R.string.select_image));
                } else {
                    DialogHelper.showAlertDialog(self,
                            getResources().getString(R.string.validation_string),
                            getResources().getString(R.string.complete_visitor_details));
                }

                return;
            }
            ////////////////////////////////////////////////////
            // adding the number and the selected country code
            ////////////////////////////////////////////////////
            fullPhoneNumber = countryCodePicker.getSelectedCountryCode() + StringHelper.trimStartChar(mobileNumber.getText().toString(), '0');

            // add the prospective visitor
            addProspectiveVisitor(
                    nameOfVisitor.getText().toString(),
                    fullPhoneNumber,
                    personIdentifierType.getSelectedItem().toString(),
                    personIdentifier.getText().toString(),
                    gender.getSelectedItem().toString(),
                    companyName.getText().toString()
            );
        } catch (final Exception ex) {
            Crashlytics.getInstance().log("[ProspectiveVisitor] Error Processing the Prospective Visitor.");
            ExceptionHelper.handleException(self, ex);
        }
    }

    /**
     * Interacting with the cancel button
     */
    private void cancelPressed() {
        try {
            Logger.d(TAG, "Cancel pressed.");
            finishWithCancel();
        } catch (Exception exception) {
            ExceptionHelper.handleException(self, exception);
        }
    }

    /**
     * Interacting with the Selecting picture button
     */
    private void selectPicture() {
        //Check for permission first
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When permission is missing, this press only asks for it. The gallery opens on the
            // next press after it is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_READ_EXTERNAL_STORAGE);
        } else {


            Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickPhoto.setType("image/*");
            Intent chooserIntent = Intent.createChooser(pickPhoto, "Select Picture");
            startActivityForResult(chooserIntent, PICK_PHOTO_GALLERY);
        }
    }

    /**
     * Image path to base 64 of the selected image
     *
     * @param imagePath the image path of the device to convert to string
     */
    private String convertToBase64(String imagePath) {
        /*
         * Converting the selected image to base64 string
         */

        Bitmap bm = BitmapFactory.decodeFile(imagePath);

        Log.d(TAG, "BitMap Factory: " + bm);
        if (bm != null) {
            // scale the image down, keeping the aspect ratio
            bm = scaleDown(bm, 800, true);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // JPEG quality 100 keeps the most detail but makes the largest payload for the Base64
            // form field.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            byte[] b = baos.toByteArray();

            // Base64.DEFAULT adds line breaks to the encoded text, and the server receives those
            // breaks inside PhotoData.
            return Base64.encodeToString(b, Base64.DEFAULT);
        }
        // Null is returned when the file cannot be decoded, and that null is then put into the
        // parameters map as the value.
        return null;

    }


    /**
     * utility function for scaling down the image size
     *
     * @param realImage Bitmap file of the image
     * @param maxImageSize Maximum dimension of the image
     * @param filter Whether to filter the scaled bitmap
     * @return The scaled bitmap
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                                   boolean filter) {
        // The smaller of the two ratios keeps the longer side at maxImageSize. For example,
        // 4000x3000 with 800 gives a ratio of 0.2 and a result of 800x600. Images smaller than
        // this are scaled up, so 400x300 also becomes 800x600.
        float ratio = Math.min(
                maxImageSize / realImage.getWidth(),
                maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        return Bitmap.createScaledBitmap(realImage, width, height,
                filter);
    }


    /**
     * teardown/close of the activity
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns a boolean indication the validation of the entire form
     *
     * @return True if the form validates Otherwise False
     */
    private boolean isFormValid() {
        return
                !TextUtils.isEmpty(nameOfVisitor.getText().toString())
                        && !TextUtils.isEmpty(mobileNumber.getText().toString())
                        && personIdentifierType.getSelectedItem() != null
                        && StringHelper.isValidPersonIdentifier(personIdentifier.getText().toString(),
                        RealmHelper.findLookupItemCodeByGroupNameAndName("PersonIdentifierTypes",
                                personIdentifierType.getSelectedItem().toString()))
                        && !TextUtils.isEmpty(companyName.getText().toString())
                        && isValidNumber
                        && gender.getSelectedItem() != null
                        && visitorImage.getDrawable() != null;
    }


    /**
     * Adding a new prospective visitor
     *
     * @param name                 Name of the new prospective visitor
     * @param mobileNumber         Mobile number of the new prospective visitor
     * @param personIdentifierType Identifier type of the new prospective visitor
     * @param personIdentifier     Identifier of the new prospective visitor
     * @param genderId             Gender of the new prospective visitor
     * @param company              Company of the new prospective visitor
     */
    private void addProspectiveVisitor(String name,
                                       String mobileNumber,
                                       String personIdentifierType,
                                       String personIdentifier,
                                       String genderId,
                                       String company) {
        Logger.d(TAG, "addProspectiveVisitor: "
                + "name=" + name
                + "; mobileNumber=" + mobileNumber
                + "; personIdentifier=" + personIdentifier
                + "; companyName=" + company);



        // find the gender type
        String genderValue = RealmHelper.findLookupItemCodeByGroupNameAndName("Genders",
                genderId);

        // find the identifierTypeValue
        String identifierTypeValue = RealmHelper
                .findLookupItemCodeByGroupNameAndName("PersonIdentifierTypes",
                        personIdentifierType);
        // start showing the loading screen
        showLoading();
        // Append the default parameters to a MessageFormat string
        String strUtl = APIHelper.appendDefaultParameters(
                MessageFormat.format(
                        "{0}Contacts/AddProspectiveVisitor?VisitorName={1}&VisitorNumber={2}&PersonIdentifier={3}&PersonIdentifierType={4}&Gender={5}&Company={6}&ContactNumber={7}&PhotoGuid={8}",
                        AppData.getInstance().getBaseUrl(),
                        StringHelper.UTF8URLEncode(name),
                        StringHelper.UTF8URLEncode(mobileNumber),
                        StringHelper.UTF8URLEncode(personIdentifier),
                        StringHelper.UTF8URLEncode(identifierTypeValue),
                        StringHelper.UTF8URLEncode(genderValue),
                        StringHelper.UTF8URLEncode(company),
                        AppData.getInstance().getMemberNumber(),
                        StringHelper.UTF8URLEncode(UUID.randomUUID().toString())
                )
        );

		// The map stays empty when no image was picked, so the POST carries no form fields.
		Map<String, String> parameters = new HashMap<>();

        if(!StringHelper.isNullOrEmpty(imagePath)) {
            parameters.put("PhotoData", convertToBase64(imagePath));
        } else if (imageUri != null) {
            parameters.put("PhotoData", SettingsHelper.convertToBase64(self, imageUri));
        }


        HttpClientHelper.volleyPOSTFormData(strUtl, parameters, result ->
        {
            try {
                // call the hiding of the loading screen
                hideLoading();
                // check for success result
                if (result != null && result.Error == null) {
                    // parse return result
                    int returnCode = -1;

                    if (result.JSONObjectResult != null) {
                        // A missing JSON body or a missing ReturnCode leaves -1, which takes the
                        // error path. Only exactly 200 counts as success.
                        returnCode = result.JSONObjectResult.optInt("ReturnCode", -1);
                    }

                    if (returnCode != APIHelper.RETURN_CODE_SUCCESS) {
                        String message = errorMsg;
                        if (result.JSONObjectResult != null) {
                            // The server's Message is preferred, and errorMsg is used only when
                            // the body has no Message key.
                            message = result.JSONObjectResult.optString("Message", errorMsg);
                        }

                        // show the error message
                        DialogHelper.showAlertDialog(
                                this,
                                errorTitle,
                                message
                        );
                    } else { // successful operation
                        // find the Success message
                        String message = successMsg;

                        if (result.JSONObjectResult != null) {
                            message = result.JSONObjectResult.optString("Message", successMsg);
                        }
                        // construct dialog
                        //show success message
                        CharSequence shareAgenda = message;

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(self);
                        alertDialog.setTitle(successTitle);
                        alertDialog.setMessage(message);
                        // The dialog cannot be dismissed, so the user must choose OK or Share.
                        // Both finish the activity with RESULT_OK.
                        alertDialog.setCancelable(false);
                        alertDialog.setPositiveButton(getResources().getString(R.string.ok_string), this::onClick);

                        alertDialog.setNeutralButton(getString(R.string.share), (dialog, which) -> {
                            // share feature
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shareAgenda);
                            sendIntent.setType("text/plain");
                            Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.share));
                            startActivity(shareIntent);

                            // The activity finishes right after launching the share chooser, so
                            // its result goes out while the chooser is still open.
                            finishWithSuccess();

                        });

                        // show the dialog
                        alertDialog.show();
                    }
                } else if (result == null) // new scenario no error and result is null
                {
                    // show the save error
                    DialogHelper.showAlertDialog(this,
                            errorTitle,
                            getResources().getString(R.string.error_save_prospective_visitor));

                } else { // Unknown error
                    ExceptionHelper.handleException(self, result.Error);
                }
            } // try
            catch (Exception exception) {
                ExceptionHelper.handleException(this, exception);
            }
        });
    }

    /**
     * Shows the loading icon
     */
    protected void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }


    /**
     * Hides the loading icon
     */
    protected void hideLoading() {
        // Hiding the loader also resets the background flag, because the network callback may
        // arrive after the app state changed.
        OpenItemData.getInstance().setIsInBackground(false);
        loading.setVisibility(View.GONE);
    }

    private void onClick(DialogInterface dialog, int which) {
        finishWithSuccess();
    }
}
