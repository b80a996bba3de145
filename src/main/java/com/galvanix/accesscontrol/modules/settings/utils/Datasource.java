package com.galvanix.accesscontrol.modules.settings.utils;

/**
 * Where a setting row reads its detail text from.
 */
public interface Datasource {
    /**
     * Recomputes the text that getData returns until the next refresh.
     */
    void refresh();

    String getData();
}
