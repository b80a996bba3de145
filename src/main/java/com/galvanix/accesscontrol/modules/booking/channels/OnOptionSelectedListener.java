/*
 * Callback that reports a single choice as a boolean, positive or not.
 */
package com.galvanix.accesscontrol.modules.booking.channels;

public interface OnOptionSelectedListener {
    void onOptionSelected(boolean positive);
}
