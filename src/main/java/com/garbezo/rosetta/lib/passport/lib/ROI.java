package com.garbezo.rosetta.lib.passport.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The region of interest: a frame across the lower part of the preview where the MRZ lines go. */
public class ROI extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mFrame = new RectF();

    public ROI(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6f);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        // Spans 5% to 95% of the width and 60% to 80% of the height. On a 1000 by 2000 view that
        // is (50,1200) to (950,1600).
        mFrame.set(w * 0.05f, h * 0.6f, w * 0.95f, h * 0.8f);
        canvas.drawRect(mFrame, mPaint);
    }
}
