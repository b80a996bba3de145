/*
 * Gates a remote trigger on the access contract stored in Realm for the remote's barcode, then
 * hands the actual trigger to a shared RemoteStrategy. A missing contract yields a successful
 * result that carries a RemoteNotFoundException instead of an error. For a strict contract the
 * trigger goes ahead only when the remote carries a non-empty proximity extra, under the same
 * "ProximityBT" key BleRemoteStrategy writes after a BLE exchange, and it then runs with
 * validation switched off. A non-strict contract triggers through the strategy as it is
 * configured.
 */
package com.galvanix.accesscontrol.modules.remote.lib.triggers;

import android.content.Context;
import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.RemoteNotFoundException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.BleStrictModeEnforcementException;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.IBleRepository;
import com.galvanix.accesscontrol.modules.remote.lib.validators.IValidationStrategy;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.reactivex.Single;
import io.realm.Realm;

public class BleOnlineRemoteStrategy implements ITriggerStrategy {
    private static final String TAG = "BleOnline";
    public static final String PARAM_KEY_BT_PROXIMITY = "ProximityBT";
    public static final String PARAM_KEY_BT_SIGNAL = "BTSignal";
    /**
     * Performs the trigger for both modes; its validation setting is changed in the strict path,
     * so the swap and the restore must stay paired around doTrigger.
     */
    private final RemoteStrategy mStrategy;
    private final IBleRepository mBleRepository;

    public BleOnlineRemoteStrategy(IBleRepository repository, RemoteStrategy retry) {
        mBleRepository = repository;
        mStrategy = retry;
    }

    @Override
    public Single<RemoteTriggerResult> Trigger(Context context, Remote remote) {
        Log.d("RemoteTrigger", "Preforming BleOnline Trigger");
        RemoteTriggerResult remoteTriggerResult = new RemoteTriggerResult.Builder(remote).build();
        // The Realm instance is closed when this block exits, so the contract is read here and
        // only the Single returned by doTrigger outlives it.
        try(Realm realm = Realm.getDefaultInstance()){
            AccessContracts contract = realm.where(AccessContracts.class).equalTo("Barcode", remote.getRemoteID()).findFirst();
            Log.d(TAG, "Checking Strict Mode: " + contract);
            if(contract != null){
                // Defaults to empty so that a remote without the extra fails the strict check
                // below.
                String proximityDev = "";
                if(remote.hasExtra(PARAM_KEY_BT_PROXIMITY)){
                    proximityDev = (String) remote.getExtra(PARAM_KEY_BT_PROXIMITY);
                }
                if(contract.getStrict()){
                    Log.d(TAG, "Strict Mode: true");
                    remote.log(TAG, "Strict Mode: true");
                    if(!StringHelper.isNullOrEmpty(proximityDev)){
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "BleOnlineRemoteStrategy", "Trigger", "Proximity: " + proximityDev);
                        // Skips the validation step for this trigger only: doTrigger picks it up
                        // when called, so it is put back on the shared strategy straight after.
                        IValidationStrategy validation = mStrategy.getValidationStrategy();
                        mStrategy.setValidationStrategy(null);
                        Single<RemoteTriggerResult> trigger = mStrategy.doTrigger(context, remote);
                        mStrategy.setValidationStrategy(validation);
                        return trigger;
                    }
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "BleOnlineRemoteStrategy", "BleStrictModeEnforcementException", "Proximity: " + proximityDev);
                    // Strict contract with no proximity value: the trigger is refused as an error
                    // Single and the strategy is never called.
                    return Single.error(new BleStrictModeEnforcementException());
                }
                Log.d(TAG, "Strict Mode: false");
                remote.log(TAG, "Strict Mode: false");
                return mStrategy.doTrigger(context, remote);
            }
        } catch (Exception ex){
            Log.d(TAG, "Exception: " + ex);
            return Single.error(ex);
        }
        // Reached only when no contract matches the barcode; the failure travels inside a
        // successful result, so callers must inspect its exception.
        Log.d(TAG, "Remote Not found Exception");
        remoteTriggerResult.setException(new RemoteNotFoundException(remote.getRemoteID()));
        return Single.just(remoteTriggerResult);
    }

    @Override
    public String getTag() {
        return "OnlineBleRemotesStrategy";
    }

    @Override
    public String toString() {
        return "BleOnlineRemotesStrategy: \n" + mStrategy.toString();
    }
}
