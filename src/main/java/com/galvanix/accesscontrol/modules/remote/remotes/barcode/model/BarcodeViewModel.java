/*
 * Drives the barcode remote flow from authentication to a built Remote, reporting each step
 * through one-shot LiveData events that the screen observes. Authenticate either asks the screen
 * for a passcode or goes straight to Scan, and a passing onAuthenticated result also asks the
 * screen to scan. When the screen hands back the scan, onBarcodeScanned parses it, picks a
 * strategy through RemoteBarcode, looks up a matching access contract in Realm, and posts the
 * assembled Remote on the trigger stream. mScanTime, set in Scan, is read by onBarcodeScanned to
 * measure recognition time. Errors go to the exception stream and are logged and recorded in
 * Crashlytics.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.barcode.model;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategyFactory;
import com.galvanix.accesscontrol.modules.remote.lib.barcode.Barcode;
import com.galvanix.accesscontrol.modules.remote.remotes.barcode.repository.RemoteBarcode;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

import java.util.Date;

public class BarcodeViewModel extends ViewModel {

    /**
     * Extra keys under which the scaled base64 photo and the scan-to-result time in milliseconds
     * are attached to the built Remote.
     */
    public static final String PARAM_KEY_IMAGE = "PhotoData";
    public static final String PARAM_KEY_RECOGNITION_DURATION = "RecognitionTime";

    /**
     * Each stream wraps its payload in Event so an observer handles an emission once; the Void
     * streams carry null and only signal.
     */
    private final MutableLiveData<Event<Void>> mOnScanRequest = new MutableLiveData<>();
    private final MutableLiveData<Event<Remote>> mOnTrigger = new MutableLiveData<>();
    private final MutableLiveData<Event<Throwable>> mOnException = new MutableLiveData<>();
    private final MutableLiveData<Event<Void>> mOnAuthenticationRequest = new MutableLiveData<>();

    /**
     * Wall-clock milliseconds at the last Scan call; onBarcodeScanned subtracts it from the
     * current time.
     */
    private long mScanTime;

    public void Authenticate() {
        // When a passcode is mandatory, the screen is asked to authenticate and scanning waits for
        // onAuthenticated; otherwise scanning starts at once.
        if(AppData.getInstance().getRemoteScanPasscodeMandatory()) {
            mOnAuthenticationRequest.setValue(new Event<>(null));
        } else {
            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "Authenticate", "Authenticate", "User is authenticated");
            Scan();
        }
    }

    public void onAuthenticated(int resultCode) {
        // Scanning proceeds only if the result is RESULT_OK and barcode scanning is enabled; any
        // other result code, such as a cancel, reports an exception instead. The authentication
        // timestamp is stored before the scan request goes out.
        if(resultCode == Activity.RESULT_OK && AppData.getInstance().getMobileAppRemoteScanBarcode()) {
            AppData.getInstance().setRemoteAuthenticationTimestamp();
            mOnScanRequest.setValue(new Event<>(null));
        } else {
            onException(new Exception("Unable to Authenticate User"));
        }
    }

    public LiveData<Event<Void>> onAuthenticate() {
        return mOnAuthenticationRequest;
    }

    public LiveData<Event<Void>> onScan() {
        return mOnScanRequest;
    }

    public void Scan() {
        try {
            // Stamped before the request, so the recognition time covers the whole period the
            // scanner is shown.
            mScanTime = new Date().getTime();
            mOnScanRequest.setValue(new Event<>(null));
        } catch (Exception e) {
            onException(e);
        }
    }

    /**
     * Every path ends in either a posted trigger event, which may hold null, or an exception
     * event.
     */
    public void onBarcodeScanned(String barcodeData, String imageData) {

        try {

            // Empty input stops here with an exception event and no trigger event.
            if (StringHelper.isNullOrEmpty(barcodeData)) {
                onException(new Exception("Barcode data is empty"));
                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "Barcode data is empty", "onBarcodeScanned", "Barcode data is empty");
                return;
            }

            Barcode barcode;

            // A parse failure is not fatal: barcode becomes null, no strategy or contract is
            // looked up, and the screen still receives a trigger event holding null.
            try {
                barcode = Barcode.Parse(barcodeData);
            } catch (Exception e) {
                Crashlytics.getInstance().log("Unable to parse barcode: " + barcodeData);
                barcode = null;
            }

            String image = ImageHelper.convertToBase64(imageData, 480.0F);
            RemoteStrategy remote = null;

            if(barcode != null) {
                // getRemoteType can throw for unknown types, which jumps to the outer catch and
                // posts an exception instead of a trigger.
                remote = RemoteStrategyFactory.getRemote(RemoteBarcode.getRemoteType(barcode));
            } else {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "Barcode not recognised", "onBarcodeScanned", "Barcode not recognised: " + barcodeData);
            }

            Realm realm = Realm.getDefaultInstance();
            AccessContracts contracts = null;

            // The contract is copied out with copyFromRealm before the finally block closes the
            // realm, so it stays readable afterwards; lookup errors are logged and leave contracts
            // null.
            try {
                AccessContracts accessContract = barcode != null ? realm.where(AccessContracts.class)
                        .equalTo("Barcode", barcode.getBarcode())
                        .findFirst() : null;

                if (accessContract != null) {
                    contracts = realm.copyFromRealm(accessContract);
                }
            } catch (Exception exception) {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 500, exception.getMessage(), "onException", exception.getMessage());
                Crashlytics.getInstance().recordException(exception);
            } finally {
                realm.close();
            }

            Remote.Builder builder = null;

            try {
                // A stored access contract takes precedence and builds a BleBarcodeRemote; a
                // parsed barcode without a contract builds a plain BarcodeRemote keyed by its
                // value; no barcode leaves builder null.
                if (contracts != null) {
                    builder = new Remote.Builder(contracts)
                        .setRemoteTypeIdentifier("BleBarcodeRemote");
                } else if (barcode != null) {
                    builder = new Remote.Builder(barcode.getBarcode())
                        .setRemoteTypeIdentifier("BarcodeRemote")
                        .setRemoteName("BarcodeRemote");
                } else {
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "Barcode is null", "onBarcodeScanned", "Barcode is null");
                }
            }catch (Exception exception) {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 500, exception.getMessage(), "onException", exception.getMessage());
                Crashlytics.getInstance().recordException(exception);
                builder = null;
            }

            Remote build = null;

            if(builder != null) {
                // Recognition time example: Scan at 1,000 ms and this point reached at 3,500 ms
                // gives an extra of 2,500.
                build = builder
                        .addExtra(PARAM_KEY_IMAGE, image)
                        .addExtra(PARAM_KEY_RECOGNITION_DURATION, System.currentTimeMillis() - mScanTime)
                        .build(remote);
            }

            if (build != null) {
                build.log("Barcode: " + barcodeData);
            } else {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "Remote is null", "onBarcodeScanned", "Remote is null");
            }

            try {
                // postValue allows this to run off the main thread; the event carries null when no
                // remote was built, so observers must handle that.
                mOnTrigger.postValue(new Event<>(build));
            } catch (Exception e) {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 500, e.getMessage(), "onException", e.getMessage());
            }

        } catch (Exception e) {
            try {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 500, e.getMessage(), "onException", e.getMessage());
            }catch (Exception exception) {
                Crashlytics.getInstance().recordException(exception);
            }
            // postValue is used because this method can run off the main thread.
            mOnException.postValue(new Event<>(e));
        }
    }

    public LiveData<Event<Remote>> onTrigger() {
        return mOnTrigger;
    }

    /**
     * Uses setValue, so callers must be on the main thread; a failure while logging is recorded
     * but does not stop the exception event.
     */
    public void onException(Throwable throwable) {
        try {
            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "BarcodeViewModel", "onException", throwable.getMessage());
        }catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        Crashlytics.getInstance().recordException(throwable);
        mOnException.setValue(new Event<>(throwable));
    }

    public LiveData<Event<Throwable>> onException() {
        return mOnException;
    }
}
