/*
 * Builds network calls for the member's profile photo. UploadMemberProfileImage base64-encodes a
 * local image and POSTs it as PhotoData to Contacts/PhotoUploadJSON under the app's base URL,
 * returning a Single. getProfilePictureUrl builds the URL of the stored photo from the member's
 * photo guid.
 */
package com.galvanix.accesscontrol.modules.settings.repository;

import android.net.Uri;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.accesscontrol.modules.settings.exceptions.InvalidProfilePictureException;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.io.File;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class SettingsRepository {

    public static Single<HttpResponseResult> UploadMemberProfileImage(final String imagePath, Uri uri) {
        // Fails through Single.error rather than throwing, so callers handle every failure in the
        // same subscriber.
        if (StringHelper.isNullOrEmpty(imagePath) && uri == null) {
            return Single.error(new InvalidProfilePictureException("Empty Image"));
        }

        String url = MessageFormat.format("{0}Contacts/PhotoUploadJSON", AppData.getInstance().getBaseUrl());

        Map<String, Object> data = new HashMap<>();
        // imagePath is tried first; the uri's file is the fallback only when this encoding comes
        // back null or empty.
        String image = ImageHelper.convertToBase64(imagePath, 800.0F);
        if (StringHelper.isNullOrEmpty(image)) {
            // A null uri is rejected here, since the earlier guard only rejects the case where
            // both are missing.
            if (uri == null) {
                return Single.error(new InvalidProfilePictureException("Invalid Image Path"));
            }
            // uri.getPath() is treated as a filesystem path, so only a uri whose path names an
            // existing file gets past this check.
            File f = new File(uri.getPath());
            if (f.exists()) {
                image = ImageHelper.convertToBase64(f.getAbsolutePath(), 800.0F);
            } else {
                return Single.error(new InvalidProfilePictureException("Invalid Image Path"));
            }
        }

        data.put("PhotoData", image);

        return HttpClientHelper.volleyPOSTWithObservable(url, data, 15000);
    }

    public static String getProfilePictureUrl() {
        // Returns an empty string, not null, when the member has no photo guid.
        String imageURL = "";
        String photoGuid = AppData.getInstance().getMemberProfilePictureGuid();
        if (!StringHelper.isNullOrEmpty(photoGuid)) {
            imageURL = APIHelper.getBaseUrlWithPathString("") + String.format("Photos/Image?DrawImageType=Photo&PhotoGuid=%s", photoGuid);
        }

        return imageURL;
    }
}
