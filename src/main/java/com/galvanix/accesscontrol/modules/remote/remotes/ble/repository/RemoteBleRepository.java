/*
 * Implements the BLE remote repository on Realm-stored access contracts and hands scanning
 * straight to an injected BLE repository. Reads come in two forms: an async query whose sorted
 * result is passed to a callback, and a synchronous query that returns unmanaged copies of visible
 * BLE checkpoints. EnableRemote narrows a given collection to inactive remotes matching a short
 * name or address, then marks them active with a signal strength in one transaction.
 * DisableRemotes deactivates active remotes not seen for more than five seconds. Both Single
 * methods do their work only when subscribed.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.ble.repository;

import android.content.Context;
import android.util.Log;

import com.galvanix.accesscontrol.modules.remote.lib.repositories.IBleRepository;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class RemoteBleRepository implements IRemoteBleRepository {
    /**
     * Whole seconds since a remote's last-seen time after which DisableRemotes clears its active
     * flag; the comparison is strictly greater-than.
     */
    private static final int DISABLE_REMOTE_TIMEOUT_S = 5;

    private final IBleRepository mRepository;

    public RemoteBleRepository(IBleRepository bleRepository)
    {
        mRepository = bleRepository;
    }

    /**
     * findAllAsync needs a Realm on a thread with a Looper; the change listener runs once the
     * background query has delivered its results.
     */
    @Override
    public void RequestRemotes(Realm realm, String shortName, boolean hasBLECredential, Callback callback) {
        buildRemoteQuery(realm, shortName, hasBLECredential)
            .findAllAsync()
            .addChangeListener(accessContractsRealmResults -> {
                // Sorting by Description gives callers a stable alphabetical list; the listener is
                // then removed from the async results.
                RealmResults<AccessContracts> sortedList = accessContractsRealmResults.sort("Description", Sort.ASCENDING);
                callback.onSuccess(sortedList);
                accessContractsRealmResults.removeAllChangeListeners();
            });
    }

    /**
     * With a null or empty shortName no filter is added, so every stored AccessContracts matches;
     * otherwise CheckpointName must contain shortName.
     */
    private RealmQuery<AccessContracts> buildRemoteQuery(Realm realm, String shortName, boolean isCredential){
        RealmQuery<AccessContracts> query = realm.where(AccessContracts.class);
        if(!StringHelper.isNullOrEmpty(shortName)) {
            query = query.contains("CheckpointName", shortName);
        }

        return query;
    }

    public interface Callback {
        void onSuccess(OrderedRealmCollection<AccessContracts> remotes);
        void onError(Exception e);
    }

    /**
     * The work runs on subscription. A null or empty collection ends in an error, as does a filter
     * that finds nothing or throws; otherwise the matches are activated and their count is
     * emitted.
     */
    @Override
    public Single<Long> EnableRemote(OrderedRealmCollection<AccessContracts> remotes, String shortName, String macAddress, int rssi) {
        return Single.create(emitter -> {
            if(remotes == null || remotes.isEmpty()){
                emitter.onError(new Throwable("No remotes found"));
                return;
            }

            // Only inactive remotes are selected, so ones already active are neither updated nor
            // counted; three matches with one already active emits 2.
            List<AccessContracts> remotesToUpdate = getRemotes(remotes, shortName, macAddress);
            if(remotesToUpdate == null || remotesToUpdate.isEmpty()){
                emitter.onError(new Throwable("No remotes found"));
            } else {
                updateRemotes(remotesToUpdate, rssi);
                emitter.onSuccess((long) remotesToUpdate.size());
            }

        });
    }

    /**
     * Opens its own default Realm and updates all remotes in a single transaction, closing the
     * Realm in finally. Each setter and insertOrUpdate has its own catch, so a failure on one
     * field or remote is logged and the rest still proceed. Only a failure outside those, such as
     * in commitTransaction, cancels the whole transaction.
     */
    private void updateRemotes(List<AccessContracts> remotes, int rssi){
        Realm realm = Realm.getDefaultInstance();
        try{
            realm.beginTransaction();
            for(AccessContracts remote : remotes){
                try{
                    remote.setActive(true);
                } catch (Exception ex){
                    Log.e("updateRemotes", "setActive: " + ex);
                }

                try{
                    remote.setRssi(rssi);
                } catch (Exception ex){
                    Log.e("updateRemotes", "setRssi: " + ex);
                }

                try{
                    realm.insertOrUpdate(remote);
                } catch (Exception ex){
                    Log.e("updateRemotes", "insertOrUpdate: " + ex);
                }
            }
            realm.commitTransaction();
        } catch (Exception ex){
            realm.cancelTransaction();
            Log.e("updateRemotes", "updateRemotes: " + ex);
        } finally {
            realm.close();
        }
    }

    private int getSignalThreshold(AccessContracts remote){
        int signalThreshold;
        if(remote.isAutoTriggerAble()) {
            signalThreshold = remote.getAutoTriggerThreshold();
        } else {
            signalThreshold = remote.getSignalThreshold();
        }
        return signalThreshold;
    }

    /**
     * shortName takes precedence, and the address filter is used only when shortName is null or
     * empty. Any exception yields null, which EnableRemote reports as no remotes found.
     */
    private RealmResults<AccessContracts> getRemotes(OrderedRealmCollection<AccessContracts> remotes, String shortName, String macAddress){
        try {
            if (!StringHelper.isNullOrEmpty(shortName)) {
                return remotes.where()
                        .contains("ShortName", shortName)
                        .equalTo("Active", false)
                        .findAll();

            } else {
                return remotes.where()
                        .contains("Address", macAddress)
                        .equalTo("Active", false)
                        .findAll();
            }
        }catch (Exception ex){
            return null;
        }
    }

    private long countActiveRemotes(Realm realm){
        return realm.where(AccessContracts.class).equalTo("Active", true).count();
    }

    /**
     * The transaction and the emission run on subscription, and the Realm is closed by
     * try-with-resources. Any failure, including one thrown inside the transaction, goes to
     * onError.
     */
    @Override
    public Single<Long> DisableRemotes() {
        return Single.create(emitter -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realmTransaction -> {
                    RealmResults<AccessContracts> remotes = getActiveRemotes(realm);
                    disableInactiveRemotes(remotes);
                    emitter.onSuccess((long) remotes.size());
                });
            }catch (Exception ex){
                emitter.onError(ex);
            }
        });
    }

    private RealmResults<AccessContracts> getActiveRemotes(Realm realm){
        return realm.where(AccessContracts.class).equalTo("Active", true).findAll();
    }

    private void disableInactiveRemotes(RealmResults<AccessContracts> remotes){
        for(AccessContracts remote : remotes){
            // Subtracts getLastSeen from currentTimeMillis and divides by 1000 with truncation, so
            // 5999 ms gives 5 and stays active while 7000 ms gives 7 and is disabled.
            long timeDiff = (System.currentTimeMillis() - remote.getLastSeen()) / 1000;
            if(timeDiff > DISABLE_REMOTE_TIMEOUT_S){
                remote.setActive(false);
            }
        }
    }

    @Override
    public Observable<ScanResult> Scan(Context context) {
        return mRepository.Scan(context);
    }

    @Override
    public Observable<ScanResult> Scan(Context context, int scanTime) {
        return mRepository.Scan(context, scanTime);
    }

    /**
     * Synchronous lookup that opens and closes its own default Realm. Matches are copied with
     * copyFromRealm so the returned objects stay usable after the Realm closes, and only non-null
     * entries with isBLECheckPoint true are kept. Any exception is recorded and the list built so
     * far, possibly empty, is returned.
     */
    @Override
    public List<AccessContracts> RequestRemotes(String macAddress, String shortName) {
        List<AccessContracts> remotes = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            // The helper takes (shortName, macAddress).
            RealmResults<AccessContracts> results = getRemotesForRequest(realm, shortName, macAddress);
            if(results != null) {
                for (AccessContracts remote : results) {
                    if (remote != null && remote.isBLECheckPoint()) {
                        remotes.add(realm.copyFromRealm(remote));
                    }
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
        return remotes;
    }

    /**
     * Filter precedence is shortName, then macAddress, then neither, which returns every visible
     * BLE checkpoint. A query failure is logged and null returned, which RequestRemotes treats as
     * no results.
     */
    private RealmResults<AccessContracts> getRemotesForRequest(Realm realm, String shortName, String macAddress){
        try{
            if (!StringHelper.isNullOrEmpty(shortName)) {
                return getRemoteQuery(realm).contains("ShortName", shortName).findAll();
            } else if (!StringHelper.isNullOrEmpty(macAddress)) {
                return getRemoteQuery(realm).contains("Address", macAddress).findAll();
            } else {
                return getRemoteQuery(realm).findAll();
            }
        } catch (Exception ex){
            Log.e("getRemotesForRequest", "getRemotesForRequest: " + ex);
            return null;
        }
    }

    /**
     * Builds (CheckpointType = t1 OR t2 OR ...) AND Visible; or() is placed only between the
     * equalTo conditions.
     */
    private RealmQuery<AccessContracts> getRemoteQuery(Realm realm){
        RealmQuery<AccessContracts> query = realm.where(AccessContracts.class);
        query = query.beginGroup();
        boolean first = true;
        for(String checkpointType : AccessContracts.BT_CHECKPOINT_TYPES){
            if(!first) {
                query = query.or();
            }
            query = query.equalTo("CheckpointType", checkpointType);
            first = false;
        }
        return query.endGroup().and().equalTo("Visible", true);
    }
}
