/*
 * Drives QR barcode access. It checks camera permission, and location permission when GPS
 * proximity is enabled, optionally requires device authentication, opens the barcode scanner and
 * hands the scanned result to its view model. A button tap calls Authenticate on BarcodeViewModel,
 * and the fragment then reacts to that view model's authenticate, scan and trigger events as
 * one-shot Events. The scanner result comes back through onActivityResult. Permission requests,
 * errors, authentication failures and triggers are forwarded to the activity-scoped
 * RemotesViewModel.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.barcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.FragmentRemoteQrBinding;
import com.galvanix.accesscontrol.lib.exceptions.AuthenticationException;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.barcode.BarcodeScanner;
import com.galvanix.accesscontrol.modules.remote.model.RemotesViewModel;
import com.galvanix.accesscontrol.modules.remote.remotes.RemoteFragment;
import com.galvanix.accesscontrol.modules.remote.remotes.barcode.model.BarcodeViewModel;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemAlertDialog;
import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.auth.AuthManager;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.List;

public class RemoteBarcodeFragment extends RemoteFragment
{

    private static final String TAG = "QRRemote";

    /**
     * Set in onCreateView and cleared in onDestroy; bind and onResume check it for null before
     * use.
     */
    private FragmentRemoteQrBinding binding;

    /**
     * Obtained from the host activity, so permission requests, errors, authentication failures and
     * triggers reach the activity-level flow.
     */
    private RemotesViewModel mParentViewModel;
    /**
     * Scoped to this fragment, so its pending events survive configuration changes along with the
     * fragment.
     */
    private BarcodeViewModel mViewModel;

    //region View Creation & Data Binding
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs only while the activity is live; when it is skipped, both view model fields
        // stay null and no observers are registered.
        if (getActivity() != null && !getActivity().isFinishing())
        {
            mParentViewModel = ViewModelProviders.of(getActivity()).get(RemotesViewModel.class);
            mViewModel = new ViewModelProvider(this).get(BarcodeViewModel.class);
            mViewModel.onAuthenticate().observe(this, event ->
            {
                Log.d(TAG, String.valueOf(AppData.getInstance().getRemoteScanPasscodeMandatory()));

                // When a passcode is mandatory, scanning starts only after device authentication
                // reports success.
                if(AppData.getInstance().getRemoteScanPasscodeMandatory() )
                {
                    if (event != null && !event.isHandled()) {
                        // getEvent is called only to mark the event handled, so a redelivered
                        // value, for example to a new observer after rotation, does not start a
                        // second authentication.
                        event.getEvent();
                        try {

                            AuthHelper.launchAuthenticationProcess(this, new AuthHelper.AuthenticationCallbacks() {
                                @Override
                                public void onAuthenticationComplete(boolean authenticated) {
                                    if (authenticated) {
                                        mViewModel.Scan();
                                    }
                                    else {

                                        if(mParentViewModel != null)
                                        {
                                            // The failure message includes the SDK level and
                                            // whether user authentication is available on the
                                            // device.
                                            String errorMessage = "Failed to Authenticate the User the authentication process was not successful. (SDK: " + Build.VERSION.SDK_INT + ")"+
                                                    "(User Authentication Available: " + AuthHelper.isUserAuthenticationAvailable(RemoteBarcodeFragment.this) +" )";

                                            mParentViewModel.onAuthenticationFailure(new AuthenticationException(errorMessage));
                                        }
                                    }
                                }

                                @Override
                                public void onAuthenticationError(Exception exception) {

                                    Log.d("RemoteAuth", "[RemoteQRBarcode][onAuthenticationError] Exception: " + exception);

                                    if (mViewModel != null) {
                                        String errorMessage = "UserAuthenticationException: (SDK: " + Build.VERSION.SDK_INT + ")" + exception.toString();
                                        mParentViewModel.onAuthenticationFailure(new AuthenticationException(errorMessage));
                                    }

                                }

                            });


                        } catch (Exception exception) {
                            // Synchronous failures while starting authentication are logged to
                            // Crashlytics and reported to the parent as an authentication failure.
                            Log.d("RemoteAuth", "[RemoteQRBarcode] Exception: " + exception);
                            Crashlytics.getInstance().log("Unable to Authentication User");
                            Crashlytics.getInstance().recordException(exception);
                            String errorMessage = "UserAuthenticationException: (SDK: " + Build.VERSION.SDK_INT + ")" + exception;
                            mParentViewModel.onAuthenticationFailure(new AuthenticationException(errorMessage));
                        }
                    }

                }

                else{
                    // When the passcode is not mandatory, the scan starts directly once the event
                    // is checked with isHandled; getEvent marks it handled so it is consumed once.
                    if (event != null && !event.isHandled()) {
                        event.getEvent();
                        mViewModel.Scan();
                    }
                }

            });
            // The exception is forwarded only when a parent exists; without one, getEvent is never
            // called and the event stays unhandled.
            mViewModel.onException().observe(this, event -> {
                if(event != null && !event.isHandled())
                {
                    if(mParentViewModel != null) {
                        mParentViewModel.onException(event.getEvent());
                    }
                }
            });
            // Scan events open the scanner, and its result returns through onActivityResult.
            mViewModel.onScan().observe(this, event -> {

                if(event != null && !event.isHandled())
                {
                    // Marked handled before scanning, so a scanner failure is not retried when the
                    // value is redelivered.
                    event.getEvent();
                    Log.d(TAG, "On Scan Event...");
                    try
                    {
                        BarcodeScanner.Scan(this);
                    }
                    catch (Exception e)
                    {
                        // A failure to launch the scanner is fed back into the view model's
                        // exception event, which the observer above forwards to the parent.
                        mViewModel.onException(e);
                    }
                }
            });

            mViewModel.onTrigger().observe(this, event -> {
                if (event != null && !event.isHandled())
                {
                    // getEvent both reads and consumes the Remote, so without a parent view model
                    // the event is consumed but nothing is triggered.
                    Remote remote = event.getEvent();
                    if(mParentViewModel != null) {
                        mParentViewModel.doTrigger(remote);
                    }
                }
                else
                {
                    // Also reached for events that were already handled, not only for null ones.
                    Log.d(TAG, "Trigger Event is Null");
                }
            });
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Permissions are requested as soon as the view is created if the camera permission, or
        // the location permission when it is required, is missing.
        binding = FragmentRemoteQrBinding.inflate(inflater, container, false);

        // Check if we have permissions to make the request...
        if(!hasPermissions())
        {
            requestPermissions();
        }


        bind();
        return binding.getRoot();
    }
    @Override
    public void onResume()
    {
        super.onResume();
        // Runs each time the fragment returns, for example after the user visits app settings, and
        // switches between the scan button and the permission prompt.
        if(binding != null)
        {
            if(hasPermissions())
            {
                binding.permissionsRequired.setVisibility(View.GONE);
                binding.scanQr.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.permissionsRequired.setVisibility(View.VISIBLE);
                binding.scanQr.setVisibility(View.GONE);

                binding.tvPermissionRequest.setText(getPermissionMessage());

                // The button asks only for permissions still missing; when none are missing, the
                // array is empty and nothing is launched.
                binding.btnRequestPermissions.setOnClickListener(v -> {
                    // Prompt Permissions Request...
                    String[] permissions = getPermissions();
                    if(permissions.length > 0)
                    {
                        requestPermissionLauncher.launch(permissions);
                    }
                });
            }
        }
    }
    private void bind()
    {
        if(binding != null)
        {
            binding.scanQr.setOnClickListener(v -> {
                onScanBarcode();
            });
        }
    }

    /**
     * Lists the camera and fine location permissions that are not yet granted; location is
     * included even when GPS proximity is off.
     */
    private String[] getPermissions()
    {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return permissions.toArray(new String[0]); // Convert List<String> to String[]
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(binding != null)
        {
            binding = null;
        }
    }
    //endregion

    private void onScanBarcode()
    {

        // With permissions missing, the tap logs the attempt and asks for permissions again
        // instead of starting authentication.
        if(!hasPermissions())
        {
            Log.d(TAG, "Request Permissions");
            LogHelper.log(AppData.getInstance().getMemberNumber(),
                    0,
                    "QR Remote Scan Pressed",
                    "QRButtonTrigger",
                    "Requesting Permissions for QR Remote Scan");
            requestPermissions();
        }
        else
        {
            // Perform QR Barcode Authentication Process
            mViewModel.Authenticate();
        }
    }

    //region Activity Results
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode ,data );

        Log.d(TAG,"[BarcodeRemote] Received Results");

        try {

            // Request code of the device keyguard (pin / pattern) authentication
            if (requestCode == 252) {
                // Success is reported to both the view model and AuthManager; any other outcome,
                // including a null view model, is treated as a failed pin or pattern entry.
                if (mViewModel != null && resultCode == Activity.RESULT_OK) {
                    mViewModel.onAuthenticated(resultCode);
                    AuthManager.getInstance().onAuthenticationComplete(true);
                } else {
                    // Log the Failed Pin Entry..
                    String errorMessage = "UserAuthenticationException: (SDK: " + Build.VERSION.SDK_INT + ") Pin / Pattern Based Authentication Failure";
                    AuthenticationException exception = new AuthenticationException(errorMessage);
                    mParentViewModel.onException(exception);

                    AuthManager.getInstance().onAuthenticationError(exception);
                }
            }
            else
            {
                // Results for other request codes are treated as scanner results, and results that
                // are not OK, such as a cancelled scan, are ignored without notice.
                if(resultCode == Activity.RESULT_OK)
                {
                    Log.d(TAG, "[BarcodeRemote] Barcode Received...");

                    if (data != null) {
                        // parseActivityResult returns null when the request code is not the
                        // scanner's, so unrelated results stop here.
                        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                        if (result != null) {
                            if (mViewModel != null) {
                                // The view model receives the decoded text and the path of the
                                // saved barcode image.
                                mViewModel.onBarcodeScanned(result.getContents(), result.getBarcodeImagePath());
                            }
                        }
                    }
                }
            }
        }catch (Exception e)
        {
            // Any exception while handling a result is recorded to Crashlytics rather than
            // propagated.
            Crashlytics.getInstance().recordException(e);
        }
    }

    //endregion

    //region Handling Permissions for Camera & Required Location Permissions
    private boolean hasPermissions()
    {
        // When GPS proximity is enabled, missing location permission fails the check and is logged
        // before the camera is checked; otherwise the camera permission alone decides.
        if (AppData.getInstance().getMobileAppRemoteGPSProximity()) {
            if(ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                LogHelper.log(AppData.getInstance().getMemberNumber(),
                        0,
                        "QR Remote Scan Pressed",
                        "QRButtonTrigger",
                        "Location Permission Denied");
                return false;
            }

        }

        // Without an activity, the check logs the problem and returns false.
        if(getActivity() != null)
        {
            return (
                    ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            );
        }
        else
        {
            LogHelper.log(AppData.getInstance().getMemberNumber(),
                    0,
                    "QR Remote Scan Pressed",
                    "QRButtonTrigger",
                    "Activity is Null");

            return false;
        }
    }
    private void requestPermissions()
    {
        // Check if Camera Permission is Needed...
        List<String> permissionsRequired = new ArrayList<>();

        // Camera is always requested, even if already granted; each permission is recorded in
        // AppData before it is added to the request.
        AppData.getInstance().permissionRequested(Manifest.permission.CAMERA);
        permissionsRequired.add(Manifest.permission.CAMERA);

        if (AppData.getInstance().getMobileAppRemoteGPSProximity()) {

            Log.d(TAG, "Requires GPS Proximity Check");
            AppData.getInstance().permissionRequested(Manifest.permission.ACCESS_FINE_LOCATION);
            permissionsRequired.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // The parent view model performs the actual permission request with the collected array.
        mParentViewModel.requestPermission(permissionsRequired.toArray(new String[0]));
    }

    private String getPermissionMessage()
    {
        // The location message takes priority when location is required and missing; otherwise the
        // camera message is shown.
        if (AppData.getInstance().getMobileAppRemoteGPSProximity()) {

            if(ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                return "Location Permission is Required for Performing QR Based Access. Please Grant Location Permissions";
            }
        }
        return "Camera Permission is Required to Perform QR Based Access. Please Grant Camera Permissions";
    }

    // Request permissions launcher For Location & Camera Permissions
    private final ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    permissions -> {
                        // Handle Permission granted/rejected
                        boolean granted = true;
                        // Any entry that is not granted clears the flag; an empty result map
                        // leaves it true, so no dialog appears.
                        for (String key : permissions.keySet()) {
                            if (!Boolean.TRUE.equals(permissions.get(key))) {
                                granted = false;
                            }
                        }
                        // The dialog's Settings action opens the app's system settings, where
                        // denied permissions can be enabled by hand.
                        if (!granted) {
                            // Show dialog explaining need for permissions
                            new OpenItemAlertDialog.Builder(getActivity())
                                    .setTitle("User Permissions")
                                    .setMessage("Location & Camera Permissions are Required for QR Barcode Access.\nPlease Enable them in the App Settings")
                                    .setPrimaryAction(new OpenItemActionButton(
                                            "Settings",
                                            (dialog, which) -> {
                                                SettingsHelper.showDeviceAppSettings(getActivity());
                                                dialog.dismiss();
                                            }
                                    ))
                                    .setSecondaryAction(new OpenItemActionButton(
                                            "Cancel",
                                            (dialog, which) -> {
                                                dialog.dismiss();
                                            }
                                    ))
                                    .create()
                                    .show();
                        }
                    }
            );
    //endregion

}
