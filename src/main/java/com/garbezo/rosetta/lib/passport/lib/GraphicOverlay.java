/*
 * Draws machine-readable zone lines as text near the view's bottom. showMrz stores the split lines
 * and one colour, clear empties them, and both request a redraw that onDraw paints from the shared
 * line array.
 */
package com.garbezo.rosetta.lib.passport.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/** Shows over the preview the MRZ lines last read, green when their check digits hold, red when not. */
public class GraphicOverlay extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] mLines = new String[0];

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTypeface(Typeface.MONOSPACE);
        mPaint.setTextSize(32f);
    }

    public void showMrz(String mrz, boolean valid) {
        // Trimming first means a trailing newline adds no empty line.
        mLines = mrz == null ? new String[0] : mrz.trim().split("\n");
        mPaint.setColor(valid ? Color.GREEN : Color.RED);
        postInvalidate();
    }

    public void clear() {
        mLines = new String[0];
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The first baseline sits at 85% of the height and each further line is 1.2 text sizes
        // lower, so with size 32 the lines are 38.4 px apart.
        float y = getHeight() * 0.85f;
        for (String line : mLines) {
            canvas.drawText(line, getWidth() * 0.05f, y, mPaint);
            y += mPaint.getTextSize() * 1.2f;
        }
    }
}
