/*
 * Maps a touch event to the selection details of the inbox message row under it, so the selection
 * library can tell which item a tap or drag hits.
 */
package com.galvanix.accesscontrol.modules.inbox.view.inbox.adapters;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.widget.RecyclerView;

public class InboxMessageItemLookup extends ItemDetailsLookup<String> {

    private final RecyclerView mRecyclerView;

    public InboxMessageItemLookup(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    @Nullable
    @Override
    public ItemDetails<String> getItemDetails(@NonNull MotionEvent e) {

        // The child at the touch point is resolved to its holder, and only inbox message holders
        // supply details; empty space or other holder types yield null.
        View view = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
        if (view != null) {
            RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(view);

            if(viewHolder instanceof InboxMessageAdapter.InboxMessageViewHolder) {
                return ((InboxMessageAdapter.InboxMessageViewHolder) viewHolder).getItemDetails();
            }
        }

        return null;
    }
}
