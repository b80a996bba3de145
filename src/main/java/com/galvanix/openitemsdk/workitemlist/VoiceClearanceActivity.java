/*
 * Runs one voice clearance. It loads a resident contact from Realm and asks the server to create a
 * case whose ID carries a PIN. It then places either a Linphone SIP call or a cellular call
 * handled through TService, and reports the case back to the server as approved, rejected or
 * declined. Control passes from onCreate through generatePIN, getAdhocPINFromServer,
 * retryWithReachability, getAdHocPin and handleAdhocPINResult into generatePinSuccessListener,
 * which starts the chosen call. Progress lives in the supervisor request state on the OpenItemData
 * singleton; the Linphone listener, onResume and the buttons write it, and refreshView redraws the
 * screen from it.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.controls.OpenItemAlertDialog;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.CallHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.LifecycleHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.MediaPlayerHelper;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.TelephonyHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.ivr.TService;
import com.galvanix.openitemsdk.services.LinphoneService;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.utils.FileUtils;
import com.galvanix.openitemsdk.utils.Medusa;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;
import org.linphone.core.AccountCreator;
import org.linphone.core.Address;
import org.linphone.core.AuthInfo;
import org.linphone.core.Call;
import org.linphone.core.CallParams;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Factory;
import org.linphone.core.PayloadType;
import org.linphone.core.Player;
import org.linphone.core.ProxyConfig;
import org.linphone.core.Reason;
import org.linphone.core.RegistrationState;
import org.linphone.core.TransportType;

/**
 * Class to voice clear a resident via IVR by either requesting access to phone
 * the number from the server (a call is made directly if SIP or the integrated
 * cellular device is set)
 */
public class VoiceClearanceActivity extends CallbackActivity {

    /**
     * Holds this activity so lambdas and the anonymous listener can pass it to helpers as the
     * Context or activity argument.
     */
    protected VoiceClearanceActivity self = this;
    /**
     * Values of the supervisor request state kept in OpenItemData. The code only compares them for
     * equality and never orders them. refreshView maps each one to its body text, and any other
     * value shows "REQUESTING ACCESS...".
     */
    public static final int REQUEST_STATE_INVALID = -1;
    public static final int REQUEST_STATE_PENDING = 1;
    public static final int REQUEST_STATE_INITIATED = 10;
    public static final int REQUEST_STATE_ACTIVE = 100;
    public static final int REQUEST_STATE_GRANTED = 200;
    public static final int REQUEST_STATE_GRANTED_BY_OVERRIDE = 300;
    public static final int REQUEST_STATE_REJECTED = 998;
    public static final int REQUEST_STATE_DENIED = 999;
    public static final int REQUEST_STATE_ERROR = 500;
    public static final int REQUEST_STATE_ERROR_REGISTRATION = 599;
    public static final int REQUEST_STATE_INITIATED_LIN = 600;
    private static final String TAG = VoiceClearanceActivity.class.getCanonicalName();

    /**
     * Number of 100 ms ticks in the current registration poll. It is reset to zero each time
     * startLinPhoneRegistrationWithTimeout starts a poll, and because it is static it is shared by
     * every instance of this activity.
     */
    private static int sipRegistrationCounter = 0;
    /**
     * Number of one-second ticks of the call connect countdown; startPhoneCallConnectTimeout
     * resets it for each new call attempt.
     */
    private static int connectCallCounter = 0;
    /**
     * Limit on reachability retries in getAdHocPin. With the 5 second wait between tries, an
     * unreachable server keeps the PIN request waiting for about 30 seconds.
     */
    private static final int maxRetries = 6;
    /**
     * Case created by the latest successful PIN request in handleAdhocPINResult, or restored from
     * the work item in onCreate. Because it is static it outlives this activity until
     * clearResidentIfNeeded sets it back to null. The approve, reject, decline and SMS requests
     * all read its case ID.
     */
    public static CaseContract caseContract = null;
    /**
     * PIN cut from the case ID, and empty until a PIN request succeeds or onCreate resumes a
     * granted case. startCall clears it before a new cellular request, and the SMS button and the
     * barcode in refreshView need it to be non-empty.
     */
    public static String mPIN = "";
    /**
     * Detached copy of the contact being cleared. onCreate sets it from Realm and the
     * alternate-line dialog replaces it. Its number and customer ID feed the PIN request and the
     * server updates.
     */
    private ContactContract mResident = null;
    /**
     * The BehaviorSubject keeps the latest resident and replays it to each new subscriber. This
     * lets the onStart subscription still receive a resident that was emitted earlier.
     */
    private final BehaviorSubject<ContactContract> residentObservable = BehaviorSubject.create();
    private Disposable residentSubscription = null;
    /**
     * Other contacts of the same customer whose number differs from the resident's, sorted by
     * sequence. refreshAlternateLines rebuilds it, and the alternate-line dialog indexes into it
     * by position.
     */
    private ArrayList<ContactContract> alternateLines = new ArrayList<>();
    /**
     * Set before a PIN request that leads to a call. onResume clears it the first time it sees a
     * final SIM call result, so that result is sent to the server only once.
     */
    private boolean mAwaitingCallResult = false;
    private APIHelper api = null;

    /**
     * Mask passed to StringHelper.maskTelephoneNumber whenever a number is shown. It is taken from
     * the current work item in onCreate and stays null when there is none.
     */
    private String mask;

    /**
     * Wraps the root content view of this activity in a new weak reference on each call.
     */
    @Override
    public WeakReference<View> getWeakContentView()
    {
        return new WeakReference<>(self.findViewById(android.R.id.content));
    }

    /**
     * Returns a new weak reference to this activity on each call.
     */
    @Override
    public WeakReference<Context> getWeakContext()
    {
        return new WeakReference<>(self);
    }

    private Chronometer mCallTimer;
    private TextView tvVisitor;
    private EditText etVisitorNumber;
    private LinearLayout llVisitorNumber;
    private Button bSendSMS;
    private Button bOverride;
    private Button bRetryCall;
    private Button bCallOtherLine;
    private SwitchMaterial sSpeaker;
    private AudioManager mAudioManager;
    private LinearLayout button_container;
    private LinearLayout voip_call_container;
    private CoreListenerStub mCoreListener;

    /**
     * Created on the thread that constructs the activity. It runs callDurationRunnable to enforce
     * the SIP call limit, and cancelCallTimer removes pending runs from it.
     */
    private final Handler callDurationHandler = new Handler();
    /**
     * Wall clock time set in startPhoneCall just before the first limit check is posted.
     */
    private long timeCallStarted;
    /**
     * Interval between call limit checks, 5000 ms.
     */
    private final long callDurationCheckPeriod = TimeUnit.SECONDS.toMillis(5);
    /**
     * Maximum SIP call length in seconds, read once from OpenItemData when the activity object is
     * constructed. A later change to the setting does not affect a screen that is already open.
     */
    private final int maxCallDuration = OpenItemData.getInstance().getMobileAppVoiceClearanceMaxDurationSeconds();

    /**
     * Locks onDtmfReceived so only one keypress at a time can test and set the grant and reject
     * flags.
     */
    private final ReentrantLock mutex = new ReentrantLock();

