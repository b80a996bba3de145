/*
 * Drives an external fingerprint sensor and its matching library, Bione, from an activity. It
 * opens and closes the device under a status value held in mStatus. Each capture, enroll, verify,
 * identify, LFD-level switch or database clear runs as a FingerprintScannerTask on an executor, so
 * the sensor is never driven from the calling thread except by scanFingerprint. open powers the
 * sensor, reads firmware and serial, applies the stored LFD level and initializes Bione on a
 * database file in app storage. close stops the executor before releasing Bione and the sensor.
 * Tasks report progress, timings and button state by posting messages to the handler, and several
 * IFingerprintScanner methods delegate to open, close, capture or enroll.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

import cn.com.pelnofen.fp.Bione;
import cn.com.pelnofen.fp.FingerprintImage;
import cn.com.pelnofen.fp.FingerprintScanner;
import cn.com.pelnofen.util.Result;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.fingerprints.Pelnofen.AbstractBaseActivity;

/**
 * Activity that also serves as the IFingerprintScanner implementation, and listens for clicks and
 * for LFD-level selections from an adapter view.
 */
public class PelnofenMarshall5Scanner extends AbstractBaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, IFingerprintScanner
{
    private static final String TAG = PelnofenMarshall5Scanner.class.getSimpleName();

    /**
     * Message codes posted by the update helpers below; each must match a case in handleMessage,
     * or the message falls through to the superclass handler.
     */
    private static final int MSG_UPDATE_FIRMWARE_VERSION = 100;
    private static final int MSG_UPDATE_SERIAL_NUMBER = 101;
    private static final int MSG_UPDATE_FINGERPRINT = 102;
    private static final int MSG_UPDATE_TIME_INFORMATIONS = 103;
    private static final int MSG_ENABLE_BUTTONS = 104;

    /**
     * File name resolved against getFilesDir() when Bione is initialized in open.
     */
    private static final String FP_DB_PATH = "fp.db";

