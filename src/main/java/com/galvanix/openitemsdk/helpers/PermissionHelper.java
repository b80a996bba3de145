/*
 * Checks and requests Android runtime permissions, reads the permissions the app's manifest
 * requests, and reports whether the DeviceAdminDemo component is an active device administrator.
 * isPermissionGrantedAndRequest collects the missing permissions and, on Android M or later, asks
 * the given Activity or Fragment to request them. Whether device admin is needed at all depends on
 * the SIP setting in OpenItemData.
 */
package com.galvanix.openitemsdk.helpers;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.ivr.DeviceAdminDemo;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    private static final String TAG = PermissionHelper.class.getCanonicalName();

    public static boolean isPermissionGrantedAndRequest(@NonNull Context context, Object thisSource, String permissionRequesting) {
        return isPermissionGrantedAndRequest(context, thisSource, new String[]{permissionRequesting});
    }

    /**
     * Returns true when nothing is missing, or on versions below M where permissions are granted
     * at install. Otherwise it returns false at once, because granting is asynchronous. The
     * outcome arrives with request code 4526 in the source's onRequestPermissionsResult. A source
     * that is neither an Activity nor a Fragment gets no request, but the method still returns
     * false.
     */
    public static boolean isPermissionGrantedAndRequest(@NonNull Context context, Object thisSource, String[] permissionsRequesting) {
        List<String> missingPermissions = ungrantedPermissions(context, permissionsRequesting);
        if (!missingPermissions.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] missingPermissionsArr = missingPermissions.toArray(new String[0]);
            Crashlytics.getInstance().log(android.util.Log.DEBUG, "isPermissionGrantedAndRequest", " Permissions required: " + TextUtils.join(", ", missingPermissions));

            if (thisSource instanceof Activity) {
                ((Activity) thisSource).requestPermissions(missingPermissionsArr, 4526);
            } else if (thisSource instanceof Fragment) {
                ((Fragment) thisSource).requestPermissions(missingPermissionsArr, 4526);
            }
            return false;
        }
        return true;
    }

    /**
     * Keeps the input order and any duplicates, and checks each entry separately.
     */
    private static List<String> ungrantedPermissions(@NonNull Context context, String[] permissionsRequesting) {
        List<String> missingPermissions = new ArrayList<>();
        for (String permissionName : permissionsRequesting) {
            if (!isPermissionGranted(context, permissionName)) {
                missingPermissions.add(permissionName);
            }
        }
        return missingPermissions;
    }

    /**
     * A null context counts as not granted, so it never reaches checkSelfPermission.
     */
    public static boolean isPermissionGranted(Context context, @NonNull String permissionRequesting) {
        if (context != null) {
            return ActivityCompat.checkSelfPermission(context, permissionRequesting) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * PackageInfo.requestedPermissions is null when the manifest requests none, so callers can
     * receive null. Only a missing package yields an empty array, after the failure is logged.
     */
    public static String[] allPermissions(Context ctx) {
        try {
            String packageName = ctx.getApplicationContext().getPackageName();
            PackageManager manager = ctx.getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException nf) {
            Crashlytics.getInstance().log(android.util.Log.ERROR, TAG, "Could not get allPermissions.");
            Crashlytics.getInstance().recordException(nf);
            return new String[]{};
        }
    }

    /**
     * This is the same component that isDeviceAdminPermissionGranted checks, so both refer to one
     * admin receiver.
     */
    public static ComponentName getDeviceAdminComponentName(@NonNull Context context) {
        return new ComponentName(context, DeviceAdminDemo.class);
    }

    /**
     * Device admin is required only when SIP is disabled.
     */
    public static boolean requiresDeviceAdminPermissions() {
        return (!OpenItemData.getInstance().isSIPEnabled());
    }

    /**
     * Do we have Device Administrator permission?
     *
     * @return true == we have device administration permissions.
     */
    public static boolean isDeviceAdminPermissionGranted(@NonNull Context context) {
        boolean hasDeviceAdminPermission;
        // Any failure, such as a missing policy service, is logged to both Crashlytics and Logcat
        // and treated as not granted.
        try {
            DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            ComponentName componentName = new ComponentName(context, DeviceAdminDemo.class);
            hasDeviceAdminPermission = devicePolicyManager.isAdminActive(componentName);
            if (!hasDeviceAdminPermission) {
                Crashlytics.getInstance().log(android.util.Log.DEBUG, TAG, "We do not have device administrator permission.");
            } else {
                Crashlytics.getInstance().log(android.util.Log.DEBUG, TAG, "We have device administrator permissions.");
            }
            return hasDeviceAdminPermission;
        } catch (Exception e) {
            Crashlytics.getInstance().log(android.util.Log.ERROR, TAG, "Could not run Device Policy Manager.");
            Crashlytics.getInstance().recordException(e);
            Log.e(TAG, "Could not run Device Policy Manager.", e);
        }

        return false;
    }

}
