package com.galvanix.openitemsdk.controls;

import android.view.View;

/** What a button of an OpenItemActionDialog does; the dialog and the button are handed in. */
public interface OnActionCallback {
    void onClick(OpenItemActionDialog dialog, View view);
}
