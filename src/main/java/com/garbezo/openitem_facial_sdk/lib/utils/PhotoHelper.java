/*
 * Re-encodes images as JPEG, either from encoded bytes at a chosen quality or from a bitmap into a
 * Base64 string at full quality. Each conversion is a Single that does its work on subscription.
 */
package com.garbezo.openitem_facial_sdk.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import io.reactivex.rxjava3.core.Single;

import java.io.ByteArrayOutputStream;

public class PhotoHelper {
    /** The image re-encoded as JPEG at the given quality (0 to 100). */
    public static Single<byte[]> compressImage(byte[] image, int quality) {
        return Single.fromCallable(() -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            // Bytes that do not decode end the Single with IllegalArgumentException.
            if (bitmap == null) {
                throw new IllegalArgumentException("Not an image");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return out.toByteArray();
        });
    }

    public static Single<String> toBase64(Bitmap bitmap) {
        return Single.fromCallable(() -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // Base64.DEFAULT breaks lines every 76 characters and ends with a newline, so anything
            // reading the string must accept wrapped Base64.
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        });
    }
}
