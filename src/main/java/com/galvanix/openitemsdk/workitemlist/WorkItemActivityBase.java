/*
 * Provides the shared activity base for work item screens. It fans Android lifecycle callbacks out
 * to registered listeners, plays named raw sound cues, and, once setDataChanged is called, runs
 * two Timers: one checks reachability and auto-timeout every 5 seconds, the other refreshes an
 * on-screen countdown every second. It wraps facial verification as RxJava Completables, routes
 * face scan, face enrollment and fingerprint results into the current work item, and shows a
 * status banner. Most shared state lives in OpenItemData.getInstance().currentWorkItem, which the
 * timers and result handlers all read and write; onDestroy and finish cancel the timers and stop
 * sound and the location service.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;

import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.api.morpho.thirft.MorphoNetworkAPI;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.exceptions.InvalidFacialImageException;
import com.galvanix.openitemsdk.exceptions.NullWorkItemException;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.ImageHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.LifecycleListener;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.FacialResult;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerEventType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerTemplateType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintEnrollActivity;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplate;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitem_facial_enrollment_sdk.OpenItemFacialEnrollmentSDK;
import com.garbezo.openitem_facial_sdk.OpenItemFacialSDK;
import com.garbezo.openitem_facial_sdk.lib.FacialVerificationResult;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Base Class designed for common usages across all work items.
 * Callback for IAsyncActivity
 */

public class WorkItemActivityBase extends CallbackActivity implements IAsyncActivity {

    /**
     * Fixed tag for crash reports raised in this class; per-subclass log lines use getLogTag
     * instead, so a subclass can rename those without touching these records.
     */
    private static final String TAG = "workitembase";
    /**
     * Scanner set up by subclasses. Timeouts and facial verification power it off;
     * rootLifecycleListener.onDestroy powers it off and destroys it only on hardware-scanner
     * devices; the activity's own onDestroy powers it off and clears the field on any device.
     */
    protected ScannerBase hwScanner = null;
    protected boolean hwScannerBusy = false;
    /**
     * Network helper used for reachability pings; while it is null the initial check and each
     * periodic ping are skipped, but the timeout check still runs.
     */
    public APIHelper api;
    private CameraManager camManager;

    /**
     * Self-reference for code inside anonymous TimerTasks, Runnables and listeners, where `this`
     * would name the inner object rather than the activity.
     */
    protected WorkItemActivityBase
            _activity = this;

    //Content view of the work item
    protected View _contentView;
    /**
     * Holds at most one player at a time: playSound stops and releases the previous one before
     * creating another, and the completion listener releases it when playback ends.
     */
    protected MediaPlayer mediaPlayer = null;

    protected PhotoHelper photoHelper;
    //AsynchTask!!!
    public WeakReference<ProgressDialog> dialog;
    public WeakReference<AlertDialog> dialogAlert;
    /**
     * Message staged by updateDialogWithMessage and read later by updateDialogMessage on the UI
     * thread.
     */
    public String dialogMessage;

    /**
     * Listeners are called in list order by rootLifecycleListener, which forwards each callback to
     * every entry. Adding or removing a listener from inside a callback changes the ArrayList
     * during the loop and can throw ConcurrentModificationException. Only onDestroy guards each
     * listener separately.
     */
    protected ArrayList<LifecycleListener> lifecycleListeners = new ArrayList<>();
    //Setup Lifecycle Listener
    protected LifecycleListener rootLifecycleListener = new LifecycleListener() {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            for (LifecycleListener listener: lifecycleListeners) {
                listener.onCreate(savedInstanceState);
            }
        }
        @Override
        public void onSaveInstanceState(Bundle outState) {
            for (LifecycleListener listener: lifecycleListeners) {
                listener.onSaveInstanceState(outState);
            }
        }
        @Override
        public void onResume() {
            for (LifecycleListener listener: lifecycleListeners) {
                listener.onResume();
            }
        }
        @Override
        public void onStart() {
            for (LifecycleListener listener: lifecycleListeners) {
                listener.onStart();
            }
            // Runs after the listeners. Location service starts only for non-third-party setups
            // (isLocationRequired) and only when the fine-location permission check returns true.
            // Any exception is recorded and swallowed, so a permission or service failure cannot
            // abort onStart.
            try {
                // Start location service when location is required
                if (isLocationRequired()) {
                    if (PermissionHelper.isPermissionGrantedAndRequest(getContext(),
                            this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        OpenItemData.getInstance().startLocationService();
                    }
                }
            } catch (Exception ex){
                Crashlytics.getInstance().recordException(TAG, "[onStart] Location Service Exception: " + ex.getMessage(),ex);
            }
        }
        @Override
        public void onStop() {
            for (LifecycleListener listener: lifecycleListeners) {
                listener.onStop();
            }
        }
        @Override
        public void onPause() {
            for (LifecycleListener listener: lifecycleListeners) {
                listener.onPause();
            }
        }
        // Each listener's onDestroy is wrapped on its own so a throwing listener does not stop the
        // rest. Scanner shutdown and location-service stop follow in separate try blocks, so a
        // failure in one still lets the next step run.
        @Override
        public synchronized void onDestroy() {
            for (LifecycleListener listener: lifecycleListeners) {
                try {
                    listener.onDestroy();
                } catch (Exception e){
                    Crashlytics.getInstance().recordException(TAG, "[onDestroy] Exception: " + e.getMessage(),e);
                }
            }
            try {
                if(ScanHelper.isHardwareScanner() && hwScanner != null) {
                    hwScanner.powerOff();
                    hwScanner.onDestroy();
                }
            } catch (Exception e){
                Crashlytics.getInstance().recordException(TAG, "[onDestroy] hwScanner.powerOff Exception: " + e.getMessage(),e);
            }
            try {
                OpenItemData.getInstance().stopLocationService();
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(TAG, "[onDestroy] stopLocationService Exception : " + ex.getMessage(), ex);
            }
        }
        @Override
        public void onLowMemory() {
            for (LifecycleListener listener: lifecycleListeners) {
                listener.onLowMemory();
            }
        }
    };
    /**
     * Tracks Rx subscriptions such as the network fingerprint enrollment. It is created in
     * onCreate and disposed in onDestroy, so performFingerprintEnrolment needs to run between
     * those two calls.
     */
    private CompositeDisposable mDisposable;

