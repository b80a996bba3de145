package com.galvanix.accesscontrol.modules.registration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.location.FusedLocationProviderClient;
import com.galvanix.accesscontrol.lib.location.LocationServices;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.registration.utils.RegistrationHelper;
import com.galvanix.accesscontrol.modules.registration.utils.SupportHelper;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.pinentryview.PinEntryView;

import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONObject;

/**
 * The Class VerificationActivity.
 */
public class VerificationActivity extends AppCompatActivity {

    /** The TAG. */
    private static final String TAG = "VerificationActivity";

    /** The activity. */
    private Activity _activity = this;

    /** The phone number used for registration. */
    private String phoneNumberRegistration;

    /** The btn next. */
    public Button btnNext;

    /** The btn support. */
    public Button btnSupport;

    /** The et OTP. */
    public PinEntryView etOTP;

    /** The tv sms timer **/
    public TextView tvSMSTimer;

    /** The tv version. */
    public TextView tvVersion;

    /** The tv phone number. */
    public TextView tvPhoneNumber;

    /** The tv location. */
    public TextView tvLocation;

    /** The tv estate name. */
    public TextView tvEstateName;

    /** The fused location client. */
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * Perform click on verify button from the OnClick event
     */
    public void onClickVerify() {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Next clicked.");
        DialogHelper.showLongToast(_activity, getResources().getString(R.string.next_pressed_string));
        enrollDevice();
    }

    /**
     * Perform click on support from the On click event
     */
    public void onClickSupport() {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Email Support clicked.");
        HashMap<String, String> hashMapSupport = new HashMap<>();
        hashMapSupport.put("phoneNumber", phoneNumberRegistration);
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Client: " + AppData.getInstance().getClientName());
        hashMapSupport.put("clientName", AppData.getInstance().getClientName());
        SupportHelper.sendMailWithComplexName(this, hashMapSupport, new ProgressDialog(this));
    }

    Handler otpSentHandler = new Handler();

    /** The runnable for showing the time since the OTP was sent */
    Runnable otpSentRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            long otpSeconds = AppData.getInstance().getVerificationOTPSentSeconds();
            // Whole seconds elapsed since the OTP was sent. A future send time, for example after
            // a clock change, is clamped to zero so the label never shows a negative value.
            long differenceSeconds = ((System.currentTimeMillis() / 1000) - otpSeconds);
            if(differenceSeconds < 0) {
                differenceSeconds = 0;
            }
            // Splits the elapsed seconds into minutes and seconds for the label, for example 135
            // seconds becomes 2 and 15.
            long left_minutes = differenceSeconds / 60;
            long left_seconds = differenceSeconds % 60;
            if(tvSMSTimer != null) {
                try {
                    // A format error from the localized string is caught, so the timer loop keeps
                    // running instead of crashing the screen.
                    tvSMSTimer.setText(String.format(getResources().getString(R.string.sentago_string), left_minutes, left_seconds));
                }
                catch(RuntimeException ex) {
                    tvSMSTimer.setText("Error formatting time");
                }
                // Reschedules itself every second through the view. It stops only when tvSMSTimer
                // is null, and nothing is removed in onDestroy.
                tvSMSTimer.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verification_activity);

        etOTP = findViewById(R.id.et_otp);

        //INITIALISE BUTTONS
        btnNext = findViewById(R.id.btn_action_bar_next);
        btnNext.setOnClickListener(v -> onClickVerify());

        tvEstateName = findViewById(R.id.tv_estate_name);
        tvVersion = findViewById(R.id.tv_version);
        tvSMSTimer = findViewById(R.id.tv_sms_timer);
        tvPhoneNumber = findViewById(R.id.tv_phone_number);
        tvLocation = findViewById(R.id.tv_location);

        btnSupport = findViewById(R.id.button_support);
        btnSupport.setOnClickListener(v -> onClickSupport());

        AccessControlApplication application = (AccessControlApplication) getApplication();

