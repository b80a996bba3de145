package com.galvanix.accesscontrol.utils;

import android.view.View;

/**
 * A row's switch turned on or off, with the row's model.
 */
public interface RecycleViewToggleListener<T> {
    /**
     * state is the switch's new position, true when it was turned on.
     */
    void onToggle(View view, boolean state, T model);
}