    /**
     * Override to give a subclass its own tag for logs and crash reports from the timers, sound
     * and destroy paths.
     */
    protected String getLogTag() {
        return "WorkItemActivityBase";
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Failures in super.onCreate are recorded rather than rethrown; if that call throws,
        // mDisposable is never created and stays null.
        try {
            super.onCreate(savedInstanceState);
            //RxJava Composite Disposable
            mDisposable = new CompositeDisposable();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG, "[onCreate] Exception: " + e.getMessage(), e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the app-wide background flag each time this screen returns to the foreground.
        if (OpenItemData.getInstance() != null) {
            OpenItemData.getInstance().setIsInBackground(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Sound and camera are released before super.onDestroy; then subscriptions, scanner, both
        // timers and the location service. ExceptionInInitializerError is an Error, so the
        // Exception catch misses it and the next catch handles it; Throwable catches anything
        // else. The finally block clears all four fields even if a step threw partway, so no stale
        // timer or scanner is left referenced.
        try {
        Crashlytics.getInstance().log(Log.DEBUG, getLogTag(), "onDestroy");
        stopPlayingSound();
        closeCamera();
        super.onDestroy();
            // Disposing stops callbacks from any pending fingerprint enrollment, so onSuccess will
            // not add templates after the screen is gone.
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
                mDisposable = null;
            }
            if (hwScanner != null) {
                hwScanner.powerOff();
                hwScanner = null;
            }
            //Stop Monitoring Internet Connectivity
            if (monitorReachability != null) {
                monitorReachability.cancel();
                monitorReachability.purge();
            }

            // The countdown timer is cancelled and cleared here as well as in finish, because
            // onDestroy can run without finish having been called first.
            if (countDownDisplayTimer != null) {
                countDownDisplayTimer.cancel();
                countDownDisplayTimer.purge();
                countDownDisplayTimer = null;
            }
            // Also stopped by rootLifecycleListener.onDestroy and by finish; repeated stops are
            // expected along these paths.
            OpenItemData.getInstance().stopLocationService();
        } catch (NoSuchElementException nse) {
            Crashlytics.getInstance().recordException(TAG, "NoSuchElementException occurred in onDestroy: " + nse.getMessage(), nse);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG, "[onDestroy] Exception: " + e.getMessage(), e);
        } catch (ExceptionInInitializerError e) {
            Crashlytics.getInstance().recordException(TAG, "ExceptionInInitializerError occurred in onDestroy: " + e.getMessage(), e);
        } catch (Throwable t) {
            Crashlytics.getInstance().recordException(TAG, "Throwable occurred in onDestroy: " + t.getMessage(), t);
        } finally {
            mDisposable = null;
            hwScanner = null;
            monitorReachability = null;
            countDownDisplayTimer = null;
        }
    }

    @Override
    public void finish() {
        // Releases sound, camera, both timers and the location service when finish is called,
        // before onDestroy repeats most of the same steps; the null checks let each step run more
        // than once. Unlike onDestroy, it leaves mDisposable and hwScanner in place.
        try {
            Crashlytics.getInstance().log(Log.DEBUG, getLogTag(), "[finish]");
            stopPlayingSound();
            closeCamera();
            super.finish();
            //Stop Monitoring Internet Connectivity
            if (monitorReachability != null) {
                monitorReachability.cancel();
                monitorReachability.purge();
            }

            if (countDownDisplayTimer != null) {
                countDownDisplayTimer.cancel();
                countDownDisplayTimer.purge();
                countDownDisplayTimer = null;
            }
            OpenItemData.getInstance().stopLocationService();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(TAG, "[finish] Exception Releasing Resources: " + e.getMessage(), e );
        }
    }

    /**
     * Uses the window token of the focused view; when nothing has focus there is no token and the
     * keyboard is left as is.
     */
    protected void hideKeyboard() {
        //Hide Keyboard
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public APIHelper getApi() { return api; }
    /**
     * Returns null both when no dialog was ever set and when the weakly held dialog has been
     * collected.
     */
    public ProgressDialog getDialog() { return dialog == null ? null: dialog.get(); }
    public void setDialog(ProgressDialog value) {
        dialog = new WeakReference<>(value);
    }
    /**
     * Can be called from a background thread: the text is stored in a field and the update is
     * posted to the UI thread. If two calls arrive before the runnable runs, both runs read the
     * latest dialogMessage, so the earlier text may never be shown.
     */
    public void updateDialogWithMessage(String message) {
        if (dialog != null) {
            dialogMessage = message;
            runOnUiThread(updateDialogMessage);
        }
    }
    public Context getContext() {
        return this;
    }
    public View getContentView() {
        return _contentView;
    }
    /**
     * Checks the weak reference and the activity's finishing state again on the UI thread, because
     * either may have changed since the post; any exception from setMessage is swallowed.
     */
    protected Runnable updateDialogMessage = new Runnable() {
        @Override
        public void run() {
            try{
                if (dialog != null && dialog.get() != null && !UIHelper.isFinishingOrNull(getContext())) {
                    dialog.get().setMessage(dialogMessage);
                }
            }catch (Exception ex) {
                //Ignored
            }
        }
    };

    //Override this method to validate the work item
    protected boolean validate() {
        // Default accepts everything. The auto-timeout path sets cancelled to the negation of this
        // result, and doAutoCommit commits only when it returns true.
        return true;
    }
    //Override this to allow Workflows to have auto-commit work items
    protected void commitWorkItem() { }

    /************************************* AUTO CHECK DATA CHANGED *************************************/
    protected void setDataChanged() {
        // Marks the current work item changed, then, unless third party or finishing, starts both
        // timers. Each starter does nothing when its timer already exists, so calling this on
        // every edit creates at most one timer of each kind.
        if (OpenItemData.getInstance().currentWorkItem != null)
            OpenItemData.getInstance().currentWorkItem.setDataChanged();
        //For Thirdparty disable the following functionality.
        if (OpenItemData.getInstance().isThirdParty()) { return; }
        //Monitor the Internet Connectivity every 5 seconds
        if (!isFinishing()) {
            startMonitoringReachability();
            startCountdownTimer();
        }
    }

    /************************************* MONITOR REACHABILITY *****************************************/
    private Timer monitorReachability = null;
    /**
     * Creates the Timer once. An AsyncTask makes a first reachability call whose Boolean result is
     * discarded; the call is made only for its effect inside api. The TimerTask then runs on the
     * Timer's own background thread after 1 ms and every 5000 ms, so validate and commitWorkItem
     * are called off the UI thread when a timeout fires.
     */
    protected void startMonitoringReachability() {
        if (monitorReachability == null) {
            monitorReachability = new Timer();
            try {
                //Make Base List Request To Set First Reachable
                new AsyncTask<Void, Void, Boolean>() {
                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        if (api != null)
                            return api.isReachable();
                        return null;
                    }
                    @Override
                    protected void onPostExecute(Boolean result) { }
                }.execute();
                monitorReachability.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // Skips the whole check while there is no work item or list item, or
                            // the activity is finishing; the timer keeps ticking in that case.
                            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && !_activity.isFinishing()) {
                                long lastModified = OpenItemData.getInstance().currentWorkItem.getLastModified();
                                long currentTime = System.currentTimeMillis();
                                // Seconds since the last change plus any carried-over timeElapsed.
                                // Example: timeElapsed 0 and lastModified 130000 ms ago gives
                                // 130.0; with an auto-timeout of 120 the item times out on this
                                // tick.
                                float transactionDuration = timeElapsed + (currentTime - lastModified)/1000f;
                                // A timeout needs every condition at once: no ad hoc PIN entry in
                                // progress, auto-timeout enabled globally, a non-zero
                                // lastModified, duration over the limit, a positive limit, and the
                                // item not already cancelled. Otherwise only a reachability ping
                                // is made.
                                if (OpenItemData.getInstance().currentWorkItem != null && !OpenItemData.getInstance().currentWorkItem.adHocPINBusy &&
                                        (OpenItemData.getInstance().shouldAutoTimeoutDurationInSeconds() && OpenItemData.getInstance().currentWorkItem.getLastModified() != 0 &&
                                                transactionDuration > OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutDurationInSeconds()) &&
                                        OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutDurationInSeconds() > 0 && !OpenItemData.getInstance().currentWorkItem.cancelled
                                ) {
                                    // A work item that still validates is committed as not
                                    // cancelled; one that fails validation is committed as
                                    // cancelled, with the timeout message appended either way.
                                    OpenItemData.getInstance().currentWorkItem.cancelled = !validate();
                                    OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Transaction time out at " + OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutDurationInSeconds() + " seconds.");
                                    // The flag is set before commitWorkItem so that the commit
                                    // this timer triggers reads it.
                                    OpenItemData.getInstance().currentWorkItem.workItemListItem.setCommitWorkItemAsync(false);
                                    _activity.commitWorkItem();
                                    //Stop Monitoring Network
                                    if (monitorReachability != null) {
                                        monitorReachability.cancel();
                                        monitorReachability.purge();
                                        monitorReachability = null;
                                    }
                                } else {
                                    if (api != null)
                                        api.isReachable();
                                }
                            }
                        } catch (Exception ex) {
                            Crashlytics.getInstance().recordException(getLogTag(), "[monitorReachability] Run Exception: " + ex.getMessage(), ex);
                        }
                    }
                }, 1, 5000);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(getLogTag(), "[monitorReachability] Exception: " + ex.getMessage(), ex);
            }
        }
    }
    //Elapsed seconds used by the countdown timer
    private float duration = 0;
    /**
     * Acts only while the countdown Timer exists. Views are looked up fresh each call; if the
     * layout lacks them the resulting exception is recorded after the timer has already been
     * cancelled. The bar then shows the warning color and a "Paused" suffix.
     */
    public void stopCountdownTimer() {
        if(countDownDisplayTimer != null) {
            TextView tv_countDownTimer = findViewById(R.id.tv_countdown_timer);
            LinearLayout ll_countDownTimer = findViewById(R.id.ll_countdown_timer);
            //Stop the countdown timer
            countDownDisplayTimer.cancel();
            countDownDisplayTimer.purge();
            countDownDisplayTimer = null;
            //Change Color of LinearLayout to signify the timer has stopped to user
            try {
                ll_countDownTimer.setBackgroundColor(getResources().getColor(R.color.warning));
                tv_countDownTimer.setText(_activity.getString(R.string.countdown_timer_message) + " Paused");
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(getLogTag(),"[stopCountdownTimer] Exception: " + e.getMessage(), e);
            }
        }
    }
    /************************************* COUNTDOWN TIMER  *****************************************/
    private Timer countDownDisplayTimer = null;
    /**
     * Seconds added on top of the time since lastModified. It is reset to 0 when a countdown Timer
     * is created or the reset button is pressed, and set to the last computed duration on ticks
     * that arrive while ad hoc PIN entry is busy.
     */
    private float timeElapsed;
    /**
     * Runs only when the layout has the countdown text, reset button and bar; without any of them
     * nothing is created. The Timer is created once, the bar is set to the success color, the
     * reset handler is attached, and ticks are scheduled after 1 ms and then every 1000 ms.
     */
    public void startCountdownTimer() {
        //Get TextView
        final TextView tv_countDownTimer = findViewById(R.id.tv_countdown_timer);
        //Get Reset Button
        final Button btn = findViewById(R.id.btn_timer_reset);
        final LinearLayout ll_countDownTimer = findViewById(R.id.ll_countdown_timer);
        //If Not Null Start Timer
        if (tv_countDownTimer != null && btn != null && ll_countDownTimer != null ) {
            if (countDownDisplayTimer == null) {
                //Create Timer if Needed
                if (countDownDisplayTimer == null) {
                    countDownDisplayTimer = new Timer();
                    this.timeElapsed = 0;
                    //Set the LinearLayout to the success color.
                    ll_countDownTimer.setBackgroundColor(getResources().getColor(R.color.success));
                }
                /********
                 * Reset
                 *******/
                btn.setOnClickListener(view -> {
                    //Reset the LinearLayout to default color.
                    if (ll_countDownTimer != null) {
                        ll_countDownTimer.setBackgroundColor(getResources().getColor(R.color.success));
                    }
                    closeCamera();
                    //Reset Timer
                    timeElapsed = 0;
                    if (OpenItemData.getInstance().currentWorkItem != null) {
                        OpenItemData.getInstance().currentWorkItem.setLastModified(
                                System.currentTimeMillis() -
                                        (OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutDurationInSeconds() * 1000L) +
                                        (OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutKeepAliveDurationInSeconds() * 2000L));
                    }
                });
                try {
                    countDownDisplayTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                // The tick runs on the Timer thread and posts its view updates to
                                // the UI thread. While a PIN entry is busy no update is posted,
                                // and the else branch copies duration into timeElapsed instead.
                                if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && !OpenItemData.getInstance().currentWorkItem.adHocPINBusy) {
                                    runOnUiThread(() -> {
                                        try {
                                            if (OpenItemData.getInstance().currentWorkItem != null) {
                                                //Set Text
                                                ll_countDownTimer.setVisibility(View.VISIBLE);
                                                btn.setVisibility(View.GONE);
                                                // Example: timeElapsed 0, lastModified 95400 ms ago
                                                // and timeout 120 give duration 95.4, Math.round 95,
                                                // remaining 25. Math.max keeps remaining at 0 once
                                                // the limit is passed.
                                                duration = timeElapsed + (System.currentTimeMillis() - OpenItemData.getInstance().currentWorkItem.getLastModified())/1000f;
                                                int remaining = Math.max(OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutDurationInSeconds() - Math.round(duration), 0);
                                                tv_countDownTimer.setText(_activity.getString(R.string.countdown_timer_message) + " " + remaining);
                                                // The warning phase starts when fewer seconds than
                                                // the keep-alive value are left. Example with
                                                // timeout 120 and keep-alive 30: at duration 95.4,
                                                // 120 − 95.4 = 24.6 < 30, so the reset button
                                                // appears and the bar turns to the warning color.
                                                if (OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutDurationInSeconds() - duration < OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutKeepAliveDurationInSeconds()) {
                                                    //Allow User To Extend Time
                                                    btn.setVisibility(View.VISIBLE);
                                                    //Play Sound For Warning
                                                    if (remaining == OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutKeepAliveDurationInSeconds() ||
                                                            (remaining < (OpenItemData.getInstance().currentWorkItem.workItemListItem.autoTimeoutKeepAliveDurationInSeconds() / 2) && remaining != 0)
                                                    ) {
                                                        playTimeoutWarning();
                                                    }
                                                    //Transaction ONLY Timeout
                                                    if (remaining == 0) {
                                                        timeoutWorkItem();
                                                        playTransactionTimeout();
                                                        //Stop this timer, we are done
                                                        if (countDownDisplayTimer != null) {
                                                            countDownDisplayTimer.cancel();
                                                            countDownDisplayTimer.purge();
                                                            countDownDisplayTimer = null;
                                                        }
                                                    }
                                                    //Show LinearLayout with Warning color to signify the user to do something.
                                                    ll_countDownTimer.setBackgroundColor(getResources().getColor(R.color.warning));
                                                }
                                            }
                                        } catch (Exception ex) {
                                            Crashlytics.getInstance().recordException(getLogTag(), "[countDownDisplayTimer][run][runOnUiThread] Exception: " + ex.getMessage(), ex);
                                        }
                                    });
                                } else if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.adHocPINBusy) {
                                    // Carries the last displayed duration forward while the PIN
                                    // entry is busy.
                                    timeElapsed = duration;
                                }
                            } catch (Exception ex) {
                                Crashlytics.getInstance().recordException(getLogTag(), "[monitorReachability][run] Exception: " + ex.getMessage(), ex);
                            }

                        }
                    }, 1, 1000);
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(getLogTag(), "[countDownDisplayTimer] Exception: " + ex.getMessage(), ex);
                }
            }

        }//end of null check
    }
    //Override this method for timeout features
    protected void timeoutWorkItem() {
        //For Transaction Timeout, turn off scanner
        powerOffHardwareScanner();
    }
    //AUTOCOMMIT
    protected boolean doAutoCommit() {
        // Returns true when auto-commit is on, which means a commit was scheduled, not that one
        // happened. After 2000 ms validate decides, and an invalid item is not committed. new
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the UI thread.
        if (OpenItemData.getInstance().currentWorkItem != null &&
                OpenItemData.getInstance().currentWorkItem.workItemListItem != null &&
                OpenItemData.getInstance().currentWorkItem.workItemListItem.autoCommit()
        ) {
            new Handler().postDelayed(() -> {
                //If we have completed all the requirements, then we are valid
                if(validate()){
                    //Commit
                    commitWorkItem();
                }
            }, 2000);
            return true;
        }
        return false;
    }

    /**
     * Each cue passes a file name under res/raw to playSound; starting a cue stops whatever cue is
     * still playing.
     */
    protected void playInvalidPin() {
        playSound("invalid_pin");
    }
    protected void playRegular() {
        playSound("regular");
    }
    protected void playRegularPin() {
        playSound("regular_pin");
    }
    protected void playGolf() {
        playSound("golf");
    }
    protected void playContractor() {
        playSound("contractor");
    }
    protected void playStudent() {
        playSound("student");
    }
    protected void playEmployee() {
        playSound("employee");
    }
    protected void playPassportNumber() {
        playSound("passport_number");
    }
    protected void playValidBeep() { playSound("valid_beep"); }
    protected void playErrorBeep() { playSound("error_beep"); }
    protected void playValidText() {
        playSound("valid");
    }
    protected void playEnter() {
        playSound("enter");
    }
    protected void playExit() {
        playSound("exit");
    }
    protected void playInValid() {
        playSound("invalid");
    }
    protected void playInspection() { playSound("inspection"); }
    protected void playExpired() { playSound("expired"); }
    protected void playAlreadyInAttendance() { playSound("already_in_attendance");}
    protected void playMaximumLimitExceeded() { playSound("maximum_limit_exceeded"); }
    protected void playWarning() { playSound("warning"); }
    protected void playFingerprint() { playSound("fingerprint"); }
    protected void playBlocked() { playSound("blocked"); }
    protected void playRequired() { playSound("required"); }
    /**
     * Played by the countdown during the keep-alive warning phase.
     */
    protected void playTimeoutWarning() { playSound("timeout"); }
    /**
     * Played by the countdown when remaining reaches zero.
     */
    protected void playTransactionTimeout() { playSound("transaction_timeout"); }
    protected void playAlarm() { playSound("visitor_long"); }

    /**
     * Called before every new sound, when playback completes, and at destroy and finish time;
     * exceptions are logged, not rethrown.
     */
    protected void stopPlayingSound() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, getLogTag(),"[stopPlayingSound] Exception: " + ex);
        }
    }

    /**
     * Overload with no completion callback.
     */
    protected boolean playSound(String resourceName) {
        return playSound(resourceName,null);
    }

    /**
     * Volume defaults to 90 unless the list item supplies one; 0 or less plays nothing, and then
     * the callback is never called. The notification stream is raised to its maximum, and the
     * per-player gain applies the setting, e.g. 45 gives 0.45. The method returns true in every
     * case, including failures.
     */
    protected boolean playSound(String resourceName, CallbackListener.Callback callback) {
        stopPlayingSound();
        try {
            int playVolume = 90;
            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                playVolume =  OpenItemData.getInstance().currentWorkItem.workItemListItem.playSoundVolume();
            }
            if (playVolume > 0) {
                float logVolume = (float) playVolume / 100;
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), AudioManager.FLAG_PLAY_SOUND);
                // Builds an android.resource URI from the package name and the raw resource name.
                // MediaPlayer.create returns null when the resource cannot be loaded or prepared,
                // which leads to the fallback below.
                mediaPlayer = MediaPlayer.create(this, Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + this.getPackageName() + "/raw/" + resourceName));
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(logVolume, logVolume);
                    mediaPlayer.start();
                    // The completion listener releases the player before calling the callback, so
                    // the callback may start another sound without clashing with this one.
                    mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                        stopPlayingSound();
                        if (callback != null) {
                            callback.onComplete();
                        }
                    });
                } else {
                    // Fallback plays the default notification ringtone and calls the callback at
                    // once, without waiting for the ringtone to end.
                    try {
                        Context applicationContext = getApplicationContext();
                        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        if (applicationContext != null && notification != null)
                        {
                            Ringtone r = RingtoneManager.getRingtone(applicationContext, notification);
                            if (r != null) { r.play(); }
                        }
                        if (callback != null) {
                            callback.onComplete();
                        }
                    } catch (Exception e) {
                        Crashlytics.getInstance().recordException(e);
                    }
                }
            }
        } catch (Exception e) {
            // A failure whose message mentions Do Not Disturb is only logged, since volume changes
            // can be refused in that mode; others are reported through ExceptionHelper and
            // recorded. A null message makes requireNonNull throw, which the inner catch records.
            try {
                if (Objects.requireNonNull(e.getMessage()).contains("Do Not Disturb")) {
                    Log.i(TAG, "playSound: Do Not Disturb");
                } else {
                    ExceptionHelper.handleException(_activity,e);
                    Crashlytics.getInstance().recordException(TAG, e);
                }
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(TAG,"[playSound] Exception: " + ex.getMessage(), ex);
            }
        }
        return true;
    }
    /**
     * Override to change whether onStart starts the location service; by default only
     * non-third-party setups need it.
     */
    public boolean isLocationRequired() {
        return !OpenItemData.getInstance().isThirdParty();
    }

    /**
     * Only drops the reference; it is called from onDestroy, finish and the countdown reset
     * button.
     */
    private void closeCamera() {
        if (camManager != null) {
            camManager = null;
        }
    }

    protected void handleBlockedAccessEventContract(AccessEventContract blockedAccessEventContract) {
        // Plays both cues, flags the visitor as blocked, stores the contract, sets "valid" to
        // "blocked" and builds a three-line message from "BLOCKED!", the contract's comments and
        // its display text. A missing work item or contract throws inside the try and is passed to
        // ExceptionHelper.
        try {
            playBlocked();
            playAlarm();
            //Set isBlocked True
            OpenItemData.getInstance().currentWorkItem.isVisitorBlocked = true;
            //Add the blocked contract to the additional data
            OpenItemData.getInstance().currentWorkItem.appendAdditionalData("blockedAccessEventContract",blockedAccessEventContract);
            //Mark as blocked
            OpenItemData.getInstance().currentWorkItem.appendAdditionalData("valid","blocked");
            String msg = "BLOCKED!\n" + blockedAccessEventContract.realmGet$Comments() + "\n" + blockedAccessEventContract._displaySelect();
            OpenItemData.getInstance().currentWorkItem.appendAdditionalData("validationMessage",msg);
        } catch (Exception e) {
            ExceptionHelper.handleException(_activity, e);
        }
    }

    /**
     * Powers Off the Hardware Scanner
     */
    protected void powerOffHardwareScanner() {
        // Acts only on hardware-scanner devices with a scanner set; called before facial
        // verification and on countdown timeout.
        if (ScanHelper.isHardwareScanner() && hwScanner != null) {
            hwScanner.powerOff();
        }
    }

    /*
     * Facial Detection SDK
     */

    @SuppressLint("CheckResult")
    protected synchronized Completable performUserFacialVerification(File facialImage) {
        // Checks run in order: image file present, work item present, then the prompt-once flag
        // and the device-user setting. Missing file or item yields an error Completable; an item
        // already prompted, or one not needing this check, yields complete(). The flag is set
        // before Verify, so a second call for the same item completes at once.
        if (facialImage != null && facialImage.exists()) {
            WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
            if (workItem != null) {

                if (!workItem.hasPromptedUserFacialVerification && workItem.workItemListItem.shouldPreformDeviceUserFacialVerification()) {
                    //Power off Scanner
                    powerOffHardwareScanner();
                    workItem.hasPromptedUserFacialVerification = true;
                    String base64 = JSONHelper.fileWithPathToBase64(facialImage.getPath());
                    String cameraSide = "back";
                    if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                        // Camera side defaults to "back" unless the list item names a non-empty
                        // side.
                        cameraSide = !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.getDefaultFacialCameraSide()) ? OpenItemData.getInstance().currentWorkItem.workItemListItem.getDefaultFacialCameraSide() : "back";
                    }
                    return OpenItemFacialSDK.Verify(this, base64, workItem._identity,0.8f,20, cameraSide);
                } else {
                    return Completable.complete();
                }
            }
            else {
                return Completable.error(new NullWorkItemException());
            }
        } else {
            return Completable.error(new InvalidFacialImageException());
        }
    }
    /**
     * Unlike the other overloads, this checks the work item before the file, so a missing item is
     * reported even when the file is also missing. An existing file is read as base64 and passed
     * to the string overload.
     */
    protected synchronized Completable performFacialVerification(File facialImage) {
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        if (workItem != null) {
            if (facialImage != null && facialImage.exists()) {
                String facialBase64 = JSONHelper.fileWithPathToBase64(facialImage.getPath());
                return performFacialVerification(facialBase64);
            }
            else {
                return Completable.error(new InvalidFacialImageException());
            }
        }
        else {
            return Completable.error(new NullWorkItemException());
        }
    }
    /**
     * An empty or null image yields InvalidFacialImageException, a missing item
     * NullWorkItemException. With a credential, the two-factor setting decides; without one, the
     * plain facial setting decides. Both branches share hasPromptedFacialVerification, so
     * verification starts at most once per work item while the flag stays set, and both store the
     * image on the item before Verify.
     */
    @SuppressLint("CheckResult")
    protected synchronized Completable performFacialVerification(String facialVerificationImageBase64) {
        if (!StringHelper.isNullOrEmpty(facialVerificationImageBase64)) {
            WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
            if (workItem != null) {
                Log.d(TAG, "Should Perform Facial Verification: " + workItem.workItemListItem.shouldPerformFacialVerification());
                if (workItem.Credential != null && workItem.workItemListItem.shouldPerform2FactorFacialVerification() && !workItem.hasPromptedFacialVerification) {
                    //Power off Scanner
                    powerOffHardwareScanner();
                    workItem.hasPromptedFacialVerification = true;
                    workItem.facialVerificationImage = facialVerificationImageBase64;
                    String cameraSide = "back";
                    if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                        cameraSide = !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.getDefaultFacialCameraSide()) ? OpenItemData.getInstance().currentWorkItem.workItemListItem.getDefaultFacialCameraSide() : "back";
                    }
                    return OpenItemFacialSDK.Verify(this, facialVerificationImageBase64, workItem._identity,0.8f,20, cameraSide);
                } else if (workItem.Credential == null && !workItem.hasPromptedFacialVerification && workItem.workItemListItem.shouldPerformFacialVerification()) {
                    //Power off Scanner
                    powerOffHardwareScanner();
                    workItem.hasPromptedFacialVerification = true;
                    workItem.facialVerificationImage = facialVerificationImageBase64;
                    String cameraSide = "back";
                    if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                        cameraSide = !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.getDefaultFacialCameraSide()) ? OpenItemData.getInstance().currentWorkItem.workItemListItem.getDefaultFacialCameraSide() : "back";
                    }
                    return OpenItemFacialSDK.Verify(this, facialVerificationImageBase64, workItem._identity,0.8f,20, cameraSide);
                }
                // Also reached when the item was already prompted or no setting applies; callers
                // then proceed as if verification had passed.
                return Completable.complete();
            }
            else {
                return Completable.error(new NullWorkItemException());
            }
        } else {
            return Completable.error(new InvalidFacialImageException());
        }
    }
    /**
     * Hook called after a failed or cancelled verification; the no-arg performFacialVerification
     * below is a separate hook for subclasses.
     */
    protected void onFacialVerification() { }
    protected void performFacialVerification() { }
    /**
     * A null result counts as cancelled. An error records a failed match, with the verification
     * image attached when present, and an exception entry. A pass records success with distance
     * and the confidence level derived from it, then beeps. onFacialVerification runs only on the
     * fail and cancel paths.
     */
    protected void onFacialVerificationResult(OpenItemFacialSDK.ActivityResult activityResult) {
        if (activityResult != null) {
            FacialVerificationResult facialVerificationResult = activityResult.getResult();
            if (facialVerificationResult.getError() != null) {
                //Fail
                playInValid();
                FacialResult facialResult = OpenItemData.getInstance().createFacialResultFromCurrentWorkItem();
                facialResult.ResultCode = ScanHelper.RESULT_MATCH_FAILED;
                // The result is stored on the item before FacialBase64 is filled in; the same
                // object is updated, so the stored result still gets the image.
                OpenItemData.getInstance().currentWorkItem.facialResult = facialResult;
                if (facialVerificationResult.getVerificationImage() != null) {
                    Log.d("FacialVerification", "Non Null VerificationImage Exception");
                    facialResult.FacialBase64 = ImageHelper.convertToBase64(facialVerificationResult.getVerificationImage(), 480f);
                } else {
                    Log.d("FacialVerification", "NullVerificationImage Exception");
                }

                OpenItemData.getInstance().addException("FacialVerificationException", facialVerificationResult.getError().toString());
                onFacialVerification();
            } else {
                //Pass
                Toast.makeText(_activity, "Facial Verification Passed", Toast.LENGTH_SHORT).show();
                FacialResult facialResult = OpenItemData.getInstance().createFacialResultFromCurrentWorkItem();
                facialResult.ResultCode = ScanHelper.RESULT_MATCH_SUCCEEDED;
                if (facialVerificationResult.getVerificationImage() != null) {
                    facialResult.FacialBase64 = ImageHelper.convertToBase64(facialVerificationResult.getVerificationImage(), 480f);
                }
                facialResult.Distance = facialVerificationResult.getDistance();
                facialResult.ConfidenceLevel = PhotoHelper.getConfidenceLevelFromDistance(facialResult.Distance);
                OpenItemData.getInstance().currentWorkItem.facialResult = facialResult;
                playValidBeep();
            }

        } else {
            playInValid();
            FacialResult facialResult = OpenItemData.getInstance().createFacialResultFromCurrentWorkItem();
            facialResult.ResultCode = ScanHelper.RESULT_CANCELLED;
            OpenItemData.getInstance().currentWorkItem.facialResult = facialResult;
            onFacialVerification();
        }

    }

    /**
     * Records a scan item with the error text, then classifies: a message containing "No Faces
     * Detected" becomes an enrollment exception, a network exception its own code, and anything
     * else cancelled. The result replaces any earlier facialResult, and onFacialVerification is
     * called.
     */
    protected void onFacialVerificationFailure(Throwable error) {
        if (OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.addScanItem("FacialVerification", "", "Exception: " + error.toString(), 0, 0);
        }
        playInValid();
        FacialResult facialResult = OpenItemData.getInstance().createFacialResultFromCurrentWorkItem();
        if (error != null && !StringHelper.isNullOrEmpty(error.getMessage()) && Objects.requireNonNull(error.getMessage()).contains("No Faces Detected")) {
            facialResult.ResultCode = ScanHelper.RESULT_ENROLLMENT_EXCEPTION;
        } else if (ExceptionHelper.isNetworkException(error)) {
            facialResult.ResultCode = ScanHelper.RESULT_NETWORK_EXCEPTION;
        } else {
            facialResult.ResultCode = ScanHelper.RESULT_CANCELLED;
        }
        OpenItemData.getInstance().currentWorkItem.facialResult = facialResult;
        onFacialVerification();
    }

    /**
     * Reached only for a successful enrollment request. A null result just plays the invalid cue
     * and stores nothing. Otherwise the result is marked as enrolled, the image file is read as
     * base64 when a URI is present, and the enrollment result is passed to the onFacialResult
     * hook.
     */
    protected void onFacialEnrollmentResult(int requestCode, int resultCode, OpenItemFacialEnrollmentSDK.ActivityResult activityResult) {
        if (activityResult == null) {
            playInValid();
        } else {
            FacialResult facialResult = OpenItemData.getInstance().createFacialResultFromCurrentWorkItem();
            facialResult.RequestCode = requestCode;
            facialResult.ResultCode = ScanHelper.RESULT_ENROL_SUCCEEDED;
            if (activityResult.getImageURI() != null) {
                String imagePath = activityResult.getImageURI().getPath();
                Log.d("FacialEnrollment", "Facial Enrollment Image Path: " + imagePath);
                facialResult.FacialBase64 = JSONHelper.fileWithPathToBase64(imagePath);
            }
            OpenItemData.getInstance().currentWorkItem.facialResult = facialResult;
            onFacialResult(activityResult);
        }
    }

    protected void onFacialResult(OpenItemFacialEnrollmentSDK.ActivityResult activityResult) {}
    /**
     * Handles REQUEST_SCAN results. The activity result code is used directly as ResultCode. The
     * result goes to identifyUserFacialResult on IdentifyDeviceUserActivity screens and to
     * facialResult otherwise. A failed match shows the match image; override and all other codes
     * play the warning. The path hook runs only when a match file was returned.
     */
    protected void onFacialResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            playInValid();
        } else {
            FacialResult facialResult = OpenItemData.getInstance().createFacialResultFromCurrentWorkItem();
            facialResult.RequestCode = requestCode;
            facialResult.ResultCode = resultCode;
            //Fetch the match file path from the Intent
            String matchFile = "";
            if (data.hasExtra("RESPONSE_ARG_MATCH_FILE")) {
                matchFile = data.getStringExtra("RESPONSE_ARG_MATCH_FILE");
                facialResult.FacialBase64 = JSONHelper.fileWithPathToBase64(matchFile);
            }
            if (data.hasExtra("RESPONSE_ARG_ELAPSED_TIME"))
                facialResult.RecognitionTime = data.getLongExtra("RESPONSE_ARG_ELAPSED_TIME",-1);
            //Set Facial Result
            if (this instanceof IdentifyDeviceUserActivity) {
                OpenItemData.getInstance().currentWorkItem.identifyUserFacialResult = facialResult;
            } else {
                OpenItemData.getInstance().currentWorkItem.facialResult = facialResult;
            }
            //Set Sound
            if (facialResult.ResultCode == ScanHelper.RESULT_MATCH_SUCCEEDED || facialResult.ResultCode == ScanHelper.RESULT_ENROL_SUCCEEDED) {
                playValidBeep();
            } else if (facialResult.ResultCode == ScanHelper.RESULT_MATCH_FAILED) {
                playInValid();
                DialogHelper.showZoomableImageDialog(matchFile, null, _activity);
            } else if (facialResult.ResultCode == ScanHelper.RESULT_MATCH_OVERRIDE) {
                playWarning();
            } else {
                playWarning();
            }
            //Routine
            if (!StringHelper.isNullOrEmpty(matchFile)) {
                this.onFacialResultWithFacialPath(requestCode, resultCode, data, matchFile);
            }
        }
    }
    protected void onFacialResultWithFacialPath(int requestCode, int resultCode, Intent data, String facialPath) { }

    /*
    * FINGERPRINT READER
    * */

    protected void performFingerprintEnrolment() {
        // Requires a current work item. When both a reader connection and a model are set,
        // enrollment goes over the network to the host part before the first ':' on a fixed port;
        // otherwise the built-in scanner is handed to FingerprintEnrollActivity through a static
        // field, and the result returns via onActivityResult.
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFingerprintEnrolment()) {
            try {
                if (!StringHelper.isNullOrEmpty(workItem.workItemListItem.getFingerprintReaderConnection()) && !StringHelper.isNullOrEmpty(workItem.workItemListItem.getFingerprintReaderModel())) {
                    Log.d("FingerprintEnrollment","Enrollment");
                    String ipAddress = workItem.workItemListItem.getFingerprintReaderConnection().split(":")[0];
                    Log.d(TAG, "Attempting Network Based FingerPrint Enrollment");
                    // No observeOn is applied, so onSuccess runs on an io thread and adds each
                    // returned template to the item there. Errors are only logged, and the
                    // subscription is added to mDisposable so onDestroy can cancel it.
                    Disposable subscribe = new MorphoNetworkAPI().enrollFingerBiometric(ipAddress, 11010).subscribeOn(Schedulers.io()).subscribeWith(new DisposableSingleObserver<HashMap<String, FingerprintTemplate>>() {
                        @Override
                        public void onSuccess(HashMap<String, FingerprintTemplate> fingerprints) {
                            for (String fingerName: fingerprints.keySet()) {
                                Log.d("Fingerprint",fingerName);
                                workItem.addFingerprintTemplate(fingerprints.get(fingerName));
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            Log.d(TAG, "Error: " + e.toString());
                        }
                    });
                    mDisposable.add(subscribe);
                } else {
                    //The hwScanner must have a fingerprint scanner on the built-in device
                    if (hwScanner != null && hwScanner.fingerprintScanner != null) {
                        FingerprintEnrollActivity.currentScanner = hwScanner.fingerprintScanner;
                        try {
                            Intent intent = new Intent(getContext(), FingerprintEnrollActivity.class);
                            startActivityForResult(intent, ScanHelper.REQUEST_SCAN_FINGER);
                        } catch (Exception e) {
                            ExceptionHelper.handleException(_activity, e);
                        }
                    } else {
                        Log.d(TAG, "No Fingerprint Scanner Found");
                    }
                }
            } catch (Exception e) {
                ExceptionHelper.handleException(_activity, e);
            }
        }
    }
    protected void onFingerprintResult(Intent data) {
        // A missing eventType extra counts as NO_FINGER; event types other than the three checked
        // are ignored. On enrollment the base64 template is decoded to bytes, which stay null when
        // absent. A single template named "Enroll" with an unknown finger replaces any earlier
        // one.
        if (data == null) {
            playInValid();
        } else {
            FingerEventType eventType = FingerEventType.NO_FINGER;
            if (data.hasExtra("eventType")) {
                eventType = FingerEventType.swigToEnum(data.getIntExtra("eventType",0));
            }
            if (eventType == FingerEventType.NO_FINGER) {
                playInValid();
            } else if (eventType == FingerEventType.INVALID_FINGER) {
                playErrorBeep();
            } else if (eventType == FingerEventType.FINGER_ENROLLED) {
                FingerTemplateType templateType = FingerTemplateType.NONE;
                byte[] templateBytes = null;
                if (data.hasExtra("templateType")) {
                    templateType = FingerTemplateType.swigToEnum(data.getIntExtra("templateType", 0));
                }
                if (data.hasExtra("templateDataBase64")) {
                    String templateBase64 = data.getStringExtra("templateDataBase64");
                    if (templateBase64 != null) {
                        templateBytes = Base64.decode(templateBase64, Base64.DEFAULT);
                    }
                }
                WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
                workItem.fingerprintTemplate = new FingerprintTemplate("Enroll", templateBytes, FingerType.UNKNOWN_FINGER, templateType);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "[]");
        if (requestCode == ScanHelper.REQUEST_SCAN) {
            onFacialResult(requestCode, resultCode, data);
        } else if (requestCode == OpenItemFacialEnrollmentSDK.REQUEST_CODE_ENROLL && resultCode == RESULT_OK) {
            onFacialEnrollmentResult(requestCode, resultCode, OpenItemFacialEnrollmentSDK.getActivityResult(data));
        } else if (requestCode == ScanHelper.REQUEST_SCAN_FINGER) {
            onFingerprintResult(data);
        }
    }

    protected TextView tv_workItem_status;
    protected LinearLayout ll_workItem_status;
    /**
     * Posts to the UI thread, so any thread can call it. Views are looked up once and cached. The
     * color is applied even when hiding, and an empty or null message hides the bar. The click
     * listener is attached when the text view is first found and opens the full text in an alert
     * dialog.
     */
    protected void showWorkItemStatus(String validationMessage, @ColorRes int backgroundResourceId) {
        //Show Status in the Layout
        runOnUiThread(() -> {
            try {
                if (ll_workItem_status == null) {
                    ll_workItem_status = findViewById(R.id.ll_workitem_status);
                }
                if (ll_workItem_status != null) {
                    //Reset View: Will make visible again if removing message
                    try {
                        ll_workItem_status.setBackgroundColor(getResources().getColor(backgroundResourceId));
                        if (validationMessage == null || validationMessage.isEmpty()) {
                            ll_workItem_status.setVisibility(View.GONE);
                        } else {
                            ll_workItem_status.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                }
                //Set Message
                if (tv_workItem_status == null) {
                    tv_workItem_status = findViewById(R.id.tv_workitem_status);
                    //Set Click Listener For Error Message
                    if (tv_workItem_status != null) {
                        tv_workItem_status.setOnClickListener(v -> DialogHelper.showAlertDialog(getContext(), tv_workItem_status.getText().toString()));
                    }
                }
                if (tv_workItem_status != null) {
                    tv_workItem_status.setText(validationMessage);
                }
            } catch (Exception ex) {
                ExceptionHelper.handleExceptionSilent(getContext(),ex);
            }
        });
    }

    public boolean isWorkItemValid() {
        // True only when the status bar is visible and its text is exactly "Valid"; before
        // showWorkItemStatus has found the views it returns false.
        return (ll_workItem_status != null && ll_workItem_status.getVisibility() == View.VISIBLE && "Valid".equals(tv_workItem_status.getText().toString()));
    }

    /**
     * Empty hook for subclasses.
     */
    protected void checkTimeDifference() {}

}
