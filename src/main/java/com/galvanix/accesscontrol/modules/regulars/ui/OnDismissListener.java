package com.galvanix.accesscontrol.modules.regulars.ui;

/**
 * Told when an add-regular dialog closes, so the list can reload.
 */
public interface OnDismissListener {
    /**
     * Called after the dialog has closed. It carries no result, so the listener reloads what it
     * shows.
     */
    void onDismiss();
}
