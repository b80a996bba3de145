/*
 * Encodes a Bitmap to compressed bytes and returns null instead of throwing on bad input or
 * failure. The short overloads use the default quality of 70. One variant fixes the format to PNG
 * and validates quality first; the other accepts any format and any quality value.
 */
package com.garbezo.openitemcore.lib.utils;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;

public class ImageHelper {


    public static byte[] compress(Bitmap bitmap, int quality){
        try {
            // A quality outside 1..100, or a null or recycled bitmap, returns null before any work
            // is done.
            if(bitmap == null || bitmap.isRecycled() || quality <= 0 || quality > 100){
                return null;
            }

            Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, false);

            try(ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                // PNG is lossless, so the quality value does not change the output here; it only
                // has to pass the range check above.
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
                return out.toByteArray();
            } catch (Exception e) {
                return null;
            } finally {
                bitmapCopy.recycle();
            }
        } catch (Exception e) {
            Log.e("ImageHelper", "compress: "+e.getMessage());
            return null;
        }

    }


    public static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat compressFormat,  int quality){
        if( bitmap != null && !bitmap.isRecycled() ){
            try(ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                // compress returns false when the bitmap cannot be encoded in the given format,
                // and that case is reported as null, the same as an exception.
                if( !bitmap.compress(compressFormat, quality, out) ) return null;
                return out.toByteArray();
            } catch (Exception e) {
                Log.d("ImageHelper", "compress: " + e.getMessage());
            }
        }
        return null;
    }

    public static byte[] compress(Bitmap bitmap) {
        return compress(bitmap, getDefaultCompressionQuality());
    }

    public static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat compressFormat){
        return compress(bitmap, compressFormat, getDefaultCompressionQuality());
    }

    public static int getDefaultCompressionQuality(){
        return 70;
    }
}
