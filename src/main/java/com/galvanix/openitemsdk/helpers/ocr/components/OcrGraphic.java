/*
 * Draws one detected text block as a white outline with its text in white, at the block's bounding
 * box as given.
 */
package com.galvanix.openitemsdk.helpers.ocr.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.text.TextBlock;

/** A block of text found in the preview: its frame and its text. */
public class OcrGraphic extends GraphicOverlay.Graphic {
    private final TextBlock mText;
    /**
     * Both paints are set up once here and reused on every draw.
     */
    private final Paint mRect = new Paint();
    private final Paint mTextPaint = new Paint();

    public OcrGraphic(GraphicOverlay<?> overlay, TextBlock text) {
        super(overlay);
        mText = text;
        mRect.setColor(Color.WHITE);
        mRect.setStyle(Paint.Style.STROKE);
        mRect.setStrokeWidth(4f);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(48f);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mText == null || mText.getBoundingBox() == null) return;
        RectF box = new RectF(mText.getBoundingBox());
        canvas.drawRect(box, mRect);
        // drawText takes the baseline, so the text sits on the box's bottom edge, starting at its
        // left side.
        canvas.drawText(mText.getValue(), box.left, box.bottom, mTextPaint);
    }
}
