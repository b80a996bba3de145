/*
 * Runs one fingerprint operation on an AsyncTask background thread: authorize against a single
 * template, match against a set, enroll, or a plain scan. It then polls until the scanner calls
 * back through onFingerprintScanned or the task is killed. The task registers itself as the
 * scanner's event listener. It forwards final and progress events to the caller's listener on the
 * main looper, and for any other event it starts a fresh task with the same arguments, kept in
 * retry so Kill can reach it. Failures are sent to Crashlytics and reported to the listener as a
 * message.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ScanFingerprintTask extends AsyncTask<Integer, Integer, String> implements FingerprintScannerEventListener.FingerprintScannedListener {
    /**
     * Posted to the listener and shown as a toast when the scanner reports FINGER_INVALID's
     * counterpart INVALID_FINGER.
     */
    public static final String c_INVALID_FINGER = "INVALID_FINGER";
    /**
     * Static, so every constructor call overwrites it and all live tasks and retries share the
     * scanner passed in last.
     */
    private static IFingerprintScanner scanner;
    private final FingerprintScannerEventListener.FingerprintScannedListener listener;
    private final Activity activity;
    private final ScanFingerprintTaskAction action;
    private final FingerprintTemplate[] authOrMatchTemplates;
    private final FingerTemplateType enrollType;
    /**
     * Set by Kill, by fail and by a final event; the polling loop in doInBackground checks it
     * every 100 ms.
     */
    private Boolean kill; //kill switch to allow process to end early if desired
    private ScanFingerprintTask retry; //latest retry task started from this one, if any
    private Boolean scanned; //has the fingerprint been scanned overall yet?

    /**
     * initScanner runs only when the scanner reports it is not initialized, and its exceptions
     * reach the caller, so a retry that fails here is caught in onFingerprintScanned.
     */
    public ScanFingerprintTask(IFingerprintScanner scanner, Activity activity, ScanFingerprintTaskAction action, FingerprintTemplate[] authOrMatchTemplates, FingerprintScannerEventListener.FingerprintScannedListener listener, FingerTemplateType enrollType) throws Exception {
        ScanFingerprintTask.scanner = scanner;
        this.activity = activity;
        this.action = action;
        this.authOrMatchTemplates = authOrMatchTemplates;
        kill = false;
        scanned = false;
        this.listener = listener;
        this.enrollType = enrollType;

        if (!scanner.getScannerInitialized())
            scanner.initScanner(activity);
    }

    /**
     * Cascades down the chain: each task kills its latest retry, which kills its own, so one call
     * stops every task started from this one.
     */
    public void Kill() {
        kill = true;
        if (retry != null)
            retry.Kill();
    }

    /**
     * Setting kill ends the polling loop, and the listener is called on the main thread like every
     * other listener callback here.
     */
    private void fail(Exception e) {
        Crashlytics.getInstance().recordException(e);
        kill = true;
        if (listener != null)
            new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintMessage(e.toString()));
    }

    //this is where the work gets done in this task
    @Override
    protected String doInBackground(Integer... integers) {
        // One-element array handed to the scanner for a match position; this task does not read it
        // afterwards.
        int[] matchPositions = new int[1];
        if (action == ScanFingerprintTaskAction.AUTHORIZE) {
            try {
                scanner.setFingerEventListener(this);
                // AUTHORIZE uses only the first template; an empty array throws here and ends
                // the task.
                scanner.scanAuthFingerprint(matchPositions, authOrMatchTemplates[0]);
            } catch (Exception e) {
                fail(e);
            }
        } else if (action == ScanFingerprintTaskAction.MATCH) {
            try {
                scanner.setFingerEventListener(this);
                // Clears templates left from an earlier match so only this task's array is
                // compared; an empty array leaves nothing to match against.
                scanner.clearFingerprints();
                for (FingerprintTemplate template : authOrMatchTemplates) {
                    scanner.addFingerprint(template);
                }
                scanner.scanMatchFingerprint(matchPositions);
            } catch (Exception e) {
                fail(e);
            }
        } else if (action == ScanFingerprintTaskAction.ENROLL) {
            try {
                scanner.setFingerEventListener(this);
                // Enrolls under the fixed id "ID" using the requested template type.
                scanner.enrollFingerprint("ID", enrollType);
            } catch (Exception e) {
                fail(e);
            }
        } else {
            try {
                // Any other action, including a null one, gets a plain scan.
                scanner.setFingerEventListener(this);
                scanner.scanFingerprint();
            } catch (Exception e) {
                fail(e);
            }
        }

        // Keeps the background thread alive until onFingerprintScanned has run once or the task
        // is killed.
        while (!scanned && !kill) {
            try{
                // An interrupt is only recorded and the loop goes on, so only scanned or kill can
                // end it.
                Thread.sleep(100);
            }catch (InterruptedException ex){
                Crashlytics.getInstance().recordException(ex);
            }
        }

        // The result is fixed; outcomes reach the caller only through the listener.
        return "ok";
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        //nothing to do here
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //nothing to do here
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        //nothing to do here
    }

    /**
     * Whatever the event, scanned is set at the end, so this task's polling loop ends after its
     * first callback.
     */
    @Override
    public void onFingerprintScanned(FingerEventType eventType, FingerprintTemplate template) {
        //only the first one that is valid will have this eventType set so just return the first once
        if (eventType == FingerEventType.FINGER_SCANNED || eventType == FingerEventType.FINGER_VALIDATED || eventType == FingerEventType.FINGER_MATCHED || eventType == FingerEventType.FINGER_ENROLLED) {
            kill = true;
            if (listener != null)
                new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintScanned(eventType, template));
        } else if (eventType == FingerEventType.FINGER_PROCESSING || eventType == FingerEventType.FINGER_ENROLLING) {
            if (listener != null)
                new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintScanned(eventType, template));
        } else if (!kill) {
            //re-run the scan since we had a negative result
            try {
                // Any other event, INVALID_FINGER included, starts a new task with the same
                // arguments on the thread pool, and it registers itself as the scanner's listener
                // in its own doInBackground.
                ScanFingerprintTask task = new ScanFingerprintTask(scanner, activity, action, authOrMatchTemplates, listener, enrollType);
                retry = task;
                // Kill may run between the check above and storing retry; passing it on makes the
                // new task's loop exit at once.
                if (kill)
                    task.Kill();
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {
                // If the new task cannot be built, the chain of retries stops.
                kill = true;
            }
        }
        // INVALID_FINGER has already gone through the retry branch above, so the user sees the
        // message while a new scan starts.
        if (eventType == FingerEventType.INVALID_FINGER) {
            if (listener != null)
                new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintMessage(c_INVALID_FINGER));
            DialogHelper.showShortToast(activity, c_INVALID_FINGER);
        }
        scanned = true;
    }

    @Override
    public void onFingerprintMessage(String message) {
        //nothing to do here
    }
}
