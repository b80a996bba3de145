package com.galvanix.openitemsdk.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Photo sizes and encodings for the server: JPEG as Base64, the longer side at most the size
 * given. Compression comes from openitemcore's ImageHelper, which this class extends.
 */
public class ImageHelper extends com.garbezo.openitemcore.lib.utils.ImageHelper {

    public static int getDefaultWidth() { return 1024; }
    public static int getDefaultHeight() { return 1024; }

    // Null when the file is not an image.
    public static String convertToBase64(String path, float maxSize) {
        return convertToBase64(BitmapFactory.decodeFile(path), maxSize);
    }

    // The rule of the app's own copy (accesscontrol.utils.ImageHelper): scaled by the smaller ratio of
    // maxSize to the sides, up or down, as JPEG; null when the image cannot be encoded.
    public static String convertToBase64(Bitmap bitmap, float maxSize) {
        if (bitmap == null) return null;
        // 4000x3000 with maxSize 1024 gives ratio 0.256 and 1024x768; a 500x400 image is enlarged
        // to 1024x819.
        float ratio = Math.min(maxSize / bitmap.getWidth(), maxSize / bitmap.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
                Math.round(bitmap.getHeight() * ratio), true);
        byte[] jpeg = compress(scaled, Bitmap.CompressFormat.JPEG);
        // NO_WRAP keeps the text on one line, with no line breaks inside a request value.
        return jpeg == null ? null : Base64.encodeToString(jpeg, Base64.NO_WRAP);
    }

    // A Base64 photo brought to the default size; the input as it was when it is no image.
    public static String resizeBase64Image(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // The default width serves as the limit of the longer side.
        String resized = convertToBase64(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), getDefaultWidth());
        return resized == null ? base64 : resized;
    }
}
