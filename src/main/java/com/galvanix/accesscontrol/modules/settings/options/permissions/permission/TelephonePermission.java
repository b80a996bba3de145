/*
 * Supplies the phone-call permission to the shared request and check logic in Permission, along
 * with a label, a request code and an icon.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;

public class TelephonePermission extends Permission {


    public static final String PERMISSION_REQUEST_TELEPHONE      = "Telephone";
    public static final int    PERMISSION_REQUEST_CODE_TELEPHONE = 5589;

    public TelephonePermission(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public String[] getPermissions() {
        // Placing calls is the only permission asked for in this group.
        return new String[] { Manifest.permission.CALL_PHONE };
    }

    @Override
    public String getLabel() {
        return PERMISSION_REQUEST_TELEPHONE;
    }

    @Override
    public int getPermissionRequestCode() {
        // This code is unique among the request codes here, so a result can be tied to telephone.
        return PERMISSION_REQUEST_CODE_TELEPHONE;
    }

    @Override
    public Drawable getIcon(Context context) {
        if (context != null)
            return context.getResources().getDrawable(R.drawable.phone);
        // Null without a context.
        return null;
    }
}
