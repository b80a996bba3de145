/*
 * Hosts the remotes screen. It builds a layout that embeds the child fragments of up to five
 * remote modules, each added only when it reports support, along with an HMS map and banners for
 * the auto-trigger cool-down. An activity-scoped RemotesViewModel drives the screen: the fragment
 * observes its location, exception, trigger, authentication-failure and permission-request events
 * and answers with UI, permission prompts or a trigger. A trigger shows a progress dialog and
 * subscribes to RemoteController.Trigger. Its result or error then becomes snackbars, dialogs,
 * auto-trigger disabling, cool-down resets or an access-token refresh that retries the trigger.
 * Location fixes come from a fused client that is registered in onResume and removed in onPause,
 * and flow into gotLocation, which keeps a single map marker.
 */
package com.galvanix.accesscontrol.modules.remote;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.huawei.hms.maps.CameraUpdate;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.MapsInitializer;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.MainActivity;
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
import com.galvanix.openitemsdk.controls.OpenItemAlertDialog;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DownloadHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.Logger;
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
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class HuaweiRemotesFragment extends ModuleFragment implements LocationResult.LocationResultDelegate, OnMapReadyCallback {
    public static final String TAG = "HuaweiRemotesFragment";

    //map variables
    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";
    /**
     * Set by onMapReady and null until then; gotLocation skips all marker and camera work while it
     * is null.
     */
    private HuaweiMap hMap;
    /**
     * The one marker for the latest fix; gotLocation removes it before adding a replacement, so at
     * most one exists at a time.
     */
    private Marker mMarker;
    /**
     * Created in onCreate together with locationRequest and locationCallback; onResume registers
     * the callback with it and onPause removes it, so fixes arrive only while the fragment is
     * resumed.
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Asks for high-accuracy fixes every 1000 ms and accepts them as often as every 500 ms.
     */
    private LocationRequest locationRequest;
    /**
     * Assigned twice in onCreate with the same behaviour; start and stop read this field when they
     * are called, so both use the second object.
     */
    private LocationCallback locationCallback;

    /**
     * Caches grant results per permission for the permission-request observer; a true entry means
     * that permission is not checked or requested again. It is created in onCreateView, which runs
     * before onViewCreated attaches the observer.
     */
    private HashMap<String, Boolean> mPermissions;
    /**
     * Holds the swipe-refresh delay and the token-refresh subscriptions; onDestroy disposes it and
     * clears the field.
     */
    private CompositeDisposable mDisposables;
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its events.
     */
    private RemotesViewModel mViewModel;
    private View mView;
    /**
     * Shows the accuracy of the latest fix in whole metres; hidden unless the
     * remotes_show_location_accuracy resource is true.
     */
    TextView tvAccuracy;
    /**
     * Shown for the length of each trigger; _onTrigger rewrites its title and message per remote,
     * and doFinally dismisses it.
     */
    private ProgressDialog mTriggerDialog;
    /**
     * Set while a dialog from checkBluetooth is open and cleared by that dialog's buttons, so
     * repeated checks do not stack dialogs.
     */
    private boolean bluetoothDialogIsShowing = false;
    /**
     * Becomes true once the Bluetooth permission launcher returns; after that,
     * requestBluetoothPermission never launches the request again for this fragment instance.
     */
    private boolean hasRequestedBluetoothPermission = false;

    public SwipeRefreshLayout Remotes;
    public TextView tvRefresh;
    public MaterialButton tvAccessPoints;

    /**
     * Request code used when the view model's permission event leads to a runtime request.
     */
    private static final int REQUEST_CODE_PERMISSION = 10002;
    /**
     * Null when the layout has no mapView; every lifecycle forward checks for that.
     */
    private MapView mMapView;

    // Auto Trigger
    private Timer autoTriggerTicker;
    /**
     * Shown when an error switches auto trigger off; its Ok button only dismisses it.
     */
    private ActionBanner mAutoTriggerDisabled;

    //References to various associated Views
    LinearLayout Banner;
    Button btnManual;
    MaterialButton btnReset;
    FloatingActionButton btnRefresh;
    ConstraintLayout scanningBanner;

    //Auto Trigger Timer Banner
    ConstraintLayout lAutoTriggerAnchor;
    TextView tvCoolDownTicker;
    View vRoot;

    //Search Box
    SearchBoxWidget etSearchRemotes;

    //Auto Trigger Switch
    ConstraintLayout lAutoTriggerEnableDisable;
    ConstraintLayout lHideAccessPoints;
    TextView tvAutoTriggerEnableDisable;
    SwitchMaterial swAutoTrigger;
    SwitchMaterial chkHideOOR;
    LinearProgressIndicator linearProgressIndicator;

    /**
     * Subscription of the trigger in progress; doFinally clears it and onDestroy disposes it.
     */
    Disposable trigger;

    /**
     * Clears the auto-trigger state, then redraws the banner so the countdown and the switch panel
     * match the cleared state. The click is logged with code 200 under the member number.
     */
    public void onAutoTriggerReset() {
        LogHelper.log(AppData.getInstance().getMemberNumber(), 200, "onAutoTriggerReset Clicked",
                "onAutoTriggerReset", "onAutoTriggerReset Clicked");
        AutoTriggerState.reset();
        showHideAutoTriggerCoolDownBanner();
    }

    /**
     * Guarded because onCreate skips creating the view model when the activity is missing or
     * finishing.
     */
    public void onRefresh() {
        if (mViewModel != null) {
            mViewModel.refresh();
        }
    }

    /**
     * Filters the remote list after each text change; only afterTextChanged acts, and any
     * exception is logged and reported instead of breaking text input.
     */
    private final TextWatcher onSearch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (mViewModel != null) {
                    mViewModel.filter(s.toString());
                }
            } catch (Exception e) {
                Log.e(TAG, "Remotes Exception in afterTextChanged: " + e);
                Crashlytics.getInstance().recordException(e);
            }
        }
    };

    /**
     * Static, so the latest download task outlives any one fragment instance; each new manual
     * download replaces it.
     */
    static DownloadHelper.PDFDownloadTask downloadTask;

    /**
     * An address that contains .pdf is downloaded as a file, and any other address is opened with
     * ACTION_VIEW by whatever app handles it. The address comes from AppData and must be non-null
     * for contains to work; onCreateView hides btnManual when it is null or empty.
     */
    void onManual() {
        // Show remote user manual - handle as PDF or not
        String userManual = AppData.getInstance().getMobileAppRemoteUserManual();
        if (userManual.contains(".pdf")) {
            String fileName;
            // The file name is the text after the last =, or otherwise after the last /. For
            // example, a value ending in name=Remote%20Guide.pdf gives Remote%20Guide.pdf, which
            // decodes to Remote Guide.pdf.
            if (userManual.contains("=")) {
                String[] split = userManual.split("=");
                fileName = split[split.length - 1];
            } else {
                String[] split = userManual.split("/");
                fileName = split[split.length - 1];
            }

            // If decoding fails, the raw segment is kept and the failure is only logged.
            try {
                fileName = URLDecoder.decode(fileName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "Could not decode file URL.", e);
            }

            // Decoding already turns + into a space; this line also turns a literal plus that
            // arrived as %2B into a space.
            fileName = fileName.replace("+", " ");

            // The download starts only when storage write permission is already held; otherwise
            // this tap downloads nothing.
            if (PermissionHelper.isPermissionGrantedAndRequest(getContext(), this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadFileFromURL(getContext(), userManual, fileName);
            }
        } else {
            Uri uri = Uri.parse(userManual);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * Removes the callback that startLocationUpdates registered; a null client is skipped.
     */
    private void stopLocationUpdates() {
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Fixes are delivered on the main looper, so gotLocation can touch the map and views directly.
     * This method does no permission check of its own and is called from onResume.
     */
    private void startLocationUpdates() {
        Log.d(TAG, "Register Location Listener: " + this);
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Registered as a field initialiser because AndroidX requires result launchers to be
     * registered before the fragment is created. A grant continues to the adapter check; a denial
     * shows a dialog that can open this app's system settings, since the request is not launched
     * again.
     */
    private final ActivityResultLauncher<String> requestPermissionBluetoothLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // Set before the branch, so both a grant and a denial stop later automatic
                // requests.
                hasRequestedBluetoothPermission = true;
                if (isGranted) {
                    checkBluetooth();
                } else {
                    new OpenItemAlertDialog.Builder(getActivity())
                            .setTitle("Permission Required")
                            .setMessage("The Bluetooth Permission needs to be Granted for the Bluetooth remotes to work. " +
                                    "Please grant the permissions in the App Settings.")
                            .setDrawable(R.drawable.bluetooth)
                            .setPrimaryAction(new OpenItemActionButton("Settings", (dialog, view) -> {
                                SettingsHelper.showDeviceAppSettings(getActivity());
                                dialog.dismiss();
                            }))
                            .setSecondaryAction(new OpenItemActionButton("Cancel", (dialog, view) -> {
                                dialog.dismiss();
                            })).create().show();
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request, client and callback are built before the activity check below, so onResume
        // and onPause have them even when the rest of onCreate is skipped.
        locationRequest = LocationRequest.create(getContext());
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext());
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(com.galvanix.accesscontrol.lib.location.LocationResult locationResult) {
                // Got a new location, act on it
                if (locationResult == null) {
                    Log.d(TAG, "Null Location");
                    return;
                }
                // One result can hold several fixes; each goes to gotLocation in order.
                for (Location location : locationResult.getLocations()) {
                    gotLocation(location);
                }
            }
        };

        // Everything below, including mViewModel, the trigger dialog and mDisposables, is set up
        // only when the activity is present and not finishing.
        if(getActivity() == null || getActivity().isFinishing())
            return; //UI may be in transition

        mViewModel = new ViewModelProvider(getActivity()).get(RemotesViewModel.class);
        // Observed with the fragment as owner, so events keep arriving while the view is torn
        // down; that is why the handler checks isAdded and the activity again.
        mViewModel.onLocationUpdate().observe(this, locationEvent -> {
            if (locationEvent == null || locationEvent.isHandled()) {
                return;
            }

            Location location = locationEvent.getEvent();
            if (location == null || !isAdded()) {
                return;
            }

            // The view model's fix is stored app-wide here, and gotLocation does the same.
            AccessControlApplication.setLocation(location);
            final FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            // For an accuracy of 11.6 m, the text is the accuracy message followed by 12 m.
            final String finalText = getString(R.string.location_accurate_message) + " " + Math.round(location.getAccuracy()) + " m.";

            // Posted through the activity so the label is set on the UI thread.
            activity.runOnUiThread(() -> {
                tvAccuracy.setText(finalText);
            });

        });

        // Maps each exception type to a user message. Authentication and Bluetooth scan errors are
        // also logged with code 500, server messages are shown as they are, and disabled location
        // services get a prompt to enable them. Any other type is logged, sent to the crash
        // reporter and shown with a generic message.
        mViewModel.onException().observe(this, exceptionEvent -> {
            Log.d("RemotesException", "Exception");
            if (exceptionEvent == null || exceptionEvent.isHandled()) {
                return;
            }
            Throwable exception = exceptionEvent.getEvent();
            Log.d(TAG, exception.toString());
            String message;

            if (exception instanceof AuthenticationException) {
                LogHelper.log(AppData.getInstance().getMemberNumber(),
                        500, "RemoteException",
                        "RemoteAuthException", exception.getMessage());
                message = "Unable to Authenticate User";
            } else if (exception instanceof LocationServicesDisabledException) {
                Log.d(TAG, "Location Services Disabled");
                message = "Please Enable your location Services";
            } else if (exception instanceof ServerMessageException) {
                message = exception.getMessage();
            } else if (exception instanceof BleScanException) {
                Log.d(TAG, "Bluetooth Scan Exception: " + exception);
                LogHelper.log(AppData.getInstance().getMemberNumber(),
                        500, "Bluetooth Scan Exception",
                        "BleScanException", exception.getMessage());
                message = "Bluetooth Scan Exception";
            } else {
                LogHelper.log(AppData.getInstance().getMemberNumber(),
                        500, "RemoteException",
                        exception.getClass().getName(), exception.getMessage());

                Crashlytics.getInstance().recordException(exception);
                message = "Internal System Exception. Please try again.";
            }

            // vRoot stays null until onCreateView runs, so messages that arrive before then are
            // not shown.
            if (vRoot != null) {
                SnackBarHelper.showExceptionSnackBar(vRoot, message);
            }
        });

        mDisposables = new CompositeDisposable();

        // Built once here and reused for every trigger.
        mTriggerDialog = new ProgressDialog(getActivity());
        mTriggerDialog.setTitle(getResources().getString(R.string.ap_triggering));
        mTriggerDialog.setMessage(getResources().getString(R.string.ap_triggering_message));

        // Trigger events go to onTrigger, which unwraps the event and starts the trigger flow.
        mViewModel.onTrigger().observe(this, this::onTrigger);

        // Logs the failure with code 500, shows a snackbar and redraws the auto-trigger banner so
        // it reflects the current stored state.
        mViewModel.onAuthenticationFailure().observe(this, authFailureEvent->{
            if(authFailureEvent == null || authFailureEvent.isHandled()){
                return;
            }

            Exception authException = authFailureEvent.getEvent();
            if(authException != null){
                Log.e("RemoteAuth", "Authentication Exception: " + authException);
                LogHelper.log(AppData.getInstance().getMemberNumber(),
                        500,
                        "Remote Authentication Failure: " + authException.getMessage(),
                        "RemoteAuthentication",
                        authException.getMessage());
                if(vRoot != null) {
                    SnackBarHelper.showExceptionSnackBar(vRoot, "Unable to Authenticate User");
                }
                showHideAutoTriggerCoolDownBanner();
            }
        });

        // Create an instance of the callback to execute code on location updates
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(com.galvanix.accesscontrol.lib.location.LocationResult locationResult) {
                // Got a new location, act on it
                if (locationResult == null) {
                    Log.d(TAG, "Null Location");
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    gotLocation(location);
                }
            }
        };

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mViewModel.onPermissionRequest().observe(getViewLifecycleOwner(), permissions -> {
            if (permissions == null || permissions.isHandled()) {
                return;
            }

            String[] perms = permissions.getEvent();
            ArrayList<String> requests = new ArrayList<String>();

            for (String perm : perms) {
                Log.d(TAG, "(onPermissionRequest)" + perm + " " + mPermissions.get(perm));

                // Permissions with no entry or a false entry are checked; those cached as true are
                // skipped. For example, if ACCESS_FINE_LOCATION is cached true and the event asks
                // for it and CAMERA, only CAMERA is checked and, if not held, requested.
                if (mPermissions.get(perm) == null || Boolean.FALSE.equals(mPermissions.get(perm))) {
                    boolean hasPermission = hasPermissions(perm);
                    mPermissions.put(perm, hasPermission);
                    if (!hasPermission) {
                        requests.add(perm);
                    }
                }
            }

            // toArray gives Object[], so copyOf converts it to the String[] that
            // requestPermissions needs; nothing is requested when every permission is held.
            Object[] r = requests.toArray();
            if (r.length != 0) {
                requestPermissions(Arrays.copyOf(r, r.length, String[].class), REQUEST_CODE_PERMISSION);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 4526 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mMapView.getMapAsync(this);
        }
    }

    /**
     * When the permission is already granted, control goes straight to the adapter check.
     * Otherwise the runtime prompt is launched only if it has not been answered before in this
     * fragment instance.
     */
    private void requestBluetoothPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.BLUETOOTH_CONNECT) ==
                PackageManager.PERMISSION_GRANTED) {
            checkBluetooth();
        } else {
            if (!hasRequestedBluetoothPermission) {
                requestPermissionBluetoothLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        try {
        mView = inflater.inflate(R.layout.fragment_huawei_remotes, container, false);
        if(mView != null) {
            tvAccuracy = mView.findViewById(R.id.tv_accuracy);
            vRoot = mView.findViewById(R.id.root);
            tvCoolDownTicker = mView.findViewById(R.id.tvCooldownTicker);
            lAutoTriggerAnchor = mView.findViewById(R.id.autoTriggerBanner);
            Banner = mView.findViewById(R.id.banner);
            lAutoTriggerEnableDisable = mView.findViewById(R.id.lAutoTriggerEnableDisable);
            scanningBanner = mView.findViewById(R.id.scanning);
            tvAutoTriggerEnableDisable = mView.findViewById(R.id.tvAutoTriggerEnableDisable);
            swAutoTrigger = mView.findViewById(R.id.swAutoTrigger);
            linearProgressIndicator = mView.findViewById(R.id.linearProgressIndicator);
            chkHideOOR = mView.findViewById(R.id.chkHideOOR);
            etSearchRemotes = mView.findViewById(R.id.et_search_remotes);
            lHideAccessPoints = mView.findViewById(R.id.lHideAccessPoints);
//            Manual
            btnManual = mView.findViewById(R.id.btnManual);
            btnManual.setOnClickListener((view) -> onManual());

//            Remotes
            Remotes = mView.findViewById(R.id.remotes);

//            Access Points
            tvAccessPoints = mView.findViewById(R.id.access_points);

//            Refresh
            tvRefresh = mView.findViewById(R.id.refresh);

//            Reset Button
            btnReset = mView.findViewById(R.id.btnReset);
            btnReset.setOnClickListener((view) -> onAutoTriggerReset());

            btnRefresh = mView.findViewById(R.id.btnRefresh);
            btnRefresh.setOnClickListener((view) -> onRefresh());
        }

        // Created again for each new view, so grant results cached for a previous view are
        // dropped.
        mPermissions = new HashMap<String, Boolean>();

        // The banner text is empty; only the Ok action is supplied.
        mAutoTriggerDisabled = ActionBanner.make(mView.findViewById(R.id.root), "",
                new ActionBanner.ActionButton("Ok", ActionBanner::dismiss));
        mAutoTriggerDisabled.setBannerColor(requireContext(), R.color.grey);
        // Hidden when no manual is configured, which also keeps onManual from running with a null
        // or empty address.
        if (!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppRemoteUserManual())) {
            btnManual.setVisibility(View.VISIBLE);
        } else {
            btnManual.setVisibility(View.GONE);
        }

        //enable search
        etSearchRemotes.addTextChangedListener(onSearch);

        //location on screen
        if(!requireContext().getResources().getBoolean(R.bool.remotes_show_location_accuracy)){
            tvAccuracy.setVisibility(View.GONE);
        } else{
            tvAccuracy.setVisibility(View.VISIBLE);
        }

        //check if we need to show filtering for specific clients
        if ("IthembaProperty310".equalsIgnoreCase(AppData.getInstance().getClientConfigKey()))
               etSearchRemotes.setVisibility(View.VISIBLE);
        else
              etSearchRemotes.setVisibility(View.GONE);

        // Barcode Remotes
        RemoteBarcodeModule barcodeModule = new RemoteBarcodeModule();
        // Each module is created and asked whether it is supported; a supported module gets its
        // fragment placed in its own container by a separate transaction.
        if (barcodeModule.isSupported(getContext())) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.rl_barcode, barcodeModule.getFragment());
            transaction.commit();
        }

        // Bluetooth Remotes
        RemoteBleModule bluetoothModule = new RemoteBleModule();
        if (bluetoothModule.isSupported(getContext())) {

            // From Android 12 (API 31), BLUETOOTH_CONNECT is a runtime permission, so it is
            // requested before the adapter check; earlier versions check the adapter directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestBluetoothPermission();

            } else {
                checkBluetooth();
            }

            // Bluetooth remotes make the refresh label and the banner visible; without them the
            // banner is hidden.
            tvRefresh.setVisibility(View.VISIBLE);

            if (Banner != null) {
                Banner.setVisibility(View.VISIBLE);
            }
            if (tvAccessPoints != null) {
                tvAccessPoints.setText(bluetoothModule.getRemotesSize());
            }

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.rl_ble, bluetoothModule.getFragment());
            transaction.commit();

        } else {
            if (Banner != null) {
                Banner.setVisibility(View.GONE);
            }
        }

        // Online Remotes
        RemoteOnlineModule onlineModule = new RemoteOnlineModule();
        // Online remotes also show the refresh label, even when Bluetooth is unsupported.
        if (onlineModule.isSupported(getContext())) {
            tvRefresh.setVisibility(View.VISIBLE);

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.rl_online, onlineModule.getFragment());
            transaction.commit();
        }

        // CheckIn Remotes
        RemoteCheckInModule checkInModule = new RemoteCheckInModule();
        if (checkInModule.isSupported(getContext())) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.rl_visitor_checkin, checkInModule.getFragment());
            transaction.commit();
        }

        // Auth Remotes
        RemoteAuthModule authModule = new RemoteAuthModule();
        if (authModule.isSupported(getContext())) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.rl_admin_signin, authModule.getFragment());
            transaction.commit();
        }

        // A swipe asks the view model to refresh and hides the spinner after a fixed 2 s, whenever
        // the refresh actually finishes. The delay runs on an RxJava background scheduler, so the
        // spinner change is posted back to the view.
        Remotes.setOnRefreshListener(() -> {
            mViewModel.refresh();
            mDisposables.add(Completable.complete().delay(2000, TimeUnit.MILLISECONDS).subscribe(() -> Remotes.post(() -> Remotes.setRefreshing(false))));
        });

        // When the view model wants a map, it is asked for fine location; its permission event
        // reaches the observer set up in onViewCreated.
        if (mViewModel.shouldShowMap(getContext())) {
            mViewModel.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // The listener is attached before setChecked(true) so that, when the switch starts
        // unchecked, the view model is told right away to hide out-of-range remotes.
        chkHideOOR.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            mViewModel.hide(isChecked);
        }));
        chkHideOOR.setChecked(true);

        // With Bluetooth proximity on, the switch stays checked but is disabled and its row
        // hidden, so out-of-range remotes stay hidden.
        if (AppData.getInstance().getMobileAppRemoteBTProximity()) {
            chkHideOOR.setEnabled(false);
            lHideAccessPoints.setVisibility(View.GONE);
        } else {
            lHideAccessPoints.setVisibility(View.VISIBLE);
        }

        // The map container frame is always hidden here, while the map view itself is made visible
        // below.
        FrameLayout frameLayout = mView.findViewById(R.id.frame_map_container);
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }

        // Update Location Manager if null
        if (AppData.getInstance().getLocationManager() == null) {
            AppData.getInstance().setLocationManager((LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE));
        }

        mMapView = mView.findViewById(R.id.mapView);
        if(mMapView != null) {
            mMapView.setVisibility(View.VISIBLE);
            Bundle mapViewBundle = null;
            // Restores map view state saved under MAPVIEW_BUNDLE_KEY, if there is any.
            if (savedInstanceState != null) {
                mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
            }
            // The HMS map SDK is initialised and given its API key before the map view is created;
            // the map is then requested, and onMapReady receives it.
            MapsInitializer.initialize(requireActivity());
            MapsInitializer.setApiKey(getString(R.string.hms_api_key));
            mMapView.onCreate(mapViewBundle);
            mMapView.getMapAsync(this);
        }
        }
        catch (Exception ex){
            ExceptionHelper.handleException(getContext(), ex);
        }
        return mView;
    }

    /**
     * True when the GPS or the network provider is enabled; a provider whose check throws counts
     * as disabled, and a missing context gives false.
     */
    private boolean isLocationActive() {
        boolean isActive = false;
        Context context = getContext();
        if (context != null) {
            LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = false;
            boolean network_enabled = false;

            try {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
            }

            try {
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
            }

            if (gps_enabled || network_enabled)
                isActive = true;
        }
        return isActive;
    }

    /**
     * Does nothing without a context; otherwise it starts a PDF download of url saved as fileName
     * and keeps the task in downloadTask.
     */
    private static void downloadFileFromURL(Context context, String url, String fileName) {
        if (context != null) {
            downloadTask = new DownloadHelper.PDFDownloadTask(context);
            downloadTask.execute(url, fileName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mMapView != null)
            mMapView.onDestroy();

        if(trigger != null && !trigger.isDisposed()) {
            trigger.dispose();
            trigger = null;
        }

        if (mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.dispose();
            mDisposables = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(mMapView != null)
            mMapView.onStart();
        try {
            if (isLocationPermissionGranted()) {
                startLocationService();
            }

        } catch (Exception ex){
            Logger.e(TAG, "onStart", ex,true);
        }
    }

    @Override
    public void onStop() {
        if(getActivity() != null)
            ((MainActivity) getActivity()).setFeatureStatusCallback(null);
        super.onStop();
        if(mMapView != null)
            mMapView.onStop();
    }

    /**
     * Only prompts: when neither provider is on, a dialog that an outside touch does not cancel
     * offers to open the system location settings, and Cancel does nothing. It does not start
     * location updates.
     */
    private void startLocationService() {
        if (!isLocationActive() && getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.location_not_active));
            builder.setMessage(getString(R.string.enable_location_message));
            builder.setPositiveButton(getString(R.string.ok_string), (dialogInterface, i) -> {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            });
            builder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> {
                //Do nothing
            });
            final Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    private boolean isLocationPermissionGranted() {
        return ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mMapView != null)
            mMapView.onResume();
        startLocationUpdates();

        // Refresh the remote auto trigger cool down state
        try {
            showHideAutoTriggerCoolDownBanner();

        }catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if(mMapView != null)
            mMapView.onLowMemory();
    }

    //Autotrigger Cool Down View
    private void showHideAutoTriggerCoolDownBanner() {
        if (UIHelper.isFinishingOrNull(getActivity()) || getActivity().isDestroyed()) return; //null reference
        getActivity().runOnUiThread(() -> {
            try {

                if (lAutoTriggerAnchor != null &&
                        (AppData.getInstance().isOnAutoTriggerCoolDown()) &&
                        AppData.getInstance().getAutoTriggerSwitch()) {
                    // A ticker is started only if none exists, so later calls during the same
                    // cool-down reuse it.
                    if (autoTriggerTicker == null) {
                        autoTriggerTicker = new java.util.Timer();
                        // TimerTask runs on a background thread, so each tick posts its label
                        // update back to the UI thread.
                        autoTriggerTicker.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                if (UIHelper.isFinishingOrNull(getActivity())) return; //null reference

                                getActivity().runOnUiThread(() -> {
                                    try {
                                        // Subtracts the whole seconds of the stored cool-down
                                        // value from 60. For example, 15000 gives 45, and 65000
                                        // gives -5, which triggers a redraw and shows 00. The
                                        // redraw stops this ticker only once the cool-down state
                                        // has ended.
                                        long countdown = 60 - (AppData.getInstance().getRemoteAutoTriggerCoolDown() / 1000);
                                        if (countdown <= 0) {
                                            showHideAutoTriggerCoolDownBanner();
                                            countdown = 0;
                                        }

                                        if (tvCoolDownTicker != null) {
                                            // Pads to two digits, so 7 shows as 07.
                                            String tick = String.format(Locale.getDefault(), "%02d", countdown);
                                            tvCoolDownTicker.setText(tick);
                                        }
                                    } catch (Exception ex) {
                                        Crashlytics.getInstance().recordException(ex);
                                    }
                                });
                            }
                        }, 0, 1000);
                    }
                    if (lAutoTriggerAnchor != null) {
                        lAutoTriggerAnchor.setVisibility(View.VISIBLE);
                    }
                    if(lAutoTriggerEnableDisable != null) {
                        lAutoTriggerEnableDisable.setVisibility(View.GONE);
                    }
                } else {
                    if (lAutoTriggerAnchor != null) {
                        lAutoTriggerAnchor.setVisibility(View.GONE);
                    }
                    if (mViewModel.hasAutoTriggers()) {
                        if (lAutoTriggerEnableDisable != null) {
                            lAutoTriggerEnableDisable.setVisibility(View.VISIBLE);
                        }

                        if (scanningBanner != null) {
                            scanningBanner.setVisibility(View.GONE);
                        }
                        if (linearProgressIndicator != null) {
                            linearProgressIndicator.setVisibility(View.GONE);
                        }

                        // The switch is set to match the stored setting before a new listener
                        // replaces the old one. Each listener acts only on a change away from the
                        // current state: when enabled, switching off stores false; when disabled,
                        // switching on stores true and clears the auto-trigger state. Both then
                        // redraw, which installs the opposite listener.
                        if (AppData.getInstance().getAutoTriggerSwitch()) {
                            if (tvAutoTriggerEnableDisable != null) {
                                tvAutoTriggerEnableDisable.setText(R.string.autoTriggerEnabled);
                            }
                            if (swAutoTrigger != null) {
                                swAutoTrigger.setChecked(true);
                            }
                            if (swAutoTrigger != null) {
                                swAutoTrigger.setOnCheckedChangeListener((buttonView, isChecked) -> {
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
                                    if (isChecked) {
                                        AppData.getInstance().setAutoTriggerSwitch(true);
                                        AutoTriggerState.reset();
                                        showHideAutoTriggerCoolDownBanner();
                                    }
                                });
                            }
                        }
                    } else {
                        if (lAutoTriggerEnableDisable != null) {
                            lAutoTriggerEnableDisable.setVisibility(View.GONE);
                        }
                        if (scanningBanner != null) {
                            scanningBanner.setVisibility(View.VISIBLE);
                        }
                        if (linearProgressIndicator != null) {
                            linearProgressIndicator.setVisibility(View.VISIBLE);
                        }
                    }
                    // Stops the countdown ticker whenever the cool-down banner is not shown.
                    if (autoTriggerTicker != null) {
                        autoTriggerTicker.cancel();
                        autoTriggerTicker = null;
                    }
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mMapView != null)
            mMapView.onPause();
        stopLocationUpdates();
    }

    /**
     * False when the fragment has no activity, so a detached fragment records the permission as
     * not held.
     */
    private boolean hasPermissions(String permission) {
        return getActivity() != null && ActivityCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows at most one dialog at a time: one that only informs when there is no adapter, one that
     * offers to enable the adapter when it is off, and none when it is on. Each dialog's buttons
     * clear bluetoothDialogIsShowing so a later check can show a dialog again.
     */
    private void checkBluetooth() {
        if (bluetoothDialogIsShowing) return;

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            OpenItemActionButton closeAction = new OpenItemActionButton("Ok", (dialog, view) -> {
                bluetoothDialogIsShowing = false;
                dialog.dismiss();
            });

            bluetoothDialogIsShowing = true;

            new OpenItemAlertDialog.Builder(getActivity())
                    .setTitle("Bluetooth required")
                    .setDrawable(R.drawable.bluetooth)
                    .hideDismiss()
                    .setMessage("Your device does not support Bluetooth - remote functionality will be unavailable")
                    .setPrimaryAction(closeAction)
                    .create()
                    .show();
        } else if (!bluetoothAdapter.isEnabled()) {

            OpenItemActionButton enableAction = new OpenItemActionButton("Enable Bluetooth", (dialog, view) -> {
                // Asks the adapter to turn on directly instead of through a system prompt, and
                // dismisses the dialog without waiting for the outcome.
                bluetoothAdapter.enable();
                bluetoothDialogIsShowing = false;
                dialog.dismiss();
            });

            OpenItemActionButton closeAction = new OpenItemActionButton("Cancel", (dialog, view) -> {
                bluetoothDialogIsShowing = false;
                dialog.dismiss();
            });

            bluetoothDialogIsShowing = true;

            new OpenItemAlertDialog.Builder(getActivity())
                    .setTitle("Bluetooth required")
                    .setDrawable(R.drawable.bluetooth)
                    .hideDismiss()
                    .setMessage("Bluetooth is required for remote functionality - please enable Bluetooth")
                    .setPrimaryAction(enableAction)
                    .setSecondaryAction(closeAction)
                    .create()
                    .show();
        } else {
            bluetoothDialogIsShowing = false;
        }
    }

    /**
     * Ignores null or already-handled events and null remotes; anything else starts a trigger.
     */
    private void onTrigger(Event<Remote> remote) {
        Log.d(TAG, "Attempt Trigger");
        if (remote != null && !remote.isHandled()) {
            Remote rem = remote.getEvent();
            if (rem != null) {
                _onTrigger(rem);
            }
        }
    }

    /**
     * Updates and shows the progress dialog, then subscribes to the remote's trigger Single. A
     * success can still carry an exception and is shown by type; an error is wrapped in a result
     * and handled by type. Both paths report to the view model through onTriggerComplete.
     * Exceptions thrown while the subscription is built are logged or reported instead of
     * propagating.
     */
    private void _onTrigger(Remote remote) {
        if (remote == null) return;

        // The previous title is kept when the remote has no name.
        if(!StringHelper.isNullOrEmpty(remote.getRemoteName())){
            mTriggerDialog.setTitle(remote.getRemoteName());
        }

        // Auto-trigger remotes get a Remote Auto Trigger prefix; both forms add the remote type on
        // a new line.
        String message = (remote.isAutoTriggerRemote() ?
                "Remote Auto Trigger - "+getResources().getString(R.string.ap_triggering_message) + "\n Remote Type: " + remote.getRemoteType() :
                getResources().getString(R.string.ap_triggering_message) + "\n Remote Type: " + remote.getRemoteType());

        mTriggerDialog.setMessage(message);
        mTriggerDialog.show();

        try {
            // Stored in trigger so onDestroy can cancel a trigger that is still in progress.
            trigger = RemoteController.Trigger(requireContext(), remote)
                    .doFinally(() -> {
                        Log.d("BleConnect", "QUEUE: Disconnect");

                        if(trigger != null && !trigger.isDisposed()) {
                            trigger.dispose();
                            trigger = null;
                            Log.d("BleConnect", "COMPLETE: Disconnect");
                        }

                        mTriggerDialog.dismiss();
                    }).subscribeWith(new DisposableSingleObserver<RemoteTriggerResult>() {
                        @Override
                        public void onSuccess(RemoteTriggerResult result) {
                            Log.d("RemoteTrigger", "Remote Successfully Triggered");
                            // Redrawn after every success so the banner reflects any cool-down now
                            // stored.
                            showHideAutoTriggerCoolDownBanner();
                            // A success with no exception shows a success snackbar, and visitor
                            // check-in results also get a confirmation dialog.
                            if (result.getException() == null) {
                                //result feedback
                                if(result.getType()== RemoteStrategy.RemoteType.VisitorCheckIn){
                                    //show Dialog
                                    new OpenItemAlertDialog.Builder(getActivity())
                                            .setTitle("CheckIn Successful")
                                            .setDrawable(R.drawable.ic_outline_check_circle_48)
                                            .setMessage("Visitor Checked In Successfully")
                                            .setPrimaryAction(new OpenItemActionButton(getResources().getString(android.R.string.ok), (dialog, view) -> {
                                                dialog.dismiss();
                                            })).create().show();
                                }
                                if (vRoot != null) {
                                    SnackBarHelper.showSuccessSnackBar(vRoot, "Successful: " + remote.getRemoteName());
                                }
                            } else {
                                // A duplicate check-in is tested first and gets an info dialog
                                // with its message; other check-in exceptions get an error dialog.
                                if(result.getException() instanceof DuplicateCheckinException){
                                    //show Dialog
                                    new OpenItemAlertDialog.Builder(getActivity())
                                            .setTitle("CheckIn Exception")
                                            .setDrawable(R.drawable.ic_outline_info_48)
                                            .setMessage(result.getException().getMessage())
                                            .setPrimaryAction(new OpenItemActionButton(getResources().getString(android.R.string.ok), (dialog, view) -> {
                                                dialog.dismiss();
                                            })).create().show();
                                }
                                else if(result.getException() instanceof CheckInException){
                                    //show Dialog
                                    new OpenItemAlertDialog.Builder(getActivity())
                                            .setTitle("CheckIn Error")
                                            .setDrawable(R.drawable.ic_error_outline_48)
                                            .setMessage(result.getException().getMessage())
                                            .setPrimaryAction(new OpenItemActionButton(getResources().getString(android.R.string.ok), (dialog, view) -> {
                                                dialog.dismiss();
                                            })).create().show();
                                }else {
                                    //logging
                                    LogHelper.logWithDetails(remote.getTransactionID().toString(), 500,
                                            remote.getDuration(),
                                            "RemoteTrigger", "TriggerMode: " + remote.getRemoteTypeIdentifier(),
                                            remote.getStackTrace() + " \n Duration: " + remote.getDuration());

                                    Log.d(TAG, result.getException().toString());

                                    if (vRoot != null) {
                                        String msg = result.getMessage();
                                        if (!StringHelper.isNullOrEmpty(msg)) {
                                            SnackBarHelper.showExceptionSnackBar(vRoot, msg);
                                        } else {
                                            String exceptionMessage = result.getException().getMessage();
                                            OpenItemActionButton secondaryAction = new OpenItemActionButton("OK", (dialogInterface, view) -> {
                                                dialogInterface.dismiss();
                                            });
                                            new OpenItemAlertDialog.Builder(getActivity())
                                                    .setTitle("Error")
                                                    .setDrawable(R.drawable.stop_sign)
                                                    .hideDismiss()
                                                    .setMessage(exceptionMessage)
                                                    .setCloseAfterSeconds(5)
                                                    .setPrimaryAction(secondaryAction)
                                                    .create().show();
                                        }
                                    }

                                    Crashlytics.getInstance().log("Exception");
                                    Crashlytics.getInstance().recordException(result.getException());
                                }
                            }

                            // Reached for every success, with or without an exception, so the view
                            // model always gets the outcome.
                            mViewModel.onTriggerComplete(result);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            //logging
                            RemoteTriggerResult.Builder builder = new RemoteTriggerResult.Builder(remote);
                            builder.setException(throwable);
                            mViewModel.onTriggerComplete(builder.build());

                            LogHelper.logWithDetails(remote.getTransactionID().toString(), 500,
                                    remote.getDuration(),
                                    "RemoteTrigger", "TriggerMode: " + remote.getRemoteTypeIdentifier(),
                                    remote.getStackTrace() + " \n Duration: " + remote.getDuration() + " Exception: "+throwable.toString()
                                    );

                            Log.d(TAG, "[RemoteTrigger] StackTrace: "+remote.getStackTrace() + " Exception: "+throwable );
                            //Disabling auto-trigger

                            if (throwable instanceof VersionException) {
                                AutoTriggerState.disableAutoTrigger();
                                try {
                                    mAutoTriggerDisabled.show();
                                } catch (Exception ignore) {
                                }

                                new OpenItemAlertDialog.Builder(getActivity())
                                        .setTitle(getResources().getString(R.string.app_update_available))
                                        .setMessage(getResources().getString(R.string.app_update_available_message))
                                        .setPrimaryAction(new OpenItemActionButton(getResources().getString(R.string.update_string), (dialog, view) -> {
                                            // Opens this package's store listing through the store
                                            // app and falls back to the web listing when no app
                                            // handles the store scheme.
                                            String appPackageName = requireActivity().getPackageName(); // get current package name
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                            } catch (ActivityNotFoundException anfe) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                            }
                                            dialog.dismiss();
                                        }))
                                        .setSecondaryAction(new OpenItemActionButton(getResources().getString(R.string.cancel), (dialog, view) -> {
                                            dialog.dismiss();
                                        })).create().show();

                            } else if(throwable instanceof TimeoutException){
                                // Timeouts and errors not listed here reset the stored
                                // auto-trigger cool-down and show a snackbar.
                                AppData.getInstance().resetRemoteAutoTriggerCoolDown();
                                if(vRoot != null){
                                    SnackBarHelper.showExceptionSnackBar(vRoot, "Timeout Exception. Please Try Again.");
                                }
                            } else if (throwable instanceof LocationServicesDisabledException) {
                                AutoTriggerState.disableAutoTrigger();
                                try {
                                    mAutoTriggerDisabled.show();
                                } catch (Exception ignore) {
                                }
                                new OpenItemAlertDialog.Builder(getActivity())
                                        .setTitle("Location Services")
                                        .setMessage("Location Services Disabled. Please enable location services")
                                        .setPrimaryAction(new OpenItemActionButton("Enable Services", (dialog, view) -> {
                                            requireContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                            dialog.dismiss();
                                        }))
                                        .setDrawable(R.drawable.ic_location)
                                        .setSecondaryAction(new OpenItemActionButton("Decline", (dialog, view) -> {
                                            dialog.dismiss();
                                        })).create().show();
                            } else if (throwable instanceof WifiDisabledException) {
                                AutoTriggerState.disableAutoTrigger();
                                try {
                                    mAutoTriggerDisabled.show();
                                } catch (Exception ignore) {
                                }

                                LogHelper.logWithDetails(remote.getTransactionID().toString(), 500,
                                        remote.getDuration(), remote.getRemoteTypeIdentifier(),
                                        "WifiDisabledException: ",
                                        remote.getStackTrace() + " \n Duration: " + remote.getDuration() + " Exception: "+throwable);

                                new OpenItemAlertDialog.Builder(getActivity())
                                        .setTitle("Enable Wifi")
                                        .setMessage("Please enable Wifi for Remotes Functionality")
                                        .setPrimaryAction(new OpenItemActionButton("Enable Wifi", (dialog, view) -> {
                                            // Settings are opened or WiFi is enabled only if WiFi
                                            // is still off when the button is tapped.
                                            WifiManager wifiManager = (WifiManager) requireContext().getApplicationContext().getSystemService(
                                                    Context.WIFI_SERVICE);

                                            if (!wifiManager.isWifiEnabled()) {
                                                // From Android 10 apps cannot toggle Wifi directly; open the Wifi settings instead.
                                                if (BuildHelper.getSDKVersion() >= Build.VERSION_CODES.Q) {
                                                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                                } else {
                                                    Log.d(TAG, "Enable Wifi");
                                                    wifiManager.setWifiEnabled(true);
                                                }
                                            }
                                            dialog.dismiss();
                                        }))
                                        .setDrawable(R.drawable.wifi_off)
                                        .setSecondaryAction(new OpenItemActionButton("Cancel", (dialog, view) -> {
                                            dialog.dismiss();
                                        })).create().show();

                            } else if(throwable instanceof DeviceTokenExpiryException){
                                // Includes the time of the last device-token check, formatted to
                                // milliseconds. The message is only logged; the user sees the
                                // token refresh dialog instead.
                                StringBuilder exceptionMessage = new StringBuilder();

                                exceptionMessage.append("Access Token Expired:\n ");
                                exceptionMessage.append("To keep you safe we require the app to verify itself with the server: \n");
                                exceptionMessage.append(DateHelper.getDateTimeMillisecondFormatter().format(AppData.getInstance().getContactByDeviceTokenTimestamp()));
                                exceptionMessage.append("\n\n.");

                                LogHelper.logWithDetails(remote.getTransactionID().toString(), 500,
                                        remote.getDuration(), remote.getRemoteTypeIdentifier(),
                                        "DeviceTokenExpiryException", exceptionMessage +
                                                remote.getStackTrace() + " \n Duration: " + remote.getDuration() + " Exception: "+throwable);

                                if (remote != null) {
                                    // A successful token refresh calls _onTrigger again with this
                                    // same remote.
                                    showAccessTokenExpiredDialog(remote);
                                }
                            }
                            else if (throwable instanceof RemoteConcurrencyException){
                                // Concurrency errors get no UI; the message, if there is one, goes
                                // only to the crash reporter's log.
                                Log.d(TAG, "RemoteConcurrencyException: ");
                                String msg = throwable.getMessage();
                                if(!StringHelper.isNullOrEmpty(msg)){
                                    Crashlytics.getInstance().log(msg);
                                }
                            }
                            else {
                                AppData.getInstance().resetRemoteAutoTriggerCoolDown();
                                if (vRoot != null && throwable != null) {
                                    String msg = throwable.getMessage();
                                    if (!StringHelper.isNullOrEmpty(msg)) {
                                        SnackBarHelper.showExceptionSnackBar(vRoot, msg);
                                    }
                                }
                            }
                        }
                    });
        } catch (Exception ex) {
            // Synchronous failures from RemoteController.Trigger land here: concurrency errors are
            // only logged and everything else is reported.
            if(ex instanceof RemoteConcurrencyException){
                Log.e(TAG, "_onTrigger: ", ex);
            } else {
                Crashlytics.getInstance().recordException(ex);
            }
        }
    }

    private void showAccessTokenExpiredDialog(Remote remote) {
        // Posts an empty form to the device-token endpoint, showing a progress dialog on subscribe
        // and dismissing it on termination. The response is delayed 500 ms, must arrive within 10
        // s, and is handled on the main thread. Success stores a new token timestamp and retries
        // the trigger; failure offers only an OK button that asks the application to restart.
        String validateUrl = APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken");

        HashMap params = new HashMap<>();

        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle("Refreshing Access Token");
        dialog.setMessage("Please wait while we refresh your access token...");

        mDisposables.add(HttpClientHelper.volleyPOSTFormDataWithObservable(validateUrl, params)
                .doOnSubscribe(subscription -> dialog.show())
                .doAfterTerminate(dialog::dismiss)
                .delay(500, TimeUnit.MILLISECONDS)
                .timeout(10000, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe((response) -> {
                    // The token timestamp is stored before the retry, so the retried trigger sees
                    // the new value.
                    AppData.getInstance().setContactByDeviceTokenTimestamp();
                    // retry the trigger
                    if (remote != null) {
                        _onTrigger(remote);
                    }
                }, e -> {
                    new OpenItemAlertDialog.Builder(getActivity())
                            .setTitle("Unable to Acquire Access Token")
                            .setMessage("We were unable to acquire an access token. Please restart the app")
                            .setAllowDismissOnOutsideClick(false)
                            .setPrimaryAction(new OpenItemActionButton("OK", (dialogInterface, view) -> {
                                // restart the app
                                if (!UIHelper.isFinishingOrNull(getActivity())) {
                                    if(getActivity().getApplication() != null){
                                        try {
                                            ((AccessControlApplication)getActivity().getApplication()).restartApp();
                                        }catch (Exception ignore){}
                                    }
                                }
                            })).create().show();
                }));
    }

    @Override
    public void onMapReady(HuaweiMap map) {
        // Stored for gotLocation; fixes that arrive before this are not drawn.
        hMap = map;
    }

    @Override
    public void gotLocation(Location location) {
        Log.d(TAG, "Received Location: " + location.getLatitude() + " ");

        AccessControlApplication.setLocation(location);

        // Without a map, the fix is only stored.
        if (hMap != null) {
            if (mMarker != null) {
                mMarker.remove();
                mMarker = null;
            }
            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(location.getLatitude(), location.getLongitude()));
            mMarker = hMap.addMarker(options);

            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17);
            hMap.moveCamera(cameraUpdate);
        }

    }
}
