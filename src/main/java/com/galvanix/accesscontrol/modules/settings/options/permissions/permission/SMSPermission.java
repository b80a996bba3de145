/*
 * Supplies the send and receive SMS permissions to the shared request and check logic in
 * Permission, along with a label, a request code and an icon.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;

public class SMSPermission extends Permission {

    public static final String PERMISSION_REQUEST_SMS      = "SMS";
    public static final int    PERMISSION_REQUEST_CODE_SMS = 5582;


    public SMSPermission(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public String[] getPermissions() {
        // Both are requested together, and the group counts as granted only when both are held.
        return new String[] {
                Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS
        };
    }

    @Override
    public String getLabel() {
        return PERMISSION_REQUEST_SMS;
    }

    @Override
    public int getPermissionRequestCode() {
        // This code is unique among the request codes here, so a result can be tied to SMS.
        return PERMISSION_REQUEST_CODE_SMS;
    }

    @Override
    public Drawable getIcon(Context context) {
        if (context != null)
            return context.getResources().getDrawable(R.drawable.ic_message);
        // Null without a context.
        return null;
    }
}
