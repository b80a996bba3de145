/*
 * Drives a Honeywell scanner through the AIDC library and reports each decoded barcode to the
 * listener. Binding is asynchronous: AidcManager.create calls back with the manager, and only then
 * is the BarcodeReader created, configured and claimed, with this object registered as its barcode
 * and trigger listener. Lifecycle calls share the manager, the reader and the bound flag. onPause
 * releases the reader, onResume claims it again or rebuilds it, powerOff tears the reader down and
 * nulls it, and onDestroy also closes the manager. Failures are recorded through Crashlytics
 * rather than thrown to callers.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.honeywell.aidc.AidcManager;
import com.honeywell.aidc.BarcodeFailureEvent;
import com.honeywell.aidc.BarcodeReadEvent;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.ScannerNotClaimedException;
import com.honeywell.aidc.ScannerUnavailableException;
import com.honeywell.aidc.TriggerStateChangeEvent;
import com.honeywell.aidc.UnsupportedPropertyException;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ScannerHoneywell extends ScannerBase implements BarcodeReader.BarcodeListener, BarcodeReader.TriggerListener {

	private static final String TAG = "ScannerHoneywell";
	/**
	 * Null until the create callback runs; later calls reuse it, so the service is bound once.
	 */
	AidcManager manager = null;
	ScannerHoneywell self = this;
	private BarcodeReader barcodeReader;
	/**
	 * Set only in the create callback and cleared in onDestroy; it guards scanBarcode, the release
	 * in powerOff and the manager close.
	 */
	private boolean isManagerBound;

	@Override
	public boolean delayRequired() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
	}

	public ScannerHoneywell(ScannerEventListener.BarcodeScannedListener barcodeScannedListener) {
		super(barcodeScannedListener);
		createManagerAndBarcodeReader();
	}

	private void createManagerAndBarcodeReader() {
		try {
			if (manager == null) {
				// Asynchronous: this returns before onCreated runs, so the reader does not exist
				// yet when this method returns.
				AidcManager.create(OpenItemSDK.getContext(), new AidcManager.CreatedCallback() {
					@Override
					public void onCreated(AidcManager aidcManager) {
						manager = aidcManager;
						isManagerBound = true;
						createBarcodeReader();
					}
				});
			} else {
				createBarcodeReader();
			}
		} catch (Exception ex) {
			Crashlytics.getInstance().recordException(ex);
		}
	}

	private void createBarcodeReader() {
		// The null check makes repeated calls harmless. If a setProperty call throws, the reader
		// stays non-null but unclaimed, and later calls here will not rebuild it until powerOff
		// nulls it.
		if (barcodeReader == null) {
			//create the BarcodeReader instance
			try {
				barcodeReader = manager.createBarcodeReader();
				barcodeReader.addBarcodeListener(self);
				barcodeReader.addTriggerListener(self);
				//Set bar code reader settings
				barcodeReader.setProperty("DEC_PDF417_ENABLED", true);
				barcodeReader.setProperty("DEC_AZTEC_ENABLED", true);
				barcodeReader.setProperty("DEC_QR_ENABLED", true);
				barcodeReader.setProperty("DEC_CODE39_ENABLED", true);
				barcodeReader.setProperty("DEC_CODE93_ENABLED", true);
				barcodeReader.setProperty("DEC_CODE128_ENABLED", true);
				barcodeReader.setProperty("DPR_LAUNCH_BROWSER", false); // no browser!
				barcodeReader.setProperty("TRIG_CONTROL_MODE", "autoControl");
				barcodeReader.setProperty("DEC_WINDOW_MODE", true);
				barcodeReader.setProperty("NTF_BAD_READ_ENABLED", true);
				barcodeReader.setProperty("TRIG_AUTO_MODE_TIMEOUT", 30000);

				barcodeReader.claim();
			} catch (UnsupportedPropertyException e) {
				Crashlytics.getInstance().log(Log.ERROR, TAG, "Error in createBarcodeReader UnsupportedPropertyException : " + e.getMessage());
			} catch (ScannerUnavailableException e) {
				Crashlytics.getInstance().log(Log.ERROR, TAG, "Error in createBarcodeReader ScannerUnavailableException : " + e.getMessage());
			} catch (Exception ex) {
				Crashlytics.getInstance().log(Log.ERROR, TAG, "Error in createBarcodeReader Exception e: " + ex.getMessage());
			}
		}
	}

	@Override
	public void onPause() {

		try {
			if (barcodeReader != null) {
				// Releases the claim but keeps the reader and its listeners, so onResume can claim
				// it again.
				barcodeReader.release();
			}
		} catch (Exception e) {
			Crashlytics.getInstance().log(Log.ERROR, TAG, "Error in onPause : " + e.getMessage());
		}
		super.onPause();
	}

	@Override
	public void onResume(Context appContext) {
		if (barcodeReader != null) {
			try {
				barcodeReader.claim();
			} catch (ScannerUnavailableException | IllegalStateException e) {
				// A failed claim tears the reader down; the createManagerAndBarcodeReader call
				// below then builds a fresh one, because the manager is still set and
				// barcodeReader is now null.
				powerOff();
			} catch (Exception ex) {
				powerOff();
				Crashlytics.getInstance().recordException(ex);
			}
		}
		createManagerAndBarcodeReader();
	}

	@Override
	public void onBarcodeEvent(BarcodeReadEvent event) {
		if (listener != null && event != null) {
			String barcodeData = event.getBarcodeData();
			if (TextUtils.isEmpty(barcodeData)) {
				return;
			}

			// Each char is cut to its low 8 bits: 'A' (0x41) gives 0x41, and a char such as U+0141
			// also gives 0x41.
			byte[] rawbytes = new byte[barcodeData.length()];
			char[] chars = new char[barcodeData.length()];
			barcodeData.getChars(0, barcodeData.length(), chars, 0);
			for (int i = 0; i < barcodeData.length(); i++) {
				rawbytes[i] = (byte) chars[i];
			}
			listenerOnBarcodeEvent(new ScannerBaseEventArgs(rawbytes, barcodeData));
		}
	}

	@Override
	public void onFailureEvent(BarcodeFailureEvent event) {
		if (event != null) {
			Crashlytics.getInstance().recordException(new Exception(event.getTimestamp() + " " + event.toString()));
		}
	}

	@Override
	public void onTriggerEvent(TriggerStateChangeEvent event) {
		if (event != null) {
			// Every trigger state change, not only errors, is recorded as an exception.
			Crashlytics.getInstance().recordException(new Exception(event.toString()));
		}
	}

	@Override
	public void scanBarcode() {
		super.scanBarcode();
		try {
			// Claims again before triggering, since onPause may have released the reader.
			if (barcodeReader != null && isManagerBound == true) {
				barcodeReader.claim();
				barcodeReader.softwareTrigger(true);
			}
		} catch (ScannerNotClaimedException e) {
			Crashlytics.getInstance().recordException(e);
		} catch (ScannerUnavailableException e) {
			Crashlytics.getInstance().recordException(e);
		} catch (IllegalStateException e) {
			powerOff();
		} catch (Exception ex) {
			powerOff();
			ExceptionHelper.handleException(getAppContext(), ex);
		}
	}

	@Override
	public void powerOff() {
		// Each teardown step has its own try, so one failure does not skip the rest. The reader is
		// nulled whatever happens, while the manager is kept for reuse.
		try {
			if (barcodeReader != null && isManagerBound == true) {
				barcodeReader.release();
			}
		} catch (Exception e) {
			Crashlytics.getInstance().recordException(e);
		}

		try {
			if (barcodeReader != null) {
				barcodeReader.removeBarcodeListener(self);
			}
		} catch (Exception e) {
			Crashlytics.getInstance().recordException(e);
		}

		try {
			if (barcodeReader != null) {
				barcodeReader.removeTriggerListener(self);
			}
		} catch (Exception e) {
			Crashlytics.getInstance().recordException(e);
		}

		try {
			if (barcodeReader != null) {
				barcodeReader.close();
			}
		} catch (Exception e) {
			Crashlytics.getInstance().recordException(e);
		}

		barcodeReader = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		powerOff();
		// unbind from the service
		try {

			// Clearing the flag and the manager means a later createManagerAndBarcodeReader would
			// bind anew.
			if (manager != null && isManagerBound == true) {
				manager.close();
				manager = null;
				isManagerBound = false;
			}

		} catch (IllegalArgumentException e) {
			Log.e(TAG, "Service was not registered or was already unbound.", e);
		} catch (Exception e) {
			Crashlytics.getInstance().recordException(e);
		}
	}
}
