/*
 * Wraps a device barcode reader and fingerprint reader behind the ScannerBase interface, with all
 * device calls run one at a time on a single worker thread. The constructor gathers the scanner
 * singletons and a main-looper handler, posts an empty timing row, then calls open, which builds a
 * fresh executor and powers on and opens the code scanner. A volume key press queues a scan task
 * that retries on timeout until the executor is shut down, then turns the result into bytes and
 * text for the barcode listener. Fingerprint tasks share that executor, time each stage and post
 * the formatted times to the handler. close shuts the executor down first, which is the signal
 * that ends the retry loops.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import cn.com.pelnofen.fp.Bione;
import cn.com.pelnofen.fp.FingerprintImage;
import cn.com.pelnofen.fp.FingerprintScanner;
import cn.com.pelnofen.qrc.CodeScanner;
import cn.com.pelnofen.util.Result;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.helpers.fingerprints.IFingerprintScanner;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Barcode and fingerprint scanner backed by the Pelnofen CodeScanner and FingerprintScanner. All
 * device work runs on a single-thread executor, and timing results are posted to a main-looper
 * handler.
 */
public class ScannerPelnofen extends ScannerBase
{
    private static final String TAG = "ScannerPelnofen";

	protected static final int STATUS_CLOSED 		= 0;
    protected static final int STATUS_OPENED 		= 1;
    protected static final int STATUS_CLOSING 		= 2;
    protected static final int STATUS_OPENING 		= 3;

	private static final String FP_DB_PATH = "/sdcard/fp.db";
	private static final int MSG_UPDATE_TIME_INFORMATIONS		= 103;
	/**
	 * Bound to the main looper, so processMessage runs on the UI thread even though the timing
	 * messages are sent from the worker thread.
	 */
	private Handler mHandler;
	private FingerprintScanner mFingerprintScanner;
	/**
	 * Core and maximum size are both 1 with an unbounded queue, so tasks run strictly in
	 * submission order; a fingerprint task queued behind a scan waits until that scan loop ends.
	 */
	private ThreadPoolExecutor mExecutor;
	private CodeScanner mCodeScanner;
	/**
	 * Read by the "switch_lfd" task only when it runs, so the last value set before the task
	 * starts is the one applied.
	 */
	private int mLfdLevel = 0;

	/**
	 * Written only after a successful enroll and read by verify; it stays 0 until the first enroll
	 * succeeds.
	 */
	private int mId;
    private final  ScannerEventListener.BarcodeScannedListener mListener;

	/**
	 * Changed only inside the synchronized open and close, but switchLfd also reads it without the
	 * lock.
	 */
	protected AtomicInteger mStatus;

