/*
 * Hosts the remotes screen. onCreate builds the shared view model, the location request and the
 * trigger dialog. onCreateView binds the layout, embeds the map and each supported remote module
 * as child fragments, and subscribes to view-model events through createObservables. Trigger
 * events flow through onTrigger into _onTrigger, which runs RemoteController.Trigger behind a
 * progress dialog, turns the result or error into dialogs, snackbars and auto-trigger state, and
 * then reports back with onTriggerComplete. Location updates run between onResume and onPause and
 * feed the view model, the application-wide location and the map camera, while
 * showHideAutoTriggerCoolDownBanner redraws the cool-down area from AppData with a one-second
 * countdown.
 */
package com.galvanix.accesscontrol.modules.remote;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.bluetooth.exceptions.TimeoutException;
import com.galvanix.accesscontrol.lib.exceptions.AuthenticationException;
import com.galvanix.accesscontrol.lib.exceptions.DeviceTokenExpiryException;
import com.galvanix.accesscontrol.lib.exceptions.LocationServicesDisabledException;
import com.galvanix.accesscontrol.lib.exceptions.VersionException;
import com.galvanix.accesscontrol.lib.exceptions.WifiDisabledException;
import com.galvanix.accesscontrol.lib.location.FusedLocationProviderClient;
import com.galvanix.accesscontrol.lib.location.LocationCallback;
import com.galvanix.accesscontrol.lib.location.LocationRequest;
import com.galvanix.accesscontrol.lib.location.LocationServices;
import com.galvanix.accesscontrol.lib.ui.SearchBoxWidget;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.ModuleFragment;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteController;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.RemoteConcurrencyException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ServerMessageException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.BleScanException;
import com.galvanix.accesscontrol.modules.remote.model.RemotesViewModel;
import com.galvanix.accesscontrol.modules.remote.remotes.auth.RemoteAuthModule;
import com.galvanix.accesscontrol.modules.remote.remotes.barcode.RemoteBarcodeModule;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.RemoteBleModule;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.model.AutoTriggerState;
import com.galvanix.accesscontrol.modules.remote.remotes.checkin.RemoteCheckInModule;
import com.galvanix.accesscontrol.modules.remote.remotes.checkin.exceptions.CheckInException;
import com.galvanix.accesscontrol.modules.remote.remotes.checkin.exceptions.DuplicateCheckinException;
import com.galvanix.accesscontrol.modules.remote.remotes.online.RemoteOnlineModule;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.controls.OpenItemAlertDialog;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DownloadHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.location.LocationResult;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.openitemcore.ui.ActionBanner;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the map-ready callback for its child SupportMapFragment and as a location-result
 * delegate. Most of its state lives in view fields bound in onCreateView and in objects built in
 * onCreate. Methods that run before those exist, or after onDestroy, depend on the null checks and
 * try/catch blocks spread through the class.
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class RemotesFragment extends ModuleFragment implements OnMapReadyCallback, LocationResult.LocationResultDelegate {
    /**
     * Log tag for this class, also used by the static hasPermissions.
     */
    public static final String TAG = "RemotesFragment";
    /**
     * Request code used by the permission-request observer in createObservables.
     * onRequestPermissionsResult does not act on this code, so those grants are only picked up
     * when mPermissions entries are rechecked on the next request event.
     */
    private final static int REQUEST_CODE_PERMISSION = 10002;
    /**
     * Request code used by checkPermissions and onMapReady. A grant of the first permission
     * requested under this code makes onRequestPermissionsResult register the view-model
     * observers.
     */
    private final static int LOCATION_PERMISSION_REQUEST_CODE = 10003;
    /**
     * Made visible only when the BLE or online remote module is supported.
     */
    public TextView tvRefresh;
    /**
     * Holds the most recent PDF download started by downloadFileFromURL. It is static, so all
     * instances share it, and each new download replaces it.
     */
    static DownloadHelper.PDFDownloadTask downloadTask;
    /**
     * Set once the Bluetooth-connect launcher has returned an answer, so
     * requestBluetoothPermission launches the system prompt at most once per fragment instance.
     */
    private boolean hasRequestedBluetoothPermission = false;
    /**
     * Set the first time the location callback finds fine location missing, so the view model is
     * asked for that permission only once per instance.
     */
    private boolean hasRequestedLocationPermission = false;

    /**
     * Broadcast receiver for Gps and network state changes.
     */
    private final BroadcastReceiver mGpsSwitchStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "Location Services Changed");
            // Registered in onResume for provider-change broadcasts and removed in onPause, so the
            // map container is re-evaluated only while the fragment is resumed.
            showHideMap();
        }
    };
    /**
     * Search box whose text drives mViewModel.filter through onSearch. It is visible only for one
     * configured client key.
     */
    SearchBoxWidget etSearchRemotes;
    /**
     * Subscription of the trigger in flight. doFinally and onDestroy dispose it and clear it.
     */
    Disposable trigger;
    /**
     * Guards the single synchronous retry in _onTrigger after a RemoteConcurrencyException.
     * Nothing in this class resets it.
     */
    private boolean hasRetried = false;
    /**
     * Map
     */
    private SupportMapFragment mMapFragment;
    /**
     * Set in onMapReady. The location callback and the camera code skip all map work while it is
     * still null.
     */
    private GoogleMap mMap;
    /**
     * Location Services
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Built in onCreate and registered in onResume, then removed in onPause. It passes every fix
     * to the map, the view model and the application.
     */
    private LocationCallback mLocationCallback;
    /**
     * Asks for a fix every 1000 ms at high accuracy, and accepts one as often as every 500 ms.
     */
    private LocationRequest mLocationRequest;
    /**
     * Location Service Permissions
     */
    private HashMap<String, Boolean> mPermissions;
    /**
     * Data
     */
    private RemotesViewModel mViewModel;
    /**
     * Owns the subscriptions for the swipe-refresh delay and for the token refresh. It is created
     * in onCreate, then disposed and nulled in onDestroy.
     */
    private CompositeDisposable mDisposables;
    /**
     * UI
     */
    private ActionBanner mAutoTriggerDisabled;
    /**
     * A single progress dialog reused for every trigger. _onTrigger retitles it and shows it only
     * when it is not already added, and the trigger's doFinally dismisses it.
     */
    private ProgressDialog mTriggerDialog;
    /**
     * Root view used as the snackbar anchor. Most snackbar paths are skipped when it is null.
     */
    View vRoot;
    /**
     * Shown only when the BLE remote module is supported, and hidden otherwise.
     */
    LinearLayout Banner;
    /**
     * Pull-to-refresh container. Its listener refreshes the view model and clears the spinner
     * after 2 seconds.
     */
    public SwipeRefreshLayout Remotes;
    /**
     * Calls onRefresh, which reloads remotes through the view model.
     */
    FloatingActionButton btnRefresh;
    /**
     * Shown together with linearProgressIndicator when the cool-down banner is not up and the view
     * model reports no auto-trigger remotes.
     */
    ConstraintLayout scanningBanner;
    /**
     * Opens the user manual. It is visible only when a manual URL is configured.
     */
    Button btnManual;
    /**
     * Holds the child map fragment. showHideMap toggles it as location providers and permission
     * change.
     */
    FrameLayout mMapContainer;
    /**
     * Shows the rounded accuracy of the latest fix. It is hidden unless the
     * remotes_show_location_accuracy resource is true.
     */
    TextView tvAccuracy;
    /**
     * Row holding chkHideOOR. It is hidden when Bluetooth proximity mode is on.
     */
    ConstraintLayout lHideAccessPoints;
    /**
     * The inflated layout that onCreateView returns.
     */
    private View mView;
    /**
     * Set to the scanning text by checkBluetoothPermission when the Bluetooth adapter is enabled.
     */
    public TextView tvInformation;
    /**
     * Cool-down banner. It is visible only while AppData reports a cool-down and the auto-trigger
     * switch is on.
     */
    ConstraintLayout lAutoTriggerAnchor;
    /**
     * Row holding the auto-trigger switch. It is shown only when there is no cool-down banner and
     * the view model has auto-trigger remotes.
     */
    ConstraintLayout lAutoTriggerEnableDisable;
    /**
     * Its listener is replaced on each banner redraw. Each listener only acts on a change away
     * from the state that was shown.
     */
    SwitchMaterial swAutoTrigger;
    /**
     * Drives mViewModel.hide. onCreateView checks it by default.
     */
    SwitchMaterial chkHideOOR;
    /**
     * Shows what the BLE module's getRemotesSize returns.
     */
    public MaterialButton tvAccessPoints;
    /**
     * Calls onAutoTriggerReset.
     */
    MaterialButton btnReset;
    /**
     * Label that reads enabled or disabled to match the stored auto-trigger switch.
     */
    TextView tvAutoTriggerEnableDisable;
    /**
     * Shown and hidden together with scanningBanner.
     */
    LinearProgressIndicator linearProgressIndicator;

    /**
     * Shows the remaining cool-down seconds as two digits.
     */
    TextView tvCoolDownTicker;
    /**
     * One-second Timer for the countdown. It is created only while the banner is up, and cancelled
     * and nulled when the banner hides, so this class never has two scheduled at once.
     */
    private Timer autoTriggerTicker;

    /**
     * Only afterTextChanged does anything. The other two callbacks are required by TextWatcher and
     * left empty.
     */
    private final TextWatcher onSearch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Filter the remotes by the search text.
            try {
                // The view model can still be null here if onCreate skipped its setup because the
                // activity was finishing.
                if (mViewModel != null) {
                    // Passes the whole current text, not just the change, on every edit.
                    mViewModel.filter(editable.toString());
                }
            } catch (Exception e) {
                // A filter failure is logged and recorded instead of propagating into the text
                // widget.
                Log.e(TAG, "Remotes Exception in afterTextChanged: " + e);
                Crashlytics.getInstance().recordException(e);
            }
        }
    };

    /**
     * Reset the Auto Trigger for a Remote.
     */
    public void onAutoTriggerReset() {
        // Logs the click with status 200 under the member number before any state changes.
        LogHelper.log(AppData.getInstance().getMemberNumber(), 200, "onAutoTriggerReset Clicked", "onAutoTriggerReset", "onAutoTriggerReset Clicked");
        // Clears the shared auto-trigger state, then redraws so the cool-down banner hides if
        // AppData no longer reports a cool-down.
        AutoTriggerState.reset();
        showHideAutoTriggerCoolDownBanner();
    }

    public void onRefresh() {
        // Does nothing if onCreate never created the view model.
        if (mViewModel != null) {
            mViewModel.refresh();
        }
    }

    /**
     * Manual.
     */
    void onManual() {
        // onCreateView shows the manual button only when this URL is non-empty. A URL containing
        // .pdf anywhere is downloaded; any other URL is opened.
        String strUrl = AppData.getInstance().getMobileAppRemoteUserManual();
        if (strUrl.contains(".pdf")) {
            String[] arrFileName;
            String strFileName;

            // When a query value is present, the file name is the text after the last '=';
            // otherwise it is the last path segment. A URL ending in ?file=Remote%20Guide.pdf
            // gives Remote%20Guide.pdf, and one ending in /User+Manual.pdf gives User+Manual.pdf.
            if (strUrl.contains("=")) {
                arrFileName = strUrl.split("=");
            } else {
                arrFileName = strUrl.split("/");
            }

            strFileName = arrFileName[arrFileName.length - 1];
            try {
                // Decoding turns %20 and + into spaces, so the two examples become Remote
                // Guide.pdf and User Manual.pdf. If decoding fails, the raw segment is kept.
                strFileName = URLDecoder.decode(strFileName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "Could not decode file URL.", e);
            }
            // Runs after decoding, so it also turns a decoded %2B into a space and covers any +
            // left when decoding failed.
            strFileName = strFileName.replace("+", " ");

            // The download starts only when the helper reports write-storage as granted. Otherwise
            // this tap downloads nothing.
            if (PermissionHelper.isPermissionGrantedAndRequest(getContext(), this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadFileFromURL(getContext(), strUrl, strFileName);
            }

        } else {
            // Any URL without .pdf goes to whichever app handles ACTION_VIEW for it.
            String strBaseURL = strUrl;
            Uri webPage = Uri.parse(strBaseURL);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(webPage);
            startActivity(intent);
        }
    }


    /**
     * Static, so it needs no fragment state. A null context, such as getContext() after detach,
     * skips the download. Each call replaces the shared downloadTask.
     */
    private static void downloadFileFromURL(Context context, String fileURL, String fileName) {
        if(context != null) {
            downloadTask = new DownloadHelper.PDFDownloadTask(context);
            downloadTask.execute(fileURL, fileName);
        }
    }

    private void onTrigger(Event<Remote> remoteEvent) {
        // Unwraps a one-shot view-model event. Events that are already handled, and events
        // carrying a null remote, are only logged, and _onTrigger is not called for them.
        if (remoteEvent != null && !remoteEvent.isHandled()) {
            Remote remote = remoteEvent.getEvent();
            LogHelper.log(AppData.getInstance().getMemberNumber(), 200, "onTrigger", "onTrigger", "onTrigger received");
            if (remote != null) {
                _onTrigger(remote);
            } else {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 200, "onTrigger", "onTrigger", "Remote is null");
            }
        } else {
            LogHelper.log(AppData.getInstance().getMemberNumber(), 200, "onTrigger", "onTrigger", "Already Handled");
        }
    }

    /**
     * Trigger a Remote
     *
     * @param remote the Remote to Trigger
     */
    private void _onTrigger(Remote remote) {
        // A null remote returns before the dialog is touched.
        if (remote == null) {
            return;
        }

        String remoteName = remote.getRemoteName();
        // An empty name keeps whatever title the dialog last had: either the default from onCreate
        // or a previous remote's name.
        if (!StringHelper.isNullOrEmpty(remoteName)) {
            mTriggerDialog.setTitle(remoteName);
        }
        String triggerDialogMessage;
        // Auto-trigger remotes get an extra prefix. Both variants add the remote type on a second
        // line.
        if (remote.isAutoTriggerRemote()) {
            triggerDialogMessage = "Remote Auto Trigger - " + getResources().getString(R.string.ap_triggering_message) + "\n Remote Type: " + remote.getRemoteType();
        } else {
            triggerDialogMessage = getResources().getString(R.string.ap_triggering_message) + "\n Remote Type: " + remote.getRemoteType();
        }
        // If the dialog is already added, for example while an earlier trigger still runs, only
        // its message changes. This avoids a second show call on an added dialog.
        if (mTriggerDialog.isAdded()) {
            mTriggerDialog.setMessage(triggerDialogMessage);
        } else {
            mTriggerDialog.setMessage(triggerDialogMessage);
            mTriggerDialog.show();
        }

        // Only exceptions thrown while building or subscribing the trigger reach the catch at the
        // end. Failures of the running trigger arrive in onError instead.
        try {
            // Execute the Trigger.
            this.trigger = RemoteController.Trigger(requireContext(), remote)
                    .doFinally(() -> {
                        // doFinally runs once after success, error or disposal. So the dialog is
                        // dismissed on every outcome, including when onDestroy disposes the
                        // trigger.
                        Log.d("BleConnect", "QUEUE: Disconnect");
                        // The disposed check stops a second disposal when this runs because of a
                        // dispose call that has already happened.
                        if (trigger != null && !trigger.isDisposed()) {
                            trigger.dispose();
                            trigger = null;
                            Log.d("BleConnect", "COMPLETE: Disconnect");
                        }
                        mTriggerDialog.dismiss();
                    })
                    .subscribeWith(new DisposableSingleObserver<RemoteTriggerResult>() {
                        @Override
                        public void onSuccess(@NonNull RemoteTriggerResult remoteTriggerResult) {
                            // Redrawn first, on success and failure alike, so the banner matches
                            // AppData after the attempt.
                            showHideAutoTriggerCoolDownBanner();
                            // A result can arrive through onSuccess and still carry an exception.
                            // A null exception is the only success case.
                            if (remoteTriggerResult.getException() == null) {
                                Log.d("RemoteTrigger", "Remote Successfully Triggered");
                                // Visitor check-ins get a confirmation dialog as well as the
                                // success snackbar.
                                if (remoteTriggerResult.getType() == RemoteStrategy.RemoteType.VisitorCheckIn) {
                                    new OpenItemAlertDialog.Builder(RemotesFragment.this.getActivity())
                                            .setTitle("CheckIn Successful")
                                            .setDrawable(R.drawable.ic_outline_check_circle_48)
                                            .setMessage("Visitor Checked In Successfully")
                                            .setPrimaryAction(new OpenItemActionButton(getResources().getString(android.R.string.ok), (dialog, view) -> dialog.dismiss()))
                                            .create()
                                            .show();
                                }
                                // Snackbars need a view to attach to. If vRoot is null, the
                                // success message is not shown.
                                if (RemotesFragment.this.vRoot != null) {
                                    SnackBarHelper.showSuccessSnackBar(RemotesFragment.this.vRoot, "Successful: " + remote.getRemoteName());
                                }
                            } else {
                                // Duplicate check-ins are tested before CheckInException. If one
                                // type extends the other, the duplicate case still gets its own
                                // info dialog.
                                if (remoteTriggerResult.getException() instanceof DuplicateCheckinException) {
                                    new OpenItemAlertDialog.Builder(RemotesFragment.this.getActivity())
                                            .setTitle("CheckIn Exception")
                                            .setDrawable(R.drawable.ic_outline_info_48)
                                            .setMessage(remoteTriggerResult.getException().getMessage())
                                            .setPrimaryAction(new OpenItemActionButton(getResources().getString(android.R.string.ok), (dialog, view) -> dialog.dismiss()))
                                            .create()
                                            .show();
                                } else if (remoteTriggerResult.getException() instanceof CheckInException) {
                                    new OpenItemAlertDialog.Builder(RemotesFragment.this.getActivity())
                                            .setTitle("CheckIn Error")
                                            .setDrawable(R.drawable.ic_error_outline_48)
                                            .setMessage(remoteTriggerResult.getException().getMessage())
                                            .setPrimaryAction(new OpenItemActionButton(getResources().getString(android.R.string.ok), (dialog, view) -> dialog.dismiss()))
                                            .create()
                                            .show();
                                } else {
                                    // Other failures are logged at status 500 with the remote's
                                    // transaction ID, duration, type identifier and stack trace.
                                    LogHelper.logWithDetails(remote.getTransactionID().toString(), 500, remote.getDuration(), "RemoteTrigger", "TriggerMode: " + remote.getRemoteTypeIdentifier(), remote.getStackTrace() + " \n Duration: " + remote.getDuration());
                                    Log.d(TAG, remoteTriggerResult.getException().toString());
                                    if (RemotesFragment.this.vRoot != null) {
                                        // Picks the message in order: the result's own message,
                                        // then the exception's message if it is not null. If both
                                        // are missing, nothing is shown and the exception is only
                                        // recorded.
                                        String remoteTriggerMessage = remoteTriggerResult.getMessage();
                                        if (!StringHelper.isNullOrEmpty(remoteTriggerMessage)) {
                                            SnackBarHelper.showExceptionSnackBar(RemotesFragment.this.vRoot, remoteTriggerMessage);
                                        } else {
                                            String exceptionMessage = remoteTriggerResult.getException().getMessage();
                                            if(exceptionMessage != null) {
                                                SnackBarHelper.showExceptionSnackBar(RemotesFragment.this.vRoot, exceptionMessage);
                                            } else {
                                                Crashlytics.getInstance().recordException(remoteTriggerResult.getException());
                                            }
                                        }
                                    } else {
                                        // Without vRoot, the snackbar falls back to the fragment's
                                        // view and shows the exception's toString. requireView
                                        // throws if the view no longer exists.
                                        SnackBarHelper.showExceptionSnackBar(requireView(), remoteTriggerResult.getException().toString());
                                    }
                                    Crashlytics.getInstance().log("Exception");
                                    Crashlytics.getInstance().recordException(remoteTriggerResult.getException());
                                }
                            }

                            // Every onSuccess path ends with this call, just as every onError path
                            // starts with it.
                            mViewModel.onTriggerComplete(remoteTriggerResult);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // The thrown error is wrapped in a result for the same remote, so the
                            // view model gets one type from both paths.
                            RemoteTriggerResult remoteTriggerResult = new RemoteTriggerResult.Builder(remote).setException(e).build();
                            // Set the Event (the user will now no longer be restricted).
                            mViewModel.onTriggerComplete(remoteTriggerResult);
                            // Logged before branching, so every error type reaches the remote log.
                            LogHelper.logWithDetails(remote.getTransactionID().toString(), 500, remote.getDuration(), "RemoteTrigger", "TriggerMode: " + remote.getRemoteTypeIdentifier(), remote.getStackTrace() + " \n Duration: " + remote.getDuration() + " Exception: " + e.toString());
                            Log.d(TAG, "[RemoteTrigger] StackTrace: " + remote.getStackTrace() + " Exception: " + e);

                            // An out-of-date app turns auto-trigger off, shows the disabled banner
                            // if the view allows it, and offers an update dialog.
                            if (e instanceof VersionException) {
                                // Disable AutoTriggerState (update app)
                                AutoTriggerState.disableAutoTrigger();
                                try {

                                    mAutoTriggerDisabled.show();
                                } catch (Exception ex) {
                                    //Do Nothing. Probably something to do with the fragment
                                    // not being attached.
                                }
                                // Update the App
                                new OpenItemAlertDialog.Builder(getActivity())
                                        .setTitle(getResources().getString(R.string.app_update_available))
                                        .setMessage(getResources().getString(R.string.app_update_available_message))
                                        .setPrimaryAction(new OpenItemActionButton(getResources().getString(R.string.update_string), (dialog, builderViews) -> {
                                            // Launch the Google Play Store so user can update the app.
                                            final String APP_PACKAGE_NAME = requireActivity().getPackageName();
                                            try {
                                                // Tries the store app through the market: scheme
                                                // first. If no app handles that, the same listing
                                                // opens over https.
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PACKAGE_NAME)));
                                            } catch (ActivityNotFoundException anfe) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + APP_PACKAGE_NAME)));
                                            }
                                            dialog.dismiss();
                                        }))
                                        .setSecondaryAction(new OpenItemActionButton(getResources().getString(R.string.cancel), (dialog, builderViews) -> dialog.dismiss()))
                                        .create()
                                        .show();


                            } else if (e instanceof TimeoutException) {
                                // A timeout resets the cool-down before the retry prompt, so the
                                // user is not made to wait out the countdown.
                                AppData.getInstance().resetRemoteAutoTriggerCoolDown();

                                if (RemotesFragment.this.vRoot != null) {
                                    SnackBarHelper.showExceptionSnackBar(RemotesFragment.this.vRoot, "Timeout Exception. Please Try Again.");
                                }
                            } else if (e instanceof LocationServicesDisabledException) {
                                // Disable AutoTriggerState (location disabled)
                                AutoTriggerState.disableAutoTrigger();
                                // Same pattern as the version case: disable auto-trigger, try the
                                // banner, then offer a shortcut to the location settings.
                                try {
                                    mAutoTriggerDisabled.show();
                                } catch (Exception ex) {
                                    //Do Nothing. Probably something to do with the fragment
                                    // not being attached.
                                }
                                // Display Warning to Enable Location Services
                                new OpenItemAlertDialog.Builder(RemotesFragment.this.getActivity())
                                        .setTitle("Location Services")
                                        .setMessage("Location Services Disabled. Please enable location services")
                                        .setPrimaryAction(new OpenItemActionButton("Enable Services", (dialog, builderViews) -> {
                                            // Open the location settings.
                                            requireContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                            dialog.dismiss();
                                        }))
                                        .setSecondaryAction(new OpenItemActionButton(getResources().getString(R.string.cancel), (dialog, builderViews) -> dialog.dismiss()))
                                        .create()
                                        .show();
                            } else if (e instanceof WifiDisabledException) {
                                // Disable AutoTriggerState (wifi disabled)
                                AutoTriggerState.disableAutoTrigger();
                                try {
                                    mAutoTriggerDisabled.show();
                                } catch (Exception ex) {
                                    //Do Nothing. Probably something to do with the fragment
                                    // not being attached.
                                }
                                // Logs again under the remote's type identifier, in addition to
                                // the generic log above.
                                LogHelper.logWithDetails(remote.getTransactionID().toString(), 500, remote.getDuration(), remote.getRemoteTypeIdentifier(), "WifiDisabledException: ", remote.getStackTrace() + " \n Duration: " + remote.getDuration() + " Exception: " + e.toString());
                                // Display Warning to Enable Wifi
                                new OpenItemAlertDialog.Builder(RemotesFragment.this.getActivity())
                                        .setTitle("Enable Wifi")
                                        .setMessage("Please enable Wifi for Remotes Functionality")
                                        .setPrimaryAction(new OpenItemActionButton("Enable Wifi", (dialog, builderViews) -> {
                                            // Enable the Wifi
                                            WifiManager wifi = (WifiManager) requireContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                                            // If Wi-Fi was turned on before the user taps, nothing
                                            // is toggled. The dialog closes either way.
                                            if (!wifi.isWifiEnabled()) {
                                                // From Android Q onwards the user has to enable Wifi in the settings.
                                                if (BuildHelper.getSDKVersion() >= Build.VERSION_CODES.Q) {
                                                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                                } else {
                                                    Log.d(TAG, "Enable Wifi");
                                                    // Below Q the app switches Wi-Fi on directly, which
                                                    // needs the CHANGE_WIFI_STATE permission.
                                                    wifi.setWifiEnabled(true);
                                                }
                                            }
                                            dialog.dismiss();
                                        }))
                                        .setSecondaryAction(new OpenItemActionButton(getResources().getString(R.string.cancel), (dialog, builderViews) -> dialog.dismiss()))
                                        .create()
                                        .show();
                            } else if (e instanceof DeviceTokenExpiryException) {
                                // Device Token has expired. Refresh it.
                                // Format the Date/Time of the last token refresh.
                                String dialogMessage = "Access Token Expired:\n To keep you safe we require the app to verify itself with the server: \n" + DateHelper.getDateTimeMillisecondFormatter().format(AppData.getInstance().getContactByDeviceTokenTimestamp()) + "\n\n.";

                                // The message includes the time of the last token refresh to the
                                // millisecond. It is logged before the refresh runs.
                                LogHelper.logWithDetails(remote.getTransactionID().toString(), 500, remote.getDuration(), remote.getRemoteTypeIdentifier(), "DeviceTokenExpiryException", dialogMessage + remote.getStackTrace() + " \n Duration: " + remote.getDuration() + " Exception: " + e.toString());
                                if (remote != null) {
                                    // When the refresh succeeds, it retries this same remote.
                                    RemotesFragment.this.showAccessTokenExpiredDialog(remote);
                                }
                            } else if (e instanceof RemoteConcurrencyException) {
                                // Concurrency errors from a running trigger are only logged: no
                                // snackbar and no cool-down reset. This differs from the
                                // synchronous case in the catch below, which retries.
                                Log.d(TAG, "RemoteConcurrencyException: ");
                                if (!StringHelper.isNullOrEmpty(e.getMessage())) {
                                    Crashlytics.getInstance().log(e.getMessage());
                                }
                            }  else {
                                // Any other error resets the cool-down, shows its message when it
                                // has one, and is recorded.
                                AppData.getInstance().resetRemoteAutoTriggerCoolDown();
                                if (RemotesFragment.this.vRoot != null && e != null && !StringHelper.isNullOrEmpty(e.getMessage())) {
                                    SnackBarHelper.showExceptionSnackBar(RemotesFragment.this.vRoot, e.getMessage());
                                }
                                Crashlytics.getInstance().recordException(e);
                            }
                        }
                    });
        } catch (Exception e) {
            // If it's a concurrency exception, and we haven't retried yet, retry.
            if (e instanceof RemoteConcurrencyException) {
                // A RemoteConcurrencyException thrown while starting the trigger is retried once
                // by calling _onTrigger again with the same remote. Because hasRetried is never
                // cleared, later ones in this instance are only logged.
                Log.e(TAG, "_onTrigger: ", e);
                // Retry the Trigger
                if (remote != null && !this.hasRetried) {
                    this.hasRetried = true;
                    _onTrigger(remote);
                }
            } else {
                // Any other synchronous failure is recorded, and the user sees nothing.
                Crashlytics.getInstance().recordException(e);
            }
        }
    }


    /**
     * Refreshes the device token by posting empty form data to the contact-by-device-token
     * endpoint, then retries the remote. The progress dialog appears on subscribe and is dismissed
     * when the request ends, before the 500 ms delay passes. The 10-second timeout comes after the
     * delay, so it covers the request and the delay together. Errors are not held back by the
     * delay. On success the refresh time is stored in AppData and _onTrigger runs again. Any
     * failure, including the timeout, offers to restart the app.
     */
    private void showAccessTokenExpiredDialog(Remote remote) {
        String accessTokenRefreshUrl =  APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken");
        // Call get contact by device token to refresh the access token
        HashMap<String, String> params = new HashMap<>();

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Refreshing Access Token");
        progressDialog.setMessage("Please wait while we refresh your access token...");

        // Joining mDisposables means onDestroy cancels a refresh that is still in flight.
        mDisposables.add(HttpClientHelper.volleyPOSTFormDataWithObservable(accessTokenRefreshUrl, params)
                .doOnSubscribe(disposable -> progressDialog.show())
                .doAfterTerminate(progressDialog::dismiss)
                .delay(500, TimeUnit.MILLISECONDS)
                .timeout(10000, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(requireContext())))
                .subscribe(response -> {
                            // This stored time is what the token-expiry message in onError
                            // formats.
                            AppData.getInstance().setContactByDeviceTokenTimestamp();

                            if (remote != null) {
                                _onTrigger(remote);
                            }
                        },
                        throwable -> {
                            // A failure is not retried. The only action offered is an app restart,
                            // which is skipped when the activity is finishing or gone.
                            new OpenItemAlertDialog.Builder(RemotesFragment.this.getActivity())
                                    .setTitle("Unable to Acquire Access Token")
                                    .setMessage("We were unable to acquire an access token. Please restart the app")
                                    .setPrimaryAction(new OpenItemActionButton("OK", (dialog, builderViews) -> {
                                        if (!UIHelper.isFinishingOrNull(RemotesFragment.this.getActivity())) {
                                            if (RemotesFragment.this.getActivity() != null && RemotesFragment.this.getActivity().getApplication() != null) {
                                                try {
                                                    ((AccessControlApplication) RemotesFragment.this.getActivity().getApplication()).restartApp();
                                                } catch (Exception e2) {
                                                    //
                                                }
                                            }
                                        }
                                    }))
                                    .create()
                                    .show();
                        }));
    }


    /**
     * Runs before the view exists. With no activity, or one that is finishing, all setup is
     * skipped, and mViewModel, mDisposables, the location objects and mTriggerDialog stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The view model, callbacks, location request and dialogs are all created here,
            // before the view is created. Much of the code below still null-checks mViewModel
            // and mDisposables. A new executor is made on each create and never shut down.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // The lambda is cast to Runnable and run directly, so all setup below happens at once
            // on the calling thread. The executor is only null-checked and is never given work.
            if (executor != null) {
                ((Runnable) () -> {
                    // Set the ViewModel
                    mViewModel = new ViewModelProvider(getActivity()).get(RemotesViewModel.class);

                    // Built here and registered in onResume. It runs on the main looper, so it can
                    // touch the map and views directly.
                    mLocationCallback = new LocationCallback() {
                        @Override
                        public void onLocationResult(com.galvanix.accesscontrol.lib.location.LocationResult locationResult) {
                            // Update the Location Result on the ViewModel so it can then be inspected by the Calling Method (if required).
                            if (locationResult == null) {
                                // A null batch is logged at status 500 and skipped.
                                LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Location Callback", "Location Callback", "Location Result is null");
                                return;
                            }

                            // Missing fine-location permission is requested once through the
                            // view model's permission request, and the batch is skipped.
                            if (ActivityCompat.checkSelfPermission(RemotesFragment.this.requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)	!= PackageManager.PERMISSION_GRANTED) {
                                LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Location Permission", "Location Permission", "Location Permission");
                                if (!hasRequestedLocationPermission) {
                                    hasRequestedLocationPermission = true;
                                    mViewModel.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                                }
                                return;
                            }

                            // Every fix in the batch is applied in order, so the last one decides
                            // the camera position and mLastLocation.
                            for (Location location : locationResult.getLocations()) {
                                // Stores the fix on the application through the delegate method.
                                RemotesFragment.this.gotLocation(location);

                                if (mViewModel != null) {
                                    if (mMap != null) {
                                        // Enabling the my-location layer is allowed here because
                                        // fine location was confirmed above.
                                        mMap.setMyLocationEnabled(true);
                                    }
                                    // The view model gets the fix both as an update event and as
                                    // its last known location.
                                    mViewModel.onLocationUpdate(location);
                                    mViewModel.mLastLocation = location;
                                }

                                // The camera follows the fix only while the my-location layer is
                                // on.
                                if (mMap != null && mMap.isMyLocationEnabled()) {
                                    // Pan to location.
                                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                                    // Zoom based on accuracy: 5 at 1km and 15 at .1km.
                                    float accuracy = location.getAccuracy();
                                    float oldMin = 1000f;
                                    float oldMax = 100f;
                                    float newMin = 5f;
                                    float newMax = 15f;

                                    com.google.android.gms.maps.CameraUpdate cameraPosition = com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng);
                                    // Maps accuracy in metres linearly from 1000 to 100 onto zoom
                                    // 5 to 15. 1000 m gives 5; 550 m gives 5 + (-450 / -900) × 10
                                    // = 10; 100 m gives 15. Values outside that range extrapolate,
                                    // so 10 m gives 16 and 2000 m gives about -6.1.
                                    com.google.android.gms.maps.CameraUpdate zoom = com.google.android.gms.maps.CameraUpdateFactory.zoomTo(newMin + ((accuracy - oldMin) / (oldMax - oldMin) * (newMax - newMin)));
                                    // The camera jumps to the fix first, then animates the zoom.
                                    mMap.moveCamera(cameraPosition);
                                    mMap.animateCamera(zoom);
                                }
                            }
                        }
                    };
                    // Disposables
                    mDisposables = new CompositeDisposable();
                    // Location Requests
                    mLocationRequest = LocationRequest.create(requireContext());
                    mLocationRequest.setInterval(1000);
                    mLocationRequest.setFastestInterval(500);
                    mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                    // Set up the location services.
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext());

                    // Built once here and reused by every trigger. _onTrigger overwrites its title
                    // and message for each remote.
                    mTriggerDialog = new ProgressDialog(getActivity());
                    mTriggerDialog.setTitle(getResources().getString(R.string.ap_triggering));
                    mTriggerDialog.setMessage(getResources().getString(R.string.ap_triggering_message));
                }).run();
            }
        }
    }


    /**
     * @return Check if Bluetooth is available on the device.
     */
    private boolean isBluetoothAvailable() {
        try {
            // getDefaultAdapter returns null on devices without Bluetooth. An adapter that exists
            // but is turned off also counts as unavailable.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
            return false;
        }
    }



    /**
     * Check Permissions.
     */
    private void checkPermissions() {
        // From Android 12 (S), BLE scanning and connecting need their own runtime permissions
        // besides fine location.
        try {
            // Android 12 Permissions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                String[] PERMISSIONS = {
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                };

                // Check if Location Permission is granted
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Each missing permission is logged separately before the combined check.
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Location Permission", "Location Permission", "Location Permission");
                }
                // Check if Bluetooth Permission is granted
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Bluetooth Scan Permission", "Bluetooth Scan Permission", "Bluetooth Scan Permission");
                }

                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Bluetooth Connect Permission", "Bluetooth Connect Permission", "Bluetooth Connect Permission");
                }

                // If any one is missing, all three are requested together. The system prompts only
                // for the ones not yet granted.
                boolean requestPermissions = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED;

                if(requestPermissions) {
                    // Requested through the activity, so the result goes to the activity's
                    // onRequestPermissionsResult. This fragment's handler sees it only if the
                    // activity passes it on.
                    ActivityCompat.requestPermissions(requireActivity(), PERMISSIONS, LOCATION_PERMISSION_REQUEST_CODE);
                }
            } else {
                // Location Permission
                String[] PERMISSIONS = {
                        Manifest.permission.ACCESS_FINE_LOCATION
                };

                // Check if Location Permission is granted
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Location Permission", "Location Permission", "Location Permission");
                    // Below Android 12 only fine location is needed. It is requested under the
                    // same code.
                    ActivityCompat.requestPermissions(requireActivity(), PERMISSIONS, LOCATION_PERMISSION_REQUEST_CODE);
                }
            }
        } catch (Exception e) {
            // Failures, such as requireContext on a detached fragment, are logged with their
            // message and recorded.
            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "checkPermissions", "checkPermissions", e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Handles only the location request code and reads only the first result. On Android 12 and
     * later that is fine location, the first entry of the combined request. A grant registers the
     * view-model observers. A denial, or an empty result as when the request is cancelled, shows a
     * snackbar on vRoot.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // Permission granted, now create the observables.
                createObservables();
            } else {
                // Permission denied. Show a message to the user.
                LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Location Permission", "Location Permission", "Location Permission Denied");
                SnackBarHelper.showExceptionSnackBar(vRoot, "Location Permission Denied, Please Enable Location Services");
            }
        }
    }

    /**
     * Subscribes to five view-model streams, each inside its own try/catch so one failed
     * registration does not stop the rest. All observers are tied to the view lifecycle and stop
     * when the view is destroyed. It is called at the end of onCreateView and again when location
     * permission is granted. mPermissions must already exist, because the permission observer
     * reads it.
     */
    private void createObservables() {
        try {
            if (mViewModel != null) {
                try {
                    mViewModel.onPermissionRequest().observe(getViewLifecycleOwner(), event -> {
                        if (event != null) {
                            if (!event.isHandled()) {
                                // Get the required permissions.
                                String[] permissions = event.getEvent();
                                // Request if not granted.
                                List<String> permissionsList = new ArrayList<>();
                                // Permissions already cached as true are skipped. Missing or false
                                // entries are rechecked and the result is cached. Example: with
                                // fine location cached true and Bluetooth connect not yet cached
                                // and denied, only Bluetooth connect is checked, cached as false
                                // and requested.
                                for (String permission : permissions) {
                                    Log.d(TAG, "(onPermissionRequest)" + permission + " " + mPermissions.get(permission));
                                    if (mPermissions.get(permission) == null || Boolean.FALSE.equals(mPermissions.get(permission))) {
                                        boolean valid = hasPermissions(permission);
                                        mPermissions.put(permission, valid);
                                        if (!valid) {
                                            permissionsList.add(permission);
                                        }
                                    }
                                }
                                // Request non available permissions.
                                Object[] perms = permissionsList.toArray();
                                // Nothing is requested when every permission is already granted.
                                // toArray gives an Object[], so it is copied into a String[] for
                                // requestPermissions.
                                if (perms.length != 0) {
                                    // Request.
                                    requestPermissions(Arrays.copyOf(perms, perms.length, String[].class), REQUEST_CODE_PERMISSION);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(e);
                }

                // Subscribe to Location Updates.
                try {
                    mViewModel.onLocationUpdate().observe(getViewLifecycleOwner(), event -> {
                        if (event != null) {
                            if (!event.isHandled()) {
                                final Location location = event.getEvent();
                                // isAdded guards getString, which needs an attached fragment.
                                if (location != null && isAdded()) {
                                    // Stores the fix application-wide, as the location callback
                                    // also does through gotLocation.
                                    AccessControlApplication.setLocation(location);
                                    // Update the Accuracy for the View.
                                    FragmentActivity activity = RemotesFragment.this.getActivity();
                                    if (activity != null) {
                                        // Accuracy is rounded to whole metres, so 12.6 m shows as
                                        // 13 m.
                                        String accuracyMessage = getString(R.string.location_accurate_message) + " " + Math.round(location.getAccuracy()) + " m.";
                                        // LiveData delivers on the main thread, so runOnUiThread
                                        // runs the update straight away.
                                        activity.runOnUiThread(() -> tvAccuracy.setText(accuracyMessage));
                                    }
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(e);
                }

                try {
                    mViewModel.onException().observe(getViewLifecycleOwner(), event -> {
                        Log.d("RemotesException", "Exception");
                        if (event != null) {
                            if (!event.isHandled()) {
                                Throwable remoteException = event.getEvent();
                                Log.d(TAG, remoteException.toString());

                                // Known types get fixed user messages, and server messages are
                                // shown as sent. Anything else is logged with its class name,
                                // recorded, and shown as a generic internal error.
                                String error;
                                if (remoteException instanceof AuthenticationException) {
                                    LogHelper.log(AppData.getInstance().getMemberNumber(), 500,"RemoteException", "RemoteAuthException", remoteException.getMessage());
                                    error = "Unable to Authenticate User";
                                } else if (remoteException instanceof LocationServicesDisabledException) {
                                    Log.d(TAG, "Location Services Disabled");
                                    error = "Please Enable your location Services";
                                } else if (remoteException instanceof ServerMessageException) {
                                    error = remoteException.getMessage();
                                } else if(remoteException instanceof BleScanException) {
                                    Log.d("RemotesFragment", "Bluetooth Scan Exception: " + remoteException);
                                    LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Bluetooth Scan Exception", "BleScanException", remoteException.getMessage());
                                    error = "Bluetooth Scan Exception";
                                }  else {
                                    LogHelper.log(AppData.getInstance().getMemberNumber(), 500,"RemoteException", remoteException.getClass().getName(), remoteException.getMessage());
                                    Crashlytics.getInstance().recordException(remoteException);
                                    error = "Internal System Exception. Please try again.";
                                }

                                // No snackbar appears without vRoot, but the logging above has
                                // already happened.
                                if (vRoot != null) {
                                    SnackBarHelper.showExceptionSnackBar(vRoot, error);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(e);
                }

                try {
                    mViewModel.onTrigger().observe(this.getViewLifecycleOwner(), event -> {
                        // Every delivery is logged, including replays of events that were already
                        // handled.
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 200, "onTrigger", "onTrigger", "onTrigger received");

                        if (event != null && !event.isHandled()) {
                            LogHelper.log(AppData.getInstance().getMemberNumber(), 200, "onTrigger", "onTrigger", "onTrigger handling");

                            // Get the Remote from the Event.
                            onTrigger(event);
                        } else {
                            // Events that are already handled are logged and otherwise ignored.
                            LogHelper.log(AppData.getInstance().getMemberNumber(), 200, "onTrigger", "onTrigger", "Already Handled");
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(e);
                }

                try {
                    // An authentication failure shows a fixed snackbar and redraws the banner.
                    // Events carrying a null exception are ignored.
                    mViewModel.onAuthenticationFailure().observe(this.getViewLifecycleOwner(), event -> {
                        if (event != null && !event.isHandled()) {
                            Exception ex = event.getEvent();
                            if (ex != null) {
                                Log.e("RemoteAuth", "Authentication Exception: " + ex);
                                LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Remote Authentication Failure: " + ex.getMessage(), "RemoteAuthentication", ex.getMessage());
                                if (vRoot != null) {
                                    SnackBarHelper.showExceptionSnackBar(vRoot, "Unable to Authenticate User");
                                }
                                showHideAutoTriggerCoolDownBanner();
                            }
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(e);
                }
            } else {
                // Without a view model nothing is subscribed, and its absence is recorded.
                Crashlytics.getInstance().recordException(new Exception("RemotesViewModel is null"));
            }

        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only logs. Permissions and observers are set up from onCreateView.
        if (mViewModel != null) {
            Log.i(TAG, "onViewCreated: requesting permissions first in checkPermissions()");
        }
    }

    /**
     * Called from onCreateView only on Android 12 and later. If the connect permission is granted,
     * it goes straight to checkBluetoothPermission; otherwise the system prompt launches unless it
     * was already answered in this instance.
     */
    private void requestBluetoothPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
            // Permission is granted, we can now perform the action that requires it
            checkBluetoothPermission();
        } else if (!hasRequestedBluetoothPermission) {
            // Permission is not granted, so we need to request it
            requestPermissionBluetoothLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT);
        }
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches the created state. Any answer sets
     * hasRequestedBluetoothPermission. A grant updates the info text, and a denial explains the
     * need and links to the app's settings.
     */
    private final ActivityResultLauncher<String> requestPermissionBluetoothLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                hasRequestedBluetoothPermission = true;
                if (isGranted) {
                    checkBluetoothPermission();
                } else {
                    // Explain to the user why the permission is needed
                    OpenItemActionDialog dialog = new OpenItemAlertDialog.Builder(getActivity())
                            .setTitle("Permission Required")
                            .setMessage("The Bluetooth Permission needs to be Granted for the Bluetooth remotes to work. Please grant the permissions in the App Settings.")
                            .setDrawable(R.drawable.bluetooth)
                            .setPrimaryAction(new OpenItemActionButton("Settings", (dialog1, view) -> {
                                // Opens this app's system settings page. The dialog then closes.
                                SettingsHelper.showDeviceAppSettings(getActivity());
                                dialog1.dismiss();
                            }))
                            .setSecondaryAction(new OpenItemActionButton("Cancel", (dialog1, view) -> dialog1.dismiss()))
                            .create();
                    dialog.show();
                }
            }
    );

    /**
     * Binds the layout, then uses configuration and module support to decide what appears: the
     * map, the manual button, the search box and one child fragment per supported remote module.
     * Errors in that block go to ExceptionHelper, but the Bluetooth check and createObservables
     * still run afterwards, so observers are registered even when layout setup failed partway.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            mView = inflater.inflate(R.layout.fragment_remotes, container, false);
            if (mView != null) {
                // Map Container
                mMapContainer = mView.findViewById(R.id.frame_map_container);
                // TextView Accuracy
                tvAccuracy = mView.findViewById(R.id.tv_accuracy);
                // RootView
                vRoot = mView.findViewById(R.id.root);
                // Auto Trigger Cool Down elements
                tvCoolDownTicker = mView.findViewById(R.id.tvCooldownTicker);
                lAutoTriggerAnchor = mView.findViewById(R.id.autoTriggerBanner);
                Banner = mView.findViewById(R.id.banner);

                lAutoTriggerEnableDisable = mView.findViewById(R.id.lAutoTriggerEnableDisable);
                scanningBanner = mView.findViewById(R.id.scanning);
                tvAutoTriggerEnableDisable = mView.findViewById(R.id.tvAutoTriggerEnableDisable);
                swAutoTrigger = mView.findViewById(R.id.swAutoTrigger);

                linearProgressIndicator = mView.findViewById(R.id.linearProgressIndicator);
                // Hide on out of range control
                chkHideOOR = mView.findViewById(R.id.chkHideOOR);
                etSearchRemotes = mView.findViewById(R.id.et_search_remotes);
                lHideAccessPoints = mView.findViewById(R.id.lHideAccessPoints);

                btnManual = mView.findViewById(R.id.btnManual);
                // Click handlers are set as each view is bound. A missing view throws here, and
                // the outer catch handles it.
                btnManual.setOnClickListener(view -> onManual());

                // Swipe Refresh Layout
                Remotes = mView.findViewById(R.id.remotes);
                tvAccessPoints = mView.findViewById(R.id.access_points);
                tvRefresh = mView.findViewById(R.id.refresh);
                // Cancel Auto Trigger Button.
                btnReset = mView.findViewById(R.id.btnReset);
                btnReset.setOnClickListener(view -> onAutoTriggerReset());
                // Refresh Button
                btnRefresh = mView.findViewById(R.id.btnRefresh);
                btnRefresh.setOnClickListener(view -> onRefresh());
                // Instruct the user how to sign in to see more remotes
                tvInformation = mView.findViewById(R.id.tvInformation);
            }

            // Created before createObservables runs at the end of this method, because the
            // permission observer reads it.
            mPermissions = new HashMap<>();

            // Map Fragment - only get fragment related to the activity, not context
            if (mViewModel != null && mViewModel.shouldShowMap(getContext())) {
                // present Google maps
                Log.d("Google Maps", "Show Map");
                if (mMapContainer != null) {
                    mMapContainer.setVisibility(View.VISIBLE);
                    // A fresh map fragment is added each time the view is created. getMapAsync
                    // calls onMapReady once the map has loaded.
                    mMapFragment = SupportMapFragment.newInstance();
                    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.frame_map_container, mMapFragment);
                    fragmentTransaction.commit();
                    mMapFragment.getMapAsync(this);
                }
            } else {
                // Remove the layout
                if (mMapContainer != null) {
                    // Without a map, the container is removed from layout and mMapFragment stays
                    // null, which skips the later getMapAsync.
                    mMapContainer.setVisibility(View.GONE);
                }
            }

            // Create the action banner
            mAutoTriggerDisabled = ActionBanner.make(mView.findViewById(R.id.root), "", new ActionBanner.ActionButton("Ok", ActionBanner::dismiss));
            // The banner is created here with empty text and an Ok action that dismisses it. The
            // version, location and Wi-Fi paths in onError show it.
            mAutoTriggerDisabled.setBannerColor(requireContext(), R.color.grey);

            if (!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppRemoteUserManual())) {
                // The manual button follows the same configured URL that onManual reads.
                btnManual.setVisibility(View.VISIBLE);
            } else {
                btnManual.setVisibility(View.GONE);
            }

            // Monitor the Edit Text field
            etSearchRemotes.addTextChangedListener(onSearch);

            // A resource flag decides whether the accuracy line is visible. Location updates still
            // set its text either way.
            if(requireContext().getResources().getBoolean(R.bool.remotes_show_location_accuracy)) {
                tvAccuracy.setVisibility(View.VISIBLE);
            } else {
                tvAccuracy.setVisibility(View.GONE);
            }

            // The search box appears only when the client config key matches one fixed key,
            // compared without regard to case.
            if("IthembaProperty310".equalsIgnoreCase(AppData.getInstance().getClientConfigKey())) {
                etSearchRemotes.setVisibility(View.VISIBLE);
            } else {
                etSearchRemotes.setVisibility(View.GONE);
            }

            // Inflate based on the mode mode.
            RemoteBarcodeModule remoteBarcodeModule = new RemoteBarcodeModule();
            // Each module decides for itself whether it applies. Supported ones fill their own
            // container, so several can be on screen at once.
            if (remoteBarcodeModule.isSupported(getContext())) {
                //noinspection deprecation
                FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.rl_barcode, remoteBarcodeModule.getFragment());
                fragmentTransaction.commit();
            }

            RemoteBleModule remoteBLEModule = new RemoteBleModule();
            // For BLE, the connect permission is requested first on Android 12 and later. Earlier
            // versions go straight to checkBluetoothPermission.
            if (remoteBLEModule.isSupported(getContext())) {
                // Bluetooth (BLE Remote)
                // Request Bluetooth Permissions (Android 12)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    requestBluetoothPermission();
                } else {
                    checkBluetoothPermission();
                }
                tvRefresh.setVisibility(View.VISIBLE);
                if (Banner != null) {
                        // The BLE banner is shown only for the BLE module and hidden in the else
                        // branch.
                        Banner.setVisibility(View.VISIBLE);
                }
                if (tvAccessPoints != null) {
                    tvAccessPoints.setText(remoteBLEModule.getRemotesSize());
                }
                //noinspection deprecation
                FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.rl_ble, remoteBLEModule.getFragment());
                fragmentTransaction.commit();
            } else {
                if(Banner != null) {
                    Banner.setVisibility(View.GONE);
                }
            }

            RemoteOnlineModule remoteOnlineModule = new RemoteOnlineModule();
            if (remoteOnlineModule.isSupported(getContext())) {
                // The online module also reveals the refresh text, as the BLE module does.
                tvRefresh.setVisibility(View.VISIBLE);

                //noinspection deprecation
                FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.rl_online, remoteOnlineModule.getFragment());
                fragmentTransaction.commit();
            }

            RemoteCheckInModule remoteCheckInModule = new RemoteCheckInModule();
            if (remoteCheckInModule.isSupported(getContext())) {
                //noinspection deprecation
                FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.rl_visitor_checkin, remoteCheckInModule.getFragment());
                fragmentTransaction.commit();
            }

            RemoteAuthModule remoteAuthModule = new RemoteAuthModule();
            if (remoteAuthModule.isSupported(getContext())) {
                //noinspection deprecation
                FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.rl_admin_signin, remoteAuthModule.getFragment());
                fragmentTransaction.commit();
            }

            // Set up the Swipe to Refresh Listener
            Remotes.setOnRefreshListener(() -> {
                // Refreshes at once, then clears the spinner after a fixed 2 seconds on the main
                // thread, whether or not the refresh has finished.
                mViewModel.refresh();
                // Refresh the remotes
                // Give visual feedback to the user for 2 seconds.
                mDisposables.add(Completable.complete()
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .observeOn(Schedulers.from(ContextCompat.getMainExecutor(requireContext())))
                        .subscribe(() -> {
                            Remotes.setRefreshing(false);
                        }));
            });

            // Request the permission to Show the Map
            if (!UIHelper.isFinishingOrNull(getContext()) && mViewModel != null && mViewModel.shouldShowMap(getContext())) {
                // Asks the view model to request fine location when a map is wanted. The
                // permission-request observer in createObservables handles the request.
                mViewModel.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            // The listener is set before setChecked(true), so hide(true) runs now if the box was
            // unchecked. CompoundButton does not notify when the state is already checked.
            chkHideOOR.setOnCheckedChangeListener((buttonView, isChecked) -> mViewModel.hide(isChecked));
            chkHideOOR.setChecked(true);

            // In Bluetooth proximity mode the box stays checked and locked, and its row is hidden.
            if (AppData.getInstance().getMobileAppRemoteBTProximity()) {
                chkHideOOR.setEnabled(false);
                lHideAccessPoints.setVisibility(View.GONE);
            } else {
                lHideAccessPoints.setVisibility(View.VISIBLE);
            }


            // With permission already granted, getMapAsync is asked again, so onMapReady can run
            // twice for the same map fragment.
            if (mMapFragment != null && mViewModel.shouldShowMap(getContext()) && !UIHelper.isFinishingOrNull(getActivity())
                    && hasPermissions(getActivity())) {
                if (mMapFragment != null) {
                    mMapFragment.getMapAsync(this);
                }
            }
        } catch (Exception e) {
            // Layout errors are passed to ExceptionHelper instead of failing view creation.
            ExceptionHelper.handleException(getContext(), e);
        }

        // checkPermissions runs only when an adapter exists and is on. Otherwise the user is told
        // only if AppData holds remotes.
        if (isBluetoothAvailable()) {
            checkPermissions();
        } else {
            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Bluetooth", "Bluetooth", "Bluetooth is not available on this device");
            if (!AppData.getInstance().getRemotes().isEmpty()){
                SnackBarHelper.showExceptionSnackBar(vRoot, "Bluetooth is not available on this device");
            }
        }


        // Subscribe to the ViewModel events.
        createObservables();

        // The view built above. If inflation threw, this is whatever mView held before.
        return mView;
    }

    /**
     * <p>
     * Checks whether any of location providers is active.
     * </p>
     *
     * @param context The Context
     * @return True in case one of location providers is active or false otherwise
     */
    private boolean isLocationActive(Context context) {
        boolean isActive = false;
        if (context != null) {
            LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean isGpsEnabled = false;
            try {
                // Each provider is checked in its own try, so a failure on one still lets the
                // other count.
                isGpsEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
            boolean isNetworkEnabled = false;
            try {
                isNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
            // GPS off with network on still counts as active, and so does the reverse.
            isActive = isGpsEnabled || isNetworkEnabled;
        }
        return isActive;
    }


    /**
     * Handle presenting the Map.
     */
    private void showHideMap() {
        // Show the map if the location services is enabled.
        if (mViewModel != null && mViewModel.shouldShowMap(getContext()) && hasPermissions(getActivity()) && isLocationActive(getContext())) {
            // All four must hold: the view model wants a map, fine location is granted, the
            // activity is live and not finishing, and GPS or network location is on. Otherwise
            // only the container hides; the map fragment stays attached.
            if (mMapContainer != null) {
                mMapContainer.setVisibility(View.VISIBLE);
            }
        } else {
            if (mMapContainer != null) {
                mMapContainer.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the trigger fires its doFinally, which dismisses the trigger dialog. The field
        // is then cleared.
        if (trigger != null && !trigger.isDisposed()) {
            trigger.dispose();
            trigger = null;
        }
        // Clean up the disposables for that layer.
        if (mDisposables != null && !mDisposables.isDisposed()) {
            // Cancels the swipe-refresh delay and any token refresh. The field is nulled
            // afterwards.
            mDisposables.dispose();
            mDisposables = null;
        }
    }


    /**
     * Checks whether the fine location permission is granted
     *
     * @param activity - the activity context
     * @return true if the permission is granted, otherwise false
     */
    public static boolean hasPermissions(Activity activity) {
        Log.d(TAG, "hasPermissions");
        // A missing or finishing activity counts as not granted, which hides the map and skips map
        // setup.
        if (activity == null || activity.isFinishing()) {
            return false;
        } else {
            return (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        }
    }


    /**
     * Stores the map, turns on the my-location layer and centres the camera on the last known fix,
     * using the same zoom mapping as the location callback. Nothing happens after storing the map
     * unless the view model wants a map and fine location is granted; the inner permission check
     * repeats that test.
     */
    @Override
    public void onMapReady(GoogleMap mGoogleMap) {
        mMap = mGoogleMap;
        if (mViewModel != null && mViewModel.shouldShowMap(getContext()) && hasPermissions(getActivity())) {
            if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
                return;
            }
            if (mMap != null) {
                mMap.setMyLocationEnabled(true);
            }

            // A local client shadows the field here and is used for a single last-known lookup.
            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(requireActivity(), location -> {
                        // With no last-known fix, the camera stays put until the live callback
                        // moves it.
                        if (location != null) {
                            if (mMap != null) {
                                // Pan to location.
                                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                                // Zoom based on accuracy: 5 at 1km and 15 at .1km.
                                float accuracy = location.getAccuracy();
                                float oldMin = 1000f;
                                float oldMax = 100f;
                                float newMin = 5f;
                                float newMax = 15f;

                                CameraUpdate cameraPosition = CameraUpdateFactory.newLatLng(latLng);
                                // Same mapping as the callback: an accuracy of 325 m gives 5 +
                                // (-675 / -900) × 10 = 12.5.
                                CameraUpdate zoom = com.google.android.gms.maps.CameraUpdateFactory.zoomTo(newMin + ((accuracy - oldMin) / (oldMax - oldMin) * (newMax - newMin)));

                                mMap.moveCamera(cameraPosition);
                                mMap.animateCamera(zoom);
                            }
                        }
                    });
        }
    }


    @Override
    public void onResume() {
        // Starts location updates, listens for provider changes, applies the current provider
        // state to the map and redraws the banner. Each step has its own try, so one failure does
        // not skip the rest. onPause undoes the first two.
        super.onResume();

        // Register the location receivers so we can show the map.
        try {
            registerLocationReceiver();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        // Register the GPS state changed receiver (enable/disable).
        try {
            // Provider-change broadcasts call showHideMap while the fragment is resumed.
            requireActivity().registerReceiver(mGpsSwitchStateReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        // Act based on the GPS state right now.
        try {
            showHideMap();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        // Display the Auto Trigger Banner
        try {
            showHideAutoTriggerCoolDownBanner();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Redraws the auto-trigger area from AppData on the UI thread. During a cool-down with the
     * switch on, it shows the cool-down banner and starts a one-second countdown. Otherwise it
     * hides that banner, cancels the countdown, and shows either the switch row, when the view
     * model has auto-trigger remotes, or the scanning indicator. It does nothing once the activity
     * is finishing or destroyed.
     */
    private void showHideAutoTriggerCoolDownBanner() {
        if (!UIHelper.isFinishingOrNull(getActivity()) && !getActivity().isDestroyed()) {
            getActivity().runOnUiThread(() -> {
                try {
                    if (lAutoTriggerAnchor != null && AppData.getInstance().isOnAutoTriggerCoolDown() && AppData.getInstance().getAutoTriggerSwitch()) {
                        // Run a ticker.
                        if (autoTriggerTicker == null) {
                            // Only one ticker is started. Further calls during the same cool-down
                            // reuse it.
                            autoTriggerTicker = new Timer();
                            // Timer tasks run on a background thread, so each tick posts its work
                            // to the UI thread. The first tick runs immediately, then every 1000
                            // ms.
                            autoTriggerTicker.scheduleAtFixedRate(new TimerTask() {
                                @Override
                                public void run() {
                                    if (!UIHelper.isFinishingOrNull(getActivity())) {
                                        getActivity().runOnUiThread(() -> {
                                            try {
                                                // Counts down from 60 using the stored cool-down
                                                // value in whole thousands, with integer division. A
                                                // stored 45500 gives 60 - 45 = 15, shown as 15;
                                                // 55000 gives 5, padded to 05 by %02d.
                                                long value = 60L - (AppData.getInstance().getRemoteAutoTriggerCoolDown() / 1000);

                                                // Hide the ticker.
                                                if (value <= 0) {
                                                    // At zero or below the banner is redrawn, which
                                                    // cancels the ticker once AppData stops reporting a
                                                    // cool-down. Until then the display holds at 00.
                                                    showHideAutoTriggerCoolDownBanner();
                                                    value = 0L;
                                                }
                                                if (tvCoolDownTicker != null) {
                                                    String formattedNumber = String.format(Locale.getDefault(), "%02d", value);
                                                    tvCoolDownTicker.setText(formattedNumber);
                                                }
                                            } catch (Exception e) {
                                                // Just a simple catch - dont want to crash and burn here if there's an issue as its related to a timer.
                                                Crashlytics.getInstance().recordException(e);
                                            }
                                        });
                                    }
                                }
                            }, 0, 1000L);
                        }

                        // Show the Error - Banner.
                        if (lAutoTriggerAnchor != null) {
                            lAutoTriggerAnchor.setVisibility(View.VISIBLE);
                        }

                        if (lAutoTriggerEnableDisable != null) {
                            // The switch row is hidden while the countdown is showing.
                            lAutoTriggerEnableDisable.setVisibility(View.GONE);
                        }

                    } else {
                        // Hide the close banner
                        if (lAutoTriggerAnchor != null) {
                            // Leaving the cool-down state always hides the banner, whichever row
                            // replaces it.
                            lAutoTriggerAnchor.setVisibility(View.GONE);
                        }

                        // The view model decides between the switch row and the scanning
                        // indicator.
                        if(mViewModel.hasAutoTriggers()) {

                            if (lAutoTriggerEnableDisable != null) {
                                lAutoTriggerEnableDisable.setVisibility(View.VISIBLE);
                            }

                            if (scanningBanner != null) {
                                scanningBanner.setVisibility(View.GONE);
                            }

                            if(linearProgressIndicator != null) {
                                linearProgressIndicator.setVisibility(View.GONE);
                            }

                            // The switch mirrors the stored setting. setChecked runs before the
                            // listener is replaced, so the listener left by the previous redraw
                            // sees this change first.
                            if (AppData.getInstance().getAutoTriggerSwitch()) {

                                if (tvAutoTriggerEnableDisable != null) {
                                    tvAutoTriggerEnableDisable.setText(R.string.autoTriggerEnabled);
                                }
                                if (swAutoTrigger != null) {
                                    swAutoTrigger.setChecked(true);
                                }

                                if (swAutoTrigger != null) {
                                    swAutoTrigger.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                        // While the switch is shown as on, only switching it off
                                        // has an effect: false is stored and the area is redrawn.
                                        if (!isChecked) {
                                            AppData.getInstance().setAutoTriggerSwitch(false);
                                            showHideAutoTriggerCoolDownBanner();
                                        }
                                    });
                                }

                            } else {

                                if (tvAutoTriggerEnableDisable != null) {
                                    tvAutoTriggerEnableDisable.setText(R.string.AutoTriggerDisabled);
                                }

                                if (swAutoTrigger != null) {
                                    swAutoTrigger.setChecked(false);
                                }

                                if (swAutoTrigger != null) {
                                    swAutoTrigger.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                        // While the switch is shown as off, switching it on stores
                                        // true, clears the auto-trigger state and redraws.
                                        if (isChecked) {
                                            AppData.getInstance().setAutoTriggerSwitch(true);
                                            AutoTriggerState.reset();
                                            showHideAutoTriggerCoolDownBanner();
                                        }
                                    });
                                }
                            }

                        } else {
                            // Show scanning is on
                            if (lAutoTriggerEnableDisable != null) {
                                lAutoTriggerEnableDisable.setVisibility(View.GONE);
                            }
                            if (scanningBanner != null) {
                                // With no auto-trigger remotes, the scanning banner and progress
                                // bar show instead of the switch.
                                scanningBanner.setVisibility(View.VISIBLE);
                            }
                            if(linearProgressIndicator != null) {
                                linearProgressIndicator.setVisibility(View.VISIBLE);
                            }
                        }
                        // Leaving the cool-down state stops and drops the ticker, so a later
                        // cool-down starts a fresh one.
                        if (autoTriggerTicker != null) {
                            autoTriggerTicker.cancel();
                            autoTriggerTicker = null;
                        }

                    }
                } catch (Exception e) {
                    // Just a simple catch - dont want to crash and burn here if there's an issue as its related to a timer.
                    Crashlytics.getInstance().recordException(e);
                }
            });
        }
    }

    /**
     * Deregister the GPS Change receiver, and GPS Location receiver and location updates.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Deregister the GPS state receiver.
        try {
            // Unregistering throws if the receiver was never registered, for example when
            // registration in onResume failed. That is recorded and ignored.
            requireActivity().unregisterReceiver(mGpsSwitchStateReceiver);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        // Deregister the location receivers so that the map is hidden.
        try {
            // Stops updates, so the callback does not run while the fragment is paused.
            deregisterLocationReceiver();
        } catch (Exception e) {
            ExceptionHelper.handleException(getContext(), e);
        }
    }

    /**
     * Permission is not checked before requesting updates; the callback checks fine location on
     * each batch instead. Updates arrive on the main looper, which the callback relies on to touch
     * the map and views.
     */
    @SuppressLint("MissingPermission")
    private void registerLocationReceiver() {
        fusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
    }

    private void deregisterLocationReceiver() {
        // Removes the same callback object that onResume registered.
        fusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    /**
     * Instance check used by the permission-request observer. With no activity it reports not
     * granted.
     */
    @SuppressWarnings("ConstantConditions")
    private boolean hasPermissions(String permission) {
        if (getActivity() == null) return false;
        return (ActivityCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Store the latest location on the application.
     *
     * @param location the received location
     */
    @Override
    public void gotLocation(Location location) {
        // Called both as the location-result delegate and for each fix in the location callback.
        AccessControlApplication.setLocation(location);
    }

    /**
     * Checks whether the Bluetooth adapter is enabled, not a permission. If it is, the info text
     * reads as scanning; otherwise the state is logged with status 0.
     */
    private void checkBluetoothPermission() {
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            if(tvInformation != null) {
                tvInformation.setText(R.string.scanning_for_access_points);
            }
        } else {
            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "checkBluetoothPermission", "mBluetoothAdapter", "Bluetooth Not Enabled");
        }
    }
}
