/*
 * Wraps Base64, byte array, bitmap and file conversions in RxJava Single values that run on the
 * computation scheduler and report failures through onError. asBitmap builds on decode, and
 * fromFile chains BitmapHelper.fromFile into encode, so each step starts only after the one before
 * it succeeds.
 */
package com.garbezo.openitem_facial_sdk.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class Base64Helper
{
    /**
     * A null or empty string fails with a NullPointerException whose message is NulLBase64String.
     * Otherwise the text is decoded with Base64.DEFAULT.
     */
    public static Single<byte[]> decode(@Nullable String base64)
    {
        return Single.<byte[]>create(
                emitter ->
                {
                    if(!StringHelper.isNullOrEmpty(base64))
                    {
                        byte[] decoded = Base64.decode(base64, Base64.DEFAULT);
                        emitter.onSuccess(decoded);
                    }
                    else
                    {
                        emitter.onError(new NullPointerException("NulLBase64String"));
                    }
                }
        ).subscribeOn(Schedulers.computation());
    }

    /**
     * The Base64 string is built from the input array after PhotoHelper.compressImage at quality
     * 100 emits a value. If compression fails, encoding never runs and that error is passed on.
     */
    public static Single<String> encode(@NonNull byte[] imageBase64AsByteArray)
    {
        return PhotoHelper.compressImage(imageBase64AsByteArray, 100)
                .flatMap(
                        compressed -> Single.create(
                                new SingleOnSubscribe<String>()
                                {
                                    @Override
                                    public void subscribe(@NonNull SingleEmitter<String> emitter) throws Throwable
                                    {
                                        try
                                        {
                                            String base64 = Base64.encodeToString(imageBase64AsByteArray, Base64.DEFAULT);
                                            emitter.onSuccess(base64);
                                        }
                                        catch(Exception e)
                                        {
                                            emitter.onError(e);
                                        }
                                    }
                                }
                        )
                ).subscribeOn(Schedulers.computation());
    }

    /**
     * An invalid or empty string fails in decode before BitmapFactory is called. Exceptions from
     * decoding the bytes are sent to onError.
     */
    public static Single<Bitmap> asBitmap(@Nullable String base64)
    {
        return decode(base64)
                .flatMap(
                    bytes -> Single.<Bitmap>create(
                            emitter ->
                            {
                                try
                                {
                                    emitter.onSuccess(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                                }
                                catch(Exception e)
                                {
                                    emitter.onError(e);
                                }
                            }
                    )
                ).subscribeOn(Schedulers.computation());
    }

    public static Single<String> fromBitmap(@NonNull Bitmap bitmap)
    {
        return PhotoHelper.toBase64(bitmap);
    }

    /**
     * BitmapHelper.fromFile must emit a byte array, since its value is passed straight to encode.
     */
    public static Single<String> fromFile(@NonNull File file)
    {
        return BitmapHelper.fromFile(file)
                .flatMap(
                    Base64Helper::encode
                ).subscribeOn(Schedulers.computation());
    }
}