    public ScannerPelnofen( NfcStatusCallback nfcStatusCallback, ScannerEventListener.BarcodeScannedListener listener, Context context, boolean isBarcodeEnabled, RFIDType rfidType, NfcType nfcType, IFingerprintScanner fingerprintScanner)
    {
        super(listener);
        this.mListener = listener;
        this.nfcStatusCallback = nfcStatusCallback;
        this.nfcType  = nfcType;
        this.fingerprintScanner = fingerprintScanner;
        this.rfidType = rfidType;
        this.isBarcodeEnabled = isBarcodeEnabled;
        this.isTemperatureEnabled = isTemperatureEnabled && temperatureSupported();

        // Only the first context passed in is kept; later instances reuse it, and getErrorString
        // reads through this reference.
        if( appContext == null ){
            appContext = new WeakReference<>(context);
        }

		// Each setup step has its own catch, so one failure is recorded and the rest still run; if
		// getInstance throws, the field stays null and open's first call on it throws inside
		// open's own catch, leaving the status CLOSED.
		try {
			mStatus = new AtomicInteger(STATUS_CLOSED);
		} catch (Exception ex) {
			Crashlytics.getInstance().recordException(ex);
		}

		try {
			mCodeScanner = CodeScanner.getInstance(context);
		} catch (Exception ex) {
			Crashlytics.getInstance().recordException(ex);
		}

		try {
			mFingerprintScanner = FingerprintScanner.getInstance(context);
		} catch (Exception ex) {
			Crashlytics.getInstance().recordException(ex);
		}

		try {
			mHandler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					processMessage(msg);
				}
			};
		} catch (Exception ex) {
			Crashlytics.getInstance().recordException(ex);
		}

        // All four times are -1, so the handler first gets a row of "Not applicable"; this needs
        // mHandler to be set, so it must come after the handler is built.
        updateTimeInformations(-1, -1, -1, -1);
        // Called last so the status field, scanner and handler exist before open uses them.
        open();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			case KeyEvent.KEYCODE_VOLUME_UP:
				scan();
				return true;
			default:
				return false;
		}
	}

	@Override
	public boolean delayRequired(){ return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O; }

	protected final void createNewExecutor() {
		// The old executor is shut down before it is replaced: queued tasks may still run, but its
		// isShutdown turns true, so a scan or capture loop running on it exits after its current
		// call.
		if (mExecutor != null) {
			mExecutor.shutdown();
		}
		mExecutor = new ThreadPoolExecutor(1, 1, 3, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
	}
	protected final ThreadPoolExecutor getExecutor() {
		return mExecutor;
	}

	/**
	 * Returns at once unless the status is CLOSED, so repeated calls do nothing. The executor is
	 * created before the power-on, so even when open fails with a non-zero code the scanner is
	 * powered off and stays CLOSED while scan still has an executor to submit to.
	 */
	protected synchronized void open() {
		try {
			if (mStatus.get() != STATUS_CLOSED) {
				return;
			}
			createNewExecutor();
			mCodeScanner.powerOn();
			int errorCode = mCodeScanner.open();
			if (errorCode == 0) {
				mStatus.set(STATUS_OPENED);
			} else {
				mCodeScanner.powerOff();
				mStatus.set(STATUS_CLOSED);
			}
		} catch (Exception ex) {
			Crashlytics.getInstance().recordException(ex);
		}
	}

	/**
	 * Shuts the executor down before closing the device so a running scan loop sees isShutdown and
	 * drops its result instead of reporting it. Calling it when already CLOSED does nothing.
	 */
	protected synchronized void close() {
		try {
			if (mStatus.get() == STATUS_CLOSED) {
				return;
			}
			mStatus.set(STATUS_CLOSING);
			getExecutor().shutdown();
			int errorCode = mCodeScanner.close();
			Log.i(TAG, "pelnofen scanner close: " + errorCode);
			mCodeScanner.powerOff();
			mStatus.set(STATUS_CLOSED);
		} catch (Exception ex) {
			Crashlytics.getInstance().recordException(ex);
		}
	}

	/**
	 * After close the executor is shut down, so execute throws RejectedExecutionException; it is
	 * caught and recorded here and no scan runs.
	 */
	private void scan() {
		try {
			getExecutor().execute(new CodeScannerTask("scan"));
		} catch (Exception ex) {
			Crashlytics.getInstance().recordException(ex);
		}
	}

	protected final Handler getHandler() {
		return mHandler;
	}

	/**
	 * Only logs the message code; the four timing strings arrive in msg.obj and are not read here,
	 * but subclasses can override this method.
	 */
	protected void processMessage(Message msg) {
		Log.i(TAG, "processMessage: " + msg.what);
	}

	/**
	 * Only the task name "scan" does any work; any other name makes run return without touching
	 * the device.
	 */
	private class CodeScannerTask implements Runnable {
		private final String mTask;

		CodeScannerTask(String task) {
			mTask = task;
		}

		@Override
		public void run() {
			try {
				if (mTask.equals("scan")) {
					Result result;
					// Keep scanning on timeout until the executor is shut down
					do {
						result = mCodeScanner.scan();
					} while (result.error == CodeScanner.TIMEOUT && !getExecutor().isShutdown());
					// After the loop, result holds either a non-timeout outcome or a timeout that
					// ended because of shutdown; this check throws away both cases once the
					// executor is shut down.
					if (!getExecutor().isShutdown()) {
						if (result.error == 0) {
							try {
								if (result.data != null) {
									// Byte payloads are decoded as UTF-8 and trimmed; any other
									// payload type uses its toString, also trimmed.
									final String text = (result.data instanceof byte[])
											? new String((byte[]) result.data, StandardCharsets.UTF_8).trim()
											: result.data.toString().trim();
									byte[] data;
                                    if (result.data instanceof byte[]) {
										data = (byte[]) result.data;
										// Only the raw bytes are capped: a 1000-byte payload
										// passes its first 720 bytes on, while the text still
										// comes from all 1000.
										if (data.length > 720) {
											data = Arrays.copyOf(data, 720);
										}
									} else {
									    // Non-byte payloads are treated as hex text with spaces
									    // removed, so "AB CD" is converted as "ABCD".
									    data = BinUtils.hexStringToByteArray(text.replaceAll(" ", ""));
                                    }
                                    final ScannerBaseEventArgs args
                                            = new ScannerBaseEventArgs(data, text);

                                    // The listener is called on the executor's worker thread, not
                                    // the main thread.
                                    if (mListener != null) {
										mListener.onBarcodeEvent(args);
									}
								}
							}catch (Exception ex){
								Crashlytics.getInstance().recordException(ex);
							}
						} else {
							// Any error other than 0 or a timeout is recorded as one generic
							// exception, and the error code is not kept.
							final Exception e = new Exception("Barcode scan failed");
							Crashlytics.getInstance().recordException(e);
						}
					}
				}
			} catch (Exception ex) {
				Crashlytics.getInstance().recordException(ex);
			}
		}
	}

	/**
	 * Runs the fingerprint step named by the task string; times left at -1 mark stages that did
	 * not run. "show", "enroll", "verify" and "identify" capture an image first, while
	 * "switch_lfd" and "clear_database" skip the capture.
	 */
	private class FingerprintScannerTask implements Runnable
	{
		private String mTask;

		FingerprintScannerTask(String task)
		{ mTask = task; }

		@Override
		public void run()
		{
			long captureTime = -1;
			long extractTime = -1;
			long generalizeTime = -1;
			long identifyTime = -1;

			FingerprintImage image = null;
			byte[] template = null;
			int id = 0;
			if (mTask.equals("show") || mTask.equals("enroll") || mTask.equals("verify") || mTask.equals("identify"))
			{
				// prepare comes before the capture loop, and finish always runs after it, even
				// when the loop ended because of shutdown.
				mFingerprintScanner.prepare();
				Result result;
				// Keep capturing while no finger is present until the executor is shut down
				do
				{
					long startTime = System.currentTimeMillis();
					result = mFingerprintScanner.capture();
					captureTime = System.currentTimeMillis() - startTime;
					// The image from each attempt overwrites the previous one, so only the last
					// capture is used later.
					image = (FingerprintImage) result.data;
					if (image != null)
						Log.i(TAG, "Fingerprint image quality is " + Bione.getFingerprintQuality(image));
				}
				while (result.error == FingerprintScanner.NO_FINGER && !getExecutor().isShutdown());
				mFingerprintScanner.finish();
				// The shutdown check comes before the error checks, so close takes precedence over
				// any capture error.
				if (getExecutor().isShutdown())
				{
					updateTimeInformations(captureTime, extractTime, generalizeTime, identifyTime);
					return;
				}
				if (result.error == FingerprintScanner.FAKE_FINGER)
				{
					Log.i(TAG, "run: Fake finger detected");
					updateTimeInformations(captureTime, extractTime, generalizeTime, identifyTime);
					return;
				}
				if (result.error != 0)
				{
					Log.i(TAG, "run: Capture failed: " + getErrorString(result.error));
					updateTimeInformations(captureTime, extractTime, generalizeTime, identifyTime);
					return;
				}
			}
			if (mTask.equals("show"))
				Log.i(TAG, "run: Show fingerprint image");
			else
			{
				if (mTask.equals("enroll"))
					Log.i(TAG, "run: Enroll fingerprint");
				else if (mTask.equals("verify"))
					Log.i(TAG, "run: Verify fingerprint");
				else if (mTask.equals("identify"))
					Log.i(TAG, "run: Identify fingerprint");
				// Only these three tasks need a feature template; "show" stops after capture.
				if (mTask.equals("enroll") || mTask.equals("verify") || mTask.equals("identify"))
				{
					Result result;
					long startTime = System.currentTimeMillis();
					result = Bione.extractFeature(image);
					extractTime = System.currentTimeMillis() - startTime;
					if (result.error != 0)
					{
						Log.i(TAG, "run: Extract feature failed: " + getErrorString(result.error));
						updateTimeInformations(captureTime, extractTime, generalizeTime, identifyTime);
						return;
					}
					template = (byte[]) result.data;
				}
				if (mTask.equals("enroll"))
				{
					Result result;
					long startTime = System.currentTimeMillis();
					result = Bione.makeTemplate(template, template, template);
					generalizeTime = System.currentTimeMillis() - startTime;
					if (result.error != 0)
					{
						Log.i(TAG, "run: Generalize failed: " + getErrorString(result.error));
						updateTimeInformations(captureTime, extractTime, generalizeTime, identifyTime);
						return;
					}
					template = (byte[]) result.data;
					// A negative value means there is no free slot. mId is updated only after
					// enroll returns 0, so a failed enroll keeps the previous ID.
					id = Bione.getFreeID();
					if (id < 0)
					{
						Log.i(TAG, "run: No free ID");
						updateTimeInformations(captureTime, extractTime, generalizeTime, identifyTime);
						return;
					}
					int errorCode;
					errorCode = Bione.enroll(id, template);
					if (errorCode != 0)
					{
						Log.i(TAG, "run: Enroll failed: " + getErrorString(errorCode));
						updateTimeInformations(captureTime, extractTime, generalizeTime, identifyTime);
						return;
					}
					mId = id;
					Log.i(TAG, "run: Enroll success, ID = " + mId);
				}
				else if (mTask.equals("verify"))
				{
					long startTime = System.currentTimeMillis();
					// result.data is cast to Boolean only when the error is 0, and that value
					// decides success.
					Result result = Bione.verify(mId, template);
					identifyTime = System.currentTimeMillis() - startTime;
					if (result.error != 0)
						Log.i(TAG, "run: Verify failed: " + getErrorString(result.error));
					else if ((Boolean) result.data)
						Log.i(TAG, "run: Verify success");
					else
						Log.i(TAG, "run: Verify failed");
				}
				else if (mTask.equals("identify"))
				{
					long startTime = System.currentTimeMillis();
					// The same int is either the matched ID or a negative error code, and in the
					// error case it is passed to getErrorString.
					id = Bione.identify(template);
					identifyTime = System.currentTimeMillis() - startTime;
					if (id < 0)
						Log.i(TAG, "run: Identify failed: " + getErrorString(id));
					else
						Log.i(TAG, "run: Identify success, ID = " + id);
				}
				else if (mTask.equals("switch_lfd"))
				{
					Log.i(TAG, "run: Switch LFD level to " + mLfdLevel);
					int errorCode = mFingerprintScanner.setLfdLevel(mLfdLevel);
					if (errorCode == 0)
						Log.i(TAG, "run: Switch LFD level success");
					else
						Log.i(TAG, "run: Switch LFD level failed: " + getErrorString(errorCode));
				}
				else if (mTask.equals("clear_database"))
				{
					Log.i(TAG, "run: Clear fingerprint database");
					int returnValue = Bione.clear();
					if (returnValue == 0)
						Log.i(TAG, "run: Clear fingerprint database success");
					else
						Log.i(TAG, "run: Clear fingerprint database failed: " + getErrorString(returnValue));
				}
			}
			// Each path that returns normally ends with exactly one timing update, whether through
			// an early return above or here.
			updateTimeInformations(captureTime, extractTime, generalizeTime, identifyTime);
		}
	}

	private void updateTimeInformations(long captureTime, long extractTime, long generalizeTime, long identifyTime)
	{
		// Slots are in the order capture, extract, generalize, identify. Each value maps the same
		// way: -1 gives "Not applicable", 0 gives "< 1ms" and 42 gives "42ms".
		String[] times = new String[4];
		if (captureTime < 0)
			times[0] = "Not applicable";
		else if (captureTime < 1)
			times[0] = "< 1ms";
		else
			times[0] = captureTime + "ms";
		if (extractTime < 0)
			times[1] = "Not applicable";
		else if (extractTime < 1)
			times[1] = "< 1ms";
		else
			times[1] = extractTime + "ms";
		if (generalizeTime < 0)
			times[2] = "Not applicable";
		else if (generalizeTime < 1)
			times[2] = "< 1ms";
		else
			times[2] = generalizeTime + "ms";
		if (identifyTime < 0)
			times[3] = "Not applicable";
		else if (identifyTime < 1)
			times[3] = "< 1ms";
		else
			times[3] = identifyTime + "ms";
		// Sent from whichever thread called it, usually the worker thread, and handled on the main
		// looper.
		getHandler().sendMessage(getHandler().obtainMessage(MSG_UPDATE_TIME_INFORMATIONS, times));
	}

	private void switchLfd(int level)
	{
		// The level is stored even when the scanner is not open, but the task is queued only while
		// OPENED, so a level set while closed is applied only by a later call.
		mLfdLevel = level;
		if (STATUS_OPENED == mStatus.get())
			getExecutor().execute(new FingerprintScannerTask("switch_lfd"));
	}

	/**
	 * Each of these queues one task on the shared executor, so it waits behind any scan loop that
	 * is running and throws RejectedExecutionException once the executor is shut down.
	 */
	private void enroll()
	{ getExecutor().execute(new FingerprintScannerTask("enroll")); }

	private void verify()
	{ getExecutor().execute(new FingerprintScannerTask("verify")); }

	private void identify()
	{ getExecutor().execute(new FingerprintScannerTask("identify")); }

	private void clearFingerprintDatabase()
	{ getExecutor().execute(new FingerprintScannerTask("clear_database")); }

	private void showFingerprintImage()
	{ getExecutor().execute(new FingerprintScannerTask("show")); }

	/**
	 * Maps scanner and algorithm error codes to localized strings, and any code not listed is
	 * formatted into error_other with its value. The stored context must still be reachable,
	 * because a cleared weak reference makes get() return null.
	 */
	private String getErrorString(int error)
	{
		switch (error)
		{
			case 0:
				return appContext.get().getResources().getString(R.string.operation_successful);
			case FingerprintScanner.RESULT_FAIL:
				return appContext.get().getResources().getString(R.string.error_operation_failed);
			case FingerprintScanner.UNKNOWN_ERROR:
				return appContext.get().getResources().getString(R.string.error_unknown);
			case FingerprintScanner.WRONG_CONNECTION:
				return appContext.get().getResources().getString(R.string.error_wrong_connection);
			case FingerprintScanner.DEVICE_BUSY:
				return appContext.get().getResources().getString(R.string.error_device_busy);
			case FingerprintScanner.DEVICE_NOT_OPEN:
				return appContext.get().getResources().getString(R.string.error_device_not_open);
			case FingerprintScanner.TIMEOUT:
				return appContext.get().getResources().getString(R.string.error_timeout);
			case FingerprintScanner.NO_PERMISSION:
				return appContext.get().getResources().getString(R.string.error_no_permission);
			case FingerprintScanner.WRONG_PARAMETER:
				return appContext.get().getResources().getString(R.string.error_wrong_parameter);
			case FingerprintScanner.DECODE_ERROR:
				return appContext.get().getResources().getString(R.string.error_decode);
			case FingerprintScanner.INIT_FAIL:
				return appContext.get().getResources().getString(R.string.error_initialization_failed);
			case FingerprintScanner.NOT_SUPPORT:
				return appContext.get().getResources().getString(R.string.error_not_support);
			case FingerprintScanner.NOT_ENOUGH_MEMORY:
				return appContext.get().getResources().getString(R.string.error_not_enough_memory);
			case FingerprintScanner.DEVICE_NOT_FOUND:
				return appContext.get().getResources().getString(R.string.error_device_not_found);
			case FingerprintScanner.DEVICE_REOPEN:
				return appContext.get().getResources().getString(R.string.error_device_reopen);
			case -2010:
				return appContext.get().getResources().getString(R.string.error_library_missing);
			case -2011:
				return appContext.get().getResources().getString(R.string.error_algorithm_uninitialize);
			case -2012:
				return appContext.get().getResources().getString(R.string.error_algorithm_reinitialize);
			case -2000:
				return appContext.get().getResources().getString(R.string.error_algorithm_initialization_failed);
			case -2001:
				return appContext.get().getResources().getString(R.string.error_invalid_feature_data);
			case -2002:
				return appContext.get().getResources().getString(R.string.error_bad_image);
			case -2003:
				return appContext.get().getResources().getString(R.string.error_not_match);
			case -2004:
				return appContext.get().getResources().getString(R.string.error_low_point);
			case FingerprintScanner.NO_FINGER:
				return appContext.get().getResources().getString(R.string.error_no_finger);
			case -2006:
				return appContext.get().getResources().getString(R.string.error_no_result);
			case -2007:
				return appContext.get().getResources().getString(R.string.error_out_of_bound);
			case -2008:
				return appContext.get().getResources().getString(R.string.error_database_full);
			case -2014:
				return appContext.get().getResources().getString(R.string.error_not_enrolled);
			case -2013:
				return appContext.get().getResources().getString(R.string.error_repeated_enroll);
			default:
				return appContext.get().getResources().getString(R.string.error_other, error);
		}
	}

}
