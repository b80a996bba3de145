/*
 * Runs the emergency panic screen: hold-to-send buttons for panic, medical and roadside, an
 * optional snakes/bees button and an optional live-video button, shown over a map that follows the
 * device location. A finished hold goes through panicButtonClicked and sendPanic. sendPanic posts
 * a case to the Cases/CreateJSON endpoint, or for the video button first creates a Mux live
 * stream. startPanicCall then asks for special instructions, shows the case number and dials the
 * matching number. After a successful audio panic the fragment binds RecordingService to record,
 * and later copies, shares and uploads the file. Lifecycle callbacks drive permission prompts, the
 * paywall overlay, location updates and registration with MainActivity's feature-status callback.
 */
package com.galvanix.accesscontrol.modules.panic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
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
import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CallHelper;
import com.galvanix.openitemsdk.helpers.CopyFileTask;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.DownloadHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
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
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * @see {@link ModulePanicViewModel} {@link PanicButton}
 * */
public class PanicButtonFragment extends Fragment implements OnMapReadyCallback, MainActivity.FeatureStatusCallback, LocationResult.LocationResultDelegate {

    private static final String TAG = "PanicButtonFragment";
    /**
     * Request code for the camera permission asked for before a video panic;
     * onRequestPermissionsResult matches it and resumes by calling createLiveStream.
     */
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 160003;
    /**
     * Set when a needed permission is missing, was requested before and has no rationale due,
     * which the code treats as permanently denied; checkPanicPermissionsGranted then shows a
     * settings banner instead of a request. Only onActivityResult can set it back to false.
     */
    boolean showAdditionalDetails = false;
    /**
     * Static, so every instance of this fragment shares it; onStart sets it and onStop clears it,
     * and gotLocation ignores fixes while it is false.
     */
    static boolean active;
    private LocationCallback locationCallback;
    private LocationCallback mapLocationCallback;
    private ProgressDialog dialog;
    private ConstraintLayout relPayWall;
    private TextView tvPayWall;

    /**
     * Countdown shown on the hold label while a button is held; setTimer replaces it on each press
     * and each release cancels it.
     */
    private CountDownTimer count;

    /*Holding Down Panic Button*/
    public PanicButton btnPanic;
    public Button btnPanicVideo;
    public Button btnPanicButtonPanic;
    public Button btnPanicButtonMedical;
    public Button btnPanicButtonSnakesBees;
    public Button btnPanicButtonRoadside;
    /**
     * Milliseconds between touching a hold button and the shared send runnable firing. It is 1 by
     * default, so a tap sends almost at once, and 3000 when the SOS long-press setting is on.
     */
    private int touchDelay = 1;
    /**
     * These flags tell the shared send runnable which button was touched. It checks panic,
     * medical, snakes/bees and video in that order and falls back to roadside, so each touch
     * listener sets the flags that must win. Example: the roadside listener clears all four, so
     * only the fallback remains.
     */
    private boolean isPanicLongPress = true;
    private boolean isSnakesBeesLongPress = true;
    private boolean isVideoLongPress = false;
    private boolean isMedicalLongPress = false;
    private TextView tvPanicButtonHold;
    private TextView tvPanicButtonTitle;
    private TextView tvAccuracy;
    private View vTransition;
    /*END HOLDING DOWN PANIC BUTTON */

    private View _view;
    /**
     * Number to dial for the button that started the current panic; sendPanic sets it before any
     * network call.
     */
    private String panicPhoneNumber;
    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    private ProgressDialog progressDialog;
    /**
     * Set when creating the case failed. It lets a roadside panic still dial, and startPanicCall
     * clears it once it reaches the dialing step.
     */
    private boolean serviceCallError = false;
    /**
     * True while the current panic came from the roadside button; it suppresses audio recording
     * and, unless the case failed, the phone call.
     */
    private boolean roadsidePanic = false;
    /**
     * Gate for the two passes of startPanicCall: false means the special-instructions prompt has
     * not been answered for the current panic. It is reset to false after the case dialog is
     * shown, ready for the next panic.
     */
    private boolean hasAskedSpecialInstructions = false;
    /**
     * Free text from the special-instructions dialog; updateCase sends it and clears it as soon as
     * the update request is built.
     */
    private String comments = "";
    /**
     * Case reference from the create-case response with hyphens turned into colons, used in the
     * confirmation message and in the case update.
     */
    private String caseId;
    private boolean isPayWallEnabled;
    private LocationRequest locationRequest;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private android.location.Location lastLocation;
    private ConstraintLayout relRecordingContainer;
    private TextView tvRecordingTimer;
    /**
     * Credentials for the Mux API, copied from AppData in onCreateView only when both are
     * non-empty; they build the Basic authorization header for the live-stream requests.
     */
    private static String MUX_TOKEN_ID;
    private static String MUX_TOKEN_SECRET;

    /**
     * Hides the roadside button when the inflated layout has one; its touch listener stays
     * attached, but a view set to GONE receives no touches.
     */
    public void HideRoadSideOption() {
        if (btnPanicButtonRoadside != null) {
            btnPanicButtonRoadside.setVisibility(View.GONE);
        }
    }
    public PanicButtonFragment() {

    }

