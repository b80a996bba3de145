/*
 * Static helpers for the settings screens. They map notification keys to display labels, resolve a
 * content uri to a file path, and load a uri into an ImageView as a circular avatar through Glide.
 * Others scale bitmaps to fit 800 pixels and encode them as base64 JPEG, or open the store page or
 * the system app-details screen. UploadAvatarTask combines several of them: it encodes an image,
 * posts it as form data, and on success reloads the avatar from the file uri through loadAvatar.
 */
package com.galvanix.accesscontrol.modules.settings.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class SettingsHelper {

    public static final String EMAIL_PREFERENCES = "EmailPreferences";
    public static final String PREFERRED_EMAIL = "EmailAddress";
    private static final String TAG = "SettingsHelper";

    /**
     * Any key not listed is returned unchanged. key must not be null, since a switch on a null
     * String throws NullPointerException.
     */
    public static String getFriendlyNotificationType(String key) {
        String notificationType;
        switch (key) {
            case "Bulk":
                notificationType = "General announcements";
                break;
            case "Golf":
                notificationType = "Golf";
                break;
            case "Enter":
                notificationType = "Entry (visitor arrival)";
                break;
            case "Exit":
                notificationType = "Exit (visitor departure)";
                break;
            case "Promotions":
                notificationType = "Promotions";
                break;
            case "Newsletters":
                notificationType = "Newsletters";
                break;
            case "Emergency":
                notificationType = "Emergencies";
                break;
            default:
                notificationType = key;
                break;
        }
        return notificationType;
    }

    /**
     * Reads the media DATA column of the first row. Returns an empty string rather than null when
     * there is no cursor, no row or a null value.
     */
    public static String getPath(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        String imagePath = null;

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                imagePath = cursor.getString(columnIndex);
            }
            cursor.close();
        }

        if (imagePath == null) {
            imagePath = "";
        }
        return imagePath;
    }

    /**
     * Does nothing when the view, its context or the uri is null; otherwise it builds a bitmap
     * request for the uri and passes it to the builder overload.
     */
    public static void loadAvatar(final ImageView ivAvatar, @DrawableRes final int placeHolderImageRes, Uri uri) {
        if (ivAvatar != null && ivAvatar.getContext() != null && uri != null) {
            loadAvatar(Glide.with(ivAvatar.getContext()).asBitmap().load(uri), ivAvatar, placeHolderImageRes);
        }
    }

    @SuppressLint("CheckResult")
    public static void loadAvatar(RequestBuilder<Bitmap> builder, final ImageView ivAvatar, @DrawableRes int placeholderResId) {
        builder.apply(RequestOptions.centerCropTransform().placeholder(placeholderResId))
                .into(new BitmapImageViewTarget(ivAvatar) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(ivAvatar.getContext().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        ivAvatar.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
        // The smaller of the two ratios lets both sides fit within maxImageSize while keeping the
        // aspect ratio. For example, 1600x1200 with a bound of 800 gives min(0.5, 0.667) = 0.5, so
        // the result is 800x600. Smaller images are enlarged: 400x300 gives a ratio of 2 and also
        // becomes 800x600.
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        return Bitmap.createScaledBitmap(realImage, width, height, filter);
    }

    /**
     * Returns null when the file cannot be decoded or any step throws; the exception is reported,
     * not rethrown.
     */
    public static String convertToBase64(String path) {
        String encodedBase64 = null;

        try {
            Bitmap bitmapImage = BitmapFactory.decodeFile(path);
            if (bitmapImage != null) {
                Bitmap scaledImage = scaleDown(bitmapImage, 800, true);
                ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
                // At quality 100 the output size is limited only by the 800-pixel scaling, and
                // Base64.DEFAULT output includes line breaks.
                scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOS);
                encodedBase64 = Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        return encodedBase64;
    }

    /**
     * Same encoding as the path overload, but the bitmap is decoded through the content resolver,
     * so content uris work; returns null on any failure.
     */
    public static String convertToBase64(Context ctx, Uri imageUri) {
        String encodedBase64 = null;

        try {
            Bitmap bitmapImage = MediaStore.Images.Media.getBitmap(ctx.getContentResolver(), imageUri);
            if (bitmapImage != null) {
                Bitmap scaledImage = scaleDown(bitmapImage, 800, true);
                ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
                scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOS);
                encodedBase64 = Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }

        return encodedBase64;
    }

    /**
     * Opens this app's page in the store app.
     *
     * @param context
     */
    public static void showAppInStore(Context context) {
        if (context != null) {
            String appPackageName = context.getApplicationContext().getPackageName();
            // Nothing here catches the exception startActivity throws when no app handles the
            // market: uri, so it reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        }
    }

    /**
     * When the activity is usable, opens the system details screen for this package in a new task.
     * When the activity is non-null but finishing, it requests ACCESS_FINE_LOCATION with
     * MainActivity.REQUEST_CODE_PERMISSION_LOCATION instead. When it is null, it only reports. Any
     * exception on these paths is caught and reported.
     */
    public static void showDeviceAppSettings(Activity activity) {
        try {
            if (activity != null && !activity.isFinishing()) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                intent.setData(uri);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                Log.e(TAG, "showDeviceAppSettings: Activity is null or finishing");
                if (activity != null) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MainActivity.REQUEST_CODE_PERMISSION_LOCATION);
                } else {
                    Crashlytics.getInstance().recordException(new Exception("Activity is null or finishing: showDeviceAppSettings"));
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * execute takes, in order, the upload url, a string parsed as a uri for the first encoding
     * attempt, and a fallback file uri; missing values or other types make the casts in
     * doInBackground throw.
     */
    public static class UploadAvatarTask extends AsyncTask<Object, Integer, Void> {

        private final ImageView ivAvatar;
        private final int placeholder;
        private final ProgressDialog dialog;

        /**
         * The dialog is configured here and shown in onPreExecute; it is dismissed only inside the
         * upload callback, so it stays up until the request answers.
         */
        public UploadAvatarTask(@NonNull ProgressDialog dialog, @NonNull ImageView imageView, @DrawableRes int placeholder) {
            this.ivAvatar = imageView;
            this.placeholder = placeholder;
            this.dialog = dialog;
            this.dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.dialog.setTitle("Uploading Photo");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog.show();
        }

        @Override
        protected Void doInBackground(Object... objects) {
            String url = (String) objects[0];
            String base64 = (String) objects[1];
            Uri fileUri = (Uri) objects[2];

            Map<String, String> data = new HashMap<>();
            // Encoding runs on the background thread through the content resolver; if the first
            // uri yields nothing, fileUri is tried next.
            String image = SettingsHelper.convertToBase64(ivAvatar.getContext(), Uri.parse(base64));

            if (StringHelper.isNullOrEmpty(image)) {
                image = SettingsHelper.convertToBase64(ivAvatar.getContext(), fileUri);
            }

            data.put("PhotoData", image);

            Log.d("UploadTask", "Image: " + image);

            // doInBackground returns right after starting the request, so the avatar reload and
            // the dialog dismissal happen in this callback. On success the avatar is reloaded from
            // fileUri.
            HttpClientHelper.volleyPOSTFormData(url, data, (HttpResponseResult result) -> {
                if (result.Error == null) {
                    SettingsHelper.loadAvatar(ivAvatar, placeholder, fileUri);
                }

                dialog.dismiss();
            });

            return null;
        }
    }
}
