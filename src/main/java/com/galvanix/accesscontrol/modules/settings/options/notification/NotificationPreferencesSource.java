package com.galvanix.accesscontrol.modules.settings.options.notification;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.utils.Datasource;

import java.util.List;

/**
 * The notification tags the user receives, comma separated ("None" when there are none).
 */
public class NotificationPreferencesSource implements Datasource {
    /**
     * Empty until the first refresh(); getData() returns this cached text and never recomputes it.
     */
    private String mData = "";

    @Override
    public void refresh() {
        List<String> tags = AppData.getInstance().getUserNotificationTagsArray();
        // A null list and an empty list both read "None"; tags ["A", "B"] give "A, B".
        mData = tags == null || tags.isEmpty() ? "None" : String.join(", ", tags);
    }

    @Override
    public String getData() {
        return mData;
    }
}
