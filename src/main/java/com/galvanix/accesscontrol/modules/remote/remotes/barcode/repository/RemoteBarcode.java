/*
 * Chooses which remote strategy type a parsed barcode needs. Auth barcodes map to Authentication.
 * AccessPoint barcodes are resolved against the AccessContracts stored in Realm under the same
 * barcode value. Any other barcode type throws UnknownRemoteBarcodeException.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.barcode.repository;

import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.barcode.Barcode;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.UnknownRemoteTypeException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.barcode.UnknownRemoteBarcodeException;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.realm.Realm;

public class RemoteBarcode {

    public static RemoteStrategy.RemoteType getRemoteType(Barcode barcode) throws UnknownRemoteBarcodeException, UnknownRemoteTypeException {
        switch (barcode.getType()) {
            case Auth: {
                return RemoteStrategy.RemoteType.Authentication;
            }

            case AccessPoint: {
                Realm ref = Realm.getDefaultInstance();
                AccessContracts item = ref.where(AccessContracts.class)
                        .equalTo("Barcode", barcode.getBarcode())
                        .findFirst();
                // The found item is copied out of the realm before close; reading a managed
                // object after its realm closes would fail.
                if (item != null) {
                    item = ref.copyFromRealm(item);
                }
                ref.close();

                // Checks run in order, so the BLE-only flag beats the BLE flag, which beats the
                // online flag; clock-in and clock-out checkpoints also go online. A contract that
                // matches none of these throws UnknownRemoteTypeException.
                if(item != null) {
                    if (item.isBLEOnlyCheckpoint()) {
                        return RemoteStrategy.RemoteType.Bluetooth;
                    } else if (item.isBLECheckPoint()) {
                        return RemoteStrategy.RemoteType.BluetoothBarcode;
                    } else if (item.isOnlineCheckpoint()) {
                        return RemoteStrategy.RemoteType.OnlineBarcode;
                    } else if ("ClockIn".equals(item.getCheckpointType()) || "ClockOut".equals(item.getCheckpointType())) {
                        return RemoteStrategy.RemoteType.OnlineBarcode;
                    }
                    throw new UnknownRemoteTypeException(barcode.toString());
                }
                // An AccessPoint barcode with no stored contract falls back to an online barcode
                // remote.
                return RemoteStrategy.RemoteType.OnlineBarcode;
            }
        }
        throw new UnknownRemoteBarcodeException(barcode.toString());
    }
}
