/*
 * RxJava image utilities: loading Base64 image data into an ImageView through Glide, turning
 * bitmaps into PNG Base64, resizing to fit a bounding box, and recompressing encoded bytes as
 * JPEG. Loader chains Completables as fallbacks, moving to the next one only on
 * UnhandledException. toBase64 raises that same exception type when encoding yields null.
 */
package com.garbezo.openitemcore.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garbezo.openitemcore.lib.exceptions.UnhandledException;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PhotoHelper {

    public static Completable loadImage(Context context, ImageView imageView, String base64) {
        // The Base64 is decoded eagerly when loadImage is called, not on subscription, so
        // malformed input throws to the caller instead of reaching the Completable's error.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return Completable.create(emitter -> {
            try {
                // Completes when Glide reports the bitmap ready and errors when loading fails.
                // Both listener methods return false, so Glide still does its default handling of
                // the target.
                if (!UIHelper.isFinishingOrNull(context)) {
                        // Glide requires into() to be called on the main thread, and this
                        // Completable sets no scheduler of its own, so it must be subscribed on
                        // the main thread.
                        Glide.with(context).asBitmap().load(bytes)
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        emitter.onError(e);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        emitter.onComplete();
                                        return false;
                                    }
                                }).into(imageView);
                } else emitter.onError(new IllegalStateException("Can't Preform [loadImage] When Context is Null or Finishing"));
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    public static Single<String> toBase64(Bitmap bitmap){
        return Single.create(emitter->{
            try {
                if(bitmap == null ) {
                    emitter.onError(new IllegalArgumentException("Bitmap Can't be Null"));
                    return;
                }

                ByteArrayOutputStream b = new ByteArrayOutputStream();
                // PNG is lossless, so quality 99 has no effect on the output; transparency is
                // kept, unlike in the JPEG conversions.
                bitmap.compress(Bitmap.CompressFormat.PNG, 99, b);

                byte[] bytes = b.toByteArray();
                String base64 = Base64.encodeToString(bytes, 0);

                // The else branch emits UnhandledException when encodeToString yields null.
                if (base64 != null) emitter.onSuccess(base64);else emitter.onError(new UnhandledException());

            }catch (Exception e){
                emitter.onError(e);
            }
        });
    }

    public static Bitmap resize(Bitmap bitmap, int maxWidth, int maxHeight) {

        // Non-positive bounds return the input unchanged. Otherwise the bitmap is scaled to fit
        // inside maxWidth by maxHeight while keeping its aspect ratio, which can enlarge it as
        // well as shrink it.
        if (bitmap == null) return null; else if (maxHeight > 0 && maxWidth > 0) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float ratioBitmap = (float) width / (float) height;
            float ratioMax = (float) maxWidth / (float) maxHeight;
            int finalWidth = maxWidth;
            int finalHeight = maxHeight;
            // Example: 400x200 into a 300x300 box gives ratioBitmap 2.0 and ratioMax 1.0, so
            // finalHeight becomes 300/2 = 150 and the result is 300x150. A 200x400 image has ratio
            // 0.5, so finalWidth becomes 300*0.5 = 150, giving 150x300.
            if (ratioMax > ratioBitmap) finalWidth = (int) ((float) maxHeight * ratioBitmap);
            else finalHeight = (int) ((float) maxWidth / ratioBitmap);
            // The source bitmap is left untouched here, and recycling it is up to the caller.
            return Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true);
        } else return bitmap;
    }


    public static Single<byte[]> compressImage(byte[] bytes, int compressQuality){
        return Single.create(emitter->{
            try {
                // Bytes that are not a decodable image give a null bitmap; the compress call then
                // throws, ending in onError, and null bytes throw on bytes.length first.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);


                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, baos);

                byte[] compressedImageByte = baos.toByteArray();
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                    Log.e("PhotoHelper", "compressImage: "+e.getMessage() );
                }

                try {
                    bitmap.recycle();
                } catch (Exception e) {
                    emitter.onError(e);
                }

                System.gc();
                emitter.onSuccess(compressedImageByte);

            }catch (Exception e){
                emitter.onError(e);
            }
        });
    }


    /**
     * Fallback chain of Completables. Example: with add(a).add(b).add(c), if a fails with
     * UnhandledException then b runs, and if b then fails with IOException, c is skipped and that
     * IOException is emitted. Any error other than UnhandledException passes straight through.
     */
    public static class Loader {

        private Completable loader;

        public Loader add(Completable loader){
            // Null loaders are ignored, and add returns this so that calls can be chained.
            if (loader != null) {

                if (this.loader == null) this.loader = loader; else {

                    this.loader = this.loader.onErrorResumeNext(innerError->{

                        if (innerError instanceof UnhandledException) return loader; return Completable.error(innerError);
                    });

                }
            }
            return this;
        }

        public Completable load(){
            // With nothing added, load completes at once; the same chain is returned on each call,
            // and every subscription runs it again.
            return  loader == null ? Completable.complete() : loader;
        }
    }

}
