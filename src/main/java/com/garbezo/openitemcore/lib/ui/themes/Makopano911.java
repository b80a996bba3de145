package com.garbezo.openitemcore.lib.ui.themes;

import android.graphics.Color;

/**
 * The theme of the client whose config key ThemeLoader maps to it: light tab icons on its dark
 * tab bar.
 */
public class Makopano911 implements ITheme {
    @Override
    public int getTabDeselectedTint() {
        // A light grey (189, 189, 189), so unselected icons show on the dark bar.
        return Color.rgb(0xBD, 0xBD, 0xBD);
    }
}
