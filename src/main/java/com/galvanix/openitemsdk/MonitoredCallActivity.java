/*
 * Base activity for placing a supervisor call watched by an IVR service, with progress kept as a
 * request state in the OpenItemData singleton. startMonitoredCall makes sure the app is device
 * administrator, starts TService, raises call volume, places the call and marks the state
 * INITIATED. When the activity later resumes and the shared state reads GRANTED or DENIED,
 * onCallCompleted is called once with the stored resident number and recording path. onDestroy
 * clears that shared state so the next activity starts from INVALID.
 */
package com.galvanix.openitemsdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.CallHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.TelephonyHelper;
import com.galvanix.openitemsdk.ivr.DeviceAdminDemo;
import com.galvanix.openitemsdk.ivr.TService;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class MonitoredCallActivity extends AppCompatActivity {
    private static final String TAG="MonitoredCallActivity";

    /**
     * Values for the supervisor request state in OpenItemData. This class writes only INVALID and
     * INITIATED and compares only against GRANTED and DENIED.
     */
    public static final int REQUEST_STATE_INVALID=-1;
    public static final int REQUEST_STATE_INITIATED=10;
    public static final int REQUEST_STATE_PENDING=1;
    public static final int REQUEST_STATE_DENIED=999;
    public static final int REQUEST_STATE_GRANTED=200;
    public static final int REQUEST_STATE_ACTIVE=100;
    public static final int REQUEST_STATE_GRANTED_BY_OVERRIDE=300;
    public static final int REQUEST_STATE_ERROR=500;

    /**
     * Set to this in the constructor, so every _activity call goes to this activity.
     */
    private Activity _activity;
    private DevicePolicyManager mDPM;
    private ComponentName mAdminName;

    /**
     * Set once a call is being started and cleared when onResume reports the result, so each call
     * reports at most once even if the activity resumes again.
     */
    private boolean mAwaitingCallResult=false;

    public MonitoredCallActivity() {
        _activity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is checked as well because the state lives in a shared singleton. That limits
        // reporting to calls this instance started.
        if(mAwaitingCallResult &&
                (OpenItemData.getInstance().getSupervisorRequestState() == MonitoredCallActivity.REQUEST_STATE_GRANTED ||
                        OpenItemData.getInstance().getSupervisorRequestState() == MonitoredCallActivity.REQUEST_STATE_DENIED)) {
            mAwaitingCallResult = false;
            onCallCompleted(OpenItemData.getInstance().getSupervisorResidentNumber(),OpenItemData.getInstance().getSupervisorRecordingPath());
        }
        refreshView();
    }

    /**
     * Returns false only when this app's DeviceAdminDemo receiver is already an active device
     * admin. Otherwise it opens the system prompt to grant it, logs a non-fatal to Crashlytics and
     * returns true. Any exception also returns true, so callers treat failure as not ready.
     */
    public boolean administratorAccessRequired() {
        try {
            mDPM = (DevicePolicyManager)
                    _activity.getSystemService(DEVICE_POLICY_SERVICE);
            mAdminName = new ComponentName(_activity, DeviceAdminDemo.class);

            if (!mDPM.isAdminActive(mAdminName)) {
                Crashlytics.getInstance().log(Log.DEBUG,TAG,"Requesting device administrator permissions.");
                // try to become active
                Intent intent = new Intent(DevicePolicyManager
                        .ACTION_ADD_DEVICE_ADMIN);
                intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                        mAdminName);
                intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                        getResources().getString(R.string.device_admin_explanation));
                startActivityForResult(intent, 12);
                Exception e = new Exception(
                        "A supervisor call is about to be placed by we did not yet have device admin permissions.");
                Crashlytics.getInstance().recordException(e);
                return true;
            } else {
                Crashlytics.getInstance().log(Log.DEBUG,TAG,"We have device administrator permissions.");
                return false;
            }
        }
        catch(Exception e)  {
            Crashlytics.getInstance().log(Log.ERROR,TAG,"Could not run Device Policy Manager.");
            Crashlytics.getInstance().recordException(e);
            Log.e(TAG,"Could not run Device Policy Manager.",e);
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resets the shared supervisor state so a later activity does not see this call's result
        // or paths.
        OpenItemData.getInstance().setSupervisorRequestState(MonitoredCallActivity.REQUEST_STATE_INVALID);
        OpenItemData.getInstance().setSupervisorRecordingPath("");
        OpenItemData.getInstance().setSupervisorResidentNumber("");
    }


    /**
     * Stops early, before setting the pending flag, whenever admin access is missing or cannot be
     * checked; the user must grant it and start the call again. Past that check the pending flag
     * stays set even if the device cannot place calls.
     */
    public void startMonitoredCall(final String phoneNumber) {

        if(administratorAccessRequired())
            return;

        mAwaitingCallResult = true;

        if(!TelephonyHelper.isCallingSupported()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
            builder.setTitle("Phone Calls Not Supported");
            builder.setMessage("Unfortunately this feature requires your device to be able to place phone calls.");
            builder.setPositiveButton("OK", (dialog, which) -> {
            });
            builder.show();
            return;
        }

        // Repeats the admin check, then starts TService only if it is not already listed as
        // running.
        startIVRService();

        try {
            // A volume failure is logged but does not stop the call.
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            int max_vol_call = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, max_vol_call, 1);
        }
        catch(Exception e) {
            Crashlytics.getInstance().log(Log.ERROR,TAG,"Could not set voice call audio stream volume to maximum.");
            Crashlytics.getInstance().recordException(e);
            Log.e(TAG,"Could not set voice call audio stream volume to maximum.",e);
        }

        // Without CALL_PHONE permission the call intent is built but not launched, yet the state
        // below still moves to INITIATED.
        Intent callIntent = CallHelper.intentForVoipWithSimFallback(this,phoneNumber);
        if (PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE)) {
            try {
                startActivity(callIntent);
            } catch (Exception ex) {
                Logger.e(TAG, "Call intent phoneNumber=" + phoneNumber, ex, true);
            }
        }

        // Lets start the supervisor escalation process.
        OpenItemData.getInstance().setSupervisorRequestState(MonitoredCallActivity.REQUEST_STATE_INITIATED);

        refreshView();
    }

    public void startIVRService() {
        try {
            mDPM = (DevicePolicyManager)
                    _activity.getSystemService(DEVICE_POLICY_SERVICE);
            mAdminName = new ComponentName(_activity, DeviceAdminDemo.class);

            if (!mDPM.isAdminActive(mAdminName)) {
                Crashlytics.getInstance().log(Log.DEBUG,TAG,"Requesting device administrator permissions.");
                // try to become active
                Intent intent = new Intent(DevicePolicyManager
                        .ACTION_ADD_DEVICE_ADMIN);
                intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                        mAdminName);
                intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                        getResources().getString(R.string.device_admin_explanation));
                startActivityForResult(intent, 12);
                Exception e = new Exception(
                        "A supervisor call is about to be placed by we did not yet have device admin permissions.");
                Crashlytics.getInstance().recordException(e);
            } else {
                Crashlytics.getInstance().log(Log.DEBUG,TAG,"We have device administrator permissions.");
                if(!isMyServiceRunning(TService.class)) {
                    Intent serviceIntent = new Intent(_activity, TService.class);
                    _activity.startService(serviceIntent);
                }
            }
        }
        catch(Exception e)  {
            Crashlytics.getInstance().log(Log.ERROR,TAG,"Could not run Device Policy Manager.");
            Crashlytics.getInstance().recordException(e);
            Log.e(TAG,"Could not run Device Policy Manager.",e);
        }
    }

    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager)_activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares class names with the services ActivityManager reports. Since Android 8,
        // getRunningServices lists only the caller's own services, which include TService started
        // by this app.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty hook, called from onResume with the stored resident number and recording path; a
     * subclass can override it to act on the outcome.
     */
    public void onCallCompleted(String residentNumber,String recordingPath) {

    }

    /**
     * Empty hook called at the end of onResume and startMonitoredCall.
     */
    public void refreshView() {

    }
}
