/*
 * Opens an access gate for the current work item, trying local routes first and falling back to an
 * online server request. onCreate sends Impro, magic-gate-without-BT and check-in checkpoints
 * straight to the local HTTP trigger. Every other checkpoint goes through doDefaultOpenGate, which
 * runs a TCP task, cancelled after five seconds, alongside that same local HTTP trigger. Failed
 * local routes call doOpenGate, and the triggeredOnline and _result fields stop a second failure
 * or a late local failure from starting another online request. Server and local HTTP responses
 * end in handleResponse, which finishes with RESULT_OK and the checkpoint barcode or offers Retry
 * and Cancel.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.TaskCanceler;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.tcp.OpenGateViaTCPTask;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessOpenGateActivity extends CallbackActivity implements OpenGateViaTCPTask.Callback {

    private static final String TAG = "AccessOpenGate";
    /**
     * Result extra key. It normally carries the checkpoint barcode string, but on the virtual-gate
     * offline path it carries the integer 200 instead.
     */
    public static final String ACCESS_OPEN_GATE_BOOM = "ACCESS_OPEN_GATE_BOOM";

    private APIHelper api;
    /**
     * Attempt counter. Each failed TCP result and each Retry adds one, and it is sent with every
     * online request and shown in the loading text as "Try N".
     */
    private int attempts = 0;
    /**
     * Five seconds, after which the TCP task is cancelled by the posted TaskCanceler.
     */
    private static final int DELAY_MS = 5000;
    /**
     * Holds the last TCP result, with -1 meaning none yet. Once it equals
     * OpenGateViaTCPTask.Success, later TCP results are ignored and local HTTP failures no longer
     * go online.
     */
    private int _result = -1;
    /**
     * Set once the online trigger has been sent. The TCP task and the local HTTP request run side
     * by side, so only the first of them to fail falls back to it.
     */
    private boolean triggeredOnline = false;
    /**
     * Recomputed from wifiInfo at each trigger. It is sent with the requests and stored in the
     * gate result.
     */
    private boolean wifiConnected =false;
    /**
     * Set just before an online request is sent. While it stays 0, handleResponse adds no
     * duration.
     */
    private long startTime=0;

    private OpenGateViaTCPTask openGateViaTCP;
    Handler handler;
    TaskCanceler taskCanceler;
    NetworkInfo wifiInfo;
    ConnectivityManager connectivityManager;
    PowerManager.WakeLock wl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The outer try wraps all setup. Any exception that escapes it ends the screen with
        // RESULT_CANCELED and an ERROR extra rather than leaving a blank gate screen.
        super.onCreate(savedInstanceState);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.activity_open_gate);
            api = new APIHelper(this, findViewById(android.R.id.content));
            if (OpenItemData.getInstance().currentWorkItem != null) {
                Bundle extras = new Bundle();
                extras.putString("workitemguid", OpenItemData.getInstance().currentWorkItem.workItemGuid.toString());
                extras.putString("clientkey", OpenItemData.getInstance().getClientConfigKey());
                extras.putString("clientName", OpenItemData.getInstance().getClientName());
                extras.putString("user", OpenItemData.getInstance().getMemberNumber());
                // Default parameters attach the work item, client and member to every later
                // analytics event from this instance, including open_gate below.
                firebaseAnalytics.setDefaultEventParameters(extras);
            }

            try {
                View mainView = findViewById(android.R.id.content);
                // Keeps the screen awake while the gate is being triggered. Failing to do so is
                // only recorded and does not stop the flow.
                mainView.setKeepScreenOn(true);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

            configureLoading(CallbackActivity.LoadingType.LINEAR_PROGRESS_INDICATOR);
            // Lets the user abort from the loading indicator, which routes to abort().
            setLoadingAbortedListener(this::abort);

            RealmHelper.Log(OpenItemData.getInstance().currentWorkItem, "OPEN_GATE", "[AccessOpenGateActivity][onCreate] Open Gate");

            connectivityManager =
                    (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The Wi-Fi state is read once here and reused by every later trigger, so
            // wifiConnected reflects this snapshot's connection state.
            wifiInfo = connectivityManager != null ? connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;

            if (openGateViaTCP != null && openGateViaTCP.getStatus() != AsyncTask.Status.FINISHED) {
                openGateViaTCP.cancel(true);
            }

            try {
                if (OpenItemData.getInstance().currentWorkItem != null) {

                    Bundle extras = new Bundle();
                    extras.putString("checkpoint", OpenItemData.getInstance().currentWorkItem.gateCheckPoint.realmGet$Barcode());
                    extras.putBoolean("isImpro", OpenItemData.getInstance().currentWorkItem.isImproGateCheckpoint());
                    extras.putBoolean("isBle", OpenItemData.getInstance().currentWorkItem.isBLEGateCheckpoint());

                    firebaseAnalytics.logEvent("open_gate", extras);
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }

            try {
                // Impro, magic gate without Bluetooth and check-in checkpoints use only the local
                // HTTP trigger. Everything else, including a null work item, takes the default
                // TCP-plus-local path.
                if (OpenItemData.getInstance().currentWorkItem != null && (OpenItemData.getInstance().currentWorkItem.isImproGateCheckpoint() || OpenItemData.getInstance().currentWorkItem.isGateMagicGateWihtoutBT() || OpenItemData.getInstance().currentWorkItem.isGateCheckInCheckpoint())) {
                    doOpenLocalGate();
                } else {
                    doDefaultOpenGate();
                }
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        } catch (Exception excp) {
            hideLoading();

            Crashlytics.getInstance().log(Log.ERROR, "AccessOpenGate", "Starting openGateViaTCP: " + excp.getMessage());
            Crashlytics.getInstance().recordException(excp);

            firebaseAnalytics.logEvent("open_gate_failure", new Bundle());

            // Without an explicit result, callers could not tell a setup crash from a user cancel,
            // so ERROR is set to true.
            Intent resultIntent = new Intent();
            resultIntent.putExtra("ERROR", true);
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }

    /**
     * Starts the TCP trigger, where the platform allows it, and the local HTTP trigger side by
     * side. Whichever fails first falls back online through the triggeredOnline checks.
     */
    public void doDefaultOpenGate() {

        try {
            RealmHelper.Log(OpenItemData.getInstance().currentWorkItem, "OPEN_LOCAL_GATE", "[AccessOpenGateActivity][doDefaultOpenGate] Open Local Gate");
            showLoading("Triggering gate locally...");

            /** init the tcp task */
            OpenGateViaTCPTask task = null;
            // Below Android M no TCP task is built. The canceler then gets null and only the local
            // HTTP trigger runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                task = new OpenGateViaTCPTask(this, wifiInfo, (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE));
            }
            // Kept in the field so abort and finish can cancel it.
            openGateViaTCP = task;

            /** cancel the task after a timeout */
            TaskCanceler canceler = new TaskCanceler(task);
            // Limits the TCP attempt to DELAY_MS. For example a task still connecting after 5000
            // ms is cancelled, and the local HTTP request or the online fallback carries on.
            new Handler().postDelayed(canceler, DELAY_MS);

            if (task != null) {

                try {
                    // A failure to start the task is swallowed, so the local HTTP trigger below
                    // still runs.
                    task.execute();

                } catch (Exception ex) {
                }
            }

            // Runs regardless of the TCP task, so the gate gets both local triggers at once.
            doOpenLocalGate();

            if (OpenItemData.getInstance().currentWorkItem != null) {
                // Records that the TCP task was launched, with zero attempts, against the current
                // checkpoint barcode.
                OpenItemData.getInstance().currentWorkItem.addScanItem(OpenGateViaTCPTask.class.getSimpleName() + "", OpenItemData.getInstance().currentWorkItem.checkpointBarcode, "afterExecute", 0, 0);
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: " + TAG);
    }

    private void abort() {

        try {

            // Called from the loading indicator's abort action.
            RealmHelper.Log(OpenItemData.getInstance().currentWorkItem, "OPEN_LOCAL_GATE_ABORTED", "[AccessOpenGateActivity][abort] Aborted TCP Gate Opening");

            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Open Gate Aborted");
                Crashlytics.getInstance().log(Log.WARN, TAG, "Open Gate Aborted");
            }

            hideLoading();

            // Cancel openGateViaTCP task
            if (openGateViaTCP != null && openGateViaTCP.getStatus() != AsyncTask.Status.FINISHED) {
                // A still-running TCP task is cancelled and replaced by the online trigger, which
                // is sent before finish() below. If the task has already finished, no online
                // request is made here.
                openGateViaTCP.cancel(true);

                // Still open the gate on abort
                doOpenGate();
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        Intent resultIntent = new Intent();
        // The caller always sees an aborted open as cancelled with ERROR set, even when the online
        // trigger was sent.
        resultIntent.putExtra("ERROR", true);
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    @Override
    public void onCompleteOfflineGateTrigger(int result) {

        // Called by OpenGateViaTCPTask with its result code.
        completeGateTriggerForResult(result);
    }

    private void completeGateTriggerForResult(int result) {

        try {

            // Loading is hidden before the success guard, so the indicator is cleared even when
            // the result is ignored.
            hideLoading();

            // After a TCP success every later result is dropped, so a later failure cannot
            // overwrite the success or start an online request.
            if (this._result == OpenGateViaTCPTask.Success) {
                return;
            }

            this._result = result;

            if (this._result == OpenGateViaTCPTask.Success) {
                RealmHelper.Log(OpenItemData.getInstance().currentWorkItem, "OPENED_GATE_VIA_LOCAL", "[AccessOpenGateActivity][completeGateTriggerForResult] GATE OPENED");
                showLoading("Opened gate via local connection.");

                Intent resultIntent = new Intent();
                String checkpointBarcode = OpenItemData.getInstance().currentWorkItem.checkpointBarcode;
                // Logs the successful local open with the attempts made so far. This dereferences
                // the work item without a null check, and an exception here goes to
                // ExceptionHelper.
                OpenItemData.getInstance().currentWorkItem.addScanItem("api.openGate", checkpointBarcode, "", this.attempts, 0);

                resultIntent.putExtra(ACCESS_OPEN_GATE_BOOM, checkpointBarcode);

                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            } else {
                // Any non-success result from the local TCP path counts as another attempt and
                // falls back to the online trigger, unless that was already sent (by the local
                // HTTP path).
                this.attempts++;
                if (!triggeredOnline) {
                    doOpenGate();
                }
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * This method triggers the gate opening via a local WiFi Network request
     */
    protected void doOpenLocalGate() {
        try {

            // Builds the local gate request from the current work item. With no work item it does
            // nothing.
            RealmHelper.Log(OpenItemData.getInstance().currentWorkItem, "OPEN_LOCAL_GATE", "[AccessOpenGateActivity][doOpenLocalGate] Open Local Gate");

            final WorkItem currentWorkItem = OpenItemData.getInstance().currentWorkItem;
            if (currentWorkItem != null) {
                // The Wi-Fi state comes from the snapshot taken in onCreate.
                wifiConnected = (wifiInfo != null && wifiInfo.isConnected());

                String principleId = "";
                String tagBarcode = "";

                try {
                    if (currentWorkItem.caseContract != null) {
                        // The principal ID comes from the case first and falls back to the
                        // customer only when the case's is null or empty. For example an empty
                        // case ID with customer ID "P7" sends "P7".
                        principleId = currentWorkItem.caseContract.realmGet$PrincipalID();
                    }

                    if (StringHelper.isNullOrEmpty(principleId) && currentWorkItem.Customer != null) {
                        principleId = currentWorkItem.Customer.realmGet$PrincipalID();
                    }

                    if (currentWorkItem.TagId != null) {
                        tagBarcode = currentWorkItem.TagId.realmGet$Barcode();
                    }
                } catch (Exception e) {
                    // A failure while reading these is only recorded, and the request still goes
                    // out with whatever values were read, possibly empty strings.
                    Crashlytics.getInstance().recordException(e);
                }

                // With no local trigger base URL configured there is nothing to call locally, so
                // the online trigger is used straight away.
                if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().getLocalTriggerBaseUrl())) {

                    try {
                        CheckPointContract checkPointContract = currentWorkItem.checkPoint;
                        CheckPointContract gateContract = currentWorkItem.gateCheckPoint;
                        CaseContract caseContract = currentWorkItem.caseContract;

                        // Missing checkpoint, gate or case contracts are sent as empty strings,
                        // and missing case dates are sent as null.
                        api.openGateLocal(attempts, wifiConnected, OpenItemData.getInstance().getMemberNumber(), currentWorkItem.checkpointBarcode,
                                checkPointContract == null ? "" : checkPointContract.realmGet$CheckpointType(),
                                checkPointContract == null ? "" : checkPointContract.realmGet$Url(),
                                caseContract == null ? "" : caseContract.realmGet$CaseID(),
                                gateContract == null ? "" : gateContract.realmGet$ShortName(),
                                tagBarcode,
                                currentWorkItem.getDirection(),
                                currentWorkItem.getMemberContactNumber(),
                                principleId,
                                currentWorkItem.getPersonIdentifier(),
                                currentWorkItem.visitorName,
                                currentWorkItem.PIN,
                                caseContract == null ? "" : caseContract.realmGet$Symptom(),
                                currentWorkItem.sendVoiceClearancePINSMS,
                                "",
                                currentWorkItem.workItemGuid,
                                caseContract == null ? null : caseContract.realmGet$StartDate(),
                                caseContract == null ? null : caseContract.realmGet$EndDate(),
                                (sender, results) -> {
                                    // A false first callback argument means the local request
                                    // failed, which falls back to online unless the TCP task
                                    // already did or opened the gate. A true one is handled as a
                                    // successful response.
                                    if (!sender) {
                                        if (!triggeredOnline && this._result != OpenGateViaTCPTask.Success) {
                                            doOpenGate();
                                        }
                                    } else {
                                        // A local HTTP success goes through the same response
                                        // handling as the online request.
                                        handleResponse(true, results);
                                    }
                                });
                    } catch (JSONException exception) {
                        // A JSONException while building the request is only recorded, so no
                        // online fallback follows from it.
                        Crashlytics.getInstance().recordException(exception);

                    }

                } else {
                    doOpenGate();
                }
            }

        } catch (Exception exception) {
            Crashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * This method trigger the gate via an online web API request to the server to open it
     */
    protected void doOpenGate() {
        try {

            RealmHelper.Log(OpenItemData.getInstance().currentWorkItem, "OPEN_GATE_ONLINE", "[AccessOpenGateActivity][doOpenGate] Online Gate Trigger");
            // The attempt number shown here is the one sent to the server. For example after one
            // failed TCP result it reads "Try 1".
            showLoading("Try " + this.attempts + ": Triggering gate online...");
            // Set before the null check, so even a call that finishes early blocks the other local
            // path's fallback.
            triggeredOnline = true;

            final WorkItem currentWorkItem = OpenItemData.getInstance().currentWorkItem;

            if (currentWorkItem == null) {
                // With no work item the screen closes without setting a result, so the caller
                // receives the default RESULT_CANCELED.
                hideLoading();
                finish();
                return;
            }

            String currentScanItem = currentWorkItem.checkpointBarcode;
            String gateShortName = (currentWorkItem.gateCheckPoint == null ? "" : currentWorkItem.gateCheckPoint.realmGet$ShortName());
            // Each online request is logged as a scan item carrying the current attempt count.
            OpenItemData.getInstance().currentWorkItem.addScanItem("api.openGate", currentScanItem, "", this.attempts, 0);
            // The start time lets handleResponse compute how long the server took.
            startTime = System.currentTimeMillis();

            wifiConnected = (wifiInfo != null && wifiInfo.isConnected());

            String principleId = "";
            String tagBarcode = "";

            if (currentWorkItem.caseContract != null) {
                principleId = currentWorkItem.caseContract.realmGet$PrincipalID();
            }

            if (StringHelper.isNullOrEmpty(principleId) && currentWorkItem.Customer != null) {
                principleId = currentWorkItem.Customer.realmGet$PrincipalID();
            }

            if (currentWorkItem.TagId != null) {
                tagBarcode = currentWorkItem.TagId.realmGet$Barcode();
            }

            // Stays "Unknown" only when there is no gate checkpoint, and otherwise uses its
            // checkpoint type.
            String gateDevice = "Unknown";

            if (currentWorkItem.gateCheckPoint != null) {
                gateDevice = currentWorkItem.gateCheckPoint.realmGet$CheckpointType();
            }

            /** send the attempt to open the gate to the server **/
            api.openGate(this.attempts, wifiConnected,
                    OpenItemData.getInstance().getMemberNumber(),
                    currentWorkItem.checkpointBarcode,
                    gateDevice,
                    gateShortName,
                    tagBarcode,
                    currentWorkItem.getDirection(),
                    currentWorkItem.getMemberContactNumber(),
                    principleId,
                    currentWorkItem.getPersonIdentifier(),
                    currentWorkItem.visitorName,
                    currentWorkItem.PIN,
                    currentWorkItem.sendVoiceClearancePINSMS,
                    "",
                    currentWorkItem.workItemGuid,
                    this::handleResponse);

        } catch (JSONException e) {
            // A JSONException while building the request closes the screen without a result.
            Crashlytics.getInstance().recordException(e);

            try {
                hideLoading();
                finish();
            } catch (Exception ex1) {
                ExceptionHelper.handleException(this, ex1);
            }
        }
    }

    /**
     * This method handles the response from the server
     *
     * @param success
     * @param jobj
     */
    private void handleResponse(boolean success, JSONObject jobj) {

        try {

            /** check if for some reason we failed the post but are allowed to scan offline **/
            if (!success && isVirtualGate(OpenItemData.getInstance().currentWorkItem.checkpointBarcode)) {

                // A failed request to a virtual gate, one whose barcode starts with "0000.",
                // counts as opened offline. This branch reads the work item without a null check.
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Allowing offline scan for virtual gate " + OpenItemData.getInstance().currentWorkItem.checkpointBarcode);

                Intent resultIntent = new Intent();
                // The extra carries the integer 200 here, unlike the barcode string put by the
                // other success paths.
                resultIntent.putExtra(ACCESS_OPEN_GATE_BOOM, 200);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
                return;
            }

            // The raw response is kept on the work item so the duration and connection flags below
            // are added to the same object.
            OpenItemData.getInstance().currentWorkItem.openGateResult = jobj;

            /** pull the results from the post request */
            String result = JSONHelper.getString(jobj, "result");
            // A missing ReturnCode reads as 0.
            int returnCode = JSONHelper.getInteger(jobj, "ReturnCode", 0);
            String operationStatus = JSONHelper.getString(jobj, "OperationStatus");
            String message = JSONHelper.getString(jobj, "Message");
            JSONHelper.getStringHackNotNull(jobj, "OperationIdentity");

            /** are we still missing the duration check to add one and its not 0 **/
            if (jobj != null && !jobj.has("DurationInSeconds") && startTime > 0) {
                /** calc the dif **/
                long difference = (System.currentTimeMillis() - startTime);
                /** convert to seconds version **/
                float durationInSeconds = ((float) difference / 1000);
                /** add the extra **/
                if (jobj != null) {
                    try {
                        // Adds the elapsed time only when the server sent none and an online
                        // request was timed. For example 2350 ms becomes 2.35 seconds. A response
                        // from the local path alone has startTime 0 and gets no duration.
                        jobj.put("DurationInSeconds", durationInSeconds);
                    } catch (Exception e4) {
                        Crashlytics.getInstance().recordException(e4);
                    }
                }
            }

            // The response is marked as coming from the server when no Secsyst base URL is set or
            // Wi-Fi was not connected.
            boolean usedServer = StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSecsystBaseUrl()) || !wifiConnected;

            try {
                if (OpenItemData.getInstance().currentWorkItem != null) {
                    if (OpenItemData.getInstance().currentWorkItem.openGateResult == null)
                        OpenItemData.getInstance().currentWorkItem.openGateResult = new JSONObject();

                    OpenItemData.getInstance().currentWorkItem.openGateResult.put("Server", usedServer);
                    OpenItemData.getInstance().currentWorkItem.openGateResult.put("wifiConnected", wifiConnected);
                }

            } catch (Exception e3) {
                Crashlytics.getInstance().recordException(e3);
            }

            /** did we *NOT* successfully open the gate **/
            if (APIHelper.RETURN_CODE_SUCCESS != returnCode && !"true".equalsIgnoreCase(result)) {

                // The open counts as failed only when the return code is not the success code and
                // result is not "true". A response with result "true" succeeds whatever its
                // ReturnCode.
                hideLoading();

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Gate Trigger Failed ErrorCode:" + returnCode);

                if (!StringHelper.isNullOrEmpty(message))
                    builder.setMessage(message);

                builder.setPositiveButton("Retry", (dialog, which) ->
                {
                    try {
                        dialog.dismiss();
                    } catch (Exception e2) {
                        Log.d(TAG, "Error dismissing dialog: " + e2.getMessage());
                    }
                    // Retry counts as a new attempt and goes straight to the online trigger,
                    // skipping the local routes.
                    this.attempts++;
                    doOpenGate();
                });

                builder.setNegativeButton("Cancel", (dialog, which) ->
                {
                    try {
                        dialog.dismiss();
                    } catch (Exception e1) {
                        Log.d(TAG, "Error dismissing dialog: " + e1.getMessage());
                    }
                    // Cancel still returns RESULT_OK, but with no barcode extra, which is how the
                    // caller can tell it apart from a real open.
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                });

                builder.show();
            } else {
                Log.d(TAG, "Open Gate operation status = " + operationStatus);

                // tvLoading is the loading text view from CallbackActivity, used here as the
                // anchor for the snackbar.
                SnackBarHelper.showSuccessSnackBar(tvLoading, "Command sent via Network.", 0);
                hideLoading();

                Intent resultIntent = new Intent();
                resultIntent.putExtra(ACCESS_OPEN_GATE_BOOM, OpenItemData.getInstance().currentWorkItem.checkpointBarcode);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        } catch (JSONException e) {
            Crashlytics.getInstance().recordException(e);

            try {
                hideLoading();
                finish();
            } catch (Exception ex1) {
                ExceptionHelper.handleException(this, ex1);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (wl != null && wl.isHeld()) {
                // Releases the wake lock only if it is set and held, so an unset lock is skipped.
                wl.release();
            }

        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error releasing Wakelock: " + ex.getMessage());
            Crashlytics.getInstance().recordException(ex);
        }

        try {
            // Any result from a child activity closes this screen with RESULT_OK and no extras.
            setResult(Activity.RESULT_OK, new Intent());
            finish();

        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * Returns true only for non-empty checkpoints starting with "0000.". For example "0000.12" is
     * true, while "1000.12", an empty string and null are all false.
     */
    public static boolean isVirtualGate(String checkpoint) {
        return !TextUtils.isEmpty(checkpoint) && checkpoint.startsWith("0000.");
    }

    @Override
    public void finish() {
        // finish() is the single exit point, so cancelling the TCP task here stops it on every
        // path that closes the screen.
        super.finish();

        if (openGateViaTCP != null) {
            openGateViaTCP.cancel(true);
            openGateViaTCP = null;
        }

        if (taskCanceler != null && handler != null) {
            // The scheduled cancel is removed only when both the handler and taskCanceler fields
            // are set.
            handler.removeCallbacks(taskCanceler);
            handler = null;
            taskCanceler = null;
        }
    }

}
