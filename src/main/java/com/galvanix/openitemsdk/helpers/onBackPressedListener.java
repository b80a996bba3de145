package com.galvanix.openitemsdk.helpers;

/** A fragment that decides what the back key does while it is shown. */
public interface onBackPressedListener {
    enum enumOnBackPressedResult {
        ExecuteBackWithPrompt,
        ExecuteBackWithoutPrompt,
        IgnoreBack
    }

    /**
     * Called on each back press. The result says whether back goes ahead, with or without a
     * prompt, or is ignored.
     */
    enumOnBackPressedResult onBackPressedEvent();
}
