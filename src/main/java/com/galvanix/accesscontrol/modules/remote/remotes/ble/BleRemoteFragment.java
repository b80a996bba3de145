/*
 * Shows the saved Bluetooth remotes from Realm and keeps a BLE discovery loop running while
 * Bluetooth and its permissions allow it. Each scan result is throttled per MAC address and
 * matched to saved remotes by advertised name or address. The match is passed to the view model to
 * mark the remote as in range and, when auto trigger is on and the signal is strong enough, to
 * start authentication. Authentication requests come back as view model events; the fragment runs
 * the SDK authentication flow when the remote needs it and reports the outcome to both view
 * models. A trigger event stops scanning until the parent reports completion. Bluetooth state
 * changes and lifecycle callbacks swap the list for a panel naming the missing permission or
 * setting, and a timer polls internet reachability.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.ble;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.databinding.FragmentRemoteBleBinding;
import com.galvanix.accesscontrol.modules.remote.adapters.RemotesAdapter;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteController;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.ScanThrottleException;
import com.galvanix.accesscontrol.modules.remote.model.RemotesViewModel;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.model.AutoTriggerState;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.model.BleRemoteViewModel;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.model.BleRemoteViewModelFactory;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.repository.IRemoteBleRepository;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemAlertDialog;
import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.auth.AuthManager;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.exceptions.BleScanException;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.garbezo.openitemcore.exceptions.LocationPermissionException;
import com.garbezo.openitemcore.lib.coms.bluetooth.contracts.EnableBluetooth;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothConnectPermissionException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothDisabledException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothScanPermissionException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.DiscoveryException;
import com.garbezo.openitemcore.lib.coms.bluetooth.manager.BluetoothAPManager;
import com.garbezo.openitemcore.lib.exceptions.PermissionLocationException;
import com.garbezo.openitemcore.lib.utils.RealmHelper;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.openitemcore.lib.utils.actions.Action;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps the single active scan subscription in scan; paths that start a scan check it first and
 * paths that stop one dispose it, so the field also serves as the in-progress flag.
 */
public class BleRemoteFragment extends Fragment {

    final public static String TAG = "BleRemote";

    /**
     * Fragment-scoped view model built from the BLE repository. It stays null unless onCreate ran
     * with a live activity, and most callbacks check it before use.
     */
    private BleRemoteViewModel mViewModel;

    /**
     * Activity-scoped view model shared with other fragments of the activity. It brings hide,
     * filter, refresh and trigger-complete events in, and takes triggers and authentication
     * outcomes out.
     */
    private RemotesViewModel mParentViewModel;

    /**
     * Holds short-lived subscriptions such as permission checks. onPause disposes it and onResume
     * replaces it, because RxJava disposes anything added to an already disposed
     * CompositeDisposable at once.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Polls reachability from onCreate until onDestroy; onPause leaves it running.
     */
    private Timer checkInternetTimer;

    /**
     * Cancelled and cleared in both onPause and onDestroy, so a later setupHideRemotesTimer call
     * can schedule a fresh one.
     */
    private Timer hideRemotesTimer;

    /**
     * Last known reachability, passed to every onAuthenticate call. It starts true and changes
     * only when a check returns a non-null answer, so a failed check keeps the previous value.
     */
    boolean hasInternet = true;

    /**
     * View binding from onCreateView. The scan pipeline and handleScanError treat a null binding
     * as having no view to work with.
     */
    private FragmentRemoteBleBinding binding;

    /**
     * Only the most recent reachability subscription is kept; each timer tick replaces it, and
     * onDestroy disposes whichever is current.
     */
    Disposable mConnectivity;

    /**
     * Makes the condition check and the onAuthenticate call in processAutoTrigger one step with
     * respect to other auto trigger subscriptions.
     */
    private final ReentrantLock mAutoTriggerLock = new ReentrantLock();

    /**
     * Maps a MAC address to the wall-clock millisecond time its last scan result was processed, so
     * repeats within 5 seconds are dropped.
     */
    private final ConcurrentHashMap<String, Long> deviceLastSeen = new ConcurrentHashMap<>();

    /**
     * Wired to the refresh button in the view. Unlike forceRefresh, it does nothing while a scan
     * is still live.
     */
    public void onRetry()
    {
        scan();
    }

    /**
     * Subscription to Bluetooth state changes. onResume creates it only when none is live, and
     * onPause and onDestroy dispose it.
     */
    Disposable mBluetoothState;

    /**
     * All saved access contracts from the default Realm, loaded in onCreateView. Scan matching and
     * EnableRemote always use this full set, whatever the list shows.
     */
    private OrderedRealmCollection<AccessContracts> remotesOriginal;

    /**
     * What the list shows after hiding: either remotesOriginal or its active subset. A filter
     * event shows it first, before the query result replaces it.
     */
    private OrderedRealmCollection<AccessContracts> remotesFiltered;

    /**
     * Created only when the view model existed at view creation; the hide and filter observers
     * skip their work while it is null.
     */
    private RemotesAdapter mBleRemoteAdapter;

    /**
     * Drops any live scan so that scan() starts a new one. It is synchronized on the fragment, the
     * same monitor the scan pipeline's binding check takes.
     */
    private synchronized void forceRefresh()
    {
        if (scan != null && !scan.isDisposed() || this.getContext() == null)
        {
            scan.dispose();
        }

        // With the old subscription disposed, isScanNeeded lets this start a new pass as long as a
        // context is attached.
        scan();
    }

    /**
     * Current scan subscription; null or disposed means no scan is running. teardownScan, disable
     * and handleScanError set it to null.
     */
    Disposable scan;

    /**
     * Looked up from the inflated view in onCreateView; its click calls onRetry.
     */
    MaterialButton btnRefreshThrottled;

