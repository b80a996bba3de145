/*
 * Backs the BLE remote list: it queries stored access contracts, enables or disables BLE
 * monitoring through the injected repository, and turns a selected or auto-triggered contract into
 * a Remote. A Realm opened in the constructor serves query results and is closed in onCleared.
 * Triggering happens in two phases: onAuthenticate builds the Remote, keeps it in mRemote and
 * posts it so the screen can check authentication, then onAuthenticated either fires it on the
 * trigger stream or drops it. Errors are posted on the exception stream.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.ble.model;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategyFactory;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.InvalidRemoteException;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.repository.IRemoteBleRepository;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.repository.RemoteBleRepository;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.util.List;

public class BleRemoteViewModel extends ViewModel {

    private static final String TAG = "BLERemotesViewModel";
    private final IRemoteBleRepository mRepository;
    /**
     * Owned by this ViewModel; live collections handed to RemotesCallback depend on it staying
     * open until onCleared.
     */
    private Realm mRealm;
    /**
     * The remote waiting for an authentication result; it is cleared once it is triggered or
     * aborted.
     */
    private Remote mRemote;
    /**
     * Hide-out-of-range flag passed to each query; HideRemotes affects only later QueryRemotes
     * calls.
     */
    private boolean mHideOOR;

    public BleRemoteViewModel(IRemoteBleRepository repository) {
        mHideOOR = false;
        mRepository = repository;
        mRealm =  Realm.getDefaultInstance();
    }

    public interface RemotesCallback {
        void onSuccess(OrderedRealmCollection<AccessContracts> result);
        void onError(Exception error);
    }

    /****************************** SCAN ******************************/

    MutableLiveData<Event<Boolean>> mOnScan = new MutableLiveData<>();

    /**
     * Uses postValue, so it can be called off the main thread.
     */
    public void onScan(Boolean scanEnabled) {
        mOnScan.postValue(new Event<>(scanEnabled));
    }

    public LiveData<Event<Boolean>> onScan() {
        return mOnScan;
    }

    public List<AccessContracts> getRemote(String uuid, String broadcastName) {
        return mRepository.RequestRemotes(uuid, broadcastName);
    }

    public void QueryRemotes(final String query, final RemotesCallback callback) {
        // Queries against this ViewModel's realm and relays the repository callback to the caller
        // unchanged.
        mRepository.RequestRemotes(mRealm, query, mHideOOR, new RemoteBleRepository.Callback() {
            @Override
            public void onSuccess(OrderedRealmCollection<AccessContracts> result) {
                callback.onSuccess(result);
            }
            @Override
            public void onError(Exception error) {
                callback.onError(error);
            }
        });
    }

    public Single<Long> EnableRemote(OrderedRealmCollection<AccessContracts> remote,
                                     String serviceNameFilter,
                                     String deviceNameFilter,
                                     int signalThreshold) {
        try {
            // Returns null when there is no repository or when enabling throws; in the throwing
            // case the error is also posted as an exception event.
            return mRepository != null ?
                    mRepository.EnableRemote(
                            remote,
                            serviceNameFilter,
                            deviceNameFilter,
                            signalThreshold) : null;
        } catch (Exception exception) {
            onException(exception);
            return null;
        }
    }

    public Single<Long> DisableRemotes() {
        return mRepository.DisableRemotes();
    }

    public void HideRemotes(boolean hideOOR) {
        mHideOOR = hideOOR;
    }

    /****************************** EXCEPTION ******************************/

    MutableLiveData<Event<Throwable>> mOnException = new MutableLiveData<>();

    public void onException(Throwable throwable) {
        mOnException.postValue(new Event<>(throwable));
    }

    public LiveData<Event<Throwable>> onException() {
        return mOnException;
    }

    /****************************** TRIGGERS ******************************/

    MutableLiveData<Event<Remote>> mOnAuthenticate = new MutableLiveData<>();

    public void onAuthenticate(AccessContracts contracts, int previousSignalThreshold, boolean exceededSignalThreshold, boolean hasOnlineFallOver)  {
        try {

            RemoteStrategy strategy;

            // BLE-only checkpoints use Bluetooth; BLE checkpoints use the online fail-over variant
            // only when hasOnlineFallOver is set; any other contract is rejected with an exception
            // event and nothing is posted.
            if(contracts.isBLEOnlyCheckpoint()) {
                strategy = RemoteStrategyFactory.getRemote(RemoteStrategy.RemoteType.Bluetooth);
            } else if (contracts.isBLECheckPoint()){
                strategy = hasOnlineFallOver ? RemoteStrategyFactory.getRemote(RemoteStrategy.RemoteType.BluetoothWithOnlineFailOver)
                        : RemoteStrategyFactory.getRemote(RemoteStrategy.RemoteType.Bluetooth);
            } else {
                onException(new InvalidRemoteException());
                return;
            }

            String signalThresholdString = String.valueOf(previousSignalThreshold);

            this.mRemote = new Remote.Builder(contracts)
                    .setRemoteName(contracts.getCheckpointName())
                    .setRemoteTypeIdentifier("BleRemoteButton - Signal Strength: " + signalThresholdString)
                    .build(strategy);

            // An auto trigger asks for a passcode only when remote authentication is due and
            // passcodes are mandatory, while a button press asks whenever passcodes are mandatory.
            // Both suppliers read AppData at the moment they are called, not when they are set.
            if (exceededSignalThreshold) {
                this.mRemote.addRemoteTypeIdentifier("BleRemoteAutoTrigger - Signal: " + signalThresholdString + " Threshold: " + contracts.getAutoTriggerThreshold());
                mRemote.log("Preforming BLE Auto Trigger { Auto Trigger Threshold: "+ contracts.getAutoTriggerThreshold() + " Current RSSI: " + signalThresholdString + " }");
                this.mRemote.setAutoTriggerRemote(true);
                this.mRemote.setRemoteType("BLE Auto Trigger Remote");

                this.mRemote.setIsAuthenticationRequired(() -> {
                    android.util.Log.d(TAG, "Should Perform Authentication: " + (AppData.getInstance().shouldPerformRemoteAuth() && AppData.getInstance().getRemoteScanPasscodeMandatory()));
                    return AppData.getInstance().shouldPerformRemoteAuth() && AppData.getInstance().getRemoteScanPasscodeMandatory();
                });
            } else {
                this.mRemote.setIsAuthenticationRequired(() -> AppData.getInstance().getRemoteScanPasscodeMandatory());
                mRemote.log("Preforming Button Based BLE Trigger { Visibility Threshold: "+ contracts.getSignalThreshold() + " Current RSSI: " + signalThresholdString + " }");
                this.mRemote.setRemoteType("BLE Button Based Remote");
            }

            // Posted rather than triggered, because the screen must answer through
            // onAuthenticated.
            mOnAuthenticate.postValue(new Event<>(this.mRemote));

        } catch (InvalidRemoteException exception) {
            onException(exception);
        }
    }

    public LiveData<Event<Remote>> onAuthenticate() {
        return mOnAuthenticate;
    }


    public void onTrigger(Remote remote) {
        // Uses setValue, so it must run on the main thread.
        mOnTrigger.setValue(new Event<>(remote));
    }

    /**
     * On success, the pending remote is taken and cleared before triggering, so a second call
     * triggers null. On failure, an auto-triggered remote turns the auto-trigger switch off, and
     * in every failure case the pending remote is dropped.
     */
    public void onAuthenticated(boolean success) {
        if(success) {

            Remote copy = this.mRemote;

            this.mRemote = null;

            AppData.getInstance().setRemoteAuthenticationTimestamp();
            onTrigger(copy);
        } else {
            if(this.mRemote != null && this.mRemote.isAutoTriggerRemote()) {
                android.util.Log.d(TAG, "Disable Auto Trigger Automatically if Authentication is Required and Fails");
                AppData.getInstance().setAutoTriggerSwitch(false);
            }

            abort();
        }
    }

    MutableLiveData<Event<Remote>> mOnTrigger = new MutableLiveData<>();

    public LiveData<Event<Remote>> onTrigger() {
        return mOnTrigger;
    }

    public void abort() {
        this.mRemote = null;
    }


    public Observable<ScanResult> Scan(Context context) {
        return mRepository.Scan(context);
    }


    @Override
    protected void onCleared() {
        super.onCleared();

        // Closes the constructor's realm when the ViewModel is discarded; collections from
        // QueryRemotes are no longer valid after this.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

}
