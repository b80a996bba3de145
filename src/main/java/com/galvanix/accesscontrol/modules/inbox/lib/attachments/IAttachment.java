/*
 * Common contract for inbox attachments: a display name plus an icon drawable and its colour
 * resource.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.attachments;

public interface IAttachment {

    public interface OnAttachmentClick {
        void onClick(IAttachment attachment);
    }

    String getName();

    int getIcon();

    int getIconColor();
}
