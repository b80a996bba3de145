/*
 * Builds the app's own dialogs on the SDK's ActionDialog. Its one method shows an expired-access
 * notice: the primary button packs the member's number and the message into a support mail, and
 * the secondary button only closes the dialog.
 */
package com.galvanix.accesscontrol.utils;

import androidx.fragment.app.FragmentActivity;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.modules.registration.utils.SupportHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;

import java.util.HashMap;

/**
 * The app's own dialogs (the SDK's DialogHelper has the general ones).
 */
public class DialogHelper {

    /** The member's access has expired: says so, and offers to ask support about it. */
    public static void showExpiredUserSupportDialog(FragmentActivity activity, String message, String appName) {
        // A finishing or null activity cannot host the dialog, so the call does nothing then.
        if (UIHelper.isFinishingOrNull(activity)) {
            return;
        }
        new ActionDialog.Builder(activity)
                .setTitle(appName)
                .setMessage(message)
                .setDrawable(R.drawable.error)
                .setPrimaryAction(new ActionDialogButton(activity.getString(R.string.email_support_heading), (fragment, button) -> {
                    // The subject pairs the app name with the message, e.g. "Gate - Access
                    // expired", and the body repeats the message. The member number is read from
                    // AppData when the button is pressed, not when the dialog is built.
                    HashMap<String, String> content = new HashMap<>();
                    content.put("phoneNumber", AppData.getInstance().getMemberNumber());
                    content.put("subject", appName + " - " + message);
                    content.put("body", message);
                    SupportHelper.sendMailWithComplexName(activity, content, null);
                    fragment.dismiss();
                }))
                .setSecondaryAction(new ActionDialogButton(activity.getString(R.string.cancel), (fragment, button) -> fragment.dismiss()))
                .create()
                .show();
    }
}
