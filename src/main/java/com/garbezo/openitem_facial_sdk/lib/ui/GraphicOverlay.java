/*
 * Keeps a list of Graphic objects and redraws them over the preview, giving each one a way to turn
 * image coordinates into view coordinates. setImageSourceInfo records the analysed image's size
 * and whether to mirror it. The scale and offsets are worked out from that and from the view's
 * current size. All three mutators change state under the list's lock and request a redraw with
 * postInvalidate, so they can be called from any thread.
 */
package com.garbezo.openitem_facial_sdk.lib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws graphics over the camera preview in the preview's coordinates: image coordinates are scaled
 * to the view and mirrored for the front camera.
 */
public class GraphicOverlay extends View {
    private final List<Graphic> mGraphics = new ArrayList<>();
    private int mImageWidth;
    private int mImageHeight;
    private boolean mFlipped;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Something drawn over the preview. */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float translateX(float x) {
            float scaled = x * overlay.scale() - overlay.offsetX();
            // For front-camera images, mirroring happens after scaling, about the view's width.
            return overlay.mFlipped ? overlay.getWidth() - scaled : scaled;
        }

        public float translateY(float y) {
            return y * overlay.scale() - overlay.offsetY();
        }
    }

    public void setImageSourceInfo(int imageWidth, int imageHeight, boolean isFlipped) {
        // Uses the same lock as onDraw, so a draw never sees a half-updated image size.
        synchronized (mGraphics) {
            mImageWidth = imageWidth;
            mImageHeight = imageHeight;
            mFlipped = isFlipped;
        }
        postInvalidate();
    }

    public void add(Graphic graphic) {
        synchronized (mGraphics) {
            mGraphics.add(graphic);
        }
        postInvalidate();
    }

    public void clear() {
        synchronized (mGraphics) {
            mGraphics.clear();
        }
        postInvalidate();
    }

    private float scale() {
        // Until the image size is known, coordinates pass through unscaled.
        if (mImageWidth == 0 || mImageHeight == 0) return 1f;
        // The larger ratio fills the view and crops the overflow equally on both sides: a 480x640
        // image in a 1080x1920 view gives max(2.25, 3) = 3.
        return Math.max((float) getWidth() / mImageWidth, (float) getHeight() / mImageHeight);
    }

    private float offsetX() {
        if (mImageWidth == 0 || mImageHeight == 0) return 0f;
        // Half of the cropped width: (480*3 - 1080)/2 = 180, so translateX(100) gives 120, or 960
        // when flipped; offsetY is 0 in that case.
        return (mImageWidth * scale() - getWidth()) / 2f;
    }

    private float offsetY() {
        if (mImageWidth == 0 || mImageHeight == 0) return 0f;
        return (mImageHeight * scale() - getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Graphics draw while the lock is held, so add and clear on other threads wait until this
        // frame is drawn.
        synchronized (mGraphics) {
            for (Graphic graphic : mGraphics) {
                graphic.draw(canvas);
            }
        }
    }
}
