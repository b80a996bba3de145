/*
 * Converts between image files, bitmaps, JPEG bytes and Base64 strings, each as an RxJava Single
 * subscribed on the computation scheduler. Conversions that start from a file decode it with
 * BitmapFactory. Where bytes are needed, the image is re-encoded as JPEG at quality 100, and any
 * exception inside a Single becomes its error.
 */
package com.garbezo.openitemcore.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

public class FileHelper {

    public static Single<String> toBase64(String path){
        return Single.<String>create(emitter -> {
            try {
                // A path that cannot be decoded leaves bm null; the compress call then throws, and
                // the exception becomes onError.
                Bitmap bm = BitmapFactory.decodeFile(path);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                // Flag 0 equals Base64.DEFAULT, which adds padding and line breaks. This output
                // matches what fromBase64 decodes with DEFAULT.
                String strBase64 =  Base64.encodeToString(byteArray, 0);
                emitter.onSuccess(strBase64);
            }catch (Exception e){
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.computation());

    }

    public static Single<byte[]> fromBase64(String base64){
        return Single.<byte[]>create(emitter-> {
            try {
                // Malformed input makes decode throw IllegalArgumentException, and a null string
                // also throws; both become the Single's error.
                emitter.onSuccess(Base64.decode(base64, Base64.DEFAULT));
            }catch (Exception e){
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.computation());
    }





    // From File To
    public static Single<Bitmap> toBitmap(String path){
        return Single.<Bitmap>create(emitter->{
            try {
                Bitmap bm = BitmapFactory.decodeFile(path);
                // decodeFile returns null for an unreadable path; RxJava converts onSuccess(null)
                // into a NullPointerException error instead of emitting null.
                emitter.onSuccess(bm);
            }catch (Exception e){
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.computation());

    }

    public static Single<byte[]> toByteArray(String path){
        return Single.<byte[]>create(emitter->{
            try {
                // Follows the same decode-then-JPEG path as toBase64 but stops before the Base64
                // step.
                Bitmap bm = BitmapFactory.decodeFile(path);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                emitter.onSuccess(byteArray);
            }catch (Exception e){
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.computation());

    }


    // From Bitmap To
    public static Single<String> fromBitmap(Bitmap bm){
        return Single.<String>create(emitter -> {
            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // JPEG has no alpha channel, so transparent areas of bm are not preserved in the
                // output.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                String strBase64 =  Base64.encodeToString(byteArray, 0);
                emitter.onSuccess(strBase64);
            }catch (Exception e){
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.computation());
    }


    // From Bytes to
    public static Single<String> fromByteArray(byte[] byteArray){
        return Single.<String>create(emitter -> {
            try {
                // A null array throws inside encodeToString, and the exception is emitted as the
                // error.
                String strBase64 =  Base64.encodeToString(byteArray, 0);
                emitter.onSuccess(strBase64);
            }catch (Exception e){
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.computation());
    }



}
