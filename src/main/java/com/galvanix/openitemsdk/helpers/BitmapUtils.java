package com.galvanix.openitemsdk.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class BitmapUtils {
    // The drawable drawn over the lower right quarter of a copy of the bitmap (e.g. a badge).
    public static Bitmap applyOverlay(Context context, Bitmap source, int overlayResId) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Drawable overlay = ContextCompat.getDrawable(context, overlayResId);
        if (overlay != null) {
            int w = result.getWidth(), h = result.getHeight();
            // From the centre to the bottom-right corner: a 200 x 100 bitmap gives 100,50 to
            // 200,100, and the drawable is stretched to fit.
            overlay.setBounds(w / 2, h / 2, w, h);
            overlay.draw(new Canvas(result));
        }
        return result;
    }

    // The largest power of two that keeps both sides at least the size asked for.
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // A 1000 x 800 source asking 200 x 200: 2 and 4 pass (250 x 200), 8 would give 125 high,
        // so 4 is returned.
        while (options.outHeight / (inSampleSize * 2) >= reqHeight && options.outWidth / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
