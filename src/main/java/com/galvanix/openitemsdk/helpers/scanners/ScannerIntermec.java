/*
 * Intermec barcode support. The constructor connects to the AIDC service, and when the
 * asynchronous connect callback fires, a fresh BarcodeReader is created, enabled and registered
 * with this object so each read arrives at barcodeRead. The reader and wedge are static and shared
 * by every instance. powerOff releases the reader and disconnects, and onResume reconnects only
 * when no reader exists. barcodeRead turns the decoded text into bytes and forwards both through
 * listenerOnBarcodeEvent.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.content.Context;
import android.text.TextUtils;

import com.intermec.aidc.AidcManager;
import com.intermec.aidc.BarcodeReadEvent;
import com.intermec.aidc.BarcodeReadListener;
import com.intermec.aidc.BarcodeReader;
import com.intermec.aidc.BarcodeReaderException;
import com.intermec.aidc.VirtualWedge;
import com.intermec.aidc.VirtualWedgeException;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;

public class ScannerIntermec extends ScannerBase implements BarcodeReadListener {

	private static BarcodeReader bcr;
	private static VirtualWedge wedge;
	/**
	 * Needed inside the anonymous service listener, where this refers to the callback rather than
	 * the scanner.
	 */
	protected ScannerIntermec self;

	public ScannerIntermec(ScannerEventListener.BarcodeScannedListener listener, Context appContext) {
		super(listener);
		self = this;
		// The single-argument base constructor leaves appContext unset, so it must be set here
		// before initScanner uses it.
		this.appContext = new WeakReference<>(appContext);

		initScanner();
	}

	protected void initScanner() {
		if (appContext != null) {
			AidcManager.connectService(appContext.get(), new AidcManager.IServiceListener() {
				public void onConnect() {
					try {
						// bcr is static and may still hold a reader from an earlier connection, so
						// it is closed before being replaced.
						releaseReader();
						bcr = new BarcodeReader();
						wedge = new VirtualWedge();
						// The wedge is switched off before the reader is enabled.
						wedge.setEnable(false);
					} catch (BarcodeReaderException e) {
						Crashlytics.getInstance().recordException(e);
					} catch (VirtualWedgeException e) {
					}

					try {
						if (bcr != null) {
							bcr.setScannerEnable(true);
							bcr.addBarcodeReadListener(self);
						}
					} catch (BarcodeReaderException e) {
						Crashlytics.getInstance().recordException(e);
					}
				}

				public void onDisconnect() {
				}
			});
		}
	}

	public void onResume(Context appContext) {
		// bcr is null before the first connect callback has run and after powerOff.
		if (bcr == null) {
			initScanner();
		}
	}

	private void releaseReader() {
		if (bcr != null) {
			try {
				bcr.removeBarcodeReadListener(this);
				bcr.close();
			} catch (Exception e) {
				Crashlytics.getInstance().recordException(e);
			}
			// Cleared even when closing fails, so a later onResume still builds a new reader.
			bcr = null;
		}
	}


	public void powerOff() {
		releaseReader();
		AidcManager.disconnectService();
		super.powerOff();
	}

	@Override
	public void barcodeRead(BarcodeReadEvent event) {
		if (listener != null && event != null) {
			String barcodeData = event.getBarcodeData();
			if (TextUtils.isEmpty(barcodeData)) {
				return;
			}
			
			// Each char is narrowed to a byte, keeping only its low 8 bits, e.g. 'A' (65) gives 65
			// and U+20AC gives 0xAC.
			byte[] rawbytes = new byte[barcodeData.length()];
			char[] chars = new char[barcodeData.length()];
			barcodeData.getChars(0, barcodeData.length(), chars, 0);
			for (int i = 0; i < barcodeData.length(); i++) {
				rawbytes[i] = (byte) chars[i];
			}
			listenerOnBarcodeEvent(new ScannerBaseEventArgs(rawbytes, barcodeData));
		}
	}
}
