/*
 * Keeps one lazily created registry of event options, pre-filled with create, copy and
 * show-on-calendar, that callers list or extend.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventManager {
    private static EventManager mInstance;
    private Map<String, IEventOption> mOptions = new HashMap<>();

    private EventManager() {
        addOption(new EventCreate()).addOption(new EventCopy()).addOption(new EventViewOnCalendar());
    }

    /**
     * Options are keyed by label, so adding one with an existing label replaces the earlier one;
     * returns this for chaining.
     */
    public EventManager addOption(IEventOption option) {
        this.mOptions.put(option.getLabel(), option);
        return this;
    }

    /**
     * Returns a fresh list on each call, in HashMap order rather than the order added.
     */
    public List<IEventOption> getOptions() {
        return new ArrayList(this.mOptions.values());
    }

    public static EventManager getInstance() {
        if (mInstance == null) {
            mInstance = new EventManager();
        }
        return mInstance;
    }
}