    /**
     * Starts one scan pipeline unless one is live or the fragment has no context. The binding
     * check and the subscription run on io, and the observer's callbacks arrive on the main
     * thread.
     */
    private void scan()
    {
        if (!isScanNeeded())
        {
            return;
        }

        // The subscription is built and started inside the log argument and kept in scan. Moving
        // this call out of the log statement would still need the subscription to happen.
        Log.d(TAG, "scan: " + (scan = Observable.defer(() ->
        {
            // Runs on the io scheduler. The fragment monitor keeps the binding check from racing
            // with forceRefresh, which is synchronized on the same object.
            synchronized(this)
            {
                // A view exists, so the single true passes the filter and flatMapCompletable
                // starts performScan.
                if (binding != null)
                {
                    // The scan check already ran before subscribing, so no second discovery is
                    // started while one is active or the fragment is detached.
                    return Observable.just(true);
                }

                // With no view, the filter gets nothing and the chain completes without
                // discovering; onComplete then disposes the observer, so the next call can try
                // again.
                return Observable.empty();
            }
        }).subscribeOn(Schedulers.io()).filter(Boolean::booleanValue).flatMapCompletable(b -> performScan()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCompletableObserver()
        {
            @Override
            public void onComplete()
            {
                Log.d("OIBluetooth", "COMPLETE: Scan Refreshed");
                // Disposing the observer marks scan as disposed, which isScanNeeded reads as no
                // scan in progress.
                dispose();
            }

            @Override
            public void onError(Throwable e)
            {
                // handleScanError clears scan and turns the error type into a disabled panel, the
                // throttled panel, a dialog or a log entry.
                handleScanError(e);
            }
        })));
    }

    /**
     * Builds the discovery loop. Each pass discovers through BluetoothAPManager, processes every
     * result, runs teardownScan in doFinally and is followed by a 5 second timer, after which
     * repeat resubscribes to the deferred pass.
     */
    private Completable performScan() {
        // defer makes requireContext and Discover run again for each pass. Results are handled on
        // the main thread, where remotesOriginal was loaded, because Realm results can only be
        // queried on the thread that created them.
        return Completable.defer(() ->
                        BluetoothAPManager.Discover(requireContext(), -1)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .flatMapCompletable(this::processDiscoveryResult)
                                .doOnComplete(() -> {
                                    try
                                    {
                                        notifyAll();
                                    }
                                    catch (Exception e)
                                    {
                                        Crashlytics.getInstance().recordException(e);
                                    }
                                })
                                .doFinally(this::teardownScan)
                                .concatWith(Completable.timer(5, TimeUnit.SECONDS)))
                .repeat()
                // An error ends the loop. The registration failure gets its own message; every
                // other error goes to handleScanError here, which shows what a missing permission
                // or Bluetooth turned off needs (the scan's own onError never comes, as
                // teardownScan disposes the scan when the pass ends).
                .onErrorComplete(e -> {
                    // Example: a BleScanException whose message contains "registration" gets the
                    // restart-device message, while one with a null or empty message falls to the
                    // else branch.
                    if (e instanceof BleScanException && !StringHelper.isNullOrEmpty(e.getMessage()) && e.getMessage().contains("registration"))
                    {
                        try
                        {
                            SnackBarHelper.showExceptionSnackBar(getView(), "Bluetooth Scan Error. Please restart your device.");
                        } catch (Exception ex)
                        {
                            // If the snackbar cannot be shown, the same text goes to
                            // ExceptionHelper with the context instead.
                            ExceptionHelper.handleException(getContext(), "Bluetooth Scan Error. Please restart your device.", new Exception("Bluetooth Scan Error. Please restart your device."));
                        }
                    }
                    else
                    {
                        Log.e("OIBluetooth", "Error during scan", e);
                        Crashlytics.getInstance().recordException(e);
                        handleScanError(e);
                    }
                    // Returning true for every error turns it into completion, so the outer
                    // observer sees onComplete rather than onError.
                    return true;
                });

        
    }

    /**
     * Narrows one scan result to the saved remotes it matches, then runs auto trigger and remote
     * enabling for them together. A result without a device, a repeat of a MAC processed within 5
     * seconds, or a device matching no saved remote completes at once.
     */
    private Completable processDiscoveryResult(ScanResult result) {
        if (result == null || result.getBleDevice() == null)
        {
            return Completable.complete();
        }

        String macAddress = result.getBleDevice().getMacAddress();
        long currentTime = System.currentTimeMillis();
        // Before API 24 ConcurrentHashMap has no getOrDefault, so the older path checks
        // containsKey first; both paths give 0 for an address not seen before.
        Long lastAddressTime = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? deviceLastSeen.getOrDefault(macAddress, 0L) : deviceLastSeen.containsKey(macAddress) ? deviceLastSeen.get(macAddress) : 0L;

        // Example: a MAC processed at 10000 ms and seen again at 13000 ms gives 3000 < 5000 and is
        // dropped, while a sighting at 15500 ms gives 5500 and is processed. A first sighting
        // compares against 0 and always passes. Dropped sightings do not update the stored time.
        if (lastAddressTime != null && currentTime - lastAddressTime < 5000)
        {
            return Completable.complete();
        }

        // Update the last seen time for the device
        deviceLastSeen.put(macAddress, currentTime);
        
        RxBleDevice bleDevice = result.getBleDevice();

        RealmResults<AccessContracts> connectionList = null;
        try
        {
            // A device that advertises a name is matched on ShortName; an unnamed one is matched
            // by comparing the stored Address with its MAC.
            if (!StringHelper.isNullOrEmpty(bleDevice.getName()))
            {
                connectionList = remotesOriginal.where().equalTo("ShortName", bleDevice.getName()).findAll();
            }
            else
            {
                connectionList = remotesOriginal.where().equalTo("Address", macAddress).findAll();
            }
        }
        catch (Exception e)
        {
            Crashlytics.getInstance().recordException(e);
        }

        // Only a non-null empty list returns here. If the query threw, connectionList stays null
        // and the merge below still runs, and enableRemoteIfNeeded works from the scan result
        // alone.
        if (connectionList != null && connectionList.isEmpty())
        {
            return Completable.complete();
        }

        try
        {
            // mergeArray subscribes to both at once and completes only after both complete; an
            // error from either ends the merge.
            return Completable.mergeArray(
                    handleAutoTrigger(connectionList, result),
                    enableRemoteIfNeeded(result)
            );
        } catch (Exception ex)
        {
            Crashlytics.getInstance().recordException(ex);
        }


        return Completable.complete();
    }

