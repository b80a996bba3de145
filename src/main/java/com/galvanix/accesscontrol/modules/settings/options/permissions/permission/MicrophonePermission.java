/*
 * Supplies the audio-recording permission to the shared request and check logic in Permission,
 * along with a label, a request code and an icon.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;

public class MicrophonePermission extends Permission {

    public static final String PERMISSION_REQUEST_MICROPHONE      = "Microphone";
    public static final int    PERMISSION_REQUEST_CODE_MICROPHONE = 5581;


    public MicrophonePermission(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public String[] getPermissions() {
        // Audio recording is the only permission in this group.
        return new String[] { Manifest.permission.RECORD_AUDIO };
    }

    @Override
    public String getLabel() {
        return PERMISSION_REQUEST_MICROPHONE;
    }

    @Override
    public int getPermissionRequestCode() {
        // This code is unique among the request codes here, so a result can be tied to the
        // microphone group.
        return PERMISSION_REQUEST_CODE_MICROPHONE;
    }

    @Override
    public Drawable getIcon(Context context) {
        if (context != null)
            return context.getResources().getDrawable(R.drawable.ic_microphone);
        // Callers get null when no context is given.
        return null;
    }
}
