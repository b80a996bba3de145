/*
 * Keeps its own reference to the bitmap set through setImageBitmap so the crop rectangle can be
 * computed in bitmap pixels. getCropRect gives the whole bitmap, or the largest centred square
 * when the aspect ratio is fixed, and getCroppedImage copies that region. onDraw maps the same
 * rectangle through the image matrix into view coordinates and dims everything outside it.
 * Changing the shape or the aspect flag invalidates the view so the overlay redraws.
 */
package com.garbezo.openitemcore.ui.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows an image with its crop window: the window is centred, as large as the image allows, and
 * square when the aspect ratio is fixed; outside it the image is dimmed, inside an oval for the
 * OVAL shape. getCroppedImage cuts the window out of the image.
 */
public class CropImageView extends AppCompatImageView {

    public enum CropShape { RECTANGLE, OVAL }

    private Bitmap mBitmap;
    private CropShape mCropShape = CropShape.RECTANGLE;
    private boolean mFixAspectRatio;
    private final Paint mDim = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        // Black at alpha 160 of 255, about 63% opaque.
        mDim.setColor(Color.argb(160, 0, 0, 0));
    }

    /**
     * Only this setter records mBitmap. An image set through setImageDrawable or setImageResource
     * leaves it null, so no window is drawn and getCroppedImage returns null.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setCropShape(CropShape shape) {
        mCropShape = shape;
        invalidate();
    }

    public void setFixAspectRatio(boolean fix) {
        mFixAspectRatio = fix;
        invalidate();
    }

    /** The crop window in the bitmap's pixels. */
    public Rect getCropRect() {
        if (mBitmap == null) {
            return new Rect();
        }
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        if (!mFixAspectRatio) {
            return new Rect(0, 0, w, h);
        }
        // For a 1200x800 bitmap: side 800, left 200, top 0, giving (200,0)-(1000,800). An odd
        // difference rounds the offset down.
        int side = Math.min(w, h);
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    public Bitmap getCroppedImage() {
        if (mBitmap == null) {
            return null;
        }
        Rect r = getCropRect();
        // Bitmap.createBitmap may return the source itself when the region covers the whole
        // immutable bitmap, as it does without a fixed aspect ratio.
        return Bitmap.createBitmap(mBitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || getDrawable() == null) {
            return;
        }
        RectF window = new RectF(getCropRect());
        // The image matrix places bitmap pixels where FIT_CENTER draws them but leaves out
        // padding, which the offset then adds.
        getImageMatrix().mapRect(window);
        window.offset(getPaddingLeft(), getPaddingTop());
        Path outside = new Path();
        // With EVEN_ODD, the window lies inside both shapes and stays unfilled, so only the area
        // outside it is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The oval is inscribed in the window rectangle, so with a fixed aspect ratio it is a
        // circle.
        if (mCropShape == CropShape.OVAL) {
            outside.addOval(window, Path.Direction.CW);
        } else {
            outside.addRect(window, Path.Direction.CW);
        }
        canvas.drawPath(outside, mDim);
    }
}
