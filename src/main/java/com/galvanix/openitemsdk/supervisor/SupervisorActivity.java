/*
 * Runs a supervisor approval screen that calls a resident, turns the outcome of that call into a
 * server-side case with a PIN, and shows the result. onCreate reads the resident from the intent
 * and, when the shared OpenItemData request state is pending, starts the IVR service and places
 * the call. When the activity later resumes with the shared state granted or denied, or when the
 * override button is pressed, generatePIN asks the server to create a case. The reply's case ID
 * yields a PIN kept in static fields, and the reply also starts the recording rename, log saving
 * and media upload, plus a decline request for a denied state. refreshView redraws the labels,
 * buttons, photo and barcode from the shared state and the PIN after each of these steps.
 */
package com.galvanix.openitemsdk.supervisor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.CallHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.TelephonyHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.ivr.DeviceAdminDemo;
import com.galvanix.openitemsdk.ivr.TService;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.File;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.UUID;

import org.json.JSONObject;

public class SupervisorActivity extends AppCompatActivity {
    /**
     * These are static, so they outlive a single instance and are cleared in onCreate. mPIN is
     * shown on screen and gates SMS sending, and mCaseID is the path segment used by the decline
     * and SMS requests.
     */
    public static String mPIN = "";
    public static String mMessage = "";
    public static String mCaseID = "";

    /**
     * Request state codes stored in the OpenItemData singleton. refreshView maps each code to a
     * status message and to which buttons are visible, and onResume and generatePIN branch on
     * GRANTED, DENIED and GRANTED_BY_OVERRIDE.
     */
    public static final int REQUEST_STATE_INVALID = -1;
    public static final int REQUEST_STATE_PENDING = 1;
    public static final int REQUEST_STATE_INITIATED = 10;
    public static final int REQUEST_STATE_ACTIVE = 100;
    public static final int REQUEST_STATE_GRANTED = 200;
    public static final int REQUEST_STATE_GRANTED_BY_OVERRIDE = 300;
    public static final int REQUEST_STATE_ERROR = 500;
    public static final int REQUEST_STATE_DENIED = 999;
    public static final int REQUEST_STATE_REJECTED = 998;

    private final Activity _activity = this;

    private Resident mResident;

    private TextView tvVisitor;
    private EditText etVisitorNumber;

    private Button bSendSMS;
    private Button bOverride;
    private Button bRetryCall;
    /**
     * Set to true only when this activity places a call, either automatically from onCreate or
     * through the retry button. onResume creates a case only while it is true, and it is cleared
     * before generatePIN runs, so a later resume does not request a second PIN.
     */
    private boolean mAwaitingCallResult = false;
    /**
     * Comes from the ADHOC_ISACCESSCONTROL intent extra. When it is true, a successful grant
     * stores the case on the current work item and closes the screen with RESULT_OK.
     */
    private boolean isAccessControlCall = false;

    /**
     * A single progress dialog serves both the PIN request and the SMS send, and each callback
     * dismisses it when a reply arrives.
     */
    private ProgressDialog dialog;

    private static final String TAG = "SupervisorActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The statics would otherwise still hold the PIN and case of a previous supervisor screen,
        // which would let the SMS button send an old PIN.
        mPIN = "";
        mMessage = "";
        mCaseID = "";

        setContentView(R.layout.supervisor_activity);
        // Touching outside the dialog cancels it, but a callback that arrives later still runs.
        dialog = new ProgressDialog(this);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(true);

        tvVisitor = findViewById(R.id.tv_visitor);

        tvVisitor.setVisibility(View.GONE);

        etVisitorNumber = findViewById(R.id.et_visitor_number);
        etVisitorNumber.setVisibility(View.GONE);

        bSendSMS = findViewById(R.id.button_send_sms);
        // The button stays disabled until the visitor number field has text. The TextWatcher below
        // toggles it, and refreshView only controls whether it is visible.
        bSendSMS.setEnabled(false);
        bSendSMS.setVisibility(View.GONE);
        // An empty mPIN means no case has been created yet, so the user gets an explanation
        // instead of a server request with an empty case ID.
        bSendSMS.setOnClickListener(view -> {
            if (!mPIN.isEmpty()) {
                sendSmsViaServer(etVisitorNumber.getText().toString());
            }
            else {
                AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
                builder.setTitle("No PIN");
                builder.setMessage("Access must be granted over a phone call first to get a valid PIN.");
                builder.setPositiveButton("OK", (dialog, id) -> {
                    // User clicked OK button
                });
                builder.show();
            }
        });

