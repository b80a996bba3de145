/*
 * Translates between adapter positions and message GUID keys for the selection library, reading
 * both directions from the adapter; SCOPE_CACHED limits lookups to items currently bound or
 * cached.
 */
package com.galvanix.accesscontrol.modules.inbox.view.inbox.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.selection.ItemKeyProvider;

public class InboxMessageKeyProvider extends ItemKeyProvider<String> {

    private final InboxMessageAdapter mAdapter;

    public InboxMessageKeyProvider(InboxMessageAdapter adapter) {
        super(ItemKeyProvider.SCOPE_CACHED);
        this.mAdapter = adapter;
    }

    @Nullable
    @Override
    public String getKey(int position) {
        if(mAdapter != null && mAdapter.getData() != null && position > -1 && position < mAdapter.getData().size()) {
            return mAdapter.getData().get(position).getMessageGuid();
        }
        // An out-of-range position, or a missing adapter or list, yields an empty string rather
        // than null.
        return "";
    }

    @Override
    public int getPosition(@NonNull String key) {
        return mAdapter.getPosition(key);
    }

}
