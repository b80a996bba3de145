package com.garbezo.openitemcore.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a list's rows: the given padding (8dp unless set) on each side of every row.
 */
public class PaddingDecorator extends RecyclerView.ItemDecoration {
    private final int mPaddingDp;

    public PaddingDecorator() {
        this(8);
    }

    public PaddingDecorator(int paddingDp) {
        this.mPaddingDp = paddingDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Converted on every call: 8dp at density 2.0 gives 16px. Neighbouring rows each add their
        // own, so the gap between them is twice the padding.
        int px = Math.round(mPaddingDp * view.getResources().getDisplayMetrics().density);
        outRect.set(px, px, px, px);
    }
}
