/*
 * Runs the emergency screen. A press, or a hold when the long-press setting is on, on one of the
 * assistance buttons posts a case to the server. The fragment then dials the matching number and
 * binds the audio recording service, which starts recording as soon as it connects. Control moves
 * from the touch listeners through the shared mLongPressed runnable to panicButtonClicked and
 * sendPanic, whose response callback calls startPanicCall and startRecordingService. mConnection
 * then shows the recording panel and drives its timer. The screen also keeps a map marker and an
 * accuracy label fed from location updates, asks for the permissions the screen needs, and shows a
 * paywall while the SOS feature is off.
 */
package com.galvanix.accesscontrol.modules.panic;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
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
import com.galvanix.accesscontrol.lib.location.FusedLocationProviderClient;
import com.galvanix.accesscontrol.lib.location.LocationCallback;
import com.galvanix.accesscontrol.lib.location.LocationRequest;
import com.galvanix.accesscontrol.lib.location.LocationServices;
import com.galvanix.accesscontrol.lib.ui.Banner;
import com.galvanix.accesscontrol.modules.panic.ui.PanicButton;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CallHelper;
import com.galvanix.openitemsdk.helpers.CopyFileTask;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.DownloadHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.location.LocationResult;
import com.galvanix.openitemsdk.ivr.RecordingService;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.openitemcore.lib.utils.actions.Action;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Lets MainActivity push feature-status changes through refreshFeatures, and is registered with it
 * only between onResume and onStop. It also receives locations through gotLocation and gets the
 * map through onMapReady once getMapAsync finishes.
 */
