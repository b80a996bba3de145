/*
 * Wraps the system prompt that asks the user to turn on Bluetooth as an activity result contract,
 * where launching sends the enable request and the returned result code becomes a boolean.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.contracts;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EnableBluetooth extends ActivityResultContract<Void, Boolean> {
    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Void input) {
        return new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
    }

    @Override
    public Boolean parseResult(int resultCode, @Nullable Intent intent) {
        // Any code other than RESULT_OK, including a cancelled prompt, yields false, and the
        // returned intent is ignored.
        return resultCode == Activity.RESULT_OK;
    }
}
