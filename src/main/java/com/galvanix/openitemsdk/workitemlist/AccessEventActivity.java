package com.galvanix.openitemsdk.workitemlist;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemAlertDialog;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemNumericLookup;
import com.galvanix.openitemsdk.controls.OpenItemSelectionControl;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerEventType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerTemplateType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintScannerEventListener;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplate;
import com.galvanix.openitemsdk.helpers.fingerprints.IFingerprintScanner;
import com.galvanix.openitemsdk.helpers.fingerprints.ScanFingerprintTask;
import com.galvanix.openitemsdk.helpers.fingerprints.ScanFingerprintTaskAction;
import com.galvanix.openitemsdk.helpers.fingerprints.ScannerHelper;
import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.tags.DataTag;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitem_facial_sdk.OpenItemFacialSDK;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives fingerprint events because every ScanFingerprintTask created here is given this
 * activity as its listener, so onFingerprintScanned runs when a match attempt ends.
 */
public class AccessEventActivity extends ScanBaseActivity implements FingerprintScannerEventListener.FingerprintScannedListener {


    /**
     * Fingerprint indicator. onCreate hides it. It shows the black image while a match runs, the
     * plain image once matched and the red image after an invalid finger.
     */
    protected View fp_container;
    protected ImageView fp_image;

    /**
     * Set to true only in onFingerprintScanned after a validated or matched finger, and reset to
     * false whenever a new person or event is chosen. While it is false and a scanner is present,
     * validate() refuses to commit.
     */
    protected boolean isFingerValid;

    /**
     * Id of the chosen customer. It is used as the customer filter for access-event searches and
     * compared with the event's customer in continueSuccessValidation. searchUser resets it to ""
     * unless a customer is selected.
     */
    protected String customerID = "";
    protected ImageView imgFacialResult;

