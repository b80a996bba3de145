package com.galvanix.accesscontrol.modules.booking.lib;

import com.galvanix.accesscontrol.modules.booking.channels.BookingChannel;

/**
 * Told which booking channel row was tapped.
 */
public interface BookingChannelClickListener {
    /**
     * Gets the row's view holder as well as the channel, so the caller can act on that row's
     * views.
     */
    void onClick(BookingChannel channel, BookingChannel.ViewHolder viewHolder);
}