    /**
     * Returns a Completable covering every matched contract, or one that completes at once when
     * the setting is off, AutoTriggerState is disabled or there is no view model.
     */
    private Completable handleAutoTrigger(List<AccessContracts> connectionList, ScanResult result) {

        try
        {
            if (!shouldAutoTrigger())
            {
                return Completable.complete();
            }
        } catch (Exception ex)
        {
            Crashlytics.getInstance().recordException(ex);
        }

        try
        {
            // flatMapCompletable subscribes to the auto trigger Completable of each contract. A
            // null list throws here, when the chain is built, and is recorded below.
            return Observable.fromIterable(connectionList)
                    .flatMapCompletable(connection -> processAutoTrigger(connection, result));
        } catch (Exception ex)
        {
            Crashlytics.getInstance().recordException(ex);
        }


        return Completable.complete();
    }

    /**
     * All three must hold: the user's auto trigger switch in AppData, the runtime AutoTriggerState
     * flag (which onAuthenticate turns off) and a view model to call.
     */
    private boolean shouldAutoTrigger() {
        try {
            return AppData.getInstance().getAutoTriggerSwitch()
                    && AutoTriggerState.isAutoTriggerEnabled()
                    && mViewModel != null;
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
            return false;
        }
    }

    /**
     * Nothing runs until subscription. Each subscriber then takes mAutoTriggerLock, checks the
     * contract again and, if it qualifies, asks the view model to authenticate with this scan's
     * RSSI. The third argument is true here and false in the list click handler.
     */
    private Completable processAutoTrigger(AccessContracts connection, ScanResult result) {
        try {
            return Completable.create(emitter -> {
                mAutoTriggerLock.lock();
                try {
                    if (isAutoTriggerConditionMet(connection, result)) {
                        mViewModel.onAuthenticate(connection, result.getRssi(), true, hasInternet);
                        emitter.onComplete();
                    }
                } finally {
                    // Unlocking in finally releases the lock even when onAuthenticate throws;
                    // Completable.create then passes the exception on as an error.
                    mAutoTriggerLock.unlock();
                }
            });

        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        return Completable.complete();
    }

    /**
     * Example: with a threshold of -70, an RSSI of -65 passes and -75 does not. The cooldown is
     * checked last, and any exception counts as not met.
     */
    private boolean isAutoTriggerConditionMet(AccessContracts connection, ScanResult result) {
        try {
            return connection != null
                    && connection.isActive()
                    && connection.isAutoTriggerAble()
                    && result.getRssi() >= connection.getAutoTriggerThreshold()
                    && !AutoTriggerState.isOnCoolDown();
        }
        catch (Exception ex)
        {
            Crashlytics.getInstance().recordException(ex);
            return false;
        }
    }

    /**
     * Reports a sighting to the view model by short name, MAC and RSSI against the full saved
     * list. A null or empty name becomes an empty string, and an empty MAC skips the call.
     */
    public Completable enableRemoteIfNeeded(ScanResult result) {
        if (!(mViewModel != null && result.getBleDevice() != null)) return Completable.complete();

        int connectionRSSI = 0;
        String connectionAddress = "";
        String connectionShortName = "";

        RxBleDevice device = result.getBleDevice();

        if (device != null)
        {
            try {
                connectionShortName = device.getName();
            } catch (Exception ex) {
                Log.e(TAG, "enableRemoteIfNeeded: " + ex.getMessage());
            }

            try {
                connectionAddress = device.getMacAddress();
            } catch (Exception ex) {
                Log.e(TAG, "enableRemoteIfNeeded: " + ex.getMessage());
            }

            if (StringHelper.isNullOrEmpty(connectionShortName))
            {
                connectionShortName = "";
            }

            if (StringHelper.isNullOrEmpty(connectionAddress))
            {
                connectionAddress = "";
            }

            connectionRSSI = result.getRssi();

            if (StringHelper.isNullOrEmpty(connectionAddress) )
            {
                return Completable.complete();
            }
        }

        // ignoreElement drops the view model's result value, and onErrorComplete keeps an
        // EnableRemote failure from ending the merge in processDiscoveryResult.
        return mViewModel.EnableRemote(remotesOriginal, connectionShortName, connectionAddress, connectionRSSI).ignoreElement().onErrorComplete();
    }

    /**
     * Runs from doFinally when a discovery pass ends or is disposed. If scan is already null or
     * disposed, it does nothing, so stopDiscovery runs only when it ends a live subscription.
     */
    private void teardownScan() {

        try
        {
            Log.d("OIBluetooth", "QUEUE: Scan Teardown...");
            if (scan != null && !scan.isDisposed())
            {
                scan.dispose();
                scan = null;

                RemoteController.stopDiscovery();
                Log.d("OIBluetooth", "COMPLETE: Scan Teardown Complete.");
            }
        }
        catch (Exception ex)
        {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Clears scan first so the next scan() call is allowed, then acts only while a view exists.
     */
    private void handleScanError(Throwable e) {

        scan = null;

        if (binding != null)
        {
            Log.d("OIBluetooth", "EXCEPTION:" + e.toString() + " Class: " + e.getClass());

            if (e instanceof LocationPermissionException || e instanceof PermissionLocationException)
            {
                Log.d("OIBluetooth", "LocationPermissionException");
                disable(RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED);
            }
            else if (e instanceof BluetoothConnectPermissionException || e instanceof BluetoothScanPermissionException)
            {
                Log.d("OIBluetooth", "BluetoothPermissionException: 1");
                // A missing Bluetooth connect or scan permission is shown with the
                // BLUETOOTH_NOT_AVAILABLE screen, which asks for the Nearby Devices permission.
                disable(RxBleClient.State.BLUETOOTH_NOT_AVAILABLE);
            }
            else if (e instanceof BluetoothDisabledException)
            {
                Log.d("OIBluetooth", "BluetoothDisabledException");
                disable(RxBleClient.State.BLUETOOTH_NOT_ENABLED);
            }
            else if (e instanceof ScanThrottleException)
            {
                Log.d("OIBluetooth", "ScanThrottleException");

                binding.throttled.setVisibility(View.VISIBLE);
            }
            else if (e instanceof DiscoveryException)
            {
                DiscoveryException ex = (DiscoveryException) e;

                // Any reason other than 1 shows the Bluetooth reset dialog; reason 1 passes
                // without a message.
                if (ex.getReason() != 1)
                {
                    new OpenItemAlertDialog.Builder(getActivity())
                            .setTitle("Exception")
                            .setMessage("Bluetooth Exception. Please turn your bluetooth off wait a few seconds and turn it on again.Additionally if this problem persists please restart your device")
                            .setPrimaryAction(new OpenItemActionButton("Ok", (dialog, view) ->
                            {
                                dialog.dismiss();
                            }))
                            .create().show();
                }
            }
            else if (e instanceof TimeoutException)
            {
                // Timeouts are only logged; nothing is shown to the user.
                Log.i(TAG, "onError: TimeoutException");
            }
            else
            {
                Log.d("OIBluetooth", "BleScanException: " + e);
                Crashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Example: with scan set and not disposed, scanInProgress is true and this returns false; with
     * scan null and a context attached, it returns true.
     */
    private boolean isScanNeeded() {

        boolean scanInProgress = (scan != null && !scan.isDisposed()) || getContext() == null;

        Log.d("OIBluetooth", "VERIFY: scan in progress (" + scanInProgress + ")");
        return !scanInProgress;
    }

    /**
     * Sets up view models, observers and the Bluetooth manager only when the activity is alive;
     * otherwise mViewModel stays null and onCreateView does not build the list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if(!(getActivity() == null || getActivity().isFinishing()))
        {
            initializeViewModels();
            initializeBluetoothManager();
        }
    }

    /**
     * Posts a scan request to the view model. The onScan observer in this fragment only logs;
     * discovery here is started by forceRefresh through enable.
     */
    private void triggerInitialScan() {
        if (getContext() == null || mViewModel == null) return;
        mViewModel.onScan(true);
    }

    /**
     * Both view models must exist before observeViewModelEvents registers on their LiveData. A
     * failure in the reachability check, the observers or the initial scan request is logged
     * instead of leaving onCreate.
     */
    private void initializeViewModels() {
        // Get the shared ParentViewModel
        mParentViewModel = ViewModelProviders.of(requireActivity()).get(RemotesViewModel.class);

        // Get the repository
        IRemoteBleRepository repository = RemoteBleModule.getRepository();

        // Get the ViewModel using the ViewModelProvider
        BleRemoteViewModelFactory factory = new BleRemoteViewModelFactory(repository);
        // The factory hands the repository to the view model; ViewModelProvider keeps one instance
        // for this fragment across configuration changes.
        mViewModel = new ViewModelProvider(this, factory).get(BleRemoteViewModel.class);

        try {
            checkHasInternet();
            if (mViewModel != null) {
                observeViewModelEvents();
                triggerInitialScan();
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception: " + ex);
        }

    }

    private void initializeBluetoothManager() {
        BluetoothAPManager.init(requireContext());
    }

    /**
     * Checks reachability at once and then every 20000 ms on a Timer thread. The check runs on io
     * and its answer is written on the main thread. The null check keeps a repeat call from
     * starting a second timer.
     */
    private void checkHasInternet() {
        if (checkInternetTimer == null)
        {
            checkInternetTimer = new Timer();

            checkInternetTimer.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    // Timer ticks can fire while the fragment is detached; each such tick is
                    // skipped.
                    if( isAdded() && getContext() != null && mViewModel != null)
                    {
                        mConnectivity = HttpClientHelper.isInternetConnected(new WeakReference<>(getContext()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((isConnected, err) -> {

                                // A null answer leaves hasInternet as it was.
                                if (isConnected != null)
                                {
                                    hasInternet = isConnected;
                                }

                                Log.d(TAG, "Has Internet: " + isConnected);
                            });
                    }
                }
            }, 0, 20000);
        }
    }

    /**
     * Every 15000 ms, starting at once, asks the view model to disable remotes and logs the count
     * it returns. Each subscription goes into disposable, so onPause stops any still running.
     */
    private void setupHideRemotesTimer() {
        if (hideRemotesTimer == null)
        {
            hideRemotesTimer = new Timer();
            hideRemotesTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mViewModel != null) {
                        Log.d("DisableRemotes", "Disabling Remotes: " + new Date());
                        disposable.add(mViewModel.DisableRemotes()
                                .subscribe(
                                        count -> Log.d("DisableRemotes", "Remotes Disabled: " + count + " is active " + new Date()),
                                        throwable -> Log.e("DisableRemotes", "Error disabling remotes", throwable)
                                ));
                    }
                }
            }, 0, 15000);
        }
    }

    /**
     * Registers LiveData observers with the fragment as lifecycle owner, so they deliver only
     * while it is at least started and are removed on destroy. Parent events drive scanning and
     * what the list shows; this view model's events drive snackbars, authentication and
     * triggering.
     */
    private void observeViewModelEvents() {

        try
        {
            if (mParentViewModel != null)
            {
                // A finished trigger starts scanning again after onTrigger below stopped it.
                mParentViewModel.onTriggerComplete().observe(this, event -> {
                    if (event != null && !event.isHandled())
                    {
                        Log.d("OnTriggerComplete", "");
                        Log.i(TAG, "onCreate: " + event.getEvent());
                        scan();
                    }
                });

                mParentViewModel.onHide().observe(this, hide -> {
                    if (hide != null && mBleRemoteAdapter != null)
                    {
                        mViewModel.HideRemotes(hide);

                        if (mViewModel != null)
                        {
                            if (hide)
                            {
                                // Hiding narrows the list to active remotes. When hide is false,
                                // the full list is restored.
                                remotesFiltered = remotesOriginal.where().equalTo("Active", true).findAll();
                            }
                            else
                            {
                                remotesFiltered = remotesOriginal;
                            }

                            // Later filter events start from the collection given to the adapter
                            // here.
                            mBleRemoteAdapter.updateData(remotesFiltered);
                        }
                    }
                });

                // Shows remotesFiltered at once, then replaces it with the view model's query
                // result when the callback arrives.
                mParentViewModel.onFilter().observe(this, query -> {

                    if (mViewModel != null && mBleRemoteAdapter != null)
                    {
                        mBleRemoteAdapter.updateData(remotesFiltered);

                        if (mViewModel != null)
                        {
                            mViewModel.QueryRemotes(query, new BleRemoteViewModel.RemotesCallback() {
                                @Override
                                public void onSuccess(OrderedRealmCollection<AccessContracts> data) {

                                    // Entries whose RSSI field is 0 are left out of the query
                                    // result shown.
                                    RealmResults<AccessContracts> enabledRemotes = data.where().notEqualTo("RSSI", 0).findAll();

                                    mBleRemoteAdapter.updateData(enabledRemotes);
                                }

                                @Override
                                public void onError(Exception e) {
                                    Log.e(TAG, "Error: " + e);
                                }
                            });
                        }
                    }
                });

                // A refresh request disposes the live scan and starts another.
                mParentViewModel.onRefresh().observe(this, event -> {
                    if (event != null && !event.isHandled())
                    {
                        forceRefresh();
                    }
                });
            }

        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        try {

            if (mViewModel != null)
            {
                // Shows the exception message on the activity's root view, provided the activity
                // is alive and the view exists.
                mViewModel.onException().observe(this, event -> {
                    Log.d(TAG, "On Exception");

                    if (event != null && !event.isHandled())
                    {
                        Throwable exception = event.getEvent();
                        Log.d(TAG, "Event Handled: " + event.isHandled());

                        if (!UIHelper.isFinishingOrNull(getActivity()))
                        {
                            View root = getActivity().findViewById(R.id.root);
                            if (root != null)
                                SnackBarHelper.showExceptionSnackBar(root, exception.getMessage());
                        }
                    }
                });

                // Each unhandled request that carries a remote goes to onAuthenticate below, which
                // either launches the SDK authentication flow or succeeds at once.
                mViewModel.onAuthenticate().observe(this, event -> {
                    if (event != null && !event.isHandled())
                    {
                        Remote remote = event.getEvent();
                        if (remote != null)
                        {
                            AuthManager.debug(TAG, "(onAuthenticate) Preform Authentication.");

                            onAuthenticate(remote);
                        }
                    }
                });

                // Scanning is stopped at both the subscription and the controller before the
                // remote goes to the parent; onTriggerComplete above starts it again.
                mViewModel.onTrigger().observe(this, event -> {
                    if (event != null && !event.isHandled())
                    {

                        Remote remote = event.getEvent();

                        if (mParentViewModel != null)
                        {
                            if (scan != null && !scan.isDisposed())
                            {
                                scan.dispose();
                            }

                            // Called even when no subscription was live, so the controller's
                            // discovery stops whatever state scan is in.
                            RemoteController.stopDiscovery();

                            mParentViewModel.doTrigger(remote);
                        }
                        else
                        {
                            Crashlytics.getInstance().recordException(new Exception("ParentViewModel is null or has no observers"));
                        }

                    }
                });

                // Only logs; scan requests posted by triggerInitialScan and reEnable go no further
                // in this fragment.
                mViewModel.onScan().observe(this, event -> {
                    if (event != null && !event.isHandled())
                    {
                        Log.d(TAG,"");
                    }
                });
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds the view. The list and its click handling are set up only when onCreate created the
     * view model. The Bluetooth check at the end runs either way.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentRemoteBleBinding.inflate(inflater, container, false);
        if (getActivity() != null && !getActivity().isFinishing())
        {
            btnRefreshThrottled = binding.getRoot().findViewById(R.id.btnRefreshThrottled);
            btnRefreshThrottled.setOnClickListener(v -> onRetry());

            if (mViewModel != null)
            {
                // RealmResults from findAll update automatically on this thread, so the adapter
                // reflects later changes to saved contracts.
                remotesOriginal = Realm.getDefaultInstance().where(AccessContracts.class).findAll();
                remotesFiltered = remotesOriginal;

                if (remotesOriginal != null)
                {
                    mBleRemoteAdapter = new RemotesAdapter(remotesOriginal);
                    mBleRemoteAdapter.addOnClickListener(new RemotesAdapter.RemotesOnClickListener() {

                        private static final long DEBOUNCE_IN_MILLI = 1000;
                        // -1 means no click has been accepted yet, so the first click always
                        // passes.
                        private long mLastClick = -1;

                        @Override
                        public void onClick(View view, AccessContracts item) {

                            long clickTime = new Date().getTime();

                            long debounceToleranceInMilli = DEBOUNCE_IN_MILLI;

                            // Example: a click accepted at 1000 ms and another at 1400 ms gives
                            // 400 < 1000, so the second is dropped; a click at 2100 ms gives 1100
                            // and is accepted. A dropped click does not move mLastClick.
                            if (mLastClick != -1 && clickTime - mLastClick < debounceToleranceInMilli)
                            {
                                Log.d("RemotesClick", "(onClick) Debounced. (" + (clickTime - mLastClick) + ")");
                            }
                            else
                            {
                                mLastClick = new Date().getTime();

                                if (item == null || mViewModel == null)
                                {
                                    return;
                                }

                                Log.d("RemotesClick", "Remote Button Clicked: " + item.getCheckpointName() + "(" + (clickTime - mLastClick) + ")");
                                Log.d("RemotesClick", "Remote Button Clicked: " + item.getCheckpointName());

                                if (getActivity() == null || getActivity().isFinishing()) return;
                                LogHelper.log(AppData.getInstance().getMemberNumber(), 0,"BleRemoteButton", "Remote Ble Button: " + item.realmGet$Barcode() + " Pressed.");

                                // Only remotes marked active are authenticated; an inactive one
                                // shows a recovery message and restarts the scan.
                                if (item.isActive())
                                {
                                    getActivity().runOnUiThread(() ->
                                    {
                                        try {
                                            // Authenticates a copy made by RealmHelper, using the
                                            // RSSI stored on the contract rather than a live scan
                                            // value.
                                            AccessContracts connection = RealmHelper.copyFromRealm(item);
                                            AuthManager.debug(TAG, "Authenticate: " + item.getCheckpointName());
                                            mViewModel.onAuthenticate(connection, connection.getRSSI(),false, hasInternet);
                                        } catch (Exception ex) {
                                            AuthManager.debug(TAG, "Exception: " + ex);
                                            Crashlytics.getInstance().recordException(ex);
                                            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "RemoteTrigger", "Exception On Remote Button Click: " + ex);
                                        }
                                    });
                                }
                                else
                                {
                                    SnackBarHelper.showExceptionSnackBar(binding.getRoot(), "Unknown State: Attempting Recovery");
                                    forceRefresh();
                                }
                            }
                        }
                    });

                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    binding.remotes.setLayoutManager(layoutManager);
                    binding.remotes.setNestedScrollingEnabled(true);

                    binding.remotes.setAdapter(mBleRemoteAdapter);

                    // Item animations are off; the adapter's data is replaced whole on each hide
                    // and filter event.
                    binding.remotes.setItemAnimator(null);
                }
            }
        }

        try
        {
            // A failed permission check launches the permission request, whose callback then
            // enables Bluetooth; a passing check goes straight to the enable-Bluetooth prompt.
            if (!BluetoothAPManager.isBluetoothEnabled())
            {
                disposable.add(BluetoothAPManager.getInstance().hasRequiredPermissions(requireContext())
                        .doOnError(e -> {
                            Log.d("BleRemote", "Request Permissions");
                            BluetoothAPManager.getInstance().requestPermissions(requestPermissions);
                        })
                        .subscribe(() -> {
                            BluetoothAPManager.getInstance().enableBluetooth(getActivity(), enableBluetooth);
                        }, err -> {
                            Log.d("BleRemote", "");
                        })
                );
            }
        }
        catch (Exception ex)
        {
            Log.e(TAG, "Exception: " + ex);
        }

        return binding.getRoot();
    }

    /**
     * Applies the current Bluetooth state once. Three states show the disabled panel, READY shows
     * the list and restarts scanning, and any other state leaves the view as it is.
     */
    private void bindState() {

        try
        {
            switch (BluetoothAPManager.getState(requireContext())) {

                case LOCATION_PERMISSION_NOT_GRANTED: {
                    disable(RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED);
                    break;
                }
                case LOCATION_SERVICES_NOT_ENABLED: {
                    disable(RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED);
                    break;
                }
                case BLUETOOTH_NOT_ENABLED: {
                    Log.d("BleScan", "Bluetooth Not Enabled");
                    disable(RxBleClient.State.BLUETOOTH_NOT_ENABLED);
                    break;
                }
                case READY: {
                    enable();
                    break;
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

    }

    /**
     * Each resume recreates the container onPause disposed, updates auto trigger state, applies
     * the current Bluetooth state and subscribes again to its changes.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        Log.d(TAG,"Resume");

        if (disposable == null || disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }

        // onAuthenticate turns auto trigger off; a resume that finds it still off calls reset.
        if (!AutoTriggerState.isAutoTriggerEnabled())
        {
            AutoTriggerState.reset();
        }

        bindState();

        try
        {
            if (mBluetoothState == null || mBluetoothState.isDisposed())
            {
                // Unlike bindState, READY here goes through reEnable, which also posts a scan
                // request to the view model.
                mBluetoothState = BluetoothAPManager.ObserveStateChanges().subscribe(state -> {
                    switch (state) {
                        case LOCATION_PERMISSION_NOT_GRANTED:
                            disable(RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED);
                            break;

                        case LOCATION_SERVICES_NOT_ENABLED:
                            disable(RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED);
                            break;

                        case BLUETOOTH_NOT_ENABLED:
                            disable(RxBleClient.State.BLUETOOTH_NOT_ENABLED);
                            break;

                        case READY:
                            reEnable();
                            break;
                    }
                });
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Stops what onPause stops, plus the reachability timer and its last subscription, which keep
     * running while paused.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (mBluetoothState != null && !mBluetoothState.isDisposed()) {

            mBluetoothState.dispose();
        }

        if (hideRemotesTimer != null)
        {
            hideRemotesTimer.cancel();
            hideRemotesTimer.purge();
            hideRemotesTimer = null;
        }

        if (checkInternetTimer != null)
        {
            checkInternetTimer.cancel();
            checkInternetTimer = null;
        }

        if (mConnectivity != null && !mConnectivity.isDisposed())
        {
            mConnectivity.dispose();
        }

        if (scan != null && !scan.isDisposed())
        {
            scan.dispose();
        }
    }

    /**
     * Stops scanning, state observation, subscriptions held in disposable and the hide timer.
     * onResume restores the container, the state subscription and, when Bluetooth is ready,
     * scanning.
     */
    @Override
    public void onPause()
    {
        super.onPause();

        if (disposable != null && !disposable.isDisposed())
        {
            disposable.dispose();
        }

        if (mBluetoothState != null && !mBluetoothState.isDisposed())
        {
            mBluetoothState.dispose();
        }

        if (hideRemotesTimer != null)
        {
            hideRemotesTimer.cancel();
            hideRemotesTimer.purge();
            hideRemotesTimer = null;
        }

        if (scan != null && !scan.isDisposed())
        {
            scan.dispose();
        }
    }

    /**
     * Handles the authentication screen's result; when there is no view model, the result is
     * dropped.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // 252: user authentication request
        if (requestCode == 252)
        {
            if (mViewModel != null)
            {
                if (resultCode == Activity.RESULT_OK)
                {
                    onAuthenticated(true);
                }
                else
                {
                    onAuthenticated(new Exception("UserAuthenticationException"));
                }
            }
        }
    }

    /**
     * On success, stops any live scan, then tells the view model and AuthManager. On false, only
     * the parent is told, with a fixed exception.
     */
    private void onAuthenticated(boolean authenticated)
    {
        Log.d("BleAutoTrigger", "[Ble Remotes] Authenticated.");

        if (authenticated)
        {
            LogHelper.log(AppData.getInstance().getMemberNumber(), 200, "RemoteAuthentication", "Successful Authentication.");

            try
            {
                if (scan != null && !scan.isDisposed())
                {
                    Log.d("BleScan", "Stopping Scan: " + System.currentTimeMillis());
                    scan.dispose();
                }
            }
            catch (Exception ex)
            {
                Crashlytics.getInstance().recordException(ex);
            }

            mViewModel.onAuthenticated(true);
            AuthManager.getInstance().onAuthenticationComplete(true);
        }
        else
        {
            mParentViewModel.onAuthenticationFailure(new Exception("Unable to Authenticate User"));
        }
    }

    /**
     * Reports failure to the view model and AuthManager, shows a warning when the message mentions
     * a cancellation, and then tells the parent.
     */
    private void onAuthenticated(Exception e)
    {
        Log.d("BleAutoTrigger", "[Ble Remotes] Unauthenticated");

        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "RemoteAuthentication", "Failed Authentication: " + e.toString());

        mViewModel.onAuthenticated(false);

        AuthManager.getInstance().onAuthenticationError(e);

        // Example: the message "Authentication CANCELLED" lowercases to a string containing
        // "cancelled" and shows the warning; a null or empty message shows nothing.
        if (e != null
                && !StringHelper.isNullOrEmpty(e.getMessage())
                && e.getMessage().toLowerCase(Locale.getDefault()).contains("cancelled"))
        {
            SnackBarHelper.showWarningSnackBar(binding.getRoot(), "Authentication Cancelled");
        }

        if (mParentViewModel != null)
        {
            mParentViewModel.onAuthenticationFailure();
        }
        else
        {
            Crashlytics.getInstance().recordException(new Exception("ParentViewModel is null or has no observers"));
        }
    }

    /**
     * Called on READY from the state stream; skipped when detached or when there is no view model.
     */
    private void reEnable() {
        if (getContext() == null || mViewModel == null) return;

        mViewModel.onScan(true);
        enable();
    }

    /**
     * Switches the UI to the disabled panel for a given state. The work is posted to the UI
     * thread, so callers on any thread can use it; requireActivity throws if the fragment is
     * detached.
     */
    private void disable(RxBleClient.State state) {
        Log.d("BleScan", "Disable Ble Remotes: " + state);

        requireActivity().runOnUiThread(() -> {
                Log.d("BleScan", "Stop Scan");

                // Stops the controller's discovery and clears the subscription, so isScanNeeded
                // allows a new scan once Bluetooth is ready again.
                if (scan != null) {
                    RemoteController.stopDiscovery();

                    try {
                        scan.dispose();
                        scan = null;
                    } catch (Exception ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                }

                if (binding != null) {
                    // Each case sets the button text, the reason text and the action for tapping
                    // the panel. Both permission states tap through to requestEnableBluetooth,
                    // which checks and requests permissions first. Any other state only swaps
                    // visibility.
                    switch (state) {
                        case LOCATION_PERMISSION_NOT_GRANTED:
                            binding.enable.setText(R.string.enable_location_permissions);
                            binding.disabledReason.setText("Location is Required to use Bluetooth Remotes\n even when the app is closed.\n Please Enable Background Location Permissions.");
                            binding.disabled.setOnClickListener(this::requestEnableBluetooth);
                            break;

                        case LOCATION_SERVICES_NOT_ENABLED:
                            binding.enable.setText(R.string.enable_location_services);
                            binding.disabledReason.setText("Location is Required to use Bluetooth Remotes.\n Please Enable Location.");
                            binding.disabled.setOnClickListener(this::requestLocationServices);
                            break;

                        case BLUETOOTH_NOT_AVAILABLE:
                            binding.enable.setText(R.string.enable_bluetooth_permissions);
                            binding.disabledReason.setText(R.string.nearby_devices_permissions_is_required_for_bluetooth_remotes_please_grant_the_permission);
                            binding.disabled.setOnClickListener(this::requestEnableBluetooth);
                            break;

                        case BLUETOOTH_NOT_ENABLED:
                            binding.enable.setText(getString(R.string.enable_bluetooth));
                            try
                            {
                                binding.disabledReason.setText(BluetoothAPManager.getInstance().getPermissionRequestMessage());
                            } catch (Exception ex) {
                                Crashlytics.getInstance().recordException(ex);
                            }
                            binding.disabled.setOnClickListener(this::requestEnableBluetooth);
                            break;
                    }

                    binding.remotes.setVisibility(View.GONE);
                    binding.disabled.setVisibility(View.VISIBLE);
                }
        });

    }

    /**
     * Offers the system location settings screen from the panel shown when location services are
     * off.
     */
    private void requestLocationServices(View v) {
        new OpenItemAlertDialog.Builder(getActivity())
                .setTitle("Location Services")
                .setMessage("Location Services Disabled. Please enable location services")
                .setPrimaryAction(new OpenItemActionButton("Enable Services", (d, view) ->
                {
                    Intent intentGPSOptions = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    requireContext().startActivity(intentGPSOptions);

                    d.dismiss();
                }))
                .setDrawable(R.drawable.ic_location)
                .setSecondaryAction(new OpenItemActionButton("Decline", (d, view) -> d.dismiss()))
                .create()
                .show();
    }

    /**
     * Missing permissions launch requestPermissions, granted ones launch the enable-Bluetooth
     * prompt, and an error from the check is not shown.
     */
    private void requestEnableBluetooth(View v) {
        try
        {
            disposable.add(BluetoothAPManager.getInstance().hasRequiredPermissions(requireContext())
                    .doOnError(e -> {
                        BluetoothAPManager.getInstance().requestPermissions(requestPermissions);
                    })
                    .subscribe(() -> {
                        BluetoothAPManager.getInstance().enableBluetooth(requireActivity(), enableBluetooth);
                    }, err -> { })
            );
        }
        catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Registered in a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires. A granted request reads the state again through
     * bindState.
     */
    private final ActivityResultLauncher<Void> enableBluetooth = registerForActivityResult(new EnableBluetooth(), result -> {

        Log.d("BleRemote", "Enable Bluetooth");

        if (result)
        {
            bindState();
        }
    });

    /**
     * Counts as granted unless some entry maps to FALSE, so an empty result map also counts as
     * granted. Example: a map with one true entry and one false entry leads to the settings
     * snackbar.
     */
    private final ActivityResultLauncher<String[]> requestPermissions = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {

        boolean allPermissionsGranted = true;
        for(String key : result.keySet()) {
            if (Boolean.FALSE.equals(result.get(key))) {
                allPermissionsGranted = false;
            }
        }

        if (allPermissionsGranted)
        {
            try
            {
                BluetoothAPManager.getInstance().enableBluetooth(requireContext(), enableBluetooth);
                bindState();
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
            }
        }
        else
        {
            View root = requireActivity().findViewById(R.id.root);

            if (root != null) {
                SnackBarHelper.showWarningSnackBar(root, "Permissions have been denied. Please go to System Settings to Enable Permissions", 0, new Action("View", (v) -> {
                    SettingsHelper.showDeviceAppSettings(getActivity());
                }));
            }
        }
    });

    /**
     * Shows the list, hides the disabled panel and restarts scanning through forceRefresh. It
     * reads binding, so it relies on onCreateView having run.
     */
    private void enable() {

        Log.d(TAG, "Bluetooth Ready");

        if (binding.remotes != null) {

            binding.remotes.setVisibility(View.VISIBLE);
            binding.disabled.setVisibility(View.GONE);
        }

        try {

            forceRefresh();
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Turns auto trigger off first, so later scan results fail shouldAutoTrigger. Remotes that
     * require authentication go through the SDK flow, whose callbacks land in the two
     * onAuthenticated overloads; others succeed at once.
     */
    private void onAuthenticate(Remote remote)
    {
        try
        {
            Log.d(TAG, "Passcode Required: " + (AppData.getInstance().getRemoteScanPasscodeMandatory() || remote.isAuthenticationRequired()));
            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "RemoteAuthentication", "Remote: " + remote.getRemoteTypeIdentifier() + " Preforming Authentication: Passcode Required - " + AppData.getInstance().getRemoteScanPasscodeMandatory() + " Remote Authentication Required: " + remote.isAuthenticationRequired());

            AutoTriggerState.disableAutoTrigger();

            AuthManager.debug("BleRemoteFragment", "onAuthenticate", "Passcode Required: " + (AppData.getInstance().getRemoteScanPasscodeMandatory() || remote.isAuthenticationRequired()));

            if (remote.isAuthenticationRequired())
            {
                AuthHelper.launchAuthenticationProcess(this, new AuthHelper.AuthenticationCallbacks()
                {
                    @Override
                    public void onAuthenticationComplete(boolean complete) {
                        AuthManager.debug("BleRemoteFragment", "onAuthenticate", "COMPLETED: " + complete);
                        onAuthenticated(complete);
                    }

                    @Override
                    public void onAuthenticationError(Exception ex) {
                        AuthManager.debug("BleRemoteFragment", "onAuthenticate", "Exception: " + ex);
                        onAuthenticated(ex);
                    }
                });
            }
            else
            {
                onAuthenticated(true);
            }
        } catch (Exception e) {

            // Any failure reports a generic exception to the parent and calls abort on the view
            // model.
            if (mParentViewModel != null)
            {
                mParentViewModel.onException(new Exception("Unable to Authenticate User"));
                mViewModel.abort();
            }
            else
            {
                Crashlytics.getInstance().recordException(new Exception("ParentViewModel is null or has no observers"));
            }
        }
    }


}
