/*
 * Decodes an image file, scales it to fit a square bound, JPEG-compresses it and returns it as
 * single-line Base64. A separate helper rotates a bitmap by the orientation MediaStore reports for
 * a content Uri. convertToBase64 returns null when the file cannot be decoded or when scaling or
 * encoding throws.
 */
package com.galvanix.accesscontrol.utils;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.ByteArrayOutputStream;

public class ImageHelper {
    public static String convertToBase64VGA(String path) {
        return convertToBase64(path, 640);
    }

    public static String convertToBase64(String path) {
        return convertToBase64(path, 800);
    }

    public static String convertToBase64(String path, float maxSize) {
        Bitmap bm = BitmapFactory.decodeFile(path);

        if (bm != null) {
            try {
                Bitmap resizedBitmap = scaleDown(bm, maxSize, true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Quality 70 trades detail for size; raising it enlarges the resulting Base64
                // string.
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                byte[] b = baos.toByteArray();
                // NO_WRAP keeps the encoded output free of line breaks.
                return Base64.encodeToString(b, Base64.NO_WRAP);
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
                return null;
            }
        } else {
            return null;
        }
    }

    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                                   boolean filter) {
        // The smaller ratio wins, so the longer side lands on maxImageSize. For example, 4000x3000
        // with 800 gives min(0.2, 0.267) = 0.2 and so 800x600. Images smaller than the bound get a
        // ratio above 1 and are enlarged, e.g. 400x300 becomes 800x600.
        float ratio = Math.min(
                maxImageSize / realImage.getWidth(),
                maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        return Bitmap.createScaledBitmap(realImage, width,
                height, filter);
    }

    /**
     * Rotates by the MediaStore orientation in degrees; if the query returns no row, orientation
     * stays -1 and the bitmap is not rotated.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, Uri uri, Activity activity) {
        int orientation = -1;
        final String[] orientationColumn = {MediaStore.Images.Media.ORIENTATION};

        Cursor cursor = activity.getContentResolver().query(uri, orientationColumn, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            orientation = cursor.getInt(cursor.getColumnIndex(orientationColumn[0]));
        }
        if (cursor != null) {
            cursor.close();
        }
        Log.d("tryOrientation", String.valueOf(orientation));

        Matrix matrix = new Matrix();
        matrix.setRotate(orientation == -1 ? 0 : orientation);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }
}
