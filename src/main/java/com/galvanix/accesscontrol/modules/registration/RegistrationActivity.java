/*
 * Collects and validates a phone number, finds the client (estate) it belongs to, and asks the
 * server to send an OTP before opening VerificationActivity. onRegistration drives the flow.
 * Without a client config key, getClientDetails calls getClient, which may show
 * ClientSelectionDialog, then fetches details, stores them in AppData and requests the OTP through
 * the view model. With a key, it requests the OTP using details already in AppData. AppData flags
 * mark a sent OTP, so onResume reopens verification and onActivityResult clears them. After a TLS
 * failure the user may retry once on the unpinned queue, which restorePinning undoes.
 */
package com.galvanix.accesscontrol.modules.registration;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.RegistrationActivityBinding;
import com.galvanix.accesscontrol.lib.location.FusedLocationProviderClient;
import com.galvanix.accesscontrol.lib.location.LocationServices;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.registration.lib.client.Client;
import com.galvanix.accesscontrol.modules.registration.lib.client.ClientDetails;
import com.galvanix.accesscontrol.modules.registration.lib.client.OTPRequest;
import com.galvanix.accesscontrol.modules.registration.lib.exception.EnrollmentException;
import com.galvanix.accesscontrol.modules.registration.lib.exception.UnknownEnrollmentException;
import com.galvanix.accesscontrol.modules.registration.lib.exception.UnspecifiedClientException;
import com.galvanix.accesscontrol.modules.registration.lib.exception.UserNotFoundException;
import com.galvanix.accesscontrol.modules.registration.models.RegistrationViewModel;
import com.galvanix.accesscontrol.modules.registration.utils.RegistrationHelper;
import com.galvanix.accesscontrol.modules.registration.utils.SupportHelper;
import com.galvanix.accesscontrol.utils.PhoneNumberUtil;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.http.VolleyRequestQueue;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.exceptions.registration.UnspecifiedEstateException;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.net.UnknownHostException;
import java.util.HashMap;

public class RegistrationActivity extends FragmentActivity {

    // Intent Data
    public static final String EXTRA_PHONE_NUMBER_REGISTRATION = "PHONE_NUMBER_REGISTRATION";
    public static final String EXTRA_OTP = "EXTRA_OTP";
    /**
     * Key under which showVerification passes the client or estate name to VerificationActivity,
     * next to the phone number key above.
     */
    public static final String EXTRA_SELECTED_ESTATE = "SELECTED_ESTATE";
    public static final String EXTRA_LIST_OF_ESTATES = "LIST_OF_ESTATES";
    private static final String TAG = "RegistrationActivity";

