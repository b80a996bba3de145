/*
 * Holds booking channels for a RecyclerView, showing only those whose own register() call accepts
 * them. Every registered channel is kept in a map by canonical class name for lookup by class.
 * Only the objects returned by register() are listed and bound to rows. A click listener set on
 * the adapter is wired into each row as it is bound.
 */
package com.galvanix.accesscontrol.modules.booking.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.booking.channels.BookingChannel;
import com.galvanix.accesscontrol.modules.booking.lib.BookingChannelClickListener;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookingChannelAdapter extends RecyclerView.Adapter<BookingChannel.ViewHolder> {

    private BookingChannelClickListener onClickListener;

    /**
     * Keyed by canonical class name. Registering a second channel of the same class replaces the
     * map entry, while its active copy is still appended. Anonymous classes have no canonical name
     * and share the null key.
     */
    private final HashMap<String, BookingChannel> channels;
    /**
     * Holds the objects returned by register(), which may differ from the argument. Row positions
     * index this list.
     */
    private final ArrayList<BookingChannel> activeChannels;

    public BookingChannelAdapter(Activity activity) {
        channels = new HashMap<>();
        activeChannels = new ArrayList<>();
    }

    @NonNull
    @Override
    public BookingChannel.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_channel, parent, false);
        return new BookingChannel.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BookingChannel.ViewHolder holder, int position) {

        // A null entry leaves the row bound to nothing new.
        BookingChannel channel = activeChannels.get(position);

        if(channel == null)
            return;

        try {

            holder.bind(activeChannels.get(position));

            // The listener is read at bind time, so one set later reaches only rows bound
            // afterward. Errors in binding or clicking are logged, not thrown.
            if(this.onClickListener != null) {

                holder.setOnClickListener(view -> {

                    try {
                        onClickListener.onClick(channel, holder);
                    } catch(Exception e) {
                        Crashlytics.getInstance().log(Log.ERROR, "BookingChannelAdapter", "onBindViewHolder -> onClickListener: " + e);
                    }

                });

            }

        } catch(Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, "BookingChannelAdapter", "onBindViewHolder: " + e);
        }

    }

    /**
     * Returns this so calls can be chained. The channel is stored for getChannel even when
     * register() returns null and it is not listed.
     */
    public BookingChannelAdapter register(BookingChannel channel) {
        this.channels.put(channel.getClass().getCanonicalName(), channel);
        BookingChannel mChannel = channel.register();
        if(mChannel != null)
            this.activeChannels.add(mChannel);
        return this;
    }

    @Override
    public int getItemCount() {
        return (activeChannels != null ? activeChannels.size() : 0);
    }

    /**
     * Returns the internal list itself, so changes made through it alter what the adapter shows.
     */
    public List<BookingChannel> getChannels() {
        return activeChannels;
    }

    /**
     * Finds any registered channel of that class, listed or not. Returns null when none was
     * registered.
     */
    public BookingChannel getChannel(Class clazz) {
        return this.channels.get(clazz.getCanonicalName());
    }

    public void setOnClickListener(BookingChannelClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