    private FingerprintScanner mFingerprintScanner;
    /**
     * LFD level last chosen by the user, kept so open can reapply it to a freshly opened sensor; 0
     * until onItemSelected changes it.
     */
    private int mLfdLevel = 0;
    /**
     * Id from the most recent successful enroll, which verify compares against; it stays 0 until
     * an enroll succeeds.
     */
    private int mId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The sensor object is obtained once per activity and reused across every open and close
        // cycle.
        mFingerprintScanner = FingerprintScanner.getInstance(this);
        enableButtons(false);
        // Passing -1 for every stage makes all four timing labels show the not-done text before
        // any task has run.
        updateTimeInformations(-1, -1, -1, -1);
    }

    @Override
    protected void handleMessage(Message msg)
    {
        // Dispatches the messages posted by the update helpers; any other code goes to the
        // superclass.
        switch (msg.what)
        {
            case MSG_UPDATE_FIRMWARE_VERSION:
                break;
            case MSG_UPDATE_SERIAL_NUMBER:
                break;
            case MSG_UPDATE_FINGERPRINT:
                break;
            case MSG_UPDATE_TIME_INFORMATIONS:
                // The object is the four-element String array built by updateTimeInformations, in
                // capture, extract, template, identify order.
                String[] informations = (String[])msg.obj;
                break;
            case MSG_ENABLE_BUTTONS:
                // Boxed Boolean posted by enableButtons.
                Boolean enabled = (Boolean)msg.obj;
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }

    // status values: 0 closed, 1 open, 2 closing, 3 opening
    @Override
    protected synchronized void open()
    {
        // Only a closed device is opened; synchronized plus this check keep two calls from opening
        // the sensor twice.
        if (mStatus.get() != 0)
            return;
        // Marked as opening before the slow power-on and open, so switchLfd does not queue work on
        // a device that is not yet open.
        mStatus.set(3);

        showProgressDialog(getString(R.string.loading), getString(R.string.preparing_device));

        // A new executor is needed on every open because close shuts the previous one down.
        createNewExecutor();
        mFingerprintScanner.powerOn();
        int ret = mFingerprintScanner.open();
        // Zero is success; any other value is an error code that getErrorString turns into a
        // message.
        if (ret == 0)
        {
            mStatus.set(1);
            showInformation(getString(R.string.fingerprint_device_open_success), null);
            // A null or empty version is posted as the literal text "null" by
            // updateFirmwareVersion.
            updateFirmwareVersion((String)mFingerprintScanner.getFirmwareVersion().data);
            updateSerialNumber((String)mFingerprintScanner.getSerial().data);
            // Reapplies the level picked while the device was closed, since switchLfd only queues
            // a task when the status is open.
            mFingerprintScanner.setLfdLevel(mLfdLevel);
            enableButtons(true);

            Log.i(TAG, "Fingerprint algorithm version: " + Bione.getVersion());
            // Bione is initialized only after the sensor opened; if this fails, the error is shown
            // but the status stays open and the buttons stay enabled.
            ret = Bione.initialize(this, new File(getFilesDir(), FP_DB_PATH).getAbsolutePath());
            if (ret != 0)
                showError(getString(R.string.algorithm_initialization_failed), getErrorString(ret));
        }
        else
        {
            // On failure the sensor is powered off and the status returns to closed, so a later
            // open can try again.
            mFingerprintScanner.powerOff();
            mStatus.set(0);
            showError(getString(R.string.fingerprint_device_open_failed), getErrorString(ret));
            updateFirmwareVersion(null);
            updateSerialNumber(null);
        }
        // Reached on both branches, so the dialog opened above is always dismissed.
        dismissProgressDialog();
    }

    @Override
    protected synchronized void close()
    {
        // Closing a closed device does nothing; because both methods are synchronized, close waits
        // for an open that is in progress.
        if (mStatus.get() == 0)
            return;
        mStatus.set(2);
        showProgressDialog(getString(R.string.loading), getString(R.string.closing_device));
        // Buttons are disabled and the executor is stopped before Bione and the sensor are
        // released, so no queued task runs against them afterwards; a task waiting for a finger
        // leaves its loop once isShutdown reports true.
        enableButtons(false);
        shutdownExecutorAndAwaitTermination();
        // Bione is exited before the sensor is closed, the reverse of the order used in open.
        Bione.exit();
        int ret = mFingerprintScanner.close();
        if (ret == 0)
            showInformation(getString(R.string.fingerprint_device_close_success), null);
        else
            showError(getString(R.string.fingerprint_device_close_failed), getErrorString(ret));
        // Power is cut and the status reset whatever close returned, so a failed close still
        // leaves the activity ready for a new open.
        mFingerprintScanner.powerOff();
        mStatus.set(0);
        dismissProgressDialog();
    }

    // implement View.OnClickListener interface
    public void onClick(View v)
    {
    }

    // implement AdapterView.OnItemSelectedListener interface
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {
        // The selected position is used directly as the LFD level, so the adapter's items must be
        // in level order starting at 0.
        switchLfd(i);
    }

    // implement AdapterView.OnItemSelectedListener interface
    public void onNothingSelected(AdapterView<?> adapterView)
    {
    }

    private void updateFirmwareVersion(String fwVersion)
    {
        // Null and empty strings both become "null", so the message object is never null.
        getHandler().sendMessage(getHandler().obtainMessage(MSG_UPDATE_FIRMWARE_VERSION, TextUtils.isEmpty(fwVersion) ? "null" : fwVersion));
    }

    private void updateSerialNumber(String serial)
    {
        getHandler().sendMessage(getHandler().obtainMessage(MSG_UPDATE_SERIAL_NUMBER, TextUtils.isEmpty(serial) ? "null" : serial));
    }

    private void updateFingerprintImage(FingerprintImage fi)
    {
        Bitmap bitmap = null;
        byte[] bmp;
        // fi may be null, and so may its bitmap bytes; either case leaves bitmap null.
        if (fi != null && (bmp = fi.convert2Bmp()) != null)
            bitmap = BitmapFactory.decodeByteArray(bmp, 0, bmp.length);
        if (bitmap == null)
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fingerprint_dialog_error);
        getHandler().sendMessage(getHandler().obtainMessage(MSG_UPDATE_FINGERPRINT, bitmap));
    }

    private void updateTimeInformations(long capture, long extract, long makeTemplate, long identify)
    {
        String[] informations = new String[4];
        // Each stage is formatted the same way: 15 gives "15ms", 0 gives "< 1ms" and -1 gives the
        // not-done string, since tasks pass -1 for stages they never reached.
        informations[0] = capture >= 1 ? capture + "ms" : capture < 0 ? getString(R.string.not_done) : "< 1ms";
        informations[1] = extract >= 1 ? extract + "ms" : extract < 0 ? getString(R.string.not_done) : "< 1ms";
        informations[2] = makeTemplate >= 1 ? makeTemplate + "ms" : makeTemplate < 0 ? getString(R.string.not_done) : "< 1ms";
        informations[3] = identify >= 1 ? identify + "ms" : identify < 0 ? getString(R.string.not_done) : "< 1ms";
        getHandler().sendMessage(getHandler().obtainMessage(MSG_UPDATE_TIME_INFORMATIONS, informations));
    }

    private void enableButtons(boolean enabled)
    {
        getHandler().sendMessage(getHandler().obtainMessage(MSG_ENABLE_BUTTONS, Boolean.valueOf(enabled)));
    }

    private void switchLfd(int level)
    {
        mLfdLevel = level;
        // While the device is not open the level is only stored; open applies it later.
        if (1 == mStatus.get())
            getExecutor().execute(new FingerprintScannerTask("switch_lfd"));
    }

    private void enroll()
    {
        // The task-launching helpers below do not check mStatus and rely on getExecutor returning
        // a running executor.
        getExecutor().execute(new FingerprintScannerTask("enroll"));
    }

    private void verify()
    {
        getExecutor().execute(new FingerprintScannerTask("verify"));
    }

    private void identify()
    {
        getExecutor().execute(new FingerprintScannerTask("identify"));
    }

    private void clearFingerprintDatabase()
    {
        getExecutor().execute(new FingerprintScannerTask("clear_database"));
    }

    private void showFingerprintImage()
    {
        getExecutor().execute(new FingerprintScannerTask("show"));
    }

    /**
     * Maps a sensor or Bione error code to a localized message; 0 maps to the success text, and
     * any code with no case is formatted into the generic error string, so -9999 yields that
     * string with -9999 in it.
     */
    private String getErrorString(int error)
    {
        int resId;
        switch (error)
        {
            case 0:
                resId = R.string.operation_successful;
                break;
            case -2002:
                resId = R.string.error_bad_image;
                break;
            case FingerprintScanner.RESULT_FAIL:
                resId = R.string.error_operation_failed;
                break;
            case FingerprintScanner.WRONG_CONNECTION:
                resId = R.string.error_wrong_connection;
                break;
            case FingerprintScanner.DEVICE_BUSY:
                resId = R.string.error_device_busy;
                break;
            case FingerprintScanner.DEVICE_NOT_OPEN:
                resId = R.string.error_device_not_open;
                break;
            case FingerprintScanner.TIMEOUT:
                resId = R.string.error_timeout;
                break;
            case FingerprintScanner.NO_PERMISSION:
                resId = R.string.error_no_permission;
                break;
            case FingerprintScanner.WRONG_PARAMETER:
                resId = R.string.error_wrong_parameter;
                break;
            case FingerprintScanner.DECODE_ERROR:
                resId = R.string.error_decode;
                break;
            case FingerprintScanner.INIT_FAIL:
                resId = R.string.error_initialization_failed;
                break;
            case FingerprintScanner.UNKNOWN_ERROR:
                resId = R.string.error_unknown;
                break;
            case FingerprintScanner.NOT_SUPPORT:
                resId = R.string.error_not_support;
                break;
            case FingerprintScanner.NOT_ENOUGH_MEMORY:
                resId = R.string.error_not_enough_memory;
                break;
            case FingerprintScanner.DEVICE_NOT_FOUND:
                resId = R.string.error_device_not_found;
                break;
            case FingerprintScanner.DEVICE_REOPEN:
                resId = R.string.error_device_reopen;
                break;

            case -2000:
                resId = R.string.error_algorithm_initialization_failed;
                break;
            case -2001:
                resId = R.string.error_invalid_feature_data;
                break;
            case FingerprintScanner.NO_FINGER:
                resId = R.string.error_no_finger;
                break;
            case -2004:
                resId = R.string.error_low_point;
                break;
            case -2014:
                resId = R.string.error_not_enrolled;
                break;
            case -2003:
                resId = R.string.error_not_match;
                break;
            case -2006:
                resId = R.string.error_no_result;
                break;
            case -2007:
                resId = R.string.error_out_of_bound;
                break;
            case -2008:
                resId = R.string.error_database_full;
                break;
            case -2012:
                resId = R.string.error_algorithm_reinitialize;
                break;
            case -2011:
                resId = R.string.error_algorithm_uninitialize;
                break;
            case -2013:
                resId = R.string.error_repeated_enroll;
                break;
            case -2010:
                resId = R.string.error_library_missing;
                break;
            default:
                return getString(R.string.error_other, error);
        }
        return getString(resId);
    }

    /**
     * One unit of work on the executor, chosen by the task name passed in; names are compared with
     * equals, so an unknown name only disables and re-enables the buttons and posts not-done
     * timings.
     */
    private class FingerprintScannerTask implements Runnable
    {
        private String mTask;

        FingerprintScannerTask(String task)
        {
            mTask = task;
        }

        public void run()
        {
            // Timings start at -1 so any stage not reached is reported as not done; t0 is capture,
            // t1 extraction, t2 template creation, t3 verify or identify.
            long t0 = -1;
            long t1 = -1;
            long t2 = -1;
            long t3 = -1;
            FingerprintImage fi = null;
            // Buttons are disabled at the start, and every return path below re-enables them and
            // dismisses the dialog.
            enableButtons(false);
            // Only these four tasks need a fresh image; switch_lfd and clear_database skip capture
            // entirely.
            if (mTask.equals("show") || mTask.equals("enroll") || mTask.equals("verify") || mTask.equals("identify"))
            {
                showProgressDialog(getString(R.string.loading), getString(R.string.press_finger));
                // prepare and finish bracket the whole capture loop, and finish runs even when the
                // loop ends because of shutdown.
                mFingerprintScanner.prepare();
                Result result;
                // keep capturing while no finger is on the sensor (-2005)
                do
                {
                    // t0 ends up as the duration of the last capture attempt only, not the total
                    // time spent waiting for a finger.
                    t0 = System.currentTimeMillis();
                    result = mFingerprintScanner.capture();
                    t0 = System.currentTimeMillis() - t0;
                    fi = (FingerprintImage) result.data;
                    if (fi != null)
                        Log.i(TAG, "Fingerprint image quality is " + Bione.getFingerprintQuality(fi));
                } while ((result.error == FingerprintScanner.NO_FINGER) && !getExecutor().isShutdown());
                mFingerprintScanner.finish();
                // When close stops the executor while a finger is awaited, the task leaves without
                // showing an image or any result.
                if (getExecutor().isShutdown())
                {
                    t1 = t2 = t3 = -1;
                    updateTimeInformations(t0, t1, t2, t3);
                    enableButtons(true);
                    dismissProgressDialog();
                    return;
                }
                // The image is posted before the fake-finger and error checks, so it is shown even
                // when the capture is then rejected.
                if (fi != null)
                    updateFingerprintImage(fi);
                // -2009: fake finger detected
                if (result.error == FingerprintScanner.FAKE_FINGER)
                {
                    showError(getString(R.string.fake_finger_detected), null);
                    t1 = t2 = t3 = -1;
                    updateTimeInformations(t0, t1, t2, t3);
                    enableButtons(true);
                    dismissProgressDialog();
                    return;
                }
                if (result.error != 0)
                {
                    showError(getString(R.string.capture_image_failed), getErrorString(result.error));
                    t1 = t2 = t3 = -1;
                    updateTimeInformations(t0, t1, t2, t3);
                    enableButtons(true);
                    dismissProgressDialog();
                    return;
                }
            }
            // After a successful capture, show only reports success, while the other three update
            // the dialog text for the next stage.
            if (mTask.equals("show"))
                showInformation(getString(R.string.capture_image_success), null);
            else if (mTask.equals("enroll"))
                showProgressDialog(getString(R.string.loading), getString(R.string.enrolling));
            else if (mTask.equals("verify"))
                showProgressDialog(getString(R.string.loading), getString(R.string.verifying));
            else if (mTask.equals("identify"))
                showProgressDialog(getString(R.string.loading), getString(R.string.identifying));
            // Stays null for show, switch_lfd and clear_database, which never read it.
            byte[] feature = null;
            if (mTask.equals("enroll") || mTask.equals("verify") || mTask.equals("identify"))
            {
                t1 = System.currentTimeMillis();
                // fi is non-null here because the capture above returned error 0.
                Result result = Bione.extractFeature(fi);
                t1 = System.currentTimeMillis() - t1;
                if (result.error != 0)
                {
                    showError(getString(R.string.enroll_failed_because_of_extract_feature), getErrorString(result.error));
                    t2 = t3 = -1;
                    updateTimeInformations(t0, t1, t2, t3);
                    enableButtons(true);
                    dismissProgressDialog();
                    return;
                }
                feature = (byte[]) result.data;
            }
            if (mTask.equals("enroll"))
            {
                // t2 times template creation only; the id lookup and enroll calls below are not
                // timed.
                t2 = System.currentTimeMillis();
                Result result = Bione.makeTemplate(feature, feature, feature);
                t2 = System.currentTimeMillis() - t2;
                if (result.error != 0)
                {
                    showError(getString(R.string.enroll_failed_because_of_make_template), getErrorString(result.error));
                    t3 = -1;
                    updateTimeInformations(t0, t1, t2, t3);
                    enableButtons(true);
                    dismissProgressDialog();
                    return;
                }
                byte[] template = (byte[]) result.data;
                // A negative id is an error code and is passed to getErrorString as such.
                int id = Bione.getFreeID();
                if (id < 0)
                {
                    showError(getString(R.string.enroll_failed_because_of_get_id), getErrorString(id));
                    t3 = -1;
                    updateTimeInformations(t0, t1, t2, t3);
                    enableButtons(true);
                    dismissProgressDialog();
                    return;
                }
                int ret = Bione.enroll(id, template);
                if (ret != 0)
                {
                    showError(getString(R.string.enroll_failed_because_of_error), getErrorString(ret));
                    t3 = -1;
                    updateTimeInformations(t0, t1, t2, t3);
                    enableButtons(true);
                    dismissProgressDialog();
                    return;
                }
                // Remembered so a later verify compares against this fingerprint.
                mId = id;
                showInformation(getString(R.string.enroll_success), getString(R.string.enrolled_id, id));
            }
            else if (mTask.equals("verify"))
            {
                t3 = System.currentTimeMillis();
                // Verifies only against mId; on success data holds the match as a Boolean and arg1
                // the similarity shown to the user in both outcomes.
                Result result = Bione.verify(mId, feature);
                t3 = System.currentTimeMillis() - t3;
                if (result.error != 0)
                    showError(getString(R.string.verify_failed_because_of_error), getErrorString(result.error));
                else
                {
                    if ((Boolean) result.data)
                        showInformation(getString(R.string.fingerprint_match), getString(R.string.fingerprint_similarity, result.arg1));
                    else
                        showError(getString(R.string.fingerprint_not_match), getString(R.string.fingerprint_similarity, result.arg1));
                }
            }
            else if (mTask.equals("identify"))
            {
                t3 = System.currentTimeMillis();
                // identify returns either a matched id of 0 or more, or a negative error code.
                int id = Bione.identify(feature);
                t3 = System.currentTimeMillis() - t3;
                if (id < 0)
                    showError(getString(R.string.identify_failed_because_of_error), getErrorString(id));
                else
                    showInformation(getString(R.string.identify_match), getString(R.string.matched_id, id));
            }
            else if (mTask.equals("switch_lfd"))
            {
                showProgressDialog(getString(R.string.loading), getString(R.string.switching_lfd));
                // A nonzero result shows a failure with no detail text, unlike the other branches.
                int ret = mFingerprintScanner.setLfdLevel(mLfdLevel);
                if (ret == 0)
                    showInformation(getString(R.string.switch_lfd_success), null);
                else
                    showError(getString(R.string.switch_lfd_failed), null);
            }
            else if (mTask.equals("clear_database"))
            {
                showProgressDialog(getString(R.string.loading), getString(R.string.clearing));
                int ret = Bione.clear();
                if (ret == 0)
                    showInformation(getString(R.string.clear_fingerprint_database_success), null);
                else
                    showError(getString(R.string.clear_fingerprint_database_failed), getErrorString(ret));
            }
            // Common exit for tasks that reach the end, including failed verify, identify, switch
            // and clear, which report errors without returning early.
            updateTimeInformations(t0, t1, t2, t3);
            enableButtons(true);
            dismissProgressDialog();
        }
    }

    @Override
    public void initAPI(Activity reference)
    {
        // Both init methods open the device on the caller's thread, showing the progress dialog
        // and blocking until the sensor and Bione are ready.
        open();
    }

    @Override
    public boolean initScanner(Activity reference) throws Exception
    {
        open();
        return false;
    }

    @Override
    public void stopScanner() throws Exception
    {
        // Runs the full close sequence, including waiting for the executor to stop.
        close();
    }

    @Override
    public void scanFingerprint() throws Exception
    {
        // Calls capture directly on the caller's thread, outside the executor and without prepare
        // or finish; the Result is not used.
        mFingerprintScanner.capture();
    }

    @Override
    public void enrollFingerprint(String ui, FingerTemplateType templateType)
    {
        // Runs the same enroll task as the UI path; the member id and template type are not passed
        // on.
        enroll();
    }

    @Override
    public void addFingerprint(FingerprintTemplate fingerprintTemplate) throws Exception {
        return;
    }

    @Override
    public FingerprintTemplate getFingerprint(String memberId) {
        return null;
    }

    @Override
    public void clearFingerprints() {
        return;
    }

    @Override
    public void removeFingerprint(String memberId) {
        return;
    }

    @Override
    public boolean getAPIInitialized() {
        return true;
    }

    @Override
    public boolean getScannerInitialized() {
        return true;
    }

    @Override
    public void scanAuthFingerprint(int[] scannerLoc, FingerprintTemplate template) throws Exception {
        return;
    }

    @Override
    public void scanMatchFingerprint(int[] scannerLoc) throws Exception {
        return;
    }

    @Override
    public void setFingerEventListener(FingerprintScannerEventListener.FingerprintScannedListener listener) {
        return;
    }
}
