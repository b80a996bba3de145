/*
 * Builds a configured RemoteStrategy for each RemoteType by pairing an optional validation
 * strategy, a trigger strategy, an optional retry count and an optional fail-over strategy through
 * RemoteStrategy.Builder. Each call creates new repository and strategy objects, so returned
 * strategies share none of them. The OnlineBarcode case reads the proximity settings from AppData
 * at call time. BluetoothBarcode reuses that case by calling getRemote recursively to build its
 * fail-over.
 */
package com.galvanix.accesscontrol.modules.remote.lib;

import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.InvalidRemoteException;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.BleRepository;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.OnlineRepository;
import com.galvanix.accesscontrol.modules.remote.lib.triggers.AuthRemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.triggers.BleOnlineRemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.triggers.BleRemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.triggers.CheckInStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.triggers.OnlineRemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.validators.BleBasedValidationStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.validators.IValidationStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.validators.LocationBasedValidationStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.validators.LocationWifiBasedValidationStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.validators.WifiBasedValidationStrategy;
import com.galvanix.accesscontrol.modules.remote.remotes.auth.repository.RemoteAuthRepository;
import com.galvanix.accesscontrol.modules.remote.remotes.checkin.repository.RemoteCheckInRepository;
import com.galvanix.openitemsdk.helpers.StringHelper;

/**
 * Factory class to return a Remote instance
 */
public class RemoteStrategyFactory {

    /**
     * Log tag used only for the proximity settings logged in the OnlineBarcode case.
     */
    private static final String tag = "RemoteStrategyFactory";

    /**
     * Retry count passed to setRetryAttempts for Bluetooth, BluetoothBarcode and
     * BluetoothWithOnlineFailOver. The other types never call setRetryAttempts, so they keep
     * whatever the builder starts with.
     */
    private static final int RetryTime = 2;

    /**
     * Switching on a null remoteType throws NullPointerException before any case runs. An enum
     * value with no case here falls through to InvalidRemoteException.
     */
    public static RemoteStrategy getRemote(RemoteStrategy.RemoteType remoteType) throws InvalidRemoteException {
        switch (remoteType) {
            case Bluetooth:
                // The validation and the trigger each receive their own BleRepository instance.
                return new RemoteStrategy.Builder()
                        .setValidationStrategy(new BleBasedValidationStrategy(new BleRepository()))
                        .setTriggerStrategy(new BleRemoteStrategy(new BleRepository()))
                        .setRetryAttempts(RetryTime)
                        .build();
            case Online:
                // No validation strategy and no retry count are set, so only the online trigger is
                // configured.
                return new RemoteStrategy.Builder()
                        .setTriggerStrategy(new OnlineRemoteStrategy(new OnlineRepository()))
                        .build();
            case OnlineBarcode:
                Log.d(tag, "Wifi SSID Validation: " + AppData.getInstance().getMobileAppRemoteWifiProximity());
                Log.d(tag, "GPS Proximity Validation: " + AppData.getInstance().getMobileAppRemoteGPSProximity());
                // Chooses the validation from the two settings. GPS on with a non-empty SSID gives
                // LocationWifiBasedValidationStrategy. GPS on with a null or empty SSID gives
                // LocationBasedValidationStrategy. GPS off with a non-empty SSID gives
                // WifiBasedValidationStrategy. GPS off with no SSID leaves cond null.
                IValidationStrategy cond = null;
                if (AppData.getInstance().getMobileAppRemoteGPSProximity() && !StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppRemoteWifiProximity())) {
                    cond = new LocationWifiBasedValidationStrategy();
                } else if (AppData.getInstance().getMobileAppRemoteGPSProximity()) {
                    cond = new LocationBasedValidationStrategy();
                } else if (!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppRemoteWifiProximity())) {
                    cond =  new WifiBasedValidationStrategy();
                }
                if (cond != null) {
                    return new RemoteStrategy.Builder()
                            .setValidationStrategy(cond)
                            .setTriggerStrategy(new OnlineRemoteStrategy(new OnlineRepository()))
                            .build();
                }
                // Reached when neither proximity setting is active, so the trigger runs without
                // any validation step.
                return new RemoteStrategy.Builder()
                        .setTriggerStrategy(new OnlineRemoteStrategy(new OnlineRepository()))
                        .build();
            case BluetoothBarcode:
                // No validation is set here. The fail-over wraps a full OnlineBarcode strategy
                // obtained by recursion, so it picks up whatever proximity validation the current
                // AppData settings select.
                return new RemoteStrategy.Builder()
                        .setTriggerStrategy(new BleRemoteStrategy(new BleRepository()))
                        .setRetryAttempts(RetryTime)
                        .setFailOverStrategy(new BleOnlineRemoteStrategy(new BleRepository(), getRemote(RemoteStrategy.RemoteType.OnlineBarcode)))
                        .build();
            case BluetoothWithOnlineFailOver:
                // Same validation, trigger and retries as Bluetooth, plus a plain online trigger
                // as fail-over. Unlike BluetoothBarcode, this fail-over carries no proximity
                // validation.
                return new RemoteStrategy.Builder()
                        .setValidationStrategy(new BleBasedValidationStrategy(new BleRepository()))
                        .setTriggerStrategy(new BleRemoteStrategy(new BleRepository()))
                        .setRetryAttempts(RetryTime)
                        .setFailOverStrategy(new OnlineRemoteStrategy(new OnlineRepository()))
                        .build();
            case VisitorCheckIn:
                return new RemoteStrategy.Builder()
                        .setTriggerStrategy(new CheckInStrategy(new RemoteCheckInRepository()))
                        .build();
            case Authentication:
                return new RemoteStrategy.Builder()
                        .setTriggerStrategy(new AuthRemoteStrategy(new RemoteAuthRepository()))
                        .build();
        }
        // Reached only for a RemoteType without a case above, because every listed case returns.
        throw new InvalidRemoteException();
    }
}
