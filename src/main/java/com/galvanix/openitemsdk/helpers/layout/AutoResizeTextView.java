package com.galvanix.openitemsdk.helpers.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/** A title that shrinks its text (down to 8sp) to fit its box instead of cutting it off. */
public class AutoResizeTextView extends AppCompatTextView {
    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The upper size is the view's starting text size in sp, and never below 9 so it stays
        // above the 8sp minimum. For example, 24px at scaledDensity 1.5 gives 16sp.
        int maxSp = Math.max(9, Math.round(getTextSize() / getResources().getDisplayMetrics().scaledDensity));
        // The size changes in 1sp steps between 8sp and maxSp.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, maxSp, 1, TypedValue.COMPLEX_UNIT_SP);
    }
}
