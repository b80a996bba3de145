/*
 * Draws text as a Drawable whose size follows the text. Each setter that changes the text, size,
 * alignment or typeface rebuilds a StaticLayout in update and resets the bounds to the layout's
 * width and height. draw centres that layout within whatever bounds are set later, and the
 * intrinsic size reports the layout, so views can size themselves around the glyph.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/** A drawable of a line of text, e.g. a Font Awesome glyph used as an icon. */
public class TextDrawable extends Drawable {
    private final Context context;
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private CharSequence text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout layout;

    public TextDrawable(Context context) {
        this.context = context;
        // Sets a 15 sp default and, through update, builds the first layout, so getIntrinsicWidth
        // and draw never meet a null layout.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
        update();
    }

    public void setText(char c) {
        setText(String.valueOf(c));
    }

    public CharSequence getText() {
        return text;
    }

    public void setTextSize(int unit, float size) {
        paint.setTextSize(TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics()));
        update();
    }

    /**
     * Colour, alpha and colour filter do not change the text's size, so these setters only redraw
     * without rebuilding the layout.
     */
    public void setTextColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        update();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        update();
    }

    private void update() {
        // The layout width is the text's desired width rounded up, kept at 1 or more so that empty
        // text, which measures 0, still gets a layout.
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        layout = new StaticLayout(text, paint, Math.max(width, 1), alignment, 1f, 0f, false);
        // Bounds set here let a host that never sets them draw the text at its own size; a later
        // setBounds from the host replaces them.
        setBounds(0, 0, layout.getWidth(), layout.getHeight());
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return layout.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return layout.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        // With bounds 48 px wide and a layout 20 px wide, the text starts (48 - 20) / 2 = 14 px
        // from the left edge.
        canvas.translate(bounds.left + (bounds.width() - layout.getWidth()) / 2f, bounds.top + (bounds.height() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
