/*
 * Converts between Base64 text, raw bytes, bitmaps and drawables, mostly as RxJava Singles that
 * run on the computation scheduler. decode feeds asBitmap, which in turn feeds asDrawable. The
 * File and Bitmap encoders delegate to BitmapHelper and PhotoHelper. isValid and decodeAsByteArray
 * are synchronous and absorb decode errors instead of propagating them.
 */
package com.garbezo.openitemcore.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class Base64Helper {


    public static Single<byte[]> decode(String base64){
        return Single.<byte[]>create(emitter -> {
                    // Null or empty input fails the Single with NullPointerException rather than
                    // emitting an array. Malformed Base64 makes decode throw, and Single.create
                    // routes that exception to onError.
                    if (!StringHelper.isNullOrEmpty(base64)) {
                        emitter.onSuccess(Base64.decode(base64, Base64.DEFAULT));
                    } else emitter.onError(new NullPointerException("NulLBase64String"));
                }
        ).subscribeOn(Schedulers.computation());
    }

    public static boolean isValid(String base64){
        try{
            // Validity depends only on whether decode throws; the decoded length is logged as a
            // side effect, and a null string throws and so returns false.
            Log.i("Base64Helper", "isValid: "+Base64.decode(base64, Base64.DEFAULT).length);
            return true;

        }catch (Exception e) {
            return false;
        }
    }

    public static Single<String> encode(byte[] bytes){
        // compressImage must first succeed on the bytes, so input that is not a decodable image
        // fails the chain. The emitted string is built from the bytes argument.
        return PhotoHelper.compressImage(bytes, 100)
                .flatMap(compressedBytes->Single.<String>create(emitter ->{
                    try {
                        emitter.onSuccess(Base64.encodeToString(bytes, Base64.DEFAULT));
                    }catch (Exception e){
                        emitter.onError(e);
                    }
                }))
                .subscribeOn(Schedulers.computation());
    }

    public static Single<Bitmap> asBitmap(String base64){
        return decode(base64)
                .flatMap(decoded->Single.<Bitmap>create(emitter -> {
                            try {
                                // decodeByteArray returns null for bytes that are not an image;
                                // RxJava turns onSuccess(null) into a NullPointerException error,
                                // so subscribers never receive a null Bitmap.
                                emitter.onSuccess(BitmapFactory.decodeByteArray(decoded, 0, decoded.length));
                            }catch (Exception e){
                                emitter.onError(e);
                            }
                        }))

                .subscribeOn(Schedulers.computation());
    }

    public static Single<String> fromBitmap(Bitmap bitmap){
       return PhotoHelper.toBase64(bitmap);
    }

    public static Single<String> fromFile(File file){
        // BitmapHelper produces JPEG bytes at quality 100, and encode turns those bytes into
        // Base64.
        return BitmapHelper.fromFile(file)
                .flatMap(Base64Helper::encode)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Synchronous variant that treats the Uri's path as a filesystem path. An undecodable file
     * leaves bm null, so compress throws NullPointerException on the caller's thread.
     */
    public static String fromFile(Uri uri){
        Bitmap bm = BitmapFactory.decodeFile(uri.getPath());
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] arr = stream.toByteArray();
        return Base64.encodeToString(arr, Base64.DEFAULT);
    }

    public static Single<Drawable> asDrawable(Context context, String base64){
        return asBitmap(base64)
                .flatMap(bitmap -> Single.<Drawable>create(emitter -> {
                            try {
                                // When the context is finishing or null, or the bitmap is null or
                                // recycled, neither onSuccess nor onError is called, so the Single
                                // emits nothing.
                                if (!UIHelper.isFinishingOrNull(context)) {
                                    if (bitmap != null && !bitmap.isRecycled() ) {
                                        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                                        emitter.onSuccess(drawable);
                                    }
                                }
                            } catch (Exception w) {
                                emitter.onError(w);
                            }
                        }));
    }
    /**
     * Returns null instead of throwing on malformed or null input, so callers must null-check the
     * result.
     */
    public static byte[] decodeAsByteArray(String base64){
        try {
            return Base64.decode(base64, Base64.DEFAULT);
        }catch (Exception e){
            return null;
        }
    }

}