    /**
     * Checks the SIP call length every 5 seconds, counting from the moment the call was invited.
     * Example: with a 120 second limit, the check at 120 seconds fails the strict greater-than
     * test, so the check at 125 seconds is the first to end the call.
     */
    private final Runnable callDurationRunnable = new Runnable() {
        @Override
        public void run() {
            long timeInSessionMillis = System.currentTimeMillis() - timeCallStarted;
            // toSeconds truncates, so 120999 ms counts as 120 seconds.
            long timeInSessionSeconds = TimeUnit.MILLISECONDS.toSeconds(timeInSessionMillis);

            if(timeInSessionSeconds > maxCallDuration) {
                Logger.w(TAG, "Call exceeded max call duration of " + maxCallDuration + " seconds.");
                Medusa.d("Call exceeded max call duration of " + maxCallDuration + " seconds.");
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Call exceeded max call duration of " + maxCallDuration + " seconds.");

                // The limit recording is opened on the call's own player so the remote party hears
                // it. With no current call or no player this step is skipped, and the call is
                // still ended below.
                if (LinphoneService.getCore() != null && LinphoneService.getCore().getCurrentCall() != null && LinphoneService.getCore().getCurrentCall().getPlayer() != null)
                {
                    String basePath = getFilesDir().getAbsolutePath();
                    Player messagePlayer = LinphoneService.getCore().getCurrentCall().getPlayer();
                    Medusa.d("Playing Access Rejected to Remote User");
                    messagePlayer.open(basePath + "/call_limit_reached.wav");
                    messagePlayer.start();
                }

                // The two second delay on the main looper gives the remote message time to play
                // before the call ends. This branch does not repost the runnable, so checking
                // stops once the limit is reached.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() ->
                {
                    if (mpCallLimitReached != null)
                    {
                        mpCallLimitReached.start();
                    }

                    safelyTerminateCall();

                   Crashlytics.getInstance().log(Log.DEBUG, TAG, "Call ended due to max call duration.");
                }, TimeUnit.SECONDS.toMillis(2));
            } else {
                // Check again after the next period while the limit is not reached.
                callDurationHandler.postDelayed(callDurationRunnable, callDurationCheckPeriod);
            }
        }
    };

    /**
     * Local prompt sounds, created from raw resources only when SIP is enabled, so each use checks
     * for null first. onDestroy stops and releases them.
     */
    MediaPlayer mpAccessGranted;
    MediaPlayer mpAccessRejected;
    MediaPlayer mpCallLimitReached;
    /**
     * The SIP call this screen controls. startPhoneCall sets it from the invite, onDtmfReceived
     * replaces it with the call that sent the digit, and safelyTerminateCall ends it.
     */
    private Call linCall;

    /**
     * timer polls SIP registration and timerCallConnectTimeout counts down the call connect.
     * cancelTimers cancels whichever of these fields are set.
     */
    Timer timer;
    Timer timerCallConnectTimeout;
    Timer timer1;
    Timer timer2;
    Timer timer3;

    /**
     * Tests the full path but passes only the file name to copyFromPackage, because openFileOutput
     * always writes inside the app files directory. Callers build their paths under getFilesDir,
     * so both refer to the same file. An existing file is never replaced.
     */
    private void copyIfNotExist(int resourceId, String packageName) throws IOException {
        File toCreate = new File(packageName);
        if (!toCreate.exists()) {
            copyFromPackage(resourceId, toCreate.getName());
        }
    }

    /**
     * Copies a raw resource into a private app file in reads of up to 8048 bytes, truncating any
     * existing file. An IOException passes to the caller, and the streams are closed only when the
     * copy completes.
     */
    private void copyFromPackage(int resourceId, String target) throws IOException {
        FileOutputStream lOutputStream = openFileOutput(target, Context.MODE_PRIVATE);
        InputStream lInputStream = getResources().openRawResource(resourceId);
        int readByte;
        byte[] buff = new byte[8048];
        while ((readByte = lInputStream.read(buff)) != -1) {
            lOutputStream.write(buff, 0, readByte);
        }
        lOutputStream.flush();
        lOutputStream.close();
        lInputStream.close();
    }

    /**
     * Sets up the screen and picks the entry path. An unregistered user only gets a dialog that
     * restarts the app. Otherwise it copies the prompt audio, builds the Linphone listener and
     * wires every button. It then either dials the number from a call intent straight away or
     * loads the resident named by CONTACT_CONTRACT_ID and starts the PIN request. Any exception
     * during setup is only logged by the outer catch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "onCreate");

            // This branch runs before setContentView, so on it no layout is set and none of the
            // view fields are assigned.
            if(!OpenItemData.getInstance().getIsRegistered() && !UIHelper.isFinishingOrNull(this)) {
                Log.d(TAG, "User Not Registered");
                OpenItemActionDialog dialog = new OpenItemActionDialog.Builder(this)
                        .setTitle("User Not Registered")
                        .setMessage("Please log in to verify user.")
                        .setPrimaryAction(new OpenItemActionButton("OK", (dialogFragment, view) -> {
                            try {
                                if (!UIHelper.isFinishingOrNull(this)) {
                                    OpenItemSDK.restartApp();
                                    finish();
                                    dialogFragment.dismiss();
                                }
                            } catch (Exception ex) {
                                Crashlytics.getInstance().recordException(ex);
                            }
                        }))
                        .create();

                if (!UIHelper.isFinishingOrNull(this)) {
                    dialog.show();
                }
            }
            else {
                // The prompts are copied as wav files under the files directory because the
                // Linphone player opens them by path; the local MediaPlayers use the raw resources
                // directly. A copy error is logged and setup continues.
                String basePath = getFilesDir().getAbsolutePath();
                try {
                    copyIfNotExist(R.raw.accessgranted, basePath + "/accessgranted.wav");
                    copyIfNotExist(R.raw.accessrejected, basePath + "/accessrejected.wav");
                    copyIfNotExist(R.raw.call_limit_reached, basePath + "/call_limit_reached.wav");
                } catch (IOException e) {
                    Log.d(TAG, "Exception Copying Sound Files for Voice");
                    Crashlytics.getInstance().recordException(e);
                }

                if (OpenItemData.getInstance().currentWorkItem != null
                        && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                    mask = OpenItemData.getInstance().currentWorkItem.workItemListItem.residentContactNumberMask();
                }

                setContentView(R.layout.activity_voice_clearance);

                mCallTimer = findViewById(R.id.call_timer);

                TextView maxCallDurationTV = this.findViewById(R.id.maxCallDuration);

                TextView tvSubject = this.findViewById(R.id.tv_subject);
                if (tvSubject != null)
                {
                    tvSubject.setText(OpenItemData.getInstance().getIVRDetails());
                }

                // Splits the limit for display. Example: 150 seconds gives 2 and 30, shown as
                // 2:30.
                int maxMinutes = maxCallDuration / 60;
                int maxSeconds = maxCallDuration % 60;

                if(maxCallDurationTV != null) {
                    maxCallDurationTV.setText(String.format(Locale.getDefault(),"%d:%02d", maxMinutes, maxSeconds));
                }

                // One listener receives both call and registration events. Its two flags belong to
                // this listener object and are never reset, so after the first 9 or # every later
                // keypress on this screen is ignored.
                mCoreListener = new CoreListenerStub() {
                    private boolean isAccessGranted = false;
                    private boolean isAccessRejected = false;

                    @Override
                    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {

                        // End, Error, Referred and Released all count as the end of a call. The
                        // chronometer stops, the outcome is logged on the work item, the case
                        // result is sent, and the button panel returns.
                        if (state == Call.State.End || state == Call.State.Error || state == Call.State.Referred || state == Call.State.Released) {

                            if (mCallTimer != null) {
                                mCallTimer.stop();
                            }

                            Medusa.d("------------------------------");

                            // Elapsed time is measured from the chronometer base set when the call
                            // connected. Example: 95000 ms gives 1 minute and 35 seconds, logged
                            // as 1:35.
                            long elapsedMillis = SystemClock.elapsedRealtime() - mCallTimer.getBase();

                            int minutes = (int) (elapsedMillis / 60000);
                            int seconds = (int) (elapsedMillis / 1000 % 60);

                            Medusa.d("Call Duration: " + String.format(Locale.getDefault(),"%d:%02d", minutes, seconds));

                            try {
                                if (OpenItemData.getInstance().currentWorkItem != null) {
                                    OpenItemData.getInstance().currentWorkItem.addScanItem("SIP call completed", message, mPIN, 0, 0);
                                }

                                // A call that is still recording is ended here, so its recording
                                // is stopped through safelyTerminateCall.
                                if (call.isRecording()) {
                                    Medusa.d("End Recording...");

                                    safelyTerminateCall();
                                }

                                // Both tests reduce to a single state check. REJECTED sends the
                                // rejection and GRANTED sends the approval; any other state sends
                                // neither.
                                if (OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_GRANTED && OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_REJECTED) {
                                    Medusa.d("Access Denied");

                                    OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_REJECTED);
                                    sendCaseRejected();
                                } else if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED && OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_REJECTED) {
                                    Medusa.d("Access Granted");

                                    OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_GRANTED);
                                    sendCaseApproved();
                                }

                                // The final state is settled on the UI thread. GRANTED and
                                // REJECTED are kept, and every other value becomes ERROR before
                                // the screen is redrawn; this includes a call that ended without a
                                // 9 or #.
                                runOnUiThread(() -> {
                                    cancelCallTimer();

                                    if (button_container != null && voip_call_container != null) {
                                        button_container.setVisibility(View.VISIBLE);
                                        voip_call_container.setVisibility(View.GONE);
                                    }

                                    if (OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_GRANTED && OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_REJECTED) {
                                        OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_REJECTED);
                                    } else if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED && OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_REJECTED) {
                                        OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_GRANTED);
                                    } else {
                                        OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_ERROR);
                                    }

                                    refreshView();
                                });
                            } catch (Exception e) {
                                Medusa.e("Error on Call Termination", e);

                                ExceptionHelper.handleException(self, e);
                            }
                        } else if (state == Call.State.Connected && call != null) {

                            // Recording starts only once per call. The chronometer base is moved
                            // back by the call's current duration, so a call already 3 seconds old
                            // starts its display at 0:03.
                            if (!call.isRecording()) {
                                Medusa.d("Starting Recording...");
                                call.startRecording();

                                mCallTimer.setBase(SystemClock.elapsedRealtime() - (call.getDuration() * 1000L));
                                mCallTimer.start();
                            }

                            Medusa.d("Remote Server User Agent: " + call.getRemoteUserAgent());
                        }

                        // Each error is logged by its reason. Only Unauthorized, NotAnswered, and
                        // other reasons that come with a message are also shown as a toast.
                        if (state == Call.State.Error) {
                            Medusa.d("Call Error: ");

                            if (Reason.Declined.equals(call.getErrorInfo().getReason())) {
                                Medusa.d("Call declined");
                            } else if (Reason.NotFound.equals(call.getErrorInfo().getReason())) {
                                Medusa.d("User not found");
                            } else if (Reason.NotAcceptable.equals(call.getErrorInfo().getReason())) {
                                Medusa.d("Incompatible media parameters");
                            } else if (Reason.Busy.equals(call.getErrorInfo().getReason())) {
                                Medusa.d("User Busy");
                            } else if (Reason.Unauthorized.equals(call.getErrorInfo().getReason())) {
                                Medusa.d("Unauthorised");

                                DialogHelper.showLongToast(self, "Unauthorised");
                            } else if (Reason.NotAnswered.equals(call.getErrorInfo().getReason())) {
                                Medusa.d("Not Answered");

                                DialogHelper.showLongToast(self, "Not Answered");
                            } else if (!StringHelper.isNullOrEmpty(message)) {
                                Medusa.d("Unknown Error - " + message);

                                DialogHelper.showLongToast(self, "Unknown Error - " + message);
                            }
                        } else if (state == Call.State.End) {

                            //Call ended at both sender and receiver side.
                            if (call.getErrorInfo().getReason() == Reason.Declined) {
                                Medusa.d("Call declined");
                            }
                            else {
                                Medusa.d("Call Ended...");
                            }

                            Medusa.d("------------------------------");
                        } else if(state == Call.State.Connected) {
                            Medusa.d("Call Connected");

                            if(call.getCurrentParams().getUsedAudioPayloadType() != null) {
                                Medusa.d("Codec: " + call.getCurrentParams().getUsedAudioPayloadType().getDescription());
                            }
                        }

                        Medusa.d("Call State: " + state + " Call Message: " + message);

                        // Every call state change cancels the connect countdown. Any progress from
                        // the call, even an error, therefore stops the "Waiting for call to
                        // connect" toasts.
                        runOnUiThread(() -> {
                            if (timerCallConnectTimeout != null) {
                                timerCallConnectTimeout.cancel();
                            }

                            Logger.i(TAG, message);

                            DialogHelper.showLongToast(self, message);
                        });
                    }

                    // Handles a digit pressed by the answering party. The first 9 or # decides the
                    // request, and the lock makes checking and setting the flag one step. The call
                    // that sent the digit becomes linCall, so the later termination targets it.
                    @Override
                    public void onDtmfReceived(Core core, Call call, int dtmf) {
                        try {
                            mutex.lock();

                            if (!isAccessGranted && !isAccessRejected) {
                                Medusa.d("DTMF received: " + dtmf);

                                // 57 and 35 are the character codes of '9' and '#'. Stopping the
                                // limit checks first keeps the runnable from ending the call while
                                // the answer prompt plays.
                                if (dtmf == 57) //Digit '9'
                                {
                                    if(linCall != call) {
                                        linCall = call;
                                    }

                                    Medusa.d("DTMF: 9 Pressed attempting to grant access.");

                                    isAccessGranted = true;

                                    cancelCallTimer();

                                    dtmfAccessGranted();
                                } else if (dtmf == 35) //Digit '#'
                                {
                                    if(linCall != call) {
                                        linCall = call;
                                    }

                                    Medusa.d("DTMF: # Pressed attempting to deny access.");

                                    isAccessRejected = true;

                                    cancelCallTimer();

                                    dtmfAccessRejected(call);
                                }
                            }
                        } finally {
                            mutex.unlock();
                        }
                    }

                    // Marks the request granted once, logs it on the work item and plays the
                    // granted prompt to the remote party. Two seconds later it sends a '9' tone,
                    // ends the call, approves the case and plays the local sound. If there is no
                    // current call or player, only the state and the log change here, and the
                    // approval is then sent when the call ends.
                    private void dtmfAccessGranted()
                    {
                        try {
                            // The state guard keeps a repeated grant from logging and approving
                            // twice.
                            if (OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_GRANTED) {
                                OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_GRANTED);

                                OpenItemData.getInstance().currentWorkItem.addScanItem("dtmfAccessGranted", "9", "Access Granted - " + mPIN, 0, 0);

                                Logger.d(TAG, "dtmfAccessGranted 9");

                                Player messagePlayer = null;

                                if (LinphoneService.getCore() != null && LinphoneService.getCore().getCurrentCall() != null) {
                                    messagePlayer = LinphoneService.getCore().getCurrentCall().getPlayer();
                                }

                                if (LinphoneService.getCore() != null && LinphoneService.getCore().getCurrentCall() != null && messagePlayer != null) {
                                    Medusa.d("Playing Access Granted to Remote User");
                                    messagePlayer.open(basePath + "/accessgranted.wav");
                                    messagePlayer.start();

                                    // The main-looper delay lets the prompt play before the call
                                    // is ended. The UI part is then posted with runOnUiThread.
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.postDelayed(() -> {

                                        playDTMF('9', 2);

                                        safelyTerminateCall();

                                        runOnUiThread(() -> {
                                            if (caseContract != null) {
                                                Medusa.d("Approving Case: " + caseContract.realmGet$CaseID());

                                                sendCaseApproved();

                                                Medusa.d("Sending Result if Granted: " + caseContract.realmGet$CaseID());
                                            }

                                            if (mpAccessGranted != null) {
                                                mpAccessGranted.start();
                                            }

                                            Logger.i(TAG, "Access Granted");

                                            DialogHelper.showLongToast(self, "Access Granted");
                                        });
                                    }, TimeUnit.SECONDS.toMillis(2));
                                }
                            }
                        } catch (Exception e) {
                            ExceptionHelper.handleException(self, e);
                        }
                    }

                    // Counterpart of dtmfAccessGranted for '#'. It sets REJECTED once, logs it and
                    // plays the rejected prompt; two seconds later it ends the call, reports the
                    // rejection and plays the local sound. If the core has no current call,
                    // requireNonNull throws and the catch passes the error to ExceptionHelper.
                    protected void dtmfAccessRejected(Call call) {
                        try {
                            if (OpenItemData.getInstance().getSupervisorRequestState() != REQUEST_STATE_REJECTED) {
                                OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_REJECTED);

                                OpenItemData.getInstance().currentWorkItem.addScanItem("dtmfAccessRejected", "#", "Access Rejected - " + mPIN, 0, 0);

                                Player messagePlayer = null;

                                if (LinphoneService.getCore() != null) {
                                    messagePlayer = Objects.requireNonNull(LinphoneService.getCore().getCurrentCall()).getPlayer();
                                }

                                if (LinphoneService.getCore() != null && LinphoneService.getCore().getCurrentCall() != null && messagePlayer != null) {
                                    Medusa.d("Playing Access Rejected to Remote User");
                                    messagePlayer.open(basePath + "/accessrejected.wav");
                                    messagePlayer.start();

                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.postDelayed(() ->
                                    {
                                        playDTMF('#', 2);

                                        safelyTerminateCall();

                                        runOnUiThread(() ->
                                        {
                                            sendCaseRejected();

                                            if (mpAccessRejected != null) {
                                                mpAccessRejected.start();
                                            }

                                            Logger.i(TAG, "Access Rejected");

                                            DialogHelper.showLongToast(self, "Access Rejected");
                                        });
                                    }, TimeUnit.SECONDS.toMillis(2));
                                }
                            }
                        } catch (Exception e) {
                            ExceptionHelper.handleException(self, e);
                        }
                    }

                    // On Ok it records the status, logs the registration, cancels the registration
                    // poll and starts the SIP call. The number comes from the call intent, or else
                    // from the resident. On Failed it logs to the server and shows an error
                    // dialog. Other states are only logged.
                    @Override
                    public void onRegistrationStateChanged(Core core, ProxyConfig proxyConfig, RegistrationState state, String message) {
                        Logger.d(TAG, "SIP Registration State Changed: " + state);

                        Medusa.d("Linphone core [" + core + "] Registration State Change -> " + state + message);

                        if (state == RegistrationState.Ok) {
                            OpenItemData.getInstance().mSIPRegistrationStatus = true;

                            String userName = OpenItemData.getInstance().getSIPUserName();

                            String logMsgType = "SIP Registration";
                            // Builds the log label from the default proxy state. Example: a
                            // registered proxy and user name u1 give "SIP RegistrationOk - u1".
                            logMsgType += (LinphoneService.getCore() != null && Objects.requireNonNull(LinphoneService.getCore().getDefaultProxyConfig()).getState() == RegistrationState.Ok) ? "Ok - " : "Failed - ";
                            logMsgType += userName;

                            Logger.i(TAG, "registerLinPhone: " + logMsgType);

                            OpenItemData.getInstance().currentWorkItem.addScanItem(logMsgType, userName, "pin:" + mPIN, 0, 0);

                            runOnUiThread(() -> {
                                if (timer != null) {
                                    timer.cancel();
                                }

                                Intent intent = getIntent();
                                String telephoneNumber = null;
                                if (intent != null && "com.garbezo.openitemcore.ACTION_CALL".equals(intent.getAction())) {
                                    String data = PhoneNumberUtils.getNumberFromIntent(intent, VoiceClearanceActivity.this);
                                    Logger.i(TAG, "getNumberFromIntent=" + data);
                                    Medusa.d("getNumberFromIntent=" + data);
                                    telephoneNumber = StringHelper.toDigitsOnly(data);

                                    Logger.i(TAG, "Call action: telephoneNumber=" + telephoneNumber);
                                    Medusa.d("Call action: telephoneNumber=" + telephoneNumber);
                                }

                                if (StringHelper.isNullOrEmpty(telephoneNumber) && mResident != null) {
                                    telephoneNumber = StringHelper.toDigitsOnly(mResident.realmGet$ContactNumber());
                                }

                                if (!StringHelper.isNullOrEmpty(telephoneNumber)) {
                                    Medusa.d("Call action: telephoneNumber=" + telephoneNumber);

                                    // The flag is set after starting the call, so a later Ok event
                                    // does not start a second call. The retry and alternate-line
                                    // buttons clear it again.
                                    if (!isReRegistration) {
                                        startLinPhoneAfterRegisterOK(telephoneNumber);
                                        isReRegistration = true;
                                    }
                                }
                            });
                        } else if (state == RegistrationState.Failed) {
                            OpenItemData.getInstance().mSIPRegistrationStatus = false;

                            if (OpenItemData.getInstance().currentWorkItem != null) {
                                // The work item GUID is used as the ID in the Contacts/Log path,
                                // with status 500.
                                log(OpenItemData.getInstance().currentWorkItem.workItemGuid.toString(), 500, "SIPRegistrationFailed", "Sip Registration Failure");
                            }

                            runOnUiThread(() -> {
                                new OpenItemAlertDialog.Builder(VoiceClearanceActivity.this)
                                        .setTitle("Error")
                                        .setMessage("SIP Registration Failed")
                                        .create()
                                        .show();

                                try {
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                } catch (Exception e) {
                                    Crashlytics.getInstance().recordException(e);
                                }

                                Medusa.d("Registration failed with error message " + message);
                            });

                            Logger.w(TAG, "startLinPhoneTimeoutCheck failed: SIP registration failed: " + message);
                        }
                    }
                };

                // A case already granted on this work item is resumed. Its PIN and case are
                // restored so refreshView can show them without a new request.
                if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED && OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.caseContract != null) {
                    mPIN = OpenItemData.getInstance().currentWorkItem.caseContract.getPIN();
                    caseContract = OpenItemData.getInstance().currentWorkItem.caseContract;
                }

                // A call action intent carries a number. Only its digits are kept, and a non-empty
                // result later skips the IVR flow.
                String telephoneNumber = null;
                Intent intent = getIntent();
                if (intent != null && "com.garbezo.openitemcore.ACTION_CALL".equals(intent.getAction())) {
                    String data = PhoneNumberUtils.getNumberFromIntent(intent, VoiceClearanceActivity.this);
                    Logger.i(TAG, "getNumberFromIntent=" + data);
                    Medusa.d("getNumberFromIntent=" + data);
                    telephoneNumber = StringHelper.toDigitsOnly(data);

                    Logger.i(TAG, "Call action: telephoneNumber=" + telephoneNumber);
                    Medusa.d("Call action: telephoneNumber=" + telephoneNumber);
                }

                // The keypad is hidden first and shown again because shouldShowKeypad returns
                // true. Its keys send DTMF into the current SIP call.
                GridLayout numericLayout = findViewById(R.id.numeric_keypad);
                if (numericLayout != null) {
                    numericLayout.setVisibility(View.GONE);
                }

                if(shouldShowKeypad()){
                    if (numericLayout != null) {
                        numericLayout.setVisibility(View.VISIBLE);
                    }

                    setupNumericButtons();
                }

                // Loading messages shown by showLoading use a progress bar.
                configureLoading(CallbackActivity.LoadingType.PROGRESS_BAR);

                // Local sounds exist only in SIP mode, so in SIM mode these fields stay null.
                if(OpenItemData.getInstance().isSIPEnabled()) {
                    mpAccessGranted = MediaPlayerHelper.create(this, R.raw.accessgranted);
                    mpAccessRejected = MediaPlayerHelper.create(this, R.raw.accessrejected);
                    mpCallLimitReached = MediaPlayerHelper.create(this, R.raw.call_limit_reached);
                }

                // APIHelper for this screen; retryWithReachability uses its reachability check
                // before each PIN request.
                api = new APIHelper(this, findViewById(android.R.id.content));

                tvVisitor = findViewById(R.id.tv_visitor);
                tvVisitor.setVisibility(View.GONE);

                llVisitorNumber = findViewById(R.id.ll_visitor_number);

                etVisitorNumber = findViewById(R.id.et_visitor_number);
                etVisitorNumber.setVisibility(View.GONE);

                // The send button starts disabled and hidden. The text watcher enables it once a
                // number is typed, and refreshView shows it for granted states.
                bSendSMS = findViewById(R.id.button_send_sms);
                bSendSMS.setEnabled(false);
                bSendSMS.setVisibility(View.GONE);

                // The SMS is sent only with a PIN and a granted or override state. Otherwise a
                // dialog explains that a call must grant access first.
                bSendSMS.setOnClickListener(view -> {
                    setDataChanged();

                    if (!mPIN.isEmpty() && (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED || OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED_BY_OVERRIDE)) {
                        sendSmsViaServer(etVisitorNumber.getText().toString());
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("No PIN");
                        builder.setMessage("Access must be granted over a phone call first to get a valid PIN.");
                        builder.setPositiveButton("OK", (dialog, which) -> { });

                        builder.show();
                    }
                });

                bOverride = findViewById(R.id.button_override);
                bOverride.setVisibility(View.GONE);

                // Override ends any SIP call, then asks for a reason from the
                // VoiceClearanceOverrideReasons lookup group. With no lookup items it overrides
                // with an empty reason. A selected item with an empty value becomes "User
                // Override".
                bOverride.setOnClickListener(view -> {
                    try {
                        safelyTerminateCall();

                        ArrayList<IDisplayItem> lookupItems = RealmHelper.findLookupItemsByGroupName("VoiceClearanceOverrideReasons");
                        if (lookupItems.isEmpty()) {
                            doVoiceClearanceOverride("");
                        } else {
                            final ArrayList<DialogHelper.ListDialogItem> items = new ArrayList<>();
                            for (IDisplayItem lookupItemContract : lookupItems) {
                                items.add(new DialogHelper.ListDialogItem() {
                                    @Override
                                    public String getTitle() {
                                        return lookupItemContract._display();
                                    }

                                    @Override
                                    public String getItem() {
                                        return lookupItemContract._id();
                                    }
                                });
                            }

                            DialogHelper.showListDialog("Specify Reason", items, android.R.layout.simple_list_item_1, view.getContext(), (dialog, index, item) -> {
                                try {
                                    if (StringHelper.isNullOrEmpty(item)) {
                                        doVoiceClearanceOverride("User Override");
                                    } else {
                                        doVoiceClearanceOverride(item);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.getInstance().recordException(e);
                                }
                            });
                        }
                    } catch (Exception e) {
                        ExceptionHelper.handleException(self, e);
                    }
                });

                bRetryCall = findViewById(R.id.button_retry);
                bRetryCall.setVisibility(View.GONE);

                // Retry ends the current call, resets the chronometer and starts over. In SIP mode
                // it makes a fresh PIN request whose success places a new call; otherwise it goes
                // through startCall.
                bRetryCall.setOnClickListener(view -> {
                    safelyTerminateCall();

                    // Reset our call timer.
                    if (mCallTimer != null) {
                        mCallTimer.setBase(SystemClock.elapsedRealtime());
                    }

                    setDataChanged();

                    // useSim in this test also rewrites both awaiting flags; the VoIP flag is then
                    // set again explicitly.
                    if (OpenItemData.getInstance().isSIPEnabled() && !useSim()) {
                        isAwaitingVoipCall = true;

                        String pathRecording = OpenItemData.getInstance().getSupervisorRecordingPath();

                        Log.d(TAG, "Recording Path: " + pathRecording);

                        String memberPhoneNumber = OpenItemData.getInstance().getSupervisorResidentNumber();
                        String suffix = OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED_BY_OVERRIDE ? " Override" : "";

                        // Clearing isReRegistration lets the next registration Ok event place the
                        // new call.
                        isReRegistration = false;

                        // The current case is stored on the work item before getAdhocPINFromServer
                        // clears the work item's case for the new request.
                        if (OpenItemData.getInstance().currentWorkItem != null) {
                            OpenItemData.getInstance().currentWorkItem.addCaseContract(caseContract);
                        }

                        // The resident's number and customer are used when a resident is known.
                        // Otherwise the supervisor resident number is used with an empty customer
                        // ID.
                        generatePIN("", "Ad Hoc Visitor" + suffix, mResident != null ? mResident.realmGet$ContactNumber() : memberPhoneNumber, mResident == null ? "" : mResident.realmGet$CustomerID(), pathRecording, false);
                    } else {
                        if (mResident == null) {
                            startCall(OpenItemData.getInstance().getSupervisorResidentNumber());
                        } else {
                            startCall(mResident.realmGet$ContactNumber());
                        }
                    }
                });

                bCallOtherLine = findViewById(R.id.button_call_alternate);
                bCallOtherLine.setVisibility(View.GONE);

                // Calls another line of the same customer. The chosen contact becomes the resident
                // on this screen and on the work item. A PIN request or cellular call then
                // follows, as for retry. Nothing opens when there are no alternate lines.
                bCallOtherLine.setOnClickListener(view -> {
                    safelyTerminateCall();

                    // Reset our call timer.
                    if (mCallTimer != null) {
                        mCallTimer.setBase(SystemClock.elapsedRealtime());
                    }

                    setDataChanged();

                    if (alternateLines.isEmpty()) {
                        return;
                    }

                    DialogHelper.showListDialog("Alternate Lines", getListDialogItems(), android.R.layout.simple_list_item_2, view.getContext(), (dialog, index, item) -> {
                        // The state goes back to PENDING, so refreshView shows the "Starting" text
                        // while the new line is dialled.
                        OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_PENDING);
                        Log.d("AlternateLines", "Alternate Line Idx: " + index);
                        String memberPhoneNumber;
                        // The index guard ignores a selection outside the list.
                        if (index < alternateLines.size()) {
                            memberPhoneNumber = alternateLines.get(index).realmGet$ContactNumber();
                            Log.d("VoiceClearance", "[VoiceClearanceActivity](selectAlternativeNumber): Resident" + alternateLines.get(index) + " Number: " + memberPhoneNumber);
                            if (OpenItemData.getInstance().currentWorkItem != null) {
                                OpenItemData.getInstance().currentWorkItem.Resident = alternateLines.get(index);
                                OpenItemData.getInstance().currentWorkItem.residentContactNumber = memberPhoneNumber;
                                OpenItemData.getInstance().currentWorkItem.addScanItem("Alternate-Lines", OpenItemData.getInstance().currentWorkItem.residentContactNumber, OpenItemData.getInstance().currentWorkItem.Resident.realmGet$ContactName(), 0, 0);
                            }

                            if (OpenItemData.getInstance().currentWorkItem != null) {
                                OpenItemData.getInstance().currentWorkItem.addCaseContract(caseContract);
                            }

                            if (OpenItemData.getInstance().isSIPEnabled() && !useSim()) {
                                isAwaitingVoipCall = true;
                                isReRegistration = false;

                                mResident = alternateLines.get(index);

                                String recordingPath = OpenItemData.getInstance().getSupervisorRecordingPath();
                                String resNumber = OpenItemData.getInstance().getSupervisorResidentNumber();
                                String symptomSuffix = OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED_BY_OVERRIDE ? " Override" : "";

                                // The customer defaults to the configured customer ID. It is
                                // replaced by the chosen line's customer when the work item has a
                                // resident.
                                String customerID = OpenItemData.getInstance().getCustomerID();
                                if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.Resident != null) {
                                    customerID = OpenItemData.getInstance().currentWorkItem.Resident.realmGet$CustomerID();
                                }

                                generatePIN("", "Ad Hoc Visitor" + symptomSuffix, mResident != null ? mResident.realmGet$ContactNumber() : resNumber, customerID, recordingPath, false);
                            } else {
                                mResident = alternateLines.get(index);
                                startCall(memberPhoneNumber);
                            }
                        }
                    });
                });

                // Falls back to the activity itself if the application context is null.
                Context context = getApplicationContext();

                if(context == null) {
                    context = this;
                }

                mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                // The listener only logs focus changes; routeAudioToSpeaker and releaseAudioFocus
                // pass it to AudioManager.
                this.afChangeListener = focusChange -> Log.i(TAG, "onCreate: Audio Focus Change: " + focusChange);

                Button bDone = findViewById(R.id.button_done);
                // Done finishes the screen. After a grant with the visitor field showing, it needs
                // at least 10 characters, then lets the user send the PIN by SMS or finish without
                // it. In every other case the call is ended and the activity finishes as rejected
                // or OK.
                bDone.setOnClickListener(view -> {
                    Log.d(TAG, "Done Pressed");

                    if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED && etVisitorNumber.getVisibility() == View.VISIBLE) {
                        // Only the length is checked. Example: "123 456" has 7 characters and is
                        // refused.
                        if (etVisitorNumber.getText().toString().length() < 10) {
                            new OpenItemAlertDialog.Builder(this)
                                    .setTitle("Visitor Error")
                                    .setMessage("Please enter a valid cellphone number for the visitor")
                                    .create()
                                    .show();
                        } else {
                            DialogHelper.showConfirmDialog(this, "Complete Voice Clearance?", "Are you sure the visitor has received their PIN? \n" + mPIN, "Send SMS and Close", "Don't Send SMS", new DialogHelper.yesNoDialogListener() {
                                @Override
                                public void yesButtonClicked() {
                                    sendSmsViaServer(etVisitorNumber.getText().toString());
                                }

                                @Override
                                public void noButtonClicked() {
                                    safelyTerminateCall();

                                    finishWithOK();
                                }
                            });
                        }
                    } else {
                        safelyTerminateCall();

                        // REJECTED and DENIED finish through sendResultIfRejected. Every other
                        // state, including errors, finishes with RESULT_OK.
                        if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_REJECTED || OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_DENIED) {
                            sendResultIfRejected();
                        } else {
                            finishWithOK();
                        }
                    }
                });

                sSpeaker = findViewById(R.id.button_speaker);

                if (sSpeaker != null) {
                    boolean enableSpeaker = OpenItemData.getInstance().getMobileAppEnableSpeaker();
                    sSpeaker.setChecked(enableSpeaker);

                    // The choice is saved as the speaker setting. It is applied only if exclusive
                    // transient voice-call focus is granted.
                    sSpeaker.setOnClickListener(v -> {
                        OpenItemData.getInstance().setMobileAppEnableSpeaker(sSpeaker.isChecked());

                        try {
                            int result = mAudioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);

                            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                                routeAudioToSpeaker();
                            } else {
                                Log.d(TAG, "Failed to get audio focus");
                            }

                        } catch (Exception e) {
                            Crashlytics.getInstance().recordException(e);
                            Log.e(TAG, "Error switching MobileAppEnableSpeaker.", e);
                        }
                    });
                }

                // button_container holds the normal buttons and voip_call_container holds the
                // in-call panel; refreshView swaps them for INITIATED_LIN.
                button_container = findViewById(R.id.button_container);
                voip_call_container = findViewById(R.id.voip_call_container);

                final Button endCall = findViewById(R.id.button_end_call);

                voip_call_container.setVisibility(View.GONE);

                // Ending the call from the in-call panel marks the request as ERROR and redraws.
                // Later call events can still change the state.
                endCall.setOnClickListener(view -> {
                    safelyTerminateCall();

                    OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_ERROR);

                    refreshView();
                });

                // Keep the visitor's contact number in sync and enable sending once a number is entered
                etVisitorNumber.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Do Nothing
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Do Nothing
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Empty text is not copied, so clearing the field keeps the last stored
                        // visitor number while the send button is disabled.
                        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.visitorContract != null && !StringHelper.isNullOrEmpty(editable)) {
                            OpenItemData.getInstance().currentWorkItem.visitorContract.ContactNumber = String.valueOf(editable);
                        }

                        bSendSMS.setEnabled(!editable.toString().isEmpty());
                    }
                });

                // Prefills the visitor number from the work item. setText triggers the watcher,
                // which enables sending.
                if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.visitorContract != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.visitorContract.ContactNumber)) {
                    etVisitorNumber.setText(OpenItemData.getInstance().currentWorkItem.visitorContract.ContactNumber);
                }

                // If opened with a call action, skip the IVR process and just phone the number
                if (!TextUtils.isEmpty(telephoneNumber)) {
                    Logger.d(TAG, "Starting call to " + telephoneNumber + " instead of voice clearance.");
                    startCall(telephoneNumber);
                    return;
                }

                // Handle an IVR entry point.
                final String errorTitle = "Contact Error";
                final String errorMessage = "Failed to read contact.";

                // The loading indicator is hidden by the Observable's doFinally or by the error
                // paths below.
                showLoading("Requesting Residents Details");

                try {

                    // Intent problems are thrown, so the catch below shows the contact error
                    // dialog and finishes with an error.
                    if (intent == null) {
                        throw new Exception("Received null intent instead of ContactGuid.");
                    }

                    final String contactGuid = intent.getStringExtra("CONTACT_CONTRACT_ID");

                    if (StringHelper.isNullOrEmpty(contactGuid)) {
                        throw new Exception("Received null ContactGuid.");
                    }

                    // findFirst runs synchronously on this thread, and requireNonNull throws at
                    // once if no contact matches; the outer catch handles that. The realm is
                    // closed after the subscriber has received the contact, because doOnComplete
                    // comes after observeOn.
                    final Realm realm = Realm.getDefaultInstance();
                    Observable
                            .just(Objects.requireNonNull(realm
                                    .where(ContactContract.class)
                                    .equalTo("ContactGuid", contactGuid)
                                    .findFirst()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(realm::close)
                            .doFinally(this::hideLoading)
                            .subscribe(contactContract -> {

                                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Received ContactContract: " + contactContract);

                                hideLoading();

                                try {
                                    // copyFromRealm detaches the contact so it stays usable after
                                    // the realm closes. Emitting it drives refreshAlternateLines
                                    // through the onStart subscription.
                                    mResident = realm.copyFromRealm(contactContract);
                                    residentObservable.onNext(mResident);

                                    // Work items set for automatic override skip the call and
                                    // grant by override. Otherwise only a PENDING request starts a
                                    // PIN request, and the awaiting flags tell
                                    // generatePinSuccessListener which call to place.
                                    if (OpenItemData.getInstance().currentWorkItem.workItemListItem.autoOverrideOnVoiceClearance()) {
                                        doVoiceClearanceOverride("autoOverrideOnVoiceClearance");
                                    } else if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_PENDING) {
                                        mAwaitingCallResult = true;

                                        if (OpenItemData.getInstance().isSIPEnabled() && !useSim()) {
                                            isAwaitingVoipCall = true;

                                            generatePIN();
                                        } else {
                                            isAwaitingSIMCall = true;

                                            generatePIN();
                                        }
                                    }
                                } catch (Exception ex) {
                                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "ContactContract error: " + ex.getMessage());

                                    new OpenItemAlertDialog.Builder(this)
                                            .setTitle(errorTitle)
                                            .setMessage(errorMessage)
                                            .setPrimaryAction(new OpenItemActionButton("OK", (dialogFragment, view) -> finishWithError()))
                                            .create()
                                            .show();
                                }
                            }, throwable -> {

                                Crashlytics.getInstance().log(Log.DEBUG, TAG, "ContactContract error: " + throwable.getMessage());

                                hideLoading();

                                new OpenItemAlertDialog.Builder(this)
                                        .setTitle(errorTitle)
                                        .setMessage(errorMessage)
                                        .setPrimaryAction(new OpenItemActionButton("OK", (dialogFragment, view) -> finishWithError()))
                                        .create()
                                        .show();
                            });
                } catch (Exception e) {

                    Crashlytics.getInstance().log(Log.ERROR, TAG, "Error reading resident.");
                    Crashlytics.getInstance().recordException(e);

                    Log.e(TAG, "Error reading resident.", e);

                    hideLoading();

                    new OpenItemAlertDialog.Builder(this)
                            .setTitle(errorTitle)
                            .setMessage(errorMessage)
                            .setPrimaryAction(new OpenItemActionButton("OK", (dialogFragment, view) -> finishWithError()))
                            .create()
                            .show();
                }

                Logger.logMemoryUsage(TAG);
            }
        } catch(Exception e){
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error onCreate.");
        }
    }

    /**
     * Builds the alternate-line rows, with a 1-based position and name as the title and the masked
     * number as the item. Example: the second line in the list gets the title "2) " followed by
     * its contact name.
     */
    private ArrayList<DialogHelper.ListDialogItem> getListDialogItems() {
        final ArrayList<DialogHelper.ListDialogItem> items = new ArrayList<>();
        for (ContactContract alternateLine : alternateLines) {
            items.add(new DialogHelper.ListDialogItem() {
                @Override
                public String getTitle() {
                    return (alternateLines.indexOf(alternateLine) + 1) + ") " + alternateLine.realmGet$ContactName();
                }

                @Override
                public String getItem() {
                    return StringHelper.maskTelephoneNumber(mask, alternateLine.realmGet$ContactNumber());
                }
            });
        }
        return items;
    }

    /**
     * Only logs. The device admin request started with code 12 gets no special handling here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.d(TAG, "onActivityResult");
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    /**
     * Entry point for direct calls. The SIP path goes straight to startLinPhoneCall without a PIN
     * request. The cellular path clears the PIN and requests a new one, and that request's success
     * starts the monitored call.
     */
    private void startCall(String telephoneNumber) {

        if(OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.addScanItem("startCall", telephoneNumber, "Cellular" + mPIN, 0, 0);
        }

        // useSim here also resets the awaiting flags from the stored channel.
        if (OpenItemData.getInstance().isSIPEnabled() && !useSim()) {

            Medusa.d("Start Call: " + telephoneNumber);

            if(OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.addScanItem("startCall", telephoneNumber, "startLinPhoneCall" + mPIN, 0, 0);
            }

            startLinPhoneCall(telephoneNumber);
        } else {
            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.addScanItem("startCall", telephoneNumber, "Cellular" + mPIN, 0, 0);
            }

            String message = "Starting Cellular Call.... " + StringHelper.maskTelephoneNumber(mask, telephoneNumber);

            DialogHelper.showLongToast(self, message);

            Logger.i(TAG, message);

            mPIN = "";
            mAwaitingCallResult = true;
            isAwaitingSIMCall = true;

            generatePIN();
        }
    }

    /**
     * Plays a local DTMF tone and stops it after durationMillis on a new Timer thread. It returns
     * true only when LinphoneService is not ready and nothing plays; its callers ignore the
     * result.
     */
    private boolean playDTMF(char number, long durationMillis) {
        if (!LinphoneService.isReady())
            return true;

        Core lc = LinphoneService.getCore();

        if (lc != null) {
            lc.playDtmf(number, -1);

            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    lc.stopDtmf();
                }
            }, durationMillis);
        }

        return false;
    }

    /**
     * Each key sends its digit into the current SIP call; a press with no call in progress does
     * nothing.
     */
    private void setupNumericButtons() {
        final Button oneKey = findViewById(R.id.button_one);
        oneKey.setOnClickListener(view -> sendDTMF('1'));

        final Button twoKey = findViewById(R.id.button_two);
        twoKey.setOnClickListener(view -> sendDTMF('2'));

        final Button threeKey = findViewById(R.id.button_three);
        threeKey.setOnClickListener(view -> sendDTMF('3'));

        final Button fourKey = findViewById(R.id.button_four);
        fourKey.setOnClickListener(view -> sendDTMF('4'));

        final Button fiveKey = findViewById(R.id.button_five);
        fiveKey.setOnClickListener(view -> sendDTMF('5'));

        final Button sixKey = findViewById(R.id.button_six);
        sixKey.setOnClickListener(view -> sendDTMF('6'));

        final Button sevenKey = findViewById(R.id.button_seven);
        sevenKey.setOnClickListener(view -> sendDTMF('7'));

        final Button eightKey = findViewById(R.id.button_eight);
        eightKey.setOnClickListener(view -> sendDTMF('8'));

        final Button nineKey = findViewById(R.id.button_nine);
        nineKey.setOnClickListener(view -> sendDTMF('9'));

        final Button zeroKey = findViewById(R.id.button_zero);
        zeroKey.setOnClickListener(view -> sendDTMF('0'));
    }

    private void sendDTMF(char number) {
        if (LinphoneService.getCore() != null && LinphoneService.getCore().getCurrentCall() != null) {
            LinphoneService.getCore().getCurrentCall().sendDtmf(number);
        }
    }

    /**
     * Grants by override without a call. It sets GRANTED_BY_OVERRIDE, records the reason and
     * requests a PIN with an empty status code and no callback, so no call is started afterwards.
     * Because the state is set first, generatePIN appends " Override" to the comment, giving "Ad
     * Hoc Visitor Override".
     */
    protected void doVoiceClearanceOverride(final String reason) {
        setDataChanged();
        OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_GRANTED_BY_OVERRIDE);
        String message = "Generating PIN by override. " + reason;
        if (OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.appendValidationMessage(message);
        }
        Crashlytics.getInstance().log(Log.WARN, TAG, "Generating PIN by override.");
        Logger.e(TAG, "doVoiceClearanceOverride", new Exception(message), false, true);
        OpenItemData.getInstance().currentWorkItem.addScanItem("Generating PIN by override.", reason, "", 0, 0);

        // The supervisor recording path is passed only when it is non-empty; getAdhocPINFromServer
        // applies the same fallback.
        VoiceClearanceParams params = new VoiceClearanceParams();
        params.statusCode = "";

        if(!StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSupervisorRecordingPath())) {
            params.recordingPath = OpenItemData.getInstance().getSupervisorRecordingPath();
        }

        generatePIN(params, true);
    }

    /**
     * Attaches the SIP listener again. For SIM calls it processes a final result once when the
     * user returns: DENIED is sent as declined, REJECTED as rejected and GRANTED as approved. The
     * screen is redrawn every time.
     */
    @Override
    public void onResume() {
        super.onResume();

        Logger.d(TAG, "onResume");
        OpenItemData.getInstance().setIsInBackground(false);

        Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: " + TAG);

        if(OpenItemData.getInstance().isSIPEnabled() && LinphoneService.getInstance() != null && LinphoneService.getCore() != null){
            LinphoneService.getCore().addListener(mCoreListener);
        }

        // The useSim call only runs when SIP is enabled, because the first operand short-circuits.
        if ((!OpenItemData.getInstance().isSIPEnabled() || useSim()) && mAwaitingCallResult
                && (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED
                || OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_REJECTED
                || OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_DENIED)) {
            // Process the result of a SIM call when returning to this screen.

            setDataChanged();

            Medusa.d("SIM Based VoiceClearance Result");

            // Cleared first, so a later resume with the same state does not report again.
            mAwaitingCallResult = false;

            // Results are reported only when the work item holds a case.
            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.caseContract != null) {
                // Process result
                Medusa.d("Output Recording File: " + OpenItemData.getInstance().getSupervisorRecordingPath());

                if(OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_DENIED) {
                    Crashlytics.getInstance().log(Log.WARN, TAG, "Updating case for access declined: " + OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID());
                    Medusa.d("Updating case for access declined: " + OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID());

                    sendCaseDeclined();
                }

                if(OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_REJECTED) {
                    Crashlytics.getInstance().log(Log.WARN, TAG, "Updating case for access rejected: " + OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID());
                    Medusa.d("Updating case for access rejected: " + OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID());

                    sendCaseRejected();
                }

                if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED || OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED_BY_OVERRIDE) {
                    Medusa.d("Updating case for access granted:  " + OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID());
                    Crashlytics.getInstance().log(Log.WARN, TAG, "Updating case for access granted: " + OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID());

                    sendCaseApproved();
                }
            }
        }

        refreshView();
    }

    /**
     * Removing the listener here means this listener does not handle SIP events that happen while
     * the screen is not resumed.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if(OpenItemData.getInstance().isSIPEnabled() && LinphoneService.getInstance() != null && LinphoneService.getCore() != null){
            LinphoneService.getCore().removeListener(mCoreListener);
        }
    }

    /**
     * Subscribes to the resident subject on each start. Because the subject replays its last
     * value, alternate lines are rebuilt every time the screen starts. onStop disposes the
     * subscription.
     */
    @Override
    protected void onStart() {
        super.onStart();

        Logger.d(TAG, "onStart");

        residentSubscription = residentObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactContract -> {

                    if (contactContract == null) {
                        return;
                    }

                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "ContactContract updated: " + contactContract);

                    refreshAlternateLines(contactContract);
                });
    }

    @Override
    protected void onStop() {

        if (residentSubscription != null && !residentSubscription.isDisposed()) {
            residentSubscription.dispose();
        }

        super.onStop();
    }

    /**
     * Resets the shared supervisor state to INVALID and clears the recording path and resident
     * number, so the next clearance starts fresh. It cancels timers and limit checks, releases the
     * sounds, and stops the Linphone service unless the connection is set to persist. Each part
     * has its own catch, so a failure in one does not skip the other.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            OpenItemData instance = OpenItemData.getInstance();
            if (instance != null) {
                instance.setSupervisorRequestState(REQUEST_STATE_INVALID);
                instance.setSupervisorRecordingPath("");
                instance.setSupervisorResidentNumber("");
            }

            cancelTimers();
            cancelCallTimer();

            if (mpAccessGranted != null) {
                mpAccessGranted.stop();
                mpAccessGranted.release();
                mpAccessGranted = null;
            }

            if (mpAccessRejected != null) {
                mpAccessRejected.stop();
                mpAccessRejected.release();
                mpAccessRejected = null;
            }

            if (mpCallLimitReached != null) {
                mpCallLimitReached.stop();
                mpCallLimitReached.release();
                mpCallLimitReached = null;
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "stopPlayingSound: " + e);
        }

        try {
            OpenItemData instance = OpenItemData.getInstance();
            if (instance != null) {
                if (instance.isSIPEnabled()) {
                    linCall = null;
                    // Without persistence the service is stopped, so the next SIP call has to
                    // register again.
                    if (!instance.shouldSIPPersistConnection()) {
                        Log.d(TAG, "Stopping Service");
                        try {
                            stopService(new Intent().setClass(this, LinphoneService.class));
                        } catch (Exception e) {
                            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error stopping service: " + e);
                        }
                    } else {
                        Log.d(TAG, "Persist Connection");
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error stopping service: " + e);
        }
    }

    /**
     * Cancels every timer field that is set. A cancelled Timer cannot schedule again, so new polls
     * create new Timer objects.
     */
    private void cancelTimers() {
        if(timer != null) {
            timer.cancel();
        }

        if(timer1 != null) {
            timer1.cancel();
        }

        if(timer2 != null) {
            timer2.cancel();
        }

        if(timer3 != null) {
            timer3.cancel();
        }

        if(timerCallConnectTimeout != null) {
            timerCallConnectTimeout.cancel();
        }
    }

    /**
     * Removes pending limit checks only. A termination already posted by the runnable to its own
     * main-looper handler still runs.
     */
    private void cancelCallTimer() {
        if(callDurationHandler != null) {
            callDurationHandler.removeCallbacks(callDurationRunnable);
        }
    }

    /**
     * Marks the work item as changed; a failure is only logged.
     */
    private void setDataChanged() {
        try {
            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.setDataChanged();
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "setDataChanged: " + e.getMessage());
        }
    }

    /**
     * When the request is not granted, it moves the resident and case off the work item into the
     * item's additional data, keyed by the current state, and clears them. Example: a rejection
     * stores the resident under "VoiceClearanceActivity.SupervisorRequestState.Resident_998".
     * Granted requests keep both.
     */
    private void clearResidentIfNeeded() {
        if (OpenItemData.getInstance().currentWorkItem != null && !OpenItemData.getInstance().getSupervisorRequestStateIsGranted()) {
            if (OpenItemData.getInstance().currentWorkItem.Resident != null) {
                Log.d("VoiceClearance", "[VoiceClearanceActivity](clearResidentIfNeeded): Clear Resident");
                OpenItemData.getInstance().currentWorkItem.appendAdditionalData("VoiceClearanceActivity.SupervisorRequestState.Resident_" + OpenItemData.getInstance().getSupervisorRequestState(), OpenItemData.getInstance().currentWorkItem.Resident);
                OpenItemData.getInstance().currentWorkItem.residentContactNumber = null;
                OpenItemData.getInstance().currentWorkItem.Resident = null;
            }

            if (caseContract != null && OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.appendAdditionalData("VoiceClearanceActivity.SupervisorRequestState.caseContract_" + OpenItemData.getInstance().getSupervisorRequestState(), caseContract);
                caseContract = null;
                OpenItemData.getInstance().currentWorkItem.caseContract = null;
            }
        }
    }

    /**
     * Finishes with RESULT_OK and the case ID under "ID" when a case exists. clearResidentIfNeeded
     * runs first, so an ungranted finish with a work item has already dropped the static case. In
     * that case the else branch logs and removes any case left on the work item.
     */
    private void finishWithOK() {
        clearResidentIfNeeded();
        Intent intent = new Intent();
        if (OpenItemData.getInstance().currentWorkItem != null && caseContract != null) {
            OpenItemData.getInstance().currentWorkItem.caseContract = caseContract;
            intent.putExtra("ID", caseContract.realmGet$CaseID());
        } else if (OpenItemData.getInstance().currentWorkItem != null) {

            if (OpenItemData.getInstance().currentWorkItem.caseContract != null) {
                String caseID = OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID();
                OpenItemData.getInstance().currentWorkItem.addScanItem(TAG + ".finishWithOK", caseID, "Cleared previous case", 0, 0);
            }
            OpenItemData.getInstance().currentWorkItem.caseContract = null;
        }

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Clears the resident and number on the work item, and needs a current work item.
     */
    private void clearResident() {
        OpenItemData.getInstance().currentWorkItem.Resident = null;
        OpenItemData.getInstance().currentWorkItem.residentContactNumber = null;
    }

    /**
     * Same case handling as finishWithOK, but finishes with RESULT_CANCELED and ERROR set to true.
     */
    private void finishWithError() {
        clearResidentIfNeeded();
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "finishWithError");
        Intent intent = new Intent();

        if (OpenItemData.getInstance().currentWorkItem != null && caseContract != null) {
            OpenItemData.getInstance().currentWorkItem.caseContract = caseContract;
            intent.putExtra("ID", caseContract.realmGet$CaseID());
        } else if (OpenItemData.getInstance().currentWorkItem != null) {

            if (OpenItemData.getInstance().currentWorkItem.caseContract != null) {
                String caseID = OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID();
                OpenItemData.getInstance().currentWorkItem.addScanItem(TAG + ".finishWithError", caseID, "Cleared previous case", 0, 0);
            }
            OpenItemData.getInstance().currentWorkItem.caseContract = null;
        }

        intent.putExtra("ERROR", true);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Loads all contacts of the resident's customer, copies them out of Realm and sorts them by
     * sequence. It keeps those whose number differs from the resident's, ignoring case, and
     * enables the alternate-line button only when any remain. Example: sequences 3, 1, 2 are
     * ordered 1, 2, 3 before filtering. The realm closes after the subscriber runs.
     */
    private void refreshAlternateLines(ContactContract contactContract) {
        final Realm realm = Realm.getDefaultInstance();
        Observable
                .just(realm
                        .where(ContactContract.class)
                        .equalTo("CustomerID", contactContract.realmGet$CustomerID())
                        .findAll())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(realm::close)
                .subscribe(contactContracts -> {

                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "ContactContracts on stand: " + contactContracts);

                    if (contactContracts != null && !contactContracts.isEmpty()) {

                        try {
                            List<ContactContract> contracts = new ArrayList<>();

                            if(realm != null) {
                                contracts = realm.copyFromRealm(contactContracts);
                            }

                            Collections.sort(contracts, (contact1, contact2) -> contact1._Sequence() - contact2._Sequence());

                            if(alternateLines == null) {
                                alternateLines = new ArrayList<>();
                            } else {
                                alternateLines.clear();
                            }

                            // A resident without a number keeps no alternate lines.
                            for (ContactContract c : contracts) {
                                if (!StringHelper.isNullOrEmpty(mResident.realmGet$ContactNumber()) && !mResident.realmGet$ContactNumber().equalsIgnoreCase(c.realmGet$ContactNumber())) {
                                    alternateLines.add(c);
                                }
                            }

                            bCallOtherLine.setEnabled(!alternateLines.isEmpty());
                        } catch (Exception e) {
                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "refreshAlternateLines error: " + e.getMessage());

                            bCallOtherLine.setEnabled(false);

                            ExceptionHelper.handleException(this, "refreshAlternateLines error", e);
                        }
                    }
                    else {
                        bCallOtherLine.setEnabled(false);
                    }
                }, throwable -> {

                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "refreshAlternateLines error: " + throwable.getMessage());

                    bCallOtherLine.setEnabled(false);

                    ExceptionHelper.handleException(this, "refreshAlternateLines error", throwable);
                });
    }

    /**
     * isAwaitingVoipCall and isAwaitingSIMCall tell generatePinSuccessListener which call to
     * place, and it clears them when it does; useSim and setUseSim overwrite both.
     * isReRegistration stops a second SIP call within one registration cycle.
     */
    boolean isAwaitingVoipCall = false;
    boolean isAwaitingSIMCall = false;
    boolean isReRegistration = false;
    private AudioManager.OnAudioFocusChangeListener afChangeListener;

    /**
     * Runs after a PIN is created and places the call for the chosen channel. A request made
     * without this callback, such as an override, never reaches it.
     */
    CallbackListener.CallbackSuccess generatePinSuccessListener = new CallbackListener.CallbackSuccess() {
        @Override
        public void onSuccess() {

            Logger.d(TAG, "Generate PIN success.");

            // useSim in this test rewrites both flags from the stored channel. When SIM is
            // selected this branch is skipped, and the next one sees isAwaitingSIMCall set.
            if (isAwaitingVoipCall && OpenItemData.getInstance().isSIPEnabled() && !useSim()) {
                isAwaitingVoipCall = false;

                Logger.d(TAG, "Starting LinPhone call.");

                // Medusa is set to write to the log path from FileUtils before the call details
                // are recorded.
                Medusa.writeToFile(true);
                Medusa.setDirectory(FileUtils.getLogPath(getApplicationContext()));
                Medusa.snake("SIPVoiceClearance", caseContract.realmGet$CaseID());

                if (OpenItemData.getInstance().currentWorkItem != null) {
                    Medusa.d("WorkItemGuid: " + OpenItemData.getInstance().currentWorkItem.workItemGuid);
                    Medusa.d("");
                }

                Medusa.d("PIN: " + mPIN);

                Medusa.d("Starting SIP Registration Process");

                if(LinphoneService.getCore() != null) {
                    String userAgent = OpenItemData.getInstance().getSIPUserAgent();

                    if (StringHelper.isNullOrEmpty(userAgent)) {
                        userAgent = "";
                    }

                    // Fills placeholders in the configured user agent. Example:
                    // "App/{PrincipalID}/{CaseID}" with principal P1 and case C9 becomes
                    // "App/P1/C9". {CustomerID} is left unchanged when there is no resident.
                    userAgent = userAgent.replace("{PrincipalID}", OpenItemData.getInstance().getPrincipalID());

                    if (mResident != null) {
                        userAgent = userAgent.replace("{CustomerID}", mResident.realmGet$CustomerID());
                    }

                    if (caseContract != null) {
                        userAgent = userAgent.replace("{CaseID}", caseContract.realmGet$CaseID());
                    }

                    LinphoneService.getCore().setUserAgent(userAgent, "");
                }

                if(LinphoneService.getCore() != null && LinphoneService.getCore().getAudioPayloadTypes() != null) {
                    Medusa.d("Supported Audio Payload Types:");
                    Medusa.d("---------------------------------");
                    PayloadType[] types = LinphoneService.getCore().getAudioPayloadTypes();
                    for(PayloadType t : types) {
                        if(t != null) {
                            Medusa.d("Codec: " + t.getMimeType());
                        }
                    }
                    Medusa.d("---------------------------------");
                }

                // The work item's codec list is only logged here and does not change the core.
                String audioCodecs = "";
                if (OpenItemData.getInstance().currentWorkItem != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.getSupportedSIPCodecs())) {
                    audioCodecs = OpenItemData.getInstance().currentWorkItem.workItemListItem.getSupportedSIPCodecs();
                    Medusa.d("Supported Codecs: " + audioCodecs);
                } else {
                    Medusa.d("Enabling All Device Codecs");
                }

                if (OpenItemData.getInstance() != null) {
                    Medusa.d("Device User: " + OpenItemData.getInstance().getMemberNumber());
                }

                if (LinphoneService.getCore() != null && LinphoneService.getCore().getProxyConfigList() != null) {
                    Medusa.d("Number of Configured Proxies: " + LinphoneService.getCore().getProxyConfigList().length);
                }

                // The SIP call is placed to the resident's stored number on the UI thread.
                runOnUiThread(() -> startLinPhoneCall(mResident.realmGet$ContactNumber()));

            } else if (isAwaitingSIMCall) {

                isAwaitingSIMCall = false;

                Medusa.writeToFile(true);

                String outputRecordingPath = OpenItemData.getInstance().getIVRRecordingPath(getApplicationContext());
                Log.d(TAG, "Files Directory: " + OpenItemData.getInstance().getIVRRecordingPath(getApplicationContext()));
                Medusa.setDirectory(outputRecordingPath);
                Medusa.snake("SIMVoiceClearance", caseContract.realmGet$CaseID(), new Date(), VoiceClearanceActivity.this);

                Medusa.d("PIN: " + mPIN);
                Medusa.d("Starting monitored call...");

                if (OpenItemData.getInstance() != null) {
                    Medusa.d("Device User: " + OpenItemData.getInstance().getMemberNumber());
                }

                // The recording path is the IVR folder plus the case ID. Example: folder "/rec/"
                // and case "AB-1" give "/rec/AB-1.wav".
                OpenItemData.getInstance().setSupervisorRecordingPath(outputRecordingPath + caseContract.realmGet$CaseID() + ".wav");

                runOnUiThread(() -> startMonitoredCall(mResident.realmGet$ContactNumber()));
            }
        }
    };

    /**
     * Counts retries of the current PIN request. getAdhocPINFromServer resets it, and both
     * reachability waits and failed responses add to it.
     */
    private int numberOfPINRetries = 0;

    /**
     * Default PIN request with status "Pending Approval" and the call-starting callback. When SIP
     * may fail over to SIM on a device with a SIM, a channel dialog comes first. It puts the
     * stored channel as the primary action and has a 5 second close setting. Otherwise the request
     * goes straight out.
     */
    private void generatePIN() {
        VoiceClearanceParams params = new VoiceClearanceParams();
        params.callback = generatePinSuccessListener;
        params.statusCode = "Pending Approval";

        if(OpenItemData.getInstance().getMobileAppSIPFailOverToSIM() && OpenItemData.getInstance().getHasSim() && OpenItemData.getInstance().isSIPEnabled()) {

            OpenItemActionButton primaryAction = new OpenItemActionButton("SIP / VOIP", (dialog, view) -> {
                try{
                    // The buttons act only while the activity is at least STARTED. An
                    // IllegalStateException is logged on the work item instead of being thrown.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        if (OpenItemData.getInstance().currentWorkItem != null){
                            OpenItemData.getInstance().currentWorkItem.addScanItem("VoiceClearanceActivity.GeneratePin", String.valueOf(params), "SIP / VOIP", 0, 0);
                        }

                        setUseSim(false);
                        generatePIN(params, false);
                        dialog.dismiss();
                    }
                } catch(IllegalStateException ex) {
                    // The fragment is not associated with an activity
                    if (OpenItemData.getInstance().currentWorkItem != null) {
                        OpenItemData.getInstance().currentWorkItem.addScanItem("VoiceClearanceActivity.GeneratePin", "Failed to generate pin", "SIP / VOIP", 0, 0);
                    }
                }
            });

            OpenItemActionButton secondaryAction = new OpenItemActionButton("SIM / CELLULAR", (dialog, view) -> {
                try{
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        if (OpenItemData.getInstance().currentWorkItem != null){
                            OpenItemData.getInstance().currentWorkItem.addScanItem("VoiceClearanceActivity.GeneratePin", String.valueOf(params), "SIM / CELLULAR", 0, 0);
                        }

                        setUseSim(true);
                        generatePIN(params, false);
                        dialog.dismiss();
                    }
                } catch(IllegalStateException ex) {
                    // The fragment is not associated with an activity
                    if (OpenItemData.getInstance().currentWorkItem != null) {
                        OpenItemData.getInstance().currentWorkItem.addScanItem("VoiceClearanceActivity.GeneratePin", "Failed to generate pin", "SIM / CELLULAR", 0, 0);
                    }
                }
            });

            if (!UIHelper.isFinishingOrNull(self)) {
                new OpenItemAlertDialog.Builder(self)
                        .setTitle("Channel Selection")
                        .setDrawable(R.drawable.phone_call)
                        .hideDismiss()
                        .setMessage("What channel do you want to use?")
                        .setCloseAfterSeconds(5)
                        .setPrimaryAction(useSim() ? secondaryAction : primaryAction)
                        .setSecondaryAction(!useSim() ? secondaryAction : primaryAction)
                        .create()
                        .show();
            }
        } else {
            generatePIN(params, false);
        }
    }

    /**
     * Fills the request from the resident when one is known, otherwise from the supervisor
     * resident number with an empty customer. It appends " Override" to the comment for an
     * override grant. Errors are logged and reported through ExceptionHelper.
     */
    private void generatePIN(final VoiceClearanceParams params, boolean override) {
        try {
            String memberPhoneNumber = OpenItemData.getInstance().getSupervisorResidentNumber();
            String recordingPath = OpenItemData.getInstance().getSupervisorRecordingPath();
            String suffix = OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED_BY_OVERRIDE ? " Override" : "";

            if(OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.addScanItem("VoiceClearanceActivity.GeneratePin",  "Generating PIN", "", 0, 0);
            }

            generatePIN("", "Ad Hoc Visitor" + suffix, mResident != null ? mResident.realmGet$ContactNumber() : memberPhoneNumber, mResident == null ? "" : mResident.realmGet$CustomerID(), recordingPath, params, override);
        } catch (Exception e) {

            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not get PIN from server.");
            Crashlytics.getInstance().recordException(e);
            if (OpenItemData.getInstance().currentWorkItem != null){
                OpenItemData.getInstance().currentWorkItem.addScanItem("VoiceClearanceActivity.GeneratePin", "Failed to generate pin", "", 0, 0);
            }

            Log.e(TAG, "Could not get PIN from server.", e);

            ExceptionHelper.handleException(this, "Error getting PIN.", e);
        }
    }

    /**
     * Same channel choice as generatePIN(), but with values supplied by the retry and
     * alternate-line buttons. These dialog buttons have no lifecycle check.
     */
    private void generatePIN(String cellphone, String comment, String phoneNumber, String CustomerID, String recordingPath, boolean override) {
        final VoiceClearanceParams params = new VoiceClearanceParams();
        params.statusCode = "Pending Approval";
        params.callback = generatePinSuccessListener;

        if (OpenItemData.getInstance().getMobileAppSIPFailOverToSIM() && OpenItemData.getInstance().getHasSim() && OpenItemData.getInstance().isSIPEnabled()) {
            OpenItemActionButton primaryAction = new OpenItemActionButton("SIP / VOIP", (dialog, view) -> {
                if (OpenItemData.getInstance().currentWorkItem != null ){
                    OpenItemData.getInstance().currentWorkItem.addScanItem("VoiceClearanceActivity.GeneratePin", String.valueOf(params), "SIP / VOIP", 0, 0);
                }

                setUseSim(false);

                generatePIN(cellphone, comment, phoneNumber, CustomerID, recordingPath, params, override);

                dialog.dismiss();
            });

            OpenItemActionButton secondaryAction = new OpenItemActionButton("SIM / CELLULAR", (dialog, view) -> {
                if (OpenItemData.getInstance().currentWorkItem != null){
                    OpenItemData.getInstance().currentWorkItem.addScanItem("VoiceClearanceActivity.GeneratePin", String.valueOf(params), "SIM / CELLULAR", 0, 0);
                }

                setUseSim(true);

                generatePIN(cellphone, comment, phoneNumber, CustomerID, recordingPath, params, override);
                dialog.dismiss();
            });

            if (!UIHelper.isFinishingOrNull(self)) {
                new OpenItemAlertDialog.Builder(self)
                        .setTitle("Channel Selection")
                        .setDrawable(R.drawable.phone_call)
                        .hideDismiss()
                        .setMessage("What channel do you want to use?")
                        .setCloseAfterSeconds(5)
                        .setPrimaryAction(useSim() ? secondaryAction : primaryAction)
                        .setSecondaryAction(!useSim() ? secondaryAction : primaryAction)
                        .create()
                        .show();
            }

        } else {
            generatePIN(cellphone, comment, phoneNumber, CustomerID, recordingPath, params, override);
        }

    }

    /**
     * Request holder passed along the retry chain. getAdhocPINFromServer fills the URL, numbers,
     * comment and recording path, and getAdHocPin defaults the symptom, so a retry reuses the
     * values of the first attempt.
     */
    public static class VoiceClearanceParams {
        public CallbackListener.CallbackSuccess callback;
        public String symptom;
        public String recipientName;
        public String statusCode;
        public String memberPhoneNumber;
        public String phoneNumber;
        public String CustomerID;
        public String recordingPath;
        public String urlAsString;
    }

    /**
     * Thin forwarder to getAdhocPINFromServer with this activity.
     */
    private void generatePIN(String cellphone, String comment, String phoneNumber, String customerID, String recordingPath, VoiceClearanceParams params, boolean override) {
        getAdhocPINFromServer(this, cellphone, comment, phoneNumber, customerID, recordingPath, params, override);
    }

    /**
     * Cellular path. It needs telephony support, starts the IVR service and raises the voice call
     * volume to maximum. It launches the dial intent when CALL_PHONE is granted, then sets the
     * state to INITIATED and redraws.
     */
    private void startMonitoredCall(final String telephoneNumber) {
        setDataChanged();

        if(!TelephonyHelper.isCallingSupported() && !UIHelper.isFinishingOrNull(this)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Phone Calls Not Supported");
            builder.setMessage("Unfortunately this feature requires your device to be able to place phone calls.");

            builder.setPositiveButton("OK", (dialog, which) ->  {
                Medusa.d("Phone calls not support on device.");
            });

            builder.show();
            return;
        }

        Medusa.d("Starting IVR Service...");

        startIVRService();

        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),AudioManager.FLAG_SHOW_UI);
        } catch (Exception e) {

            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not set voice call audio stream volume to maximum.");
            Crashlytics.getInstance().recordException(e);

            Log.e(TAG, "Could not set voice call audio stream volume to maximum.", e);

            ExceptionHelper.handleException(this, "Could not set voice call audio stream volume to maximum.", e);
        }

        // The intent builder follows the stored channel: CallHelper.intentForPhoneNumber for SIM,
        // and CallHelper.intentForVoipWithSimFallback otherwise.
        final Intent intentCall = useSim() ?
                CallHelper.intentForPhoneNumber(telephoneNumber) :
                CallHelper.intentForVoipWithSimFallback(this, telephoneNumber);

        int perm = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);

        if (perm == PackageManager.PERMISSION_GRANTED) {
            try {
                // The background flag is set just before the dial screen takes over; onResume sets
                // it back to false.
                OpenItemData.getInstance().setIsInBackground(true);
                startActivity(intentCall);
            } catch (Exception e) {
                Logger.e(TAG, "Call intent phoneNumber=" + telephoneNumber, e, true);
                ExceptionHelper.handleException(this, "Permission Call intent phoneNumber=" + telephoneNumber, e);
            }
        }

        int requestState = REQUEST_STATE_INITIATED;
        OpenItemData.getInstance().setSupervisorRequestState(requestState);

        refreshView();
    }

    /**
     * Configures SIP on the core. It builds an account creator with user, domain, password and TCP
     * or UDP transport, and adds an AuthInfo when an auth ID is set. It creates a default proxy
     * with a 3600 second expiry only if none exists. The success callback is never called here,
     * because success arrives through onRegistrationStateChanged. Failures call the failure
     * callback.
     */
    public void registerLinPhone(CallbackListener.CallbackSuccess success, CallbackListener.CallbackFailure failure) {
        String tempUsername = OpenItemData.getInstance().getSIPUserName();
        String authorizationUsername = OpenItemData.getInstance().getSIPAuthId();
        String password = OpenItemData.getInstance().getSIPPassword();
        String domain = OpenItemData.getInstance().getSIPDomain();

        Medusa.d("SIP User: " + tempUsername);
        Medusa.d("SIP Password: " + (StringHelper.isNullOrEmpty(password) ? "" : "********"));
        Medusa.d("SIP Domain: " + domain);

        if(LinphoneService.getCore() != null)
        {
            Medusa.d("User Agent: " + LinphoneService.getCore().getUserAgent());
        }

        Medusa.d("Persist Registration / Connection: " + OpenItemData.getInstance().shouldSIPPersistConnection());

        String username = tempUsername;

        try {
            AccountCreator accountCreator = LinphoneService.getCore().createAccountCreator(null);
            accountCreator.setUsername(username);
            accountCreator.setDomain(domain);
            accountCreator.setPassword(password);

            // Any protocol value other than TCP, including null, selects UDP.
            if("TCP".equalsIgnoreCase(OpenItemData.getInstance().getSIPProtocol())) {
                Medusa.d("Transport Protocol: TCP");
                accountCreator.setTransport(TransportType.Tcp);
            } else {
                Medusa.d("Transport Protocol: UDP");
                accountCreator.setTransport(TransportType.Udp);
            }

            //If we have an authid we must set it on our authinfo
            if (!StringHelper.isNullOrEmpty(authorizationUsername)) {
                try {
                    AuthInfo authInfo = Factory.instance().createAuthInfo(username, authorizationUsername, password, null, null, domain);
                    LinphoneService.getCore().addAuthInfo(authInfo);
                } catch (Exception e) {
                    Logger.e(TAG, "registerLinPhone: ", e, true);
                }
            }

            // An existing default proxy is kept, so these credentials do not replace a proxy
            // already set on the core.
            if(LinphoneService.getCore().getDefaultProxyConfig() == null) {
                Log.d(TAG, "Configure the SIP Server Details for Registration / Calling");

                ProxyConfig proxyConfig = accountCreator.createProxyConfig();

                if(proxyConfig == null) {
                    Medusa.e("Failed to create proxy config");
                } else {
                    proxyConfig.setExpires(3600);
                    LinphoneService.getCore().setDefaultProxyConfig(proxyConfig);
                }
            }

        } catch (RuntimeException e) {
            // A null core surfaces here as a RuntimeException and only calls the failure callback;
            // other exceptions also show an error on the UI thread.
            Logger.e(TAG, "linPhone instance invalid", e, true);

            if(null != failure) {
                failure.onFailure();
            }
        } catch (Exception e) {
            Logger.e(TAG, "linPhone", e, true);

            runOnUiThread(() -> {
                ExceptionHelper.handleException(self, "SIP Exception", e);

            });

            if(null != failure) {
                failure.onFailure();
            }
        }
    }

    /**
     * Points both the local ring and the remote ringback tone at the bundled phone_ringing
     * resource URI.
     */
    private void setRingTone() {
        Uri file = Uri.parse("android.resource://" + getPackageName() + "/raw/phone_ringing");
        if(LinphoneService.getCore() != null) {
            LinphoneService.getCore().setRing(file.toString());
            LinphoneService.getCore().setRemoteRingbackTone(file.toString());
        }
    }

    /**
     * Removes every '#' and starts registration with 5 seconds per try and 5 tries. Example:
     * "12#34" becomes "1234". Without a core nothing is placed and the error is logged.
     */
    public void startLinPhoneCall(final String phoneNumber) {
        String sipDestination = phoneNumber.replaceAll("#", "");

        if(LinphoneService.getCore() != null) {

            Log.d(TAG, "Start linphone call with registration timeout");
            Medusa.d("Start linphone registration with timeout. timeout per try seconds: " + 5 + " number of retries: " + 5);

            startLinPhoneRegistrationWithTimeout(sipDestination, 5, 5);
        } else {
            Log.d(TAG, "Linphone Core needs to be initialised before call can be placed.");
            Medusa.e("Linphone Core needs to be initialised before call can be placed.", new Exception("Linphone Core not initialised."));
        }
    }

    /**
     * POSTs a type, message and status to the Contacts/Log endpoint for the given ID; the response
     * is only logged.
     */
    private static void log(String caseID, int statusID, String type, String message) {
        final String baseUrl = OpenItemData.getInstance().getBaseUrl() + "Contacts/Log/" + caseID;
        final Map<String, Object> testValues = new HashMap<>();
        testValues.put("type", type);
        testValues.put("message", message);
        testValues.put("StatusID", statusID);

        HttpClientHelper.volleyPOST(baseUrl, testValues, result -> Log.d(TAG, String.valueOf(result.JSONObjectResult)));
    }

    /**
     * Takes the number from a call intent, or else from the resident, keeps only its digits, and
     * places the call once per registration cycle.
     */
    private void startSipCall() {
        String telephoneNumber = null;

        Intent intent = getIntent();
        if (intent != null && "com.garbezo.openitemcore.ACTION_CALL".equals(intent.getAction())) {
            final String data = PhoneNumberUtils.getNumberFromIntent(intent, VoiceClearanceActivity.this);

            Logger.i(TAG, "getNumberFromIntent=" + data);
            Medusa.d("getNumberFromIntent=" + data);

            telephoneNumber = StringHelper.toDigitsOnly(data);
            Logger.i(TAG, "Call action: telephoneNumber=" + telephoneNumber);
            Medusa.d("Call action: telephoneNumber=" + telephoneNumber);
        }

        if (StringHelper.isNullOrEmpty(telephoneNumber) && mResident != null) {
            telephoneNumber = StringHelper.toDigitsOnly(mResident.realmGet$ContactNumber());
        }

        if (!StringHelper.isNullOrEmpty(telephoneNumber)) {
            Medusa.d("Call action: telephoneNumber=" + telephoneNumber);

            if (!isReRegistration) {
                startLinPhoneAfterRegisterOK(telephoneNumber);
                isReRegistration = true;
            }
        }
    }

    /**
     * If the default proxy is already registered, the call starts at once. Otherwise it polls the
     * proxy state every 100 ms and starts registration. The poll only reports success, failure,
     * timeout and progress; the call itself is placed from onRegistrationStateChanged.
     */
    private void startLinPhoneRegistrationWithTimeout(final String sipDestination, final int timeoutSeconds, final int numberOfTries) {
        Log.d(TAG, "Preform Registration Check");

        if(LinphoneService.getCore() != null &&
                LinphoneService.getCore().getDefaultProxyConfig() != null &&
                LinphoneService.getCore().getDefaultProxyConfig().getState() == RegistrationState.Ok) {

            Log.d(TAG, "SIP Server Already Registered");
            Medusa.d("SIP Registration: Connection Persisted, bypassing registration process. ");
            Medusa.d("SIP User: " + OpenItemData.getInstance().getSIPUserName());
            Medusa.d("SIP Domain: " + OpenItemData.getInstance().getSIPDomain());
            Medusa.d("User Agent: " + LinphoneService.getCore().getUserAgent());
            Medusa.d("Persist Registration / Connection: " + OpenItemData.getInstance().shouldSIPPersistConnection());

            String userName = OpenItemData.getInstance().getSIPUserName();

            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.addScanItem("SIP Server Already Registered", userName, "", 0, 0);
            }

            startSipCall();
        }
        else {
            Log.d(TAG, "SIP Not Registered Preform Registration");
            Medusa.d("SIP Registration: Connection Not Persisted, Preforming Registration.");

            // A new Timer is created each time, because a cancelled one cannot schedule again.
            timer = new Timer();
            sipRegistrationCounter = 0;

            // Polls the registration state every 100 ms.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    sipRegistrationCounter++;

                    // Times out after timeoutSeconds times 10 times (numberOfTries + 1) ticks.
                    // Example: 5 and 5 give 300 ticks, about 30 seconds.
                    if (sipRegistrationCounter > timeoutSeconds * 10 * (numberOfTries + 1)) {
                        timer.cancel();

                        runOnUiThread(() -> new OpenItemAlertDialog.Builder(VoiceClearanceActivity.this)
                                .setTitle("Error")
                                .setMessage("SIP registration timed out")
                                .create()
                                .show());

                        Logger.w(TAG, "startLinPhoneTimeoutCheck failed: SIP registration timed out");

                        Medusa.d("SIP registration timed out");
                        return;
                    }

                    // Success here only stops the poll and shows a toast.
                    if (LinphoneService.getCore() != null &&
                            LinphoneService.getCore().getDefaultProxyConfig() != null &&
                            LinphoneService.getCore().getDefaultProxyConfig().getState() == RegistrationState.Ok) {
                        timer.cancel();

                        Logger.i(TAG, "startLinPhoneTimeoutCheck success");

                        Medusa.d("startLinPhoneTimeoutCheck success");

                        runOnUiThread(() -> DialogHelper.showShortToast(self, "SIP registration succeeded"));
                        return;
                    }
                    else if (LinphoneService.getCore() != null &&
                            LinphoneService.getCore().getDefaultProxyConfig() != null &&
                            LinphoneService.getCore().getDefaultProxyConfig().getState() == RegistrationState.Failed) {
                        timer.cancel();

                        Medusa.d("SIP registration failed");

                        runOnUiThread(() -> new OpenItemAlertDialog.Builder(VoiceClearanceActivity.this)
                                .setTitle("Error")
                                .setMessage("SIP registration failed.")
                                .create()
                                .show());

                        Logger.w(TAG, "startLinPhoneTimeoutCheck failed: SIP registration failed");

                        return;
                    }

                    // Reports progress every timeoutSeconds times 10 ticks. Example: with 5
                    // seconds that is every 50 ticks, from "try 1 of 5" at 5 seconds to "try 5 of
                    // 5" at 25 seconds. Tick 300 gives try 6, past numberOfTries, so nothing is
                    // shown.
                    if (sipRegistrationCounter % (timeoutSeconds * 10) == 0 && sipRegistrationCounter / (timeoutSeconds * 10) <= numberOfTries) {
                        String msg = "SIP Registration try " + (sipRegistrationCounter / (timeoutSeconds * 10)) + " of " + numberOfTries;

                        Logger.w(TAG, msg);

                        Medusa.d(msg);

                        runOnUiThread(() -> DialogHelper.showShortToast(self, msg));
                    }

                }
            }, 100, 100);

            // registerLinPhone does not call its success callback; the Ok registration event
            // starts the call.
            registerLinPhone(()
                            -> startLinPhoneAfterRegisterOK(sipDestination),
                    ()
                            -> {
                        Logger.w(TAG, "registerLinPhone failed");
                    });
        }
    }

    /**
     * Hides the watermark, then on the UI thread starts a 10 second connect countdown before
     * placing the call.
     */
    private void startLinPhoneAfterRegisterOK(String sipDestination) {

        Logger.i(TAG, "startLinPhoneAfterRegisterOK: " + sipDestination);

        runOnUiThread(() -> {
            ImageView watermark = findViewById(R.id.iv_watermark);

            if (watermark != null) {
                watermark.setVisibility(View.GONE);
            }
        });

        int timeoutCounter = 10;

        runOnUiThread(() -> {
            startPhoneCallConnectTimeout(timeoutCounter);

            startPhoneCall(sipDestination);
        });
    }

    /**
     * Ticks once a second after a 100 ms start. At timeoutCounter ticks it shows a timeout dialog
     * and cancels itself on the UI thread. Any call state change also cancels it.
     */
    private void startPhoneCallConnectTimeout(int timeoutCounter) {
        timerCallConnectTimeout = new Timer();
        connectCallCounter = 0;

        timerCallConnectTimeout.schedule(new TimerTask() {
            @Override
            public void run() {

                connectCallCounter++;

                if (timerCallConnectTimeout != null && connectCallCounter >= timeoutCounter) {

                    runOnUiThread(() -> {
                        new OpenItemAlertDialog.Builder(VoiceClearanceActivity.this)
                                .setTitle("Error")
                                .setMessage("Call connection timed out.")
                                .create()
                                .show();

                        timerCallConnectTimeout.cancel();
                    });

                    Logger.w(TAG, "startPhoneCallConnect: Call connection timed out.");

                    return;
                }

                // Shows a toast when the tick is a multiple of timeoutCounter / 10. Example: with
                // 10 that is every tick, counting "Waiting for call to connect... 9" down to 1
                // before the dialog at tick 10.
                if (connectCallCounter % (timeoutCounter / 10) == 0) {
                    String msg = "Waiting for call to connect... " + (timeoutCounter - connectCallCounter);

                    Logger.i(TAG, msg);

                    runOnUiThread(() -> DialogHelper.showShortToast(self, msg));
                }
            }
        }, 100, 1000);
    }

    /**
     * Prepares the audio and sets the state to INITIATED_LIN, so refreshView shows the in-call
     * panel. It builds the SIP URI from the dial template, starts the limit checks, and invites
     * with a recording file named after the case or the number. Exceptions are logged, and the
     * call is then not placed.
     */
    public void startPhoneCall(final String sipDestination) {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),AudioManager.FLAG_SHOW_UI);

            // The switch is set from the saved setting so routeAudioToSpeaker reads the right
            // value.
            boolean enableSpeaker = OpenItemData.getInstance().getMobileAppEnableSpeaker();
            sSpeaker.setChecked(enableSpeaker);

            // Request audio focus when the voip call starts
            int result = mAudioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                routeAudioToSpeaker();
            } else {
                Log.d(TAG, "Failed to get audio focus");
            }

        } catch (Exception e) {
            Logger.e(TAG, "Could not set voice call audio stream volume to maximum.", e, true);

            Medusa.d("Could not set voice call audio stream volume to maximum.");
        }

        int requestState = REQUEST_STATE_INITIATED_LIN;
        OpenItemData.getInstance().setSupervisorRequestState(requestState);

        refreshView();

        try {
            String domain = OpenItemData.getInstance().getSIPDomain();

            String number = sipDestination;

            // Numbers shorter than 8 characters use the plain template. Longer ones use the
            // configured template, which also falls back to the plain one when null. Example:
            // number 1234 and domain d give "sip:1234@d".
            String dialTemplate = sipDestination.length() < 8 ?
                    "sip:{number}@{domain}" :
                    OpenItemData.getInstance().getSIPDialTemplate();

            if (dialTemplate == null) {
                dialTemplate = "sip:{number}@{domain}";
            }

            if (dialTemplate.contains("*0")) {
                number = StringHelper.fixZANumberToNoCountryCode(number);
            }

            dialTemplate = dialTemplate.replace("{number}", number).replace("{domain}", domain);

            Logger.w(TAG, dialTemplate);

            String messageText = "Starting VOIP Call to : " + dialTemplate;

            Logger.i(TAG, messageText);

            // Show a visual clue while the call is being placed, as it takes some seconds to start.
            DialogHelper.showLongToast(self, messageText);

            Address addr = LinphoneService.getCore().interpretUrl(dialTemplate);

            // Limit timing starts at the invite, not at connection, so ringing time counts toward
            // maxCallDuration.
            timeCallStarted = System.currentTimeMillis();
            callDurationHandler.postDelayed(callDurationRunnable, callDurationCheckPeriod);

            CallParams params = LinphoneService.getCore().createCallParams(null);

            // The recording is named by case ID when there is one, else by the dialled number.
            String id = number;
            if (caseContract != null && !StringHelper.isNullOrEmpty(caseContract.realmGet$CaseID())) {
                id = caseContract.realmGet$CaseID();
            }

            // Double slashes from joining the path are collapsed into one.
            String recordingPath = FileUtils.getCallRecordingFilepath(getApplicationContext(), id).replaceAll("//", "/");

            if(params != null) {
                params.enableVideo(false);
                params.setRecordFile(recordingPath);
            }

            Medusa.d("params.setRecordFile: " + recordingPath);

            if(params != null) {
                linCall = LinphoneService.getCore().inviteAddressWithParams(addr, params);
            }

            // A failed invite is only logged.
            if (linCall == null) {

                Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not start linPhone call to " + number);
                Log.e(TAG, "Could not start linPhone call");

            }
        } catch (Exception e) {
            Logger.e(TAG, "startPhoneCall", e, true);
        }
    }

    /**
     * On the device matched by the BuildHelper check with API 26 or later, it uses the
     * focus-request path. Otherwise it requests transient voice-call focus with afChangeListener
     * and sets the speakerphone to the switch state.
     */
    public void routeAudioToSpeaker() {
        if (BuildHelper.isChainwayC66() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            routeAudioToSpeakerC66Specific();
        } else {
            // Request audio focus before routing the audio
            if (mAudioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                try {

                    // Route audio to speaker
                    mAudioManager.setSpeakerphoneOn(sSpeaker.isChecked());
                } catch (Exception e) {
                    Log.e(TAG, "Error routing audio to speaker", e);
                }
            } else {
                Log.e(TAG, "Failed to gain audio focus");
            }
        }
    }

    /**
     * Gives up the focus held for afChangeListener and turns the speakerphone off.
     */
    public void releaseAudioFocus() {
        mAudioManager.abandonAudioFocus(afChangeListener);
        mAudioManager.setSpeakerphoneOn(false);
    }

    /**
     * Sets communication mode before switching the speaker, and raises the voice call volume to
     * maximum without showing UI. It then requests focus with an AudioFocusRequest, which needs
     * API 26, as its caller checks. A refused focus is only logged; the speaker state has already
     * been applied.
     */
    public void routeAudioToSpeakerC66Specific() {
        int result;

        try
        {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION); // Important for audio routing

            boolean isSpeakerOn = sSpeaker.isChecked();

            mAudioManager.setSpeakerphoneOn(isSpeakerOn); // Enable/disable speaker

            mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();

            // Create an AudioFocusRequest
            AudioFocusRequest audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setWillPauseWhenDucked(true)
                    .setOnAudioFocusChangeListener(focusChange -> Log.i(TAG, "routeAudioToSpeakerC66Specific: focusChange = " + focusChange))
                    .build();

            // Request audio focus
            result = (audioFocusRequest != null) ? mAudioManager.requestAudioFocus(audioFocusRequest) : 0;

            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                Log.d(TAG, "C66Specific -> Audio focus granted");
            } else {
                Log.d(TAG, "C66Specific -> Audio focus request failed");
            }

            Log.d(TAG, "C66Specific -> Speaker Enabled: " + mAudioManager.isSpeakerphoneOn());

        } catch (Exception e)
        {
            Crashlytics.getInstance().recordException(e);

            Log.d(TAG, "Issue Enabling Speaker: " + e);
        }
    }

    /**
     * Without device admin rights, it opens the system request for them and does not start the
     * service on this call. With them, it starts TService unless it is already running.
     */
    public void startIVRService() {
        try
        {
            Medusa.d("Checking Permissions.");

            if (!PermissionHelper.isDeviceAdminPermissionGranted(this)) {
                Medusa.d("Requesting IVR Permissions.");

                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Requesting device administrator permissions.");

                Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, PermissionHelper.getDeviceAdminComponentName(this));
                intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getResources().getString(R.string.device_admin_explanation));

                // Request code 12 comes back to onActivityResult, which only logs it.
                startActivityForResult(intent, 12);

                Crashlytics.getInstance().recordException(new Exception("A supervisor call is about to be placed by we did not yet have device admin permissions."));
            } else {

                Crashlytics.getInstance().log(Log.DEBUG, TAG, "We have device administrator permissions.");
                Medusa.d("IVRService: Starting Service if Not Already Started.");
                Medusa.d("We have device administrator permissions.");

                if (!OpenItemSDK.isMyServiceRunning(TService.class)) {
                    startService(new Intent(this, TService.class));
                }
            }
        } catch (Exception e) {

            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not run Device Policy Manager.");
            Crashlytics.getInstance().recordException(e);

            Log.e(TAG, "Could not run Device Policy Manager.", e);
        }
    }

    /**
     * Acts only for REJECTED or DENIED, finishing with RESULT_CANCELED, ERROR false and REJECTED
     * true. clearResidentIfNeeded runs first, so with a work item present the static case has
     * already been cleared and the else branch runs.
     */
    private void sendResultIfRejected() {
        if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_DENIED || OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_REJECTED) {
            Medusa.d("Request Rejected");

            Intent intent = new Intent();

            clearResidentIfNeeded();
            if (caseContract != null && OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.caseContract = caseContract;
                intent.putExtra("ID", caseContract.realmGet$CaseID());
            } else {

                if (OpenItemData.getInstance().currentWorkItem.caseContract != null) {
                    String caseID = OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID();
                    OpenItemData.getInstance().currentWorkItem.addScanItem(TAG + ".sendResultIfRejected", caseID, "Cleared previous case", 0, 0);
                }
                OpenItemData.getInstance().currentWorkItem.caseContract = null;
            }

            intent.putExtra("ERROR", false);
            intent.putExtra("REJECTED", true);
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Called after the server approves. For GRANTED or GRANTED_BY_OVERRIDE it logs which kind it
     * was. With a PIN it sets RESULT_OK and finishes through finishWithOK, except for work items
     * of type "Phone", where the screen stays open.
     */
    private void sendResultIfGranted() {
        if (!(OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED
                || OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED_BY_OVERRIDE)) {
            return;
        }

        if (caseContract != null && OpenItemData.getInstance().currentWorkItem != null) {
            if ( OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED_BY_OVERRIDE) {
                Medusa.d("Request Granted by Override");

                OpenItemData.getInstance().currentWorkItem.addScanItem("REQUEST_STATE_GRANTED_BY_OVERRIDE", caseContract.realmGet$CaseID(), "", 0, 0);
            } else {
                Medusa.d("Request Granted");

                OpenItemData.getInstance().currentWorkItem.addScanItem("REQUEST_STATE_GRANTED", caseContract.realmGet$CaseID(), "", 0, 0);
            }
            //Debug Logging
            Medusa.d("sendResultIfGranted: caseContract = " + caseContract.toString());
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "sendResultIfGranted: caseContract = " + caseContract.toString());
        }

        if (!TextUtils.isEmpty(mPIN)) {
            //Debug Logging
            Medusa.d("Finishing with success.");
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Finishing with success.");

            Intent intent = new Intent();

            setResult(Activity.RESULT_OK, intent);

            String phoneText = "Phone";
            if (!phoneText.equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemType)) {
                // Pin successfully generated. Finish.
                finishWithOK();
            }
        }

    }

    /**
     * Redraws from the supervisor state. It first resets the layout: retry, other line and the
     * button panel shown, the in-call panel and visitor inputs hidden, and override shown when
     * allowed. Each state then adjusts that layout. Granted states show the PIN and the visitor
     * number field, and REJECTED hides every action. PENDING hides the call buttons, and
     * INITIATED_LIN swaps to the in-call panel. Nothing happens once the activity is destroyed.
     */
    private void refreshView() {
        try {
            if(LifecycleHelper.isDestroyed(this)) {
                return;
            }

            ImageView image = findViewById(R.id.iv_icon);
            ImageView watermark = findViewById(R.id.iv_watermark);
            TextView tvSubject = findViewById(R.id.tv_subject);
            TextView tvDate = findViewById(R.id.tv_date);
            TextView tvBody = findViewById(R.id.tv_body);

            String tvBodyString;

            if (bRetryCall != null) {
                bRetryCall.setVisibility(View.VISIBLE);
            }

            if (bCallOtherLine != null) {
                bCallOtherLine.setVisibility(View.VISIBLE);
            }

            if(voip_call_container != null) {
                voip_call_container.setVisibility(View.GONE);
            }

            if(button_container != null) {
                button_container.setVisibility(View.VISIBLE);
            }

            if (bOverride != null && OpenItemData.getInstance().allowOverrideOnVoiceClearance()) {
                bOverride.setVisibility(View.VISIBLE);
            }

            if (tvVisitor != null) {
                tvVisitor.setVisibility(View.GONE);
            }

            if (etVisitorNumber != null) {
                etVisitorNumber.setVisibility(View.GONE);
            }

            if (bSendSMS != null) {
                bSendSMS.setVisibility(View.GONE);
            }

            // Every case assigns tvBodyString, so it always holds a value after the switch.
            switch (OpenItemData.getInstance().getSupervisorRequestState()) {
                case REQUEST_STATE_INITIATED:
                    tvBodyString = "STARTED CALL...";
                    break;
                case REQUEST_STATE_ACTIVE:
                    tvBodyString = "CALL IN PROGRESS...";
                    break;
                case REQUEST_STATE_GRANTED:
                    tvBodyString = "ACCESS GRANTED!\nPIN: " + mPIN;

                    if (bRetryCall != null) {
                        bRetryCall.setVisibility(View.GONE);
                    }

                    if (bCallOtherLine != null) {
                        bCallOtherLine.setVisibility(View.GONE);
                    }

                    if (bOverride != null) {
                        bOverride.setVisibility(View.GONE);
                    }

                    if (tvVisitor != null) {
                        tvVisitor.setVisibility(View.VISIBLE);
                    }

                    if (etVisitorNumber != null) {
                        etVisitorNumber.setVisibility(View.VISIBLE);
                    }

                    if (bSendSMS != null) {
                        bSendSMS.setVisibility(View.VISIBLE);
                    }

                    break;
                case REQUEST_STATE_GRANTED_BY_OVERRIDE:
                    tvBodyString = "ACCESS GRANTED BY OVERRIDE!\nPIN: " + mPIN;

                    if (bRetryCall != null) {
                        bRetryCall.setVisibility(View.GONE);
                    }

                    if (bCallOtherLine != null) {
                        bCallOtherLine.setVisibility(View.GONE);
                    }

                    if (bOverride != null) {
                        bOverride.setVisibility(View.GONE);
                    }

                    if (tvVisitor != null) {
                        tvVisitor.setVisibility(View.VISIBLE);
                    }

                    if (etVisitorNumber != null) {
                        etVisitorNumber.setVisibility(View.VISIBLE);
                    }

                    if (bSendSMS != null) {
                        bSendSMS.setVisibility(View.VISIBLE);
                    }

                    break;
                case REQUEST_STATE_REJECTED:
                    tvBodyString = "ACCESS REJECTED!";

                    if (bRetryCall != null) {
                        bRetryCall.setVisibility(View.GONE);
                    }

                    if (bCallOtherLine != null) {
                        bCallOtherLine.setVisibility(View.GONE);
                    }

                    if (bOverride != null) {
                        bOverride.setVisibility(View.GONE);
                    }

                    if (tvVisitor != null) {
                        tvVisitor.setVisibility(View.GONE);
                    }

                    if (etVisitorNumber != null) {
                        etVisitorNumber.setVisibility(View.GONE);
                    }

                    if (bSendSMS != null) {
                        bSendSMS.setVisibility(View.GONE);
                    }

                    break;
                case REQUEST_STATE_INVALID:
                    tvBodyString = "CALL INVALID.";
                    break;
                case REQUEST_STATE_PENDING:
                    tvBodyString = OpenItemData.getInstance().isSIPEnabled() && !useSim() ? "Starting VOIP Call..." : "Starting Cellular Call...";

                    if (bRetryCall != null) {
                        bRetryCall.setVisibility(View.GONE);
                    }

                    if (bCallOtherLine != null) {
                        bCallOtherLine.setVisibility(View.GONE);
                    }

                    if (bOverride != null) {
                        bOverride.setVisibility(View.GONE);
                    }

                    break;
                case REQUEST_STATE_ERROR:
                    tvBodyString = "ERROR GRANTING ACCESS.";
                    break;
                case REQUEST_STATE_ERROR_REGISTRATION:
                    tvBodyString = "SIP REGISTRATION ERROR";
                    break;
                case REQUEST_STATE_DENIED:
                    tvBodyString = "ACCESS DENIED!";
                    break;
                // default comes before INITIATED_LIN, but Java matches case labels first, so
                // INITIATED_LIN still reaches its own branch.
                default:
                    tvBodyString = "REQUESTING ACCESS...";
                    break;
                case REQUEST_STATE_INITIATED_LIN:
                    if(voip_call_container != null) {
                        voip_call_container.setVisibility(View.VISIBLE);
                    }

                    if(button_container != null) {
                        button_container.setVisibility(View.GONE);
                    }

                    tvBodyString = "STARTED CALL...";
                    break;
            }

            // Without SIP, the watermark is shown exactly when the retry button is hidden.
            if(!OpenItemData.getInstance().isSIPEnabled() && watermark != null) {
                if(bRetryCall != null) {
                    watermark.setVisibility(bRetryCall.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }

            if (tvBody != null) {
                tvBody.setText(tvBodyString);
            }

            // Resident details are shown only when all three views exist; the number is masked as
            // elsewhere.
            if (mResident != null && tvSubject != null && tvDate != null) {
                tvSubject.setText(mResident.realmGet$ContactName() + "\n" + StringHelper.maskTelephoneNumber(mask, mResident.realmGet$ContactNumber()) + "\n" + mResident.realmGet$CustomerAddress());
                tvDate.setText(mResident.realmGet$CustomerName() + " - " + mResident.realmGet$CustomerID());
            }

            // The resident photo is loaded from the server by its photo GUID, with the phone
            // drawable as placeholder and as fallback.
            if (image != null) {
                if (mResident != null && !StringHelper.isNullOrEmpty(mResident.realmGet$CustomerPhotoGuid())) {
                    final String url = MessageFormat.format("{0}Photos/Image?DrawImageType=Photo&PhotoGuid={1}", OpenItemData.getInstance().getBaseUrl(), mResident.realmGet$CustomerPhotoGuid());
                    try {
                        Glide.with(image.getContext())
                                .load(url)
                                .placeholder(R.drawable.phone)
                                .into(image);
                    }
                    catch (Resources.NotFoundException nfe) {
                        //Handle if this isn't in our resources
                        Glide.with(image.getContext()).load(R.drawable.phone).into(image);
                    }
                } else {
                    Glide.with(image.getContext()).load(R.drawable.phone).into(image);
                }
            }

            if (watermark != null) {
                // Granted states with a PIN load a barcode image from the server with the PIN in
                // the data parameter. Example: PIN 4821 gives "data=@4821.1". Otherwise the
                // portrait drawable is shown.
                if (!mPIN.isEmpty() && (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED || OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED_BY_OVERRIDE)) {
                    final String url = MessageFormat.format("{0}AZTEC/Barcode?data=@{1}.1&size=400",
                            OpenItemData.getInstance().getBaseUrl(),
                            mPIN);
                    Glide.with(watermark.getContext())
                            .load(url)
                            .placeholder(R.drawable.missing_profile_portrait)
                            .into(watermark);
                } else {
                    Glide.with(watermark.getContext())
                            .load(R.drawable.missing_profile_portrait)
                            .into(watermark);
                }
            }
        } catch(Exception e){
            ExceptionHelper.handleException(self, "Voice Clearance Error", e);
        }
    }

    /**
     * Reads the stored channel and also sets both awaiting flags to match it. Every call therefore
     * resets which call generatePinSuccessListener will place.
     */
    private boolean useSim() {
        final boolean useSim = OpenItemData.getInstance().getUseSim();
        isAwaitingSIMCall = useSim;
        isAwaitingVoipCall = !useSim;
        return useSim;
    }

    /**
     * Logs the choice on the work item, stores it, and sets both awaiting flags to match.
     */
    private void setUseSim(final boolean useSIM) {
        if (OpenItemData.getInstance().currentWorkItem != null)
        {
            OpenItemData.getInstance().currentWorkItem.addScanItem("VoiceClearanceActivity.setUseSim", String.valueOf(useSIM), "", 0, 0);
        }

        OpenItemData.getInstance().setUseSim(useSIM);
        isAwaitingSIMCall = useSIM;
        isAwaitingVoipCall = !useSIM;
    }

    /**
     * Starts a PIN request. It moves any previous case off the work item and fills params with the
     * CreatePIN URL, comment, recording path and customer. It strips spaces and brackets from both
     * numbers, resets the retry count and goes through the reachability check. Example: "(01) 23
     * 45" becomes "012345".
     */
    public void getAdhocPINFromServer(final FragmentActivity activity, final String cellphone, final String recipientName, final String memberPhoneNumber,  final String CustomerID, final String recordingPath, final VoiceClearanceParams params, final boolean override) {
        if (OpenItemData.getInstance().currentWorkItem != null) {
            if (OpenItemData.getInstance().currentWorkItem.caseContract != null) {
                String caseID = OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID();
                OpenItemData.getInstance().currentWorkItem.addScanItem(TAG + ".getAdhocPINFromServer", caseID, "Cleared previous case", 0, 0);
            }
            OpenItemData.getInstance().currentWorkItem.caseContract = null;
        }

        showLoading("Requesting Voice Clearance Pin");

        params.urlAsString = APIHelper.getBaseUrlWithPathString("Cases/CreatePIN");
        params.recipientName = recipientName;

        // An empty recordingPath argument falls back to the supervisor recording path when that is
        // set.
        if (StringHelper.isNullOrEmpty(recordingPath) && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSupervisorRecordingPath())) {
            params.recordingPath = OpenItemData.getInstance().getSupervisorRecordingPath();
        }
        else {
            params.recordingPath = recordingPath;
        }

        params.CustomerID = CustomerID;

        String phoneLoc = "";
        String memberLoc = "";

        try {
            phoneLoc = cellphone;
            if (!StringHelper.isNullOrEmpty(phoneLoc)) {
                phoneLoc = phoneLoc.replace(" ", "");
                phoneLoc = phoneLoc.replace("(", "");
                phoneLoc = phoneLoc.replace(")", "");
            }
        }
        catch (Exception e) {
            runOnUiThread(() -> ExceptionHelper.handleException(self, "Unhandled Exception in Voice Clearance", e, (dialog, which) -> finishWithError()));
        }

        params.phoneNumber = phoneLoc;

        try {
            memberLoc = memberPhoneNumber;
            if (!StringHelper.isNullOrEmpty(memberLoc)) {
                memberLoc = memberLoc.replace(" ", "");
                memberLoc = memberLoc.replace("(", "");
                memberLoc = memberLoc.replace(")", "");
            }
        }
        catch (Exception e) {
            runOnUiThread(() -> ExceptionHelper.handleException(self, "Unhandled Exception in Voice Clearance", e, (dialog, which) -> finishWithError()));
        }

        params.memberPhoneNumber = memberLoc;

        try {
            Crashlytics.getInstance().log(Log.INFO, TAG, "getPINMessageFromServer: " + params.urlAsString);

            // Each new request starts with no retries.
            numberOfPINRetries = 0;

            showLoading("Requesting Pin");

            retryWithReachability(activity, params, override);

        } catch (Exception e) {
            runOnUiThread(() -> ExceptionHelper.handleException(self, "An error occurred during the Voice Clearance process!", e, (dialog, which) -> finishWithError()));
        }
    }

    /**
     * Every attempt passes through here, so the reachability answer decides in getAdHocPin whether
     * to send now or wait.
     */
    private void retryWithReachability(FragmentActivity activity, VoiceClearanceParams params, boolean isOverride) {
        // The "vv" client skips the reachability check.
        if ("vv".equalsIgnoreCase(OpenItemData.getInstance().getClientConfigKey())) {
            getAdHocPin(true, activity, params, isOverride);
        } else {
            api.doWithReachableCheck((isReachable) -> {
                getAdHocPin(isReachable, activity, params, isOverride);
            });
        }
    }

    /**
     * Sends the PIN request form. While the server is unreachable it waits 5 seconds and tries
     * again, and gives up with a connection error after maxRetries. The symptom defaults to
     * "Adhoc" and becomes "Voice Clearance Contractor" for the contractor security check type.
     */
    private void getAdHocPin(boolean isReachable, FragmentActivity activity, VoiceClearanceParams params, boolean isOverride) {
        Log.d(TAG, "Get Adhoc Pin");

        // Trace with maxRetries 6: unreachable answers at counts 0 to 5 each add one to the count
        // and retry 5 seconds later.
        if(!isReachable && numberOfPINRetries != maxRetries) {
            if(numberOfPINRetries < maxRetries) {
                numberOfPINRetries++;

                OpenItemData.getInstance().addException(DateHelper.getDateTimeMillisecondFormatted() + " VoiceClearanceActivity.Error.numberOfPINRetries ", "numberOfPINRetries:" + numberOfPINRetries);

                Handler handler = new Handler(Looper.getMainLooper());

                handler.postDelayed(() -> {
                    retryWithReachability(activity, params, isOverride);
                }, TimeUnit.SECONDS.toMillis(5));

                return;
            } else {
                hideLoading();

                String message = "PIN request already retried " + numberOfPINRetries + " times. Failing.";

                OpenItemData.getInstance().addException(DateHelper.getDateTimeMillisecondFormatted() + " VoiceClearanceActivity.Error ", message);

                Crashlytics.getInstance().log(Log.WARN, TAG, message);

                new OpenItemAlertDialog.Builder(activity)
                        .setTitle("Connection Error")
                        .setMessage("The server was unreachable. Please check your internet connection.")
                        .setPrimaryAction(new OpenItemActionButton("OK", (dialog, view) -> finishWithError()))
                        .create()
                        .show();

                return;
            }
        }

        if (StringHelper.isNullOrEmpty(params.symptom)) {
            params.symptom = "Adhoc";
        }

        // Form fields for CreatePIN. CustomerID is sent only when non-empty, and abid is always
        // empty.
        final Map<String, String> testValues = new HashMap<>();
        testValues.put("membershipNumber", params.memberPhoneNumber);

        if(!StringHelper.isNullOrEmpty(params.CustomerID)) {
            testValues.put("CustomerID", params.CustomerID);
        }

        testValues.put("cellphone", params.phoneNumber);
        testValues.put("comments", params.recipientName);
        testValues.put("abid", "");
        testValues.put("StatusCode", params.statusCode);

        if (OpenItemData.getInstance().currentWorkItem != null) {
            testValues.put("deviceusername", OpenItemData.getInstance().getDeviceUserId());

            // Only Adhoc requests on the contractor security check type change the symptom.
            // Because params is reused, retries keep the changed value.
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem != null && "Adhoc".equalsIgnoreCase(params.symptom) && OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_SecurityCheckEntranceContactor) {
                params.symptom = "Voice Clearance Contractor";
            }
        }

        testValues.put("symptom", params.symptom);

        Log.d(TAG, "Requesting Pin Code: " + numberOfPINRetries);

        // POST with a 10000 ms timeout; handleAdhocPINResult receives the response.
        HttpClientHelper.volleyPOSTFormDate(params.urlAsString, testValues, 10000, result -> this.handleAdhocPINResult(result, activity, params, isOverride));
    }

    /**
     * A valid response has a non-empty Message and an OperationIdentity that is neither empty nor
     * "null". It becomes the new case, a different earlier case is kept in the work item's case
     * list, and the PIN is the part of the ID after the last hyphen. The callback then runs. Any
     * other result retries once while the count is still zero, then shows an error and finishes
     * with an error.
     */
    private void handleAdhocPINResult(HttpResponseResult result, FragmentActivity activity, VoiceClearanceParams params, boolean override) {
        String caseID = "";

        setDataChanged();

        try {

            // Hide loading first
            hideLoading();

            JSONObject jsonobject = result.JSONObjectResult;
            String message = JSONHelper.getString(jsonobject, "Message");
            caseID = JSONHelper.getString(jsonobject, "OperationIdentity");

            Crashlytics.getInstance().log(Log.DEBUG, TAG, "getPINMessageFromServer: caseID = " + caseID + ", message = " + message);

            if (override) {
                OpenItemData.getInstance().currentWorkItem.addScanItem("VoiceClearance.getPINMessageFromServer.Override", caseID, params.memberPhoneNumber, 0, 0);
            } else {
                OpenItemData.getInstance().currentWorkItem.addScanItem("VoiceClearance.getPINMessageFromServer", caseID, params.memberPhoneNumber, 0, 0);
            }

            // A Message equal to the text "null" also counts as no message.
            if (message != null && !message.equals("null") && !message.isEmpty() && !TextUtils.isEmpty(caseID) && !("null".equalsIgnoreCase(caseID))) {

                caseContract = new CaseContract();
                caseContract.realmSet$CaseID(caseID);
                caseContract.realmSet$MessageBody(message);

                // The work item's earlier case is added to its list only when its ID differs from
                // the new one, ignoring case and null.
                if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.caseContract != null && !(StringHelper.StringsAreEqualIgnoringCaseAndNull(OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CaseID(), caseContract.realmGet$CaseID()))) {
                    OpenItemData.getInstance().currentWorkItem.addCaseContract(OpenItemData.getInstance().currentWorkItem.caseContract);
                }

                if (OpenItemData.getInstance().currentWorkItem != null) {
                    OpenItemData.getInstance().currentWorkItem.caseContract = caseContract;
                }

                // The PIN is the last part of the case ID.
                String pin = caseID.replace("\"", "");
                // Quotes are removed and the part after the last hyphen is kept. Example:
                // "AB-12-3456" yields 3456. With no hyphen, lastIndexOf returns -1 and the whole
                // ID becomes the PIN.
                mPIN = pin.substring(pin.lastIndexOf("-") + 1);

                if (params.callback != null) {
                    params.callback.onSuccess();
                }

            } else {
                // An HTTP error and a bad response follow the same retry rule and differ only in
                // the dialog message.
                if (result.Error != null) {

                    Exception e = new Exception("CreatePINMessage error: " + (message == null ? result.Error.getMessage() : message) + " caseID: " + caseID + " numberOfPINRetries: " + numberOfPINRetries);
                    Crashlytics.getInstance().log(Log.ERROR, TAG, e.getMessage());
                    Crashlytics.getInstance().recordException(e);

                    OpenItemData.getInstance().addException("VoiceClearanceActivity.Error:", e.getMessage());

                    // The count may already be above zero from reachability retries, and then a
                    // failed response is not retried.
                    if (numberOfPINRetries == 0) {
                        Crashlytics.getInstance().log(Log.WARN, TAG, "Retrying PIN request.");
                        numberOfPINRetries++;

                        retryWithReachability(activity, params, override);
                    } else {

                        Crashlytics.getInstance().log(Log.WARN, TAG, "PIN request already retried " + numberOfPINRetries + " times. Failing.");

                        new OpenItemAlertDialog.Builder(activity)
                                .setTitle("Connection Error")
                                .setMessage("An error occurred during the booking process.")
                                .setPrimaryAction(new OpenItemActionButton("OK", (dialog, view) -> finishWithError()))
                                .create()
                                .show();
                    }
                } else {
                    if (numberOfPINRetries == 0) {
                        Crashlytics.getInstance().log(Log.WARN, TAG, "Retrying PIN request.");
                        numberOfPINRetries++;

                        retryWithReachability(activity, params, override);
                    } else {
                        Crashlytics.getInstance().log(Log.WARN, TAG, "PIN request already retried " + numberOfPINRetries + " times. Failing.");

                        new OpenItemAlertDialog.Builder(activity)
                                .setTitle("Connection Error")
                                .setMessage("The server was unreachable. Please check your internet connection.")
                                .setPrimaryAction(new OpenItemActionButton("OK", (dialog, view) -> finishWithError()))
                                .create()
                                .show();
                    }
                }
            }

            // Redraws after success or after an error dialog; a retry redraws again when its own
            // response arrives.
            refreshView();

        } catch (Exception e) {
            // An exception while reading the response follows the same one-retry rule, and the
            // dialog shows the case ID if one was read.
            if (numberOfPINRetries == 0) {
                Crashlytics.getInstance().log(Log.WARN, TAG, "Retrying PIN request.");

                numberOfPINRetries++;

                retryWithReachability(activity, params, override);

            } else {
                new OpenItemAlertDialog.Builder(activity)
                        .setTitle("Error")
                        .setMessage("An error occurred during the booking process! \n\r" + caseID)
                        .setPrimaryAction(new OpenItemActionButton("OK", (dialog, view) -> finishWithError()))
                        .create()
                        .show();

                Crashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Does nothing without a case or a resident. It posts to Cases/Approve with the resident
     * number stripped of spaces and brackets and URL-encoded. On a JSON response it runs
     * sendResultIfGranted on the UI thread. Example: "(01) 23" is sent as 0123.
     */
    public void sendCaseApproved() {
        if(caseContract == null || mResident == null) {
            return;
        }

        try {
            String phoneNumber = mResident.realmGet$ContactNumber();
            String encodedNumber = "";

            try {
                phoneNumber = phoneNumber.replace(" ", "");
                phoneNumber = phoneNumber.replace("(", "");
                phoneNumber = phoneNumber.replace(")", "");

                // An encoding failure leaves the number empty in the URL.
                encodedNumber = URLEncoder.encode(phoneNumber, "UTF-8");
            } catch (Exception e) {
                ExceptionHelper.handleException(self, e);
            }

            final String baseUrl = MessageFormat.format("{0}/Cases/Approve/{1}?membershipNumber={2}",
                    OpenItemData.getInstance().getBaseUrl(),
                    caseContract.realmGet$CaseID(),
                    encodedNumber);

            final Map<String, Object> testValues = new HashMap<>();

            HttpClientHelper.volleyPOST(baseUrl, testValues, result -> {

                try {
                    if (result.Error == null) {
                        if (result.JSONObjectResult != null) {

                            try {
                                runOnUiThread(this::sendResultIfGranted);
                            } catch (Exception e) {
                                ExceptionHelper.handleException(self, e);
                            }
                        }
                    } else {
                        ExceptionHelper.handleException(self, result.Error);
                    }
                } catch (Exception e) {
                    ExceptionHelper.handleException(self, e);
                }
            });
        } catch (Exception e) {
            ExceptionHelper.handleException(self, e);
        }
    }

    /**
     * Posts to Cases/AccessDenied with the encoded resident number. A JSON response is logged on
     * the work item, and the activity finishes through sendResultIfRejected. There is no early
     * guard, so a missing resident or case throws into the outer catch and is reported by
     * ExceptionHelper.
     */
    public void sendCaseRejected() {
        try {
            String phoneNumber = mResident.realmGet$ContactNumber();
            String encodedNumber = "";

            try {
                phoneNumber = phoneNumber.replace(" ", "");
                phoneNumber = phoneNumber.replace("(", "");
                phoneNumber = phoneNumber.replace(")", "");

                encodedNumber = URLEncoder.encode(phoneNumber, "UTF-8");
            } catch (Exception e) {
                ExceptionHelper.handleException(self, e);
            }

            String baseUrl = MessageFormat.format("{0}/Cases/AccessDenied/{1}?membershipNumber={2}",
                    OpenItemData.getInstance().getBaseUrl(),
                    caseContract.realmGet$CaseID(),
                    encodedNumber);

            final Map<String, Object> testValues = new HashMap<>();

            HttpClientHelper.volleyPOST(baseUrl, testValues, result -> {
                try {
                    if (result.Error == null) {
                        if (result.JSONObjectResult != null) {
                            try {
                                if (OpenItemData.getInstance().currentWorkItem != null && caseContract != null)
                                {
                                    OpenItemData.getInstance().currentWorkItem.addScanItem("sendCaseDenied", caseContract.realmGet$CaseID(), "#", 0, 0);
                                }

                                runOnUiThread(this::sendResultIfRejected);
                            } catch (Exception e) {
                                ExceptionHelper.handleException(self, e);
                            }
                        }
                    } else {
                        ExceptionHelper.handleException(self, result.Error);
                    }
                } catch (Exception e) {
                    ExceptionHelper.handleException(self, e);
                }
            });
        } catch (Exception e) {
            ExceptionHelper.handleException(self, e);
        }
    }

    /**
     * Posts to Cases/Decline with the encoded resident number. A JSON response is only logged on
     * the work item, and the activity stays open.
     */
    public void sendCaseDeclined() {
        try {
            String phoneNumber = mResident.realmGet$ContactNumber();
            String encodedNumber = "";

            try {
                phoneNumber = phoneNumber.replace(" ", "");
                phoneNumber = phoneNumber.replace("(", "");
                phoneNumber = phoneNumber.replace(")", "");

                encodedNumber = URLEncoder.encode(phoneNumber, "UTF-8");
            } catch (Exception e) {
                ExceptionHelper.handleException(self, e);
            }

            final String baseUrl = MessageFormat.format("{0}/Cases/Decline/{1}?membershipNumber={2}",
                    OpenItemData.getInstance().getBaseUrl(),
                    caseContract.realmGet$CaseID(),
                    encodedNumber);

            final Map<String, Object> testValues = new HashMap<>();

            HttpClientHelper.volleyPOST(baseUrl, testValues, result -> {
                try {
                    if (result.Error == null) {
                        if (result.JSONObjectResult != null) {
                            try {
                                if (OpenItemData.getInstance().currentWorkItem != null && caseContract != null)
                                {
                                    OpenItemData.getInstance().currentWorkItem.addScanItem("sendCaseDeclined", caseContract.realmGet$CaseID(), "", 0, 0);
                                }

                            } catch (Exception e) {
                                ExceptionHelper.handleException(self, e);
                            }
                        }
                    } else {
                        ExceptionHelper.handleException(self, result.Error);
                    }
                } catch (Exception e) {
                    ExceptionHelper.handleException(self, e);
                }
            });
        } catch (Exception e) {
            ExceptionHelper.handleException(self, e);
        }
    }

    /**
     * Strips and URL-encodes the visitor number, then GETs Cases/UpdateCellphoneAndSendMessage for
     * the current case with the number and customer. Success shows a dialog whose OK ends the call
     * and finishes without setting a result. An encoding failure sends an empty number.
     */
    public void sendSmsViaServer(final String cellphone) {
        String cellphoneLoc = "";
        try {
            cellphoneLoc = cellphone;
            if (!StringHelper.isNullOrEmpty(cellphoneLoc)) {
                cellphoneLoc = cellphoneLoc.replace(" ", "");
                cellphoneLoc = cellphoneLoc.replace("(", "");
                cellphoneLoc = cellphoneLoc.replace(")", "");
            }

            cellphoneLoc = URLEncoder.encode(cellphoneLoc, "UTF-8");
        } catch (Exception e) {
            ExceptionHelper.handleException(self, e);
            cellphoneLoc = "";
        }

        try {

            String customerID = "";

            if(mResident != null) {
                customerID = mResident.realmGet$CustomerID();
            }

            showLoading("Sending PIN " + mPIN + " to " + cellphoneLoc + "...");

            final String encodedCellphone = cellphoneLoc;

            // The customer ID passes through StringHelper.UTF8URLDecode before it is inserted.
            final String baseUrl = MessageFormat.format("{0}/Cases/UpdateCellphoneAndSendMessage/{1}?cellphone={2}&CustomerID={3}",
                    OpenItemData.getInstance().getBaseUrl(),
                    caseContract.realmGet$CaseID(),
                    cellphoneLoc,
                    StringHelper.UTF8URLDecode(customerID));

            HttpClientHelper.GET(baseUrl, result -> {
                try {
                    if (result.Error == null) {
                        if (result.JSONObjectResult != null) {
                            try {
                                hideLoading();

                                if (OpenItemData.getInstance().currentWorkItem != null && caseContract != null)
                                {
                                    OpenItemData.getInstance().currentWorkItem.addScanItem("UpdateCellphoneAndSendMessage" + caseContract.realmGet$CaseID(), encodedCellphone, "sendSmsViaServer", 0, 0);
                                }

                                // The success dialog is skipped if the activity is finishing.
                                if(!UIHelper.isFinishingOrNull(this)) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(VoiceClearanceActivity.this);
                                    builder.setTitle("Success");
                                    builder.setMessage("PIN successfully sent via SMS.");
                                    builder.setPositiveButton("OK", (dialog, which) -> {
                                        safelyTerminateCall();

                                        finish();
                                    });

                                    builder.show();
                                }

                            } catch (Exception e) {
                                ExceptionHelper.handleException(self, e);
                            }
                        }
                    } else {
                        ExceptionHelper.handleException(self, result.Error);
                    }
                } catch (Exception e) {
                    ExceptionHelper.handleException(self, e);
                }
            });
        } catch (Exception e) {
            ExceptionHelper.handleException(self, e);
        }
    }

    /**
     * Stops recording if it is active and terminates linCall; without a core or a call nothing
     * happens. linCall keeps its value afterwards. Any exception is logged and swallowed, so
     * callers always continue with their own steps.
     */
    private void safelyTerminateCall() {
        try {
            Core core = LinphoneService.getCore();
            if(core != null)
            {
                if (linCall != null) {

                    if (linCall.isRecording()) {
                        Medusa.d("SafelyTerminateCall End Recording...");
                        linCall.stopRecording();
                    }

                    else {
                        Medusa.d("SafelyTerminateCall No Longer Recording...");
                    }

                    linCall.terminate();
                }
            }
        }
        catch (Exception e) {
            Log.e("VoiceClearanceActivity", "safelyTerminateCall", e);
        }
    }

    /**
     * Back finishes without setting a result and then clears an ungranted resident and case from
     * the work item.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        clearResidentIfNeeded();
    }

    /**
     * Returns true, so onCreate always shows and wires the keypad.
     */
    private boolean shouldShowKeypad(){
        return true;
    }
}