        bOverride = findViewById(R.id.button_override);
        bOverride.setVisibility(View.GONE);
        bOverride.setOnClickListener(view -> {
            // The state is set before generatePIN, because generatePIN reads it to append "
            // Override" to the comments text. refreshView also reads it to show the override
            // message.
            OpenItemData.getInstance().setSupervisorRequestState(SupervisorActivity.REQUEST_STATE_GRANTED_BY_OVERRIDE);

            String message = "Generating PIN by override.";
            Crashlytics.getInstance().log(Log.WARN, TAG, message);

            generatePIN();
        });

        bRetryCall = findViewById(R.id.button_retry);
        bRetryCall.setVisibility(View.GONE);
        bRetryCall.setOnClickListener(view -> {
            // Without a resident there is no number to call, so retry does nothing.
            if (mResident == null)
                return;
            mAwaitingCallResult = true;
            startMonitoredCall(mResident.contactNumber);
        });

        Button bDone =  findViewById(R.id.button_done);

        bDone.setOnClickListener(view -> finish());

        etVisitorNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if(!s.toString().isEmpty())
                    bSendSMS.setEnabled(true);
                else
                    bSendSMS.setEnabled(false);
            }
        });

        Intent intent = getIntent();

        try
        {
            if (intent != null) {
                // An exception while unpacking the parcel goes to the catch block below, which
                // closes the screen.
                mResident = intent.getParcelableExtra("RESIDENT_EXTRA");
            }

            if ((intent != null) && intent.hasExtra("ADHOC_ISACCESSCONTROL"))
                isAccessControlCall = intent.getBooleanExtra("ADHOC_ISACCESSCONTROL", false);

            if(mResident != null) {
                String message = "Received resident: " + mResident.toString();
                Crashlytics.getInstance().log(Log.DEBUG, TAG, message);
            }

            // The call starts automatically only from the pending state. Any other state just
            // shows its status and leaves the retry and override buttons to the user.
            if((mResident != null) && (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_PENDING)) {
                mAwaitingCallResult = true;
                startMonitoredCall(mResident.contactNumber);
            }
        }
        catch (Exception e) {
            String message = "Error reading resident.";
            Crashlytics.getInstance().log(Log.ERROR, TAG, message);

            Crashlytics.getInstance().recordException(e);
            Log.e(TAG, message, e);

            // The result is RESULT_OK with ERROR set to true, so the caller has to check the extra
            // to tell a failure from a normal finish.
            Intent data = new Intent();
            data.putExtra("ERROR", true);

            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        String message = "Setting screen name: " + TAG;
        Crashlytics.getInstance().log(Log.INFO, TAG, message);

        // A case is created only when this activity placed the call and the shared state has
        // reached a final answer. INITIATED or ACTIVE on resume just redraws the screen.
        if(mAwaitingCallResult &&
                ((OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED) ||
                        (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_DENIED))) {
            mAwaitingCallResult = false;

            if(OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED) {
                message = "Creating case for access granted.";
                Crashlytics.getInstance().log(Log.DEBUG, TAG, message);
            }
            else if(OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_DENIED) {
                message = "Creating case for access denied.";
                Crashlytics.getInstance().log(Log.WARN, TAG, message);
            }

            generatePIN();
        }

        // This runs on every resume, so status changes made to the shared state while the call
        // screen was in front show up here.
        refreshView();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        try {
            // The request state, recording path and resident number are shared singleton data, so
            // they are reset here to keep a later supervisor screen from seeing this call's
            // outcome. mPIN, mMessage and mCaseID are static and are not reset here; they are
            // cleared when the next instance is created.
            OpenItemData.getInstance().setSupervisorRequestState(SupervisorActivity.REQUEST_STATE_INVALID);
            OpenItemData.getInstance().setSupervisorRecordingPath("");
            OpenItemData.getInstance().setSupervisorResidentNumber("");
        }
        catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    private void generatePIN() {
        try {
            // This is the path of the call recording held in the shared data. After the case is
            // created, the file at this path is renamed to the case ID.
            String recording = OpenItemData.getInstance().getSupervisorRecordingPath();

            String suffix = "";

            if(OpenItemData.getInstance().getSupervisorRequestState() == SupervisorActivity.REQUEST_STATE_GRANTED_BY_OVERRIDE)
                suffix = " Override";

            // The resident's number goes in as the membership number, while the mobile number
            // argument stays empty. Without a resident, both are sent empty.
            String number = (mResident == null) ? "" : mResident.contactNumber;

            getAdhocPINFromServer(this, "", "Ad Hoc Visitor" + suffix, number, recording);
        }
        catch (Exception e) {
            String message = "Could not get PIN from server.";
            Crashlytics.getInstance().log(Log.ERROR, TAG, message);

            Crashlytics.getInstance().recordException(e);
            Log.e(TAG, message, e);

            Toast.makeText(_activity, "Error getting PIN.", Toast.LENGTH_LONG).show();
        }
    }

    private void startMonitoredCall(String phoneNumber) {

        // On devices that cannot place calls, the user is told and the method returns before
        // touching the request state or starting the service.
        if (!TelephonyHelper.isCallingSupported()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this._activity);
            builder.setTitle("Phone Calls Not Supported");
            builder.setMessage("Unfortunately this feature requires your device to be able to place phone calls.");
            builder.setPositiveButton("OK", (dialog, whichButton) -> {
            });

            builder.show();
            return;
        }

        // The IVR service is started before the call is placed. If device admin is not yet active,
        // the admin request screen opens instead and the service is not started here.
        startIVRService();

        try {
            // Failing to raise the voice-call volume is only logged, and the call still goes
            // ahead.
            AudioManager audioManager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
            int volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);  // get the max volume
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, AudioManager.FLAG_SHOW_UI);
        }
        catch (Exception e) {
            String message = "Could not set voice call audio stream volume to maximum.";
            Crashlytics.getInstance().log(Log.ERROR, TAG, message);

            Crashlytics.getInstance().recordException(e);
            Log.e(TAG, message, e);
        }

        Intent callIntent = CallHelper.intentForVoipWithSimFallback(this, phoneNumber);

        int checkCallPhonePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);

        // Without CALL_PHONE no call activity is started, yet the state below still moves to
        // INITIATED. The screen then shows "STARTED CALL..." with the retry and override buttons.
        if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED)
        {
            try {
                startActivity(callIntent);
            }
            catch (Exception e) {
                Logger.e(TAG, "Call intent phoneNumber=" + phoneNumber, e, true);
            }
        }

        // INITIATED is neither GRANTED nor DENIED, so the next onResume will not create a case
        // until the shared state changes again.
        OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_INITIATED);

        refreshView();
    }

    //region IVR TService
    public void startIVRService(){

        try {
            // The device admin component has to be active before TService is started, so the
            // missing case leads to the system's add-admin screen with an explanation string.
            DevicePolicyManager mDPM = (DevicePolicyManager) _activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
            ComponentName mDeviceAdmin = new ComponentName(_activity, DeviceAdminDemo.class);

            if( !mDPM.isAdminActive(mDeviceAdmin) ) {

                String message = "Requesting device administrator permissions.";
                Crashlytics.getInstance().log(Log.DEBUG, TAG, message);

                Intent intent = new Intent( DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN );
                intent.putExtra( DevicePolicyManager.EXTRA_DEVICE_ADMIN, mDeviceAdmin );
                intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getResources().getString( R.string.device_admin_explanation ) );

                startActivityForResult( intent, 12 );

                Exception e = new Exception("A supervisor call is about to be placed by we did not yet have device admin permissions.");
                // The exception is only recorded for reporting. It is never thrown, so the call
                // continues.
                Crashlytics.getInstance().recordException(e);
            }
            else {
                String message = "We have device administrator permissions.";
                Crashlytics.getInstance().log(Log.DEBUG, TAG, message);

                // This check keeps a second TService from starting when retry places another call.
                if( !OpenItemSDK.isMyServiceRunning(TService.class)) {
                    Intent intent = new Intent(_activity, TService.class );
                    _activity.startService( intent );
                }
            }
        }
        catch (Exception ex){

            String message = "Could not run Device Policy Manager.";
            Crashlytics.getInstance().log(Log.ERROR, TAG, message);

            Crashlytics.getInstance().recordException(ex);
            Log.e(TAG, message, ex);
        }
    }
    //endregion

    private void handle_isAccessControlCall() {
        // Only access-control flows close automatically. Other callers keep the screen open so the
        // PIN can be read or sent by SMS.
        if(!isAccessControlCall)
            return;

        // A denied state returns here, so a denied access-control call leaves the screen open with
        // "ACCESS DENIED!".
        if((OpenItemData.getInstance().getSupervisorRequestState() != SupervisorActivity.REQUEST_STATE_GRANTED) &&
                (OpenItemData.getInstance().getSupervisorRequestState() != SupervisorActivity.REQUEST_STATE_GRANTED_BY_OVERRIDE))
            return;

        if(!TextUtils.isEmpty(mPIN)) {
            // The case ID and server message are wrapped in a CaseContract on the current work
            // item, where the caller can read them after this activity finishes.
            CaseContract caseContract = new CaseContract();
            caseContract.realmSet$CaseID(mCaseID);
            caseContract.realmSet$MessageBody(mMessage);

            OpenItemData.getInstance().currentWorkItem.caseContract = caseContract;

            // everything is done.
            // the supervisorrequeststate is already set at this point.
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void refreshView() {
        try {
            // The views are looked up on every refresh, and any failure in this method goes to
            // ExceptionHelper instead of ending the activity.
            ImageView ivIcon = findViewById(R.id.iv_icon);
            ImageView ivWatermark = findViewById(R.id.iv_watermark);
            TextView tvSubject = findViewById(R.id.tv_subject);
            TextView tvDate = findViewById(R.id.tv_date);
            TextView tvBody = findViewById(R.id.tv_body);

            if(mResident != null) {
                String name = mResident.contactName;

                if(StringHelper.isNullOrEmpty(name))
                    name = "Unknown";

                String number = mResident.contactNumber;

                if(StringHelper.isNullOrEmpty(number))
                    number = "Unknown";

                String address = mResident.customerAddress;

                if(StringHelper.isNullOrEmpty(address))
                    address = "Unknown";

                tvSubject.setText(name + "\n"
                        + number + "\n"
                        + address);
            }

            // These are the defaults: retry and override shown, visitor SMS controls hidden. The
            // switch below then adjusts them for each state.
            bRetryCall.setVisibility(View.VISIBLE);
            bOverride.setVisibility(View.VISIBLE);

            tvVisitor.setVisibility(View.GONE);
            etVisitorNumber.setVisibility(View.GONE);
            bSendSMS.setVisibility(View.GONE);

            // When the singleton is missing, state stays 0. That matches no case, so the screen
            // shows "REQUESTING ACCESS...".
            int state = 0;

            if(OpenItemData.getInstance() != null)
                state = OpenItemData.getInstance().getSupervisorRequestState();

            String message;

            switch (state)
            {
                case REQUEST_STATE_INITIATED:
                    message = "STARTED CALL...";
                    break;
                // In the pending state the automatic call is about to start, so retry and override
                // are hidden to keep them from racing it.
                case REQUEST_STATE_PENDING:
                    message = "ABOUT TO START CALL...";
                    bRetryCall.setVisibility(View.GONE);
                    bOverride.setVisibility(View.GONE);
                    break;
                case REQUEST_STATE_ACTIVE:
                    message = "CALL IN PROGRESS...";
                    break;
                // Both granted states show the PIN and the visitor number controls so the PIN can
                // be sent by SMS.
                case REQUEST_STATE_GRANTED:
                    message = "ACCESS GRANTED!\nPIN: " + mPIN;
                    bRetryCall.setVisibility(View.GONE);
                    bOverride.setVisibility(View.GONE);

                    tvVisitor.setVisibility(View.VISIBLE);
                    etVisitorNumber.setVisibility(View.VISIBLE);
                    bSendSMS.setVisibility(View.VISIBLE);
                    break;
                case REQUEST_STATE_GRANTED_BY_OVERRIDE:
                    message = "ACCESS GRANTED BY OVERRIDE!\nPIN: " + mPIN;
                    bRetryCall.setVisibility(View.GONE);
                    bOverride.setVisibility(View.GONE);

                    tvVisitor.setVisibility(View.VISIBLE);
                    etVisitorNumber.setVisibility(View.VISIBLE);
                    bSendSMS.setVisibility(View.VISIBLE);
                    break;
                case REQUEST_STATE_ERROR:
                    message = "ERROR GRANTING ACCESS.";
                    break;
                case REQUEST_STATE_DENIED:
                    message = "ACCESS DENIED!";
                    break;
                case REQUEST_STATE_INVALID:
                    message = "CALL INVALID.";
                    break;
                default:
                    message = "REQUESTING ACCESS...";
                    break;
            }

            // The watermark image is shown exactly when retry is hidden. That covers the pending
            // and the two granted states, and in the granted states it holds the barcode.
            ivWatermark.setVisibility(bRetryCall.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);

            tvBody.setText(message);

            // Without a resident, the name and number below show as "Unknown". Any
            // exception here is passed to ExceptionHelper instead of crashing the activity.
            String name = (mResident == null) ? null : mResident.contactName;
            if(StringHelper.isNullOrEmpty(name))
                name = "Unknown";

            String number = (mResident == null) ? null : mResident.contactNumber;
            if(StringHelper.isNullOrEmpty(number))
                number = "Unknown";

            tvDate.setText(name + " - " + number);

            int iconRes = R.drawable.phone;

            String path;

            // The resident photo is loaded from the server by its guid, with the phone icon as
            // placeholder. Without a photo guid the phone icon alone is shown.
            if((mResident != null) && !mResident.photoGuid.isEmpty()) {
                path = MessageFormat.format("{0}Photos/Image?DrawImageType=Photo&PhotoGuid={1}", OpenItemData.getInstance().getBaseUrl(), mResident.photoGuid);

                Glide.with(ivIcon.getContext())
                        .load(path)
                        .placeholder(iconRes)
                        .into(ivIcon);
            }
            else {
                Glide.with(ivIcon.getContext())
                        .load(iconRes)
                        .into(ivIcon);
            }

            if((!mPIN.isEmpty()) &&
                    ((OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED) ||
                    (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED_BY_OVERRIDE))) {

                path = MessageFormat.format("{0}AZTEC/Barcode?data=@{1}.1&size=400", OpenItemData.getInstance().getBaseUrl(), mPIN);

                Glide.with(ivWatermark.getContext())
                        .load(path)
                        .placeholder(R.drawable.missing_profile_portrait)
                        .into(ivWatermark);
            }
            else {
                Glide.with(ivWatermark.getContext())
                        .load(R.drawable.missing_profile_portrait)
                        .into(ivWatermark);
            }
        }
        catch (Exception ex){
            ExceptionHelper.handleException(_activity, ex);
        }
    }

    //region Server Communication
    public void getAdhocPINFromServer(final FragmentActivity activity,
                                      final String mobileNumber,
                                      final String symptom,
                                      final String membershipNumber,
                                      final String recordingFileName) {
        String message = "Please wait...";

        // The dialog is shown before the request and dismissed at the start of the callback,
        // whatever the reply is.
        dialog.setMessage(message);
        dialog.show();

        String finalMobileNumber = "";
        String finalMembershipNumber = "";
        String finalSymptom = "";

        // Spaces and parentheses are removed before URL-encoding, so "(011) 555 1234" becomes
        // "0115551234". If encoding fails, the value stays an empty string and the request still
        // goes out.
        try { finalMobileNumber = URLEncoder.encode(mobileNumber.replace(" ", "").replace("(", "").replace(")", ""), "UTF-8"); }
        catch (Exception ex){ ExceptionHelper.handleException(activity, ex); }
        try { finalMembershipNumber = URLEncoder.encode(membershipNumber.replace(" ", "").replace("(", "").replace(")", ""), "UTF-8"); }
        catch (Exception ex){ ExceptionHelper.handleException(activity, ex); }
        try { finalSymptom = URLEncoder.encode(symptom, "UTF-8"); }
        catch (Exception ex){ ExceptionHelper.handleException(activity, ex); }

        try {
            // The symptom argument is sent as the comments parameter, while the symptom parameter
            // is fixed to "Adhoc". A fresh random UUID makes every request URL different, and abid
            // is sent empty.
            String url = MessageFormat.format("{0}Cases/CreatePINMessage?" +
                            "membershipNumber={1}" +
                            "&cellphone={2}" +
                            "&symptom=Adhoc" +
                            "&comments={3}" +
                            "&abid={4}" +
                            "&random={5}" +
                            "&supervisorNumber={6}" +
                            "&CustomerID={7}",
                    OpenItemData.getInstance().getBaseUrl(),
                    finalMembershipNumber,
                    finalMobileNumber,
                    finalSymptom,
                    "",
                    UUID.randomUUID(),
                    OpenItemData.getInstance().getMemberNumber(),
                    StringHelper.UTF8URLEncode(OpenItemData.getInstance().getCustomerIDOnly()));

            Crashlytics.getInstance().log(Log.INFO, "OpenItemData", "getPINMessageFromServer: " + url);

            final String encodedMembershipNumber = finalMembershipNumber;

            HttpClientHelper.GET(url, result -> {
                try {
                    if(dialog != null && dialog.isShowing())
                        dialog.dismiss();

                    JSONObject json = result.JSONObjectResult;

                    String msg = JSONHelper.getString(json, "Message");
                    String caseID = JSONHelper.getString(json, "OperationIdentity");
                    boolean caseCreated = false;

                    // The reply counts as failed when either the message or the operation identity
                    // is empty or the literal text "null". A failure leaves mPIN empty, or holding
                    // the value from an earlier success.
                    if(TextUtils.isEmpty(msg) || msg.equals("null") || msg.isEmpty() ||
                            TextUtils.isEmpty(caseID) || "null".equalsIgnoreCase(caseID)) {
                        // The transport error's text is used only when the message is null. An
                        // empty message is reported as it is.
                        msg = "CreatePINMessage error: " + ((msg == null) ? result.Error.getMessage() : msg) + " caseID: " + caseID;
                        Exception e = new Exception(msg);
                        Crashlytics.getInstance().log(Log.ERROR, TAG, e.getMessage());
                        Crashlytics.getInstance().recordException(e);

                        msg = "An error occurred during the booking process! \n\r" + caseID;
                        DialogHelper.showAlertDialog(activity, "Error", msg);
                    }
                    else {
                        Crashlytics.getInstance().log(Log.DEBUG, "OpenItemData", "getPINMessageFromServer: " + msg);

                        // The PIN is the last dash-separated part of the case ID
                        String unquotedCaseID = caseID.replace("\"", "");

                        // For a caseID of "AB-12-4821" in quotes, the quotes are stripped and the
                        // text after the last dash gives the PIN "4821". A case ID without a dash
                        // gives the whole unquoted ID.
                        mPIN = unquotedCaseID.substring(unquotedCaseID.lastIndexOf("-") + 1);
                        mMessage = msg;
                        // mCaseID keeps the raw value, quotes included, and that value later goes
                        // into the decline and SMS URLs.
                        mCaseID = caseID;
                        caseCreated = true;

                        // The recording is moved into a folder named after the client on external
                        // storage, and the new file name is the case ID with an .amr extension. A
                        // failed rename is only logged.
                        String recordingFile = Environment.getExternalStorageDirectory() + "/" + OpenItemData.getInstance().getClientName() + "/";
                        File recording = new File(recordingFile + caseID + ".amr");
                        File path = new File(recordingFileName);

                        boolean success = path.renameTo(recording);

                        Log.i(TAG, "Renamed file: " + success);

                        String phone = encodedMembershipNumber;
                        // Logs are saved only when write permission is already granted. The helper
                        // may ask for the permission, and that request does not wait for the
                        // answer.
                        if(PermissionHelper.isPermissionGrantedAndRequest(this, this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            //First Client Logs to File
                            new OpenItemSDK.SaveLogsToFileTask().execute(caseID +".txt", phone);
                        }
                        // The "unknown" fallback applies only to the upload task, because the log
                        // task has already received the unmodified value.
                        if(StringHelper.isNullOrEmpty(phone))
                            phone = "unknown";

                        //Upload Media Files
                        OpenItemSDK.UploadFilesTask uploader = new OpenItemSDK.UploadFilesTask();
                        uploader.execute(phone);

                        // This must come after mPIN, mMessage and mCaseID are set, because it
                        // copies them into the work item and may finish the activity.
                        handle_isAccessControlCall();
                    }

                    // The screen is redrawn after both success and failure, so a new PIN or the
                    // unchanged status appears right away.
                    refreshView();

                    // The decline is sent only after this reply, because it needs mCaseID from it.
                    // After a failed reply, mCaseID still holds a previous value, so no decline is sent.
                    if(caseCreated && OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_DENIED) {
                        String detail  = "Updating case for access declined: " + caseID;
                        Crashlytics.getInstance().log(Log.WARN, TAG, detail);

                        sendCaseDeclined();
                    }
                }
                catch (Exception ex){
                    DialogHelper.showAlertDialog(activity, "Error", "An error occurred during the booking process!");
                    Crashlytics.getInstance().recordException(ex);
                }
            });
        }
        catch (Exception ex){
            DialogHelper.showAlertDialog(activity, "Error", "An error occurred during the booking process!");
            Crashlytics.getInstance().recordException(ex);
        }
    }

    public void sendCaseDeclined() {
        try {
            String number = "";

            // The number comes from the resident. Without a resident the resulting exception is
            // caught by the outer handler and no request is sent.
            String memberNumber = mResident.contactNumber;
            try { number = URLEncoder.encode(memberNumber.replace(" ", "").replace("(", "").replace(")", ""), "UTF-8"); }
            catch (Exception ex){ ExceptionHelper.handleException(_activity, ex); }

            // The base URL is followed by a slash here, while the PIN request URL adds none, so
            // the decline path comes from the base URL as configured plus "/Cases/Decline/".
            String url = MessageFormat.format("{0}/Cases/Decline/{1}?membershipNumber={2}",
                    OpenItemData.getInstance().getBaseUrl(), mCaseID, number);

            HttpClientHelper.GET(url, result -> {

                try {
                    // Only a transport error is reported, and a successful reply is not shown to
                    // the user.
                    if(result.Error != null) {
                        ExceptionHelper.handleException(_activity, result.Error);
                    }
                    else if(result.JSONObjectResult != null) {
                        try {
                            JSONObject json = result.JSONObjectResult;
                        }
                        catch (Exception ex){ ExceptionHelper.handleException(_activity, ex); }
                    }
                }
                catch (Exception ex){ ExceptionHelper.handleException(_activity, ex); }

            });
        }
        catch (Exception ex){ ExceptionHelper.handleException(_activity, ex); }
    }

    public void sendSmsViaServer(String number) {
        try {
            String memberNumber = "";
            // The typed visitor number is normalised like the other numbers: spaces and
            // parentheses removed, then URL-encoded.
            try { memberNumber = URLEncoder.encode(number.replace(" ", "").replace("(", "").replace(")", ""), "UTF-8"); }
            catch (Exception ex){ ExceptionHelper.handleException(_activity, ex); }

            String message = "Sending PIN " + mPIN + " to " + memberNumber + "...";
            dialog.setMessage(message);
            dialog.show();

            // The server updates the case's cellphone and sends the message, so mCaseID must come
            // from a successful PIN request. The click handler checks for a PIN first for this
            // reason.
            String url = MessageFormat.format("{0}/Cases/UpdateCellphoneAndSendMessage/{1}?cellphone={2}",
                    OpenItemData.getInstance().getBaseUrl(), mCaseID, memberNumber);

            HttpClientHelper.GET(url, result -> {

                try {
                    // On a transport error the error is handed to ExceptionHelper, and the
                    // progress dialog is only dismissed in the reply branch below.
                    if(result.Error != null) {
                        ExceptionHelper.handleException(_activity, result.Error);
                    }
                    else if(result.JSONObjectResult != null) {
                        // Any non-null JSON object counts as success here, and its contents are
                        // not read.
                        try {
                            if(dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }

                            //TODO: Get result from message send

                            AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
                            builder.setTitle("Success");
                            builder.setMessage("PIN successfully sent via SMS.");
                            builder.setPositiveButton("OK", (dialog, id) -> {
                                // User clicked OK button
                            });
                            builder.show();
                        }
                        catch (Exception ex){ ExceptionHelper.handleException(_activity, ex); }
                    }
                }
                catch (Exception ex){ ExceptionHelper.handleException(_activity, ex); }

            });
        }
        catch (Exception ex){ ExceptionHelper.handleException(_activity, ex); }
    }
    //endregion
}
