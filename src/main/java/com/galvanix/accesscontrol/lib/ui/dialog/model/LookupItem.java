/*
 * Pairs a lookup item with a selected flag that starts false and that LookUpItemAdapter sets and
 * reads.
 */
package com.galvanix.accesscontrol.lib.ui.dialog.model;

import androidx.annotation.NonNull;

import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;

/**
 * One row of LookUpItemAdapter: a lookup item and whether it is the one picked.
 */
public class LookupItem {
    private final LookupItemContract mItemContract;
    private boolean mSelected;

    public LookupItem(LookupItemContract itemContract) {
        this.mItemContract = itemContract;
    }

    public LookupItemContract getItemContract() {
        return mItemContract;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    @NonNull
    @Override
    public String toString() {
        // ArrayAdapter shows a row by this text, so a row holding no item shows blank instead of
        // throwing.
        return mItemContract == null ? "" : mItemContract._display();
    }
}
