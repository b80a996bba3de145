/*
 * Copies the given filters into its own list and remembers the current one by tag, not by object,
 * because updateData swaps each filter for a fresh instance with its new count. A chip is checked
 * when its filter's tag equals the stored tag. A tap stores the tapped filter's tag, redraws every
 * chip so only that one stays checked, then reports the position and filter.
 */
package com.galvanix.accesscontrol.modules.inbox.view.inbox.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.modules.inbox.model.filters.IInboxFilter;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;
import com.garbezo.inboxmodule.databinding.AdapterInboxFilterBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The inbox's filter chips, each labelled with its count of unread messages; the chip of the
 * current filter is checked, and a tap makes a chip current and tells the listener.
 */
public class InboxFilterAdapter extends RecyclerView.Adapter<InboxFilterAdapter.ViewHolder> {

    public interface OnFilterListener {
        void onFilter(int position, IInboxFilter filter);
    }

    private final List<IInboxFilter> mFilters = new ArrayList<>();
    private String mCurrentTag;
    private OnFilterListener mListener;

    /**
     * A null current filter leaves no chip checked until the first tap.
     */
    public InboxFilterAdapter(IInboxFilter current, List<IInboxFilter> filters) {
        if (filters != null) {
            mFilters.addAll(filters);
        }
        mCurrentTag = current == null ? null : current.getTag();
    }

    public void setOnFilterListener(OnFilterListener listener) {
        this.mListener = listener;
    }

    public List<IInboxFilter> getFilters() {
        return mFilters;
    }

    /** Recounts each filter's unread messages among these messages. */
    public void updateData(List<InboxMessage> messages) {
        for (int i = 0; i < mFilters.size(); i++) {
            IInboxFilter filter = mFilters.get(i);
            long unread = 0;
            if (messages != null) {
                for (InboxMessage message : messages) {
                    // A message counts for a filter when it is unread, not marked deleted and
                    // matched by InboxMessageAdapter.matches; three such messages give
                    // getInstance(3).
                    if (message != null && !message.isRead() && !message.isMarkedAsDeleted()
                            && InboxMessageAdapter.matches(message, filter)) {
                        unread++;
                    }
                }
            }
            // Each slot is overwritten in place, so the size and order of the filters never change
            // and positions stay valid.
            mFilters.set(i, filter.getInstance(unread));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterInboxFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IInboxFilter filter = mFilters.get(position);
        holder.binding.filter.setText(filter.getLabel());
        holder.binding.filter.setCheckable(true);
        holder.binding.filter.setChecked(filter.getTag().equals(mCurrentTag));
        holder.binding.filter.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, so a holder that moved since
            // binding reports its current slot. A holder no longer bound gives NO_POSITION, and
            // the tap is dropped.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            mCurrentTag = mFilters.get(pos).getTag();
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onFilter(pos, mFilters.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilters.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AdapterInboxFilterBinding binding;

        ViewHolder(AdapterInboxFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
