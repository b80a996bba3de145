/*
 * RecyclerView asks this decoration for each child's offsets, and only the bottom inset is set, so
 * every row gets the same fixed space below it.
 */
package com.galvanix.accesscontrol.controls.access;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a fixed gap (in pixels) below each row of a list.
 */
public class VerticalSpacingDecorator extends RecyclerView.ItemDecoration {
    private final int mVerticalSpaceHeight;

    public VerticalSpacingDecorator(int verticalSpaceHeight) {
        mVerticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // No position is checked, so the last row also gets this gap.
        outRect.bottom = mVerticalSpaceHeight;
    }
}
