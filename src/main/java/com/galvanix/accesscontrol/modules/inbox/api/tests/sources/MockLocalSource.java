/*
 * Builds a fixed set of five sample inbox messages that play the part of locally stored data. They
 * cover an enter and an exit courtesy notice, one promotion and two general messages with file
 * links. Each message gets a fresh random UUID as its id on every call, so ids differ between
 * calls and cannot match messages from one call to the next.
 */
package com.galvanix.accesscontrol.modules.inbox.api.tests.sources;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class MockLocalSource {

    /**
     * Creation dates are worked out from the current time when the list is built, so the samples
     * keep the same age relative to now; the two general messages set no creation date.
     */
    public static List<InboxMessage> get() {

        List<InboxMessage> messages = new ArrayList<>();

        // Concatenating with "" turns the random UUID into its string form for the builder's id.
        // This is the unread enter notice, two hours old.
        messages.add(new InboxMessage.Builder("" + UUID.randomUUID()) // LOCAL - ACCESS CONTROL
                .setMessageType("Enter")
                .setCategory("COURTESY")
                .setRead(false)
                .setCreationDate(DateHelper.addHour(new Date(), -2))
                .setBody("2022-02-25 15:30 John Carter Arrived at GM-GATE IN")
                .build());

        // A read exit notice one day old, so the courtesy samples hold one read and one unread
        // message.
        messages.add(new InboxMessage.Builder("" + UUID.randomUUID()) // LOCAL - ACCESS CONTROL
                .setMessageType("Exit")
                .setCategory("COURTESY")
                .setRead(true)
                .setCreationDate(DateHelper.addDay(new Date(), -1))
                .setBody("2022-02-25 15:30 John Carter Departed at GM-GATE OUT")
                .build());

        // Promotion with a subject and body but no message type, two days old.
        messages.add(new InboxMessage.Builder("" + UUID.randomUUID()) // LOCAL - PROMO
                .setCategory("PROMOTIONS")
                .setRead(false)
                .setCreationDate(DateHelper.addDay(new Date(), -2))
                .setSubject("Coricraft Summer Sale")
                .setBody("Up to 50% off Patioware")
                .build());

        // The only sample with a thumbnail; it also sets a file URL.
        messages.add(new InboxMessage.Builder("" + UUID.randomUUID()) // LOCAL - GENERAL
                .setCategory("GENERAL")
                .setThumbnail("https://cdn.vendor.example/?url=https%3a%2f%2faccesscontrol.vendor.example%2fData%2fFile.ashx%3fFileName%3dAccounting.png")
                .setRead(false)
                .setSubject("June Newsletter")
                .setBody("Please see attached")
                .setFileURL("http://www.google.co.za")
                .build());

        // Same shape as the previous general message, without a thumbnail.
        messages.add(new InboxMessage.Builder("" + UUID.randomUUID()) // LOCAL - GENERAL
                .setCategory("GENERAL")
                .setRead(false)
                .setSubject("April Newsletter")
                .setBody("Please see attached")
                .setFileURL("http://www.accesscontrol.vendor.example/newsletter.pdf")
                .build());

        return messages;
    }
}
