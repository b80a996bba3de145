/*
 * Contract for types that expose a URL through getUrl.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.attachments;

public interface IDownloadable {
    String getUrl();
}
