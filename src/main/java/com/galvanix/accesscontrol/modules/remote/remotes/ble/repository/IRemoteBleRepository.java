/*
 * Declares the BLE remote operations. These are scanning for advertisements, either open-ended or
 * for a given time, and loading access contracts asynchronously into a callback or synchronously
 * as a list. It also covers marking matching remotes active or deactivating them, with both Single
 * methods emitting a count.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.ble.repository;

import android.content.Context;

import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.util.List;

public interface IRemoteBleRepository {
    Observable<ScanResult> Scan(Context context);
    Observable<ScanResult> Scan(Context context, int scanTime);
    void RequestRemotes(Realm instance, String shortName, boolean hasBLECredential, RemoteBleRepository.Callback callback);
    List<AccessContracts> RequestRemotes(String macAddress, String shortName);

    Single<Long> EnableRemote(OrderedRealmCollection<AccessContracts> remotes, String macAddress, String shortName, int signalStrength);
    Single<Long> DisableRemotes();
}
