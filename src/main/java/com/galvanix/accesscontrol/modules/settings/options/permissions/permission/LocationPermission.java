/*
 * Supplies the fine-location permission to the shared request and check logic in Permission, along
 * with a label, a request code and an icon.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;

public class LocationPermission extends Permission {
    public static final    String PERMISSION_REQUEST_LOCATION      = "Location";
    public static final    int    PERMISSION_REQUEST_CODE_LOCATION = 5558;

    public LocationPermission(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public String[] getPermissions() {
        // Fine location is the only entry, so isPermissionGranted in Permission reports true only
        // once that exact permission is held.
        return new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION
        };
    }

    @Override
    public String getLabel() {
        return PERMISSION_REQUEST_LOCATION;
    }

    @Override
    public int getPermissionRequestCode() {
        // This code is unique among the request codes here, so a result can be tied to location.
        return PERMISSION_REQUEST_CODE_LOCATION;
    }

    @Override
    public Drawable getIcon(Context context) {
        if (context != null)
            return context.getResources().getDrawable(R.drawable.ic_location);
        // Null when called without a context.
        return null;
    }
}
