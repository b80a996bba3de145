/*
 * Reads image files into bytes, checking first that they decode, and turns bytes back into
 * bitmaps.
 */
package com.garbezo.openitem_facial_sdk.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class BitmapHelper {
    /** The file's bytes; fails when it cannot be read as an image. */
    public static Single<byte[]> fromFile(File file) {
        // The read and the check run only when the Single is subscribed. An unreadable file, or
        // bytes that do not decode, end it with an error instead of a value.
        return Single.fromCallable(() -> {
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (BitmapFactory.decodeByteArray(bytes, 0, bytes.length) == null) {
                throw new IOException("Not an image: " + file);
            }
            return bytes;
        });
    }

    public static Bitmap decode(byte[] bytes) {
        // BitmapFactory returns null when the bytes do not decode.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
