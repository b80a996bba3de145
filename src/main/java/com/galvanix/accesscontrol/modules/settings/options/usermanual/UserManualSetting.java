/*
 * Adds a User Manual settings entry, shown to non-guard users when a manual URL is configured and
 * the setting_user_manual resource flag is true. On tap, a URL containing ".pdf" is reduced to a
 * decoded file name. That PDF is downloaded through DownloadHelper's PDF task when write-storage
 * permission is granted. Otherwise, and for every non-PDF URL, the URL is handed to another app
 * with an ACTION_VIEW intent. The started task is kept in a static field shared by all instances.
 */
package com.galvanix.accesscontrol.modules.settings.options.usermanual;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.DownloadHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UserManualSetting extends Setting {

    private static final String TAG = "UserManualSetting";
    /**
     * Holds the most recently started download task; each downloadFileFromURL call replaces it.
     */
    static DownloadHelper.PDFDownloadTask downloadTask;

    public UserManualSetting(Fragment fragment) {
        super(fragment);
    }

    static void downloadFileFromURL(Context context, String url, String fileName, String dialogTitle) {
        downloadTask = new DownloadHelper.PDFDownloadTask(context);
        downloadTask.execute(url, fileName, dialogTitle);
    }


    @Override
    public void onClick(View view) {
        final String manualUrl = AppData.getInstance().getMobileAppAndroidUserManual();

        if(manualUrl.contains(".pdf")){
            // The file name is the last piece after splitting, on '=' when a query value is
            // present and on '/' otherwise.
            String[] filename = null;
            //Check and extract filename from URL
            if(manualUrl.contains("=")){
                 filename = manualUrl.split("=");
            }else{
                filename = manualUrl.split("/");
            }



            String file = filename[filename.length-1];
            //Decode filename using UTF-8 encoder
            try{
                // If decoding throws the unsupported-encoding exception, the raw name is kept.
                file = URLDecoder.decode(file, "UTF-8");
            }catch (UnsupportedEncodingException e) {
                Log.e(TAG, "Could not decode file URL.", e);
            }

            // URLDecoder already maps '+' to a space, so this only changes names that were left
            // undecoded by the catch above.
            String fileName = file.replace("+", " ");

            // When the permission check returns false, the manual is opened in a viewer app
            // instead, so the tap still shows it.
            if (PermissionHelper.isPermissionGrantedAndRequest(getContext(), getFragment(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadFileFromURL(getContext(), manualUrl, fileName, getTitle());
            }else{
                Uri pdfURI = Uri.parse(manualUrl);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(pdfURI);
                getFragment().startActivity(browserIntent);
            }
        }else{
            Uri pdfURI = Uri.parse(manualUrl);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(pdfURI);
            getFragment().startActivity(browserIntent);
        }

    }

    @Override
    public boolean onRegister(AppData appData) {
        String url = AppData.getInstance().getMobileAppAndroidUserManual();
        // Reads the URL from the AppData singleton rather than the passed appData; all three
        // conditions must hold for the entry to appear.
        return !AppData.getInstance().isGuard() && !StringHelper.isNullOrEmpty(url) &&
                getContext().getResources().getBoolean(R.bool.setting_user_manual);
    }

    @NonNull
    @Override
    public String getTitle() {
        return "User Manual";
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // Inflates against the parent for layout params without attaching, since the list adds
            // the row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_user_manual, parent, false);
            return new UserManualViewHolder(v);
        } catch (Exception e) {
            Logger.e("RegistrationSetting", "error in onCreateViewHolder", e);
        }

        // Returns null when inflation fails, after logging under the "RegistrationSetting" tag.
        return null;
    }
}
