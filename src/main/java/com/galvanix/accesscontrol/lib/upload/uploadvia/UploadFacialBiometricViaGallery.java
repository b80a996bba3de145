/*
 * Describes the gallery upload choice for facial enrolment, with a fixed label, tag and gallery
 * icon, and a click listener held until the sheet asks for it.
 */
package com.galvanix.accesscontrol.lib.upload.uploadvia;

import android.content.Context;
import android.view.View;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;

public class UploadFacialBiometricViaGallery implements IUploadVia {

    private View.OnClickListener mListener;

    @Override
    public boolean register() {
        // The result is not cached: the AppData singleton is read on each call, so a changed
        // setting shows up at the next check.
        return AppData.getInstance().getMobileAppFacialEnrolGallery();
    }

    @Override
    public String getLabel(Context context) {
        return "Choose from Gallery";
    }

    @Override
    public String getTag() {
        return "UploadFacialBiometricViaGallery";
    }

    @Override
    public IUploadVia setOnClickListener(View.OnClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return mListener;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_gallery_24;
    }
}
