/*
 * Keeps the graphics to draw in a set and asks for a redraw whenever the set changes; each draw
 * hands the view's canvas to every graphic.
 */
package com.galvanix.openitemsdk.helpers.ocr.components;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/** Draws graphics (the text blocks found) over the camera preview. */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    /**
     * Guarded by its own lock because add and clear can come from the detector thread while onDraw
     * runs on the UI thread; as a HashSet it draws in no set order and holds an object once.
     */
    private final Set<T> mGraphics = new HashSet<>();

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class Graphic {
        private final GraphicOverlay<?> mOverlay;

        public Graphic(GraphicOverlay<?> overlay) {
            mOverlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public void postInvalidate() {
            mOverlay.postInvalidate();
        }
    }

    public void add(T graphic) {
        synchronized (mGraphics) {
            mGraphics.add(graphic);
        }
        // Called outside the lock; postInvalidate works from any thread.
        postInvalidate();
    }

    public void clear() {
        synchronized (mGraphics) {
            mGraphics.clear();
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (mGraphics) {
            for (T graphic : mGraphics) {
                graphic.draw(canvas);
            }
        }
    }
}
