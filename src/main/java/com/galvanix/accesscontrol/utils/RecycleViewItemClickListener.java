package com.galvanix.accesscontrol.utils;

import android.view.View;

/**
 * Tap and long press on a list row, with the row's model and position.
 */
public interface RecycleViewItemClickListener<T> {
    /**
     * A short tap. onLongClick gets the long press on the same row, with the same arguments.
     */
    void onClick(View view, T model, int position);

    void onLongClick(View view, T model, int position);
}
