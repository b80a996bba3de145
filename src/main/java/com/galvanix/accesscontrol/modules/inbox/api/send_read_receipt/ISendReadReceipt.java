/*
 * Reports message ids as read; DEFAULT_TIMEOUT is in milliseconds, ten seconds.
 */
package com.galvanix.accesscontrol.modules.inbox.api.send_read_receipt;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

public interface ISendReadReceipt {
    int DEFAULT_TIMEOUT = 10000;

    Completable sendReadReceipt(List<String> messageIds);
}
