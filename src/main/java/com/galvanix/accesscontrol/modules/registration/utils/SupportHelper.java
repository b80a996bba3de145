/*
 * Offers three ways into a support query from registration. sendMailWithComplexName packs a
 * content map into extras and starts the support form for a result. showSupportAlert builds such a
 * map from a refusal message and passes it on when the user chooses to mail support.
 * sendSupportEmailWithContext skips the form and hands the same kind of values to an EmailTask.
 * The form and direct-mail paths share getSubject, which falls back to a default heading when the
 * map has none.
 */
package com.galvanix.accesscontrol.modules.registration.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.registration.SupportActivity;
import com.galvanix.accesscontrol.modules.registration.models.SupportViewModel;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Support queries from registration: the support form (SupportActivity) filled in from what the
 * screen knows (keys phoneNumber, clientName, subject, body), a support alert, and a mail sent
 * straight from those values.
 */
public class SupportHelper {
    /**
     * Extra keys set below; the screen that reads them must use the same strings.
     */
    public static final String EXTRA_PHONE_NUMBER = "android.com.garbezo.openitem.PHONENUMBER";
    public static final String EXTRA_CLIENT_NAME = "android.com.garbezo.openitem.CLIENTNAME";
    public static final String EXTRA_INCLUDE_LOGS = "android.com.garbezo.openitem.INCLUDELOGS";

    /** Opens the support form; the estate field starts with the client's name. */
    public static void sendMailWithComplexName(Activity activity, Map<String, String> content, ProgressDialog dialog) {
        Intent intent = new Intent(activity, SupportActivity.class);
        // When the map has no subject, it becomes the app name and the registration heading.
        intent.putExtra(Intent.EXTRA_SUBJECT, getSubject(activity, content));
        intent.putExtra(Intent.EXTRA_TEXT, content.get("body"));
        intent.putExtra(EXTRA_PHONE_NUMBER, content.get("phoneNumber"));
        // A clientName key wins over the app's own client name even when it maps to null; the
        // fallback applies only when the key is absent.
        intent.putExtra(EXTRA_CLIENT_NAME, content.containsKey("clientName") ? content.get("clientName") : AppData.getInstance().getClientName());
        // Passed as the text "true", not as a boolean extra.
        intent.putExtra(EXTRA_INCLUDE_LOGS, String.valueOf(true));
        // The progress dialog is closed only when one was given and it is still added; a null
        // dialog is skipped.
        if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
        }
        activity.startActivityForResult(intent, SupportViewModel.REQUEST_CODE_SUPPORT_EMAIL);
    }

    /** Shows why registration was refused, with a way to ask support about it. */
    public static void showSupportAlert(FragmentActivity activity, String tag, String message, String phoneNumber) {
        new ActionDialog.Builder(activity)
                .setTitle(activity.getString(R.string.registration_request))
                .setMessage(message)
                .setDrawable(R.drawable.error)
                .setPrimaryAction(new ActionDialogButton(activity.getString(R.string.email_support_heading), (fragment, button) -> {
                    // The map holds no clientName, so the form gets the app's client name.
                    HashMap<String, String> content = new HashMap<>();
                    content.put("phoneNumber", phoneNumber);
                    content.put("body", message);
                    // Example: tag "OTP" and message "Number refused" give the subject "OTP:
                    // Number refused".
                    content.put("subject", tag + ": " + message);
                    sendMailWithComplexName(activity, content, null);
                    // Closes the alert after the form has been started.
                    fragment.dismiss();
                }))
                .setSecondaryAction(new ActionDialogButton(activity.getString(R.string.cancel), (fragment, button) -> fragment.dismiss()))
                .create()
                .show();
    }

    /** Mails support and the client's registration address at once, without the form. */
    public static void sendSupportEmailWithContext(Activity activity, Map<String, String> content) {
        ArrayList<String> emails = new ArrayList<>();
        // Only the app's registration address is added, and only when set; otherwise the list
        // stays empty.
        if (!StringHelper.isNullOrEmpty(AppData.getInstance().getRegistrationEmail())) {
            emails.add(AppData.getInstance().getRegistrationEmail());
        }
        // A missing number becomes empty, so the file name passed below is then ".txt".
        String phoneNumber = content.get("phoneNumber") == null ? "" : content.get("phoneNumber");
        // A null body becomes empty, while the client name is passed exactly as the map gives it.
        new EmailTask(activity, activity.getFilesDir().toString(), phoneNumber + ".txt", getSubject(activity, content), false, emails)
                .execute(phoneNumber, content.get("clientName"), "", content.get("body") == null ? "" : content.get("body"), "");
    }

    /** The support mail's body: the template filled with the sender's number, estate, unit and name. */
    public static String getFormattedBody(String template, String cellphone, String estate, String unitStand, String contactName) {
        // Placeholders are filled in the order cellphone, estate, unit, contact name. Extra
        // arguments are ignored, and a template needing more than four throws.
        return String.format(template, cellphone, estate, unitStand, contactName);
    }

    private static String getSubject(Activity activity, Map<String, String> content) {
        String subject = content.get("subject");
        // Null and empty both count as no subject.
        if (StringHelper.isNullOrEmpty(subject)) {
            subject = activity.getString(R.string.app_name) + " - " + activity.getString(R.string.registration_request);
        }
        return subject;
    }
}
