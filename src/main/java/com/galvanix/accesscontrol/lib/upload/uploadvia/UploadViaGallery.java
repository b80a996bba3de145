/*
 * Gives a gallery upload choice whose label and tag are the same string; register returns false,
 * no listener is kept and the icon resource id is zero.
 */
package com.galvanix.accesscontrol.lib.upload.uploadvia;

import android.content.Context;
import android.view.View;

public class UploadViaGallery implements IUploadVia {

    @Override
    public String getLabel(Context context) {
        return "UploadViaGallery";
    }

    @Override
    public String getTag() {
        return "UploadViaGallery";
    }

    @Override
    public boolean register() {
        return false;
    }

    @Override
    public IUploadVia setOnClickListener(View.OnClickListener listener) {
        return null;
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return null;
    }

    @Override
    public int getIcon() {
        return 0;
    }
}
