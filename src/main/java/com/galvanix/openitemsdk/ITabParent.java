package com.galvanix.openitemsdk;

/**
 * The tab host: answers which tab, by title, is showing.
 */
public interface ITabParent {
    /**
     * Tabs are matched by their title text, so the text passed must match the shown title.
     */
    boolean isTabSelected(String text);
}
