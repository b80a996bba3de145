/*
 * Supplies the external-storage read and write permissions, along with a label, a request code and
 * an icon. Permission treats these specially on Android 11 and later.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;

public class StoragePermission extends Permission {

    public static final String PERMISSION_REQUEST_STORAGE      = "Storage";
    public static final int    PERMISSION_REQUEST_CODE_STORAGE = 5590;

    public StoragePermission(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public String[] getPermissions() {
        // On Android 11 and later, the first entry already makes isPermissionGranted return the
        // all-files access state, so these runtime grants are not checked there.
        return new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
    }

    @Override
    public String getLabel() {
        return PERMISSION_REQUEST_STORAGE;
    }

    @Override
    public int getPermissionRequestCode() {
        return PERMISSION_REQUEST_CODE_STORAGE;
    }

    @Override
    public Drawable getIcon(Context context) {
        // Uses ResourcesCompat with no theme, and returns null without a context.
        if (context != null)
            return ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_storage, null);
        return null;
    }
}
