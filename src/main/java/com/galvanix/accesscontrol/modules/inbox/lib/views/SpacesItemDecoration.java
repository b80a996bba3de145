package com.galvanix.accesscontrol.modules.inbox.lib.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given space (in pixels) after every item of a list but the last, so the items stand
 * apart without a gap at the list's ends.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public SpacesItemDecoration(int space) {
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Uses the adapter's item count rather than the visible children, so the true last item
        // gets no space even when it is off screen.
        int last = state.getItemCount() - 1;
        // Horizontal lists get the space to the right of each item, all others below it. No layout
        // manager counts as vertical.
        boolean horizontal = parent.getLayoutManager() != null && parent.getLayoutManager().canScrollHorizontally();
        // A view with NO_POSITION, such as one being removed, gets no space. Example: 4 items and
        // a space of 8 give positions 0–2 8px each and position 3 none.
        int space = position != RecyclerView.NO_POSITION && position < last ? mSpace : 0;
        if (horizontal) {
            outRect.set(0, 0, space, 0);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }
}
