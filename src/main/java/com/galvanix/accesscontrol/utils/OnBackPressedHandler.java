package com.galvanix.accesscontrol.utils;

/**
 * A fragment that handles the back key itself; true means the press was used up.
 */
public interface OnBackPressedHandler {
    /**
     * False means the press was not used and is left to the caller.
     */
    boolean onBackPressed();
}
