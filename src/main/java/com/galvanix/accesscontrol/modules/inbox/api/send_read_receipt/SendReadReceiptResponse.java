/*
 * Carries an optional Throwable in a public field. The no-argument constructor leaves it null, and
 * the other stores the given throwable.
 */
package com.galvanix.accesscontrol.modules.inbox.api.send_read_receipt;

public class SendReadReceiptResponse {
    /***************************** Variables *****************************/
    public Throwable mException;

    /***************************** Constructors *****************************/
    public SendReadReceiptResponse() {

    }

    public SendReadReceiptResponse(Throwable exception) {
        this.mException = exception;
    }
}