        // Next stays disabled until the TextWatcher sees at least one OTP character.
        btnNext.setEnabled(false);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        String packageName = this.getPackageName();

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(packageName, 0);
            String version = pInfo.versionName;
            tvVersion.setText(getResources().getString(R.string.version) + ": " + version);
        }
        catch(Exception ex) {
            Log.e(TAG, "Could not set version number.", ex);
        }

        phoneNumberRegistration = getIntent().getStringExtra("PHONE_NUMBER_REGISTRATION");
        // A missing phone number falls back to empty, so the support mail, the hash and the enrol
        // request all carry an empty contact number rather than null.
        if(phoneNumberRegistration == null) {
            Log.e(TAG, "No phone number sent from registration.");
            phoneNumberRegistration = "";
        }
        String estateName = getIntent().getStringExtra("SELECTED_ESTATE");

        String otp = getIntent().getStringExtra("EXTRA_OTP");

        if(otp == null) {
            otp = "";
        }

        InputFilter[] otpFilterArray = new InputFilter[1];
        otpFilterArray[0] = new InputFilter.LengthFilter(5);

        etOTP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && editable.length() > 0) {
                    btnNext.setEnabled(true);
                    // Five digits matches the LengthFilter above and starts enrolment
                    // automatically. Pressing Next or Enter can start a second enrolment request
                    // with the same OTP.
                    if(editable.length() == 5) {
                        // Clears focus so the pin entry stops taking input while enrolment is
                        // pending.
                        etOTP.clearFocus();
                        // Enrol after a short delay once the full OTP has been entered
                        new Handler().postDelayed(VerificationActivity.this::enrollDevice, 500);
                    }
                }
                else {
                    btnNext.setEnabled(false);
                }

            }
        });

        etOTP.setOnKeyListener((v, keyCode, event) -> {
            // If the event is a key-down event on the "enter" button
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                // Perform action on click
                DialogHelper.showLongToast(_activity, getResources().getString(R.string.next_pressed_string));
                enrollDevice();
                return true;
            }
            return false;
        });

        // A prefilled OTP from the intent goes through the TextWatcher. If it is exactly five
        // characters, enrolment starts automatically half a second after the screen is created.
        if(!StringHelper.isNullOrEmpty(otp)) {
            etOTP.setText(otp);
        }

        // Starts the elapsed-time loop almost at once. Later ticks are posted on tvSMSTimer, not
        // on this handler.
        otpSentHandler.postDelayed(otpSentRunnable, 1);

        tvPhoneNumber.setText(phoneNumberRegistration);

        if(!StringHelper.isNullOrEmpty(estateName)) {
            tvEstateName.setText(estateName);
            tvEstateName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when the activity is visible to the user and actively running.
     */
    @Override
    public void onResume() {
        // Failures while requesting location are only logged, so the screen still resumes without
        // a location.
        try {
            super.onResume();

            Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: " + TAG);

            if(fusedLocationClient != null) {
                // The last known location can be null, for example when no fix exists yet. In that
                // case the label prompts the user to enable location instead.
                fusedLocationClient.getLastLocation()
                        .addOnSuccessListener(this, location -> {
                            // Got last known location. In some rare situations this can be null.
                            if (location != null) {
                                OpenItemSDK.setLocation(location);
                                AccessControlApplication.setLocation(location);
                                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Received location update > lat: " + location.getLatitude() + " lon:" + location.getLongitude() + " accuracy: " + location.getAccuracy());
                                // Posted to the UI thread so that tvLocation is updated on the UI
                                // thread.
                                runOnUiThread(()-> RegistrationHelper.setLocationText(this, tvLocation, location.getLatitude() + ", " + location.getLongitude()));
                            }
                            else
                            {
                                RegistrationHelper.setEnableLocationView(this, tvLocation);
                            }
                        });
            }

        }
        catch(Exception ex) {
            Logger.e(TAG, "Error in Resume", ex);
        }
    }

    /**
     * Clears the client name when leaving the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The client name is cleared after back navigation, so a later registration screen does
        // not reuse it.
        AppData.getInstance().setClientName("");
    }

    /**
     * Enroll new user device for integrated access
     */
    public void enrollDevice(){

        OpenItemData.getInstance().setIsInBackground(false);

        // The registration hash is built from the getDigits9 form of the number and stored before
        // the request, so it is set even if enrolment fails.
        String registrationHash = AccessControlApplication.generateRegistrationHash(OpenItemData.getDigits9(phoneNumberRegistration));
        AppData.getInstance().setRegistrationHash(registrationHash);

        final ProgressDialog pDialog = new ProgressDialog(this);//show information that device is currently processing registration

        pDialog.setTitle(getResources().getString(R.string.verify_otp));
        pDialog.setMessage(getResources().getString(R.string.verify_otp));
        pDialog.show();

        String url = APIHelper.getBaseUrlWithPathString("/Contacts/Enroll");

        // An empty or missing OTP is still posted as an empty string, and the server decides the
        // outcome.
        String OTP = "";
        if(etOTP != null && !StringHelper.isNullOrEmpty(etOTP.getText())) {
            OTP = etOTP.getText().toString();
        }

        Map<String, String> parameters = new HashMap<>();
        parameters.put("otp", OTP);
        parameters.put("ContactNumber", phoneNumberRegistration);
        // ANDROID_ID identifies this device to the enrol endpoint.
        String deviceToken = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        parameters.put("DeviceToken", deviceToken);

        // The callback uses _activity for dialogs and calls finish. Once this activity is finishing
        // or destroyed, a failure is dropped unshown; a success is still stored below.
        HttpClientHelper.volleyPOSTFormData(url, parameters, (result) -> {
            if ((_activity.isFinishing() || _activity.isDestroyed()) && (result.Error != null || result.JSONObjectResult == null
                    || StringHelper.isNullOrEmpty(result.JSONObjectResult.optString("ContactGuid")))) {
                return;
            }
            JSONObject contactDetails = null;
            try {
                // This is reset again in the callback because enrolment can take long enough for
                // the app to have been backgrounded meanwhile.
                OpenItemData.getInstance().setIsInBackground(false);
                if (pDialog != null && pDialog.isShowing())//ensure that if the dialog is showing it is removed when the remote completion is done
                    pDialog.dismiss();//closes the progress dialog information once the background service is done executing

                // A null JSON result with no error means the server replied with something that is
                // not JSON, and that raw text becomes the reported exception.
                if (result.Error != null || result.JSONObjectResult == null) {
                    // Host lookup and connect failures are treated as no connectivity and get a
                    // specific message instead of an error report.
                    if (result.Error instanceof UnknownHostException || result.Error instanceof HttpHostConnectException) {//there is no internet connection available
                        DialogHelper.showAlertDialog(_activity, getResources().getString(R.string.error), getResources().getString(R.string.check_internet_connection));//show the connection error to the user
                        return;
                    } else if (result.Error == null) {
                        ExceptionHelper.handleException(_activity, new Exception(result.StringResult));//show the user and send to crashlytics
                    } else {
                        ExceptionHelper.handleException(_activity, result.Error);//show the user and send to crashlytics
                    }
                    return;//leave to avoid crashes
                }

                contactDetails = result.JSONObjectResult;
                UUID contact_guid = JSONHelper.getUUID(contactDetails, "ContactGuid");
                // A missing ContactGuid means enrolment did not happen, and ReturnCode decides how
                // the reason is presented.
                if (contact_guid == null)//the enrolment failed, there can be a number of reasons for this
                {
                    // getInt throws if ReturnCode is absent, and that is handled by the outer
                    // catch.
                    int return_code = contactDetails.getInt("ReturnCode");
                    String message = JSONHelper.getString(contactDetails, "Message");
                    // Code 200 without a guid is an informational message, so the OTP is kept and
                    // the screen stays open.
                    if (return_code == APIHelper.RETURN_CODE_SUCCESS) {//these are valid messages and can be shown to the user in alert dialog form
                        DialogHelper.showAlertDialog(_activity, getResources().getString(R.string.btnOkText), message);
                        return;//our work is done
                    } else if (return_code == APIHelper.RETURN_CODE_UNAUTHORISED) {
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Enrolment > " + return_code + ": " + message);
                        Crashlytics.getInstance().recordException(new Exception("Enrolment > " + return_code + ": " + message));
                        AlertDialog.Builder invalid_cell_alert_builder = new AlertDialog.Builder(_activity);
                        invalid_cell_alert_builder.setTitle(getResources().getString(R.string.error));
                        invalid_cell_alert_builder.setMessage(message);
                        invalid_cell_alert_builder.setPositiveButton(getResources().getString(R.string.email_support_heading), (alertdialog, arg1) -> {
                            String key = getResources().getString(R.string.registration_request);
                            // The subject joins the app name, the request label and the server
                            // message, for example "App - label- message".
                            String register_subj = String.format("%s - " + key + "- %s", getResources().getString(R.string.app_name), message);
                            HashMap<String, String> hashMapSupport = new HashMap<>();
                            hashMapSupport.put("phoneNumber", phoneNumberRegistration);
                            hashMapSupport.put("clientName", AppData.getInstance().getClientName());
                            hashMapSupport.put("subject", register_subj);
                            SupportHelper.sendSupportEmailWithContext(_activity, hashMapSupport);
                        });
                        invalid_cell_alert_builder.setNegativeButton(getResources().getString(R.string.cancel), (alertdialog, arg1) -> {
                            try {
                                alertdialog.dismiss();
                            } catch (Exception ex) {
                                Crashlytics.getInstance().recordException(ex);
                            }
                        });
                        //finally finish by showing the alerts to the user
                        invalid_cell_alert_builder.show();
                        return;//finish up the work
                    } else {
                        // Any other code shows the server message and clears the OTP so a new one
                        // can be entered. Clearing it fires the TextWatcher, which disables Next.
                        DialogHelper.showAlertDialog(_activity, getResources().getString(R.string.error), message);
                        etOTP.clearText();
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Enrolment > " + return_code + ": " + message);
                        return;
                    }
                }
            } catch (Exception ex) {
                ExceptionHelper.handleException(_activity, ex);
                return;
            }
            // Wrap this is a try catch just in case
            try {
                // Set the details so that the context is available and all activities that need data can use it
                AppData.getInstance().setMemberNumber(phoneNumberRegistration);//the contact cell number
                AppData.getInstance().setContactDetails(contactDetails);
                // The customer ID is stored as "CustomerID PrincipalName", while CustomerIDOnly is
                // set only if it is still empty and CustomerIDDefault is always overwritten.
                AppData.getInstance().setCustomerID(MessageFormat.format("{0} {1}", contactDetails.getString("CustomerID"), contactDetails.getString("PrincipalName")));//set the customer account info
                if(StringHelper.isNullOrEmpty(AppData.getInstance().getCustomerIDOnly()))
                    AppData.getInstance().setCustomerIDOnly(contactDetails.getString("CustomerID"));//just the customer account number
                AppData.getInstance().setCustomerIDDefault(contactDetails.getString("CustomerID"));
                AppData.getInstance().setMemberName(contactDetails.getString("ContactName"));//customer account name
                AppData.getInstance().setCustomerAddress(contactDetails.getString("CustomerAddress"));//customer address
                // The device is flagged as registered before the optional fields below are read,
                // so it stays registered even if one of them throws.
                AppData.getInstance().setIsRegistered(true);//this device is now registered for this activation

                AppData.getInstance().setMemberLocation(contactDetails.getString("Location"));//member location
                AppData.getInstance().setMobileAppSOSEmergencyNumber(contactDetails.getString("MobileAppSOSEmergencyNumber"));//SOS emergency number
                AppData.getInstance().setClientConfigKey(contactDetails.getString("ClientConfigKey"));//client config key
                AppData.getInstance().setPossibleNotificationTags(contactDetails.getString("PossibleNotificationTags"));//possible notification tags
                AppData.getInstance().setUserNotificationTags(contactDetails.getString("Tags"));//user notification tags
            }
            catch(Exception exInner) {
                Log.e(TAG, "There was an error loading user details after registration.", exInner);
            }

            try {
                // Now that the user details have been set on the context, we can set the crashlytics user keys
                AccessControlApplication.setCrashlyticsUserKeys(this);
                Intent acceptedIntent = new Intent();

                // RESULT_OK tells the caller that enrolment succeeded. Every failure path above
                // returns without setting a result.
                setResult(Activity.RESULT_OK, acceptedIntent);
                finish();
            }
            catch (Exception ex) {
                ExceptionHelper.handleException(_activity, ex);//show the user and send to crashlytics
                return;//leave to avoid crashes
            }
        });
    }

    /**
     * Called when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
