/*
 * Wraps a Bitmap as a Drawable, and loads an image file as JPEG bytes, each as an RxJava Single.
 * fromFile subscribes on the computation scheduler, while asDrawable runs on whichever thread
 * subscribes to it.
 */
package com.garbezo.openitemcore.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class BitmapHelper {

    public static Single<Drawable> asDrawable(Context context, Bitmap bitmap){
        return Single.<Drawable>create(emitter -> {
            try {
                // No event is emitted when the context is finishing or null or when the bitmap is
                // null or recycled, so subscribers keep waiting.
                if (!UIHelper.isFinishingOrNull(context)) {
                    if (bitmap != null && !bitmap.isRecycled() ) {
                        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                        emitter.onSuccess(drawable);
                    }
                }
            } catch (Exception w) {
                emitter.onError(w);
            }
        });
    }

    public static Single<byte[]> fromFile(File file) {
        return Single.<byte[]>create(emitter -> {
            try {
                // decodeFile returns null for a missing or unreadable file; compress then throws
                // NullPointerException, which is caught and emitted as the error.
                Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] array = stream.toByteArray();
                emitter.onSuccess(array);
            }catch (Exception e){
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.computation());
    }
}
