/*
 * Builds two sample inbox messages that play the part of remotely fetched data: an unread Enter
 * notice and a read Exit notice in the courtesy category. Each gets a fresh random UUID id per
 * call.
 */
package com.galvanix.accesscontrol.modules.inbox.api.tests.sources;

import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MockRemoteSource {

    public static List<InboxMessage> get() {

        List<InboxMessage> messages = new ArrayList<>();

        // Neither remote sample sets a creation date, unlike the local ones. Their random ids mean
        // they do not share an id with the local samples.
        messages.add(new InboxMessage.Builder("" + UUID.randomUUID()) // REMOTE - ACCESS CONTROL
                .setMessageType("Enter")
                .setCategory("COURTESY")
                .setRead(false)
                .setBody("2022-02-27 15:30 John Carter Arrived at GM-GATE IN")
                .build());

        messages.add(new InboxMessage.Builder("" + UUID.randomUUID()) // REMOTE - ACCESS CONTROL
                .setMessageType("Exit")
                .setCategory("COURTESY")
                .setRead(true)
                .setBody("2022-02-28 15:30 John Carter Departed at GM-GATE OUT")
                .build());

        return messages;
    }
}
