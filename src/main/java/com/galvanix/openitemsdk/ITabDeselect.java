package com.galvanix.openitemsdk;

/**
 * A tab's fragment that the tab host tells when another tab takes its place.
 */
public interface ITabDeselect {
    /**
     * Called on the fragment being left, not on the one taking its place.
     */
    void onTabUnSelected();
}
