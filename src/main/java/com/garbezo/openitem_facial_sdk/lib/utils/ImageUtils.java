/*
 * Prepares bitmaps for the model and moves them to and from storage. normalize draws an image into
 * a canvas of fixed size, saveBitmap writes a PNG into the app's files directory, and asBitmap
 * reads an image back from a path. normalize and asBitmap are deferred Singles that do their work
 * on subscription.
 */
package com.garbezo.openitem_facial_sdk.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * The image scaled to width x height for the model; with maintainAspect it is centred and
     * scaled to fit without stretching, the rest left black.
     */
    public static Single<Bitmap> normalize(Context context, Bitmap bitmap, int width, int height, boolean maintainAspect) {
        return Single.fromCallable(() -> {
            // A null bitmap fails the Single with IllegalArgumentException instead of throwing at
            // the call.
            if (bitmap == null) {
                throw new IllegalArgumentException("InvalidImageException");
            }
            Matrix matrix = new Matrix();
            RectF source = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF target = new RectF(0, 0, width, height);
            // CENTER keeps the ratio: a 200x100 image drawn into 112x112 is scaled by 0.56 to
            // 112x56 and moved 28 pixels down. FILL stretches each axis on its own.
            matrix.setRectToRect(source, target, maintainAspect ? Matrix.ScaleToFit.CENTER : Matrix.ScaleToFit.FILL);
            // The input bitmap is not drawn on; the result is a new bitmap of exactly width x
            // height.
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            new Canvas(result).drawBitmap(bitmap, matrix, null);
            return result;
        });
    }

    /** Saves the image as PNG in the app's files and returns its path. */
    public static String saveBitmap(Context context, Bitmap bitmap, String fileName) throws IOException {
        // A file of the same name is overwritten, and try-with-resources closes the stream even if
        // compress throws. PNG is lossless, so the quality of 100 has no effect on it.
        File file = new File(context.getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    public static Single<Bitmap> asBitmap(String path) {
        return Single.fromCallable(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                // A path that does not decode ends the Single with an IOException naming that
                // path.
                throw new IOException("Not an image: " + path);
            }
            return bitmap;
        });
    }
}
