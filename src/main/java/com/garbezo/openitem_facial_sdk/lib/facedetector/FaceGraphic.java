/*
 * Draws a green outline five pixels wide around one detected face on the overlay. On each draw,
 * the face's bounding box is mapped from image coordinates into view coordinates through the
 * overlay's translateX and translateY.
 */
package com.garbezo.openitem_facial_sdk.lib.facedetector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garbezo.openitem_facial_sdk.lib.ui.GraphicOverlay;
import com.google.mlkit.vision.face.Face;

/** A frame around a detected face. */
public class FaceGraphic extends GraphicOverlay.Graphic {
    private final Face mFace;
    private final Paint mPaint = new Paint();

    public FaceGraphic(GraphicOverlay overlay, Face face) {
        super(overlay);
        mFace = face;
        mPaint.setColor(Color.GREEN);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(5f);
    }

    @Override
    public void draw(Canvas canvas) {
        // Both horizontal edges are translated and then ordered with min and max, so the rectangle
        // stays well formed even if translateX reverses left and right.
        float left = translateX(mFace.getBoundingBox().left);
        float right = translateX(mFace.getBoundingBox().right);
        canvas.drawRect(Math.min(left, right), translateY(mFace.getBoundingBox().top),
                Math.max(left, right), translateY(mFace.getBoundingBox().bottom), mPaint);
    }
}
