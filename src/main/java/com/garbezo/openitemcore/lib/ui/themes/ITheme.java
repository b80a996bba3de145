package com.garbezo.openitemcore.lib.ui.themes;

import androidx.annotation.ColorInt;

/**
 * A client's own look for the tab bar.
 */
public interface ITheme {
    /** The colour of a tab icon that is not selected. */
    @ColorInt
    int getTabDeselectedTint();
}
