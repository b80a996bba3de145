/*
 * Wraps an incoming Intent as a DeepLink, so the inbox module can recognise it by type and read
 * the target message GUID from its extras.
 */
package com.galvanix.accesscontrol.modules.inbox;

import android.content.Intent;
import android.os.Bundle;

import com.galvanix.accesscontrol.utils.DeepLink;

public class InboxMessageDeepLink extends DeepLink {

    private static final String TAG = InboxMessageDeepLink.class.getSimpleName();

    public static InboxMessageDeepLink getInstance(final Intent intent) {
        return new InboxMessageDeepLink(intent);
    }

    private InboxMessageDeepLink(final Intent intent) {
        super(intent);
    }

    /**
     * Returns an empty string when the Intent carries no extras, and null when extras exist but
     * lack the GUID key.
     */
    public String getMessageGUID() {
        String guid = "";
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            guid = extras.getString(InboxModule.EXTRA_NOTIFICATION_MESSAGE_GUID);
        }

        return guid;
    }
}