public class HuaweiPanicButtonFragment extends Fragment implements
        MainActivity.FeatureStatusCallback, LocationResult.LocationResultDelegate, OnMapReadyCallback {


    // region
    // *********************************************************************************************
    private static final String TAG = "PanicButtonFragment";
    /**
     * Key under which onCreateView looks for the map view's own state inside the saved instance
     * state before passing it to MapView.onCreate.
     */
    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";
    private View _view;

    public PanicButton btnPanic;

    public Button btnPanicButtonPanic;
    public Button btnPanicButtonMedical;
    public Button btnPanicButtonSnakesBees;
    public Button btnPanicButtonRoadside;

    private TextView tvPanicButtonHold;
    private TextView tvPanicButtonTitle;
    private View vTransition;
    /**
     * Milliseconds between ACTION_DOWN and the shared mLongPressed runnable firing. At the default
     * of 1 a tap sends almost at once; onCreateView raises it to 3000 when the long-press setting
     * is on and the hold label exists.
     */
    private int touchDelay = 1;

    /**
     * These flags tell mLongPressed which button started the hold, checked in the order panic,
     * medical, snakes and bees, then roadside by default. Each touch listener sets them on
     * ACTION_DOWN; for example a medical press sets panic false and medical true, so medical is
     * chosen.
     */
    private boolean isPanicLongPress = true;
    private boolean isMedicalLongPress = false;
    private boolean isSnakesBeesLongPress = true;
    /**
     * Set when case creation fails, so that startPanicCall still dials for a roadside press;
     * startPanicCall clears it before dialling.
     */
    private boolean serviceCallError = false;

    /**
     * Set by getPanicNumberForButtonPressed for the roadside button only. It suppresses the
     * recording, and also the call unless the server request failed.
     */
    private boolean roadsidePanic = false;

    private ConstraintLayout relPayWall;
    private TextView tvPayWall;
    private String panicPhoneNumber;
    private ProgressDialog progressDialog;

    private ConstraintLayout relRecordingContainer;
    private ConstraintLayout panicButtonContainer;
    private TextView tvRecordingTimer;
    /**
     * True from onServiceConnected until an explicit unbind or a disconnect. stopRecordingService
     * and onDestroy only unbind when it is set.
     */
    private boolean mBound = false;
    /**
     * Countdown shown on the hold label. setTimer replaces it on every ACTION_DOWN and the release
     * branch cancels it.
     */
    private CountDownTimer count;

    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;

    /**
     * Holds the server's case result with quotes removed, so the recording file can be named after
     * the case. It stays empty until a case succeeds.
     */
    private String recordingID = "";
    private RecordingService mService;
    /**
     * Progress dialog of the feature request. refreshFeatures treats a non-null value as a request
     * still waiting for confirmation.
     */
    private ProgressDialog dialog;
    /**
     * Most recent fix from gotLocation. panicButtonClicked fills it with latitude and longitude 0
     * when no fix has arrived yet.
     */
    private Location lastLocation;

    private HuaweiMap hMap;
    private MapView mMapView;
    private Marker mMarker;


    /**
     * Binding is what starts a recording, because onServiceConnected calls startRecording right
     * away. startRecordingService binds, and stopRecordingService or onDestroy unbinds.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {

        // Called when the connection with the service is established
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The binder is only cast to RecordingBinder, which holds because the intent names
            // RecordingService directly.
            Log.d(TAG, "Service connected: " + className);
            // Because we have bound to an explicit
            // service that is running in our own process, we can
            // cast its IBinder to a concrete class and directly access it.
            RecordingService.RecordingBinder binder = (RecordingService.RecordingBinder) service;
            mService = binder.getService();
            mBound = true;
            // Name the recording after the case ID, or a timestamp if there is none.
            String recordingTimeStamp = recordingID;
            if (recordingID.isEmpty()) {
                recordingTimeStamp = "androidpanictest_" + new SimpleDateFormat("yyyyMMddHHss", Locale.getDefault()).format(new Date());
            }
            // The recording starts before the panel is shown, because showRecordingUI queues
            // recordingRunnable and that reads mService.
            mService.startRecording(recordingTimeStamp);
            showRecordingUI();
        }

        // Called when the connection with the service disconnects unexpectedly
        public void onServiceDisconnected(ComponentName className) {
            Log.d(TAG, "Service disconnected: " + className);
            // On an unexpected disconnect the panel is hidden and an upload of cached files is
            // queued, but only while the fragment is still attached.
            mBound = false;
            hideRecordingUI();
            // Send all cached audio files if possible.
            if (getActivity() != null) {
                new OpenItemSDK.UploadFilesTask().execute("unknown");
            }
        }
    };

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment.
     */
    Handler recordingHandler = new Handler();
    /**
     * Redraws the recording timer once a second. It treats the service duration as whole seconds:
     * 125 gives minutes 2 and seconds 5, shown as 02:05.
     */
    Runnable recordingRunnable = new Runnable() {
        public void run() {
            long recordingDuration = mService.getRecordingDuration();
            long seconds = recordingDuration % 60;
            long minutes = recordingDuration / 60;
            // Without a timer view nothing is drawn and nothing is posted again, so the loop ends.
            if (tvRecordingTimer != null) {
                String recordingMessage = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                tvRecordingTimer.setText(recordingMessage);
                // Keep updating the timer while the recording UI is visible
                if (relRecordingContainer != null && relRecordingContainer.getVisibility() == View.VISIBLE) {
                    recordingHandler.postDelayed(this, 1000);
                }
            }
        }
    };
    // *********************************************************************************************
    // endregion

    // region
    // *********************************************************************************************


    /**
     * Download a PDF file from a URL.
     *
     * @param context  The calling activity's context
     * @param urlPDF   URL of the file to be downloaded.
     * @param fileName Name of the file to be downloaded.
     */
    private static void downloadFileFromURL(Context context, String urlPDF, String fileName) {
        // With a null context nothing is downloaded and no error is reported.
        if (context != null) {
            //noinspection deprecation
            downloadTask = new DownloadHelper.PDFDownloadTask(context);
            // The URL and the file name are passed as a single array in that order.
            downloadTask.execute(new String[]{urlPDF, fileName});
        }
    }

    /**
     * Static, so it is shared by every instance and only keeps the last download started.
     */
    static DownloadHelper.PDFDownloadTask downloadTask;
    /**
     * Static flag, true between onStart and onStop. gotLocation drops every location while it is
     * false.
     */
    static boolean active;

    // endregion

    // region Lifecycle and Component Initialization
    // *********************************************************************************************

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the location request and its callback once per fragment instance. onResume
        // registers them and onPause removes them.
        super.onCreate(savedInstanceState);

        locationRequest = LocationRequest.create(getContext());
        // Asks for a fix every 1000 ms and accepts them as often as every 500 ms, at high
        // accuracy.
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext());
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(com.galvanix.accesscontrol.lib.location.LocationResult locationResult) {
                // A null result is only logged and the previous marker stays.
                if (locationResult == null) {
                    Log.d(TAG, "Null Location");
                    return;
                }
                // Every location in a batch goes to gotLocation in order, so the last one is what
                // the map ends up showing.
                for (Location location : locationResult.getLocations()) {
                    gotLocation(location);
                }
            }
        };

    }

    /**
     * Inflates one of two layouts, then wires every control. Each lookup that may be absent from
     * the single-button layout is null-checked, so either layout can be used.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {

        // Scoped to the activity, so the support flags come from the same view model instance the
        // activity and its other fragments use.
        final ModulePanicViewModel mViewModel = ViewModelProviders.of(requireActivity()).get(ModulePanicViewModel.class);
        // Without a container the base implementation supplies the view; when that returns null,
        // the check below returns null before any wiring.
        if (viewGroup == null) {
            _view = super.onCreateView(inflater, null, savedInstanceState);
        } else {
            Log.d(TAG, "Panic Supported: " + mViewModel.supportsPanicAssistance() + " Medical Supported: " + mViewModel.supportsMedicalAssistance() + " Roadside Supported: " + mViewModel.supportsRoadsideAssistance());
            if (mViewModel.isPanicOnly()) {
                _view = inflater.inflate(R.layout.huawei_panic_single_button, viewGroup, false);
            } else {
                _view = inflater.inflate(R.layout.huawei_panic_button, viewGroup, false);
            }
        }
        if (_view == null) {
            return null;
        }
        tvPanicButtonTitle = _view.findViewById(R.id.lblPanicButtonPanic);

        vTransition = _view.findViewById(R.id.transition);
        tvPanicButtonHold = _view.findViewById(R.id.tvPanicButtonHold);
        btnPanic = _view.findViewById(R.id.btnPanic);
        MaterialButton btnManual = _view.findViewById(R.id.btnManual);

        if (btnManual != null) {
            // The manual button is shown only when a manual URL is configured, and the click reads
            // the URL again at click time.
            if (!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppSOSUserManual())) {
                btnManual.setVisibility(View.VISIBLE);
                btnManual.setOnClickListener(view -> {
                    String userManualUrl = AppData.getInstance().getMobileAppSOSUserManual();
                    // Any URL containing .pdf is downloaded; the file name is the text after the
                    // last = if there is one, else after the last /. For a/b?name=My%20Manual.pdf
                    // this gives My%20Manual.pdf, which decodes to My Manual.pdf.
                    if (userManualUrl.contains(".pdf")) {
                        String fileName = "";
                        if (userManualUrl.contains("=")) {
                            String[] strAry = userManualUrl.split("=");
                            fileName = strAry[strAry.length - 1];
                        } else {
                            String[] strAry = userManualUrl.split("/");
                            fileName = strAry[strAry.length - 1];
                        }
                        try {
                            // If decoding fails, the undecoded name is kept and only logged.
                            fileName = URLDecoder.decode(fileName, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            Log.e(TAG, "Could not decode file URL.", e);
                        }
                        // Decoding already turns + into a space, so this only changes plus signs
                        // that came from %2B; for example A%2BB becomes A B.
                        fileName = fileName.replace("+", " ");

                        // The download only starts when write permission is already granted;
                        // otherwise this click downloads nothing and the user has to tap again.
                        if (PermissionHelper.isPermissionGrantedAndRequest(getContext(), this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            downloadFileFromURL(getContext(), userManualUrl, fileName);
                        }
                    } else {
                        // Not a PDF, open the manual in a viewer.
                        Uri uri = Uri.parse(userManualUrl);
                        // Any URL that does not contain .pdf is handed to whichever app handles
                        // ACTION_VIEW for it.
                        Intent intent =
                                new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
            } else {
                btnManual.setVisibility(View.GONE);
            }
        }

        btnPanicButtonPanic = _view.findViewById(R.id.btnPanicButtonPanic);
        btnPanicButtonMedical = _view.findViewById(R.id.btnPanicButtonMedical);
        btnPanicButtonSnakesBees = _view.findViewById(R.id.btnPanicButtonSnakesBees);
        btnPanicButtonRoadside = _view.findViewById(R.id.btnPanicButtonRoadside);

        // Created on the thread running onCreateView, so the delayed runnable runs on that
        // thread's looper. All four touch listeners share it.
        final Handler handler = new Handler();
        // Shared by all four buttons; the long-press flags pick the button. If the hold label is
        // missing, nothing is sent.
        final Runnable mLongPressed = () -> {
            Logger.d(TAG, "in long click");
            if (tvPanicButtonHold != null) {
                tvPanicButtonHold.setVisibility(View.GONE);
                if (isPanicLongPress) panicButtonClicked(btnPanicButtonPanic);
                else if (isMedicalLongPress) panicButtonClicked(btnPanicButtonMedical);
                else if (isSnakesBeesLongPress) panicButtonClicked(btnPanicButtonSnakesBees);
                else panicButtonClicked(btnPanicButtonRoadside);
            }
        };

        // With long press on, a button must be held 3000 ms, the same length as the 3000 ms fill
        // animation in scaleView.
        if ((tvPanicButtonHold != null) && (AppData.getInstance().getMobileAppSOSLongPress())) {
            touchDelay = 3000;
            tvPanicButtonHold.setVisibility(View.VISIBLE);
            tvPanicButtonHold.setText(getString(R.string.press_hold_send_panic));
        }

        if (btnPanic != null) {
            // The custom panic button decides for itself when it triggers, given the long-press
            // setting. Its id maps to the panic number in getPanicNumberForButtonPressed.
            btnPanic.doTriggerOnLongPress(AppData.getInstance().getMobileAppSOSLongPress());
            btnPanic.setOnPanicListener(new PanicButton.TriggerListener() {
                @Override
                public void onTrigger() {
                    Log.d(TAG, "Panic Button Pressed");
                    panicButtonClicked(btnPanic);
                }

                @Override
                public void onReset() {
                    Log.d(TAG, "Panic Button Reset");
                }
            });
        }

        if (btnPanicButtonPanic != null) {
            // Only the panic flag is set here. Panic is checked first in mLongPressed, so any
            // leftover medical or snakes and bees flag does not matter.
            btnPanicButtonPanic.setOnTouchListener((view, event) -> {
                isPanicLongPress = true;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The runnable is posted on ACTION_DOWN and removed on ACTION_UP or
                    // ACTION_CANCEL, so releasing before touchDelay cancels the panic.
                    handler.postDelayed(mLongPressed, touchDelay);

                    if ((tvPanicButtonHold != null) && AppData.getInstance().getMobileAppSOSLongPress()) {
                        tvPanicButtonHold.setVisibility(View.VISIBLE);
                        if (vTransition != null)
                            startOnHoldAnimation(vTransition, 0.0f, 1.0f);

                        if (btnPanicButtonPanic != null) {
                            // The background must be a TransitionDrawable, or the cast throws; it
                            // fades over the long animation time while the button is held.
                            TransitionDrawable transition = (TransitionDrawable) btnPanicButtonPanic.getBackground();
                            transition.startTransition(getResources().getInteger(android.R.integer.config_longAnimTime));
                        }
                    }
                    // The countdown starts on every press, even without long press, so the hold
                    // label text is overwritten.
                    setTimer();
                }
                // Release and cancel both undo the hold: the countdown stops, the fade reverses,
                // the fill is hidden, the pending runnable is removed and the label text is
                // restored.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (count != null)
                        count.cancel();

                    if (btnPanicButtonPanic != null) {
                        TransitionDrawable transition = (TransitionDrawable) btnPanicButtonPanic.getBackground();
                        transition.reverseTransition(getResources().getInteger(android.R.integer.config_shortAnimTime));
                    }

                    if (vTransition != null)
                        stopOnHoldAnimation(vTransition);

                    handler.removeCallbacks(mLongPressed);

                    if (tvPanicButtonHold != null) {
                        if (AppData.getInstance().getMobileAppSOSLongPress()) {
                            tvPanicButtonHold.setText(getString(R.string.press_hold_send_panic));
                            tvPanicButtonHold.setVisibility(View.VISIBLE);
                        } else {
                            tvPanicButtonHold.setVisibility(View.GONE);
                        }
                    }
                }
                // Returning true consumes every touch event, so the button's click and long-click
                // listeners never run.
                return true;
            });
        }

        // When medical assistance is not supported, the button is hidden and no touch listener is
        // attached.
        if (!mViewModel.supportsMedicalAssistance()) {
            Log.d(TAG, "Medical Assistance Not Supported");
            if (btnPanicButtonMedical != null) {
                btnPanicButtonMedical.setVisibility(View.GONE);
            }
        } else {
            if (btnPanicButtonMedical != null) {
                btnPanicButtonMedical.setOnTouchListener((view, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        // Clearing the panic flag is needed here because panic is checked first in
                        // mLongPressed; without it a medical hold would send a panic.
                        isPanicLongPress = false;
                        isMedicalLongPress = true;
                        handler.postDelayed(mLongPressed, touchDelay);
                        if (AppData.getInstance().getMobileAppSOSLongPress()) {
                            // Unlike the panic listener, this one uses the hold label, fill view
                            // and background without null checks.
                            tvPanicButtonHold.setVisibility(View.VISIBLE);
                            startOnHoldAnimation(vTransition, 0.0f, 1.0f);
                            TransitionDrawable transition = (TransitionDrawable) btnPanicButtonMedical.getBackground();
                            transition.startTransition(getResources().getInteger(android.R.integer.config_longAnimTime));
                        }
                        setTimer();
                    }

                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (count != null)
                            count.cancel();

                        TransitionDrawable transition = (TransitionDrawable) btnPanicButtonMedical.getBackground();
                        transition.reverseTransition(getResources().getInteger(android.R.integer.config_shortAnimTime));
                        stopOnHoldAnimation(vTransition);
                        handler.removeCallbacks(mLongPressed);

                        if (AppData.getInstance().getMobileAppSOSLongPress()) {
                            tvPanicButtonHold.setText(getString(R.string.press_hold_send_panic));
                            tvPanicButtonHold.setVisibility(View.VISIBLE);
                        } else {
                            tvPanicButtonHold.setVisibility(View.GONE);
                        }
                    }
                    return true;
                });
            }
        }
        // The Snakes and Bees option is only shown for one specific app package
        if ("za.co.midstream".equals(OpenItemSDK.getContext().getPackageName())) {
            if (btnPanicButtonSnakesBees != null) {
                btnPanicButtonSnakesBees.setVisibility(View.VISIBLE);
                btnPanicButtonSnakesBees.setOnTouchListener((view, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        isPanicLongPress = false;
                        isMedicalLongPress = false;
                        // Panic and medical are cleared so the shared runnable falls through to
                        // the snakes and bees branch.
                        isSnakesBeesLongPress = true;
                        handler.postDelayed(mLongPressed, touchDelay);
                        if (AppData.getInstance().getMobileAppSOSLongPress()) {
                            tvPanicButtonHold.setVisibility(View.VISIBLE);
                            startOnHoldAnimation(vTransition, 0.0f, 1.0f);
                            TransitionDrawable transition = (TransitionDrawable) btnPanicButtonSnakesBees.getBackground();
                            transition.startTransition(getResources().getInteger(android.R.integer.config_longAnimTime));
                        }
                        setTimer();
                    }

                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (count != null)
                            count.cancel();

                        TransitionDrawable transition = (TransitionDrawable) btnPanicButtonSnakesBees.getBackground();
                        transition.reverseTransition(getResources().getInteger(android.R.integer.config_shortAnimTime));
                        stopOnHoldAnimation(vTransition);
                        handler.removeCallbacks(mLongPressed);

                        if (AppData.getInstance().getMobileAppSOSLongPress()) {
                            tvPanicButtonHold.setText(getString(R.string.press_hold_send_panic));
                            tvPanicButtonHold.setVisibility(View.VISIBLE);
                        } else {
                            tvPanicButtonHold.setVisibility(View.GONE);
                        }
                    }
                    return true;
                });
            }
        } else {
            if (btnPanicButtonSnakesBees != null) {
                btnPanicButtonSnakesBees.setVisibility(View.GONE);
            }
        }
        if (btnPanicButtonRoadside != null) {
            btnPanicButtonRoadside.setOnTouchListener((view, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // With all three flags false, the shared runnable falls through to its last
                    // branch, the roadside button.
                    isPanicLongPress = false;
                    isMedicalLongPress = false;
                    isSnakesBeesLongPress = false;
                    handler.postDelayed(mLongPressed, touchDelay);
                    if (AppData.getInstance().getMobileAppSOSLongPress()) {
                        tvPanicButtonHold.setVisibility(View.VISIBLE);
                        startOnHoldAnimation(vTransition, 0.0f, 1.0f);
                        TransitionDrawable transition = (TransitionDrawable) btnPanicButtonRoadside.getBackground();
                        transition.startTransition(getResources().getInteger(android.R.integer.config_longAnimTime));
                    }
                    setTimer();
                }

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (count != null)
                        count.cancel();

                    TransitionDrawable transition = (TransitionDrawable) btnPanicButtonRoadside.getBackground();
                    transition.reverseTransition(getResources().getInteger(android.R.integer.config_shortAnimTime));
                    stopOnHoldAnimation(vTransition);
                    handler.removeCallbacks(mLongPressed);

                    if (AppData.getInstance().getMobileAppSOSLongPress()) {
                        tvPanicButtonHold.setText(getString(R.string.press_hold_send_panic));
                        tvPanicButtonHold.setVisibility(View.VISIBLE);
                    } else {
                        tvPanicButtonHold.setVisibility(View.GONE);
                    }
                }
                return true;
            });
        }

        // Only hidden; the touch listener stays attached to the invisible button.
        if (!mViewModel.supportsRoadsideAssistance()) {
            HideRoadSideOption();
        }

        TextView tvRecordingStop = _view.findViewById(R.id.tv_recording_stop);
        tvRecordingTimer = _view.findViewById(R.id.tv_recording_timer);

        relRecordingContainer = _view.findViewById(R.id.rel_recording_container);

        panicButtonContainer = _view.findViewById(R.id.panic_button_container);

        // Tapping the stop label ends the recording, shares it, uploads it and restores the panic
        // buttons.
        if (tvRecordingStop != null) {
            tvRecordingStop.setOnClickListener(view -> {
                stopRecordingService();
            });
        }

        // The accuracy label's click listener is empty, so taps on it do nothing.
        tvAccuracy = _view.findViewById(R.id.tv_accuracy);
        if (tvAccuracy != null) {
            tvAccuracy.setOnClickListener(view -> {
            });
        }

        ImageView ivBanner = _view.findViewById(R.id.iv_banner);
        if (ivBanner != null) {
            Utils.setBanner(getActivity(), ivBanner);
        }


        // The system location manager is stored in AppData only the first time; later views reuse
        // the stored one.
        if (AppData.getInstance().getLocationManager() == null) {
            AppData.getInstance().setLocationManager((LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE));
        }


        // The map container is hidden while the map view inside it is made visible and started.
        // getMapAsync later calls onMapReady with the map.
        if (_view.findViewById(R.id.frame_map_container) != null) {
            _view.findViewById(R.id.frame_map_container).setVisibility(View.GONE);

            // Maps control
            mMapView = _view.findViewById(R.id.mapView);
            if (mMapView != null) {
                mMapView.setVisibility(View.VISIBLE);
                // Restore the map state from the saved instance state, if any.
                Bundle mapViewBundle = null;
                if (savedInstanceState != null) {
                    mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
                }

                // The maps library is initialised and given its key before MapView.onCreate runs.
                MapsInitializer.initialize(requireActivity());
                // Set the Huawei API key for the map.
                MapsInitializer.setApiKey(getString(R.string.hms_api_key));

                mMapView.onCreate(mapViewBundle);
                mMapView.getMapAsync(this);
            }
        }
        // The screen starts with the buttons shown and the recording panel hidden, whatever the
        // layout's own visibility is.
        hideRecordingUI();

        relPayWall = _view.findViewById(R.id.rel_paywall_panic);
        tvPayWall = _view.findViewById(R.id.tv_paywall_panic);
        TextView tvPayWallBuy = _view.findViewById(R.id.tv_paywall_buy);
        // Asks for confirmation before requestAdvancedFeatureSOS; the cancel button only
        // dismisses, with failures sent to crash reporting.
        tvPayWallBuy.setOnClickListener(view -> {
            Logger.d(TAG, "Paywall > Enable Panic clicked.");
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.enable_panic));
            builder.setMessage(getString(R.string.confirm_enable_panic));
            builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                requestAdvancedFeatureSOS(getActivity());
            });
            builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(e);
                }
            });
            builder.show();
        });

        return _view;
    }

    /**
     * Hides the roadside button if the layout has one. onCreateView calls it when roadside
     * assistance is not supported.
     */
    public void HideRoadSideOption() {
        if (btnPanicButtonRoadside != null) {
            btnPanicButtonRoadside.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This runs before onStart, so gotLocation only uses this location when the static active
        // flag is already true and the fragment is added.
        super.onViewCreated(view, savedInstanceState);
        // Show the last known location once the view has been created
        gotLocation(OpenItemSDK.getInstance().getLocation());
    }


    /**
     * Compares each running service's class name with the given class. The loop returns true at
     * the first match and false when none match.
     */
    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * INVISIBLE keeps the buttons' layout space while the recording panel shows. The first timer
     * update comes one second later.
     */
    public void showRecordingUI() {
        if (panicButtonContainer != null) {
            panicButtonContainer.setVisibility(View.INVISIBLE);
        }
        if (relRecordingContainer != null) {
            relRecordingContainer.setVisibility(View.VISIBLE);
        }
        if (recordingHandler != null) {
            recordingHandler.postDelayed(recordingRunnable, 1000);
        }
    }

    /**
     * Only swaps visibility. The timer loop stops by itself on its next tick, once the panel is no
     * longer visible.
     */
    public void hideRecordingUI() {
        if (panicButtonContainer != null) {
            panicButtonContainer.setVisibility(View.VISIBLE);
        }
        if (relRecordingContainer != null) {
            relRecordingContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Without microphone permission, nothing is bound. The snack bar's Ok asks for permission with
     * the mic code, and onRequestPermissionsResult calls this method again once it is granted.
     */
    public void startRecordingService() {
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) !=
                PackageManager.PERMISSION_GRANTED) {

            // Ask the user for the audio recording permission in a snack bar.
            SnackBarHelper.showWarningSnackBar(_view, R.string.cannot_record_panic_without_permission, BaseTransientBottomBar.LENGTH_INDEFINITE, new Action("Ok", v -> {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, MainActivity.REQUEST_CODE_PERMISSION_MIC);
            }));
            return;
        }
        Intent recordingIntent = new Intent(getActivity(), RecordingService.class);
        if (!isMyServiceRunning(RecordingService.class)) {
            // Binding is skipped when the service is already running. Otherwise BIND_AUTO_CREATE
            // creates it, and onServiceConnected then starts the recording.
            requireActivity().bindService(recordingIntent, mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Does nothing unless bound. The recording is stopped before the copy starts; the service is
     * then stopped and unbound at once, while the copy, share and upload finish in the
     * CopyFileTask callback.
     */
    public void stopRecordingService() {

        if (mBound && mService != null) {
            mService.stopRecording();
            try {
                // Copy the recording to the sharing folder, then offer it through a share intent
                String[] params = {"/" + AppData.getInstance().getClientName() + "/sharing"};
                Log.d(TAG, "Stop Recording");

                new CopyFileTask(requireActivity().getApplicationContext(), mService.audiofile,
                        newURIS -> {
                            Log.d(TAG, "Attempt to Process the Recording and Upload: " + mService.audiofile + " newURIS: " + newURIS.length);
                            // Only the first copied URI is shared and uploaded; an empty result
                            // does neither.
                            if (newURIS.length > 0) {
                                String recordingPath = newURIS[0].getPath();
                                Logger.d(TAG, "Path to recording: " + recordingPath);
                                File attachment = new File(recordingPath);
                                // Create the content uri for sharing.
                                Uri contentUri = FileProvider.getUriForFile(
                                        requireContext(),
                                        requireContext().getApplicationContext().getPackageName() + ".fileprovider",
                                        attachment);
                                Logger.d(TAG, "Content uri for recording: " + contentUri);
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                                shareIntent.setType("audio/AMR");
                                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_recording)));
                                // Upload the recordings.
                                Log.d(TAG, "Upload Recording File");
                                // Runs on the thread-pool executor, so it does not queue behind
                                // other AsyncTasks on the default serial executor.
                                new OpenItemSDK.UploadRecordingsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "unknown");
                            }
                        }).execute(params);

            } catch (Exception ex) {
                Logger.e(TAG, "Could not copy audio file for sharing", ex, true);
            }
            // Stop the service and unbind.
            Intent stopIntent = new Intent(requireActivity(), RecordingService.class);
            // The service is stopped and unbound right away, without waiting for the copy
            // callback.
            requireActivity().stopService(stopIntent);
            requireActivity().unbindService(mConnection);
            mBound = false;
            // Update the UI.
            hideRecordingUI();
        } else {
            Logger.d(TAG, "stopRecordingService: service not available or not bound.");
        }

    }

    /**
     * Order on resume: resume the map, check permissions, show or hide the paywall, register for
     * feature callbacks and request a status check, set the title, then start location updates.
     * The casts assume the host is MainActivity, and failures are only logged.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        Logger.i(TAG, "Setting screen name: " + TAG);
        Crashlytics.getInstance().setCustomKey("CurrentSelectedTab", TAG);
        try {
            checkPanicPermissionsGranted();
        } catch (Exception ex) {
            Logger.e(TAG, "Mapview onResume exception.", ex, true);
        }
        displayPayWallIfNecessary();
        try {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setFeatureStatusCallback(this);
            }
            if (getActivity() != null) {
                ((MainActivity) getActivity()).checkSupervisorAndFeatureStatus();
            }
        } catch (Exception ex) {
            Logger.e(TAG, "Failed to check feature status.", ex, true);
        }
        updatePanicButtonTitle();
        startLocationUpdates();
    }

    /**
     * active is set before super.onStart so locations arriving from then on are used. The
     * location-off dialog is only offered when fine location is granted.
     */
    @Override
    public void onStart() {
        active = true;
        super.onStart();
        if (mMapView != null) {
            mMapView.onStart();
        }
        try {
            if (isLocationPermissionGranted()) {
                startLocationService();
            }
        } catch (Exception ex) {
            Logger.e(TAG, "onStart", ex, true);
        }
    }

    /**
     * Unregisters first, so MainActivity stops calling refreshFeatures on a fragment that is no
     * longer started.
     */
    @Override
    public void onStop() {
        active = false;
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setFeatureStatusCallback(null);
        }
        super.onStop();
        if (mMapView != null) {
            mMapView.onStop();
        }
    }

    @Override
    public void onPause() {

        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
        // Paired with startLocationUpdates in onResume, so updates only flow while the fragment is
        // resumed.
        stopLocationUpdates();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Unbind from the recording service if still bound
        if (mBound) {
            Logger.d(TAG, "onDestroy: Unbinding from the recording service.");
            requireActivity().unbindService(mConnection);
            mBound = false;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }

    /**
     * Builds the emergency title. With a number it reads the emergency text, the at word, a space
     * and the number in white. For number 123 the span covers the last 3 characters. Without a
     * number the text ends with a full stop and a space.
     */
    private void updatePanicButtonTitle() {
        try {
            String phoneNumber = getPanicNumber();
            String title = getString(R.string.in_case_of_emergency) + (!StringHelper.isNullOrEmpty(phoneNumber) ? (" " + getString(R.string.at)) : ".") + " ";
            if (!StringHelper.isNullOrEmpty(phoneNumber)) {
                title = title + phoneNumber;
                SpannableStringBuilder spannableString = new SpannableStringBuilder(title);
                spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), title.length() - phoneNumber.length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (tvPanicButtonTitle != null) {
                    tvPanicButtonTitle.setText(spannableString);
                }
            } else {
                if (tvPanicButtonTitle != null) {
                    tvPanicButtonTitle.setText(title);
                }
            }
            // The national call centre numbers get a fixed title.
            if ("0700000001".equalsIgnoreCase(phoneNumber) || "0800000002".equalsIgnoreCase(phoneNumber)) {
                if (tvPanicButtonTitle != null) {
                    tvPanicButtonTitle.setText("National Call Centre\n0800 00 00 02");
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "updatePanicButtonTitle error", e, true);
        }
    }

    /**
     * Only acts when neither GPS nor network location is on. OK opens the system location
     * settings, Cancel does nothing, and a touch outside does not close the dialog.
     */
    private void startLocationService() {
        // Ask the user to enable location if it is switched off
        if (!isLocationActive() && getContext() != null) {
            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.location_not_active));
            builder.setMessage(getString(R.string.enable_location_message));
            builder.setPositiveButton(getString(R.string.ok_string), (dialog, which) -> {
                Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(i);
            });
            builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {

            });
            Dialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }

    /**
     * The null check covers a call made before onCreate has set the client.
     */
    private void stopLocationUpdates() {
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Callbacks arrive on the main looper, so gotLocation and its map calls run on the UI thread.
     */
    private void startLocationUpdates() {
        Log.d(TAG, "Register Location Listener: " + this);
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Location counts as active when either provider is on. A provider whose check throws is
     * counted as off and reported to crash reporting, and without a context both stay false.
     */
    private boolean isLocationActive() {
        boolean gps_enabled = false;
        boolean network_enabled = false;
        if (getContext() != null) {
            LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            try {
                gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

            try {
                network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        }
        return gps_enabled || network_enabled;
    }

    /**
     * Uses a location only when it is non-null, active is set and the fragment is added. It stores
     * the location app-wide, shows the accuracy and redraws the map marker; any exception is
     * logged and swallowed.
     */
    @Override
    public void gotLocation(final Location location) {
        try {
            if (location != null && active && isAdded()) {
                lastLocation = location;
                AccessControlApplication.setLocation(lastLocation);
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        if (tvAccuracy != null) {
                            // Accuracy is rounded to whole metres, so 12.6 shows as 13 m.
                            String accuracy = getString(R.string.location_accurate_message) + " " + Math.round(location.getAccuracy()) + " m.";
                            tvAccuracy.setText(accuracy);
                        }
                    });
                }

                if (hMap != null) {

                    // Only one marker is kept: the old one is removed before the new one is added.
                    // The camera moves to it at zoom 17.
                    if (mMarker != null) {
                        mMarker.remove();
                    }

                    mMarker = hMap.addMarker(new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude())));
                    hMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17f));


                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "gotLocation", e, true);
        }
    }


    /**
     * Only fine location counts; coarse location alone returns false.
     */
    private boolean isLocationPermissionGranted() {
        int permission = ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Collects every missing permission: fine location, audio, phone calls (only when the call
     * setting is on), and write and read storage. The code is the location code when only location
     * is missing, and the combined code otherwise; for example missing location and audio gives
     * the combined code.
     */
    public void checkPanicPermissionsGranted() {

        List<String> permissionsList = new ArrayList<>();

        final String message = getString(R.string.cannot_display_without_permission);
        int permissionCode = MainActivity.REQUEST_CODE_PERMISSION_LOCATION;

        boolean showRationale = false;
        if (ActivityCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            // When the system would not show a rationale for a permission already asked for, the
            // user has to change it in settings, so the banner replaces the request.
            if ((!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) &&
                    AppData.getInstance().hasRequestedPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                Log.d("PanicPermission", "Show Permission Rationale: Location");
                showRationale = true;
            }

            permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (ActivityCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.RECORD_AUDIO) !=
                PackageManager.PERMISSION_GRANTED) {
            if ((!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) &&
                    (AppData.getInstance().hasRequestedPermission(Manifest.permission.RECORD_AUDIO))) {
                showRationale = true;
            }

            permissionsList.add(Manifest.permission.RECORD_AUDIO);
            permissionCode = MainActivity.REQUEST_CODE_PERMISSION_LOCATION_AND_OTHERS;
        }

        if (AppData.getInstance().getMobileAppSOSCallPermission() &&
                (ActivityCompat.checkSelfPermission(requireActivity(),
                        Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED)) {
            if ((!shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) &&
                    (AppData.getInstance().hasRequestedPermission(Manifest.permission.CALL_PHONE))) {
                Log.d("PanicPermission", "Show Permission Rationale: Phone Call");
                showRationale = true;
            }

            permissionsList.add(Manifest.permission.CALL_PHONE);
            permissionCode = MainActivity.REQUEST_CODE_PERMISSION_LOCATION_AND_OTHERS;
        }

        if (ActivityCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            if ((!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) &&
                    (AppData.getInstance().hasRequestedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                Log.d("PanicPermission", "Show Permission Rationale: Write External Storage");
                showRationale = true;
            }

            permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionCode = MainActivity.REQUEST_CODE_PERMISSION_LOCATION_AND_OTHERS;
        }

        if (ActivityCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            if ((!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) &&
                    (AppData.getInstance().hasRequestedPermission(Manifest.permission.READ_EXTERNAL_STORAGE))) {
                Log.d("PanicPermission", "Show Permission Rationale: Read External Storage");
                showRationale = true;
            }

            permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionCode = MainActivity.REQUEST_CODE_PERMISSION_LOCATION_AND_OTHERS;
        }

        // Nothing is shown when every permission is granted. One permission needing settings turns
        // the whole prompt into the settings banner, even if others could still be requested.
        String[] permissionsStr = permissionsList.toArray(new String[permissionsList.size()]);
        if (permissionsStr.length > 0) {
            if (showRationale) {
                // Tell the user that the permissions have to be changed in the settings to view the page
                Banner.make(_view, getResources().getString(R.string.cannot_display_without_permission_settings))
                        .setConfirmAction(getResources().getString(R.string.settings_string), v -> {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                SettingsHelper.showDeviceAppSettings(getActivity());
                            }
                        })
                        .setDismissAction(getResources().getString(R.string.dismiss_string)).show();
            } else {
                // Copied into an effectively final local so the lambda can capture it.
                int finalPermissionCode = permissionCode;
                SnackBarHelper.showWarningSnackBar(_view, message, BaseTransientBottomBar.LENGTH_INDEFINITE, new Action("Ok", v -> {
                    try {
                        requestPermissions(permissionsStr, finalPermissionCode);
                    } catch (Exception e) {
                        Logger.e(TAG, "requestPermissions", e, true);
                    }
                }));
            }
        }
    }

    /**
     * For both location codes, all five permissions are marked as requested whatever was asked.
     * That lets checkPanicPermissionsGranted spot a permanent denial next time. Only the first
     * grant result is checked.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        final int duration = BaseTransientBottomBar.LENGTH_LONG;
        switch (requestCode) {
            case MainActivity.REQUEST_CODE_PERMISSION_LOCATION:
            case MainActivity.REQUEST_CODE_PERMISSION_LOCATION_AND_OTHERS:
                AppData.getInstance().permissionRequested(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                AppData.getInstance().permissionRequested(Manifest.permission.READ_EXTERNAL_STORAGE);
                AppData.getInstance().permissionRequested(Manifest.permission.CALL_PHONE);
                AppData.getInstance().permissionRequested(Manifest.permission.RECORD_AUDIO);
                AppData.getInstance().permissionRequested(Manifest.permission.ACCESS_FINE_LOCATION);
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    final String message = getString(R.string.location_can_be_displayed);
                    try {
                        if (isLocationPermissionGranted() && !UIHelper.isFinishingOrNull(getContext())) {
                            if (getView() != null) {
                                SnackBarHelper.showSnackBar(getView(), message, duration);
                            }
                            startLocationService();
                        }
                    } catch (Exception ex) {
                        Logger.e(TAG, "Could not enable map location.", ex, true);
                    }
                }
                break;
            // Once the microphone is granted and the check passes, recording starts at once,
            // because this code is only used by startRecordingService after a panic.
            case MainActivity.REQUEST_CODE_PERMISSION_MIC:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    final String message = getString(R.string.panic_can_record);
                    try {
                        if (ActivityCompat.checkSelfPermission(requireActivity(),
                                Manifest.permission.RECORD_AUDIO) ==
                                PackageManager.PERMISSION_GRANTED) {
                            if (_view != null) {
                                SnackBarHelper.showSnackBar(_view, message, duration);
                            }
                            // Start Audio Recording by Service and show Recording UI
                            startRecordingService();
                        }
                    } catch (Exception ex) {
                        Logger.e(TAG, "Could not enable audio recording to file.", ex, true);
                    }
                }
                break;
        }
    }

    /**
     * Show the SOS paywall when the advanced feature is not enabled.
     */
    private void displayPayWallIfNecessary() {
        // The paywall shows when a paywall message exists and SOS is not enabled, disabling the
        // panic and medical buttons. In every other case the overlay is hidden and both buttons
        // are enabled again. If the paywall applies but a view is missing, the method returns
        // without changing anything.
        String paywallMessage = AppData.getInstance().getSOSAdvancedFeatureMessage();
        Logger.d(TAG, "SOSAdvancedFeatureMessage: " + paywallMessage);
        if ((paywallMessage != null) && !paywallMessage.isEmpty()) {
            if (!AppData.getInstance().getIsSOS())
            {
                if (relPayWall != null && tvPayWall != null && btnPanicButtonMedical != null && btnPanicButtonPanic != null) {
                    relPayWall.setVisibility(View.VISIBLE);
                    tvPayWall.setText(paywallMessage);
                    btnPanicButtonMedical.setEnabled(false);
                    btnPanicButtonPanic.setEnabled(false);
                }
                return;
            }
        }
        if (relPayWall != null && btnPanicButtonPanic != null && btnPanicButtonMedical != null) {
            relPayWall.setVisibility(View.GONE);
            btnPanicButtonMedical.setEnabled(true);
            btnPanicButtonPanic.setEnabled(true);
        }
    }

    /**
     * Does nothing once detached. The progress dialog is assigned before sendPanic so its response
     * callback can dismiss it.
     */
    private void panicButtonClicked(final View panicButton) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            progressDialog = new ProgressDialog(getActivity());
            // Without any fix, lastLocation becomes a location with an empty provider name at
            // latitude 0 and longitude 0.
            if (lastLocation == null) {
                lastLocation = new Location("");
                lastLocation.setLatitude(0);
                lastLocation.setLongitude(0);
            }
            sendPanic(panicButton);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
        });
    }

    /**
     * Picks the number, which also sets roadsidePanic, and posts the member number and a symptom.
     * The symptom is panic, or panic-medical for the medical button only. Every outcome dismisses
     * the progress dialog and calls startPanicCall; only success shows the case alert and, except
     * for roadside, starts recording.
     */
    private void sendPanic(View panicButton) {
        panicPhoneNumber = getPanicNumberForButtonPressed(panicButton.getId());
        String url = APIHelper.getBaseUrlWithPathString("Cases/CreateJSON");
        Map<String, String> params = new HashMap<>();
        params.put("membershipNumber", AppData.getInstance().getMemberNumber());
        params.put("symptom", "panic" + (panicButton.getId() == R.id.btnPanicButtonMedical ? "-medical" : ""));
        HttpClientHelper.volleyPOSTFormData(url, params, result -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result.Error == null) {
                // The result is shown with every hyphen turned into a colon, while the recording
                // id keeps the hyphens and only loses the double quotes.
                String dateTime = result.StringResult.replace('-', ':');
                recordingID = result.StringResult.replaceAll("\"", "");// for file name
                String message = MessageFormat.format(getString(R.string.security_notified), dateTime);
                startPanicCall();
                DialogHelper.showAlertDialog(getActivity(), getString(R.string.panic_button), message);
                // No recording for roadside assistance.
                if (!roadsidePanic) {
                    startRecordingService();
                }
            } else if (result.Error instanceof UnknownHostException || result.Error instanceof ConnectException) {
                // Connection failures set serviceCallError before startPanicCall, so even a
                // roadside press dials the number.
                DialogHelper.showInternetDisconnected(getActivity());
                serviceCallError = true;
                startPanicCall();
            } else {
                ExceptionHelper.handleException(getActivity(), result.Error);
                serviceCallError = true;
                startPanicCall();
            }
        });
    }

    /**
     * Resets roadsidePanic on every press, then maps the view id to a number. Any id not listed,
     * such as the snakes and bees button, yields an empty number, and startPanicCall then places
     * no call.
     */
    private String getPanicNumberForButtonPressed(int viewId) {
        String phoneNumber = "";
        roadsidePanic = false;
        switch (viewId) {
            case R.id.btnPanic:
            case R.id.btnPanicButtonPanic:
                phoneNumber = getPanicNumber();
                break;
            case R.id.btnPanicButtonMedical:
                phoneNumber = getMedicalNumber();
                break;
            case R.id.btnPanicButtonRoadside:
                roadsidePanic = true;
                phoneNumber = getRoadsideNumber();
                break;
        }
        return phoneNumber;
    }

    /**
     * A roadside press only reaches the dialling code when the server request failed. Empty
     * numbers and numbers under 3 characters are skipped. With the call setting on, the call
     * intent needs CALL_PHONE, and a snack bar asks for it through the activity; otherwise a dial
     * intent is used, which needs no permission.
     */
    private void startPanicCall() {
        if (roadsidePanic && !serviceCallError) {
            return;
        }
        serviceCallError = false;
        Log.d(TAG, "Call Emergency Panic Number: " + panicPhoneNumber);
        if (!StringHelper.isNullOrEmpty(panicPhoneNumber)) {
            if (panicPhoneNumber.length() < 3) {
                return;
            }

            try {
                if (AppData.getInstance().getMobileAppSOSCallPermission()) {
                    Intent callIntent = CallHelper.intentForPhoneNumber(panicPhoneNumber);
                    if (UIHelper.isFinishingOrNull(getActivity())) {
                        return;
                    }
                    PackageManager packageManager = getActivity().getPackageManager();
                    // The intent is only started when some activity can handle it, so a device
                    // without a phone app does nothing.
                    if (packageManager != null && callIntent.resolveActivity(packageManager) != null) {
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            if (_view != null) {
                                SnackBarHelper.showExceptionSnackBar(_view, R.string.canot_dial_without_permission, BaseTransientBottomBar.LENGTH_INDEFINITE, new Action("OK", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, MainActivity.REQUEST_CODE_PERMISSION_CALL);
                                    }
                                }));
                            }
                        } else {
                            startActivity(callIntent);
                        }
                    }
                } else {
                    Log.d(TAG, "Calling Emergency Number");
                    Intent dialIntent = CallHelper.intentDialForPhoneNumber(panicPhoneNumber);
                    if (UIHelper.isFinishingOrNull(getActivity())) {
                        return;
                    }
                    PackageManager packageManager = getActivity().getPackageManager();
                    if (packageManager != null && dialIntent.resolveActivity(packageManager) != null) {
                        startActivity(dialIntent);
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "Could not make call or possibly get permission.", e, true);
            }
        }
    }

    /**
     * The configured emergency number wins. If none is set, one client key gets a fixed number,
     * another gets an empty string, which means no call and a title without a number, and every
     * other key gets the default number.
     */
    private String getPanicNumber() {
        if (!TextUtils.isEmpty(AppData.getInstance().getMobileAppSOSEmergencyNumber())) {
            return (AppData.getInstance().getMobileAppSOSEmergencyNumber());
        } else {
            if ("cw70".equalsIgnoreCase(AppData.getInstance().getClientConfigKey())) {
                return "0600000003";
            } else if ("UANDS911295".equalsIgnoreCase(AppData.getInstance().getClientConfigKey())) {
                return "";
            } else {
                // If not set return national call centre number.
                return "0700000001";
            }
        }
    }

    /**
     * Empty when no medical number is configured, which makes startPanicCall skip the call.
     */
    private String getMedicalNumber() {
        if (!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppSOSMedicalNumber())) {
            return (AppData.getInstance().getMobileAppSOSMedicalNumber());
        }
        return "";
    }

    /**
     * Empty when no roadside number is configured; the roadside call only happens after a failed
     * case request anyway.
     */
    private String getRoadsideNumber() {
        if (!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppSOSRoadsideNumber())) {
            return (AppData.getInstance().getMobileAppSOSRoadsideNumber());
        }
        return "";
    }

    /**
     * Shows a progress dialog and posts an empty form to the feature request URL, with the member
     * number in the query. On a success return code the same dialog shows the confirming text and
     * a feature status check is requested; refreshFeatures later closes the dialog. Any other
     * result or exception shows the feature error dialog.
     */
    public void requestAdvancedFeatureSOS(final FragmentActivity activity) {
        try {
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage(getString(R.string.requesting_feature));
            dialog.show();
            final String url = MessageFormat.format("{0}/Contacts/RequestAdvancedFeatures?ContactNumber={1}", AppData.getInstance().getBaseUrl(), AppData.getInstance().getMemberNumber());
            Logger.i(TAG, "requestAdvancedFeatureSOS: " + url);
            HttpClientHelper.volleyPOSTFormData(url, new HashMap<>(), result -> {
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    final JSONObject resultJSON = result.JSONObjectResult;
                    if (resultJSON != null && resultJSON.has("ReturnCode")) {
                        if (resultJSON.getInt("ReturnCode") == APIHelper.RETURN_CODE_SUCCESS) {
                            // The dialog was just dismissed and is shown again with new text, and
                            // left open for refreshFeatures to close.
                            dialog.setMessage(getString(R.string.confirming));
                            dialog.show();
                            if (getActivity() != null) {
                                ((MainActivity) getActivity()).setFeatureStatusCallback(this);
                            }
                            if (getActivity() != null) {
                                ((MainActivity) getActivity()).checkSupervisorAndFeatureStatus();
                            }
                        } else {
                            DialogHelper.showAlertDialog(activity, getString(R.string.error), getString(R.string.error_panic_feature));
                        }
                    } else {
                        Logger.e(TAG, "requestAdvancedFeatureSOS", new Exception("An error occurred while requesting the Panic feature for url > : " + url), true);
                        DialogHelper.showAlertDialog(activity, getString(R.string.error), getString(R.string.error_panic_feature));
                    }
                } catch (Exception e) {
                    DialogHelper.showAlertDialog(activity, getString(R.string.error), getString(R.string.error_panic_feature));
                }
            });
        } catch (Exception e) {
            DialogHelper.showAlertDialog(activity, getString(R.string.error), getString(R.string.error_panic_feature));
        }
    }

    /**
     * A non-null dialog means a feature request is waiting, so it is closed and cleared and the
     * enabled message shown once. The paywall is then checked on every call.
     */
    @Override
    public void refreshFeatures() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
            DialogHelper.showAlertDialog(getActivity(), getString(R.string.feature_enabled), getString(R.string.panic_enable_message));
        }
        displayPayWallIfNecessary();
    }
    // *********************************************************************************************
    // endregion

    // region
    // *********************************************************************************************
    public void scaleView(View v, float startScale, float endScale) {
        // Scales only the Y axis, pivoting on the view's bottom edge, so 0 to 1 grows the fill
        // upward over 3000 ms. The view returns to its normal size when the animation ends.
        if (v != null) {
            Animation anim = new ScaleAnimation(
                    1f, 1f, // Start and end values for the X axis scaling
                    startScale, endScale, // Start and end values for the Y axis scaling
                    Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
                    Animation.RELATIVE_TO_SELF, 1f); // Pivot point of Y scaling
            anim.setFillAfter(false); // Do not keep the result of the animation
            anim.setDuration(3000);
            v.startAnimation(anim);
        }
    }

    public void startOnHoldAnimation(View view, float startScale, float endScale) {
        if (view != null) {
            // Made visible before the animation starts, because stopOnHoldAnimation leaves the
            // view GONE.
            view.setVisibility(View.VISIBLE);
            scaleView(view, startScale, endScale);
        }
    }

    public void stopOnHoldAnimation(View view) {
        if (view != null) {
            // Clearing the animation cancels a fill that is still running, before the view is
            // hidden.
            view.clearAnimation();
            view.setVisibility(View.GONE);
        }
    }

    private void setTimer() {
        // Counts down 4000 ms in 1000 ms ticks and shows the whole seconds left. Integer division
        // rounds down, so a tick at 3999 ms shows 3. onFinish does nothing, so the last value
        // stays on the label.
        count = new CountDownTimer(4000, 1000) {
            public void onTick(long millisUntilFinished) {
                String counter = getString(R.string.panic_sent_in) + " " + (millisUntilFinished / 1000);
                tvPanicButtonHold.setText(counter);
            }

            public void onFinish() {

            }
        }.start();
    }

    // endregion

    @Override
    public void onMapReady(HuaweiMap hMap) {
        // gotLocation only draws the marker and moves the camera once this map is set.
        this.hMap = hMap;
    }

    /**
     * Set in onCreateView and read by gotLocation on the UI thread; it stays null when the layout
     * has no accuracy label.
     */
    private TextView tvAccuracy;

}
