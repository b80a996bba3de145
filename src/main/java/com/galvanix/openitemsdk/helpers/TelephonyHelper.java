/*
 * Reports whether the device has a phone radio and hangs up the current call. On Android 9 and
 * later, endCall asks TelecomManager to end the call. On older versions it reaches the internal
 * telephony service by reflection and invokes its endCall. Errors from either path go to the
 * optional listener instead of being thrown.
 */
package com.galvanix.openitemsdk.helpers;

import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.galvanix.openitemsdk.OpenItemSDK;

import java.lang.reflect.Method;

public class TelephonyHelper {

    public interface EndCallErrorListener {
        void onEndCallError(Exception e);
    }

    /**
     * Returns false only when a TelephonyManager exists and reports PHONE_TYPE_NONE; a missing
     * manager counts as supported.
     */
    public static boolean isCallingSupported() {
        TelephonyManager telephonyManager = (TelephonyManager) OpenItemSDK.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null &&
                telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            return false;
        }

        return true;
    }

    public static void endCall(Context context, EndCallErrorListener listener) {
        try {
            if (BuildHelper.getSDKVersion() >= Build.VERSION_CODES.P) {
                TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                // Nothing happens when no call is active; an error is reported only when endCall
                // returns false during a call.
                if (tm.isInCall() && !tm.endCall()) {
                    if (listener != null) {
                        listener.onEndCallError(new Exception("Failed to End Call."));
                    }
                }
            } else {
                // Gets a ServiceManager through ServiceManagerNative.asInterface and looks up the
                // "phone" binder. It wraps that binder with the first nested class of ITelephony
                // and calls endCall on the result. Any missing class or method throws, and the
                // exception is passed to the listener.
                Class<?> telephonyClass = Class.forName("com.android.internal.telephony.ITelephony");
                Class<?> telephonyStubClass = telephonyClass.getClasses()[0];
                Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
                Class<?> serviceManagerNativeClass = Class.forName("android.os.ServiceManagerNative");
                Method getService = serviceManagerClass.getMethod("getService", String.class);
                Method tempInterfaceMethod = serviceManagerNativeClass.getMethod("asInterface", IBinder.class);
                Binder tmpBinder = new Binder();
                // With no interface attached, asInterface finds no local object and wraps the
                // binder in a proxy.
                tmpBinder.attachInterface(null, "fake");
                Object serviceManagerObject = tempInterfaceMethod.invoke(null, tmpBinder);
                IBinder retbinder = (IBinder) getService.invoke(serviceManagerObject, "phone");
                Method serviceMethod = telephonyStubClass.getMethod("asInterface", IBinder.class);
                Object telephonyObject = serviceMethod.invoke(null, retbinder);
                Method endCallMethod = telephonyClass.getMethod("endCall");
                endCallMethod.invoke(telephonyObject);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onEndCallError(e);
            }
        }
    }
}
