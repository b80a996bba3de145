/*
 * Describes the camera upload choice for selfie enrolment: a fixed label, tag and face icon, a
 * register check that always returns true, and a click listener stored for later retrieval.
 */
package com.galvanix.accesscontrol.lib.upload.uploadvia;

import android.content.Context;
import android.view.View;

import com.galvanix.accesscontrol.R;

public class UploadFacialBiometricViaCamera implements IUploadVia {

    private View.OnClickListener mListener;

    @Override
    public String getLabel(Context context) {
        return "Selfie Enrollment";
    }

    @Override
    public String getTag() {
        return "UploadViaCamera";
    }

    @Override
    public boolean register() {
        return true;
    }

    @Override
    public IUploadVia setOnClickListener(View.OnClickListener listener) {
        this.mListener = listener;
        // Returning this lets the listener be set in the same expression that builds the option
        // list.
        return this;
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return mListener;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_face_24;
    }
}
