/*
 * Empty result type for a received-receipt call; it carries no fields.
 */
package com.galvanix.accesscontrol.modules.inbox.api.send_received_receipt;

public class SendReceivedReceiptResult {
    public SendReceivedReceiptResult() {}
}
