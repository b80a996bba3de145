/*
 * Supplies the single camera permission to the shared request and check logic in Permission, along
 * with a label, a request code and an icon.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;

public class CameraPermission extends Permission {

    public static final String PERMISSION_REQUEST_CAMERA      = "Camera";
    public static final int    PERMISSION_REQUEST_CODE_CAMERA = 5555;

    public CameraPermission(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public String[] getPermissions() {
        return new String[] { Manifest.permission.CAMERA };
    }

    @Override
    public String getLabel() {
        // Returns the literal text, which equals PERMISSION_REQUEST_CAMERA.
        return "Camera";
    }

    @Override
    public int getPermissionRequestCode() {
        // This code differs from every other request code here, so a permission result can be
        // matched to the camera group.
        return PERMISSION_REQUEST_CODE_CAMERA;
    }

    @Override
    public Drawable getIcon(Context context) {
        if (context != null)
            return context.getResources().getDrawable(R.drawable.ic_camera_alt_24);
        // Null when no context was given.
        return null;
    }
}
