package com.galvanix.openitemsdk;

/**
 * A tab's fragment that the tab host tells when its tab is selected or left.
 */
public interface ITabChild {
    void onTabSelected();

    /**
     * Empty by default, so a fragment with nothing to do on leaving need not override it.
     */
    default void onTabDeselected() {
    }
}
