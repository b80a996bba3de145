/*
 * Shows a list of event options in a RecyclerView, one row per option with its label and icon, and
 * passes a tapped option to the listener set through setOnEventSelected. The listener is only read
 * when a row binds, so it should be set before the list is shown. Errors while binding a row are
 * reported to Crashlytics instead of being thrown.
 */
package com.galvanix.accesscontrol.modules.inbox.view.event.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.inbox.lib.events.IEventOption;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.inboxmodule.databinding.AdapterEventOptionBinding;

import java.util.List;

public class EventOptionsAdapter extends RecyclerView.Adapter<EventOptionsAdapter.ViewHolder> {

    public interface OnClickListener {
        void onClick(IEventOption selected);
    }

    private final List<IEventOption> mEventOptions;
    /**
     * Null until setOnEventSelected is called; rows bound while it is null get no click handler
     * until they are bound again.
     */
    private OnClickListener mOnEventSelected;

    public EventOptionsAdapter(List<IEventOption> eventOptions) {
        mEventOptions = eventOptions;
    }

    @NonNull
    @Override
    public EventOptionsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_event_option, parent, false);
        return new EventOptionsAdapter.ViewHolder(view);
    }

    public void setOnEventSelected(OnClickListener onEventSelected) {
        mOnEventSelected = onEventSelected;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBind(mEventOptions.get(position));
    }

    @Override
    public int getItemCount() {
        return mEventOptions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AdapterEventOptionBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = AdapterEventOptionBinding.bind(itemView);
        }

        public void onBind(IEventOption option) {
            try {
                binding.option.setText(option.getLabel());
                if (mOnEventSelected != null) {
                    // The lambda calls the listener held at tap time, so replacing the listener
                    // later also affects rows that already have a handler.
                    binding.option.setOnClickListener(v -> mOnEventSelected.onClick(option));
                }

                // getIcon is used as a drawable resource id and resolved with no theme.
                Drawable icon = ResourcesCompat.getDrawable(binding.getRoot().getContext().getResources(), option.getIcon(), null);
                binding.option.setIcon(icon);
            } catch (Exception ex) {
                // If the icon lookup throws, the recycled row keeps the icon from its previous
                // option.
                Crashlytics.getInstance().recordException(ex);
            }
        }
    }
}
