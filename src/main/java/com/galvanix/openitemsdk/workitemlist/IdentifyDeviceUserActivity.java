/*
 * Lets a device user identify themselves by scanning a barcode, then checks the found user against
 * allowed user types and, when the work item asks for it, a facial verification step before
 * closing with a result. Scans arrive in BarcodeProcessGeneric, which resolves a person from the
 * barcode and passes a search text to searchUser. A found and allowed user is placed in the
 * selection control and recorded in the shared current work item. The control's callbacks lead to
 * onUserSelected, which either commits at once or starts facial verification, whose outcome
 * returns through onActivityResult or onFacialResultWithFacialPath before commitWorkItem closes
 * the screen.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemSelectionControl;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitem_facial_sdk.OpenItemFacialSDK;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class IdentifyDeviceUserActivity extends ScanBaseActivity {

    /**
     * Intent extra key for a comma-separated list of user type ids the user must match; when it is
     * absent or empty the work item's own list is used.
     */
    public final static String EXTRA_ALLOWED_USER_TYPES = "EXTRA_ALLOWED_USER_TYPES";
    /**
     * Intent extra key for the warning shown on a type mismatch; the text may contain
     * {DisplayName}, which is replaced with the user's name.
     */
    public final static String EXTRA_ALLOWED_USER_TYPES_VALIDATION_MSG = "EXTRA_ALLOWED_USER_TYPES_VALIDATION_MSG";

    /**
     * Activity reference passed as the context to helpers and dialogs from inside callbacks.
     */
    private final IdentifyDeviceUserActivity self = this;
    protected String allowedUserTypes;
    protected String allowedUserTypesValidationMsg;

    /**
     * Selection control that holds the chosen user; looked up by view id in onCreate.
     */
    protected OpenItemSelectionControl input_user;
    protected ImageView imgFacialResult;

    @SuppressLint("MissingInflatedId")
    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TAG is set first so log lines from the steps below carry this name.
        TAG = "IdentifyDeviceUserActivity";
        try {
            // The layout is set before the base class onCreate runs; each setup step sits in its
            // own try, so a failure shows an alert and the later steps still run.
            setContentView(R.layout.activity_identify_device_user_largeicon);
        } catch (Exception e) {
            Log.e(TAG, "onCreate", e);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");
        }
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            Log.e(TAG, "onCreate", e);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in super.onCreate.");
        }
        try{
            SADLHelper.getInstance(OpenItemSDK.getMainActivity(), null);
        } catch (Exception e) {
            Log.e(TAG, "onCreate", e);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in SADLHelper.getInstance(this, null).");
        }

        if (input_user == null) {
            input_user = findViewById(R.id.user);
            if (input_user != null) {
                input_user.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                    @Override
                    public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl openItemSelectionControl) {
                    }

                    @Override
                    public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl openItemSelectionControl) {
                        // Tapping select opens the camera scanner when there is no hardware
                        // scanner or when the BuildHelper hardware scanner check passes; otherwise
                        // the tap only logs.
                        if (!ScanHelper.isHardwareScanner() || BuildHelper.isConquestHardwareScanner()) {
                            lastScanRequestCode = OpenItemSDK.REQUEST_CODE_BARCODE_GENERIC;
                            scanWithCamera();
                        } else {
                            Log.d(TAG, "onOpenItemSelectionControlSelectClicked: Scan with hardware scanner");
                        }
                    }

                    @Override
                    public void onOpenItemInputControlValueChanged(OpenItemInputControl openItemInputControl, Object _value, boolean fromScan) {
                    }

                    @Override
                    public void onOpenItemInputControlValidClick(OpenItemInputControl openItemInputControl, View view) {
                    }
                });
            }
        }
        // Plays the enter or exit cue according to the current work item's list item; neither
        // plays when the work item or its list item is missing.
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.isEnter()) {
            playEnter();
        } else if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit()) {
            playExit();
        }
        // Extras, falling back to the work item settings
        try {
            // Intent extras take priority, and each value falls back to the work item's setting
            // only when the extra is null or empty. An exception here, for example from a missing
            // list item, is recorded and leaves the values as set so far.
            allowedUserTypes = getIntent().getStringExtra(EXTRA_ALLOWED_USER_TYPES);
            if (StringHelper.isNullOrEmpty(allowedUserTypes) && OpenItemData.getInstance().currentWorkItem != null) {
                allowedUserTypes = OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypes();
            }
            allowedUserTypesValidationMsg = getIntent().getStringExtra(EXTRA_ALLOWED_USER_TYPES_VALIDATION_MSG);
            if (StringHelper.isNullOrEmpty(allowedUserTypesValidationMsg) && OpenItemData.getInstance().currentWorkItem != null) {
                allowedUserTypesValidationMsg = OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypesValidationMessage();
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
        // The facial result image is shown only when the work item asks for device user facial
        // verification; without a work item its visibility stays as the layout sets it.
        imgFacialResult = findViewById(R.id.imgVerifyResult);
        if (imgFacialResult != null && OpenItemData.getInstance().currentWorkItem != null) {
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPreformDeviceUserFacialVerification()) {
                imgFacialResult.setVisibility(View.VISIBLE);
            } else {
                imgFacialResult.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returns true when the user may proceed: with no allowed list or no user there is nothing to
     * check, otherwise the user's type id must appear in the list. On failure it shows a warning,
     * adds the message to the work item's validation messages and plays the invalid cue before
     * returning false.
     */
    protected boolean validateUserType(UserContract user, String allowedUserTypes, String allowedUserTypesMsg) {
        boolean error = false;
        if (!StringHelper.isNullOrEmpty(allowedUserTypes) && (user != null)) {
            error = true;
            String userTypeList = "," + allowedUserTypes;
            // Commas are added around the list so each entry is matched whole as ",id,"; for
            // example "12,3" becomes ",12,3," and type 3 matches ",3," while type 2 matches none.
            if (!userTypeList.endsWith(",")) {
                userTypeList += ",";
            }
            if (userTypeList.contains("," + user.realmGet$UserTypeID() + ",")) {
                error = false;
            }
        }
        if (error) {
            String msg = allowedUserTypesMsg;
            if (StringHelper.isNullOrEmpty(msg)) {
                // Without a custom message, the screen title with the word "Signature" removed is
                // followed by a fixed refusal.
                msg = tvWorkItemTitle.getText().toString().replace("Signature", "") + " not authorised to complete this transaction";
            }
            // The {DisplayName} placeholder is filled in whichever message was chosen.
            msg = msg.replace("{DisplayName}", user.realmGet$DisplayName());
            DialogHelper.showAlertDialog(self, "Warning", msg);
            OpenItemData.getInstance().currentWorkItem.appendValidationMessage(msg);
            playInValid();
        }
        return !error;
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] rawBytes, String _barcode) {
        // The base handling runs first, then the person lookup reports through a callback whose
        // search runs back on the UI thread.
        super.BarcodeProcessGeneric(rawBytes, _barcode);
        try {
            if (input_user != null) {
                ScanHelper.getPersonFromBarcode(self, rawBytes, _barcode, object ->
                        runOnUiThread(() -> {
                            // The search text prefers the person identification number, then the
                            // user name, and falls back to the raw barcode when no person is found
                            // or both are empty.
                            String search = _barcode;
                            if (object != null && !StringHelper.isNullOrEmpty(object.PersonIdentificationNumber)) {
                                search = object.PersonIdentificationNumber;
                            } else if (object != null && !StringHelper.isNullOrEmpty(object.UserName)) {
                                search = object.UserName;
                            }
                            searchUser(search);
                        }));
            }
        } catch (Exception e) {
            // Only exceptions thrown while starting the lookup land here; they are reported and
            // shown as an error dialog.
            ExceptionHelper.handleException(getContext(), e);
            DialogHelper.showAlertDialog(getContext(), "Error", e.getMessage());
        }
    }

    protected void searchUser(String search) {
        // Texts shorter than 4 or longer than 650 characters are ignored with no message; for
        // example "123" returns at once while "1234" is searched.
        if (StringHelper.isNullOrEmpty(search) || (search.length() < 4) || (search.length() > 650) ) {
            return;
        }
        try {
            RealmHelper.findUserByUserGuidOrUserNameOrPersonIdentifierWithCallBack(self, search, (UserContract user) -> {
                if (user == null) {
                    // A missing user only shows a dialog; a user who fails validateUserType has
                    // already been warned inside that method.
                    DialogHelper.showAlertDialog(self, "User not found : " + search);
                }
                else if (validateUserType(user, allowedUserTypes, allowedUserTypesValidationMsg)) {
                    // The control reports back with true or false, and onUserSelected takes the
                    // next step from that value.
                    input_user.setDisplayItem(user, () -> {
                        onUserSelected(true);
                    }, () -> {
                        onUserSelected(false);
                    });
                    if (OpenItemData.getInstance().currentWorkItem != null && input_user != null) {
                        // Stores the user in the work item's additional data under the control's
                        // name, marks the work item changed and beeps.
                        OpenItemData.getInstance().currentWorkItem.appendAdditionalData(input_user.name, user);
                        OpenItemData.getInstance().currentWorkItem.setDataChanged();
                        playValidBeep();
                    }
                    else if (OpenItemData.getInstance().currentWorkItem == null) {
                        // With no current work item the screen closes, and the exception is
                        // recorded only when the SDK is registered.
                        if (OpenItemData.getInstance().getIsRegistered()) {
                            Crashlytics.getInstance().recordException(new Exception("NullWorkItemException"));
                        }
                        finish();
                    }
                }
            });
        }
        catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onFacialVerificationFailure(Throwable error) {
        super.onFacialVerificationFailure(error);
        // Clearing the selection drops the chosen user so another scan is needed; the toast text
        // is the same whatever the error was.
        input_user.clearSelection();
        Toast.makeText(getContext(), "Facial Image Not Enrolled For User", Toast.LENGTH_LONG).show();
    }

    /**
     * Decides the next step once a user is set. Without required facial verification the work item
     * commits on the UI thread; with it, false counts as a failure and true saves the user's photo
     * and starts verification.
     */
    protected void onUserSelected(boolean isValid) {
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPreformDeviceUserFacialVerification()) {
            if (isValid && imgWorkItemTitleIcon != null) {
                // Shows the facial recognition icon in the title while verification is under way.
                Glide.with(imgWorkItemTitleIcon.getContext()).load(R.drawable.facial_recognition).into(imgWorkItemTitleIcon);
            }
        }

        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPreformDeviceUserFacialVerification() && !isValid) {
            onFacialVerificationFailure(new Exception("InvalidFacialEnrollment"));
        } else if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPreformDeviceUserFacialVerification() && isValid) {
            // If the photo cannot be saved nothing further happens, and the work item is not
            // committed here.
            File fileCreated = input_user.savePhotoToGallery(getContext());
            if (fileCreated != null) {
                // Only errors are handled in this observer; completion needs no action here.
                performUserFacialVerification(fileCreated).subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onFacialVerificationFailure(e);
                    }
                });
            }
        } else {
            runOnUiThread(this::commitWorkItem);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "On Result");
        // Only the facial verification request is handled; a non-OK result passes null, which then
        // counts as a failure below.
        if (requestCode == OpenItemFacialSDK.RESULT_CODE_OPENITEM_FACIAL_VERIFICATION) {
            Log.d(TAG, " Preforming Facial Verification");
            if (resultCode == Activity.RESULT_OK) {
                onFacialVerificationResult(new OpenItemFacialSDK.ActivityResult(data));
            } else {
                onFacialVerificationResult(null);
            }
            // Logs the stored result and its code, or null when there is none.
            Log.d(TAG, "Facial Result: " + OpenItemData.getInstance().currentWorkItem.facialResult + " " + (OpenItemData.getInstance().currentWorkItem.facialResult == null ? null : OpenItemData.getInstance().currentWorkItem.facialResult.ResultCode));
            // Only result code 5013 counts as success; every other code, or no result, clears the
            // chosen user.
            if (OpenItemData.getInstance().currentWorkItem.facialResult == null || OpenItemData.getInstance().currentWorkItem.facialResult.ResultCode != ScanHelper.RESULT_MATCH_SUCCEEDED) {
                Log.d(TAG, "Facial Verification Failure");
                input_user.clearSelection();
                // The toast is skipped when the activity is finishing or gone.
                if (!UIHelper.isFinishingOrNull(self)) {
                    Toast.makeText(getContext(), "Facial Verification Failed", Toast.LENGTH_LONG).show();
                }
            } else {
                Log.d(TAG, "Facial Verification Successful");
                // short delay before committing the work item
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        commitWorkItem();
                    }
                }, 1000);
            }
        }
    }

    @Override
    protected void commitWorkItem() {
        try {
            // A failure to power off the scanner is recorded but does not stop the commit.
            powerOffHardwareScanner();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
        Intent returnIntent = new Intent();
        if (OpenItemData.getInstance().currentWorkItem != null) {
            // A cancelled work item returns RESULT_CANCELED and any other returns RESULT_OK, with
            // an empty intent; without a work item no result is set, and the screen finishes
            // either way.
            setResult(OpenItemData.getInstance().currentWorkItem.cancelled ? RESULT_CANCELED : RESULT_OK, returnIntent);
        }
        finish();
    }

    @Override
    protected void onFacialResultWithFacialPath(int requestCode, int resultCode, Intent data, String facialImagePath) {
        super.onFacialResultWithFacialPath(requestCode, resultCode, data, facialImagePath);
        if(imgWorkItemTitleIcon != null) {
            // Glide loads the facial image at the given path into the title icon.
            Glide.with(imgWorkItemTitleIcon.getContext()).load(facialImagePath).into(imgWorkItemTitleIcon);
        }

        // short delay before committing the work item
        Timer timer = new Timer();
        try {
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    try {
                        commitWorkItem();
                        // Cancelling the timer after the commit ends its background thread; errors
                        // from the commit are logged and recorded.
                        timer.cancel();
                    } catch (Exception error) {
                        Crashlytics.getInstance().log(Log.ERROR, TAG, "onFacialResultWithFacialPath run identify user error: " + error.getMessage());
                        Crashlytics.getInstance().recordException(error);
                    }
                }
            };
            timer.schedule(task, 1000);
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "onFacialResultWithFacialPath identify user error: " + e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onNfcDisabled() {
        // NFC being turned off is only logged.
        Log.d(TAG, "onNfcDisabled: ");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
