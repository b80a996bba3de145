package com.garbezo.openitemcore.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a list whose rows differ by the state of their item: each kind binds the item itself.
 */
public abstract class IDelegateViewHolder extends RecyclerView.ViewHolder {

    /**
     * The row's view is kept as itemView by RecyclerView.ViewHolder for bind to fill.
     */
    public IDelegateViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** Binds the item at position; loading tells whether work on the item is under way. */
    public abstract void bind(Object item, int position, Boolean loading);
}
