/*
 * Adds a clear button and drawable taps to the app-compat text field. A text watcher shows or
 * hides the clear icon in the end slot after every change. onTouchEvent turns a finger lift over a
 * side drawable into a DrawableClickListener call, and it first empties the field when that
 * drawable is in the end slot, which then hides the icon.
 */
package com.galvanix.accesscontrol.lib.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.galvanix.accesscontrol.R;

/**
 * The search field of the lists (remotes, visitors, tickets ...): a one-line text field with a
 * clear button at its end while it holds text. A tap on a side's drawable is reported to the
 * DrawableClickListener with that side; a tap on the end (clear) button also empties the field.
 */
public class SearchBoxWidget extends AppCompatEditText {

    /**
     * Only LEFT and RIGHT are ever reported; top and bottom drawables are not hit-tested.
     */
    public enum DrawablePosition { LEFT, TOP, RIGHT, BOTTOM }

    public interface DrawableClickListener {
        void onClick(View target, DrawablePosition drawablePosition);
    }

    private DrawableClickListener mDrawableClickListener;
    private Drawable mClear;

    public SearchBoxWidget(Context context) {
        super(context);
        init();
    }

    public SearchBoxWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchBoxWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        mClear = ContextCompat.getDrawable(getContext(), R.drawable.met_ic_clear);
        // Runs once at construction so the icon matches any text set from the layout; this also
        // replaces any end drawable given in the layout.
        updateClearButton();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean hasText = getText() != null && getText().length() > 0;
        // Start, top and bottom drawables are kept. The intrinsic-bounds call gives the clear icon
        // the size that the tap test reads.
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], hasText ? mClear : null, drawables[3]);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.mDrawableClickListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable[] drawables = getCompoundDrawablesRelative();
            // Screen sides are mapped from the relative slots: in right-to-left layouts the end
            // slot is on the left.
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            Drawable left = rtl ? drawables[2] : drawables[0];
            Drawable right = rtl ? drawables[0] : drawables[2];
            int x = (int) event.getX();

            // A lift counts when it falls within the drawable's width inside the right padding.
            // For example, a width of 600, padding of 20 and a 48-pixel icon accept x from 532.
            // Returning true consumes the event, so the cursor does not move.
            if (right != null && x >= getWidth() - getPaddingRight() - right.getBounds().width()) {
                onDrawableTapped(DrawablePosition.RIGHT, !rtl);
                return true;
            }
            if (left != null && x <= getPaddingLeft() + left.getBounds().width()) {
                onDrawableTapped(DrawablePosition.LEFT, rtl);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * isEnd is true for the end slot on either side, so only the clear button empties the field,
     * and it does so before the listener hears of the tap.
     */
    private void onDrawableTapped(DrawablePosition position, boolean isEnd) {
        if (isEnd) {
            setText("");
        }
        if (mDrawableClickListener != null) {
            mDrawableClickListener.onClick(this, position);
        }
    }
}