    /**
     * Returning "" drops the whole inserted chunk if any of its characters is not a digit, and
     * returning null keeps the edit unchanged. For example, pasting "082 555" is rejected entirely
     * because of the space, while typing "5" passes. On an exception the loop stops and the edit
     * is accepted. It is only installed for South Africa, next to a 10-character length filter.
     */
    protected final InputFilter numberFilter = (source, s, e, dest, dstart, dend) -> {
        for (int i = s; i < e; i++) {
            try {
                if (null != source && !Character.isDigit(source.charAt(i))) {
                    return "";
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
                break;
            }
        }
        return null;
    };

    /**
     * Inflated in onCreate and set to null in onDestroy, so callbacks that run after destruction
     * must not rely on it.
     */
    private RegistrationActivityBinding binding;
    /**
     * Holds the phone number and country code that the text watcher and the country picker keep up
     * to date, so Next and Enter read the number from here and not from the field.
     */
    private RegistrationViewModel viewModel;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Loading dialog shown while the client lookup chain runs. It is reused by every attempt.
     */
    public ProgressDialog dialog;
    /**
     * Shown while the OTP request runs. Both observer outcomes dismiss it.
     */
    private ProgressDialog mOTPRequestDialog;

    /**
     * Only created, recreated in onActivityResult and disposed here. Registration chains go into
     * mDisposable.
     */
    private CompositeDisposable disposables;
    /**
     * Holds every registration chain started by onRegistration, so onDestroy can cancel the ones
     * still pending.
     */
    private CompositeDisposable mDisposable;
    // The app's queue while a registration that the user allowed without pinning runs; null otherwise
    private RequestQueue mPinnedRequestQueue;

    /**
     * Called when this activity is first started.
     * <p>
     * Initialise UI and app data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each setup step has its own try block, so a failure is recorded to Crashlytics without
        // skipping the steps after it.
        try {
            binding = RegistrationActivityBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);

            bind();
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        try {
            // AppData must be initialised before onRegistration and onResume read or write it.
            // When the SDK context is missing or finishing, the failure is only recorded.
            if (!UIHelper.isFinishingOrNull(OpenItemSDK.getContext())) {
                AppData.init(OpenItemSDK.getContext());
            } else {
                if (!UIHelper.isFinishingOrNull(OpenItemSDK.getContext())) {
                    AppData.init(OpenItemSDK.getContext());
                } else {
                    Crashlytics.getInstance().recordException(new Exception("Context is null"));
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        try {
            // Both containers are created before any registration can start, because
            // onRegistration adds its chains to mDisposable without a null check.
            disposables = new CompositeDisposable();
            mDisposable = new CompositeDisposable();
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        try {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        try {
            if (getResources() != null) {
                // Label text is the version resource, ": " and the package versionName. Tapping it
                // opens a dialog with the device details.
                String version = getResources().getString(R.string.version) + ": " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                binding.tvVersion.setText(version);
                binding.tvVersion.setOnClickListener(v -> {
                    if (!UIHelper.isFinishingOrNull(RegistrationActivity.this)) {
                        new OpenItemActionDialog.Builder(RegistrationActivity.this)
                                .setTitle("Device Details")
                                .setMessage(BuildHelper.getDeviceDetails(RegistrationActivity.this) + "\n")
                                .setPrimaryAction(new OpenItemActionButton("Ok", (fragment, button) -> fragment.dismiss()))
                                .create()
                                .show();
                    }
                });
            }
        } catch (Exception ex) {
            // This failure is only logged locally, not sent to Crashlytics.
            Log.e(TAG, "Could not set version number.", ex);
        }

        try {
            binding.etPhoneNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Copies every edit into the view model, so it always holds the current field
                    // text.
                    viewModel.setPhoneNumber(s.toString());
                }
            });

            // Only the key-down of Enter starts registration. Returning true consumes that event,
            // and returning false lets every other key reach the field.
            binding.etPhoneNumber.setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    onRegistration(viewModel.getPhoneNumber());
                    return true;
                }
                return false;
            });


            // Both progress dialogs are built once here and reused by every registration attempt.
            dialog = new ProgressDialog(this);
            dialog.setTitle(getResources().getString(R.string.loading_progress_dialog));
            dialog.setMessage(getResources().getString(R.string.check_access_message));

            mOTPRequestDialog = new ProgressDialog(this);
            mOTPRequestDialog.setTitle(getResources().getString(R.string.otp_request));
            mOTPRequestDialog.setMessage(getResources().getString(R.string.otp_desc));
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        try {
            if (binding != null && binding.countryCodePicker != null) {
                // The name code (such as "ZA") and the dial prefix go to the view model. For ZA
                // the field accepts only digits and at most 10 characters, for example
                // "0821234567". Any other country clears all filters, so the ZA limits do not stay
                // after the country changes.
                binding.countryCodePicker.setOnCountryChangeListener(() -> {
                    viewModel.setCountryCode(binding.countryCodePicker.getSelectedCountryNameCode());
                    viewModel.setCountryPrefix(binding.countryCodePicker.getSelectedCountryCode());

                    if ("ZA".equalsIgnoreCase(binding.countryCodePicker.getSelectedCountryNameCode())) {
                        binding.etPhoneNumber.setFilters(new InputFilter[]{numberFilter, new InputFilter.LengthFilter(10)});
                    } else {
                        binding.etPhoneNumber.setFilters(new InputFilter[]{});
                    }
                });

                // The picker starts on the default country code supplied by the view model.
                binding.countryCodePicker.setDefaultCountryUsingNameCode(viewModel.getDefaultCountryCode());
                binding.countryCodePicker.setCountryForNameCode(viewModel.getDefaultCountryCode());
            }

            if (binding != null) {
                binding.tvAppName.setText(R.string.app_name);
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        // Launch extras: "phoneNumber" fills in the field, and when "clientConfigKey" is also
        // present registration starts at once with that key.
        Intent intent = getIntent();

        if (intent.getExtras() != null) {
            String phoneNumber = intent.getStringExtra("phoneNumber");

            if (!StringHelper.isNullOrEmpty(phoneNumber)) {
                binding.etPhoneNumber.setText(phoneNumber);
            }

            String clientConfigKey = intent.getStringExtra("clientConfigKey");

            if (!StringHelper.isNullOrEmpty(phoneNumber) && !StringHelper.isNullOrEmpty(clientConfigKey)) {
                // The key is removed before registering, so later reads of this intent do not find
                // it and start registration again.
                intent.removeExtra("clientConfigKey");
                onRegistration(phoneNumber, clientConfigKey);
            }
        }
    }

    /**
     * Sets the click handlers for support, Next and the privacy policy link. A failure is recorded
     * and leaves the remaining handlers unset.
     */
    private void bind() {
        try {
            binding.btnSupport.setOnClickListener(view -> {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Registration: Email Support...");
                new ActionDialog.Builder(this)
                        .setTitle("Support")
                        .setMessage(getResources().getString(R.string.registration_support))
                        .setPrimaryAction(new ActionDialogButton("Email Support", (fragment, button) -> {
                            fragment.dismiss();

                            // The support mail carries the phone number currently held by the view
                            // model.
                            HashMap<String, String> content = new HashMap<String, String>();
                            content.put("phoneNumber", viewModel.getPhoneNumber());

                            SupportHelper.sendMailWithComplexName(RegistrationActivity.this, content, new ProgressDialog(RegistrationActivity.this));
                        }))
                        .create()
                        .show();
            });

            binding.btnActionBarNext.setOnClickListener(v -> {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Registration: (" + viewModel.getPhoneNumber() + ") onNextClick");
                onRegistration(viewModel.getPhoneNumber());
            });

            binding.tvPrivacyPolicy.setOnClickListener(link -> {
                try {
                    // The privacy policy URL comes from a string resource.
                    String uri = OpenItemSDK.getContext().getString(R.string.privacy_policy);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(uri));

                    // Starting the intent only when an activity can handle it avoids an exception
                    // on devices without a browser. A toast is shown instead.
                    if (intent.resolveActivity(this.getPackageManager()) != null) {
                        this.startActivity(intent);
                    } else {
                        Toast.makeText(OpenItemSDK.getContext(), "Unable to Open Web Browser", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Log.e(TAG, TAG + ".onPrivacyPolicy", e);
                }
            });
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * An empty key makes getClientDetails look the client up from the phone number.
     */
    public void onRegistration(String phoneNumber) {
        onRegistration(phoneNumber, "");
    }

    /**
     * Validates the number, builds one observer shared by both request paths, then either runs
     * client lookup followed by the OTP request, or requests the OTP at once when a key is given.
     * Any synchronous exception is only recorded.
     */
    public void onRegistration(String phoneNumber, String clientConfigKey) {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Registration: Performing Next.");

        try {
            // An invalid number shows a dialog and sends no request.
            if (PhoneNumberUtil.validatePhoneNumber(phoneNumber)) {
                DisposableSingleObserver observer = new DisposableSingleObserver<OTPRequest>() {
                    @Override
                    public void onSuccess(OTPRequest otpRequest) {
                        // Restoring pinning first, in both outcomes, limits the unpinned queue to
                        // this one attempt.
                        restorePinning();
                        Log.d(TAG, "OTP Requested");
                        // Stores whole seconds, for example 1700000000123 ms becomes 1700000000.
                        // Together with the flag and the number, this lets onResume reopen
                        // verification later.
                        AppData.getInstance().setVerificationOTPSentSeconds(System.currentTimeMillis() / 1000);
                        AppData.getInstance().setIsRegistrationOTPSent(true);
                        AppData.getInstance().setPhoneNumberForVerification(otpRequest.getPhoneNumber());

                        showVerification(otpRequest.getPhoneNumber(), otpRequest.getClientName());
                        mOTPRequestDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable ex) {
                        restorePinning();
                        mOTPRequestDialog.dismiss();
                        Log.d(TAG, "Exception: " + ex.toString());

                        final RegistrationActivity activity = RegistrationActivity.this;

                        // Only the first matching branch runs. TLS failures are checked first and
                        // offer a retry without pinning.
                        if (ExceptionHelper.isSSLException(ex)) {
                            if (!UIHelper.isFinishingOrNull(activity)) {
                                new OpenItemActionDialog.Builder(RegistrationActivity.this)
                                        .setTitle("Network Exception")
                                        .setMessage(BuildHelper.getDeviceDetails(activity) + "\n Exception: " + ex.getMessage())
                                        .setPrimaryAction(new OpenItemActionButton("Allow Connection", (fragment, button) -> {
                                            // Only this retry goes without pinning: restorePinning puts the app's queue back when it ends
                                            mPinnedRequestQueue = VolleyRequestQueue.getInstance(RegistrationActivity.this).getRequestQueue();
                                            // The app's queue is saved in mPinnedRequestQueue
                                            // first and the unpinned queue is installed with the
                                            // flag false. restorePinning later passes true only
                                            // when the saved queue is not the unpinned one.
                                            RequestQueue requestQueue = VolleyRequestQueue.getInstance(RegistrationActivity.this).getRequestQueueWithoutPinning();
                                            VolleyRequestQueue.getInstance(RegistrationActivity.this).setRequestQueue(requestQueue, false);

                                            // The one-argument overload passes an empty key, so
                                            // the retry always looks the client up again, even
                                            // when the failed attempt used a key.
                                            onRegistration(phoneNumber);
                                            fragment.dismiss();
                                        }))
                                        .setSecondaryAction(new OpenItemActionButton("Dismiss", (fragment, button) -> fragment.dismiss()))
                                        .create()
                                        .show();
                            }
                        } else if (ex instanceof UnknownHostException || ex instanceof NoConnectionError) {
                            if (!UIHelper.isFinishingOrNull(activity)) {
                                new OpenItemActionDialog.Builder(RegistrationActivity.this)
                                        .setTitle("Network Unavailable")
                                        .setMessage(BuildHelper.getDeviceDetails(activity)
                                                + "\n\n Exception: " + ex.getMessage())
                                        .setSecondaryAction(new OpenItemActionButton("Ok", (fragment, button) -> {
                                            fragment.dismiss();
                                        }))
                                        .create()
                                        .show();
                            }
                        } else if (ex instanceof TimeoutError) {
                            // A timeout only shows a snackbar, and only when the lContainer view
                            // exists.
                            View container = findViewById(R.id.lContainer);

                            if (container != null) {
                                SnackBarHelper.showExceptionSnackBar(container, "Network Timeout. Please try again.");
                            }
                        } else if (ex instanceof EnrollmentException) {
                            // Enrollment failures go to the support alert along with the phone
                            // number.
                            SupportHelper.showSupportAlert(RegistrationActivity.this, TAG, ex.getMessage(), phoneNumber);
                        } else if (ex instanceof UnknownEnrollmentException) {
                            // The user may continue to verification anyway. Continue stores the
                            // same AppData state as a success and uses the client name carried by
                            // the exception.
                            new ActionDialog.Builder(RegistrationActivity.this)
                                    .setTitle("OTP Request")
                                    .setMessage(ex.getMessage())
                                    .setDrawable(R.drawable.error)
                                    .useAlternateDrawableLayout(true)
                                    .setPrimaryAction(new ActionDialogButton("Continue", (fragment, button) -> {
                                        AppData.getInstance().setVerificationOTPSentSeconds(System.currentTimeMillis() / 1000);
                                        AppData.getInstance().setIsRegistrationOTPSent(true);
                                        AppData.getInstance().setPhoneNumberForVerification(phoneNumber);

                                        showVerification(phoneNumber, ((UnknownEnrollmentException)ex).getClientName());
                                        fragment.dismiss();
                                    }))
                                    .setSecondaryAction(new ActionDialogButton("Cancel", (fragment, button) -> fragment.dismiss()))
                                    .create()
                                    .show();
                        } else if (ex instanceof UnspecifiedEstateException) {
                            // An unspecified estate is only recorded, with no message shown to the
                            // user.
                            Crashlytics.getInstance().recordException(ex);
                        } else if (ex instanceof UserNotFoundException) {
                            // getClient raises this when no client matches the number. Its message
                            // becomes the body of the support mail.
                            new ActionDialog.Builder(RegistrationActivity.this)
                                    .setTitle("User Registration")
                                    .setMessage(ex.getMessage())
                                    .setDrawable(R.drawable.error)
                                    .useAlternateDrawableLayout(true)
                                    .setPrimaryAction(new ActionDialogButton("Email Support", (fragment, button) -> {
                                        HashMap<String, String> content = new HashMap<String, String>();
                                        content.put("phoneNumber", viewModel.getPhoneNumber());
                                        content.put("body", ex.getMessage());

                                        SupportHelper.sendMailWithComplexName(RegistrationActivity.this, content, new ProgressDialog(RegistrationActivity.this));
                                        fragment.dismiss();
                                    }))
                                    .setSecondaryAction(new ActionDialogButton("Cancel", (fragment, button) -> fragment.dismiss()))
                                    .create()
                                    .show();
                        } else {
                            // Any other error is recorded and reported with a generic snackbar.
                            Crashlytics.getInstance().recordException(ex);

                            View container = findViewById(R.id.lContainer);

                            if (container != null) {
                                SnackBarHelper.showExceptionSnackBar(container, "Registration Exception: Please try again.");
                            }
                        }
                    }
                };

                Log.d(TAG, "Registration: Client Config Key -> " + clientConfigKey);

                // Without a key, the key from resources is used. If that resource is also empty,
                // getClientDetails falls back to the phone-number client lookup.
                if (StringHelper.isNullOrEmpty(clientConfigKey)) {
                    String clientConfigKeyConfig = getResources().getString(R.string.ClientConfigKey);

                    // The loading dialog shows on subscribe and is dismissed when the chain
                    // finishes. The flatMap also dismisses it explicitly before the OTP dialog
                    // appears.
                    mDisposable.add(getClientDetails(phoneNumber, clientConfigKeyConfig)
                            .doOnSubscribe(disposable -> dialog.show())
                            .doFinally(() -> dialog.dismiss())
                            .flatMap(clientDetails -> {
                                Log.d(TAG, "Client Details: " + clientDetails.getClientName());

                                // Saving these details lets a later call that has a key rebuild
                                // ClientDetails from AppData in the else branch.
                                AppData.getInstance().setClientName(clientDetails.getClientName());
                                AppData.getInstance().setClientConfigKey(clientDetails.getClientConfigKey());
                                AppData.getInstance().setRegistrationEmail(clientDetails.getRegistrationEmail());
                                AppData.getInstance().setBaseUrl(clientDetails.getReportURL());

                                Log.d(TAG, "Enroll Device for OTP");
                                dialog.dismiss();
                                mOTPRequestDialog.show();
                                return viewModel.requestOTP(this, phoneNumber, clientDetails);
                            })
                            .subscribeWith(observer));
                } else {
                    // Rebuilds the details from values AppData stored before, and the given key
                    // replaces the stored one. This path shows no progress dialog.
                    ClientDetails clientDetails = new ClientDetails(AppData.getInstance().getClientName(), AppData.getInstance().getBaseUrl(), AppData.getInstance().getRegistrationEmail());
                    clientDetails.setClientConfigKey(clientConfigKey);

                    mDisposable.add(viewModel.requestOTP(this, phoneNumber, clientDetails).subscribeWith(observer));
                }
            } else {
                new ActionDialog.Builder(RegistrationActivity.this)
                        .setTitle(getResources().getString(R.string.invalid_number))
                        .setMessage(getResources().getString(R.string.phone_number_request))
                        .setPrimaryAction(new ActionDialogButton(getResources().getString(R.string.ok), (fragment, button) -> {
                            fragment.dismiss();
                        }))
                        .create()
                        .show();
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * One client is emitted directly. With several, the emitter goes to ClientSelectionDialog as
     * its listener, so the user's choice completes the Single. An empty or null list fails with
     * UserNotFoundException. A synchronous exception becomes Single.error.
     */
    public Single<Client> getClient(String phoneNumber) {
        try {
            return viewModel.requestClients(this, phoneNumber).flatMap(clients -> {
                return Single.create(emitter -> {
                    if (clients != null && !clients.isEmpty()) {
                        if (clients.size() == 1) {
                            emitter.onSuccess(clients.get(0));
                        } else {
                            // Recorded in AppData before the selection dialog opens.
                            AppData.getInstance().setHasMultipleClients(true);

                            ClientSelectionDialog clientSelectionDialog = new ClientSelectionDialog.Builder()
                                    .setClients(clients)
                                    .setClientSelectionListener(emitter)
                                    .setPhoneNumber(phoneNumber)
                                    .build();

                            clientSelectionDialog.show(getSupportFragmentManager(), "Clients");
                        }
                    } else {
                        // The number_not_in_any_estate resource is formatted with the phone
                        // number.
                        String exMsg = String.format(getResources().getString(R.string.number_not_in_any_estate), phoneNumber);
                        emitter.onError(new UserNotFoundException(exMsg));
                    }
                });
            });
        } catch (Exception ex) {
            return Single.error(ex);
        }
    }

    /**
     * Recurses at most once. An empty key leads to getClient, and the chosen client's key then
     * calls this method again, which goes to the view model. A client without a key fails with
     * UnspecifiedClientException.
     */
    public Single<ClientDetails> getClientDetails(String phoneNumber, String clientConfigKey) {
        if (StringHelper.isNullOrEmpty(clientConfigKey)) {
            Log.d(TAG, "Request Client");
            return getClient(phoneNumber)
                    .flatMap(client -> {
                        if (!StringHelper.isNullOrEmpty(client.getClientConfigKey())) {
                            return getClientDetails(phoneNumber, client.getClientConfigKey());
                        } else {
                            return Single.error(new UnspecifiedClientException());
                        }
                    });
        } else {
            Log.d(TAG, "Request Client Details: " + clientConfigKey);
            return viewModel.requestClientDetails(this, phoneNumber, clientConfigKey);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: " + TAG);
        // The last known location is requested again on every resume.
        getLocation();

        try {
            // Check if OTP has been sent
            if (AppData.getInstance() != null && AppData.getInstance().getIsRegistrationOTPSent()) {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "OTP was sent previously. Advancing to verification.");
                showVerification(AppData.getInstance().getPhoneNumberForVerification(), AppData.getInstance().getSelectedEstate());
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    private void getLocation() {
        try {
            // Asks only for the last known location and starts no new fix. The listener is tied to
            // this activity.
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, location -> {
                        Log.d(TAG, "Received Last Location");
                        // Stores the location in both the SDK and the application, and the
                        // location view stops acting as a link once a position is known.
                        if (location != null) {
                            final String locText = "Location: " + location.getLatitude() + ", " + location.getLongitude();
                            binding.tvLocation.setText(locText);
                            OpenItemSDK.setLocation(location);
                            AccessControlApplication.setLocation(location);
                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Received location update > lat: " + location.getLatitude() + " lon:" + location.getLongitude() + " accuracy: " + location.getAccuracy());
                            this.runOnUiThread(() -> {
                                RegistrationHelper.setLocationText(RegistrationActivity.this, binding.tvLocation, location.getLatitude() + ", " + location.getLongitude());
                            });
                            binding.tvLocation.setOnClickListener(null);
                        } else {
                            // A null location, such as when none is known yet, turns the location
                            // view into a prompt to enable location.
                            RegistrationHelper.setEnableLocationView(RegistrationActivity.this, binding.tvLocation);
                        }
                    });
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Called when the Activity is terminated.
     * Disposes the held subscriptions and releases the view binding.
     */
    @Override
    protected void onDestroy() {
        // Disposing cancels pending chains, so their observers do not touch dialogs or views after
        // destruction. restorePinning stops the unpinned queue from outliving a request that was
        // still pending.
        super.onDestroy();
        try {
            if (disposables != null && !disposables.isDisposed()) {
                Log.d(TAG, "Called Dispose");
                disposables.dispose();
            }

            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            restorePinning();

            binding = null;
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            // Recreated when onDestroy has already disposed it.
            if (disposables.isDisposed()) {
                disposables = new CompositeDisposable();
            }

            // A successful verification also finishes this activity with RESULT_OK. Whatever the
            // result, the OTP-sent state is reset, so onResume does not reopen verification.
            if (AppData.INTENT_VERIFICATION_ACTIVITY == requestCode) {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }

                AppData.getInstance().setIsRegistrationOTPSent(false);
                AppData.getInstance().setVerificationOTPSentSeconds(System.currentTimeMillis() / 1000);
                AppData.getInstance().setPhoneNumberForVerification("");
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    // The registration that the user allowed without pinning has ended: later requests are pinned again
    private void restorePinning() {
        // Null means there is nothing to restore, so calling this again, from an observer and then
        // from onDestroy, has no effect.
        if (mPinnedRequestQueue != null) {
            VolleyRequestQueue queues = VolleyRequestQueue.getInstance(this);
            // The flag is true unless the saved queue is itself the unpinned one.
            queues.setRequestQueue(mPinnedRequestQueue, mPinnedRequestQueue != queues.getRequestQueueWithoutPinning());
            mPinnedRequestQueue = null;
        }
    }

    /**
     * Started for a result under INTENT_VERIFICATION_ACTIVITY, which onActivityResult checks.
     * estateName holds the client name from the OTP request or the selected estate from AppData.
     */
    public void showVerification(String phoneNumber, String estateName) {
        try {
            Intent i = new Intent(this, VerificationActivity.class);
            i.putExtra(RegistrationActivity.EXTRA_PHONE_NUMBER_REGISTRATION, phoneNumber);
            i.putExtra(RegistrationActivity.EXTRA_SELECTED_ESTATE, estateName);

            startActivityForResult(i, AppData.INTENT_VERIFICATION_ACTIVITY);
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        try {
            // Closes every activity in this task and then ends the process.
            finishAffinity();
            System.exit(0);
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }


}
