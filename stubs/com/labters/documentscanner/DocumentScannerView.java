/*
 * Stand-in for AndroidDocumentScanner (com.labters.documentscanner), which the registry does not serve.
 * The library finds a document's edges with OpenCV and lets the user move its corners; this one shows
 * the image and crops to its full frame (the corners at the image's corners).
 */
package com.labters.documentscanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DocumentScannerView extends FrameLayout {
    private final ImageView imageView;
    private Bitmap image;
    private Function1<Boolean, Unit> onLoadListener;

    public DocumentScannerView(Context context) {
        this(context, null);
    }

    public DocumentScannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocumentScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnLoadListener(Function1<Boolean, Unit> listener) {
        this.onLoadListener = listener;
    }

    /**
     * Signals loading true then false before returning; the library signals false only after edge
     * detection.
     */
    public void setImage(Bitmap bitmap) {
        if (onLoadListener != null) onLoadListener.invoke(true);
        image = bitmap;
        imageView.setImageBitmap(bitmap);
        if (onLoadListener != null) onLoadListener.invoke(false);
    }

    public Bitmap getCroppedImage() {
        if (image == null) throw new IllegalStateException("no image set");
        return image.copy(image.getConfig() != null ? image.getConfig() : Bitmap.Config.ARGB_8888, false);
    }
}
