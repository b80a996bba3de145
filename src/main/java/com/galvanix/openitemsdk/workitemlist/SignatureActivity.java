/*
 * Signature screen for the current work item. It picks a layout from the work item's content
 * layout name, or from an intent extra, then fills a user control with a default user or a
 * scanned, looked-up user. It then checks that user against the allowed user types and, for two
 * layouts, against a remote firearm competency check. The competency result is cached in
 * firearmCompetencyOperationResult. The first validation starts the call and fails, and a later
 * validation reads the cached return code. Committing either hands the values back in a result
 * intent when the screen is opened as a dialog, or goes through the base commit.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemSelectionControl;
import com.galvanix.openitemsdk.controls.OpenItemSignatureControl;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.Timer;
import java.util.TimerTask;

public class SignatureActivity extends ScanBaseActivity {

    /**
     * Holds the activity so the lambdas and anonymous callbacks below can pass it as the context
     * for dialogs and the API call.
     */
    private final SignatureActivity self = this;

    private OpenItemSignatureControl input_signatureData;
    private OpenItemInputControl input_signatureBy;
    /**
     * Intent extra key read in attachOpenItemControls to prefill the signature-by field, unless a
     * later rule there overwrites it.
     */
    public static final String EXTRAS_SIGNATUREBY_VALUE = "EXTRAS_SIGNATUREBY_VALUE";

    protected OpenItemSelectionControl input_user;
    /**
     * Cached competency result. Null means no answer yet, which makes validateFirearmCompetency
     * start a new call. searchUser sets it back to null whenever a new user is found, so a verdict
     * is never reused for a different user.
     */
    protected APIHelper.OperationResult firearmCompetencyOperationResult = null;
    protected TextView tv_event_status;

    /**
     * True only when the current work item and its list item exist and the content layout equals,
     * ignoring case, one of the two competency layout names. It gates the remote check and the
     * cache reset in searchUser.
     */
    protected boolean isFirearmCompetency() {
        // check contentlayout
        return OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null
                && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.contentLayout())
                && (("activity_signature_with_employee_firearm_competency".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.contentLayout()))
                || ("activity_signature_with_deviceuser_trauma_counselors".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.contentLayout()))
                );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first so the log calls in the catch blocks below carry this tag.
        TAG = "SignatureActivity";
        String contentLayout = "";
         try {
             // dialog signature box, set raw layout
             contentLayout = OpenItemData.getInstance().currentWorkItem.workItemListItem.contentLayout();
             Intent intent = getIntent();
             // The extra is only a fallback, used when the list item gives an empty layout name.
             if (StringHelper.isNullOrEmpty(contentLayout) && intent != null && intent.hasExtra("EXTRAS_CONTENT_LAYOUT"))
             {
                 contentLayout = intent.getStringExtra("EXTRAS_CONTENT_LAYOUT");
             }

             // A null name, for example an empty list item value with no extra, skips both
             // switches, so no layout is chosen here.
             if (contentLayout != null) {
                 int layout = 0;
                 // Maps the layout name to an index, matching case exactly as a String switch
                 // does. For example, "activity_signature_with_employee_only" gives 5, which loads
                 // R.layout.activity_signature_with_employee_only. An empty or unknown name gives
                 // 6, which loads the sign-off asset layout.
                 switch (contentLayout) {
                     case "activity_signature_with_deviceuser":
                         layout = 0;
                         break;
                     case "activity_signature_with_employee":
                         layout = 1;
                         break;
                     case "activity_signature_with_employee_firearm_competency":
                         layout = 2;
                         break;
                     case "activity_signature_with_deviceuser_trauma_counselors":
                         layout = 3;
                         break;
                     case "activity_signature_with_deviceuser_only":
                         layout = 4;
                         break;
                     case "activity_signature_with_employee_only":
                         layout = 5;
                         break;
                     case "":
                     default:
                         layout = 6;
                         break;
                 }
                 // Index 0 and any unmatched value load the device user layout.
                 switch (layout) {
                     case 1:
                         setContentView(R.layout.activity_signature_with_employee);
                         break;
                     case 2:
                         setContentView(R.layout.activity_signature_with_employee_firearm_competency);
                         break;
                     case 3:
                         setContentView(R.layout.activity_signature_with_deviceuser_trauma_counselors);
                         break;
                     case 4:
                         setContentView(R.layout.activity_signature_with_deviceuser_only);
                         break;
                     case 5:
                         setContentView(R.layout.activity_signature_with_employee_only);
                         break;
                     case 6:
                         setContentView(R.layout.activity_signoff_asset);
                         break;
                     case 0:
                     default:
                         setContentView(R.layout.activity_signature_with_deviceuser);
                         break;
                 }
             }


        } catch (Exception e){
            Log.e(TAG, "onCreate", e);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");
        }

        try {
            // Wrapped on its own so a failure in base setup is reported and the field lookups
            // below still run.
            super.onCreate(savedInstanceState);
        } catch (Exception e){
            Log.e(TAG, "onCreate", e);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in super.onCreate.");
        }

        // Any of these lookups can return null when the chosen layout lacks the id, which is why
        // later code checks each field before use.
        input_signatureBy = findViewById(R.id.signatureby);
        input_signatureData = findViewById(R.id.signature);

        tv_event_status = findViewById(R.id.tv_event_status);
        if (tv_event_status != null) {
            // The prompt is built from the title with "Signature" removed. For example, "Driver
            // Signature" becomes "Please identify Driver ".
            tv_event_status.setText("Please identify " + tvWorkItemTitle.getText().toString().replace("Signature", ""));
            tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.darkgrey));
        }


        // set user fields
        if (input_user == null) {
            // Only looked up when the field is still null, so a value already assigned to the
            // protected field is kept.
            input_user = findViewById(R.id.user);
            if (input_user != null) {
                // set hint if displaylabel/user is populated
                String displayLabel = OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameUserWithDefault("");
                // An empty label leaves the control's own hint in place. The hint is reused in the
                // "not found" message of searchUser.
                if (!StringHelper.isNullOrEmpty(displayLabel))
                    input_user.setValueHint(displayLabel);

                // Wires the select button to a scan. The generic barcode request code is stored
                // before each scan so the result is handled as a generic barcode.
                input_user.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                    @Override
                    public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl openItemSelectionControl) {
                        // With a hardware scanner, the user is asked first. The positive button
                        // falls back to the camera and the negative button only closes the dialog.
                        if (ScanHelper.isHardwareScanner()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
                            builder.setTitle(getString(R.string.hardware_scanner));
                            builder.setMessage(getString(R.string.hardware_scan_button));

                            builder.setPositiveButton(getString(R.string.scan_with_camera),
                                    (dialog, which) -> {
                                        try {
                                            // Dismissal is wrapped so a failure is only logged, at
                                            // priority 6 (Android's error level), and the camera
                                            // scan still starts.
                                            dialog.dismiss();
                                        } catch (Exception ex) {
                                            Crashlytics.getInstance().log(6, TAG, "onOpenItemSelectionControlSelectClicked error: " + ex.getMessage());
                                        }
                                        lastScanRequestCode = OpenItemSDK.REQUEST_CODE_BARCODE_GENERIC;
                                        scanWithCamera();
                                    });

                            builder.setNegativeButton(getString(R.string.cancel),
                                    (dialog, which) -> {
                                        try {
                                            dialog.dismiss();
                                        } catch (Exception ex) {
                                            Crashlytics.getInstance().log(6, TAG, "onOpenItemSelectionControlSelectClicked error: " + ex.getMessage());
                                        }
                                    });

                            builder.show();
                        } else {
                        lastScanRequestCode = OpenItemSDK.REQUEST_CODE_BARCODE_GENERIC;
                        scanWithCamera();
                    }
                    }

                    @Override
                    public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl openItemSelectionControl){
                    }

                    @Override
                    public void onOpenItemInputControlValueChanged(OpenItemInputControl _this, Object newValue, boolean isValid) {
                        // Value changes and valid clicks are passed to the activity's base
                        // handlers, as if the activity itself were the control's listener.
                        SignatureActivity.super.onOpenItemInputControlValueChanged(_this, newValue, isValid);
                    }

                    @Override
                    public void onOpenItemInputControlValidClick(OpenItemInputControl _this, View view){
                        SignatureActivity.super.onOpenItemInputControlValidClick(_this, view);
                    }
                });

                // set defaultUser if not blank
                if ("deviceuser".equalsIgnoreCase(input_user.name)){
                    UserContract deviceUser= OpenItemData.getInstance().getDeviceUserContract();
                    if (deviceUser != null){
                        input_user.setDisplayItem(deviceUser);
                        // Marks the data changed and runs the competency check at once. On the
                        // competency layouts this starts the remote call, so the result is ready
                        // by the time the user commits.
                        setDataChanged();
                        validateFirearmCompetency();
                    }
                }
                else if ("employee".equalsIgnoreCase(input_user.name)){
                    UserContract employeeUser= OpenItemData.getInstance().getEmployeeUserContract();
                    if (employeeUser != null){
                        input_user.setDisplayItem(employeeUser);
                        setDataChanged();
                        validateFirearmCompetency();

                    }
                }
            }
        }
    }

    @Override
    protected void BarcodeProcessGeneric(final byte[] data, String barcodeData) {
        // Base processing runs first, then the barcode is treated as a person identifier.
        super.BarcodeProcessGeneric(data, barcodeData);

        try {
            // Assume it's a person identifier
            if (input_user != null) {
                // Asynchronous lookup. If it yields no credential, or one with an empty id, the
                // raw barcode text is searched instead.
                ScanHelper.getPersonFromBarcode(this, data, barcodeData, value -> {
                    // use the credential id if it exists, otherwise the raw barcode
                    final String barcodeOrContractId = value != null && !StringHelper.isNullOrEmpty(value._id()) ? value._id() : barcodeData;

                    // searchUser updates views and shows dialogs, so it is run on the UI thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // auto select the barcode as id
                            searchUser(value, barcodeOrContractId);
                        }
                    });
                });
            }
        } catch (Exception exception){
            // show error
            ExceptionHelper.handleException(getContext(), exception);
            // Errors raised while starting the lookup are handed to the exception helper and shown
            // in a dialog.
            DialogHelper.showAlertDialog(this, "Error", exception.getMessage());
        }
    }

    /**
     * Identifiers that are empty, shorter than 4 characters or longer than 650 are dropped with no
     * message. For example, "123" is ignored and "1234" is searched.
     */
    protected void searchUser(CredentialBase resultPersonBadge, String userTextBoxIdentifier){
        if (StringHelper.isNullOrEmpty(userTextBoxIdentifier)) return;
        if (userTextBoxIdentifier.length() < 4 || userTextBoxIdentifier.length() > 650) return;

        // Looks the identifier up as a user GUID, user name or person identifier. A null result
        // shows "not found" with the user field's hint and the identifier.
        RealmHelper.findUserByUserGuidOrUserNameOrPersonIdentifierWithCallBack(this, userTextBoxIdentifier, resultUser -> {
            // show notfound
            if (resultUser == null){
                DialogHelper.showAlertDialog(self, "Not Found", (input_user.tvValue.getHint() + " not found :\n\r" + userTextBoxIdentifier));
            }
            // set the value
            else {
                // Shows the user, stores it in the work item's additional data under the control's
                // name, and marks the work item changed.
                input_user.setDisplayItem(resultUser);
                OpenItemData.getInstance().currentWorkItem.appendAdditionalData(input_user.name, resultUser);
                OpenItemData.getInstance().currentWorkItem.setDataChanged();

                // firearm competency
                try {
                    // validate
                    if (isFirearmCompetency()){
                       // Clearing the cache forces validateFirearmCompetency to call the service
                       // for the newly found user.
                       if (firearmCompetencyOperationResult != null) {    // reset
                           firearmCompetencyOperationResult = null;
                       }
                        validateFirearmCompetency();
                    }
                    else {
                        // validate and commit
                        if(validate()) {
                            // Outside competency layouts, a valid scan commits by itself after
                            // 2000 ms on a Timer thread. The timer is cancelled once
                            // commitWorkItem returns without throwing.
                            final Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        commitWorkItem();
                                        timer.cancel();
                                    } catch (Exception ex) {
                                        Crashlytics.getInstance().log(6, TAG, "run identify user error: " + ex.getMessage());
                                        Crashlytics.getInstance().recordException(ex);
                                    }
                                }
                            }, 2000);
                        }
                    }
                } catch (Exception  ex){
                    // Failures in validation or scheduling are logged and recorded, with no dialog
                    // shown.
                    Crashlytics.getInstance().log(6, TAG, "identify user error: " + ex.getMessage());
                    Crashlytics.getInstance().recordException(ex);
                }
            }
        });
    }

    /**
     * No action is taken when NFC is reported disabled.
     */
    @Override
    public void onNfcDisabled() {

    }

    
    /*
     * Attaches the layout's controls, then fills in the signature-by value
     */
    @Override
    protected void attachOpenItemControls(LinearLayout linearLayoutWorkItemContainer){
        try {
            // The base attaches the layout's controls first. The intent that started the screen is
            // used when origin is still null.
            super.attachOpenItemControls(linearLayoutWorkItemContainer);
            if (origin == null)
                origin = getIntent();

            // Looked up again if onCreate did not find it.
            if (input_signatureBy == null)
                input_signatureBy = findViewById(R.id.signatureby);

            // signature by
            if (origin != null && origin.hasExtra(EXTRAS_SIGNATUREBY_VALUE))
            {
                if (input_signatureBy != null)
                    input_signatureBy.setValue(origin.getStringExtra(EXTRAS_SIGNATUREBY_VALUE));
            }

            // fill from label
            if (input_signatureBy != null && OpenItemData.getInstance().currentWorkItem != null
                    && OpenItemData.getInstance().currentWorkItem.workItemListItem != null)
            {
                if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemDescription))
                    input_signatureBy.setValue(OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemDescription);

                if (OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemType.equalsIgnoreCase("DriverSignature"))
                {
                    String driverName = OpenItemData.getInstance().getDriverPersonIdentifierName();
                    if (StringHelper.isNullOrEmpty(driverName))
                        driverName = "Driver";
                    input_signatureBy.setValue(driverName);
                }
            }

        } catch (Exception exception){
            // Any failure here, including one in the base attach, shows a single generic error
            // dialog.
            DialogHelper.showAlertDialog(_activity, "Error", "An error in attachOpenItemControls");
        }
    }

    @Override
    protected boolean validate() {
        // The user type is checked only if base validation passed, but the competency check always
        // runs so its status and remote call still happen. For example, base true and user type
        // true, with no cached competency result yet, gives false.
        boolean isValid = super.validate();
        if (isValid) isValid = validateUserType();

        boolean isValidFirearm = validateFirearmCompetency();

        isValid = isValidFirearm && isValid;

        return isValid;

    }

    /**
     * Allowed user types are stored as a comma-separated list, so the id between commas is searched
     * in the list with a leading and a trailing comma, e.g. ",3," matches in ",1,3,7," while ",13,"
     * would not match id 3. The last entry is allowed too, with or without a trailing comma.
     */
    protected boolean validateUserType(){

        // validate user type
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null
                && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypes())
                && input_user.getValue() != null){
            // Only UserContract values are checked. Any other display item passes.
            IDisplayItem displayItem = input_user.getValue();
            if (displayItem instanceof UserContract){
                UserContract ec = (UserContract) displayItem;
                if (!("," + OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypes() + ",").contains("," + ec.realmGet$UserTypeID() + ",")){
                    // determine message {DisplayName}
                    String message = OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypesValidationMessage();
                    if (StringHelper.isNullOrEmpty(message)){
                        message = tvWorkItemTitle.getText().toString().replace("Signature", "") + " not authorised to complete this transaction";
                    }

                    message = message.replace("{DisplayName}", ec.realmGet$DisplayName());

                    // The message goes to the status bar when the layout has one, and otherwise to
                    // a warning dialog. Either way it is added to the work item's validation
                    // messages and the invalid sound plays.
                    if (tv_event_status != null) {
                        tv_event_status.setText(message);
                        tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.important));
                    }
                    else
                        DialogHelper.showAlertDialog(self, "Warning", message);

                    OpenItemData.getInstance().currentWorkItem.appendValidationMessage(message);
                    playInValid();

                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Repeats the user-type check. Then, on competency layouts with a status view, it either
     * starts the remote check and fails until the answer arrives, or judges the cached answer. A
     * cached success or code 800 passes.
     */
    protected boolean validateFirearmCompetency(){

        boolean isValid = true;
        // Starts true and turns false only when the user's type is not in the allowed list.
        boolean isUserTypeOK = isValid;
        // validate user type
        if (OpenItemData.getInstance().currentWorkItem != null
                && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypes())
                && input_user.getValue() != null){
            IDisplayItem displayItem = input_user.getValue();
            if (displayItem instanceof UserContract){
                UserContract ec = (UserContract) displayItem;
                if (!("," + OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypes() + ",").contains("," + ec.realmGet$UserTypeID() + ",")){
                    // determine message {DisplayName}
                    String message = OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypesValidationMessage();
                    if (StringHelper.isNullOrEmpty(message)){
                        message = tvWorkItemTitle.getText().toString().replace("Signature", "") + " not authorised to complete this transaction";
                    }

                    message = message.replace("{DisplayName}", ec.realmGet$DisplayName());

                    if (tv_event_status != null) {
                        tv_event_status.setText(message);
                        tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.important));
                    }
                    else
                        DialogHelper.showAlertDialog(self, "Warning", message);

                    OpenItemData.getInstance().currentWorkItem.appendValidationMessage(message);
                    playInValid();

                    isUserTypeOK = false;
                }
            }
        }

        // Layouts without a status view, or a user of the wrong type, skip the remote check and
        // return the user-type result.
        if (isFirearmCompetency() && tv_event_status != null && isUserTypeOK){
            if (firearmCompetencyOperationResult == null) {
                // not valid until the check has returned
                isValid = false;

                // call webservice
                String passedDeviceUserId = OpenItemData.getInstance().getDeviceUserId();

                // If deviceUserId is null and we are scanning for Trauma Counselor then use the scanned person for both users
                final String deviceUserId;
                if (StringHelper.isNullOrEmpty(passedDeviceUserId) && "activity_signature_with_deviceuser_trauma_counselors".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.contentLayout()))
                    deviceUserId = input_user.getValue()._id();
                else
                    deviceUserId = passedDeviceUserId;

                // Call arguments: work item system type, scanned user id, device user id, firearm
                // id, an empty string, the context and the callback.
                String firearmId = OpenItemData.getInstance().getFirearmId();
                api.checkFirearmCompetency(
                        OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemSystemTypeID,
                        input_user.getValue()._id(), deviceUserId, firearmId, "", self.getContext(),
                        (success, message, result) -> {
                            // A null result leaves the cache empty, so the next validation calls
                            // the service again.
                            if (result != null) {

                                // Cached before the UI is updated so a later validate or commit
                                // can read the verdict.
                                firearmCompetencyOperationResult = result;
                                tv_event_status.setText(firearmCompetencyOperationResult.Message);

                                // Success beeps and turns the status green. Code 800, which the
                                // code treats as a warning, plays a warning sound, shows a dialog
                                // and records the message. Any other code plays the invalid sound,
                                // shows a validation dialog and records the message.
                                if (firearmCompetencyOperationResult.ReturnCode == APIHelper.RETURN_CODE_SUCCESS)  //success
                                {
                                    playValidBeep();
                                    tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.success));
                                }
                                else     //warning || invalid
                                {
                                    if (firearmCompetencyOperationResult.ReturnCode == 800)     // Warning
                                    {
                                        playWarning();
                                        tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.warning));
                                        DialogHelper.showAlertDialog(self, "Warning", result.Message);
                                        OpenItemData.getInstance().currentWorkItem.appendValidationMessage(result.Message);
                                    }
                                    else {     // Invalid
                                        playInValid();
                                        tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.important));
                                        DialogHelper.showAlertDialog(self, "Validation", result.Message);
                                        OpenItemData.getInstance().currentWorkItem.appendValidationMessage(result.Message);
                                    }

                                }

                            }
                    });
            } else {
                // on second check allow 200/Warning to pass
                if (firearmCompetencyOperationResult.ReturnCode != APIHelper.RETURN_CODE_SUCCESS && firearmCompetencyOperationResult.ReturnCode != 800)
                {
                    // For example, a cached 800 keeps isValid true, while any other code that is
                    // not success makes it false.
                    isValid = false;
                }
            }

        } else {
            // Outside the competency path, the result is just the user-type outcome.
            isValid = isUserTypeOK;
        }

        return isValid;
    }



    @Override
    protected void commitWorkItem() {
        try {
            // In dialog mode, a valid screen returns a result intent keyed by each control's name:
            // the signature-by text, the user's id and the signature as a Base64 string. An
            // invalid screen returns nothing and stays open.
            if (origin != null && origin.hasExtra("EXTRAS_IS_DIALOG")) {
                // validate
                if(validate()) {
                    final Intent data = new Intent();
                    if (input_signatureBy != null)
                        data.putExtra(input_signatureBy.name, input_signatureBy.getValue().toString());
                    if (input_user != null && input_user.getValue() != null)
                        data.putExtra(input_user.name, input_user.getValue()._id());
                    if (input_signatureData != null)
                        data.putExtra(input_signatureData.name, input_signatureData.getSignatureAsBase64String());

                    // The result is set before finish so the calling screen receives the data.
                    setResult(RESULT_OK, data);
                    finish();
                }
            } else {
                // Outside dialog mode, the base class commits the work item.
                super.commitWorkItem();
            }
        } catch (Exception ex) {
            // Commit errors are logged at priority 6 and recorded, and the screen stays as it is.
            Crashlytics.getInstance().log(6, TAG, "Signature error: " + ex.getMessage());
            Crashlytics.getInstance().recordException(ex);
        }
    }
}
