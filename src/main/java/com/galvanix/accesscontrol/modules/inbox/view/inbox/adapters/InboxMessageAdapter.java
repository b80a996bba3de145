/*
 * Keeps the inbox list's rows as a filtered copy of a source list. updateData records the source
 * and filter, and apply rebuilds mData from them, dropping null messages, messages marked as
 * deleted and messages the filter rejects, then redraws the list. When the source is a Realm
 * result set, a change listener reruns apply on each store change, so the rows follow the database
 * until the next updateData swaps sources. Each view holder binds one message, takes its selection
 * state from the shared SelectionTracker keyed by message GUID, and sends a tap either to
 * selection toggling or to the click listener.
 */
package com.galvanix.accesscontrol.modules.inbox.view.inbox.adapters;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.inbox.model.filters.IInboxFilter;
import com.galvanix.accesscontrol.modules.inbox.model.filters.InboxFilterAll;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;
import com.garbezo.inboxmodule.databinding.AdapterInboxMessageBinding;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The inbox's rows: the messages of the current filter (all for InboxFilterAll, else those whose tag
 * is the filter's tag or one of its filters), newest first as given. A tap opens the message, a
 * swipe deletes it, a long press selects it (through the SelectionTracker).
 */
public class InboxMessageAdapter extends RecyclerView.Adapter<InboxMessageAdapter.InboxMessageViewHolder> {

    /**
     * Set through setOnClickListener; it is called only while no row is selected.
     */
    public interface OnClickListener {
        void onClick(View view, InboxMessage message);
    }

    /**
     * Receives the GUID of a swiped message after its row has already been removed from mData.
     */
    public interface OnDismissListener {
        void onDismiss(String messageGuid);
    }

    /**
     * The visible rows, cleared and refilled in place by apply; getData returns this same list, so
     * holders of it see later rebuilds and removals.
     */
    private final List<InboxMessage> mData = new ArrayList<>();
    /**
     * Kept in a field so the very same instance can be removed from the old source when updateData
     * replaces it; removeChangeListener needs the instance that was added.
     */
    private final RealmChangeListener<RealmResults<InboxMessage>> mSourceListener = results -> apply();
    /**
     * The unfiltered list last given to updateData; it is null until then, and apply treats that
     * as no messages.
     */
    private List<InboxMessage> mSource;
    /**
     * Null or an InboxFilterAll keeps every message that is not marked as deleted.
     */
    private IInboxFilter mFilter;
    private SelectionTracker<String> mTracker;
    private OnClickListener mOnClickListener;
    private OnDismissListener mOnDismissListener;

    public void setTracker(SelectionTracker<String> tracker) {
        this.mTracker = tracker;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.mOnDismissListener = listener;
    }

    public List<InboxMessage> getData() {
        return mData;
    }

    /** Position of the message with this GUID, or NO_POSITION. */
    public int getPosition(String messageGuid) {
        // Linear scan in row order, so with duplicate GUIDs the first wins. Messages with a null
        // GUID are skipped, which means a null argument always gives NO_POSITION.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getMessageGuid() != null && mData.get(i).getMessageGuid().equals(messageGuid)) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /** Whether the message belongs under the filter. */
    public static boolean matches(InboxMessage message, IInboxFilter filter) {
        // A null filter counts as matching everything, the same as InboxFilterAll.
        if (filter == null || filter instanceof InboxFilterAll) {
            return true;
        }
        String tag = message.getCategory();
        // Case is ignored, so a category "Access" matches a filter tag "ACCESS".
        if (tag.equalsIgnoreCase(filter.getTag())) {
            return true;
        }
        // Then each of the filter's extra names is tried; any one match is enough.
        for (String f : filter.getFilters()) {
            if (tag.equalsIgnoreCase(f)) {
                return true;
            }
        }
        return false;
    }

    /** Live results (a search's RealmResults) are followed: the rows change as the store does. */
    public void updateData(List<InboxMessage> messages, IInboxFilter filter) {
        // Detach from the old live source first; otherwise its changes would keep calling apply
        // and rebuild the rows from the new source at unexpected times.
        if (mSource instanceof RealmResults) {
            ((RealmResults<InboxMessage>) mSource).removeChangeListener(mSourceListener);
        }
        mSource = messages;
        mFilter = filter;
        // Only a RealmResults gets a listener; a plain list is filtered once here and never again
        // until the next updateData.
        if (messages instanceof RealmResults) {
            ((RealmResults<InboxMessage>) messages).addChangeListener(mSourceListener);
        }
        // Rebuild at once from the new source and filter.
        apply();
    }

    private void apply() {
        // Rows are cleared and refilled, then the whole list is redrawn without per-row
        // animations; the source order is kept.
        mData.clear();
        if (mSource != null) {
            for (InboxMessage message : mSource) {
                // Example: a source of five messages with one null and one marked as deleted gives
                // three rows under InboxFilterAll.
                if (message != null && !message.isMarkedAsDeleted() && matches(message, mFilter)) {
                    mData.add(message);
                }
            }
        }
        notifyDataSetChanged();
    }

    /** A swiped row: it leaves the list and the listener deletes its message. */
    public void onItemDismiss(int position) {
        // Out-of-range positions return quietly, with no removal and no listener call.
        if (position < 0 || position >= mData.size()) {
            return;
        }
        // The row leaves only mData; the message stays in mSource, so a later apply brings it back
        // unless the delete marks it as deleted or the source drops it.
        InboxMessage message = mData.remove(position);
        // Animates just this row instead of redrawing the list.
        notifyItemRemoved(position);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(message.getMessageGuid());
        }
    }

