/*
 * Stand-in for the Point Mobile scanner SDK (device.sdk, device.common), which the registry does not
 * serve.
 * There is no scan engine: the last result is the one handed to deliver() (this stand-in's own
 * hook, standing for the engine, which then broadcasts device.common.USERMSG as the device does).
 */
package device.sdk;

import android.content.Context;
import android.content.Intent;

import device.common.DecodeResult;
import device.common.DecodeStateCallback;

public class ScanManager {
    private static byte[] lastResult = new byte[0];
    private int resultType;

    public static void deliver(Context context, byte[] value) {
        lastResult = value.clone();
        context.sendBroadcast(new Intent("device.common.USERMSG"));
    }

    public void aRegisterDecodeStateCallback(DecodeStateCallback callback) {
    }

    public void aUnregisterDecodeStateCallback(DecodeStateCallback callback) {
    }

    public void aDecodeSetResultType(int resultType) {
        this.resultType = resultType;
    }

    public int aDecodeGetResultType() {
        return resultType;
    }

    public void aDecodeGetResult(DecodeResult result) {
        result.decodeValue = lastResult.clone();
    }
}
