/*
 * Base class for device-specific scanner classes. It holds listener and context references and
 * capability flags, and gives lifecycle, key, temperature and print hooks that do nothing, so a
 * subclass overrides only what its hardware offers. Scan results reach the app through
 * listenerOnBarcodeEvent, which forwards to the weakly held barcode listener. The activity and the
 * opened/error listeners are static, so every instance shares them, the latest constructor or
 * setter call wins, and onDestroy clears them for all instances. Barcode enablement and beep
 * volume come from the current work item in OpenItemData when one is set.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.KeyEvent;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.fingerprints.IFingerprintScanner;
import com.galvanix.openitemsdk.helpers.tags.TagScannerEventListener;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.rscja.deviceapi.Printer;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ScannerBase {
	public boolean isBarcodeEnabled = true;
	public boolean isSoftwareScanEnabled = true;
	public boolean is1DScanner = false;
	public RFIDType rfidType = RFIDType.NONE;
	public IFingerprintScanner fingerprintScanner = null;
	public NfcType nfcType = NfcType.NONE;
	public boolean isTemperatureEnabled = false;
	protected float lastTemperature = -1;
	/**
	 * Held weakly so the scanner never keeps a context alive on its own.
	 */
	protected WeakReference<Context> appContext;
	/**
	 * Static: one activity is shared by all scanner instances and by the static playScanBeep.
	 */
	protected static WeakReference<Activity> _activity;
	public NfcStatusCallback nfcStatusCallback;
	protected static ScannerEventListener.BarcodeReaderOpenedListener openedListener;
	protected static ScannerEventListener.BarcodeReaderErrorListener errorListener;
	/**
	 * Only a weak reference is kept, so the caller must hold the listener strongly elsewhere or
	 * events stop once it is collected.
	 */
	protected WeakReference<ScannerEventListener.BarcodeScannedListener> listener;
	protected TemperatureEventListener.TemperatureListener temperatureListener = null;
	protected ScannerTagEventListener.TagReaderSuccessListener tagReaderSuccessListener = null;
	protected ScannerTagEventListener.TagReaderFailureListener tagReaderFailureListener = null;
	protected ScannerTagEventListener.TagReaderCriticalErrorListener tagReaderCriticalErrorListener = null;
	protected TagScannerEventListener.TagScannedListener tagScannedListener = null;

	public enum RFIDType {
		NONE,
		ISO14443A,
		UHF
	}

	public enum NfcType {
		NONE,
		DEFAULT
	}

	public enum FingerprintType {
		NONE,
		DEFAULT
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onResume(Context context) {
	}

	public void onNewIntent(Intent intent) {
	}

	/**
	 * Returns null when no activity was given, after onDestroy, or once the activity has been
	 * collected.
	 */
	protected static Activity getActivity() {
		if (_activity != null) {
			return _activity.get();
		}
		return null;
	}

	/**
	 * Prefers the stored context and falls back to the shared activity; returns null when neither
	 * is available.
	 */
	protected Context getAppContext() {
		if (appContext != null) {
			return appContext.get();
		} else if (_activity != null) {
			return getActivity();
		}
		return null;
	}

	/**
	 * Forwards only when the listener is still alive and the event is non-null. Otherwise it
	 * reports a RuntimeException, but only when appContext was set, so without a context the event
	 * is dropped silently.
	 */
	protected void listenerOnBarcodeEvent(ScannerBaseEventArgs e) {
		if (listener != null && listener.get() != null && e != null) {
			Log.d("ScannerBase", BinUtils.byteArrayToHexString(e.BarcodeRaw));
			listener.get().onBarcodeEvent(e);
		} else if (appContext != null) {
			ExceptionHelper.handleException(appContext.get(), new RuntimeException("listener is null"));
		}
	}

	/**
	 * Rejects null and replaces any previous listener with a new weak reference.
	 */
	public void setBarcodeScannedListener(ScannerEventListener.BarcodeScannedListener barcodeScannedListener) {
		if (barcodeScannedListener == null) {
			throw new RuntimeException("barcodeScannedListener is null");
		}
		listener = new WeakReference<>(barcodeScannedListener);
	}

	/**
	 * Sets neither activity nor context, so a subclass using this constructor must set appContext
	 * itself before it can report errors.
	 */
	public ScannerBase(ScannerEventListener.BarcodeScannedListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("listener cannot be null");
		}
		this.listener = new WeakReference<>(listener);
	}

	public ScannerBase(ScannerEventListener.BarcodeScannedListener listener, Activity activity, Context appContext) {
		if (listener == null) {
			throw new RuntimeException("listener is null");
		}
		this.listener = new WeakReference<>(listener);
		// Overwrites the static activity, which affects every existing instance too.
		_activity = new WeakReference<>(activity);
		this.appContext = new WeakReference<>(appContext);
	}

	/**
	 * Starts at true and takes the work item's scanBarcodeEnabled only when both the work item and
	 * its list item exist. Any exception is recorded and the result stays true. The public field
	 * isBarcodeEnabled is separate and is not read here.
	 */
	public boolean isBarcodeEnabled() {
		boolean result = true;
		try {
			if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
				result = OpenItemData.getInstance().currentWorkItem.workItemListItem.scanBarcodeEnabled();
			}
		} catch (Exception ex) {
			Crashlytics.getInstance().recordException(ex);
		}
		return result;
	}

	public boolean isRFIDEnabled() {
		return rfidType != RFIDType.NONE;
	}

	public boolean isFingerprintEnabled() {
		return true;
	}

	public boolean isNfcEnabled() {
		return nfcType != NfcType.NONE;
	}

	protected TemperatureEventListener.TemperatureListener getTemperatureListener() {
		return temperatureListener;
	}

	public void setTemperatureListener(TemperatureEventListener.TemperatureListener temperatureListener) {
		this.temperatureListener = temperatureListener;
	}

	protected TagScannerEventListener.TagScannedListener getTagScannedListener() {
		return tagScannedListener;
	}

	public void setTagScannedListener(TagScannerEventListener.TagScannedListener tagScannedListener) {
		this.tagScannedListener = tagScannedListener;
	}

	/**
	 * Both targets are static, so these listeners apply to every scanner instance.
	 */
	public void setBarcodeOpenedEventListeners(ScannerEventListener.BarcodeReaderOpenedListener barcodeOpenedlistener, ScannerEventListener.BarcodeReaderErrorListener barcodeErrorListener) {
		ScannerBase.openedListener = barcodeOpenedlistener;
		ScannerBase.errorListener = barcodeErrorListener;
	}

	public void setScannerTagEventListeners(ScannerTagEventListener.TagReaderSuccessListener tagReaderSuccessListener, ScannerTagEventListener.TagReaderFailureListener tagReaderFailureListener, ScannerTagEventListener.TagReaderCriticalErrorListener tagReaderCriticalErrorListener) {
		this.tagReaderSuccessListener = tagReaderSuccessListener;
		this.tagReaderFailureListener = tagReaderFailureListener;
		this.tagReaderCriticalErrorListener = tagReaderCriticalErrorListener;
	}

	/**
	 * Also nulls the static activity and listeners, which silences them for any other instance
	 * still in use.
	 */
	public void onDestroy() {
		appContext = null;
		_activity = null;
		ScannerBase.openedListener = null;
		ScannerBase.errorListener = null;
		listener = null;
		tagScannedListener = null;
		tagReaderSuccessListener = null;
		tagReaderFailureListener = null;
		tagReaderCriticalErrorListener = null;
	}

	public boolean temperatureSupported() {
		return false;
	}

	public void checkTemperature() {
		return;
	}

	public void powerOff() {
		return;
	}

	public void scanBarcode() {
		return;
	}

	public synchronized void printToPrinter(JSONObject json) {
		return;
	}

	public synchronized void printToPrinter(String data) {
		return;
	}

	public boolean delayRequired() {
		return false;
	}

	// this will allow active scanning with keycode_scan pressed...	
	public boolean isKeyDownSupported() {
		return false;
	}

	public void setPrinterCallback(Printer.PrinterStatusCallBack callback) {
		return;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * Static, so it can be called without an instance, but it does nothing unless some constructor
	 * has stored an activity.
	 */
	public static void playScanBeep() {
		if (_activity != null) {
			try {
					int soundVolume = BuildHelper.defaultSoundVolume();
					if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
						soundVolume = OpenItemData.getInstance().currentWorkItem.workItemListItem.playSoundVolume();
					}
					// A volume of zero or less means stay silent, so no player is created.
					if (soundVolume > 0) {
						// Converts a 0–100 percentage to MediaPlayer's 0.0–1.0 gain, e.g. 75
						// becomes 0.75f.
						float systemvolume = (float) soundVolume / 100.0f;
						MediaPlayer mp = MediaPlayer.create(getActivity(), ScanHelper.BeepResource);
						// MediaPlayer.create returns null when the player cannot be prepared, and
						// then nothing plays.
						if (mp != null) {
							// No reference to the player is kept, so releasing it on completion is
							// what frees its native resources.
							mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer player) {
									player.release();
								}
							});
							mp.setVolume(systemvolume, systemvolume);
							mp.start();
						}
					}
			} catch (Exception ex) {
				ExceptionHelper.handleException(getActivity(), ex);
			}
		}
	}

	/**
	 * Same flow as playScanBeep but plays the failure resource, and it is an instance method.
	 */
	public void playScanFailedBeep() {
		if (_activity != null) {
			try {
				int soundVolume = BuildHelper.defaultSoundVolume();
				if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
					soundVolume = OpenItemData.getInstance().currentWorkItem.workItemListItem.playSoundVolume();
				}
				if (soundVolume > 0) {
					float systemvolume = (float) soundVolume / 100.0f;
					MediaPlayer mp = MediaPlayer.create(getActivity(), ScanHelper.BeepFailedResource);
					if (mp != null) {
						mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer player) {
								player.release();
							}
						});
						mp.setVolume(systemvolume, systemvolume);
						mp.start();
					}
				}
			} catch (Exception ex) {
				ExceptionHelper.handleException(getActivity(), ex);
			}
		}
	}
}
