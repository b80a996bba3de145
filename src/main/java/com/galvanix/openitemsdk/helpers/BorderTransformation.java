/*
 * Glide bitmap transformation that paints a ring over a copy of the loaded image. Colour and
 * stroke width are fixed at construction and feed both the drawing and Glide's cache identity: the
 * disk key, equals and hashCode. Glide therefore reuses a cached result only for a ring of the
 * same colour and width.
 */
package com.galvanix.openitemsdk.helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Glide: a ring of the given colour and width round a (circle-cropped) image. */
public class BorderTransformation extends BitmapTransformation {
    private final int color;
    private final int width;

    public BorderTransformation(int color, int width) {
        this.color = color;
        this.width = width;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A mutable ARGB_8888 copy is needed for the Canvas to draw on; the bitmap Glide hands in
        // is left as it was.
        Bitmap result = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        // Half of the stroke lies outside the circle's path, so the radius is pulled in by half
        // the width. A 200x100 bitmap with width 10 gives radius 45, and the ring spans 40 to 50
        // from the centre, just touching the shorter edges.
        float radius = Math.min(result.getWidth(), result.getHeight()) / 2f - width / 2f;
        new Canvas(result).drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Glide keys its disk cache on these bytes, while equals and hashCode use the same colour
        // and width, so the three must change together.
        messageDigest.update(("BorderTransformation" + color + "_" + width).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BorderTransformation && ((BorderTransformation) o).color == color && ((BorderTransformation) o).width == width;
    }

    @Override
    public int hashCode() {
        return ("BorderTransformation" + color + "_" + width).hashCode();
    }
}
