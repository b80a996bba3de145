/*
 * Builds and sends a support email from a background task, optionally attaching a dump of the
 * device log. The constructor reads the template and support resources and prepares a progress
 * dialog. doInBackground fills the template from the five string arguments, appends the app
 * version and platform details, and writes logcat output to mFilePath/mFileName. onPostExecute
 * gathers the recipients, wraps that same file in a FileProvider Uri and offers one send intent
 * per installed mail app in a chooser. The dialog is shown in onPreExecute and dismissed at the
 * end of onPostExecute.
 */
package com.galvanix.accesscontrol.modules.registration.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.registration.models.SupportViewModel;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmailTask extends AsyncTask<String, Void, String[]> {

    private static final String TAG = "AttachmentTask";
    /**
     * Weak so the pending task does not keep the Activity alive; each use first checks that get()
     * is still non-null.
     */
    private final WeakReference<Activity> mCtx;

    private final String mSubject;
    private final String mFileName;
    private final String mFilePath;
    private final ArrayList<String> mEmailAddresses;
    private final Boolean mIncludeLog;
    private ProgressDialog dialog;
    private String mTemplate;

    public EmailTask(Activity ctx, String filePath, String fileName, String subject,
                     Boolean includeLog, ArrayList<String> emailAddresses){
        mCtx = new WeakReference<>(ctx);
        mSubject = subject;
        mFilePath = filePath;
        mFileName = fileName;
        mIncludeLog = includeLog;
        mEmailAddresses = emailAddresses;

        // Only logs the addresses; the list itself is kept by reference and appended to later in
        // onPostExecute.
        for(String email : emailAddresses){
            Log.d(TAG, email);
        }

        // With a null ctx, mTemplate stays null, so the body is left empty, and dialog stays null,
        // which onPreExecute and onPostExecute then dereference.
        if(ctx != null) {
            mTemplate = ctx.getResources().getString(R.string.email_support_template);

            dialog = new ProgressDialog(ctx);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("Processing Support Ticket");
        }
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        dialog.show();
    }

    @Override
    protected String[] doInBackground(String... strings) {
        // Create a file in the filePath directory
        File file = new File(mFilePath, mFileName);

        String emailTemplate = "";
        // Needs at least five arguments: strings[0], [1], [2] and [4] go into the formatter, and
        // strings[3] is appended on its own line after the formatted text. With fewer arguments or
        // no template, the body starts out empty.
        if(!StringHelper.isNullOrEmpty(mTemplate) && strings.length >= 5) {
            // Add contents to template
            emailTemplate = SupportHelper.getFormattedBody(mTemplate,
                    strings[0], strings[1], strings[2], strings[4]) + "\n" + strings[3];
        }

        if (mCtx != null && mCtx.get() != null) {
            // Append version to the template
            try {
                PackageInfo pInfo = mCtx.get().getPackageManager().getPackageInfo(mCtx.get().getPackageName(), 0);
                String version = pInfo.versionName;
                
                // Appended even when the template part is empty, so the body always carries the
                // version line while the Activity is alive.
                emailTemplate = emailTemplate + "\n\nVersion: " + version + "\n" + BuildHelper.getPlatformDetails();
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        // The log file is written only when this flag is set, and onPostExecute attaches it under
        // the same condition, so both must see the same file path.
        if(mIncludeLog) {
            try {
                // Read the current device log
                Process process = Runtime.getRuntime().exec("logcat -d");
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(process.getInputStream()));

                // Writes the current log data to the attachment file
                FileWriter out = new FileWriter(file);
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    out.write(line + "\n");
                }
                out.flush();
                out.close();
                bufferedReader.close();
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        // A one-element array, so onPostExecute reads the body from strings[0].
        return new String[] {emailTemplate};
    }

    @Override
    protected void onPostExecute(String... strings) {
        super.onPostExecute(strings);
        if (mCtx != null && mCtx.get() != null) {
            Activity ctx = mCtx.get();
            ArrayList<Uri> uris = new ArrayList<>();
            //convert from paths to Android friendly Parcelable Uri's
            String email = ctx.getResources().getString(R.string.support_email);
            String bccString = ctx.getResources().getString(R.string.support_email_bcc);
            // The support address resource may hold several addresses separated by ';'. For
            // example, "a@x;b@y" adds two recipients. Any addresses passed to the constructor come
            // first in the To list.
            if (email.contains(";")) {
                Collections.addAll(mEmailAddresses, email.split(";"));
            } else {
                mEmailAddresses.add(email);
            }
            String[] to = new String[mEmailAddresses.size()];
            for (int i = 0; i < to.length; i++) {
                to[i] = mEmailAddresses.get(i);
            }
            // Filled from the bcc resource but sent as EXTRA_CC; it stays an empty array when that
            // resource is empty.
            String[] cc = {};
            if (!StringHelper.isNullOrEmpty(bccString))
            {
                if (bccString.contains(";"))
                    cc = bccString.split(";");
                else
                    cc = new String[] {bccString};
            }

            if (mIncludeLog) {

                File fileLocation = new File(mFilePath, mFileName);
                // The authority is the package name plus ".fileprovider", so it must match the
                // FileProvider declared in the app manifest; otherwise getUriForFile throws.
                Uri path = FileProvider.getUriForFile(ctx, ctx.getApplicationContext().getPackageName() +
                        ".fileprovider", fileLocation);
                uris.add(path);
            }
            // Email Intent
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", email, null));
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mSubject);              
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
                    emailIntent.putExtra(Intent.EXTRA_CC, cc);
                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);   
                    emailIntent.putExtra(Intent.EXTRA_TEXT, strings[0]);
                       
            final List<ResolveInfo> matches =
                    ctx.getPackageManager().queryIntentActivities(emailIntent, 0);
            List<LabeledIntent> intents = new ArrayList<>();
            for (ResolveInfo info : matches) {

                // Each matching app gets its own ACTION_SEND_MULTIPLE intent bound to its
                // component, so the attachment list can be passed through EXTRA_STREAM.
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setComponent(new ComponentName(info.activityInfo.packageName,
                        info.activityInfo.name));
                intent.putExtra(Intent.EXTRA_EMAIL, to);
                intent.putExtra(Intent.EXTRA_SUBJECT, mSubject);
                intent.putExtra(Intent.EXTRA_TEXT, strings[0]);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

                // Label and icon come from the resolved app, so the chooser shows each mail app by
                // name.
                intents.add(new LabeledIntent(intent, info.activityInfo.packageName,
                        info.loadLabel(ctx.getPackageManager()), info.icon));
            }
            if (intents.size() > 0) {
                // The last intent becomes the chooser's target and the rest go in
                // EXTRA_INITIAL_INTENTS. For example, three matches give one target plus two
                // initial intents, so each app is listed once.
                Intent chooser = Intent.createChooser(
                        intents.remove(intents.size() - 1),
                        "Send email with attachments...");
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents
                        .toArray(new LabeledIntent[intents.size()]));
                // The request code lets the calling Activity recognise the result when the user
                // returns from the mail app.
                ctx.startActivityForResult(chooser, SupportViewModel.REQUEST_CODE_SUPPORT_EMAIL);
            }else{
                Toast.makeText(ctx, "No Email App Present.", Toast.LENGTH_SHORT).show();
            }
        }

        // Runs even when the Activity is gone, so the dialog built in the constructor is always
        // closed.
        dialog.dismiss();
    }
}
