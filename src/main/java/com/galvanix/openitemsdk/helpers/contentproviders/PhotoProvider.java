package com.galvanix.openitemsdk.helpers.contentproviders;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.galvanix.openitemsdk.OpenItemSDK;

import java.io.File;

/**
 * Hands the camera a content URI for the file a photo is to be written to (res/xml/photo_paths.xml
 * names the folders); the app itself reads the photo back through the plain file URI.
 */
public class PhotoProvider extends FileProvider {

    public static String getAuthority(Context context) {
        // This must match the authority declared for this provider, or getUriForFile throws.
        return context.getPackageName() + ".photoprovider";
    }

    public static Uri getPhotoUri(File file) {
        return Uri.fromFile(file);
    }

    public static Uri getShareablePhotoUri(File file) {
        Context context = OpenItemSDK.getContext();
        // Uses the SDK's context. Throws IllegalArgumentException for a file outside the folders
        // that photo_paths.xml names.
        return FileProvider.getUriForFile(context, getAuthority(context), file);
    }
}
