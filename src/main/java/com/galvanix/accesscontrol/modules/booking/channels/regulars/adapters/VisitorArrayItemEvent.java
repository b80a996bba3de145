/*
 * Wraps one VisitorArrayItem in a final field with a getter, so a visitor can be passed along as
 * an event object.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters;

public class VisitorArrayItemEvent {
    private final VisitorArrayItem visitor;

    public VisitorArrayItemEvent(VisitorArrayItem visitor) {
        this.visitor = visitor;
    }

    public VisitorArrayItem getVisitor () {
        return this.visitor;
    }
}