    @NonNull
    @Override
    public InboxMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new InboxMessageViewHolder(AdapterInboxMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InboxMessageViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class InboxMessageViewHolder extends RecyclerView.ViewHolder {
        private final AdapterInboxMessageBinding binding;
        /**
         * The bound message, which getItemDetails reads for the selection key; it is null until
         * the first bind.
         */
        private InboxMessage mMessage;

        InboxMessageViewHolder(AdapterInboxMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(InboxMessage message) {
            mMessage = message;
            binding.subject.setText(message.getSubject());
            binding.preview.setText(message.getBody());
            Date date = message.getCreationDateLocal();
            // A missing local date shows as blank; otherwise the text is a relative span such as
            // "5 minutes ago".
            binding.date.setText(date == null ? "" : DateUtils.getRelativeTimeSpanString(date.getTime()));
            // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows keep the
            // same layout.
            binding.unread.setVisibility(message.isRead() ? View.INVISIBLE : View.VISIBLE);

            // Entry and exit messages get their own icons; every other type falls back to the mail
            // icon.
            switch (message.getType()) {
                case ENTRY:
                    binding.messageType.setImageResource(R.drawable.ic_enter_56);
                    break;
                case EXIT:
                    binding.messageType.setImageResource(R.drawable.ic_exit_56);
                    break;
                default:
                    binding.messageType.setImageResource(R.drawable.ic_mail_24);
                    break;
            }

            // A null or empty thumbnail hides the view. Holders are reused, so both branches must
            // set visibility.
            if (message.getThumbnail() != null && !message.getThumbnail().isEmpty()) {
                binding.thumbnail.setVisibility(View.VISIBLE);
                Glide.with(binding.thumbnail).load(message.getThumbnail()).into(binding.thumbnail);
            } else {
                binding.thumbnail.setVisibility(View.GONE);
            }

            // Selection is looked up by GUID rather than position, so it survives rebuilds that
            // shift rows.
            boolean selected = mTracker != null && mTracker.isSelected(message.getMessageGuid());
            itemView.setActivated(selected);
            // Colour 0 is transparent, which clears a highlight left on a reused holder.
            itemView.setBackgroundColor(selected ? ContextCompat.getColor(itemView.getContext(), R.color.mtrl_action_banner) : 0);
            // While anything is selected, a tap toggles this row's selection instead of opening
            // it; with no selection it goes to the click listener, if one is set.
            itemView.setOnClickListener(v -> {
                if (mTracker != null && mTracker.hasSelection()) {
                    if (mTracker.isSelected(message.getMessageGuid())) {
                        mTracker.deselect(message.getMessageGuid());
                    } else {
                        mTracker.select(message.getMessageGuid());
                    }
                    // Rebinds this row so its activated state and background follow the new
                    // selection.
                    notifyItemChanged(getBindingAdapterPosition());
                } else if (mOnClickListener != null) {
                    mOnClickListener.onClick(v, message);
                }
            });
        }

        @Nullable
        public ItemDetailsLookup.ItemDetails<String> getItemDetails() {
            // Gives the selection library this row's current position and its GUID as key; a
            // holder that was never bound gives a null key.
            return new ItemDetailsLookup.ItemDetails<String>() {
                @Override
                public int getPosition() {
                    return getBindingAdapterPosition();
                }

                @Override
                public String getSelectionKey() {
                    return mMessage == null ? null : mMessage.getMessageGuid();
                }
            };
        }
    }
}
