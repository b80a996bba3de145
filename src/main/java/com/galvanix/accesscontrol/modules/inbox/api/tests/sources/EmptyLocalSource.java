/*
 * Supplies an inbox message source that holds no messages.
 */
package com.galvanix.accesscontrol.modules.inbox.api.tests.sources;

import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

import java.util.ArrayList;
import java.util.List;

public class EmptyLocalSource {
    /**
     * Builds a new mutable list on every call.
     */
    public static List<InboxMessage> get() {
        return new ArrayList<>();
    }
}
