/*
 * Supplies the calendar read and write permissions to the shared request and check logic in
 * Permission, along with a label, a request code and an icon.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;

public class CalenderPermission extends Permission {
    public static final String PERMISSION_REQUEST_CALENDER      = "Calender";
    /**
     * This is the request code handed to requestPermissions. It differs from every other code
     * here, so results can be told apart.
     */
    public static final int    PERMISSION_REQUEST_CODE_CALENDER = 5559;

    public CalenderPermission(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public String[] getPermissions() {
        return new String[] {
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
        };
    }

    @Override
    public String getLabel() {
        return PERMISSION_REQUEST_CALENDER;
    }

    @Override
    public int getPermissionRequestCode() {
        return PERMISSION_REQUEST_CODE_CALENDER;
    }

    @Override
    public Drawable getIcon(Context context) {
        if (context != null)
            return context.getResources().getDrawable(R.drawable.ic_calender);
        // Callers get null when no context is given.
        return null;
    }
}
