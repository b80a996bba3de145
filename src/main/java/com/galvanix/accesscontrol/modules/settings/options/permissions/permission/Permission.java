/*
 * Base for one permission group in settings. Subclasses list Android runtime permissions and give
 * a label, a request code and an icon, and this class checks and requests those permissions
 * through a fragment. The fragment is held weakly, so once it is gone, checks report not granted
 * and requests do nothing.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public abstract class Permission {

    protected WeakReference<Fragment> _fragment;

    public Permission(Fragment context) {
        _fragment = new WeakReference<>(context);
    }

    @NonNull
    public abstract String[] getPermissions();

    public abstract String   getLabel();

    public abstract int getPermissionRequestCode();

    public abstract Drawable getIcon(Context context);

    /**
     * Asks for the whole group, including entries already granted, but only when at least one
     * entry is missing.
     */
    public void requestPermission() {
        boolean allGranted = true;
        for (String permission : getPermissions()) {
            boolean isGranted = isPermissionGranted(permission);
            if (!isGranted)
                allGranted = false;
        }
        if (!allGranted) {
            if (_fragment != null && _fragment.get() != null)
                _fragment.get().requestPermissions(getPermissions(), getPermissionRequestCode());
        }
    }

    public boolean isPermissionGranted() {
        boolean allGranted = true;
        // Once any entry fails, allGranted stays false. For a storage entry on Android 11 or
        // later, the all-files access result is returned at once and the remaining entries are
        // skipped.
        for (String permission : getPermissions()) {
            // From Android 11 storage access is decided by the all-files access grant
            if ((Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            } else if (isPermissionGranted(permission) && allGranted)
                allGranted = true;
            else
                allGranted = false;
        }
        return allGranted;
    }

    private boolean isPermissionGranted(String permission) {
        // Reports false when the fragment is gone or no longer has a context.
        if (_fragment != null && _fragment.get() != null && _fragment.get().getContext() != null)
            return ActivityCompat.checkSelfPermission(_fragment.get().requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
        else
            return false;
    }

}
