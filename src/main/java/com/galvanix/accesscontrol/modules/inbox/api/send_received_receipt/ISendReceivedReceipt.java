/*
 * Declares the asynchronous operation that reports a list of message ids as received.
 */
package com.galvanix.accesscontrol.modules.inbox.api.send_received_receipt;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

public interface ISendReceivedReceipt {
    Completable sendReceivedReceipt(List<String> ids);
}
