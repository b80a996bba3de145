/*
 * Copies an event's subject and message to the system clipboard as plain text, turning any error
 * into a returned Throwable instead of throwing it.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.events;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.garbezo.openitemcore.lib.utils.UIHelper;

public class EventCopy implements IEventOption {
    @Override
    public Throwable onAction(Fragment fragment, Bundle bundle) {
        try {
            // Returns null without copying when there is no fragment or its activity is gone or
            // finishing.
            if (fragment == null || UIHelper.isFinishingOrNull(fragment.getActivity())) {
                return null;
            }
            String mSubject = bundle.getString(EXTRA_EVENT_SUBJECT);
            String mMessage = bundle.getString(EXTRA_EVENT_MESSAGE);

            // A null or empty subject or message becomes an empty string; the subject serves as
            // the clip's label and the message as its text.
            mSubject = StringHelper.isNullOrEmpty(mSubject) ? "" : mSubject;
            mMessage = StringHelper.isNullOrEmpty(mMessage) ? "" : mMessage;
            ClipboardManager clipboard = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(mSubject, mMessage);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            // A null bundle or a clipboard failure ends here and is handed back to the caller.
            return e;
        }
        return null;
    }

    @Override
    public String getLabel() {
        return "Copy Event";
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_copy_24;
    }
}
