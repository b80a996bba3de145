package com.galvanix.accesscontrol.lib.upload.uploadvia;

import android.content.Context;
import android.view.View;

import androidx.annotation.DrawableRes;

/**
 * A way to upload a picture (camera, gallery ...), offered in UploadViaBottomActiveSheet when
 * register() is true; a tap on it runs its click listener.
 */
public interface IUploadVia {
    String getLabel(Context context);

    String getTag();

    /**
     * Only sources that return true are offered.
     */
    boolean register();

    /**
     * Returns an IUploadVia so the call can be chained after construction.
     */
    IUploadVia setOnClickListener(View.OnClickListener listener);

    View.OnClickListener getOnClickListener();

    @DrawableRes
    int getIcon();
}
