/*
 * Supplies the read-contacts permission to the shared request and check logic in Permission, along
 * with a label, a request code and an icon.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;

public class ContactsPermission extends Permission {

    public static final String PERMISSION_REQUEST_CONTACTS      = "Contacts";
    public static final int    PERMISSION_REQUEST_CODE_CONTACTS = 5557;

    public ContactsPermission(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public String[] getPermissions() {
        // Only reading is asked for; writing contacts is not part of this group.
        return new String[] {
                Manifest.permission.READ_CONTACTS
        };
    }

    @Override
    public String getLabel() {
        return PERMISSION_REQUEST_CONTACTS;
    }

    @Override
    public int getPermissionRequestCode() {
        // This code is unique among the request codes here, so a permission result can be matched
        // to contacts.
        return PERMISSION_REQUEST_CODE_CONTACTS;
    }

    @Override
    public Drawable getIcon(Context context) {
        if (context != null)
            return context.getResources().getDrawable(R.drawable.ic_contacts);
        // No context means no icon, so callers must handle null.
        return null;
    }
}
