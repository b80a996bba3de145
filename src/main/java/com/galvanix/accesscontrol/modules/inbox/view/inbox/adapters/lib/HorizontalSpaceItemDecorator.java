/*
 * Adds horizontal gaps between RecyclerView items: with space 8, a three-item row gets 16, 8, 8
 * and 16 px at the ends and between items.
 */
package com.galvanix.accesscontrol.modules.inbox.view.inbox.adapters.lib;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class HorizontalSpaceItemDecorator extends RecyclerView.ItemDecoration {

    private final int space;

    public HorizontalSpaceItemDecorator(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The first-position test runs first, so a lone item gets only the first-item offsets.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = space*2;
            outRect.right = space;

        } else if (parent.getChildAdapterPosition(view) == Objects.requireNonNull(parent.getAdapter()).getItemCount() - 1) {
            outRect.right = space*2;
        } else {
            outRect.right = space;
        }
    }
}
