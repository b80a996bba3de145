package com.galvanix.accesscontrol.utils;

import android.view.View;

/**
 * Tap and long press on a list row by position.
 */
public interface RecyclerViewClickListener {
    /**
     * Only the position is passed, so the listener looks up the row's data itself.
     */
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
