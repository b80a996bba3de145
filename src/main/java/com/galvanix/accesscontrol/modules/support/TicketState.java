/*
 * Lists the states a support ticket can have, each carrying a name string equal to its constant
 * name.
 */
package com.galvanix.accesscontrol.modules.support;

public enum TicketState {
    Logged("Logged"),
    Investigating("Investigating"),
    Resolved("Resolved"),
    Reopened("Reopened"),
    Closed("Closed"),
    AwaitingConfirmation("AwaitingConfirmation"),
    Escalated("Escalated");

    private final String mTicketState;

    TicketState(String ticketState) {
        this.mTicketState = ticketState;
    }

    String getTicketState() {
        return this.mTicketState;
    }

    /**
     * The id is the ordinal, so reordering or inserting constants changes the ids.
     */
    int getTicketId() {
        return this.ordinal();
    }
}