    /**
     * Seeds the accuracy label with the SDK's current location as soon as the view exists;
     * gotLocation accepts it only when the shared active flag is already true.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gotLocation(OpenItemSDK.getInstance().getLocation());
    }

    /**
     * Scans the running services for one whose class name equals serviceClass's name, so the
     * recorder is not bound twice. Passing Integer.MAX_VALUE asks for the whole list.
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
     * Bound recording service; it is set in onServiceConnected. mBound tracks whether this
     * fragment still holds the binding, so stopRecordingService and onDestroy unbind only when it
     * is true.
     */
    private RecordingService mService;
    private boolean mBound = false;
    /**
     * Recording name for the next session: the case reference with quotes removed, set when a case
     * is created. When it is empty, a timestamped test name is used instead.
     */
    private String recordingID = "";
    private ConstraintLayout panicButtonContainer;
    /**
     * Binding callbacks. Connecting starts a recording straight away, so binding is the only
     * trigger needed. The platform calls onServiceDisconnected only when the connection is lost,
     * for example if the service process dies, not after unbindService.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.d(TAG, "Service connected: "+className);
            RecordingService.RecordingBinder binder = (RecordingService.RecordingBinder) service;
            mService = binder.getService();
            mBound = true;
            String crn = recordingID;
            if(crn.isEmpty()){
                // Fallback name when no case reference exists: a fixed prefix plus the current
                // time formatted with this pattern in the default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHss", Locale.getDefault());
                crn = "androidpanictest_" + sdf.format(new Date());
            }
            // Recording starts before the UI switch, so the timer runnable posted by
            // showRecordingUI finds mService already set.
            mService.startRecording(crn);
            showRecordingUI();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            Log.d(TAG, "Service disconnected: "+arg0);
            // Any pending files are uploaded through the SDK task, but only while the fragment is
            // still attached to an activity.
            mBound = false;
            hideRecordingUI();
            // upload the recordings
            if(getActivity() != null){
                OpenItemSDK.UploadFilesTask uploadTask = new OpenItemSDK.UploadFilesTask();
                uploadTask.execute("unknown");
            }
        }
    };


    /*
    * Recording Stuff
    * */
    Handler recordingHandler = new Handler();
    /**
     * Timer tick: reads the duration from the service, treats it as seconds and shows mm:ss, so
     * 125 gives 02:05. It reposts itself every second while the recording container is visible, so
     * hiding that container ends the loop on the next tick.
     */
    Runnable recordingRunnable = new Runnable() {
        @Override
        public void run() {
            // Update the timer UI
            long duration = mService.getRecordingDuration();
            long minutes = duration / 60;
            long seconds = duration % 60;
            if(tvRecordingTimer != null){
                String timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                tvRecordingTimer.setText(timeFormatted);

                if (relRecordingContainer != null && relRecordingContainer.getVisibility() == View.VISIBLE) {
                    recordingHandler.postDelayed(this, 1000);
                }
            }
        }
    };
    /**
     * Swaps the panic buttons for the recording panel and starts the one-second timer loop;
     * INVISIBLE rather than GONE keeps the space the buttons take in the layout.
     */
    public void showRecordingUI(){
        if(panicButtonContainer != null){
            panicButtonContainer.setVisibility(View.INVISIBLE);
        }
        if(relRecordingContainer != null){
            relRecordingContainer.setVisibility(View.VISIBLE);
        }
        if(recordingHandler != null){
            // Start updating the recording timer
            recordingHandler.postDelayed(recordingRunnable, 1000);
        }
    }
    /**
     * Restores the panic buttons; the timer loop ends by itself because it only reposts while the
     * recording container is visible.
     */
    public void hideRecordingUI(){
        if(panicButtonContainer != null){
            panicButtonContainer.setVisibility(View.VISIBLE);
        }
        if(relRecordingContainer != null){
            relRecordingContainer.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Without RECORD_AUDIO it shows an indefinite warning whose Ok button requests the mic
     * permission; onRequestPermissionsResult calls this method again once it is granted. With the
     * permission it binds with BIND_AUTO_CREATE, which creates the service and leads to
     * onServiceConnected starting the recording.
     */
    public void startRecordingService(){
        if (ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {

            // request permissions
            SnackBarHelper.showWarningSnackBar(
                    _view, R.string.cannot_record_panic_without_permission, Snackbar.LENGTH_INDEFINITE,
                    new Action("Ok", (View view) -> {
                        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, MainActivity.REQUEST_CODE_PERMISSION_MIC);
                    })
            );
            return;
        }

        Intent i = new Intent(getActivity(), RecordingService.class);
        // bind to the recording service if it isn't already running
        if(!isMyServiceRunning(RecordingService.class)){
            requireActivity().bindService(i, mConnection, Context.BIND_AUTO_CREATE);
        }
    }
    /**
     * Stops the recording, copies the audio file into the client's sharing folder and, once the
     * copy finishes, offers it to other apps and uploads recordings; it then stops and unbinds the
     * service. It returns early when not bound, so calling it again after a stop only logs.
     */
    public void stopRecordingService(){
        if (!mBound || mService == null) {
            Logger.d(TAG, "stopRecordingService: service not available or not bound.");
            return;
        }

        mService.stopRecording();
        try{
            // Destination folder for CopyFileTask: the client name from AppData between slashes,
            // followed by sharing.
            String folder = "/" + AppData.getInstance().getClientName() + "/sharing";
            String[] params = { folder };
            Log.d(TAG, "Stop Recording");
            Context context = requireActivity().getApplicationContext();
            // The callback runs after the copy with the resulting URIs; only the first is shared,
            // and nothing is shared or uploaded when the copy produced none.
            CopyFileTask copyTask = new CopyFileTask(context, mService.audiofile, newUris -> {
                Log.d(TAG, "Attempt to Process the Recording and Upload: "+mService.audiofile+" newURIS: "+newUris.length);
                if(newUris.length > 0){
                    String pathToCopiedFile = newUris[0].getPath();
                    Logger.d(TAG, "Path to recording: " + pathToCopiedFile);
                    File fileWithinMyDir = null;
                    Uri contentUri = null;
                    if(pathToCopiedFile != null){
                        fileWithinMyDir = new File(pathToCopiedFile);
                    }
                    if(fileWithinMyDir != null ){
                        // Other apps cannot read this app's files directly, so the copy is exposed
                        // through the FileProvider whose authority is the package name plus
                        // .fileprovider; getUriForFile throws when no provider with that authority
                        // is declared.
                        contentUri = FileProvider.getUriForFile(
                                requireContext(),
                                requireActivity().getApplicationContext().getPackageName() + ".fileprovider",
                                fileWithinMyDir);
                    }

                    Logger.d(TAG, "Content uri for recording: " + contentUri);

                    // share the recording to another app.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    shareIntent.setType("audio/AMR");
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_recording)));
                    Log.d(TAG, "Upload Recording File");
                    // The upload runs on the AsyncTask thread pool, so it does not queue behind
                    // other tasks on the default serial executor.
                    OpenItemSDK.UploadRecordingsTask taskUpload = new OpenItemSDK.UploadRecordingsTask();
                    taskUpload.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"unknown"}); //upload rec. file.
                }
            });
            //share the recording file
            copyTask.execute(params);

        } catch (Exception ex) {
            Logger.e(TAG, "Could not copy audio file for sharing", ex, true);
        }
        // These steps run right after the copy is started, without waiting for its callback.
        // Clearing mBound here stops onDestroy from unbinding a second time.
        Intent intent = new Intent(requireActivity(), RecordingService.class);
        requireActivity().stopService(intent);
        requireActivity().unbindService(mConnection);
        mBound = false;
        hideRecordingUI();
    }

    /**
     * Static, so the PDF download is not tied to this fragment instance; each manual download
     * replaces it with a new task.
     */
    static DownloadHelper.PDFDownloadTask downloadTask;

    /**
     * Builds the location request (1000 ms interval, 500 ms fastest, high accuracy) and the
     * callback that passes every fix in a batch to gotLocation. startLocationUpdates registers
     * them in onResume and stopLocationUpdates removes them in onPause.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Map View
        locationRequest = LocationRequest.create(getContext());

        // 1 second delay between each request
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // this will be for latest location
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext());

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(com.galvanix.accesscontrol.lib.location.LocationResult locationResult) {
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

    /**
     * Inflates one of two layouts, depending on whether the view model reports panic only, then
     * wires up whatever views that layout contains. Most lookups are null-checked, so a view
     * missing from the chosen layout is skipped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ModulePanicViewModel panicViewModel = new ViewModelProvider(this).get(ModulePanicViewModel.class);

        // With no container the base Fragment implementation is used. With the no-argument
        // constructor it has no layout to inflate and returns null, so this method returns null
        // below.
        if (container == null) {
            _view = super.onCreateView(inflater, null, savedInstanceState); //no container, so view might be inflated twice.
        } else {
            Log.d(TAG, "Panic Supported: "+ panicViewModel.supportsPanicAssistance() + " Medical Supported: " + panicViewModel.supportsMedicalAssistance() + " Roadside Supported: "+panicViewModel.supportsRoadsideAssistance());
            if (panicViewModel.isPanicOnly()) {
                _view = inflater.inflate(R.layout.panic_single_button, container, false);
            } else {
                _view = inflater.inflate(R.layout.panic_button, container, false);
            }
        }
        if (_view == null) {
            return null;
        }

        tvPanicButtonTitle = _view.findViewById(R.id.lblPanicButtonPanic);

        vTransition = _view.findViewById(R.id.transition);
        tvPanicButtonHold = _view.findViewById(R.id.tvPanicButtonHold);
        btnPanic = _view.findViewById(R.id.btnPanic); /*old mechanism*/
        // The manual button appears only when a user manual URL is configured. A URL without .pdf
        // opens in a viewer app, while a PDF is downloaded after the storage permission check.
        MaterialButton btnManual = _view.findViewById(R.id.btnManual);
        if (btnManual != null) {
            if (!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppSOSUserManual())) {
                btnManual.setVisibility(View.VISIBLE);
                btnManual.setOnClickListener(v -> {
                    String url = AppData.getInstance().getMobileAppSOSUserManual();
                    if (!url.contains(".pdf")){
                        // if not pdf open in browser
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        // The file name is the text after the last '=' when the URL contains one,
                        // otherwise after the last '/'. It is then URL-decoded, so
                        // file=User%20Guide.pdf gives User Guide.pdf.
                        String fileName;
                        if (url.contains("=")) fileName = url.split("=")[url.split("=").length - 1];
                        else fileName = url.split("/")[url.split("/").length - 1];
                        try {
                            fileName = URLDecoder.decode(fileName, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            Log.e(TAG, "Could not decode file URL.", e);
                        }
                        fileName = fileName.replace("+", " ");

                        // must have permission before attempt download
                        if (!PermissionHelper.isPermissionGrantedAndRequest(getContext(), this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // When the storage permission is missing, the helper asks for it and
                            // this tap is abandoned; the user taps again after granting.
                            return;
                        }

                        downloadFileFromURL(getContext(), url, fileName);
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
        btnPanicVideo = _view.findViewById(R.id.btnPanicVideo);

        // One handler and one runnable are shared by all hold buttons. Each ACTION_DOWN posts the
        // runnable after touchDelay and each release removes it, so only a hold of at least
        // touchDelay sends.
        Handler handler = new Handler();
        // Fires once a hold has lasted touchDelay: hides the hold label and sends for the button
        // chosen by the flags. It sends nothing when the layout has no hold label.
        Runnable run = () -> {
            Logger.d(TAG, "in long click");
            if (tvPanicButtonHold != null) {
                tvPanicButtonHold.setVisibility(View.GONE);
                if (isPanicLongPress) {
                    panicButtonClicked(btnPanicButtonPanic);
                } else if (isMedicalLongPress) {
                    panicButtonClicked(btnPanicButtonMedical);
                } else if (isSnakesBeesLongPress) {
                    panicButtonClicked(btnPanicButtonSnakesBees);
                } else if (isVideoLongPress && btnPanicVideo != null) {
                    panicButtonClicked(btnPanicVideo);
                } else {
                    panicButtonClicked(btnPanicButtonRoadside);
                }
            }
        };

        // With the long-press setting the hold time becomes 3000 ms, the same as the scale
        // animation in scaleView, and the hold hint is shown from the start.
        if (tvPanicButtonHold != null) {
            if (AppData.getInstance().getMobileAppSOSLongPress()) {
                touchDelay = 3000;
                tvPanicButtonHold.setVisibility(View.VISIBLE);
                tvPanicButtonHold.setText(getString(R.string.press_hold_send_panic));
            }
        }

        // The custom PanicButton times its own press; doTriggerOnLongPress passes it the same
        // long-press setting, and onTrigger sends a panic for that button.
        if (btnPanic != null) {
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
            // Returns true for every touch, so no click listener runs. Press-down posts the send
            // and starts the hold feedback, and release or cancel undoes both. The background must
            // be a TransitionDrawable for the casts to work.
            btnPanicButtonPanic.setOnTouchListener((View view, MotionEvent event) -> {
                // Only this flag is set because panic is checked first in the runnable, so it wins
                // whatever the other flags hold.
                isPanicLongPress = true;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    handler.postDelayed(run, touchDelay);
                    if (tvPanicButtonHold != null) {
                        if (AppData.getInstance().getMobileAppSOSLongPress()) {
                            tvPanicButtonHold.setVisibility(View.VISIBLE);
                            if (vTransition != null) {
                                startOnHoldAnimation(vTransition, 0, 1);
                            }
                            if (btnPanicButtonPanic != null)
                                ((TransitionDrawable) btnPanicButtonPanic.getBackground()).startTransition(getResources().getInteger(android.R.integer.config_longAnimTime));
                        }
                    }
                    // setTimer replaces count on every press, so the release branch cancels the
                    // countdown of the current press.
                    setTimer();
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Releasing the button (or a cancelled touch) before touchDelay cancels both
                    // the countdown and the pending runnable, so no panic is sent.
                    if(count != null) { count.cancel(); }

                    if (btnPanicButtonPanic != null)
                        ((TransitionDrawable) btnPanicButtonPanic.getBackground()).reverseTransition(getResources().getInteger(android.R.integer.config_shortAnimTime));

                    if (vTransition != null) {
                        stopOnHoldAnimation(vTransition);
                    }
                    handler.removeCallbacks(run);
                    if (tvPanicButtonHold != null) {
                        if (AppData.getInstance().getMobileAppSOSLongPress()) {
                            tvPanicButtonHold.setText(getString(R.string.press_hold_send_panic));
                            tvPanicButtonHold.setVisibility(View.VISIBLE);

                        } else {
                            tvPanicButtonHold.setVisibility(View.GONE);
                        }
                    }
                }
                return true;
            });
        }

        // allows option to record and upload a live video feed
        String clientMuxTokenId = AppData.getInstance().getClientMuxTokenId();
        String clientMuxTokenSecret = AppData.getInstance().getClientMuxTokenSecret();
        // Live video panic is offered only when both token values are configured; a plain click
        // shows a hint, and only a long click sends.
        if(!StringHelper.isNullOrEmpty(clientMuxTokenId) && !StringHelper.isNullOrEmpty(clientMuxTokenSecret)){
            MUX_TOKEN_ID = clientMuxTokenId;
            MUX_TOKEN_SECRET = clientMuxTokenSecret;
            if(btnPanicVideo != null){
                btnPanicVideo.setVisibility(View.VISIBLE);
                btnPanicVideo.setOnClickListener(view -> {
                    SnackBarHelper.showWarningSnackBar(_view, "Keep holding the button to send a panic video", Snackbar.LENGTH_LONG);
                });
                // A long click sends directly instead of going through the shared runnable; the
                // flag set here stays true until the roadside listener clears it.
                btnPanicVideo.setOnLongClickListener(view -> {
                    isVideoLongPress = true;
                    panicButtonClicked(btnPanicVideo);
                    return true;
                });
            }
        }

        // The snakes/bees button is shown for one specific application package and hidden for
        // every other.
        if ("za.co.midstream".equals(OpenItemSDK.getContext().getPackageName())) {  // Only show the Snakes/Bees button for this package
            if (btnPanicButtonSnakesBees != null) {
                btnPanicButtonSnakesBees.setVisibility(View.VISIBLE);
                btnPanicButtonSnakesBees.setOnTouchListener((View view, MotionEvent event) -> {
                    // Clears panic and medical so the runnable reaches the snakes/bees branch; the
                    // video flag is left alone, but video is checked after snakes/bees.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        isPanicLongPress = false;
                        isMedicalLongPress = false;
                        isSnakesBeesLongPress = true;
                        handler.postDelayed(run, touchDelay);
                        if (AppData.getInstance().getMobileAppSOSLongPress()) {
                            tvPanicButtonHold.setVisibility(View.VISIBLE);
                            startOnHoldAnimation(vTransition, 0, 1);
                            ((TransitionDrawable) btnPanicButtonSnakesBees.getBackground()).startTransition(getResources().getInteger(android.R.integer.config_longAnimTime));
                        }
                        setTimer();
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (count != null) {
                            count.cancel();
                        }

                        ((TransitionDrawable) btnPanicButtonSnakesBees.getBackground()).reverseTransition(getResources().getInteger(android.R.integer.config_shortAnimTime));

                        stopOnHoldAnimation(vTransition);
                        handler.removeCallbacks(run);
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

        // The medical button is hidden when the view model does not support medical assistance.
        // Otherwise its listener clears the panic flag and sets medical, which the runnable checks
        // second.
        if (!panicViewModel.supportsMedicalAssistance()) {
            Log.d(TAG, "Medical Assistance Not Supported");
            if (btnPanicButtonMedical != null) {
                btnPanicButtonMedical.setVisibility(View.GONE);
            }
        } else {
            if (btnPanicButtonMedical != null) {
                btnPanicButtonMedical.setOnTouchListener((View view, MotionEvent event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        isPanicLongPress = false;
                        isMedicalLongPress = true;
                        handler.postDelayed(run, touchDelay);
                        if (AppData.getInstance().getMobileAppSOSLongPress()) {
                            tvPanicButtonHold.setVisibility(View.VISIBLE);
                            startOnHoldAnimation(vTransition, 0, 1);
                            ((TransitionDrawable) btnPanicButtonMedical.getBackground()).startTransition(getResources().getInteger(android.R.integer.config_longAnimTime));
                        }
                        setTimer();
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if(count != null) { count.cancel(); }

                        ((TransitionDrawable) btnPanicButtonMedical.getBackground()).reverseTransition(getResources().getInteger(android.R.integer.config_shortAnimTime));


                        stopOnHoldAnimation(vTransition);
                        handler.removeCallbacks(run);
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
        // Roadside clears all four flags, so the runnable falls through to its final roadside
        // branch.
        if (btnPanicButtonRoadside != null) {
            btnPanicButtonRoadside.setOnTouchListener((View view, MotionEvent event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isPanicLongPress = false;
                    isMedicalLongPress = false;
                    isSnakesBeesLongPress = false;
                    isVideoLongPress = false;
                    handler.postDelayed(run, touchDelay);
                    if (AppData.getInstance().getMobileAppSOSLongPress()) {
                        tvPanicButtonHold.setVisibility(View.VISIBLE);
                        startOnHoldAnimation(vTransition, 0, 1);
                        ((TransitionDrawable) btnPanicButtonRoadside.getBackground()).startTransition(getResources().getInteger(android.R.integer.config_longAnimTime));
                    }
                    setTimer();
                }

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if(count != null) { count.cancel(); }

                    ((TransitionDrawable) btnPanicButtonRoadside.getBackground()).reverseTransition(getResources().getInteger(android.R.integer.config_shortAnimTime));

                    stopOnHoldAnimation(vTransition);
                    handler.removeCallbacks(run);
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
        // Hidden after its listener is attached, so support only changes visibility.
        if (!panicViewModel.supportsRoadsideAssistance()) {
            HideRoadSideOption();
        }


        /* RECORDING LAYOUT SETTINGS */
        TextView tvRecordingStop = _view.findViewById(R.id.tv_recording_stop);
        // Recording panel views; the stop label is the only caller of stopRecordingService in this
        // class.
        tvRecordingTimer = _view.findViewById(R.id.tv_recording_timer);
        relRecordingContainer = _view.findViewById(R.id.rel_recording_container);
        panicButtonContainer = _view.findViewById(R.id.panic_button_container);
        if(tvRecordingStop != null){
            tvRecordingStop.setOnClickListener(view -> {
                stopRecordingService();
            });
        }

        tvAccuracy = _view.findViewById(R.id.tv_accuracy);

        if (tvAccuracy != null) {
            tvAccuracy.setOnClickListener(v -> {
            });
        }

        // The banner image is filled in by Utils when the layout includes it.
        ImageView imageView = _view.findViewById(R.id.iv_banner);
        if (imageView != null) {
            Utils.setBanner(getActivity(), imageView);
        }
        // Stores the system location manager in AppData only when none is stored yet.
        if (AppData.getInstance().getLocationManager() == null) {
            AppData.getInstance().setLocationManager((LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE));
        }

        //Map
        Log.d(TAG, "Google Play Services Available");
        // The map lives in a child fragment added to the map frame. getMapAsync calls onMapReady
        // once the map is ready, and the location permission handler calls it again after a grant.
        mapFragment = SupportMapFragment.newInstance();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_map_container, mapFragment);
        fragmentTransaction.commit();
        mapFragment.getMapAsync(this);
        // The screen starts with the panic buttons visible and the recording panel hidden; the
        // binding callback is what shows the panel.
        hideRecordingUI();
        relPayWall = _view.findViewById(R.id.rel_paywall_panic);
        tvPayWall = _view.findViewById(R.id.tv_paywall_panic);
        TextView tvPayWallBuy = _view.findViewById(R.id.tv_paywall_buy);
        // The paywall buy button asks for confirmation and then requests the SOS feature; the
        // outcome arrives later through refreshFeatures.
        tvPayWallBuy.setOnClickListener(v -> {
            Logger.d(TAG, "Paywall > Enable Panic clicked.");
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.enable_panic));
            builder.setMessage(getString(R.string.confirm_enable_panic));
            builder.setPositiveButton(getString(R.string.confirm), (DialogInterface dialog, int which) -> {
                requestAdvancedFeatureSOS(getActivity()); //request the advanced feature
            });
            builder.setNegativeButton(getString(R.string.cancel), (DialogInterface dialog, int which) -> {
                try {
                    dialog.dismiss();
                } catch (Exception ex) {
                    // do nothing
                }
            });
            builder.show();
        });

        return _view;
    }

    /**
     * Starts a PDF download and keeps the task in the static field; with a null context nothing
     * happens.
     */
    private static void downloadFileFromURL(final Context context, String url, String fileName) {
        if (context != null) {
            downloadTask = new DownloadHelper.PDFDownloadTask(context);
            downloadTask.execute(url, fileName);
        }

    }

    /**
     * Each resume reruns the permission check, paywall, feature-status registration, title and
     * location updates, so settings changed elsewhere show when the user returns. The activity is
     * cast to MainActivity, so this fragment must be hosted by it.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.i(TAG, "Setting screen name: " + TAG);
        Crashlytics.getInstance().setCustomKey("CurrentSelectedTab", TAG);
        try {
            this.checkPanicPermissionsGranted();
        } catch (Exception ex) {
            Logger.e(TAG, "checkPanicPermissionsGranted onResume exception.", ex, true);
        }
        displayPayWallIfNecessary();
        // Registering first means the status check that follows can report back through
        // refreshFeatures.
        try {
            if (getActivity() != null) {
                ((MainActivity)getActivity()).setFeatureStatusCallback(this);
            }
            if (getActivity() != null) {
                ((MainActivity)getActivity()).checkSupervisorAndFeatureStatus();
            }
        }catch (Exception ex) {
            Logger.e(TAG, "Failed to check feature status.", ex, true);
        }
        // The title depends on the configured emergency number, which the feature check can
        // change.
        updatePanicButtonTitle();

        // Registers the high-accuracy callback from onCreate; onPause removes it, so these updates
        // run only while the screen is resumed.
        startLocationUpdates();
        // Check if the user is a guard to prompt for call phone permission
        if(AppData.getInstance().isGuard()){
            // Guards are asked for the call permission once: only when it is not granted, no
            // rationale is due and it was never requested before, and it is marked as requested
            // before asking. A granted permission is recorded, so startPanicCall places a direct
            // call.
            int callPhonePermStatus = ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CALL_PHONE);

            if (callPhonePermStatus != PackageManager.PERMISSION_GRANTED) {
                if(!shouldShowRequestPermissionRationale(android.Manifest.permission.CALL_PHONE)
                        && !AppData.getInstance().hasRequestedPermission(android.Manifest.permission.CALL_PHONE)){
                    Log.d("PanicPermission", "Requesting Call Permission");
                    AppData.getInstance().permissionRequested(android.Manifest.permission.CALL_PHONE, true);
                    requestPermissions(new String[]{ Manifest.permission.CALL_PHONE }, MainActivity.REQUEST_CODE_PERMISSION_CALL);
                }
            } else {
                AppData.getInstance().setMobileAppSOSCallPermission(true);
            }
        }
    }

    /**
     * Marks the fragment active so gotLocation accepts fixes. When fine location is granted it
     * then prompts to turn on location services if they are off.
     */
    @Override
    public void onStart() {
        active = true;
        super.onStart();
        try {
            if (isLocationPermissionGranted()) {
                startLocationService();
            }
        } catch (Exception ex) {
            Logger.e(TAG, "onStart", ex, true);
        }
    }

    /**
     * Clears active and unregisters from MainActivity, so feature refreshes no longer reach a
     * stopped fragment.
     */
    @Override
    public void onStop() {
        active = false;
        if (getActivity() != null) {
            ((MainActivity)getActivity()).setFeatureStatusCallback(null);
        }
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    /**
     * Releases the binding if it is still held and removes both the fragment's location callback
     * and the map's.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBound) {
            Logger.d(TAG, "onDestroy: Unbinding from the recording service.");
            requireActivity().unbindService(mConnection);
            mBound = false;
        }

        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        if (mapLocationCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(mapLocationCallback);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Builds the title from the emergency text. With no number it ends in a period; otherwise the
     * at-word and the number follow, with the number drawn in white. The span starts at the prefix
     * length and runs to the end, so only the number is coloured.
     */
    private void updatePanicButtonTitle() {
        try {
            String emergencyNumber = getPanicNumber();
            String panicText = getString(R.string.in_case_of_emergency) +
                    (StringHelper.isNullOrEmpty(emergencyNumber) ? "." : " " + getString(R.string.at)) +
                    " ";

            // Create a SpannableStringBuilder to modify the colour of the emergency number.
            if (!StringHelper.isNullOrEmpty(emergencyNumber)) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder(
                        panicText + emergencyNumber);
                spannableString.setSpan(new ForegroundColorSpan(Color.WHITE),
                        panicText.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if(tvPanicButtonTitle != null) {
                    tvPanicButtonTitle.setText(spannableString);
                }
            }
            else
            {
                if(tvPanicButtonTitle != null) {
                    tvPanicButtonTitle.setText(panicText);
                }
            }
            // For two specific configured numbers the title is replaced with a fixed national call
            // centre label.
            if ("0700000001".equalsIgnoreCase(emergencyNumber) || "0800000002".equalsIgnoreCase(emergencyNumber)) {
                if(tvPanicButtonTitle != null) {
                    tvPanicButtonTitle.setText("National Call Centre" + "\n" + "0800 00 00 02");
                }
            }
        }
        catch (Exception ex) {
            Logger.e(TAG, "updatePanicButtonTitle error", ex, true);
        }
    }

    /**
     * Only prompts. When neither GPS nor network location is on, it shows a dialog that touches
     * outside cannot close, and whose OK opens the system location settings.
     */
    private void startLocationService() {
        if (!isLocationActive()) {
            if (getContext() != null) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setTitle(getString(R.string.location_not_active));
                alertDialog.setMessage(getString(R.string.enable_location_message));

                alertDialog.setPositiveButton(getString(R.string.ok_string), (DialogInterface dialog, int which) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                });
                alertDialog.setNegativeButton(getString(R.string.cancel), (DialogInterface dialog, int which) -> {
                    // do nothing
                });
                AlertDialog alert = alertDialog.create();
                alert.setCanceledOnTouchOutside(false);
                alert.show();
            }
        }
    }

    private void stopLocationUpdates() {
        if (fusedLocationProviderClient != null)
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Updates are delivered on the main looper, so locationCallback and gotLocation run on the UI
     * thread.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        Log.d(TAG, "Register Location Listener: " + this);
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     *
     * @return true if either GPS or network location is active.
     */
    private boolean isLocationActive() {
        // Each provider check is wrapped on its own, so an exception counts as that provider being
        // off; without a context the answer is false.
        if (getContext() != null) {
            LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            boolean gpsEnabled = false;
            try {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
            }

            boolean networkEnabled = false;
            try {
                networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
            }
            return gpsEnabled || networkEnabled;
        }
        return false;
    }

    /**
     * Accepts a fix only when it is non-null and this fragment is active and added. It stores the
     * fix in lastLocation and as the app-wide location, then shows the accuracy rounded to whole
     * metres, so 12.6 becomes 13 m.
     */
    @Override
    public void gotLocation(android.location.Location location) {
        try {
            if (location != null && active && isAdded()) {
                lastLocation = location;
                AccessControlApplication.setLocation(location);
                final FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        if (tvAccuracy != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(getString(R.string.location_accurate_message));
                            sb.append(" ");
                            sb.append(Math.round(location.getAccuracy()));
                            sb.append(" m.");
                            tvAccuracy.setText(sb.toString());
                        }
                    });
                }
            }
        } catch (Exception ex) {
            Logger.e(TAG, "gotLocation", ex, true);
        }
    }

    private boolean isLocationPermissionGranted() {
        return ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Collects every missing permission the panic flow uses: fine location, audio, call (until
     * AppData records it as granted) and, up to Android 10, external storage write and read. A
     * permission that is missing, was requested before and has no rationale due sets
     * showAdditionalDetails.
     */
    public void checkPanicPermissionsGranted() {
        List<String> permissions = new ArrayList<>();
        int requestCode;
        int callPhonePermStatus;
        String cannotDisplayWithoutPermission = getString(R.string.cannot_display_without_permission);
        int locationPermStatus = ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (locationPermStatus != PackageManager.PERMISSION_GRANTED) {
            if(!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    && AppData.getInstance().hasRequestedPermission(Manifest.permission.ACCESS_FINE_LOCATION)){
                Log.d("PanicPermission", "Show Permission Rationale: Location");
                showAdditionalDetails = true;
            }
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        int recordPermStatus = ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO);
        if (recordPermStatus != PackageManager.PERMISSION_GRANTED) {
            if(!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
                    && AppData.getInstance().hasRequestedPermission(Manifest.permission.RECORD_AUDIO)){
                showAdditionalDetails = true;
            }
            // The request code stays LOCATION only when nothing besides location is missing; any
            // other missing permission switches it to LOCATION_AND_OTHERS. Example: on Android 11
            // with audio granted and the call permission recorded, only location can be missing,
            // so LOCATION is used.
            requestCode = MainActivity.REQUEST_CODE_PERMISSION_LOCATION_AND_OTHERS;
            permissions.add(Manifest.permission.RECORD_AUDIO);
        } else {
            requestCode = MainActivity.REQUEST_CODE_PERMISSION_LOCATION;
        }

        // Once AppData records the call permission as granted, it is not checked again here.
        if(!AppData.getInstance().getMobileAppSOSCallPermission()){
            callPhonePermStatus = ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CALL_PHONE);
            if (callPhonePermStatus != PackageManager.PERMISSION_GRANTED) {
                if(!shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)
                        && AppData.getInstance().hasRequestedPermission(Manifest.permission.CALL_PHONE)){
                    Log.d("PanicPermission", "Show Permission Rationale: Phone Call");
                    showAdditionalDetails = true;
                }
                requestCode = MainActivity.REQUEST_CODE_PERMISSION_LOCATION_AND_OTHERS;
                permissions.add(android.Manifest.permission.CALL_PHONE);
            } else {
                AppData.getInstance().setMobileAppSOSCallPermission(true);
            }
        }

        // Storage permissions are requested only on Android 10 and lower; later versions skip this
        // block.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            int fileWritePermStatus = ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (fileWritePermStatus != PackageManager.PERMISSION_GRANTED) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && AppData.getInstance().hasRequestedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Log.d("PanicPermission", "Show Permission Rationale: Write External Storage");
                    showAdditionalDetails = true;
                }
                requestCode = MainActivity.REQUEST_CODE_PERMISSION_LOCATION_AND_OTHERS;
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            int fileReadPermStatus = ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (fileReadPermStatus != PackageManager.PERMISSION_GRANTED) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                        && AppData.getInstance().hasRequestedPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Log.d("PanicPermission", "Show Permission Rationale: Read External Storage");
                    showAdditionalDetails = true;
                }
                requestCode = MainActivity.REQUEST_CODE_PERMISSION_LOCATION_AND_OTHERS;
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        String[] permissionArray = new String[permissions.size()];
        permissions.toArray(permissionArray);

        // Nothing is shown when everything is granted or the user chose never to see the dialog;
        // the banner path also needs fine location itself to be missing.
        if(permissionArray.length > 0 && !AppPreferences.getInstance().getBoolean("NeverShowPermissionDialog", false)){
            if(showAdditionalDetails){
                // The banner offers app settings, or a direct location request when the activity
                // is finishing. Dismissing it opens a warning whose confirm button sets
                // NeverShowPermissionDialog, so later checks show nothing.
                if(ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                    Banner banner = Banner.make(_view, getResources().getString(R.string.cannot_display_without_permission_settings))
                            .setConfirmAction(getResources().getString(R.string.settings_string), view -> {
                                if (getActivity() != null && !getActivity().isFinishing() ) {
                                    SettingsHelper.showDeviceAppSettings(getActivity());
                                }else {
                                    requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, MainActivity.REQUEST_CODE_PERMISSION_LOCATION);
                                }
                            })
                            .setDismissAction(getResources().getString(R.string.dismiss_string), view -> {
                                new AlertDialog.Builder(requireContext())
                                        .setTitle(R.string.warning_title)
                                        .setMessage(R.string.warning_message)
                                        .setPositiveButton(R.string.understood_string, (dialogInterface, i) -> {
                                            AppPreferences.getInstance().putBoolean("NeverShowPermissionDialog", true);
                                            dialogInterface.dismiss();
                                        })
                                        .setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.warning))
                                        .setNegativeButton(R.string.allow_permission_string, (dialogInterface, i) -> {
                                            if (getActivity() != null && !getActivity().isFinishing() ) {
                                                SettingsHelper.showDeviceAppSettings(getActivity());
                                            }else {
                                                requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, MainActivity.REQUEST_CODE_PERMISSION_LOCATION);
                                            }
                                            dialogInterface.dismiss();
                                        })
                                        .show().getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                            });
                    // Marked as requested, so later checks keep treating location as permanently
                    // denied.
                    AppData.getInstance().permissionRequested(Manifest.permission.ACCESS_FINE_LOCATION, true);
                    banner.show();
                }
            } else {
                // Copied into an effectively final local so the lambda can use it.
                int finalRequestCode = requestCode;
                LogHelper.log(OpenItemData.getInstance().getMemberNumber(), 0, TAG, "Permissions not granted: " + Arrays.toString(permissionArray));
                SnackBarHelper.showWarningSnackBar(_view, cannotDisplayWithoutPermission, Snackbar.LENGTH_INDEFINITE, new Action("Ok", view -> {
                    try{
                        // Every permission is marked as requested when the request is made. On the next pass,
                        // "requested and no rationale" is treated as permanently denied and sets showAdditionalDetails.
                        AppData.getInstance().permissionRequested(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        AppData.getInstance().permissionRequested(Manifest.permission.READ_EXTERNAL_STORAGE);
                        AppData.getInstance().permissionRequested(Manifest.permission.CALL_PHONE);
                        AppData.getInstance().permissionRequested(Manifest.permission.RECORD_AUDIO);
                        AppData.getInstance().permissionRequested(Manifest.permission.ACCESS_FINE_LOCATION);
                        requestPermissions(permissionArray, finalRequestCode);
                    } catch (Exception ex) {
                        Logger.e(TAG, "requestPermissions", ex, true);
                    }
                }));
            }
        } else {
            LogHelper.log(OpenItemData.getInstance().getMemberNumber(), 0, TAG, "checkPanicPermissionsGranted");
        }
    }

    /**
     * Runs on return from a screen started with LOCATION_AND_OTHERS. On Android 11 and later
     * showAdditionalDetails follows whether all-files access is still missing, then the permission
     * check runs again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case MainActivity.REQUEST_CODE_PERMISSION_LOCATION_AND_OTHERS:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    showAdditionalDetails = !Environment.isExternalStorageManager();
                }
                checkPanicPermissionsGranted();
                break;
        }
    }

    /**
     * Fetches a live stream by id with the same Basic credentials and logs its asset_id; errors
     * are only logged. Each call creates a new Volley queue.
     */
    private void getAssetId(String liveStreamId) {
        String url = "https://api.mux.com/video/v1/live-streams/" + liveStreamId;
        // Basic auth value: Base64 of id:secret, with NO_WRAP so the header holds no line break.
        String auth = "Basic " + Base64.encodeToString((MUX_TOKEN_ID + ":" + MUX_TOKEN_SECRET).getBytes(), Base64.NO_WRAP);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            try {
                String assetId = response.getJSONObject("data").getString("asset_id");
                Log.d(TAG, "Asset ID: " + assetId);
            } catch (JSONException e) {
                Log.e(TAG, "Error parsing JSON response", e);
            }
        }, error -> {
            Log.e(TAG, "Error fetching asset ID", error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", auth);
                return headers;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(requireContext());
        requestQueue.add(request);
    }

    /**
     * Only the first grant result is read for each request. For the combined location request that
     * result is location whenever location was missing, since it is added to the list first.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Audio granted: confirms and starts recording, which goes on to bind the service.
            case MainActivity.REQUEST_CODE_PERMISSION_MIC:
                if( grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                    String message = getString(R.string.panic_can_record);
                    try {
                        if( ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED ){
                            if(_view != null) {
                                SnackBarHelper.showSnackBar(_view, message, Snackbar.LENGTH_LONG);
                            }
                            // start the recording..
                            startRecordingService();
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().log("Could not enable recording services.");
                    }
                }
                break;
            case MainActivity.REQUEST_CODE_PERMISSION_LOCATION:
            case MainActivity.REQUEST_CODE_PERMISSION_LOCATION_AND_OTHERS:
                // After location is granted it confirms, prompts to enable location if it is off,
                // and asks for the map again so onMapReady turns on the location layer and camera
                // updates.
                if( grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                    String message = getString(R.string.panic_will_work);
                    try {
                        if (isLocationPermissionGranted() && !UIHelper.isFinishingOrNull(getContext())) {
                            if(getView() != null){
                                SnackBarHelper.showSnackBar(getView(), message, Snackbar.LENGTH_LONG);
                            }
                            startLocationService();
                            if (mapFragment != null) {
                                mapFragment.getMapAsync(this);
                            }
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().log("Could not enable location services.");
                    }
                }
                break;
            // Records the call permission, so from now on startPanicCall places direct calls.
            case MainActivity.REQUEST_CODE_PERMISSION_CALL:
                if( grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                    AppData.getInstance().setMobileAppSOSCallPermission(true);
                }
                break;
            // Camera granted after a video panic attempt, so the flow resumes by creating the live
            // stream.
            case REQUEST_CODE_PERMISSION_CAMERA:
                if( grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                    createLiveStream();
                }
                break;
        }
    }

    /**
     * Enables the my-location layer when permitted and locks map gestures while the paywall is up.
     * It then registers a location callback that centres and zooms the camera and passes each fix
     * on to gotLocation.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        try {

            int accessLocationPerm = ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (accessLocationPerm == PackageManager.PERMISSION_GRANTED) {
                mMap.setMyLocationEnabled(true);
            }
        } catch (Exception ex) {
            Logger.e(TAG, "Could not get location or possibly get permissions.", ex, true);
        }
        // Gestures follow the paywall state from onResume; displayPayWallIfNecessary also toggles
        // them directly when mMap already exists.
        mMap.getUiSettings().setAllGesturesEnabled(!isPayWallEnabled);

        if (isLocationPermissionGranted()) {
            try {
                // This is a second request with its own callback and a 5-second interval. It only
                // moves the camera. removeLocationUpdates for the fragment callback does not cover
                // it; it is replaced here on the next call and removed in onDestroy.
                LocationRequest locationRequest = LocationRequest.create(requireContext());
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationRequest.setInterval(5000);

                if (mapLocationCallback != null) {
                    fusedLocationProviderClient.removeLocationUpdates(mapLocationCallback);
                }
                mapLocationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(com.galvanix.accesscontrol.lib.location.LocationResult locationResult) {
                        if (locationResult != null) {
                            Location location = locationResult.getLastLocation();
                            if (location != null) {
                                CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                                // Zoom grows as accuracy improves: ((accuracy - 1000) / -900) * 10
                                // + 5. Example: 1000 m gives 5, 100 m gives 15 and 10 m gives 16;
                                // accuracy worse than 1000 m gives less than 5.
                                CameraUpdate zoom = CameraUpdateFactory.zoomTo(((location.getAccuracy() - 1000.0f) / (-900.0f)) * 10.0f + 5.0f);
                                if (update != null) {
                                    mMap.moveCamera(update);
                                }
                                if (zoom != null) {
                                    mMap.animateCamera(zoom);
                                }
                                gotLocation(location);
                            }
                        }
                    }
                };
                fusedLocationProviderClient.requestLocationUpdates(locationRequest, mapLocationCallback, Looper.getMainLooper());
            } catch (Exception ex) {
                Logger.e(TAG, "setOnMyLocationChangeListener", ex, true);
            }
        }
    }

    /**
     * Shows the paywall when AppData has a non-empty advanced-feature message and SOS is not
     * enabled. It then disables the panic and medical buttons and map gestures, and sets
     * isPayWallEnabled for onMapReady. Otherwise it hides the paywall and re-enables them. Either
     * way it acts only when the needed views exist.
     */
    private void displayPayWallIfNecessary() {
        try{
            String message = AppData.getInstance().getSOSAdvancedFeatureMessage();
            Logger.d(TAG, "SOSAdvancedFeatureMessage: " + message);

            if (message != null && !message.isEmpty() && !AppData.getInstance().getIsSOS()) {
                if (relPayWall != null && tvPayWall != null && btnPanicButtonMedical != null && btnPanicButtonPanic != null) {
                    relPayWall.setVisibility(View.VISIBLE);
                    tvPayWall.setText(message);
                    btnPanicButtonMedical.setEnabled(false);
                    btnPanicButtonPanic.setEnabled(false);
                    if(mMap != null) {
                        mMap.getUiSettings().setAllGesturesEnabled(false);
                    }
                    isPayWallEnabled = true;
                }
            } else {
                if (relPayWall != null && btnPanicButtonPanic != null && btnPanicButtonMedical != null) {
                    relPayWall.setVisibility(View.GONE);
                    btnPanicButtonMedical.setEnabled(true);
                    btnPanicButtonPanic.setEnabled(true);
                    if(mMap != null) {
                        mMap.getUiSettings().setAllGesturesEnabled(true);
                    }
                    isPayWallEnabled = false;
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "displayPayWallIfNecessary", e, true);
        }
    }

    /**
     * Entry point for every send. On the UI thread it creates a progress dialog, sets lastLocation
     * to latitude and longitude 0 when no fix has arrived yet, and starts sendPanic. The dialog is
     * shown only when the special-instructions prompt was already answered, because otherwise that
     * prompt takes over the screen.
     */
    private void panicButtonClicked(View view) {
        if (getActivity() == null)
            return;

        getActivity().runOnUiThread(() -> {
            progressDialog = new ProgressDialog(getActivity());
            if (lastLocation == null) {
                lastLocation = new Location("");
                lastLocation.setLatitude(0);
                lastLocation.setLongitude(0);
            }
            sendPanic(view);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if(hasAskedSpecialInstructions) {
                progressDialog.show();
            }
        });
    }

    private void sendPanic(View view) {
        // Also sets roadsidePanic. The video button matches no case and gets an empty number, so
        // no call follows a video panic.
        panicPhoneNumber = getPanicNumberForButtonPressed(view.getId());

        // A video panic needs the camera permission; when it is missing it is requested, and the
        // grant handler calls createLiveStream.
        if (view.getId() == R.id.btnPanicVideo) {

            // check permissions first
            if (ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{ Manifest.permission.CAMERA }, REQUEST_CODE_PERMISSION_CAMERA);
                return;
            }

            // create stream request
            createLiveStream();
            return;
        }

        // Standard panic: posts the membership number and symptom to the create-case endpoint.
        final String baseUrl = APIHelper.getBaseUrlWithPathString("Cases/CreateJSON");
        Map<String, String> params = getStringStringMap(view);
        sendPanicToServer(baseUrl, params);
    }

    /**
     * With a camera, it creates a Mux live stream, then posts the case with the stream fields and
     * useCamera false, so no audio recording starts. Without a camera it shows a warning and sends
     * an ordinary panic through btnPanic instead.
     */
    protected void createLiveStream() {
        boolean hasCamera = hasCamera();
        if (hasCamera) {
            final String baseUrl = APIHelper.getBaseUrlWithPathString("Cases/CreateJSON");
            Map<String, String> params = getStringStringMap(btnPanicVideo);

            // Despite its name, streamUrl receives the playback URL built by getPlaybackUrl, and
            // it is stored under both stream URL keys below.
            createLiveStream((streamUrl, playbackId, liveStreamId) -> {

                LogHelper.log(OpenItemData.getInstance().getMemberNumber(), 0, "Video Panic", "Live stream created: " + streamUrl);
                LogHelper.log(OpenItemData.getInstance().getMemberNumber(), 0, "Video Panic", "Live stream playback ID: " + playbackId);
                LogHelper.log(OpenItemData.getInstance().getMemberNumber(), 0, "Video Panic", "Live stream ID: " + liveStreamId);

                // pass back to the server ...
                params.put("PlaybackStreamUrl", streamUrl);
                params.put("PlaybackStreamId", playbackId);
                params.put("VideoPlaybackId", playbackId);
                params.put("LiveStreamId", liveStreamId);
                sendPanicToServer(baseUrl, params, false); // skip audio recording on video panic
            });
        } else {
            LogHelper.log(OpenItemData.getInstance().getMemberNumber(), 0, "Video Panic", "Device has no camera.");
            SnackBarHelper.showWarningSnackBar(_view, "No Camera Found", Snackbar.LENGTH_LONG);
            sendPanic(btnPanic);
        }
    }

    private boolean hasCamera() {
        return requireActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    private void sendPanicToServer(String url, Map<String, String> params) {
        sendPanicToServer(url, params, true);
    }

    /**
     * Handles the create-case result. On success it dismisses the progress dialog, stores the case
     * reference and recording name, runs startPanicCall and starts audio recording unless the
     * panic is roadside or video. Connection failures show the offline dialog and other errors go
     * to ExceptionHelper; both set serviceCallError and still run startPanicCall so the number can
     * be dialled.
     */
    private void sendPanicToServer(String url, Map<String, String> params, boolean useCamera) {
        HttpClientHelper.volleyPOSTFormData(url, params, result -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result.Error == null) {
                // Example: a result of ab-12 gives the case reference ab:12, while recordingID
                // keeps the hyphens and only loses quote characters.
                caseId = result.StringResult.replace('-', ':');
                recordingID = result.StringResult.replaceAll("\"", "");
                startPanicCall();
                if(!roadsidePanic && useCamera){
                    startRecordingService();
                }
            } else if (result.Error instanceof UnknownHostException || result.Error instanceof ConnectException) {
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

    private void createLiveStream(OnLiveStreamCreatedCallback callback) {

        String auth = "Basic " + Base64.encodeToString((MUX_TOKEN_ID + ":" + MUX_TOKEN_SECRET).getBytes(), Base64.NO_WRAP);

        JSONObject data = new JSONObject();
        try {
            data.put("playback_policy", new JSONArray().put("public"));
            data.put("generated_subtitles", new JSONArray().put(new JSONObject()
                    .put("language_code", "en")
                    .put("name", "English CC (auto)")
                    .put("passthrough", "English closed captions (auto-generated)")
            ));
            data.put("new_asset_settings", new JSONObject().put("playback_policy", new JSONArray().put("public")));
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(e);
        }

        // Volley delivers both listeners on the main thread, so the callback can touch the UI.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, "https://api.mux.com/video/v1/live-streams", data, response -> {

            try {

                String playbackId = "";
                String stream_key = "";
                String liveStreamId = "";

                // Without a data object, or without playback_ids inside it, the callback does not
                // run; a missing data object is recorded as an exception.
                if (response.has("data")) {
                    JSONObject jsonObject = response.getJSONObject("data");

                    try {
                        // keep the stream key out of the remote log
                        JSONObject loggedResponse = new JSONObject(jsonObject.toString());
                        loggedResponse.remove("stream_key");
                        LogHelper.log(OpenItemData.getInstance().getMemberNumber(), 0, "Video Panic", "MUX response: " + loggedResponse);
                    }
                    catch (Exception e) {
                        Crashlytics.getInstance().recordException(e);
                    }

                    if (jsonObject != null && jsonObject.has("id")) {
                        liveStreamId = jsonObject.getString("id");
                    }

                    if (jsonObject != null && jsonObject.has("stream_key")) {
                        Log.d(TAG, "Stream key received");
                        stream_key = jsonObject.getString("stream_key");
                    }
                    if (jsonObject != null && jsonObject.has("playback_ids")) {
                        // The first playback id is used. The RTMP ingest URL is built from the
                        // stream key, and the playback URL goes to the callback.
                        playbackId = jsonObject.getJSONArray("playback_ids").getJSONObject(0).getString("id");
                        String streamUrl = getStreamUrl(stream_key);
                        String playbackUrl = getPlaybackUrl(playbackId);

                        callback.onLiveStreamCreated(playbackUrl, playbackId, liveStreamId);

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    Crashlytics.getInstance().recordException(new Exception("No data in MUX response"));
                }
            } catch (JSONException e) {
                Crashlytics.getInstance().recordException(e);
            }
        }, e -> {
            // The error is recorded before the callback gets three empty strings.
            Crashlytics.getInstance().recordException(e);
            // create the case even though the stream could not be created
            callback.onLiveStreamCreated("", "", "");
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", auth);
                return headers;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(requireContext());
        requestQueue.add(req);
    }
    /**
     * Ingest URL: the stream key appended to the Mux RTMP endpoint.
     */
    private String getStreamUrl(String streamKey) {
        return "rtmp://global-live.mux.com:5222/app/" + streamKey;
    }
    /**
     * HLS playback URL: the playback id followed by .m3u8 on the Mux stream host.
     */
    private String getPlaybackUrl(String playbackId) {
        String playbackUrl = "https://stream.mux.com/" + playbackId + ".m3u8";
        Log.d(TAG, "Streaming video to: " + playbackUrl);
        return playbackUrl;
    }

    /**
     * Base case parameters: the membership number and a symptom chosen from the view id. Any other
     * view, including btnPanic and the main panic button, gives plain panic.
     */
    private static Map<String, String> getStringStringMap(View view) {
        Map<String, String> params = new HashMap<>();
        params.put("membershipNumber", AppData.getInstance().getMemberNumber());
        String symptom;
        if (view.getId() == R.id.btnPanicButtonMedical) {
            symptom = "panic-medical";
        } else if (view.getId() == R.id.btnPanicButtonRoadside) {
            symptom = "panic-roadside";
        } else if (view.getId() == R.id.btnPanicButtonSnakesBees) {
            symptom = "panic-snakesBees";
        } else if (view.getId() == R.id.btnPanicVideo) {
            symptom = "panic-video";
        } else {
            symptom = "panic";
        }
        params.put("symptom", symptom);
        return params;
    }

    /**
     * Receives the live-stream result; the first argument is whatever URL the caller passes, which
     * here is the playback URL.
     */
    interface OnLiveStreamCreatedCallback {
        void onLiveStreamCreated(String liveStreamUrl, String playbackId, String liveStreamId);
    }

    /**
     * Picks the number to dial for the pressed view and resets roadsidePanic on every call, so an
     * earlier roadside panic does not carry over. Snakes/bees uses the general panic number; ids
     * not listed give an empty string.
     */
    private String getPanicNumberForButtonPressed(int viewID) {
        roadsidePanic = false;
        String panicNumber = "";
        switch (viewID) {
            case R.id.btnPanic:
            case R.id.btnPanicButtonPanic:
                panicNumber = getPanicNumber();
                break;
            case R.id.btnPanicButtonMedical:
                panicNumber = getMedicalNumber();
                break;
            case R.id.btnPanicButtonRoadside:
                roadsidePanic = true;
                panicNumber = getRoadsideNumber();
                break;
            case R.id.btnPanicButtonSnakesBees:
                panicNumber = getPanicNumber();
                break;
        }
        return panicNumber;
    }

    /**
     * Runs twice per panic. The first pass shows the special-instructions prompt, hides the
     * progress dialog and returns; every answer sets hasAskedSpecialInstructions and calls back
     * in. The second pass sends any comments, shows the case number and resets the flag for the
     * next panic, then dials unless this is a roadside panic whose case was created.
     */
    private void startPanicCall() {
        if(!hasAskedSpecialInstructions){
            askForSpecialInstructions();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            return;
        }
        updateCase();
        String baseMessage = getString(R.string.security_notified);
        String message = MessageFormat.format(baseMessage, caseId); //caseId
        DialogHelper.showAlertDialog(getActivity(), getString(R.string.panic_button), message);
        hasAskedSpecialInstructions = false;
        if(roadsidePanic && !serviceCallError){
            return;
        }
        serviceCallError = false;
        Log.d(TAG, "Call Emergency Panic Number: " + panicPhoneNumber);
        // Empty numbers and numbers shorter than 3 characters are not dialled.
        if (!StringHelper.isNullOrEmpty(panicPhoneNumber) && panicPhoneNumber.length() >= 3) {
            try {
                // With the call permission recorded, it starts the calling intent from CallHelper,
                // first re-checking the runtime permission and offering to request it if it was
                // revoked. Otherwise it opens the dialer with a dial intent. Either intent starts
                // only when some activity can handle it.
                if(AppData.getInstance().getMobileAppSOSCallPermission()){
                    Intent intent = CallHelper.intentForPhoneNumber(panicPhoneNumber);
                    if (!UIHelper.isFinishingOrNull(getActivity()) && getActivity().getPackageManager() != null) {
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                if(_view != null) {
                                    SnackBarHelper.showExceptionSnackBar(_view, R.string.canot_dial_without_permission, Snackbar.LENGTH_INDEFINITE,
                                            new Action("OK", view -> {
                                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, MainActivity.REQUEST_CODE_PERMISSION_CALL);
                                            }));
                                }
                            } else {
                                startActivity(intent);
                            }
                        }
                    }
                } else {
                    Log.d(TAG, "Calling Emergency Number");
                    Intent intent = CallHelper.intentDialForPhoneNumber(panicPhoneNumber);
                    if (!UIHelper.isFinishingOrNull(getActivity()) && getActivity().getPackageManager() != null) {
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                }
            } catch (Exception ex) {
                Logger.e(TAG, "Could not make call or possibly get permission.", ex, true);
            }
        }
    }

    /**
     * Only when comments exist, it posts them against the current case, clearing them first so a
     * later case does not send them again. Errors are recorded, not shown.
     */
    private void updateCase() {
        if (StringHelper.isNullOrEmpty(comments)) {
            return;
        }
        final String url = APIHelper.getBaseUrlWithPathString("Cases/UpdateCase");
        Map<String, String> params = new HashMap<>();
        params.put("membershipNumber", AppData.getInstance().getMemberNumber());
        params.put("caseID", caseId);
        params.put("comments", comments);
        comments = "";
        HttpClientHelper.volleyPOSTFormData(url, params, result -> {
            if (result.Error != null) {
                Crashlytics.getInstance().recordException(result.Error);
            }
        });
    }

    /**
     * First special-instructions question: Yes opens the text dialog, and No continues the panic
     * with no comments.
     */
    private void askForSpecialInstructions() {
        if (getActivity() == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Special Instructions");
        builder.setMessage("Do you have any special instructions for the emergency services?");

        builder.setPositiveButton("Yes", (DialogInterface dialog, int which) -> {
            dialog.dismiss();
            showSpecialInstructionsDialog();
        });

        // Setting the flag before calling back in is what moves startPanicCall to its second pass.
        builder.setNegativeButton("No", (DialogInterface dialog, int which) -> {
            hasAskedSpecialInstructions = true;
            startPanicCall();
            dialog.dismiss();
        });

        builder.show();
    }

    /**
     * Text entry for instructions: Submit stores the text as comments, Cancel continues without
     * it, and both resume startPanicCall.
     */
    private void showSpecialInstructionsDialog() {
        if (getActivity() == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Special Instructions");

        final EditText textEdit = new EditText(getActivity());
        textEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(textEdit);

        builder.setPositiveButton("Submit", (DialogInterface dialog, int which) -> {
            hasAskedSpecialInstructions = true;
            comments = textEdit.getText().toString();
            startPanicCall();
            dialog.dismiss();
        });
        builder.setNegativeButton("Cancel", (DialogInterface dialog, int which) -> {
            hasAskedSpecialInstructions = true;
            startPanicCall();
            dialog.dismiss();
        });

        builder.show();
    }

    /**
     * Uses the configured emergency number when set. Otherwise it falls back to a fixed number
     * chosen by the client config key; one key gives an empty string, which startPanicCall does
     * not dial.
     */
    private String getPanicNumber() {
        return !TextUtils.isEmpty(AppData.getInstance().getMobileAppSOSEmergencyNumber()) ?
                AppData.getInstance().getMobileAppSOSEmergencyNumber() :
                "cw70".equalsIgnoreCase(AppData.getInstance().getClientConfigKey()) ? "0700000003" :
                        "UANDS911295".equalsIgnoreCase(AppData.getInstance().getClientConfigKey()) ? "" : "0700000001";
    }
    /**
     * Medical and roadside numbers have no fallback: they are empty when not configured, so no
     * call is placed.
     */
    private String getMedicalNumber() {
        return !StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppSOSMedicalNumber()) ?
                AppData.getInstance().getMobileAppSOSMedicalNumber() : "";
    }
    private String getRoadsideNumber() {
        return !StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppSOSRoadsideNumber()) ?
                AppData.getInstance().getMobileAppSOSRoadsideNumber() : "";
    }

    /**
     * Posts a request for advanced features, with the member number in the query, while a progress
     * dialog shows. On success the dialog is reused with a confirming message and a feature-status
     * check is started, after which MainActivity calls refreshFeatures. Every failure ends in the
     * same error alert.
     */
    public void requestAdvancedFeatureSOS(FragmentActivity activity) {
        try {
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage(getString(R.string.requesting_feature));
            dialog.show();

            String strURL = MessageFormat.format("{0}/Contacts/RequestAdvancedFeatures?ContactNumber={1}", AppData.getInstance().getBaseUrl(), AppData.getInstance().getMemberNumber());
            Logger.i(TAG, "requestAdvancedFeatureSOS: " + strURL);
            Map<String, String> params = new HashMap<String, String>();
            HttpClientHelper.volleyPOSTFormData(strURL, params, response -> {
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    JSONObject obj = response.JSONObjectResult;
                    if (obj != null && obj.has("ReturnCode")) {
                        if (obj.getInt("ReturnCode") == APIHelper.RETURN_CODE_SUCCESS) {
                            // Keeping dialog non-null marks the request as pending;
                            // refreshFeatures shows the enabled message only when it finds this
                            // dialog.
                            dialog.setMessage(getString(R.string.confirming));
                            dialog.show();
                            if (getActivity() != null) {
                                ((MainActivity)getActivity()).setFeatureStatusCallback(this);
                            }
                            if (getActivity() != null) {
                                ((MainActivity)getActivity()).checkSupervisorAndFeatureStatus();
                            }
                        } else {
                            DialogHelper.showAlertDialog(activity, getString(R.string.error), getString(R.string.error_panic_feature));
                        }
                    } else {
                        Logger.e(TAG, "requestAdvancedFeatureSOS", new Exception("An error occurred while requesting the Panic feature for url > : " +  strURL), true);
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
     * Called when advanced features have been refreshed and we can hide the dialog.
     */
    @Override
    public void refreshFeatures() {
        // A non-null dialog means a feature request from this screen is pending, so it is closed
        // and the user is told; a refresh with no pending request only re-evaluates the paywall.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
            DialogHelper.showAlertDialog(getActivity(), getString(R.string.feature_enabled), getString(R.string.panic_enable_message));
        }
        displayPayWallIfNecessary();
    }

    /**
     * Scale a view in the Y axis.
     *
     * @param v
     * @param startY
     * @param endY
     */
    public void scaleView(View v, float startY, float endY) {
        if (v != null) {
            Animation anim = new ScaleAnimation(
                    1f, 1f, // Start and end values for the X axis scaling
                    startY, endY, // Start and end values for the Y axis scaling
                    Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
                    Animation.RELATIVE_TO_SELF, 1f); // Pivot point of Y scaling
            // Scales Y over 3000 ms around the bottom edge, so the view grows upward in the same
            // time as a 3000 ms long-press hold; with fillAfter false it snaps back when done.
            anim.setFillAfter(false);
            anim.setDuration(3000);
            v.startAnimation(anim);
        }
    }

    /**
     * Makes the transition view visible and grows it from zero to full height; every hold button
     * calls it with 0 and 1.
     */
    public void startOnHoldAnimation(View v, float startY, float endY) {
        if (v != null) {
            v.setVisibility(View.VISIBLE);
            scaleView(v, startY, endY);
        }
    }

    /**
     * Cancels the growth animation and hides the view when a hold ends.
     */
    public void stopOnHoldAnimation(View v) {
        if (v != null) {
            v.clearAnimation();
            v.setVisibility(View.GONE);
        }
    }

     /**
      * Starts a 4000 ms countdown that ticks each second and shows the remaining whole seconds on
      * the hold label, so 2500 ms left shows 2.
      */
     private void setTimer(){
         count = new CountDownTimer(2000 * 2, 1000) {  // 4 seconds
             @Override
             public void onTick(long l) {
                 long sec = l / 1000;
                 String msg = getString(R.string.panic_sent_in)+" "+sec;
                 tvPanicButtonHold.setText(msg);
             }
             @Override
             public void onFinish() {
                 Log.d(TAG, "Panic Button Hold Finished");
             }
         };
         count.start();
    }
}