    protected OpenItemSelectionControl input_customer_id;
    protected OpenItemSelectionControl input_user;
    protected OpenItemNumericLookup input_number_of_guests;
    protected TextView tv_event_message;
    protected TextView tv_event_status;
    /**
     * Default Realm instance opened at the top of onCreate, used to load customers, and closed in
     * onDestroy.
     */
    private Realm realm;
    /**
     * Path of the last facial capture, set in onFacialResultWithFacialPath. When it is not empty,
     * the guests-exceeded and already-attended dialogs show it as their image.
     */
    private String facialImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TAG is set first so that the log calls in the catch blocks below already use this
        // class's tag.
        TAG = "AccessEventActivity";
        // The Realm is opened before anything else so that the customer loading later in onCreate
        // can use it.
        realm = Realm.getDefaultInstance();
        try {
            // The layout is set before super.onCreate, so it is already in place when the base
            // class's onCreate runs.
            setContentView(R.layout.activity_access_event);
        }
        catch (Exception ex)
        {
            Log.e(TAG, "onCreate", ex);
            // Each of the three setup steps has its own catch. A failure shows a dialog whose OK
            // button finishes the activity, but show() does not block, so onCreate carries on with
            // the next step in the meantime.
            new OpenItemAlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage("An error in onCreate. setContentView")
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    }).show();
        }
        try {
            super.onCreate(savedInstanceState);
        }
        catch (Exception ex)
        {
            Log.e(TAG, "onCreate", ex);
            new OpenItemAlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage("An error in super.onCreate.")
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    }).show();
        }

        try {
            // Called with the main activity and a null second argument. The returned instance is
            // not kept here.
            SADLHelper.getInstance(OpenItemSDK.getMainActivity(), null);
        }
        catch (Exception ex)
        {
            Log.e(TAG, "onCreate", ex);
            new OpenItemAlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage("An error in SADLHelper.getInstance(this, null).")
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    }).show();
        }

        // Without a current work item and its list item, onCreate stops here and no control gets a
        // listener. Most methods below read these fields without checking them.
        if (OpenItemData.getInstance().currentWorkItem == null
                || OpenItemData.getInstance().currentWorkItem.workItemListItem == null)
            return;

        tv_event_message = findViewById(R.id.tv_event_message);
        tv_event_status = findViewById(R.id.tv_event_status);
        input_user = findViewById(R.id.user);
        input_number_of_guests =  findViewById(R.id.numberofguests);

        fp_container = findViewById(R.id.fp_container);
        // The fingerprint indicator stays hidden until a match is started.
        if (fp_container != null)
            fp_container.setVisibility(View.GONE);
        fp_image = findViewById(R.id.fp_image);

        // The customer picker is looked up only while the field is still null, so its listener and
        // restore logic are set up once per instance.
        if (input_customer_id == null) {
            input_customer_id = findViewById(R.id.CustomerID);
            if (input_customer_id != null) {
                // The residence setting decides whether a customer must be chosen. If so, the
                // customers are loaded into Realm using the list item's cache filter, and the
                // completion callback does nothing.
                if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowResidence()) {
                    RealmHelper.loadCustomers(realm, this,
                            OpenItemData.getInstance().currentWorkItem.workItemListItem.customerDataCacheUrlFilter(), () -> {
                            });

                    input_customer_id.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                        @Override
                        public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl clickedControl) {
                            // After the customer selection flow, the user picker is shown and
                            // revalidated, but only if a customer is now selected.
                            selectCustomer(input_customer_id);
                            if (input_user != null && input_customer_id != null && input_customer_id.selectedItem != null) {
                                input_user.setVisibility(View.VISIBLE);
                                input_user.isValid();
                            }

                        }

                        @Override
                        public void onOpenItemInputControlValueChanged(OpenItemInputControl sender, @Nullable Object newValue, boolean userInteraction) {
                            if (input_user != null && input_customer_id != null && input_customer_id.selectedItem != null) {
                                input_user.setVisibility(View.VISIBLE);
                                input_user.isValid();
                            }
                            // The chosen id goes both to the singleton's previousCustomerID, so
                            // resetActivity and a later screen can restore it, and to customerID,
                            // which filters the event searches.
                            if (input_customer_id != null && input_customer_id.selectedItem != null) {
                                OpenItemData.getInstance().previousCustomerID = input_customer_id.selectedItem._id();
                                self.customerID = OpenItemData.getInstance().previousCustomerID;
                            }
                        }

                        @Override
                        public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl sender) {
                            sender.displayPhotoFullScreen(AccessEventActivity.this);
                        }

                        @Override
                        public void onOpenItemInputControlValidClick(OpenItemInputControl sender, View v) {

                        }
                    });
                    input_customer_id.tvValue.setHint(OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameCustomer());

                    // A configured default customer replaces any previous one. Because of this
                    // order, the default wins whenever it is set.
                    if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.defaultCustomerId())) {
                        OpenItemData.getInstance().previousCustomerID = OpenItemData.getInstance().currentWorkItem.workItemListItem.defaultCustomerId();
                    }
                    if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().previousCustomerID)) {
                        // Restores the remembered customer asynchronously. The callback checks
                        // currentWorkItem again because the work item may be gone by the time the
                        // lookup returns. Only a found customer updates the picker, the work
                        // item's Customer, customerID and additional data.
                        RealmHelper.findCustomerByID(this, OpenItemData.getInstance().previousCustomerID,
                                OpenItemData.getInstance().currentWorkItem.workItemListItem.customerDataCacheUrlFilter(), (customerContract -> {
                                    if (customerContract != null && OpenItemData.getInstance().currentWorkItem != null) {
                                        OpenItemData.getInstance().currentWorkItem.appendAdditionalData(input_customer_id.name, customerContract);
                                        input_customer_id.setDisplayItem(customerContract);
                                        OpenItemData.getInstance().currentWorkItem.Customer = customerContract;
                                        setCustomerID(OpenItemData.getInstance().previousCustomerID);
                                        OpenItemData.getInstance().currentWorkItem.appendAdditionalData("previousCustomerID", OpenItemData.getInstance().previousCustomerID);
                                    }
                                }));
                    }
                }
                else
                {
                    // Without residence the customer picker is hidden, so selectedItem stays null
                    // and no customer filter is applied from it.
                    input_customer_id.setVisibility(View.GONE);
                }
            }

        }
        if (input_number_of_guests != null) {
            // The guest counter is wired only when the list item shows a number of passengers.
            // Otherwise it is hidden.
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowNumberOfPassengers()) {
                input_number_of_guests.setOpenItemInputControlListener(new OpenItemInputControl.OpenItemInputControlListener() {


                    @Override
                    public void onOpenItemInputControlValueChanged(OpenItemInputControl sender, @Nullable Object newValue, boolean userInteraction) {
                        try {
                            setDataChanged();
                            // Only a change made by the user, while the activity is active and
                            // validate() passes, updates the work item. A commit follows only when
                            // the new count differs and is above zero. For example, 0 to 2
                            // commits, while 2 to 0 stores 0 without committing.
                            if (userInteraction && activityActive && self.validate()) {
                                if (OpenItemData.getInstance().currentWorkItem.numberOfPassengers != ((int) newValue)) {
                                    OpenItemData.getInstance().currentWorkItem.numberOfPassengers = ((int) newValue);
                                    if (OpenItemData.getInstance().currentWorkItem.numberOfPassengers > 0)
                                        commitWorkItem();
                                }
                            }
                        }
                        catch (Exception ex)
                        {
                            Log.e("AccessEventActivity", ex.getMessage(), ex);
                        }
                    }

                    @Override
                    public void onOpenItemInputControlValidClick(OpenItemInputControl sender, View v) {

                    }
                });
            }
            else
            {
                input_number_of_guests.setVisibility(View.GONE);
            }
        }
        if (input_user != null) {

            input_user.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                @Override
                public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl clickedControl) {
                    // With a hardware scanner the list picker opens directly. Otherwise a dialog
                    // offers camera scan, list selection or cancel.
                    if (ScanHelper.isHardwareScanner()) {
                        selectAccessEvent(input_user);
                    }
                    else {
                        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle("Select Event").setMessage("").setIcon(android.R.drawable.ic_dialog_alert).create();
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Scan with camera", (dialog1, which) -> {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }

                            // The request code is set before the camera starts, so the camera
                            // result is marked as a generic barcode scan.
                            lastScanRequestCode = OpenItemSDK.REQUEST_CODE_BARCODE_GENERIC;
                            scanWithCamera();
                        });
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Select User from list", (dialog1, which) -> {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }

                            selectAccessEvent(input_user);
                        });
                        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Cancel", (dialog12, which) -> {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }

                @Override
                public void onOpenItemInputControlValueChanged(OpenItemInputControl sender, @Nullable Object newValue, boolean userInteraction) {
                    // Only an access event chosen in the picker triggers a selection. The
                    // fingerprint flag is cleared first, so a fresh match is required.
                    if (newValue instanceof AccessEventContract) {
                        isFingerValid = false;
                        accessEventSelected((AccessEventContract) newValue, true);
                    }
                }

                @Override
                public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl sender) {
                    sender.displayPhotoFullScreen(AccessEventActivity.this);
                }

                @Override
                public void onOpenItemInputControlValidClick(OpenItemInputControl sender, View v) {

                }
            });

            // With residence and no customer yet, the user picker stays hidden until a customer is
            // chosen in the listener above.
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowResidence() && input_customer_id != null && input_customer_id.selectedItem == null) {
                input_user.setVisibility(View.GONE);
                input_user.isValid();
            }

            input_user.isValid();
        }

        imgFacialResult = findViewById(R.id.imgVerifyResult);
        // The facial result image is visible only when the list item asks for facial verification.
        if (imgFacialResult != null) {
            if (OpenItemData.getInstance().currentWorkItem != null &&
                    OpenItemData.getInstance().currentWorkItem.workItemListItem != null &&
                    OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFacialVerification()) {
                imgFacialResult.setVisibility(View.VISIBLE);
            } else {
                imgFacialResult.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reachability monitoring and the countdown start once the window is attached rather than
        // in onCreate.
        startMonitoringReachability();
        startCountdownTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate after the base class has finished its own teardown.
        realm.close();
    }

    /**
     * Lets the anonymous listeners and lambdas reach the activity where `this` would mean the
     * listener.
     */
    private final AccessEventActivity self = this;

    private void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    @Override
    protected void resetActivity() {
        super.resetActivity();
        tv_event_message.setText("");
        tv_event_message.setBackgroundColor(_activity.getResources().getColor(R.color.darkgrey));
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowResidence() && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().previousCustomerID)) {
            RealmHelper.findCustomerByID(this, OpenItemData.getInstance().previousCustomerID,
                    OpenItemData.getInstance().currentWorkItem.workItemListItem.customerDataCacheUrlFilter(), (customerContract -> {
                        if (customerContract != null) {
                            input_customer_id.setDisplayItem(customerContract);
                            OpenItemData.getInstance().currentWorkItem.Customer = customerContract;
                        }
                    }));
        }
        if (input_user != null)
            input_user.clearSelection();
    }

    /**
     * These three fields and lastFoundLocal hold the selection waiting for a fingerprint match.
     * Only one of lastAec and lastUserContract is set at a time, and onFingerprintScanned replays
     * whichever is set.
     */
    private UserContract lastUserContract;
    private String lastUserContractSearchString;
    private AccessEventContract lastAec;
    private boolean lastFoundLocal;

    @Override
    protected void BarcodeProcessGeneric(byte[] BarcodeRaw, String Barcode) {
        super.BarcodeProcessGeneric(BarcodeRaw, Barcode);

        try {

            setDataChanged();
            // A scan made before a required customer is chosen is dropped. The dialog opens the
            // customer picker instead.
            if (input_customer_id != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowResidence() && input_customer_id.selectedItem == null) {
                new OpenItemAlertDialog.Builder(this)
                        .setTitle("Validation")
                        .setMessage("Please select a " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameCustomer())
                        .setPositiveButton("OK", (dialog, which) -> {
                            dialog.dismiss();
                            selectCustomer(input_customer_id);
                        }).show();
                return;
            }

            if (input_user == null)
                return;

            // A barcode that already contains an access event is selected directly as local,
            // without any search.
            AccessEventContract newAec = StringHelper.GetAccessEventContractFromBarcode(Barcode);

            if (newAec == null) {

                String tmpBarcode = StringHelper.sanitizeBarcode(Barcode);

                // When isWits holds, a barcode that starts with "W" and is longer than 7
                // characters is converted by the helper. For example, "W1234567" has 8 characters
                // and is converted. Because \d* may match nothing, find() succeeds for any string
                // that starts with W, so the length decides.
                if ((OpenItemData.getInstance().isWits()) && !StringHelper.isNullOrEmpty(Barcode) && Barcode.startsWith("W")) {
                    Pattern pattern = Pattern.compile("W(\\d*)");
                    Matcher matcher = pattern.matcher(Barcode);
                    if (matcher.find() && Barcode.length() > 7) {
                        tmpBarcode = StringHelper.getWitsICAMNOFromStudentNumber(Barcode);
                    }
                }

                try {
                    // If the text parses as a vCard, the first contact's identifier becomes the
                    // search value. A parse failure is only logged and the sanitised barcode is
                    // kept.
                    List<Contact> contacts = VCard.Parse(tmpBarcode);
                    if (contacts != null && !contacts.isEmpty()) {
                        tmpBarcode = contacts.get(0).getmIdentifier();
                    }
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }

                // A copy that does not change, so the callbacks below can capture it.
                String finalTmpBarcode = tmpBarcode;

                // Searches with the current customerID as the filter. Results come back through
                // onSearchResult, or through onSearchExactResult for an exact event match.
                RealmHelper.findAccessEventsByUserGuidOrUserNameOrPersonIdentifierWithCallBack(self, tmpBarcode, customerID, new RealmHelper.AccessEventsSearchListener() {
                    @Override
                    public void onSearchResult(ArrayList<AccessEventContract> results, boolean foundLocal) {

                        // The callback acts only when no events were found. It then stores the
                        // person as the Credential and runs searchUser on the UI thread with the
                        // person's id, or with the barcode when the person has no id.
                        CredentialBase person = ScanHelper.getPersonFromBarcode(self, BarcodeRaw, finalTmpBarcode, (person1 -> {
                            if (results == null || results.isEmpty()) {
                                if (person1 != null)
                                    OpenItemData.getInstance().currentWorkItem.Credential = person1;

                                String barcodeValue;
                                if (person1 != null && !StringHelper.isNullOrEmpty(person1._id())) {
                                    barcodeValue = person1._id();
                                }
                                else
                                {
                                    barcodeValue = finalTmpBarcode;
                                }
                                self.runOnUiThread(() -> searchUser(person1, barcodeValue));
                            }
                        }));

                        // The search value falls back to the barcode and is replaced by the
                        // person's id when one exists. In that case the person also becomes the
                        // work item's Credential.
                        String barcodeValue = finalTmpBarcode;

                        if (person != null && !StringHelper.isNullOrEmpty(person._id())) {
                            barcodeValue = person._id();
                            OpenItemData.getInstance().currentWorkItem.Credential = person;
                        }

                        if (results != null && !results.isEmpty()) {

                            // Only the first matching event is used.
                            AccessEventContract aec = results.get(0);

                            CredentialBase finalPerson = person;
                            // The user record is looked up so that its fingerprint templates can
                            // be added to the scanned person before the event is selected as not
                            // local.
                            RealmHelper.findUserByUserGuidOrUserNameOrPersonIdentifierWithCallBack(self, finalTmpBarcode,
                                    userContract -> {

                                        if (OpenItemData.getInstance().currentWorkItem != null &&
                                                OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint()) {
                                            if (finalPerson != null && userContract != null &&
                                                userContract.hasFingerprints() &&
                                                    finalPerson.Fingerprints != null)
                                                finalPerson.Fingerprints.addAll(userContract.getFingerTemplates());
                                            isFingerValid = false;
                                        }

                                        accessEventSelected(aec, false);
                                    });
                        } else {
                            searchUser(person, barcodeValue);
                        }
                    }

                    @Override
                    public void onSearchExactResult(AccessEventContract result) {
                        // An exact match skips the user lookup and is treated as local.
                        isFingerValid = false;
                        accessEventSelected(result, true);
                    }
                });
            } else {
                isFingerValid = false;
                accessEventSelected(newAec, true);
            }
        }
        catch(Exception ex)
        {
            // Any failure in the scan handling is reported, and a dialog whose OK button finishes
            // the activity is shown.
            ExceptionHelper.handleException(getContext(), ex);
            new OpenItemAlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage(ex.getMessage())
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    }).show();
        }
    }

    @Override
    protected void onFacialResultWithFacialPath(int requestCode, int resultCode, Intent data, String facialPath)
    {
        super.onFacialResultWithFacialPath(requestCode, resultCode, data, facialPath);
        // Keeps the path for the attendance dialogs. Glide skips both the disk and memory cache,
        // so a new capture saved to the same path is shown instead of a cached image.
        facialImagePath = facialPath;
        if (imgFacialResult != null)
            Glide
                    .with(imgFacialResult.getContext())
                    .load(facialPath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imgFacialResult);
    }

    @Override
    protected void additionalExtraForAccessEvent(Intent intent, OpenItemSelectionControl clickedControl)
    {
        // When residence is on and a customer is chosen, the selection screen gets a filter with
        // the customer id, URL-encoded.
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowResidence() && input_customer_id != null && input_customer_id.isValid())
            intent.putExtra(GenericSelectionActivity.PROPERTY_KEY_FILTER, "&CustomerID=" + StringHelper.UTF8URLEncode(input_customer_id.getValue()._id()));
    }

    /**
     * Looks up a person who has no event from the first search. It needs allowScanningUserNames
     * and a search value of 6 to 650 characters.
     */
    protected void searchUser(CredentialBase person, String tmpBarcode) {
        try {

            // The length check is inclusive at 650 and exclusive at 5. For example, "12345" is
            // only logged, while "123456" is searched.
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.allowScanningUserNames() && !StringHelper.isNullOrEmpty(tmpBarcode) && tmpBarcode.length() > 5 && tmpBarcode.length() <= 650) {

                // customerID is rebuilt from the picker each time, so it becomes "" when no
                // customer is selected.
                self.customerID = "";

                if (input_user != null && input_customer_id != null && input_customer_id.selectedItem != null)
                    self.customerID = input_customer_id.selectedItem._id();

                // With validateForAccessEvents the events are searched first. Without it, only the
                // user is looked up and no event search runs.
                if (OpenItemData.getInstance().currentWorkItem.workItemListItem.validateForAccessEvents()) {
                    RealmHelper.findAccessEventsByUserGuidOrUserNameOrPersonIdentifierWithCallBack(this, tmpBarcode, customerID, new RealmHelper.AccessEventsSearchListener() {
                        @Override
                        public void onSearchResult(ArrayList<AccessEventContract> results, boolean foundLocal) {


                            if (results != null && !results.isEmpty()) {

                                AccessEventContract aec = results.get(0);
                                RealmHelper.findUserByUserGuidOrUserNameOrPersonIdentifierWithCallBack(self, tmpBarcode,
                                        userContract -> {

                                            if (OpenItemData.getInstance().currentWorkItem != null &&
                                                    OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint()) {
                                                if (person != null && userContract != null && userContract.hasFingerprints() &&
                                                        person.Fingerprints != null)
                                                    person.Fingerprints.addAll(userContract.getFingerTemplates());
                                                isFingerValid = false;
                                            }

                                            // The person is passed on so that an already-attended
                                            // result can finish through continueFailureSteps with
                                            // this credential.
                                            accessEventSelected(aec, person, false);
                                        });
                            } else {
                                RealmHelper.findUserByUserGuidOrUserNameOrPersonIdentifierWithCallBack(self, tmpBarcode,
                                        userContract -> {
                                            // Without an event, a scanned person wins.
                                            // Fingerprints are added when configured, and the user
                                            // name and groups are copied only when the person has
                                            // no user name. Otherwise the user record alone goes
                                            // to userContractSelected.
                                            if (person != null) {
                                                if (userContract != null) {
                                                    if (OpenItemData.getInstance().currentWorkItem != null &&
                                                            OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint() &&
                                                            person != null && userContract.hasFingerprints() &&
                                                            person.Fingerprints != null)
                                                        person.Fingerprints.addAll(userContract.getFingerTemplates());

                                                    if (StringHelper.isNullOrEmpty(person.UserName))
                                                    {
                                                        person.UserName = userContract.realmGet$UserName();
                                                        person.UserGroups = userContract.realmGet$UserGroups();
                                                    }
                                                }

                                                credentialSelected(person);
                                            } else
                                                userContractSelected(userContract, tmpBarcode);
                                        });

                            }
                        }

                        @Override
                        public void onSearchExactResult(AccessEventContract result) {
                            isFingerValid = false;
                            // An exact match found here is marked as not local, unlike the exact
                            // match in BarcodeProcessGeneric.
                            accessEventSelected(result, false);
                        }
                    });
                } else {


                    // Without event validation, a found user is shown with the person as
                    // Credential. If no user is found, the person is shown through
                    // credentialSelected, and if there is no person either the value is only
                    // logged.
                    RealmHelper.findUserByUserGuidOrUserNameOrPersonIdentifierWithCallBack(self, tmpBarcode, userContract -> {
                        if (userContract != null) {
                            if (OpenItemData.getInstance().currentWorkItem != null &&
                                    OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint() &&
                                    person != null && userContract != null && userContract.hasFingerprints() &&
                                    person.Fingerprints != null)
                                person.Fingerprints.addAll(userContract.getFingerTemplates());

                            OpenItemData.getInstance().currentWorkItem.Credential = person;
                            userContractSelected(userContract, tmpBarcode);
                        } else {
                            if (person == null)
                                Log.i(TAG, "searchUser: " + tmpBarcode);
                            else {
                                OpenItemData.getInstance().currentWorkItem.Credential = person;
                                credentialSelected(person);
                            }
                        }
                    });
                }
            } else {
                // A value that is disabled, empty or out of range is only logged, and the screen
                // does not change.
                Log.e(TAG, "searchUser: " + tmpBarcode);
            }
        }
        catch(Exception ex)
        {
            ExceptionHelper.handleException(getContext(), ex);
            new OpenItemAlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage(ex.getMessage())
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    }).show();
        }
    }

    /**
     * Returns true and shows a dialog that finishes the activity when the list item locks the
     * person identity and the user picker already holds a valid value. Otherwise it returns false.
     */
    protected boolean isPersonIdentityLockedWithAlert() {

        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.lockPersonIdentity())
            if (input_user.isValid()) {
                String message = "The " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNamePersonIdentity() + " has already been captured. Please complete the transaction or cancel start again.";

                new OpenItemAlertDialog.Builder(this)
                        .setTitle(OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNamePersonIdentity() + " Locked")
                        .setMessage(message)
                        .setPositiveButton("OK", (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        }).show();

                return true;

            }
        return false;
    }

    /**
     * Shows a person for whom no event was found. If another person is already shown, async commit
     * is on and the new id differs, the current work item is committed first, the screen is reset,
     * and the new person is processed again.
     */
    protected void credentialSelected(CredentialBase user) {

        if (user == null)
            return;

        if (user != null && input_user.isValid() && OpenItemData.getInstance().currentWorkItem.workItemListItem.commitWorkItemAsync() && !StringHelper.isNullOrEmpty(user._id()) && !user._id().equalsIgnoreCase(input_user.selectedItem._id())) {
            CredentialBase finalUser = user;
            // For example, with "A" shown and "B" scanned, A's work item is committed, and after a
            // successful commit, resetActivity runs and credentialSelected("B") runs again, now
            // with an empty picker. A failed commit shows an error whose OK button finishes the
            // activity.
            commitWorkItem((dataCommitted, newWorkItem) -> {
                if (dataCommitted && finalUser != null) {
                    resetActivity();
                    credentialSelected(finalUser);
                } else {
                    new OpenItemAlertDialog.Builder(this)
                            .setTitle("Error")
                            .setMessage("Data could not be submitted.")
                            .setPositiveButton("OK", (dialog, which) -> {
                                dialog.dismiss();
                                finish();
                            }).show();
                }
            });
        } else {
            if (user != null) {
                // The same person scanned again, or commit not async, goes straight to the warning
                // display.
                continueFailureSteps(user);
            } else {
                tv_event_status.setText("");
            }
        }
    }

    private void continueFailureSteps(CredentialBase user) {
        // With no message given, the header becomes "Event Not Found".
        continueFailureSteps(user, null);
    }
    private void continueFailureSteps(CredentialBase user, String failureMessage) {

        // Facial verification runs in the callback, after the picker has shown the person.
        input_user.setDisplayItem(user,
                () -> {
                    performFacialVerification();
                });

        // The visitor name is parsed from the person's display text before it is stored on the
        // work item.
        OpenItemData.getInstance().currentWorkItem.visitorName = StringHelper.parseVisitorName(user._displaySelect());
        OpenItemData.getInstance().currentWorkItem.appendAdditionalData("user", user);
        setDataChanged();


        String credentialtpeStr = "CredentialType: " + user.DocumentType;
        tv_event_status.setText(credentialtpeStr);

        tv_event_message.setBackgroundColor(_activity.getResources().getColor(R.color.warning));

        String message;

        // The message starts with the header and adds one line ending in \r\n for each field that
        // is not empty. For example, identifier "123" and no user name gives "Event Not
        // Found\r\nPersonIdentifier: 123\r\n".
        if (StringHelper.isNullOrEmpty(failureMessage))
            message = "Event Not Found" + "\r\n";
        else
            message = failureMessage + "\r\n";

        if (!StringHelper.isNullOrEmpty(user.PersonIdentificationNumber))
            message = message + "PersonIdentifier: " + user.PersonIdentificationNumber + "\r\n";
        if (!StringHelper.isNullOrEmpty(user.UserName))
            message = message + "UserName: " + user.UserName + "\r\n";
        if (!StringHelper.isNullOrEmpty(user.UserGroups))
            message = message + "UserGroups: " + user.UserGroups + "\r\n";
        if (!StringHelper.isNullOrEmpty(user.SerialNumber))
            message = message + "CardNumber: " + user.SerialNumber + "\r\n";
        tv_event_message.setText(message);

        // The work item records this result as a warning, together with the text exactly as shown.
        OpenItemData.getInstance().currentWorkItem.appendAdditionalData("valid", "warning");
        OpenItemData.getInstance().currentWorkItem.appendAdditionalData("validationMessage", tv_event_message.getText());

        playWarning();

        // With auto commit on, a one-shot timer commits 3000 ms later on the Timer's own thread
        // and then cancels the timer so that its thread ends. Errors are only reported to
        // Crashlytics.
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.autoCommit()) {
            final Timer timer = new Timer();

            try {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            commitWorkItem();
                            timer.cancel();
                        } catch (Exception ex) {
                            Crashlytics.getInstance().log(Log.ERROR, TAG, "credentialSelected autoCommit: " + ex.getMessage());
                            Crashlytics.getInstance().recordException(ex);
                        }
                    }
                }, 3000);
            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "credentialSelected autoCommit:  " + ex.getMessage());
                Crashlytics.getInstance().recordException(ex);
            }
        }
    }

    /**
     * Shows a user found without an event. As in credentialSelected, a different user while one is
     * shown, with async commit on, causes a commit, a reset and a rerun. The rerun uses the user's
     * id as the barcode instead of the scanned text.
     */
    protected void userContractSelected(UserContract user, String barcode) {
        if (user != null && input_user.isValid() && OpenItemData.getInstance().currentWorkItem.workItemListItem.commitWorkItemAsync() && !user._id().equalsIgnoreCase(input_user.selectedItem._id())) {
            commitWorkItem((dataCommitted, newWorkItem) -> {
                if (dataCommitted) {
                    resetActivity();

                    userContractSelected(user, user._id());
                } else {
                    new OpenItemAlertDialog.Builder(this)
                            .setTitle("Error")
                            .setMessage("Data could not be submitted.")
                            .setPositiveButton("OK", (dialog, which) -> {
                                dialog.dismiss();
                                finish();
                            }).show();
                }
            });
        } else {

            if (user != null) {
                input_user.setDisplayItem(user);
                OpenItemData.getInstance().currentWorkItem.visitorName = user._displaySelect();
                OpenItemData.getInstance().currentWorkItem.visitorNumber = user.realmGet$ContactTel();
                OpenItemData.getInstance().currentWorkItem.appendAdditionalData("user", user);
                setDataChanged();

                // A blocked event for this user name replaces the normal result and goes through
                // accessEventSelected.
                AccessEventContract blockedAec = doBlockedAccessEventCheck(user);
                if (blockedAec != null) {
                    accessEventSelected(blockedAec, false);
                    return;
                }

                // When fingerprint matching is configured, a scanner is found, the Credential has
                // templates and no match has passed yet, a match task starts and the method
                // returns early. The user and barcode are kept, so onFingerprintScanned can rerun
                // this method after a match.
                if (OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint()) {

                    // Finger Print Scanner Detection
                    IFingerprintScanner scanner = ScannerHelper.detectScanner(this, OpenItemData.getInstance().currentWorkItem.workItemListItem.scanFingerprintType());

                    if (scanner != null) {

                        CredentialBase credential = OpenItemData.getInstance().currentWorkItem.Credential;

                        if (scanner != null && credential != null && credential.Fingerprints != null && !credential.Fingerprints.isEmpty() && !isFingerValid) {
                            try
                            {
                                ArrayList<FingerprintTemplate> list = getFingerprintTemplates(credential);

                                // Only one match task runs at a time. The static field is shared
                                // by every instance, so an older task is killed first.
                                if (sfpTask != null) {
                                    sfpTask.Kill();
                                    sfpTask = null;
                                }


                                sfpTask = new ScanFingerprintTask(
                                        scanner,
                                        this,
                                        ScanFingerprintTaskAction.MATCH,
                                        list.toArray(new FingerprintTemplate[0]),
                                        this, FingerTemplateType.CLIPON_UNKNOWN);
                                // The thread pool executor lets the match run alongside other
                                // AsyncTasks instead of queueing behind them.
                                sfpTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                fp_container.setVisibility(View.VISIBLE);
                                fp_image.setImageResource(R.drawable.fingerprint_black);
                                lastUserContract = user;
                                lastUserContractSearchString = barcode;
                                lastAec = null;
                                playWarning();
                                return;
                            }
                            catch (Exception ex)
                            {
                                // If the match cannot start, the error is reported and the method
                                // goes on to the message display below without a fingerprint.
                                ExceptionHelper.handleException(getContext(), "Error in User Selected - FP Scan", ex);
                            }
                        } else  if (isFingerValid) {
                            fp_image.setImageResource(R.drawable.fingerprint);
                            fp_container.setVisibility(View.VISIBLE);
                        } else {
                            fp_container.setVisibility(View.GONE);
                        }
                    }
                }

                // Three outcomes, checked in order: event validation on gives "Event Not Found" as
                // a warning, an expired user gives a warning with the expiry date, and any other
                // user gives success with the valid-until date.
                if (OpenItemData.getInstance().currentWorkItem.workItemListItem.validateForAccessEvents()) {

                    String message;

                    if (!StringHelper.isNullOrEmpty(user.realmGet$PersonIdentifier())) {
                        message = "Event Not Found" + "\r\n";
                        message = message + "PersonIdentifier: " + user.realmGet$PersonIdentifier() + "\r\n";
                    }
                    else
                    {
                        message = "Event Not Found" + "\r\n";
                    }
                    if (!StringHelper.isNullOrEmpty(user.realmGet$UserName()))
                        message = message + "UserName: " + user.realmGet$UserName() + "\r\n";
                    if (!StringHelper.isNullOrEmpty(user.realmGet$UserGroups()))
                        message = message + "UserGroups: " + user.realmGet$UserGroups() + "\r\n";

                    tv_event_message.setBackgroundColor(_activity.getResources().getColor(R.color.warning));

                    tv_event_message.setText(message);

                    OpenItemData.getInstance().currentWorkItem.appendAdditionalData("valid", "warning");
                    OpenItemData.getInstance().currentWorkItem.appendAdditionalData("validationMessage", tv_event_message.getText());

                } else if (user != null && user.isExpired()) {

                    playExpired();

                    tv_event_message.setBackgroundColor(_activity.getResources().getColor(R.color.warning));

                    // For example, a user who expired with barcode "X1" gives "Expired : <expiry
                    // date>\nIdentity : X1\r\n", plus a UserGroups line when groups are set.
                    String message = "Expired : " + user.getExpiryDateString() + "\nIdentity : " + barcode + "\r\n";
                    if (!StringHelper.isNullOrEmpty(user.realmGet$UserGroups()))
                        message = message + "UserGroups: " + user.realmGet$UserGroups() + "\r\n";

                    tv_event_message.setText(message);

                    OpenItemData.getInstance().currentWorkItem.appendAdditionalData("valid", "warning");
                    OpenItemData.getInstance().currentWorkItem.appendAdditionalData("validationMessage", tv_event_message.getText());
                } else {
                    playValidBeep();
                    tv_event_message.setBackgroundColor(_activity.getResources().getColor(R.color.success));

                    String message = "Valid Until : " + user.getExpiryDateString() + "\nIdentity : " + barcode + "\r\n";
                    if (!StringHelper.isNullOrEmpty(user.realmGet$UserGroups()))
                        message = message + "UserGroups: " + user.realmGet$UserGroups() + "\r\n";

                    tv_event_message.setText(message);

                    OpenItemData.getInstance().currentWorkItem.appendAdditionalData("valid", "success");
                    OpenItemData.getInstance().currentWorkItem.appendAdditionalData("validationMessage", tv_event_message.getText());
                }
            }



            // A null user shows "Not Found :" and the search text with the important colour, and
            // records the search string on the work item.
            if (user == null) {

                tv_event_message.setBackgroundColor(_activity.getResources().getColor(R.color.important));

                String message = "Not Found :" + barcode;


                tv_event_message.setText(message);
                OpenItemData.getInstance().currentWorkItem.appendAdditionalData("validationMessage", tv_event_message.getText());
                OpenItemData.getInstance().currentWorkItem.appendAdditionalData("searchString", barcode);

            }
        }
    }

    /**
     * Static, so a task started by one instance can be killed by another instance's onStop or next
     * match.
     */
    private static ScanFingerprintTask sfpTask;

    /**
     * Wraps each stored template with the id "0_" plus its position, so the first two become "0_0"
     * and "0_1". Every template is marked as an unknown finger in Morpho_PkCompV2 format, and the
     * initial capacity of 2 does not limit the count.
     */
    private static ArrayList<FingerprintTemplate> getFingerprintTemplates(CredentialBase credential) {

        ArrayList<FingerprintTemplate> list = new ArrayList<>(2);

        int index = 0;
        for (byte[] template : credential.Fingerprints) {
            FingerprintTemplate fpt = new FingerprintTemplate("0_" + index, template,
                    FingerType.UNKNOWN_FINGER,
                    FingerTemplateType.Morpho_PkCompV2);

            list.add(fpt);
            index++;
        }
        return list;
    }

    @Override
    protected void performFacialVerification()
    {
        // Runs only when the list item asks for facial verification. The picker's photo is saved
        // to the gallery and passed on. Errors go to onFacialVerificationFailure, and completion
        // does nothing here.
        if (OpenItemData.getInstance().currentWorkItem != null &&
                OpenItemData.getInstance().currentWorkItem.workItemListItem != null &&
                OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFacialVerification()) {
            performFacialVerification(input_user.savePhotoToGallery(getContext())).subscribe(new DisposableCompletableObserver() {
                @Override
                public void onError(Throwable e) {
                    onFacialVerificationFailure(e);
                }

                @Override
                public void onComplete()
                {

                }
            });
        }
    }

    protected void accessEventSelected(AccessEventContract user, boolean local) {
        // Selects an event without a scanned credential, so an already-attended result cannot
        // finish through continueFailureSteps.
        accessEventSelected(user, null, local);
    }

    protected void accessEventSelected(AccessEventContract user, CredentialBase credential, boolean local) {

        try {

            // The same commit-then-rerun rule as for users. The rerun uses the two-argument form,
            // so any credential passed in is not carried over.
            if (user != null && input_user.isValid() && OpenItemData.getInstance().currentWorkItem.workItemListItem.commitWorkItemAsync() && !user._id().equalsIgnoreCase(input_user.selectedItem._id())) {
                commitWorkItem((dataCommitted, newWorkItem) -> {
                    if (dataCommitted) {
                        resetActivity();
                        accessEventSelected(user, local);
                    } else {
                        new OpenItemAlertDialog.Builder(this)
                                .setTitle("Error")
                                .setMessage("Data could not be submitted.")
                                .setPositiveButton("OK", (dialog, which) -> {
                                    dialog.dismiss();
                                    finish();
                                }).show();
                    }
                });
            } else if (user != null) {

                // Loads the security-check visitors for this event's guid, with a null callback.
                RealmHelper.loadSecurityCheckVisitors(self, user.realmGet$AccessEventGuid(), null);

                // A guest allowance of zero or more caps the counter. For example, 4 gives the
                // hint "Between 0 and 4". A negative allowance leaves the counter unchanged.
                if (user.realmGet$NumberOfGuests() >= 0) {
                    input_number_of_guests.setMaxValue(user.realmGet$NumberOfGuests());
                    input_number_of_guests.setValueHint("Between 0 and " + user.realmGet$NumberOfGuests());
                }

                final String PersonIdentifier = user.realmGet$PersonIdentifier();
                // The attendance check runs only when a default customer id is configured.
                // Otherwise the event goes straight to continueSuccessValidation.
                final String CustID = OpenItemData.getInstance().currentWorkItem.workItemListItem.defaultCustomerId();
                if (!StringHelper.isNullOrEmpty(CustID)) {
                    // Whether the request succeeds, returns an error or fails, every path ends in
                    // continueSuccessValidation, except the already-attended case with a
                    // credential, which returns early.
                    APIHelper.getPlannedEventAttendanceItems(user.realmGet$AccessEventGuid()).doOnSuccess(httpResponseResult -> {
                        if (httpResponseResult != null && httpResponseResult.Error == null) {
                            try {

                                if (httpResponseResult.JSONArrayResult != null && httpResponseResult.JSONArrayResult.length() > 0) {

                                    JSONArray jsonArray = httpResponseResult.JSONArrayResult;

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject guestItem = jsonArray.getJSONObject(i);

                                        // A guest item counts as exceeded when the attended guests
                                        // reach the allowance, not only when they pass it. With 3
                                        // allowed, 3 attended is exceeded and 2 attended leaves 1.
                                        // A row with no guests attended is never exceeded, so with
                                        // 0 allowed it goes on to the already attended check.
                                        boolean userAttended = guestItem.has("UserAttended") && guestItem.getInt("UserAttended") >= 1;
                                        // A missing or non-positive GuestsAttended counts as 0.
                                        int numberOfGuestsAttended = (guestItem.has("GuestsAttended") && guestItem.getInt("GuestsAttended") > 0) ? guestItem.getInt("GuestsAttended") : 0;

                                        boolean exceededGuests = numberOfGuestsAttended > 0 && numberOfGuestsAttended >= user.realmGet$NumberOfGuests();

                                        // A row applies when its event guid matches, or when both
                                        // the person identifier matches and the row's CustomerID,
                                        // lower-cased, equals the default customer id.
                                        if (user.realmGet$AccessEventGuid().equals(guestItem.getString("AccessEventGuid")) || (guestItem.getString("PersonIdentifier").equals(PersonIdentifier) && guestItem.getString("CustomerID").toLowerCase().equals(CustID))) {

                                            String UserFullName = "";

                                            if (exceededGuests) {
                                                try {
                                                    // The shown date defaults to the event time and is
                                                    // replaced by the row's DateTimeAttended when it is
                                                    // present and not empty.
                                                    String dateTimeAttended = DateHelper.getDefaultDateTimeFormatted(user.realmGet$EventTime());

                                                    if (guestItem.has("DateTimeAttended") && !StringHelper.isNullOrEmpty(guestItem.getString("DateTimeAttended")))
                                                        dateTimeAttended = guestItem.getString("DateTimeAttended");

                                                    if (guestItem.has("UserDisplayName"))
                                                        UserFullName = guestItem.getString("UserDisplayName");

                                                    if (StringHelper.isNullOrEmpty(UserFullName))
                                                        UserFullName = user.realmGet$DisplayName() + " " + user.realmGet$UserName();

                                                    if (StringHelper.isNullOrEmpty(UserFullName))
                                                        UserFullName = "This person";

                                                    final String EventName = StringHelper.isNullOrEmpty(user.realmGet$EventName()) ? "the event" : user.realmGet$EventName();

                                                    final String Message = UserFullName + "\nhas already exceeded the amount of \nAllowed guests: " + user.realmGet$NumberOfGuests() + " \n\nGuests attended: " + numberOfGuestsAttended + "\n\nEvent name: " + EventName + "\n\nOn " + dateTimeAttended;


                                                    final int NumberOfGuestsAttendedFinal = numberOfGuestsAttended;
                                                    // Pressing OK records a "Guests Exceeded" scan item
                                                    // with the allowed and attended counts, sets the
                                                    // passenger count to 0 and commits.
                                                    OpenItemActionButton actionBUtton = new OpenItemActionButton("Ok", (dialog, which) -> {
                                                        OpenItemData.getInstance().currentWorkItem.addScanItem("Event: " + user.realmGet$CustomerID(), user.realmGet$PersonIdentifier(), "Guests Exceeded", user.realmGet$NumberOfGuests(), NumberOfGuestsAttendedFinal);
                                                        dialog.dismiss();
                                                        OpenItemData.getInstance().currentWorkItem.numberOfPassengers = 0;
                                                        commitWorkItem();
                                                    });

                                                    OpenItemData.getInstance().currentWorkItem.appendAdditionalData("valid", "warning");
                                                    OpenItemData.getInstance().currentWorkItem.appendAdditionalData("validationMessage", Message);

                                                    // hideDismiss leaves OK as the only way out, so the
                                                    // commit in its action always runs when the dialog
                                                    // is closed through it.
                                                    OpenItemAlertDialog.Builder builder = new OpenItemAlertDialog.Builder(self).hideDismiss().setTitle("Guests Exceeded")
                                                            .setMessage(Message)
                                                            .setPrimaryAction(actionBUtton);
                                                    if (!StringHelper.isNullOrEmpty(facialImagePath))
                                                        builder.setDrawable(facialImagePath);
                                                    if (builder!=null) builder.create().show();
                                                    // Stops at the first exceeded row.
                                                    // continueSuccessValidation still runs after the
                                                    // loop, while the dialog is open.
                                                    break;
                                                } catch (Exception exShow) {
                                                    Crashlytics.getInstance().recordException(exShow);
                                                }
                                            } else if (numberOfGuestsAttended > 0 && user.realmGet$NumberOfGuests() >= 0) {
                                                // Only the guests that have not attended yet may still be entered
                                                int remainingGuests = user.realmGet$NumberOfGuests() - numberOfGuestsAttended;
                                                // For example, with 5 allowed and 2 attended, the
                                                // counter allows up to 3 and shows "Between 0 and
                                                // 3". The loop then moves on to later rows.
                                                input_number_of_guests.setMaxValue(remainingGuests);
                                                input_number_of_guests.setValueHint("Between 0 and " + remainingGuests);
                                            } else if (userAttended) {

                                                // An "Already Attended" scan item is added here and
                                                // again when OK is pressed.
                                                OpenItemData.getInstance().currentWorkItem.addScanItem("Event: " + user.realmGet$CustomerID(), user.realmGet$PersonIdentifier(), "Already Attended", 0, 0);

                                                try {
                                                    String dateTimeAttended = DateHelper.getDefaultDateTimeFormatted(user.realmGet$EventTime());

                                                    if (guestItem.has("DateTimeAttended") && !StringHelper.isNullOrEmpty(guestItem.getString("DateTimeAttended")))
                                                        dateTimeAttended = guestItem.getString("DateTimeAttended");

                                                    if (guestItem.has("UserDisplayName"))
                                                        UserFullName = guestItem.getString("UserDisplayName");

                                                    if (StringHelper.isNullOrEmpty(UserFullName))
                                                        UserFullName = user.realmGet$DisplayNameWithUserName();

                                                    if (StringHelper.isNullOrEmpty(UserFullName))
                                                        UserFullName = user.realmGet$DisplayName() + " " + user.realmGet$UserName();

                                                    if (StringHelper.isNullOrEmpty(UserFullName))
                                                        UserFullName = "This person";

                                                    final String EventName = StringHelper.isNullOrEmpty(user.realmGet$EventName()) ? "the event" : user.realmGet$EventName();

                                                    final String Message = UserFullName + " has already attended " + EventName + " on " + dateTimeAttended;

                                                    OpenItemActionButton actionBUtton = new OpenItemActionButton("Ok",
                                                            (dialog, which) -> {
                                                                OpenItemData.getInstance().currentWorkItem.addScanItem("Event: " + user.realmGet$CustomerID(), user.realmGet$PersonIdentifier(), "Already Attended", 0, 0);
                                                                dialog.dismiss();
                                                            });

                                                    OpenItemData.getInstance().currentWorkItem.appendAdditionalData("valid", "warning");
                                                    OpenItemData.getInstance().currentWorkItem.appendAdditionalData("validationMessage", Message);

                                                    OpenItemAlertDialog.Builder builder = new OpenItemAlertDialog.Builder(self)
                                                            .setTitle("Already Attended")
                                                            .setMessage(Message)
                                                            .setPrimaryAction(actionBUtton);
                                                    if (!StringHelper.isNullOrEmpty(facialImagePath))
                                                        builder.setDrawable(facialImagePath);
                                                    if (builder!=null) builder.create().show();
                                                } catch (Exception exShow) {
                                                    Crashlytics.getInstance().recordException(exShow);
                                                }
                                                // With a credential, the warning screen replaces the
                                                // success validation and the lambda returns before
                                                // continueSuccessValidation. Without one, the loop
                                                // stops and validation continues.
                                                if (credential != null) {
                                                    continueFailureSteps(credential, "Event Already Attended");
                                                    return;
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }

                            } catch (Exception exS) {
                                Crashlytics.getInstance().recordException(exS);
                            }
                        }
                        else
                        {
                            // An error response is only logged, and validation goes on as if no
                            // attendance rows were found.
                            if (httpResponseResult != null) {
                                try {
                                    Crashlytics.getInstance().log(Log.ERROR, TAG, "credentialSelected: " + httpResponseResult.Error);
                                } catch (Exception exLog) {
                                    Crashlytics.getInstance().recordException(exLog);
                                }
                            }
                        }

                        // Runs after every row has been checked or after a break.
                        continueSuccessValidation(user, local);

                    }).doOnError(throwable -> {
                        // A failed request is recorded and logged, then treated like a response
                        // with no attendance rows.
                        Crashlytics.getInstance().recordException(throwable);
                        try {
                            Log.i(TAG, "credentialSelected: " + throwable.getMessage());
                        } catch (Exception ignored) {
                            Crashlytics.getInstance().recordException(ignored);
                        }
                        continueSuccessValidation(user, local);
                    }).subscribe();
                }
                else {
                    continueSuccessValidation(user, local);
                }
            }

        } catch (Exception e) {
            // Any failure while selecting is reported, and the screen is left as it is.
            ExceptionHelper.handleException(getContext(), "Error in Event Selected", e);
        }
    }

    /**
     * Shows an event, records it on the work item with its found-local flag, then checks the block
     * flags, the customer match, the fingerprint and the time window to choose success, info,
     * warning or blocked.
     */
    private void continueSuccessValidation(AccessEventContract aec, boolean local)
    {
        input_user.setDisplayItem(aec,
                () -> {
                    performFacialVerification();
                });
        OpenItemData.getInstance().currentWorkItem.visitorName = aec._displaySelect();
        OpenItemData.getInstance().currentWorkItem.visitorNumber = aec.realmGet$ContactTel();

        OpenItemData.getInstance().currentWorkItem.appendAdditionalData("user", aec);
        OpenItemData.getInstance().currentWorkItem.appendAdditionalData("user_foundLocal", local);
        setDataChanged();


        boolean success = false;
        Date now = null;
        String finalMessage;
        // With residence the customer's start and end times apply. Otherwise the principal's times
        // apply.
        Date checkInTime = (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowResidence() ? aec.realmGet$CustomerStartTime() : aec.realmGet$PrincipalStartTime());
        Date checkOutTime = (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowResidence() ? aec.realmGet$CustomerEndTime() : aec.realmGet$PrincipalEndTime());
        Date eventTime = aec.realmGet$EventTime();

        // The check-in, check-out and event times are converted to UTC for non-local dates.
        if (!aec.getIsLocalDate()) {
            checkInTime = DateHelper.getDateUTC(checkInTime);

            if (checkOutTime != null)
                checkOutTime = DateHelper.getDateUTC(checkOutTime);

            if (eventTime != null)
                eventTime = DateHelper.getDateUTC(eventTime);
        }

        // The customer line is always added, with an empty value when the event has no CustomerID,
        // and the lines are separated by "\n\r".
        final String message = " StudentNo : " + aec.realmGet$UserName() + "\n\r" +
                "Event : " + aec.realmGet$EventName() + "\n\r" +
                "EventTime : " + (eventTime == null ? "" : DateFormat.format("yyyy-MM-dd HH:mm", eventTime).toString()) + "\n\r" +
                "May Enter At : " + (checkInTime == null ? "" : DateFormat.format("yyyy-MM-dd HH:mm", checkInTime).toString()) + "\n\r" +
                (OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameCustomer() + " : " + (aec.realmGet$CustomerID() != null ? aec.realmGet$CustomerID() : "")) + "\n\r";
        finalMessage = (!StringHelper.isNullOrEmpty(aec.realmGet$UserGroups()) ? message + "UserGroups: " + aec.realmGet$UserGroups() + "\r\n" : message);

        // Events that are neither blocked nor undesired are validated here. Blocked or undesired
        // events skip validation and auto commit below.
        if (!aec.realmGet$Blocked() && !aec.realmGet$Undesired()) {

            // The comparison ignores case. For example, an event customer "R1" matches "r1" but
            // not "R2", and a mismatch adds "Does not match." in front of the message. An event
            // with no customer always passes.
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowResidence() && !StringHelper.isNullOrEmpty(aec.realmGet$CustomerID()) && !aec.realmGet$CustomerID().equalsIgnoreCase(self.customerID)) {
                success = false;

                finalMessage = " " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameCustomer() + " Does not match.\n" + finalMessage;

            } else {
                success = true;

                Log.i(TAG, "accessEventSelected: " + aec.realmGet$CustomerID() + " " + self.customerID);

            }


            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint()) {

                // Finger Print Scanner Detection
                IFingerprintScanner scanner = ScannerHelper.detectScanner(this, OpenItemData.getInstance().currentWorkItem.workItemListItem.scanFingerprintType());

                if (scanner != null) {

                    CredentialBase credential = OpenItemData.getInstance().currentWorkItem.Credential;
                    // A match starts only when validation has passed so far, so a customer
                    // mismatch never starts a fingerprint scan.
                    if (scanner != null && credential != null && credential.Fingerprints != null && !credential.Fingerprints.isEmpty() && success && !isFingerValid) {
                        ArrayList<FingerprintTemplate> list = getFingerprintTemplates(credential);

                        if (sfpTask != null) {
                            sfpTask.Kill();
                            sfpTask = null;
                        }

                        try {
                            sfpTask = new ScanFingerprintTask(
                                    scanner,
                                    this,
                                    ScanFingerprintTaskAction.MATCH,
                                    list.toArray(new FingerprintTemplate[0]),
                                    this, FingerTemplateType.CLIPON_UNKNOWN);
                        } catch (Exception exc) {
                            Crashlytics.getInstance().recordException(exc);
                        }

                        if (sfpTask != null)
                            sfpTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        else {
                            Crashlytics.getInstance().log(Log.ERROR, TAG, "sfpTask is null");
                        }

                        fp_container.setVisibility(View.VISIBLE);
                        fp_image.setImageResource(R.drawable.fingerprint_black);
                        // The event and its found-local flag are kept so that onFingerprintScanned
                        // can rerun accessEventSelected after a match. The pending user is
                        // cleared.
                        lastAec = aec;
                        lastFoundLocal = local;
                        lastUserContract = null;
                        lastUserContractSearchString = null;

                        // Not valid until the fingerprint has been matched
                        success = false;
                    } else {
                        if (!isFingerValid) {
                            fp_container.setVisibility(View.GONE);
                        } else  {
                            fp_image.setImageResource(R.drawable.fingerprint);
                            fp_container.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // Info is the default colour. The code below may change it to warning or success.
            tv_event_message.setBackgroundColor(getResources().getColor(R.color.info));

            // Entry needs the current time to be strictly after check-in and strictly before
            // check-out. For example, with 08:00 to 17:00, 07:59 fails as too early, 12:00 passes,
            // and exactly 17:00 fails.
            if (success && checkInTime != null) {

                now = new Date();

                success = now.after(checkInTime);

                if (!success) {
                    final String safeMessage = "To early " + aec.realmGet$EventName() + " starts at " + DateHelper.getDefaultDateTimeFormatted(checkInTime) + "\n";

                    // The too-early note goes only to the work item's validation message. The
                    // visible text is set to finalMessage below.
                    OpenItemData.getInstance().currentWorkItem.appendValidationMessage(safeMessage);
                }
            }

            if (success && checkOutTime != null) {

                if (now == null)
                    now = new Date();

                success = now.before(checkOutTime);

                if (!success) {
                    final String unsafeMessage = "To late " + aec.realmGet$EventName() + " expired at " + DateHelper.getDefaultDateTimeFormatted(checkOutTime) + "\n";

                    tv_event_message.setBackgroundColor(getResources().getColor(R.color.warning));

                    OpenItemData.getInstance().currentWorkItem.appendValidationMessage(unsafeMessage);
                }
            }

            // Only success changes the colour here. Failure leaves the info colour set above, or
            // the warning colour when the check-out time has passed.
            if (success) {
                tv_event_message.setBackgroundColor(getResources().getColor((success ? R.color.success : R.color.info)));
            }


            tv_event_message.setText(finalMessage);

            // A failed check is recorded as "info", not "warning", and the validation message is
            // appended to the work item.
            OpenItemData.getInstance().currentWorkItem.appendAdditionalData("valid", (success ? "success" : "info"));
            OpenItemData.getInstance().currentWorkItem.appendValidationMessage(finalMessage);

            // The status line shows whether the event came from the local database or from an
            // online search.
            tv_event_status.setText((local ? "Event Found in Local Database / Offline" : "Event Found Online"));

            if (success) {
                playValidBeep();
            } else {
                playWarning();
            }

            // Auto commit runs for every non-blocked event, whether or not it passed.
            doAutoCommit();


        } else if (aec.realmGet$Blocked() || aec.realmGet$Undesired()) {

            // A blocked event plays both the blocked sound and the alarm, adds "BLOCKED!" and uses
            // the important colour. An undesired event adds "WARNING" and uses the warning colour.
            // In both cases the event's comments go first.
            if (aec.realmGet$Blocked()) {
                playBlocked();
                playAlarm();
                finalMessage = finalMessage + "BLOCKED!\n";
            } else {
                finalMessage = finalMessage + "WARNING\n";
            }

            finalMessage = aec.realmGet$Comments() + "\n" + finalMessage;

            tv_event_message.setBackgroundColor(getResources().getColor(aec.realmGet$Blocked() ? R.color.important : R.color.warning));

            tv_event_message.setText(finalMessage);

            // isVisitorBlocked is true only for blocked events, not for undesired ones.
            OpenItemData.getInstance().currentWorkItem.isVisitorBlocked = aec.realmGet$Blocked();

            OpenItemData.getInstance().currentWorkItem.appendAdditionalData("valid", (aec.realmGet$Blocked() ? "blocked" : "undesired"));
            OpenItemData.getInstance().currentWorkItem.appendAdditionalData("validationMessage", finalMessage);

        }
    }

    /**
     * Returns a blocked event for the user's name when the singleton has access events. Otherwise,
     * or when the lookup finds none, it returns null.
     */
    protected AccessEventContract doBlockedAccessEventCheck(UserContract user) {
        AccessEventContract aec = null;

        if (OpenItemData.getInstance().hasAccessEvents()) {
            aec = RealmHelper.findBlockedAccessEvent(user.realmGet$UserName());
        }

        return aec;
    }

    /**
     * Messages from the scanner are ignored on this screen.
     */
    @Override
    public void onFingerprintMessage(String message) {

    }

    /**
     * Reacts to the match task. A match sets isFingerValid and replays the pending event or user,
     * an invalid finger turns the indicator red and plays the blocked sound, and processing or no
     * finger shows the black image with a warning sound.
     */
    @Override
    public void onFingerprintScanned(FingerEventType eventType, FingerprintTemplate template) {

        try {
            if (eventType == FingerEventType.FINGER_VALIDATED || eventType == FingerEventType.FINGER_MATCHED) {

                isFingerValid = true;
                // A pending event is replayed before a pending user. With isFingerValid now true,
                // the replay skips the scan branch and finishes the validation.
                if (lastAec != null) {
                    accessEventSelected(lastAec, lastFoundLocal);
                    lastAec = null;
                } else
                {
                    if (lastUserContract != null) {
                        userContractSelected(lastUserContract, lastUserContractSearchString);

                        lastUserContract = null;
                    }
                }
            } else if (eventType == FingerEventType.INVALID_FINGER) {


                // The plain image is set and then replaced by the red one, so the indicator ends
                // up red.
                fp_image.setImageResource(R.drawable.fingerprint);
                fp_container.setVisibility(View.VISIBLE);

                fp_image.setImageResource(R.drawable.fingerprint_red);
                isFingerValid = false;
                playBlocked();
            } else if (eventType == FingerEventType.FINGER_PROCESSING) {
                fp_container.setVisibility(View.VISIBLE);
                fp_image.setImageResource(R.drawable.fingerprint_black);
                playWarning();
            } else if (eventType == FingerEventType.NO_FINGER) {

                fp_image.setImageResource(R.drawable.fingerprint_black);
                playWarning();
            }
        } catch (Exception e) {
            ExceptionHelper.handleException(getContext(), "Error in onFingerprintScanned", e);
        }
    }

    @Override
    protected void onFacialVerificationFailure(Throwable e) {
        super.onFacialVerificationFailure(e);
        if (OpenItemData.getInstance()!=null)
            OpenItemData.getInstance().addException("FacialVerificationFailure");
        if (OpenItemData.getInstance()!=null)
            OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Facial Verification Failure");

        if (OpenItemData.getInstance()!=null && OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldCancelOnFacialRejection())
        {
            input_user.clearSelection();
            cancelWorkItem(false);
        }
        else
            input_user.clearSelection();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            super.onActivityResult(requestCode, resultCode, data);

            // A RESULT_OK from the current child, matched by its system type id, marks the child
            // as processed and commits if validate() passes.
            if (currentChild != null && currentChild.WorkItemSystemTypeID == requestCode) {
                if (resultCode == RESULT_OK) {
                    currentChild.hasBeenProcessed = true;
                    if (validate())
                        commitWorkItem();
                }
            }

            if (requestCode == OpenItemFacialSDK.RESULT_CODE_OPENITEM_FACIAL_VERIFICATION)
            {
                Log.d("FacialVerification", "On Result");
                OpenItemFacialSDK.ActivityResult activityResult = new OpenItemFacialSDK.ActivityResult(data);
                onFacialVerificationResult(activityResult);

                // The view model gets false on RESULT_OK. Any other result passes true and also
                // runs the failure handling.
                if (resultCode == RESULT_OK)
                    mViewModel.onFacialVerification(false);
                else
                {
                    mViewModel.onFacialVerification(true);
                    onFacialVerificationFailure(new Exception("FacialVerificationFailure"));
                }

            }


        } catch (Exception e) {
            ExceptionHelper.handleException(getContext(), "Error in onActivityResult", e);
        }

    }

    @Override
    protected boolean validate() {

        if (OpenItemData.getInstance().currentWorkItem != null &&
            OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint()
                && ScannerHelper.detectScanner(this, OpenItemData.getInstance().currentWorkItem.workItemListItem.scanFingerprintType()) != null
                && !isFingerValid) {

            new OpenItemAlertDialog.Builder(this).setTitle("Validation")
                    .setMessage("Fingerprint Match is Required")
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        this.finish();
                    }).show();
            playRequired();
            return false;
        } else {
            return super.validate();
        }
    }

    @Override
    protected void commitWorkItem() {

        if (input_customer_id != null && input_customer_id.selectedItem != null) {
            OpenItemData.getInstance().previousCustomerID = input_customer_id.selectedItem._id();
        }

        super.commitWorkItem();
    }

    MediaPlayer mp;

    @Override
    protected void onStop() {

        super.onStop();

        try {
            if (mp != null)
                mp.stop();
        } catch (Exception ex) {
            ExceptionHelper.handleException(getContext(), ex);
        }
        if (sfpTask != null) {
            sfpTask.Kill();
        }
    }

    @Override
    public boolean isLocationRequired() {
        return true;
    }

    @Override
    public void onTagScanned(final DataTag tag)  {
        super.onTagScanned(tag);

        Crashlytics.getInstance().log(Log.DEBUG, TAG, "onTagScanned: " + tag.toString());

        try {
            setDataChanged();
            if (input_customer_id != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowResidence() && input_customer_id.selectedItem == null) {
                new OpenItemAlertDialog.Builder(this)
                        .setTitle("Validation")
                        .setMessage("Please select a " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameCustomer())
                        .setPositiveButton("OK", (dialog, which) -> {
                            dialog.dismiss();
                            this.finish();
                        }).show();
                return;
            }

            if (input_user == null)
                return;

            // A tag without an id is ignored after the base class has handled it.
            if (StringHelper.isNullOrEmpty(tag._id()))
                return;

            RealmHelper.findAccessEventsByUserGuidOrUserNameOrPersonIdentifierWithCallBack(self, tag._id(), customerID, new RealmHelper.AccessEventsSearchListener() {
                @Override
                public void onSearchResult(ArrayList<AccessEventContract> results, boolean foundLocal) {

                    if (results != null && !results.isEmpty()) {

                        AccessEventContract aec = results.get(0);
                        RealmHelper.findUserByUserGuidOrUserNameOrPersonIdentifierWithCallBack(self, tag._id(),
                                userContract -> {
                                    try {
                                        isFingerValid = false;
                                        if (userContract != null) {

                                            // Adds the user's fingerprint templates to the tag's
                                            // own list when fingerprint matching is configured and
                                            // both lists exist.
                                            if (OpenItemData.getInstance().currentWorkItem != null &&
                                                    OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint() &&
                                                    tag != null && ((CredentialBase) tag).Fingerprints != null && userContract.hasFingerprints()) {
                                                ((CredentialBase) tag).Fingerprints.addAll(userContract.getFingerTemplates());
                                            }

                                            if (tag != null && !StringHelper.isNullOrEmpty(tag._id())) {
                                                OpenItemData.getInstance().currentWorkItem.Credential = (CredentialBase) tag;
                                            }


                                            // A blocked event for the user replaces the first
                                            // search result. It is selected as not local here,
                                            // while the exact-match path below selects it as
                                            // local.
                                            AccessEventContract newAec = doBlockedAccessEventCheck(userContract);
                                            if (newAec != null) {
                                                accessEventSelected(newAec, false);
                                                return;
                                            }
                                        }

                                        accessEventSelected(aec, foundLocal);
                                    } catch (Exception ex) {
                                        ExceptionHelper.handleException(_activity.getContext(), ex);
                                        new OpenItemAlertDialog.Builder(_activity)
                                                .setTitle("Error Search User")
                                                .setMessage(ex.getMessage())
                                                .setPositiveButton("OK", (dialog, which) -> {
                                                    dialog.dismiss();
                                                    finish();
                                                }).show();
                                    }
                                });
                        // The fingerprint flag is also cleared right after the lookup is started,
                        // before its callback runs.
                        isFingerValid = false;
                    } else {

                        // Without events, the tag becomes the Credential and its id is passed to
                        // searchUser as the search value.
                        String tmpBarcode = tag._id();

                        if (tag != null && !StringHelper.isNullOrEmpty(tag._id())) {
                            tmpBarcode = tag._id();
                            OpenItemData.getInstance().currentWorkItem.Credential = (CredentialBase) tag;
                        }

                        searchUser((CredentialBase) tag, tmpBarcode);
                    }
                }

                @Override
                public void onSearchExactResult(AccessEventContract result) {
                    isFingerValid = false;
                    RealmHelper.findUserByUserGuidOrUserNameOrPersonIdentifierWithCallBack(self, tag._id(),
                            userContract -> {


                                try {

                                    isFingerValid = false;
                                    if (userContract != null) {

                                        if (OpenItemData.getInstance().currentWorkItem != null &&
                                                OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint() &&
                                                tag != null && ((CredentialBase) tag).Fingerprints != null && userContract.hasFingerprints()) {
                                            ((CredentialBase) tag).Fingerprints.addAll(userContract.getFingerTemplates());
                                        }

                                        if (tag != null && !StringHelper.isNullOrEmpty(tag._id())) {
                                            OpenItemData.getInstance().currentWorkItem.Credential = (CredentialBase) tag;
                                        }

                                        AccessEventContract newAec = doBlockedAccessEventCheck(userContract);
                                        if (newAec != null) {
                                            accessEventSelected(newAec, true);
                                            return;
                                        }
                                    }

                                    accessEventSelected(result, true);

                                } catch (Exception ex) {
                                    ExceptionHelper.handleException(_activity.getContext(), ex);
                                    new OpenItemAlertDialog.Builder(_activity)
                                            .setTitle("Error")
                                            .setMessage(ex.getMessage())
                                            .setPositiveButton("OK", (dialog, which) -> {
                                                dialog.dismiss();
                                                finish();
                                            }).show();
                                }
                            });

                }
            });
        } catch (Exception ex) {
            ExceptionHelper.handleException(getContext(), ex);
            new OpenItemAlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage(ex.getMessage())
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    }).show();
        }
    }

    @Override
    public void onNfcDisabled() {

    }
}
