/*
 * Checks runtime permissions and, on API 23 and up, requests just the missing ones from an
 * Activity or Fragment, reporting whether all were already granted.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.helpers;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    private static final String TAG = PermissionHelper.class.getName();

    public static boolean isPermissionGrantedAndRequest(Context context, Object requester, String permission) {
        return isPermissionGrantedAndRequest(context, requester, new String[]{permission});
    }

    public static boolean isPermissionGrantedAndRequest(Context context, Object requester, String[] permissions) {
        List ungranted = ungrantedPermissions(context, permissions);
        // Below API 23 the result is true even with ungranted permissions, and with none
        // ungranted, including an empty array, it is true. E.g. read granted and write not yields
        // a request for write alone and false.
        if ((!ungranted.isEmpty()) && (Build.VERSION.SDK_INT >= 23)) {
            permissions = (String[]) ungranted.toArray(new String[0]);
            // Any other requester type gets no request but the result is still false; both request
            // paths use the same request code.
            if ((requester instanceof Activity)) {
                ((Activity) requester).requestPermissions(permissions, 4526);
            } else if ((requester instanceof Fragment)) {
                ((Fragment) requester).requestPermissions(permissions, 4526);
            }
            return false;
        }
        return true;
    }

    private static List<String> ungrantedPermissions(Context context, String[] permissions) {
        ArrayList ungranted = new ArrayList();
        int count = permissions.length;
        for (int i = 0; i < count; i++) {
            String permission = permissions[i];
            if (!isPermissionGranted(context, permission)) {
                ungranted.add(permission);
            }
        }
        return ungranted;
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        // A null context counts as not granted; 0 is the granted result.
        return (context != null) && (ActivityCompat.checkSelfPermission(context, permission) == 0);
    }
}
