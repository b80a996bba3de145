package com.galvanix.accesscontrol.lib.ui.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.galvanix.accesscontrol.R;

/**
 * Tells the user that this version of the app is below the minimum the server accepts and sends
 * them to the app store (Huawei's AppGallery on a Huawei device) to update. It cannot be dismissed:
 * the app is not usable until it is updated.
 */
public class MinimumAppVersionDialog {
    private final AlertDialog mDialog;

    public MinimumAppVersionDialog(Activity activity, String minimumVersion, boolean huaweiDevice) {
        mDialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.update_required_title)
                .setMessage(activity.getString(R.string.update_required_message, minimumVersion))
                .setCancelable(false)
                .setPositiveButton(R.string.update, null)
                .create();
        // The listener is set after show rather than through the builder, because a builder
        // listener would close the dialog on tap. With setCancelable(false), the dialog stays up
        // after the store opens.
        mDialog.setOnShowListener(d -> mDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> openStore(activity, huaweiDevice)));
    }

    private static void openStore(Activity activity, boolean huaweiDevice) {
        String packageName = activity.getPackageName();
        // The store app scheme is tried first. When no app handles it, the web page of the same
        // store is opened instead.
        String store = huaweiDevice ? "appmarket://details?id=" : "market://details?id=";
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(store + packageName)));
        } catch (ActivityNotFoundException ex) {
            String web = huaweiDevice ? "https://appgallery.huawei.com/app/" : "https://play.google.com/store/apps/details?id=";
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(web + packageName)));
        }
    }

    public void show() {
        mDialog.show();
    }
}
