/*
 * Gives every list item the same margins, converting the dp values to pixels once at construction
 * using the context's display metrics.
 */
package com.galvanix.accesscontrol.modules.settings.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same margins (in dp) around every item of a list.
 */
public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    private final int mLeft, mTop, mRight, mBottom;

    public MarginItemDecoration(Context context, int left, int top, int right, int bottom) {
        mLeft = dp(context, left);
        mTop = dp(context, top);
        mRight = dp(context, right);
        mBottom = dp(context, bottom);
    }

    private static int dp(Context context, int value) {
        // Rounds to whole pixels: 3 dp at density 1.5 is 4.5, which becomes 5 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each item gets all four margins, so two neighbouring items end up separated by bottom
        // plus top.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
